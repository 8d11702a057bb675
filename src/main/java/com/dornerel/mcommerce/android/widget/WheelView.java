/*
 * Draws a vertical list of values as a picker wheel, where one scroll offset in pixels decides
 * which rows appear and which one sits in the centre band between two divider lines. Dragging
 * moves the offset directly. On release the wheel either flings or glides through an OverScroller,
 * and computeScroll feeds each animation frame back through setScrollOffset until the scroller
 * stops. Only then does onScrollFinished snap the offset to a whole row, store it as the selection
 * and call both listeners. setDataItems and setSelectedItemPosition jump straight to a row and
 * call no listener.
 */
package com.dornerel.mcommerce.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows a few rows around the selected one, scrolls by drag and fling, and
 * always settles with one row centred. The weight and quantity bottom sheets use it.
 */
public class WheelView extends View {

    /**
     * Values passed to onWheelScrollStateChanged: dragging while the finger moves the wheel,
     * scrolling while a fling or settle animation runs, and idle once a row has been selected.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    /**
     * The number of rows the view asks height for; onDraw also draws one extra row past this span
     * at each edge, so rows sliding in are not cut off.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<Object> dataItems = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so each tracker covers one
     * gesture.
     */
    private VelocityTracker velocityTracker;

    private final int itemHeight;
    /** Scroll offset in pixels: item i is centred when scrollOffsetY == i * itemHeight. */
    private int scrollOffsetY;
    /**
     * selectedItemPosition changes only when a scroll settles or a setter runs, while
     * currentScrollPosition follows the row nearest the centre during motion and feeds
     * onWheelItemChanged.
     */
    private int selectedItemPosition;
    private int currentScrollPosition;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastTouchY;
    /**
     * Where the finger went down; a drag starts only once the finger is more than touchSlop away
     * from this point.
     */
    private float downTouchY;
    private boolean isDragging;

    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangedListener onWheelChangedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        dividerPaint.setColor(Color.LTGRAY);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        // Rows are a fixed 44dp tall and every offset is counted in these pixels, so row i is
        // centred at i * itemHeight.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        setFocusable(true);
    }

    public void setDataItems(@Nullable List<?> items) {
        dataItems.clear();
        if (items != null) {
            dataItems.addAll(items);
        }
        scroller.forceFinished(true);
        // The old selection is kept but clamped to the new list: selection 7 with a new list of 5
        // rows becomes 4, and an empty list gives 0. No listener is told.
        selectedItemPosition = dataItems.isEmpty() ? 0 : Math.min(selectedItemPosition, dataItems.size() - 1);
        currentScrollPosition = selectedItemPosition;
        scrollOffsetY = selectedItemPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<Object> getDataItems() {
        return dataItems;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /** Moves the wheel to the given row at once; an index outside the data is ignored. */
    public void setSelectedItemPosition(int position) {
        if (position < 0 || position >= dataItems.size()) {
            return;
        }
        scroller.forceFinished(true);
        selectedItemPosition = position;
        currentScrollPosition = position;
        scrollOffsetY = position * itemHeight;
        invalidate();
    }

    @Nullable
    public Object getSelectedItemData() {
        // Gives null for an empty list, where the position is 0 but no row exists.
        if (selectedItemPosition < 0 || selectedItemPosition >= dataItems.size()) {
            return null;
        }
        return dataItems.get(selectedItemPosition);
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public OnWheelChangedListener getOnWheelChangedListener() {
        return onWheelChangedListener;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener onWheelChangedListener) {
        this.onWheelChangedListener = onWheelChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows plus padding, for example 5 * 44dp = 220dp with no padding;
        // resolveSize lets an exact or smaller parent height take precedence.
        int desiredHeight = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataItems.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The range of visible rows around the row at the current offset. For example, an offset
        // of 3.4 rows truncates to row 3 and gives rows 0 to 6; the loop then clamps the range to
        // the list.
        int firstVisible = (scrollOffsetY / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        int lastVisible = (scrollOffsetY / itemHeight) + VISIBLE_ITEMS / 2 + 1;
        // Half of ascent plus descent. Subtracting it from a row's centre places the baseline so
        // that the text is vertically centred on that row.
        float textOffset = (paint.descent() + paint.ascent()) / 2f;
        for (int i = Math.max(firstVisible, 0); i <= Math.min(lastVisible, dataItems.size() - 1); i++) {
            // A row's centre moves up as the offset grows; at offset i * itemHeight, row i's
            // centre equals the view's centre.
            float itemCenterY = centerY + i * itemHeight - scrollOffsetY;
            float distance = Math.abs(itemCenterY - centerY) / itemHeight;
            // Rows fade out towards the edges; the centred row is drawn fully opaque.
            int alpha = (int) (255 * Math.max(0.2f, 1f - distance * 0.35f));
            // Worked alpha: a row one row away gets (int)(255 * 0.65) = 165, and from about 2.3
            // rows out the 0.2 floor gives 51.
            paint.setColor(Color.BLACK);
            paint.setAlpha(alpha);
            // Only the row within half a row of the centre is drawn bold.
            paint.setFakeBoldText(distance < 0.5f);
            canvas.drawText(getItemText(dataItems.get(i)), centerX, itemCenterY - textOffset, paint);
        }
        // The two dividers bound the centre row's band, which is one row tall.
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, dividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, dividerPaint);
    }

    private String getItemText(Object item) {
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows, or while disabled, the view behaves as a plain View and does not scroll.
        if (!isEnabled() || dataItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the vertical gesture.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A touch during a fling or settle stops the wheel where it is; the later release
                // settles from there.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                lastTouchY = event.getY();
                downTouchY = event.getY();
                isDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy and scrolls towards later rows.
                float dy = lastTouchY - event.getY();
                // lastTouchY stays at the down point until dragging starts, so the first scroll
                // step includes the slop distance and the wheel does not lag behind the finger.
                if (!isDragging && Math.abs(event.getY() - downTouchY) > touchSlop) {
                    isDragging = true;
                    changeScrollState(SCROLL_STATE_DRAGGING);
                }
                if (isDragging) {
                    scrollBy((int) dy);
                    lastTouchY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // Velocity is in pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        // The velocity is negated because moving the finger down lowers the
                        // offset; the fling is bounded by the first and last row.
                        scroller.fling(0, scrollOffsetY, 0, -velocityY, 0, 0,
                                0, maxScrollOffset());
                        // Lands the fling on a row boundary.
                        scroller.setFinalY(nearestRowOffset(scroller.getFinalY()));
                    } else {
                        // A slow release glides to the nearest row; for example, released 0.6 rows
                        // past row 2, the wheel glides to row 3.
                        smoothScrollTo(nearestRowOffset(scrollOffsetY));
                    }
                } else {
                    // A tap on a row above or below the centre scrolls that row into the centre.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // For example, a tap 1.4 row heights below the centre rounds to 1 and moves
                    // the next row into the centre, while a tap on the centre row rounds to 0 and
                    // selects it again.
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    smoothScrollTo(clampOffset((positionForOffset(scrollOffsetY) + rows) * itemHeight));
                    performClick();
                }
                // Both branches end in SCROLLING so that computeScroll calls onScrollFinished once
                // the scroller stops, even when the target equals the current offset.
                changeScrollState(SCROLL_STATE_SCROLLING);
                recycleVelocityTracker();
                // Starts the redraw that drives computeScroll.
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                smoothScrollTo(nearestRowOffset(scrollOffsetY));
                changeScrollState(SCROLL_STATE_SCROLLING);
                recycleVelocityTracker();
                invalidate();
                return true;
            default:
                // Other actions, such as a second finger going down, are consumed without effect.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        // Runs each frame while the scroller moves the offset, and the invalidate asks for the
        // next frame. The SCROLLING check keeps ordinary redraws, including those during a drag,
        // from selecting a row.
        if (scroller.computeScrollOffset()) {
            setScrollOffset(scroller.getCurrY());
            invalidate();
        } else if (scrollState == SCROLL_STATE_SCROLLING) {
            onScrollFinished();
        }
    }

    private void scrollBy(int dy) {
        // Drag steps are clamped so the wheel cannot move above the first row or below the last.
        setScrollOffset(clampOffset(scrollOffsetY + dy));
        invalidate();
    }

    private void smoothScrollTo(int offset) {
        // A 250 ms glide from the current offset. This only starts the scroller; the caller's
        // invalidate makes it run.
        scroller.startScroll(0, scrollOffsetY, 0, offset - scrollOffsetY, 250);
    }

    private void setScrollOffset(int offset) {
        // Skips an unchanged offset so that listeners hear only real movement.
        if (offset == scrollOffsetY) {
            return;
        }
        scrollOffsetY = offset;
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelScroll(scrollOffsetY);
        }
        // The centred row changes at the half-row mark: with 132px rows, offset 65 is still row 0,
        // but 66 rounds to row 1 and calls onWheelItemChanged(0, 1).
        int position = positionForOffset(scrollOffsetY);
        if (position != currentScrollPosition) {
            int oldPosition = currentScrollPosition;
            currentScrollPosition = position;
            if (onWheelChangedListener != null) {
                onWheelChangedListener.onWheelItemChanged(oldPosition, position);
            }
        }
    }

    private void onScrollFinished() {
        int position = positionForOffset(scrollOffsetY);
        // Snaps to the exact row offset without calling onWheelScroll for this last small step.
        scrollOffsetY = position * itemHeight;
        selectedItemPosition = position;
        currentScrollPosition = position;
        changeScrollState(SCROLL_STATE_IDLE);
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelSelected(position);
        }
        // Skipped for an empty list, where the position is 0 but there is no item.
        if (onItemSelectedListener != null && position < dataItems.size()) {
            onItemSelectedListener.onItemSelected(this, dataItems.get(position), position);
        }
        invalidate();
    }

    private void changeScrollState(int state) {
        // Calls onWheelScrollStateChanged only when the state actually changes.
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelScrollStateChanged(state);
        }
    }

    private int positionForOffset(int offset) {
        if (dataItems.isEmpty()) {
            return 0;
        }
        // Rounds to the nearest row and clamps to the list, so any offset maps to a valid index.
        return Math.max(0, Math.min(dataItems.size() - 1, Math.round((float) offset / itemHeight)));
    }

    private int nearestRowOffset(int offset) {
        return positionForOffset(offset) * itemHeight;
    }

    private int maxScrollOffset() {
        // Zero for an empty or one-row list, so the wheel cannot move.
        return Math.max(0, (dataItems.size() - 1) * itemHeight);
    }

    private int clampOffset(int offset) {
        return Math.max(0, Math.min(maxScrollOffset(), offset));
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any running animation and returns the tracker when the view leaves the window.
        scroller.forceFinished(true);
        recycleVelocityTracker();
    }

    /** Called once the wheel has settled on a row. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, Object data, int position);
    }

    /** Follows the wheel while it moves: offset, centred row, settled row and scroll state. */
    public interface OnWheelChangedListener {
        void onWheelScroll(int scrollOffsetY);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
