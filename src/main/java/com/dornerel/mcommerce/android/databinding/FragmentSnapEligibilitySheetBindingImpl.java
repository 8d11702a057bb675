/*
 * Concrete binding that pushes NonSnapCartViewModel state, together with the cart and main view
 * models, into the title, remove-all button, progress dialog and list. Each setter registers its
 * object in an observer slot, sets a dirty bit and requests a rebind. onFieldChange turns property
 * notifications into further bits. executeBindings snapshots and clears the flags under the lock,
 * then computes and writes only the views whose mask shares a set bit. Bit 0x80 is the
 * full-invalidate flag and appears in every mask, so a full rebind updates every bound view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel;

import java.util.List;

public class FragmentSnapEligibilitySheetBindingImpl extends FragmentSnapEligibilitySheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions are listed, at slots 5 to 7. Slots 1 to 4 hold
        // the views that receive values, and mapBindings finds those through their layout tags.
        sViewsWithIds.put(R.id.bottom_sheet_head, 5);
        sViewsWithIds.put(R.id.non_snap_cart_close, 6);
        sViewsWithIds.put(R.id.appCompatTextView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSnapEligibilitySheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSnapEligibilitySheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: main (0), cart (1) and the non-SNAP model (2). These match the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            );
        // The tags on the bound views and the root have served their purpose once mapBindings has
        // filled the array, so they are cleared.
        this.btnNonSnapRemoveAll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentTitle.setTag(null);
        this.rvNonSnapCartList.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every mask in executeBindings, so the first pass after
                // construction writes all four bound views.
                mDirtyFlags = 0x80L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false.
        if (922 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (211 == variableId) {
            setCartVieModelV2((com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2) variable);
        }
        else if (1874 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // updateRegistration stops listening to any previous object in slot 0 and listens to the
        // new one, so a replaced model no longer triggers rebinds.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x1 appears only in the list mask 0xc7, because the main view model is used only
            // as an argument to the list adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(922);
        super.requestRebind();
    }
    public void setCartVieModelV2(@Nullable com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 CartVieModelV2) {
        updateRegistration(1, CartVieModelV2);
        this.mCartVieModelV2 = CartVieModelV2;
        synchronized(this) {
            // Bit 0x2 likewise feeds only the list mask 0xc7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all four masks, so assigning a new model, including null, recomputes
            // every bound view. With null, loading reads as false, which shows the button enabled
            // and the progress dialog hidden.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1874);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeCartVieModelV2((com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 marks a change to the whole object, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartVieModelV2(com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2 CartVieModelV2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.NonSnapCartViewModel ViewModel, int fieldId) {
        // Besides whole-object changes (0), four property ids each set one bit listed in the flag
        // mapping below. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1662) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1774) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1663) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1026) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivityViewModel mainViewModel = mMainViewModel;
        CartViewModelV2 cartVieModelV2 = mCartVieModelV2;
        NonSnapCartViewModel viewModel = mViewModel;
        List viewModelNonSnapCartListItems = null;
        String viewModelSnapItemCount = null;
        String paymentTitleNonSnapTitle = null;
        String viewModelTitleContentDescription = null;
        boolean viewModelSnapLoading = false;
        boolean viewModelSnapLoadingNot = false;

        // Each inner mask combines 0x80 and 0x04 with one property bit. For example, 0x8c is 0x80,
        // 0x08 and 0x04, so a snapItemCount notification (0x08) rebuilds the title but leaves the
        // list untouched.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc7 also includes 0x01 and 0x02 because the main and cart view models are passed to
            // the list adapter.
            if ((dirtyFlags & 0xc7L) != 0) {
                if (viewModel != null) {
                    viewModelNonSnapCartListItems = viewModel.getNonSnapCartListItems();
                }
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                if (viewModel != null) {
                    viewModelSnapItemCount = viewModel.getSnapItemCount();
                }
                // The string is formatted even when viewModel is null, in which case the count
                // argument is null.
                paymentTitleNonSnapTitle = this.paymentTitle.getResources().getString(R.string.non_snap_title, viewModelSnapItemCount);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (viewModel != null) {
                    viewModelSnapLoading = viewModel.isSnapLoading();
                }
                // The negated value enables the remove-all button only while loading is false.
                viewModelSnapLoadingNot = !viewModelSnapLoading;
            }
            if ((dirtyFlags & 0x94L) != 0) {
                if (viewModel != null) {
                    viewModelTitleContentDescription = viewModel.getTitleContentDescription();
                }
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.btnNonSnapRemoveAll.setEnabled(viewModelSnapLoadingNot);
            // This shares the 0xa4 mask with the button line, so button state and progress
            // visibility always update together.
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.umaProgressDialog, viewModelSnapLoading);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            TextViewBindingAdapter.setText(this.paymentTitle, paymentTitleNonSnapTitle);
        }
        // The content description is skipped when the build SDK value is below 4, even if its bit
        // is set.
        if (((dirtyFlags & 0x94L) != 0) && (getBuildSdkInt() >= 4)) {
            this.paymentTitle.setContentDescription(viewModelTitleContentDescription);
        }
        if ((dirtyFlags & 0xc7L) != 0) {
            // A change to any of the three models or to the item list re-runs this adapter, and
            // the last three arguments are fixed constants.
            DataBindingAdapter.setCartListItemRecyclerViewProperties(this.rvNonSnapCartList, viewModelNonSnapCartListItems, viewModel, cartVieModelV2, mainViewModel, true, null, null);
        }
    }
    /**
     * The initializer runs before the constructor body, so invalidateAll replaces this with 0x80
     * before any pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): cartVieModelV2
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.snapItemCount
        flag 4 (0x10L): viewModel.titleContentDescription
        flag 5 (0x20L): viewModel.snapLoading
        flag 6 (0x40L): viewModel.nonSnapCartListItems
        flag 7 (0x80L): null
    flag mapping end*/
}
