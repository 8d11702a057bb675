/*
 * Holds the five views of the pl_brand_mismatch layout, a card with a title, body text, a shop
 * button and a cancel button, and offers static factories to obtain them. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.pl_brand_mismatch. Both bind overloads end
 * in the protected bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so callers use the fields
 * directly, for example to attach click listeners to the buttons.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class PlBrandMismatchBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView bodytext;
    @NonNull
    public final AppCompatButton buttonShop;
    @NonNull
    public final CardView layoutSave;
    @NonNull
    public final AppCompatButton linkCancel;
    @NonNull
    public final AppCompatTextView title;
    /**
     * A subclass passes the located views in this order, with 0 local fields meaning nothing is
     * observed.
     */
    protected PlBrandMismatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView bodytext, AppCompatButton buttonShop, CardView layoutSave, AppCompatButton linkCancel,
        AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodytext = bodytext;
        this.buttonShop = buttonShop;
        this.layoutSave = layoutSave;
        this.linkCancel = linkCancel;
        this.title = title;
    }
    @NonNull
    public static PlBrandMismatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules. True adds the inflated view to root; false
        // uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlBrandMismatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlBrandMismatchBinding>inflateInternal(inflater, R.layout.pl_brand_mismatch, root, attachToRoot, component);
    }
    @NonNull
    public static PlBrandMismatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlBrandMismatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attach set to false, the inflated view has no parent, so the caller
        // places binding.getRoot() itself.
        return ViewDataBinding.<PlBrandMismatchBinding>inflateInternal(inflater, R.layout.pl_brand_mismatch, null, false, component);
    }
    @NonNull
    public static PlBrandMismatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlBrandMismatchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a pl_brand_mismatch layout; the result is cast to this
        // type.
        return (PlBrandMismatchBinding)bind(component, view, R.layout.pl_brand_mismatch);
    }
}
