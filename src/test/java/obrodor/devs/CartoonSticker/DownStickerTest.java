/*
 * Robolectric tests of DownSticker's search button. When the intent can start, it is an
 * ACTION_VIEW intent to a Google search URL. When activities are checked and none resolves the
 * intent, nothing starts and a toast shows activity_not_found. setUp resets the shared static
 * database and prefs before each test.
 */
package obrodor.devs.CartoonSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownStickerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears the static database so a test does not inherit one left open by an earlier test.
        SplashActivity.stickerDb = null;
        // DownSticker does not open the prefs itself; the screens that lead to it (splash, packs
        // list) leave them open, as here.
        SplashActivity.prefs = app.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        SplashActivity.prefsEditor = SplashActivity.prefs.edit();
    }

    @Test
    public void searchOpensTheImageSearchInABrowser() {
        DownSticker activity = start();
        NextActivityTest.click(activity, R.string.btn_search_stickers);

        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertTrue(search.getDataString().startsWith("https://www.google.com/search?"));
    }

    @Test
    public void withoutABrowserSearchShowsActivityNotFound() {
        // With checkActivities on, Robolectric starts an intent only if a registered activity
        // resolves it, and none handles the browser URL here.
        shadowOf(app).checkActivities(true);
        DownSticker activity = start();
        NextActivityTest.click(activity, R.string.btn_search_stickers);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
    }

    private DownSticker start() {
        // setup() runs create, start and resume, so the button is on screen before the click.
        return Robolectric.buildActivity(DownSticker.class, new Intent(app, DownSticker.class)).setup().get();
    }
}
