/*
 * Declares the binding for a seller-list value-proposition row. It holds public view references, a
 * bindable model and a listener whose setters a concrete subclass supplies. The static inflate and
 * bind methods all resolve the same layout resource and return the binding attached to it.
 * Overloads without a component pass DataBindingUtil's default component. The deprecated overloads
 * accept a component explicitly.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;

/**
 * Views are final and assigned once in the constructor, so callers can read them directly after
 * inflation.
 */
public abstract class ViewholderSellerlistValuePropositiionItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.view.View bgView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imgValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtSellerDescription;
    @NonNull
    public final TextView txtTitle;
    // variables
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected com.gg.uma.feature.marketplace.uimodel.SellerListValuePropositionUiModel mModel;

    /**
     * Receives views already found in the layout and passes the local field count on to
     * ViewDataBinding.
     */
    protected ViewholderSellerlistValuePropositiionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier barrier, android.view.View bgView, android.view.View divider, com.google.android.material.imageview.ShapeableImageView imgValue, androidx.appcompat.widget.AppCompatTextView txtSellerDescription, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.bgView = bgView;
        this.divider = divider;
        this.imgValue = imgValue;
        this.txtSellerDescription = txtSellerDescription;
        this.txtTitle = txtTitle;
    }
    public abstract void setModel(@Nullable com.gg.uma.feature.marketplace.uimodel.SellerListValuePropositionUiModel Model);
    @Nullable
    public com.gg.uma.feature.marketplace.uimodel.SellerListValuePropositionUiModel getModel() {
        return mModel;
    }
    public abstract void setListener(@Nullable OnClick Listener);
    @Nullable
    public OnClick getListener() {
        return mListener;
    }
    @NonNull
    public static ViewholderSellerlistValuePropositiionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates into the given parent, attaching only if attachToRoot is true, using the
        // default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSellerlistValuePropositiionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses this layout's resource id, so the returned object is typed to this binding rather
        // than to a generic one.
        return androidx.databinding.ViewDataBinding.<ViewholderSellerlistValuePropositiionItemBinding>inflateInternal(inflater, R.layout.viewholder_sellerlist_value_propositiion_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewholderSellerlistValuePropositiionItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderSellerlistValuePropositiionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and without attaching, so the caller must add the root view
        // to a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<ViewholderSellerlistValuePropositiionItemBinding>inflateInternal(inflater, R.layout.viewholder_sellerlist_value_propositiion_item, null, false, component);
    }
    public static ViewholderSellerlistValuePropositiionItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderSellerlistValuePropositiionItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view inflated from this layout, casting the ViewDataBinding result to
        // this type.
        return (ViewholderSellerlistValuePropositiionItemBinding)bind(component, view, R.layout.viewholder_sellerlist_value_propositiion_item);
    }
}
