/*
 * Exposes the views of the unified_dob_zip_fragment layout together with two bindable values, a
 * Drawable and a UnifiedDOBZipViewModel. The constructor stores each located view once in a final
 * field. The banner field holds the binding of a nested layout rather than a plain View, so that
 * layout's own views are reached through it. Values go in through the abstract setters, and the
 * getters return the last value stored, or null. Instances are created by the static inflate and
 * bind methods, which pass this layout's resource id to the data binding runtime.
 */
package com.dornerel.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.util.ui.DateUnifiedEditText;
import com.dornerel.pharmacy.util.ui.UnifiedEditText;
import com.dornerel.pharmacy.viewmodel.UnifiedDOBZipViewModel;

public abstract class UnifiedDobZipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHaveAnAppointmentBinding banner;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final DateUnifiedEditText dob;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView letsScheduleAVax;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvDobLabel;

  @NonNull
  public final View viewDisabling;

  @NonNull
  public final UnifiedEditText zip;

  /**
   * Typed as a Drawable; it stays null until setBannerShown stores a value.
   */
  @Bindable
  protected Drawable mBannerShown;

  @Bindable
  protected UnifiedDOBZipViewModel mViewModel;

  /**
   * _localFieldCount tells the runtime how many observable fields this binding tracks. All nine
   * view arguments are stored exactly as given, so their order must match the parameter list.
   */
  protected UnifiedDobZipFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHaveAnAppointmentBinding banner, LinearLayout buttonLayout,
      DateUnifiedEditText dob, TextView header, ImageView letsScheduleAVax, NestedScrollView scroll,
      TextView tvDobLabel, View viewDisabling, UnifiedEditText zip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.buttonLayout = buttonLayout;
    this.dob = dob;
    this.header = header;
    this.letsScheduleAVax = letsScheduleAVax;
    this.scroll = scroll;
    this.tvDobLabel = tvDobLabel;
    this.viewDisabling = viewDisabling;
    this.zip = zip;
  }

  /**
   * Abstract: storing the value and scheduling any view update is left to the concrete subclass.
   */
  public abstract void setBannerShown(@Nullable Drawable bannerShown);

  public abstract void setViewModel(@Nullable UnifiedDOBZipViewModel viewModel);

  @Nullable
  public Drawable getBannerShown() {
    return mBannerShown;
  }

  @Nullable
  public UnifiedDOBZipViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UnifiedDobZipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; attachToRoot follows the usual
    // LayoutInflater rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedDobZipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnifiedDobZipFragmentBinding>inflateInternal(inflater, R.layout.unified_dob_zip_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UnifiedDobZipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnifiedDobZipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot set to false mean the returned root is not added to any
    // container.
    return ViewDataBinding.<UnifiedDobZipFragmentBinding>inflateInternal(inflater, R.layout.unified_dob_zip_fragment, null, false, component);
  }

  public static UnifiedDobZipFragmentBinding bind(@NonNull View view) {
    // The view must have been inflated from unified_dob_zip_fragment, because that layout id is
    // what is handed to the runtime.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnifiedDobZipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (UnifiedDobZipFragmentBinding)bind(component, view, R.layout.unified_dob_zip_fragment);
  }
}
