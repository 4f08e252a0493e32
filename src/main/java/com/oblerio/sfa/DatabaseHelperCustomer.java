/*
 * Stores and retrieves shop customers, offering insert, lookup by id, full listing, update, delete
 * and count. Each method maps between one Customer and one row, and the readers take fields by
 * index 0 to 9 in the column order truncateShopTable fixes. Dashboard builds this helper, inserts
 * sample rows through addCustomer and hands getAllCustomers to its list adapter. addCustomer and
 * deleteCustomer close the shared connection, and each method calls getWritableDatabase again so a
 * closed connection is reopened.
 */
package com.oblerio.sfa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblerio.sfa.model.Customer;

import java.util.ArrayList;

/**
 * Helper for mst_customer in the shared database file. onCreate and onUpgrade are empty, so the
 * table exists only after truncateShopTable or DatabaseHelperMain's onCreate.
 */
public class DatabaseHelperCustomer extends SQLiteOpenHelper {


    private static final String PATH = DatabaseHelperMain.PATH;
    private static final String DATABASE_NAME = "sample_sfa.db";

    /**
     * This must equal the version every other helper on PATH passes. Otherwise SQLiteOpenHelper
     * calls onUpgrade or refuses a downgrade on the shared file.
     */
    private static final int DATABASE_VERSION = 26;

    private static final String TABLE_CUSTOMER = "mst_customer";

    private static final String KEY_CID = "id";
    private static final String KEY_CUSNAME = "cus_name";
    private static final String KEY_ADDRESS1 = "address_1";
    private static final String KEY_ADDRESS2 = "address_2";
    private static final String KEY_ADDRESS3 = "address_3";
    private static final String KEY_ADDRESS4 = "address_4";
    private static final String KEY_CONTACTPERSON = "contact_person";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_SHOPTYPE = "customer_type";
    private static final String KEY_CREATED_DATE = "customer_created_date";

    /**
     * This is assigned while the object is being built, right after the SQLiteOpenHelper
     * constructor, so construction already opens the database. Later methods either reassign it or
     * use a local variable of the same name.
     */
    SQLiteDatabase db = this.getWritableDatabase();


    public DatabaseHelperCustomer(Context context) {
        super(context, PATH, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Drops every stored customer and recreates the table. The column order here is the order
     * getAllCustomers reads by index.
     */
    void truncateShopTable() {

        db = this.getWritableDatabase();

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CUSTOMER);

        // customer_created_date is declared DATETIME, which SQLite gives numeric affinity. A
        // timestamp that is not a plain number, like those Dashboard inserts, is kept as text and
        // comes back unchanged through getString.
        String createTable = "CREATE TABLE " + TABLE_CUSTOMER + " (" + KEY_CID + " INTEGER PRIMARY KEY, " + KEY_CUSNAME + " TEXT, " + KEY_ADDRESS1 + " TEXT, " + KEY_ADDRESS2 + " TEXT, " + KEY_ADDRESS3 + " TEXT, " + KEY_ADDRESS4 + " TEXT, " + KEY_CONTACTPERSON + " TEXT, " + KEY_MOBILE + " TEXT, " + KEY_SHOPTYPE + " INTEGER, " + KEY_CREATED_DATE + " DATETIME " + " ) ";

        db.execSQL(createTable);
    }

    // Adding new customer
    void addCustomer(Customer customer) {

        // A customer whose id is already stored is not inserted. The -1 from insert is dropped, so
        // the stored row stays as it was rather than being replaced.
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(KEY_CID, customer.getId()); // Customer ID
        values.put(KEY_CUSNAME, customer.getCus_name()); // Customer Name
        values.put(KEY_ADDRESS1, customer.getAddress_1()); // Customer address_1
        values.put(KEY_ADDRESS2, customer.getAddress_2()); // Customer address_2
        values.put(KEY_ADDRESS3, customer.getAddress_3()); // Customer address_3
        values.put(KEY_ADDRESS4, customer.getAddress_4()); // Customer address_4
        values.put(KEY_CONTACTPERSON, customer.getContact_person()); // Customer contact person
        values.put(KEY_MOBILE, customer.getMobile()); // Customer Phone
        values.put(KEY_SHOPTYPE, customer.getShop_type()); // Customer type
        values.put(KEY_CREATED_DATE, customer.getShop_created_date()); // Customer created date

        // Inserting Row
        db.insert(TABLE_CUSTOMER, null, values);

        //2nd argument is String containing nullColumnHack
        db.close(); // Closing database connection
    }

    // Getting single customer
    Customer getCustomer(int customer_cd) {
        // If customer_cd matches no row, null is returned.
        // customer_type at index 8 is read as an int.
        SQLiteDatabase db = this.getWritableDatabase();
        // The columns are listed in table order so the indexes below match truncateShopTable.
        Cursor cursor = db.query(TABLE_CUSTOMER, new String[]{KEY_CID, KEY_CUSNAME, KEY_ADDRESS1,
                        KEY_ADDRESS2, KEY_ADDRESS3, KEY_ADDRESS4, KEY_CONTACTPERSON,
                        KEY_MOBILE, KEY_SHOPTYPE, KEY_CREATED_DATE}, KEY_CID + "=?",
                new String[]{String.valueOf(customer_cd)}, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        Customer customer = new Customer(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2),
                cursor.getString(3), cursor.getString(4),
                cursor.getString(5), cursor.getString(6),
                cursor.getString(7), cursor.getInt(8),
                cursor.getString(9));
        cursor.close();
        return customer;

    }

    // Getting All Customers
    public ArrayList<Customer> getAllCustomers() {
        // An empty table returns an empty list, not null.
        ArrayList<Customer> shopList = new ArrayList<Customer>();
        // Select All Query
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_CUSTOMER;

        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Customer customer = new Customer();

                // id is the INTEGER PRIMARY KEY, so it cannot be NULL and its text parses as an
                // int.
                customer.setId(Integer.parseInt(cursor.getString(0)));
                customer.setCus_name(cursor.getString(1));
                customer.setAddress_1(cursor.getString(2));
                customer.setAddress_2(cursor.getString(3));
                customer.setAddress_3(cursor.getString(4));
                customer.setAddress_4(cursor.getString(5));
                customer.setContact_person(cursor.getString(6));
                customer.setMobile(cursor.getString(7));
                customer.setShop_type(cursor.getInt(8));
                customer.setShop_created_date(cursor.getString(9));

                shopList.add(customer);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // return customer list
        return shopList;
    }

    // Updating single customer
    public int updateCustomer(Customer customer) {
        // The id is left out of the values and used only to pick the row. The return value is the
        // number of rows changed: 1 when the id exists, 0 otherwise. The connection stays open
        // afterwards.
        db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CUSNAME, customer.getCus_name());
        values.put(KEY_ADDRESS1, customer.getAddress_1());
        values.put(KEY_ADDRESS2, customer.getAddress_2());
        values.put(KEY_ADDRESS3, customer.getAddress_3());
        values.put(KEY_ADDRESS4, customer.getAddress_4());
        values.put(KEY_CONTACTPERSON, customer.getContact_person());
        values.put(KEY_MOBILE, customer.getMobile());
        values.put(KEY_SHOPTYPE, customer.getShop_type());
        values.put(KEY_CREATED_DATE, customer.getShop_created_date());

        // updating row
        return db.update(TABLE_CUSTOMER, values, KEY_CID + " =?",
                new String[]{String.valueOf(customer.getId())});
    }

    // Deleting single customer
    public void deleteCustomer(Customer customer) {
        // Only the passed customer's id is matched; its other fields are not compared. Deleting an
        // id that is not stored changes nothing.
        db = this.getWritableDatabase();

        db.delete(TABLE_CUSTOMER, KEY_CID + " =?",
                new String[]{String.valueOf(customer.getId())});
        db.close();
    }


    // Getting customers count
    public int getCustomerCount() {
        // Counts by fetching every row, so the result equals getAllCustomers().size() taken at the
        // same moment.
        String countQuery = "SELECT * FROM " + TABLE_CUSTOMER;
        db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        // read the count before the cursor is closed
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }
}
