/*
 * Exposes the single compose view of the ultra skinny banner layout and holds no bindable
 * variables. Static factories inflate viewholder_aem_zone_ultra_skinny_banner_google, with or
 * without a parent, or attach a binding to a view already inflated from it. The overloads without
 * a component fall back to DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneUltraSkinnyBannerGoogleBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView cvUltraSkinnyBannerGoogle;

  protected ViewholderAemZoneUltraSkinnyBannerGoogleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView cvUltraSkinnyBannerGoogle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass supplies the compose view after locating it in the inflated layout.
    this.cvUltraSkinnyBannerGoogle = cvUltraSkinnyBannerGoogle;
  }

  @NonNull
  public static ViewholderAemZoneUltraSkinnyBannerGoogleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneUltraSkinnyBannerGoogleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // view joins root.
    return ViewDataBinding.<ViewholderAemZoneUltraSkinnyBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_ultra_skinny_banner_google, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneUltraSkinnyBannerGoogleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneUltraSkinnyBannerGoogleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the new view is left detached.
    return ViewDataBinding.<ViewholderAemZoneUltraSkinnyBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_ultra_skinny_banner_google, null, false, component);
  }

  public static ViewholderAemZoneUltraSkinnyBannerGoogleBinding bind(@NonNull View view) {
    // Attaches using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneUltraSkinnyBannerGoogleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (ViewholderAemZoneUltraSkinnyBannerGoogleBinding)bind(component, view, R.layout.viewholder_aem_zone_ultra_skinny_banner_google);
  }
}
