package com.fenrolor.sfml;

import android.graphics.RectF;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * An element of a storefront's body: it may have a padding (left, top, right and bottom, in the
 * storefront's units), an anchor that the wayfinder scrolls to, an item it stands for and a size
 * (weight) within its layout.
 */
public abstract class SFElement extends SFMeta {

	protected static final String ATTR_PADDING = "padding";
	protected static final String ATTR_ANCHOR = "anchor";
	protected static final String ATTR_WEIGHT = "weight";

	private RectF padding;
	private String anchor;
	private float weight;
	private ItemAttributes itemAttributes;

	public SFElement(XmlPullParser attrs, final String tag) throws IOException, XmlPullParserException {
		super(attrs, tag);
	}

	@Override
	protected void parseAttributes(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseAttributes(attrs);
		padding = parseRect(attrs, ATTR_PADDING, false);
		anchor = parseAttribute(attrs, ATTR_ANCHOR);
		String value = parseAttribute(attrs, ATTR_WEIGHT);
		// A missing weight gives 0: the element takes its own size.
		weight = value == null ? 0 : Float.parseFloat(value.trim());
		itemAttributes = new ItemAttributes(attrs);
	}

	/**
	 * The padding, or null when the element has none.
	 */
	public RectF getPadding() {
		return padding;
	}

	/**
	 * The wayfinder anchor of the element, or null.
	 */
	public String getAnchor() {
		return anchor;
	}

	public float getWeight() {
		return weight;
	}

	public ItemAttributes getItemAttributes() {
		return itemAttributes;
	}

	/**
	 * Reads the body of one of the storefront elements the parser stands on, by its tag; an
	 * unknown tag is skipped and gives null.
	 */
	static SFElement parseElement(XmlPullParser attrs) throws IOException, XmlPullParserException {
		switch (attrs.getName()) {
			case SFLinearLayout.TAG:
				return new SFLinearLayout(attrs);
			case SFFlexbox.TAG:
				return new SFFlexbox(attrs);
			case CollapsibleLayout.TAG:
				return new CollapsibleLayout(attrs);
			case SFImage.TAG:
				return new SFImage(attrs);
			case SFText.TAG:
				return new SFText(attrs);
			case SFItemAtom.TAG:
				return new SFItemAtom(attrs);
			default:
				skip(attrs);
				return null;
		}
	}

	/**
	 * Reads the image sources the parser stands on ("flyer" and "url"); other tags are skipped and
	 * give null.
	 */
	static SFSource parseSource(XmlPullParser attrs) throws IOException, XmlPullParserException {
		switch (attrs.getName()) {
			case SFFlyerSource.TAG:
				return new SFFlyerSource(attrs);
			case SFUrlSource.TAG:
				return new SFUrlSource(attrs);
			default:
				skip(attrs);
				return null;
		}
	}

	private static void skip(XmlPullParser attrs) throws IOException, XmlPullParserException {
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
					throw new XmlPullParserException("Unexpected end of document");
			}
		}
	}
}
