/*
 * Binds the cart preview views to an observable order-confirmation view model. setViewModel and
 * the view model's property notifications set bits in mDirtyFlags, and executeBindings consumes
 * those bits to read only the matching properties. It applies the image list, the accessibility
 * info, the subscription sub-items and the difference text. With no view model set, each value
 * falls back to null or false.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class OrderConfirmationCartPreviewLayoutBindingImpl extends OrderConfirmationCartPreviewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone, so mapBindings fills the
        // three slots from the layout's binding tags only.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 view model, 0x2 image list, 0x10 accessibility info, 0x4 and 0x8 the two sub-item
     * properties, 0x20 difference text, 0x40 full rebind. The starting value of -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public OrderConfirmationCartPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root container, 1 is the recycler view and 2 is the difference
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderConfirmationCartPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model at local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.fragmentContainer.setTag(null);
        this.rvCartPreviewIcons.setTag(null);
        this.tvDifference.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings, so a full rebind reruns all
                // four blocks.
                mDirtyFlags = 0x40L;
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
        // Only id 1888 is accepted; any other id returns false and changes nothing.
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel) {
        // Registers the view model as local field 0, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model as changed (0x1), and that bit is in every mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1612) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 431) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so a notification that arrives during
        // binding is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.HashMap viewModelCartItemAccessibilityInfo = null;
        java.util.List viewModelCartItemsImageUrlList = null;
        java.util.Set<java.lang.String> viewModelCartSnsSubItemImageUrlSet = null;
        boolean viewModelShowSNSItemsLayoutV2 = false;
        com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel = mViewModel;
        boolean viewModelShowSNSItemsLayoutV2Boolean11 = false;
        java.lang.String viewModelDifferenceText = null;

        if ((dirtyFlags & 0x51L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cartItemAccessibilityInfo
                    viewModelCartItemAccessibilityInfo = viewModel.getCartItemAccessibilityInfo();
                }
        }
        if ((dirtyFlags & 0x43L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cartItemsImageUrlList
                    viewModelCartItemsImageUrlList = viewModel.getCartItemsImageUrlList();
                }
        }
        // Either sub-item bit (0x4 or 0x8) rereads both the flag and the URL set, since
        // setSnsSubItems needs both. With a null view model, the flag stays false, so true is
        // passed together with a null set.
        if ((dirtyFlags & 0x4dL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showSNSItemsLayoutV2
                    viewModelShowSNSItemsLayoutV2 = viewModel.getShowSNSItemsLayoutV2();
                    // read viewModel.cartSnsSubItemImageUrlSet
                    viewModelCartSnsSubItemImageUrlSet = viewModel.getCartSnsSubItemImageUrlSet();
                }


                // read !viewModel.showSNSItemsLayoutV2
                viewModelShowSNSItemsLayoutV2Boolean11 = !viewModelShowSNSItemsLayoutV2;
        }
        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.differenceText
                    viewModelDifferenceText = viewModel.getDifferenceText();
                }
        }
        // All three recycler view adapters are applied in this fixed order: first the image list,
        // then the accessibility info, then the sub-items.
        if ((dirtyFlags & 0x43L) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvCartPreviewIcons, viewModelCartItemsImageUrlList);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.addAccessibilityInfo(this.rvCartPreviewIcons, viewModelCartItemAccessibilityInfo);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setSnsSubItems(this.rvCartPreviewIcons, viewModelCartSnsSubItemImageUrlSet, viewModelShowSNSItemsLayoutV2Boolean11);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A null view model gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDifference, viewModelDifferenceText);
        }
    }
}
