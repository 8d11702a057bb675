/*
 * Reads the src attribute of a url image source, refusing an empty one, and skips any child tags
 * so the parser ends on the source's end tag.
 */
package com.fenrolor.sfml;

import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * An image source loaded whole from one url (drawn by UrlDrawable).
 */
public class SFUrlSource extends SFSource {

	protected static final String ATTR_SRC = "src";

	public static final String TAG = "url";

	private String url;

	public SFUrlSource(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super(attrs, TAG);
	}

	@Override
	protected void parseAttributes(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseAttributes(attrs);
		String url = parseAttribute(attrs, ATTR_SRC);
		// A missing or empty src throws IllegalArgumentException, so a url source is never built
		// without a url.
		if (TextUtils.isEmpty(url)) {
			throw new IllegalArgumentException("Url source has no url [" + url + "]");
		}
		this.url = url;
	}

	@Override
	protected void parseChildren(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseChildren(attrs);
		// Children carry nothing for this source; each one is skipped whole.
		while (attrs.next() != XmlPullParser.END_TAG) {
			if (attrs.getEventType() == XmlPullParser.START_TAG) {
				skipTag(attrs);
			}
		}
	}

	public String getUrl() {
		return url;
	}
}
