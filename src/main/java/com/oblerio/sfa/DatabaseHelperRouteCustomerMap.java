/*
 * Keeps route_customer_map, the link between routes and customers, in the shared database and
 * joins it to mst_route and mst_customer. truncateRouteCustomerTable drops and recreates the map
 * empty, addRouteCustomerMap inserts one link per call, getAllRouteCustomerMap reads every link,
 * and getRelevantRouteCustomerMap returns the customers linked to one route. The join needs
 * mst_route and mst_customer to exist already, since nothing here creates them.
 */
package com.oblerio.sfa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblerio.sfa.model.Customer;
import com.oblerio.sfa.model.RouteCustomerMap;

import java.util.ArrayList;

public class DatabaseHelperRouteCustomerMap extends SQLiteOpenHelper {

    private static final String PATH = DatabaseHelperMain.PATH;
    private static final int DATABASE_VERSION = 26;
    private static final String DATABASE_NAME = "sample_sfa.db";
    private static final String TABLE_ROUTE_CUSTOMER_MAP = "route_customer_map";
    private static final String TABLE_CUSTOMER = "mst_customer";
    private static final String TABLE_ROUTE = "mst_route";
    private static final String KEY_ID = "id";
    private static final String KEY_ROUTE_CD = "route_cd";
    private static final String KEY_CUSTOMER_CD = "customer_cd";

    private static final String KEY_CID = "id";
    private static final String KEY_ROUTEID = "id";
    private static final String KEY_ROUTECODE = "route_cd";
    private static final String KEY_ROUTENAME = "route_name";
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
     * Opened at construction; each method that writes reassigns it first because
     * addRouteCustomerMap closes it.
     */
    SQLiteDatabase db = this.getWritableDatabase();

    public DatabaseHelperRouteCustomerMap(Context context) {
        super(context, PATH, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Dropping and recreating empties the map and fixes its columns as id, route_cd and
     * customer_cd, the positions the readers below use.
     */
    void truncateRouteCustomerTable() {
        db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS route_customer_map");
        String CREATE_ROUTE_CUSTOMERS_TABLE = "CREATE TABLE route_customer_map("
                + "id INTEGER PRIMARY KEY, route_cd INTEGER, customer_cd INTEGER"
                + " ); ";
        db.execSQL(CREATE_ROUTE_CUSTOMERS_TABLE);
    }

    /**
     * One insert per call, each followed by a close; insert returns -1 rather than throwing when a
     * row is rejected, such as a repeated id.
     */
    void addRouteCustomerMap(RouteCustomerMap routeCustomerMap) {
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, routeCustomerMap.getId());
        values.put(KEY_ROUTE_CD, routeCustomerMap.getRoute_cd());
        values.put(KEY_CUSTOMER_CD, routeCustomerMap.getCustomer_cd());

        db.insert(TABLE_ROUTE_CUSTOMER_MAP, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Reads every link with SELECT *, relying on the column order set by
     * truncateRouteCustomerTable; each value is parsed from text, so a NULL column throws.
     */
    public ArrayList<RouteCustomerMap> getAllRouteCustomerMap() {
        ArrayList<RouteCustomerMap> getMapArrayList = new ArrayList<RouteCustomerMap>();
        String selectQuery = "SELECT * FROM route_customer_map";
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                RouteCustomerMap routeCustomerMap = new RouteCustomerMap();
                routeCustomerMap.setId(Integer.parseInt(cursor.getString(0)));
                routeCustomerMap.setRoute_cd(Integer.parseInt(cursor.getString(1)));
                routeCustomerMap.setCustomer_cd(Integer.parseInt(cursor.getString(2)));
                // Adding mapping to list
                getMapArrayList.add(routeCustomerMap);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return mapping list
        return getMapArrayList;
    }

    /**
     * routeCD is compared with mst_route.id, and the map's route_cd is joined to that same id, so
     * route_cd must hold route ids for any customer to match.
     */
    public ArrayList<Customer> getRelevantRouteCustomerMap(int routeCD) {
        ArrayList<Customer> customerArrayList = new ArrayList<Customer>();
        // Inner joins drop map rows whose route or customer is missing; a customer linked twice to
        // the route appears twice, and a route with no links gives an empty list.
        String selectQuery = "SELECT mst_customer.* FROM mst_route INNER JOIN " +
                "route_customer_map ON mst_route.id=route_customer_map.route_cd INNER JOIN " +
                "mst_customer ON route_customer_map.customer_cd=mst_customer.id WHERE mst_route.id=?";
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(routeCD)});

        if (cursor.moveToFirst()) {
            do {
                Customer customer = new Customer();
                // Columns of mst_customer.* are read by position, which requires the order id,
                // name, four address lines, contact person, mobile, type and created date; the id
                // text is parsed and throws for NULL.
                customer.setId(Integer.parseInt(cursor.getString(0)));
                customer.setCus_name(cursor.getString(1));
                customer.setAddress_1(cursor.getString(2));
                customer.setAddress_2(cursor.getString(3));
                customer.setAddress_3(cursor.getString(4));
                customer.setAddress_4(cursor.getString(5));
                customer.setContact_person(cursor.getString(6));
                customer.setMobile(cursor.getString(7));
                // customer_type is read with getInt, unlike the text reads around it.
                customer.setShop_type(cursor.getInt(8));
                customer.setShop_created_date(cursor.getString(9));
                // Adding customer to list
                customerArrayList.add(customer);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return customerArrayList;
    }
}
