/*
 * Binds the welcome offer bottom sheet: it maps fifteen view slots and applies accessibility and
 * styling setup once. It fills the deal's name, price, description, expiry and image from the deal
 * model, and sends clip-button taps to the fragment. State lives in mDirtyFlags, guarded by the
 * instance lock: invalidateAll sets 0x40, setWelcomeOfferFragment sets 0x2 and setDealmodel sets
 * 0x10. executeBindings takes and clears the flags before choosing which groups to refresh. The
 * position, listener, utils and feature-flag setters only store their values, and the click
 * callback reads the fragment at tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentWelcomeOfferBottomSheetBindingImpl extends FragmentWelcomeOfferBottomSheetBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 14 hold views that only have ids; slots 0 to 9 come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.top_line_view, 10);
        sViewsWithIds.put(R.id.welcome_offer_scroll_view, 11);
        sViewsWithIds.put(R.id.for_u_welcome_offer_iv, 12);
        sViewsWithIds.put(R.id.sub_heading_deals_welcome_offer_tv, 13);
        sViewsWithIds.put(R.id.all_coupon_item_root_layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWelcomeOfferBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeOfferBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order fixes each field, so the casts must match the layout's slot assignment;
        // for example, slot 8 becomes clipDealButtonWelcomeOffer and slot 14 becomes
        // allCouponItemRootLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.dornerel.coreui.customviews.WelcomeOfferClipButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ScrollView) bindings[11]
            );
        // Clears the binding tags now that each view is held in a field.
        this.clipDealButtonWelcomeOffer.setTag(null);
        this.headingDealsWelcomeOfferTv.setTag(null);
        this.ivDealImage.setTag(null);
        this.maybeWelcomeOfferTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDealDesc.setTag(null);
        this.tvDealExpiry.setTag(null);
        this.tvDealName.setTag(null);
        this.tvDealPrice.setTag(null);
        this.tvOfferDetailsLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback190 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and through the 0x50 masks in executeBindings it
                // also refreshes the deal views.
                mDirtyFlags = 0x40L;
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
        // Each id routes to one typed setter; a value of the wrong type makes the cast throw
        // ClassCastException, and unknown ids return false.
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1909 == variableId) {
            setWelcomeOfferFragment((com.gg.uma.feature.deals.ui.WelcomeOfferBottomSheetFragment) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1871 == variableId) {
            setUtils((com.dornerel.mcommerce.android.util.Utils) variable);
        }
        else if (371 == variableId) {
            setDealmodel((com.gg.uma.feature.deals.uimodel.DealUiModel) variable);
        }
        else if (1873 == variableId) {
            setUtilsFeature((com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stores only: no dirty bit is set and no rebind is requested.
        this.mPosition = Position;
    }
    public void setWelcomeOfferFragment(@Nullable com.gg.uma.feature.deals.ui.WelcomeOfferBottomSheetFragment WelcomeOfferFragment) {
        this.mWelcomeOfferFragment = WelcomeOfferFragment;
        synchronized(this) {
            // Bit 0x2 is in neither mask in executeBindings, so this rebind redraws nothing; the
            // new fragment takes effect through the click callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1909);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setUtils(@Nullable com.dornerel.mcommerce.android.util.Utils Utils) {
        this.mUtils = Utils;
    }
    public void setDealmodel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel Dealmodel) {
        this.mDealmodel = Dealmodel;
        synchronized(this) {
            // Bit 0x10 falls inside the 0x50 mask, so the next pass refreshes every deal view but
            // skips the setup that only 0x40 triggers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(371);
        super.requestRebind();
    }
    public void setUtilsFeature(@Nullable com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever UtilsFeature) {
        this.mUtilsFeature = UtilsFeature;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets setters called mid-binding queue
            // their bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dealDescription = null;
        com.gg.uma.feature.deals.ui.WelcomeOfferBottomSheetFragment welcomeOfferFragment = mWelcomeOfferFragment;
        com.gg.uma.feature.deals.uimodel.DealUiModel dealmodel = mDealmodel;
        java.lang.String dealUiModelFormattedExpirationDate = null;
        java.lang.String dealUiModelDescriptionProduct = null;
        java.lang.String dealName = null;
        java.lang.String dealUiModelImageUrl = null;
        java.lang.String dealUiModelExpiryAnnouncement = null;
        java.lang.String dealPrice = null;

        // 0x50 is 0x40 | 0x10. For example, after setDealmodel alone the flags are 0x10; 0x10 &
        // 0x50 = 0x10, so the values are read here, while 0x10 & 0x40 = 0 skips the setup block.
        if ((dirtyFlags & 0x50L) != 0) {





                // With a null model every local stays null, and those nulls are pushed into the
                // views below.
                if (dealmodel != null) {
                    // read dealmodel.descriptionProduct()
                    dealUiModelDescriptionProduct = dealmodel.descriptionProduct();
                    // read dealmodel.formattedExpirationDate()
                    dealUiModelFormattedExpirationDate = dealmodel.formattedExpirationDate();
                    // read dealmodel.expiryAnnouncement()
                    dealUiModelExpiryAnnouncement = dealmodel.expiryAnnouncement();
                    // read dealmodel.getName()
                    dealName = dealmodel.getName();
                    // read dealmodel.getImageUrl()
                    dealUiModelImageUrl = dealmodel.getImageUrl();
                    // read dealmodel.getPriceUnit()
                    dealPrice = dealmodel.getPriceUnit();
                    // read dealmodel.getDescription()
                    dealDescription = dealmodel.getDescription();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // One-time setup tied to a full refresh: the button announcement, label text,
            // debounced click wiring, header announcement, and underlines on the two text links.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clipDealButtonWelcomeOffer, true);
            this.clipDealButtonWelcomeOffer.setButtonText(this.clipDealButtonWelcomeOffer.getResources().getString(R.string.clip_deal_txt));
            // The generated callback is attached through the debouncing adapter rather than as a
            // direct click listener.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.clipDealButtonWelcomeOffer, mCallback190);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.headingDealsWelcomeOfferTv, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.maybeWelcomeOfferTv, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.maybeWelcomeOfferTv, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvOfferDetailsLink, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvOfferDetailsLink, true);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Deal values are applied under the same mask they were read under, so no view
            // receives a local that was not read in this pass.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivDealImage, dealUiModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealDesc, dealDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealExpiry, dealUiModelFormattedExpirationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealName, dealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDealPrice, dealPrice);
            // Content descriptions are set only when the build SDK int is at least 4; the name
            // doubles as its own description, while description and expiry use the model's
            // separate descriptionProduct and expiryAnnouncement values.
            if(getBuildSdkInt() >= 4) {
                this.tvDealDesc.setContentDescription(dealUiModelDescriptionProduct);
                this.tvDealExpiry.setContentDescription(dealUiModelExpiryAnnouncement);
                this.tvDealName.setContentDescription(dealName);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // welcomeOfferFragment
        com.gg.uma.feature.deals.ui.WelcomeOfferBottomSheetFragment welcomeOfferFragment = mWelcomeOfferFragment;
        // welcomeOfferFragment != null
        boolean welcomeOfferFragmentJavaLangObjectNull = false;



        // With no fragment set, a tap on the clip button does nothing.
        welcomeOfferFragmentJavaLangObjectNull = (welcomeOfferFragment) != (null);
        if (welcomeOfferFragmentJavaLangObjectNull) {



            // Passes a fixed first argument of 0 and the clip_deal string, which is looked up from
            // the button's resources on each tap.
            welcomeOfferFragment.onClick(0, ((clipDealButtonWelcomeOffer.getResources().getString(R.string.clip_deal))));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind.
        return false;
    }
}
