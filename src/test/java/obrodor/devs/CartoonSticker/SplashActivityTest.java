/*
 * Robolectric test of SplashActivity's startup against a MockWebServer. The "sticker.server"
 * system property gives the server's base URL. The test waits for the fetched stickers and
 * categories to land in tbl_sticker and tbl_StckCat, and for three JSON answers to be stored in
 * prefs. It then advances the clock three seconds to see NextActivity start and the splash finish.
 * Last, it destroys the activity and checks that its dots view is no longer redrawn. The
 * dispatcher records each request body by path so the POST payloads can be checked.
 */
package obrodor.devs.CartoonSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApiClient;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String DATA = "[{\"app_id\":1,\"app_name\":\"Fun App\",\"app_pkg\":\"com.example.funapp\",\"app_icon\":\"f.png\",\"app_inter\":\"1\",\"app_rate\":\"4.5\",\"app_down\":\"10K+\"}]";
    /**
     * The same JSON with a different app name, so each stored pref can be told apart from the
     * others.
     */
    private static final String BANNER = DATA.replace("Fun App", "Color Book");
    private static final String ADS = DATA.replace("Fun App", "Puzzle Dash");
    private static final String STICKERS = "[{\"s_id\":\"11\",\"s_name\":\"cat.png\",\"s_cat\":\"Animals\"},"
            + "{\"s_id\":\"12\",\"s_name\":\"happy.png\",\"s_cat\":\"Faces\"}]";
    /**
     * "Animals" appears twice. The test expects two category rows, each with is_added 0, so a
     * repeated name is expected to be stored once.
     */
    private static final String CATEGORIES = "[{\"c_name\":\"Animals\"},{\"c_name\":\"Faces\"},{\"c_name\":\"Animals\"}]";

    private final MockWebServer server = new MockWebServer();
    /**
     * A concurrent map, because the dispatcher runs on server threads while the test thread reads
     * it.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        SplashActivity.prefs = null;
        SplashActivity.prefsEditor = null;
        SplashActivity.stickerDb = null;
        // Clears ApiClient's static retrofit field by reflection, so the next client is created
        // after this test's server URL is set.
        Field retrofit = ApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Saves method and body per path, for example "POST {\"cat\":\"Cartoon\"}". The
                // body buffer is read only once, here.
                bodies.put(path, request.getMethod() + " " + request.getBody().readUtf8());
                // The path suffix picks the response. Any other path gets a 404.
                String json = path.endsWith("getServerData.php") ? DATA
                        : path.endsWith("getServerBanner.php") ? BANNER
                        : path.endsWith("getServerAds.php") ? ADS
                        : path.endsWith("getAllStickers.php") ? STICKERS
                        : path.endsWith("getcategory.php") ? CATEGORIES : null;
                return json == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(json);
            }
        });
        server.start();
        // Base URL with a trailing slash. Requests are expected to arrive under /StickerMaker/.
        System.setProperty("sticker.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Removed so later tests do not get a URL for a server that is shut down.
        System.clearProperty("sticker.server");
        server.shutdown();
    }

    @Test
    public void fetchesIntoDatabaseAndPrefsThenOpensHome() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();

        long end = System.currentTimeMillis() + 5000;
        // Responses arrive off the main thread. The loop idles the main looper every 20 ms for up
        // to 5 s until both tables and all three prefs are filled.
        while (System.currentTimeMillis() < end && !(count("tbl_sticker") == 2 && count("tbl_StckCat") == 2
                && SplashActivity.prefs.contains("StartData") && SplashActivity.prefs.contains("StartBanner")
                && SplashActivity.prefs.contains("StartInte"))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("POST {\"cat\":\"Cartoon\"}", bodies.get("/StickerMaker/getAllStickers.php"));
        assertEquals("POST {\"cat\":\"Cartoon\"}", bodies.get("/StickerMaker/getcategory.php"));
        // The rows helper joins columns with commas and ends each row with ';'.
        assertEquals("11,cat.png,Animals;12,happy.png,Faces;",
                rows("SELECT s_id, s_name, s_cat FROM tbl_sticker ORDER BY s_id"));
        assertEquals("Animals,0;Faces,0;", rows("SELECT c_name, is_added FROM tbl_StckCat ORDER BY c_name"));
        assertEquals(DATA, SplashActivity.prefs.getString("StartData", null));
        assertEquals(BANNER, SplashActivity.prefs.getString("StartBanner", null));
        assertEquals(ADS, SplashActivity.prefs.getString("StartInte", null));

        // Before the 3 second delay has passed, nothing is started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing the paused looper's clock by 3 seconds fires the delayed launch.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NextActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Once the splash is gone, its dots stop ticking.
        ViewGroup content = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // Takes the last child of the layout root as the dots view.
        View dots = content.getChildAt(content.getChildCount() - 1);
        controller.destroy();
        // Resets the flag so that only redraws after destroy count.
        shadowOf(dots).clearWasInvalidated();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertFalse(shadowOf(dots).wasInvalidated());
    }

    /**
     * Row count of a table in the database handle the splash stored.
     */
    private static long count(String table) {
        return DatabaseUtils.queryNumEntries(SplashActivity.stickerDb, table);
    }

    /**
     * For example, two rows of (c_name, is_added) give "Animals,0;Faces,0;". The cursor is closed
     * by try-with-resources.
     */
    private static String rows(String sql) {
        StringBuilder out = new StringBuilder();
        try (Cursor cursor = SplashActivity.stickerDb.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    out.append(i == 0 ? "" : ",").append(cursor.getString(i));
                }
                out.append(';');
            }
        }
        return out.toString();
    }
}
