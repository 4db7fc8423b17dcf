/*
 * Square image view that paints an optional selector drawable over its image. setSelector
 * registers the view as the drawable's callback. The overrides forward drawing, state changes, the
 * touch hotspot and state jumps to the selector, so it reacts like the view's own drawables.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;

public class SelectorView extends AppCompatImageView {

    private Drawable selector;

    public SelectorView(Context context) {

        super(context);
    }


    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);

        if (selector != null) {

            selector.setBounds(0, 0, getWidth(), getHeight());
            selector.draw(canvas);
        }
    }


    @TargetApi(21)
    @Override
    public void drawableHotspotChanged(float x, float y) {

        super.drawableHotspotChanged(x, y);

        if (selector != null) {

            selector.setHotspot(x, y);
        }
    }


    @Override
    protected void drawableStateChanged() {

        super.drawableStateChanged();

        if (selector != null && selector.isStateful()) {

            selector.setState(getDrawableState());
        }
    }


    @Override
    public void jumpDrawablesToCurrentState() {

        super.jumpDrawablesToCurrentState();

        if (selector != null) {

            selector.jumpToCurrentState();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Height is forced to equal the measured width, so a slot 120 pixels wide yields a 120 by
        // 120 view.
        int size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }


    @Override
    protected boolean verifyDrawable(Drawable who) {

        // Without this, invalidations coming from the selector would be ignored and its state
        // animations would not redraw.
        return who == selector || super.verifyDrawable(who);
    }


    public void setSelector(Drawable selector) {

        if (this.selector != selector) {

            if (this.selector != null) {

                // The old drawable is detached so it no longer invalidates this view.
                this.selector.setCallback(null);
            }

            this.selector = selector;

            if (this.selector != null) {

                this.selector.setCallback(this);
            }
        }
    }
}
