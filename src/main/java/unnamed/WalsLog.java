/*
 * Thin wrappers over android.util.Log under the wals tag; logThrowable uses String.valueOf, so a
 * null message is logged as the text null.
 */
package unnamed;

import android.util.Log;

public class WalsLog {

    public static void logError(String msg) {

        Log.e("wals", msg);
    }

    public static void logErrorWithMessage(String message, Exception ex) {

        Log.e("wals", message + " " + ex.getMessage());
    }

    public static void logThrowable(Throwable ex) {

        Log.e("wals", String.valueOf(ex.getMessage()));
    }

    public static void logInfo(String msg) {

        Log.i("wals", msg);
    }
}
