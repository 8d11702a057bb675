/*
 * Binds the feature-navigation carousel. Construction maps the view, clears its tag and fully
 * invalidates; the next executeBindings pass then sets the carousel background from the
 * uma_neutral_4 color resource. mDirtyFlags is a bit set guarded by the instance lock.
 * invalidateAll sets bit 0x2, a view-model change notification sets bit 0x1, and executeBindings
 * reads and clears the whole set in one step. setVariable routes variable id 1892 to setViewmodel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderFeatureNavigationBindingImpl extends ViewholderFeatureNavigationBinding {

    /**
     * No included layouts and no id-only views, so mapBindings finds just the root carousel.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @Override
    public void setViewmodel(@Nullable HomeViewModel Viewmodel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, so this call
        // alone does not redraw anything.
        this.mViewmodel = Viewmodel;
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment the field is
     * initialised.
     */
    private long mDirtyFlags = -1L;

    public ViewholderFeatureNavigationBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 1 is the size of the bindings array mapBindings fills; slot 0 holds the root carousel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ViewholderFeatureNavigationBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[0]
        );
        this.cvFeatures.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so any pending bits are replaced by the single
            // full-rebind bit.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Ids other than 1892 leave variableSet false, telling the caller this layout has no such
        // variable.
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only tracked object, the view model; any other index
                // reports no change.
                return onChangeViewmodel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodel(HomeViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 marks the binding dirty; returning true tells the base class
                    // to schedule a rebind, while other ids return false and change nothing.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a bit set while bindings run is kept for
            // the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full-invalidation pass, such as the first one after construction; a pass
        // triggered by bit 0x1 alone leaves the background untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cvFeatures, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.cvFeatures, R.color.uma_neutral_4)));
        }
    }
}
