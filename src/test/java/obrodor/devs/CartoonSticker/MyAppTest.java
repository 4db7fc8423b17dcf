/*
 * Robolectric test that a push pointing at an app already on the device does not stay posted. It
 * installs one package on the shadow package manager and sends two pushes through PushClient. It
 * then checks by notification id that only the push for the missing package remains.
 */
package obrodor.devs.CartoonSticker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PushClient;
import unnamed.PushNotification;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    /**
     * Store URL prefix. The package name follows "id=" and is what gets compared with installed
     * packages.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Test
    public void pushForInstalledAppIsCancelledAndOtherPushStays() {
        Application app = RuntimeEnvironment.getApplication();
        // Checks that Robolectric built the application as MyApp.
        assertTrue(app instanceof MyApp);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.installed";
        shadowOf(app.getPackageManager()).installPackage(info);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        PushClient.onMessageReceived(new PushNotification(2, "New app", STORE + "com.example.missing"));
        PushClient.onMessageReceived(new PushNotification(1, "Old app", STORE + "com.example.installed"));

        // Id 1 points at com.example.installed, so it must be gone. Id 2 points at
        // com.example.missing, so it must still be posted.
        assertNull(shadowOf(manager).getNotification(1));
        assertNotNull(shadowOf(manager).getNotification(2));
    }
}
