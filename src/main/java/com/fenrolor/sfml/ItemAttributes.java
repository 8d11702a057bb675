package com.fenrolor.sfml;

import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;

/**
 * The item an element of the storefront stands for, read from the element's attributes.
 */
public class ItemAttributes {

	protected static final String ATTR_ITEM_ID = "itemid";

	private long itemId;

	public ItemAttributes(XmlPullParser attrs) {
		String value = attrs.getAttributeValue(null, ATTR_ITEM_ID);
		// Elements without an item get id 0.
		this.itemId = TextUtils.isEmpty(value) ? 0 : Long.parseLong(value.trim());
	}

	public long getItemId() {
		return itemId;
	}
}
