/*
 * Declares the six view handles and the SubscriptionsList slot of the subscription plan item
 * layout, with static inflate and bind helpers. The views are final and set once in the
 * constructor. mModelData is read through getModelData and written only through the abstract
 * setModelData, whose subclass refreshes the texts. Overloads without a component forward
 * DataBindingUtil's default component, and only the four-argument inflate and the two-argument
 * bind call into the library directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.SubscriptionsList;

public abstract class ItemSubscriptionPlanBinding extends ViewDataBinding {

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final ImageView ivPlanEdit;

  @NonNull
  public final ConstraintLayout layoutPlan;

  @NonNull
  public final TextView tvPlanHeader;

  @NonNull
  public final TextView tvPlanStart;

  @NonNull
  public final TextView tvPlanSubtext;

  @Bindable
  protected SubscriptionsList mModelData;

  /**
   * The views are stored in the order given, so a subclass must pass them in exactly this order or
   * a handle would point at the wrong view.
   */
  protected ItemSubscriptionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine1, ImageView ivPlanEdit, ConstraintLayout layoutPlan, TextView tvPlanHeader,
      TextView tvPlanStart, TextView tvPlanSubtext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine1 = dividerLine1;
    this.ivPlanEdit = ivPlanEdit;
    this.layoutPlan = layoutPlan;
    this.tvPlanHeader = tvPlanHeader;
    this.tvPlanStart = tvPlanStart;
    this.tvPlanSubtext = tvPlanSubtext;
  }

  public abstract void setModelData(@Nullable SubscriptionsList modelData);

  @Nullable
  public SubscriptionsList getModelData() {
    return mModelData;
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionPlanBinding>inflateInternal(inflater, R.layout.item_subscription_plan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached, and layout params from a parent are not
    // applied until it is added to one.
    return ViewDataBinding.<ItemSubscriptionPlanBinding>inflateInternal(inflater, R.layout.item_subscription_plan, null, false, component);
  }

  @NonNull
  public static ItemSubscriptionPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubscriptionPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_subscription_plan.
    return (ItemSubscriptionPlanBinding)bind(component, view, R.layout.item_subscription_plan);
  }
}
