/*
 * Starts a push-notification client when the process starts. It registers a handler that dismisses
 * any received notification whose launch URL points at the store page of an app already installed
 * on the device.
 */
package obrodor.devs.CartoonSticker;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;

import unnamed.PushClient;
import unnamed.PushNotification;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Application.onCreate runs before any activity, so the handler is in place for every
        // notification this process receives.
        PushClient.builder(this).setReceivedHandler(new InstallCheckListener()).start();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // A package that is not installed makes the lookup throw NameNotFoundException, which
            // becomes false.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    // Dismisses notifications that promote an app which is already installed.
    class InstallCheckListener implements PushClient.ReceivedHandler {
        private InstallCheckListener() {
        }

        @Override
        public void onReceived(PushNotification notification) {
            // Stripping the store URL prefix leaves the package id. For example, the prefix
            // followed by com.example.app yields com.example.app. A URL without that prefix is
            // passed on unchanged.
            if (isPackageInstalled(MyApp.this, notification.payload.launchUrl.replace("https://play.google.com/store/apps/details?id=", ""))) {
                cancelNotification(MyApp.this, notification.notificationId);
            }
        }
    }
}
