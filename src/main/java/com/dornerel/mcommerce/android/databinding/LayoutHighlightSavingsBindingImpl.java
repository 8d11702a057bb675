/*
 * Binds two text views of a savings highlight layout to a String sub-copy and a Double savings
 * amount. A bitmask of dirty flags makes each rebind touch only the views whose input changed.
 * Each setter stores its value, sets one bit, notifies listeners and requests a rebind.
 * executeBindings later takes and clears the mask under the object lock and writes only the
 * affected texts. invalidateAll sets a third bit that both view masks include, so a full refresh
 * rewrites both texts.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutHighlightSavingsBindingImpl extends LayoutHighlightSavingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two glyph views are looked up by id, into slots 3 and 4 of the five-slot array
        // that mapBindings fills; slots 0 to 2 come from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_glyph, 3);
        sViewsWithIds.put(R.id.end_glyph, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHighlightSavingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutHighlightSavingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSavingsText.setTag(null);
        this.tvSubCopyPhrase.setTag(null);
        setRootTag(root);
        // Schedules the first bind so both texts are written even if no setter is ever called;
        // until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 0x4 alone is enough because that bit lies in both masks, 5 and 6,
                // tested in executeBindings.
                mDirtyFlags = 4L;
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
        // Unknown ids return false, and a value of the wrong type for a known id fails at the
        // cast.
        if (1380 == variableId) {
            setSavingsSubCopy((String) variable);
        }
        else if (1378 == variableId) {
            setSavings((Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSavingsSubCopy(@Nullable String SavingsSubCopy) {
        this.mSavingsSubCopy = SavingsSubCopy;
        // The lock is shared with executeBindings, so a bit set while a bind runs is kept for the
        // next pass instead of being wiped.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1380);
        super.requestRebind();
    }
    @Override
    public void setSavings(@Nullable Double Savings) {
        this.mSavings = Savings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1378);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String savingsSubCopy = mSavingsSubCopy;
        java.lang.Double savings = mSavings;
        java.lang.String stringFormatTvSavingsTextAndroidStringHsTextOrderConfirmationMavingsTempSpaceSavingsTempPeriod = null;

        // Mask 5 covers bits 0x1 and 0x4, and mask 6 covers bits 0x2 and 0x4. For example, after
        // only setSavings the flags are 0x2. Since 0x2 & 5 is 0, tvSubCopyPhrase is left as it is.
        // Since 0x2 & 6 is 2, the savings text is reformatted.
        long dataBindingOnStringChange0 = dirtyFlags & 5;
        if ((dirtyFlags & 6) != 0) {
                    // The format pattern is read from resources on every rebind and receives the
                    // possibly null Double as its only argument.
                    stringFormatTvSavingsTextAndroidStringHsTextOrderConfirmationMavingsTempSpaceSavingsTempPeriod = java.lang.String.format(tvSavingsText.getResources().getString(R.string.hs_text_order_confirmation), savings);
        }
        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavingsText, stringFormatTvSavingsTextAndroidStringHsTextOrderConfirmationMavingsTempSpaceSavingsTempPeriod);
        }
        if (dataBindingOnStringChange0 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubCopyPhrase, savingsSubCopy);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): savingsSubCopy
        flag 1 (0x2L): savings
        flag 2 (0x4L): null
    flag mapping end*/
}
