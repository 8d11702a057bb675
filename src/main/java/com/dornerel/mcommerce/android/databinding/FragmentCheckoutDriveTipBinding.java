/*
 * Gives typed access to the views of the fragment_checkout_drive_tip layout and holds the
 * CheckoutDriveTipViewModel that feeds them. Callers get an instance through the static inflate or
 * bind methods. These methods pass the layout id to ViewDataBinding, which returns a concrete
 * subclass that implements setViewModel. Once a view model is set, that subclass keeps the views
 * in step with it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * View fields are final and set once by the constructor, so each one refers to the same view
 * object for the life of the binding.
 */
public abstract class FragmentCheckoutDriveTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomSheetClose;

  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final CoordinatorLayout coordinatorSnackbarContainer;

  @NonNull
  public final AppCompatTextView customTipMessageTextView;

  @NonNull
  public final RecyclerView customTipRecyclerView;

  @NonNull
  public final AppCompatTextView customTipToolbarTitle;

  @NonNull
  public final Button saveCustomTipButton;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Written by setViewModel in the implementation and null until then, so getViewModel may return
   * null.
   */
  @Bindable
  protected CheckoutDriveTipViewModel mViewModel;

  /**
   * Hands the binding component, root view and count of observed local fields to ViewDataBinding,
   * then keeps the view references resolved by the subclass.
   */
  protected FragmentCheckoutDriveTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomSheetClose, View bottomSheetHead, CoordinatorLayout coordinatorSnackbarContainer,
      AppCompatTextView customTipMessageTextView, RecyclerView customTipRecyclerView,
      AppCompatTextView customTipToolbarTitle, Button saveCustomTipButton,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetHead = bottomSheetHead;
    this.coordinatorSnackbarContainer = coordinatorSnackbarContainer;
    this.customTipMessageTextView = customTipMessageTextView;
    this.customTipRecyclerView = customTipRecyclerView;
    this.customTipToolbarTitle = customTipToolbarTitle;
    this.saveCustomTipButton = saveCustomTipButton;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setViewModel(@Nullable CheckoutDriveTipViewModel viewModel);

  @Nullable
  public CheckoutDriveTipViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component; when attachToRoot is true the inflated layout is
   * added to root.
   */
  @NonNull
  public static FragmentCheckoutDriveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutDriveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutDriveTipBinding>inflateInternal(inflater, R.layout.fragment_checkout_drive_tip, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout parameters are not resolved against a container and
   * the view is left unattached.
   */
  @NonNull
  public static FragmentCheckoutDriveTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutDriveTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutDriveTipBinding>inflateInternal(inflater, R.layout.fragment_checkout_drive_tip, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentCheckoutDriveTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutDriveTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is cast
    // to this type.
    return (FragmentCheckoutDriveTipBinding)bind(component, view, R.layout.fragment_checkout_drive_tip);
  }
}
