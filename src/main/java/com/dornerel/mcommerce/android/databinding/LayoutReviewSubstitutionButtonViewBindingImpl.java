/*
 * Drives the review-substitution block of order details from one observable OrderDetailsViewModel.
 * It binds the button's text and constraint, the substitution info's text and visibility, and the
 * two-way delivery date and time (text, visibility and description). Each view-model property id
 * has its own bit in mDirtyFlags, so a change to one property rewrites only the views it feeds.
 * Bit 0x1 (view model replaced or all properties changed) and bit 0x400 (full rebind) refresh
 * everything. Button clicks go through a generated listener into _internalCallbackOnClick, which
 * calls the current view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutReviewSubstitutionButtonViewBindingImpl extends LayoutReviewSubstitutionButtonViewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has to be found by id alone; every slot is filled by mapBindings from binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The click listener is built once in the constructor with this binding and source id 1, then
     * reused for every bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutReviewSubstitutionButtonViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root ConstraintLayout, 1 to 3 are the info, date and time
        // text views, and 4 is the button, passed in the superclass's argument order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutReviewSubstitutionButtonViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewSubstitutionButton.setTag(null);
        this.tvSubstitutionInfo.setTag(null);
        this.twoWayDeliveryDateTextView.setTag(null);
        this.twoWayDeliveryTimeTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback205 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The listener is assigned before this call, so the full-rebind pass it schedules has a
        // callback to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is in every mask in executeBindings, and it is the only bit that
                // attaches the click listener.
                mDirtyFlags = 0x400L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1888 is accepted; other ids return false and leave the binding
        // unchanged.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel) {
        // Moves the change registration at slot 0 to the new view model, so only the current one
        // can mark bits dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so swapping the view model rereads all nine
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed and is handled like replacing the view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1345) {
            // Each remaining property id has its own bit, combined with 0x1 and 0x400 in one mask
            // below. For example, 1345 sets 0x2, and 0x403 is the only mask containing 0x2, so
            // only the substitution info text is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1632) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 389) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1822) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 405) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 406) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1823) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 490) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1802) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unrecognised property id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change made during binding for a later
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
        boolean viewModelTwoWayDeliveryDateVisibility = false;
        @Nullable java.lang.String viewModelEditOrderButtonText = null;
        @Nullable java.lang.String viewModelDeliveryTimeTextDescription = null;
        @Nullable java.lang.String viewModelReviewSubstitutionInfo = null;
        @Nullable java.lang.String viewModelDeliveryTimeText = null;
        int viewModelTopToBottomOfForReviewSubsButton = 0;
        @Nullable java.lang.String viewModelDeliveryDateText = null;
        boolean viewModelShowTimeAndTextForTwoWay = false;
        boolean viewModelTwoWayDeliveryTimeTextVisibility = false;

        // 0x7ff covers all eleven bits. Each inner mask is 0x400 | 0x1 plus the one property bit
        // that feeds it, and the same mask guards both the read and the matching view write.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEditOrderButtonText()
                        viewModelEditOrderButtonText = viewModel.getEditOrderButtonText();
                    }
            }


            // For example, property 406 sets 0x40, and of all masks here only 0x441 contains it.
            // That change rereads and rewrites only the time view's content description.
            if ((dirtyFlags & 0x441L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeliveryTimeTextDescription()
                        viewModelDeliveryTimeTextDescription = viewModel.getDeliveryTimeTextDescription();
                    }
            }


            if ((dirtyFlags & 0x403L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getReviewSubstitutionInfo()
                        viewModelReviewSubstitutionInfo = viewModel.getReviewSubstitutionInfo();
                    }
            }


            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeliveryTimeText()
                        viewModelDeliveryTimeText = viewModel.getDeliveryTimeText();
                    }
            }


            // Without a view model this stays 0, and the 0 is passed to the constraint adapter
            // unchanged.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTopToBottomOfForReviewSubsButton()
                        viewModelTopToBottomOfForReviewSubsButton = viewModel.getTopToBottomOfForReviewSubsButton();
                    }
            }


            if ((dirtyFlags & 0x409L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDeliveryDateText()
                        viewModelDeliveryDateText = viewModel.getDeliveryDateText();
                    }
            }


            // The flag is inverted before binding, so the info view's visibility adapter receives
            // true when getShowTimeAndTextForTwoWay is false. It also receives true when there is
            // no view model, because the false default is negated too.
            if ((dirtyFlags & 0x405L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getShowTimeAndTextForTwoWay()
                        viewModelShowTimeAndTextForTwoWay = viewModel.getShowTimeAndTextForTwoWay();
                    }


                // read !viewModel.getShowTimeAndTextForTwoWay()
                viewModelShowTimeAndTextForTwoWay = !viewModelShowTimeAndTextForTwoWay;
            }


            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTwoWayDeliveryDateVisibility()
                        viewModelTwoWayDeliveryDateVisibility = viewModel.getTwoWayDeliveryDateVisibility();
                    }
            }


            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTwoWayDeliveryTimeTextVisibility()
                        viewModelTwoWayDeliveryTimeTextVisibility = viewModel.getTwoWayDeliveryTimeTextVisibility();
                    }
            }
        }
        // The click listener is attached only on a full rebind, not when the view model changes;
        // the callback reads mViewModel itself at click time.
        if ((dirtyFlags & 0x400L) != 0) {

            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.reviewSubstitutionButton, mCallback205);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewSubstitutionButton, viewModelEditOrderButtonText);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // A project adapter sets the button's top constraint from the view model's int, or
            // from 0 when there is no view model.
            com.gg.uma.databinding.DataBindingAdapter.setConditionalTopToBottomOf(this.reviewSubstitutionButton, viewModelTopToBottomOfForReviewSubsButton);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubstitutionInfo, viewModelReviewSubstitutionInfo);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSubstitutionInfo, viewModelShowTimeAndTextForTwoWay);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twoWayDeliveryDateTextView, viewModelDeliveryDateText);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.twoWayDeliveryDateTextView, viewModelTwoWayDeliveryDateVisibility);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twoWayDeliveryTimeTextView, viewModelDeliveryTimeText);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // setContentDescription exists from API level 4, hence the build check.
            if (getBuildSdkInt() >= 4) {
                this.twoWayDeliveryTimeTextView.setContentDescription(viewModelDeliveryTimeTextDescription);
            }
        }
        if ((dirtyFlags & 0x481L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.twoWayDeliveryTimeTextView, viewModelTwoWayDeliveryTimeTextVisibility);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;



        // The view model is read when the click happens, so the call goes to whichever one is
        // bound then; with none bound, the click does nothing. sourceId is not checked because
        // there is only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onEditButtonClicked();
        }
    }
}
