/*
 * Copies a PickupInstructionsModel and a list position onto one instruction card. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings then reads a snapshot
 * of the bits and updates only what changed: position drives the card's start margin, and the
 * model drives its image, text and content description. Nothing is observed, so the card changes
 * only through the setters or setVariable.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public class LayoutPickupInstructionsCardBindingImpl extends LayoutPickupInstructionsCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 position, 0x2 instruction model, 0x4 full invalidation; the all-ones start value
     * is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutPickupInstructionsCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: index 0 the card root, 1 the image, 2 the text; the casts below follow that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPickupInstructionsCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.image.setTag(null);
        this.layoutPickupInstructionCardParent.setTag(null);
        this.pickupInstruction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks in executeBindings, so one full pass refreshes both
                // the margin and the content.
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
        // Ids 1201 and 1179 route to the two setters; any other id returns false.
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1179 == variableId) {
            setPickupInstructionsData((com.gg.uma.feature.orderdetail.model.PickupInstructionsModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No updateRegistration: edits made inside the model object later are not picked up until
        // a setter is called again.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setPickupInstructionsData(@Nullable com.gg.uma.feature.orderdetail.model.PickupInstructionsModel PickupInstructionsData) {
        this.mPickupInstructionsData = PickupInstructionsData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1179);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set during this pass schedule another
            // one.
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        java.lang.Integer pickupInstructionsDataImageUrl = null;
        float layoutPickupInstructionCardParentLayoutPickupInstructionCardParentAndroidDimenMargin0LayoutPickupInstructionCardParentAndroidDimenMargin16 = 0;
        boolean positionIntZero = false;
        java.lang.String pickupInstructionsDataInstructionsContentDescription = null;
        java.lang.String pickupInstruction = null;
        android.content.res.Resources layoutPickupInstructionCardParentResources = null;
        com.gg.uma.feature.orderdetail.model.PickupInstructionsModel pickupInstructionsData = mPickupInstructionsData;

        // 0x5 is position or full rebind.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null position unboxes to 0. Example: position 0 selects margin_0, while position 3
            // selects margin_16.
            if (((dirtyFlags & 0x5L) != 0)) {

                    // read safeUnbox(position) == 0
                    positionIntZero = (androidx.databinding.ViewDataBinding.safeUnbox(position)) == (0);
                if((dirtyFlags & 0x5L) != 0) {
                    if(positionIntZero) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                                // Both branches read the same Resources; only the dimension chosen
                                // below differs.
                                if (positionIntZero) {
                                    layoutPickupInstructionCardParentResources = layoutPickupInstructionCardParent.getResources();
                                }
                                else {
                                    layoutPickupInstructionCardParentResources = layoutPickupInstructionCardParent.getResources();
                                }
                        // read positionIntZero ? @dimen/margin_0 : @dimen/margin_16
                        layoutPickupInstructionCardParentLayoutPickupInstructionCardParentAndroidDimenMargin0LayoutPickupInstructionCardParentAndroidDimenMargin16 = ((positionIntZero) ? (layoutPickupInstructionCardParentResources.getDimension(R.dimen.margin_0)) : (layoutPickupInstructionCardParentResources.getDimension(R.dimen.margin_16)));
            }
        }
        // 0x6 is model or full rebind; a null model leaves image, text and description null, and
        // those nulls are still applied below.
        if ((dirtyFlags & 0x6L) != 0) {

                if (pickupInstructionsData != null) {
                    // read pickupInstructionsData.imageUrl
                    pickupInstructionsDataImageUrl = pickupInstructionsData.getImageUrl();
                    // read pickupInstructionsData.instructions
                    pickupInstruction = pickupInstructionsData.getInstructions();
                    // read pickupInstructionsData.instructionsContentDescription
                    pickupInstructionsDataInstructionsContentDescription = pickupInstructionsData.getInstructionsContentDescription();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs only on position changes or a full rebind, so updating the model alone keeps
            // the current margin.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.layoutPickupInstructionCardParent, layoutPickupInstructionCardParentLayoutPickupInstructionCardParentAndroidDimenMargin0LayoutPickupInstructionCardParentAndroidDimenMargin16);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.image, pickupInstructionsDataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupInstruction, pickupInstruction);
            // Content description is applied only when the reported SDK level is at least 4.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.layoutPickupInstructionCardParent.setContentDescription(pickupInstructionsDataInstructionsContentDescription);
            }
        }
    }
}
