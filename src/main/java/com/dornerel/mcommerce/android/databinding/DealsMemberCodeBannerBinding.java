/*
 * Declares the binding for the deals_member_code_banner layout. It holds the three views with ids
 * and the two bindable variables that a subclass applies, and offers static factories that inflate
 * or attach that layout. Each factory without a component argument passes the default component to
 * its deprecated overload, which does the actual inflate or bind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel;
import com.google.android.material.textview.MaterialTextView;
import com.dornerel.mcommerce.android.R;

public abstract class DealsMemberCodeBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivArrowUp;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final MaterialTextView tvQrCodeTitle;

  /**
   * These fields are assigned by the abstract setters a subclass implements, and the getters below
   * return them as they are.
   */
  @Bindable
  protected DealsMemberCodeUIModel mDealsMemberUiModel;

  @Bindable
  protected OnClick mListener;

  protected DealsMemberCodeBannerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView ivArrowUp,
      @NonNull AppCompatImageView ivQrCode, @NonNull MaterialTextView tvQrCodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowUp = ivArrowUp;
    this.ivQrCode = ivQrCode;
    this.tvQrCodeTitle = tvQrCodeTitle;
  }

  public abstract void setDealsMemberUiModel(@Nullable DealsMemberCodeUIModel dealsMemberUiModel);

  @Nullable
  public DealsMemberCodeUIModel getDealsMemberUiModel() {
    return mDealsMemberUiModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static DealsMemberCodeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsMemberCodeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached anywhere and gets no parent layout
    // params.
    return ViewDataBinding.<DealsMemberCodeBannerBinding>inflateInternal(inflater, R.layout.deals_member_code_banner, null, false, component);
  }

  @NonNull
  public static DealsMemberCodeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsMemberCodeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; the binding is returned in
    // both cases.
    return ViewDataBinding.<DealsMemberCodeBannerBinding>inflateInternal(inflater, R.layout.deals_member_code_banner, root, attachToRoot, component);
  }

  @NonNull
  public static DealsMemberCodeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsMemberCodeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from deals_member_code_banner; the cast relies on that
    // layout id mapping to this binding type.
    return (DealsMemberCodeBannerBinding)bind(component, view, R.layout.deals_member_code_banner);
  }
}
