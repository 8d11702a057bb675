/*
 * Abstract binding for the prize-redemption address form. It exposes the form's views as final
 * fields, set once by the constructor, and holds three bindable variables: the fragment, a gravity
 * value and the delivery-address view model. A concrete subclass must implement the setters that
 * store these variables and trigger a rebind. Static factories inflate the
 * fragment_prizes_redemptions_address layout or bind an existing view of it. The overloads without
 * a component pass the default component from DataBindingUtil.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.episodicgames.ui.PrizesRedemptionAddressFragment;
import com.dornerel.coreui.customviews.UMAExtEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel;

public abstract class FragmentPrizesRedemptionsAddressBinding extends ViewDataBinding{
    @NonNull
    public final Button addressBtn;
    /**
     * Nullable; read through getFragment and stored by the subclass's setFragment.
     */
    @androidx.annotation.Nullable
    @Bindable
    protected PrizesRedemptionAddressFragment mFragment;
    @NonNull
    public final FrameLayout addressBtnView;
    @NonNull
    public final AppCompatTextView addressToolbarTitle;
    /**
     * Boxed Integer, so it can be null until setGravityRight is called.
     */
    @Bindable
    protected Integer mGravityRight;
    @NonNull
    public final AppCompatImageView bottomSheetClose;
    /**
     * Nullable view model for the address form; read through getViewmodel.
     */
    @androidx.annotation.Nullable
    @Bindable
    protected AddDeliveryAddressViewModel mViewmodel;
    @NonNull
    public final View bottomSheetHead;
    @NonNull
    public final UMAExtEditText edtNewAddress1;
    @NonNull
    public final UMAExtEditText edtNewAddress2;
    @NonNull
    public final UMAExtEditText edtNewCity;
    @NonNull
    public final UMAExtEditText edtNewPostal;
    @NonNull
    public final UMAExtEditText edtNewState;
    @NonNull
    public final Guideline guidelineHB;
    @NonNull
    public final Guideline guidelineHT;
    @NonNull
    public final Guideline guidelineVE;
    @NonNull
    public final Guideline guidelineVS;
    @NonNull
    public final AppCompatImageView ivDeleteAddress;
    @NonNull
    public final NestedScrollView scrollLayout;
    @NonNull
    public final Toolbar toolbarCheckoutAddress;
    @NonNull
    public final AppCompatTextView txtAllFieldsRequired;
    @NonNull
    public final UMAProgressDialog umaProgressDialog;

    /**
     * The subclass passes the mapped views in this parameter order, and each view is stored once
     * in its final field. _localFieldCount sets how many observable slots the base class tracks.
     */
    protected FragmentPrizesRedemptionsAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button addressBtn
        , FrameLayout addressBtnView
        , AppCompatTextView addressToolbarTitle
        , AppCompatImageView bottomSheetClose
        , View bottomSheetHead
        , UMAExtEditText edtNewAddress1
        , UMAExtEditText edtNewAddress2
        , UMAExtEditText edtNewCity
        , UMAExtEditText edtNewPostal
        , UMAExtEditText edtNewState
        , Guideline guidelineHB
        , Guideline guidelineHT
        , Guideline guidelineVE
        , Guideline guidelineVS
        , AppCompatImageView ivDeleteAddress
        , NestedScrollView scrollLayout
        , Toolbar toolbarCheckoutAddress
        , AppCompatTextView txtAllFieldsRequired
        , UMAProgressDialog umaProgressDialog
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressBtn = addressBtn;
        this.addressBtnView = addressBtnView;
        this.addressToolbarTitle = addressToolbarTitle;
        this.bottomSheetClose = bottomSheetClose;
        this.bottomSheetHead = bottomSheetHead;
        this.edtNewAddress1 = edtNewAddress1;
        this.edtNewAddress2 = edtNewAddress2;
        this.edtNewCity = edtNewCity;
        this.edtNewPostal = edtNewPostal;
        this.edtNewState = edtNewState;
        this.guidelineHB = guidelineHB;
        this.guidelineHT = guidelineHT;
        this.guidelineVE = guidelineVE;
        this.guidelineVS = guidelineVS;
        this.ivDeleteAddress = ivDeleteAddress;
        this.scrollLayout = scrollLayout;
        this.toolbarCheckoutAddress = toolbarCheckoutAddress;
        this.txtAllFieldsRequired = txtAllFieldsRequired;
        this.umaProgressDialog = umaProgressDialog;
    }
    /**
     * Implemented by the subclass, which stores the value in mFragment.
     */
    public abstract void setFragment(@Nullable PrizesRedemptionAddressFragment Fragment);
    @Nullable
    public PrizesRedemptionAddressFragment getFragment() {
        return mFragment;
    }
    /**
     * Implemented by the subclass, which stores the value in mGravityRight; null is accepted.
     */
    public abstract void setGravityRight(@Nullable Integer GravityRight);
    @Nullable
    public Integer getGravityRight() {
        return mGravityRight;
    }
    /**
     * Implemented by the subclass, which stores the value in mViewmodel.
     */
    public abstract void setViewmodel(@Nullable AddDeliveryAddressViewModel Viewmodel);
    @Nullable
    public AddDeliveryAddressViewModel getViewmodel() {
        return mViewmodel;
    }
    /**
     * Same as the four-argument overload, using the default binding component.
     */
    @NonNull
    public static FragmentPrizesRedemptionsAddressBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPrizesRedemptionsAddressBinding inflate(@Nullable LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding for this layout id.
        // attachToRoot decides whether the inflated view is added to root.
        return (FragmentPrizesRedemptionsAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prizes_redemptions_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPrizesRedemptionsAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is never attached to a view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static  FragmentPrizesRedemptionsAddressBinding inflate(@Nullable LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the inflated view is returned unattached.
        return (FragmentPrizesRedemptionsAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_prizes_redemptions_address, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentPrizesRedemptionsAddressBinding bind(@NonNull View view) {
        // Binds a view that already exists, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPrizesRedemptionsAddressBinding bind(@NonNull View view, @NonNull Object bindingComponent) {
        // The view is expected to be the root of fragment_prizes_redemptions_address; the result
        // is cast to this binding type.
        return (FragmentPrizesRedemptionsAddressBinding) bind(bindingComponent, view, R.layout.fragment_prizes_redemptions_address);
    }
}
