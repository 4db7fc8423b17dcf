package obrodor.devs.CartoonSticker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of the start command (start.sh): launches the app as Android does, from MyApp
 * and its launcher SplashActivity, lets the splash's 3 seconds and the server's answers pass, opens
 * the screen the splash starts, and writes a PNG of each screen. The default test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screenshot(splash, "splash");
        long end = System.currentTimeMillis() + 10000;
        // Waits in real time, up to 10 s, for StartInte, one of the three keys the splash stores
        // from the server.
        while (System.currentTimeMillis() < end && !SplashActivity.prefs.contains("StartInte")) {
            Thread.sleep(100);
        }
        // Moves the simulated clock past the splash's 3 seconds so that it starts its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric does not launch started activities itself, so home is built from the very
        // intent the splash sent.
        Activity home = Robolectric.buildActivity(NextActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(home, "home");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup. Real pixels depend on the NATIVE
        // graphics mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory. mkdirs creates target/screens on the
        // first run.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }
}
