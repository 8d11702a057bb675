/*
 * Declares the row binding for the categories layout: holds the model, position and click listener
 * variables plus the row's views. Concrete subclasses implement the setters and bind. Every
 * inflate and bind overload resolves to R.layout.viewholder_categories, with or without an
 * explicit component.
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
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCategoriesBinding extends ViewDataBinding {
    /**
     * Read by the subclass during binding and in its click callback; written only through the
     * abstract setters.
     */
    @Bindable
    protected CategoriesUiModel mModel;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected OnClick mListener;
    /**
     * Final view references handed in once by the subclass constructor from its mapped bindings
     * array.
     */
    public final View dividerCategories;
    public final AppCompatImageView imgMyCategoryImage;
    public final AppCompatImageView imgMyCategoryRightArrow;
    public final AppCompatTextView tvMyCategoryCount;
    public final AppCompatTextView tvMyCategoryName;
    protected ViewholderCategoriesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View dividerCategories, AppCompatImageView imgMyCategoryImage,
            AppCompatImageView imgMyCategoryRightArrow, AppCompatTextView tvMyCategoryCount,
            AppCompatTextView tvMyCategoryName) {
        // _localFieldCount is the number of observable fields the subclass tracks; the categories
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerCategories = dividerCategories;
        this.imgMyCategoryImage = imgMyCategoryImage;
        this.imgMyCategoryRightArrow = imgMyCategoryRightArrow;
        this.tvMyCategoryCount = tvMyCategoryCount;
        this.tvMyCategoryName = tvMyCategoryName;
    }
    /**
     * Implementations also mark the binding dirty and request a rebind, so views update after this
     * call.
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
    @NonNull
    public static ViewholderCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the overload below does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, which the cast expects to
        // be this type.
        return (ViewholderCategoriesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_categories, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller attaches the returned
        // root itself.
        return (ViewholderCategoriesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_categories, null, false, component);
    }
    public static ViewholderCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from the categories
        // layout.
        return (ViewholderCategoriesBinding)bind(component, view, R.layout.viewholder_categories);
    }
}
