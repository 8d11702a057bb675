/*
 * Holds the views of the layout_checkout_fp_subscription layout and three bindable variables: a
 * position, a click listener and a slot-selector view model. A concrete subclass turns changes to
 * these variables into view updates. The static inflate overloads build the view tree from that
 * layout and return its binding, while bind wraps a view tree that already exists. The setters are
 * abstract, so the subclass decides which changes refresh which views. The getters only read the
 * protected fields those setters fill, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutCheckoutFpSubscriptionBinding extends ViewDataBinding {
  /**
   * Status text view; LayoutCheckoutFpSubscriptionBindingImpl fills it with the view model's
   * subscription text.
   */
  @NonNull
  public final AppCompatTextView fpSubscriptionStatus;

  @NonNull
  public final AppCompatImageView ivCarrotIcon;

  @NonNull
  public final AppCompatImageView ivFpLogo;

  @NonNull
  public final ConstraintLayout subscriptionLayout;

  /**
   * Each bindable field stays null until its setter runs, and the getters return it as stored, so
   * null means either unset or explicitly cleared.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected SlotSelectorViewModel mViewModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * objects that subclass watches.
   */
  protected LayoutCheckoutFpSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView fpSubscriptionStatus,
      AppCompatImageView ivCarrotIcon, AppCompatImageView ivFpLogo,
      ConstraintLayout subscriptionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpSubscriptionStatus = fpSubscriptionStatus;
    this.ivCarrotIcon = ivCarrotIcon;
    this.ivFpLogo = ivFpLogo;
    this.subscriptionLayout = subscriptionLayout;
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

  public abstract void setViewModel(@Nullable SlotSelectorViewModel viewModel);

  @Nullable
  public SlotSelectorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCheckoutFpSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps attachToRoot as given, so with a null root the returned tree is not attached to
    // anything.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutFpSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path goes through inflateInternal with this same layout id, which is why the
    // result can be typed as this binding.
    return ViewDataBinding.<LayoutCheckoutFpSubscriptionBinding>inflateInternal(inflater, R.layout.layout_checkout_fp_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCheckoutFpSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCheckoutFpSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutCheckoutFpSubscriptionBinding>inflateInternal(inflater, R.layout.layout_checkout_fp_subscription, null, false, component);
  }

  public static LayoutCheckoutFpSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckoutFpSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of this layout.
    return (LayoutCheckoutFpSubscriptionBinding)bind(component, view, R.layout.layout_checkout_fp_subscription);
  }
}
