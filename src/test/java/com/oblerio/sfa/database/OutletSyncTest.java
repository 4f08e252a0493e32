/*
 * Robolectric tests that drive the outlet and outlet-category database helpers against a newly
 * created database. They check table creation, all-or-nothing bulk inserts of server JSON, reads
 * that join route link rows, and the upload then mark-synced cycle for app-created outlets and
 * outlet update requests. Every test starts from freshDatabase. Fixtures are built by small JSON
 * and model builders, and route links are inserted with raw SQL. Results are read back as one
 * string per row through the helper's own readable database.
 */
package com.oblerio.sfa.database;

import static com.oblerio.sfa.DataLayerTest.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.oblerio.sfa.models.Outlet;
import com.oblerio.sfa.models.OutletCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DbHelperOutlet and DbHelperOutletCategory as a caller builds them on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class OutletSyncTest {

    /**
     * Recreated before every test by freshDatabase, so tests share no rows.
     */
    private DbHelperOutlet outlets;

    @Before
    public void freshDatabase() {
        // The file is deleted before the helper is constructed, so rows written by an earlier test
        // cannot leak into the next.
        RuntimeEnvironment.getApplication().deleteDatabase(DbHelperMain.PATH);
        outlets = new DbHelperOutlet(RuntimeEnvironment.getApplication());
    }

    private List<String> rows(String sql) {
        // Runs the query on the helper's database and returns one string per result row. Tests
        // concatenate columns with || so that a whole row compares as a single string.
        return column(outlets.getReadableDatabase(), sql);
    }

    /**
     * Gives every outlet the same numeric fields and uses id for both id and outlet_id. Each extra
     * key gets the text key plus id, e.g. fromServer("7", "name") puts name = "name 7". Tests
     * remove a key afterwards to make one element of a batch incomplete.
     */
    private static JSONObject fromServer(String id, String... keys) throws JSONException {
        JSONObject outlet = new JSONObject().put("id", id).put("outlet_id", id).put("reference_code", "R" + id)
                .put("shop_type", 2).put("display_order", 4).put("latitude", 6.9).put("longitude", 79.8)
                .put("is_act", 1).put("is_updated", 0);
        for (String key : keys) {
            outlet.put(key, key + " " + id);
        }
        return outlet;
    }

    /**
     * Field set for master outlet rows: name plus created_date and created_by.
     */
    private static JSONObject master(String id) throws JSONException {
        return fromServer(id, "name", "address_1", "address_2", "address_3", "contact_person", "telephone",
                "mobile", "created_date", "created_by", "image");
    }

    /**
     * Field set for update requests: updated_date, updated_time and updated_by instead of name and
     * the created fields. is_updated starts at 0 from fromServer.
     */
    private static JSONObject request(String id) throws JSONException {
        return fromServer(id, "address_1", "address_2", "address_3", "contact_person", "telephone",
                "updated_date", "updated_time", "updated_by", "image");
    }

    /**
     * Builds an outlet as the app would create it. The reference code is "R" + id, and the image
     * bytes 1, 2, 3 are expected back in uploads as the Base64 text AQID. contactPerson may be
     * null to test how a missing value is exported.
     */
    private static Outlet created(String id, String contactPerson) {
        return new Outlet(id, "R" + id, "Shop " + id, "a1", "a2", "a3", contactPerson, "011", "077", 2,
                "2020-05-01", "rep1", 1, 6.9, 79.8, 1, 1, 0, new byte[]{1, 2, 3});
    }

    /**
     * A null id yields an object with no "id" key, which tests use to make a mark-synced batch
     * fail.
     */
    private static JSONArray ids(String... ids) throws JSONException {
        JSONArray array = new JSONArray();
        for (String id : ids) {
            array.put(id == null ? new JSONObject() : new JSONObject().put("id", id));
        }
        return array;
    }

    /**
     * Writes link rows straight into tbl_mst_route_link_outlet. These rows supply the route id,
     * outlet code and display order that the route and upload queries join on.
     */
    private void link(int id, String outletId, int routeId, int outletCode, double order) {
        outlets.getWritableDatabase().execSQL("INSERT INTO tbl_mst_route_link_outlet"
                        + " (id, outlet_id, route_id, outlet_code, display_order_in_route) VALUES (?, ?, ?, ?, ?)",
                new Object[]{id, outletId, routeId, outletCode, order});
    }

    @Test
    public void mainHelperCreatesTheSeventeenTables() {
        // Constructing the helper in freshDatabase is enough to create the database file.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(DbHelperMain.DATABASE_NAME).exists());
        // android_metadata and sqlite_sequence are excluded because Android and SQLite add them on
        // their own, leaving exactly the app's seventeen tables.
        assertEquals(Arrays.asList("tbl_mst_agency", "tbl_mst_area", "tbl_mst_distributor_bill_config",
                "tbl_mst_item", "tbl_mst_item_price", "tbl_mst_outlet", "tbl_mst_outlet_category",
                "tbl_mst_rep_link_territory_agent", "tbl_mst_route", "tbl_mst_route_link_outlet",
                "tbl_mst_territory_link_route", "tbl_promo_sch_trans_outlet_slabs", "tbl_trans_gps_log",
                "tbl_trans_order_d", "tbl_trans_order_h", "tbl_trans_outlet_update", "tbl_trans_shop_history"),
                rows("SELECT name FROM sqlite_master WHERE type='table'"
                        + " AND name NOT IN ('android_metadata', 'sqlite_sequence') ORDER BY name"));
    }

    @Test
    public void masterOutletsAreStoredAllOrNothing() throws JSONException {
        outlets.addMultiOutlet(new JSONArray().put(master("101")).put(master("102")));
        // Server outlets are stored as already known and synced, with is_new 0 and is_synced 1.
        assertEquals(Arrays.asList("101 0 1", "102 0 1"),
                rows("SELECT id || ' ' || is_new || ' ' || is_synced FROM tbl_mst_outlet ORDER BY id"));

        JSONObject noName = master("104");
        noName.remove("name");
        outlets.addMultiOutlet(new JSONArray().put(master("103")).put(noName));
        // Outlet 104 lacks a name and the count stays at 2, so the valid 103 in the same batch was
        // not kept either.
        assertEquals(Arrays.asList("2"), rows("SELECT count(*) FROM tbl_mst_outlet"));
        assertNull(outlets.getOutletData("104"));

        // A single model-based insert goes through addOutlet rather than the JSON path.
        outlets.addOutlet(created("105", "pat"));
        assertEquals("R105", outlets.getOutletData("105").getReference_code());

        outlets.truncateOutletTable();
        assertEquals(Arrays.asList("0"), rows("SELECT count(*) FROM tbl_mst_outlet"));
    }

    @Test
    public void routeOutletsFollowTheLinkRows() throws JSONException {
        outlets.addMultiOutlet(new JSONArray().put(master("101")).put(master("102")).put(master("103")));
        link(1, "101", 5, 501, 2.5);
        link(2, "102", 5, 502, 1);
        link(3, "103", 6, 503, 0.5);

        // Route 5 links 101 at order 2.5 and 102 at order 1. Outlet 103 is linked only to route 6,
        // so it is left out.
        ArrayList<Outlet> route = outlets.getRelevantRouteOutletMap(5);
        assertEquals(2, route.size());
        // Rows come back in ascending display_order_in_route, so 102 at 1.0 comes before 101 at
        // 2.5. Display order and dealer code come from the link row, while reference code and
        // longitude come from the outlet row.
        assertEquals("102", route.get(0).getId());
        assertEquals(1.0, route.get(0).getDisplay_order(), 0);
        assertEquals(502, route.get(0).getDealer_code());
        assertEquals("R101", route.get(1).getReference_code());
        assertEquals(2.5, route.get(1).getDisplay_order(), 0);
        assertEquals(79.8, route.get(1).getLongitude(), 0);
    }

    @Test
    public void newOutletsAreUploadedOncePerRouteLink() throws JSONException {
        outlets.addMultiOutlet(new JSONArray().put(master("101")));
        outlets.addOutlet(created("201", "pat"));
        outlets.addOutlet(created("202", "sam"));
        outlets.addOutlet(created("203", null));
        link(1, "101", 5, 501, 1);
        link(2, "201", 5, 502, 2);
        link(3, "201", 6, 503, 1);
        link(4, "203", 5, 504, 3);

        // Only app-created outlets that have a route link are listed. Master outlet 101 is
        // skipped, and 202 has no link. Outlet 201 appears once per route, as 201@5 and 201@6.
        JSONArray pending = outlets.getAllOutletsPendingSync();
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < pending.length(); i++) {
            listed.add(pending.getJSONObject(i).getString("id") + "@" + pending.getJSONObject(i).getString("route_id"));
        }
        Collections.sort(listed);
        assertEquals(Arrays.asList("201@5", "201@6", "203@5"), listed);
        JSONObject noContact = null;
        for (int i = 0; i < pending.length(); i++) {
            if (pending.getJSONObject(i).getString("id").equals("203")) {
                noContact = pending.getJSONObject(i);
            }
        }
        // A null contact person is exported as an empty string, the numeric shop_type as the
        // string "2", and the image as Base64.
        assertEquals("", noContact.get("contact_person"));
        assertEquals("2", noContact.get("shop_type"));
        assertEquals("AQID", noContact.get("image"));

        // One element lacks an id, so the call returns false. The pending count stays at 3, so 201
        // was not marked either.
        assertFalse(outlets.updateAsSyncedOutlets(ids("201", null)));
        assertEquals(3, outlets.getAllOutletsPendingSync().length());
        assertTrue(outlets.updateAsSyncedOutlets(ids("201", "203")));
        assertEquals(0, outlets.getAllOutletsPendingSync().length());
    }

    @Test
    public void serverUpdateRequestsAreStoredAllOrNothing() throws JSONException {
        // Request 102 arrives already marked as updated.
        JSONObject done = request("102").put("is_updated", 1);
        outlets.addMultiOutletUpdateRequests(new JSONArray().put(request("101")).put(done));
        JSONObject noImage = request("104");
        noImage.remove("image");
        // Request 104 lacks an image, so the whole second batch, 103 included, is rejected.
        outlets.addMultiOutletUpdateRequests(new JSONArray().put(request("103")).put(noImage));
        assertEquals(Arrays.asList("101", "102"), rows("SELECT id FROM tbl_trans_outlet_update ORDER BY id"));

        // Only stored requests still at is_updated 0 are returned: 101 is, 102 is already updated,
        // and 103 was never stored.
        assertNotNull(outlets.getOutletRequestUpdateData("101"));
        assertNull(outlets.getOutletRequestUpdateData("102"));
        assertNull(outlets.getOutletRequestUpdateData("103"));

        outlets.truncateOutletUpdateRequestTable();
        assertEquals(Arrays.asList("0"), rows("SELECT count(*) FROM tbl_trans_outlet_update"));
    }

    @Test
    public void savedUpdateRequestReplacesTheOldOneAndIsUploaded() throws JSONException {
        // Request 102 gets shop_type 0 so that it can later be shown never to upload.
        outlets.addMultiOutletUpdateRequests(new JSONArray().put(request("101")).put(request("102").put("shop_type", 0)));
        assertTrue(outlets.saveOutletUpdateRequest("101", 3, "2020-05-01", "10:00:00", new byte[]{1, 2, 3},
                "rep1", 7.0, 80.0, "0112", "sam", "x1", "x2", "x3"));
        // Saving overwrites the stored request's fields and sets is_updated 1, is_synced 0.
        assertEquals(Arrays.asList("1 0 3 x1 sam"), rows("SELECT is_updated || ' ' || is_synced || ' ' || shop_type"
                + " || ' ' || address_1 || ' ' || contact_person FROM tbl_trans_outlet_update WHERE id='101'"));
        // Once updated, 101 is no longer returned as an open request, just like 102.
        assertNull(outlets.getOutletRequestUpdateData("101"));

        // 102 has shop_type 0 and is never uploaded
        JSONArray pending = outlets.getAllUpdatedOutletsPendingSync();
        assertEquals(1, pending.length());
        assertEquals("101", pending.getJSONObject(0).get("id"));
        assertEquals("AQID", pending.getJSONObject(0).get("image"));
        assertEquals("rep1", pending.getJSONObject(0).get("updated_by"));

        // A batch whose only element has no id fails and leaves 101 pending.
        assertFalse(outlets.updateAsSyncedOutletUpdateRequests(ids((String) null)));
        assertEquals(1, outlets.getAllUpdatedOutletsPendingSync().length());
        assertTrue(outlets.updateAsSyncedOutletUpdateRequests(ids("101")));
        assertEquals(0, outlets.getAllUpdatedOutletsPendingSync().length());
        // Marking synced sets is_synced to 1 and keeps is_updated at 1.
        assertEquals(Arrays.asList("1 1"), rows("SELECT is_updated || ' ' || is_synced FROM tbl_trans_outlet_update WHERE id='101'"));
    }

    @Test
    public void outletCategoriesAreStoredAndListed() {
        // Category ids come from the name length, Grocery 7 and Pharmacy 8, and the list returns
        // them in that order.
        DbHelperOutletCategory categories = new DbHelperOutletCategory(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"Grocery", "Pharmacy"}) {
            OutletCategory category = new OutletCategory();
            category.setId(name.length());
            category.setName(name);
            category.setIs_act(1);
            categories.addOutletCategory(category);
        }
        ArrayList<OutletCategory> all = categories.getAllOutletCategory();
        assertEquals(2, all.size());
        assertEquals(7, all.get(0).getId());
        assertEquals("Pharmacy", all.get(1).getName());
        assertEquals(1, all.get(1).getIs_act());

        categories.truncateOutletCategoryTable();
        assertEquals(0, categories.getAllOutletCategory().size());
    }
}
