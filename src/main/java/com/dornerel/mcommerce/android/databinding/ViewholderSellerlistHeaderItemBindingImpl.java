/*
 * Writes a SellerListHeaderUiModel and a SellerListHeaderViewHolder into the seller-list header
 * row. The model feeds only the partner-ship text, which is formatted from a string resource using
 * the model's ship-to text. The holder feeds the landing image URL, the free-shipping text and the
 * image's content description. Each setter sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings tests one mask per variable, so only the views fed by a changed variable are
 * rewritten, while invalidateAll's bit falls inside both masks.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.marketplace.uimodel.SellerListHeaderUiModel;
import com.gg.uma.feature.marketplace.viewholder.SellerListHeaderViewHolder;
import com.dornerel.mcommerce.android.R;

public class ViewholderSellerlistHeaderItemBindingImpl extends ViewholderSellerlistHeaderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The free-shipping view is looked up by id into slot 4. It receives no data.
        sViewsWithIds.put(R.id.mkp_view_free_shipping, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderSellerlistHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots, 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderSellerlistHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 feeds the third view argument, so slot order differs from parameter order here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tags are cleared once the views have been placed in the bindings array.
        this.ivMkpLanding.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mkpTxtFreeShipping.setTag(null);
        this.txtPartnerShip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (975 == variableId) {
            setModel((SellerListHeaderUiModel) variable);
        }
        else if (742 == variableId) {
            setHolder((SellerListHeaderViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 after storing the model, so the scheduled pass sees the new value.
     */
    @Override
    public void setModel(@Nullable SellerListHeaderUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2 after storing the holder. notifyPropertyChanged then reports id 742 to
     * observers.
     */
    @Override
    public void setHolder(@Nullable SellerListHeaderViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(742);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a setter racing this pass marks bits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works from one snapshot of
        // the fields.
        SellerListHeaderUiModel Model = mModel;
        java.lang.CharSequence itemModelMkpLandingDataMkpLandingFreeShippingSpannableString = null;
        java.lang.String textViewPartnerShipAndroidStringMarketplace_partners_ship = null;
        java.lang.String itemModelMkpLandingDataMkpLandingImageUrl = null;
        android.text.SpannableStringBuilder holderFreeShippingSpannableString = null;
        com.gg.uma.feature.marketplace.viewholder.SellerListHeaderViewHolder holder = mHolder;
        com.dornerel.mcommerce.android.model.MKPLandingData itemModelMkpLandingData = null;
        java.lang.String modelShipToText = null;
        com.dornerel.mcommerce.android.model.MKPLanding itemModelMkpLandingDataMkpLanding = null;

        // Mask 0x5 means a model change (0x1) or an invalidation (0x4). With a null model, the
        // format argument passed to getString is null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Model != null) {
                    // read Model.shipToText
                    modelShipToText = Model.getShipToText();
                }


                // read @string/marketplace_partners_ship
                textViewPartnerShipAndroidStringMarketplace_partners_ship = txtPartnerShip.getResources().getString(R.string.marketplace_partners_ship, modelShipToText);
        }
        // Mask 0x6 means a holder change (0x2) or an invalidation (0x4). For example, setHolder
        // alone leaves the flags at 0x2. Then 0x2 & 0x5 = 0 skips the partner text, while 0x2 &
        // 0x6 = 2 rebinds the image and the free-shipping text.
        if ((dirtyFlags & 0x6L) != 0) {

                if (holder != null) {
                    // read holder.freeShippingSpannableString()
                    holderFreeShippingSpannableString = holder.freeShippingSpannableString();
                    // read holder.mkpLandingData
                    itemModelMkpLandingData = holder.getMkpLandingData();
                }


                // Each link of holder, landing data and landing is checked for null. A missing
                // link leaves the image URL null instead of throwing.
                if (itemModelMkpLandingData != null) {
                    // read holder.mkpLandingData.mkpLanding
                    itemModelMkpLandingDataMkpLanding = itemModelMkpLandingData.getMkpLanding();
                }


                if (itemModelMkpLandingDataMkpLanding != null) {
                    // read holder.mkpLandingData.mkpLanding.imageUrl
                    itemModelMkpLandingDataMkpLandingImageUrl = itemModelMkpLandingDataMkpLanding.getImageUrl();
                }
                // The holder's spannable serves as both the visible free-shipping text and the
                // image's content description.
                itemModelMkpLandingDataMkpLandingFreeShippingSpannableString = holderFreeShippingSpannableString;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.ivMkpLanding.setContentDescription(itemModelMkpLandingDataMkpLandingFreeShippingSpannableString);
            }

            // setImageUrl receives null whenever any link in the chain was missing.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageUrl(this.ivMkpLanding, itemModelMkpLandingDataMkpLandingImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpTxtFreeShipping, itemModelMkpLandingDataMkpLandingFreeShippingSpannableString);
        }
        // This step has its own mask, so a holder-only change leaves the partner text as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPartnerShip, textViewPartnerShipAndroidStringMarketplace_partners_ship);
        }
    }
    /**
     * Bit 0x1 marks a model change, 0x2 a holder change and 0x4 a full invalidation. The all-ones
     * start value is replaced by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): holder
        flag 2 (0x4L): null
    flag mapping end*/
}
