/*
 * Declares the views and two bindable variables for the bottom-sheet layout where a birthday is
 * entered and confirmed: a dialog-fragment listener and a member view model. The concrete binding
 * supplies the fourteen views through the constructor and implements both setters. The getters
 * return whatever was last stored, and null before any set. Static inflate and bind factories use
 * the layout id, and the overloads without a component forward to DataBindingUtil's default
 * component.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.deals.ui.AddBirthdayBottomSheetDialogFragment;
import com.gg.uma.feature.member.viewmodel.MemberViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.dornerel.coreui.customviews.CustomTextInputEditText;
import com.dornerel.mcommerce.android.R;

public abstract class DealsAddBirthdayCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout birthdayCardLayout;

  /**
   * Typed as plain View, so code using it can rely only on View methods.
   */
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatTextView hintLabel;

  @NonNull
  public final AppCompatTextView iWillDoLater;

  /**
   * Typed as the custom edit text, so callers can use its members without a cast.
   */
  @NonNull
  public final CustomTextInputEditText inputEditText;

  @NonNull
  public final AppCompatImageView ivBirthdayIcon;

  /**
   * A CoordinatorLayout held separately from birthdayCardLayout, which is a ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView txtBirthdayAddCard;

  @NonNull
  public final AppCompatTextView txtBirthdayTitle;

  @NonNull
  public final AppCompatTextView umaErrorMessage;

  @Bindable
  protected AddBirthdayBottomSheetDialogFragment mListener;

  @Bindable
  protected MemberViewModel mViewmodel;

  /**
   * Parameters follow the field names in case-sensitive alphabetical order, and the subclass must
   * pass the views in exactly this order.
   */
  protected DealsAddBirthdayCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout birthdayCardLayout, View bottomSheetHead,
      AppCompatImageView btnClose, AppCompatButton btnConfirm, AppCompatTextView hintLabel,
      AppCompatTextView iWillDoLater, CustomTextInputEditText inputEditText,
      AppCompatImageView ivBirthdayIcon, CoordinatorLayout layout, NestedScrollView nestedScrollView,
      TextInputLayout textInputLayout, AppCompatTextView txtBirthdayAddCard,
      AppCompatTextView txtBirthdayTitle, AppCompatTextView umaErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayCardLayout = birthdayCardLayout;
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.hintLabel = hintLabel;
    this.iWillDoLater = iWillDoLater;
    this.inputEditText = inputEditText;
    this.ivBirthdayIcon = ivBirthdayIcon;
    this.layout = layout;
    this.nestedScrollView = nestedScrollView;
    this.textInputLayout = textInputLayout;
    this.txtBirthdayAddCard = txtBirthdayAddCard;
    this.txtBirthdayTitle = txtBirthdayTitle;
    this.umaErrorMessage = umaErrorMessage;
  }

  /**
   * Abstract so the concrete binding can store the value and schedule a rebind itself.
   */
  public abstract void setListener(@Nullable AddBirthdayBottomSheetDialogFragment listener);

  public abstract void setViewmodel(@Nullable MemberViewModel viewmodel);

  @Nullable
  public AddBirthdayBottomSheetDialogFragment getListener() {
    return mListener;
  }

  @Nullable
  public MemberViewModel getViewmodel() {
    return mViewmodel;
  }

  public static DealsAddBirthdayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned root is not added to root, which supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsAddBirthdayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates deals_add_birthday_card_layout and returns its binding typed as
    // this class.
    return ViewDataBinding.<DealsAddBirthdayCardLayoutBinding>inflateInternal(inflater, R.layout.deals_add_birthday_card_layout, root, attachToRoot, component);
  }

  public static DealsAddBirthdayCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsAddBirthdayCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<DealsAddBirthdayCardLayoutBinding>inflateInternal(inflater, R.layout.deals_add_birthday_card_layout, null, false, component);
  }

  public static DealsAddBirthdayCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DealsAddBirthdayCardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to deals_add_birthday_card_layout, whose id is passed
    // along for the lookup.
    return (DealsAddBirthdayCardLayoutBinding)bind(component, view, R.layout.deals_add_birthday_card_layout);
  }
}
