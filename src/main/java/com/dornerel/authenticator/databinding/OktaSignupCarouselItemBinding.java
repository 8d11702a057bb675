/*
 * Abstract binding for okta_signup_carousel_item, holding the carousel data that one page of the
 * sign-up carousel shows. The getter returns the stored mCarouselData. The setter is left to the
 * concrete binding, which also schedules the image update. The static inflate and bind overloads
 * are how callers get an instance; those without a component use
 * DataBindingUtil.getDefaultComponent() and pass on to the longer forms.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

public abstract class OktaSignupCarouselItemBinding extends ViewDataBinding {
  /**
   * Not observed, so changes inside the object after it is set reach the view only when
   * setCarouselData is called again.
   */
  @Bindable
  protected com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData mCarouselData;

  /**
   * The implementation passes 0 for _localFieldCount, matching the unobserved carousel data.
   */
  protected OktaSignupCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCarouselData(@Nullable com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData carouselData);

  @Nullable
  public com.dornerel.authenticator.oktamfa.model.OktaMfaSignUpCarouselData getCarouselData() {
    return mCarouselData;
  }

  @NonNull
  public static OktaSignupCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static OktaSignupCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, which only supplies layout
    // parameters.
    return ViewDataBinding.<OktaSignupCarouselItemBinding>inflateInternal(inflater, R.layout.okta_signup_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static OktaSignupCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OktaSignupCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned item view is detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<OktaSignupCarouselItemBinding>inflateInternal(inflater, R.layout.okta_signup_carousel_item, null, false, component);
  }

  public static OktaSignupCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OktaSignupCarouselItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout and casts it to this type.
    return (OktaSignupCarouselItemBinding)bind(component, view, R.layout.okta_signup_carousel_item);
  }
}
