/*
 * Keeps the views of this layout in step with an OrderConfirmationViewModel. setViewModel
 * registers the model as observable slot 0, onFieldChange turns each reported property id into one
 * bit of mDirtyFlags, and executeBindings later calls only the getters behind the set bits and
 * writes the results into the views. mDirtyFlags is the state every path shares; it is read and
 * written only under synchronized(this), and the views are written only from executeBindings.
 * Whether a credit card is used decides both the item count text and which of two containers gets
 * a true visibility flag.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel;

/**
 * Receives the views from the parent constructor by slot index in the bindings array, and keeps
 * the three ConstraintLayout containers that only this class writes to.
 */
public class LayoutManageSnsV2BindingImpl extends LayoutManageSnsV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imageViewCard is looked up by id, landing in slot 10 of the 11-slot array that
        // mapBindings fills; slots 0 to 9 hold the views that take binding expressions.
        sViewsWithIds.put(R.id.imageViewCard, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * Bit layout: 0x1 is the whole view model, 0x2 to 0x80 are single properties reported through
     * onFieldChange, and 0x100 is a full invalidation. 0x200 and 0x400 appear only in the local
     * copy inside executeBindings. The all-ones start value lasts only until the constructor's
     * invalidateAll replaces it with 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutManageSnsV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 11 views indexed by slot, which the
        // private constructor casts and hands on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutManageSnsV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 after root is the number of observable slots; slot 0 is the one setViewModel
        // registers. Each cast must match its slot, e.g. bindings[3] is the RecyclerView passed on
        // as rvCartPreviewIcons2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view has its tag reset to null once it has been located in bindings.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rvCartPreviewIcons2.setTag(null);
        this.tvDifference.setTag(null);
        this.tvManageSns.setTag(null);
        this.tvManageSnsWallet.setTag(null);
        this.tvRecurringOrder.setTag(null);
        this.tvSnsScheduleItemsCount.setTag(null);
        this.txtSlotDataTime.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even with no model set: texts
        // become null and the count shows the Schedule_and_Save string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x100 rather than OR-ing it in, which drops pending single-property
                // bits; nothing is lost because every mask tested in executeBindings includes
                // 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1888 is the BR id of viewModel
        if (1888 == variableId) {
            setViewModel((OrderConfirmationViewModel) variable);
        }
        else {
            // Other ids return false so a caller can tell the variable was not taken; a value of
            // the wrong type for id 1888 fails the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderConfirmationViewModel ViewModel) {
        // Registering the model as observable slot 0 is what makes its later property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask tested in executeBindings, so a new model rebinds
            // every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId is ignored; a true result tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrderConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 means the whole model changed and sets 0x1; each other known id sets one bit
     * from 0x2 to 0x80, and an unknown id returns false so nothing is rebound. For example id 1678
     * sets 0x10, which executeBindings tests with mask 0x111 to refresh only tvDifference.
     */
    private boolean onChangeViewModel(OrderConfirmationViewModel ViewModel, int fieldId) {
        // 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 334) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1680) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1678) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1687) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1669) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 929) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets changes reported while the views are
        // being written set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every local keeps its default: null texts and list, and
        // isCreditCardUsed false.
        OrderConfirmationViewModel viewModel = mViewModel;
        boolean isCreditCardUsed = false;
        boolean notCreditCardUsed = false;
        java.lang.String snsItemScheduleSaveCountText = null;
        java.lang.String slotDayAndDateContentDescription = null;
        java.lang.String snsDifferenceText = null;
        android.text.SpannableString manageSNSCreditCardActiveText = null;
        android.text.SpannableString manageSNSWalletClickableText = null;
        java.lang.String snsScheduleDayAndTimeSlot = null;
        java.lang.String recurringOrderLabel = null;
        java.lang.String snsScheduleItemsCountText = null;
        java.util.List<com.gg.uma.feature.checkout.model.SNSIcon> cartSnsSubItemImageUrlSetV2 = null;

        // 0x1ff covers bits 0x1 through 0x100, every bit that setViewModel, onFieldChange or
        // invalidateAll can set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Property bit 0x80 refreshes only the credit card active text.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manageSNSCreditCardActiveText
                        manageSNSCreditCardActiveText = viewModel.getManageSNSCreditCardActiveText();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.slotDayAndDateContentDescription
                        slotDayAndDateContentDescription = viewModel.getSlotDayAndDateContentDescription();
                    }
            }
            // Property bits 0x2 and 0x4 both force the credit card check to be read again.
            if ((dirtyFlags & 0x107L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isCreditCardUsed()
                        isCreditCardUsed = viewModel.isCreditCardUsed();
                    }


                    // read !viewModel.isCreditCardUsed()
                    notCreditCardUsed = !isCreditCardUsed;
                // The branch taken is recorded in the local flags, 0x200 when a card is used and
                // 0x400 otherwise.
                if((dirtyFlags & 0x107L) != 0) {
                    if(notCreditCardUsed) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // The wallet text and recurring label have no property bit of their own; they refresh
            // only when the whole model changes or everything is invalidated.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.manageSNSWalletClickableText
                        manageSNSWalletClickableText = viewModel.getManageSNSWalletClickableText();
                        // read viewModel.recurringOrderLabel
                        recurringOrderLabel = viewModel.getRecurringOrderLabel();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.snsDifferenceText
                        snsDifferenceText = viewModel.getSnsDifferenceText();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.snsScheduleDayAndTimeSlot
                        snsScheduleDayAndTimeSlot = viewModel.getSnsScheduleDayAndTimeSlot();
                    }
            }
            // Property bit 0x8 refreshes the icon list.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCartSnsSubItemImageUrlSetV2()
                        cartSnsSubItemImageUrlSetV2 = viewModel.getCartSnsSubItemImageUrlSetV2();
                    }
            }
        }
        // 0x200 is set only when a card is used, so getSnsItemScheduleSaveCountText is not called
        // when the fixed string will be shown.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.snsItemScheduleSaveCountText
                    snsItemScheduleSaveCountText = viewModel.getSnsItemScheduleSaveCountText();
                }
        }
        // Worked case: isCreditCardUsed false gives notCreditCardUsed true and the
        // Schedule_and_Save resource text; isCreditCardUsed true sets 0x200, so the model's count
        // text is read and shown, even if it is null.
        if ((dirtyFlags & 0x107L) != 0) {

                // read !viewModel.isCreditCardUsed() ? Schedule & Save : viewModel.snsItemScheduleSaveCountText
                snsScheduleItemsCountText = ((notCreditCardUsed) ? (tvSnsScheduleItemsCount.getResources().getString(R.string.Schedule_and_Save)) : (snsItemScheduleSaveCountText));
        }

        // The two containers always receive opposite flags: mboundView2 gets the card flag and
        // mboundView8 its negation.
        if ((dirtyFlags & 0x103L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView2, isCreditCardUsed);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView8, notCreditCardUsed);
        }
        if ((dirtyFlags & 0x109L) != 0) {

                // The list, which may be null, goes to a static helper on BaseObservableViewModel.
                BaseObservableViewModel.setRecyclerViewProperties(this.rvCartPreviewIcons2, cartSnsSubItemImageUrlSetV2);
        }
        if ((dirtyFlags & 0x111L) != 0) {

                // read androidx.databinding.adapters.TextViewBindingAdapter.setText(tvDifference, snsDifferenceText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDifference, snsDifferenceText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                // read com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(tvManageSns, manageSNSCreditCardActiveText);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.tvManageSns, manageSNSCreditCardActiveText);
        }
        // tvManageSnsWallet receives the same SpannableString through two adapters in turn, the
        // custom one first.
        if ((dirtyFlags & 0x101L) != 0) {

                // read com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(tvManageSnsWallet, manageSNSWalletClickableText);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.tvManageSnsWallet, manageSNSWalletClickableText);
                // read androidx.databinding.adapters.TextViewBindingAdapter.setText(tvManageSnsWallet, manageSNSWalletClickableText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManageSnsWallet, manageSNSWalletClickableText);
                // The recurring label is set directly with setText, without an adapter.
                this.tvRecurringOrder.setText(recurringOrderLabel);
        }
        if ((dirtyFlags & 0x107L) != 0) {

                // read androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSnsScheduleItemsCount, snsScheduleItemsCountText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSnsScheduleItemsCount, snsScheduleItemsCountText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

                // read androidx.databinding.adapters.TextViewBindingAdapter.setText(txtSlotDataTime, snsScheduleDayAndTimeSlot);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSlotDataTime, snsScheduleDayAndTimeSlot);
        }
        if ((dirtyFlags & 0x141L) != 0) {

                // The content description is set only when getBuildSdkInt reports API level 4 or
                // above; otherwise only the slot text is updated.
                if(getBuildSdkInt() >= 4) {

                    this.txtSlotDataTime.setContentDescription(slotDayAndDateContentDescription);
                }
        }
    }
}
