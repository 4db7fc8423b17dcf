/*
 * Serves three URI shapes under AUTHORITY: a pack's metadata, a pack's sticker list, and a single
 * sticker file. Each request takes the pack id from the URI path, resolves it with
 * StickerFolder.fromId, and reads that folder's files array. query answers with in-memory
 * MatrixCursors, openAssetFile opens the matching file read-only, and getType reports the MIME
 * type of each shape. insert, delete and update always throw UnsupportedOperationException.
 */
package obrodor.devs.CartoonSticker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import unnamed.FileUtils;
import unnamed.StickerFolder;

/**
 * Answers WhatsApp for the packs this app sent it: each pack's metadata, its sticker list and each
 * sticker file. A pack id is the one StickerFolder stored for the pack's folder.
 */
public class StickerProvider extends ContentProvider {

    public static final String AUTHORITY = "obrodor.devs.CartoonSticker.provider";

    /**
     * The least number of stickers a pack may have.
     */
    public static final int MIN_STICKER_COUNT = 3;

    /**
     * Codes the matcher returns for each URI shape. An unmatched URI gives NO_MATCH (-1), which
     * equals none of them.
     */
    private static final int METADATA = 1;
    private static final int STICKERS = 2;
    private static final int STICKER_FILE = 3;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKER_FILE);
    }

    @Override
    public boolean onCreate() {
        // There is nothing to prepare here, because every call looks up its pack afresh.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        // Only the two cursor shapes look up a pack. A file URI or an unmatched URI leaves pack
        // null and reaches the final return null.
        StickerFolder pack = match == METADATA || match == STICKERS ? StickerFolder.fromId(getContext(), uri.getLastPathSegment()) : null;
        if (match == METADATA) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                    "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                    "sticker_pack_publisher_email", "sticker_pack_publisher_website",
                    "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website"});
            if (pack != null && pack.getFileCount() > 0) {
                cursor.addRow(new Object[]{uri.getLastPathSegment(), pack.getName(), getContext().getString(R.string.app_name),
                        pack.files[0].getName(), "https://play.google.com/store/apps/details?id=" + getContext().getPackageName(),
                        "", "", "", "", ""});
            }
            return cursor;
        }
        if (match == STICKERS) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            // The pack != null test sits in the loop condition, so an unknown pack yields an empty
            // list instead of an exception. Every row's emoji is an empty string.
            for (int i = 0; pack != null && i < pack.getFileCount(); i++) {
                cursor.addRow(new Object[]{pack.files[i].getName(), ""});
            }
            return cursor;
        }
        // Any other URI, a sticker file URI included, gets null from query.
        return null;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        StickerFolder pack = MATCHER.match(uri) == STICKER_FILE ? StickerFolder.fromId(getContext(), segments.get(1)) : null;
        // A linear search by exact name: only a file listed in that pack is opened. An unknown
        // pack, a name not in the folder, or a non-file URI all end at the FileNotFoundException.
        for (int i = 0; pack != null && i < pack.getFileCount(); i++) {
            File file = pack.files[i];
            if (file.getName().equals(segments.get(2))) {
                // Offset 0 with UNKNOWN_LENGTH serves the whole file from its start.
                return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, AssetFileDescriptor.UNKNOWN_LENGTH);
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case STICKER_FILE:
                // The subtype is whatever FileUtils.getExtension takes from the file name, placed
                // after "image/".
                return "image/" + FileUtils.getExtension(uri.getLastPathSegment());
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
