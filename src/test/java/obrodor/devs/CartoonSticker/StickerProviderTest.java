/*
 * Robolectric tests that run the app's sticker provider through the ContentResolver, and the
 * pack-status check that queries a provider belonging to the com.whatsapp package. The provider
 * tests write files into a folder under the emulated external storage and get the folder's id from
 * StickerFolder.getOrCreateId. They then use that id in the metadata, stickers and stickers_asset
 * uris. installWhatsApp registers a fake com.whatsapp package and a fake provider. That provider's
 * static fields set its answer and record the uri it was asked, so tests read and change the
 * provider through those fields.
 */
package obrodor.devs.CartoonSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PackStatusChecker;
import unnamed.StickerFolder;

/** What WhatsApp reads from the app, and the app's question to WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class StickerProviderTest {

    /**
     * Each uri below is this prefix, then a path kind, then a pack id; the resolver routes by the
     * authority part, so it must match the one the provider is registered under.
     */
    private static final String BASE = "content://obrodor.devs.CartoonSticker.provider/";

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    /** The provider is reached through the authority the manifest declares for it. */
    @Test
    public void answersMetadataStickersAndFilesOfAPack() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Cats");
        folder.mkdirs();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            // Each file holds "bytes of " plus its own name, so the read of b.png below can tell
            // it apart from the other two files.
            Files.write(new File(folder, name).toPath(), ("bytes of " + name).getBytes());
        }
        // The id is created and stored before any query, because every provider uri in this test
        // carries it.
        String id = new StickerFolder(folder).getOrCreateId(context);

        Cursor stickers = resolver.query(Uri.parse(BASE + "stickers/" + id), null, null, null, null);
        List<String> names = new ArrayList<>();
        while (stickers.moveToNext()) {
            names.add(column(stickers, "sticker_file_name"));
        }
        stickers.close();
        // The test compares sets, so it does not depend on the order in which the cursor returns
        // rows.
        assertEquals(new HashSet<>(Arrays.asList("a.png", "b.png", "c.png")), new HashSet<>(names));

        Cursor metadata = resolver.query(Uri.parse(BASE + "metadata/" + id), null, null, null, null);
        assertEquals(1, metadata.getCount());
        metadata.moveToFirst();
        assertEquals(id, column(metadata, "sticker_pack_identifier"));
        assertEquals("Cats", column(metadata, "sticker_pack_name"));
        // The icon is expected to be whatever file came back first from the stickers query, not a
        // fixed name.
        assertEquals("the first sticker", names.get(0), column(metadata, "sticker_pack_icon"));
        assertEquals(context.getString(R.string.app_name), column(metadata, "sticker_pack_publisher"));
        assertEquals("https://play.google.com/store/apps/details?id=obrodor.devs.CartoonSticker",
                column(metadata, "android_play_store_link"));
        metadata.close();

        try (InputStream in = resolver.openInputStream(Uri.parse(BASE + "stickers_asset/" + id + "/b.png"))) {
            // The "\A" delimiter makes the Scanner's single token the whole stream, so the entire
            // file content is compared.
            assertEquals("bytes of b.png", new Scanner(in).useDelimiter("\\A").next());
        }
    }

    @Test
    public void unknownPackOrFileIsNotServed() throws Exception {
        // An unknown id must give an empty cursor rather than null, because getCount on null would
        // throw here.
        assertEquals(0, resolver.query(Uri.parse(BASE + "metadata/nope"), null, null, null, null).getCount());
        assertEquals(0, resolver.query(Uri.parse(BASE + "stickers/nope"), null, null, null, null).getCount());

        File folder = new File(Environment.getExternalStorageDirectory(), "Dogs");
        folder.mkdirs();
        Files.write(new File(folder, "a.png").toPath(), new byte[]{1});
        // A real pack is registered so that the expected failure below comes from the missing file
        // and not from an unknown pack.
        String id = new StickerFolder(folder).getOrCreateId(context);
        try {
            resolver.openInputStream(Uri.parse(BASE + "stickers_asset/" + id + "/missing.png"));
            fail("a file not in the pack was served");
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void packIsAddedOnlyWhenInstalledWhatsAppSaysSo() {
        // No package is installed yet, so the check must answer false without reaching any
        // provider.
        assertFalse("no WhatsApp installed", PackStatusChecker.isPackAdded(context, "id1"));

        installWhatsApp(context, 1);
        assertTrue(PackStatusChecker.isPackAdded(context, "id1"));
        Uri asked = WhitelistProvider.asked;
        assertEquals("/is_whitelisted", asked.getPath());
        assertEquals(StickerProvider.AUTHORITY, asked.getQueryParameter("authority"));
        assertEquals("id1", asked.getQueryParameter("identifier"));

        // Only the static answer changes, so the provider installed above now answers 0 for the
        // same pack.
        WhitelistProvider.result = 0;
        assertFalse(PackStatusChecker.isPackAdded(context, "id1"));
    }

    /** Installs com.whatsapp with a whitelist check that answers result for every pack. */
    static void installWhatsApp(Context context, int result) {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = new ApplicationInfo();
        whatsApp.applicationInfo.packageName = "com.whatsapp";
        // This registers the package with Robolectric's shadow package manager, so
        // installed-package lookups find it.
        shadowOf(context.getPackageManager()).installPackage(whatsApp);
        // This registers a WhitelistProvider under this authority, so the check's query reaches
        // it.
        Robolectric.setupContentProvider(WhitelistProvider.class, "com.whatsapp.provider.sticker_whitelist_check");
        WhitelistProvider.result = result;
    }

    /**
     * getColumnIndexOrThrow throws when the column is absent, so a missing column fails the test
     * instead of reading index -1.
     */
    private static String column(Cursor cursor, String name) {
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    /** WhatsApp's whitelist check: answers the current result and keeps the uri it was asked. */
    public static class WhitelistProvider extends ContentProvider {
        /**
         * Both fields are static so the tests can set and read them without holding the provider
         * instance; they keep their last values until they are overwritten.
         */
        static int result;
        static Uri asked;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is recorded before the answer is built, so the test can check both the path
            // and the query parameters the checker sent.
            asked = uri;
            // The answer is a cursor with one row and one "result" column holding the current
            // value, for example 1 after installWhatsApp(context, 1).
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            cursor.addRow(new Object[]{result});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
