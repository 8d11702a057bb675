/*
 * Declares the binding for a list tool row, made of a separator view and a tool text view. It
 * carries three bindable variables: a MyListToolUiModel item, an Integer position and a click
 * listener. Subclasses implement the setters, which decide how each change reaches the views, and
 * the getters return the stored fields. The static inflate and bind methods create or attach an
 * instance for R.layout.viewholder_product_list_tools, using the default binding component or one
 * passed in.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.MyListToolUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderProductListToolsBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView tvToolsItem;

  @Bindable
  protected MyListToolUiModel mItem;

  /**
   * The position is boxed, so it may be null.
   */
  @Bindable
  protected Integer mPos;

  @Bindable
  protected OnClick mListener;

  protected ViewholderProductListToolsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View separator, AppCompatTextView tvToolsItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tvToolsItem = tvToolsItem;
  }

  public abstract void setItem(@Nullable MyListToolUiModel item);

  public abstract void setPos(@Nullable Integer pos);

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public MyListToolUiModel getItem() {
    return mItem;
  }

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated layout is added
   * to root.
   */
  @NonNull
  public static ViewholderProductListToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit component, which the non-deprecated overloads fill with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ViewholderProductListToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderProductListToolsBinding>inflateInternal(inflater, R.layout.viewholder_product_list_tools, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ViewholderProductListToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductListToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderProductListToolsBinding>inflateInternal(inflater, R.layout.viewholder_product_list_tools, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, using the default component.
   */
  public static ViewholderProductListToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProductListToolsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderProductListToolsBinding)bind(component, view, R.layout.viewholder_product_list_tools);
  }
}
