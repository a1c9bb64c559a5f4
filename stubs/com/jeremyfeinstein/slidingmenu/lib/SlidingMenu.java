// Stands in for the SlidingMenu library: the menu layout lies behind the activity's content,
// toggle() slides the content aside to show it or back, showContent() shows the content again.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int SLIDING_CONTENT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;

	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private final FrameLayout behind;
	private View content;
	private CanvasTransformer transformer;
	private float fadeDegree;
	private int behindOffset;
	private boolean open;

	public SlidingMenu(Activity activity) {
		super(activity);
		behind = new FrameLayout(activity) {
			@Override
			protected void dispatchDraw(Canvas canvas) {
				float percentOpen = getWidth() == 0 || content == null ? 0 : content.getTranslationX() / getWidth();
				canvas.save();
				if (transformer != null) transformer.transformCanvas(canvas, percentOpen);
				super.dispatchDraw(canvas);
				canvas.restore();
				canvas.drawColor(Color.argb((int) (255 * fadeDegree * (1 - percentOpen)), 0, 0, 0));
			}
		};
		behind.setVisibility(INVISIBLE);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	// only the left menu over the sliding content is replaced
	public void setMode(int mode) {
	}

	// the menu opens through toggle(), not by a swipe
	public void setTouchModeAbove(int mode) {
	}

	/**
	 * slideStyle is ignored in this stub, which always moves the content view into the menu; the
	 * library with SLIDING_WINDOW slides the whole window decor instead.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		content = parent.getChildAt(0);
		parent.removeView(content);
		addView(content);
		parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(int layout) {
		LayoutInflater.from(getContext()).inflate(layout, behind, true);
	}

	public void setBehindCanvasTransformer(CanvasTransformer transformer) {
		this.transformer = transformer;
	}

	// no shadow is drawn
	public void setShadowWidthRes(int res) {
	}

	public void setBehindOffsetRes(int res) {
		behindOffset = getResources().getDimensionPixelSize(res);
		((LayoutParams) behind.getLayoutParams()).rightMargin = behindOffset;
		behind.requestLayout();
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	public void toggle() {
		if (open) {
			showContent();
			return;
		}
		open = true;
		behind.setVisibility(VISIBLE);
		slide(Math.max(0, getWidth() - behindOffset));
	}

	public void showContent() {
		open = false;
		slide(0);
	}

	private void slide(float x) {
		content.animate().translationX(x).setDuration(250)
				.setUpdateListener(animation -> behind.invalidate())
				.withEndAction(() -> behind.setVisibility(open ? VISIBLE : INVISIBLE));
	}
}
