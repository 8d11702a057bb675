/*
 * Drives the empty cart screen from a MarketplaceViewModel. The constructor maps five view slots,
 * two of them included layouts, registers both includes as contained bindings, and marks
 * everything dirty. Observable changes reach onFieldChange, which sets one bit per view model
 * property in mDirtyFlags. executeBindings snapshots and clears those bits, reads only the
 * properties whose bits are set, and pushes them into the visibility of the RecyclerView and
 * static layout and into the included bindings; then it runs both nested bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach both included bindings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.dornerel.mcommerce.android.R;

public class EmptyCartLayoutBindingImpl extends EmptyCartLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the bindings array. setIncludes at index 1 says the static layout in
        // slot 1 contains the two includes, which fill slots 3 and 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_empty_cart_icon_label", "layout_shop_deals_and_list"},
            new int[] {3, 4},
            new int[] {R.layout.layout_empty_cart_icon_label,
                R.layout.layout_shop_deals_and_list});
        // No view is found only by id; every slot is filled through tags or the include table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // holder for activeFlags
    private long mDirtyFlags = -1;

    public EmptyCartLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are: root at 0, static layout at 1, RecyclerView at 2, and the two included
        // bindings at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyCartLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are 0 for the icon-label binding, 1 for the deals list binding and 2
        // for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.LayoutEmptyCartIconLabelBinding) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.LayoutShopDealsAndListBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.emptyCartStaticLayout.setTag(null);
        // Registers each include as a contained binding, so this binding observes it and can run
        // it.
        setContainedBinding(this.layoutEmptyCartIconLabel);
        setContainedBinding(this.layoutShopDealsList);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvEmptyCart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the highest bit and appears in every mask in executeBindings, so a full
                // invalidation refreshes each view; for example, 0x100 & 0x184 is non-zero.
                mDirtyFlags = 0x100L;
        }
        // The nested bindings are invalidated as well, so their own views refresh and not just the
        // values passed into them.
        layoutEmptyCartIconLabel.invalidateAll();
        layoutShopDealsList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either nested binding has any, even if this binding's own
        // flags are clear.
        if (layoutEmptyCartIconLabel.hasPendingBindings()) {
            return true;
        }
        if (layoutShopDealsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1450: shopNowListener
        if (1450 == variableId) {
            setShopNowListener((android.view.View.OnClickListener) variable);
        }
        // 1888: viewModel
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only for the listener and view model ids; any other id returns false.
            return variableSet;
    }

    @Override
    public void setShopNowListener(@Nullable android.view.View.OnClickListener ShopNowListener) {
        // Only stores the listener: no dirty bit is set, and executeBindings does not read this
        // field.
        this.mShopNowListener = ShopNowListener;
    }

    @Override
    public void setViewModel(@Nullable MarketplaceViewModel ViewModel) {
        // Registers the new view model in observable slot 2 in place of the previous one, so its
        // property changes reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every read mask, so a new view model re-reads all four properties on
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        // Schedules executeBindings so the newly set bit is acted on.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both nested bindings the same owner, so their lifecycle-aware observations follow
        // this binding's lifecycle.
        layoutEmptyCartIconLabel.setLifecycleOwner(lifecycleOwner);
        layoutShopDealsList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmptyCartIconLabel((com.dornerel.mcommerce.android.databinding.LayoutEmptyCartIconLabelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutShopDealsList((com.dornerel.mcommerce.android.databinding.LayoutShopDealsAndListBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((MarketplaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmptyCartIconLabel(com.dornerel.mcommerce.android.databinding.LayoutEmptyCartIconLabelBinding LayoutEmptyCartIconLabel, int fieldId) {
        // Returning true schedules a rebind, but bit 0x1 is in none of executeBindings' masks, so
        // that pass only reaches the nested bindings' own execution.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutShopDealsList(com.dornerel.mcommerce.android.databinding.LayoutShopDealsAndListBinding LayoutShopDealsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MarketplaceViewModel ViewModel, int fieldId) {
        // Bit layout: 0x4 means the whole view model, 0x10 static visibility, 0x20 image url, 0x40
        // CTA label and 0x80 dynamic visibility. Each read mask is one property bit ORed with 0x4
        // and 0x100.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // emptyCartStaticLayoutVisibility
        else if (fieldId == 525) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // emptyCartImageUrl
        else if (fieldId == 524) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // emptyCartCtaLabel
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // emptyCartDynamicLayoutVisibility
        else if (fieldId == 523) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other property id returns false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes made during execution set
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null: false for both
        // visibilities and null for both strings.
        java.lang.String javaLangStringEmptyCartCtaLabelMViewModelEmptyCartCtaLabel = null;
        java.lang.String emptyCartImageUrl = null;
        boolean mViewModelEmptyCartDynamicLayoutVisibility = false;
        boolean mViewModelEmptyCartStaticLayoutVisibility = false;
        com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel mViewModel = this.mViewModel;

        // 0x1f4 is the union of the four property bits with 0x4 and 0x100. If only 0x20 is set,
        // the image url mask 0x124 matches and the other three reads are skipped.
        if ((dirtyFlags & 0x1f4L) != 0) {
            // With a null view model no getter runs, so the defaults above are pushed to the
            // views.
            if (mViewModel != null) {
                if ((dirtyFlags & 0x184L) != 0) {
                    // read viewModel.emptyCartDynamicLayoutVisibility
                    mViewModelEmptyCartDynamicLayoutVisibility = mViewModel.getEmptyCartDynamicLayoutVisibility();
                }
                if ((dirtyFlags & 0x124L) != 0) {
                    // read viewModel.emptyCartImageUrl
                    emptyCartImageUrl = mViewModel.getEmptyCartImageUrl();
                }
                if ((dirtyFlags & 0x114L) != 0) {
                    // read viewModel.emptyCartStaticLayoutVisibility
                    mViewModelEmptyCartStaticLayoutVisibility = mViewModel.getEmptyCartStaticLayoutVisibility();
                }
                if ((dirtyFlags & 0x144L) != 0) {
                    // read viewModel.emptyCartCtaLabel
                    javaLangStringEmptyCartCtaLabelMViewModelEmptyCartCtaLabel = mViewModel.getEmptyCartCtaLabel();
                }
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // A boolean visibility adapter from coreui applies the read value to the RecyclerView.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.rvEmptyCart, mViewModelEmptyCartDynamicLayoutVisibility);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.emptyCartStaticLayout, mViewModelEmptyCartStaticLayoutVisibility);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // Only sets a variable on the included binding; that binding's own executeBindings
            // applies it to its views.
            this.layoutEmptyCartIconLabel.setEmptyCartCtaLabel(javaLangStringEmptyCartCtaLabelMViewModelEmptyCartCtaLabel);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            this.layoutEmptyCartIconLabel.setEmptyCartImageUrl(emptyCartImageUrl);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // Under mask 0x104, only a new view model or a full invalidation passes it in again as
            // the listener; property changes do not.
            this.layoutShopDealsList.setListener(mViewModel);
        }
        // Runs the nested bindings after their variables are set, so the new values appear in the
        // same pass.
        executeBindingsOn(layoutEmptyCartIconLabel);
        executeBindingsOn(layoutShopDealsList);
    }
}
