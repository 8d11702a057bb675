/*
 * Declares the view references and view-model slot for the parent layout: a fragment container, a
 * handle image, the root layout, a progress view and a title. Static helpers inflate that layout,
 * or bind an existing view of it, and return the concrete binding. Subclasses supply the views
 * through the constructor and implement setViewModel. getViewModel returns whatever was last
 * stored in mViewModel.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalContainerViewModelV2;

 public abstract class FragmentDugArrivalV2ParentBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainerDugArrivalV2Parent;
    @NonNull
    public final ImageView imageHandle;
    @NonNull
    public final ConstraintLayout layoutDugArrivalV2Parent;
    @NonNull
    public final UMAProgressDialog progressView;
    @NonNull
    public final AppCompatTextView textViewTitle;

    /**
     * Null until the subclass's setViewModel stores one.
     */
    @Bindable
    protected DugArrivalContainerViewModelV2 mViewModel;

    /**
     * The views must be passed in the order of the fields they fill; _localFieldCount is the
     * number of observables the subclass watches.
     */
    protected FragmentDugArrivalV2ParentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FragmentContainerView fragmentContainerDugArrivalV2Parent,
        ImageView imageHandle, ConstraintLayout layoutDugArrivalV2Parent,
        UMAProgressDialog progressView, AppCompatTextView textViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainerDugArrivalV2Parent = fragmentContainerDugArrivalV2Parent;
        this.imageHandle = imageHandle;
        this.layoutDugArrivalV2Parent = layoutDugArrivalV2Parent;
        this.progressView = progressView;
        this.textViewTitle = textViewTitle;
    }

    public abstract void setViewModel(@Nullable DugArrivalContainerViewModelV2 viewModel);

    @Nullable
    public DugArrivalContainerViewModelV2 getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDugArrivalV2ParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDugArrivalV2ParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDugArrivalV2ParentBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_v2_parent, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDugArrivalV2ParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDugArrivalV2ParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view to its container.
        return ViewDataBinding.<FragmentDugArrivalV2ParentBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_v2_parent, null, false, component);
    }
    public static FragmentDugArrivalV2ParentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDugArrivalV2ParentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from the parent layout.
        return (FragmentDugArrivalV2ParentBinding)bind(component, view, R.layout.fragment_dug_arrival_v2_parent);
    }
 }
