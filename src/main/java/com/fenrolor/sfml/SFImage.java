/*
 * Collects the source children of an image element into a read-only list in markup order, the
 * order in which the sources are drawn, and leaves the parser on the image's end tag.
 */
package com.fenrolor.sfml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An image made of one or more sources ("flyer" tiles or "url" images), drawn one after the
 * other.
 */
public class SFImage extends SFElement {

	public static final String TAG = "image";

	private List<SFSource> sources;

	public SFImage(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super(attrs, TAG);
	}

	@Override
	protected void parseChildren(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseChildren(attrs);
		List<SFSource> children = new ArrayList<>();
		// Each child start tag is handed to parseSource and a null result is dropped; the loop
		// stops on the first end tag next() returns, so each parsed child must leave the parser on
		// its own end tag.
		while (attrs.next() != XmlPullParser.END_TAG) {
			if (attrs.getEventType() == XmlPullParser.START_TAG) {
				SFSource source = parseSource(attrs);
				if (source != null) {
					children.add(source);
				}
			}
		}
		sources = Collections.unmodifiableList(children);
	}

	public List<SFSource> getSources() {
		return sources;
	}
}
