/*
 * Outline provider that always rounds the top corners, and rounds the bottom corners only when
 * bottomCorners is true. The rectangle starts at 0,0 in the view's own coordinates.
 */
package com.zendevia.videofeed.internal.adapters;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class PartialRoundRectOutlineProvider extends ViewOutlineProvider {
    public final boolean bottomCorners;
    public final int radius;

    public PartialRoundRectOutlineProvider(boolean bottomCorners, int radius) {
        this.bottomCorners = bottomCorners;
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // If the view or the outline is null, the outline is left untouched.
        if (view != null) {
            int left = 0;
            int top = 0;
            int right = view.getWidth();
            // Without rounded bottom corners the rect reaches past the view so they are clipped off
            int bottom = view.getHeight() + (bottomCorners ? 0 : radius);
            if (outline != null) {
                // Example: a 200x100 view with radius 16 and bottomCorners false gives the rect
                // 0,0,200,116, so the lower arcs sit below the view's bottom edge.
                outline.setRoundRect(left, top, right, bottom, (float) radius);
            }
        }
    }
}
