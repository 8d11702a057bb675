/*
 * Declares the typed handle for the clipped-deals banner layout. It keeps final references to four
 * views of that layout and four bindable variables, and it offers static factories that either
 * inflate the layout or attach to a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.clipped_deals_layout, and these build the
 * concrete subclass that reaches the protected constructor. Callers set the variables through the
 * abstract setters and read them back through the getters, which return whatever was last stored,
 * possibly null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ClippedDealsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clClippedDealsBanner;

  @NonNull
  public final AppCompatImageView ivBuyItAgain;

  @NonNull
  public final AppCompatTextView tvClippedDealsCtaDesc;

  @NonNull
  public final AppCompatTextView tvClippedDealsCtaTitle;

  /**
   * The four bindable fields start null and are written only by the subclass setters; the getters
   * below read them directly.
   */
  @Bindable
  protected Context mContext;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected ProductBannerListUiModel mUiModel;

  @Bindable
  protected MyListViewModel mViewmodel;

  /**
   * Stores the view references in the order the subclass resolves them; _localFieldCount tells the
   * base class how many observable variables it must track.
   */
  protected ClippedDealsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clClippedDealsBanner, AppCompatImageView ivBuyItAgain,
      AppCompatTextView tvClippedDealsCtaDesc, AppCompatTextView tvClippedDealsCtaTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClippedDealsBanner = clClippedDealsBanner;
    this.ivBuyItAgain = ivBuyItAgain;
    this.tvClippedDealsCtaDesc = tvClippedDealsCtaDesc;
    this.tvClippedDealsCtaTitle = tvClippedDealsCtaTitle;
  }

  /**
   * Uses the default binding component; root supplies layout parameters for the inflated view even
   * when attachToRoot is false.
   */
  @NonNull
  public static ClippedDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClippedDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClippedDealsLayoutBinding>inflateInternal(inflater, R.layout.clipped_deals_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ClippedDealsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClippedDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ClippedDealsLayoutBinding>inflateInternal(inflater, R.layout.clipped_deals_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from clipped_deals_layout instead of inflating a new tree.
   */
  public static ClippedDealsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClippedDealsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ClippedDealsLayoutBinding)bind(component, view, R.layout.clipped_deals_layout);
  }

  /**
   * Left to the subclass; every variable setter accepts null.
   */
  public abstract void setContext(@Nullable Context context);

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setUiModel(@Nullable ProductBannerListUiModel uiModel);

  public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public ProductBannerListUiModel getUiModel() {
    return mUiModel;
  }

  @Nullable
  public MyListViewModel getViewmodel() {
    return mViewmodel;
  }
}
