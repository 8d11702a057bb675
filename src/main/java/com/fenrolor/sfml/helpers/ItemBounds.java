/*
 * Bounds for a single item: a rectangle paired with its item attributes. Every edge and size query
 * reads straight from that rectangle.
 */
package com.fenrolor.sfml.helpers;

import android.graphics.RectF;

import com.fenrolor.sfml.ItemAttributes;

public class ItemBounds implements Bounds {

	private RectF rect;
	private ItemAttributes itemAttributes;

	/**
	 * Keeps the caller's RectF reference rather than a copy, so later changes to that object move
	 * these bounds too.
	 */
	public ItemBounds(RectF rect, ItemAttributes itemAttributes) {
		this.rect = rect;
		this.itemAttributes = itemAttributes;
	}

	@Override
	public float getLeft() {
		return rect.left;
	}

	@Override
	public float getTop() {
		return rect.top;
	}

	@Override
	public float getRight() {
		return rect.right;
	}

	@Override
	public float getBottom() {
		return rect.bottom;
	}

	@Override
	public boolean intersects(RectF rect) {
		return this.rect.intersects(rect.left, rect.top, rect.right, rect.bottom);
	}

	@Override
	public float getWidth() {
		return rect.width();
	}

	@Override
	public float getHeight() {
		return rect.height();
	}

	public ItemAttributes getItemAttributes() {
		return itemAttributes;
	}
}
