/*
 * Keeps the coupon substitution item's views in step with its selection flag and offer. Each
 * setter stores the value, sets its own dirty bit (0x1 for the selection flag, 0x2 for the offer)
 * and asks for a rebind, while invalidateAll sets 0x4. executeBindings later takes and clears
 * those bits under the lock and works out whether the offer is clipped or selected. From that it
 * sets both icons' visibility and the text color, and it sets the description text only when the
 * offer or a full refresh is dirty.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;

public class UmaCouponSubstitutionItemBindingImpl extends UmaCouponSubstitutionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UmaCouponSubstitutionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are looked up: index 0 is the LinearLayout, 1 and 2 are the two image views,
        // and 3 is the text view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UmaCouponSubstitutionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags the views carried from inflation, now that mapBindings has used them to
        // find the views.
        this.ivOfferClip.setTag(null);
        this.ivOfferClipped.setTag(null);
        this.llOfferItem.setTag(null);
        this.tvOffer.setTag(null);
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
        if (829 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (1036 == variableId) {
            setOffer((com.dornerel.mcommerce.android.model.OfferObject) variable);
        }
        else {
            // Any other id is reported as not handled, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(829);
        super.requestRebind();
    }
    @Override
    public void setOffer(@Nullable OfferObject Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1036);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter call that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        com.dornerel.mcommerce.android.model.OfferObject offer = mOffer;
        java.lang.String offerEcomDescription = null;
        int offerIsClippedIsSelectedViewGoneViewVisible = 0;
        int offerIsClippedIsSelectedViewVisibleViewGone = 0;
        int offerIsClippedIsSelectedRColorClippedOfferColorRColorNeutralHigh = 0;
        boolean offerIsClipped = false;
        boolean isSelectedBoolean = false;
        boolean offerIsClippedIsSelected = false;

        // Any of the three bits (selection, offer, full refresh) recomputes the clipped state; a
        // null offer counts as not clipped and leaves the description null.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read offer.isClipped()
                    offerIsClipped = (offer != null) ? offer.isClipped() : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (offerIsClipped) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // The description is read only for an offer change or a full refresh, not for a
                // selection change alone.
                if((dirtyFlags & 0x6L) != 0) {
                    if (offer != null) {
                        // read offer.ecomDescription
                        offerEcomDescription = offer.getEcomDescription();
                    }
                }
        }

        // isSelected is only read when the offer is not clipped
        if ((dirtyFlags & 0x20L) != 0) {
                // A null flag stays false, the same as not selected.
                if(isSelected != null) {
            // read ViewDataBinding.safeUnbox(isSelected)
            isSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            }
        }
        // Example: an unclipped offer with the flag true gives true, so ivOfferClip is hidden,
        // ivOfferClipped is shown and the text takes clipped_offer_color; an unclipped offer with
        // the flag null or false gives false and the opposite.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read offer.isClipped() || isSelected
                    offerIsClippedIsSelected = offerIsClipped ? true : isSelectedBoolean;
            if ((dirtyFlags & 0x7L) != 0) {
                if(offerIsClippedIsSelected) {
                        dirtyFlags |= 0x510L;
                    }
                else {
                        dirtyFlags |= 0x288L;
                }
            }

                // read offer.isClipped() || isSelected ? View.GONE : View.VISIBLE
                offerIsClippedIsSelectedViewGoneViewVisible = ((offerIsClippedIsSelected)) ? (View.GONE) : (View.VISIBLE);
                // read offer.isClipped() || isSelected ? View.VISIBLE : View.GONE
                offerIsClippedIsSelectedViewVisibleViewGone = ((offerIsClippedIsSelected)) ? (View.VISIBLE) : (View.GONE);
                // read offer.isClipped() || isSelected ? R.color.clipped_offer_color : R.color.neutral_high
                offerIsClippedIsSelectedRColorClippedOfferColorRColorNeutralHigh = ((offerIsClippedIsSelected) ? (R.color.clipped_offer_color) : (R.color.neutral_high));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivOfferClip.setVisibility(offerIsClippedIsSelectedViewGoneViewVisible);
            this.ivOfferClipped.setVisibility(offerIsClippedIsSelectedViewVisibleViewGone);
            // getColorFromResource turns the color resource id into a color value for the text
            // view.
            this.tvOffer.setTextColor(getColorFromResource(this.tvOffer, offerIsClippedIsSelectedRColorClippedOfferColorRColorNeutralHigh));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null offer, the description passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOffer, offerEcomDescription);
        }
    }
}
