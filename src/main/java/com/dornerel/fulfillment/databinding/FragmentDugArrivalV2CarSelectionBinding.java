/*
 * Declares the car-selection screen's view references and its view-model slot. Static helpers
 * inflate the layout, or attach to an existing view, and return the concrete binding. The subclass
 * constructor hands in the views once and they are final. The view model is set through the
 * abstract setViewModel and read back through getViewModel.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalCarSelectionViewModelV2;

 public abstract class FragmentDugArrivalV2CarSelectionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSave;
    @NonNull
    public final AppCompatImageView imageViewCarBg;
    @NonNull
    public final AppCompatImageView imageViewSelectedCar;
    @NonNull
    public final AppCompatImageView imageViewVarShadow;
    @NonNull
    public final ConstraintLayout layoutCarSelection;
    @NonNull
    public final RecyclerView recyclerViewColor;
    @NonNull
    public final RecyclerView recyclerViewVehicle;
    @NonNull
    public final AppCompatTextView textViewColor;
    @NonNull
    public final AppCompatTextView textViewSubTitle;
    @NonNull
    public final AppCompatTextView textViewType;

    /**
     * Holds the bound view model; the subclass writes it in setViewModel, and it is null until one
     * is set.
     */
    @Bindable
    protected DugArrivalCarSelectionViewModelV2 mViewModel;

    /**
     * _localFieldCount tells the base class how many observable objects the subclass watches. The
     * view arguments arrive in the same order as the fields above.
     */
    protected FragmentDugArrivalV2CarSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnSave, AppCompatImageView imageViewCarBg,
        AppCompatImageView imageViewSelectedCar, AppCompatImageView imageViewVarShadow,
        ConstraintLayout layoutCarSelection, RecyclerView recyclerViewColor,
        RecyclerView recyclerViewVehicle, AppCompatTextView textViewColor,
        AppCompatTextView textViewSubTitle, AppCompatTextView textViewType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.imageViewCarBg = imageViewCarBg;
        this.imageViewSelectedCar = imageViewSelectedCar;
        this.imageViewVarShadow = imageViewVarShadow;
        this.layoutCarSelection = layoutCarSelection;
        this.recyclerViewColor = recyclerViewColor;
        this.recyclerViewVehicle = recyclerViewVehicle;
        this.textViewColor = textViewColor;
        this.textViewSubTitle = textViewSubTitle;
        this.textViewType = textViewType;
    }

    public abstract void setViewModel(@Nullable DugArrivalCarSelectionViewModelV2 viewModel);

    @Nullable
    public DugArrivalCarSelectionViewModelV2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDugArrivalV2CarSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the actual inflation
        // of the car-selection layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDugArrivalV2CarSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the car-selection layout and returns its binding; when attachToRoot is true the
        // inflated views are added to root.
        return ViewDataBinding.<FragmentDugArrivalV2CarSelectionBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_v2_car_selection, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDugArrivalV2CarSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDugArrivalV2CarSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<FragmentDugArrivalV2CarSelectionBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_v2_car_selection, null, false, component);
    }
    public static FragmentDugArrivalV2CarSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDugArrivalV2CarSelectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already-inflated view; the cast assumes the view came from the car-selection
        // layout.
        return (FragmentDugArrivalV2CarSelectionBinding)bind(component, view, R.layout.fragment_dug_arrival_v2_car_selection);
    }
 }
