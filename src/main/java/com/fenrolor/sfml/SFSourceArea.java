/*
 * Model for an area tag inside an image source. It reads a required href, an optional label, a
 * rectangle passed through the SFMLHelper service and the item attributes, then skips any nested
 * tags. getWidth and getHeight report the size of that converted rectangle.
 */
package com.fenrolor.sfml;

import android.graphics.RectF;
import android.text.TextUtils;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.sfml.helpers.SFMLHelper;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SFSourceArea extends SFMeta {

	protected static final String ATTR_HREF = "href";
	protected static final String ATTR_LABEL = "label";
	protected static final String ATTR_RECT = "rect";

	public static final String TAG = "area";

	private String url;
	private String label;
	private RectF rect;
	private ItemAttributes itemAttributes;

	public SFSourceArea(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super(attrs, TAG);
	}

	@Override
	protected void parseAttributes(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseAttributes(attrs);
		parseUrl(attrs);
		parseLabel(attrs);
		// The stored rect is the result of convertFlyerRect, not the raw attribute, so getRect,
		// getWidth and getHeight all return the converted values.
		rect = HelperManager.getService(SFMLHelper.class).convertFlyerRect(parseRect(attrs, ATTR_RECT, true));
		itemAttributes = new ItemAttributes(attrs);
	}

	@Override
	protected void parseChildren(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseChildren(attrs);
		// Reads events until the first END_TAG it meets. Each START_TAG is handed to skipTag so
		// that a nested element's own end tag is not taken as this area's end. Text and other
		// events are ignored.
		while (attrs.next() != XmlPullParser.END_TAG) {
			if (attrs.getEventType() == XmlPullParser.START_TAG) {
				skipTag(attrs);
			}
		}
	}

	private void parseUrl(XmlPullParser attrs) {
		String url = parseAttribute(attrs, ATTR_HREF);
		// TextUtils.isEmpty is true for both null and a zero-length string, so a missing or blank
		// href rejects the whole area with IllegalArgumentException.
		if (TextUtils.isEmpty(url)) {
			throw new IllegalArgumentException("Image source area has no click url [" + url + "]");
		}
		this.url = url;
	}

	private void parseLabel(XmlPullParser attrs) {
		// The label has no check and may be missing, unlike the href.
		this.label = parseAttribute(attrs, ATTR_LABEL);
	}

	public float getWidth() {
		return rect.width();
	}

	public float getHeight() {
		return rect.height();
	}

	public long getItemId() {
		return itemAttributes.getItemId();
	}

	public ItemAttributes getItemAttributes() {
		return itemAttributes;
	}

	public String getLabel() {
		return label;
	}

	public RectF getRect() {
		return rect;
	}

	public String getUrl() {
		return url;
	}
}
