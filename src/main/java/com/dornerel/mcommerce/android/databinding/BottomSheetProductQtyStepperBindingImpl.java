/*
 * Shows a product model's title in the sheet's title text view and runs an included
 * quantity-stepper layout as a child binding. setProduct stores the model, sets the product dirty
 * bit and asks for a rebind. invalidateAll marks everything dirty and also invalidates the
 * stepper. The library then calls executeBindings, which copies the title only when the product or
 * full-invalidate bit is set, and always lets the stepper apply its own pending changes. All dirty
 * bits live in one long that is guarded by this object's monitor, so setters and the rebind pass
 * agree on what changed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * The My List quantity sheet: the product's name over the stepper (the sheet sets the stepper's
 * count and clicks itself).
 */
public class BottomSheetProductQtyStepperBindingImpl extends BottomSheetProductQtyStepperBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 holds one included layout, which lands in slot 2 of the bindings array and
        // becomes llStepperView.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"product_quantity_stepper_view"},
            new int[] {2},
            new int[] {R.layout.product_quantity_stepper_view});
        // Views found by ID go to fixed slots: 1 is the close icon and 3 is the save button; slot
        // 4, the title text, has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.save, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BottomSheetProductQtyStepperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a five-slot array (0 root, 1 close, 2 stepper, 3
        // save, 4 title), which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetProductQtyStepperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which is used for the included stepper
        // binding (see onFieldChange).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.ProductQuantityStepperViewBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to locate these views, so they are cleared once the views are
        // captured.
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Registers this binding as the stepper's container, so the stepper's rebinds are routed
        // through this binding.
        setContainedBinding(this.llStepperView);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit; it is assigned rather than OR-ed because 0x4
                // alone already passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The stepper is invalidated too, or it would keep showing its old state when this sheet
        // rebinds.
        llStepperView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The sheet also counts as pending while the included stepper still has unapplied changes.
        if (llStepperView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.product is accepted; for any other id the method returns false, which tells the
        // caller the variable was not set here.
        if (com.dornerel.mcommerce.android.BR.product == variableId) {
            setProduct((com.gg.uma.feature.mylist.model.MyProductListUiModel) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    public void setProduct(@Nullable com.gg.uma.feature.mylist.model.MyProductListUiModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x2 marks the product dirty; for example, flags 0 become 0x2, and because 0x2 &
            // 0x6 != 0 the next executeBindings rewrites the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.product);
        // The rebind is scheduled for a later pass rather than being applied inside this setter.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The stepper gets the same owner, so anything it observes follows the sheet's lifecycle.
        llStepperView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlStepperView((com.dornerel.mcommerce.android.databinding.ProductQuantityStepperViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlStepperView(com.dornerel.mcommerce.android.databinding.ProductQuantityStepperViewBinding LlStepperView, int fieldId) {
        // Only a whole-binding change (BR._all) from the stepper sets bit 0x1; any other field id
        // returns false and triggers no rebind.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are read and cleared under the lock, a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productProductTitle = null;
        com.gg.uma.feature.mylist.model.MyProductListUiModel product = mProduct;

        if ((dirtyFlags & 0x6L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // When the product is null, productProductTitle stays null, and null is what
                    // gets passed to the title view.
                    if (product != null) {
                        // read product.productTitle
                        productProductTitle = product.getProductTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productProductTitle);
        }
        // This call is unconditional, so the stepper applies its own changes in the same pass; bit
        // 0x1 alone never touches the title.
        executeBindingsOn(llStepperView);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llStepperView
        flag 1 (0x2L): product
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
