/*
 * Binds the credit-card details layout to its views and keeps one included error bottom-sheet
 * binding in step with it. The constructor resolves 26 view slots through mapBindings and hands
 * them to the base class. It then clears binding tags and calls invalidateAll, which schedules a
 * first executeBindings pass. Change callbacks set bits in mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits, sets content descriptions when bit 0x4 is set, and
 * then always runs the included binding.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;

public class WalletShowCreditCardDetailsFragmentBindingImpl extends WalletShowCreditCardDetailsFragmentBinding  {

    /**
     * Describes the included layout: the view at slot 0 includes the bottom-sheet layout, and that
     * layout's binding lands in slot 3 of the 26-entry binding array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"freshpass_error_bottom_sheet_layout"},
            new int[] {3},
            new int[] {com.android.safeway.andwallet.R.layout.freshpass_error_bottom_sheet_layout});
        // Maps view ids to binding slots 4 through 25. Slots 0 to 2 have no entry here, so
        // mapBindings finds those views by their binding tags. Slot 3 is the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.linearLayout, 4);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.overlay, 5);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.mainOverView, 6);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.carddetail_text, 7);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.creditclose, 8);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.errorLayout, 9);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.errorImage, 10);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.showErrorText, 11);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.rlCardDetails, 12);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.cardDetails, 13);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.creditimage, 14);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.cardnumber, 15);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.holdername, 16);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.expire_date, 17);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.remove_card_layout, 18);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.remove_card, 19);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.removeLayout, 20);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.btnCross, 21);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.textLayout, 22);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.remove, 23);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.removeDesc, 24);
        sViewsWithIds.put(com.android.safeway.andwallet.R.id.removeButton, 25);
    }

    public WalletShowCreditCardDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns an array of 26 objects indexed
        // by slot, which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private WalletShowCreditCardDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: 0 is the included bottom-sheet binding
        // and 1 is the view model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.android.safeway.andwallet.databinding.FreshpassErrorBottomSheetLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Registers the included binding as contained by this one, so its rebinding follows this
        // binding's passes.
        setContainedBinding(this.bottomSheetFreshPassError);
        // Clears the binding tags that mapBindings read to locate these views; the tags are not
        // needed after the lookup.
        this.cancel.setTag(null);
        this.lytAddPayments.setTag(null);
        this.removeText.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty so the first pass sets the content descriptions; this also
        // replaces the all-ones initial value of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits 0x1 and 0x2 are dropped and only 0x4, the bit
                // executeBindings acts on, remains.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its own views are refreshed in the same
        // pass.
        bottomSheetFreshPassError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits 0x1 and 0x2 that executeBindings clears without
            // using.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (bottomSheetFreshPassError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // Only BR.viewModel is accepted. Any other id returns false and changes nothing,
                // while a value of the wrong type fails the cast with ClassCastException.
                boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.ShowCreditCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.ShowCreditCardViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe with one lifecycle.
        bottomSheetFreshPassError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which observed object changed; ids other than 0 and 1 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheetFreshPassError((com.android.safeway.andwallet.databinding.FreshpassErrorBottomSheetLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.ShowCreditCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheetFreshPassError(com.android.safeway.andwallet.databinding.FreshpassErrorBottomSheetLayoutBinding BottomSheetFreshPassError, int fieldId) {
        // Only a change reported as BR._all marks the binding dirty; a change to a single property
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.ShowCreditCardViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change arriving while bindings
            // run sets new bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 bit is tested. After invalidateAll the flags are 0x4 and 0x4 & 0x4 is
        // nonzero, so the descriptions are set. A view-model change alone gives 0x2, and 0x2 & 0x4
        // is 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
        // Runs only on SDK level 4 or later, the level at which View.setContentDescription became
        // available.
        if(getBuildSdkInt() >= 4) {
            // Each description is the label string followed directly by the button-label string,
            // with no separator between them.
            this.cancel.setContentDescription(this.cancel.getResources().getString(R.string.wallet_cancel)+this.cancel.getResources().getString(R.string.button_label));
            this.removeText.setContentDescription(this.removeText.getResources().getString(R.string.remove_substitutions_continue_remove)+this.removeText.getResources().getString(R.string.button_label));
        }
        }
        // Runs the included binding's pending work on every pass, whatever bits were set.
        executeBindingsOn(bottomSheetFreshPassError);
    }
        // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomSheetFreshPassError
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
