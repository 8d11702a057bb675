/*
 * Holds a typed handle for the info bottom sheet layout: final references to its icon, close
 * button, title, description and handle views, plus four bindable values that feed them. Callers
 * create an instance through the inflate or bind factories, which pass the layout resource to
 * ViewDataBinding. They then supply the icon, title, colour and description through the abstract
 * setters implemented in the subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * The four bound values are plain fields rather than observables, so a change reaches the views
 * only through the setters.
 */
public abstract class FragmentInfoBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final AppCompatImageButton ctaClose;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBsHandle;

  /**
   * A drawable resource id for alertIcon. The subclass treats null the same as 0.
   */
  @Bindable
  protected Integer mBottomSheetAlertIcon;

  @Bindable
  protected String mBottomSheetTitle;

  /**
   * A colour int applied to the title text. A null value unboxes to 0.
   */
  @Bindable
  protected Integer mBottomSheetTitleColor;

  @Bindable
  protected String mBottomSheetDescription;

  /**
   * The subclass passes a _localFieldCount of 0 because it registers no observable object.
   */
  protected FragmentInfoBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView alertIcon, AppCompatImageButton ctaClose,
      AppCompatTextView tvDescription, AppCompatTextView tvTitle, View viewBsHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertIcon = alertIcon;
    this.ctaClose = ctaClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewBsHandle = viewBsHandle;
  }

  /**
   * Uses DataBindingUtil's default component. root and attachToRoot behave as in LayoutInflater.
   */
  @NonNull
  public static FragmentInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_info_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller has to place the returned
   * root view itself.
   */
  @NonNull
  public static FragmentInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_info_bottom_sheet, null, false, component);
  }

  public static FragmentInfoBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_info_bottom_sheet.
   */
  @Deprecated
  public static FragmentInfoBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInfoBottomSheetBinding)bind(component, view, R.layout.fragment_info_bottom_sheet);
  }

  /**
   * Each getter returns the last value passed to its setter, or null if it was never set.
   */
  @Nullable
  public Integer getBottomSheetAlertIcon() {
    return mBottomSheetAlertIcon;
  }

  @Nullable
  public String getBottomSheetTitle() {
    return mBottomSheetTitle;
  }

  @Nullable
  public Integer getBottomSheetTitleColor() {
    return mBottomSheetTitleColor;
  }

  @Nullable
  public String getBottomSheetDescription() {
    return mBottomSheetDescription;
  }

  /**
   * Each setter, as implemented, stores its value, marks its dirty bit and schedules a rebind.
   */
  public abstract void setBottomSheetAlertIcon(@Nullable Integer bottomSheetAlertIcon);

  public abstract void setBottomSheetTitle(@Nullable String bottomSheetTitle);

  public abstract void setBottomSheetTitleColor(@Nullable Integer bottomSheetTitleColor);

  public abstract void setBottomSheetDescription(@Nullable String bottomSheetDescription);
}
