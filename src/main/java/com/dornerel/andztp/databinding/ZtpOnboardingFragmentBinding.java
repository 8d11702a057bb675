/*
 * Exposes the onboarding layout's views as typed final fields, together with an
 * OnBoardingViewModel variable. The views include a ViewPager, a TabLayout named indicator, a
 * close image, a next button, and the skip and title text views. Callers get an instance through
 * the static inflate or bind factories. These pass R.layout.ztp_onboarding_fragment to
 * ViewDataBinding, which builds the concrete binding for that layout. The model is then supplied
 * through the abstract setViewModel.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.OnBoardingViewModel;

public abstract class ZtpOnboardingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final RelativeLayout lytHeader;

  @NonNull
  public final ViewPager onboardingViewPager;

  @NonNull
  public final TextView txtSkipToHome;

  @NonNull
  public final TextView txtSkipToReceipts;

  @NonNull
  public final TextView txtTitle;

  /**
   * Null until a model is set; getViewModel returns this reference directly.
   */
  @Bindable
  protected OnBoardingViewModel mViewModel;

  /**
   * Only stores the views after the base constructor runs. The subclass supplies the count of
   * observed objects and the already cast views.
   */
  protected ZtpOnboardingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, ImageView imgClose, TabLayout indicator, RelativeLayout lytHeader,
      ViewPager onboardingViewPager, TextView txtSkipToHome, TextView txtSkipToReceipts,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.imgClose = imgClose;
    this.indicator = indicator;
    this.lytHeader = lytHeader;
    this.onboardingViewPager = onboardingViewPager;
    this.txtSkipToHome = txtSkipToHome;
    this.txtSkipToReceipts = txtSkipToReceipts;
    this.txtTitle = txtTitle;
  }

  /**
   * Concrete bindings implement this; this class only reads the field it sets.
   */
  public abstract void setViewModel(@Nullable OnBoardingViewModel viewModel);

  @Nullable
  public OnBoardingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only lends layout params to the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpOnboardingFragmentBinding>inflateInternal(inflater, R.layout.ztp_onboarding_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZtpOnboardingFragmentBinding>inflateInternal(inflater, R.layout.ztp_onboarding_fragment, null, false, component);
  }

  @NonNull
  public static ZtpOnboardingFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpOnboardingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind builds for this layout id.
    return (ZtpOnboardingFragmentBinding)bind(component, view, R.layout.ztp_onboarding_fragment);
  }
}
