/*
 * Holds the four located views of the privacy policy layout and the one bindable model that drives
 * them. Static methods inflate the layout or bind an existing view into this binding type. Each
 * inflate overload ends in the library's inflateInternal with
 * R.layout.layout_your_order_privacy_policy, and the overloads without a component pass the
 * default one. setModel is abstract, so a subclass decides which views react to the model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutYourOrderPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final View newLineView;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Holds the last value given to setModel; it is null until a model is set.
   */
  @Bindable
  protected YourOrderChatPrivacyPolicy mModel;

  /**
   * The views are passed in already located, in the order icon, line, new line, text.
   */
  protected LayoutYourOrderPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, View lineView, View newLineView,
      TextView tvPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.lineView = lineView;
    this.newLineView = newLineView;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  public abstract void setModel(@Nullable YourOrderChatPrivacyPolicy model);

  @Nullable
  public YourOrderChatPrivacyPolicy getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutYourOrderPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutYourOrderPrivacyPolicyBinding>inflateInternal(inflater, R.layout.layout_your_order_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutYourOrderPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYourOrderPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching to one.
    return ViewDataBinding.<LayoutYourOrderPrivacyPolicyBinding>inflateInternal(inflater, R.layout.layout_your_order_privacy_policy, null, false, component);
  }

  @NonNull
  public static LayoutYourOrderPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutYourOrderPrivacyPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id so the library can match the view to this layout's binding before the
    // cast.
    return (LayoutYourOrderPrivacyPolicyBinding)bind(component, view, R.layout.layout_your_order_privacy_policy);
  }
}
