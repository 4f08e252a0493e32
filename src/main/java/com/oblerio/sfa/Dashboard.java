/*
 * Main screen: sets up a toolbar, a navigation drawer and a floating button, inserts six sample
 * customers, then lists every stored customer and passes whatever is typed in the search box to
 * the adapter's filter. onCreate works in a fixed order: it finds the views first, then builds the
 * database helpers, then sets the adapter, and only after the adapter exists does it attach the
 * text listener that uses it. onBackPressed and onNavigationItemSelected share the drawer; each
 * looks it up again by id and closes it.
 */
package com.oblerio.sfa;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.oblerio.sfa.adapter.CustomerAdapter;
import com.oblerio.sfa.model.Customer;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides being the screen, this activity is the drawer's item listener, registered in onCreate.
 */
public class Dashboard extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    DatabaseHelperCustomer serving_db_customer;
    private List<Customer> customerList;
    private List<Customer> customerListFull;
    CustomerAdapter customerAdapter;
    TextView txtVw;
    ListView listView;
EditText editText;
    ArrayList<Customer> arrayList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // setContentView must run first, or findViewById has no layout to search. Making the
        // toolbar the action bar lets the drawer toggle below place its button there.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle listens to the drawer so its icon follows the slide, and it handles taps on
        // the toolbar icon. syncState matches the icon to the drawer's starting state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps come back to this activity's onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        // The instance is not kept. It is created before serving_db_customer, which opens the same
        // database path as soon as it is constructed.
        new DatabaseHelperMain(this);
        serving_db_customer = new DatabaseHelperCustomer(this);

        // These sample rows are inserted on every onCreate. Ids 1 to 6 are the primary key, so on
        // later launches insert() returns -1 and the stored rows stay as they are.
        Customer customer0 = new Customer(1, "Greenleaf Traders", "12,example lane", "hill view", "townsville", "rivertown", "john sample", "11111", 1, "2020-04-06 17:56");
        serving_db_customer.addCustomer(customer0);

        Customer customer1 = new Customer(2, "Sunrise Market", "145\\a, Example Road", "central avenue", "rivertown", "sri lanka", "sam example", "22222", 2, "2020-02-09 12:03");
        serving_db_customer.addCustomer(customer1);

        Customer customer2 = new Customer(3, "Lotus Mart", "Lake Road", "lakeside", "rivertown", "", "pat", "33333", 2, "2020-04-04 08:45");
        serving_db_customer.addCustomer(customer2);

        Customer customer3 = new Customer(4, "Bluebird Outlet", "no.119 hill road", "pond side", "oldtown", "", "chris", "44444", 3, "2020-02-06 11:21");
        serving_db_customer.addCustomer(customer3);

        Customer customer4 = new Customer(5, "Harbor Shop", "no.10.elm lane", "newtown", "metro 3", "", "dana", "55555", 4, "2020-01-06 05:23");
        serving_db_customer.addCustomer(customer4);

        Customer customer5 = new Customer(6, "නව වෙළඳ සැල", "no.10.elm lane", "newtown", "metro 3", "", "dana", "55555", 4, "2020-01-06 05:23");
        serving_db_customer.addCustomer(customer5);

        editText = (EditText) findViewById(R.id.editTxtSearch);
        listView = (ListView) findViewById(R.id.listVwCustomers);

        // This is a snapshot. Rows added after this read do not appear until the list is read
        // again and handed to the adapter.
        ArrayList<Customer> customerList = serving_db_customer.getAllCustomers();
        customerAdapter = new CustomerAdapter(getApplicationContext(), customerList);
        listView.setTextFilterEnabled(true);
        listView.setAdapter(customerAdapter);
        customerAdapter.notifyDataSetChanged();



// The listener is registered after the adapter is set, so customerAdapter is not null when the
// callback fires. Each change passes the box's whole current text, not just the characters just
// typed.
editText.addTextChangedListener(new TextWatcher() {

    // Only onTextChanged acts. TextWatcher requires the other two callbacks, and they stay empty.
    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1,
                                  int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before,
                              int count) {
// change the list as per text
        customerAdapter.getFilter().filter(text);
        customerAdapter.notifyDataSetChanged();
    }
});
    }


    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and leaves the screen only when the drawer is already
        // shut.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action. Every other id falls through to
            // the default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every drawer item, whatever its id, only closes the drawer. Returning true marks the
        // tapped item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
