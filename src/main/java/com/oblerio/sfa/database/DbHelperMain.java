/*
 * Defines the on-device SQLite schema as column-name constants plus CREATE and DROP statements,
 * and builds or rebuilds those tables through SQLiteOpenHelper. The KEY_ and TABLE_ constants are
 * public, so callers can name columns with the same strings the statements use. On a new database
 * file, onCreate runs every CREATE statement in one pass. When the stored version is below
 * DATABASE_VERSION, onUpgrade drops part of the tables and calls onCreate again. Constructing the
 * helper already opens the database for writing, so creation or upgrade happens inside the
 * constructor call and not on the first query.
 */
package com.oblerio.sfa.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Instance field initializers run after the super constructor call, in the order they are written.
 * The last of them opens the database, so every non-static CREATE or DROP string that onCreate or
 * onUpgrade reads must be declared above that field.
 */
public class DbHelperMain extends SQLiteOpenHelper {

    //define the database version
    public static final int DATABASE_VERSION = 106;
    /**
     * Passed on as the file name through PATH. Changing it makes SQLiteOpenHelper start a fresh,
     * empty file instead of upgrading the old one.
     */
    public static final String DATABASE_NAME = "raigam_sfa.db";
    //Common Column For Both TABLES
    public static final String KEY_ROUTEID = "id";
    /**
     * Many KEY_ constants share one string such as "id", "is_act" or "reference_code". Each one
     * names a column only within its own table, so two constants with equal values do not link two
     * tables.
     */
    public static final String KEY_AREAID = "id";
    public static final String KEY_AREANAME = "area_name";
    public static final String KEY_CHANNELID = "channel_id";
    public static final String KEY_OPERATIONID = "operation_id";
    public static final String KEY_RANGEID = "range_id";
    public static final String KEY_DISTRIBUTORID = "distributor_id";
    /**
     * Each row of the territory link table pairs one territory_id with one route_id. Nothing in
     * the schema makes that pair unique, so duplicate pairs are kept.
     */
    public static final String KEY_TERRITORY_ROUTE_ID = "id";
    public static final String KEY_TERRITORY_ID = "territory_id";
    public static final String KEY_TERRITORY_ROUTE_ISACT = "is_act";
    public static final String KEY_TERRITORY_ROUTE_ISDEL = "is_del";
    public static final String KEY_ROUTE_ID = "route_id";
    public static final String KEY_ROUTEREFCODE = "reference_code";
    public static final String KEY_ROUTENAME = "route_name";
    public static final String KEY_ROUTEISACT = "is_act";
    public static final String KEY_ROUTEISDEL = "is_del";
    public static final String KEY_AREAREFCODE = "reference_code";
    public static final String KEY_AREAISACT = "is_act";
    public static final String KEY_AREAISDEL = "is_del";
    /**
     * Outlet ids are text (VARCHAR(25) in the create statement), unlike the INTEGER ids of the
     * area, route and agency tables.
     */
    public static final String KEY_O_ID = "id";
    public static final String KEY_O_NAME = "name";
    public static final String KEY_O_REFCODE = "reference_code";
    public static final String KEY_O_ADD1 = "address_1";
    public static final String KEY_O_ADD2 = "address_2";
    public static final String KEY_O_ADD3 = "address_3";
    public static final String KEY_O_CPERSON = "contact_person";
    public static final String KEY_O_TEL = "telephone";
    public static final String KEY_O_MOB = "mobile";
    public static final String KEY_O_TYPE = "shop_type";
    public static final String KEY_O_CREATE_DATE = "created_date";
    public static final String KEY_O_CREATE_BY = "created_by";
    public static final String KEY_O_DISPLAYORDER = "display_order";
    /**
     * KEY_O_LAT and KEY_O_LONG hold the same strings as KEY_LATITUDE and KEY_LONGITUDE. The outlet
     * and order header create statements use the latter pair, and either pair names the same
     * columns.
     */
    public static final String KEY_O_LAT = "latitude";
    public static final String KEY_O_LONG = "longitude";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_O_ISACT = "is_act";
    /**
     * is_new and is_synced are TINYINT(1), which SQLite gives integer affinity. The schema itself
     * does not limit them to 0 or 1.
     */
    public static final String KEY_O_ISNEW = "is_new";
    public static final String KEY_O_ISSYNCED = "is_synced";
    public static final String KEY_O_IMAGE = "image";
    public static final String KEY_OC_ID = "id";
    public static final String KEY_OC_NAME = "name";
    public static final String KEY_OC_ISACT = "is_act";
    public static final String KEY_RO_OUTLET_ID = "outlet_id";
    public static final String KEY_RO_ROUTE_ID = "route_id";
    public static final String KEY_RO_OUTLET_CODE = "outlet_code";
    public static final String KEY_RO_OUTLET_DISPLAY_ORDER = "display_order_in_route";
    public static final String KEY_RO_ISACT = "is_act";
    public static final String KEY_RO_ISDEL = "is_del";
    public static final String KEY_RO_ID = "id";
    // agency variable names
    public static final String KEY_AGENCYID = "id";
    /**
     * Agency rows are addressed by the shared "id" key. agency_code is a separate VARCHAR(25)
     * column with no UNIQUE constraint.
     */
    public static final String KEY_AGENCYCODE = "agency_code";
    public static final String KEY_AGENCYNAME = "agency_name";
    public static final String KEY_AGENCYADD1 = "address_1";
    public static final String KEY_AGENCYADD2 = "address_2";
    public static final String KEY_AGENCYADD3 = "address_3";
    public static final String KEY_AGENCYADD4 = "address_4";
    public static final String KEY_AGENCYCITY = "city";
    public static final String KEY_AGENCYDISNAME = "distributor_name";
    public static final String KEY_AGENCYTNO = "telephone_1";
    public static final String KEY_AGENCYTNO2 = "telephone_2";
    public static final String KEY_AGENCYFAX1 = "fax_1";
    public static final String KEY_AGENCYFAX2 = "fax_2";
    public static final String KEY_AGENCYISACT = "is_act";
    public static final String KEY_AGENCYISDEL = "is_del";
    //user variable names
    public static final String KEY_U_ID = "id";
    /**
     * No UNIQUE constraint covers rep_username, so several rows may carry the same name.
     */
    public static final String KEY_U_USERNAME = "rep_username";
    public static final String KEY_U_PASS = "passcode";
    public static final String KEY_U_TERRITORY_ID = "territory_id";
    public static final String KEY_U_TERRITORY_REF_CODE = "territory_ref_code";
    public static final String KEY_U_AGENCY_ID = "agency_id";
    public static final String KEY_U_STOCK_ID = "agency_stlocation_id"; //Distributor stock location id
    public static final String KEY_U_CHANNEL_ID = "channel_id"; // sales channel
    public static final String KEY_U_OP_ID = "operation_id";
    public static final String KEY_U_RANGE_ID = "range_id";
    public static final String KEY_U_RANGE_NAME = "range_name";
    /**
     * VARCHAR(1) does not restrict length in SQLite. The column has TEXT affinity and keeps
     * whatever string is written to it, for example a three-character value stays three
     * characters.
     */
    public static final String KEY_U_DELIVERY_METHOD = "delivery_method";
    /**
     * The create and drop statements for these tables spell the table names as literals. Changing
     * one of these constants alone would leave those statements on the old name.
     */
    public static final String TABLE_USER = "tbl_mst_rep_link_territory_agent";
    public static final String TABLE_AREA = "tbl_mst_area";
    public static final String TABLE_ROUTE = "tbl_mst_route";
    public static final String TABLE_OUTLET = "tbl_mst_outlet";
    public static final String TABLE_OUTLET_CATEGORY = "tbl_mst_outlet_category";
    public static final String TABLE_ROUTE_OUTLET = "tbl_mst_route_link_outlet";
    public static final String TABLE_TERRITORY_ROUTE = "tbl_mst_territory_link_route";
    // Distributor Bill Conf Table
    public static final String TABLE_AGENCY_BILL_CONF = "tbl_mst_distributor_bill_config";
    public static final String KEY_AB_ID = "id";
    /**
     * Both bill-number columns are plain INTEGER, so SQLite stores them as 64-bit signed values.
     */
    public static final String KEY_AB_LASTBILL_NUMBER = "last_bill_number";
    public static final String KEY_AB_COMDIRECT_LASTBILL_NUMBER = "last_com_direct_bill_num";
    public static final String KEY_AB_AGENCY_ID = "distributor_id";
    public static final String KEY_AB_OPERATION_ID = "operation_id";
    public static final String KEY_AB_RANGE_ID = "range_id";
    public static final String KEY_AB_CHANNEL_ID = "channel_id";
    //Table Create Statements
    public static final String CREATE_USER_TABLE = "CREATE TABLE IF NOT EXISTS "
            + "tbl_mst_rep_link_territory_agent ( "
            + KEY_U_ID + " INTEGER PRIMARY KEY, "
            + KEY_U_USERNAME + " VARCHAR(25), "
            + KEY_U_PASS + " VARCHAR(25), "
            + KEY_U_TERRITORY_ID + " INT(11), "
            + KEY_U_TERRITORY_REF_CODE + " VARCHAR(15), "
            + KEY_U_AGENCY_ID + " INT(11), "
            + KEY_U_STOCK_ID + " INT(11), "
            + KEY_U_CHANNEL_ID + " INT(11), "
            + KEY_U_OP_ID + " INT(11), "
            + KEY_U_RANGE_ID + " INT(11), "
            + KEY_U_RANGE_NAME + " VARCHAR(10), "
            + KEY_U_DELIVERY_METHOD + " VARCHAR(1) ); ";
    /**
     * "id INTEGER PRIMARY KEY" makes the column an alias of the SQLite rowid. An insert without an
     * id gets one more than the largest current rowid.
     */
    public static final String CREATE_AREA_TABLE = "CREATE TABLE IF NOT EXISTS  "
            + "tbl_mst_area ( "
            + KEY_AREAID + " INTEGER PRIMARY KEY, "
            + KEY_AREANAME + " TEXT, "
            + KEY_AREAREFCODE + " VARCHAR(25), "
            + KEY_AREAISACT + " TINYINT(1), "
            + KEY_AREAISDEL + " TINYINT(1) ); ";
    public static final String KEY_ROUTEDISPLAYORDER = "display_order";
    /**
     * display_order is INTEGER(11). SQLite reads that as integer affinity and ignores the width,
     * so values longer than eleven digits are still stored.
     */
    public static final String CREATE_ROUTE_TABLE = "CREATE TABLE IF NOT EXISTS  "
            + "tbl_mst_route ( "
            + KEY_ROUTEID + " INTEGER PRIMARY KEY, "
            + KEY_ROUTENAME + " TEXT, "
            + KEY_ROUTEREFCODE + " VARCHAR(25), "
            + KEY_ROUTEDISPLAYORDER + " INTEGER(11), "
            + KEY_ROUTEISACT + " TINYINT(1), "
            + KEY_ROUTEISDEL + " TINYINT(1) ); ";
    public static final String CREATE_TERRITORY_ROUTE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + "tbl_mst_territory_link_route ( "
            + KEY_TERRITORY_ROUTE_ID + " INTEGER PRIMARY KEY, "
            + KEY_TERRITORY_ID + " INTEGER(11), "
            + KEY_ROUTE_ID + " INTEGER(11), "
            + KEY_TERRITORY_ROUTE_ISACT + " TINYINT(1), "
            + KEY_TERRITORY_ROUTE_ISDEL + " TINYINT(1) ); ";
    /**
     * display_order_in_route is DECIMAL(19,5), which gives it NUMERIC affinity. A value of 2.5 is
     * stored as a real and 3.0 as the integer 3; the declared scale of 5 is not kept or enforced.
     */
    public static final String CREATE_ROUTE_OUTLET_TABLE = "CREATE TABLE IF NOT EXISTS "
            + "tbl_mst_route_link_outlet ( "
            + KEY_RO_ID + " INTEGER PRIMARY KEY, "
            + KEY_RO_OUTLET_ID + " INTEGER(11), "
            + KEY_RO_ROUTE_ID + " INTEGER(11), "
            + KEY_RO_OUTLET_CODE + " INTEGER(11), "
            + KEY_RO_OUTLET_DISPLAY_ORDER + " DECIMAL(19,5), "
            + KEY_RO_ISACT + " TINYINT(1), "
            + KEY_RO_ISDEL + " TINYINT(1) ); ";
    // A bare file name, so SQLiteOpenHelper keeps the database in the app's private folder.
    public static final String PATH = DATABASE_NAME;
    /**
     * The outlet id is a VARCHAR primary key and not a rowid alias, so SQLite generates no value
     * for it. reference_code is UNIQUE: a second outlet with an equal non-null code is rejected,
     * while several NULL codes are allowed.
     */
    public static final String CREATE_OUTLET_TABLE = "CREATE TABLE IF NOT EXISTS tbl_mst_outlet ( "
            + KEY_O_ID + " VARCHAR(25) PRIMARY KEY, "
            + KEY_O_NAME + " TEXT, "
            + KEY_O_REFCODE + " VARCHAR(25) UNIQUE, "
            + KEY_O_ADD1 + " VARCHAR(75), "
            + KEY_O_ADD2 + " VARCHAR(75), "
            + KEY_O_ADD3 + " VARCHAR(75), "
            + KEY_O_CPERSON + " VARCHAR(75), "
            + KEY_O_TEL + " VARCHAR(75), "
            + KEY_O_MOB + " VARCHAR(75), "
            + KEY_O_TYPE + " VARCHAR(75), "
            + KEY_O_CREATE_DATE + " DATE, "
            + KEY_O_CREATE_BY + " VARCHAR(75), "
            + KEY_O_DISPLAYORDER + " DECIMAL(19,7), "
            + KEY_LATITUDE + " DECIMAL(19,7), "
            + KEY_LONGITUDE + " DECIMAL(19,7), "
            + KEY_O_ISACT + " TINYINT(1), "
            + KEY_O_ISNEW + " TINYINT(1), "
            + KEY_O_ISSYNCED + " TINYINT(1), "
            + KEY_O_IMAGE + " BLOB); ";
    /**
     * Unlike the other statements, this one has no IF NOT EXISTS. It succeeds because onCreate
     * runs only on a new file or after onUpgrade has dropped this table. In any other state it
     * would throw "table already exists" out of onCreate.
     */
    public static final String CREATE_OUTLET_CATEGORY_TABLE = "CREATE TABLE tbl_mst_outlet_category ( "
            + KEY_OC_ID + " INTEGER(5) PRIMARY KEY, "
            + KEY_OC_NAME + " TEXT, "
            + KEY_OC_ISACT + " TINYINT(1) ); ";
    //Drop Statements
    public static String DROP_USER_TABLE = "DROP TABLE IF EXISTS tbl_mst_rep_link_territory_agent";
    /**
     * IF EXISTS makes each drop a no-op when the table is absent, so onUpgrade also works on a
     * file where some tables were never created.
     */
    public static String DROP_AREA_TABLE = "DROP TABLE IF EXISTS tbl_mst_area";
    public static String DROP_ROUTE_TABLE = "DROP TABLE IF EXISTS tbl_mst_route";
    public static String DROP_TERRITORY_ROUTE_TABLE = "DROP TABLE IF EXISTS tbl_mst_territory_link_route";
    public static String DROP_OUTLET_TABLE = "DROP TABLE IF EXISTS tbl_mst_outlet";
    public static String DROP_OUTLET_CATEGORY_TABLE = "DROP TABLE IF EXISTS tbl_mst_outlet_category";
    public static String DROP_ROUTE_OUTLET_TABLE = "DROP TABLE IF EXISTS tbl_mst_route_link_outlet";
    /**
     * CREATE_AGENCY_TABLE builds on this constant, but DROP_AGENCY_TABLE spells the name out, so
     * the two must be changed together.
     */
    public static final String TABLE_AGENCY = "tbl_mst_agency";
    //  start of item master
    public static final String TABLE_ITEM = "tbl_mst_item";
    /**
     * Items are keyed by item_code as a TEXT primary key. Codes written as strings such as "007"
     * and "7" therefore stay distinct rows.
     */
    public static final String KEY_ITEMID = "item_code";
    public static final String KEY_ITEMNAME = "item_desc";
    public static final String KEY_ITEMUOM = "uom";
    public static final String KEY_ITEMISACT = "is_act";
    public static String DROP_ITEM_TABLE = "DROP TABLE IF EXISTS tbl_mst_item";
    /**
     * This is a non-static field, like the other instance-field statements. It is assigned during
     * construction before the db field opens the database, and onCreate reads it at that point.
     */
    String CREATE_ITEM_TABLE = "CREATE TABLE  IF NOT EXISTS "
            + TABLE_ITEM + " ("
            + KEY_ITEMID + " TEXT PRIMARY KEY, "
            + KEY_ITEMNAME + " TEXT, "
            + KEY_ITEMUOM + " VARCHAR(25), "
            + KEY_ITEMISACT + " TINYINT(1)  ) ";
    //  Start of table Item Prices
    public static final String TABLE_ITEM_PRICE = "tbl_mst_item_price";
    public static final String KEY_ITEM_PRICE_ID = "id";
    public static final String KEY_ITEM_PRICE_RANGEID = "range_id";
    /**
     * Price rows refer to items by the same item_code and uom column names as the item table. No
     * foreign key is declared, so a price row can exist for a code that has no row in
     * tbl_mst_item.
     */
    public static final String KEY_ITEM_PRICE_ITEMID = KEY_ITEMID;
    public static final String KEY_ITEM_PRICE_ITEMUOM = KEY_ITEMUOM;
    public static final String KEY_ITEM_PRICE_WHOLE = "wholesale_price";
    public static final String KEY_ITEM_PRICE_RETAIL = "retail_price";
    public static final String KEY_ITEM_PRICE_MINRET_PERCENTAGE = "min_ret_price";
    /**
     * date_start and date_end are DATE, which SQLite stores with NUMERIC affinity. Text dates in
     * year-month-day form stay text and sort in calendar order as strings.
     */
    public static final String KEY_ITEM_PRICE_STARTDATE = "date_start";
    public static final String KEY_ITEM_PRICE_ENDADATE = "date_end";
    public static String DROP_ITEM_PRICE_TABLE = "DROP TABLE IF EXISTS tbl_mst_item_price";
    /**
     * No uniqueness is declared over range_id, item_code, uom and the date span, so overlapping
     * price rows for one item and range can coexist.
     */
    String CREATE_ITEM_PRICE_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_ITEM_PRICE + " ("
            + KEY_ITEM_PRICE_ID + " INTEGER PRIMARY KEY, "
            + KEY_ITEM_PRICE_RANGEID + " INTEGER(11), "
            + KEY_ITEM_PRICE_ITEMID + " VARCHAR(25), "
            + KEY_ITEM_PRICE_ITEMUOM + " VARCHAR(25), "
            + KEY_ITEM_PRICE_WHOLE + " DECIMAL(19,7), "
            + KEY_ITEM_PRICE_MINRET_PERCENTAGE + " DECIMAL(19,7), "
            + KEY_ITEM_PRICE_RETAIL + " DECIMAL(19,7), "
            + KEY_ITEM_PRICE_STARTDATE + " DATE, "
            + KEY_ITEM_PRICE_ENDADATE + " DATE  ) ";
    //  Start of Distributor
    public static String CREATE_AGENCY_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_AGENCY + " ( "
            + KEY_AGENCYID + " INTEGER PRIMARY KEY, "
            + KEY_AGENCYCODE + " VARCHAR(25), "
            + KEY_AGENCYNAME + " TEXT, "
            + KEY_AGENCYADD1 + " TEXT, "
            + KEY_AGENCYADD2 + " TEXT, "
            + KEY_AGENCYADD3 + " TEXT, "
            + KEY_AGENCYADD4 + " TEXT, "
            + KEY_AGENCYCITY + " TEXT, "
            + KEY_AGENCYDISNAME + " TEXT, "
            + KEY_AGENCYTNO + " TEXT, "
            + KEY_AGENCYTNO2 + " TEXT, "
            + KEY_AGENCYFAX1 + " TEXT, "
            + KEY_AGENCYFAX2 + " TEXT, "
            + KEY_AGENCYISACT + " TINYINT(1), "
            + KEY_AGENCYISDEL + " TINYINT(1) ); ";
    /*Drop Distributor Table*/
    public static final String DROP_AGENCY_TABLE = "DROP TABLE IF EXISTS tbl_mst_agency";
    /**
     * Each row holds channel, distributor, operation and range as plain integer columns next to
     * the two bill-number columns. No constraint stops two rows from having the same combination.
     */
    public static String CREATE_AGENCY_BILL_CONF_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_AGENCY_BILL_CONF + " ( "
            + KEY_AB_ID + " INTEGER PRIMARY KEY, "
            + KEY_AB_CHANNEL_ID + " INTEGER(11), "
            + KEY_AB_AGENCY_ID + " INTEGER(11), "
            + KEY_AB_OPERATION_ID + " INTEGER(11), "
            + KEY_AB_RANGE_ID + " INTEGER(11), "
            + KEY_AB_LASTBILL_NUMBER + " INTEGER, "
            + KEY_AB_COMDIRECT_LASTBILL_NUMBER + " INTEGER ); ";
    /**
     * Built from TABLE_AGENCY_BILL_CONF, so it follows a rename of that constant.
     */
    public static final String DROP_AGENCY_BILL_CONF_TABLE = "DROP TABLE IF EXISTS " + TABLE_AGENCY_BILL_CONF;
    /*Declare Order Variables*/
    public static final String TABLE_ORDER_HEADER = "tbl_trans_order_h";
    /**
     * The header create statement declares this id with AUTOINCREMENT. Header ids therefore only
     * grow and are never reused, even after the newest row is deleted, because SQLite records the
     * highest value in sqlite_sequence.
     */
    public static final String KEY_ORDERH_ID = "id";
    /**
     * app_inv_no is UNIQUE in the header table, so a second header with the same non-null value
     * breaks the constraint. Detail rows carry the same value in their own app_inv_no column.
     */
    public static final String KEY_ORDERH_APPINV_REF = "app_inv_no";
    public static final String KEY_CUSTOMER = "bill_name";
    public static final String KEY_CUSTOMER_ID = "customer_id";
    public static final String KEY_CADDRESS1 = "address1";
    public static final String KEY_CADDRESS2 = "address2";
    public static final String KEY_CADDRESS3 = "address3";
    public static final String KEY_CONTACT_PERSON = "contact_person";
    public static final String KEY_TELEPHONE = "mobile";
    public static final String KEY_SUBTOTAL = "subtotal";
    public static final String KEY_HEADER_DISCOUNT = "header_discount";
    public static final String KEY_HEADER_DISCOUNT_VALUE = "header_discount_value";
    public static final String KEY_TOTAL_DISCOUNT_VALUE = "total_discount_value";
    public static final String KEY_HEADER_GR_VALUE = "header_gr_value";
    public static final String KEY_HEADER_MR_VALUE = "header_mr_value";
    public static final String KEY_HEADER_NET_VALUE = "header_net_value";
    public static final String KEY_INVOICE_DATE = "inv_date";
    public static final String KEY_INVOICE_TIME = "inv_time";
    public static final String KEY_AUDIT_USER = "audit_user";
    public static final String KEY_ISSYNCED = "is_synced";
    public static final String KEY_ORD_AREA_ID = "area_id";
    public static final String KEY_ORD_TERRITORY_ID = "territory_id";
    public static final String KEY_ORD_ROUTE_ID = "route_id";
    public static final String KEY_DISTRIBUTOR_STOCKID = "distributor_stock_id";
    /**
     * invoice_category, inv_status and inv_type are VARCHAR(2) with DEFAULT 0. A header inserted
     * without them stores '0' in each, as text, because the columns have TEXT affinity.
     */
    public static final String KEY_INVOICE_CATEGORY= "invoice_category";
    public static final String KEY_INVOICE_STATUS="inv_status";
    public static final String KEY_INVOICE_TYPE="inv_type";
    /**
     * The start date and time are separate DATE and TIME columns, as are inv_date and inv_time.
     * SQLite gives both declared types NUMERIC affinity and applies no date checking.
     */
    public static final String KEY_INV_START_DATE="inv_start_date";
    public static final String KEY_INV_START_TIME="inv_start_time";

    /**
     * Built from TABLE_ORDER_HEADER, so it follows a rename of that constant.
     */
    public static String DROP_ORDER_HEADER_TABLE = "DROP TABLE IF EXISTS "+TABLE_ORDER_HEADER;
//        Order Details Table
    public static final String TABLE_ORDER_D =
            "tbl_trans_order_d";

    public static final String KEY_ORDER_D_ID = "id";
    /**
     * A detail row points to its header by the header's integer id. No foreign key is declared, so
     * deleting a header leaves its detail rows in place.
     */
    public static final String ORDER_H_ID = "order_h_id";
    public static final String ITEM_CODE = "item_code";
    public static final String ITEM_DESC = "item_desc";
    /**
     * Booking, gr, mr, fr and actual quantities all default to 0. A line inserted with only item
     * data reads back zero quantities, not NULL.
     */
    public static final String BOOKING_QTY = "booking_qty";
    public static final String GR_QTY = "gr_qty";
    public static final String MR_QTY = "mr_qty";
    public static final String FR_QTY = "fr_qty";
    public static final String ACTUAL_QTY = "actual_qty";
    public static final String SUBTOTAL = "subtotal";
    /**
     * Prices and amounts in the detail table are DECIMAL(19,2), which SQLite does not round. A
     * unit price of 12.345 is stored as 12.345, not 12.35.
     */
    public static final String PRICE = "unit_price";
    public static final String ADJUSTED_PRICE = "adjusted_unit_price";
    public static final String SPECIAL_DISCOUNT_VALUE = "special_discount";
    public static final String DISCOUNT_VAL = "dis_value";
    public static final String DISCOUNT_PER = "dis_per";
    public static final String ORDER_D_INVOICE_DATE = "line_date";
    public static final String ORDER_D_INVOICE_TIME = "line_time";
    public static final String ORDER_D_AUDIT_USER = "audit_user";
    /**
     * is_synced on detail rows is a bare INTEGER with no default, so it is NULL unless it is
     * written.
     */
    public static final String ORDER_D_ISSYNCED = "is_synced";
    //for order only
    public  static final String GR_PRICE="gr_price";
    public  static final String MR_PRICE="mr_price";
    public  static final String UOM="uom";
    /**
     * gr_unit and mr_unit are VARCHAR(20) text columns, separate from the numeric gr_price and
     * mr_price columns.
     */
    public static final String GR_UNIT = "gr_unit";
    public static final String MR_UNIT = "mr_unit";
    public static final String GR_FREE_QTY = "gr_free_qty";
    public static final String MR_FREE_QTY = "mr_free_qty";
    //history balances

    public static final String HISTORY_QTY = "history_qty";
    /**
     * Holds the same "app_inv_no" string as KEY_ORDERH_APPINV_REF. In the detail table this column
     * has no UNIQUE constraint, so many lines can share one header's number.
     */
    public static final String ORDER_H_KEY_ORDERH_APPINV_REF = "app_inv_no";

    /**
     * This is a non-static field, so it exists only on a helper instance. It is built from
     * TABLE_ORDER_D and follows a rename of that constant.
     */
    public String DROP_ORDER_DETAIL_TABLE = "DROP TABLE IF EXISTS "+TABLE_ORDER_D;

//    Create order tables
    public String CREATE_ORDER_DETAIL_TABLE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_ORDER_D + "("
            + KEY_ORDER_D_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + ORDER_H_ID + " INTEGER, "
            + ORDER_H_KEY_ORDERH_APPINV_REF + " VARCHAR(500), "
            + ITEM_CODE + " TEXT, "
            + ITEM_DESC + " TEXT, "
            + UOM + " TEXT, "
            + BOOKING_QTY + " DECIMAL(19,2) DEFAULT 0, "
            + GR_QTY + " DECIMAL(19,2) DEFAULT 0, "
            + MR_QTY + " DECIMAL(19,2) DEFAULT 0, "
            + FR_QTY + " DECIMAL(19,2) DEFAULT 0, "
            + HISTORY_QTY + " TEXT, "
            + GR_FREE_QTY + " DECIMAL(19,2) DEFAULT 0, "
            + MR_FREE_QTY + " DECIMAL(19,2) DEFAULT 0, "
            + ACTUAL_QTY + " DECIMAL(19,2) DEFAULT 0, "
            + SUBTOTAL + " DECIMAL(19,2) DEFAULT 0, "
            + PRICE + " DECIMAL(19,2) DEFAULT 0, "
            + ADJUSTED_PRICE + " DECIMAL(19,2) DEFAULT 0, "
            + SPECIAL_DISCOUNT_VALUE + " DECIMAL(19,2) DEFAULT 0, "
            + DISCOUNT_PER + " DECIMAL(19,2) DEFAULT 0, "
            + DISCOUNT_VAL + " DECIMAL(19,2) DEFAULT 0, "
            + GR_PRICE + " DECIMAL(19,2) DEFAULT 0, "
            + MR_PRICE + " DECIMAL(19,2) DEFAULT 0, "
            + GR_UNIT + " VARCHAR(20), "
            + MR_UNIT + " VARCHAR(20), "
            + ORDER_D_INVOICE_DATE + " DATE, "
            + ORDER_D_INVOICE_TIME + " TIME, "
            + ORDER_D_AUDIT_USER + " TEXT, "
            + ORDER_D_ISSYNCED + " INTEGER ); ";

//    Create order header table
    public static String CREATE_ORDER_HEADER_TABLE = "CREATE TABLE IF NOT EXISTS "
            +TABLE_ORDER_HEADER+"("

            + KEY_ORDERH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + KEY_ORDERH_APPINV_REF + " VARCHAR(500) UNIQUE, "
            + KEY_CUSTOMER + " TEXT, "
            + KEY_CUSTOMER_ID + " INTEGER, "
            + KEY_CADDRESS1 + " TEXT, "
            + KEY_CADDRESS2 + " TEXT, "
            + KEY_CADDRESS3 + " TEXT, "
            + KEY_CONTACT_PERSON + " TEXT, "
            + KEY_TELEPHONE + " TEXT, "
            + KEY_ORD_AREA_ID + " INTEGER, "
            + KEY_ORD_TERRITORY_ID + " INTEGER, "
            + KEY_ORD_ROUTE_ID + " INTEGER, "
            + KEY_SUBTOTAL + " DECIMAL(19,2) DEFAULT 0, "
            + KEY_HEADER_DISCOUNT + " DECIMAL(19,2) DEFAULT 0, "
            + KEY_HEADER_DISCOUNT_VALUE + " DECIMAL(19,2) DEFAULT 0, "
            + KEY_TOTAL_DISCOUNT_VALUE + " DECIMAL(19,2) DEFAULT 0, "
            + KEY_HEADER_GR_VALUE + " DECIMAL(19,2) DEFAULT 0, "
            + KEY_HEADER_MR_VALUE + " DECIMAL(19,2) DEFAULT 0, "
            + KEY_HEADER_NET_VALUE + " DECIMAL(19,2) DEFAULT 0, "
            + KEY_INVOICE_CATEGORY + " VARCHAR(2) DEFAULT 0, "
            + KEY_INVOICE_STATUS + " VARCHAR(2) DEFAULT 0, "
            + KEY_INVOICE_TYPE+ " VARCHAR(2) DEFAULT 0, "
            + KEY_INVOICE_DATE + " DATE, "
            + KEY_INVOICE_TIME + " TIME, "
            + KEY_AUDIT_USER + " TEXT, "
            + KEY_ISSYNCED + " INTEGER, "
            + KEY_LATITUDE + " DECIMAL(19,7) DEFAULT 0.0, "
            + KEY_LONGITUDE + " DECIMAL(19,7) DEFAULT 0.0, "
            + KEY_DISTRIBUTORID + " INTEGER, "
            + KEY_DISTRIBUTOR_STOCKID + " INTEGER, "
            + KEY_CHANNELID + " INTEGER, "
            + KEY_OPERATIONID + " INTEGER, "
            + KEY_RANGEID + " INTEGER, "
            + KEY_INV_START_DATE + " DATE, "
            + KEY_INV_START_TIME + " TIME ); ";

    //  GPS Log Table
    public static final String TABLE_GPS_LOG = "tbl_trans_gps_log";
    /**
     * The GPS create statement writes its column names as literals. Changing a KEY_G_ constant
     * does not rename the column, so the constant and the literal must change together.
     */
    public static final String KEY_G_ID = "id";
    public static final String KEY_G_USER = "user_name";
    public static final String KEY_G_DATE = "gps_date";
    public static final String KEY_G_TIME = "gps_time";
    public static final String KEY_G_LONG = "longitude";
    public static final String KEY_G_LAT = "latitude";
    /**
     * battery_level and speed are DECIMAL(5,2), but SQLite does not enforce that precision. A
     * value such as 1234.567 is kept in full.
     */
    public static final String KEY_G_BATTERY = "battery_level";
    public static final String KEY_G_SPEED = "speed";
    public static final String KEY_G_STATUS = "day_status";
    /**
     * is_synced has no default in the GPS table, while speed defaults to 0. A row inserted without
     * is_synced holds NULL there.
     */
    public static final String KEY_G_IS_SYNC = "is_synced";
    /**
     * This non-static statement is assigned before the db field below, so it is already set when
     * construction triggers onCreate.
     */
    public String CREATE_GPS_LOG_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_GPS_LOG
            + "("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "user_name VARCHAR(50), "
            + "gps_date DATE, "
            + "gps_time TIME, "
            + "longitude DECIMAL(19,7) , "
            + "latitude DECIMAL(19,7) , "
            + "battery_level DECIMAL(5,2), "
            + "speed DECIMAL(5,2) DEFAULT 0, "
            + "day_status INTEGER, "
            + "is_synced INTEGER ); ";
    /**
     * Built from TABLE_GPS_LOG, so it follows a rename of that constant.
     */
    public String DROP_GPS_LOG_TABLE = "DROP TABLE IF EXISTS " + TABLE_GPS_LOG;

    //  Outlet History Table
    public static final String TABLE_OUTLET_HISTORY = "tbl_trans_shop_history";
    /**
     * Column names such as shopID, invno, item and qtySold also appear as literals in the history
     * create statement. shopID is VARCHAR(50), so it is text like the outlet id.
     */
    public static final String KEY_OH_ID = "id";
    public static final String KEY_OH_SHOP_ID = "shopID";
    public static final String KEY_OH_INVNO = "invno";
    public static final String KEY_OH_ITEM = "item";
    public static final String KEY_OH_QTYSOLD = "qtySold";
    /**
     * No uniqueness is declared over shopID, invno and item. Inserting the same sale again adds
     * another row and does not replace the existing one.
     */
    public String CREATE_OUTLET_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_OUTLET_HISTORY
            + "("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "shopID VARCHAR(50), "
            + "invno VARCHAR(50), "
            + "item VARCHAR(50), "
            + "qtySold DECIMAL(19,7) ); ";

    // drop table Sale History
    public String DROP_SALE_HISTORY_TABLE = "DROP TABLE IF EXISTS " + TABLE_OUTLET_HISTORY;

    // Outlet Update Table
    public static final String TABLE_OUTLET_UPDATE = "tbl_trans_outlet_update";
    /**
     * The update id is a VARCHAR(25) primary key, as in the outlet table, so at most one update
     * row exists per id. A second plain insert with the same id fails unless a replace conflict
     * strategy is used.
     */
    public static final String KEY_O_UPDATE_ID = "id";
    /**
     * is_updated and is_synced default to 0, and every detail column defaults to NULL. A row
     * inserted with only its id is present but carries no changed values.
     */
    public static final String KEY_O_UPDATE_IS_UPDATED = "is_updated";
    public static final String KEY_O_UPDATE_ADD1 = "address_1";
    public static final String KEY_O_UPDATE_ADD2 = "address_2";
    public static final String KEY_O_UPDATE_ADD3 = "address_3";
    public static final String KEY_O_UPDATE_CONTACT_PERSON = "contact_person";
    /**
     * telephone is VARCHAR(15) here and VARCHAR(75) in the outlet table. SQLite enforces neither
     * length.
     */
    public static final String KEY_O_UPDATE_TEL = "telephone";
    /**
     * shop_type is INTEGER here but VARCHAR(75) in the outlet table. The same value written to
     * both gets integer affinity here and text affinity there, so 5 and '5' can end up stored
     * differently.
     */
    public static final String KEY_O_UPDATE_SH_TYPE = "shop_type";
    public static final String KEY_O_UPDATE_IMAGE = "image";
    public static final String KEY_O_UPDATE_LAT = "latitude";
    public static final String KEY_O_UPDATE_LONG = "longitude";
    public static final String KEY_O_UPDATE_UPBY = "updated_by";
    public static final String KEY_O_UPDATE_DATE = "updated_date";
    public static final String KEY_O_UPDATE_TIME = "updated_time";
    public static final String KEY_O_UPDATE_IS_SYNC = "is_synced";
    /**
     * This non-static statement is declared above the db field, so it holds its text when onCreate
     * runs during construction.
     */
    public String CREATE_OUTLET_UPDATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_OUTLET_UPDATE
            + "("
            + "id VARCHAR(25) PRIMARY KEY, "
            + "is_updated INTEGER DEFAULT 0, "
            + "address_1 TEXT DEFAULT NULL, "
            + "address_2 TEXT DEFAULT NULL, "
            + "address_3 TEXT DEFAULT NULL, "
            + "contact_person VARCHAR(75) DEFAULT NULL, "
            + "telephone VARCHAR(15) DEFAULT NULL, "
            + "shop_type INTEGER DEFAULT NULL, "
            + "image BLOB DEFAULT NULL, "
            + "latitude DECIMAL(19,7) DEFAULT NULL, "
            + "longitude DECIMAL(19,7) DEFAULT NULL, "
            + "updated_by VARCHAR(75) DEFAULT NULL, "
            + "updated_date DATE DEFAULT NULL, "
            + "updated_time TIME DEFAULT NULL, "
            + "is_synced INTEGER DEFAULT 0); ";

    /////////////////////////// drop table Outlet Update ///////////////////////////////
    public String DROP_OUTLET_UPDATE_TABLE = "DROP TABLE IF EXISTS " + TABLE_OUTLET_UPDATE;

    /////////////////////////// Promotion ////////////////////////////
    public static final String TABLE_PROMO_UPDATE = "tbl_promo_sch_trans_outlet_slabs";
    /**
     * The promotion id is INTEGER PRIMARY KEY without AUTOINCREMENT. An insert without an id takes
     * one more than the current largest rowid, so an id freed by deleting the newest row can be
     * handed out again.
     */
    public static final String KEY_P_ID = "id";
    public static final String KEY_P_OUTLET_ID = "outlet_id";
    public static final String KEY_P_CHANNEL_ID = "channel_id";
    public static final String KEY_P_RANGE_ID = "range_id";
    public static final String KEY_P_RANGE_NAME = "range_name";
    public static final String KEY_P_SCHEME_ID = "scheme_id";
    public static final String KEY_P_SALE_VALUE = "sale_value";
    public static final String KEY_P_CONDITION = "condition";
    public static final String KEY_P_STATUS = "status";
    /**
     * is_accepted and is_synced default to 0. slab_id, min_range and max_range default to NULL, so
     * a missing slab bound reads back as NULL and not as 0.
     */
    public static final String KEY_P_IS_ACCEPTED = "is_accepted";
    public static final String KEY_P_AUDIT_USER = "audit_user";
    public static final String KEY_P_AUDIT_DATE = "audit_date";
    public static final String KEY_P_AUDIT_TIME = "audit_time";
    public static final String KEY_P_SCHEME_NAME = "name";
    public static final String KEY_P_APPLY_EXPIRE = "apply_expire";
    public static final String KEY_P_MIN_RANGE = "min_range";
    public static final String KEY_P_MAX_RANGE = "max_range";
    public static final String KEY_P_SLAB_ID = "slab_id";
    public static final String KEY_P_IS_SYNCED = "is_synced";
    // create table
    public String CREATE_PROMO_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_PROMO_UPDATE
            + "("
            + "id INTEGER PRIMARY KEY, "
            + "outlet_id VARCHAR(25), "
            + "channel_id INTEGER DEFAULT 0, "
            + "range_id INTEGER DEFAULT 0, "
            + "range_name VARCHAR(6)  DEFAULT NULL, "
            + "scheme_id INTEGER  DEFAULT 0, "
            + "sale_value DECIMAL(19,2)  DEFAULT 0, "
            + "condition TEXT  DEFAULT NULL, "
            + "status TEXT  DEFAULT NULL, "
            + "is_accepted INTEGER(1)  DEFAULT 0, "
            + "audit_user VARCHAR(25)  DEFAULT NULL, "
            + "audit_date DATE  DEFAULT NULL, "
            + "audit_time TIME DEFAULT NULL, "
            + "name VARCHAR(50)  DEFAULT NULL, "
            + "apply_expire DATE  DEFAULT NULL, "
            + "min_range DECIMAL(19,2)  DEFAULT NULL, "
            + "max_range DECIMAL(19,2)  DEFAULT NULL, "
            + "slab_id INTEGER(3) DEFAULT NULL, "
            + "is_synced INTEGER(1)  DEFAULT 0 ); ";
    // drop table
    public String DROP_OUTLET_PROMO_TABLE = "DROP TABLE IF EXISTS " + TABLE_PROMO_UPDATE;
    /**
     * Initialized after the super constructor and after every field above it. getWritableDatabase
     * therefore opens or creates the file during construction and runs onCreate or onUpgrade
     * before the constructor returns. An exception from either hook propagates out of the
     * constructor. Both hooks use their own db parameter, which hides this field.
     */
    SQLiteDatabase db =getWritableDatabase();

    /**
     * Callers get a helper whose db field is already open. The constructor body itself only passes
     * the file name and version upward.
     */
    public DbHelperMain(Context context)
    {
        // null selects the default cursor factory. With DATABASE_VERSION 106, a file stored at 105
        // makes SQLiteOpenHelper call onUpgrade(db, 105, 106), and a file at 106 triggers neither
        // hook. A file above 106 reaches the default onDowngrade, which throws because this class
        // does not override it.
        super(context,PATH, null, DATABASE_VERSION);
    }

    /**
     * Creates all seventeen tables in a fixed order. No foreign keys are declared, so no statement
     * depends on an earlier one, and the order only decides which statement would fail first.
     * SQLiteOpenHelper runs this inside its own transaction.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(CREATE_USER_TABLE);
            db.execSQL(CREATE_AREA_TABLE);
            db.execSQL(CREATE_ROUTE_TABLE);
            db.execSQL(CREATE_TERRITORY_ROUTE_TABLE);
            db.execSQL(CREATE_OUTLET_TABLE);
            db.execSQL(CREATE_OUTLET_CATEGORY_TABLE);
            db.execSQL(CREATE_ROUTE_OUTLET_TABLE);
            // The item, item price, GPS, history, outlet update, promotion and order detail
            // statements are instance fields. They are readable here during construction only
            // because they are declared above the db field.
            db.execSQL(CREATE_ITEM_TABLE);
            db.execSQL(CREATE_ITEM_PRICE_TABLE);
            db.execSQL(CREATE_AGENCY_TABLE);
            db.execSQL(CREATE_AGENCY_BILL_CONF_TABLE);
            db.execSQL(CREATE_GPS_LOG_TABLE);
            db.execSQL(CREATE_OUTLET_HISTORY_TABLE);
            db.execSQL(CREATE_OUTLET_UPDATE_TABLE);
            db.execSQL(CREATE_PROMO_TABLE);
            db.execSQL(CREATE_ORDER_HEADER_TABLE);
            db.execSQL(CREATE_ORDER_DETAIL_TABLE);

        }catch (Exception e){
            // Logs under the tag "table creation error" before the exception leaves the method.
            Log.d("table creation error",e.getMessage());
            // Rethrown so SQLiteOpenHelper rolls back and does not record the version.
            throw e;
        }
    }

    /**
     * oldVersion and newVersion are not read, so every upgrade, whatever the gap, drops the same
     * eleven tables and recreates all seventeen. Tables left out of the list (item, item price,
     * GPS log, outlet update, order header and order detail) keep their rows. Their IF NOT EXISTS
     * statements in onCreate then leave them as they were, columns included.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion) {
        // A drop removes the table's rows together with its definition, so each dropped table is
        // empty after an upgrade.
        db.execSQL(DROP_USER_TABLE);
        db.execSQL(DROP_AREA_TABLE);
        db.execSQL(DROP_ROUTE_TABLE);
        db.execSQL(DROP_TERRITORY_ROUTE_TABLE);
        db.execSQL(DROP_OUTLET_TABLE);
        // Dropping tbl_mst_outlet_category here lets its create statement, which has no IF NOT
        // EXISTS, succeed in the onCreate call below.
        db.execSQL(DROP_OUTLET_CATEGORY_TABLE);
        db.execSQL(DROP_ROUTE_OUTLET_TABLE);
        db.execSQL(DROP_AGENCY_TABLE);
        db.execSQL(DROP_AGENCY_BILL_CONF_TABLE);
        db.execSQL(DROP_SALE_HISTORY_TABLE);
        db.execSQL(DROP_OUTLET_PROMO_TABLE);
        // Runs the creation path inside the same upgrade transaction. If any create statement
        // fails and rethrows, the drops above are rolled back too, and the stored version stays
        // unchanged.
        onCreate(db);
    }

}
