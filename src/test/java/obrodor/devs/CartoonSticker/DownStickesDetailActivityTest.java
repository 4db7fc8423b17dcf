package obrodor.devs.CartoonSticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.file.Files;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.StickerFolder;

/**
 * The category screen. A tall screen lays out all twelve rows at once. The buttons are taken
 * from the fields the screen wires them into: their ids add and added recur in the list's rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DownStickesDetailActivityTest {

    /**
     * The path prefix the screen requests each Cats sticker under. The dispatcher strips it to get
     * the bare file name.
     */
    private static final String FILES = "/StickerMaker/stickers/Cartoon/Cats/";

    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        // This screen does not reopen the prefs; NextActivity left them open.
        SplashActivity.stickerDb = null;
        SplashActivity.prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        SplashActivity.prefsEditor = SplashActivity.prefs.edit();
        db = context.openOrCreateDatabase("db_sticker", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_sticker(st_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "s_id VARCHAR(100) UNIQUE,s_name VARCHAR(100),s_cat VARCHAR(50));");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_StckCat(c_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "c_name VARCHAR(100) UNIQUE,is_added INTEGER);");
        // Inserted second, Cats gets c_id 2, the value intent() sends as C_id.
        db.execSQL("INSERT INTO tbl_StckCat (c_name,is_added) VALUES ('Dogs',0),('Cats',0)");
        // A sticker of another category, which the Cats download must neither fetch nor write.
        db.execSQL("INSERT INTO tbl_sticker (s_id,s_name,s_cat) VALUES ('d1','d1.png','Dogs')");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String file = request.getPath().replace(FILES, "");
                // Example: a request for FILES + "s3.png" returns the body "bytes of s3.png".
                return file.equals("gone.png") ? new MockResponse().setResponseCode(404) : new MockResponse().setBody("bytes of " + file);
            }
        });
        server.start();
        System.setProperty("sticker.server", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        Glide.tearDown();
        System.clearProperty("sticker.server");
        server.shutdown();
    }

    @Test
    public void downloadsTheCategoryAndSendsItToWhatsApp() throws Exception {
        // Nine stickers give twelve rows once the ad slots are added.
        addStickers(9);
        DownStickesDetailActivity activity = DownStickesActivityTest.startAndLoad(DownStickesDetailActivity.class, intent(0));
        final RecyclerView list = activity.findViewById(R.id.list);
        DownStickesActivityTest.waitUntil(() -> list.findViewHolderForAdapterPosition(11) != null);
        assertEquals(12, list.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++) {
            View adView = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.adView);
            // i % 5 == 0 places the ads at positions 0, 5 and 10.
            assertEquals("ad slot at " + i, i % 5 == 0, adView != null);
        }

        activity.downloadButton.performClick();
        // The dialog shows Downloading... at once, and the same TextView changes when the download
        // ends.
        final TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txtmsg);
        assertEquals("Downloading...", message.getText().toString());
        DownStickesActivityTest.waitUntil(() -> message.getText().toString().equals("Download Successfully"));
        ProgressBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.bar);
        // After success the bar ends full at 100 and is no longer indeterminate.
        assertEquals(100, bar.getProgress());
        assertFalse(bar.isIndeterminate());

        File folder = new File(Environment.getExternalStorageDirectory(), "Cats");
        // Exactly the nine Cats files are written, each holding the served bytes. No Dogs folder
        // appears, and the category's is_added becomes 1.
        assertEquals(9, folder.list().length);
        for (int i = 1; i <= 9; i++) {
            assertArrayEquals(("bytes of s" + i + ".png").getBytes(), Files.readAllBytes(new File(folder, "s" + i + ".png").toPath()));
        }
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Dogs").exists());
        assertEquals(1, isAdded("Cats"));

        assertEquals(View.VISIBLE, activity.addPackButton.getVisibility());
        activity.addPackButton.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.getAction());
        // The pack id sent is the one StickerFolder stores for this folder, so StickerProvider can
        // resolve it through fromId.
        assertEquals(new StickerFolder(folder).getOrCreateId(context), sent.getStringExtra("sticker_pack_id"));
        assertEquals("obrodor.devs.CartoonSticker.provider", sent.getStringExtra("sticker_pack_authority"));
        assertEquals("Cats", sent.getStringExtra("sticker_pack_name"));

        // Back reopens the list with the isNext it came with, under the name the list reads.
        activity.onBackPressed();
        // Back starts the list screen again, which is checked through the next started intent.
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownStickesActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("isNext", false));
    }

    /** A sticker file the server does not have, or a failure outside the per-file download, here a missing tbl_sticker, reports the error. */
    @Test
    public void failedDownloadShowsTryAgain() throws Exception {
        addStickers(2);
        // gone.png is a third Cats sticker, and the server answers it with 404.
        db.execSQL("INSERT INTO tbl_sticker (s_id,s_name,s_cat) VALUES ('c0','gone.png','Cats')");
        DownStickesDetailActivity activity = start(0);
        final RecyclerView list = activity.findViewById(R.id.list);
        DownStickesActivityTest.waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null);

        activity.downloadButton.performClick();
        final TextView fileMissing = ShadowDialog.getLatestDialog().findViewById(R.id.txtmsg);
        // A 404 on one file fails the whole download and leaves is_added at 0.
        DownStickesActivityTest.waitUntil(() -> fileMissing.getText().toString().equals("Error: Try Again"));
        assertEquals(0, isAdded("Cats"));

        // With the table dropped, the screen's read of the sticker rows fails. The same error text
        // appears and is_added stays 0.
        db.execSQL("DROP TABLE tbl_sticker");
        activity.downloadButton.performClick();
        final TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txtmsg);
        DownStickesActivityTest.waitUntil(() -> message.getText().toString().equals("Error: Try Again"));
        assertEquals(0, isAdded("Cats"));
    }

    @Test
    public void refusesToAddAPackOfFewerThanThreeStickers() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Cats");
        // The folder holds two files, one fewer than StickerProvider.MIN_STICKER_COUNT. Added is 1
        // for this start.
        folder.mkdirs();
        Files.write(new File(folder, "s1.png").toPath(), new byte[]{1});
        Files.write(new File(folder, "s2.png").toPath(), new byte[]{2});
        DownStickesDetailActivity activity = start(1);

        activity.addPackButton.performClick();
        // Idling the main looper lets the fragment transaction that shows the error dialog run.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error_dialog")).getDialog();
        assertEquals(context.getString(R.string.too_few_stickers),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No intent is sent to WhatsApp.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void addStickers(int count) {
        for (int i = 1; i <= count; i++) {
            // Inserts stickers c1 to count, named s1.png, s2.png and so on, all in Cats.
            db.execSQL("INSERT INTO tbl_sticker (s_id,s_name,s_cat) VALUES (?,?,'Cats')", new Object[]{"c" + i, "s" + i + ".png"});
        }
    }

    /** Starts the screen with the extras DownStickesActivity sends for the category Cats (c_id 2). */
    private DownStickesDetailActivity start(int added) {
        return Robolectric.buildActivity(DownStickesDetailActivity.class, intent(added)).setup().get();
    }

    private Intent intent(int added) {
        return new Intent(context, DownStickesDetailActivity.class)
                .putExtra("Category", "Cats").putExtra("Added", added).putExtra("C_id", 2).putExtra("isnext", true);
    }

    private int isAdded(String category) {
        // try-with-resources closes the cursor, and the assertion fails if the category row is
        // missing.
        try (Cursor c = db.rawQuery("SELECT is_added FROM tbl_StckCat WHERE c_name=?", new String[]{category})) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }
}
