/*
 * Declares the views and bindable variables of a preference row, plus the static factories that
 * inflate or attach R.layout.viewholder_comm_pref_item. The four view fields are set once by the
 * constructor. The model and listener live in protected fields, are read through getters and are
 * written by abstract setters left to a subclass.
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
import com.gg.uma.feature.communicationpref.response.NewPreferences;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCommPrefItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivArrow;
    @NonNull
    public final View sepLine1;
    @NonNull
    public final AppCompatTextView tvPreferenceName;
    @NonNull
    public final AppCompatTextView tvPreferenceOpts;
    /**
     * The getters return these fields as they stand, which is null until a subclass setter stores
     * a value.
     */
    @Bindable
    protected NewPreferences mModel;
    @Bindable
    protected OnClick mListener;

    /**
     * The views are stored as passed, and _localFieldCount goes to the superclass to size its
     * observed-field table.
     */
    protected ViewholderCommPrefItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivArrow, View sepLine1, AppCompatTextView tvPreferenceName, AppCompatTextView tvPreferenceOpts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.sepLine1 = sepLine1;
        this.tvPreferenceName = tvPreferenceName;
        this.tvPreferenceOpts = tvPreferenceOpts;
    }

    @NonNull
    public static ViewholderCommPrefItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the row is added to
        // root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderCommPrefItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_comm_pref_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderCommPrefItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderCommPrefItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the row is returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_comm_pref_item, null, false, component);
    }

    public static ViewholderCommPrefItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderCommPrefItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of viewholder_comm_pref_item.
        return (ViewholderCommPrefItemBinding) bind(component, view, R.layout.viewholder_comm_pref_item);
    }

    @Nullable
    public NewPreferences getModel() {
        return mModel;
    }

    /**
     * Whether storing a model schedules a view refresh is decided by the subclass.
     */
    public abstract void setModel(@Nullable NewPreferences model);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable OnClick listener);
}
