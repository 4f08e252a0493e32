/*
 * Manages the area table of numbered area names: truncateAreaTable recreates it empty, addArea
 * inserts one row, and getAllAreas reads every row back into Area objects.
 */
package com.oblerio.sfa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblerio.sfa.models.Area;

import java.util.ArrayList;

public class DatabaseHelperArea extends SQLiteOpenHelper {

    private static final String PATH = DatabaseHelperMain.PATH;

    private static final String DATABASE_NAME = "sample_sfa.db";

    private static final int DATABASE_VERSION = 26;

    private static final String TABLE_AREA = "mst_area";

    private static final String KEY_AREANAME = "area_name";
    private static final String KEY_AREAID = "id";

    /**
     * The connection is opened during construction. addArea closes it, and the next
     * getWritableDatabase call reopens it.
     */
    SQLiteDatabase db = this.getWritableDatabase();


    public DatabaseHelperArea(Context context) {
        super(context, PATH, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    void truncateAreaTable() {

        db = this.getWritableDatabase();

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AREA);

        // DatabaseHelperAreaTerritoryMap joins on this table and these column names, so renaming
        // them breaks its territory lookup.
        String createTable = "CREATE TABLE " + TABLE_AREA + " ( "
                + KEY_AREAID + " INTEGER PRIMARY KEY, "
                + KEY_AREANAME + " TEXT "
                + "); ";

        db.execSQL(createTable);

    }

    void addArea(Area area) {

        // If the id is already stored, the insert below returns -1, which is ignored, and the
        // existing name is kept.
        db = this.getWritableDatabase();
        // creating ContentValues
        ContentValues values = new ContentValues();
        // just adding key value pairs
        values.put(KEY_AREAID, area.getId());
        values.put(KEY_AREANAME, area.getArea_name());

        // Inserting Row
        db.insert(TABLE_AREA, null, values);
        db.close(); // Closing database connection
    }

    public ArrayList<Area> getAllAreas() {

        ArrayList<Area> areaList = new ArrayList<Area>();
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT * FROM " + TABLE_AREA;

        Cursor cursor = db.rawQuery(selectQuery, null);

        // An empty table gives an empty list. The id in column 0 is parsed from its text form.
        if (cursor.moveToFirst()) {
            do {
                Area area = new Area();

                area.setId(Integer.parseInt(cursor.getString(0)));
                area.setArea_name(cursor.getString(1));

                areaList.add(area);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return areaList;
    }
}
