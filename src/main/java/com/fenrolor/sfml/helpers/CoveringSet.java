/*
 * Gathers Bounds into one covering rectangle. Each add widens the union just enough to contain the
 * new child, and every Bounds query then answers for that union.
 */
package com.fenrolor.sfml.helpers;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class CoveringSet implements Bounds {

	/**
	 * Starts inverted so the first add sets the union exactly to that child's edges. Before any
	 * add, width and height are negative and intersects is never true.
	 */
	private RectF union = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
	private List<Bounds> children = new ArrayList<>();

	public void add(Bounds child) {
		// Example: children (0,0,10,10) and (5,-2,20,8) give the union (0,-2,20,10).
		union.set(
					Math.min(union.left, child.getLeft()),
					Math.min(union.top, child.getTop()),
					Math.max(union.right, child.getRight()),
					Math.max(union.bottom, child.getBottom())
		);
		children.add(child);
	}

	public boolean isEmpty() {
		return children.isEmpty();
	}

	@Override
	public float getLeft() {
		return union.left;
	}

	@Override
	public float getTop() {
		return union.top;
	}

	@Override
	public float getRight() {
		return union.right;
	}

	@Override
	public float getBottom() {
		return union.bottom;
	}

	@Override
	public boolean intersects(RectF rect) {
		// The static RectF.intersects uses strict comparisons, so rectangles that only touch at an
		// edge do not count as intersecting.
		return RectF.intersects(union, rect);
	}

	@Override
	public float getWidth() {
		return union.width();
	}

	@Override
	public float getHeight() {
		return union.height();
	}

	public List<Bounds> getChildren() {
		return children;
	}
}
