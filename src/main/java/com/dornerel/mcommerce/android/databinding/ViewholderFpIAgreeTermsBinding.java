/*
 * Wraps the terms-agreement row layout, which holds a single checkbox, in a binding with three
 * bindable values: the terms model, the row position and a click listener. The static inflate and
 * bind methods create instances for this layout id. The abstract setters are implemented by a
 * subclass that updates the checkbox and forwards its clicks.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFpIAgreeTermsBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;

    /**
     * The three bindable fields are written only through the subclass setters. The getters return
     * them unchanged, and each is null until set.
     */
    @Bindable
    protected FPAgreeTermsDataUiModel mModel;

    @Bindable
    protected Integer mPosition;

    @Bindable
    protected OnClick mListener;

    /**
     * Only the checkbox is exposed here; the root layout is kept by the implementing subclass.
     */
    protected ViewholderFpIAgreeTermsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CheckBox checkbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
    }

    public abstract void setModel(@Nullable FPAgreeTermsDataUiModel model);

    @Nullable
    public FPAgreeTermsDataUiModel getModel() {
        return mModel;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters and the caller adds the view later.
     */
    @NonNull
    public static ViewholderFpIAgreeTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFpIAgreeTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderFpIAgreeTermsBinding>inflateInternal(inflater, R.layout.viewholder_fp_i_agree_terms, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the returned root carries no container layout parameters until it is
     * added to one.
     */
    @NonNull
    public static ViewholderFpIAgreeTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFpIAgreeTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewholderFpIAgreeTermsBinding>inflateInternal(inflater, R.layout.viewholder_fp_i_agree_terms, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from this layout rather than inflating a new
     * one.
     */
    @NonNull
    public static ViewholderFpIAgreeTermsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderFpIAgreeTermsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewholderFpIAgreeTermsBinding)bind(component, view, R.layout.viewholder_fp_i_agree_terms);
    }
}
