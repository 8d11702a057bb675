/*
 * Binds the deals-categories footer layout, exposing its two divider views and its
 * collapse-category text view as final fields. Static factories either inflate that layout or
 * attach to a view already inflated from it. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with the same layout id. The overloads without a component differ only
 * in supplying DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderDealsCategoriesV2FooterBinding extends ViewDataBinding {

    /**
     * Captured once from the layout when the binding is built; the fields are final, so a binding
     * stays tied to one view tree for its whole life.
     */
    @NonNull
    public final View dividerCategories;

    @NonNull
    public final View dividerCategories2;

    @NonNull
    public final AppCompatTextView tvCollapseCategory;

    /**
     * Only a subclass can build this: the binding component, root and count of observed local
     * fields go to ViewDataBinding, and the child views arrive already resolved.
     */
    protected ViewholderDealsCategoriesV2FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerCategories, View dividerCategories2, AppCompatTextView tvCollapseCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerCategories = dividerCategories;
        this.dividerCategories2 = dividerCategories2;
        this.tvCollapseCategory = tvCollapseCategory;
    }

    @NonNull
    public static ViewholderDealsCategoriesV2FooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealsCategoriesV2FooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root; root may be null, in
        // which case attachToRoot has nothing to attach to.
        return ViewDataBinding.<ViewholderDealsCategoriesV2FooterBinding>inflateInternal(inflater, R.layout.viewholder_deals_categories_v2_footer, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderDealsCategoriesV2FooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealsCategoriesV2FooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the view comes back detached and the
        // caller must add it to a hierarchy itself.
        return ViewDataBinding.<ViewholderDealsCategoriesV2FooterBinding>inflateInternal(inflater, R.layout.viewholder_deals_categories_v2_footer, null, false, component);
    }

    /**
     * Use when the view already exists, for example one inflated elsewhere from this layout,
     * instead of inflating a new one.
     */
    public static ViewholderDealsCategoriesV2FooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderDealsCategoriesV2FooterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from the footer layout, since bind looks the binding up
        // by that layout id.
        return (ViewholderDealsCategoriesV2FooterBinding)bind(component, view, R.layout.viewholder_deals_categories_v2_footer);
    }
}
