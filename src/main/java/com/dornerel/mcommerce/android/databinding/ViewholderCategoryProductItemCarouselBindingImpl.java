/*
 * Binds the carousel row. The aisle name from the carousel model fills the salutation header and
 * the title of an included "see all" layout, which also receives the model and the listener, and a
 * boolean sets the constraints on the compose card view. The included layout has its own binding,
 * held in mboundView1. Invalidation, pending-binding checks, the lifecycle owner and execution are
 * all forwarded to it. Setters only flag bits; executeBindings applies each changed variable to
 * its views and then runs the include's own pending work.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class ViewholderCategoryProductItemCarouselBindingImpl extends ViewholderCategoryProductItemCarouselBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. Slot 1, the salutation header RelativeLayout, contains the include,
        // whose binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {4},
            new int[] {R.layout.layout_see_all});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id but no expression, so it takes the last free slot, 5.
        sViewsWithIds.put(R.id.mp_popular_item_rv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding mboundView1;

    public ViewholderCategoryProductItemCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderCategoryProductItemCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.carouselCardComposeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[4];
        // Registers the include as a child binding so that it is rebound together with this one.
        setContainedBinding(this.mboundView1);
        this.salutationHeader.setTag(null);
        this.tvSalutationHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so a full rebind does not leave its views stale.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this row as well.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (840 == variableId) {
            setIsToDisplayCarouselProduct((java.lang.Boolean) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1827 == variableId) {
            setUicarouselmodel((com.gg.uma.feature.marketplace.uimodel.AisleProductsCarouselUiModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(840);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setUicarouselmodel(@Nullable com.gg.uma.feature.marketplace.uimodel.AisleProductsCarouselUiModel Uicarouselmodel) {
        this.mUicarouselmodel = Uicarouselmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1827);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the include, which otherwise would not receive it.
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
        java.lang.Boolean isToDisplayCarouselProduct = mIsToDisplayCarouselProduct;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String uicarouselmodelAisleName = null;
        com.gg.uma.feature.marketplace.uimodel.AisleProductsCarouselUiModel uicarouselmodel = mUicarouselmodel;
        boolean isToDisplayCarouselProductBoolean = false;

        // Mask 0x9 means isToDisplayCarouselProduct changed or a full invalidate; safeUnbox turns
        // null into false.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read safeUnbox(isToDisplayCarouselProduct)
                    isToDisplayCarouselProductBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isToDisplayCarouselProduct);
        }
        // Mask 0xc means the model changed or a full invalidate; a null model leaves the aisle
        // name null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (uicarouselmodel != null) {
                // read uicarouselmodel.aisleName
                uicarouselmodelAisleName = uicarouselmodel.getAisleName();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // For example, setIsToDisplayCarouselProduct(null) sets 0x1 and arrives here with
            // false; the other two arguments are false on every call.
            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.carouselCardComposeView, isToDisplayCarouselProductBoolean, false, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Reached only when the listener changed (0x2) or on a full invalidate.
            this.mboundView1.setListener(listener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setModel(uicarouselmodel);
            // The same aisle name feeds both the include's title and tvSalutationHeader.
            this.mboundView1.setTitle(uicarouselmodelAisleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalutationHeader, uicarouselmodelAisleName);
        }
        // Runs on every pass, not only when this row's flags are set, so changes made directly on
        // the include are applied too.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isToDisplayCarouselProduct
        flag 1 (0x2L): listener
        flag 2 (0x4L): uicarouselmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
