/*
 * Declares the typed view handle for the marketplace FAQ banner row. The card, logo image and two
 * text views are exposed as final fields, and a single bindable click listener is kept for the
 * subclass to store through setListener. The static inflate overloads load
 * viewholder_mkp_seller_landing_skinny_faq_banner, with or without a parent, and bind wraps an
 * already inflated view of that layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract so the subclass supplies setListener and the rebind logic, while this class owns the
 * view references and the public factory methods.
 */
public abstract class ViewholderMkpSellerLandingSkinnyFaqBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView item;

  @NonNull
  public final AppCompatImageView ivMkpLogo;

  @NonNull
  public final TextView tvMkpFaq;

  @NonNull
  public final TextView tvMkpHeader;

  @Bindable
  protected OnClick mListener;

  /**
   * Stores the views located by the layout mapping; _localFieldCount is forwarded to the base
   * class to size its observable tracking.
   */
  protected ViewholderMkpSellerLandingSkinnyFaqBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView item, AppCompatImageView ivMkpLogo, TextView tvMkpFaq,
      TextView tvMkpHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivMkpLogo = ivMkpLogo;
    this.tvMkpFaq = tvMkpFaq;
    this.tvMkpHeader = tvMkpHeader;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated view is added to root
   * before the binding is returned.
   */
  @NonNull
  public static ViewholderMkpSellerLandingSkinnyFaqBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpSellerLandingSkinnyFaqBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderMkpSellerLandingSkinnyFaqBannerBinding>inflateInternal(inflater, R.layout.viewholder_mkp_seller_landing_skinny_faq_banner, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout params apply and the caller attaches the
   * root view itself.
   */
  @NonNull
  public static ViewholderMkpSellerLandingSkinnyFaqBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMkpSellerLandingSkinnyFaqBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderMkpSellerLandingSkinnyFaqBannerBinding>inflateInternal(inflater, R.layout.viewholder_mkp_seller_landing_skinny_faq_banner, null, false, component);
  }

  public static ViewholderMkpSellerLandingSkinnyFaqBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the banner layout; the result of the base bind is cast to this
   * type.
   */
  @Deprecated
  public static ViewholderMkpSellerLandingSkinnyFaqBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderMkpSellerLandingSkinnyFaqBannerBinding)bind(component, view, R.layout.viewholder_mkp_seller_landing_skinny_faq_banner);
  }
}
