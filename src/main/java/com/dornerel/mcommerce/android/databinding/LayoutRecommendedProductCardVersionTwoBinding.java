/*
 * Keeps the five views of the recommended product card layout, plus two bindable values, a
 * ProductModel and a MainActivityViewModel, that drive them. Every static inflate and bind factory
 * resolves to layout_recommended_product_card_version_two through ViewDataBinding, so callers get
 * an instance without naming the concrete subclass. The abstract setters leave change tracking to
 * the subclass, which writes mProduct and mViewModel and schedules the view update. The getters
 * here only read those fields back.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class LayoutRecommendedProductCardVersionTwoBinding extends ViewDataBinding {

    /**
     * Last product handed to setProduct; getProduct returns it, and the subclass reads it when it
     * refreshes the card's views.
     */
    @Bindable
    protected ProductModel mProduct;

    @Bindable
    protected MainActivityViewModel mViewModel;
    /**
     * The subclass constructor passes these views in once and they are final, so each reference
     * stays tied to the inflated layout for the binding's lifetime.
     */
    @NonNull
    public final AppCompatButton btnAdd;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final ConstraintLayout itemParentLayout;
    @NonNull
    public final ProductPriceView price;

    protected LayoutRecommendedProductCardVersionTwoBinding(Object _bindingComponent, View _root,
                                                            int _localFieldCount, AppCompatButton btnAdd, android.widget.TextView description, android.widget.ImageView image, ConstraintLayout itemParentLayout, ProductPriceView price
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.description = description;
        this.image = image;
        this.itemParentLayout = itemParentLayout;
        this.price = price;
    }

    /**
     * Uses the default binding component; when attachToRoot is false, the parent root only
     * supplies layout parameters and the caller must add the returned root view itself.
     */
    @NonNull
    public static LayoutRecommendedProductCardVersionTwoBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutRecommendedProductCardVersionTwoBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_recommended_product_card_version_two, root, attachToRoot, component);
    }

    /**
     * Passes no parent and never attaches, so the caller places the returned root view in a
     * hierarchy.
     */
    @NonNull
    public static LayoutRecommendedProductCardVersionTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutRecommendedProductCardVersionTwoBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_recommended_product_card_version_two, null, false, component);
    }

    public static LayoutRecommendedProductCardVersionTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutRecommendedProductCardVersionTwoBinding bind(@NonNull View view, Object component) {
        return (LayoutRecommendedProductCardVersionTwoBinding) bind(component, view, R.layout.layout_recommended_product_card_version_two);
    }

    /**
     * Null is accepted; the subclass then binds null description text, a 0.0 original price and an
     * invisible add button on the next pass.
     */
    public abstract void setProduct(@Nullable ProductModel product);

    public ProductModel getProduct() {
        return mProduct;
    }

    /**
     * Unlike setProduct, the subclass implementation also registers for change notifications from
     * the view model passed here.
     */
    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }
}
