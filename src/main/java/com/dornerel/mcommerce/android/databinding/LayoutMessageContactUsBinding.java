/*
 * Declares the view handles and the click-listener variable of the message contact-us layout, plus
 * static ways to get a binding for it. inflate builds the layout through inflateInternal with
 * R.layout.layout_message_contact_us, while bind attaches to a view that already exists. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). setOnClick is left
 * to a subclass, which must store the listener in mOnClick for getOnClick to return it.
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

public abstract class LayoutMessageContactUsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView msgSubtitle;

  @NonNull
  public final AppCompatTextView tvMsgTitle;

  @Bindable
  protected View.OnClickListener mOnClick;

  protected LayoutMessageContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, AppCompatTextView msgSubtitle, AppCompatTextView tvMsgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.msgSubtitle = msgSubtitle;
    this.tvMsgTitle = tvMsgTitle;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutMessageContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageContactUsBinding>inflateInternal(inflater, R.layout.layout_message_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the component overload, which inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageContactUsBinding>inflateInternal(inflater, R.layout.layout_message_contact_us, null, false, component);
  }

  @NonNull
  public static LayoutMessageContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.layout_message_contact_us.
    return (LayoutMessageContactUsBinding)bind(component, view, R.layout.layout_message_contact_us);
  }
}
