/*
 * Declares the view references and the view-model slot for the confirmation_location_item layout.
 * It also provides static factories that inflate that layout, or bind an existing view to it,
 * through ViewDataBinding with the default binding component. Subclasses receive the views from
 * the mapped layout and implement setViewModel to push the view model's values into them.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmationLocationItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier6;
    @NonNull
    public final android.view.View dividerLine2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView editLocationTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView locationTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView scheduleIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView scheduleLocation;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView scheduleLocationIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView scheduleTime;
    @Bindable
    protected com.dornerel.pharmacy.viewmodel.ConfirmationViewModel mViewModel;

    /**
     * The views arrive already found in the inflated layout. _localFieldCount tells the base class
     * how many observable objects the subclass watches.
     */
    protected ConfirmationLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier6
        , android.view.View dividerLine2
        , androidx.appcompat.widget.AppCompatTextView editLocationTextView
        , androidx.appcompat.widget.AppCompatTextView locationTitle
        , androidx.constraintlayout.widget.ConstraintLayout parentLayout
        , androidx.appcompat.widget.AppCompatImageView scheduleIcon
        , androidx.appcompat.widget.AppCompatTextView scheduleLocation
        , androidx.appcompat.widget.AppCompatImageView scheduleLocationIcon
        , androidx.appcompat.widget.AppCompatTextView scheduleTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier6 = barrier6;
        this.dividerLine2 = dividerLine2;
        this.editLocationTextView = editLocationTextView;
        this.locationTitle = locationTitle;
        this.parentLayout = parentLayout;
        this.scheduleIcon = scheduleIcon;
        this.scheduleLocation = scheduleLocation;
        this.scheduleLocationIcon = scheduleLocationIcon;
        this.scheduleTime = scheduleTime;
    }

    /**
     * The implementation stores the view model, watches it, and schedules a rebind rather than
     * updating the views at once.
     */
    public abstract void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ConfirmationViewModel ViewModel);
    @Nullable
    public com.dornerel.pharmacy.viewmodel.ConfirmationViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static ConfirmationLocationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConfirmationLocationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout inflated here is confirmation_location_item, which
        // this call names itself.
        return (ConfirmationLocationItemBinding) ViewDataBinding.inflateInternal(inflater, com.dornerel.pharmacy.R.layout.confirmation_location_item, root, attachToRoot, component);
    }
    @NonNull
    public static ConfirmationLocationItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConfirmationLocationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ConfirmationLocationItemBinding) ViewDataBinding.inflateInternal(inflater, com.dornerel.pharmacy.R.layout.confirmation_location_item, null, false, component);
    }
    @NonNull
    public static ConfirmationLocationItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConfirmationLocationItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ConfirmationLocationItemBinding)bind(component, view, com.dornerel.pharmacy.R.layout.confirmation_location_item);
    }
}
