package com.fenrolor.sfml.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.sfml.SFFlyerSource;
import com.fenrolor.sfml.helpers.TileRegistry;

import java.util.HashSet;

/**
 * Draws a flyer source as 256px tiles, always drawing the base resolution level and,
 * when zoomed, the level that best matches the current zoom on top of it.
 */
public class TileDrawable extends Drawable implements TileRegistry.OnBitmapLoadedListener, ZoomScrollView.OnZoomListener {

    /**
     * These rects are reused for every tile so draw() allocates nothing per tile.
     */
    private final RectF tileBounds = new RectF();
    private final Rect srcRect = new Rect();
    private final RectF sourceRect = new RectF();
    private String tag;
    private SFFlyerSource source;
    /**
     * scale is the source-to-bounds ratio from the width alone. zoom comes from the zoom listener,
     * and the two are multiplied to pick a level.
     */
    private float zoom = 1f, scale = 1f, scaleX, scaleY;
    private RectF tileViewRect = new RectF(), viewRect = new RectF(), panRect = new RectF();
    private RectF viewportRect = new RectF();
    /**
     * Per resolution index, the tile tags currently registered with TileRegistry. Each one must be
     * culled so the registry drops this listener.
     */
    private SparseArray<HashSet<String>> cachedTiles = new SparseArray<>();

    /**
     * Sets the view pixel size.
     *
     * @param rect The view pixel size
     */
    public void setViewRect(RectF rect) {
        viewportRect.set(rect);
    }

    /**
     * Sets the drawable source
     */
    public void setSource(SFFlyerSource source) {
        // Remove all known tiles from previous source
        cullTiles();

        // Assign new properties
        this.source = source;
        // The cull above runs before the source is replaced, because cullTiles walks the old
        // source's level count. With no indexes it culls every level.
        if (source != null) {
            this.sourceRect.set(source.getRect());
        } else {
            this.sourceRect.set(0, 0, 0, 0);
        }
        onBoundsChange(getBounds());
    }

    /**
     * Retrieves the tile resolution index for a particular scale
     */
    private int resolutionIndexFor(float zoom) {
        // Get best scale index
        // Compare requested resolution and tile size to find which level to load
        double resolution = 256f / zoom;
        // Picks the level whose tile span (r * 256) is closest to 256 / zoom. For example, zoom 2
        // gives a target of 128, and resolutions {1, 0.5, 0.25} give spans 256, 128 and 64, so
        // index 1 is chosen. Ties keep the earlier index, and an empty list gives 0.
        double smallest = Double.POSITIVE_INFINITY;
        int index = 0, i = 0;
        for (double r : source.getResolutions()) {
            if (Math.abs(r * 256.0 - resolution) < smallest) {
                smallest = Math.abs(r * 256.0 - resolution);
                index = i;
            }
            ++i;
        }
        return index;
    }

    /**
     * Sets the scale ratios from the source size to the screen size once our bounds change
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // An int divided by a float. With no source the divisor is 0, giving Infinity or NaN until
        // a source is set.
        scaleX = bounds.width() / getSourceWidth();
        scaleY = bounds.height() / getSourceHeight();
        // Only the horizontal ratio drives level choice.
        scale = scaleX;
    }

    /**
     * Draws the tiles based on zoom
     */
    @Override
    public void draw(Canvas canvas) {
        // Not ready to draw
        if (source == null || source.getResolutions() == null || source.getResolutions().length == 0) {
            return;
        }

        // Update clip rects and scale to the bounds of the source
        updateClipRects();

        // Best resolution for current zoom
        int resIndex = resolutionIndexFor(scale * zoom);

        // Cull unnecessary tiles
        cullTiles(new int[]{0, resIndex});

        // Save restore
        int restore = canvas.save();

        // Scale to screen size
        canvas.scale(scaleX, scaleY);

        // Shift to minimum origin
        canvas.translate(-sourceRect.left, -sourceRect.top);

        // Always draw base tiles
        drawTiles(canvas, viewRect, 0);

        // Only draw more detailed tiles if resolution has a different index
        if (resIndex != 0) {
            // Before this point, levels other than 0 and resIndex are culled. Base tiles cover the
            // whole viewport, while detail tiles are limited to the pan rect.
            drawTiles(canvas, tileViewRect, resIndex);
        }

        // Restore to original matrix
        canvas.restoreToCount(restore);
    }

    /**
     * Recalculates the tile and view rectangles from the source rect
     */
    private void updateClipRects() {
        // Both rects move from view to source coordinates. A rect that misses the viewport, or a
        // viewport of zero size, ends up empty.
        tileViewRect.set(panRect);
        clipToSource(tileViewRect);
        viewRect.set(this.viewportRect);
        clipToSource(viewRect);
    }

    /**
     * Clips a rect to the source coordinates (from view coordinates)
     */
    private void clipToSource(RectF rect) {
        // Check if the rect exists
        if (rect == null || rect.isEmpty()) {
            return;
        }
        // Check if scale is valid
        float dx = sourceRect.width() / viewportRect.width();
        float dy = sourceRect.height() / viewportRect.height();
        if (Float.isNaN(dx) ||
                Float.isNaN(dy) ||
                Float.isInfinite(dx) ||
                Float.isInfinite(dy)) {
            rect.setEmpty();
            return;
        }

        // Enforce constraints
        if (rect.setIntersect(rect, viewportRect)) {
            // Set coordinates
            rect.set(sourceRect.left + (rect.left - viewportRect.left) * dx,
                    sourceRect.top + (rect.top - viewportRect.top) * dy,
                    sourceRect.left + (rect.right - viewportRect.left) * dx,
                    sourceRect.top + (rect.bottom - viewportRect.top) * dy);
        } else {
            // No intersection with viewport, set empty
            rect.setEmpty();
        }
    }

    /**
     * Clips tile and srcrect-to-tile ratio
     */
    private void clipTile(RectF screenRect, Rect ratioRect, double tileSize) {
        // Init tile as if it exists whole
        ratioRect.set(0, 0, 256, 256);

        // Clip top
        if (screenRect.top < sourceRect.top) {
            // ratioRect is the part of the 256px bitmap to draw. With a tileSize of 512 and a tile
            // 100 units above the source top, top becomes 100 / 512 * 256 = 50. The int cast
            // truncates.
            ratioRect.top = (int) (((sourceRect.top - screenRect.top) / tileSize) * 256.0);
            screenRect.top = sourceRect.top;
        }

        // Clip bottom
        if (screenRect.bottom > sourceRect.bottom) {
            // This is the same mapping measured from the bottom edge, so ratioRect.bottom is less
            // than 256.
            ratioRect.bottom = (int) ((1.0 - ((screenRect.bottom - sourceRect.bottom) / tileSize)) * 256.0);
            screenRect.bottom = sourceRect.bottom;
        }

        // Clip left
        if (screenRect.left < sourceRect.left) {
            ratioRect.left = (int) (((sourceRect.left - screenRect.left) / tileSize) * 256.0);
            screenRect.left = sourceRect.left;
        }

        // Clip right
        if (screenRect.right > sourceRect.right) {
            ratioRect.right = (int) ((1.0 - ((screenRect.right - sourceRect.right) / tileSize)) * 256.0);
            screenRect.right = sourceRect.right;
        }
    }

    /**
     * Loops through all possible indexes to draw
     */
    private void drawTiles(Canvas canvas, RectF rect, int resIndex) {
        // Build a lookup table for the tiles
        HashSet<String> keepTiles = tilesFor(resIndex);
        // Add all current tiles for removal checks at the end of method
        HashSet<String> tilesToRemove = new HashSet<>();
        // This is a copy, because keepTiles grows during the loop. Tags visited below are removed
        // from it, and whatever remains afterwards is culled and forgotten.
        tilesToRemove.addAll(keepTiles);

        // Get tile size for the resolution level
        double tileSize = tileSizeAt(resIndex);

        // Calculate indexes to draw
        int lastRow = (int) Math.floor(source.getImageHeight() / tileSize);
        float rowSpan = source.getImageHeight() - rect.top;
        int minRow = Math.max((int) Math.floor((source.getImageHeight() - rect.bottom) / tileSize), 0);
        int maxRow = Math.min((int) Math.ceil(rowSpan / tileSize), lastRow);
        int minCol = Math.max((int) Math.floor(rect.left / tileSize), 0);
        // maxCol is not clamped. Tiles past the right edge clip to an empty rect in clipTile and
        // are never requested.
        int maxCol = (int) Math.floor(rect.right / tileSize);

        // Prevent loading of higher detail tiles outside of the viewport
        if (resIndex != 0 &&
                !viewportRect.intersects(panRect.left, panRect.top, panRect.right, panRect.bottom)) {
            // This keeps only the base level, releasing the detail tiles, including resIndex,
            // while the pan rect lies outside the viewport.
            cullTiles(0);
            return;
        }

        // Draw tiled row/cols
        for (int row = minRow; row <= maxRow; row++) {
            for (int col = minCol; col <= maxCol; col++) {
                // Create the rect and clip
                // Top coordinate is flipped
                double top = source.getImageHeight() - (row + 1) * tileSize;
                double left = col * tileSize;
                tileBounds.set((float) left, (float) top, (float) (left + tileSize), (float) (top + tileSize));
                clipTile(tileBounds, srcRect, tileSize);

                // Get the image tag
                String tag = tilePath(row, col, resIndex);

                // Tile was used, remove from cull set
                tilesToRemove.remove(tag);

                // Load and queue it if we need to draw
                Bitmap bitmap = null;
                // Tiles that clip to nothing are not requested, but their tag has still been taken
                // out of the cull set above.
                if (!tileBounds.isEmpty()) {
                    // Attempt to load that bitmap, and register to the tile registry
                    bitmap = HelperManager.getService(TileRegistry.class).loadImage(tag, this);
                    if (!keepTiles.contains(tag)) {
                        keepTiles.add(tag);
                    }
                }

                // Draw bitmap if possible
                if (bitmap != null) {
                    // tileBounds is in source coordinates, and the canvas is already scaled and
                    // translated to match.
                    canvas.drawBitmap(bitmap, srcRect, tileBounds, null);
                }
            }
        }

        // Remove all tiles which were not used in this draw
        for (String tag : tilesToRemove) {
            // Culls the tile
            HelperManager.getService(TileRegistry.class).cull(tag, this);
            // Removes the tile from cache
            keepTiles.remove(tag);
        }
    }

    /**
     * Returns the the tiles stored for a particular resolution index
     */
    private HashSet<String> tilesFor(int resolutionIndex) {
        // This creates the set on first lookup, so even a query adds an entry. cullLevel removes
        // it again.
        HashSet<String> keepTiles = cachedTiles.get(resolutionIndex);
        if (keepTiles == null) {
            keepTiles = new HashSet<>();
            cachedTiles.put(resolutionIndex, keepTiles);
        }
        return keepTiles;
    }

    /**
     * Culls all tiles in a specific source index
     */
    private int cullLevel(int source) {
        // Get the cache
        HashSet<String> keepTiles = tilesFor(source);

        // Check empty set
        if (keepTiles.isEmpty()) {
            return 0;
        }

        // Clear the cache by culling each tile
        int culled = 0;
        // Every tag is culled before the set is cleared and its entry removed. The count is
        // returned.
        for (String tag : keepTiles) {
            ++culled;
            HelperManager.getService(TileRegistry.class).cull(tag, this);
        }
        keepTiles.clear();
        cachedTiles.remove(source);
        return culled;
    }

    /**
     * Culls the tiles at all resolution levels except the given indexes
     */
    protected void cullTiles(int... indexes) {
        // Check source
        if (source == null || source.getResolutions() == null) {
            // Without a source there is no level count, so nothing is culled.
            return;
        }

        // Convert indexes array to sparse boolean array
        SparseBooleanArray indexTable = new SparseBooleanArray();
        // Null or empty indexes cull every level. Indexes at or beyond the level count are
        // ignored.
        if (indexes != null) {
            for (int i = 0; i < indexes.length; ++i) {
                indexTable.put(indexes[i], true);
            }
        }

        // Loop through all resolutions and cull all non-whitelisted indexes
        for (int i = 0; i < source.getResolutions().length; ++i) {
            if (!indexTable.get(i, false)) {
                cullLevel(i);
            }
        }
    }

    /**
     * Converts a resolution index to the size of a tile at that level
     */
    private double tileSizeAt(int resolutionIndex) {
        // Tile span in source units. For example, resolution 0.5 gives 128.
        return source.getResolutions()[resolutionIndex] * 256.0;
    }

    /**
     * Returns the tile path for a specific position and resolution level
     */
    private String tilePath(int row, int column, int resolution) {
        // Column comes before row. Level 2, column 3, row 1 gives path + "2_3_1.jpg".
        return source.getPath() + resolution + "_" + column + "_" + row + ".jpg";
    }

    /**
     * Retrieves the intrinsic source width
     */
    @Override
    public int getIntrinsicWidth() {
        return (int) getSourceWidth();
    }

    /**
     * Retrieves the intrinsic source width as a float
     */
    public float getSourceWidth() {
        // Always defaults to 0 if source does not exist
        if (source == null) {
            return 0;
        }
        return source.getWidth();
    }

    /**
     * Retrieves the source intrinsic height
     */
    @Override
    public int getIntrinsicHeight() {
        return (int) getSourceHeight();
    }

    /**
     * Retrieves the source intrinsic height as a float
     */
    public float getSourceHeight() {
        // Always defaults to 0 if source does not exist
        if (source == null) {
            return 0;
        }
        return source.getHeight();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Do nothing
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Do nothing
    }

    @Override
    public void onBitmapLoaded() {
        invalidateSelf();
    }

    @Override
    public void disconnectBitmapListener() {
        // Releases the tiles at every level.
        cullTiles();
    }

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
        // Check if changed
        if (panRect.left == left &&
                panRect.right == right &&
                panRect.top == top &&
                panRect.bottom == bottom) {
            return;
        }

        // Update rectangle and invalidate
        panRect.set(left, top, right, bottom);
        invalidateSelf();
    }

    @Override
    public void forceRemeasure() {
        // Do nothing
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
