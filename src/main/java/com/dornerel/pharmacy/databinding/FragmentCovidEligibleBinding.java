/*
 * Exposes the views of the COVID-19 eligibility fragment layout as public final fields and holds a
 * Covid19EligibleViewModel as its single bindable variable. The static inflate and bind factories
 * load or match R.layout.fragment_covid_eligible, and the concrete subclass they return assigns
 * the fields through the protected constructor. The view model is supplied afterwards through the
 * abstract setViewModel and read back through getViewModel. The view fields are never reassigned
 * after construction.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.Covid19EligibleViewModel;

public abstract class FragmentCovidEligibleBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView additionalDetails;

    @NonNull
    public final AppCompatTextView covid19EligibleTitle;

    @NonNull
    public final AppCompatTextView editVaccinationLocation;

    @NonNull
    public final AppCompatButton eligibleBtn;

    @NonNull
    public final AppCompatTextView eligibleConfirmationTxt;

    /**
     * Three ConstraintLayout groups are exposed here; a Group sets visibility for all of its
     * referenced views at once. Any toggling between them happens outside this class.
     */
    @NonNull
    public final Group groupAvailableInventory;

    @NonNull
    public final Group groupError;

    @NonNull
    public final Group groupNotAvailableInventory;

    @NonNull
    public final AppCompatTextView inventoryNotAvailableNotify;

    @NonNull
    public final AppCompatTextView inventoryNotAvailableTextView;

    @NonNull
    public final AppCompatTextView locationRequirements;

    @NonNull
    public final AppCompatButton notEligibleBtn;

    @NonNull
    public final AppCompatTextView proofEligibility;

    /**
     * Only the list view itself is exposed; no adapter or items are set in this class.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView stateRequirements;

    @NonNull
    public final AppCompatTextView vaccinationLocation;

    /**
     * Written only through setViewModel in the subclass; null until a view model is supplied.
     */
    @Bindable
    protected Covid19EligibleViewModel mViewModel;

    /**
     * Returns the last view model set, or null if none has been set yet.
     */
    @Nullable
    public Covid19EligibleViewModel getViewModel() {
        return mViewModel;
    }

    protected FragmentCovidEligibleBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int localFieldCount, @NonNull final AppCompatTextView additionalDetails,
            @NonNull final AppCompatTextView covid19EligibleTitle,
            @NonNull final AppCompatTextView editVaccinationLocation,
            @NonNull final AppCompatButton eligibleBtn,
            @NonNull final AppCompatTextView eligibleConfirmationTxt,
            @NonNull final Group groupAvailableInventory, @NonNull final Group groupError,
            @NonNull final Group groupNotAvailableInventory,
            @NonNull final AppCompatTextView inventoryNotAvailableNotify,
            @NonNull final AppCompatTextView inventoryNotAvailableTextView,
            @NonNull final AppCompatTextView locationRequirements,
            @NonNull final AppCompatButton notEligibleBtn,
            @NonNull final AppCompatTextView proofEligibility,
            @NonNull final RecyclerView recyclerView,
            @NonNull final AppCompatTextView stateRequirements,
            @NonNull final AppCompatTextView vaccinationLocation) {

        // localFieldCount, supplied by the subclass, sets how many observable fields the base
        // binding may track. The sixteen views are then stored once each.
        super(_bindingComponent, _root, localFieldCount);
        this.additionalDetails = additionalDetails;
        this.covid19EligibleTitle = covid19EligibleTitle;
        this.editVaccinationLocation = editVaccinationLocation;
        this.eligibleBtn = eligibleBtn;
        this.eligibleConfirmationTxt = eligibleConfirmationTxt;
        this.groupAvailableInventory = groupAvailableInventory;
        this.groupError = groupError;
        this.groupNotAvailableInventory = groupNotAvailableInventory;
        this.inventoryNotAvailableNotify = inventoryNotAvailableNotify;
        this.inventoryNotAvailableTextView = inventoryNotAvailableTextView;
        this.locationRequirements = locationRequirements;
        this.notEligibleBtn = notEligibleBtn;
        this.proofEligibility = proofEligibility;
        this.recyclerView = recyclerView;
        this.stateRequirements = stateRequirements;
        this.vaccinationLocation = vaccinationLocation;
    }

    /**
     * Implementations store the view model for this layout; null is accepted.
     */
    public abstract void setViewModel(
            @Nullable Covid19EligibleViewModel viewModel);

    /**
     * Inflates with the default component. root gives layout parameters and receives the view only
     * when attachToRoot is true, which fragments usually pass as false.
     */
    public static FragmentCovidEligibleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCovidEligibleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here, so R.layout.fragment_covid_eligible is the only layout
        // produced.
        return (FragmentCovidEligibleBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_covid_eligible, root, attachToRoot,
                        bindingComponent);
    }

    /**
     * Inflates with no parent; the caller attaches the returned root.
     */
    public static FragmentCovidEligibleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCovidEligibleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The null parent and false flag leave the root unattached and without parent layout
        // parameters.
        return (FragmentCovidEligibleBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.fragment_covid_eligible, null, false,
                        bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentCovidEligibleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCovidEligibleBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id travels with the view so the binding is resolved against
        // R.layout.fragment_covid_eligible before the cast.
        return (FragmentCovidEligibleBinding) bind(bindingComponent, view,
                R.layout.fragment_covid_eligible);
    }
}
