/*
 * Declares the binding for the j4u_offer_details_new layout. It holds view references fixed at
 * construction and five bindable variables whose setters a subclass must implement. The static
 * inflate and bind methods look up the layout resource and return the binding. Overloads without a
 * component argument delegate to the default component from DataBindingUtil.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel;

/**
 * Getters return the protected fields directly. Only subclass setters store values into them.
 */
public abstract class J4uOfferDetailsNewBinding extends ViewDataBinding {

    @NonNull
    public final TextView dealDetailContainer;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final Barrier headerBarrier;
    /**
     * Binding of the included header layout. The header's own views are reached through it, not
     * through fields here.
     */
    @NonNull
    public final NewOfferDetailsHeaderBinding newOfferDetailsHeader;
    @NonNull
    public final ConstraintLayout offerDetailConstraintLayout;
    @NonNull
    public final TextView offerQualifyingProducts;
    @NonNull
    public final TextView offerTermsText;
    /**
     * These fields start as null. OfferObject and OffersDetailsViewModel are shared in type with
     * J4uOfferDetailsBinding.
     */
    @Bindable
    protected OfferObject mModelData;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected OffersDetailsViewModel mViewModel;
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected Boolean mIsFromOfferDetails;

    /**
     * _localFieldCount is passed to the base class and sizes the number of observable slots the
     * subclass may register.
     */
    protected J4uOfferDetailsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView dealDetailContainer, View divider1, View divider2,
                                        Barrier headerBarrier, NewOfferDetailsHeaderBinding newOfferDetailsHeader,
                                        ConstraintLayout offerDetailConstraintLayout,
                                        TextView offerQualifyingProducts,
                                        TextView offerTermsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dealDetailContainer = dealDetailContainer;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.headerBarrier = headerBarrier;
        this.newOfferDetailsHeader = newOfferDetailsHeader;
        this.offerDetailConstraintLayout = offerDetailConstraintLayout;
        this.offerQualifyingProducts = offerQualifyingProducts;
        this.offerTermsText = offerTermsText;
    }

    @NonNull
    public static J4uOfferDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. attachToRoot decides whether the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static J4uOfferDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates j4u_offer_details_new into the given parent and returns the
        // binding created for it, typed to this class.
        return ViewDataBinding.<J4uOfferDetailsNewBinding>inflateInternal(inflater, R.layout.j4u_offer_details_new, root, attachToRoot, component);
    }

    @NonNull
    public static J4uOfferDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static J4uOfferDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching. The caller must add the returned root
        // view itself.
        return ViewDataBinding.<J4uOfferDetailsNewBinding>inflateInternal(inflater, R.layout.j4u_offer_details_new, null, false, component);
    }

    public static J4uOfferDetailsNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static J4uOfferDetailsNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view of this layout and casts the result to this
        // type.
        return (J4uOfferDetailsNewBinding) bind(component, view, R.layout.j4u_offer_details_new);
    }

    @Nullable
    public OfferObject getModelData() {
        return mModelData;
    }
    /**
     * Each abstract setter is the subclass's hook to store the value and schedule a rebind.
     */
    public abstract void setModelData(@Nullable OfferObject modelData);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    /**
     * Position is a boxed Integer, so null is accepted and stored as is.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public OffersDetailsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable OffersDetailsViewModel viewModel);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }
    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public Boolean getIsFromOfferDetails() {
        return mIsFromOfferDetails;
    }
    public abstract void setIsFromOfferDetails(@Nullable Boolean isFromOfferDetails);

}
