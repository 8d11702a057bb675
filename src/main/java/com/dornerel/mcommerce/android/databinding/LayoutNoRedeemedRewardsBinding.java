/*
 * Declares the views and bindable variables of the layout_no_redeemed_rewards layout: a CTA
 * button, a logo image, and title and subtitle texts, plus a model, a position and a click
 * listener. Setters are abstract and left to the concrete binding, which applies the variables to
 * the views; getters return the stored fields. Every static inflate and bind method ends in
 * ViewDataBinding with this layout's id, and the forms without a component pass the
 * DataBindingUtil default component.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.wallet.model.NoRedeemedRewardsUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutNoRedeemedRewardsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton ctaButton;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Read by the concrete binding to fill the views; the position and listener below are read only
   * when the CTA is clicked.
   */
  @Bindable
  protected NoRedeemedRewardsUiModel mModel;

  /**
   * Boxed, so the position can be null and is passed on to the listener as it is.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the four views come
   * from the subclass's mapped view array.
   */
  protected LayoutNoRedeemedRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton ctaButton, AppCompatImageView ivLogo, AppCompatTextView tvSubtitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaButton = ctaButton;
    this.ivLogo = ivLogo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable NoRedeemedRewardsUiModel model);

  @Nullable
  public NoRedeemedRewardsUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutNoRedeemedRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses root for its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoRedeemedRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoRedeemedRewardsBinding>inflateInternal(inflater, R.layout.layout_no_redeemed_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoRedeemedRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoRedeemedRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutNoRedeemedRewardsBinding>inflateInternal(inflater, R.layout.layout_no_redeemed_rewards, null, false, component);
  }

  @NonNull
  public static LayoutNoRedeemedRewardsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; the cast below assumes the view belongs to
    // layout_no_redeemed_rewards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoRedeemedRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNoRedeemedRewardsBinding)bind(component, view, R.layout.layout_no_redeemed_rewards);
  }
}
