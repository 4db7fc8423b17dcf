/*
 * Robolectric tests for ExitActivity. The first test writes two cached JSON app lists into the
 * "Prefs" shared preferences. It then checks the app grid, the banner slider, the exit card
 * toggled by back presses, and the home, rate and exit buttons. The second test makes only the
 * store's https page resolvable and checks that the rate paths land on it. The third checks the
 * screen with no cache at all. Every test starts with SplashActivity's static prefs, editor and
 * database set to null.
 */
package obrodor.devs.CartoonSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    /**
     * Cached "StartData" list. The grid is expected to show one cell per entry in order, so the
     * second cell reads "Photo Frames", "50K+" and "4.2".
     */
    private static final String DATA = "[{\"app_id\":1,\"app_name\":\"Fun App\",\"app_pkg\":\"com.example.funapp\",\"app_icon\":\"f.png\",\"app_inter\":\"1\",\"app_rate\":\"4.5\",\"app_down\":\"10K+\"},"
            + "{\"app_id\":2,\"app_name\":\"Photo Frames\",\"app_pkg\":\"com.example.photoframes\",\"app_icon\":\"p.png\",\"app_inter\":\"0\",\"app_rate\":\"4.2\",\"app_down\":\"50K+\"}]";
    /**
     * Cached "StartBanner" list. The slider is expected to hold one child per entry, which gives
     * the count of 2 checked below.
     */
    private static final String BANNER = "[{\"app_id\":4,\"app_name\":\"Color Book\",\"app_pkg\":\"com.example.colorbook\",\"app_icon\":\"c.png\",\"app_inter\":\"0\",\"app_rate\":\"4.7\",\"app_down\":\"100K+\"},"
            + "{\"app_id\":5,\"app_name\":\"Emoji Keys\",\"app_pkg\":\"com.example.emojikeys\",\"app_icon\":\"e.png\",\"app_inter\":\"1\",\"app_rate\":\"4.3\",\"app_down\":\"1K+\"}]";

    @Before
    public void setUp() {
        // Nulling these statics makes the activity pick up the preferences this test writes, not a
        // reference left over from an earlier test in the same JVM.
        SplashActivity.prefs = null;
        SplashActivity.prefsEditor = null;
        SplashActivity.stickerDb = null;
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide singleton. Tearing it down after each test stops image loads
        // started by one activity from carrying into the next.
        Glide.tearDown();
    }

    @Test
    public void showsCachedAppsAndHandlesItsButtons() {
        // commit() writes synchronously, so both cache keys exist before the activity's onCreate
        // runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0).edit()
                .putString("StartData", DATA).putString("StartBanner", BANNER).commit();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(exit);
        // Runs the main-thread work posted in the first 100 ms, so the grid and slider are filled
        // before they are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        GridView grid = exit.findViewById(R.id.ad_data_lay);
        assertEquals(2, grid.getChildCount());
        View second = grid.getChildAt(1);
        assertEquals("Photo Frames", ((TextView) second.findViewById(R.id.app_name)).getText().toString());
        assertEquals("50K+", ((TextView) second.findViewById(R.id.app_install)).getText().toString());
        assertEquals("4.2", ((TextView) second.findViewById(R.id.app_rate)).getText().toString());
        second.performClick();
        assertEquals("market://details?id=com.example.photoframes", shadow.getNextStartedActivity().getDataString());

        assertEquals(View.VISIBLE, exit.findViewById(R.id.top1).getVisibility());
        assertEquals(2, ((SliderLayout) exit.findViewById(R.id.imageSlider)).getChildCount());

        View exitCard = exit.findViewById(R.id.exit_lay);
        // The exit card starts hidden. The first back press shows it and the second hides it
        // again, instead of leaving the screen.
        assertEquals(View.GONE, exitCard.getVisibility());
        exit.onBackPressed();
        assertEquals(View.VISIBLE, exitCard.getVisibility());
        exit.onBackPressed();
        assertEquals(View.GONE, exitCard.getVisibility());

        // NextActivityTest.click finds each button by its label. Each getNextStartedActivity call
        // removes one recorded intent, so every assert must come right after its own click.
        NextActivityTest.click(exit, R.string.btn_home);
        assertEquals(NextActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        NextActivityTest.click(exit, R.string.btn_rate);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=obrodor.devs.CartoonSticker", rate.getDataString());
        NextActivityTest.click(exit, R.string.btn_exit);
        // The exit button is expected to finish the activity rather than start another screen.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void rateOpensTheStoresWebPageWhenNoStoreAppIsInstalled() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=obrodor.devs.CartoonSticker"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the https store URL gets a resolving browser here. With checkActivities on, an
        // intent that nothing resolves cannot be started, so the market: link has to fall back to
        // this web page.
        shadowOf(exit.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(exit.getApplication()).checkActivities(true);

        // Both the start button and the rate button are expected to reach the same https store
        // page.
        exit.findViewById(R.id.btn_start).performClick();
        assertEquals(web.getData(), shadowOf(exit).getNextStartedActivity().getData());
        NextActivityTest.click(exit, R.string.btn_rate);
        assertEquals(web.getData(), shadowOf(exit).getNextStartedActivity().getData());
    }

    @Test
    public void withoutBannerCacheTopCardIsHidden() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // No preferences are written in this test, so with no banner cache the top card stays
        // hidden and the grid has no items.
        assertEquals(View.GONE, exit.findViewById(R.id.top1).getVisibility());
        assertEquals(0, ((GridView) exit.findViewById(R.id.ad_data_lay)).getCount());
    }
}
