/*
 * Declares the binding for the category item layout: a model, a position and a click listener as
 * bindable variables, plus a separator view and a title text view. A concrete subclass implements
 * the setters and the binding; the static methods inflate or bind
 * R.layout.viewholder_category_item.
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

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.model.CategoryUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCategoryItemBinding extends ViewDataBinding {
    /**
     * Unlike the other row bindings, the model variable is named modelData and the listener
     * clickListener, so these setters and getters carry those names.
     */
    @Bindable
    protected CategoryUiModel mModelData;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected OnClick mClickListener;
    /**
     * Assigned once by the constructor from the subclass's mapped views and exposed as final
     * fields.
     */
    public final View separator;
    public final androidx.appcompat.widget.AppCompatTextView tvCategoryItemTitle;
    protected ViewholderCategoryItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View separator,
            androidx.appcompat.widget.AppCompatTextView tvCategoryItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.tvCategoryItemTitle = tvCategoryItemTitle;
    }
    /**
     * Implementations store the value and request a rebind; this class only exposes the stored
     * value through getModelData.
     */
    public abstract void setModelData(@Nullable CategoryUiModel ModelData);
    @Nullable
    public CategoryUiModel getModelData() {
        return mModelData;
    }
    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    public abstract void setClickListener(@Nullable OnClick ClickListener);
    @Nullable
    public OnClick getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static ViewholderCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload, which performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderCategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_category_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller must attach the returned
        // root view.
        return (ViewholderCategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_category_item, null, false, component);
    }
    public static ViewholderCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the category item layout.
        return (ViewholderCategoryItemBinding)bind(component, view, R.layout.viewholder_category_item);
    }
}
