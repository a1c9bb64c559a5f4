// Stands in for the pull-to-refresh library's base widget: wraps a scrolling view; a drag down
// at its top (or, in BOTH, up at its bottom) calls the listener; onRefreshComplete() ends the refresh.
package com.refresh.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * This stub's Mode has no PULL_FROM_END or MANUAL_REFRESH_ONLY, unlike the library's, so a
	 * pull-up refresh can only come through BOTH.
	 */
	public enum Mode { DISABLED, PULL_FROM_START, BOTH }

	public interface OnRefreshListener<V extends View> { void onRefresh(PullToRefreshBase<V> view); }

	public interface OnRefreshListener2<V extends View> { void onPullDownToRefresh(PullToRefreshBase<V> view); void onPullUpToRefresh(PullToRefreshBase<V> view); }

	private final T view;
	private final ProgressBar header, footer;
	private final boolean built;
	private final int slop;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> listener;
	private OnRefreshListener2<T> listener2;
	private boolean refreshing;
	private float downY;
	private int pull; // 1 = pulling down at the top, -1 = pulling up at the bottom

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setPadding(0, 0, 0, 0); // the wrapped view takes the XML padding
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
		header = new ProgressBar(context);
		footer = new ProgressBar(context);
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
		view = createRefreshableView(context, attrs);
		view.setId(NO_ID);
		addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		built = true;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	// views declared inside the widget in XML go into the wrapped view
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (built) ((ViewGroup) view).addView(child, index, params);
		else super.addView(child, index, params);
	}

	public T getRefreshableView() {
		return view;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener2 = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return track(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return track(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN && mode != Mode.DISABLED;
	}

	private boolean track(MotionEvent ev) {
		if (mode == Mode.DISABLED || refreshing) return false;
		float dy = ev.getY() - downY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pull = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (pull == 0 && dy > slop && !view.canScrollVertically(-1)) pull = 1;
			else if (pull == 0 && dy < -slop && mode == Mode.BOTH && !view.canScrollVertically(1)) pull = -1;
			if (pull != 0) view.setTranslationY(dy / 2);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int pulled = pull;
			pull = 0;
			view.setTranslationY(0);
			if (pulled * dy > 4 * slop && ev.getActionMasked() == MotionEvent.ACTION_UP) refresh(pulled > 0);
			return pulled != 0;
		}
		return pull != 0;
	}

	private void refresh(boolean down) {
		refreshing = true;
		(down ? header : footer).setVisibility(VISIBLE);
		if (down && listener != null) listener.onRefresh(this);
		if (listener2 != null) {
			if (down) listener2.onPullDownToRefresh(this);
			else listener2.onPullUpToRefresh(this);
		}
	}
}
