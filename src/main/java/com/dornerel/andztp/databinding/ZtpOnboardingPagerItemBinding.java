/*
 * Exposes the ImageView and two TextViews of the ztp_onboarding_pager_item layout as final fields,
 * with no bindable variables. The inflate overloads all end in ViewDataBinding.inflateInternal
 * with that layout's resource id. The bind overloads attach to a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and the
 * concrete subclass supplies the three views through the protected constructor.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;

public abstract class ZtpOnboardingPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgPagerItem;

  @NonNull
  public final android.widget.TextView txtName;

  @NonNull
  public final android.widget.TextView txtSubtitle;

  /**
   * Called by a subclass that has already located the three views; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ZtpOnboardingPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgPagerItem,
      android.widget.TextView txtName,
      android.widget.TextView txtSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPagerItem = imgPagerItem;
    this.txtName = txtName;
    this.txtSubtitle = txtSubtitle;
  }

  @NonNull
  public static ZtpOnboardingPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ZtpOnboardingPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZtpOnboardingPagerItemBinding>inflateInternal(inflater, R.layout.ztp_onboarding_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpOnboardingPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZtpOnboardingPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ZtpOnboardingPagerItemBinding>inflateInternal(inflater, R.layout.ztp_onboarding_pager_item, null, false, component);
  }

  public static ZtpOnboardingPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZtpOnboardingPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a ztp_onboarding_pager_item
    // layout.
    return (ZtpOnboardingPagerItemBinding)bind(component, view, R.layout.ztp_onboarding_pager_item);
  }
}
