/*
 * Defines the whole local schema as SQL strings and builds it through SQLiteOpenHelper: master
 * tables for areas, territories, routes, customers and items, three tables linking area to
 * territory, territory to route and route to customer, and order header and detail tables.
 * onCreate runs the ten CREATE statements on a fresh file, and onUpgrade drops all ten tables and
 * calls onCreate, so any version change discards stored masters and orders. The public name and
 * version match DatabaseHelperItem, which works on mst_item in the same file. Building an instance
 * opens a writable handle, which triggers creation or upgrade.
 */
package com.oblerio.sfa;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelperMain extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 26;
    public static final String DATABASE_NAME = "raigam_sfa.db";
    // A bare file name, so SQLiteOpenHelper keeps the database in the app's private folder.
    public static final String PATH = DATABASE_NAME;




    //create table for areas
    private static final String TABLE_AREA = "mst_area";
    /**
     * The CREATE and DROP strings are instance fields, so their values exist only once the field
     * initializers above the db field have run.
     */
    String CREATE_AREA_TABLE = "CREATE TABLE mst_area ( id INTEGER PRIMARY KEY, area_name TEXT ); ";
    String DROP_AREA_TABLE = "DROP TABLE IF EXISTS mst_area";
    /**
     * Each KEY_ constant names a column that also appears inside a CREATE string; the two are
     * separate literals, so renaming a column means changing both.
     */
    private static final String KEY_AREAID = "id";
    private static final String KEY_AREANAME = "area_name";


    //create table for territory
    String CREATE_TERRITORY_TABLE = "CREATE TABLE mst_territory(id INTEGER PRIMARY KEY, territory_name TEXT ); ";
    String DROP_TERRITORY_TABLE = "DROP TABLE IF EXISTS mst_territory";
    private static final String TABLE_TERRITORY = "mst_territory";
    private static final String KEY_TERRITORYID = "id";
    private static final String KEY_TERRITORYNAME = "territory_name";


    //create table for route
    private static final String TABLE_ROUTE= "mst_route";
    String CREATE_ROUTE_TABLE = "CREATE TABLE mst_route(id INTEGER PRIMARY KEY, route_cd INTEGER, route_name TEXT ); ";
    String DROP_ROUTE_TABLE = "DROP TABLE IF EXISTS mst_route";
    private static final String KEY_ROUTECODE = "route_cd";
    private static final String KEY_ROUTENAME = "route_name";
    private static final String KEY_ROUTEID= "id";

    //Table for customer
    private static final String TABLE_CUSTOMER= "mst_customer";
    String CREATE_CUSTOMER_TABLE = "CREATE TABLE mst_customer (id INTEGER PRIMARY KEY, cus_name TEXT, address_1 TEXT, address_2 TEXT, address_3 TEXT, address_4 TEXT, contact_person TEXT, mobile TEXT, customer_type INTEGER, customer_created_date DATETIME  ) ";
    String DROP_CUSTOMER_TABLE = "DROP TABLE IF EXISTS mst_customer";
    private static final String KEY_CID = "id";
    private static final String KEY_CUSNAME= "cus_name";
    /**
     * The address1 to address3 names are not mst_customer columns, which are address_1 to
     * address_4; they match the address columns of trans_order_h.
     */
    private static final String KEY_CADDRESS1 = "address1";
    private static final String KEY_CADDRESS2 = "address2";
    private static final String KEY_CADDRESS3= "address3";
    private static final String KEY_ADDRESS1 = "address_1";
    private static final String KEY_ADDRESS2 = "address_2";
    private static final String KEY_ADDRESS3= "address_3";
    private static final String KEY_ADDRESS4 = "address_4";
    private static final String KEY_CONTACTPERSON = "contact_person";
    private static final String KEY_TELEPHONE = "mobile";
    private static final String KEY_SHOPTYPE = "customer_type";
    private static final String KEY_CREATED_DATE = "customer_created_date";

    //table for items
    private static final String TABLE_ITEM = "mst_item";
    /**
     * Same layout as the one DatabaseHelperItem.truncateItemTable recreates; item_code is the
     * primary key, so a second row with an existing code is rejected.
     */
    String CREATE_ITEM_TABLE = "CREATE TABLE mst_item (item_code TEXT PRIMARY KEY, item_desc TEXT, price DECIMAL(19,2) DEFAULT 0, old_price DECIMAL(19,2) DEFAULT 0, uom TEXT  ) ";
    String DROP_ITEM_TABLE = "DROP TABLE IF EXISTS mst_item";
    private static final String KEY_ITEMID = "item_code";
    private static final String KEY_ITEMNAME = "item_desc";
    private static final String KEY_ITEMPRICE = "price";
    private static final String KEY_ITEMOLDPRICE = "old_price";
    private static final String KEY_ITEMUOM = "uom";

    //table for area territory route customer map
    private static final String TABLE_AREA_TERRITORY_MAP = "area_territory_map";
    /**
     * The mapping tables store plain id pairs with no foreign key constraints, so an area can map
     * to many territories and SQLite does not check that the linked ids exist.
     */
    String CREATE_AREA_TERRITORY_MAP_TABLE = "CREATE TABLE area_territory_map(id INTEGER PRIMARY KEY, area_id INTEGER, territory_id INTEGER);";
    String DROP_TABLE_AREA_TERRITORY_MAP_TABLE = "DROP TABLE IF EXISTS area_territory_map";
    private static final String KEY_AREA_ID = "area_id";
    private static final String KEY_TERRITORY_ID = "territory_id";
    private static final String KEY_TID = "id";

    private static final String TABLE_TERRITORY_ROUTE_MAP = "territory_route_map";
    String CREATE_TERRITORY_ROUTE_MAP_TABLE = "CREATE TABLE territory_route_map(id INTEGER PRIMARY KEY, territory_id INTEGER, route_id INTEGER);";
    String DROP_TABLE_TERRITORY_ROUTE_MAP_TABLE = "DROP TABLE IF EXISTS territory_route_map";
    private static final String KEY_TERRITORY_RID = "territory_id";
    private static final String KEY_ROUTE_ID = "route_id";
    private static final String KEY_TRID = "id";

    //route vs customer available in each route
    private static final String TABLE_ROUTE_CUSTOMER_MAP = "route_customer_map";
    /**
     * Customers are linked to routes through route_cd rather than a route_id column, unlike
     * territory_route_map.
     */
    String CREATE_ROUTE_CUSTOMER_MAP_TABLE = "CREATE TABLE route_customer_map(id INTEGER PRIMARY KEY, route_cd INTEGER, customer_cd INTEGER ); ";
    String DROP_ROUTE_CUSTOMER_MAP_TABLE = "DROP TABLE IF EXISTS route_customer_map";
    private static final String KEY_ROUTE_CD = "route_cd";
    private static final String KEY_CUSTOMER_CD = "customer_cd";

    //order table header
    private static final String TABLE_ORDER= "trans_order_h";
    /**
     * AUTOINCREMENT keeps order ids from being reused after deletes; SQLite gives DECIMAL, DATE
     * and TIME columns numeric affinity and does not enforce the stated precision; is_synced has
     * no default, so it stays null until a value is written.
     */
    String CREATE_ORDER_HEADER_TABLE = "CREATE TABLE trans_order_h(id INTEGER PRIMARY KEY AUTOINCREMENT, bill_name TEXT, customer_id INTEGER, address1 TEXT, address2 TEXT, address3 TEXT, contact_person TEXT, mobile TEXT, area_id INTEGER, territory_id INTEGER, route_id INTEGER, subtotal DECIMAL(19,2) DEFAULT 0, header_discount DECIMAL(19,2) DEFAULT 0, header_discount_value DECIMAL(19,2) DEFAULT 0, header_gr_value DECIMAL(19,2) DEFAULT 0, header_mr_value DECIMAL(19,2) DEFAULT 0, header_net_value DECIMAL(19,2) DEFAULT 0, invoice_category VARCHAR(2) DEFAULT 0, inv_status VARCHAR(2) DEFAULT 0, inv_type VARCHAR(2) DEFAULT 0, inv_date DATE, inv_time TIME, audit_user TEXT, is_synced INTEGER, latitude DECIMAL(19,7) DEFAULT 0.0, longitude DECIMAL(19,7) DEFAULT 0.0 ); ";
    String DROP_ORDER_HEADER_TABLE = "DROP TABLE IF EXISTS trans_order_h";
    private static final String KEY_ID = "id";
    private static final String KEY_CONTACT_PERSON = "contact_person";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_INVOICE_CATEGORY = "invoice_category";
    private static final String KEY_INVOICE_STATUS = "inv_status";
    private static final String KEY_INVOICE_TYPE = "inv_type";
    private static final String KEY_CUSTOMER = "bill_name";
    private static final String KEY_ORD_AREA_ID = "area_id";
    private static final String KEY_ORD_TERRITORY_ID = "territory_id";
    private static final String KEY_ORD_ROUTE_ID = "route_id";
    private static final String KEY_INVOICE_DATE = "inv_date";
    private static final String KEY_INVOICE_TIME = "inv_time";
    private static final String KEY_AUDIT_USER = "audit_user";
    private static final String KEY_HEADER_DISCOUNT = "header_discount";
    private static final String KEY_HEADER_DISCOUNT_VALUE = "header_discount_value";
    private static final String KEY_HEADER_GR_VALUE = "header_gr_value";
    private static final String KEY_HEADER_MR_VALUE = "header_mr_value";
    private static final String KEY_HEADER_NET_VALUE = "header_net_value";
    /**
     * KEY_ID and KEY_ORDERH_ID both name the header's id column.
     */
    private static final String KEY_ORDERH_ID = "id";
    private static final String KEY_CUSTOMER_ID = "customer_id";
    private static final String KEY_ISSYNCED = "is_synced";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_SUBTOTAL = "subtotal";

    //order details table
    private static final String TABLE_ORDER_D = "trans_order_d";
    /**
     * order_h_id holds the id of the owning trans_order_h row, while item_code and item_desc are
     * stored on each line so the order keeps them even after mst_item is rebuilt.
     */
    String CREATE_ORDER_DETAIL_TABLE = "CREATE TABLE trans_order_d(id INTEGER PRIMARY KEY AUTOINCREMENT, order_h_id INTEGER, item_code TEXT, item_desc TEXT, uom TEXT, booking_qty DECIMAL(19,2) DEFAULT 0, gr_qty DECIMAL(19,2) DEFAULT 0, mr_qty DECIMAL(19,2) DEFAULT 0, fr_qty DECIMAL(19,2) DEFAULT 0, history_qty TEXT, gr_free_qty DECIMAL(19,2) DEFAULT 0, mr_free_qty DECIMAL(19,2) DEFAULT 0, actual_qty DECIMAL(19,2) DEFAULT 0, subtotal DECIMAL(19,2) DEFAULT 0, unit_price DECIMAL(19,2) DEFAULT 0, dis_per DECIMAL(19,2) DEFAULT 0, dis_value DECIMAL(19,2) DEFAULT 0, gr_price DECIMAL(19,2) DEFAULT 0, mr_price DECIMAL(19,2) DEFAULT 0, gr_unit VARCHAR(20), mr_unit VARCHAR(20), line_date DATE, line_time TIME, audit_user TEXT, is_synced INTEGER ); ";
    String DROP_ORDER_DETAIL_TABLE = "DROP TABLE IF EXISTS trans_order_d";
    private static final String KEY_ORDER_D_ID = "id";
    private static final String ORDER_D_AUDIT_USER = "audit_user";
    private static final String ORDER_D_ISSYNCED = "is_synced";
    private static final String ORDER_D_INVOICE_DATE = "line_date";
    private static final String ORDER_D_INVOICE_TIME = "line_time";
    private static final String ITEM_DESC = "item_desc";
    private static final String ITEM_CODE = "item_code";
    private static final String UOM = "uom";
    private static final String BOOKING_QTY = "booking_qty";
    private static final String GR_QTY = "gr_qty";
    private static final String MR_QTY = "mr_qty";
    private static final String FR_QTY = "fr_qty";
    private static final String ACTUAL_QTY = "actual_qty";
    private static final String DISCOUNT_VAL = "dis_value";
    private static final String DISCOUNT_PER = "dis_per";
    private static final String GR_PRICE = "gr_price";
    private static final String MR_PRICE = "mr_price";
    private static final String PRICE = "unit_price";
    private static final String HISTORY_QTY = "history_qty";
    private static final String GR_UNIT = "gr_unit";
    private static final String MR_UNIT = "mr_unit";
    private static final String GR_FREE_QTY = "gr_free_qty";
    private static final String MR_FREE_QTY = "mr_free_qty";
    private static final String SUBTOTAL = "subtotal";
    private static final String ORDER_H_ID = "order_h_id";

    /**
     * This must stay below every CREATE string: opening the handle can call onCreate during
     * construction, and fields declared after this line would still be null at that moment.
     */
    SQLiteDatabase db = this.getWritableDatabase();

    /**
     * Passing the version makes SQLiteOpenHelper compare it with the version stored in the file
     * and call onCreate or onUpgrade on first open.
     */
    public DatabaseHelperMain(Context context) {
        super(context, PATH, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables have no foreign keys, so the creation order does not matter; SQLiteOpenHelper
        // runs this inside one transaction.
        try {

            db.execSQL(CREATE_AREA_TABLE);
            db.execSQL(CREATE_TERRITORY_TABLE);
            db.execSQL(CREATE_ROUTE_TABLE);
            db.execSQL(CREATE_CUSTOMER_TABLE);
            db.execSQL(CREATE_ITEM_TABLE);
            db.execSQL(CREATE_AREA_TERRITORY_MAP_TABLE);
            db.execSQL(CREATE_TERRITORY_ROUTE_MAP_TABLE);
            db.execSQL(CREATE_ROUTE_CUSTOMER_MAP_TABLE);
            db.execSQL(CREATE_ORDER_HEADER_TABLE);
            db.execSQL(CREATE_ORDER_DETAIL_TABLE);

        } catch (Exception e) {
            Log.d("table creation error", e.getMessage());
            // Rethrown so SQLiteOpenHelper rolls back and does not record the version.
            throw e;
        }

    }

    /**
     * Runs for any rise in version, for example 25 to 26, and erases every table, including order
     * rows with is_synced not yet set, instead of migrating them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // IF EXISTS in every DROP lets the upgrade run on a file that lacks some of the tables.
        db.execSQL(DROP_AREA_TABLE);
        db.execSQL(DROP_TERRITORY_TABLE);
        db.execSQL(DROP_ROUTE_TABLE);
        db.execSQL(DROP_CUSTOMER_TABLE);
        db.execSQL(DROP_ITEM_TABLE);
        db.execSQL(DROP_TABLE_AREA_TERRITORY_MAP_TABLE);
        db.execSQL(DROP_TABLE_TERRITORY_ROUTE_MAP_TABLE);
        db.execSQL(DROP_ROUTE_CUSTOMER_MAP_TABLE);
        db.execSQL(DROP_ORDER_HEADER_TABLE);
        db.execSQL(DROP_ORDER_DETAIL_TABLE);

        // Reusing onCreate keeps a single schema definition, so an upgraded file ends with the
        // same ten empty tables as a fresh install.
        onCreate(db);
    }

}
