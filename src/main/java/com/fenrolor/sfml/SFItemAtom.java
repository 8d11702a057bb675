/*
 * Reads one storefront item from its tag: five optional string attributes and, from its children,
 * a read-only list of image sources in markup order. Attributes are read before children, and the
 * parser ends on the item's end tag.
 */
package com.fenrolor.sfml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One item of the storefront as a cell: its image sources, name, price with the texts before and
 * after it, and its sales story.
 */
public class SFItemAtom extends SFElement {

	protected static final String ATTR_NAME = "name";
	protected static final String ATTR_PRICE = "price";
	protected static final String ATTR_PRE_PRICE = "preprice";
	protected static final String ATTR_POST_PRICE = "postprice";
	protected static final String ATTR_SALES_STORY = "salesstory";

	public static final String TAG = "item";

	private String name;
	private String price;
	private String prePrice;
	private String postPrice;
	private String salesStory;
	private List<SFSource> sources;

	public SFItemAtom(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super(attrs, TAG);
	}

	@Override
	protected void parseAttributes(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseAttributes(attrs);
		// Every attribute stays null when missing; the price is kept as the markup's string, not
		// parsed to a number, so it reaches the view as written.
		name = parseAttribute(attrs, ATTR_NAME);
		price = parseAttribute(attrs, ATTR_PRICE);
		prePrice = parseAttribute(attrs, ATTR_PRE_PRICE);
		postPrice = parseAttribute(attrs, ATTR_POST_PRICE);
		salesStory = parseAttribute(attrs, ATTR_SALES_STORY);
	}

	@Override
	protected void parseChildren(XmlPullParser attrs) throws IOException, XmlPullParserException {
		super.parseChildren(attrs);
		List<SFSource> children = new ArrayList<>();
		// As in SFImage, a null from parseSource is dropped, and the loop ends on the first end
		// tag next() returns, so child parsing must leave the parser on the child's own end tag.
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

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getPrePrice() {
		return prePrice;
	}

	public String getPostPrice() {
		return postPrice;
	}

	public String getSalesStory() {
		return salesStory;
	}

	public List<SFSource> getSources() {
		return sources;
	}
}
