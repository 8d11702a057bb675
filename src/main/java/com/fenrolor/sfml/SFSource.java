/*
 * Abstract base for image sources read from an XML pull parser: after the parent has parsed its
 * attributes, the width and height attributes are read and kept as floats for the two getters.
 */
package com.fenrolor.sfml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class SFSource extends SFMeta {

	protected static final String ATTR_WIDTH = "width";
	protected static final String ATTR_HEIGHT = "height";

	private float imageWidth;
	private float imageHeight;

	public SFSource(XmlPullParser attrs, final String tag) throws IOException, XmlPullParserException {
		super(attrs, tag);
	}

	@Override
	protected void parseAttributes(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseAttributes(attrs);
		parseImageSize(attrs);
	}

	private void parseImageSize(XmlPullParser attrs) {
		String width = parseAttribute(attrs, ATTR_WIDTH);
		String height = parseAttribute(attrs, ATTR_HEIGHT);

		// A value that is not a decimal number makes Float.parseFloat throw NumberFormatException,
		// which stops the source from being built.
		this.imageWidth = Float.parseFloat(width);
		this.imageHeight = Float.parseFloat(height);
	}

	public float getImageHeight() {
		return imageHeight;
	}

	public float getImageWidth() {
		return imageWidth;
	}
}
