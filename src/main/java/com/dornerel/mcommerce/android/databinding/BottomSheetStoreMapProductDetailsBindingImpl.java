/*
 * Concrete binding for the product-details sheet: it locates the views, clears their tags, and
 * applies fixed accessibility settings in its first binding pass. The public constructor has
 * mapBindings fill a 12-slot array from the root, with sViewsWithIds giving the slots for views
 * found by id. It then hands the slots to the parent constructor in a fixed order. invalidateAll
 * sets the single dirty bit and requests a rebind. executeBindings later reads and clears
 * mDirtyFlags under the lock and runs the adapters only if bit 0x1 was set. No variables or
 * observed fields exist here, and mDirtyFlags is private, so only invalidateAll re-arms that pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BottomSheetStoreMapProductDetailsBindingImpl extends BottomSheetStoreMapProductDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are filled by id lookup; slots 0 to 4 are not listed and are located by
        // mapBindings in another way, and the constructor clears the tags of exactly those views.
        sViewsWithIds.put(R.id.rv_container_layout, 5);
        sViewsWithIds.put(R.id.productDetailsRecyclerView, 6);
        sViewsWithIds.put(R.id.layout_product_details, 7);
        sViewsWithIds.put(R.id.checkbox_check_product, 8);
        sViewsWithIds.put(R.id.iv_product_image, 9);
        sViewsWithIds.put(R.id.tv_product_details, 10);
        sViewsWithIds.put(R.id.txt_product_count, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 12 is the slot count, so valid indexes run from 0 to 11.
     */
    public BottomSheetStoreMapProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetStoreMapProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor: slot 8 becomes checkboxCheckProduct, slot
        // 2 ivClose, slot 1 tvAisleName and slot 11 txtProductCount; the 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Nulls the tags of the views in slots 0 to 4 once they are wired into fields.
        this.ivClose.setTag(null);
        this.ivNext.setTag(null);
        this.ivPrevious.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAisleName.setTag(null);
        // Stores this binding on the root, so a later bind on the same root returns this instance.
        setRootTag(root);
        // Arms the first pass, so executeBindings applies the accessibility settings on the next
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because 0x1 is the only bit this class ever tests.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction, because the constructor ends with invalidateAll, and stays
            // true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; every id is reported as accepted and the value is
        // not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means an invalidateAll that
            // arrives during the pass sets the bit again and causes a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapters run once per invalidation, for example on the first rebind after
        // construction, not on every frame.
        if ((dirtyFlags & 0x1L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivClose, true);
            // The action label comes from resources here, so it follows the device locale at bind
            // time.
            com.gg.uma.databinding.DataBindingAdapter.setDynamicAction(this.ivNext, ivNext.getResources().getString(R.string.ada_action_next));
            com.gg.uma.databinding.DataBindingAdapter.setDynamicAction(this.ivPrevious, ivPrevious.getResources().getString(R.string.ada_action_previous));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvAisleName, true);
        // Content descriptions are set only when getBuildSdkInt() returns at least 4, and only
        // inside the same dirty-bit block as the adapters.
        if (getBuildSdkInt() >= 4) {
            this.ivNext.setContentDescription(ivNext.getResources().getString(R.string.ada_next_button));
            this.ivPrevious.setContentDescription(ivPrevious.getResources().getString(R.string.ada_previous_button));
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
