// Stand-in for the auto image slider library's slide view. It shows an image loaded through
// Glide with a description over its bottom, and reports taps to its listener.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class SliderItemView extends FrameLayout {

    public interface OnSliderClickListener {
        void onSliderClick(SliderItemView slider);
    }

    private final ImageView imageView;
    private final TextView descriptionView;
    private OnSliderClickListener clickListener;

    public SliderItemView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        descriptionView = new TextView(context);
        descriptionView.setTextColor(Color.WHITE);
        descriptionView.setBackgroundColor(0x80000000);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        descriptionView.setPadding(padding, padding, padding, padding);
        addView(descriptionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onSliderClick(SliderItemView.this);
                }
            }
        });
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(imageView);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        this.clickListener = listener;
    }
}
