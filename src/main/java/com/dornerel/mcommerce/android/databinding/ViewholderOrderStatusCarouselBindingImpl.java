/*
 * Shows or hides the carousel's tab indicator and pager from the model's showIndicator and
 * showCarousel flags. setModel marks bit 0x1 and requests a rebind. executeBindings takes and
 * clears the pending bits under the lock and, on a model change or a full refresh, reads both
 * flags and passes each one to isVisible for its view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ViewholderOrderStatusCarouselBindingImpl extends ViewholderOrderStatusCarouselBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; mapBindings fills all three slots from the layout, with
        // the root at 0, the pager at 1 and the indicator at 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderOrderStatusCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderOrderStatusCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderStatusCarouselIndicator.setTag(null);
        this.orderStatusCarouselViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending bits, since 0x2 alone already makes executeBindings
                // apply both flags.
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
        // Only id 975 is accepted, the same id that setModel reports through
        // notifyPropertyChanged; any other id returns false.
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never schedules work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ModelShowIndicator = false;
        boolean ModelShowCarousel = false;
        com.gg.uma.feature.newmember.model.OrderStatusCarouselUiModel Model = mModel;

        // Mask 0x3 covers both bits. With a null model both flags stay false, and that false is
        // still passed to isVisible for each view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model.showIndicator
                    ModelShowIndicator = Model.showIndicator();
                    // read Model.showCarousel
                    ModelShowCarousel = Model.showCarousel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.orderStatusCarouselIndicator, ModelShowIndicator);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.orderStatusCarouselViewPager, ModelShowCarousel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
