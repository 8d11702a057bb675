/*
 * Binds the EBT card details layout to the view fields declared by its abstract parent; it has no
 * included layouts. The constructor resolves 22 view slots and stores the root LinearLayout
 * separately. It then clears binding tags and calls invalidateAll to schedule the first pass. A
 * view-model change reported as BR._all sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings clears both bits but acts only on 0x2, where it sets the remove-card content
 * description.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;

public class WalletShowEbtCardDetailsFragmentBindingImpl extends WalletShowEbtCardDetailsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        // Maps view ids to slots 2 through 21. Slot 0 is the root and slot 1 is the TextView
        // passed as removeCard; both have no entry here and are found by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.overlay, 2);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.mainOverView, 3);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ebtdetails_text, 4);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ebtclose, 5);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.errorLayout, 6);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.showErrorText, 7);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.cardDetails, 8);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ebtDetails, 9);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ebtimage, 10);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.ebtnumber, 11);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.EBTname, 12);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.added_card, 13);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.checkbalance, 14);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.check_balance, 15);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.remove_card_layout, 16);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.removeLayout, 17);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.remove, 18);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.removeButton, 19);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.removeText, 20);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.cancel, 21);
    }
    /**
     * The root view at slot 0; the parent declares no field for it, so this class keeps its own
     * reference.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WalletShowEbtCardDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the length of the slot array, one past the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WalletShowEbtCardDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: index 0 is the view model, as handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and on removeCard, the two views located by tag
        // rather than by id.
        this.mboundView0.setTag(null);
        this.removeCard.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with 0x2 and requests the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; with no included
                // binding, only this binding's flags are reset.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included binding, pending work means any nonzero bit in mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Any id but BR.viewModel returns false; a value of another type fails the cast
                // with ClassCastException.
                boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.ShowEbtCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.ShowEbtCardViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
        // does not read it.
        this.mViewModel = ViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.ShowEbtCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.ShowEbtCardViewModel ViewModel, int fieldId) {
        // Property-level changes return false; only BR._all sets bit 0x1.
        if (fieldId == BR._all) {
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
            // Reading and clearing under the lock keeps bits set by other threads during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, dirtyFlags is 0x2, so the description is set. With only
        // 0x1 from a view-model change, 0x1 & 0x2 is 0 and nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {
        // Runs only on SDK level 4 or later, where View.setContentDescription is available.
        if(getBuildSdkInt() >= 4) {
            // The description is the remove-card string immediately followed by the button-label
            // string, with no separator.
            this.removeCard.setContentDescription(this.removeCard.getResources().getString(R.string.remove_card)+this.removeCard.getResources().getString(R.string.button_label));
        }
        }
    }
        // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
