/*
 * Robolectric test that builds ipsActivity through setup() and checks that the tips string is
 * shown. hasText searches the view tree depth-first from the content root.
 */
package obrodor.devs.CartoonSticker;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ipsActivityTest {

    @Test
    public void showsTips() {
        Activity activity = Robolectric.buildActivity(ipsActivity.class).setup().get();
        assertTrue(hasText(activity.findViewById(android.R.id.content), activity.getString(R.string.tips_text)));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // A TextView counts only if its whole text matches and isShown is true for it and its
            // ancestors; a hidden match gives false, and the search continues with its siblings.
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
