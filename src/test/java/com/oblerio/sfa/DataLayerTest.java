/*
 * Robolectric tests of the DatabaseHelper* classes against one database file, deleted before each
 * test, and of the pick-list adapters built from their results. Each test writes rows through a
 * helper and reads them back, sometimes through column() to see stored values the model objects do
 * not expose. The filter tests reuse awaitCount and filterTwice from DashboardTest, so these
 * adapters must publish filter results on the main looper too. The builders customer, route,
 * agency, line and order supply fixed values that the assertions' numbers depend on.
 */
package com.oblerio.sfa;

import static com.oblerio.sfa.DashboardTest.awaitCount;
import static com.oblerio.sfa.DashboardTest.filterTwice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oblerio.sfa.adapter.AreaAdapter;
import com.oblerio.sfa.adapter.OrderAdapter;
import com.oblerio.sfa.adapter.RouteAdapter;
import com.oblerio.sfa.adapter.TerritoryAdapter;
import com.oblerio.sfa.model.Agency;
import com.oblerio.sfa.model.AreaTerritoryMap;
import com.oblerio.sfa.model.Customer;
import com.oblerio.sfa.model.Item;
import com.oblerio.sfa.model.OrderDetail;
import com.oblerio.sfa.model.Route;
import com.oblerio.sfa.model.RouteCustomerMap;
import com.oblerio.sfa.model.Territory;
import com.oblerio.sfa.models.Area;
import com.oblerio.sfa.models.Order;

import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The DatabaseHelper* classes on a fresh shared file, and the pick-list adapters over their results. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // Each test starts with no database file, so counts and ids do not depend on test order.
        context.deleteDatabase(DatabaseHelperMain.PATH);
    }

    /** The first column of every row that the query gives, as text. */
    public static List<String> column(SQLiteDatabase db, String sql, String... args) {
        // Every value is read with getString, so numbers come back as text, e.g. "-3" or "250".
        // The cursor is closed once the rows run out.
        List<String> values = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private View row(android.widget.Adapter adapter, int position) {
        // Passing null forces a newly inflated row rather than a recycled one; the FrameLayout
        // gives it a parent for layout params.
        return adapter.getView(position, null, new FrameLayout(context));
    }

    private static Customer customer(int id, String name) {
        // The mobile is "0" followed by the id, so customer 1 gets "01" and rows can be told apart
        // by mobile.
        return new Customer(id, name, "a1", "a2", "a3", "a4", "pat", "0" + id, 2, "2020-04-06 17:56");
    }

    private static Route route(int id, int code, String name) {
        Route route = new Route();
        route.setId(id);
        route.setRoute_cd(code);
        route.setRoute_name(name);
        return route;
    }

    @Test
    public void mainHelperCreatesTheTenTables() {
        // Reads table names from sqlite_master sorted by name. android_metadata comes from the
        // Android framework and sqlite_sequence from AUTOINCREMENT, so leaving them out leaves
        // only the helper's ten tables.
        SQLiteDatabase db = new DatabaseHelperMain(context).getReadableDatabase();
        assertEquals(Arrays.asList("area_territory_map", "mst_area", "mst_customer", "mst_item", "mst_route",
                "mst_territory", "route_customer_map", "territory_route_map", "trans_order_d", "trans_order_h"),
                column(db, "SELECT name FROM sqlite_master WHERE type='table'"
                        + " AND name NOT IN ('android_metadata', 'sqlite_sequence') ORDER BY name"));
    }

    @Test
    public void customersAreAddedReadUpdatedAndDeleted() {
        DatabaseHelperCustomer customers = new DatabaseHelperCustomer(context);
        // Truncating first empties the table, whatever the main helper put in it.
        customers.truncateShopTable();
        customers.addCustomer(customer(1, "Greenleaf Traders"));
        customers.addCustomer(customer(2, "Lotus Mart"));
        // The second add with id 1 is ignored: the first name stays and the count remains 2.
        customers.addCustomer(customer(1, "Same id again"));

        Customer first = customers.getCustomer(1);
        assertEquals("Greenleaf Traders", first.getCus_name());
        assertEquals("a4", first.getAddress_4());
        assertEquals("01", first.getMobile());
        assertEquals(2, first.getShop_type());
        assertEquals("2020-04-06 17:56", first.getShop_created_date());
        assertEquals(2, customers.getAllCustomers().size());

        first.setMobile("0999");
        // updateCustomer returns the number of rows changed: 1 for an existing id, 0 for id 42,
        // which was never added.
        assertEquals(1, customers.updateCustomer(first));
        assertEquals("0999", customers.getCustomer(1).getMobile());
        assertEquals(0, customers.updateCustomer(customer(42, "Nobody")));

        // Deleting customer 1 leaves one row, customer 2.
        customers.deleteCustomer(first);
        assertEquals(1, customers.getCustomerCount());
        assertEquals(2, customers.getAllCustomers().get(0).getId());
    }

    @Test
    public void lookingUpAMissingIdGivesNull() {
        new DatabaseHelperMain(context);
        // A lookup of an id with no row returns null in each helper rather than throwing.
        assertNull(new DatabaseHelperCustomer(context).getCustomer(7));
        assertNull(new DatabaseHelperOrder(context).getAllOrdersH(7));
        DatabaseHelperAgency agencies = new DatabaseHelperAgency(context);
        // Truncated so that id 7 cannot match any agency row.
        agencies.truncateAgencyTable();
        assertNull(agencies.getAgency(7));
    }

    @Test
    public void areasAreListedAndPickedByName() throws InterruptedException {
        DatabaseHelperArea areas = new DatabaseHelperArea(context);
        areas.truncateAreaTable();
        areas.addArea(new Area(1, "North Zone", null, 1, 0));
        areas.addArea(new Area(2, "Hill Country", null, 1, 0));

        AreaAdapter adapter = new AreaAdapter(context, areas.getAllAreas());
        assertEquals(2, adapter.getCount());
        // Position 1 is the second area added, so its id reads "2".
        View row = row(adapter, 1);
        assertEquals("2", text(row, R.id.areaID));
        assertEquals("Hill Country", text(row, R.id.areaName));

        // "zO" matches only North Zone, ignoring case, and the filter converts a pick to the area
        // name.
        adapter.getFilter().filter("zO");
        awaitCount(adapter, 1);
        assertEquals("North Zone", adapter.getFilter().convertResultToString(adapter.getItem(0)).toString());
        // The "xyz" pass matches nothing and leaves the "hill" result shown.
        filterTwice(adapter.getFilter(), "hill", "xyz");
        assertEquals("Hill Country", adapter.getItem(0).getArea_name());
    }

    @Test
    public void areaTerritoriesNeedBothRows() throws InterruptedException {
        SQLiteDatabase db = new DatabaseHelperMain(context).getWritableDatabase();
        new DatabaseHelperArea(context).addArea(new Area(1, "North Zone", null, 1, 0));
        // Only id and name are given for each territory. Territory 5 is linked to area 2 below.
        db.execSQL("INSERT INTO mst_territory (id, territory_name) VALUES (?, ?), (?, ?), (?, ?)",
                new Object[]{4, "North East", 7, "Lakeside", 5, "Coast"});

        DatabaseHelperAreaTerritoryMap maps = new DatabaseHelperAreaTerritoryMap(context);
        // Map ids run 1 to 4 in array order, and getAllAreaTerritoryMap returns them in that
        // order, so index 3 holds area 2 and territory 5.
        maps.truncateAreaTerritoryMapTable();
        int[][] pairs = {{1, 4}, {1, 7}, {1, 9}, {2, 5}};
        for (int i = 0; i < pairs.length; i++) {
            AreaTerritoryMap map = new AreaTerritoryMap();
            map.setId(i + 1);
            map.setArea_cd(pairs[i][0]);
            map.setTerritory_cd(pairs[i][1]);
            maps.addAreaTerritoryMap(map);
        }
        ArrayList<AreaTerritoryMap> all = maps.getAllAreaTerritoryMap();
        assertEquals(4, all.size());
        assertEquals(2, all.get(3).getArea_cd());
        assertEquals(5, all.get(3).getTerritory_cd());

        // territory 9 has no row and area 2 none either: only 4 and 7 are left
        ArrayList<Territory> territories = maps.getRelevantAreaTerritoryMap(1);
        assertEquals(2, territories.size());
        // Row 0 is territory 4, and the code read back equals the mst_territory id, so Lakeside
        // gives 7.
        TerritoryAdapter adapter = new TerritoryAdapter(context, territories);
        View row = row(adapter, 0);
        assertEquals("4", text(row, R.id.territoryID));
        assertEquals("North East", text(row, R.id.territoryName));
        adapter.getFilter().filter("SIDE");
        awaitCount(adapter, 1);
        assertEquals(7, adapter.getItem(0).getTerritory_cd());
        filterTwice(adapter.getFilter(), "north", "xyz");
        assertEquals(4, adapter.getItem(0).getTerritory_cd());
    }

    @Test
    public void routesAreListedAndPickedAsCodeAndName() throws InterruptedException {
        DatabaseHelperRoute routes = new DatabaseHelperRoute(context);
        routes.truncateRouteTable();
        // Ids, codes and names all differ, so row 0 can be checked as id 1, code 7, name North.
        routes.addRoute(route(1, 7, "North"));
        routes.addRoute(route(2, 3, "Route 7 East"));

        RouteAdapter adapter = new RouteAdapter(context, routes.getAllRoutes());
        View row = row(adapter, 0);
        assertEquals("1", text(row, R.id.routeID));
        assertEquals("7", text(row, R.id.routeCode));
        assertEquals("North", text(row, R.id.routeName));
        // A pick converts to code and name joined by a hyphen: 7 and North give "7-North".
        assertEquals("7-North", adapter.getFilter().convertResultToString(adapter.getItem(0)).toString());

        // the code 7 of North is not searched
        adapter.getFilter().filter("7");
        awaitCount(adapter, 1);
        assertEquals("Route 7 East", adapter.getItem(0).getRoute_name());
        filterTwice(adapter.getFilter(), "north", "xyz");
        assertEquals("North", adapter.getItem(0).getRoute_name());
    }

    @Test
    public void routeCustomersAreFoundByRouteId() {
        // Routes and customers are added to the freshly deleted file without truncating.
        new DatabaseHelperMain(context);
        DatabaseHelperRoute routes = new DatabaseHelperRoute(context);
        routes.addRoute(route(3, 101, "Hill"));
        routes.addRoute(route(4, 3, "Lake"));
        DatabaseHelperCustomer customers = new DatabaseHelperCustomer(context);
        for (int id = 1; id <= 3; id++) {
            customers.addCustomer(customer(id, "Shop " + id));
        }
        DatabaseHelperRouteCustomerMap maps = new DatabaseHelperRouteCustomerMap(context);
        maps.truncateRouteCustomerTable();
        // Arguments are map id, route and customer: route 3 gets customers 1 and 2, route 4 gets
        // customer 3.
        maps.addRouteCustomerMap(new RouteCustomerMap(1, 3, 1));
        maps.addRouteCustomerMap(new RouteCustomerMap(2, 4, 3));
        maps.addRouteCustomerMap(new RouteCustomerMap(3, 3, 2));

        ArrayList<RouteCustomerMap> all = maps.getAllRouteCustomerMap();
        assertEquals(3, all.size());
        assertEquals(4, all.get(1).getRoute_cd());
        assertEquals(3, all.get(1).getCustomer_cd());

        List<String> names = new ArrayList<>();
        for (Customer customer : maps.getRelevantRouteCustomerMap(3)) {
            names.add(customer.getCus_name() + " " + customer.getMobile());
        }
        // Sorted first, because the order of the helper's results is not asserted.
        names.sort(null);
        assertEquals(Arrays.asList("Shop 1 01", "Shop 2 02"), names);
    }

    private static Agency agency(int code, String name) {
        // Distributor name and cd contain the code, so the two agencies can be told apart; the
        // other text fields are the same for both.
        return new Agency(code, name, "add1", "add2", "add3", "dist " + code, "tno", "asm", "ase", "crep",
                "drep", "ctno", "dtno", "asetno", "asmtno", "CD" + code, "op", 1);
    }

    @Test
    public void agenciesAreReadByCodeAndAll() {
        DatabaseHelperAgency agencies = new DatabaseHelperAgency(context);
        agencies.truncateAgencyTable();
        agencies.addAgency(agency(10, "Lanka Dist"));
        agencies.addAgency(agency(11, "Hill Dist"));

        Agency hill = agencies.getAgency(11);
        assertEquals("Hill Dist", hill.getAg_name());
        assertEquals("dist 11", hill.getAg_distributor_name());
        assertEquals("asmtno", hill.getAg_asm_tno());
        assertEquals("CD11", hill.getCd());
        assertEquals("op", hill.getOperation());
        assertEquals(1, hill.getIsactive());

        ArrayList<Agency> all = agencies.getAllAgency();
        assertEquals(2, all.size());
        // getAllAgency returns the agencies in insertion order here, code 10 first.
        assertEquals(10, all.get(0).getAg_cd());
        assertEquals("Lanka Dist", all.get(0).getAg_name());
        assertEquals("add3", all.get(0).getAg_add3());
        assertEquals("CD11", all.get(1).getCd());
        assertEquals(1, all.get(1).getIsactive());
    }

    @Test
    public void itemsBecomeBlankOrderLines() {
        DatabaseHelperItem items = new DatabaseHelperItem(context);
        items.truncateItemTable();
        items.addItem(new Item("I1", "Soap", 25.5, 20.0, "pcs"));
        items.addItem(new Item("I2", "Tea", 100.0, 90.0, "box"));

        ArrayList<OrderDetail> lines = items.getAllItems();
        assertEquals(2, lines.size());
        OrderDetail soap = lines.get(0);
        assertEquals("I1", soap.getItemCode());
        assertEquals("Soap", soap.getItemDesc());
        // Summing the four quantities checks in one assertion that all of them are zero.
        assertEquals(0.0, soap.getItemQty() + soap.getItemGrQty() + soap.getItemMrQty() + soap.getItemFrQty(), 0);
        // A fresh line's history is five dashes joined by commas.
        assertEquals("-,-,-,-,-", soap.getItemHistoryQty());
        // All three prices take the current price 25.5, never the old price 20.0, and all three
        // units take the item's unit.
        assertEquals(25.5, soap.getItemPrice(), 0);
        assertEquals(25.5, soap.getItemGRPrice(), 0);
        assertEquals(25.5, soap.getItemMRPrice(), 0);
        assertEquals(Arrays.asList("pcs", "pcs", "pcs"),
                Arrays.asList(soap.getItemUnit(), soap.getItemGRUnit(), soap.getItemMRUnit()));
    }

    private static OrderDetail line(String code, double qty, double gr, double mr, double price) {
        // Arguments are positional: 5 becomes the discount percentage, and price - 1 and price - 2
        // become the GR and MR prices, so a line at 25.0 has 24.0 and 23.0.
        return new OrderDetail(code, "desc " + code, "pcs", qty, gr, mr, 1, "1,2,3,4,5", 0, 0, price, 0, 5,
                0, price - 1, price - 2, "pcs", "pcs");
    }

    private static Order order(ArrayList<OrderDetail> lines) {
        // Area 1, territory 2 and route 3, subtotal 250.0, net 213.5, and a fixed invoice date,
        // time and user. The lines list is passed in unchanged, so order(null) gives an order
        // without lines.
        return new Order("Greenleaf", "1", "a1", "a2", "a3", "john", "111", 1, 2, 3, 250.0, 5.0, 12.5, 24.0, 0.0,
                213.5, "1", "0", "C", Date.valueOf("2020-04-06"), Time.valueOf("17:56:00"), "rep1", 0, lines,
                6.9, 79.8, 0, 0, 0, 0, 0, "INV-1", 0.0, null, null);
    }

    @Test
    public void ordersStoreHeaderAndBookedLines() {
        SQLiteDatabase db = new DatabaseHelperMain(context).getReadableDatabase();
        DatabaseHelperOrder orders = new DatabaseHelperOrder(context);
        // I2 has no quantity in any of the three columns; I1 and I3 do.
        ArrayList<OrderDetail> lines = new ArrayList<>(Arrays.asList(
                line("I1", 10, 2, 1, 25.0), line("I2", 0, 0, 0, 9.0), line("I3", 0, 3, 0, 12.0)));
        // The returned header id is the key for reading back both the header and its lines.
        int id = orders.addOrderH(order(lines), context);

        Order header = orders.getAllOrdersH(id);
        assertEquals("Greenleaf", header.getCustomerName());
        assertEquals("1", header.getCustomerID());
        assertEquals("a3", header.getAddress3());
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(header.getAreaID(), header.getTerritoryID(), header.getRouteID()));
        assertEquals(250.0, header.getSubtotal(), 0);
        assertEquals(12.5, header.getHeaderDiscountValue(), 0);
        assertEquals(213.5, header.getNetValue(), 0);
        assertEquals(Date.valueOf("2020-04-06"), header.getInvoiceDate());
        assertEquals(Time.valueOf("17:56:00"), header.getInvoiceTime());

        ArrayList<OrderDetail> stored = orders.getAllOrdersD(id);
        // Only lines with some quantity are stored: I2, all zero, is dropped, leaving I1 and I3 in
        // input order.
        assertEquals(2, stored.size());
        OrderDetail first = stored.get(0);
        assertEquals("I1", first.getItemCode());
        assertEquals(10.0, first.getItemQty(), 0);
        assertEquals(2.0, first.getItemGrQty(), 0);
        assertEquals(1.0, first.getItemMrQty(), 0);
        assertEquals(25.0, first.getItemPrice(), 0);
        assertEquals(5.0, first.getItemDiscountPercentage(), 0);
        assertEquals(24.0, first.getItemGRPrice(), 0);
        assertEquals(23.0, first.getItemMRPrice(), 0);
        assertEquals("I3", stored.get(1).getItemCode());
        // For I1, actual_qty 7 fits 10 - 2 - 1 from quantity, GR and MR, and subtotal 250 fits 10
        // × 25.0. The line also carries the header's date, time and user, with is_synced 0.
        assertEquals(Arrays.asList("7,250,2020-04-06,17:56:00,rep1,0"), column(db,
                "SELECT actual_qty || ',' || subtotal || ',' || line_date || ',' || line_time || ',' || audit_user"
                        + " || ',' || is_synced FROM trans_order_d WHERE item_code='I1'"));
        // I3 has only 3 GR, so actual_qty is 0 - 3 - 0 = -3; returns can make it negative.
        assertEquals(Arrays.asList("-3"), column(db, "SELECT actual_qty FROM trans_order_d WHERE item_code='I3'"));

        OrderAdapter adapter = new OrderAdapter(context, stored);
        // Each stored line is one group with no children.
        assertEquals(2, adapter.getGroupCount());
        assertEquals(0, adapter.getChildrenCount(0));
        View row = adapter.getGroupView(0, false, null, new FrameLayout(context));
        // Quantities show as Java double text, "10.0" rather than "10".
        assertEquals(Arrays.asList("I1", "desc I1", "pcs", "10.0", "2.0", "1.0", "1,2,3,4,5"), Arrays.asList(
                text(row, R.id.txtItemCode), text(row, R.id.txtItemDesc), text(row, R.id.txtItemUnit),
                text(row, R.id.txtItemQuantity), text(row, R.id.txtItemGoodReturnQuantity),
                text(row, R.id.txtItemMarketReturnQuantity), text(row, R.id.txtItemHistory)));
    }

    @Test
    public void orderFailingPartWayStoresNothing() {
        SQLiteDatabase db = new DatabaseHelperMain(context).getReadableDatabase();
        // With no lines, addOrderH returns 0, the header table stays empty, so the header insert
        // is not kept, and a toast starting "Error Occurred: " is shown.
        assertEquals(0, new DatabaseHelperOrder(context).addOrderH(order(null), context));
        assertEquals(Arrays.asList("0"), column(db, "SELECT count(*) FROM trans_order_h"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error Occurred: "));
    }
}
