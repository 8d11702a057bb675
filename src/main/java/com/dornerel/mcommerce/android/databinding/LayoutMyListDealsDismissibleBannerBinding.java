/*
 * Declares the view-holding base for a dismissible banner layout, which has an alert icon, a
 * dismiss icon and a message text. It also holds a click listener and a DismissibleBannerUiModel
 * as bindable variables. Static inflate and bind methods create or attach an instance for
 * R.layout.layout_my_list_deals_dismissible_banner. The abstract setters are left to a subclass,
 * which stores the values and refreshes the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.DismissibleBannerUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutMyListDealsDismissibleBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAlert;

  @NonNull
  public final AppCompatImageView ivDismissIcon;

  @NonNull
  public final AppCompatTextView tvDismissibleBannerMsg;

  /**
   * getClickListener returns whatever the subclass last stored here; getData does the same for
   * mData.
   */
  @Bindable
  protected OnClick mClickListener;

  @Bindable
  protected DismissibleBannerUiModel mData;

  /**
   * The three views arrive already resolved from the layout. The local field count tells the base
   * how many observables the subclass may register.
   */
  protected LayoutMyListDealsDismissibleBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAlert, AppCompatImageView ivDismissIcon,
      AppCompatTextView tvDismissibleBannerMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlert = ivAlert;
    this.ivDismissIcon = ivDismissIcon;
    this.tvDismissibleBannerMsg = tvDismissibleBannerMsg;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static LayoutMyListDealsDismissibleBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyListDealsDismissibleBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMyListDealsDismissibleBannerBinding>inflateInternal(inflater, R.layout.layout_my_list_deals_dismissible_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMyListDealsDismissibleBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so no parent's layout params are applied to the
   * root view.
   */
  @NonNull
  @Deprecated
  public static LayoutMyListDealsDismissibleBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyListDealsDismissibleBannerBinding>inflateInternal(inflater, R.layout.layout_my_list_deals_dismissible_banner, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component, instead of
   * inflating a new one.
   */
  public static LayoutMyListDealsDismissibleBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyListDealsDismissibleBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMyListDealsDismissibleBannerBinding)bind(component, view, R.layout.layout_my_list_deals_dismissible_banner);
  }

  public abstract void setClickListener(@Nullable OnClick clickListener);

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  public abstract void setData(@Nullable DismissibleBannerUiModel data);

  @Nullable
  public DismissibleBannerUiModel getData() {
    return mData;
  }
}
