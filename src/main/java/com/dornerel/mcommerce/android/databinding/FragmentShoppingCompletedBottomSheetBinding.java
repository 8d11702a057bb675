/*
 * Abstract binding for the fragment_shopping_completed_bottom_sheet layout, exposing its views as
 * public final fields. Each static inflate and bind factory ends in ViewDataBinding's
 * inflateInternal or bind with that layout id and casts the result to this type. The overloads
 * without a component pass DataBindingUtil's default component. No bindable variables are
 * declared, so callers only read the view fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentShoppingCompletedBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Root of the layout; the implementation takes it from binding slot 0.
   */
  @NonNull
  public final ConstraintLayout umaBottomSheet;

  /**
   * Stores the views exactly as given; _localFieldCount goes to the base class as the number of
   * observable field slots.
   */
  protected FragmentShoppingCompletedBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, AppCompatImageView btnClose,
      AppCompatButton btnGotIt, Guideline guidelineLeft, Guideline guidelineRight,
      AppCompatTextView tvBody, AppCompatTextView tvTitle, ConstraintLayout umaBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.btnGotIt = btnGotIt;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
    this.umaBottomSheet = umaBottomSheet;
  }

  @NonNull
  public static FragmentShoppingCompletedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // When attachToParent is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCompletedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Deprecated form that lets the caller choose the binding component passed through to
    // inflateInternal.
    return ViewDataBinding.<FragmentShoppingCompletedBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_shopping_completed_bottom_sheet, root, attachToParent, component);
  }

  @NonNull
  public static FragmentShoppingCompletedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCompletedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingCompletedBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_shopping_completed_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentShoppingCompletedBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingCompletedBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShoppingCompletedBottomSheetBinding)bind(component, view, R.layout.fragment_shopping_completed_bottom_sheet);
  }
}
