/*
 * Checks which folders FolderScanner finds under the emulated external storage root. Each png()
 * call makes a folder holding one s.png and returns its absolute path. The expected list holds
 * only folders that should be found, and the calls after it create folders that must be left out.
 * The scanned paths are compared as a set, and then the counts are compared, so a folder that is
 * reported twice fails the second assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FolderScannerTest {

    private final File root = Environment.getExternalStorageDirectory();

    @Test
    public void scansEachTopLevelFolderToItsDepth() throws Exception {
        // Download, Pictures, bluetooth and MyStickers are expected at every depth created here,
        // but Other is expected only at its top level; png("") is the root itself.
        List<String> found = Arrays.asList(
                png(""), png("Download"), png("Download/a/b/c"), png("Pictures/x/y"), png("bluetooth/z"),
                png("Other"), png("MyStickers/deep/er"));
        png("Other/sub");                   // other folders: one level only
        png("Download/Screenshots");        // screenshots skipped in any letter case
        png("Pictures/x/screenshots");
        png("MyStickers/SCREENSHOTS");
        // This tree holds no image file, so neither Empty nor Empty/sub may appear.
        new File(root, "Empty/sub").mkdirs();

        List<StickerFolder> folders = new FolderScanner().folders;
        Set<String> paths = new HashSet<>();
        for (StickerFolder folder : folders) paths.add(folder.folder.getAbsolutePath());

        assertEquals(new HashSet<>(found), paths);
        assertEquals("each folder once", found.size(), folders.size());
    }

    private String png(String path) throws Exception {
        File dir = new File(root, path);
        dir.mkdirs();
        new File(dir, "s.png").createNewFile();
        return dir.getAbsolutePath();
    }
}
