/*
 * Declares the typed view holder for the fragment_mto_onboarding layout. It exposes the two views
 * that have ids in that layout and keeps the three bindable variables a screen hands in. Static
 * entry points either inflate the layout or attach to a view that is already inflated. The setters
 * are abstract, so the concrete subclass decides how a new value marks views for rebinding, while
 * the getters just return the last value stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.itemdetails.uimodel.MtoOnboardingUIModel;
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMtoOnboardingBinding extends ViewDataBinding {
  @NonNull public final AppCompatImageView mtoArt;

  @NonNull public final AppCompatTextView mtoBtn;

  /**
   * Source of the onboarding texts; how and when they reach the views is decided by the subclass's
   * setModel.
   */
  @Bindable protected MtoOnboardingUIModel mModel;

  @Bindable protected OnClick mOnClick;

  @Bindable protected ProductDetailsViewModelV2 mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding so it can size its table of observed objects; the two
   * views are assigned once and stay final for the life of the binding.
   */
  protected FragmentMtoOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView mtoArt, AppCompatTextView mtoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mtoArt = mtoArt;
    this.mtoBtn = mtoBtn;
  }

  @NonNull
  public static FragmentMtoOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component by forwarding to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMtoOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMtoOnboardingBinding>inflateInternal(inflater, R.layout.fragment_mto_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMtoOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMtoOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentMtoOnboardingBinding>inflateInternal(inflater, R.layout.fragment_mto_onboarding, null, false, component);
  }

  public static FragmentMtoOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMtoOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the given view; the result is
    // cast to this type.
    return (FragmentMtoOnboardingBinding)bind(component, view, R.layout.fragment_mto_onboarding);
  }

  @Nullable
  public MtoOnboardingUIModel getModel() {
    // Null until setModel has been called.
    return mModel;
  }

  public abstract void setModel(@Nullable MtoOnboardingUIModel model);

  @Nullable
  public OnClick getOnClick() {
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable OnClick onClick);

  @Nullable
  public ProductDetailsViewModelV2 getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ProductDetailsViewModelV2 viewModel);
}
