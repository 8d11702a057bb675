/*
 * Defines the typed view handle for the unified_hepb_requirements_fragment layout. It exposes the
 * layout's views as public final fields and holds two bindable variables: an ItemSelected listener
 * and a UnifiedHepBRequirementsViewModel. Callers get an instance through the static inflate or
 * bind methods, each of which ends in ViewDataBinding with this layout's resource id. They then
 * pass the view model and listener through the abstract setters, which a subclass implements to
 * turn those variables into view updates.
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
import com.dornerel.pharmacy.viewmodel.UnifiedHepBRequirementsViewModel;

public abstract class UnifiedHepbRequirementsFragmentBinding extends ViewDataBinding {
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
     * Holds the last value given to setItemSelectedListener. The subclass reads it each time it
     * rebinds the recycler view, and it may stay null.
     */
    @Bindable
    protected ItemSelected mItemSelectedListener;
    /**
     * Stays null until setViewModel is called. With no view model, the subclass binds the list
     * with null data and leaves the continue button disabled.
     */
    @Bindable
    protected UnifiedHepBRequirementsViewModel mViewModel;

    /**
     * The view arguments are stored as given in the public final fields. _localFieldCount tells
     * the base class how many observable sources the subclass tracks, which is three in the
     * subclass shown.
     */
    protected UnifiedHepbRequirementsFragmentBinding(Object _bindingComponent, View _root,
                                                     int _localFieldCount, LinearLayout buttonLayout, View card,
                                                     View dividerLine, TextView infoNextToIcon,
                                                     AppCompatTextView infoTextView, RecyclerView recyclerView,
                                                     NestedScrollView scrollView, ConstraintLayout scrollableContent,
                                                     TextView tvHeader, TextView tvSubheader, ImageView vaccineSchedulerUser) {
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
     * The subclass stores the listener, marks it dirty and schedules a rebind, so the views change
     * on the next bind pass rather than at once.
     */
    public abstract void setItemSelectedListener(@Nullable ItemSelected itemSelectedListener);

    public abstract void setViewModel(@Nullable UnifiedHepBRequirementsViewModel viewModel);

    /**
     * Returns whatever was last set, or null if no listener has been given.
     */
    @Nullable
    public ItemSelected getItemSelectedListener() {
        return mItemSelectedListener;
    }

    @Nullable
    public UnifiedHepBRequirementsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates using the default binding component. When attachToRoot is false, the inflated view
     * is not added to root and the caller must attach it.
     */
    @NonNull
    public static UnifiedHepbRequirementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnifiedHepbRequirementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this call with this layout's resource id, so the result is
        // always the binding for unified_hepb_requirements_fragment.
        return ViewDataBinding.<UnifiedHepbRequirementsFragmentBinding>inflateInternal(inflater, R.layout.unified_hepb_requirements_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static UnifiedHepbRequirementsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnifiedHepbRequirementsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UnifiedHepbRequirementsFragmentBinding>inflateInternal(inflater, R.layout.unified_hepb_requirements_fragment, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static UnifiedHepbRequirementsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnifiedHepbRequirementsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (UnifiedHepbRequirementsFragmentBinding) bind(component, view, R.layout.unified_hepb_requirements_fragment);
    }
}
