/*
 * Abstract binding for the layout fragment_sign_in_to_continue. It holds the five laid-out views
 * as public fields and three bindable variables whose setters a generated subclass implements. The
 * static inflate and bind methods resolve that layout resource and return the binding created for
 * it, cast to this type. Overloads without a component pass the library's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentSignInToContinueBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton signinBtn;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView userFeatureList;
    /**
     * These protected fields are written by the subclass setters; the getters below return them
     * and give null before a setter has run.
     */
    @Bindable
    protected com.gg.uma.base.listener.OnClick mOnClickListener;
    @Bindable
    protected com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel mViewModel;
    @Bindable
    protected com.gg.uma.feature.guestmode.ui.SignInToContinueFragment mFragement;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * views come from the subclass's mapped bindings array.
     */
    protected FragmentSignInToContinueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBack, androidx.appcompat.widget.AppCompatButton signinBtn
        , androidx.constraintlayout.widget.ConstraintLayout title, androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.recyclerview.widget.RecyclerView userFeatureList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.signinBtn = signinBtn;
        this.title = title;
        this.tvTitle = tvTitle;
        this.userFeatureList = userFeatureList;
    }
    public abstract void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener);
    @Nullable
    public com.gg.uma.base.listener.OnClick getOnClickListener() {
        return mOnClickListener;
    }
    public abstract void setViewModel(@Nullable com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel ViewModel);
    @Nullable
    public com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setFragement(@Nullable com.gg.uma.feature.guestmode.ui.SignInToContinueFragment Fragement);
    @Nullable
    public com.gg.uma.feature.guestmode.ui.SignInToContinueFragment getFragement() {
        return mFragement;
    }

    @NonNull
    public static FragmentSignInToContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSignInToContinueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view inflated from this layout; for a layout with another binding class the cast
     * fails.
     */
    @NonNull
    public static FragmentSignInToContinueBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentSignInToContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the binding created for fragment_sign_in_to_continue is of this
        // class or its implementation.
        return (FragmentSignInToContinueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_in_to_continue, root, attachToRoot, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentSignInToContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so no parent layout parameters are applied and the view is returned
        // unattached.
        return (FragmentSignInToContinueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sign_in_to_continue, null, false, component);
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentSignInToContinueBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base class bind, keyed by this layout's resource id, and casts the
        // result.
        return (FragmentSignInToContinueBinding)bind(component, view, R.layout.fragment_sign_in_to_continue);
    }
}
