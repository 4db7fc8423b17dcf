/*
 * Static helpers for copying streams and files, reading a path's extension, closing quietly and
 * MD5 hex hashing. copyFile opens both files, creates the target's parent folders and pumps bytes
 * through copy. It closes both streams in finally through closeQuietly, which logs close errors
 * via WalsLog instead of throwing them.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {

    /**
     * Reads in 4096-byte chunks until read returns -1 and returns the total number of bytes moved;
     * it closes neither stream.
     */
    public static int copy(InputStream source, OutputStream dest) throws IOException {
        byte[] buffer = new byte[4096];
        int size = 0;
        while (true) {
            int len = source.read(buffer);
            if (len < 0) {
                return size;
            }
            dest.write(buffer, 0, len);
            size += len;
        }
    }

    public static String getExtension(String path) {
        int extensionPosition = path.lastIndexOf('.');
        int lastSeparator = path.lastIndexOf(File.separator);
        // A dot that comes before the last separator belongs to a directory name, so for a/b.c/d
        // the result is empty rather than c/d.
        if (lastSeparator > extensionPosition) {
            extensionPosition = -1;
        }

        // A path with no dot, or one ending in a dot such as x., gives an empty string; the
        // extension keeps its original letter case.
        return extensionPosition >= 0 ? path.substring(extensionPosition + 1) : "";
    }

    public static void closeQuietly(Closeable closeable) {

        if (closeable != null) {

            try {

                closeable.close();
            } catch (Throwable ex) {

                WalsLog.logThrowable(ex);
            }
        }
    }

    public static void copyFile(File fromFile, File toFile) {

        FileInputStream fin = null;
        FileOutputStream fos = null;

        try {

            fin = new FileInputStream(fromFile);
            File toParent = toFile.getParentFile();

            if (toParent != null) toParent.mkdirs();

            fos = new FileOutputStream(toFile);
            copy(fin, fos);
        } catch (Throwable ignored) {
            // copy failures are silently ignored
        } finally {

            closeQuietly(fin);
            closeQuietly(fos);
        }
    }


    public static final String md5(final String inputString) {

        final String MD5 = "MD5";
        try {

            MessageDigest digest = MessageDigest.getInstance(MD5);
            digest.update(inputString.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder hexString = new StringBuilder();

            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads single hex digits, so byte 0x0A becomes 0a and each digest byte adds two
                // characters, 32 in total.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException ignored) {
        }
        // An empty result means MD5 was unavailable; StickerFolder treats that as the cue to use a
        // random UUID instead.
        return "";
    }
}
