/*
 * Renders a ParkingSpotItem into a spot label and its parent layout: the label text is the item's
 * selected spot, its background is one of two drawables chosen by isSelected, and the parent's
 * start margin comes from dimen_24_dp for position 0 and dimen_6_dp otherwise. Nothing is observed
 * (zero local fields, and onFieldChange always returns false), so changes inside an item show only
 * after setItem or setPosition is called again. Bit 0x1 marks the item, 0x2 the position and 0x4
 * full invalidation; executeBindings clears the mask under the lock and reapplies only the
 * affected views.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.dugarrivalV2.model.ParkingSpotItem;

public class ParkingSpotItemBindingImpl extends ParkingSpotItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ParkingSpotItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root ConstraintLayout, index 1 the label TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ParkingSpotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching the onFieldChange below that never reports a
        // change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.parkingSpotParentView.setTag(null);
        this.spotText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x6 masks, so the first pass sets margin,
                // background and text.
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
        // Two variable ids are accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((ParkingSpotItem) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ParkingSpotItem Item) {
        // The item is stored without registering for its changes, so later edits to the same item
        // need another setItem to show.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.fulfillment.dugarrivalV2.model.ParkingSpotItem item = mItem;
        boolean itemIsSelected = false;
        java.lang.Integer position = mPosition;
        float parkingSpotParentViewResourcesGetDimensionItemIsSelectedDimen24dpDimen6dp = 0;
        boolean safeUnboxPosition = false;
        android.graphics.drawable.Drawable spotTextContextDrawableItemIsSelectedParkingSpotSelectedButtonBorder = null;
        java.lang.String itemSelectedSpot = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item, isSelected stays false and the text null, so the label gets
                // the button_border drawable and empty text.
                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                    // read item.selectedSpot
                    itemSelectedSpot = item.getSelectedSpot();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(itemIsSelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read item.isSelected ? @drawable/parking_spot_selected : @drawable/button_border
                spotTextContextDrawableItemIsSelectedParkingSpotSelectedButtonBorder = androidx.appcompat.content.res.AppCompatResources.getDrawable(spotText.getContext(), ((itemIsSelected) ? (com.dornerel.fulfillment.R.drawable.parking_spot_selected) : (com.dornerel.fulfillment.R.drawable.button_border)));
        }

        // safeUnbox maps a null position to 0. Example: position 0 or null uses dimen_24_dp,
        // position 3 uses dimen_6_dp.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(position) == 0
                safeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position) == 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxPosition) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(position) == 0 ? @dimen/dimen_24_dp : @dimen/dimen_6_dp
                parkingSpotParentViewResourcesGetDimensionItemIsSelectedDimen24dpDimen6dp = parkingSpotParentView.getResources().getDimension(((safeUnboxPosition) ? (com.dornerel.fulfillment.R.dimen.dimen_24_dp) : (com.dornerel.fulfillment.R.dimen.dimen_6_dp)));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // getDimension returns the size in pixels as a float, and that pixel value is what
            // setStartMargin receives.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setStartMargin(this.parkingSpotParentView, parkingSpotParentViewResourcesGetDimensionItemIsSelectedDimen24dpDimen6dp);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Background and text are both tied to 0x5, so they refresh together whenever the item
            // is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.spotText, spotTextContextDrawableItemIsSelectedParkingSpotSelectedButtonBorder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spotText, itemSelectedSpot);
        }
    }
}
