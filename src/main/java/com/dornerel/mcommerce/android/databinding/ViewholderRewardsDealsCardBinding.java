/*
 * Declares the rewards-and-deals card binding: three public views, two bindable model fields that
 * a subclass fills through the abstract setters, and static factories for the
 * viewholder_rewards_deals_card layout. The inflate overloads without a component, and bind(View),
 * pass the default DataBindingComponent to the deprecated variants that take it as an Object.
 * Those variants hand off to ViewDataBinding, which inflates or binds the layout and returns its
 * binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderRewardsDealsCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDeals;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRewards;

  @NonNull
  public final android.widget.TextView rewardsCountTv;

  /**
   * Read by the subclass during a rebind; it stays null until setRewardsModel is called.
   */
  @Bindable
  protected com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel mRewardsModel;

  @Bindable
  protected com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel mDealsModel;

  protected ViewholderRewardsDealsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clDeals,
      androidx.constraintlayout.widget.ConstraintLayout clRewards,
      android.widget.TextView rewardsCountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeals = clDeals;
    this.clRewards = clRewards;
    this.rewardsCountTv = rewardsCountTv;
  }

  /**
   * Implemented by the subclass, which also sets a dirty bit so that only the rewards views are
   * rewritten.
   */
  public abstract void setRewardsModel(@Nullable com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel rewardsModel);

  @Nullable
  public com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel getRewardsModel() {
    return mRewardsModel;
  }

  public abstract void setDealsModel(@Nullable com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel dealsModel);

  @Nullable
  public com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel getDealsModel() {
    return mDealsModel;
  }

  @NonNull
  public static ViewholderRewardsDealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot controls whether the inflated root is added to root; a null root means nothing
    // is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ViewholderRewardsDealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns its binding cast to this type; component may be null.
    return ViewDataBinding.<ViewholderRewardsDealsCardBinding>inflateInternal(inflater, R.layout.viewholder_rewards_deals_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsDealsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsDealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ViewholderRewardsDealsCardBinding>inflateInternal(inflater, R.layout.viewholder_rewards_deals_card, null, false, component);
  }

  public static ViewholderRewardsDealsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardsDealsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // viewholder_rewards_deals_card.
    return (ViewholderRewardsDealsCardBinding)bind(component, view, R.layout.viewholder_rewards_deals_card);
  }
}
