/*
 * Robolectric tests for NextActivity's home screen. They cover where each labelled button leads
 * and the storage permission check in front of the Stickers button. They also cover the back press
 * to ExitActivity and the "AdClick" counter kept in "Prefs". The shared click helper finds a
 * Button anywhere in the window by its visible label. ExitActivityTest reuses it. Tests grant or
 * deny WRITE_EXTERNAL_STORAGE on the shadow application around activity creation. This decides
 * whether onCreate asks for the permission and whether the Stickers button has to request it.
 */
package obrodor.devs.CartoonSticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NextActivityTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void setUp() {
        // Clears the statics so SplashActivity.prefs read later in these tests comes from this
        // activity, not from an earlier test.
        SplashActivity.prefs = null;
        SplashActivity.prefsEditor = null;
        SplashActivity.stickerDb = null;
    }

    @Test
    public void homeButtonsOpenTheirScreensAndIntents() {
        // Granted at start, so onCreate asks nothing; taken back before Stickers is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        NextActivity home = Robolectric.buildActivity(NextActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        ShadowActivity shadow = shadowOf(home);
        // Runs pending main-thread tasks so the ad views have settled their visibility before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.native_banner_ad_container).getVisibility());

        click(home, R.string.btn_start);
        Intent start = shadow.getNextStartedActivity();
        assertEquals(StickerPacksActivity.class.getName(), start.getComponent().getClassName());
        // The start button is expected to set "isnew" to true. StickerPacksActivityTest shows this
        // extra gates the rating dialog.
        assertTrue(start.getBooleanExtra("isnew", false));

        click(home, R.string.btn_stickers);
        // With the permission denied, Stickers is expected to request it with code 1112.
        // Robolectric also records the request as a started ACTION_REQUEST_PERMISSIONS intent,
        // which is consumed here so the next call returns the sticker screen.
        assertEquals(1112, shadow.getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        // Grants first, so any re-check of the permission inside the callback also finds it
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Robolectric shows no permission dialog, so the result is delivered by hand with the same
        // request code.
        home.onRequestPermissionsResult(1112, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent stickers = shadow.getNextStartedActivity();
        assertEquals(DownStickesActivity.class.getName(), stickers.getComponent().getClassName());
        // From home the sticker screen is expected to get "isNext" true. StickerPacksActivityTest
        // expects it to be false when opened from there.
        assertTrue(stickers.getBooleanExtra("isNext", false));

        click(home, R.string.btn_tips);
        assertEquals(ipsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        click(home, R.string.btn_rate);
        assertEquals("market://details?id=obrodor.devs.CartoonSticker", shadow.getNextStartedActivity().getDataString());
        click(home, R.string.btn_share);
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=obrodor.devs.CartoonSticker"));
        click(home, R.string.btn_more);
        // The More button is expected to open a publisher search on the store.
        assertTrue(shadow.getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));

        home.onBackPressed();
        // A back press on home is expected to open ExitActivity.
        assertEquals(ExitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adClickCounterIsCappedAtFiveAndFifthClickStillNavigates() {
        // Starts the counter at 3. Tips raises it to 4 and Start to 5, and Stickers leaves it at
        // 5. So the counter stops at five, yet each click still opens its screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0).edit().putInt("AdClick", 3).commit();
        NextActivity home = Robolectric.buildActivity(NextActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);

        click(home, R.string.btn_tips);
        assertEquals(4, SplashActivity.prefs.getInt("AdClick", 0));
        assertEquals(ipsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        click(home, R.string.btn_start);
        assertEquals(5, SplashActivity.prefs.getInt("AdClick", 0));
        assertEquals(StickerPacksActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Granted before the click, so Stickers opens DownStickesActivity directly with no
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        click(home, R.string.btn_stickers);
        assertEquals(5, SplashActivity.prefs.getInt("AdClick", 0));
        Intent stickers = shadow.getNextStartedActivity();
        assertEquals(DownStickesActivity.class.getName(), stickers.getComponent().getClassName());
        assertTrue(stickers.getBooleanExtra("isNext", false));
    }

    @Test
    public void deniedPermissionShowsMessageAndOpensNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        NextActivity home = Robolectric.buildActivity(NextActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        click(home, R.string.btn_stickers);
        // A denied result is expected to show the "error_dialog" with the request_permission text.
        // It should also start nothing beyond the permission request and leave AdClick at 0.
        home.onRequestPermissionsResult(1112, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Lets the fragment transaction commit so the dialog is actually showing.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("error_dialog");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(home.getString(R.string.request_permission),
                ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        // The permission request was the only intent started, so the queue is now empty.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(0, SplashActivity.prefs.getInt("AdClick", 0));

        // An interrupted request delivers no results and counts as a denial.
        home.onRequestPermissionsResult(1112, new String[0], new int[0]);
        // The empty result, like the denial, must open no screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Fails with the label as its message when no button matches, so a missing or renamed button
     * shows which label was wanted.
     */
    static void click(Activity activity, int text) {
        Button button = find(activity.getWindow().getDecorView(), activity.getString(text));
        assertNotNull(activity.getString(text), button);
        button.performClick();
    }

    /**
     * Depth-first search in child order that returns the first Button whose text matches, or null.
     * contentEquals compares against any CharSequence, including styled text.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
