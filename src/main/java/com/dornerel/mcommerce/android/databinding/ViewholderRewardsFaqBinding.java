/*
 * Declares the bindable state of the rewards FAQ row (a click listener, a RewardsFaqUiModel and an
 * int position) and the factories that build the row from R.layout.viewholder_rewards_faq. Getters
 * read the protected fields directly. Setters are abstract, so the concrete binding stores each
 * value and schedules a rebind. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and uses the
 * default binding component unless one is supplied.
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

public abstract class ViewholderRewardsFaqBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel mData;

  @Bindable
  protected int mPosition;

  protected ViewholderRewardsFaqBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setData(@Nullable com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel data);

  @Nullable
  public com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel getData() {
    return mData;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderRewardsFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one; attachToRoot decides
    // whether the row is added to root or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ViewholderRewardsFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderRewardsFaqBinding>inflateInternal(inflater, R.layout.viewholder_rewards_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRewardsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRewardsFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated row comes back detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ViewholderRewardsFaqBinding>inflateInternal(inflater, R.layout.viewholder_rewards_faq, null, false, component);
  }

  public static ViewholderRewardsFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRewardsFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the rewards FAQ layout; the returned binding is
    // tied to that view.
    return (ViewholderRewardsFaqBinding)bind(component, view, R.layout.viewholder_rewards_faq);
  }
}
