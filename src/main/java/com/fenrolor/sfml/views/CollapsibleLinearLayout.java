package com.fenrolor.sfml.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.sfml.helpers.ImageLoader;

/**
 * A column whose elements fold away under a title. Folded, it shows its title row and, unless the
 * collapse type is {@link #COLLAPSE_TYPE_FULL}, its first element, followed by a trigger (the
 * exposed title) that unfolds the rest; the title row folds and unfolds it.
 */
public class CollapsibleLinearLayout extends LinearLayout implements ImageLoader.ImageTarget {

	public static final String COLLAPSE_TYPE_FULL = "full";

	private final LinearLayout titleRow;
	private final TextView titleView;
	private final ImageView iconView;
	private final TextView exposeTrigger;
	private String collapseType;
	private boolean collapsed = true;

	public CollapsibleLinearLayout(Context context, String title) {
		super(context);
		setOrientation(VERTICAL);

		titleRow = new LinearLayout(context);
		titleRow.setOrientation(HORIZONTAL);
		titleRow.setGravity(Gravity.CENTER_VERTICAL);
		iconView = new ImageView(context);
		iconView.setVisibility(GONE);
		int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
		titleRow.addView(iconView, new LayoutParams(iconSize, iconSize));
		titleView = new TextView(context);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setText(title);
		titleRow.addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		titleRow.setOnClickListener(v -> setCollapsed(!collapsed));
		super.addView(titleRow, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		exposeTrigger = new TextView(context);
		exposeTrigger.setGravity(Gravity.CENTER);
		exposeTrigger.setOnClickListener(v -> setCollapsed(false));
		super.addView(exposeTrigger, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		updateChildren();
	}

	/**
	 * Elements go between the title row and the trigger.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		int last = indexOfChild(exposeTrigger);
		super.addView(child, index < 0 || index > last ? last : Math.max(index, 1), params);
		updateChildren();
	}

	public void setExposeTriggerTitle(String title) {
		exposeTrigger.setText(title);
		updateChildren();
	}

	public void setCollapseType(String collapseType) {
		this.collapseType = collapseType;
		updateChildren();
	}

	/**
	 * The icon beside the title: a drawable of the app by name, else the image at iconUrl; with
	 * neither the title stands alone.
	 */
	public void setIcon(String icon, String iconUrl) {
		int resource = TextUtils.isEmpty(icon) ? 0
				: getResources().getIdentifier(icon, "drawable", getContext().getPackageName());
		if (resource != 0) {
			iconView.setImageResource(resource);
			iconView.setVisibility(VISIBLE);
		} else if (!TextUtils.isEmpty(iconUrl)) {
			HelperManager.getService(ImageLoader.class).loadInto(iconUrl, this);
		} else {
			iconView.setVisibility(GONE);
		}
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
		updateChildren();
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	private void updateChildren() {
		int trigger = indexOfChild(exposeTrigger);
		int shown = COLLAPSE_TYPE_FULL.equalsIgnoreCase(collapseType) ? 0 : 1;
		for (int i = 1; i < trigger; i++) {
			getChildAt(i).setVisibility(!collapsed || i <= shown ? VISIBLE : GONE);
		}
		// The trigger shows only while something is folded away and it has a text.
		boolean hidesElements = collapsed && trigger - 1 > shown;
		exposeTrigger.setVisibility(hidesElements && !TextUtils.isEmpty(exposeTrigger.getText()) ? VISIBLE : GONE);
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		iconView.setImageBitmap(bitmap);
		iconView.setVisibility(VISIBLE);
	}

	@Override
	public void onBitmapFailed() {
		iconView.setVisibility(GONE);
	}
}
