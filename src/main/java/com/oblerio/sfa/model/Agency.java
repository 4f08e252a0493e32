/*
 * Immutable record of one agency: all eighteen values go into the constructor at once and can only
 * be read back, since the class has no setters. In the tests, DatabaseHelperAgency stores these
 * with addAgency and rebuilds them in getAgency and getAllAgency. Code 11 reads back its name,
 * distributor name, cd "CD11", operation and isactive 1 unchanged.
 */
package com.oblerio.sfa.model;

public class Agency {

	/**
	 * The code the tests pass to getAgency to find one agency, e.g. 11.
	 */
	private int ag_cd;
	private String ag_name;
	private String ag_add1;
	private String ag_add2;
	private String ag_add3;
	private String ag_distributor_name;
	private String ag_tno;
	private String ag_asm;
	private String ag_ase;
	private String ag_c_rep;
	private String ag_d_rep;
	private String ag_c_tno;
	private String ag_d_tno;
	private String ag_ase_tno;
	private String ag_asm_tno;
	private String cd;
	private String operation;
	/**
	 * Held as an int rather than a boolean; the test agencies store 1.
	 */
	private int isactive;

	/**
	 * Arguments must follow the field order exactly. All but the first and last are Strings, so
	 * two swapped text arguments still compile and land in the wrong fields.
	 */
	public Agency(int ag_cd, String ag_name, String ag_add1, String ag_add2, String ag_add3,
			String ag_distributor_name, String ag_tno, String ag_asm, String ag_ase, String ag_c_rep,
			String ag_d_rep, String ag_c_tno, String ag_d_tno, String ag_ase_tno, String ag_asm_tno,
			String cd, String operation, int isactive) {
		super();
		this.ag_cd = ag_cd;
		this.ag_name = ag_name;
		this.ag_add1 = ag_add1;
		this.ag_add2 = ag_add2;
		this.ag_add3 = ag_add3;
		this.ag_distributor_name = ag_distributor_name;
		this.ag_tno = ag_tno;
		this.ag_asm = ag_asm;
		this.ag_ase = ag_ase;
		this.ag_c_rep = ag_c_rep;
		this.ag_d_rep = ag_d_rep;
		this.ag_c_tno = ag_c_tno;
		this.ag_d_tno = ag_d_tno;
		this.ag_ase_tno = ag_ase_tno;
		this.ag_asm_tno = ag_asm_tno;
		this.cd = cd;
		this.operation = operation;
		this.isactive = isactive;
	}

	public int getAg_cd() {
		return ag_cd;
	}

	public String getAg_name() {
		return ag_name;
	}

	public String getAg_add1() {
		return ag_add1;
	}

	public String getAg_add2() {
		return ag_add2;
	}

	public String getAg_add3() {
		return ag_add3;
	}

	public String getAg_distributor_name() {
		return ag_distributor_name;
	}

	public String getAg_tno() {
		return ag_tno;
	}

	public String getAg_asm() {
		return ag_asm;
	}

	public String getAg_ase() {
		return ag_ase;
	}

	public String getAg_c_rep() {
		return ag_c_rep;
	}

	public String getAg_d_rep() {
		return ag_d_rep;
	}

	public String getAg_c_tno() {
		return ag_c_tno;
	}

	public String getAg_d_tno() {
		return ag_d_tno;
	}

	public String getAg_ase_tno() {
		return ag_ase_tno;
	}

	public String getAg_asm_tno() {
		return ag_asm_tno;
	}

	public String getCd() {
		return cd;
	}

	public String getOperation() {
		return operation;
	}

	public int getIsactive() {
		return isactive;
	}
}
