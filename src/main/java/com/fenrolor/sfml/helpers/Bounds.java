package com.fenrolor.sfml.helpers;

import android.graphics.RectF;

/**
 * An area of the storefront, in storefront coordinates.
 */
public interface Bounds {

	float getLeft();

	float getTop();

	float getRight();

	float getBottom();

	boolean intersects(RectF rect);

	float getWidth();

	float getHeight();
}
