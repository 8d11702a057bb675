/*
 * Zooms and pans its first child by setting that child's scale and translation, with the pivot at
 * its top-left corner, rather than by scrolling. The child is measured at this view's width with
 * an unspecified height, so its full height bounds the pan. panX and panY are in on-screen pixels
 * and clamped by panBy. Listeners get the zoom and the visible rect divided by the zoom. Touches
 * are intercepted from children when a second finger lands or a move passes the touch slop; after
 * that, the scale detector runs first and scrolling only when no pinch is in progress.
 */
package com.fenrolor.sfml.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolls the storefront content vertically and lets it be pinch-zoomed and panned. Listeners are
 * told the zoom factor and the visible part of the content, in content coordinates.
 */
public class ZoomScrollView extends FrameLayout {

    public interface OnZoomListener {
        void onZoomChange(float zoom);

        void onPanChange(boolean isZoomed, boolean triggeredFromTouch, float left, float top, float right, float bottom);

        void forceRemeasure();
    }

    /**
     * The zoom is clamped to this range, so content can never be shown smaller than its laid-out
     * size.
     */
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private final List<OnZoomListener> zoomListeners = new ArrayList<>();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float zoom = MIN_ZOOM;
    /**
     * Offsets in on-screen pixels, kept between 0 and the zoomed content size minus this view's
     * size.
     */
    private float panX;
    private float panY;

    public ZoomScrollView(Context context) {
        this(context, null);
    }

    public ZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                panBy(distanceX, distanceY, true);
                return true;
            }
        });
    }

    public void addOnZoomListener(OnZoomListener listener) {
        // A listener added twice is kept once. It gets the current zoom at once but no pan rect
        // until the next panBy.
        if (!zoomListeners.contains(listener)) {
            zoomListeners.add(listener);
            listener.onZoomChange(zoom);
        }
    }

    public void removeOnZoomListener(OnZoomListener listener) {
        zoomListeners.remove(listener);
    }

    public float getZoom() {
        return zoom;
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // The content takes the view's width and as much height as it needs.
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int childWidthSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        // An unspecified height lets the child report its full height, which panBy uses for the
        // vertical limit.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(childWidthSpec, childHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Listeners are iterated over a copy, so one can add or remove listeners from inside
            // its callback.
            for (OnZoomListener listener : new ArrayList<>(zoomListeners)) {
                listener.forceRemeasure();
            }
        }
        // Re-clamps the pan to the new sizes and reports the visible rect again.
        panBy(0, 0, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1) {
            // Any second pointer takes the gesture from the children so the pinch reaches the
            // scale detector.
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // After interception, onTouchEvent sees only later events, so the down is fed here
                // for the detector to measure scrolls from.
                gestureDetector.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only movement past the slop is stolen, so taps on the children still reach them.
                if (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While pinching, scroll events are not passed on, so a zoom does not also pan.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always claims the event so the rest of the gesture keeps coming here.
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // For example, zoom 3.5 with factor 1.5 gives 5.25, clamped to 4.
        float newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * factor));
        // A clamped factor that changes nothing sends no callbacks.
        if (newZoom == zoom) {
            return;
        }
        // Keeps the content point under the focus in place.
        float contentX = (focusX + panX) / zoom;
        float contentY = (focusY + panY) / zoom;
        zoom = newZoom;
        // Keeps the content point under the focus fixed. At zoom 1 with panX 0 and focus x 200,
        // doubling gives content x 200 and panX 400 − 200 = 200, before panBy clamps it.
        panX = contentX * zoom - focusX;
        panY = contentY * zoom - focusY;
        for (OnZoomListener listener : new ArrayList<>(zoomListeners)) {
            listener.onZoomChange(zoom);
        }
        panBy(0, 0, true);
    }

    private void panBy(float dx, float dy, boolean triggeredFromTouch) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return;
        }
        // For example, content 1080 wide at zoom 2 in a 1080-wide view allows panX up to 1080; at
        // zoom 1 the limit is 0.
        float maxX = Math.max(0, content.getWidth() * zoom - getWidth());
        float maxY = Math.max(0, content.getHeight() * zoom - getHeight());
        panX = Math.max(0, Math.min(maxX, panX + dx));
        panY = Math.max(0, Math.min(maxY, panY + dy));

        // A top-left pivot makes scaling grow right and down, which the pan formulas rely on.
        content.setPivotX(0);
        content.setPivotY(0);
        content.setScaleX(zoom);
        content.setScaleY(zoom);
        content.setTranslationX(-panX);
        content.setTranslationY(-panY);

        // Converts the pan back to content units. panY 3000 at zoom 2 with a view height of 1920
        // gives top 1500 and bottom 2460.
        float left = panX / zoom;
        float top = panY / zoom;
        float right = left + getWidth() / zoom;
        float bottom = top + getHeight() / zoom;
        for (OnZoomListener listener : new ArrayList<>(zoomListeners)) {
            // isZoomed is true only above the minimum zoom.
            listener.onPanChange(zoom > MIN_ZOOM, triggeredFromTouch, left, top, right, bottom);
        }
    }

    /**
     * Scrolls so that the given content height, in content coordinates, is at the top of the
     * view, as far as the content allows. The zoom stays as it is.
     */
    public void scrollToContentY(float contentY) {
        // The target pan is contentY × zoom, passed as a change from the current panY. At zoom 2,
        // content y 500 asks for panY 1000, clamped to the content's limit.
        panBy(0, contentY * zoom - panY, false);
    }
}
