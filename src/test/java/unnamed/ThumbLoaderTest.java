/*
 * Tests ThumbLoader's decoding and its threading. The first test decodes a real 900×600 PNG. With
 * a target of 100 the bitmap should be 112×75, which is the source divided by 8 with the width
 * truncated from 112.5. A target of 0 leaves the full size. The second test overrides decodeBitmap
 * so that it blocks on a latch. It then checks that load returns while a decode is still blocked,
 * and that a second load call also returns within one second.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThumbLoaderTest {

    @Test
    public void decodeBitmapSamplesDownToTheTargetSize() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "big.png");
        // The PNG is written with the host JVM's ImageIO, so the loader decodes a real file.
        ImageIO.write(new BufferedImage(900, 600, BufferedImage.TYPE_INT_ARGB), "png", file);

        Bitmap thumb = new ThumbLoader(100).decodeBitmap(file.getAbsolutePath());
        assertEquals(112, thumb.getWidth());
        assertEquals(75, thumb.getHeight());

        Bitmap full = new ThumbLoader(0).decodeBitmap(file.getAbsolutePath());
        assertEquals(900, full.getWidth());
        assertEquals(600, full.getHeight());
    }

    /** A slow decode, here one that takes two seconds, does not hold up the next load on the UI thread. */
    @Test
    public void loadDoesNotWaitForADecode() throws Exception {
        final CountDownLatch decoding = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);
        ThumbLoader loader = new ThumbLoader(0) {
            @Override
            public Bitmap decodeBitmap(String path) {
                // This signals that the decode has started; because load() has already returned by
                // then, the decode must be running on another thread.
                decoding.countDown();
                try {
                    done.await();
                } catch (InterruptedException ignored) {
                }
                return null;
            }
        };
        loader.load("first.png", new ImageView(RuntimeEnvironment.getApplication()));
        // If load decoded on the calling thread, the line above would never return, because
        // nothing releases done until the release is scheduled below.
        assertTrue(decoding.await(5, TimeUnit.SECONDS));
        ScheduledExecutorService release = Executors.newSingleThreadScheduledExecutor();
        // The release frees the blocked decode two seconds later, which is after the one-second
        // limit checked below.
        release.schedule(done::countDown, 2, TimeUnit.SECONDS);
        release.shutdown();

        long start = System.nanoTime();
        loader.load("second.png", new ImageView(RuntimeEnvironment.getApplication()));
        // The second load must return within one second while the first decode is still blocked.
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(1));
        loader.stop();
    }
}
