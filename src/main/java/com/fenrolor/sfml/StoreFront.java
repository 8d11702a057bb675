package com.fenrolor.sfml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A parsed storefront document: its head (with the wayfinder) and its body, the layout of
 * elements shown.
 */
public class StoreFront extends SFMeta {

	public static final String TAG = "storefront";
	protected static final String TAG_BODY = "body";

	private Head head;
	private SFLayout body;

	public StoreFront(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super(attrs, TAG);
	}

	@Override
	protected void parseChildren(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseChildren(attrs);
		while (attrs.next() != XmlPullParser.END_TAG) {
			if (attrs.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			if (Head.TAG.equals(attrs.getName())) {
				head = new Head(attrs);
			} else if (TAG_BODY.equals(attrs.getName())) {
				body = new SFLayout(attrs, TAG_BODY);
			} else {
				skipTag(attrs);
			}
		}
	}

	/**
	 * The head, or null when the document has none.
	 */
	public Head getHead() {
		return head;
	}

	/**
	 * The body, or null when the document has none.
	 */
	public SFLayout getBody() {
		return body;
	}

	public static class Head extends SFMeta {

		public static final String TAG = "head";

		private Wayfinder wayfinder;

		public Head(XmlPullParser attrs) throws IOException, XmlPullParserException {
			super(attrs, TAG);
		}

		@Override
		protected void parseChildren(XmlPullParser attrs) throws IOException, XmlPullParserException {
			super.parseChildren(attrs);
			while (attrs.next() != XmlPullParser.END_TAG) {
				if (attrs.getEventType() != XmlPullParser.START_TAG) {
					continue;
				}
				if (Wayfinder.TAG.equals(attrs.getName())) {
					wayfinder = new Wayfinder(attrs);
				} else {
					skipTag(attrs);
				}
			}
		}

		/**
		 * The wayfinder, or null when the storefront has none.
		 */
		public Wayfinder getWayfinder() {
			return wayfinder;
		}
	}
}
