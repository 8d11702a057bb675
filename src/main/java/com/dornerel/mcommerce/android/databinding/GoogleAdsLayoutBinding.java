/*
 * Gives typed access to the two containers of the google_ads_layout layout and holds three
 * bindable variables for it: a click listener, a product banner list UI model and a My List view
 * model. Callers get an instance from the static inflate or bind methods, which all resolve to the
 * same layout resource. They then pass the variables in through the abstract setters, which a
 * subclass implements. The getters only read back the stored fields, so each can return null until
 * its setter has run.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class GoogleAdsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainerGoogleAds;

  @NonNull
  public final FrameLayout flContainerGoogleAds;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected ProductBannerListUiModel mUiModel;

  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * Receives views already found in the inflated hierarchy, along with the number of observed
   * fields, so a subclass must locate both containers before calling this; the final view fields
   * are assigned once here.
   */
  protected GoogleAdsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainerGoogleAds, FrameLayout flContainerGoogleAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainerGoogleAds = clContainerGoogleAds;
    this.flContainerGoogleAds = flContainerGoogleAds;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setUiModel(@Nullable ProductBannerListUiModel uiModel);

  @Nullable
  public ProductBannerListUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the library's default binding component. With attachToRoot true the inflated layout is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static GoogleAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoogleAdsLayoutBinding>inflateInternal(inflater, R.layout.google_ads_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout parameters have no
   * parent to be resolved against.
   */
  @NonNull
  public static GoogleAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoogleAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoogleAdsLayoutBinding>inflateInternal(inflater, R.layout.google_ads_layout, null, false, component);
  }

  /**
   * Meant for a view inflated from google_ads_layout; the result is cast to this type.
   */
  public static GoogleAdsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoogleAdsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoogleAdsLayoutBinding)bind(component, view, R.layout.google_ads_layout);
  }
}
