/*
 * Declares the views of the shopping list item count layout and the ShoppingListHeaderUiModel they
 * display. The views are a ConstraintLayout with an item count text and two action texts. The
 * static inflate and bind methods create or attach a binding for that layout, and overloads
 * without a component pass the default component from DataBindingUtil. The concrete subclass fills
 * the fields and turns the model into view state.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutShoppingListItemCountBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout clProductListItemCount;
    public final androidx.appcompat.widget.AppCompatTextView tvItemCount;
    public final androidx.appcompat.widget.AppCompatTextView tvNavigateToStoreMap;
    public final androidx.appcompat.widget.AppCompatTextView tvSendToList;
    /**
     * Backing field for the model: the subclass assigns it in setUiModel, and getUiModel returns
     * it as is, so it can be null.
     */
    @Bindable
    protected com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel mUiModel;

    protected LayoutShoppingListItemCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clProductListItemCount
        , androidx.appcompat.widget.AppCompatTextView tvItemCount
        , androidx.appcompat.widget.AppCompatTextView tvNavigateToStoreMap
        , androidx.appcompat.widget.AppCompatTextView tvSendToList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clProductListItemCount = clProductListItemCount;
        this.tvItemCount = tvItemCount;
        this.tvNavigateToStoreMap = tvNavigateToStoreMap;
        this.tvSendToList = tvSendToList;
    }

    /**
     * The implementation stores the model and schedules a rebind rather than updating the views at
     * once.
     */
    public abstract void setUiModel(@Nullable com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel uiModel);

    @Nullable
    public com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel getUiModel() {
        return mUiModel;
    }

    @NonNull
    public static LayoutShoppingListItemCountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShoppingListItemCountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_shopping_list_item_count and returns the binding attached to its root
        // view.
        return ViewDataBinding.<LayoutShoppingListItemCountBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_shopping_list_item_count, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutShoppingListItemCountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShoppingListItemCountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the root view to a container itself.
        return ViewDataBinding.<LayoutShoppingListItemCountBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_shopping_list_item_count, null, false, component);
    }
    @NonNull
    public static LayoutShoppingListItemCountBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShoppingListItemCountBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view is expected to be the root of layout_shopping_list_item_count; the result is
        // cast to this type.
        return (LayoutShoppingListItemCountBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.layout_shopping_list_item_count);
    }
}
