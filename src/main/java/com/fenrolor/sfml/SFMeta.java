package com.fenrolor.sfml;

import android.graphics.RectF;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Base of the storefront markup elements: the constructor checks the tag the parser stands on,
 * reads its attributes and then its children, leaving the parser on the element's end tag.
 */
public abstract class SFMeta {

	private final String tag;

	public SFMeta(XmlPullParser attrs, final String tag) throws IOException, XmlPullParserException {
		this.tag = tag;
		attrs.require(XmlPullParser.START_TAG, null, tag);
		parseAttributes(attrs);
		parseChildren(attrs);
	}

	protected void parseAttributes(XmlPullParser attrs) throws IOException, XmlPullParserException {
	}

	protected void parseChildren(XmlPullParser attrs) throws IOException, XmlPullParserException {
	}

	public String getTag() {
		return tag;
	}

	/**
	 * Returns the value of the named attribute of the current tag, or null if it has none.
	 */
	protected String parseAttribute(XmlPullParser attrs, String name) {
		return attrs.getAttributeValue(null, name);
	}

	/**
	 * Reads a rectangle given as four numbers (left, top, right, bottom) separated by commas or
	 * spaces. A missing attribute gives null, or throws when it is required.
	 */
	protected RectF parseRect(XmlPullParser attrs, String name, boolean required) {
		String value = parseAttribute(attrs, name);
		if (TextUtils.isEmpty(value)) {
			if (required) {
				throw new IllegalArgumentException("Missing rect attribute [" + name + "] on " + tag);
			}
			return null;
		}
		String[] parts = value.trim().split("[,\\s]+");
		if (parts.length != 4) {
			throw new IllegalArgumentException("Malformed rect attribute [" + name + "=" + value + "] on " + tag);
		}
		return new RectF(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]),
				Float.parseFloat(parts[2]), Float.parseFloat(parts[3]));
	}

	/**
	 * Skips the tag the parser stands on with everything inside it, ending on its end tag.
	 */
	protected void skipTag(XmlPullParser attrs) throws IOException, XmlPullParserException {
		int depth = 1;
		while (depth != 0) {
			switch (attrs.next()) {
				case XmlPullParser.START_TAG:
					depth++;
					break;
				case XmlPullParser.END_TAG:
					depth--;
					break;
				case XmlPullParser.END_DOCUMENT:
					throw new XmlPullParserException("Unexpected end of document in " + tag);
			}
		}
	}
}
