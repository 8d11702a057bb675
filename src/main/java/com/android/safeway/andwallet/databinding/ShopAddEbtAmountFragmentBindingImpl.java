/*
 * Wires the add-EBT-amount screen layout to an AddEbtAmountViewModel and fills in accessibility
 * text for two of its views. Construction maps the inflated hierarchy into a 51-slot array, hands
 * the typed views to the parent class, and schedules a first bind. A long bit mask, guarded by the
 * object's own lock, records pending work: invalidateAll sets bit 0x2 and a whole-model change
 * sets bit 0x1. executeBindings takes and clears that mask, and acts only when 0x2 is set. It then
 * writes content descriptions for the cancel and check-balance views.
 */
package com.android.safeway.andwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.AddEbtAmountViewModel;

/**
 * Concrete binding for the EBT amount layout, holding the dirty-flag state that the parent class
 * does not keep.
 */
public class ShopAddEbtAmountFragmentBindingImpl extends ShopAddEbtAmountFragmentBinding  {

    /**
     * Null because the layout pulls in no included layouts that need their own binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, so mapBindings can place views
     * that are found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 50 are found by id through this map. Slots 0, 1 and 2 are absent here and are
        // located by the binding tags set in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.AddEbtAmount, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.tvAddEbtAmount, 6);
        sViewsWithIds.put(R.id.btnCloseAddEbtAmount, 7);
        sViewsWithIds.put(R.id.scrollContainer, 8);
        sViewsWithIds.put(R.id.EstimatedTotalLayout, 9);
        sViewsWithIds.put(R.id.tvEstimatedTotal, 10);
        sViewsWithIds.put(R.id.tvEstimatedAmount, 11);
        sViewsWithIds.put(R.id.ebtpromotxt, 12);
        sViewsWithIds.put(R.id.ebt_promo_view, 13);
        sViewsWithIds.put(R.id.Ebtaddtionalpaytxt, 14);
        sViewsWithIds.put(R.id.ebtimgview, 15);
        sViewsWithIds.put(R.id.ebt_txt, 16);
        sViewsWithIds.put(R.id.lineview, 17);
        sViewsWithIds.put(R.id.tvEbtFoodTotal, 18);
        sViewsWithIds.put(R.id.max_ebt_food_description, 19);
        sViewsWithIds.put(R.id.EBTfoodParent, 20);
        sViewsWithIds.put(R.id.ebt_food, 21);
        sViewsWithIds.put(R.id.tvEbtFoodInlineError, 22);
        sViewsWithIds.put(R.id.ebttxtcash, 23);
        sViewsWithIds.put(R.id.EBTcashParent, 24);
        sViewsWithIds.put(R.id.ebt_cash, 25);
        sViewsWithIds.put(R.id.tvEbtCashInlineError, 26);
        sViewsWithIds.put(R.id.tvEbtFoodBalance, 27);
        sViewsWithIds.put(R.id.tvEbtCashBalance, 28);
        sViewsWithIds.put(R.id.saveSecure, 29);
        sViewsWithIds.put(R.id.savetext, 30);
        sViewsWithIds.put(R.id.Continue_btn, 31);
        sViewsWithIds.put(R.id.scrollViewGuideline, 32);
        sViewsWithIds.put(R.id.frame_keyboard, 33);
        sViewsWithIds.put(R.id.previous, 34);
        sViewsWithIds.put(R.id.next, 35);
        sViewsWithIds.put(R.id.done, 36);
        sViewsWithIds.put(R.id.pinpad, 37);
        sViewsWithIds.put(R.id.handle, 38);
        sViewsWithIds.put(R.id.PIN_title, 39);
        sViewsWithIds.put(R.id.bottomsht_close, 40);
        sViewsWithIds.put(R.id.PIN_text, 41);
        sViewsWithIds.put(R.id.continueBtn, 42);
        sViewsWithIds.put(R.id.pinpad_wrong, 43);
        sViewsWithIds.put(R.id.handle_wrong, 44);
        sViewsWithIds.put(R.id.WrongPIN_title, 45);
        sViewsWithIds.put(R.id.bottomsht_clse, 46);
        sViewsWithIds.put(R.id.WrongPIN_text, 47);
        sViewsWithIds.put(R.id.Continue_bnt, 48);
        sViewsWithIds.put(R.id.guideline, 49);
        sViewsWithIds.put(R.id.keyboard, 50);
    }

    public ShopAddEbtAmountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 51 as the slot count, one more than the highest index (50) used in the id map, so
        // every slot index is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ShopAddEbtAmountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and slot 0 is the view model. Each cast
        // must match the parent constructor's parameter order and the view's real type, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.ImageButton) bindings[46]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[50]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ScrollView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The three tag-located views have their layout tags cleared once the lookup is done. The
        // layout tags were only needed to find them during mapping.
        this.EbtAmountLayout.setTag(null);
        this.cancel.setTag(null);
        this.checkBalance.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and requests a bind, so the content descriptions are written on
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by the full-rebind bit
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted, and any other id returns false so the caller
        // knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((AddEbtAmountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddEbtAmountViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so a call alone
        // does not cause executeBindings to run.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddEbtAmountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddEbtAmountViewModel ViewModel, int fieldId) {
        // Only a change to the whole object (BR._all) marks the binding dirty. A change to a
        // single property returns false and sets nothing.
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
            // Reads and clears the mask under the lock, so a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit triggers work. For example, flags 0x2 after construction set
        // both descriptions, while flags 0x1 after a model change do nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
                // Guards the calls behind SDK level 4, the API level at which
                // View.setContentDescription is available.
                if(getBuildSdkInt() >= 4) {
                    // Joins two string resources with nothing between them, so any spacing must
                    // come from the resources themselves.
                    this.cancel.setContentDescription(this.cancel.getResources().getString(R.string.cancel_bottomsheet)+this.cancel.getResources().getString(R.string.button_label));
                    this.checkBalance.setContentDescription(this.checkBalance.getResources().getString(R.string.check_ebt_bal)+this.checkBalance.getResources().getString(R.string.button_label));

                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
