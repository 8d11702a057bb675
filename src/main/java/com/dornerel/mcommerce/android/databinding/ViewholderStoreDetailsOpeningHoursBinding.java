/*
 * Declares the views and the bindable day-hours record for one opening-hours row. The static
 * inflate and bind factories resolve the viewholder_store_details_opening_hours layout and cast
 * the result to this type. A concrete subclass supplies setDayOpeningTime and the binding logic
 * that turns the record into view text and colors.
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

public abstract class ViewholderStoreDetailsOpeningHoursBinding extends ViewDataBinding {
    /**
     * Implementations store the record and schedule a rebind; null is allowed.
     */
    public abstract void setDayOpeningTime(@Nullable com.gg.uma.feature.storedetails.model.DayOpenAndCloseTime DayOpeningTime);
    @Nullable
    public com.gg.uma.feature.storedetails.model.DayOpenAndCloseTime getDayOpeningTime() {
        return mDayOpeningTime;
    }

    /**
     * Read by the subclass during binding, which is why the field is protected and not private.
     */
    @Bindable
    protected com.gg.uma.feature.storedetails.model.DayOpenAndCloseTime mDayOpeningTime;

    /**
     * The two text views are passed in already found, so they are final and never null after
     * construction.
     */
    protected ViewholderStoreDetailsOpeningHoursBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView txtStoreOpenDay, androidx.appcompat.widget.AppCompatTextView txtStoreOpenTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtStoreOpenDay = txtStoreOpenDay;
        this.txtStoreOpenTime = txtStoreOpenTime;
    }
    public final androidx.appcompat.widget.AppCompatTextView txtStoreOpenDay;
    public final androidx.appcompat.widget.AppCompatTextView txtStoreOpenTime;

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static @NonNull ViewholderStoreDetailsOpeningHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id is fixed, so every inflate overload produces the same view tree.
     */
    @Deprecated
    public static @NonNull ViewholderStoreDetailsOpeningHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewholderStoreDetailsOpeningHoursBinding)ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.viewholder_store_details_opening_hours, root, attachToRoot, component);
    }
    public static @NonNull ViewholderStoreDetailsOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull ViewholderStoreDetailsOpeningHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ViewholderStoreDetailsOpeningHoursBinding)ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.viewholder_store_details_opening_hours, null, false, component);
    }
    /**
     * Wraps an already-inflated view of this layout instead of inflating a new one.
     */
    public static @NonNull ViewholderStoreDetailsOpeningHoursBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull ViewholderStoreDetailsOpeningHoursBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderStoreDetailsOpeningHoursBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.viewholder_store_details_opening_hours);
    }
}
