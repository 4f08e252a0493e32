/*
 * Robolectric tests that launch Dashboard through its full setup and check what it shows from the
 * database it creates: six sample customers, search filtering, the navigation drawer, the toolbar
 * menu and the floating button. Each test first deletes the shared database file, so the activity
 * starts from no database. DataLayerTest imports three static helpers, idle, awaitCount and
 * filterTwice, to drive the filters of other adapters.
 */
package com.oblerio.sfa;

import static com.oblerio.sfa.DataLayerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.oblerio.sfa.model.Customer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts Dashboard as the launcher does and drives its controls. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Set by start() and pointing at the most recent launch, so every assertion reads the current
     * activity.
     */
    private Dashboard activity;
    private ListView list;

    @Before
    public void freshDatabase() {
        // Without this, rows left by an earlier run would change the counts these tests expect,
        // such as the six customers.
        RuntimeEnvironment.getApplication().deleteDatabase(DatabaseHelperMain.PATH);
    }

    private ActivityController<Dashboard> start() {
        // setup() runs create, start, postCreate, resume and visible, so the customer list is
        // already filled when it is looked up below.
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.listVwCustomers);
        return controller;
    }

    static void idle() {
        // Runs the main-thread tasks that are waiting, which is where filter results and view
        // updates are posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the filter's worker thread to publish a list of the given size. */
    static void awaitCount(ListAdapter adapter, int count) throws InterruptedException {
        // Polls up to 300 times at 10 ms, about three seconds, running the main looper each time
        // because results are posted there. The final assertion reports the real count if the wait
        // runs out.
        for (int i = 0; i < 300 && adapter.getCount() != count; i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
        assertEquals(count, adapter.getCount());
    }

    /**
     * Robolectric filters at once on the calling thread. This runs two passes in an order that a
     * device's filter thread allows: the second pass before the first one's result is shown.
     */
    static void filterTwice(Filter filter, String first, String second) {
        try {
            // Both steps are protected on Filter, so reflection is needed to call them separately
            // and in the chosen order.
            Method filtering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
            Method publishing = Filter.class.getDeclaredMethod("publishResults", CharSequence.class,
                    Class.forName("android.widget.Filter$FilterResults"));
            filtering.setAccessible(true);
            publishing.setAccessible(true);
            // Both passes are computed before either is published, then published oldest first.
            // The tests give a second term that matches nothing and then check that the first
            // pass's items are still shown.
            Object firstResults = filtering.invoke(filter, first);
            Object secondResults = filtering.invoke(filter, second);
            publishing.invoke(filter, first, firstResults);
            publishing.invoke(filter, second, secondResults);
        } catch (ReflectiveOperationException e) {
            // A missing method or a failed call fails the test instead of being skipped.
            throw new AssertionError(e);
        }
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are cast to Customer, so this works only on the customer list's adapter.
            names.add(((Customer) list.getAdapter().getItem(i)).getCus_name());
        }
        return names;
    }

    private DrawerLayout settle() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Steps 60 frames of 16 ms, about one second, calling computeScroll each time so the
        // drawer's slide finishes before its state is read.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        return drawer;
    }

    private void clickToggle() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        // The toggle has no text, so it is found by its content description. Exactly one match is
        // required, so a changed toolbar fails at once.
        toolbar.findViewsWithText(found, activity.getString(R.string.navigation_drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    @Test
    public void startShowsTheSixSampleCustomers() {
        start();
        assertTrue(activity.getDatabasePath(DatabaseHelperMain.DATABASE_NAME).exists());
        // Row 0 shows id 1, the address parts joined by commas, and the mobile followed by the
        // contact person in parentheses.
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("1", text(row, R.id.customerID));
        assertEquals("Greenleaf Traders", text(row, R.id.title));
        assertEquals("12,example lane, hill view, townsville, rivertown",
                text(row, R.id.address));
        assertEquals("11111 (john sample)", text(row, R.id.mobile));
    }

    @Test
    public void searchNarrowsAndWidensTheList() throws InterruptedException {
        start();
        EditText search = activity.findViewById(R.id.editTxtSearch);
        // Matching ignores case: "MART" finds only Lotus Mart. Deleting the final character leaves
        // "MAR", which also matches Sunrise Market.
        search.setText("MART");
        awaitCount(list.getAdapter(), 1);
        search.getText().delete(3, 4);
        awaitCount(list.getAdapter(), 2);
        assertEquals(Arrays.asList("Sunrise Market", "Lotus Mart"), shownNames());
        search.setText("");
        awaitCount(list.getAdapter(), 6);
        // A digit string also matches, finding two shops.
        search.setText("55555");
        awaitCount(list.getAdapter(), 2);
        assertEquals(Arrays.asList("Harbor Shop", "නව වෙළඳ සැල"), shownNames());
    }

    @Test
    public void searchMatchingNobodyLeavesTheList() throws InterruptedException {
        start();
        EditText search = activity.findViewById(R.id.editTxtSearch);
        search.setText("lotus");
        awaitCount(list.getAdapter(), 1);
        // A search that matches no one leaves the previous result on screen instead of emptying
        // the list. The 200 ms wait and the idle give the filter time to publish before the check.
        search.setText("no such shop");
        Thread.sleep(200);
        idle();
        assertEquals(Arrays.asList("Lotus Mart"), shownNames());

        // The same rule holds when an older pass's result is published just before the empty one.
        filterTwice(((Filterable) list.getAdapter()).getFilter(), "harbor", "zzz");
        assertEquals(Arrays.asList("Harbor Shop"), shownNames());
    }

    @Test
    public void drawerOpensClosesOnSelectionAndOnBack() {
        start();
        clickToggle();
        assertTrue(settle().isDrawerOpen(GravityCompat.START));

        NavigationView nav = activity.findViewById(R.id.nav_view);
        ArrayList<View> found = new ArrayList<>();
        nav.findViewsWithText(found, "Settings", View.FIND_VIEWS_WITH_TEXT);
        View item = found.get(0);
        // Walks up from the matched text to its first clickable ancestor, the row that handles the
        // click.
        while (!item.isClickable()) {
            item = (View) item.getParent();
        }
        // Choosing an item closes the drawer. Back then closes an open drawer without finishing
        // the activity, and only a second Back finishes it.
        item.performClick();
        assertFalse(settle().isDrawerOpen(GravityCompat.START));

        clickToggle();
        assertTrue(settle().isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        assertFalse(settle().isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsMenuAndFabRespond() {
        start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem settings = toolbar.getMenu().findItem(R.id.action_settings);
        assertEquals("Settings", settings.getTitle().toString());
        // performIdentifierAction returns true only when the item was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));

        activity.findViewById(R.id.fab).performClick();
        idle();
        // The snackbar's text view comes from the design library's id; it exists only after the
        // fab click has shown a snackbar.
        TextView snack = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertNotNull(snack);
        assertEquals("Replace with your own action", snack.getText().toString());
    }

    @Test
    public void relaunchKeepsSixCustomers() {
        // Taking the activity down and launching it again on the same file must still show six
        // customers, so the sample rows are not inserted a second time.
        start().pause().stop().destroy();
        start();
        assertEquals(6, list.getAdapter().getCount());
    }
}
