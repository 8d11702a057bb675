/*
 * Exposes the single pill button of the refine-filter item layout and creates binding instances
 * for it through inflate and bind. No binding variables are declared, so any text or click
 * handling has to be set on pillName directly. The overloads without a component delegate to the
 * deprecated ones with DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderRefineFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton pillName;

  /**
   * Keeps the button reference supplied by the subclass; _localFieldCount is passed through to
   * ViewDataBinding.
   */
  protected ViewholderRefineFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton pillName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pillName = pillName;
  }

  /**
   * No parent and attachToRoot false, so the returned root is detached until the caller adds it.
   */
  @NonNull
  public static ViewholderRefineFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRefineFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewholderRefineFilterItemBinding>inflateInternal(inflater, R.layout.viewholder_refine_filter_item, null, false, _bindingComponent);
  }

  /**
   * With a root, the pill can take that parent's layout parameters, and attachToRoot true adds it
   * right away.
   */
  @NonNull
  public static ViewholderRefineFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRefineFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewholderRefineFilterItemBinding>inflateInternal(inflater, R.layout.viewholder_refine_filter_item, root, attachToRoot, _bindingComponent);
  }

  /**
   * Expects a view already inflated from viewholder_refine_filter_item.
   */
  public static ViewholderRefineFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRefineFilterItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ViewholderRefineFilterItemBinding)bind(_bindingComponent, view, R.layout.viewholder_refine_filter_item);
  }
}
