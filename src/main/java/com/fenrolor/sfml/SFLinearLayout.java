/*
 * Adds an orientation attribute to a layout, turned into the LinearLayout constant that SFMLHelper
 * uses to build a LinearLayout or, for a flexbox, a row or a column.
 */
package com.fenrolor.sfml;

import android.widget.LinearLayout;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Lays its elements out in a row ("horizontal") or, by default, in a column.
 */
public class SFLinearLayout extends SFLayout {

	protected static final String ATTR_ORIENTATION = "orientation";
	protected static final String HORIZONTAL = "horizontal";

	public static final String TAG = "linear";

	private int orientation;

	public SFLinearLayout(XmlPullParser attrs) throws IOException, XmlPullParserException {
		this(attrs, TAG);
	}

	/**
	 * Lets a subclass such as SFFlexbox parse the same markup under its own tag.
	 */
	protected SFLinearLayout(XmlPullParser attrs, final String tag) throws IOException, XmlPullParserException {
		super(attrs, tag);
	}

	@Override
	protected void parseAttributes(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseAttributes(attrs);
		// Only "horizontal", in any case, gives HORIZONTAL; a missing attribute (null) or any
		// other value, e.g. "row", gives VERTICAL.
		orientation = HORIZONTAL.equalsIgnoreCase(parseAttribute(attrs, ATTR_ORIENTATION))
				? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
	}

	/**
	 * LinearLayout.HORIZONTAL or LinearLayout.VERTICAL.
	 */
	public int getOrientation() {
		return orientation;
	}
}
