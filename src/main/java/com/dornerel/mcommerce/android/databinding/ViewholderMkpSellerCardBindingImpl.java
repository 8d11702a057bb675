/*
 * Fills a seller card from a seller list item and forwards taps on the card root to an OnClick
 * listener. Setters store their input, OR a bit into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, then derives image URLs, shipping text and
 * content descriptions, but only when the model bit or the constant bit is set. The position and
 * listener bits update no views, because the click callback reads mModel, mPosition and mListener
 * at tap time. The constant bit, set by invalidateAll, installs the click handler and the header
 * announcement.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderMkpSellerCardBindingImpl extends ViewholderMkpSellerCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views get slots 6 and 7; the expression-bound views occupy slots 1 to 5 and the
        // root slot 0, for eight slots in all.
        sViewsWithIds.put(R.id.mkp_landing_v2_card_view, 6);
        sViewsWithIds.put(R.id.mkp_landing_v2_rl_shipping_detail, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback92;

    public ViewholderMkpSellerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderMkpSellerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which onFieldChange routes to
        // onChangeViewmodel.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mkpLandingV2ImgLogo.setTag(null);
        this.mkpLandingV2ImgSeller.setTag(null);
        this.mkpLandingV2TvDescription.setTag(null);
        this.mkpLandingV2TvSellerName.setTag(null);
        this.mkpLandingV2TvShippingDetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new OnClickListener(this, 1);
        // The callback already exists here, so the 0x10 pass this schedules always has a listener
        // to hand to the root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, so earlier bits are dropped; 0x10 still rebinds the
                // model views because executeBindings tests it with mask 0x12.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognized id routes to its setter; an unknown id returns false, and a value of the
        // wrong type fails at the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.marketplace.model.SellerListItem) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.marketplace.model.SellerListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Example: setting only the position leaves the flags at 0x4; 0x4 & 0x12 and 0x4 &
            // 0x10 are both zero, so no view is rebound, and the new position is seen only on the
            // next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Viewmodel) {
        // Only stores the view model; no dirty bit is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Viewmodel, int fieldId) {
        // Field id 0 stands for a change to the whole object; it marks bit 0x1 and returns true to
        // report the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a setter that runs during the rest
            // of this method leave its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelSellerId = null;
        com.gg.uma.feature.marketplace.model.SellerListItem model = mModel;
        java.lang.String modelShippingTime = null;
        java.lang.String modelSellerHeroImg = null;
        java.lang.Integer position = mPosition;
        java.lang.String sellerContentDescription = null;
        java.lang.String shippingDetailText = null;
        java.lang.String shippingDetailContentDescription = null;
        java.lang.String modelSellerCategory = null;
        java.lang.String sellerLogoUrl = null;
        java.lang.String sellerHeroImgUrl = null;
        java.lang.String modelSellerName = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Mask 0x12 combines the model bit 0x2 and the constant bit 0x10, so both a new model and
        // the first pass recompute every derived string; with a null model the five model fields
        // stay null and are passed on as null.
        if ((dirtyFlags & 0x12L) != 0) {



                if (model != null) {
                    // read model.sellerId
                    modelSellerId = model.getSellerId();
                    // read model.shippingTime
                    modelShippingTime = model.getShippingTime();
                    // read model.sellerHeroImg
                    modelSellerHeroImg = model.getSellerHeroImg();
                    // read model.sellerName
                    modelSellerName = model.getSellerName();
                    // read model.sellerCategory
                    modelSellerCategory = model.getSellerCategory();
                }
                sellerLogoUrl = com.gg.uma.util.Util.addPresetToMkpImageUsingSellerId(modelSellerId, com.gg.uma.util.Util.MKPImagePresetType.SELLER_LOGO);
                // The shipping time is validated once, and that result feeds both the visible
                // shipping text and the announced form below.
                java.lang.String validatedShippingTime = com.gg.uma.util.Util.validateTimeAndFormat(modelShippingTime);
                sellerHeroImgUrl = com.gg.uma.util.Util.addPresetToMkpImageUsingURL(modelSellerHeroImg, com.gg.uma.util.Util.MKPImagePresetType.SELLER_HEADER);
                sellerContentDescription = mboundView0.getResources().getString(R.string.mkp_seller_list_store_content_desc, modelSellerName);
                // the spoken shipping text uses the announced day form instead of the displayed one
                java.lang.String announcedShippingTime = com.gg.uma.util.Util.announceDayFormat(validatedShippingTime);
                // The displayed and spoken shipping strings share the marketplace_get_by_ship
                // format and differ only in the time passed in, so editing that resource changes
                // both.
                shippingDetailText = mkpLandingV2TvShippingDetail.getResources().getString(R.string.marketplace_get_by_ship, validatedShippingTime);
                shippingDetailContentDescription = mkpLandingV2TvShippingDetail.getResources().getString(R.string.marketplace_get_by_ship, announcedShippingTime);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // setContentDescription is guarded at API level 4, the level from which the View
            // method exists.
            if(getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(sellerContentDescription);
                this.mkpLandingV2TvShippingDetail.setContentDescription(shippingDetailContentDescription);
            }
            com.gg.uma.databinding.DataBindingAdapter.bindSellerLogo(this.mkpLandingV2ImgLogo, sellerLogoUrl);
            com.gg.uma.databinding.DataBindingAdapter.bindSellerImage(this.mkpLandingV2ImgSeller, sellerHeroImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpLandingV2TvDescription, modelSellerCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpLandingV2TvSellerName, modelSellerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpLandingV2TvShippingDetail, shippingDetailText);
        }
        // Runs only on the constant pass, so the root click handler and the header announcement on
        // the seller name are applied after invalidateAll, not on each model change.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback92);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.mkpLandingV2TvSellerName, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.marketplace.model.SellerListItem model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null

        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the tap do nothing; the model is passed through as is, even when
        // it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // The position is unboxed here, so mPosition must be set whenever a listener is
            // present; the fixed string tags this click for the listener, and the tapped view is
            // passed last.
            listener.onClick(model, (position).intValue(), "MARKETPLACE_SELLER_CLICK", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): model
        flag 2 (0x4L): position
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
