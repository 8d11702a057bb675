/*
 * Declares the bindable contract for the aisles_category_title layout: one AppCompatTextView, a
 * String model and an Integer list size. The setters are abstract, so a subclass has to store each
 * value and mark the binding dirty. Static inflate and bind helpers turn a LayoutInflater or an
 * existing view into this type through ViewDataBinding, always keyed to that layout.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class AislesCategoryTitleBinding extends  androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView featured;
    /**
     * Written by the subclass setter; the getter returns the last value set, or null before any
     * set.
     */
    @Bindable
    protected String mModelData;
    @Bindable
    protected Integer mListSize;

    /**
     * localFieldCount is forwarded unchanged to ViewDataBinding; the caller must already have
     * resolved the text view.
     */
    protected AislesCategoryTitleBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView featured
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.featured = featured;
    }
    public abstract void setModelData(@Nullable String modelData);

    public String getModelData() {
        return mModelData;
    }
    public abstract void setListSize(@Nullable Integer listSize);

    public Integer getListSize() {
        return mListSize;
    }
    @NonNull
    public static AislesCategoryTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads fill in DataBindingUtil's default component and delegate to
        // the deprecated ones.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AislesCategoryTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (AislesCategoryTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.aisles_category_title, root, attachToRoot, component);
    }
    @NonNull
    public static AislesCategoryTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AislesCategoryTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is a detached view.
        return (AislesCategoryTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.aisles_category_title, null, false, component);
    }
    @NonNull
    public static AislesCategoryTitleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AislesCategoryTitleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from aisles_category_title for the cast to this type to hold.
        return (AislesCategoryTitleBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.aisles_category_title);
    }

}
