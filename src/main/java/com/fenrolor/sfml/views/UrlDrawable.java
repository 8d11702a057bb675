package com.fenrolor.sfml.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.sfml.SFUrlSource;
import com.fenrolor.sfml.helpers.ImageLoader;

/**
 * Draws one bitmap loaded from a URL, stretched to the bounds. It releases the bitmap whenever it
 * is outside the area near the viewport.
 */
public class UrlDrawable extends BitmapDrawable implements ImageLoader.ImageTarget, ZoomScrollView.OnZoomListener {

    public static final int INVALID_RESOLUTION = -1;

    private final RectF bounds = new RectF();
    private Bitmap bitmap;
    private String tag;
    private SFUrlSource source;
    private float zoom = 1f;
    private RectF panRect = new RectF();
    private RectF viewRect = new RectF();

    public void setViewRect(RectF rect) {
        viewRect.set(rect);
    }

    /**
     * Loads the matching source into the canvas
     */
    @Override
    public void draw(Canvas canvas) {
        if (!isInViewport()) {
            // Dropping the reference means the next draw inside the viewport calls loadImage
            // again.
            bitmap = null;
            return;
        }

        // Check if we have the bitmap
        if (bitmap == null) {
            // Bitmap isn't loaded, load it
            loadImage();
        } else {
            // Draw the canvas
            canvas.drawBitmap(bitmap, null, getBounds(), null);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) getSourceWidth();
    }

    public float getSourceWidth() {
        if (source == null) {
            return 0;
        }
        return source.getImageWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) getSourceHeight();
    }

    public float getSourceHeight() {
        if (source == null) {
            return 0;
        }
        return source.getImageHeight();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    /**
     * Retrieves whether or not this view is inside the viewport
     */
    private boolean isInViewport() {
        // Pan rect grown by its own size on each side
        float width = panRect.width(), height = panRect.height();
        // The pan rect is grown by its own size on each side. A pan rect 100 wide at left 200 is
        // tested as 100..400.
        return viewRect.intersects(
                panRect.left - width,
                panRect.top - height,
                panRect.right + width,
                panRect.bottom + height
        );
    }

    /**
     * Loads the image using ImageLoader
     */
    protected void loadImage() {
        // Don't load if out of bounds
        if (!isInViewport()) {
            // Load requests are skipped outside the grown pan area.
            return;
        }

        // Don't load if no url present
        if (source == null || TextUtils.isEmpty(source.getUrl())) {
            return;
        }

        // Load the url object as an image
        HelperManager.getService(ImageLoader.class).loadInto(source.getUrl(), this);
    }

    /**
     * Queue a redraw when the zoom changes
     */
    @Override
    public void onZoomChange(float zoom) {
        // Check if changed
        if (this.zoom == zoom) {
            return;
        }

        // Update zoom and invalidate
        this.zoom = zoom;
        invalidateSelf();
    }

    @Override
    public void onPanChange(boolean isZoomed, boolean triggeredFromTouch, float left, float top, float right, float bottom) {
        // Update rectangle and invalidate
        panRect.set(left, top, right, bottom);
        // Unlike onZoomChange, this always invalidates, even when the rect is unchanged.
        invalidateSelf();
    }

    @Override
    public void forceRemeasure() {
        // Do nothing
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // This is stored even if the drawable has left the viewport. The next draw there discards
        // it.
        this.bitmap = bitmap;
        invalidateSelf();
    }

    public Bitmap getUrlBitmap() {
        return bitmap;
    }

    /**
     * The bitmap stays null, so each later draw inside the viewport requests the URL again.
     */
    @Override
    public void onBitmapFailed() {

    }

    public void setSource(SFUrlSource source) {
        this.source = source;
        // Cleared so the previous source's image is never drawn for the new one.
        this.bitmap = null;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
