/*
 * Exposes the background image view and the ConstraintLayout container of the item_contactless_pay
 * layout, with two bindable variables: a PaymentsModel and a ContactlessPayModel held as uiModel.
 * Both setters are abstract, so a subclass decides how a change reaches the views. Both getters
 * return the stored fields, which are null until set. Instances are created only through the
 * inflate or bind factories, and those without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.wallet.model.ContactlessPayModel;
import com.gg.uma.feature.wallet.model.PaymentsModel;
import com.dornerel.mcommerce.android.R;

/**
 * The two view fields are final and set once, so holders may keep references to them.
 */
public abstract class ItemContactlessPayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView contactlessPayBg;

  @NonNull
  public final ConstraintLayout contactlessPayContainer;

  @Bindable
  protected PaymentsModel mPaymentsModel;

  @Bindable
  protected ContactlessPayModel mUiModel;

  /**
   * Stores the image view and the container handed in by the subclass. _localFieldCount goes to
   * ViewDataBinding.
   */
  protected ItemContactlessPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView contactlessPayBg, ConstraintLayout contactlessPayContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactlessPayBg = contactlessPayBg;
    this.contactlessPayContainer = contactlessPayContainer;
  }

  /**
   * Setting payments and ui models is independent, and either may be left null.
   */
  public abstract void setPaymentsModel(@Nullable PaymentsModel paymentsModel);

  @Nullable
  public PaymentsModel getPaymentsModel() {
    return mPaymentsModel;
  }

  public abstract void setUiModel(@Nullable ContactlessPayModel uiModel);

  @Nullable
  public ContactlessPayModel getUiModel() {
    return mUiModel;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  public static ItemContactlessPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path uses R.layout.item_contactless_pay here or in the two-argument twin.
   */
  @NonNull
  @Deprecated
  public static ItemContactlessPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactlessPayBinding>inflateInternal(inflater, R.layout.item_contactless_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactlessPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and false leave the view detached and without parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemContactlessPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemContactlessPayBinding>inflateInternal(inflater, R.layout.item_contactless_pay, null, false, component);
  }

  public static ItemContactlessPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_contactless_pay.
   */
  @Deprecated
  public static ItemContactlessPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContactlessPayBinding)bind(component, view, R.layout.item_contactless_pay);
  }
}
