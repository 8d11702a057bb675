/*
 * Outline provider that gives a view a rounded rectangle covering its full size, with every corner
 * at the same radius. A null view or outline is skipped.
 */
package com.zendevia.videofeed.internal.adapters;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {
    public final int radius;

    public RoundRectOutlineProvider(int radius) {
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (view != null) {
            int left = 0;
            int top = 0;
            int right = view.getWidth();
            // The bounds come from the view's own width and height starting at 0, not from its
            // position in the parent.
            int bottom = view.getHeight();
            if (outline != null) {
                outline.setRoundRect(left, top, right, bottom, (float) radius);
            }
        }
    }
}
