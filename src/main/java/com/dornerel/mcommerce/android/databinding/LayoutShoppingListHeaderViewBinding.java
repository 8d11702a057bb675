/*
 * Exposes a ComposeView, the binding of an included item-count layout and a
 * ShoppingListHeaderUiModel variable for layout_shopping_list_header_view. Static factories
 * inflate the layout or bind an existing root, each overload without a component delegating with
 * DataBindingUtil's default component. Storing the model is left to the concrete subclass through
 * setUiModel, while getUiModel just returns the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutShoppingListHeaderViewBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView composeView;

  /**
   * Binding of the included item-count layout, so its views are reached through this object rather
   * than as direct fields here.
   */
  @NonNull
  public final LayoutShoppingListItemCountBinding productListItemCount;

  /**
   * Assigned through the subclass's setUiModel and read back by getUiModel; null until set.
   */
  @Bindable
  protected ShoppingListHeaderUiModel mUiModel;

  protected LayoutShoppingListHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView,
      LayoutShoppingListItemCountBinding productListItemCount) {
    // The local field count is forwarded so the base can track observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.productListItemCount = productListItemCount;
  }

  public static LayoutShoppingListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShoppingListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShoppingListHeaderViewBinding>inflateInternal(inflater, R.layout.layout_shopping_list_header_view, root, attachToRoot, component);
  }

  public static LayoutShoppingListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShoppingListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root.
    return ViewDataBinding.<LayoutShoppingListHeaderViewBinding>inflateInternal(inflater, R.layout.layout_shopping_list_header_view, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutShoppingListHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShoppingListHeaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutShoppingListHeaderViewBinding)bind(component, view, R.layout.layout_shopping_list_header_view);
  }

  @Nullable
  public ShoppingListHeaderUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Abstract, so the concrete subclass decides how a new model reaches the views.
   */
  public abstract void setUiModel(@Nullable ShoppingListHeaderUiModel uiModel);
}
