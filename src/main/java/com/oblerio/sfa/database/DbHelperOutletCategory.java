/*
 * Writes and reads outlet categories in the shared database file. Rows are added one at a time,
 * each call closing the connection. They are read back all at once as OutletCategory objects whose
 * number fields are parsed from text.
 */
package com.oblerio.sfa.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblerio.sfa.models.OutletCategory;

import java.util.ArrayList;

/**
 * Helper for tbl_mst_outlet_category on the shared database file. onCreate and onUpgrade are
 * empty: the table comes from the DbHelperMain that the constructor creates.
 */
public class DbHelperOutletCategory extends SQLiteOpenHelper {

    /**
     * Reassigned by each writing method, since addOutletCategory closes it; getAllOutletCategory
     * opens its own.
     */
    SQLiteDatabase db;
    /**
     * Created in the constructor and not used by any method here.
     */
    DbHelperMain dbHelperMain;

    private static final String PATH = DbHelperMain.PATH;
    private static final int DATABASE_VERSION = 106;

    /**
     * Opens the writable connection at once, so a failure to open the file shows up at
     * construction.
     */
    public DbHelperOutletCategory(Context context) {
        super(context, PATH, null, DATABASE_VERSION);
        dbHelperMain = new DbHelperMain(context);
        db = this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Unlike truncateOutletTable, no sqlite_sequence entry is cleared here, and the connection
     * stays open.
     */
    public void truncateOutletCategoryTable() {
        String strsql;

        db = this.getWritableDatabase();
        strsql = "DELETE FROM " + DbHelperMain.TABLE_OUTLET_CATEGORY;
        db.execSQL(strsql);
    }

    /**
     * A rejected row, such as a constraint violation, makes insert return -1 without an exception,
     * so the caller is not told.
     */
    public void addOutletCategory(OutletCategory category) {
        db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", category.getId());
        values.put("name", category.getName());
        values.put("is_act", category.getIs_act());

        db.insert("tbl_mst_outlet_category", null, values);

        db.close(); // Closing database connection
    }

    /**
     * Reads every row, using column names from DbHelperMain, in whatever order SQLite returns
     * since there is no ORDER BY; an empty table gives an empty list.
     */
    public ArrayList<OutletCategory> getAllOutletCategory() {
        ArrayList<OutletCategory> categoryList = new ArrayList<OutletCategory>();
        String selectQuery = "SELECT " +
                DbHelperMain.KEY_OC_ID + ", " +
                DbHelperMain.KEY_OC_NAME + ", " +
                DbHelperMain.KEY_OC_ISACT +
                " FROM " + DbHelperMain.TABLE_OUTLET_CATEGORY;
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                OutletCategory category = new OutletCategory();
                // id and is_act are read as text and parsed with Integer.parseInt, so "3" becomes
                // 3, and a NULL or non-numeric value in either throws NumberFormatException out of
                // the method.
                category.setId(Integer.parseInt(cursor.getString(0)));
                category.setName(cursor.getString(1));
                category.setIs_act(Integer.parseInt(cursor.getString(2)));

                categoryList.add(category);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return categoryList;
    }
}
