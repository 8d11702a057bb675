/*
 * Declares the typed view holder for the COVID vaccine requirements fragment layout, with a final
 * field per view that has an ID. It also has two bindable slots: an item-selected listener and a
 * requirements view model. The static inflate and bind factories resolve to the base
 * ViewDataBinding calls with this layout's resource, filling in the default binding component when
 * none is given. The concrete subclass implements both setters so that assigning either value
 * schedules a rebind. That rebind feeds the question list and listener into the recycler view and
 * drives the continue button.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.adapter.ItemSelected;
import com.dornerel.pharmacy.viewmodel.CovidVaccineRequirementsContract;

public abstract class UnifiedCovidVaccineRequirementsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final View card;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView infoNextToIcon;

    @NonNull
    public final AppCompatTextView infoTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout scrollableContent;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvSubheader;

    @NonNull
    public final ImageView vaccineSchedulerUser;

    /**
     * Stays null until setItemSelectedListener is called; the getter returns the stored reference
     * unchanged.
     */
    @Bindable
    protected ItemSelected mItemSelectedListener;

    /**
     * Typed as the contract interface, so any implementation of it can drive this layout; null
     * until setViewModel is called.
     */
    @Bindable
    protected CovidVaccineRequirementsContract mViewModel;

    /**
     * Stores the views handed in by the subclass; _localFieldCount is the number of observed slots
     * the subclass registers.
     */
    protected UnifiedCovidVaccineRequirementsFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout buttonLayout, View card, View dividerLine,
        TextView infoNextToIcon, AppCompatTextView infoTextView, RecyclerView recyclerView,
        NestedScrollView scrollView, ConstraintLayout scrollableContent, TextView tvHeader,
        TextView tvSubheader, ImageView vaccineSchedulerUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.card = card;
        this.dividerLine = dividerLine;
        this.infoNextToIcon = infoNextToIcon;
        this.infoTextView = infoTextView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.scrollableContent = scrollableContent;
        this.tvHeader = tvHeader;
        this.tvSubheader = tvSubheader;
        this.vaccineSchedulerUser = vaccineSchedulerUser;
    }

    /**
     * In the subclass, a new listener causes the recycler view to receive the current question
     * list together with that listener.
     */
    public abstract void setItemSelectedListener(@Nullable ItemSelected itemSelectedListener);

    @Nullable
    public ItemSelected getItemSelectedListener() {
        return mItemSelectedListener;
    }

    /**
     * In the subclass, a new view model causes both of its LiveData values to be read and observed
     * again.
     */
    public abstract void setViewModel(@Nullable CovidVaccineRequirementsContract viewModel);

    @Nullable
    public CovidVaccineRequirementsContract getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static UnifiedCovidVaccineRequirementsFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedCovidVaccineRequirementsFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; root may be null.
        return ViewDataBinding.<UnifiedCovidVaccineRequirementsFragmentBinding>inflateInternal(inflater, R.layout.unified_covid_vaccine_requirements_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static UnifiedCovidVaccineRequirementsFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedCovidVaccineRequirementsFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<UnifiedCovidVaccineRequirementsFragmentBinding>inflateInternal(inflater, R.layout.unified_covid_vaccine_requirements_fragment, null, false, component);
    }

    @NonNull
    public static UnifiedCovidVaccineRequirementsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedCovidVaccineRequirementsFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from this layout; the base bind result is cast to this class.
        return (UnifiedCovidVaccineRequirementsFragmentBinding)bind(component, view, R.layout.unified_covid_vaccine_requirements_fragment);
    }
}
