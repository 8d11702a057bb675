/*
 * Declares the binding for the Freshpass error bottom sheet layout. It holds final references to
 * five views and a bindable listener of type ShowCreditCardDetailsFragment. Every static inflate
 * and bind overload ends in ViewDataBinding with R.layout.freshpass_error_bottom_sheet_layout.
 * Each uses DataBindingUtil's default component unless a component is passed. The listener setter
 * is abstract, so the subclass decides how a new listener is stored and whether it schedules a
 * rebind.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.ui.ShowCreditCardDetailsFragment;

public abstract class FreshpassErrorBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatTextView cancelCta;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final ConstraintLayout errorRoot;

  @NonNull
  public final AppCompatTextView errorTitle;

  /**
   * mListener is only read here; FreshpassErrorBottomSheetLayoutBindingImpl writes it in
   * setListener and also sets its dirty bit there.
   */
  @Bindable
  protected ShowCreditCardDetailsFragment mListener;

  /**
   * The subclass passes each view already cast, in field order. _localFieldCount is handed to
   * ViewDataBinding unchanged; the Impl passes 0 because it watches no observable fields.
   */
  protected FreshpassErrorBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetHead, AppCompatTextView cancelCta,
      AppCompatTextView errorMessage, ConstraintLayout errorRoot, AppCompatTextView errorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.cancelCta = cancelCta;
    this.errorMessage = errorMessage;
    this.errorRoot = errorRoot;
    this.errorTitle = errorTitle;
  }

  public abstract void setListener(@Nullable ShowCreditCardDetailsFragment listener);

  @Nullable
  public ShowCreditCardDetailsFragment getListener() {
    return mListener;
  }

  @NonNull
  public static FreshpassErrorBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot stays the caller's choice. With true, the inflated sheet is added to root as a
    // child; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreshpassErrorBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FreshpassErrorBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.freshpass_error_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FreshpassErrorBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FreshpassErrorBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is inflated detached, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FreshpassErrorBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.freshpass_error_bottom_sheet_layout, null, false, component);
  }

  @NonNull
  public static FreshpassErrorBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FreshpassErrorBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from freshpass_error_bottom_sheet_layout, or the
    // returned binding is not of this type and the cast fails.
    return (FreshpassErrorBottomSheetLayoutBinding)bind(component, view, R.layout.freshpass_error_bottom_sheet_layout);
  }
}
