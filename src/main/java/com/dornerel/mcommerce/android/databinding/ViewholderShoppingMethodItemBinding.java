/*
 * Declares the binding for a shopping-method row. It holds the row's icon, title and description
 * views, plus a ShoppingMethodItemUiModel and an OnClick listener. Static factories either inflate
 * R.layout.viewholder_shopping_method_item or wrap a view already inflated from it, and each
 * returns this abstract type. setModel and setListener are abstract, so the concrete subclass
 * decides how a new value reaches the views. Callers obtain the binding through inflate or bind
 * first, then supply the model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingMethodItemUiModel;
import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unused")
public abstract class ViewholderShoppingMethodItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivShoppingMethod;

  @NonNull
  public final AppCompatTextView tvShoppingMethodDesc;

  @NonNull
  public final AppCompatTextView tvShoppingMethodTitle;

  /**
   * The subclass setters store the model and listener here and rebinds read them. Both are null
   * until set, and the getters return them exactly as last stored.
   */
  @Bindable
  protected ShoppingMethodItemUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Receives views already located in the layout. The subclass passes them in this parameter
   * order, which must line up with how it found them.
   */
  protected ViewholderShoppingMethodItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivShoppingMethod,
      AppCompatTextView tvShoppingMethodDesc, AppCompatTextView tvShoppingMethodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShoppingMethod = ivShoppingMethod;
    this.tvShoppingMethodDesc = tvShoppingMethodDesc;
    this.tvShoppingMethodTitle = tvShoppingMethodTitle;
  }

  public abstract void setModel(@Nullable ShoppingMethodItemUiModel model);

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public ShoppingMethodItemUiModel getModel() {
    return mModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated row is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewholderShoppingMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderShoppingMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderShoppingMethodItemBinding>inflateInternal(inflater, R.layout.viewholder_shopping_method_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row is not attached anywhere and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ViewholderShoppingMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderShoppingMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderShoppingMethodItemBinding>inflateInternal(inflater, R.layout.viewholder_shopping_method_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from viewholder_shopping_method_item, using the default binding
   * component.
   */
  public static ViewholderShoppingMethodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderShoppingMethodItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderShoppingMethodItemBinding)bind(component, view, R.layout.viewholder_shopping_method_item);
  }
}
