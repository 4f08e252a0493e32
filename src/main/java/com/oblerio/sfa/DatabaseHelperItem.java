/*
 * Reads and rewrites the item master table in the same SQLite file and at the same version that
 * DatabaseHelperMain builds, so its own create and upgrade hooks do nothing. truncateItemTable
 * drops and recreates mst_item, addItem stores one item per call, and getAllItems turns every
 * stored item into an OrderDetail with zeroed quantities and discounts. A writable handle is
 * opened as soon as an instance is built.
 */
package com.oblerio.sfa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblerio.sfa.model.Item;
import com.oblerio.sfa.model.OrderDetail;

import java.util.ArrayList;

public class DatabaseHelperItem extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 26;
    private static final String DATABASE_NAME = "raigam_sfa.db";
    /**
     * Field initializers run after the superclass constructor, so the helper already has its file
     * name and version when this handle is opened; addItem and truncateItemTable reassign it
     * before use.
     */
    SQLiteDatabase db = this.getWritableDatabase();

    //item table and columns
    private static final String TABLE_ITEM = "mst_item";
    /**
     * These column names must match the mst_item definition in DatabaseHelperMain, which uses the
     * same strings.
     */
    private static final String KEY_ITEMID = "item_code";
    private static final String KEY_ITEMNAME = "item_desc";
    private static final String KEY_ITEMPRICE = "price";
    private static final String KEY_ITEMOLDPRICE = "old_price";
    private static final String KEY_ITEMUOM = "uom";

    public DatabaseHelperItem(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Does nothing: the table layout for this file comes from DatabaseHelperMain and from
     * truncateItemTable.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    // Add new item
    void addItem(Item item) {
        // Fetching the handle again reopens the connection if an earlier addItem call closed it.
        db =this.getWritableDatabase();

        // Values are keyed by column name, so the put order does not matter.
        ContentValues values = new ContentValues();
        values.put(KEY_ITEMID, item.getItemCode());
        values.put(KEY_ITEMNAME, item.getItemDesc());
        values.put(KEY_ITEMPRICE, item.getPriceCurrent());
        values.put(KEY_ITEMOLDPRICE, item.getOldPrice());
        values.put(KEY_ITEMUOM, item.getItemUnit());

        // Inserting Row
        db.insert(TABLE_ITEM, null, values);
        // The write methods here fetch the handle again before using it, so a later call opens a
        // fresh connection.
        db.close(); // Closing database connection
    }

    //drop and recreate item table
    void truncateItemTable(){

        db =this.getWritableDatabase();

        // Dropping rather than deleting rows also restores the column layout below, and IF EXISTS
        // lets this run when the table is missing.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_ITEM);
        // Both price columns default to 0, so a row inserted without a price reads back as 0.
        db.execSQL("CREATE TABLE "+TABLE_ITEM+" ("
                + KEY_ITEMID + " TEXT PRIMARY KEY, "
                + KEY_ITEMNAME + " TEXT, "
                + KEY_ITEMPRICE + " DECIMAL(19,2) DEFAULT 0, "
                + KEY_ITEMOLDPRICE + " DECIMAL(19,2) DEFAULT 0, "
                + KEY_ITEMUOM + " TEXT "
                + " ) "
        );

    }

    public ArrayList<OrderDetail> getAllItems(){

        ArrayList<OrderDetail> orderDetails = new ArrayList<OrderDetail>();
        SQLiteDatabase db = this.getWritableDatabase();
        // The column order fixes the cursor indexes used below: 0 is item_code, 1 item_desc, 2 uom
        // and 3 price.
        String selectQuery = "SELECT " + KEY_ITEMID + ", " + KEY_ITEMNAME + ", " + KEY_ITEMUOM + ", " + KEY_ITEMPRICE + ", " + KEY_ITEMOLDPRICE + " FROM " + TABLE_ITEM;

        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst returns false on an empty table, so the method then returns an empty list,
        // not null.
        if (cursor.moveToFirst()) {
            do {
                OrderDetail orderDetail = new OrderDetail();

                orderDetail.setItemCode(cursor.getString(0));
                orderDetail.setItemDesc(cursor.getString(1));
                orderDetail.setItemUnit(cursor.getString(2));
                orderDetail.setItemQty(0); //booking qty
                orderDetail.setItemGrQty(0);
                orderDetail.setItemMrQty(0);
                orderDetail.setItemFrQty(0);
                // History starts as five comma-separated dashes until real quantities are known.
                orderDetail.setItemHistoryQty("-,-,-,-,-");
                orderDetail.setItemPrice(cursor.getDouble(3));
                orderDetail.setItemDiscountPercentage(0);
                orderDetail.setItemDiscountAmount(0);
                // The current price seeds both the GR and MR price, and the uom seeds both units,
                // so an item with price 120.00 and uom "PCS" starts with all three prices at
                // 120.00 and all units "PCS".
                orderDetail.setItemGRPrice(cursor.getDouble(3));
                orderDetail.setItemMRPrice(cursor.getDouble(3));
                orderDetail.setItemGRUnit(cursor.getString(2));
                orderDetail.setItemMRUnit(cursor.getString(2));

                orderDetails.add(orderDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return item list
        return orderDetails;

    }
}
