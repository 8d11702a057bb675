package com.fenrolor.sfml;

import android.graphics.RectF;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A flyer image served as 256 pixel tiles at several resolutions under one path (drawn by
 * TileDrawable, which names a tile path + resolution + "_" + column + "_" + row + ".jpg").
 */
public class SFFlyerSource extends SFSource {

	protected static final String ATTR_PATH = "path";
	protected static final String ATTR_RESOLUTIONS = "resolutions";
	protected static final String ATTR_RECT = "rect";

	public static final String TAG = "flyer";

	private String path;
	private double[] resolutions;
	private RectF rect;
	private List<SFSourceArea> areas;

	public SFFlyerSource(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super(attrs, TAG);
	}

	@Override
	protected void parseAttributes(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseAttributes(attrs);
		path = parseAttribute(attrs, ATTR_PATH);
		if (TextUtils.isEmpty(path)) {
			throw new IllegalArgumentException("Flyer source has no tile path [" + path + "]");
		}
		String values = parseAttribute(attrs, ATTR_RESOLUTIONS);
		if (TextUtils.isEmpty(values)) {
			resolutions = new double[0];
		} else {
			String[] parts = values.trim().split("[,\\s]+");
			resolutions = new double[parts.length];
			for (int i = 0; i < parts.length; i++) {
				resolutions[i] = Double.parseDouble(parts[i]);
			}
		}
		rect = parseRect(attrs, ATTR_RECT, false);
		if (rect == null) {
			// Without a rect the flyer covers its whole image.
			rect = new RectF(0, 0, getImageWidth(), getImageHeight());
		}
	}

	@Override
	protected void parseChildren(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseChildren(attrs);
		List<SFSourceArea> children = new ArrayList<>();
		while (attrs.next() != XmlPullParser.END_TAG) {
			if (attrs.getEventType() == XmlPullParser.START_TAG) {
				// The clickable areas of the flyer; anything else is skipped.
				if (SFSourceArea.TAG.equals(attrs.getName())) {
					children.add(new SFSourceArea(attrs));
				} else {
					skipTag(attrs);
				}
			}
		}
		areas = Collections.unmodifiableList(children);
	}

	public String getPath() {
		return path;
	}

	public double[] getResolutions() {
		return resolutions;
	}

	public RectF getRect() {
		return rect;
	}

	/**
	 * The clickable areas of the flyer, in flyer coordinates.
	 */
	public List<SFSourceArea> getAreas() {
		return areas;
	}

	public float getWidth() {
		return rect.width();
	}

	public float getHeight() {
		return rect.height();
	}
}
