// Stand-in for a push SDK's received notification. There is no push server here: it holds the
// id, title and launch URL of one message.
package unnamed;

public class PushNotification {

    public final int notificationId;
    public final String title;
    public final Payload payload;

    public PushNotification(int notificationId, String title, String launchUrl) {
        this.notificationId = notificationId;
        this.title = title;
        this.payload = new Payload(launchUrl);
    }

    public static class Payload {

        public final String launchUrl;

        public Payload(String launchUrl) {
            this.launchUrl = launchUrl;
        }
    }
}
