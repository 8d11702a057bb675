/*
 * Declares the data binding for the wine shop onboarding layout: two view references, one bindable
 * fragment variable, and static factory methods. The inflate overloads without a component
 * argument use the default data binding component and call inflateInternal with the onboarding
 * layout. The bind overloads wrap a view that was already inflated from that layout. The
 * implementing class supplies setFragment and keeps the pending-change state.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.wineshop.ui.WineShopOnBoardingFragment;
import com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenOnBoardingView;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentWineShopOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final WalledGardenOnBoardingView walledGardenView;

  /**
   * Written only through setFragment; getFragment returns the last value set, or null before any
   * call.
   */
  @Bindable
  protected WineShopOnBoardingFragment mFragment;

  protected FragmentWineShopOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, WalledGardenOnBoardingView walledGardenView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.walledGardenView = walledGardenView;
  }

  public abstract void setFragment(@Nullable WineShopOnBoardingFragment fragment);

  @Nullable
  public WineShopOnBoardingFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentWineShopOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWineShopOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWineShopOnboardingBinding>inflateInternal(inflater, R.layout.fragment_wine_shop_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWineShopOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWineShopOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not added to any
    // parent.
    return ViewDataBinding.<FragmentWineShopOnboardingBinding>inflateInternal(inflater, R.layout.fragment_wine_shop_onboarding, null, false, component);
  }

  public static FragmentWineShopOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWineShopOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view inflated from the onboarding layout and casts it to this
    // type.
    return (FragmentWineShopOnboardingBinding)bind(component, view, R.layout.fragment_wine_shop_onboarding);
  }
}
