/*
 * Declares the typed holder for the fragment_mto_onboarding_v2 layout. It holds seven views with
 * ids, among them a ViewPager2 and a TabLayout, plus two bindable variables: the click handler and
 * the product view model. Static methods either inflate that layout or attach to an existing view,
 * using the default binding component unless one is passed. The setters are abstract and the
 * subclass turns them into rebinding work, while the getters return whatever was last stored.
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
import androidx.viewpager2.widget.ViewPager2;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMtoOnboardingV2Binding extends ViewDataBinding {
  @NonNull public final AppCompatTextView header;

  @NonNull public final AppCompatImageView imgBack;

  @NonNull public final AppCompatButton mtoBtn;

  @NonNull public final AppCompatTextView subTitle;

  @NonNull public final TabLayout tabLayout;

  @NonNull public final AppCompatTextView title;

  @NonNull public final ViewPager2 viewPager;

  @Bindable protected OnClick mOnClick;

  @Bindable protected ProductDetailsViewModelV2 mViewModel;

  /**
   * The views arrive already located by the subclass and are final, so they stay valid for the
   * life of this binding.
   */
  protected FragmentMtoOnboardingV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView header, AppCompatImageView imgBack,
      AppCompatButton mtoBtn, AppCompatTextView subTitle, TabLayout tabLayout,
      AppCompatTextView title, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.imgBack = imgBack;
    this.mtoBtn = mtoBtn;
    this.subTitle = subTitle;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMtoOnboardingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMtoOnboardingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what makes the base class create a binding of this type.
    return ViewDataBinding.<FragmentMtoOnboardingV2Binding>inflateInternal(inflater, R.layout.fragment_mto_onboarding_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMtoOnboardingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMtoOnboardingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentMtoOnboardingV2Binding>inflateInternal(inflater, R.layout.fragment_mto_onboarding_v2, null, false, component);
  }

  public static FragmentMtoOnboardingV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMtoOnboardingV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the result is cast
    // to this type.
    return (FragmentMtoOnboardingV2Binding)bind(component, view, R.layout.fragment_mto_onboarding_v2);
  }

  @Nullable
  public OnClick getOnClick() {
    // Null until setOnClick has been called.
    return mOnClick;
  }

  public abstract void setOnClick(@Nullable OnClick onClick);

  @Nullable
  public ProductDetailsViewModelV2 getViewModel() {
    // Null until setViewModel has been called.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ProductDetailsViewModelV2 viewModel);
}
