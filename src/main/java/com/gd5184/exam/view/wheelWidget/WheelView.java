/*
 * Draws the adapter's items as a vertical column centred on currentItem, shifted by scrollOffset
 * pixels. Drags from WheelGestureListener and the Scroller's flings and settling animations all
 * end up in doScroll. doScroll turns whole item heights of offset into changes of currentItem and
 * notifies the listeners at each change. When a scroll stops part-way between items, justify
 * starts a short scroll to the nearest one, and computeScroll advances the Scroller on each
 * redraw. Scrolling does nothing until onMeasure has set itemHeight.
 */
package com.gd5184.exam.view.wheelWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.gd5184.exam.view.wheelWidget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical column of adapter items with the current one in the centre; dragging or flinging
 * moves it and stops on an item, telling the changing listeners at each step. Not cyclic.
 */
public class WheelView extends View {

    /**
     * Used only for the preferred height. onDraw works out how many rows fit from the actual
     * height.
     */
    private static final int VISIBLE_ITEMS = 5;

    private AbstractWheelTextAdapter adapter;
    private int currentItem = 0;
    /** Pixels the items are moved down from their resting place. */
    private int scrollOffset = 0;
    private int itemHeight = 0;
    /**
     * The Scroller's last y already applied. Every scroller start resets it to 0, because each
     * scroll starts at y 0.
     */
    int lastY;
    /**
     * Holds one reused view per drawing slot, which is passed back to the adapter as its
     * convertView.
     */
    private View[] itemViews = new View[0];
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    final Scroller scroller;
    private final GestureDetector detector;
    private final Paint linePaint = new Paint();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new WheelGestureListener(this));
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        // Stops any running scroll so that it cannot carry the old offset into the new items.
        scroller.forceFinished(true);
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * May stay beyond the last item after a shorter adapter is set, until an item is selected.
     */
    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        selectItem(index, false);
    }

    /**
     * Makes index (clamped to the items) current; animated scrolls there instead of jumping.
     */
    public void selectItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        // A currentItem left over from a longer adapter is clamped here before the distance is
        // worked out, and this change does not notify listeners.
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        scroller.forceFinished(true);
        if (animated && itemHeight > 0 && index != currentItem) {
            lastY = 0;
            // Example: current 2, index 5, itemHeight 40, offset 0 gives a scroll of -120.
            // computeScroll feeds this to doScroll, which steps through 3 and 4 to 5 and notifies
            // listeners at each step.
            scroller.startScroll(0, 0, 0, (currentItem - index) * itemHeight - scrollOffset, 300);
        } else {
            scrollOffset = 0;
            changeCurrent(index);
        }
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeCurrent(int index) {
        int old = currentItem;
        currentItem = index;
        if (old != index) {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        scrollOffset += delta;
        // Whole items of offset become a new position, with integer division truncating toward
        // zero. Example: itemHeight 40, current 5, offset 0, delta +50 gives offset 50 and pos 5 -
        // 1 = 4.
        int pos = Math.max(0, Math.min(currentItem - scrollOffset / itemHeight, count - 1));
        // Removes the items just moved past so the drawing stays put. Continuing the example, 50 -
        // 40 leaves offset 10, and item 4 is still drawn 10 px below the centre, as before.
        scrollOffset -= (currentItem - pos) * itemHeight;
        // no dragging past the first or last item
        if (pos == 0 && scrollOffset > 0 || pos == count - 1 && scrollOffset < 0) {
            scrollOffset = 0;
        }
        changeCurrent(pos);
        invalidate();
    }

    /** Scrolls the rest of the way to the nearest item. */
    private void justify() {
        // itemHeight is 0 before the first measure.
        if (scrollOffset == 0 || itemHeight == 0) {
            return;
        }
        int target = -scrollOffset;
        // Beyond half an item, the target goes on to the next item instead of back. With
        // itemHeight 40, offset 25 gives a target of -25 + 40 = 15, which doScroll turns into one
        // item earlier at offset 0. Offset 15 gives -15, a return to 0.
        if (Math.abs(scrollOffset) > itemHeight / 2) {
            target += scrollOffset > 0 ? itemHeight : -itemHeight;
        }
        lastY = 0;
        scroller.startScroll(0, 0, 0, target, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the last frame is applied, because doScroll adds its delta to
            // the offset.
            doScroll(y - lastY);
            lastY = y;
            // When a fling or animation ends off an item, a settling scroll starts; once the
            // offset is 0, justify returns and the loop stops.
            if (scroller.isFinished()) {
                justify();
            }
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // The event is still consumed, so a disabled or empty wheel keeps the touch from the
            // views behind it.
            return true;
        }
        detector.onTouchEvent(event);
        int action = event.getAction();
        // The detector runs first, so a fling has already started the scroller by the time of this
        // check. If it has, computeScroll settles the wheel when the fling ends; otherwise the
        // wheel settles now.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        // Until there are items, a row is 40 dp, which gives an empty wheel some height.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        if (getItemsCount() > 0) {
            // The size of the last item alone gives the width and row height of every row.
            View item = adapter.getItem(getItemsCount() - 1, null, null);
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            item.measure(unspecified, unspecified);
            width = item.getMeasuredWidth();
            itemHeight = item.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight == 0) {
            return;
        }
        int width = getWidth();
        int centreTop = (getHeight() - itemHeight) / 2;
        // Counts rows from the centre to one past each edge. Example: height 200, itemHeight 40
        // gives 200/40/2 + 1 = 3, so seven slots cover current-3 to current+3, which lets
        // half-scrolled edge rows show.
        int half = getHeight() / itemHeight / 2 + 1;
        if (itemViews.length != 2 * half + 1) {
            itemViews = new View[2 * half + 1];
        }
        for (int i = 0; i < itemViews.length && getItemsCount() > 0; i++) {
            int index = currentItem - half + i;
            // Indexes beyond either end come back null and leave that slot blank, so the first and
            // last items can sit in the centre.
            View item = adapter.getItem(index, itemViews[i], null);
            if (item == null) {
                continue;
            }
            itemViews[i] = item;
            item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            item.layout(0, 0, width, itemHeight);
            canvas.save();
            // Example: height 200, itemHeight 40 gives centreTop 80, so item current+1 at offset
            // 10 is drawn from y 130.
            canvas.translate(0, centreTop + (index - currentItem) * itemHeight + scrollOffset);
            item.draw(canvas);
            canvas.restore();
        }
        // The two lines frame the centre row, the one that currentItem names.
        canvas.drawLine(0, centreTop, width, centreTop, linePaint);
        canvas.drawLine(0, centreTop + itemHeight, width, centreTop + itemHeight, linePaint);
    }
}
