/*
 * Declares typed references to eleven views of fragment_schedule_and_save_drop_down, plus the
 * binding of the included frequency dropdown layout. It also holds two bindable variables: a click
 * handler of the bottom sheet type and a product image URL. Every static inflate and bind method
 * passes the layout id to ViewDataBinding, which builds the concrete subclass through the
 * protected constructor. That subclass implements both setters. It turns the handler into
 * debounced click callbacks and loads the image from the URL during its binding pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentScheduleAndSaveDropDownBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatTextView btnNotNow;

  @NonNull
  public final AppCompatImageView btnSnsDropDownClose;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final AppCompatImageView dropDownIcon;

  /**
   * This field holds a nested binding, not a view. The subclass registers it as a contained
   * binding, so invalidation, pending checks, the lifecycle owner and each binding pass reach it
   * as well.
   */
  @NonNull
  public final FrequencyDropdownConstraintlayoutBinding frequencyDropdownLayout;

  @NonNull
  public final AppCompatImageView ivSnsProduct;

  /**
   * Holds the outermost ConstraintLayout, which is slot 0 of the subclass's bindings array. It is
   * a different thing from the root parameter of the inflate methods.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout selectFrequencyLayout;

  @NonNull
  public final AppCompatTextView tvLearnMore;

  @NonNull
  public final AppCompatTextView tvSnsDesc;

  @NonNull
  public final AppCompatTextView tvSnsTitle;

  /**
   * All four click callbacks in the subclass read this field at click time and call its onClick.
   * While it is null, clicks do nothing.
   */
  @Bindable
  protected ScheduleAndSaveDropDownBottomSheet mOnClickListener;

  /**
   * The subclass passes this value to CustomBindingAdapters.setProductImageUrl for ivSnsProduct
   * when the URL changes or on a full bind. A null value is passed through as it is.
   */
  @Bindable
  protected String mProductImageUrl;

  /**
   * The subclass casts each argument from a fixed slot of its mapped array. For example,
   * bindings[8] becomes btnNotNow and bindings[7] becomes btnSubscribe, so the parameter order
   * must match those casts.
   */
  protected FragmentScheduleAndSaveDropDownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, AppCompatTextView btnNotNow,
      AppCompatImageView btnSnsDropDownClose, Button btnSubscribe, AppCompatImageView dropDownIcon,
      FrequencyDropdownConstraintlayoutBinding frequencyDropdownLayout,
      AppCompatImageView ivSnsProduct, ConstraintLayout root, ConstraintLayout selectFrequencyLayout,
      AppCompatTextView tvLearnMore, AppCompatTextView tvSnsDesc, AppCompatTextView tvSnsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.btnNotNow = btnNotNow;
    this.btnSnsDropDownClose = btnSnsDropDownClose;
    this.btnSubscribe = btnSubscribe;
    this.dropDownIcon = dropDownIcon;
    this.frequencyDropdownLayout = frequencyDropdownLayout;
    this.ivSnsProduct = ivSnsProduct;
    this.root = root;
    this.selectFrequencyLayout = selectFrequencyLayout;
    this.tvLearnMore = tvLearnMore;
    this.tvSnsDesc = tvSnsDesc;
    this.tvSnsTitle = tvSnsTitle;
  }

  /**
   * Uses DataBindingUtil's default component. The parent supplies layout params, and it receives
   * the view only when attachToRoot is true.
   */
  @NonNull
  public static FragmentScheduleAndSaveDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleAndSaveDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleAndSaveDropDownBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_drop_down, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleAndSaveDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScheduleAndSaveDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleAndSaveDropDownBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_drop_down, null, false, component);
  }

  public static FragmentScheduleAndSaveDropDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleAndSaveDropDownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the view, so the view must have been
    // inflated from this layout.
    return (FragmentScheduleAndSaveDropDownBinding)bind(component, view, R.layout.fragment_schedule_and_save_drop_down);
  }

  @Nullable
  public ScheduleAndSaveDropDownBottomSheet getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public String getProductImageUrl() {
    return mProductImageUrl;
  }

  /**
   * In the subclass, each setter stores the value, sets its own dirty bit, notifies listeners with
   * the property id and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable ScheduleAndSaveDropDownBottomSheet onClickListener);

  public abstract void setProductImageUrl(@Nullable String productImageUrl);
}
