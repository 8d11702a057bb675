/*
 * Binds three nullable strings to the header, body and button views of a bottom-sheet layout whose
 * nine views are located by mapBindings. Each setter, or setVariable with a matching id, stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock, then updates only the views whose bit or the full-invalidate
 * bit 0x8 is set. The full-invalidate pass also applies the header announce adapter, which no
 * setter triggers.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BottomSheetDiverstitureLayoutBindingImpl extends BottomSheetDiverstitureLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions get fixed slots 4 to 8 by id; slots 0 to 3 are the
        // root, header, body and button that this binding writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBsHandle, 4);
        sViewsWithIds.put(R.id.diverstiture_store_logo, 5);
        sViewsWithIds.put(R.id.go_back_link_text_view, 6);
        sViewsWithIds.put(R.id.legal_disclaimer_tv, 7);
        sViewsWithIds.put(R.id.bottom_view, 8);
    }

    public BottomSheetDiverstitureLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the slot count, indices 0 to 8, one past the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetDiverstitureLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Clears the tags on the bound views once mapBindings has located them; the id-mapped
        // views in slots 4 to 8 are not touched.
        this.clUmaAlertBottomSheet.setTag(null);
        this.continueCAndSButton.setTag(null);
        this.dialogBodyTextView.setTag(null);
        this.dialogHeaderTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because every mask in executeBindings includes 0x8, so a full
                // invalidate makes every update run.
                mDirtyFlags = 0x8L;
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
        // The ids match those each setter passes to notifyPropertyChanged; any other id changes
        // nothing and returns false.
        if (438 == variableId) {
            setDialogBodyStr((String) variable);
        }
        else if (147 == variableId) {
            setButtonLabel((String) variable);
        }
        else if (439 == variableId) {
            setDialogHeaderStr((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before its bit is set, so the rebind that requestRebind schedules reads
     * the new text.
     */
    public void setDialogBodyStr(@Nullable String DialogBodyStr) {
        this.mDialogBodyStr = DialogBodyStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(438);
        super.requestRebind();
    }
    public void setButtonLabel(@Nullable String ButtonLabel) {
        this.mButtonLabel = ButtonLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setDialogHeaderStr(@Nullable String DialogHeaderStr) {
        this.mDialogHeaderStr = DialogHeaderStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(439);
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
            // Copying and zeroing in one locked step means a setter called during this pass sets a
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogBodyStr = mDialogBodyStr;
        java.lang.String buttonLabel = mButtonLabel;
        java.lang.String dialogHeaderStr = mDialogHeaderStr;

        // 0xa is buttonLabel (0x2) plus full invalidate (0x8); after only setButtonLabel the flags
        // are 0x2, so this branch runs and the 0x9 and 0xc branches are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueCAndSButton, buttonLabel);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBodyTextView, dialogBodyStr);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogHeaderTextView, dialogHeaderStr);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidate, since no setter sets bit 0x8.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.dialogHeaderTextView, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogBodyStr
        flag 1 (0x2L): buttonLabel
        flag 2 (0x4L): dialogHeaderStr
        flag 3 (0x8L): null
    flag mapping end*/
}
