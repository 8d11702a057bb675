/*
 * Declares the view handles and two bindable variables for the missing-items contact-us layout: a
 * nullable Boolean visibility and a click listener. It also provides the static inflate and bind
 * entry points. Every inflate overload reaches inflateInternal with
 * R.layout.layout_missing_items_contact_us, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The setters are abstract. The getters just return the
 * protected fields, so they show a value only after a subclass setter has stored it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class LayoutMissingItemsContactUsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView tvMissingItemsSubtitle;

  @NonNull
  public final AppCompatTextView tvMissingItemsTitle;

  /**
   * This is a Boolean object, so null is a third state the subclass has to handle.
   */
  @Bindable
  protected Boolean mIsVisible;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected LayoutMissingItemsContactUsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, AppCompatTextView tvMissingItemsSubtitle,
      AppCompatTextView tvMissingItemsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.tvMissingItemsSubtitle = tvMissingItemsSubtitle;
    this.tvMissingItemsTitle = tvMissingItemsTitle;
  }

  public abstract void setIsVisible(@Nullable Boolean IsVisible);

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutMissingItemsContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated overload. As with LayoutInflater, passing
    // attachToRoot true adds the layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMissingItemsContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMissingItemsContactUsBinding>inflateInternal(inflater, R.layout.layout_missing_items_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMissingItemsContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMissingItemsContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller has to add the returned root view
    // itself.
    return ViewDataBinding.<LayoutMissingItemsContactUsBinding>inflateInternal(inflater, R.layout.layout_missing_items_contact_us, null, false, component);
  }

  @NonNull
  public static LayoutMissingItemsContactUsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMissingItemsContactUsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutMissingItemsContactUsBinding)bind(component, view, R.layout.layout_missing_items_contact_us);
  }
}
