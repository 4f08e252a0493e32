/*
 * Manages the link table that pairs area ids with territory ids, and answers which territories
 * belong to an area. truncateAreaTerritoryMapTable recreates the link table empty, and
 * addAreaTerritoryMap stores one pair. getAllAreaTerritoryMap returns the raw pairs.
 * getRelevantAreaTerritoryMap joins the link table with the area and territory tables to build
 * Territory objects. That join needs both tables to exist in the same database file, under the
 * names and columns declared here.
 */
package com.oblerio.sfa;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblerio.sfa.model.AreaTerritoryMap;
import com.oblerio.sfa.model.Territory;

import java.util.ArrayList;

public class DatabaseHelperAreaTerritoryMap extends SQLiteOpenHelper {

    private static final String PATH = DatabaseHelperMain.PATH;
    private static final String DATABASE_NAME = "sample_sfa.db";

    private static final int DATABASE_VERSION = 26;

    private static final String TABLE_AREA_TERRITORY_MAP = "area_territory_map";
    /**
     * These are the names of tables owned by other helpers. They must stay equal to what those
     * helpers create, because the join below is built from them.
     */
    private static final String TABLE_AREA = "mst_area";
    private static final String TABLE_TERRITORY = "mst_territory";

    private static final String KEY_TID = "id";
    private static final String KEY_AREA_ID = "area_id";
    private static final String KEY_TERRITORY_ID = "territory_id";

    /**
     * Both master tables key on a column named id, which is why the join qualifies every column
     * with its table name.
     */
    private static final String KEY_AREAID = "id";
    private static final String KEY_TERRITORYID = "id";
    private static final String KEY_AREANAME = "area_name";
    private static final String KEY_TERRITORYNAME = "territory_name";


    SQLiteDatabase db = this.getWritableDatabase();

    public DatabaseHelperAreaTerritoryMap(Context context) {
        super(context, PATH, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    void truncateAreaTerritoryMapTable() {

        db = this.getWritableDatabase();

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AREA_TERRITORY_MAP);

        // Only the row id is unique. The same area and territory pair can be stored twice under
        // different ids, and each copy then appears in getRelevantAreaTerritoryMap.
        String createTable = "CREATE TABLE " + TABLE_AREA_TERRITORY_MAP +
                "(" + KEY_TID + " INTEGER PRIMARY KEY, "
                + KEY_AREA_ID + " INTEGER, "
                + KEY_TERRITORY_ID + " INTEGER);";

        db.execSQL(createTable);
    }

    void addAreaTerritoryMap(AreaTerritoryMap map) {

        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // A pair whose id is already stored is not inserted, and insert's -1 result is ignored.
        values.put(KEY_TID, map.getId());
        values.put(KEY_AREA_ID, map.getArea_cd());
        values.put(KEY_TERRITORY_ID, map.getTerritory_cd());
        db.insert(TABLE_AREA_TERRITORY_MAP, null, values);
        db.close();
    }

    public ArrayList<AreaTerritoryMap> getAllAreaTerritoryMap() {

        ArrayList<AreaTerritoryMap> areaTerritoryMapList = new ArrayList<AreaTerritoryMap>();
        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_AREA_TERRITORY_MAP;
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                AreaTerritoryMap map = new AreaTerritoryMap();
                // All three columns are parsed as ints, so a row stored with a NULL area_id or
                // territory_id makes parseInt throw.
                map.setId(Integer.parseInt(cursor.getString(0)));
                map.setArea_cd(Integer.parseInt(cursor.getString(1)));
                map.setTerritory_cd(Integer.parseInt(cursor.getString(2)));

                areaTerritoryMapList.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return areaTerritoryMapList;
    }

    public ArrayList<Territory> getRelevantAreaTerritoryMap(int area_id) {

        ArrayList<Territory> territoryList = new ArrayList<Territory>();
        SQLiteDatabase db = this.getWritableDatabase();
        // Inner joins keep only links whose area row and territory row both exist. For example,
        // area 5 linked to territories 10 and 11 yields two rows, and the list holds territories
        // 10 and 11. An area with no links gives an empty list.
        String selectQuery = "SELECT " + TABLE_AREA + "." + KEY_AREAID + "," + TABLE_AREA + "." + KEY_AREANAME + "," + TABLE_TERRITORY + "." + KEY_TERRITORYID + "," + TABLE_TERRITORY + "." + KEY_TERRITORYNAME
                + " FROM " + TABLE_AREA + " INNER JOIN " + TABLE_AREA_TERRITORY_MAP + " ON "
                + TABLE_AREA + "." + KEY_AREAID + "=" + TABLE_AREA_TERRITORY_MAP + "." + KEY_AREA_ID + " INNER JOIN " + TABLE_TERRITORY + " ON "
                + TABLE_AREA_TERRITORY_MAP + "." + KEY_TERRITORY_ID + "=" + TABLE_TERRITORY + "." + KEY_TERRITORYID + " WHERE " + TABLE_AREA + "." + KEY_AREAID + "=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(area_id)});

        if (cursor.moveToFirst()) {
            do {
                Territory territory = new Territory();
                // The query also selects columns 0 and 1, the area id and name. Only the territory
                // code at index 2 and its name at index 3 are read.
                territory.setTerritory_cd(Integer.parseInt(cursor.getString(2)));
                territory.setTerritory_name(cursor.getString(3));

                territoryList.add(territory);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return territoryList;
    }
}
