package com.fenrolor.sfml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A linear layout whose elements wrap onto further lines (or columns) when they do not fit.
 */
public class SFFlexbox extends SFLinearLayout {

	public static final String TAG = "flexbox";

	public SFFlexbox(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super(attrs, TAG);
	}
}
