/*
 * Declares the binding for a special-event banner view holder: one banner image view plus two
 * bindable values, a click listener and a SpecialEventsUiData model. The static inflate and bind
 * methods create or attach a binding for the viewholder_special_event_banner layout through
 * ViewDataBinding. ViewholderSpecialEventBannerBindingImpl implements the abstract setters, which
 * store the value and request a rebind.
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
import com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSpecialEventBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSpecialEventBannerImg;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected SpecialEventsUiData mModel;

  protected ViewholderSpecialEventBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivSpecialEventBannerImg) {
    super(_bindingComponent, _root, _localFieldCount);
    // The image view is supplied by the subclass constructor from its mapped bindings array.
    this.ivSpecialEventBannerImg = ivSpecialEventBannerImg;
  }

  @NonNull
  public static ViewholderSpecialEventBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This fills in DataBindingUtil's default component. With attachToRoot false, the inflated
    // view is not added to root, and root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSpecialEventBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSpecialEventBannerBinding>inflateInternal(inflater, R.layout.viewholder_special_event_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSpecialEventBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSpecialEventBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result is a detached view with no parent layout parameters.
    return ViewDataBinding.<ViewholderSpecialEventBannerBinding>inflateInternal(inflater, R.layout.viewholder_special_event_banner, null, false, component);
  }

  public static ViewholderSpecialEventBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSpecialEventBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This wraps a view that was already inflated, using this layout's resource id to select the
    // binding.
    return (ViewholderSpecialEventBannerBinding)bind(component, view, R.layout.viewholder_special_event_banner);
  }

  @Nullable
  public OnClick getListener() {
    // Returns the last value given to setListener, or null before any call.
    return mListener;
  }

  @Nullable
  public SpecialEventsUiData getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setModel(@Nullable SpecialEventsUiData model);
}
