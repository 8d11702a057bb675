/*
 * Binding for the viewholder_shopping_method_carousel layout, whose only exposed view is a
 * RecyclerView that callers fill with their own adapter. Its inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with this layout id and cast the result to this type,
 * supplying DataBindingUtil's default component when none is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public abstract class ViewholderShoppingMethodCarouselBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvShoppingMethod;

    /**
     * The RecyclerView reference comes from the subclass; the local field count sizes
     * ViewDataBinding's observer slots.
     */
    protected ViewholderShoppingMethodCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvShoppingMethod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvShoppingMethod = rvShoppingMethod;
    }

    @NonNull
    public static ViewholderShoppingMethodCarouselBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderShoppingMethodCarouselBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent supplies layout parameters, and the inflated root is added to it only when
        // attachToRoot is true.
        return (ViewholderShoppingMethodCarouselBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.viewholder_shopping_method_carousel, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderShoppingMethodCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderShoppingMethodCarouselBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The root is inflated without a parent, so the caller must attach it.
        return (ViewholderShoppingMethodCarouselBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.viewholder_shopping_method_carousel, null, false, component);
    }

    public static ViewholderShoppingMethodCarouselBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderShoppingMethodCarouselBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an inflated view; the cast fails unless the view came from this layout.
        return (ViewholderShoppingMethodCarouselBinding) bind(component, view,
                R.layout.viewholder_shopping_method_carousel);
    }
}
