// Stand-in for a push notification SDK's client. There is no push server here: whatever
// receives a message calls onMessageReceived, which shows it and hands it to the handler set at
// start.
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class PushClient {

    private static final String CHANNEL_ID = "push";

    private static Context appContext;
    private static ReceivedHandler receivedHandler;

    public interface ReceivedHandler {
        void onReceived(PushNotification notification);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private ReceivedHandler handler;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setReceivedHandler(ReceivedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void start() {
            appContext = context.getApplicationContext();
            receivedHandler = handler;
        }
    }

    /**
     * Shows the message as a notification under its id, then passes it to the handler.
     */
    public static void onMessageReceived(PushNotification notification) {
        Context context = appContext;
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(notification.title)
                    .setContentText(notification.payload.launchUrl);
            manager.notify(notification.notificationId, builder.build());
        }

        if (receivedHandler != null) {
            receivedHandler.onReceived(notification);
        }
    }
}
