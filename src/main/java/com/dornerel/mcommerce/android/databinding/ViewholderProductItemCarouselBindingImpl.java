/*
 * Binds a product carousel row whose root FrameLayout holds a section header compose view, a
 * RecyclerView and a horizontal product card compose view. Setters store a variable and may set a
 * bit in mDirtyFlags. A later executeBindings pass takes a snapshot of the bits and updates only
 * the views whose inputs changed. Only isToDisplayCarouselProduct affects the views: it sets the
 * horizontal card's visibility directly, and its negation is passed to the RecyclerView and the
 * header. The constructor ends with invalidateAll, so the first pass applies every binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderProductItemCarouselBindingImpl extends ViewholderProductItemCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewholderProductItemCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views, in the order the private constructor reads them:
        // 0 is the root, 1 the section header, 2 the RecyclerView and 3 the horizontal card. Both
        // the include table and the id table are null here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderProductItemCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        // Each mapped view's tag is reset to null once a field holds the view; setRootTag then
        // records this binding on the root.
        this.cvDashboardDeals.setTag(null);
        this.horizontalProductCardComposeView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only the full-rebind bit 0x8. Both masks
                // in executeBindings include 0x8, so this bit counts as every input having
                // changed.
                mDirtyFlags = 0x8L;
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
        // An id that matches none of the three branches returns false, which tells the caller the
        // variable does not belong to this layout.
        if (840 == variableId) {
            setIsToDisplayCarouselProduct((Boolean) variable);
        }
        else if (1827 == variableId) {
            setUicarouselmodel((com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 so the next executeBindings reruns the visibility block, then notifies
     * observers of id 840.
     */
    public void setIsToDisplayCarouselProduct(@Nullable Boolean IsToDisplayCarouselProduct) {
        this.mIsToDisplayCarouselProduct = IsToDisplayCarouselProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(840);
        super.requestRebind();
    }
    /**
     * Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setUicarouselmodel(@Nullable com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel Uicarouselmodel) {
        this.mUicarouselmodel = Uicarouselmodel;
    }
    /**
     * Like the model setter, this only stores the listener and triggers no binding pass.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs while binding
            // is under way marks a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isToDisplayCarouselProduct = mIsToDisplayCarouselProduct;
        boolean isToDisplayCarouselProductBoole = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsToDisplayCarouselProduct = false;

        // Mask 0x9 is flag 0 (isToDisplayCarouselProduct) or flag 3 (full rebind). safeUnbox turns
        // a null Boolean into false, so a null flag gives unboxed false and a negated value of
        // true.
        if ((dirtyFlags & 0x9L) != 0) {

                // read isToDisplayCarouselProduct
                androidxDatabindingViewDataBindingSafeUnboxIsToDisplayCarouselProduct = androidx.databinding.ViewDataBinding.safeUnbox(isToDisplayCarouselProduct);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsToDisplayCarouselProduct) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (!isToDisplayCarouselProduct)
                isToDisplayCarouselProductBoole = !androidxDatabindingViewDataBindingSafeUnboxIsToDisplayCarouselProduct;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.cvDashboardDeals, isToDisplayCarouselProductBoole);
            // The horizontal card is VISIBLE only when the unboxed flag is true and GONE
            // otherwise. The RecyclerView and the header receive the negated value instead.
            this.horizontalProductCardComposeView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsToDisplayCarouselProduct ? android.view.View.VISIBLE : android.view.View.GONE);
            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.horizontalProductCardComposeView, androidxDatabindingViewDataBindingSafeUnboxIsToDisplayCarouselProduct, false, false);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.sectionHeaderComposeView, isToDisplayCarouselProductBoole);
        }
        // This runs only on a full rebind, because the RecyclerView's constraint arguments are
        // constants and no variable change needs to repeat the call.
        if ((dirtyFlags & 0x8L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.cvDashboardDeals, true, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isToDisplayCarouselProduct
        flag 1 (0x2L): uicarouselmodel
        flag 2 (0x4L): Listener
        flag 3 (0x8L): null
    flag mapping end*/
}
