/*
 * Robolectric test of the category list. It seeds nine tbl_StckCat rows and starts the screen,
 * then checks the row order including ad slots, the image each row requests from a MockWebServer,
 * and the extras sent when a row is tapped. setUp puts the server's base URL in the sticker.server
 * system property, and tearDown clears it and tears Glide down. startAndLoad and waitUntil are
 * also used by DownStickesDetailActivityTest.
 */
package obrodor.devs.CartoonSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The category list. A tall screen lays out all twelve rows at once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DownStickesActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // This screen does not reopen the prefs; NextActivity, its caller, left them open.
        SplashActivity.stickerDb = null;
        SplashActivity.prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        SplashActivity.prefsEditor = SplashActivity.prefs.edit();
        // Every request gets the same small body, so image loads succeed whatever the path. The
        // test only checks which paths were asked for.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("image");
            }
        });
        server.start();
        // server.url("/") is the base URL ending in a slash.
        System.setProperty("sticker.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Glide keeps a process-wide instance, so tearing it down gives the next test a fresh one.
        Glide.tearDown();
        System.clearProperty("sticker.server");
        server.shutdown();
    }

    @Test
    public void listsCategoriesBetweenAdSlotsAndOpensTheTappedOne() throws Exception {
        // The same database name and table schema the detail test uses. IF NOT EXISTS keeps the
        // statement harmless when the table is already there.
        SQLiteDatabase db = context.openOrCreateDatabase("db_sticker", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_StckCat(c_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c_name VARCHAR(100) UNIQUE,is_added INTEGER);");
        for (int i = 1; i <= 9; i++) {
            // Cat6 is the only category marked added (is_added 1). Inserted sixth into an empty
            // AUTOINCREMENT table, it gets c_id 6, which is checked below.
            db.execSQL("INSERT INTO tbl_StckCat (c_name,is_added) VALUES (?,?)", new Object[]{"Cat" + i, i == 6 ? 1 : 0});
        }

        DownStickesActivity activity = startAndLoad(DownStickesActivity.class,
                new Intent(context, DownStickesActivity.class).putExtra("isNext", true));
        final RecyclerView list = activity.findViewById(R.id.list);
        // the rows are in once the last one is laid out
        waitUntil(() -> list.findViewHolderForAdapterPosition(11) != null);

        // null marks an ad slot at positions 0, 5 and 10, so one ad comes before every four
        // categories. Nine categories plus three ads make twelve rows.
        String[] rows = {null, "Cat1", "Cat2", "Cat3", "Cat4", null, "Cat5", "Cat6", "Cat7", "Cat8", null, "Cat9"};
        assertEquals(rows.length, list.getAdapter().getItemCount());
        Set<String> expectedImages = new HashSet<>();
        for (int i = 0; i < rows.length; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (rows[i] == null) {
                assertNotNull("ad slot at " + i, row.findViewById(R.id.adView));
            } else {
                assertEquals(rows[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
                // Each category row loads its image from Cartoon/<name>.png under the server base.
                expectedImages.add("/StickerMaker/stickers/Cartoon/" + rows[i] + ".png");
            }
        }
        Set<String> requested = new HashSet<>();
        // Collects distinct paths until nine have arrived or a 5-second wait returns null. A set
        // is used so repeated requests for one image count once.
        for (RecordedRequest r; requested.size() < 9 && (r = server.takeRequest(5, TimeUnit.SECONDS)) != null; ) {
            requested.add(r.getPath());
        }
        assertEquals(expectedImages, requested);

        // Position 7 holds Cat6: Cat1 to Cat4 fill positions 1 to 4, and Cat5 sits at 6.
        list.findViewHolderForAdapterPosition(7).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownStickesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Cat6", next.getStringExtra("Category"));
        assertEquals(1, next.getIntExtra("Added", -1));
        assertEquals(6, next.getIntExtra("C_id", -1));
        // The detail screen receives the isNext flag under the lowercase key isnext.
        assertTrue(next.getBooleanExtra("isnext", false));
    }

    /**
     * Starts the screen with its background load held back, then runs the load: the rows it reads
     * join the list that the adapter shows only on the UI thread.
     */
    static <T extends Activity> T startAndLoad(Class<T> screen, Intent intent) {
        // PausedExecutorService queues AsyncTask background work instead of running it, so setup
        // completes before the load begins.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the queued loads on this thread. Their results are posted to the main looper, which
        // has not run yet.
        background.runAll();
        // Restores the default executor so AsyncTasks in later code run normally.
        ShadowPausedAsyncTask.overrideExecutor(null);
        // Callers then drive the main looper, through waitUntil, to bring the rows in.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());
        return activity;
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 5 seconds, idling the main looper each round so posted work
        // and layout run. It fails with "timed out" once the deadline passes. Sleeping in real
        // time lets the server and Glide threads make progress between polls.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
