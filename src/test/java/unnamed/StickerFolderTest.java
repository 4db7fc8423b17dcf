/*
 * Checks StickerFolder's file listing and its id scheme. In the listing test, only a.png and
 * b.webp survive from the folder. Upper-case extensions, a .jpg, names without a dot and a
 * directory named folder.png are all left out, and a missing folder gives zero files. In the id
 * test, the id must be the lower-case 32-digit MD5 hex of the folder's absolute path. It is absent
 * until getOrCreateId runs, and after that it is kept in the "ids" shared preferences under that
 * path. findFolder and fromId map the id back to the folder, and fromId gives null for an id it
 * does not know.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerFolderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsOnlyPngAndWebpFilesAsWritten() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "my.pack");
        // This is a directory whose name ends in .png, so the listing must check that an entry is
        // a file and not just look at its name.
        new File(dir, "folder.png").mkdirs();
        for (String name : new String[]{"a.png", "b.webp", "C.PNG", "d.WEBP", "e.jpg", "png", "f"}) {
            new File(dir, name).createNewFile();
        }
        StickerFolder folder = new StickerFolder(dir);

        HashSet<String> names = new HashSet<>();
        for (int i = 0; i < folder.getFileCount(); i++) names.add(new File(folder.getFilePath(i)).getName());
        assertEquals(new HashSet<>(Arrays.asList("a.png", "b.webp")), names);
        assertEquals(0, new StickerFolder(new File(dir, "missing")).getFileCount());

        assertEquals("png", FileUtils.getExtension(dir.getAbsolutePath() + "/a.png"));
        // A name with no dot gives an empty extension, not null.
        assertEquals("", FileUtils.getExtension(dir.getAbsolutePath() + "/f"));
    }

    @Test
    public void idIsTheStoredMd5OfThePath() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pack");
        dir.mkdirs();
        new File(dir, "a.png").createNewFile();
        StickerFolder folder = new StickerFolder(dir);
        // BigInteger(1, …) reads the digest as positive, and %032x pads it with leading zeros, so
        // a digest that starts with zero bytes still gives 32 digits.
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(dir.getAbsolutePath().getBytes("UTF-8"))));

        assertNull(folder.getStoredId(context));
        assertEquals(md5, folder.getOrCreateId(context));
        assertEquals(md5, folder.getStoredId(context));
        // The key is the absolute path, which is what the reverse lookups below depend on.
        assertEquals(md5, context.getSharedPreferences("ids", Context.MODE_PRIVATE).getString(dir.getAbsolutePath(), null));
        assertEquals(dir, StickerFolder.findFolder(context, md5));
        assertEquals(1, StickerFolder.fromId(context, md5).getFileCount());
        assertNull(StickerFolder.fromId(context, "unknown"));
    }
}
