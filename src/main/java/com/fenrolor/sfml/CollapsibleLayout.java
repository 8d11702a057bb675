package com.fenrolor.sfml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * A column of elements under a title that folds them away; the exposed title is the text of the
 * trigger that unfolds them, the collapse type says how they fold ("full" hides them all, else
 * the first row stays), and the icon (a name or a URL) goes beside the title.
 */
public class CollapsibleLayout extends SFLayout {

	protected static final String ATTR_TITLE = "title";
	protected static final String ATTR_EXPOSED_TITLE = "exposedtitle";
	protected static final String ATTR_COLLAPSE_TYPE = "collapsetype";
	protected static final String ATTR_ICON = "icon";
	protected static final String ATTR_ICON_URL = "iconurl";

	public static final String TAG = "collapsible";

	private String title;
	private String exposedTitle;
	private String collapseType;
	private String icon;
	private String iconUrl;

	public CollapsibleLayout(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super(attrs, TAG);
	}

	@Override
	protected void parseAttributes(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseAttributes(attrs);
		title = parseAttribute(attrs, ATTR_TITLE);
		exposedTitle = parseAttribute(attrs, ATTR_EXPOSED_TITLE);
		collapseType = parseAttribute(attrs, ATTR_COLLAPSE_TYPE);
		icon = parseAttribute(attrs, ATTR_ICON);
		iconUrl = parseAttribute(attrs, ATTR_ICON_URL);
	}

	public String getTitle() {
		return title;
	}

	public String getExposedTitle() {
		return exposedTitle;
	}

	public String getCollapseType() {
		return collapseType;
	}

	public String getIcon() {
		return icon;
	}

	public String getIconUrl() {
		return iconUrl;
	}
}
