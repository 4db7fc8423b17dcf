/*
 * Loads sticker thumbnails off the main thread and keeps them in a shared in-memory cache. load
 * shows a cached bitmap at once, or otherwise shows a placeholder, tags the view with the path and
 * queues a request. One background worker takes requests in order, decodes each at reduced size
 * and posts the result to the main thread, which shows it only if the view still has that tag. The
 * queue list serves as the lock and wait/notify monitor shared by load, cancelPending, stop and
 * the worker.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.ArrayList;

import obrodor.devs.CartoonSticker.R;

public class ThumbLoader {
    /**
     * The cache budget is one eighth of the heap limit, counted in kilobytes; a 256 MB heap gives
     * 32768 KB.
     */
    static int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);

    static final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
        protected int sizeOfEntry(String path, Bitmap bitmap) {
            return bitmap.getByteCount() / 1024;
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return sizeOfEntry(key, value);
        }
    };

    private boolean stopped;
    private final ArrayList<LoadRequest> queue = new ArrayList<>();
    private Thread thread;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int targetSize;


    public ThumbLoader(int targetSize) {

        this.targetSize = targetSize;
        startThread();
    }


    private void startThread() {

        if (thread == null) {

            stopped = false;
            thread = new Thread(new LoadWorker(this));
            thread.setName("StickerThumbLoader");
            thread.start();
        }
    }


    public void load(String path, ImageView imageView) {

        if (thread == null) startThread();

        // Dropping an earlier queued request for the same path keeps one pending entry per path;
        // the tag set next lets results be discarded when a view has since been rebound to another
        // path.
        cancelPending(path);
        imageView.setTag(path);
        Bitmap bitmap = bitmapCache.get(path);

        if (bitmap != null) {

            imageView.setImageBitmap(bitmap);
        } else {

            imageView.setImageResource(R.drawable.sticker_placeholder);

            synchronized (queue) {

                queue.add(new LoadRequest(path, imageView));
                // Wakes the worker if it is waiting on an empty queue.
                queue.notifyAll();
            }
        }
    }

    /**
     * Ends the worker thread once it is done with its current decode; the screen that made the
     * loader calls it when it is destroyed.
     */
    public void stop() {

        synchronized (queue) {

            stopped = true;
            queue.notifyAll();
        }
    }

    public boolean cancelPending(String path) {

        // Removes only the first matching request and reports whether one was found.
        if (path == null) return false;

        synchronized (queue) {

            int position = -1;
            for (int i = 0; i < queue.size(); i++)
                if (queue.get(i).path.equals(path)) {
                    position = i;
                    break;
                }
            if (position >= 0) {

                queue.remove(position);
                return true;
            }
        }

        return false;
    }


    static class LoadRequest {

        private final String path;
        private final ImageView view;

        LoadRequest(String path, ImageView view) {

            this.path = path;
            this.view = view;
        }
    }

    public Bitmap decodeBitmap(String path) {

        if (targetSize == 0) {

            return BitmapFactory.decodeFile(path);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This bounds-only pass fills outWidth and outHeight without allocating pixels.
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            int maxSize = targetSize;
            // doubles the sample size until the image bounds fit below the doubled limit
            while (true) {
                maxSize *= 2;
                // With a target of 100, a 500 by 300 image fails against 200 and 400 and passes at
                // 800, so inSampleSize ends at 4 and the decode is 125 by 75.
                if (options.outWidth < maxSize && options.outHeight < maxSize) {
                    break;
                }
                options.inSampleSize *= 2;
            }
            return BitmapFactory.decodeFile(path, options);
        }
    }


    class LoadWorker implements Runnable {

        final ThumbLoader owner;

        private LoadWorker(ThumbLoader owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            // Only taking a request holds the queue lock; the decode runs outside it, so load() and
            // cancelPending() never wait for a decode.
            while (true) {
                LoadRequest request;
                synchronized (owner.queue) {
                    // The stop flag is checked before the queue, so pending requests are abandoned
                    // once stop is called.
                    if (owner.stopped) {
                        break;
                    }
                    if (owner.queue.isEmpty()) {


                        try {
                            owner.queue.wait();
                        } catch (InterruptedException ignored) {
                        }
                        // Looping back after waking rechecks the stop flag and the queue, which
                        // also covers spurious wakeups.
                        continue;
                    }
                    request = owner.queue.remove(0);
                }

                final Bitmap bitmap = decodeBitmap(request.path);

                // Files that fail to decode leave the placeholder showing and are not cached.
                if (bitmap == null) continue;

                final String path = request.path;
                final ImageView view = request.view;

                // The tag is checked here as an early skip and again on the main thread, because
                // the view may be rebound before the posted task runs.
                if (path.equals(view.getTag())) {

                    owner.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (path.equals(view.getTag())) {

                                view.setImageBitmap(bitmap);
                                bitmapCache.put(path, bitmap);
                            }
                        }
                    });

                }
            }
        }
    }
}
