/*
 * Represents one folder and the webp and png files found directly in it, listed once in the
 * constructor. It keeps one id per folder in the ids SharedPreferences, keyed by absolute path.
 * getOrCreateId writes that id and getStoredId reads it, while findFolder and fromId go back from
 * an id to a folder by scanning every stored entry.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.Map;
import java.util.UUID;

public class StickerFolder {

    private static String prefsName = "ids";

    public final File folder;
    public boolean enabled;

    public final File[] files;


    public StickerFolder(File folder) {

        this.folder = folder;
        // listFiles returns null when the folder can't be read; isEmpty and getFileCount treat
        // that as zero files, and getFilePath needs a non-null array and a position below
        // getFileCount.
        files = folder.listFiles(new ImageFileFilter(this));
    }

    public static File findFolder(Context context, String id) {

        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Map<String, ?> map = prefs.getAll();

        for (Map.Entry<String, ?> entry : map.entrySet()) {

            // The first stored path whose id matches is returned, or null if none matches.
            if (entry.getValue().equals(id)) {

                return new File(entry.getKey().toString());
            }
        }
        return null;
    }

    public static StickerFolder fromId(Context context, String id) {

        File folder = findFolder(context, id);
        return folder == null ? null : new StickerFolder(folder);
    }


    public String getFilePath(int position) {

        return files[position].getAbsolutePath();
    }


    public String getStoredId(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getString(folder.getAbsolutePath(), null);
    }

    boolean isEmpty() {
        return files == null || files.length == 0;
    }

    public int getFileCount() {

        return files == null ? 0 : files.length;
    }

    public String getOrCreateId(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String id = prefs.getString(folder.getAbsolutePath(), null);

        if (id == null) {

            // The MD5 hex of the path makes the id the same each time for a given path; a random
            // UUID is used only when md5 returns an empty string.
            id = FileUtils.md5(folder.getAbsolutePath());

            if (TextUtils.isEmpty(id)) {

                id = UUID.randomUUID().toString();
            }

            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // id for later reads in this process.
            prefs.edit().putString(folder.getAbsolutePath(), id).apply();
        }

        return id;
    }

    public String getName() {

        return folder.getName();
    }


    class ImageFileFilter implements FileFilter {

        final StickerFolder owner;

        ImageFileFilter(StickerFolder owner) {
            this.owner = owner;
        }

        @Override
        public boolean accept(File file) {
            // Only regular files pass, and the extension match is case-sensitive, so a.PNG is left
            // out.
            if (!file.isFile()) return false;
            final String ext = FileUtils.getExtension(file.getAbsolutePath());
            return "webp".equals(ext) || "png".equals(ext);
        }
    }
}
