/*
 * Keeps the mst_route table in the shared database. truncateRouteTable drops and recreates it
 * empty, addRoute then inserts one Route per call, and getAllRoutes reads every row back into
 * Route objects. Call truncateRouteTable before a full load so the table exists with the three
 * columns the reader expects.
 */
package com.oblerio.sfa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblerio.sfa.model.Route;

import java.util.ArrayList;

public class DatabaseHelperRoute extends SQLiteOpenHelper {

    private static final String PATH = DatabaseHelperMain.PATH;
    private static final int DATABASE_VERSION = 26;
    private static final String DATABASE_NAME = "sample_sfa.db";
    private static final String TABLE_ROUTE = "mst_route";
    private static final String KEY_ROUTEID = "id";
    private static final String KEY_ROUTECODE = "route_cd";
    private static final String KEY_ROUTENAME = "route_name";

    SQLiteDatabase db = this.getWritableDatabase();

    public DatabaseHelperRoute(Context context) {
        super(context, PATH, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Recreating rather than deleting rows also resets the column layout to id, route_cd and
     * route_name.
     */
    void truncateRouteTable() {
        db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS mst_route");
        String CREATE_ROUTES_TABLE = "CREATE TABLE mst_route("
                + "id INTEGER PRIMARY KEY, route_cd INTEGER, route_name TEXT"
                + " ); ";
        db.execSQL(CREATE_ROUTES_TABLE);
    }

    void addRoute(Route route) {
        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ROUTEID, route.getId());
        values.put(KEY_ROUTECODE, route.getRoute_cd());
        values.put(KEY_ROUTENAME, route.getRoute_name());
        // Inserting Row
        db.insert(TABLE_ROUTE, null, values);
        // Closed after each insert, so loading n routes opens and closes the connection n times; a
        // rejected insert, such as a duplicate id, makes insert return -1 rather than throw.
        db.close(); // Closing database connection
    }

    public ArrayList<Route> getAllRoutes() {
        ArrayList<Route> routeArrayList = new ArrayList<Route>();
        // SELECT * returns columns in the order truncateRouteTable created them, and the indices 0
        // to 2 below rely on that order.
        String selectQuery = "SELECT * FROM mst_route";
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                Route route = new Route();
                route.setId(Integer.parseInt(cursor.getString(0)));
                // parseInt throws on a NULL route_cd, since getString returns null for it.
                route.setRoute_cd(Integer.parseInt(cursor.getString(1)));
                route.setRoute_name(cursor.getString(2));
                // Adding route to list
                routeArrayList.add(route);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return route list
        return routeArrayList;
    }
}
