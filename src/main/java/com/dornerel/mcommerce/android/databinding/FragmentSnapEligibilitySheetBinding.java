/*
 * Declares the typed binding for the SNAP eligibility bottom sheet. It holds seven view
 * references: header text, head view, remove-all button, close icon, payment title, the non-SNAP
 * list and a progress dialog. It also has three bindable slots, for the cart, main and non-SNAP
 * cart view models. Each slot has an abstract setter and a concrete getter, and the static inflate
 * and bind factories all resolve to fragment_snap_eligibility_sheet. The subclass decides how each
 * assigned view model is observed and pushed into the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel;

public abstract class FragmentSnapEligibilitySheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomSheetHead;

  @NonNull
  public final AppCompatButton btnNonSnapRemoveAll;

  @NonNull
  public final AppCompatImageView nonSnapCartClose;

  @NonNull
  public final AppCompatTextView paymentTitle;

  @NonNull
  public final RecyclerView rvNonSnapCartList;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  @Bindable
  protected CartViewModelV2 mCartVieModelV2;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected NonSnapCartViewModel mViewModel;

  /**
   * Views are assigned in parameter order. Swapping the two AppCompatTextView arguments would
   * still compile but would wire the wrong views.
   */
  protected FragmentSnapEligibilitySheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView appCompatTextView, View bottomSheetHead,
      AppCompatButton btnNonSnapRemoveAll, AppCompatImageView nonSnapCartClose,
      AppCompatTextView paymentTitle, RecyclerView rvNonSnapCartList,
      UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView = appCompatTextView;
    this.bottomSheetHead = bottomSheetHead;
    this.btnNonSnapRemoveAll = btnNonSnapRemoveAll;
    this.nonSnapCartClose = nonSnapCartClose;
    this.paymentTitle = paymentTitle;
    this.rvNonSnapCartList = rvNonSnapCartList;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * The implementation in this document registers the object in observer slot 1, sets its dirty
   * bit and requests a rebind.
   */
  public abstract void setCartVieModelV2(@Nullable CartViewModelV2 cartVieModelV2);

  @Nullable
  public CartViewModelV2 getCartVieModelV2() {
    // Null until setCartVieModelV2 has been called.
    return mCartVieModelV2;
  }

  /**
   * The implementation in this document uses observer slot 0 for this object.
   */
  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * The implementation in this document uses observer slot 2, and its property notifications drive
   * most of the sheet's views.
   */
  public abstract void setViewModel(@Nullable NonSnapCartViewModel viewModel);

  @Nullable
  public NonSnapCartViewModel getViewModel() {
    // Returns the last assigned non-SNAP cart model, or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentSnapEligibilitySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, so adapters registered there
    // apply here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSnapEligibilitySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSnapEligibilitySheetBinding>inflateInternal(inflater, R.layout.fragment_snap_eligibility_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSnapEligibilitySheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSnapEligibilitySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached for the caller to attach.
    return ViewDataBinding.<FragmentSnapEligibilitySheetBinding>inflateInternal(inflater, R.layout.fragment_snap_eligibility_sheet, null, false, component);
  }

  public static FragmentSnapEligibilitySheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSnapEligibilitySheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of fragment_snap_eligibility_sheet for the cast to
    // match.
    return (FragmentSnapEligibilitySheetBinding)bind(component, view, R.layout.fragment_snap_eligibility_sheet);
  }
}
