/*
 * Concrete binding for the popular-products carousel row: it pulls four views out of the inflated
 * hierarchy, keeps a bitmask of pending work, and on rebind turns the display flag into visibility
 * for three child views. Setters and invalidateAll set bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits in one step and does
 * only the work they select. A constraint adjustment on the list runs only when the whole binding
 * has been invalidated.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;

public class ViewholderPopularProductCarouselBindingImpl extends ViewholderPopularProductCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id table, so mapBindings fills the slots from the binding
        // markers the layout places on its bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderPopularProductCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, and 1 to 3 are the section header, the deals
        // list and the product-card compose view, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderPopularProductCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        // The tags only served to locate views during mapping; clearing them leaves each view's
        // tag null.
        this.cvDashboardDeals.setTag(null);
        this.horizontalProductCardComposeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        // Records this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings applies the visibility and the
        // constraint setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 already selects every block in
                // executeBindings.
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

    /**
     * Routes by variable id: 840 goes to the display flag, 1827 to the carousel model and 905 to
     * the listener. An unknown id changes nothing and returns false, and a value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (840 == variableId) {
            setIsToDisplayCarouselProduct((java.lang.Boolean) variable);
        }
        else if (1827 == variableId) {
            setUicarouselmodel((com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsToDisplayCarouselProduct(@Nullable java.lang.Boolean IsToDisplayCarouselProduct) {
        this.mIsToDisplayCarouselProduct = IsToDisplayCarouselProduct;
        synchronized(this) {
            // OR keeps any full-refresh bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers about id 840, then schedules the rebind that applies the new
        // visibility.
        notifyPropertyChanged(840);
        super.requestRebind();
    }
    @Override
    public void setUicarouselmodel(@Nullable com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel Uicarouselmodel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mUicarouselmodel = Uicarouselmodel;
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs meanwhile sets bits for the
            // next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsToDisplayCarouselProduct = mIsToDisplayCarouselProduct;
                int carouselProductVisibility = 0;
        boolean notDisplayCarouselProduct = false;
        boolean displayCarouselProduct = false;

        // 0x9 combines 0x1 (display flag changed) and 0x8 (full refresh). Example: if the flag is
        // null, safeUnbox gives false, so notDisplayCarouselProduct is true and the card is GONE.
        // If the flag is TRUE, the card is VISIBLE and the inverse is false.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read safe_unbox(isToDisplayCarouselProduct)
                    displayCarouselProduct = androidx.databinding.ViewDataBinding.safeUnbox(IsToDisplayCarouselProduct);
                if((dirtyFlags & 0x9L) != 0) {
                    if(displayCarouselProduct) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read !safe_unbox(isToDisplayCarouselProduct)
                    notDisplayCarouselProduct = !displayCarouselProduct;
                // read safe_unbox(isToDisplayCarouselProduct) ? View.VISIBLE : View.GONE
                carouselProductVisibility = (displayCarouselProduct) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The list and section header get the inverse flag through the custom adapter, so they
            // follow the opposite state from the product-card view.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.cvDashboardDeals, notDisplayCarouselProduct);
            this.horizontalProductCardComposeView.setVisibility(carouselProductVisibility);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.sectionHeaderComposeView, notDisplayCarouselProduct);
        }
        // Runs only on a full refresh, not when only the display flag changes, so the constraint
        // setup happens once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.cvDashboardDeals, true, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isToDisplayCarouselProduct
        flag 1 (0x2L): uicarouselmodel
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): safe_unbox(isToDisplayCarouselProduct) is false
        flag 5 (0x20L): safe_unbox(isToDisplayCarouselProduct) is true
    flag mapping end*/
}
