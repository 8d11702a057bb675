/*
 * Parses the wayfinder: only its category children become entries, in markup order, held in a
 * read-only list, and every other child tag is skipped with its content. Each category reads its
 * title and anchor attributes and skips its own children, so its constructor leaves the parser on
 * the category's end tag and the outer loop goes on from there.
 */
package com.fenrolor.sfml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The storefront's table of contents: categories, each naming the anchor of the element it
 * leads to.
 */
public class Wayfinder extends SFMeta {

	public static final String TAG = "wayfinder";

	/**
	 * Assigned in parseChildren, which runs from the SFMeta constructor; the field has no
	 * initializer, since one would run after that constructor and reset the list.
	 */
	private List<WayfinderCategory> categories;

	public Wayfinder(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super(attrs, TAG);
	}

	@Override
	protected void parseChildren(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseChildren(attrs);
		List<WayfinderCategory> children = new ArrayList<>();
		while (attrs.next() != XmlPullParser.END_TAG) {
			if (attrs.getEventType() == XmlPullParser.START_TAG) {
				if (WayfinderCategory.TAG.equals(attrs.getName())) {
					children.add(new WayfinderCategory(attrs));
				} else {
					skipTag(attrs);
				}
			}
		}
		categories = Collections.unmodifiableList(children);
	}

	public List<WayfinderCategory> getCategories() {
		return categories;
	}

	public static class WayfinderCategory extends SFMeta {

		protected static final String ATTR_TITLE = "title";
		protected static final String ATTR_ANCHOR = "anchor";

		public static final String TAG = "category";

		private String title;
		private String anchor;

		public WayfinderCategory(XmlPullParser attrs) throws IOException, XmlPullParserException {
			super(attrs, TAG);
		}

		@Override
		protected void parseAttributes(XmlPullParser attrs) throws IOException, XmlPullParserException {
			super.parseAttributes(attrs);
			// Both attributes stay null when missing; SFMLHelper.anchorView tags a view with an
			// element's anchor, so a matching anchor here lets findViewWithTag reach that view.
			title = parseAttribute(attrs, ATTR_TITLE);
			anchor = parseAttribute(attrs, ATTR_ANCHOR);
		}

		@Override
		protected void parseChildren(XmlPullParser attrs) throws IOException, XmlPullParserException {
			super.parseChildren(attrs);
			while (attrs.next() != XmlPullParser.END_TAG) {
				if (attrs.getEventType() == XmlPullParser.START_TAG) {
					skipTag(attrs);
				}
			}
		}

		public String getTitle() {
			return title;
		}

		public String getAnchor() {
			return anchor;
		}
	}
}
