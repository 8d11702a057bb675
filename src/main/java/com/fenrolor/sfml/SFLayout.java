/*
 * Parses a container element: each child start tag goes through parseElement, non-null results are
 * kept in markup order as a read-only list, and the same class serves the storefront's body under
 * the tag it is given.
 */
package com.fenrolor.sfml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An element that holds other elements, in markup order; the storefront's body is one.
 */
public class SFLayout extends SFElement {

	private List<SFElement> elements;

	public SFLayout(XmlPullParser attrs, final String tag) throws IOException, XmlPullParserException {
		super(attrs, tag);
	}

	@Override
	protected void parseChildren(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseChildren(attrs);
		List<SFElement> children = new ArrayList<>();
		while (attrs.next() != XmlPullParser.END_TAG) {
			if (attrs.getEventType() == XmlPullParser.START_TAG) {
				SFElement element = parseElement(attrs);
				if (element != null) {
					children.add(element);
				}
			}
		}
		// Wrapped read-only so callers of getElements cannot change the parsed tree.
		elements = Collections.unmodifiableList(children);
	}

	public List<SFElement> getElements() {
		return elements;
	}
}
