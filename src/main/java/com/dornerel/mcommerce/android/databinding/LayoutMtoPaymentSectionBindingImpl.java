/*
 * Pushes state from a CheckoutViewModel into a payment card layout: the card's stroke color, the
 * card's content description and the title text. Setting the view model registers it for property
 * callbacks, and onChangeViewModel turns each reported property into a bit in mDirtyFlags.
 * requestRebind later runs executeBindings, which takes and clears those bits and refreshes only
 * the views whose masks match. Bit 4 is set only by invalidateAll; it forces every view to refresh
 * and also runs the one-time button-announcement setup.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class LayoutMtoPaymentSectionBindingImpl extends LayoutMtoPaymentSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline and the card image are mapped by id to slots 3 and 4 of the five-slot
        // array that mapBindings builds. Slots 0 to 2 hold the container, the card and the title
        // text, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLine, 3);
        sViewsWithIds.put(R.id.imageViewCard, 4);
    }

    public LayoutMtoPaymentSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMtoPaymentSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, and only the view model
        // uses it, at local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags after mapBindings has used them to fill the bindings array.
        this.paymentCardview.setTag(null);
        this.paymentContainer.setTag(null);
        this.textViewPayment.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views show the view model's values before any
        // property has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 4 alone is enough: every mask in
                // executeBindings includes 0x10.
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
        // Only variable id 1888 belongs to this layout. Any other id is left unset, and the method
        // reports this by returning false.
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
        // Registering under local id 0 routes the model's property-change callbacks to
        // onFieldChange, which sends them to onChangeViewModel.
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
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to a dirty bit and returns true to say a bind is needed. Field id
     * 0 stands for every property and sets the same bit as swapping the model, so all views
     * refresh. Unknown ids return false and set nothing.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1127) {
            // Example: a change to field 1127 sets 0x2. Only the 0x13 mask in executeBindings
            // tests that bit, so only the stroke color is re-read and applied.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1128) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1132) {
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
            // Copies and then zeroes the flags under the lock, so a change that arrives mid-bind
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPaymentContainerStrokeColor = 0;
        com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
        java.lang.String viewModelPaymentTitleText = null;
        java.lang.String viewModelPaymentContentDesc = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // With a null view model the defaults stay in place, so the code below applies a
            // stroke color of 0 and null strings.
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.paymentContainerStrokeColor
                    viewModelPaymentContainerStrokeColor = viewModel.getPaymentContainerStrokeColor();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.paymentTitleText
                    viewModelPaymentTitleText = viewModel.getPaymentTitleText();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.paymentContentDesc
                    viewModelPaymentContentDesc = viewModel.getPaymentContentDesc();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.paymentCardview.setStrokeColor(viewModelPaymentContainerStrokeColor);
        }
        // Only invalidateAll sets 0x10, so the button announcement is added on the first bind and
        // after full invalidations, never on a property change.
        if ((dirtyFlags & 0x10L) != 0) {

            CustomBindingAdaptersKt.addButtonAnnouncement(this.paymentCardview, true);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The content description is applied only when the reported SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.paymentCardview.setContentDescription(viewModelPaymentContentDesc);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPayment, viewModelPaymentTitleText);
        }
    }
    /**
     * The initializer sets every bit, but the constructor's invalidateAll replaces this value with
     * 0x10 before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.paymentContainerStrokeColor
        flag 2 (0x4L): viewModel.paymentContentDesc
        flag 3 (0x8L): viewModel.paymentTitleText
        flag 4 (0x10L): null
    flag mapping end*/
}
