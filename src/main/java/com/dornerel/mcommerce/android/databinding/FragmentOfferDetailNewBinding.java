/*
 * Declares the binding for the fragment_offer_detail_new layout: four child views, one of them a
 * nested layout binding, plus three bindable variables for offer data, a click listener and an
 * offer details view model. Instances come from inflate, which inflates the layout with the
 * default or a given component, or from bind, which wraps an already inflated view. A subclass
 * implements the three abstract setters, and the getters return the protected fields those setters
 * fill, which stay null until set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel;

/**
 * Abstract: all three variable setters lack bodies here, so every instance is a subclass produced
 * by inflate or bind.
 */
public abstract class FragmentOfferDetailNewBinding extends ViewDataBinding {
  /**
   * A Compose host inside a view layout; its content has to be set from code, since this binding
   * holds only the reference.
   */
  @NonNull
  public final ComposeView gridProductCardComposeView;

  /**
   * Held as a nested binding object for an included layout rather than as a plain view.
   */
  @NonNull
  public final J4uOfferDetailsNewBinding offerHeaderNew;

  @NonNull
  public final NestedScrollView parentScrollView;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Bindable variables are stored only by the subclass setters; each getter below simply returns
   * its field.
   */
  @Bindable
  protected OfferObject mModelData;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected OffersDetailsViewModel mViewModel;

  /**
   * The four views are assigned by position; their types all differ, so a reordering would fail to
   * compile.
   */
  protected FragmentOfferDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView gridProductCardComposeView,
      J4uOfferDetailsNewBinding offerHeaderNew, NestedScrollView parentScrollView,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridProductCardComposeView = gridProductCardComposeView;
    this.offerHeaderNew = offerHeaderNew;
    this.parentScrollView = parentScrollView;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * Implemented by the subclass; mModelData is null until this is called.
   */
  public abstract void setModelData(@Nullable OfferObject modelData);

  @Nullable
  public OfferObject getModelData() {
    return mModelData;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Implemented by the subclass; passing null clears the stored view model.
   */
  public abstract void setViewModel(@Nullable OffersDetailsViewModel viewModel);

  @Nullable
  public OffersDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOfferDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentOfferDetailNewBinding>inflateInternal(inflater, R.layout.fragment_offer_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfferDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the root view itself.
    return ViewDataBinding.<FragmentOfferDetailNewBinding>inflateInternal(inflater, R.layout.fragment_offer_detail_new, null, false, component);
  }

  public static FragmentOfferDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_offer_detail_new, since that layout id is what the base
    // bind method resolves; the result is cast to this type.
    return (FragmentOfferDetailNewBinding)bind(component, view, R.layout.fragment_offer_detail_new);
  }
}
