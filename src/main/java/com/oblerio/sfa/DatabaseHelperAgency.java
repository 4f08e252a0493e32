/*
 * Manages the agency master table in the database file shared with the other helpers.
 * truncateAgencyTable drops and recreates the table, and addAgency inserts one Agency per call.
 * getAllAgency and getAgency read rows back through agencyAt, which reads columns by index.
 * Because of that, the CREATE statement, addAgency, getAgency's column list and agencyAt must
 * change together. truncateAgencyTable has to run before any insert or read. The connection opened
 * at construction is closed by addAgency, and each later method reopens it through
 * getWritableDatabase.
 */
package com.oblerio.sfa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblerio.sfa.model.Agency;

import java.util.ArrayList;

public class DatabaseHelperAgency extends SQLiteOpenHelper {

    private static final String PATH = DatabaseHelperMain.PATH;
    private static final String DATABASE_NAME = "sample_sfa.db";

    /**
     * Every helper shown opens the same PATH with version 26. SQLiteOpenHelper compares this
     * number with the one stored in the file, so a different value here would trigger onUpgrade or
     * a downgrade error on the shared file.
     */
    private static final int DATABASE_VERSION = 26;

    private static final String TABLE_AGENCY = "mst_agency";


    private static final String KEY_AGENCYID = "ag_cd";
    private static final String KEY_AGENCYNAME = "ag_name";
    private static final String KEY_AGENCYADD1 = "ag_add1";
    private static final String KEY_AGENCYADD2 = "ag_add2";
    private static final String KEY_AGENCYADD3 = "ag_add3";
    private static final String KEY_AGENCYDISNAME = "ag_distributor_name";
    private static final String KEY_AGENCYTNO = "ag_tno";
    private static final String KEY_AGENCYASM = "ag_asm";
    private static final String KEY_AGENCYASE = "ag_ase";
    private static final String KEY_AGENCYCREP = "ag_c_rep";
    private static final String KEY_AGENCYDREP = "ag_d_rep";
    private static final String KEY_AGENCYCREPTNO = "ag_c_tno";
    private static final String KEY_AGENCYDREPTNO = "ag_d_tno";
    private static final String KEY_AGENCYASETNO = "ag_ase_tno";
    private static final String KEY_AGENCYASMTNO = "ag_asm_tno";
    private static final String KEY_AGENCYCD = "cd";
    private static final String KEY_AGENCYOP = "operation";
    private static final String KEY_AGENCYACTIVE = "isactive";


    /**
     * Field initializers run right after the SQLiteOpenHelper constructor, so building the helper
     * already opens or creates the file at PATH. getWritableDatabase returns the same connection
     * until close() is called, and opens a new one after that.
     */
    SQLiteDatabase db = this.getWritableDatabase();


    public DatabaseHelperAgency(Context context) {
        super(context, PATH, null, DATABASE_VERSION);

    }

    /**
     * Both callbacks are empty, so the schema comes only from truncateAgencyTable.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    void truncateAgencyTable() {

        db = this.getWritableDatabase();

        // Dropping first discards every stored agency. The method is a full reset, not a row
        // delete.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AGENCY);

        // ag_cd is an INTEGER PRIMARY KEY, so it aliases the rowid and no two agencies can share a
        // code.
        String createTable = "CREATE TABLE " + TABLE_AGENCY + " ( "
                + KEY_AGENCYID + " INTEGER PRIMARY KEY, "
                + KEY_AGENCYNAME + " TEXT, "
                + KEY_AGENCYADD1 + " TEXT, "
                + KEY_AGENCYADD2 + " TEXT, "
                + KEY_AGENCYADD3 + " TEXT, "
                + KEY_AGENCYDISNAME + " TEXT, "
                + KEY_AGENCYTNO + " TEXT, "
                + KEY_AGENCYASM + " TEXT, "
                + KEY_AGENCYASE + " TEXT, "
                + KEY_AGENCYCREP + " TEXT, "
                + KEY_AGENCYDREP + " TEXT, "
                + KEY_AGENCYCREPTNO + " TEXT, "
                + KEY_AGENCYDREPTNO + " TEXT, "
                + KEY_AGENCYASETNO + " TEXT, "
                + KEY_AGENCYASMTNO + " TEXT, "
                + KEY_AGENCYCD + " TEXT, "
                + KEY_AGENCYOP + " TEXT, "
                + KEY_AGENCYACTIVE + " INTEGER "
                + "); ";

        db.execSQL(createTable);

    }

    void addAgency(Agency agency) {

        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // just adding key value pairs
        values.put(KEY_AGENCYID, agency.getAg_cd());
        values.put(KEY_AGENCYNAME, agency.getAg_name());
        values.put(KEY_AGENCYADD1, agency.getAg_add1());
        values.put(KEY_AGENCYADD2, agency.getAg_add2());
        values.put(KEY_AGENCYADD3, agency.getAg_add3());
        values.put(KEY_AGENCYDISNAME, agency.getAg_distributor_name());
        values.put(KEY_AGENCYTNO, agency.getAg_tno());
        values.put(KEY_AGENCYASM, agency.getAg_asm());
        values.put(KEY_AGENCYASE, agency.getAg_ase());
        values.put(KEY_AGENCYCREP, agency.getAg_c_rep());
        values.put(KEY_AGENCYDREP, agency.getAg_d_rep());
        values.put(KEY_AGENCYCREPTNO, agency.getAg_c_tno());
        values.put(KEY_AGENCYDREPTNO, agency.getAg_d_tno());
        values.put(KEY_AGENCYASETNO, agency.getAg_ase_tno());
        values.put(KEY_AGENCYASMTNO, agency.getAg_asm_tno());
        values.put(KEY_AGENCYCD, agency.getCd());
        values.put(KEY_AGENCYOP, agency.getOperation());
        values.put(KEY_AGENCYACTIVE, agency.getIsactive());

        // A row whose ag_cd is already stored is refused. insert returns -1, which is not checked,
        // so the earlier row stays. close() ends the connection this helper's methods share.
        db.insert(TABLE_AGENCY, null, values);
        db.close();
    }

    public ArrayList<Agency> getAllAgency() {

        ArrayList<Agency> agencyList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        // SELECT * follows the column order of truncateAgencyTable, which agencyAt reads.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_AGENCY, null);

        // An empty table leaves moveToFirst false and returns an empty list. A table that was
        // never created makes rawQuery throw instead.
        if (cursor.moveToFirst()) {
            do {
                agencyList.add(agencyAt(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return agencyList;
    }


    /**
     * Looks up one agency by ag_cd, or returns null if the code is missing. A NULL isactive at
     * index 17 makes parseInt throw.
     */
    public Agency getAgency(int agency_cd) {

        SQLiteDatabase db = this.getWritableDatabase();
        // The columns are named in truncateAgencyTable's order, so agencyAt's indexes hold here
        // too. The code is bound as text and compared with the integer key.
        Cursor cursor = db.query(TABLE_AGENCY, new String[]{KEY_AGENCYID, KEY_AGENCYNAME, KEY_AGENCYADD1,
                        KEY_AGENCYADD2, KEY_AGENCYADD3, KEY_AGENCYDISNAME, KEY_AGENCYTNO,
                        KEY_AGENCYASM, KEY_AGENCYASE, KEY_AGENCYCREP, KEY_AGENCYDREP,
                        KEY_AGENCYCREPTNO, KEY_AGENCYDREPTNO, KEY_AGENCYASETNO, KEY_AGENCYASMTNO,
                        KEY_AGENCYCD, KEY_AGENCYOP, KEY_AGENCYACTIVE}, KEY_AGENCYID + "=?",
                new String[]{String.valueOf(agency_cd)}, null, null, null, null);
        // When no row matches, moveToFirst is false.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        Agency agency = agencyAt(cursor);
        cursor.close();
        return agency;
    }

    /**
     * Reads the cursor's current row, in truncateAgencyTable's column order.
     */
    private static Agency agencyAt(Cursor cursor) {
        // Index 0 is the integer key read back as decimal text, for example 7 as "7", and then
        // parsed. As the primary key it cannot be NULL.
        Agency agency = new Agency(Integer.parseInt(cursor.getString(0)), cursor.getString(1),
                cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getString(5),
                cursor.getString(6), cursor.getString(7),
                cursor.getString(8), cursor.getString(9),
                cursor.getString(10), cursor.getString(11),
                cursor.getString(12), cursor.getString(13),
                cursor.getString(14), cursor.getString(15),
                cursor.getString(16), Integer.parseInt(cursor.getString(17)));
        return agency;
    }


}
