/*
 * Builds the home screen: a navigation drawer and toolbar, a slider, a two-column grid and three
 * horizontal snapping rows, all filled from a single "home" request, plus a bottom-sheet
 * subscription prompt. onCreate sets the theme, starts billing, wires the views and creates the
 * empty lists, then calls loadHomeData; that method's callback appends to those lists and installs
 * new adapters. Billing uses two objects: a bound service connection that keeps billingService,
 * and billingProcessor, whose callbacks call refreshBilling and, in one case, restart the app
 * through SplashActivity. The drawer entries, section containers and labels open the same few list
 * activities.
 */
package ralvedor.aveeplayertemplate.video.Activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import ralvedor.aveeplayertemplate.video.R;

import com.app.video.ads.AdConfig;
import com.app.video.utils.ApiManager;
import com.app.video.config.AppConfig;
import com.app.video.adapter.CategoryAdapter;
import com.app.video.adapter.HorizontalVideoAdapter;
import com.app.video.adapter.SliderAdapter;
import com.app.video.adapter.VideoAdapter;
import com.app.video.task.HomeDataTask;
import com.app.video.listener.CategoryClickListener;
import com.app.video.listener.HomeDataCallback;
import com.app.video.model.Category;
import com.app.video.model.Slider;
import com.app.video.model.Video;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.tiagosantos.enchantedviewpager.EnchantedViewPager;

import d.a.b.a.a_2;
import d.b.a.a.a.c_2;
import d.b.a.a.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own drawer listener: onCreate registers it with the NavigationView, so every drawer
 * tap reaches onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
 private RecyclerView latestVideoView;
    private RecyclerView allVideoView;
    private RecyclerView mostVideoView;

    private RecyclerView categoryView;

    /**
     * Backing lists for the three video rows. onCreate creates them empty and the home-data
     * callback only appends to them, so each adapter wraps the list object it was built from.
     */
    private List<Video> latestVideos;
    private List<Video> allVideos;
    private List<Video> mostVideos;
    private HorizontalVideoAdapter allAdapter;
    private HorizontalVideoAdapter mostAdapter;
    private VideoAdapter latestAdapter;

    private CategoryAdapter categoryAdapter;
    private ArrayList<Category> categories;
    ProgressBar loadingBar;
    LinearLayout latestContainer, categoryContainer, allContainer, mostViewContainer, aboutContainer, sliderContainer, homeContainer;


    private EnchantedViewPager viewPager;
    private SliderAdapter sliderAdapter;
    private ArrayList<Slider> sliders;

    TextView latestLabel, mostViewLabel, allLabel, categoryLabel;

    View firstAdView, secondAdView, thirdAdView;

    NavigationView navigationView;
    ApiManager apiManager;

    /**
     * Set when the bound billing service connects and reset to null on disconnect, so it is null
     * before binding completes and after the service goes away.
     */
    a_2 billingService;
    ServiceConnection billingConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = a_2.a_3.X(service);
        }
    };

    MenuItem loginMenuItem;

    /**
     * Mirrors the AppConfig flags on the drawer's login entry. With login enabled, isLoggedIn
     * picks the logout or login title and icon; with login disabled, the entry is hidden. The null
     * check covers calls made before onCreate has looked the item up.
     */
    private void updateLoginMenuItem() {
        if (loginMenuItem != null) {
            if (AppConfig.isLoginEnabled) {
                if (AppConfig.isLoggedIn) {
                    loginMenuItem.setTitle(getResources().getString(R.string.logout));
                    loginMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_logout));
                } else {
                    loginMenuItem.setTitle(getResources().getString(R.string.login));
                    loginMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_login));
                }
            } else {
                loginMenuItem.setVisible(false);
            }
        }
    }

    /**
     * Converts density-independent pixels to whole pixels using the screen's display metrics,
     * rounding to the nearest value. For example, 2 dp on a 2.0-density screen gives 4.0, so 4 px;
     * on a 1.5-density screen it gives 3 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private TextView goProText;
    private c_2 billingProcessor;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // Clearing after inflation removes the pro action whenever subscriptions are off or
        // already bought; returning true still shows the menu, which is then empty.
        if (!AppConfig.isSubscriptionEnabled || AppConfig.isPurchased) {
            menu.clear();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The pro action only opens the dialog; the event still goes to the superclass, whose
        // result is returned.
        if (id == R.id.action_pro) {
            showSubscribeDialog();
        }

        return super.onOptionsItemSelected(item);
    }


    private static final String licenseKey = null;

    /**
     * Must run before showSubscribeDialog or refreshBilling is used, because both dereference
     * billingProcessor. onCreate calls it right after the window is set up.
     */
    private void setupBilling() {
        // bindService needs an explicit intent on current Android versions, which is why the
        // package is set. BIND_AUTO_CREATE creates the service if it is not already running.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, billingConnection, Context.BIND_AUTO_CREATE);


        c_2.u(this);
        // The processor is built from AppConfig.billingKey and licenseKey, and its callback object
        // routes billing events back into this activity.
        billingProcessor = new c_2(this, AppConfig.billingKey, licenseKey, new c_2.c_3() {

            @Override
            public void c(String productId, h_2 details) {
                // Starts SplashActivity and finishes this activity, so the app reloads from the
                // splash screen; refreshBilling still runs afterwards on the finishing activity.
                Intent splashIntent = new Intent(MainActivity.this,SplashActivity.class);
                startActivity(splashIntent);
                finish();
                refreshBilling();
            }

            @Override
            public void d(int errorCode, Throwable error) {
            }

            @Override
            public void a() {
                // Logs every string returned by z() and A() under the iabv3 tag, then refreshes.
                for (String sku : billingProcessor.z())
                    Log.d("iabv3", "Owned Managed Product: " + sku);

                for (String sku : billingProcessor.A())
                    Log.d("iabv3", "Owned Subscription: " + sku);


                refreshBilling();
            }

            @Override
            public void b() {
                refreshBilling();
            }
        });

        // Called once here after construction, and again on every refreshBilling.
        billingProcessor.B();
    }

    private void loadHomeData() {

        // Loads only when apiManager.isOnline() is true. Otherwise it shows a short toast and
        // leaves the spinner and the home container untouched.
        if (apiManager.isOnline()) {
            // The callback expects loadingBar, homeContainer, the list fields and the
            // RecyclerViews to be assigned already, which is why onCreate sets them before calling
            // this method.
            HomeDataTask task = new HomeDataTask(new HomeDataCallback() {
                @Override
                public void onStart() {
                    loadingBar.setVisibility(View.VISIBLE);
                    homeContainer.setVisibility(View.GONE);
                }

                @Override
                public void onDataLoaded(String status, ArrayList<Slider> sl, ArrayList<Video> l, ArrayList<Video> a, ArrayList<Video> mv, ArrayList<Category> cats) {
                    // Only status "1" fills the screen. Any other status hides both the spinner
                    // and the home content, leaving an empty page.
                    if (status.equals("1")) {
                        // Lists are appended to, not replaced, so a second load in the same
                        // activity would show every item twice; onCreate loads only once.
                        latestVideos.addAll(l);
                        allVideos.addAll(a);
                        mostVideos.addAll(mv);


                       sliders.addAll(sl);

                            // With no sliders, the whole slider section is hidden and no adapter
                            // is set on the pager.
                            if (sliders.size() == 0) {
                                sliderContainer.setVisibility(View.GONE);
                            } else {
                                sliderAdapter = new SliderAdapter(MainActivity.this, sliders);
                                viewPager.setAdapter(sliderAdapter);
                                // With three or more slides, the pager opens on index 1, so one
                                // slide lies on each side of it; with one or two slides it stays
                                // at index 0.
                                if (sliderAdapter.getCount() > 2) {
                                    viewPager.setCurrentItem(1);

                                }
                            }


                        categories.addAll(cats);
                        // Refresh the adapter
                        latestAdapter = new VideoAdapter(latestVideos, MainActivity.this);
                        latestVideoView.setAdapter(latestAdapter);

                        allAdapter = new HorizontalVideoAdapter(allVideos, MainActivity.this);
                        allVideoView.setAdapter(allAdapter);

                        mostAdapter = new HorizontalVideoAdapter(mostVideos, MainActivity.this);
                        mostVideoView.setAdapter(mostAdapter);

                        // Click positions index the same categories list the adapter holds, so the
                        // name, cid and image extras come from the tapped category.
                        categoryAdapter = new CategoryAdapter(MainActivity.this, categories, new CategoryClickListener() {
                            @Override
                            public void onCategoryClick(int position) {
                                Intent intent = new Intent(MainActivity.this, VideoActivity.class);
                                intent.putExtra("name", categories.get(position).getName());
                                intent.putExtra("cid", categories.get(position).getCid());
                                intent.putExtra("image", categories.get(position).getImage());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });

                        categoryView.setAdapter(categoryAdapter);

                        // The spinner and the content swap visibility only after every adapter is
                        // installed.
                        loadingBar.setVisibility(View.GONE);
                        homeContainer.setVisibility(View.VISIBLE);
                    } else {
                        loadingBar.setVisibility(View.GONE);
                        homeContainer.setVisibility(View.GONE);
                    }
                }
            }, apiManager.buildRequest("home", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null));

            task.execute();
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }


    //------------------------------------MENU DRAWER CODE--------------------------------

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Every branch ends by closing the drawer. The login entry calls apiManager.logout and
        // then refreshes its own title, icon or visibility. The settings entry also finishes this
        // activity, so going back from settings does not return here.
        switch (id) {
            case R.id.nav_latest:
                startActivity(new Intent(MainActivity.this, LatestActivity.class));
                break;

            case R.id.nav_category:
                startActivity(new Intent(MainActivity.this, CatActivity.class));
                break;
            case R.id.nav_most:
                startActivity(new Intent(MainActivity.this, Most_viewActivity.class));
                break;

            case R.id.nav_all:
                startActivity(new Intent(MainActivity.this, All_VideoActivity.class));
                break;

            case R.id.nav_fav:
                startActivity(new Intent(MainActivity.this, Fav_VideoActivity.class));
                break;

            case R.id.nav_login:
                apiManager.logout();
                updateLoginMenuItem();
                break;

            case R.id.action_set:
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
                finish();
              break;

        }
        // The drawer is looked up by id on each call rather than kept in a field; returning true
        // marks the tapped item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView; otherwise the inflated
        // views would use the manifest theme.
        if (AppConfig.useSecondTheme) {
            setTheme(R.style.AppTheme2);
        } else {
            setTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        apiManager = new ApiManager(this);

        apiManager.setupWindow(getWindow());

        setupBilling();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.app_name);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Calling syncState after adding the listener makes the toolbar's drawer icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        loginMenuItem = navigationView.getMenu().findItem(R.id.nav_login);
        updateLoginMenuItem();

        firstAdView = findViewById(R.id.view_1);
        secondAdView = findViewById(R.id.view_2);
        thirdAdView = findViewById(R.id.view_3);

        // When ads are disabled, the views with ids view_1 to view_3 are hidden; the two adView
        // containers below are still passed to apiManager.loadAd.
        if (AdConfig.adsDisabled) {
            firstAdView.setVisibility(View.GONE);
            secondAdView.setVisibility(View.GONE);
            thirdAdView.setVisibility(View.GONE);
        }



        //---------------------------------------------------------------
        homeContainer = findViewById(R.id.view_home);
        loadingBar = findViewById(R.id.progress);

        // The lists must exist before loadHomeData, because its callback appends to them.
        latestVideos = new ArrayList<>();
        allVideos = new ArrayList<>();
        mostVideos = new ArrayList<>();
        categories = new ArrayList<Category>();

        latestVideoView = findViewById(R.id.latest_video);
        // Two-column grid; the decoration gets the same span count of 2 and adds 2 dp gaps,
        // including the outer edges.
        GridLayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 2);
        latestVideoView.setLayoutManager(layoutManager);// set LayoutManager to RecyclerView
        latestVideoView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(2), true));


        // Each horizontal row gets its own LinearSnapHelper, because a helper attaches to only one
        // RecyclerView; scrolling then settles with the nearest item centred.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        allVideoView = findViewById(R.id.all_video);
        linearSnapHelper.attachToRecyclerView(allVideoView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
        allVideoView.setLayoutManager(linearLayoutManager);// set LayoutManager to RecyclerView
        allVideoView.setHasFixedSize(true);

        LinearSnapHelper linearSnapHelper2 = new LinearSnapHelper();
        mostVideoView = findViewById(R.id.most_video);
        linearSnapHelper2.attachToRecyclerView(mostVideoView);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mostVideoView.setLayoutManager(linearLayoutManager2);// set LayoutManager to RecyclerView
        mostVideoView.setHasFixedSize(true);

        categoryView = findViewById(R.id.rv_home_cat);
        categoryView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
        categoryView.setLayoutManager(linearLayoutManager3);// set LayoutManager to RecyclerView

        sliderContainer = findViewById(R.id.view_viewPager_home);
        // Created before loadHomeData for the same reason as the video lists.
        sliders = new ArrayList<>();

        viewPager = findViewById(R.id.viewPager_home);
        viewPager.Z();
        viewPager.a0();
        // Loading starts here, before the remaining click listeners are wired; those listeners do
        // not depend on the loaded data.
        loadHomeData();

        // The container with id About opens the favourites list, the same target as the drawer's
        // nav_fav entry.
        aboutContainer = findViewById(R.id.About);
        aboutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Fav_VideoActivity.class);
                startActivity(intent);
            }
        });

        latestContainer = findViewById(R.id.latest);
        latestContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, LatestActivity.class);
                startActivity(intent);
            }
        });

        categoryContainer = findViewById(R.id.category);
        categoryContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CatActivity.class);
                startActivity(intent);
            }
        });


        allContainer = findViewById(R.id.all);
        allContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, All_VideoActivity.class);
                startActivity(intent);

            }
        });

        mostViewContainer = findViewById(R.id.most_view);
        mostViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Most_viewActivity.class);
                startActivity(intent);
            }
        });

        LinearLayout adViewContainer = findViewById(R.id.adView);
        apiManager.loadAd(adViewContainer);
        LinearLayout adView2Container = findViewById(R.id.adView2);
        apiManager.loadAd(adView2Container);

        latestLabel = findViewById(R.id.tv_home_lat);
        mostViewLabel = findViewById(R.id.tv_home_mos);
        allLabel = findViewById(R.id.tv_home_all);
        categoryLabel = findViewById(R.id.tv_home_cat);

        // The four labels open the same activities as the matching section containers above.
        latestLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, LatestActivity.class);
                startActivity(intent);
            }
        });


        mostViewLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Most_viewActivity.class);
                startActivity(intent);
            }
        });

        allLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, All_VideoActivity.class);
                startActivity(intent);
            }
        });


        categoryLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CatActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Shows the subscription prompt as a bottom sheet built from the dialog_subscribe layout.
     */
    public void showSubscribeDialog() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.dialog_subscribe, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(MainActivity.this);
        dialog.setContentView(popupView);
        // Makes the material sheet container transparent, so only the inflated layout's own
        // background is drawn.
        View bottom = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottom.setBackgroundResource(android.R.color.transparent);

        goProText = dialog.findViewById(R.id.text_view_go_pro);
        RelativeLayout close = dialog.findViewById(R.id.relativeLayout_close_rate_gialog);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        goProText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes this activity and AppConfig.subscriptionId to billingProcessor.I.
                billingProcessor.I(MainActivity.this,AppConfig.subscriptionId);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                // Returning true consumes every key event: back dismisses the sheet through this
                // branch, and all other keys do nothing while the sheet is shown.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            }

        });
        dialog.show();
    }

    /**
     * Calls billingProcessor.B again; every billing callback except the error callback ends here.
     */
    private void refreshBilling() {
        billingProcessor.B();
    }

    /**
     * Gives every grid cell equal spacing by splitting each gap between the two columns that share
     * it.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column is the position modulo the span count; with spanCount 2, position 5 falls
            // in column 1.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With includeEdge, the left and right shares make both outer edges and each inner
                // gap equal to spacing. With spanCount 2 and spacing 4, column 0 gets left 4 and
                // right 2, and column 1 gets left 2 and right 4, so the inner gap is 2 + 2 = 4.
                // Integer division keeps the gaps whole: with spacing 3, column 0 gets right 1 and
                // column 1 gets left 2, still a gap of 3.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; every row's bottom supplies the gap below
                // it, so consecutive rows sit exactly spacing apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the outer sides get 0 and inner gaps still total spacing. With
                // spanCount 2 and spacing 4, column 0 gets left 0 and right 2, and column 1 gets
                // left 2 and right 0; every row except the first gets top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
