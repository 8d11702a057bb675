/*
 * Abstract binding for the credits-coupons section: it exposes the section's container, its
 * RecyclerView and its title text, and carries one bindable FPViewModel whose setter a concrete
 * subclass implements. The static factories inflate or bind
 * R.layout.layout_fp_subscribed_user_credit_coupons through ViewDataBinding and cast the result to
 * this type.
 */
package com.dornerel.mcommerce.android.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.member.viewmodel.FPViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * The three view fields are final and set once in the constructor, so what the section shows
 * changes through setViewModel, not by replacing these references.
 */
public abstract class LayoutFpSubscribedUserCreditCouponsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutFPSubscribedCreditsCoupons;

  @NonNull
  public final RecyclerView recyclerViewFPCredits;

  @NonNull
  public final AppCompatTextView textViewFPCreditsTitle;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected FPViewModel mViewModel;

  /**
   * The subclass finds the three views in the inflated tree and passes them here in this order.
   * _localFieldCount sizes how many observed fields the superclass tracks.
   */
  protected LayoutFpSubscribedUserCreditCouponsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutFPSubscribedCreditsCoupons,
      RecyclerView recyclerViewFPCredits, AppCompatTextView textViewFPCreditsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFPSubscribedCreditsCoupons = layoutFPSubscribedCreditsCoupons;
    this.recyclerViewFPCredits = recyclerViewFPCredits;
    this.textViewFPCreditsTitle = textViewFPCreditsTitle;
  }

  public abstract void setViewModel(@Nullable FPViewModel viewModel);

  @Nullable
  public FPViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static LayoutFpSubscribedUserCreditCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscribedUserCreditCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutFpSubscribedUserCreditCouponsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_fp_subscribed_user_credit_coupons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpSubscribedUserCreditCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and never attaches, so the caller must add the returned root view to
   * its container.
   */
  @NonNull
  @Deprecated
  public static LayoutFpSubscribedUserCreditCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutFpSubscribedUserCreditCouponsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.layout_fp_subscribed_user_credit_coupons, null, false, component);
  }

  public static LayoutFpSubscribedUserCreditCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view, which must have been inflated from the credit coupons layout for the
   * cast to hold.
   */
  @Deprecated
  public static LayoutFpSubscribedUserCreditCouponsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutFpSubscribedUserCreditCouponsBinding) bind(component, view,
        R.layout.layout_fp_subscribed_user_credit_coupons);
  }
}
