/*
 * Gathers the text content of a text element into one trimmed string, leaving the parser on its
 * end tag.
 */
package com.fenrolor.sfml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A text; the text is the element's content.
 */
public class SFText extends SFElement {

	public static final String TAG = "text";

	private String text;

	public SFText(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super(attrs, TAG);
	}

	@Override
	protected void parseChildren(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseChildren(attrs);
		StringBuilder content = new StringBuilder();
		// Text directly inside the tag is joined; nested tags are skipped with their content, so "
		// Hi <b>x</b> there " becomes "Hi  there", with two spaces.
		while (attrs.next() != XmlPullParser.END_TAG) {
			if (attrs.getEventType() == XmlPullParser.TEXT) {
				content.append(attrs.getText());
			} else if (attrs.getEventType() == XmlPullParser.START_TAG) {
				skipTag(attrs);
			}
		}
		text = content.toString().trim();
	}

	public String getText() {
		return text;
	}
}
