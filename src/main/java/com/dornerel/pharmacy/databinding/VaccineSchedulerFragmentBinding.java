/*
 * Declares the abstract binding for the vaccine scheduler layout. It holds the nine views the
 * layout exposes and the two bindable variables, isFromCueTest and viewModel. Static factories
 * inflate or bind R.layout.vaccine_scheduler_fragment and return the concrete binding. A subclass
 * supplies the setters and all logic that maps the variables onto the views.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel;

public abstract class VaccineSchedulerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final AppCompatTextView editVaccinationLocation;

    @NonNull
    public final AppCompatTextView notAvailableSlotTextView;

    @NonNull
    public final RecyclerView recyclerViewTimeSlots;

    @NonNull
    public final RecyclerView recyclerViewWeek;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView textViewMonth;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatTextView vaccinationLocation;

    /**
     * Read through getIsFromCueTest and written only by the subclass setter, which also schedules
     * a rebind.
     */
    @Bindable
    protected Boolean mIsFromCueTest;

    /**
     * Follows the same pattern as mIsFromCueTest. Null is accepted, and the implementation then
     * shows the view-model-driven views empty or hidden.
     */
    @Bindable
    protected VaccineSchedulerViewModel mViewModel;

    /**
     * Subclasses pass in views already located in the inflated layout. The fields are final, so a
     * binding stays tied to one view tree for its whole life.
     */
    protected VaccineSchedulerFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton continueButton, AppCompatTextView editVaccinationLocation,
        AppCompatTextView notAvailableSlotTextView, RecyclerView recyclerViewTimeSlots,
        RecyclerView recyclerViewWeek, NestedScrollView scrollView, AppCompatTextView textViewMonth,
        AppCompatTextView titleTextView, AppCompatTextView vaccinationLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.editVaccinationLocation = editVaccinationLocation;
        this.notAvailableSlotTextView = notAvailableSlotTextView;
        this.recyclerViewTimeSlots = recyclerViewTimeSlots;
        this.recyclerViewWeek = recyclerViewWeek;
        this.scrollView = scrollView;
        this.textViewMonth = textViewMonth;
        this.titleTextView = titleTextView;
        this.vaccinationLocation = vaccinationLocation;
    }

    @NonNull
    public static VaccineSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The parent and attachToRoot keep their usual
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VaccineSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class inflateInternal builds, so the cast to this
        // type depends on that layout declaring these variables.
        return ViewDataBinding.<VaccineSchedulerFragmentBinding>inflateInternal(inflater, R.layout.vaccine_scheduler_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static VaccineSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VaccineSchedulerFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the root is returned unattached, and the caller
        // must add it to a hierarchy.
        return ViewDataBinding.<VaccineSchedulerFragmentBinding>inflateInternal(inflater, R.layout.vaccine_scheduler_fragment, null, false, component);
    }

    public static VaccineSchedulerFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VaccineSchedulerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of vaccine_scheduler_fragment, or the layout lookup
        // will not yield this binding type.
        return (VaccineSchedulerFragmentBinding)bind(component, view, R.layout.vaccine_scheduler_fragment);
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind. The getter below
     * only returns the stored field and triggers nothing.
     */
    public abstract void setIsFromCueTest(@Nullable Boolean isFromCueTest);
    @Nullable
    public Boolean getIsFromCueTest() {
        return mIsFromCueTest;
    }

    /**
     * Replacing the view model makes the implementation re-read and re-observe every LiveData the
     * layout uses from the new instance.
     */
    public abstract void setViewModel(@Nullable VaccineSchedulerViewModel viewModel);
    @Nullable
    public VaccineSchedulerViewModel getViewModel() {
        return mViewModel;
    }
}
