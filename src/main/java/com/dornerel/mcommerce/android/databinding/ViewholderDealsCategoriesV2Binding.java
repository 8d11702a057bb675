/*
 * Declares the binding for one deals category row. It holds six view references (category image,
 * name, count, expand arrow, divider and the root layout) and three bindable variables: a
 * CategoriesUiModel, the row position and a click listener. Callers create it with inflate or bind
 * and push row data through the abstract setters. The concrete subclass turns the model into view
 * state and uses position and listener when the row is clicked.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderDealsCategoriesV2Binding extends ViewDataBinding {
    @NonNull
    public final View dividerCategories;

    /**
     * Its drawable and content description follow the model's expanded state.
     */
    @NonNull
    public final AppCompatImageView imgCategoryArrow;

    @NonNull
    public final AppCompatImageView imgMyCategoryImage;

    /**
     * The root of the row layout, and the view that receives the row click listener.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final AppCompatTextView tvMyCategoryCount;

    @NonNull
    public final AppCompatTextView tvMyCategoryName;

    /**
     * Null until setModel is called; the concrete binding then shows empty text and a collapsed
     * arrow.
     */
    @Bindable
    protected CategoriesUiModel mModel;

    /**
     * Must be set before a row click is delivered, because the click path unboxes it.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * If this is null, a row click does nothing.
     */
    @Bindable
    protected OnClick mListener;

    /**
     * The views arrive in the order the subclass casts them from its bindings array;
     * localFieldCount is passed on unchanged.
     */
    protected ViewholderDealsCategoriesV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerCategories, AppCompatImageView imgCategoryArrow, AppCompatImageView imgMyCategoryImage,
            ConstraintLayout mainLayout, AppCompatTextView tvMyCategoryCount, AppCompatTextView tvMyCategoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerCategories = dividerCategories;
        this.imgCategoryArrow = imgCategoryArrow;
        this.imgMyCategoryImage = imgMyCategoryImage;
        this.mainLayout = mainLayout;
        this.tvMyCategoryCount = tvMyCategoryCount;
        this.tvMyCategoryName = tvMyCategoryName;
    }

    @NonNull
    public static ViewholderDealsCategoriesV2Binding inflate(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; a non-null root supplies layout params, and attachToRoot
        // decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealsCategoriesV2Binding inflate(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderDealsCategoriesV2Binding>inflateInternal(inflater, R.layout.viewholder_deals_categories_v2, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderDealsCategoriesV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealsCategoriesV2Binding inflate(@NonNull LayoutInflater inflater,
                         @Nullable Object component) {
        return ViewDataBinding.<ViewholderDealsCategoriesV2Binding>inflateInternal(inflater, R.layout.viewholder_deals_categories_v2, null, false, component);
    }

    @NonNull
    public static ViewholderDealsCategoriesV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealsCategoriesV2Binding bind(@NonNull View view,
                         @Nullable Object component) {
        // The view must be the root of viewholder_deals_categories_v2, or the cast fails.
        return (ViewholderDealsCategoriesV2Binding)bind(component, view, R.layout.viewholder_deals_categories_v2);
    }

    /**
     * Abstract; in the concrete binding each setter marks its own dirty bit and requests a rebind.
     */
    public abstract void setModel(@Nullable CategoriesUiModel Model);

    @Nullable
    public CategoriesUiModel getModel() {
        return mModel;
    }

    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setListener(@Nullable OnClick Listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }
}
