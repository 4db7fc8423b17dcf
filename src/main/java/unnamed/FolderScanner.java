/*
 * Builds, from the constructor, the list of folders under external storage that directly contain
 * webp or png files. Download, Pictures and bluetooth are walked with all their subfolders, while
 * the storage root itself is checked without descending. Every other top-level directory is then
 * scanned, and walked into only when its name contains stickers. scanFolder adds a folder first
 * and then recurses through a FileFilter that rejects every entry, so those listFiles calls only
 * visit children and their results are discarded.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class FolderScanner {

    public List<StickerFolder> folders = new ArrayList<>();

    public FolderScanner() {

        scanFolder(new File(Environment.getExternalStorageDirectory(), "Download"), true, folders);
        scanFolder(Environment.getExternalStorageDirectory(), false, folders);
        scanFolder(new File(Environment.getExternalStorageDirectory(), "Pictures"), true, folders);
        scanFolder(new File(Environment.getExternalStorageDirectory(), "bluetooth"), true, folders);
        Environment.getExternalStorageDirectory().listFiles(new DirFilter(this));
    }

    private void scanFolder(File dir, final boolean recursive, final List<StickerFolder> result) {

        StickerFolder stickerFolder = new StickerFolder(dir);
        if (!stickerFolder.isEmpty())
            result.add(stickerFolder);
        if (recursive) {

            // the filter only walks the subdirectories; it collects nothing itself
            dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (pathname.isDirectory()) {
                        // Directories named screenshots, in any letter case, are skipped along
                        // with everything below them.
                        if (!"screenshots".equalsIgnoreCase(pathname.getName()))
                            scanFolder(pathname, recursive, result);
                    }
                    return false;
                }
            });
        }
    }

    public int getFolderCount() {

        return folders.size();
    }

    public StickerFolder getFolder(int position) {

        return folders.get(position);
    }

    class DirFilter implements FileFilter {
        final FolderScanner owner;

        DirFilter(FolderScanner owner) {
            this.owner = owner;
        }

        @Override
        public boolean accept(File file) {
            if (file.isDirectory()) {
                // These three folders were already scanned in the constructor and are skipped here
                // so they are not added twice; these name checks are case-sensitive.
                if (!"bluetooth".equals(file.getName()))
                    if (!"Download".equals(file.getName()))
                        if (!"Pictures".equals(file.getName()))
                            owner.scanFolder(file, file.getName().toLowerCase().contains("stickers"), owner.folders);
            }
            return false;
        }
    }
}
