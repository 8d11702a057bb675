/*
 * Concrete binding for add_gift_card_fragment. The static tables tell the base class which view
 * ids and included layouts to collect, the public constructor walks the view tree once into a
 * 30-slot array, and the private constructor casts each slot into the matching field. The layout
 * binds no expressions, so executeBindings only clears the dirty flags and runs the nested dialog
 * binding. Invalidation, pending-binding checks and the lifecycle owner are all forwarded to that
 * nested binding so the two stay in step. Whole-object changes it reports set flag 0x1 under the
 * instance lock.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;

public class AddGiftCardFragmentBindingImpl extends AddGiftCardFragmentBinding  {

    /**
     * Include table: the view at slot 1 (scanRootOverlayTemp) hosts one include, and that
     * include's binding object is placed at slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 is the total slot count and must equal the size passed to mapBindings. Slots 0 to 2
        // are the root, the include host and the included binding; slots 3 to 29 come from the id
        // map below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"wallet_dialog_scan_camera_settings"},
            new int[] {2},
            new int[] {R.layout.wallet_dialog_scan_camera_settings});
        // Maps each view id to its slot in the bindings array. These numbers must agree with the
        // casts in the private constructor; for example, R.id.cardNumberEditText maps to slot 15,
        // which becomes the cardNumberEditText field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_preview, 3);
        sViewsWithIds.put(R.id.scanInstruction, 4);
        sViewsWithIds.put(R.id.adaBoxDescription, 5);
        sViewsWithIds.put(R.id.crossButton, 6);
        sViewsWithIds.put(R.id.addGiftCardCardViewBottomSheet, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.viewHandle, 9);
        sViewsWithIds.put(R.id.addGiftCardHeader, 10);
        sViewsWithIds.put(R.id.addGiftCardInputLayout, 11);
        sViewsWithIds.put(R.id.errorLayout, 12);
        sViewsWithIds.put(R.id.inlineError, 13);
        sViewsWithIds.put(R.id.cardNumberInputLayout, 14);
        sViewsWithIds.put(R.id.cardNumberEditText, 15);
        sViewsWithIds.put(R.id.cardNumberInlineError, 16);
        sViewsWithIds.put(R.id.cardPinInputLayout, 17);
        sViewsWithIds.put(R.id.cardPinEditText, 18);
        sViewsWithIds.put(R.id.cardPinInlineError, 19);
        sViewsWithIds.put(R.id.giftCardContent, 20);
        sViewsWithIds.put(R.id.bottomStickyLayout, 21);
        sViewsWithIds.put(R.id.btnAddCard, 22);
        sViewsWithIds.put(R.id.whiteBgView, 23);
        sViewsWithIds.put(R.id.frame_keyboard, 24);
        sViewsWithIds.put(R.id.previous, 25);
        sViewsWithIds.put(R.id.next, 26);
        sViewsWithIds.put(R.id.done, 27);
        sViewsWithIds.put(R.id.keyboard, 28);
        sViewsWithIds.put(R.id.bottomView, 29);
    }

    public AddGiftCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the views by tag and by the id table, then returns the filled array.
        // Doing the walk before delegating lets every final field be assigned in a single
        // constructor call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AddGiftCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, for the nested dialog binding
        // that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[29]
            , (android.widget.Button) bindings[22]
            , (com.android.safeway.andwallet.databinding.WalletDialogScanCameraSettingsBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (com.android.safeway.andwallet.scanner.CameraSourcePreview) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[23]
            );
        // Registers the nested binding as a child, so the base class executes it and relays its
        // changes as local field 0.
        setContainedBinding(this.cameraDeniedDialg);
        // Clears the tags the layout used to locate these two views, so those views no longer
        // carry binding tags.
        this.parentLayout.setTag(null);
        this.scanRootOverlayTemp.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only flag 1 (0x2L), the catch-all flag.
                // The nested binding is invalidated separately just after this.
                mDirtyFlags = 0x2L;
        }
        cameraDeniedDialg.invalidateAll();
        // Schedules a later pass instead of binding at once, so several invalidations made before
        // that pass runs lead to one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock first, then the nested binding, so
            // pending work in either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cameraDeniedDialg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cameraDeniedDialg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested dialog binding registered by setContainedBinding.
                // Any other id is not observed here, so returning false tells the base class that
                // nothing changed.
                return onChangeCameraDeniedDialg((com.android.safeway.andwallet.databinding.WalletDialogScanCameraSettingsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCameraDeniedDialg(com.android.safeway.andwallet.databinding.WalletDialogScanCameraSettingsBinding CameraDeniedDialg, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1. Notifications for single properties
        // return false and trigger no rebind.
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
        synchronized(this) {
            // Flags are cleared before the child runs, so any change reported during the child's
            // pass sets fresh flags instead of being wiped.
            mDirtyFlags = 0;
        }
        // This is the only binding work: it runs the nested dialog binding's pending pass.
        executeBindingsOn(cameraDeniedDialg);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraDeniedDialg
        flag 1 (0x2L): null
    flag mapping end*/
}
