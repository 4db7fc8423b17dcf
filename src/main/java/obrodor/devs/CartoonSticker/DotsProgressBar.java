/*
 * Draws a row of outlined circles in which one filled circle bounces back and forth. A Runnable
 * that reposts itself every 300 ms on a Handler moves the filled circle. Each constructor sets up
 * the paints and starts the loop. The runnable advances currentDot and invalidates, and onDraw
 * fills the circle at that index. onMeasure fixes the height to one dot diameter plus vertical
 * padding, and detaching the view removes the pending callback.
 */
package obrodor.devs.CartoonSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View {

	private Paint strokePaint, fillPaint;
	private int width, height;
	private float dotRadius;
	/**
	 * step is +1 or -1 and gives the direction of travel; currentDot is the index of the filled
	 * dot.
	 */
	private int dotCount = 6, dotSpacing = 7, currentDot = 0, step = 1;

	private Handler handler = new Handler();
	private Runnable animator = new DotsAnimator();

	public DotsProgressBar(Context context) {
		super(context);
		initPaints(context);
	}

	public DotsProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}

	public DotsProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context);
	}

	private void initPaints(Context context) {

		dotRadius = 5;

		// paint the fill
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.BLACK);

		// stroke for inactive dot
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(Color.BLACK);

		// start animation
		startAnimation();
	}

	public void startAnimation() {
		// -1 so the next run, adding step 1, lands on dot 0; if step is -1 at that moment, -2
		// falls under 0 and the runnable resets to dot 1 moving right.
		currentDot = -1;
		handler.removeCallbacks(animator);
		handler.post(animator);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Left offset that centres the row: with width 295, 6 dots of radius 5 and spacing 7, (295
		// - 60 - 35) / 2 = 100.
		float x = (width - (dotCount * dotRadius * 2) - ((dotCount - 1) * dotSpacing)) / 2;
		for (int i = 0; i < dotCount; i += 1) {
			float cy = height / 2;
			float cx = (i * dotRadius * 2) + (i * dotSpacing);
			cx += x;
			Paint paintToUse = strokePaint;
			float radiusToUse = dotRadius;
			if (i == currentDot) {
				paintToUse = fillPaint;
			}
			canvas.drawCircle(cx, cy, radiusToUse, paintToUse);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec);
		int padding = getPaddingBottom() + getPaddingTop();
		height = ((int) dotRadius * 2) + padding;
		setMeasuredDimension(width, height);
	}

	public void setDotsCount(int count) {
		dotCount = count;
	}

	class DotsAnimator implements Runnable {

		@Override
		public void run() {
			// With 6 dots the filled dot runs 0 to 5, then 6 is past the end so it jumps to 4
			// moving left, down to 0, then -1 sends it to 1 moving right again; a single dot gives
			// nextPos -1 and stays on 0.
			currentDot = currentDot + step;
			if (currentDot < 0) {
				currentDot = 1;
				step = 1;
			} else if (currentDot > (dotCount - 1)) {
				int nextPos = dotCount - 2;
				if (nextPos >= 0) {
					currentDot = dotCount - 2;
					step = -1;
				} else {
					currentDot = 0;
					step = 1;
				}
			}
			invalidate();
			// Reposts itself until the view is detached.
			handler.postDelayed(animator, 300);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(animator);
		super.onDetachedFromWindow();
	}
}
