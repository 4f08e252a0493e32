/*
 * Stores a sales order in the shared SQLite database named by DatabaseHelperMain.PATH and reads it
 * back. addOrderH writes one trans_order_h row and its trans_order_d lines in a single transaction
 * and returns the new header id. getAllOrdersH and getAllOrdersD take that id to rebuild the Order
 * header and its list of OrderDetail lines. No tables are created here, since onCreate and
 * onUpgrade are empty, so both tables must already exist in that database. The methods share the
 * db field; addOrderH closes it when done, and later calls reopen it through getWritableDatabase.
 */
package com.oblerio.sfa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.oblerio.sfa.model.OrderDetail;
import com.oblerio.sfa.models.Order;

import java.util.ArrayList;

/**
 * Extends SQLiteOpenHelper only to open the database: version 26 is passed, but onCreate and
 * onUpgrade are empty, so a version change runs no schema change.
 */
public class DatabaseHelperOrder extends SQLiteOpenHelper {

    private static final String PATH = DatabaseHelperMain.PATH;
    private static final int DATABASE_VERSION = 26;
    private static final String DATABASE_NAME = "sample_sfa.db";
    private static final String TABLE_ORDER_HEADER = "trans_order_h";
    private static final String KEY_ORDERH_ID = "id";
    private static final String KEY_CUSTOMER = "bill_name";
    private static final String KEY_CUSTOMER_ID = "customer_id";
    private static final String KEY_ORD_AREA_ID = "area_id";
    private static final String KEY_ORD_TERRITORY_ID = "territory_id";
    private static final String KEY_ORD_ROUTE_ID = "route_id";
    private static final String KEY_SUBTOTAL = "subtotal";
    private static final String KEY_INVOICE_STATUS = "inv_status";
    private static final String KEY_INVOICE_TYPE = "inv_type";
    private static final String KEY_INVOICE_DATE = "inv_date";
    private static final String KEY_INVOICE_TIME = "inv_time";
    private static final String KEY_AUDIT_USER = "audit_user";
    private static final String KEY_ISSYNCED = "is_synced";
    private static final String KEY_HEADER_DISCOUNT = "header_discount";
    private static final String KEY_HEADER_DISCOUNT_VALUE = "header_discount_value";
    private static final String KEY_HEADER_GR_VALUE = "header_gr_value";
    private static final String KEY_HEADER_MR_VALUE = "header_mr_value";
    private static final String KEY_HEADER_NET_VALUE = "header_net_value";

    private static final String KEY_INVOICE_CATEGORY = "invoice_category";
    private static final String KEY_CADDRESS1 = "address1";
    private static final String KEY_CADDRESS2 = "address2";
    private static final String KEY_CADDRESS3 = "address3";
    private static final String KEY_CONTACT_PERSON = "contact_person";
    private static final String KEY_TELEPHONE = "mobile";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";

    private static final String TABLE_ORDER_D = "trans_order_d";
    private static final String KEY_ORDER_D_ID = "id";
    /**
     * Holds the id of the owning trans_order_h row, as returned by the header insert in addOrderH;
     * getAllOrdersD filters on it.
     */
    private static final String ORDER_H_ID ="order_h_id";
    private static final String ITEM_CODE ="item_code";
    private static final String ITEM_DESC = "item_desc";
    private static final String UOM = "uom";
    private static final String BOOKING_QTY = "booking_qty";
    private static final String GR_QTY = "gr_qty";
    private static final String MR_QTY = "mr_qty";
    private static final String FR_QTY= "fr_qty";
    private static final String HISTORY_QTY= "history_qty";
    private static final String GR_FREE_QTY = "gr_free_qty";
    private static final String MR_FREE_QTY = "mr_free_qty";
    private static final String ACTUAL_QTY= "actual_qty";
    private static final String PRICE = "unit_price";
    private static final String SUBTOTAL = "subtotal";
    private static final String DISCOUNT_PER = "dis_per";
    private static final String DISCOUNT_VAL = "dis_value";
    private static final String GR_PRICE="gr_price";
    private static final String MR_PRICE="mr_price";
    private static final String GR_UNIT="gr_unit";
    private static final String MR_UNIT="mr_unit";
    private static final String ORDER_D_INVOICE_DATE = "line_date";
    private static final String ORDER_D_INVOICE_TIME = "line_time";
    private static final String ORDER_D_AUDIT_USER = "audit_user";
    private static final String ORDER_D_ISSYNCED = "is_synced";

    /**
     * Opened as soon as the helper is constructed, which works because field initializers run
     * after the superclass constructor has stored the path and version.
     */
    SQLiteDatabase db = this.getWritableDatabase();

    public DatabaseHelperOrder(Context context) {
        super(context, PATH, null, DATABASE_VERSION);
    }

    /**
     * Empty, so nothing here sets up a database file that lacks these tables, and every query
     * below would fail with no such table on it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts the header and then its lines, and returns the new header row id, or 0 if an insert
     * failed or threw and the order was rolled back. The connection is closed before returning.
     */
    public int addOrderH(Order order, Context context) {
        // Auto-assigned row ids normally start at 1, so 0 can mark a failed save without clashing
        // with a stored header.
        int getOrderHId = 0;
        // Reopened here because an earlier addOrderH call closes the connection at its end.
        db = this.getWritableDatabase();
        ContentValues oh_values = new ContentValues();
        oh_values.put(KEY_CUSTOMER, order.getCustomerName());
        oh_values.put(KEY_CUSTOMER_ID, order.getCustomerID());
        oh_values.put(KEY_CADDRESS1, order.getAddress1());
        oh_values.put(KEY_CADDRESS2, order.getAddress2());
        oh_values.put(KEY_CADDRESS3, order.getAddress3());
        oh_values.put(KEY_CONTACT_PERSON, order.getContactPerson());
        oh_values.put(KEY_TELEPHONE, order.getTelephone());
        oh_values.put(KEY_ORD_AREA_ID, order.getAreaID());
        oh_values.put(KEY_ORD_TERRITORY_ID, order.getTerritoryID());
        oh_values.put(KEY_ORD_ROUTE_ID, order.getRouteID());
        oh_values.put(KEY_SUBTOTAL, order.getSubtotal());
        oh_values.put(KEY_HEADER_DISCOUNT, order.getHeaderDiscount());
        oh_values.put(KEY_HEADER_DISCOUNT_VALUE, order.getHeaderDiscountValue());
        oh_values.put(KEY_HEADER_GR_VALUE, order.getGRValue());
        oh_values.put(KEY_HEADER_MR_VALUE, order.getMRValue());
        oh_values.put(KEY_HEADER_NET_VALUE, order.getNetValue());
        oh_values.put(KEY_INVOICE_CATEGORY, order.getInvoiceCategory());
        oh_values.put(KEY_INVOICE_STATUS, order.getInvoiceStatus());
        oh_values.put(KEY_INVOICE_TYPE, order.getInvoiceType());
        // Stored as text that getAllOrdersH parses with java.sql.Date.valueOf, which accepts only
        // the yyyy-mm-dd form, so toString must yield that form for the order to be read back; the
        // time likewise must read as hh:mm:ss for java.sql.Time.valueOf.
        oh_values.put(KEY_INVOICE_DATE, order.getInvoiceDate().toString());
        oh_values.put(KEY_INVOICE_TIME, order.getInvoiceTime().toString());
        oh_values.put(KEY_AUDIT_USER, order.getAuditUser());
        oh_values.put(KEY_ISSYNCED, order.getIsSynced());
        oh_values.put(KEY_LATITUDE, order.getLatitude());
        oh_values.put(KEY_LONGITUDE, order.getLongitude());

        // Header and lines commit together: insertOrThrow throws on a failed insert, so control
        // reaches the catch before setTransactionSuccessful, and endTransaction then rolls back
        // the header and any lines already written.
        db.beginTransaction();
        try {
            //Order header insert
            getOrderHId = (int) db.insertOrThrow(TABLE_ORDER_HEADER, null, oh_values);


            //Order details insert
            for (int i = 0; i < order.getOrderArrayList().size(); i++) {

                // Lines with no booking, GR or MR quantity are skipped
                if (!(order.getOrderArrayList().get(i).getItemQty() ==0 && order.getOrderArrayList().get(i).getItemGrQty() ==0 && order.getOrderArrayList().get(i).getItemMrQty() ==0)) {

                    String getItemCode = order.getOrderArrayList().get(i).getItemCode();
                    String getItemDesc = order.getOrderArrayList().get(i).getItemDesc();
                    String getItemUnit = order.getOrderArrayList().get(i).getItemUnit();
                    double getItemQty = order.getOrderArrayList().get(i).getItemQty();
                    double getItemGRQty = order.getOrderArrayList().get(i).getItemGrQty();
                    double getItemMRQty = order.getOrderArrayList().get(i).getItemMrQty();
                    double getItemFRQty=order.getOrderArrayList().get(i).getItemFrQty();
                    String getItemHistoryQty=order.getOrderArrayList().get(i).getItemHistoryQty();
                    double getItemGRFreeQty = order.getOrderArrayList().get(i).getItemGrFreeQty();
                    double getItemMRFreeQty = order.getOrderArrayList().get(i).getItemMrFreeQty();
                    double getItemPrice = order.getOrderArrayList().get(i).getItemPrice();
                    double getItemDiscountPercentage = order.getOrderArrayList().get(i).getItemDiscountPercentage();
                    double getItemDiscountAmount = order.getOrderArrayList().get(i).getItemDiscountAmount();
                    double getGRPrice= order.getOrderArrayList().get(i).getItemGRPrice();
                    double getMRPrice= order.getOrderArrayList().get(i).getItemMRPrice();
                    String getGRUnit=order.getOrderArrayList().get(i).getItemGRUnit();
                    String getMRUnit=order.getOrderArrayList().get(i).getItemMRUnit();


                    //Insert Items
                    ContentValues od_values = new ContentValues();
                    // Ties the line to the header inserted just above; the long row id was
                    // narrowed to int, which holds for ids up to 2,147,483,647.
                    od_values.put(ORDER_H_ID, getOrderHId);
                    od_values.put(ITEM_CODE, getItemCode);
                    od_values.put(ITEM_DESC, getItemDesc);
                    od_values.put(UOM,getItemUnit);
                    od_values.put(BOOKING_QTY, getItemQty);
                    od_values.put(GR_QTY, getItemGRQty);
                    od_values.put(MR_QTY, getItemMRQty);
                    od_values.put(FR_QTY, getItemFRQty);
                    od_values.put(HISTORY_QTY, getItemHistoryQty);
                    od_values.put(GR_FREE_QTY, getItemGRFreeQty);
                    od_values.put(MR_FREE_QTY, getItemMRFreeQty);
                    // Booked quantity less both returns: booking 10, GR 2 and MR 1 gives 7. The
                    // skip test above keeps lines that have only GR or MR, so booking 0 with GR 3
                    // stores -3.
                    od_values.put(ACTUAL_QTY, (getItemQty - getItemMRQty- getItemGRQty));

                    // Gross line value before any discount: booking 10 at price 25.5 stores 255.0.
                    // GR and MR quantities are not deducted, and the discount percent and amount
                    // go into their own columns.
                    od_values.put(SUBTOTAL, (getItemQty * getItemPrice));
                    od_values.put(PRICE, getItemPrice);
                    od_values.put(DISCOUNT_PER, getItemDiscountPercentage);
                    od_values.put(DISCOUNT_VAL, getItemDiscountAmount);
                    od_values.put(GR_PRICE,getGRPrice);
                    od_values.put(MR_PRICE,getMRPrice);
                    od_values.put(GR_UNIT,getGRUnit);
                    od_values.put(MR_UNIT,getMRUnit);
                    // Each line repeats the header's date, time, audit user and sync flag, in the
                    // same text form as the header.
                    od_values.put(ORDER_D_INVOICE_DATE, order.getInvoiceDate().toString());
                    od_values.put(ORDER_D_INVOICE_TIME, order.getInvoiceTime().toString());
                    od_values.put(ORDER_D_AUDIT_USER, order.getAuditUser());
                    od_values.put(ORDER_D_ISSYNCED, order.getIsSynced());

                    // The line's own row id is not kept; a failure here throws and undoes the
                    // whole order, header included.
                    db.insertOrThrow(TABLE_ORDER_D, null, od_values);
                }

            }
            // Reached only when the header and every kept line were inserted; without this call
            // endTransaction discards all of them.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // nothing was stored, so no id is returned
            getOrderHId = 0;
            // The exception is shown to the user and not rethrown, so callers learn of the failure
            // only from the 0 return.
            Toast.makeText(context, "Error Occurred: " + e, Toast.LENGTH_LONG).show();
        } finally {
            // Commits if the transaction was marked successful, otherwise rolls back; being in
            // finally, it runs on both paths, so the transaction is never left open.
            db.endTransaction();
        }
        // Later calls on this helper reopen the database through getWritableDatabase.
        db.close(); // Closing database connection
        return getOrderHId;
    }

    /**
     * Builds one Order from the header row with the given id, or returns null if no row matches.
     */
    Order getAllOrdersH(long orderHeaderId){
        // Columns are requested in this exact order because the constructor call below reads them
        // by position 0 to 25; for example, position 20 is inv_date and 21 is inv_time.
        Cursor cursor = this.getWritableDatabase().query(TABLE_ORDER_HEADER, new String[]{KEY_ORDERH_ID, KEY_CUSTOMER
                , KEY_CUSTOMER_ID, KEY_CADDRESS1, KEY_CADDRESS2, KEY_CADDRESS3, KEY_CONTACT_PERSON, KEY_TELEPHONE
                , KEY_ORD_AREA_ID, KEY_ORD_TERRITORY_ID, KEY_ORD_ROUTE_ID, KEY_SUBTOTAL, KEY_HEADER_DISCOUNT,
                KEY_HEADER_DISCOUNT_VALUE, KEY_HEADER_GR_VALUE, KEY_HEADER_MR_VALUE, KEY_HEADER_NET_VALUE, KEY_INVOICE_CATEGORY ,
                KEY_INVOICE_STATUS, KEY_INVOICE_TYPE, KEY_INVOICE_DATE, KEY_INVOICE_TIME, KEY_AUDIT_USER, KEY_ISSYNCED,
                KEY_LATITUDE, KEY_LONGITUDE }, KEY_ORDERH_ID + "=?",
                new String[]{String.valueOf(orderHeaderId)}, null, null, null, null);
        // No header has this id, so the cursor is closed before returning null.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        // The column text goes through parseInt and Double.valueOf, so a NULL in the area,
        // territory, route, amount, sync flag or coordinate columns throws instead of giving a
        // default; inv_date and inv_time must be in yyyy-mm-dd and hh:mm:ss form or valueOf
        // throws.
        Order order = new Order(cursor.getInt(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6),
                cursor.getString(7),
                Integer.parseInt(cursor.getString(8)),
                Integer.parseInt(cursor.getString(9)),
                Integer.parseInt(cursor.getString(10)),
                Double.valueOf(cursor.getString(11)),
                Double.valueOf(cursor.getString(12)),
                Double.valueOf(cursor.getString(13)),
                Double.valueOf(cursor.getString(14)),
                Double.valueOf(cursor.getString(15)),
                Double.valueOf(cursor.getString(16)),
                cursor.getString(17),
                cursor.getString(18),
                cursor.getString(19),
                java.sql.Date.valueOf(cursor.getString(20)),
                java.sql.Time.valueOf(cursor.getString(21)),
                cursor.getString(22),
                Integer.parseInt(cursor.getString(23)),
                Double.valueOf(cursor.getString(24)),
                Double.valueOf(cursor.getString(25)),
                // trans_order_h has no columns for the rest; the Double may not be null
                0, 0, 0, 0, 0, null, 0.0, null, null, 0, 0);
        cursor.close();

        return order;
    }

    /**
     * Returns every trans_order_d line whose order_h_id equals the given header id, or an empty
     * list if there are none; there is no ORDER BY, and the header's existence is not checked.
     */
    ArrayList<OrderDetail> getAllOrdersD(int orderHeaderId) {

        ArrayList<OrderDetail> orderDetailArrayList = new ArrayList<OrderDetail>();
        // The positions in this column list drive the reads below, for example unit_price at 14
        // and gr_price at 17; inserting a column here shifts every later index.
        String selectQuery = "SELECT id, order_h_id, item_code, item_desc, uom, booking_qty, gr_qty, mr_qty, fr_qty," +
                " history_qty, gr_free_qty, mr_free_qty, actual_qty, subtotal, unit_price, dis_per, dis_value," +
                " gr_price, mr_price, gr_unit, mr_unit, line_date, line_time, audit_user," +
                " is_synced FROM trans_order_d WHERE order_h_id=?";
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(orderHeaderId)});

        if (cursor.moveToFirst()) {
            do {
                OrderDetail orderDetail = new OrderDetail();
                orderDetail.setOrderDetailID(Integer.parseInt(cursor.getString(0)));
                orderDetail.setOrderHeaderID(Integer.parseInt(cursor.getString(1)));
                orderDetail.setItemCode(cursor.getString(2));
                orderDetail.setItemDesc(cursor.getString(3));
                orderDetail.setItemUnit(cursor.getString(4));

                // Read as doubles, matching the double values addOrderH stored for these
                // quantities.
                orderDetail.setItemQty(cursor.getDouble(5));
                orderDetail.setItemGrQty(cursor.getDouble(6));
                orderDetail.setItemMrQty(cursor.getDouble(7));

                orderDetail.setItemFrQty(cursor.getDouble(8));
                // history_qty is text, matching the String that addOrderH wrote.
                orderDetail.setItemHistoryQty(cursor.getString(9));
                orderDetail.setItemGrFreeQty(cursor.getDouble(10));
                orderDetail.setItemMrFreeQty(cursor.getDouble(11));

                // Read by position out of list order: 17 and 18 are gr_price and mr_price.
                orderDetail.setItemGRPrice(cursor.getDouble(17));
                orderDetail.setItemMRPrice(cursor.getDouble(18));

                // Position 15 is dis_per and 14 is unit_price.
                orderDetail.setItemDiscountPercentage(cursor.getDouble(15));
                orderDetail.setItemPrice(cursor.getDouble(14));


                // Adding order detail to list
                orderDetailArrayList.add(orderDetail);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return order detail list
        return orderDetailArrayList;
    }
}
