/*
 * Maps the inflated tree into the root ConstraintLayout, the included toolbar binding and the
 * Compose view, then drives the toolbar's look through dirty flags. Bit 0x1 marks a whole-object
 * change reported by the toolbar, and bit 0x2 marks a full invalidation. executeBindings snapshots
 * and clears the flags under the lock, and pushes fixed toolbar settings only when 0x2 is set. It
 * then always runs the toolbar's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the toolbar, so the included layout follows this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class FragmentFpPrechurnCancelBindingImpl extends FragmentFpPrechurnCancelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include tagged "tool_bar" sits inside the view at index 0, and its binding is stored
        // in slot 1, inflated from R.layout.tool_bar.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {1},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_fp_prechurn_cancel, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFpPrechurnCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: 0 is the root layout, 1 the toolbar binding, 2 the
        // Compose view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFpPrechurnCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the toolbar, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so rebinds the toolbar requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings applies the toolbar settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the toolbar still rebinds
                // through executeBindingsOn.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dornerel.mcommerce.android.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dornerel.mcommerce.android.databinding.ToolBarBinding Toolbar, int fieldId) {
        // Only a whole-object change marks bit 0x1; any specific field id returns false and leaves
        // the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the id and value are ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change during this pass
            // marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbar.setBackArrow(true);
            this.toolbar.setDivisorLine(false);
            this.toolbar.setFontColor(getColorFromResource(getRoot(), R.color.fp_plan_txt_color));
            // getDimension returns the size already converted to pixels for the current display.
            this.toolbar.setFontSize(getRoot().getResources().getDimension(R.dimen.text_size_16));
            this.toolbar.setSetToolBarText(getRoot().getResources().getString(R.string.fp_title));
        }
        // Runs on every pass, even when neither flag was set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
