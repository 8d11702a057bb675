/*
 * Holds the refund reason dialog layout's named views as final fields, along with the refund item
 * and view model that the layout's expressions read. Instances come only from the static inflate
 * and bind methods, which pass R.layout.dialog_refund_order_reason to ViewDataBinding. The
 * concrete subclass supplies the setters and the binding logic. Callers inflate or bind first,
 * then call setRefundItem and setViewModel, and the subclass refreshes the views on its next
 * binding pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel;
import com.dornerel.coreui.databinding.UmaStepperViewBinding;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.MissingItem;

public abstract class DialogRefundOrderReasonBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final AppCompatTextView cancelTextView;

  @NonNull
  public final AppCompatRadioButton damagedRadioButton;

  @NonNull
  public final AppCompatRadioButton expiredRadioButton;

  @NonNull
  public final AppCompatImageView ivCloseButton;

  @NonNull
  public final AppCompatRadioButton missingRadioButton;

  @NonNull
  public final AppCompatRadioButton poorSubstituteRadioButton;

  @NonNull
  public final AppCompatTextView productNameTextView;

  /**
   * The subclass gives this group and scrollviewNewRefundReasonCodes opposite visibility flags,
   * both taken from the view model.
   */
  @NonNull
  public final RadioGroup refundReasonRadioGroup;

  @NonNull
  public final RadioGroup refundReasonRadioGroupNew;

  @NonNull
  public final NestedScrollView scrollviewNewRefundReasonCodes;

  @NonNull
  public final AppCompatTextView selectReasonTextview;

  /**
   * This is the binding of an included stepper layout, not a plain view; the subclass passes
   * invalidation, the lifecycle owner and each binding pass on to it.
   */
  @NonNull
  public final UmaStepperViewBinding stepper;

  @NonNull
  public final AppCompatButton submitButton;

  /**
   * The subclass fills the dialog from this item's selected reason, description, submit text and
   * accessibility descriptions; when it is null, all four radio buttons end up unchecked and those
   * texts are set to null.
   */
  @Bindable
  protected MissingItem mRefundItem;

  /**
   * The subclass reads only isMkpEasyReturnsEnabled from this, and it also registers for this
   * object's change notifications.
   */
  @Bindable
  protected NewRefundOrderViewModel mViewModel;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy. _localFieldCount tells
   * the base class how many observed sources to track; the subclass passes two, the view model and
   * the stepper.
   */
  protected DialogRefundOrderReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBottom, Barrier barrierTop, AppCompatTextView cancelTextView,
      AppCompatRadioButton damagedRadioButton, AppCompatRadioButton expiredRadioButton,
      AppCompatImageView ivCloseButton, AppCompatRadioButton missingRadioButton,
      AppCompatRadioButton poorSubstituteRadioButton, AppCompatTextView productNameTextView,
      RadioGroup refundReasonRadioGroup, RadioGroup refundReasonRadioGroupNew,
      NestedScrollView scrollviewNewRefundReasonCodes, AppCompatTextView selectReasonTextview,
      UmaStepperViewBinding stepper, AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.cancelTextView = cancelTextView;
    this.damagedRadioButton = damagedRadioButton;
    this.expiredRadioButton = expiredRadioButton;
    this.ivCloseButton = ivCloseButton;
    this.missingRadioButton = missingRadioButton;
    this.poorSubstituteRadioButton = poorSubstituteRadioButton;
    this.productNameTextView = productNameTextView;
    this.refundReasonRadioGroup = refundReasonRadioGroup;
    this.refundReasonRadioGroupNew = refundReasonRadioGroupNew;
    this.scrollviewNewRefundReasonCodes = scrollviewNewRefundReasonCodes;
    this.selectReasonTextview = selectReasonTextview;
    this.stepper = stepper;
    this.submitButton = submitButton;
  }

  /**
   * The subclass implements this by storing the item, marking it dirty and scheduling a rebind,
   * rather than updating the views at once.
   */
  public abstract void setRefundItem(@Nullable MissingItem refundItem);

  @Nullable
  public MissingItem getRefundItem() {
    return mRefundItem;
  }

  public abstract void setViewModel(@Nullable NewRefundOrderViewModel viewModel);

  @Nullable
  public NewRefundOrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the new views are added to root.
   */
  @NonNull
  public static DialogRefundOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_refund_order_reason and returns the binding for it,
    // cast to this type.
    return ViewDataBinding.<DialogRefundOrderReasonBinding>inflateInternal(inflater, R.layout.dialog_refund_order_reason, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRefundOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRefundOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add the returned root view itself.
    return ViewDataBinding.<DialogRefundOrderReasonBinding>inflateInternal(inflater, R.layout.dialog_refund_order_reason, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static DialogRefundOrderReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRefundOrderReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of a dialog_refund_order_reason hierarchy.
    return (DialogRefundOrderReasonBinding)bind(component, view, R.layout.dialog_refund_order_reason);
  }
}
