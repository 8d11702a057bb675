/*
 * Maps the item_mto_checkbox_layout views into the binding and keeps the MTOOptionsUiModel a
 * caller sets. The constructor maps three views, clears the root card's tag and calls
 * invalidateAll. invalidateAll sets bit 0x2 and requests a rebind. executeBindings only takes and
 * clears the dirty bits under the lock and pushes no values to any view, so the ComposeView's
 * content is set from outside this class.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel;
import com.dornerel.mcommerce.android.R;

public class ItemMtoCheckboxLayoutBindingImpl extends ItemMtoCheckboxLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids place rootLayout in slot 1 and the ComposeView in slot 2. Slot 0 is the root
        // CardView.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.section_checkbox_button_view, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView mboundView0;

    public ItemMtoCheckboxLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matching the indexes cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMtoCheckboxLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ComposeView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-invalidation bit before scheduling the
                // pass.
                mDirtyFlags = 0x2L;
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
        // Id 975 is the only variable this layout accepts. Other ids return false without storing
        // anything.
        if (975 == variableId) {
            setModel((MTOOptionsUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MTOOptionsUiModel Model) {
        // Only the field is written. No dirty bit is set, and neither a property notification for
        // id 975 nor a rebind follows.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits here makes hasPendingBindings report false after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
