/*
 * Fills three driver-tip text views from CheckoutViewModel and adds accessibility announcements
 * once. It registers the view model as observable local field 0. Property changes on the model
 * then come back through onFieldChange and onChangeViewModel, which set one dirty bit per
 * property. executeBindings takes those bits and updates only the text views whose properties
 * changed; a new model or a full invalidation updates all three.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class CheckoutPreSelectedTippingLayoutBindingImpl extends CheckoutPreSelectedTippingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only dividerLine7 is located by id, landing in slot 5; the other views fill slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerLine7, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CheckoutPreSelectedTippingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 covers the root at slot 0 plus five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CheckoutPreSelectedTippingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that setViewModel registers the model in.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.changeDriverTipTextView.setTag(null);
        this.driverTipTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView7.setTag(null);
        this.tipValueTv.setTag(null);
        setRootTag(root);
        // Starts the first rebind with the setup bit 0x10, so announcements and all text get
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings checks (0x1f, 0x19, 0x13, 0x15 and
                // 0x10), so a full invalidation refreshes all three strings and the announcements.
                mDirtyFlags = 0x10L;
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
        // 1888 is the id setViewModel also passes to notifyPropertyChanged. Any other id is
        // rejected with false.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel) {
        // Registering at local field 0 ties later property changes of this model to onFieldChange,
        // before the model is stored and the rebind is requested.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three text masks, so a new model rereads title, amount and
            // disclaimer.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered field; setViewModel sets it.
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed, so it sets the same bit as assigning a new
        // model. Ids 473, 469 and 470 set 0x2, 0x4 and 0x8, which executeBindings uses for title,
        // amount and disclaimer. Any other id returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 473) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 469) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 470) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps any bit set by a
            // concurrent change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDriverTipDisclaimer = null;
        java.lang.String viewModelDriverTipTitle = null;
        com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
        java.lang.String viewModelDriverTipAmount = null;

        // Example: if only the amount changed (fieldId 469), dirtyFlags is 0x4. Then 0x4 & 0x15 is
        // nonzero, while 0x4 & 0x13 and 0x4 & 0x19 are zero, so only the amount is read and only
        // tipValueTv is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null model, each string stays null and is set on its view as null.
                    if (viewModel != null) {
                        // read viewModel.driverTipDisclaimer
                        viewModelDriverTipDisclaimer = viewModel.getDriverTipDisclaimer();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverTipTitle
                        viewModelDriverTipTitle = viewModel.getDriverTipTitle();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.driverTipAmount
                        viewModelDriverTipAmount = viewModel.getDriverTipAmount();
                    }
            }
        }
        // Announcements are applied only on a full invalidation, never on model or property
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.changeDriverTipTextView, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.driverTipTv, true);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverTipTv, viewModelDriverTipTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, viewModelDriverTipDisclaimer);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipValueTv, viewModelDriverTipAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.driverTipTitle
        flag 2 (0x4L): viewModel.driverTipAmount
        flag 3 (0x8L): viewModel.driverTipDisclaimer
        flag 4 (0x10L): null
    flag mapping end*/
}
