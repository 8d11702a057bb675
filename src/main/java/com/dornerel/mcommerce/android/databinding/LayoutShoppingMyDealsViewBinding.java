/*
 * Declares the binding for the my deals layout, whose only bound view is a ComposeView, together
 * with the static helpers that create it. inflate creates the layout, optionally under a parent,
 * while bind attaches to a view already inflated from it. Overloads without a component pass the
 * default component from DataBindingUtil. No variables are declared, so this binding supplies no
 * data to the ComposeView.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutShoppingMyDealsViewBinding extends ViewDataBinding {

    public final ComposeView composeView;

    /**
     * Keeps the ComposeView handed over by the concrete binding; the local field count goes to the
     * parent unchanged.
     */
    protected LayoutShoppingMyDealsViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView composeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    @NonNull
    public static LayoutShoppingMyDealsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShoppingMyDealsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutShoppingMyDealsViewBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_shopping_my_deals_view, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutShoppingMyDealsViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShoppingMyDealsViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root view is left for the caller
        // to place.
        return ViewDataBinding.<LayoutShoppingMyDealsViewBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.layout_shopping_my_deals_view, null, false, component);
    }
    @NonNull
    public static LayoutShoppingMyDealsViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutShoppingMyDealsViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view is expected to be the root of layout_shopping_my_deals_view; the result is cast
        // to this type.
        return (LayoutShoppingMyDealsViewBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.layout_shopping_my_deals_view);
    }
}
