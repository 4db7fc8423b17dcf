/*
 * Robolectric test of StickerPackActivity. Given a folder in EXTRA_PACK_PATH, it is expected to
 * take the folder's name as its title and show one grid cell per PNG, each tagged with that file's
 * path. Its "StickerThumbLoader" thread is expected to exist while the screen is open and to end
 * once it is destroyed.
 */
package obrodor.devs.CartoonSticker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StickerPackActivityTest {

    @Test
    public void showsTheStickersOfThePassedFolder() throws Exception {
        // Folder under Robolectric's external storage. Its last segment, "Cats", is the expected
        // title.
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/Cats");
        dir.mkdirs();
        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            // ImageIO writes real 8x8 PNG files for the activity to find.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, name));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerPackActivity.class)
                .putExtra(StickerPackActivity.EXTRA_PACK_PATH, dir.getAbsolutePath());
        // Counted before setup, so loader threads left by other tests don't matter. After setup
        // there should be one more, and after destroy the same count again.
        long workers = workers();
        ActivityController<StickerPackActivity> controller = Robolectric.buildActivity(StickerPackActivity.class, intent).setup();
        StickerPackActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Cats", activity.getSupportActionBar().getTitle().toString());
        GridView grid = activity.findViewById(R.id.sticker_grid);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Each cell's tag equals adapter item i, a path whose parent is the passed folder.
            assertEquals(grid.getAdapter().getItem(i), grid.getChildAt(i).getTag());
            assertEquals(dir.getAbsolutePath(), new File((String) grid.getAdapter().getItem(i)).getParent());
        }

        // Its thumbnail loader's thread ends with the screen.
        assertEquals(workers + 1, workers());
        controller.destroy();
        // The thread ends asynchronously, so this polls instead of checking once.
        DownStickesActivityTest.waitUntil(() -> workers() == workers);
    }

    private static long workers() {
        // Counts live threads by name.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("StickerThumbLoader")).count();
    }
}
