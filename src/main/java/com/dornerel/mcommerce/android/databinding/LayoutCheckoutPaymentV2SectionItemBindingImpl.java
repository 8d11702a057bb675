/*
 * Binds one checkout payment section item to a checkout view model, so that the right arrow text
 * view's label and end drawable stay in step with the model. Setting the view model registers it
 * in observation slot 0, so its property changes come back through onFieldChange and set bits in a
 * shared dirty mask. setViewModel and invalidateAll also set bits and ask for a rebind.
 * executeBindings later takes and clears that mask under the lock, then updates only the views
 * whose bits are set. Bit 0x1 marks the view model, 0x2 its field 1064, and 0x4 a full refresh.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel;
import com.dornerel.mcommerce.android.R;

public class LayoutCheckoutPaymentV2SectionItemBindingImpl extends LayoutCheckoutPaymentV2SectionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 0 and 1 are not listed here because mapBindings finds the container and the
        // right arrow by their tags. These six ids fill slots 2 to 7 of the eight-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paymentAllocation, 2);
        sViewsWithIds.put(R.id.paymentCardInfo, 3);
        sViewsWithIds.put(R.id.tvBackupPayment, 4);
        sViewsWithIds.put(R.id.tvPaymentStatusAlert, 5);
        sViewsWithIds.put(R.id.ivRefundOrChargeAlertIcon, 6);
        sViewsWithIds.put(R.id.tvRefundOrChargeAlertMessage, 7);
    }

    public LayoutCheckoutPaymentV2SectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the size of the bindings array, with one slot for each view that is bound or
        // carries an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCheckoutPaymentV2SectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observation slot that the view model uses.
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The container and arrow were located by their tags, so those tags are cleared once the
        // views are held in fields.
        this.paymentContainer.setTag(null);
        this.rightArrow.setTag(null);
        setRootTag(root);
        // Every binding starts dirty, so the first executeBindings fills all views even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x4 falls inside both the 0x7 and 0x5 masks,
                // so the next pass recomputes both the text and the drawable.
                mDirtyFlags = 0x4L;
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
        // 1888 is the binding id of viewModel
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel) {
        // Points observation slot 0 at the new view model and replaces whatever it watched before,
        // so later changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside both masks, so a new view model refreshes both the text and the
            // drawable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CheckoutViewModel ViewModel, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1064) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Changes to any other field of the view model return false and leave the views untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentV2Chevron = 0;
        java.lang.String viewModelOpenPaymentInfoRightArrowText = null;
        com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentV2Chevron1 = null;
        java.lang.Boolean viewModelGetOpenPaymentInfo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetOpenPaymentInfo = false;

        if ((dirtyFlags & 0x7L) != 0) {



                    // With no view model the Boolean stays null and safeUnbox turns it into false,
                    // so the arrow shows the emptyString resource.
                    if (viewModel != null) {
                        // read viewModel.openPaymentInfo
                        viewModelGetOpenPaymentInfo = viewModel.getOpenPaymentInfo();
                    }
                    // read ViewModel.openPaymentInfo.boolean
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGetOpenPaymentInfo = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetOpenPaymentInfo);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelGetOpenPaymentInfo) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read ViewModel.openPaymentInfo.boolean ? @string/underlay_button_edit : @string/emptyString
                    viewModelOpenPaymentInfoRightArrowText = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGetOpenPaymentInfo) ? (rightArrow.getResources().getString(R.string.underlay_button_edit)) : (rightArrow.getResources().getString(R.string.emptyString)));
        }
        // Only bits 0x1 and 0x4 reach the drawable. A null view model or a null chevron unboxes to
        // 0, which is passed to setDrawableRight unchanged.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read ViewModel.paymentV2Chevron
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentV2Chevron1 = ((viewModel != null) ? (viewModel.paymentV2Chevron()) : (null));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.paymentV2Chevron)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentV2Chevron = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentV2Chevron1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDrawableRight(this.rightArrow, androidxDatabindingViewDataBindingSafeUnboxViewModelPaymentV2Chevron);
        }
        // The text is applied whenever any of the three bits is set, using the value computed in
        // the first block.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightArrow, viewModelOpenPaymentInfoRightArrowText);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
