/*
 * Declares the binding for the dwell banner view holder. It holds the banner container, three
 * included sub-layout bindings and a ComposeView used for the section header. A click listener and
 * a banner model are bindable, with abstract setters and getters that return the protected fields.
 * Static helpers inflate viewholder_dwell_banner or bind to a view that is already inflated, with
 * or without an explicit component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderDwellBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layoutDwellBanner;

  /**
   * Each included layout is exposed as its own binding object, so its views and variables are
   * reached through that object rather than directly.
   */
  @NonNull
  public final DwellBannerMainBinding layoutDwellBannerMain;

  @NonNull
  public final DwellBannerSubOneBinding layoutDwellBannerSubOne;

  @NonNull
  public final DwellBannerSubTwoBinding layoutDwellBannerSubTwo;

  /**
   * The section header is drawn by a ComposeView, whose content is set outside this binding.
   */
  @NonNull
  public final ComposeView sectionHeaderComposeView;

  /**
   * Both fields are written by the subclass setters and read back by getListener and getModel.
   */
  @Bindable
  protected OnClick mListener;

  @Bindable
  protected DwellBannerUiData mModel;

  /**
   * The constructor receives the included bindings already created, so it only stores references.
   */
  protected ViewholderDwellBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutDwellBanner, DwellBannerMainBinding layoutDwellBannerMain,
      DwellBannerSubOneBinding layoutDwellBannerSubOne,
      DwellBannerSubTwoBinding layoutDwellBannerSubTwo, ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDwellBanner = layoutDwellBanner;
    this.layoutDwellBannerMain = layoutDwellBannerMain;
    this.layoutDwellBannerSubOne = layoutDwellBannerSubOne;
    this.layoutDwellBannerSubTwo = layoutDwellBannerSubTwo;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable DwellBannerUiData model);

  @Nullable
  public DwellBannerUiData getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderDwellBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then the same path as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDwellBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderDwellBannerBinding>inflateInternal(inflater, R.layout.viewholder_dwell_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderDwellBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDwellBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<ViewholderDwellBannerBinding>inflateInternal(inflater, R.layout.viewholder_dwell_banner, null, false, component);
  }

  @NonNull
  public static ViewholderDwellBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderDwellBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from viewholder_dwell_banner. The cast expects the binding for
    // that layout to be this type.
    return (ViewholderDwellBannerBinding)bind(component, view, R.layout.viewholder_dwell_banner);
  }
}
