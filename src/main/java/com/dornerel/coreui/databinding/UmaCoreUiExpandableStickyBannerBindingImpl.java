/*
 * Concrete binding for the expandable sticky banner. It maps the layout's one view, a ComposeView,
 * into stickyBanner and tracks pending work with a dirty-flag word. It declares no variables and
 * no observed fields, so running the bindings only clears the flags.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UmaCoreUiExpandableStickyBannerBindingImpl extends UmaCoreUiExpandableStickyBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts and no extra id-only views to map.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits start set; the constructor's invalidateAll call narrows this to one bit. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public UmaCoreUiExpandableStickyBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one binding slot from root; slot 0 becomes stickyBanner through the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private UmaCoreUiExpandableStickyBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[0]
            );
        this.stickyBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag bit. requestRebind schedules executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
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
            // Accepts any variable id and stores nothing, since no variables exist.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on data, so executing the bindings only marks them clean, under the
            // same lock that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
