/*
 * Exposes the onboarding layout's start button, guideline, ViewPager2, TabLayout and welcome title
 * as final fields, plus one bindable click listener. The inflate overloads create the
 * fragment_unified_onboarding layout, and bind wraps an existing view of it. The forms without a
 * component argument supply the library's default binding component. setListener is abstract, so
 * how the listener reaches the button is left to the subclass, and getListener returns whatever
 * was last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentUnifiedOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton getStartButton;

  @NonNull
  public final Guideline guidelineWelcomeBtn;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView welcomeTitle;

  /**
   * Null until a listener is set; the concrete binding reads this field at the moment of each
   * click rather than copying it onto the button.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Views arrive already located, in the parameter order, and are assigned once to final fields
   * after the required super call.
   */
  protected FragmentUnifiedOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton getStartButton, Guideline guidelineWelcomeBtn,
      ViewPager2 onboardingViewPager, TabLayout tabLayout, AppCompatTextView welcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getStartButton = getStartButton;
    this.guidelineWelcomeBtn = guidelineWelcomeBtn;
    this.onboardingViewPager = onboardingViewPager;
    this.tabLayout = tabLayout;
    this.welcomeTitle = welcomeTitle;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentUnifiedOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has LayoutInflater's meaning: true adds the inflated view to root, while false
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnifiedOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUnifiedOnboardingBinding>inflateInternal(inflater, R.layout.fragment_unified_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnifiedOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnifiedOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and stays detached.
    return ViewDataBinding.<FragmentUnifiedOnboardingBinding>inflateInternal(inflater, R.layout.fragment_unified_onboarding, null, false, component);
  }

  public static FragmentUnifiedOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnifiedOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind looks up the binding by this layout id, and the result is cast to this
    // type.
    return (FragmentUnifiedOnboardingBinding)bind(component, view, R.layout.fragment_unified_onboarding);
  }
}
