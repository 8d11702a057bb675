/*
 * Binds one ProductModel to the substitution sheet. The product's name becomes the question text,
 * and its substitution value goes to the radio group through ProductModelKt.setPreferenceInCart.
 * setProduct, or setVariable with the product id, stores the product, sets dirty bit 0x1 and asks
 * for a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock and, if either is set, reads both values and writes them. The product is not registered for
 * change notifications, so edits inside the same object show only after another setProduct or
 * invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

/**
 * The cart item's substitution sheet bound to its product: the options check the product's saved
 * choice (substitutionValue, through the preferenceCheck adapter) and the question names the
 * product.
 */
public class FragmentCartSubstitutionV2BindingImpl extends FragmentCartSubstitutionV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the id of each view that has no binding expression to its slot in the ten-slot
        // bindings array, e.g. ctaClose to slot 1. Slots 0, 3 and 7 are left out, and mapBindings
        // finds those views by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctaClose, 1);
        sViewsWithIds.put(R.id.ctaSaveSubstitutions, 2);
        sViewsWithIds.put(R.id.rb_no_sub, 4);
        sViewsWithIds.put(R.id.rb_same_brand, 5);
        sViewsWithIds.put(R.id.rb_same_size, 6);
        sViewsWithIds.put(R.id.tvSubstitutionsTitle, 8);
        sViewsWithIds.put(R.id.viewBsHandle, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCartSubstitutionV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCartSubstitutionV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange never matches.
        // Each view is matched to the parent constructor's parameters by position, so the radio
        // group from slot 3 is passed after the radio buttons in slots 4 to 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[5]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.rgSubstitutionOptions.setTag(null);
        this.tvSubstitutionQuestion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR. When the constructor calls it, it
                // replaces the all-ones starting value of mDirtyFlags with only bit 0x2.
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
        if (com.dornerel.mcommerce.android.BR.product == variableId) {
            setProduct((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    /**
     * Bit 0x1 is set under the lock before requestRebind, so a pass that is already scheduled
     * still sees the new product. A null product is allowed; the next pass then writes null for
     * both values.
     */
    public void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.product);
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
            // The bits are copied and cleared in one locked step. A setProduct that arrives while
            // views are being written sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        java.lang.String productSubstitutionValue = null;
        com.dornerel.mcommerce.android.model.ProductModel product = mProduct;

        // 0x3 is bit 0x1 (setProduct) plus bit 0x2 (invalidateAll). Example: after setProduct,
        // dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both values are read and written even if
        // only one changed.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (product != null) {
                        // read product.name
                        productName = product.getName();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                    if (product != null) {
                        // read product.substitutionValue
                        productSubstitutionValue = product.getSubstitutionValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubstitutionQuestion, productName);
            com.dornerel.mcommerce.android.model.ProductModelKt.setPreferenceInCart(this.rgSubstitutionOptions, productSubstitutionValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
