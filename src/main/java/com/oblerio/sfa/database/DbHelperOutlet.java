/*
 * Stores and reads outlet master rows and outlet change requests in the shared SQLite file, and
 * turns unsynced rows into JSON for upload. Server data arrives as JSONArray batches that
 * addMultiOutlet and addMultiOutletUpdateRequests insert, each batch in one transaction; local
 * edits go through saveOutletUpdateRequest. The pending-sync readers select rows whose is_synced
 * is 0. The matching updateAsSynced methods then flip those flags for the ids the caller passes
 * back, so a reader call comes before its marker call. Writers close the connection held in the
 * shared db field, while readers open theirs through getWritableDatabase and leave it open.
 */
package com.oblerio.sfa.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.oblerio.sfa.models.Outlet;

import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helper over the shared database file at DbHelperMain.PATH. onCreate and onUpgrade do nothing:
 * every table read or written here comes from the DbHelperMain that the constructor creates.
 */
public class DbHelperOutlet extends SQLiteOpenHelper {

    /**
     * Reassigned by every writing method before use, because those methods close it when they
     * finish; the readers ignore it and call getWritableDatabase directly.
     */
    SQLiteDatabase db;
    /**
     * Created in the constructor so the main helper exists alongside this one; no method here
     * calls it.
     */
    DbHelperMain dbHelperMain;

    /**
     * Same file as the main helper, so both helpers see the same tables and the same stored
     * version number.
     */
    private static final String PATH = DbHelperMain.PATH;
    /**
     * SQLiteOpenHelper compares this with the version stored in the file, and on a mismatch it
     * runs the empty onCreate or onUpgrade below before recording 106, so no schema change can
     * come from this class.
     */
    private static final int DATABASE_VERSION = 106;

    /**
     * Opens the writable connection at once, so a failure to open the file shows up here rather
     * than in the first query.
     */
    public DbHelperOutlet(Context context) {
        super(context, PATH, null, DATABASE_VERSION);
        dbHelperMain = new DbHelperMain(context);
        db = this.getWritableDatabase();
    }

    /**
     * Empty, so opening the file through this helper creates no tables; they have to exist already
     * from the main helper.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty, so a version change seen through this helper leaves the schema as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Clears every outlet row without a transaction and leaves the connection open.
     */
    public void truncateOutletTable() {
        String strsql;

        db = this.getWritableDatabase();
        strsql = "DELETE FROM " + DbHelperMain.TABLE_OUTLET;
        db.execSQL(strsql);
        strsql = "DELETE FROM sqlite_sequence where name='" + DbHelperMain.TABLE_OUTLET + "'";
        // Removing the sqlite_sequence entry restarts an AUTOINCREMENT key, if the table has one,
        // at 1; without it new keys would continue from the old highest value.
        db.execSQL(strsql);
    }

    /**
     * Bulk load from the server inside one transaction. A missing or mistyped key in any element
     * throws, the catch skips setTransactionSuccessful, the whole batch rolls back and false is
     * returned. It is all or nothing, and the connection is closed afterwards.
     */
    public boolean addMultiOutlet(JSONArray outlets) {
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            for (int i = 0; i < outlets.length(); i++) {
                JSONObject outlet = outlets.getJSONObject(i);
                // The 0 and 1 are the same for every server row instead of coming from the JSON,
                // and the image string's characters are stored as bytes in the default charset,
                // not decoded.
                Outlet outletObj = new Outlet(
                        outlet.getString("id"),
                        outlet.getString("reference_code"),
                        outlet.getString("name"),
                        outlet.getString("address_1"),
                        outlet.getString("address_2"),
                        outlet.getString("address_3"),
                        outlet.getString("contact_person"),
                        outlet.getString("telephone"),
                        outlet.getString("mobile"),
                        outlet.getInt("shop_type"),
                        outlet.getString("created_date"),
                        outlet.getString("created_by"),
                        outlet.getInt("display_order"),
                        outlet.getDouble("latitude"),
                        outlet.getDouble("longitude"),
                        outlet.getInt("is_act"),
                        0,
                        1,
                        outlet.getString("image").getBytes()
                        );
                ContentValues values = new ContentValues();
                values.put("id", outletObj.getId());
                values.put("name", outletObj.getName());
                values.put("reference_code", outletObj.getReference_code());
                values.put("address_1", outletObj.getAddress_1());
                values.put("address_2", outletObj.getAddress_2());
                values.put("address_3", outletObj.getAddress_3());
                values.put("contact_person", outletObj.getContact_person());
                values.put("telephone", outletObj.getTelephone());
                values.put("mobile", outletObj.getMobile());
                values.put("shop_type", outletObj.getShop_type());
                values.put("created_date", outletObj.getCreated_date());
                values.put("created_by", outletObj.getCreated_by());
                values.put("display_order", outletObj.getDisplay_order());
                values.put("latitude", outletObj.getLatitude());
                values.put("longitude", outletObj.getLongitude());
                values.put("is_act", outletObj.getIs_act());
                values.put("is_new", outletObj.getIs_new());
                values.put("is_synced", outletObj.getIs_synced());
                values.put("image", outletObj.getImage());

                // insert reports a rejected row, such as a constraint violation, by returning -1
                // instead of throwing, so that row is skipped while the rest of the batch still
                // commits.
                db.insert("tbl_mst_outlet", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            return false;
        } finally {
            db.endTransaction();
            // The field now holds a closed connection, so the next method must call
            // getWritableDatabase again, which every method here does.
            db.close();
        }
        return true;
    }

    /**
     * Inserts one outlet as the model holds it, including its own is_new and is_synced values,
     * outside any transaction, and then closes the connection; a rejected row gives -1 and the
     * caller is not told.
     */
    public void addOutlet(Outlet outlet) {

        db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", outlet.getId());
        values.put("name", outlet.getName());
        values.put("reference_code", outlet.getReference_code());
        values.put("address_1", outlet.getAddress_1());
        values.put("address_2", outlet.getAddress_2());
        values.put("address_3", outlet.getAddress_3());
        values.put("contact_person", outlet.getContact_person());
        values.put("telephone", outlet.getTelephone());
        values.put("mobile", outlet.getMobile());
        values.put("shop_type", outlet.getShop_type());
        values.put("created_date", outlet.getCreated_date());
        values.put("created_by", outlet.getCreated_by());
        values.put("display_order", outlet.getDisplay_order());
        values.put("latitude", outlet.getLatitude());
        values.put("longitude", outlet.getLongitude());
        values.put("is_act", outlet.getIs_act());
        values.put("is_new", outlet.getIs_new());
        values.put("is_synced", outlet.getIs_synced());
        values.put("image", outlet.getImage());

        db.insert("tbl_mst_outlet", null, values);

        db.close(); // Closing database connection
    }

    /**
     * Only reference_code is selected, so the returned Outlet carries just that value. Returns null
     * when no outlet has the id.
     */
    public Outlet getOutletData(String id) {
        // Matches on the column named by DbHelperMain.KEY_O_ID; if several rows shared the id,
        // only the first would be read.
        Cursor cursor = this.getWritableDatabase().query("tbl_mst_outlet", new String[]{"reference_code"},
                DbHelperMain.KEY_O_ID + "=?", new String[]{String.valueOf(id)}, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        Outlet outlet = new Outlet(cursor.getString(0));
        cursor.close();
        return outlet;
    }

    /**
     * Outlets come back in route order, one entry per link row, and the list is empty when the
     * route has no links.
     */
    public ArrayList<Outlet> getRelevantRouteOutletMap(int routeId) {
        ArrayList<Outlet> outletArrayList = new ArrayList<>();

        // The loop below reads columns by position, so adding, removing or reordering names in
        // this select shifts every index it uses.
        String selectQuery = "SELECT " +
                "tbl_mst_outlet.id," +
                "tbl_mst_outlet.name," +
                "tbl_mst_outlet.reference_code," +
                "tbl_mst_outlet.address_1," +
                "tbl_mst_outlet.address_2," +
                "tbl_mst_outlet.address_3," +
                "tbl_mst_outlet.contact_person," +
                "tbl_mst_outlet.telephone," +
                "tbl_mst_outlet.mobile," +
                "tbl_mst_outlet.shop_type," +
                "tbl_mst_outlet.created_date," +
                "tbl_mst_outlet.created_by," +
                "tbl_mst_outlet.display_order," +
                "tbl_mst_outlet.latitude," +
                "tbl_mst_outlet.longitude," +
                "tbl_mst_outlet.is_act," +
                "tbl_mst_route_link_outlet.outlet_code," +
                "tbl_mst_route_link_outlet.display_order_in_route" +
                " FROM tbl_mst_outlet" +
                " INNER JOIN tbl_mst_route_link_outlet" +
                " ON tbl_mst_outlet.id" +
                "=tbl_mst_route_link_outlet.outlet_id" +
                " WHERE tbl_mst_route_link_outlet.route_id" +
                "=?" +
                " ORDER BY tbl_mst_route_link_outlet.display_order_in_route";
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(routeId)});
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Outlet outlet = new Outlet();
                    outlet.setId(cursor.getString(0));
                    outlet.setName(cursor.getString(1));
                    outlet.setReference_code(cursor.getString(2));
                    outlet.setAddress_1(cursor.getString(3));
                    outlet.setAddress_2(cursor.getString(4));
                    outlet.setAddress_3(cursor.getString(5));
                    outlet.setContact_person(cursor.getString(6));
                    outlet.setTelephone(cursor.getString(7));
                    outlet.setMobile(cursor.getString(8));
                    outlet.setShop_type(cursor.getInt(9));
                    outlet.setCreated_date(cursor.getString(10));
                    outlet.setCreated_by(cursor.getString(11));
                    // Display order is taken from column 17, the link's display_order_in_route,
                    // while the outlet's own display_order in column 12 is not read. The value is
                    // parsed from text, so a NULL there throws from Double.valueOf.
                    outlet.setDisplay_order(Double.valueOf(cursor.getString(17)));
                    // Latitude and longitude go through text and back, so a stored 6.9271 reads as
                    // "6.9271" and parses to 6.9271.
                    outlet.setLatitude(Double.valueOf(cursor.getString(13)));
                    outlet.setLongitude(Double.valueOf(cursor.getString(14)));
                    outlet.setIs_act(cursor.getInt(15));
                    // Dealer code is taken from the link row's outlet_code, read as an int.
                    outlet.setDealer_code(cursor.getInt(16));
                    outletArrayList.add(outlet);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return outletArrayList;
    }

    /**
     * Each unsynced outlet becomes one JSON object keyed by result column name. Because of the
     * inner join, an outlet linked to two routes is sent twice, each copy with its own route_id,
     * and an outlet with no route link is not sent at all.
     */
    public JSONArray getAllOutletsPendingSync() {
        String selectQuery = "SELECT " +
                "tbl_mst_outlet.id," +
                "tbl_mst_outlet.name," +
                "tbl_mst_outlet.reference_code," +
                "tbl_mst_outlet.address_1," +
                "tbl_mst_outlet.address_2," +
                "tbl_mst_outlet.address_3," +
                "tbl_mst_outlet.contact_person," +
                "tbl_mst_outlet.telephone," +
                "tbl_mst_outlet.mobile," +
                "tbl_mst_outlet.shop_type," +
                "tbl_mst_outlet.created_date," +
                "tbl_mst_outlet.created_by," +
                "tbl_mst_outlet.display_order," +
                "tbl_mst_outlet.latitude," +
                "tbl_mst_outlet.longitude," +
                "tbl_mst_outlet.is_act," +
                "tbl_mst_outlet.image," +
                "tbl_mst_outlet.is_new, " +
                "tbl_mst_route_link_outlet.route_id" +
                " FROM tbl_mst_outlet" +
                " INNER JOIN tbl_mst_route_link_outlet" +
                " ON tbl_mst_outlet.id" +
                "=tbl_mst_route_link_outlet.outlet_id" +
                " WHERE tbl_mst_outlet.is_synced" +
                "=?";
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{"0"});

        JSONArray jsonArray = new JSONArray();
        if (cursor.moveToFirst()) {
            do {
                JSONObject rowObj = new JSONObject();
                int colCount = cursor.getColumnCount();
                for (int i = 0; i < colCount; i++) {
                    if (cursor.getColumnName(i) != null) {
                        try {
                            // the image blob is sent as a base64 string
                            if (cursor.getColumnIndex("image") == i) {
                                // A NULL blob makes the encoder throw; the catch below logs it and
                                // the row goes out without an image key.
                                byte imageIdBytes[] = cursor.getBlob(cursor.getColumnIndex("image"));
                                rowObj.put(cursor.getColumnName(i), Base64.getEncoder().encodeToString(imageIdBytes));
                            } else if (cursor.getString(i) != null) {
                                // Every other value is sent in its text form, so latitude 6.9271
                                // becomes "6.9271" and the receiver gets strings throughout.
                                rowObj.put(cursor.getColumnName(i), cursor.getString(i));
                            } else {
                                // SQL NULL is sent as an empty string rather than as JSON null.
                                rowObj.put(cursor.getColumnName(i), "");
                            }
                        } catch (Exception e) {
                            // A failure drops only this column; the rest of the row is still added
                            // to the array.
                            Log.d("TAG_NAME", e.getMessage());
                        }
                    }
                }
                jsonArray.put(rowObj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return jsonArray;
    }

    /**
     * Every id is applied in one transaction. If any element lacks an id, the loop still runs to
     * the end, but nothing is committed and false is returned. For example, [{"id":"A"},{}] rolls
     * back A's update. An id that matches no row is not an error; update just changes zero rows.
     */
    public boolean updateAsSyncedOutlets(JSONArray ids_arr) {
        boolean isUpdated = true;
        String idString;
        ContentValues cv = new ContentValues();
        db = this.getWritableDatabase();
        db.beginTransaction();

        for (int i = 0, count = ids_arr.length(); i < count; i++) {
            JSONObject curr_obj; // getting JSON Object from JSONArray
            try {
                curr_obj = ids_arr.getJSONObject(i);
                idString = curr_obj.getString("id");
                // cv is reused, and putting the same two keys each pass overwrites them, so every
                // update writes is_new 0 and is_synced 1.
                cv.put("is_new", "0");
                cv.put("is_synced", "1");
                db.update(
                        "tbl_mst_outlet", cv, DbHelperMain.KEY_O_ID + "=?",
                        new String[]{String.valueOf(idString)});
            } catch (Exception e) {
                isUpdated = false;
            }
        }
        if (isUpdated == true) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        db.close();
        return isUpdated;
    }


    /**
     * Clears the change-request table and its sqlite_sequence entry. Unlike truncateOutletTable,
     * any SQL error here is swallowed, and the connection stays open.
     */
    public void truncateOutletUpdateRequestTable() {
        String strsql;

        db = this.getWritableDatabase();
        try {
            strsql = "DELETE FROM " + DbHelperMain.TABLE_OUTLET_UPDATE;
            db.execSQL(strsql);
            strsql = "DELETE FROM sqlite_sequence where name='" + DbHelperMain.TABLE_OUTLET_UPDATE + "'";
            db.execSQL(strsql);
        } catch (Exception e) {

        }
    }

    /**
     * Same all-or-nothing batch behaviour and result as addMultiOutlet, except that the exception
     * message is logged.
     */
    public boolean addMultiOutletUpdateRequests(JSONArray outlets) {
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            for (int i = 0; i < outlets.length(); i++) {
                JSONObject outlet = outlets.getJSONObject(i);
                // The 0 is the same for every request instead of coming from the JSON, and the
                // image string's characters are stored as bytes without decoding.
                Outlet outletObj = new Outlet(
                        outlet.getString("outlet_id"),
                        outlet.getInt("is_updated"),
                        outlet.getString("address_1"),
                        outlet.getString("address_2"),
                        outlet.getString("address_3"),
                        outlet.getString("contact_person"),
                        outlet.getString("telephone"),
                        outlet.getInt("shop_type"),
                        outlet.getString("updated_date"),
                        outlet.getString("updated_time"),
                        outlet.getString("updated_by"),
                        outlet.getDouble("latitude"),
                        outlet.getDouble("longitude"),
                        0,
                        outlet.getString("image").getBytes()
                );
                ContentValues values = new ContentValues();
                values.put("id", outletObj.getId());
                values.put("is_updated", outletObj.getIs_updated());
                values.put("address_1", outletObj.getAddress_1());
                values.put("address_2", outletObj.getAddress_2());
                values.put("address_3", outletObj.getAddress_3());
                values.put("contact_person", outletObj.getContact_person());
                values.put("telephone", outletObj.getTelephone());
                values.put("shop_type", outletObj.getShop_type());
                values.put("updated_date", outletObj.getUpdated_date());
                values.put("updated_time", outletObj.getUpdated_time());
                values.put("updated_by", outletObj.getUpdated_by());
                values.put("latitude", outletObj.getLatitude());
                values.put("longitude", outletObj.getLongitude());
                values.put("is_synced", outletObj.getIs_synced());
                values.put("image", outletObj.getImage());

                // As with the master insert, a rejected row returns -1 and is skipped without
                // failing the batch.
                db.insert("tbl_trans_outlet_update", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("ERRORRRR", e.getMessage());
            return false;
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;
    }

    /**
     * Returns an Outlet carrying only the id when a request for this outlet exists with is_updated
     * 0, and null otherwise.
     */
    public Outlet getOutletRequestUpdateData(String outletId) {
        String selectQuery = "SELECT " +
                "tbl_trans_outlet_update.id" +
                " FROM tbl_trans_outlet_update" +
                " WHERE is_updated=0 AND " +
                "tbl_trans_outlet_update.id=?";
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{outletId});
        Outlet outlet = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            outlet = new Outlet(cursor.getString(0));
        }
        cursor.close();
        return outlet;
    }

    /**
     * Replaces this outlet's change request. The delete and the insert share one transaction, so
     * an exception between them rolls back the delete too and false is returned. The Outlet built
     * below only passes some values through its getters, while several columns are put straight
     * from the parameters.
     */
    public boolean saveOutletUpdateRequest(String outletId, int shopType, String formattedDateNow, String dateTimeNow, byte[] captureByte,
                                           String userId, double latitude, double longitude, String telephone, String contactPerson, String address1, String address2, String address3) {
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();
            // replace any earlier pending request for this outlet
            db.execSQL("DELETE FROM tbl_trans_outlet_update WHERE id=?;", new Object[]{outletId});
            // The 1 and 0 are the same for every local request; in the server path, the first of
            // these positions holds the JSON's is_updated.
            Outlet outlet = new Outlet(
                    outletId,
                    1,
                    address1,
                    address2,
                    address3,
                    contactPerson,
                    telephone,
                    shopType,
                    formattedDateNow,
                    dateTimeNow,
                    userId,
                    latitude,
                    longitude,
                    0,
                    captureByte
            );
            ContentValues values = new ContentValues();
            values.put("id", outletId);
            values.put("is_updated", outlet.getIs_updated());
            values.put("shop_type", shopType);
            values.put("telephone", telephone);
            values.put("contact_person", contactPerson);
            values.put("address_1", address1);
            values.put("address_2", address2);
            values.put("address_3", address3);
            values.put("updated_date", outlet.getUpdated_date());
            values.put("updated_time", outlet.getUpdated_time());
            values.put("updated_by", outlet.getUpdated_by());
            values.put("latitude", outlet.getLatitude());
            values.put("longitude", outlet.getLongitude());
            values.put("is_synced", outlet.getIs_synced());
            values.put("image", outlet.getImage());

            db.insert("tbl_trans_outlet_update", null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("ERROR", e.getMessage());
            return false;
        } finally {
            db.endTransaction();
            db.close();
        }
        return true;
    }

    /**
     * Unsynced requests with shop_type 0 are held back. The others are serialized as in
     * getAllOutletsPendingSync: one object per row, string values, a base64 image and "" for NULL.
     */
    public JSONArray getAllUpdatedOutletsPendingSync() {
        String selectQuery = "SELECT " +
                "tbl_trans_outlet_update.id," +
                "tbl_trans_outlet_update.is_updated," +
                "tbl_trans_outlet_update.shop_type," +
                "tbl_trans_outlet_update.image," +
                "tbl_trans_outlet_update.latitude," +
                "tbl_trans_outlet_update.longitude," +
                "tbl_trans_outlet_update.updated_by," +
                "tbl_trans_outlet_update.updated_date," +
                "tbl_trans_outlet_update.updated_time, " +
                "tbl_trans_outlet_update.is_synced, " +
                "tbl_trans_outlet_update.address_1, " +
                "tbl_trans_outlet_update.address_2, " +
                "tbl_trans_outlet_update.address_3, " +
                "tbl_trans_outlet_update.contact_person, " +
                "tbl_trans_outlet_update.telephone" +
                " FROM tbl_trans_outlet_update" +
                " WHERE " +
                "tbl_trans_outlet_update.shop_type" +
                "!=0 AND " +
                "tbl_trans_outlet_update.is_synced" +
                "=?";
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{"0"});

        JSONArray jsonArray = new JSONArray();
        if (cursor.moveToFirst()) {
            do {
                JSONObject rowObj = new JSONObject();
                int colCount = cursor.getColumnCount();
                for (int i = 0; i < colCount; i++) {
                    if (cursor.getColumnName(i) != null) {
                        try {
                            // the image blob is sent as a base64 string
                            if (cursor.getColumnIndex("image") == i) {
                                // A NULL blob again throws; the catch logs it and the image key is
                                // left out of that row.
                                byte imageIdBytes[] = cursor.getBlob(cursor.getColumnIndex("image"));
                                rowObj.put(cursor.getColumnName(i), Base64.getEncoder().encodeToString(imageIdBytes));
                            } else if (cursor.getString(i) != null) {
                                rowObj.put(cursor.getColumnName(i), cursor.getString(i));
                            } else {
                                rowObj.put(cursor.getColumnName(i), "");
                            }
                        } catch (Exception e) {
                            Log.d("TAG_NAME", e.getMessage());
                        }
                    }
                }
                jsonArray.put(rowObj);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return jsonArray;
    }

    /**
     * Follows the same transaction rule as updateAsSyncedOutlets: one id-less element rolls back
     * every update in the batch and false is returned. Here rows match on
     * DbHelperMain.KEY_O_UPDATE_ID and both is_synced and is_updated become 1, so a marked request
     * no longer passes the is_updated=0 check in getOutletRequestUpdateData.
     */
    public boolean updateAsSyncedOutletUpdateRequests(JSONArray ids_arr) {
        boolean isUpdated = true;
        String idString;
        ContentValues cv = new ContentValues();
        db = this.getWritableDatabase();
        db.beginTransaction();

        for (int i = 0, count = ids_arr.length(); i < count; i++) {
            JSONObject curr_obj; // getting JSON Object from JSONArray
            try {
                curr_obj = ids_arr.getJSONObject(i);
                idString = curr_obj.getString("id");
                cv.put("is_synced", "1");
                cv.put("is_updated", "1");
                db.update(
                        "tbl_trans_outlet_update", cv, DbHelperMain.KEY_O_UPDATE_ID + "=?",
                        new String[]{String.valueOf(idString)});
            } catch (Exception e) {
                isUpdated = false;
            }
        }
        if (isUpdated == true) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        db.close();
        return isUpdated;
    }
}
