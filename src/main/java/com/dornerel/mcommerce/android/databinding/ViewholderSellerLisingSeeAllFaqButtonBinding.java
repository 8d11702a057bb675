/*
 * Binds the "see all FAQs" button row of the seller listing. It exposes the button and holds one
 * bindable OnClick listener, which an implementing subclass stores through setListener. Callers
 * obtain an instance with an inflate overload or bind, then set the listener. Every creation path
 * ends in inflateInternal or bind with the viewholder_seller_lising_see_all_faq_button layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSellerLisingSeeAllFaqButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSeeAllFaqs;

  /**
   * Filled by the subclass's setListener; getListener returns it, and it stays null until
   * something is set.
   */
  @Bindable
  protected OnClick mListener;

  protected ViewholderSellerLisingSeeAllFaqButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSeeAllFaqs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeAllFaqs = btnSeeAllFaqs;
  }

  /**
   * Abstract so the implementing binding can also record the change and schedule a rebind.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Delegates with the default component; root supplies layout params, and the view is added to it
   * only when attachToRoot is true.
   */
  @NonNull
  public static ViewholderSellerLisingSeeAllFaqButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerLisingSeeAllFaqButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSellerLisingSeeAllFaqButtonBinding>inflateInternal(inflater, R.layout.viewholder_seller_lising_see_all_faq_button, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the button row comes back detached.
   */
  @NonNull
  public static ViewholderSellerLisingSeeAllFaqButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSellerLisingSeeAllFaqButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderSellerLisingSeeAllFaqButtonBinding>inflateInternal(inflater, R.layout.viewholder_seller_lising_see_all_faq_button, null, false, component);
  }

  /**
   * Wraps an existing view from this layout; the deprecated overload performs the layout-id lookup
   * and the cast.
   */
  public static ViewholderSellerLisingSeeAllFaqButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSellerLisingSeeAllFaqButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderSellerLisingSeeAllFaqButtonBinding)bind(component, view, R.layout.viewholder_seller_lising_see_all_faq_button);
  }
}
