/*
 * Keeps a bottom sheet's views in step with one CheckoutActiveBasketViewModel. It finds the views
 * once, watches the model through a single observable slot, and records pending work as bit flags
 * in mDirtyFlags. Setting the model, or a change notice from it, sets flags and requests a rebind.
 * executeBindings later takes and clears the flags, pushes the basket list and the description
 * text into their views, and applies tint and accessibility settings only after invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentCheckoutActiveBasketBottomSheetBindingImpl extends FragmentCheckoutActiveBasketBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression: header_basket_image sits at slot 6 and
        // seperating_line at slot 7. sIncludes is null, so no included layouts are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_basket_image, 6);
        sViewsWithIds.put(R.id.seperating_line, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCheckoutActiveBasketBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, 0 to 7. Slot 0 is the root ConstraintLayout, and 6 and 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutActiveBasketBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the view model. Array entries
        // follow the superclass constructor's parameter order, not their index order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnGotoCart.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvActiveBaskets.setTag(null);
        this.tvBasketDescription.setTag(null);
        this.tvBottomSheetHeader.setTag(null);
        setRootTag(root);
        // Starts a full rebind, so the first pass sets every bound value, including the one-time
        // tint and accessibility settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 3 is enough, because 0x8 lies inside both masks, 0xd and 0xb,
                // so the list and the description are read again as well.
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
        // setViewModel notifies with 1888 as well. For any other id nothing is stored, and false
        // reports that the layout has no such variable.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutActiveBasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutActiveBasketViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 lies in both 0xd and 0xb, so a new model refreshes the list and the
            // description but not the 0x8-only block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutActiveBasketViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutActiveBasketViewModel ViewModel, int fieldId) {
        // Field 0 marks the whole model, 1077 marks only the description (0x2) and 21 marks only
        // the list (0x4). Any other field returns false and sets no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1077) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh flags for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.checkout.viewmodel.CheckoutActiveBasketViewModel viewModel = mViewModel;
        java.util.List activeBasketListGetValue = null;
        android.text.SpannableString orderDescriptionValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers flags 0, 2 and 3. Example: field 21 sets 0x4; 0x4 & 0xd is 0x4, so the
            // list is read, while 0x4 & 0xb is 0, so the description is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getActiveBasketList()
                    activeBasketListGetValue = viewModel.getActiveBasketList();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOrderDescriptionWithCount()
                    orderDescriptionValue = viewModel.getOrderDescriptionWithCount();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDrawableTint(this.btnGotoCart, getColorFromResource(this.btnGotoCart, R.color.uma_primary_1));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnGotoCart, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivClose, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvBottomSheetHeader, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model, null is passed here, and the same holds for the description text.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvActiveBaskets, activeBasketListGetValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBasketDescription, orderDescriptionValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.orderDescriptionWithCount
        flag 2 (0x4L): viewModel.activeBasketList
        flag 3 (0x8L): null
    flag mapping end*/
}
