/*
 * Wires the unable-to-edit alert bottom sheet views into the fields of the parent and, on a bind,
 * passes the close image and close button to addButtonAnnouncement and the title to
 * addHeaderAnnounce. The layout has no variables, so the only dirty bit, 0x1, comes from
 * invalidateAll, which the constructor calls. executeBindings clears that bit after calling the
 * adapters. Later runs do nothing unless invalidateAll is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.mcommerce.android.R;

public class LayoutUnableToEditAlertBottomSheetBindingImpl extends LayoutUnableToEditAlertBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three views without tags are found by id; slots 0 to 3 are found by tag, and
        // the constructor clears those tags.
        sViewsWithIds.put(R.id.lew_icon_alert, 4);
        sViewsWithIds.put(R.id.lew_description, 5);
        sViewsWithIds.put(R.id.led_btn_view_order, 6);
    }

    public LayoutUnableToEditAlertBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 slots: the root at 0, the close image at 1, the title at 2, the close button at 3, and
        // slots 4 to 6 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutUnableToEditAlertBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts follow slot numbers while arguments follow the parent's parameter order; for
        // example, slot 6, the view order button, is passed third.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatButton) bindings[3],
                (androidx.appcompat.widget.AppCompatButton) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.btnClose.setTag(null);
        this.closeButton.setTag(null);
        this.lewTitle.setTag(null);
        this.manageItemsRoot.setTag(null);
        setRootTag(root);
        // Sets the single bit so that the first pending bind calls the adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        {
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapters always receive a constant true, so they run only when invalidateAll has set
        // bit 0x1, which happens at least once after construction.
        if ((dirtyFlags & 0x1L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnClose, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.closeButton, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.lewTitle, true);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
