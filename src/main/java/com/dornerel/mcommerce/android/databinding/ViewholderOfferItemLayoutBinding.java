/*
 * Gives typed access to the views of the offer item layout and holds two bindable variables, an
 * offer view model and an offer model. Instances come from the static inflate and bind factories,
 * which either create the view hierarchy or attach to an existing one for
 * R.layout.viewholder_offer_item_layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin, and that twin hands off to
 * ViewDataBinding. The setters are abstract, so storing the two variables is left to a concrete
 * subclass, while the getters here simply read them back.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.BonusPathActivateButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel;

/**
 * Abstract because the binding logic for the model and view model lives in a subclass; this type
 * only fixes the view fields and the factory methods.
 */
public abstract class ViewholderOfferItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final View backgroundViewChallenge;

    @NonNull
    public final BonusPathActivateButton btnClipChallenge;

    @NonNull
    public final Button clipBtn;

    @NonNull
    public final ConstraintLayout clippedConstraintLayout;

    @NonNull
    public final TextView clippedTv;

    @NonNull
    public final Barrier offerBottomBarrier;

    @NonNull
    public final TextView offerDescTv;

    @NonNull
    public final TextView offerExpiryDateTv;

    @NonNull
    public final CardView offerItemCardView;

    @NonNull
    public final TextView offerPriceTv;

    @NonNull
    public final TextView offertermsTv;

    @NonNull
    public final Barrier termsBarrier;

    @NonNull
    public final Button viewEligibleProduct;

    /**
     * Read by getViewModel; nothing in this class writes it, so it stays null until a subclass
     * setter stores a value.
     */
    @Bindable
    protected OfferAdapterViewModel mViewModel;

    /**
     * Same pattern as mViewModel: returned by getModel and only written through a subclass's
     * setModel.
     */
    @Bindable
    protected OfferObject mModel;

    /**
     * Each view passed in is kept unchanged in the final field of the same name, so callers must
     * pass them in this exact order. The first three arguments go straight to ViewDataBinding.
     */
    protected ViewholderOfferItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView arrow,
                                               View backgroundViewChallenge, BonusPathActivateButton btnClipChallenge, Button clipBtn,
                                               ConstraintLayout clippedConstraintLayout, TextView clippedTv,
                                               Barrier offerBottomBarrier, TextView offerDescTv, TextView offerExpiryDateTv,
                                               CardView offerItemCardView, TextView offerPriceTv, TextView offertermsTv,
                                               Barrier termsBarrier, Button viewEligibleProduct) {
        // The superclass must be set up first, before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.backgroundViewChallenge = backgroundViewChallenge;
        this.btnClipChallenge = btnClipChallenge;
        this.clipBtn = clipBtn;
        this.clippedConstraintLayout = clippedConstraintLayout;
        this.clippedTv = clippedTv;
        this.offerBottomBarrier = offerBottomBarrier;
        this.offerDescTv = offerDescTv;
        this.offerExpiryDateTv = offerExpiryDateTv;
        this.offerItemCardView = offerItemCardView;
        this.offerPriceTv = offerPriceTv;
        this.offertermsTv = offertermsTv;
        this.termsBarrier = termsBarrier;
        this.viewEligibleProduct = viewEligibleProduct;
    }

    /**
     * Null is allowed, as the annotation says; what a null value does to the bound views depends
     * on the subclass.
     */
    public abstract void setViewModel(@Nullable OfferAdapterViewModel viewModel);

    @Nullable
    public OfferAdapterViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setModel(@Nullable OfferObject model);

    @Nullable
    public OfferObject getModel() {
        return mModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ViewholderOfferItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another component.
     * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static ViewholderOfferItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type, so no cast is
        // needed here.
        return ViewDataBinding.<ViewholderOfferItemLayoutBinding>inflateInternal(inflater, R.layout.viewholder_offer_item_layout, root, attachToRoot, component);
    }

    /**
     * Inflates without any parent, so the new view is neither attached nor given parent layout
     * parameters.
     */
    @NonNull
    public static ViewholderOfferItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another component.
     * @Deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static ViewholderOfferItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false for attachToRoot is what makes this overload parentless.
        return ViewDataBinding.<ViewholderOfferItemLayoutBinding>inflateInternal(inflater, R.layout.viewholder_offer_item_layout, null, false, component);
    }

    /**
     * For a view already inflated from this layout, such as one made without the data binding
     * inflater.
     */
    @NonNull
    public static ViewholderOfferItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing too many compilation errors if
     * compilation fails for another component.
     * @Deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ViewholderOfferItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding's static bind returns the base type, so the result is cast down to this
        // class.
        return (ViewholderOfferItemLayoutBinding)bind(component, view, R.layout.viewholder_offer_item_layout);
    }
}
