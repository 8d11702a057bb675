/*
 * Declares the typed binding for the subscription-completed layout. It exposes that layout's two
 * containers, image and two text views as final fields, and a bindable FPBaseViewModel whose
 * setter a concrete subclass supplies. The static inflate and bind methods create or attach the
 * binding for R.layout.fragment_fp_subscription_completed. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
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

import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentFpSubscriptionCompletedBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fpBrandingCartWelcome;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fpConfirmedLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFpBrandingCart;

  @NonNull
  public final android.widget.TextView subTxtFpBrandingMarketing;

  @NonNull
  public final android.widget.TextView txtFpBrandingMarketing;

  /**
   * Holds the view model for getViewmodel. Only setViewmodel in a subclass assigns it.
   */
  @Bindable
  protected FPBaseViewModel mViewmodel;

  protected FragmentFpSubscriptionCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout fpBrandingCartWelcome,
      androidx.constraintlayout.widget.ConstraintLayout fpConfirmedLayout,
      androidx.appcompat.widget.AppCompatImageView ivFpBrandingCart,
      android.widget.TextView subTxtFpBrandingMarketing,
      android.widget.TextView txtFpBrandingMarketing) {
    // _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
    // will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.fpBrandingCartWelcome = fpBrandingCartWelcome;
    this.fpConfirmedLayout = fpConfirmedLayout;
    this.ivFpBrandingCart = ivFpBrandingCart;
    this.subTxtFpBrandingMarketing = subTxtFpBrandingMarketing;
    this.txtFpBrandingMarketing = txtFpBrandingMarketing;
  }

  /**
   * Implementations store the view model and schedule a rebind. This class only declares the
   * method.
   */
  public abstract void setViewmodel(@Nullable FPBaseViewModel viewmodel);

  @Nullable
  public FPBaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentFpSubscriptionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpSubscriptionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout, attaches it to root only if attachToRoot is true,
    // and returns the binding typed to this class.
    return ViewDataBinding.<FragmentFpSubscriptionCompletedBinding>inflateInternal(inflater, R.layout.fragment_fp_subscription_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFpSubscriptionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpSubscriptionCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout is inflated detached, with null root and false.
    return ViewDataBinding.<FragmentFpSubscriptionCompletedBinding>inflateInternal(inflater, R.layout.fragment_fp_subscription_completed, null, false, component);
  }

  public static FragmentFpSubscriptionCompletedBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpSubscriptionCompletedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is fragment_fp_subscription_completed, which the layout
    // id passed to bind names.
    return (FragmentFpSubscriptionCompletedBinding)bind(component, view, R.layout.fragment_fp_subscription_completed);
  }
}
