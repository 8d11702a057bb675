/*
 * Declares the typed view holder for the confirmation location item layout: one final field per
 * view that has an ID, plus a bindable view model slot. The static inflate and bind methods all
 * end in the base ViewDataBinding inflate or bind call with this layout's resource. When no
 * binding component is given, they use the default one and return the concrete subclass that the
 * framework creates for the layout. Callers then pass a view model through setViewModel, which the
 * subclass implements so the views refresh from it.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.UnifiedConfirmationViewModel;

public abstract class UnifiedConfirmationLocationItemBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier6;

    @NonNull
    public final View dividerLine1;

    @NonNull
    public final AppCompatTextView editLocationTextView;

    @NonNull
    public final AppCompatTextView editScheduleTextView;

    @NonNull
    public final AppCompatTextView locationTitle;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final AppCompatTextView scheduleLocation;

    @NonNull
    public final AppCompatTextView scheduleTime;

    @NonNull
    public final AppCompatTextView scheduleTitle;

    /**
     * Holds the view model last passed to setViewModel; getViewModel returns it as is, and it
     * stays null until set.
     */
    @Bindable
    protected UnifiedConfirmationViewModel mViewModel;

    /**
     * Takes the views already located by the subclass and stores each in its field;
     * _localFieldCount tells the base class how many observed slots the subclass uses.
     */
    protected UnifiedConfirmationLocationItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Barrier barrier6, View dividerLine1,
        AppCompatTextView editLocationTextView, AppCompatTextView editScheduleTextView,
        AppCompatTextView locationTitle, ConstraintLayout parentLayout,
        AppCompatTextView scheduleLocation, AppCompatTextView scheduleTime,
        AppCompatTextView scheduleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier6 = barrier6;
        this.dividerLine1 = dividerLine1;
        this.editLocationTextView = editLocationTextView;
        this.editScheduleTextView = editScheduleTextView;
        this.locationTitle = locationTitle;
        this.parentLayout = parentLayout;
        this.scheduleLocation = scheduleLocation;
        this.scheduleTime = scheduleTime;
        this.scheduleTitle = scheduleTitle;
    }

    /**
     * The subclass stores the value in mViewModel, observes it and schedules a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable UnifiedConfirmationViewModel viewModel);

    @Nullable
    public UnifiedConfirmationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static UnifiedConfirmationLocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the four-argument form with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedConfirmationLocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; root may be null, in
        // which case no parent supplies layout params.
        return ViewDataBinding.<UnifiedConfirmationLocationItemBinding>inflateInternal(inflater, R.layout.unified_confirmation_location_item, root, attachToRoot, component);
    }

    @NonNull
    public static UnifiedConfirmationLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedConfirmationLocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<UnifiedConfirmationLocationItemBinding>inflateInternal(inflater, R.layout.unified_confirmation_location_item, null, false, component);
    }

    @NonNull
    public static UnifiedConfirmationLocationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedConfirmationLocationItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects a view inflated from this same layout; the base bind call finds or creates the
        // binding for it, and the result is cast to this class.
        return (UnifiedConfirmationLocationItemBinding)bind(component, view, R.layout.unified_confirmation_location_item);
    }
}
