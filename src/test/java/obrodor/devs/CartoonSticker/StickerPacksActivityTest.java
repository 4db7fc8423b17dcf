/*
 * Robolectric tests for StickerPacksActivity, which lists sticker folders on external storage as
 * cards. Setup creates Pack1 under Download with three PNGs and Pack2 at the storage root with
 * two. The first test covers card text, the WhatsApp add request and the "added" state after a
 * result. It also covers card, search and menu navigation and the back press. Other tests cover
 * refusing a pack that is too small, a denied read permission, and the rating dialog's rules. The
 * start helper returns only after the progress view is gone.
 */
package obrodor.devs.CartoonSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.StickerFolder;

@RunWith(RobolectricTestRunner.class)
public class StickerPacksActivityTest {

    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Robolectric's application, shared with StickerFolder, the shadow permission calls and string
     * lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private File pack1;
    private File pack2;

    @Before
    public void setUp() throws Exception {
        // Clears the statics so prefs such as "dontshowagain" are read fresh within each test.
        SplashActivity.prefs = null;
        SplashActivity.prefsEditor = null;
        SplashActivity.stickerDb = null;
        // One pack under Download and one at the top level. Both are expected as cards, so listing
        // covers both places.
        pack1 = folder("Download/Pack1", 3);
        pack2 = folder("Pack2", 2);
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide singleton. Tearing it down stops thumbnail loads carrying
        // into the next test.
        Glide.tearDown();
    }

    @Test
    public void listsFolderPacksAndOpensTheirTargets() throws Exception {
        shadowOf(app).grantPermissions(READ);
        StickerPacksActivity activity = start(true);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount());

        View card = card(activity, "Pack1");
        assertEquals("3 stickers", text(card, R.id.info));
        assertEquals("2 stickers", text(card(activity, "Pack2"), R.id.info));
        // The icons view is expected to be tagged with the pack's first file path, as given by
        // StickerFolder.getFilePath(0).
        assertEquals(new StickerFolder(pack1).getFilePath(0), card.findViewById(R.id.icons).getTag());

        // Pack1 has three stickers, so Add is expected to send ENABLE_STICKER_PACK for a result.
        // The id extra must map back to the folder through StickerFolder.findFolder.
        card.findViewById(R.id.add).performClick();
        ShadowActivity.IntentForResult sent = shadow.getNextStartedActivityForResult();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", sent.intent.getAction());
        assertEquals(pack1, StickerFolder.findFolder(app, sent.intent.getStringExtra("sticker_pack_id")));
        assertEquals("obrodor.devs.CartoonSticker.provider", sent.intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Pack1", sent.intent.getStringExtra("sticker_pack_name"));
        // WhatsApp adds it: the list reloads and the card shows "added".
        StickerProviderTest.installWhatsApp(app, 1);
        // Request code 1 with RESULT_OK makes the list reload in the background. So the card is
        // looked up again on each pass, for up to 5 s, until "added" shows.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        long end = System.currentTimeMillis() + 5000;
        while (card(activity, "Pack1").findViewById(R.id.added).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fetched again because reloading can bind the card to a different view.
        card = card(activity, "Pack1");
        assertEquals(View.VISIBLE, card.findViewById(R.id.added).getVisibility());
        // Add becomes INVISIBLE rather than GONE once the pack is added.
        assertEquals(View.INVISIBLE, card.findViewById(R.id.add).getVisibility());
        // Pack2 was never sent, so its added mark stays hidden.
        assertEquals(View.GONE, card(activity, "Pack2").findViewById(R.id.added).getVisibility());

        card.performClick();
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(StickerPackActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(pack1.getAbsolutePath(), detail.getStringExtra(StickerPackActivity.EXTRA_PACK_PATH));

        activity.findViewById(R.id.search).performClick();
        Intent search = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The search button is expected to open a Google web search.
        assertTrue(search.getDataString().startsWith("https://www.google.com/search?"));

        shadow.clickMenuItem(R.id.search_stickers);
        assertEquals(DownSticker.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=obrodor.devs.CartoonSticker", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.action_share);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=obrodor.devs.CartoonSticker"));
        shadow.clickMenuItem(R.id.action_privacy);
        assertTrue(shadow.getNextStartedActivity().getDataString().startsWith("https://privacypolicy.example/"));
        shadow.clickMenuItem(R.id.action_more);
        assertEquals("market://search?q=pub:Sample+Studio", shadow.getNextStartedActivity().getDataString());

        activity.findViewById(R.id.stickers_i).performClick();
        Intent categories = shadow.getNextStartedActivity();
        assertEquals(DownStickesActivity.class.getName(), categories.getComponent().getClassName());
        // Opened from here, the sticker screen gets "isNext" false. From the home Stickers button
        // NextActivityTest expects true.
        assertFalse(categories.getBooleanExtra("isNext", true));

        activity.onBackPressed();
        // A back press returns to NextActivity instead of only closing this screen.
        assertEquals(NextActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void packWithTooFewStickersIsRefused() throws Exception {
        shadowOf(app).grantPermissions(READ);
        StickerPacksActivity activity = start(true);
        // Pack2 has two PNGs, so Add is expected to show too_few_stickers, send nothing to
        // WhatsApp and store no id for the folder.
        card(activity, "Pack2").findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.too_few_stickers), errorDialogText(activity));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(new StickerFolder(pack2).getStoredId(app));
    }

    @Test
    public void deniedReadPermissionShowsRequestDialog() throws Exception {
        shadowOf(app).denyPermissions(READ);
        StickerPacksActivity activity = start(true);
        // With READ denied, setup is expected to request it with code 1. Feeding back a denial
        // shows the request_permission dialog.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(READ, request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.request_permission), errorDialogText(activity));
    }

    @Test
    public void ratingDialogFollowsItsRules() throws Exception {
        shadowOf(app).grantPermissions(READ);
        // Each start(true) is a counted launch, and the count carries over between activities in
        // this test. The first shows no dialog and the second does.
        start(true);
        assertNull("first counted launch", ShadowAlertDialog.getLatestAlertDialog());

        start(true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("second counted launch", dialog);
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(2);
        assertEquals(app.getString(R.string.rating_bad), ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        assertTrue(SplashActivity.prefs.getBoolean("dontshowagain", false));

        start(true);
        // Comparing with the earlier dialog checks that no new one was shown while "dontshowagain"
        // is set.
        assertEquals("dontshowagain set", dialog, ShadowAlertDialog.getLatestAlertDialog());
        SplashActivity.prefs.edit().putBoolean("dontshowagain", false).commit();
        start(false);
        // With the flag cleared but "isnew" false, again no new dialog is shown.
        assertEquals("isnew false", dialog, ShadowAlertDialog.getLatestAlertDialog());

        StickerPacksActivity activity = start(true);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(second != dialog && second.isShowing());
        ((RatingBar) second.findViewById(R.id.ratingBar)).setRating(4);
        assertEquals("market://details?id=obrodor.devs.CartoonSticker", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
        assertFalse(second.isShowing());
    }

    /**
     * Builds the activity with CLEAR_TOP and the given "isnew" extra. It idles the looper for up
     * to 5 s until the progress view is GONE, then 100 ms more so posted bindings and dialogs run.
     */
    private StickerPacksActivity start(boolean isNew) throws Exception {
        Intent intent = new Intent(app, StickerPacksActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isnew", isNew);
        StickerPacksActivity activity = Robolectric.buildActivity(StickerPacksActivity.class, intent).setup().get();
        View progress = activity.findViewById(R.id.progress);
        long end = System.currentTimeMillis() + 5000;
        while (progress.getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("packs loaded", View.GONE, progress.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return activity;
    }

    /**
     * Searches only the list's attached child views by their title text. It throws an
     * AssertionError naming the card if none matches.
     */
    private static View card(StickerPacksActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(text(child, R.id.title))) return child;
        }
        throw new AssertionError("no card " + name);
    }

    private static String errorDialogText(StickerPacksActivity activity) {
        // The permission and size errors are expected in a DialogFragment tagged "error_dialog",
        // whose message sits in android.R.id.message.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("error_dialog");
        return ((TextView) fragment.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Writes pngs 8x8 files named s0.png, s1.png and so on into a folder under external storage,
     * and returns the folder.
     */
    private static File folder(String path, int pngs) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        dir.mkdirs();
        for (int i = 0; i < pngs; i++) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", new File(dir, "s" + i + ".png"));
        }
        return dir;
    }
}
