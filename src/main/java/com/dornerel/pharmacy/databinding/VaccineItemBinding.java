/*
 * Declares the binding for the vaccine_item layout: one text view field and a bindable
 * VaccineModel, plus factories that inflate the layout or attach to an existing view and cast the
 * result. A concrete subclass implements setVaccineModel and its view updates. getVaccineModel
 * returns the last value set, and null before any set.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.VaccineModel;

public abstract class VaccineItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vaccineItemText;

    @Bindable
    protected VaccineModel mVaccineModel;

    /**
     * Stores the single mapped text view after the base class records the component, the root and
     * the observed-field count.
     */
    protected VaccineItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView vaccineItemText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vaccineItemText = vaccineItemText;
    }

    /**
     * Left to the subclass, which owns the dirty tracking and the rebinding.
     */
    public abstract void setVaccineModel(@Nullable VaccineModel vaccineModel);
    @Nullable
    public VaccineModel getVaccineModel() {
        return mVaccineModel;
    }

    @NonNull
    public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; root supplies the layout parameters and,
        // when attachToRoot is true, becomes the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding class registered for
        // vaccine_item.
        return (VaccineItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vaccine_item, root, attachToRoot, component);
    }
    @NonNull
    public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VaccineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root view itself.
        return (VaccineItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vaccine_item, null, false, component);
    }
    @NonNull
    public static VaccineItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VaccineItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from vaccine_item instead of inflating it again.
        return (VaccineItemBinding)bind(component, view, R.layout.vaccine_item);
    }
}
