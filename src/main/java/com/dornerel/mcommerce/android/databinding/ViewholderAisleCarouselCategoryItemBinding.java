/*
 * Declares the view references and bindable variables for the aisle carousel category item layout.
 * It also offers static factories that inflate viewholder_aisle_carousel_category_item or bind an
 * already inflated view to it. The setters are abstract, so a concrete subclass decides how each
 * new value marks the views for rebinding. The getters only return the stored field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAisleCarouselCategoryItemBinding extends ViewDataBinding {
    /**
     * The bindable fields hold the values that a subclass reads when it rebinds. Each one is a
     * reference type, so it stays null until it is set.
     */
    @Bindable
    protected com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData mAisleData;

    @Bindable
    protected com.gg.uma.base.listener.OnClick mItemClickListener;

    @Bindable
    protected Integer mPos;

    @Bindable
    protected Boolean mShowCount;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout aisleCarouselContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBrowseAisle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textAisleName;

    /**
     * The views arrive already located. This constructor only stores them and passes the local
     * field count to the parent.
     */
    protected ViewholderAisleCarouselCategoryItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout aisleCarouselContainer,
            androidx.appcompat.widget.AppCompatImageView ivBrowseAisle,
            androidx.appcompat.widget.AppCompatTextView textAisleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aisleCarouselContainer = aisleCarouselContainer;
        this.ivBrowseAisle = ivBrowseAisle;
        this.textAisleName = textAisleName;
    }

    public abstract void setAisleData(@Nullable com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData aisleData);

    @Nullable
    public com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData getAisleData() {
        return mAisleData;
    }

    public abstract void setItemClickListener(
            @Nullable com.gg.uma.base.listener.OnClick itemClickListener);

    @Nullable
    public com.gg.uma.base.listener.OnClick getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setPos(@Nullable Integer pos);

    @Nullable
    public Integer getPos() {
        return mPos;
    }

    public abstract void setShowCount(@Nullable Boolean showCount);

    @Nullable
    public Boolean getShowCount() {
        return mShowCount;
    }

    @NonNull
    public static ViewholderAisleCarouselCategoryItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAisleCarouselCategoryItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates viewholder_aisle_carousel_category_item and returns its
        // binding. The cast holds only for that layout resource.
        return (ViewholderAisleCarouselCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aisle_carousel_category_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderAisleCarouselCategoryItemBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // With no parent, the layout inflates detached, so the root view gets no layout params
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderAisleCarouselCategoryItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always uses a null root and attachToRoot false.
        return (ViewholderAisleCarouselCategoryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aisle_carousel_category_item, null, false, component);
    }

    public static ViewholderAisleCarouselCategoryItemBinding bind(@NonNull View view) {
        // Binds a view that is already inflated. The view must come from this layout resource.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderAisleCarouselCategoryItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // bind looks up or creates the binding for the view under this layout id, and the cast
        // assumes that layout.
        return (ViewholderAisleCarouselCategoryItemBinding) bind(component, view, R.layout.viewholder_aisle_carousel_category_item);
    }
}
