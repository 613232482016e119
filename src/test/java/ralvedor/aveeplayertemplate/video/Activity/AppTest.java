/*
 * Robolectric tests drive the app's screens end to end against an HTTP server started in the same
 * JVM. reset points AppConfig.apiUrl at that server and clears shared static flags that would
 * otherwise carry over between tests. launch takes an activity through its whole lifecycle, then
 * waits for the background request and runs what it posts to the main looper. The helpers opened,
 * view and first read the started intents, views and first list rows. The tests check theme, ads,
 * home content, navigation, billing and settings.
 */
package ralvedor.aveeplayertemplate.video.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.app.video.ads.AdConfig;
import com.app.video.config.AppConfig;
import com.google.android.material.navigation.NavigationView;
import d.b.a.a.a.*;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import ralvedor.aveeplayertemplate.video.R;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Zero until reset first starts the server; later calls see the port and reuse that server.
     */
    static int port;

    @Before
    public void reset() throws Exception {
        if (port == 0) port = ApiServer.start(0).getAddress().getPort();
        AppConfig.apiUrl = "http://localhost:" + port + "/api";
        // isLoginEnabled and isPurchased are not reset here, so a test that changes them must
        // leave them as it found them, as the billing test's finally block does.
        AppConfig.useSecondTheme = AppConfig.isLoggedIn = AdConfig.adsDisabled = false;
    }

    static <T extends Activity> T launch(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The request runs off the main thread, so each round sleeps to let it progress and then
        // idles the main looper to deliver its result; twenty rounds sleep about 400 ms in all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    static MainActivity main() throws Exception {
        return launch(MainActivity.class, null);
    }

    /**
     * Each call consumes one started intent, so calls must follow the start order; with nothing
     * started the intent is null and getComponent throws.
     */
    static Intent opened(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends View> T view(Activity activity, int id) {
        // Id 0 means the first child of the content root, for screens whose whole content is the
        // single view passed to setContentView.
        return id != 0 ? activity.findViewById(id) : (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static String first(Activity activity, int list) {
        // Gives title:text of the list's first child, for example Latest:Morning news; that child
        // must be a TextView.
        return activity.getTitle() + ":" + ((TextView) ((RecyclerView) view(activity, list)).getChildAt(0)).getText();
    }

    @Test
    public void launcherOpensThemedMainScreenWithAds() throws Exception {
        // Main is launched from the intent Splash started, so the purchase check has run first.
        MainActivity main = launch(MainActivity.class, opened(launch(SplashActivity.class, null), MainActivity.class));
        assertEquals("Video Player", ((Toolbar) view(main, R.id.toolbar)).getTitle());
        // Status bar colors expected for the default theme and, on a newly launched Main after the
        // flag flips, for the second theme.
        assertEquals(0xFF0D47A1, main.getWindow().getStatusBarColor());
        AppConfig.useSecondTheme = true;
        assertEquals(0xFF000000, main().getWindow().getStatusBarColor());
        // With ads on, adView's first child is the banner, whose text is Ad, and adView2 holds
        // exactly one view.
        assertEquals("Ad", ((TextView) ((ViewGroup) view(main, R.id.adView)).getChildAt(0)).getText());
        assertEquals(1, ((ViewGroup) view(main, R.id.adView2)).getChildCount());
        // With ads off, a newly launched Main hides view_1 to view_3 and adds nothing to adView.
        AdConfig.adsDisabled = true;
        main = main();
        for (int id : new int[]{R.id.view_1, R.id.view_2, R.id.view_3}) assertEquals(View.GONE, view(main, id).getVisibility());
        assertEquals(0, ((ViewGroup) view(main, R.id.adView)).getChildCount());
    }

    @Test
    public void homeShowsTheApiDataInASpacedGridOrHidesOnFailure() throws Exception {
        // create() alone skips the waiting in launch, so the progress view is checked before any
        // data arrives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(View.VISIBLE, view(main, R.id.progress).getVisibility());
        main = main();
        assertEquals(View.GONE, view(main, R.id.progress).getVisibility());
        assertEquals(1, ((ViewPager) view(main, R.id.viewPager_home)).getCurrentItem());
        assertEquals("Video Player:Morning news", first(main, R.id.latest_video));
        assertEquals("Video Player:Cup final", first(main, R.id.most_video));
        RecyclerView grid = view(main, R.id.latest_video);
        String offsets = "";
        // toShortString prints [left,top][right,bottom], so the first item's [2,2][1,2] means
        // offsets of 2 left, 2 top, 1 right and 2 bottom.
        for (int i = 0; i < 3; i++) {
            Rect rect = new Rect();
            grid.getItemDecorationAt(0).getItemOffsets(rect, grid.getChildAt(i), grid, null);
            offsets += rect.toShortString();
        }
        assertEquals("[2,2][1,2][1,2][2,2][2,0][1,2]", offsets);
        // The server answers only under /api, so the request fails, the task reports an empty
        // status and Main hides view_home.
        AppConfig.apiUrl = AppConfig.apiUrl.replace("api", "none");
        assertEquals(View.GONE, view(main(), R.id.view_home).getVisibility());
        // reset restores the URL first; then, with no active network, Main sets no adapter on
        // latest_video and shows a toast.
        reset();
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(((RecyclerView) view(main(), R.id.latest_video)).getAdapter());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void categoriesOpenTheirVideos() throws Exception {
        // Tapping the first home category must open VideoActivity with extras Music, 1 and
        // music.png.
        MainActivity main = main();
        ((RecyclerView) view(main, R.id.rv_home_cat)).getChildAt(0).performClick();
        Intent intent = opened(main, VideoActivity.class);
        assertEquals("Music 1 music.png", intent.getStringExtra("name") + " " + intent.getStringExtra("cid") + " " + intent.getStringExtra("image"));
        // In CatActivity the second row opens VideoActivity titled with that category's name, and
        // its first video comes from the request narrowed by cid.
        CatActivity categories = launch(CatActivity.class, null);
        assertEquals("Categories:Music", first(categories, 0));
        ((RecyclerView) view(categories, 0)).getChildAt(1).performClick();
        assertEquals("Sport:Cup final", first(launch(VideoActivity.class, opened(categories, VideoActivity.class)), 0));
    }

    @Test
    public void drawerAndShortcutsOpenScreensAndLogOut() throws Exception {
        // With login disabled nav_login is hidden; with login enabled and a user logged in it
        // reads Logout.
        AppConfig.isLoginEnabled = false;
        assertFalse(((NavigationView) view(main(), R.id.nav_view)).getMenu().findItem(R.id.nav_login).isVisible());
        AppConfig.isLoginEnabled = AppConfig.isLoggedIn = true;
        MainActivity main = main();
        Menu menu = ((NavigationView) view(main, R.id.nav_view)).getMenu();
        assertEquals("Logout", menu.findItem(R.id.nav_login).getTitle());
        // Shortcuts come in pairs opening the same screen, and the ninth opens favourites, so
        // index i maps to screens[i / 2] below 8 and screens[4] after; for example i = 5 gives
        // Most_viewActivity.
        int[] shortcuts = {R.id.tv_home_lat, R.id.latest, R.id.tv_home_cat, R.id.category, R.id.tv_home_mos, R.id.most_view, R.id.tv_home_all, R.id.all, R.id.About};
        int[] items = {R.id.nav_latest, R.id.nav_category, R.id.nav_most, R.id.nav_all, R.id.nav_fav, R.id.nav_login, R.id.action_set};
        Class<?>[] screens = {LatestActivity.class, CatActivity.class, Most_viewActivity.class, All_VideoActivity.class, Fav_VideoActivity.class, null, SettingActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            view(main, shortcuts[i]).performClick();
            opened(main, screens[i < 8 ? i / 2 : 4]);
        }
        DrawerLayout drawer = view(main, R.id.drawer_layout);
        for (int i = 0; i < items.length; i++) {
            drawer.openDrawer(Gravity.START, false);
            menu.performIdentifierAction(items[i], 0);
            // nav_login starts no screen, so its entry is null; afterwards the drawer must be
            // closed, the item must read Login and Main must be finishing.
            if (screens[i] != null) opened(main, screens[i]);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // what a drawn frame does: the closing slide ends
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals("Login", menu.findItem(R.id.nav_login).getTitle());
        assertTrue(main.isFinishing());
    }

    @Test
    public void goProAnswersUnpaidAndAPurchaseRemovesIt() throws Exception {
        MainActivity main = main();
        // While unpaid, the toolbar offers action_pro.
        assertNotNull(((Toolbar) view(main, R.id.toolbar)).getMenu().findItem(R.id.action_pro));
        // A() hands back the list c_2 keeps in a static field, so an id added to it here is seen
        // by every later c_2 until the finally block clears it.
        List<String> owned = new c_2(main, null, null, null).A();
        try {
            // way picks how the sheet is left: 0 the close button, 1 the back key, 2 go pro while
            // unowned, 3 go pro once owned; the sheet stays showing for 2 and 3, and only 3
            // finishes Main.
            for (int way = 0; way < 4; way++) {
                if (way == 3) owned.add(AppConfig.subscriptionId); // the test alone makes the stand-in paid
                shadowOf(main).clickMenuItem(R.id.action_pro);
                Dialog sheet = ShadowDialog.getLatestDialog();
                if (way == 0) sheet.findViewById(R.id.relativeLayout_close_rate_gialog).performClick();
                if (way == 1) sheet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                if (way > 1) sheet.findViewById(R.id.text_view_go_pro).performClick();
                assertEquals(way > 1, sheet.isShowing());
                assertEquals(way == 3, main.isFinishing());
            }
            // After the purchase Main started Splash, so running Splash and then Main again reads
            // isPurchased afresh, and the new toolbar lacks action_pro.
            main = launch(MainActivity.class, opened(launch(SplashActivity.class, opened(main, SplashActivity.class)), MainActivity.class));
            assertNull(((Toolbar) view(main, R.id.toolbar)).getMenu().findItem(R.id.action_pro));
        } finally {
            // Clearing the owned list and the flag keeps the purchase from reaching other tests.
            owned.clear();
            AppConfig.isPurchased = false;
        }
    }

    @Test
    public void screensShowTheirListsAndSettingsRebuildMain() throws Exception {
        // Each list screen's title and first row show which list of the same answer it picked.
        assertEquals("Latest:Morning news", first(launch(LatestActivity.class, null), 0));
        assertEquals("All videos:Open air concert", first(launch(All_VideoActivity.class, null), 0));
        assertEquals("Most viewed:Cup final", first(launch(Most_viewActivity.class, null), 0));
        Activity favourites = launch(Fav_VideoActivity.class, null);
        assertEquals("Favourites:No favourites yet", favourites.getTitle() + ":" + ((TextView) view(favourites, 0)).getText());
        SettingActivity settings = launch(SettingActivity.class, null);
        ((CompoundButton) view(settings, 0)).toggle();
        // The toggle flips the false that reset left; back then must start MainActivity.
        assertTrue(AppConfig.useSecondTheme);
        settings.onBackPressed();
        opened(settings, MainActivity.class);
    }
}
