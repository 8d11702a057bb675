/*
 * Fills the two-card horizontal row by passing a left model, a right model and one shared click
 * listener into two included card bindings. Each setter records its own bit in mDirtyFlags and
 * requests a rebind. executeBindings then tests three masks so only the affected card is reset,
 * and finally runs both cards' pending bindings. Invalidation, lifecycle owner and pending checks
 * are forwarded from this binding to both cards, and changes the cards report set bits here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneFlexModuleTwoEqualHorizontalBindingImpl extends ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: slot 0 is the root LinearLayout, and slots 1 and 2 each include the same
        // card layout, used in that order for the left and the right card.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"flex_module_two_equal_horizontal_aem_card", "flex_module_two_equal_horizontal_aem_card"},
                new int[]{1, 2},
                new int[]{R.layout.flex_module_two_equal_horizontal_aem_card, R.layout.flex_module_two_equal_horizontal_aem_card});
        sViewsWithIds = null;
    }

    public ViewholderAemZoneFlexModuleTwoEqualHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into the three-slot array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewholderAemZoneFlexModuleTwoEqualHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched local fields, one per card; slot 1 becomes the left card and slot 2 the
        // right card.
        super(bindingComponent, root, 2, (android.widget.LinearLayout) bindings[0],
                (FlexModuleTwoEqualHorizontalAemCardBinding) bindings[1], (FlexModuleTwoEqualHorizontalAemCardBinding) bindings[2]);
        this.flexModuleTwoEqualHorizontalContainer.setTag(null);
        setContainedBinding(this.flexModuleTwoEqualHorizontalLeftCard);
        setContainedBinding(this.flexModuleTwoEqualHorizontalRightCard);
        setRootTag(root);
        // Starts with a full refresh so both cards receive the current models and listener on the
        // first pass, null or not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of all three masks, so the next pass resets both cards' models and
            // the listener.
            mDirtyFlags = 0x20L;
        }
        flexModuleTwoEqualHorizontalLeftCard.invalidateAll();
        flexModuleTwoEqualHorizontalRightCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (flexModuleTwoEqualHorizontalLeftCard.hasPendingBindings()) {
            return true;
        }
        if (flexModuleTwoEqualHorizontalRightCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only ids 1366, 892 and 905, the same ids the setters report through
        // notifyPropertyChanged; anything else returns false.
        if (1366 == variableId) {
            setRightModel((AEMZoneUiModel) variable);
        } else if (892 == variableId) {
            setLeftModel((AEMZoneUiModel) variable);
        } else if (905 == variableId) {
            setListener((OnClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRightModel(@Nullable AEMZoneUiModel RightModel) {
        // Bit 0x4 matches only the 0x24 mask: 0x4 & 0x28 = 0, 0x4 & 0x30 = 0 and 0x4 & 0x24 = 0x4,
        // so only the right card gets new data.
        this.mRightModel = RightModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1366);
        super.requestRebind();
    }

    @Override
    public void setLeftModel(@Nullable AEMZoneUiModel LeftModel) {
        // Bit 0x8 matches only 0x28, so a new left model leaves the right card's data alone.
        this.mLeftModel = LeftModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(892);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        // Bit 0x10 matches only 0x30, which hands the listener to both cards.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        flexModuleTwoEqualHorizontalLeftCard.setLifecycleOwner(lifecycleOwner);
        flexModuleTwoEqualHorizontalRightCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the left card and 1 the right card; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeFlexModuleTwoEqualHorizontalLeftCard((FlexModuleTwoEqualHorizontalAemCardBinding) object, fieldId);
            case 1:
                return onChangeFlexModuleTwoEqualHorizontalRightCard((FlexModuleTwoEqualHorizontalAemCardBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlexModuleTwoEqualHorizontalLeftCard(FlexModuleTwoEqualHorizontalAemCardBinding FlexModuleTwoEqualHorizontalLeftCard, int fieldId) {
        // Only field id 0 counts. Its bit 0x1 is in no mask, so the rebind that follows sets no
        // variable and only reruns both cards through executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlexModuleTwoEqualHorizontalRightCard(FlexModuleTwoEqualHorizontalAemCardBinding FlexModuleTwoEqualHorizontalRightCard, int fieldId) {
        // Same rule as the left card, with bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock; bits that a setter sets during this pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel rightModel = mRightModel;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel leftModel = mLeftModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Worked case: after invalidateAll the flags are 0x20, which passes this check and the two
        // below, so both models and the listener are set.
        if ((dirtyFlags & 0x28L) != 0) {

            this.flexModuleTwoEqualHorizontalLeftCard.setDataModel(leftModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.flexModuleTwoEqualHorizontalLeftCard.setListener(listener);
            this.flexModuleTwoEqualHorizontalRightCard.setListener(listener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.flexModuleTwoEqualHorizontalRightCard.setDataModel(rightModel);
        }
        // The cards run their own bindings last, after their variables are in place.
        executeBindingsOn(flexModuleTwoEqualHorizontalLeftCard);
        executeBindingsOn(flexModuleTwoEqualHorizontalRightCard);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
