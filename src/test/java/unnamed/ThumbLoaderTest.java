package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.os.Environment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThumbLoaderTest {

    @Test
    public void decodeBitmapSamplesDownToTheTargetSize() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "big.png");
        ImageIO.write(new BufferedImage(900, 600, BufferedImage.TYPE_INT_ARGB), "png", file);

        Bitmap thumb = new ThumbLoader(100).decodeBitmap(file.getAbsolutePath());
        assertEquals(112, thumb.getWidth());
        assertEquals(75, thumb.getHeight());

        Bitmap full = new ThumbLoader(0).decodeBitmap(file.getAbsolutePath());
        assertEquals(900, full.getWidth());
        assertEquals(600, full.getHeight());
    }
}
