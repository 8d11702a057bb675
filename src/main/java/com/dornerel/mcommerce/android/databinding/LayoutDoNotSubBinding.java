/*
 * Declares the views of the layout_do_not_sub layout (a confirm button, a cancel text, a question
 * text and a top line) and one bindable OnClickAction listener, as an abstract ViewDataBinding. A
 * subclass implements setListener to store the listener and decide how it reaches the views, while
 * getListener returns the stored field. The static inflate and bind methods create an instance
 * from a LayoutInflater or an existing view, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClickAction;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutDoNotSubBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonConfirm;

  @NonNull
  public final AppCompatTextView textCancel;

  @NonNull
  public final AppCompatTextView textViewArYouSure;

  /**
   * Typed as a plain View, so only base View methods are available on it.
   */
  @NonNull
  public final View topLine;

  @Bindable
  protected OnClickAction mListener;

  /**
   * The subclass supplies the four views from its mapped array, and _localFieldCount is its number
   * of observed objects.
   */
  protected LayoutDoNotSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonConfirm, AppCompatTextView textCancel,
      AppCompatTextView textViewArYouSure, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.textCancel = textCancel;
    this.textViewArYouSure = textViewArYouSure;
    this.topLine = topLine;
  }

  public abstract void setListener(@Nullable OnClickAction listener);

  @Nullable
  public OnClickAction getListener() {
    return mListener;
  }

  /**
   * Inflation with the default component; attachToRoot decides whether the view joins root.
   */
  @NonNull
  public static LayoutDoNotSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoNotSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and returns its binding.
    return ViewDataBinding.<LayoutDoNotSubBinding>inflateInternal(inflater, R.layout.layout_do_not_sub, root, attachToRoot, component);
  }

  /**
   * No parent: root is null and the result is never attached.
   */
  @NonNull
  public static LayoutDoNotSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoNotSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDoNotSubBinding>inflateInternal(inflater, R.layout.layout_do_not_sub, null, false, component);
  }

  /**
   * Binds an already inflated view from this layout, using the default component.
   */
  @NonNull
  public static LayoutDoNotSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoNotSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_do_not_sub.
    return (LayoutDoNotSubBinding)bind(component, view, R.layout.layout_do_not_sub);
  }
}
