/*
 * Defines the binding type for the quick banner view holder. It holds the nested binding of the
 * included basket banner layout, plus two bindable variables: a `QuickBannerUiModel` and an
 * `OnClick` listener. The concrete binding implements their setters. Static `inflate` and `bind`
 * factories create or attach the binding for `R.layout.viewholder_quick_banner`.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderQuickBannerBinding extends ViewDataBinding {
  /**
   * The included layout's own binding, so its views are reached through this field rather than
   * directly.
   */
  @NonNull
  public final QuickBasketBannerLayoutBinding quickBasketBanner;

  @Bindable
  protected QuickBannerUiModel mUimodel;

  @Bindable
  protected OnClick mListener;

  /**
   * The base class receives the root and the observed local field count; the included binding is
   * supplied by the concrete subclass.
   */
  protected ViewholderQuickBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuickBasketBannerLayoutBinding quickBasketBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickBasketBanner = quickBasketBanner;
  }

  public abstract void setUimodel(@Nullable QuickBannerUiModel uimodel);

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public QuickBannerUiModel getUimodel() {
    return mUimodel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Inflates with the default component; `attachToRoot` controls whether the layout joins `root`.
   */
  @NonNull
  public static ViewholderQuickBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderQuickBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call, which yields the typed binding for the quick
    // banner layout.
    return ViewDataBinding.<ViewholderQuickBannerBinding>inflateInternal(inflater, R.layout.viewholder_quick_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderQuickBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderQuickBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated detached.
    return ViewDataBinding.<ViewholderQuickBannerBinding>inflateInternal(inflater, R.layout.viewholder_quick_banner, null, false, component);
  }

  public static ViewholderQuickBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderQuickBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the quick banner layout.
    return (ViewholderQuickBannerBinding)bind(component, view, R.layout.viewholder_quick_banner);
  }
}
