/*
 * Concrete binding for the bottom-sheet layout that maps seven views and runs its view setup
 * through one dirty bit. The constructor calls invalidateAll, which sets bit 0x2 and requests a
 * rebind. When executeBindings later runs, it reads and clears the flags under the object lock;
 * with 0x2 set, it passes true to addButtonAnnouncement for both close views and to
 * addHeaderAnnounce for the title. setVariable routes variable id 1219 to setProduct, which only
 * stores the value, so the product does not affect executeBindings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutEditWindowExpBottomSheetBindingImpl extends LayoutEditWindowExpBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views at indexes 4 to 6 are found by id through this table; indexes 0 to 3 are found by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lew_icon_alert, 4);
        sViewsWithIds.put(R.id.lew_description, 5);
        sViewsWithIds.put(R.id.led_btn_view_order, 6);
    }

    public LayoutEditWindowExpBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, one slot per mapped view, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutEditWindowExpBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags on the four tag-mapped views once the mapping has used them.
        this.btnClose.setTag(null);
        this.closeButton.setTag(null);
        this.lewTitle.setTag(null);
        this.manageItemsRoot.setTag(null);
        setRootTag(root);
        // Queues the first binding pass so the setup in executeBindings runs for a new instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (1219 == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnClose, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.closeButton, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.lewTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
