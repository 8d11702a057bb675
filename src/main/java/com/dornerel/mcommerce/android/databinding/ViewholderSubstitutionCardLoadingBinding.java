/*
 * Declares the binding for the substitution card loading placeholder: a ConstraintLayout holding a
 * UMAProgressDialog, plus bindable position and view model fields. The static inflate and bind
 * factories build or attach a binding for R.layout.viewholder_substitution_card_loading.
 * Subclasses must implement the two setters, and the getters return whatever those setters last
 * stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderSubstitutionCardLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clSubstitutionCardLoading;
    @NonNull
    public final UMAProgressDialog umaProgressDialog;
    @Bindable
    protected int mPosition;
    @Bindable
    protected SubstitutionV2FlowViewModel mViewModel;

    /**
     * The views arrive already resolved from the layout; the field count tells the base class how
     * many observed objects to track.
     */
    protected ViewholderSubstitutionCardLoadingBinding(Object _bindingComponent, View _root,
                                                       int _localFieldCount, ConstraintLayout clSubstitutionCardLoading,
                                                       UMAProgressDialog umaProgressDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSubstitutionCardLoading = clSubstitutionCardLoading;
        this.umaProgressDialog = umaProgressDialog;
    }

    public static ViewholderSubstitutionCardLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderSubstitutionCardLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the loading layout under root, attaching it only when attachToRoot is true, and
        // returns the binding created for it.
        return ViewDataBinding.<ViewholderSubstitutionCardLoadingBinding>inflateInternal(inflater, R.layout.viewholder_substitution_card_loading, root, attachToRoot, component);
    }

    public static ViewholderSubstitutionCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderSubstitutionCardLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout parameters come from the layout file
        // alone.
        return ViewDataBinding.<ViewholderSubstitutionCardLoadingBinding>inflateInternal(inflater, R.layout.viewholder_substitution_card_loading, null, false, component);
    }

    public static ViewholderSubstitutionCardLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderSubstitutionCardLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to an existing view that must come from the loading layout, since the
        // result is cast to this type.
        return (ViewholderSubstitutionCardLoadingBinding) bind(component, view, R.layout.viewholder_substitution_card_loading);
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    public abstract void setPosition(int position);

    public abstract void setViewModel(@Nullable SubstitutionV2FlowViewModel viewModel);

    public int getPosition() {
        // Returns the last stored position, 0 until one is set.
        return this.mPosition;
    }

    @Nullable
    public SubstitutionV2FlowViewModel getViewModel() {
        return this.mViewModel;
    }
}
