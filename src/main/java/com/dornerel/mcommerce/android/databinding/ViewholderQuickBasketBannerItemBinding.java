/*
 * Abstract binding for the viewholder_quick_basket_banner_item layout. It holds the two views that
 * subclasses map from the layout, the four bindable values, and static factories that inflate or
 * bind that layout. The setters are abstract, so the concrete binding decides which values trigger
 * view updates; the getters return the stored fields directly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;

public abstract class ViewholderQuickBasketBannerItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout qbItemContainer;

    @NonNull
    public final AppCompatImageView quickBasketImg;

    @Bindable
    protected Boolean mIsLastItem;

    @Bindable
    protected String mRemainingItems;

    @Bindable
    protected ProductModel mProduct;

    @Bindable
    protected Integer mTotalItems;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view arguments
     * must be the matching views from this layout.
     */
    protected ViewholderQuickBasketBannerItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout qbItemContainer,
            AppCompatImageView quickBasketImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qbItemContainer = qbItemContainer;
        this.quickBasketImg = quickBasketImg;
    }

    public abstract void setIsLastItem(@Nullable Boolean isLastItem);

    @Nullable
    public Boolean getIsLastItem() {
        return mIsLastItem;
    }

    public abstract void setRemainingItems(@Nullable String remainingItems);

    @Nullable
    public String getRemainingItems() {
        return mRemainingItems;
    }

    @NonNull
    public static ViewholderQuickBasketBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one has been set
        // app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderQuickBasketBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the new view is
        // returned unattached.
        return ViewDataBinding.<ViewholderQuickBasketBannerItemBinding>inflateInternal(inflater, R.layout.viewholder_quick_basket_banner_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderQuickBasketBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderQuickBasketBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so no parent layout params are applied to the new root.
        return ViewDataBinding.<ViewholderQuickBasketBannerItemBinding>inflateInternal(inflater, R.layout.viewholder_quick_basket_banner_item, null, false, component);
    }

    public static ViewholderQuickBasketBannerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderQuickBasketBannerItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of viewholder_quick_basket_banner_item; the base result is
        // cast to this type.
        return (ViewholderQuickBasketBannerItemBinding)bind(component, view, R.layout.viewholder_quick_basket_banner_item);
    }

    public abstract void setProduct(@Nullable ProductModel product);

    @Nullable
    public ProductModel getProduct() {
        return mProduct;
    }

    public abstract void setTotalItems(@Nullable Integer totalItems);

    @Nullable
    public Integer getTotalItems() {
        return mTotalItems;
    }
}
