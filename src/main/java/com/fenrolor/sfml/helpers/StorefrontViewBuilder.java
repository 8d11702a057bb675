/*
 * Turns a parsed StoreFront model into a view tree. build gets SFMLHelper, creates the zooming
 * scroll view, places a white full-width FrameLayout inside it and fills that from the body's
 * elements. addElements walks each layout's elements in order, asks the helper for a view matching
 * each known model type, attaches it and recurses into layouts. Listeners, delegates, the
 * analytics manager and an optional list that collects item-atom holders come from chained
 * setters. These must be called before build, because views capture them as they are created.
 */
package com.fenrolor.sfml.helpers;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.sfml.CollapsibleLayout;
import com.fenrolor.sfml.SFElement;
import com.fenrolor.sfml.SFFlexbox;
import com.fenrolor.sfml.SFImage;
import com.fenrolor.sfml.SFItemAtom;
import com.fenrolor.sfml.SFLayout;
import com.fenrolor.sfml.SFLinearLayout;
import com.fenrolor.sfml.SFSource;
import com.fenrolor.sfml.SFText;
import com.fenrolor.sfml.StoreFront;
import com.fenrolor.sfml.views.CollapsibleLinearLayout;
import com.fenrolor.sfml.views.SourceImageView;
import com.fenrolor.sfml.views.StorefrontItemAtomViewHolder;
import com.fenrolor.sfml.views.ZoomScrollView;

import java.util.List;

public class StorefrontViewBuilder {

	private SFMLHelper helper;
	private StoreFront storeFront;
	private Context context;
	private SourceImageView.OnAreaClickListener areaClickListener;
	private SourceImageView.ClipStateDelegate clipStateDelegate;
	private SourceImageView.MatchupDelegate matchupDelegate;
	private StorefrontItemAtomViewHolder.ItemAtomClickListener itemAtomClickListener;
	private List<StorefrontItemAtomViewHolder> itemAtomViewHolderStorage;
	private StorefrontAnalyticsManager analyticsManager;

	public StorefrontViewBuilder(Context context, StoreFront frontModel) {
		this.context = context;
		this.storeFront = frontModel;
	}

	public ViewGroup build() {
		// The helper is stored in a field because addElements uses it throughout. addElements
		// therefore depends on build having set it first.
		helper = HelperManager.getService(SFMLHelper.class);
		// The cast requires the helper's store front view to be a ZoomScrollView; any other type
		// throws ClassCastException.
		ZoomScrollView zoomScrollView = (ZoomScrollView) helper.createStoreFrontView(context);

		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.setBackgroundColor(Color.WHITE);
		// Full width with wrapping height lets the frame grow with its content, so the scroll view
		// can scroll it.
		FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		zoomScrollView.addView(frameLayout, frameLayoutParams);

		addElements(frameLayout, storeFront.getBody(), zoomScrollView);

		return zoomScrollView;
	}

	private void addElements(ViewGroup parentView, SFLayout parentModel, ZoomScrollView zoomScrollView) {
		// A null model adds nothing. A store front without a body yields an empty white frame.
		if (parentModel == null) {
			return;
		}
		for (SFElement model : parentModel.getElements()) {
			View currentView = null;

			// The first matching branch wins. SFFlexbox is tested before SFLinearLayout, so a
			// model that is both gets a flexbox view.
			if (model instanceof CollapsibleLayout) {
				CollapsibleLayout collapsibleModel = (CollapsibleLayout) model;
				CollapsibleLinearLayout collapsibleView = helper.createCollapsibleLayout(parentView.getContext(), model.getPadding(),
						collapsibleModel.getTitle());
				currentView = collapsibleView;
				collapsibleView.setExposeTriggerTitle(collapsibleModel.getExposedTitle());
				collapsibleView.setCollapseType(collapsibleModel.getCollapseType());
				collapsibleView.setIcon(collapsibleModel.getIcon(), collapsibleModel.getIconUrl());
			} else if (model instanceof SFItemAtom) {
				SFItemAtom itemAtom = (SFItemAtom) model;
				currentView = helper.createItemAtom(parentView.getContext(), zoomScrollView, clipStateDelegate, matchupDelegate, true);

				// The atom's click listener and the analytics manager are registered as they
				// stand, so either is null if its setter was never called.
				StorefrontItemAtomViewHolder itemAtomViewHolder = new StorefrontItemAtomViewHolder(currentView);
				itemAtomViewHolder.newBinderInstance()
						.setItemAttributes(itemAtom.getItemAttributes())
						.addClickListener(itemAtomClickListener)
						.addClickListener(analyticsManager)
						.setImageSources(itemAtom.getSources())
						.setName(itemAtom.getName())
						.setPrice(itemAtom.getPrice())
						.setPrePrice(itemAtom.getPrePrice())
						.setSalesStory(itemAtom.getSalesStory())
						.setPostPrice(itemAtom.getPostPrice())
						.bind();

				// Holders are collected only when a list was supplied. They are appended in
				// depth-first traversal order.
				if(itemAtomViewHolderStorage != null) {
					itemAtomViewHolderStorage.add(itemAtomViewHolder);
				}
			} else if (model instanceof SFFlexbox) {
				currentView = helper.createFlexboxLayout(parentView.getContext(), ((SFLinearLayout) model).getOrientation(), model.getPadding());
			} else if (model instanceof SFLinearLayout) {
				currentView = helper.createLinearLayout(parentView.getContext(), ((SFLinearLayout) model).getOrientation(), model.getPadding());
			} else if (model instanceof SFImage) {
				List<SFSource> sources = ((SFImage) model).getSources();
				currentView = helper.createImageView(parentView.getContext(), sources, model.getPadding(), zoomScrollView, areaClickListener, clipStateDelegate, matchupDelegate, analyticsManager);
			} else if (model instanceof SFText) {
				SFText textModel = (SFText) model;
				currentView = helper.createTextView(parentView.getContext(), textModel.getText(), model.getPadding(), true);
			} else {
				// if we don't know what it is, skip it
				continue;
			}

			// If the helper returns no view, the model and its whole subtree are left out
			// silently.
			if (currentView != null) {
				helper.anchorView(currentView, model);
				helper.tagViewWithItemId(currentView, model);
				helper.addView(parentView, currentView, model);
				// Recursion needs both a ViewGroup view and a layout model, and it runs
				// depth-first. A child's subtree is complete before its next sibling is built. For
				// example, a collapsible layout's elements go inside its collapsible view.
				if (currentView instanceof ViewGroup && model instanceof SFLayout) {
					addElements((ViewGroup) currentView, (SFLayout) model, zoomScrollView);
				}
			}
		}
	}

	/**
	 * Each setter returns this for chaining. Values are read only while build runs, so changing
	 * them afterwards does not affect views already made.
	 */
	public StorefrontViewBuilder setAnalyticsManager(StorefrontAnalyticsManager analyticsManager) {
		this.analyticsManager = analyticsManager;
		return this;
	}

	public StorefrontViewBuilder setAreaClickListener(SourceImageView.OnAreaClickListener areaClickListener) {
		this.areaClickListener = areaClickListener;
		return this;
	}

	public StorefrontViewBuilder setClipStateDelegate(SourceImageView.ClipStateDelegate clipStateDelegate) {
		this.clipStateDelegate = clipStateDelegate;
		return this;
	}

	public StorefrontViewBuilder setItemAtomClickListener(StorefrontItemAtomViewHolder.ItemAtomClickListener itemAtomClickListener) {
		this.itemAtomClickListener = itemAtomClickListener;
		return this;
	}

	public StorefrontViewBuilder setItemAtomViewHolderStorage(List<StorefrontItemAtomViewHolder> itemAtomViewHolderStorage) {
		this.itemAtomViewHolderStorage = itemAtomViewHolderStorage;
		return this;
	}

	public StorefrontViewBuilder setMatchupDelegate(SourceImageView.MatchupDelegate matchupDelegate) {
		this.matchupDelegate = matchupDelegate;
		return this;
	}
}
