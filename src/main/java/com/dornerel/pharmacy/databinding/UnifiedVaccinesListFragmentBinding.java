/*
 * Declares the view fields and the two bindable variables for the unified_vaccines_list_fragment
 * layout, plus static factories that inflate that layout or attach to a view built from it. Each
 * factory passes the layout id to ViewDataBinding.inflateInternal or bind and casts the result to
 * this type. The concrete subclass supplies setHandler and setViewModel and performs the view
 * updates. Callers reach the views through the public final fields once a binding exists.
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
import com.dornerel.pharmacy.model.VaccinesListFragHandler;
import com.dornerel.pharmacy.viewmodel.VaccineViewModelContract;

/**
 * Kept abstract so callers depend on the field set and the variables, not on the class that writes
 * the views.
 */
public abstract class UnifiedVaccinesListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout btnBg;

    @NonNull
    public final android.widget.Button continueButton;

    /**
     * dateOfBirthCard and dividerLine are typed as plain View, so only View methods are available
     * on them without a cast.
     */
    @NonNull
    public final android.view.View dateOfBirthCard;

    @NonNull
    public final android.widget.TextView dateOfBirthIconAndDate;

    @NonNull
    public final android.view.View dividerLine;

    @NonNull
    public final android.widget.ImageView noVaccines;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noVaccinesDesc;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noVaccinesHeader;

    @NonNull
    public final android.widget.TextView otcCounterText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.TextView titleTextView;

    @NonNull
    public final android.widget.TextView vaccineAgeEligibilityInfo;

    @NonNull
    public final android.widget.TextView vaccineSelectionTextView;

    /**
     * These are set only through the subclass setters; the getters below return whatever was last
     * set, and null before that.
     */
    @Bindable
    protected VaccinesListFragHandler mHandler;
    @Bindable
    protected VaccineViewModelContract mViewModel;

    /**
     * Receives views that were already mapped and stores them; _localFieldCount tells the base
     * class how many observed fields the subclass tracks.
     */
    protected UnifiedVaccinesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout btnBg
        , android.widget.Button continueButton
        , android.view.View dateOfBirthCard
        , android.widget.TextView dateOfBirthIconAndDate
        , android.view.View dividerLine
        , android.widget.ImageView noVaccines
        , androidx.appcompat.widget.AppCompatTextView noVaccinesDesc
        , androidx.appcompat.widget.AppCompatTextView noVaccinesHeader
        , android.widget.TextView otcCounterText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView titleTextView
        , android.widget.TextView vaccineAgeEligibilityInfo
        , android.widget.TextView vaccineSelectionTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBg = btnBg;
        this.continueButton = continueButton;
        this.dateOfBirthCard = dateOfBirthCard;
        this.dateOfBirthIconAndDate = dateOfBirthIconAndDate;
        this.dividerLine = dividerLine;
        this.noVaccines = noVaccines;
        this.noVaccinesDesc = noVaccinesDesc;
        this.noVaccinesHeader = noVaccinesHeader;
        this.otcCounterText = otcCounterText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.titleTextView = titleTextView;
        this.vaccineAgeEligibilityInfo = vaccineAgeEligibilityInfo;
        this.vaccineSelectionTextView = vaccineSelectionTextView;
    }

    /**
     * Implemented by the subclass, which also marks the binding dirty and requests a rebind.
     */
    public abstract void setHandler(@Nullable VaccinesListFragHandler handler);
    @Nullable
    public VaccinesListFragHandler getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(@Nullable VaccineViewModelContract viewModel);
    @Nullable
    public VaccineViewModelContract getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static UnifiedVaccinesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; root supplies the layout parameters and,
        // when attachToRoot is true, becomes the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedVaccinesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding class registered for
        // unified_vaccines_list_fragment.
        return (UnifiedVaccinesListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.unified_vaccines_list_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static UnifiedVaccinesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedVaccinesListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same path but with no parent and no attaching, so the caller must add the returned root
        // view itself.
        return (UnifiedVaccinesListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.unified_vaccines_list_fragment, null, false, component);
    }
    @NonNull
    public static UnifiedVaccinesListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UnifiedVaccinesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (UnifiedVaccinesListFragmentBinding)bind(component, view, R.layout.unified_vaccines_list_fragment);
    }
}
