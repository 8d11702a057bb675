package com.fenrolor.sfml.helpers;

import android.content.Context;
import android.graphics.RectF;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrolor.injectablehelper.InjectableHelper;
import com.fenrolor.sfml.R;
import com.fenrolor.sfml.SFElement;
import com.fenrolor.sfml.SFSource;
import com.fenrolor.sfml.SFSourceArea;
import com.fenrolor.sfml.StoreFront;
import com.fenrolor.sfml.views.CollapsibleLinearLayout;
import com.fenrolor.sfml.views.SourceImageView;
import com.fenrolor.sfml.views.ZoomScrollView;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Parses storefront documents and makes the views of their elements (used by
 * StorefrontViewBuilder). Paddings and sizes of the markup are in dp.
 */
public class SFMLHelper extends InjectableHelper {

	/**
	 * Parses a storefront document; the stream is read to the end of the root element and not
	 * closed.
	 */
	public StoreFront parseStorefront(InputStream inputStream) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
		parser.setInput(inputStream, null);
		parser.nextTag();
		return new StoreFront(parser);
	}

	/**
	 * Area rects of the markup come in flyer coordinates, as the flyer's own rect; the rect is
	 * copied with its sides in order (left before right, top before bottom).
	 */
	public RectF convertFlyerRect(RectF rect) {
		RectF converted = new RectF(rect);
		converted.sort();
		return converted;
	}

	public View createStoreFrontView(Context context) {
		return new ZoomScrollView(context);
	}

	public CollapsibleLinearLayout createCollapsibleLayout(Context context, RectF padding, String title) {
		CollapsibleLinearLayout layout = new CollapsibleLinearLayout(context, title);
		applyPadding(layout, padding);
		return layout;
	}

	public View createLinearLayout(Context context, int orientation, RectF padding) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(orientation);
		applyPadding(layout, padding);
		return layout;
	}

	/**
	 * A layout whose elements wrap onto the next line (for a horizontal one) or column.
	 */
	public View createFlexboxLayout(Context context, int orientation, RectF padding) {
		FlexboxLayout layout = new FlexboxLayout(context);
		layout.setFlexDirection(orientation == LinearLayout.HORIZONTAL
				? com.google.android.flexbox.FlexDirection.ROW : com.google.android.flexbox.FlexDirection.COLUMN);
		layout.setFlexWrap(FlexWrap.WRAP);
		applyPadding(layout, padding);
		return layout;
	}

	public View createImageView(Context context, List<SFSource> sources, RectF padding, ZoomScrollView zoomScrollView,
								SourceImageView.OnAreaClickListener areaClickListener,
								SourceImageView.ClipStateDelegate clipStateDelegate,
								SourceImageView.MatchupDelegate matchupDelegate,
								StorefrontAnalyticsManager analyticsManager) {
		SourceImageView view = new SourceImageView(context);
		view.setZoomView(zoomScrollView);
		view.setClipStateDelegate(clipStateDelegate);
		view.setMatchupDelegate(matchupDelegate);
		if (areaClickListener != null || analyticsManager != null) {
			view.setAreaClickListener(new SourceImageView.OnAreaClickListener() {
				@Override
				public void onAreaClicked(View clicked, SFSourceArea area) {
					if (analyticsManager != null) {
						analyticsManager.onAreaClicked(clicked, area);
					}
					if (areaClickListener != null) {
						areaClickListener.onAreaClicked(clicked, area);
					}
				}

				@Override
				public void onAreaLongPressed(View pressed, SFSourceArea area) {
					if (analyticsManager != null) {
						analyticsManager.onAreaLongPressed(pressed, area);
					}
					if (areaClickListener != null) {
						areaClickListener.onAreaLongPressed(pressed, area);
					}
				}
			});
		}
		view.setSources(sources);
		applyPadding(view, padding);
		return view;
	}

	/**
	 * The cell of one item: its image over its name, price, text before the price and sales
	 * story (the views StorefrontItemAtomViewHolder binds). A clickable cell takes touches.
	 */
	public View createItemAtom(Context context, ZoomScrollView zoomScrollView,
							   SourceImageView.ClipStateDelegate clipStateDelegate,
							   SourceImageView.MatchupDelegate matchupDelegate, boolean clickable) {
		LinearLayout cell = new LinearLayout(context);
		cell.setOrientation(LinearLayout.VERTICAL);
		cell.setClickable(clickable);

		SourceImageView image = new SourceImageView(context);
		image.setId(R.id.item_cell_image);
		image.setZoomView(zoomScrollView);
		image.setClipStateDelegate(clipStateDelegate);
		image.setMatchupDelegate(matchupDelegate);
		cell.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		int[] textIds = {R.id.item_cell_name_text, R.id.item_cell_price_text, R.id.item_cell_pre_price_text, R.id.item_cell_sales_story};
		for (int id : textIds) {
			TextView text = new TextView(context);
			text.setId(id);
			text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_xsmall_sp));
			cell.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return cell;
	}

	public View createTextView(Context context, String text, RectF padding, boolean selectable) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextIsSelectable(selectable);
		applyPadding(view, padding);
		return view;
	}

	/**
	 * Keeps the element's wayfinder anchor on its view, so the view can be found by it
	 * (View.findViewWithTag).
	 */
	public void anchorView(View view, SFElement element) {
		if (element.getAnchor() != null) {
			view.setTag(element.getAnchor());
		}
	}

	/**
	 * Keeps the id of the element's item on its view.
	 */
	public void tagViewWithItemId(View view, SFElement element) {
		long itemId = element.getItemAttributes().getItemId();
		if (itemId != 0) {
			view.setTag(R.id.sfml_item_id, itemId);
		}
	}

	/**
	 * Adds the element's view to its parent's view: across the parent's width, or in a linear
	 * layout by the element's weight.
	 */
	public void addView(ViewGroup parent, View view, SFElement element) {
		ViewGroup.LayoutParams params;
		if (parent instanceof LinearLayout) {
			boolean horizontal = ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL;
			float weight = element.getWeight();
			if (horizontal) {
				params = new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, weight);
			} else {
				params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, weight);
			}
		} else if (parent instanceof FlexboxLayout) {
			params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		parent.addView(view, params);
	}

	private static void applyPadding(View view, RectF padding) {
		if (padding == null) {
			return;
		}
		view.setPadding(dp(view, padding.left), dp(view, padding.top), dp(view, padding.right), dp(view, padding.bottom));
	}

	private static int dp(View view, float value) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics()));
	}
}
