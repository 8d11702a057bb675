/*
 * Fills a deal card from a deal model: an image, name, price, description, expiry and an
 * underlined details link. There are two dirty bits. 0x1 is set by setDealmodel, and 0x2 marks the
 * first full bind. executeBindings refreshes every model-driven view under mask 0x3 and styles the
 * link only under 0x2. The description and expiry views get their spoken text from different model
 * methods than their visible text. The name uses one value for both. There are no click handlers.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * There is no callback interface here because none of the views in this layout receives a click
 * listener.
 */
public class ElevatedClipOffersLayoutBindingImpl extends ElevatedClipOffersLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * All bits start set, and the constructor's invalidateAll then leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public ElevatedClipOffersLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are filled, one for each bound view in this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ElevatedClipOffersLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 layout, 1 image, 2 price, 3 name, 4 description, 5 link and 6 expiry,
        // and each cast depends on it.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.elevatedAllCouponItemLayout.setTag(null);
        this.elevatedDealDesc.setTag(null);
        this.elevatedDealExpiry.setTag(null);
        this.elevatedDealImage.setTag(null);
        this.elevatedDealName.setTag(null);
        this.elevatedDealPrice.setTag(null);
        this.elevatedOfferDetailsLink.setTag(null);
        setRootTag(root);
        // Queues the first pass with 0x2, which both reads the model and styles the link.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the first-bind bit only; since 0x2 is inside the 0x3 mask, the model is
            // still rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until an executeBindings pass zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 371 is the id also sent to notifyPropertyChanged by setDealmodel; any other id returns
        // false.
        if (371 == variableId) {
            setDealmodel((com.gg.uma.feature.deals.uimodel.DealUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDealmodel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel Dealmodel) {
        this.mDealmodel = Dealmodel;
        synchronized (this) {
            // 0x1 lies inside 0x3 but outside 0x2, so a new deal refreshes the texts and image
            // without restyling the link.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(371);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so there is nothing to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the copy and zeroing together under the lock keeps a concurrent setDealmodel
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dealmodelExpiryAnnouncement = null;
        java.lang.String dealmodelDescriptionProduct = null;
        com.gg.uma.feature.deals.uimodel.DealUiModel dealmodel = mDealmodel;
        java.lang.String dealmodelName = null;
        java.lang.String dealmodelImageUrl = null;
        java.lang.String dealmodelPriceUnit = null;
        java.lang.String dealmodelFormattedExpirationDate = null;
        java.lang.String dealmodelDescription = null;

        // For example, dirtyFlags 0x1 gives 0x1 & 0x3 = 1, so the model is read, while 0x1 & 0x2 =
        // 0 skips the link block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null deal, every string stays null and each view below is cleared.
                if (dealmodel != null) {
                    // read dealmodel.expiryAnnouncement()
                    dealmodelExpiryAnnouncement = dealmodel.expiryAnnouncement();
                    // read dealmodel.descriptionProduct()
                    dealmodelDescriptionProduct = dealmodel.descriptionProduct();
                    // read dealmodel.name
                    dealmodelName = dealmodel.getName();
                    // read dealmodel.imageUrl
                    dealmodelImageUrl = dealmodel.getImageUrl();
                    // read dealmodel.priceUnit
                    dealmodelPriceUnit = dealmodel.getPriceUnit();
                    // read dealmodel.formattedExpirationDate()
                    dealmodelFormattedExpirationDate = dealmodel.formattedExpirationDate();
                    // read dealmodel.description
                    dealmodelDescription = dealmodel.getDescription();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (getBuildSdkInt() >= 4) {
                // Screen readers hear descriptionProduct() and expiryAnnouncement() rather than
                // the visible description and expiry text.
                this.elevatedDealDesc.setContentDescription(dealmodelDescriptionProduct);
                this.elevatedDealExpiry.setContentDescription(dealmodelExpiryAnnouncement);
                this.elevatedDealName.setContentDescription(dealmodelName);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elevatedDealDesc, dealmodelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elevatedDealExpiry, dealmodelFormattedExpirationDate);
            // A null deal passes a null URL to the image adapter.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.elevatedDealImage, dealmodelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elevatedDealName, dealmodelName);
            // The price view gets text only and has no content description of its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elevatedDealPrice, dealmodelPriceUnit);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only on the first bind, since the link's styling does not depend on the
            // deal.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.elevatedOfferDetailsLink, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.elevatedOfferDetailsLink, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dealmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
