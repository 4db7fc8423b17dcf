/*
 * Asks each WhatsApp package in turn whether it has whitelisted a pack. A package that is not
 * installed is skipped. An installed one is queried through its whitelist-check provider, passing
 * this app's provider authority and the pack id. The first installed app that does not confirm the
 * pack ends the check with false.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import obrodor.devs.CartoonSticker.MyApp;
import obrodor.devs.CartoonSticker.StickerProvider;

/**
 * Asks the installed WhatsApp apps whether they have added a sticker pack of this app.
 */
public class PackStatusChecker {

    /**
     * The two packages are checked in this order.
     */
    static final String[] WHATSAPP_PACKAGES = {"com.whatsapp", "com.whatsapp.w4b"};

    /**
     * True only when every installed WhatsApp says the pack is added; false when none is installed.
     */
    public static boolean isPackAdded(Context context, String id) {
        boolean anyInstalled = false;
        for (String packageName : WHATSAPP_PACKAGES) {
            if (!MyApp.isPackageInstalled(context, packageName)) {
                continue;
            }
            anyInstalled = true;
            if (!isWhitelisted(context, packageName, id)) {
                return false;
            }
        }
        return anyInstalled;
    }

    private static boolean isWhitelisted(Context context, String packageName, String id) {
        Uri uri = new Uri.Builder().scheme("content")
                .authority(packageName + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", StickerProvider.AUTHORITY)
                .appendQueryParameter("identifier", id)
                .build();
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        // A null cursor, as when no provider answers the URI, counts as not added.
        if (cursor == null) {
            return false;
        }
        try {
            // An empty cursor or a result other than 1 gives false, and a missing result column
            // throws. The finally block closes the cursor in every case.
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        } finally {
            cursor.close();
        }
    }
}
