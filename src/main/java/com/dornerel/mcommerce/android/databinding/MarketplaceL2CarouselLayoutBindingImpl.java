/*
 * Concrete binding for the marketplace L2 carousel layout. The static table maps the carousel and
 * divider view ids to binding slots 1 and 2, so mapBindings can collect them together with the
 * root LinearLayout at slot 0. It shares the dirty-flag scheme of the other bindings, with
 * setVariable routing to setViewModel. However, setViewModel only stores the reference and
 * executeBindings applies nothing to the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;

public class MarketplaceL2CarouselLayoutBindingImpl extends MarketplaceL2CarouselLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The id table tells mapBindings which array slot each view
        // with an id fills, and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_category_carousel, 1);
        sViewsWithIds.put(R.id.viewDividerLine, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MarketplaceL2CarouselLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of three views, in the slot order given by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MarketplaceL2CarouselLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; onFieldChange handles it as slot 0.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.walledgarden.ui.WalledGardenAisleCarouselView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-rebind bit. Because executeBindings clears all bits, hasPendingBindings
     * becomes false after the next pass.
     */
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

    /**
     * Only variable id 1888 is accepted. Any other id returns false, and a value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit is set, no rebind is requested and no observable is
     * registered.
     */
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change to the whole object (BR._all) sets bit 0x1 and asks for a rebind; any other field
     * is ignored.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * With no expressions to apply, a pass only clears the dirty bits under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
