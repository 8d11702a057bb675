/*
 * Keeps the order summary views in step with an OrderConfirmationViewModel by recording what
 * changed in a bit mask and rewriting only the affected views on the next rebind. setViewModel
 * registers the model as observed slot 0, and onFieldChange maps each property notification from
 * it to its own dirty bit, while invalidateAll sets the bit that forces everything.
 * executeBindings takes and clears the mask under a lock, reads from the model only the values
 * whose bits are set, then pushes them into the views. A click on the total row arrives in
 * _internalCallbackOnClick, which asks the model to toggle the collapsed summary.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutOrderConfirmationOrderSummaryBindingImpl extends LayoutOrderConfirmationOrderSummaryBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to handle.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag; dividerOne is put at index 11 of the bindings
     * array, which is why the constructor does not clear its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerOne, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built in the constructor from this binding as its Listener with source id 1, and attached to
     * viewOrderTotalClick during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback493;
    // bit flags marking which bindings need to be refreshed
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 12-slot array from the tagged views and from
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public LayoutOrderConfirmationOrderSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutOrderConfirmationOrderSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, since only the view model is watched, in slot 0.
        // The array indices must match the order of the superclass parameters, for example slot 11
        // is dividerOne and slot 3 is the clickable total area.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[3]
            );
        // Clears the binding markers that mapBindings matched on each tagged view; dividerOne was
        // matched by id instead.
        this.dividerTwo.setTag(null);
        this.estimatedTotalList.setTag(null);
        this.fpSubscriberDisclaimerMessage.setTag(null);
        this.groupCollapseExpand.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPaymentsList.setTag(null);
        this.subscriptionSaving.setTag(null);
        this.textViewOrderTotal.setTag(null);
        this.textViewOrderTotalValue.setTag(null);
        this.updateYourOrderContent.setTag(null);
        this.viewOrderTotalClick.setTag(null);
        // Ties this binding to root so a later lookup of the binding on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback493 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        // viewModel
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: updateRegistration moves slot 0 from the old model to the new one so only the
     * new model's changes arrive, then the field is set and bit 0x1 marks every view that depends
     * on the model. Passing null unregisters and leads to a rebind with default values.
     */
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel) {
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
        // Maps each property id to its own dirty bit; fieldId 0 means every property changed and
        // sets 0x1, which like a new model refreshes all views that read the model. Returning true
        // tells the base class to schedule a rebind; an unknown id returns false and is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // summarySectionCollapsed
            case 1770: {
                // Bit 0x2 is read only by mask 0x803, so a collapse change rewrites the divider,
                // the group, the bottom padding and the arrow together.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // orderTotalSummarySection
            case 1093: {
                // Bit 0x4 feeds mask 0x805, which rewrites both the name and the value text of the
                // total row.
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // orderTotalSummarySectionAnnouncement
            case 1094: {
                synchronized(this) {
                        // Bit 0x8 only changes the content description of the clickable total
                        // area, not any visible text.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // estimatedTotalList
            case 564: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // newPaymentsList
            case 1013: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // subscriptionText
            case 1756: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // subscriptionTextColor
            case 1757: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // subscriptionDiscountNewUiVisibility
            case 1744: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // fullAuthorizationMessage
            case 690: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // fpSubscriptionDisclaimerTextColor
            case 671: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the mask under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep these defaults whenever viewModel is null: lists null, colors 0 and flags
        // false, and those defaults are still pushed into the views.
        float viewModelIsSubscriptionTextAvailableViewFpSubscriberDisclaimerMessageAndroidDimenMargin16ViewFpSubscriberDisclaimerMessageAndroidDimenMargin0 = 0;
        java.util.List<com.dornerel.mcommerce.android.model.checkout.EstimatedItem> viewModelNewPaymentsList = null;
        com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel = mViewModel;
        int viewModelSubscriptionTextColor = 0;
        float viewMboundViewAndroidDimenPadding0ViewMboundViewAndroidDimenPadding12 = 0;
        java.lang.CharSequence viewModelFpSubscriberStatusMessageJavaLangString = null;
        java.lang.CharSequence viewModelFpSubscriberStatusMessage = null;
        java.lang.String viewModelFpSubscriberStatusMessageString = null;
        boolean viewModelFpSubscriberStatusMessageJavaLangStringIsEmpty = false;
        java.lang.String viewModelSubscriptionText = null;
        java.lang.String viewModelOrderTotalSummarySectionAnnouncement = null;
        boolean viewModelSummarySectionCollapsed = false;
        com.dornerel.mcommerce.android.model.checkout.EstimatedItem viewModelOrderTotalSummarySection = null;
        java.lang.String viewModelOrderTotalSummarySectionValue = null;
        int viewModelFpSubscriptionDisclaimerTextColor = 0;
        boolean viewModelSubscriptionDiscountNewUiVisibility = false;
        android.graphics.drawable.Drawable viewModelSummarySectionCollapsedViewTextViewOrderTotalValueAndroidDrawableIcBrownArrowDownViewTextViewOrderTotalValueAndroidDrawableIcBrownArrowUp = null;
        java.lang.String viewModelOrderTotalSummarySectionName = null;
        java.lang.String viewModelFullAuthorizationMessage = null;
        java.util.List<com.dornerel.mcommerce.android.model.checkout.EstimatedItem> viewModelEstimatedTotalList = null;
        boolean viewModelSummarySectionCollapsed1 = false;

        // 0xfff covers the full-rebind bit and all eleven model bits; when none is set nothing is
        // read from the model.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: mask 0x821 is 0x800 full rebind, 0x20 newPaymentsList and 0x1 new model, so
            // any one of those three refreshes the payments list.
            if (((dirtyFlags & 0x821L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.newPaymentsList
                        viewModelNewPaymentsList = viewModel.getNewPaymentsList();
                    }
            }
            // No property bit is mapped to the disclaimer message, so it is read again only on a
            // new model, a fieldId 0 change or a full rebind.
            if (((dirtyFlags & 0x801L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.fpSubscriberStatusMessage()
                        viewModelFpSubscriberStatusMessageJavaLangString = viewModel.fpSubscriberStatusMessage();
                        viewModelFpSubscriberStatusMessage = viewModel.fpSubscriberStatusMessage();
                    }
                    // A null message leaves the string null and isEmpty false, so it is treated as
                    // non-empty and gets margin_16; only an empty message gets margin_0.
                    if (viewModelFpSubscriberStatusMessage != null) {
                        viewModelFpSubscriberStatusMessageString = viewModelFpSubscriberStatusMessage.toString();
                    }


                    // read viewModel.fpSubscriberStatusMessage().toString().isEmpty()
                    viewModelFpSubscriberStatusMessageJavaLangStringIsEmpty = (viewModelFpSubscriberStatusMessageString) != null ? ((viewModelFpSubscriberStatusMessageString).isEmpty()) : false;
                if((dirtyFlags & 0x801L) != 0) {
                    if(viewModelFpSubscriberStatusMessageJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read (viewModel.fpSubscriberStatusMessage().isEmpty()) ? @dimen/margin_0 : @dimen/margin_16
                    viewModelIsSubscriptionTextAvailableViewFpSubscriberDisclaimerMessageAndroidDimenMargin16ViewFpSubscriberDisclaimerMessageAndroidDimenMargin0 = ((viewModelFpSubscriberStatusMessageJavaLangStringIsEmpty) ? (fpSubscriberDisclaimerMessage.getResources().getDimension(R.dimen.margin_0)) : (fpSubscriberDisclaimerMessage.getResources().getDimension(R.dimen.margin_16)));
            }

            if (((dirtyFlags & 0x881L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.subscriptionTextColor
                        viewModelSubscriptionTextColor = viewModel.getSubscriptionTextColor();
                    }
            }
            if (((dirtyFlags & 0x841L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.subscriptionText
                        viewModelSubscriptionText = viewModel.getSubscriptionText();
                    }
            }
            if (((dirtyFlags & 0x809L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.orderTotalSummarySectionAnnouncement
                        viewModelOrderTotalSummarySectionAnnouncement = viewModel.getOrderTotalSummarySectionAnnouncement();
                    }
            }
            // Name and value are read only when orderTotalSummarySection is non-null; otherwise
            // both stay null and the total row texts are set to null.
            if (((dirtyFlags & 0x805L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.orderTotalSummarySection
                        viewModelOrderTotalSummarySection = viewModel.getOrderTotalSummarySection();
                    }


                    if (viewModelOrderTotalSummarySection != null) {
                        // read viewModel.orderTotalSummarySection.value
                        viewModelOrderTotalSummarySectionValue = viewModelOrderTotalSummarySection.getValue();
                        // read viewModel.orderTotalSummarySection.name
                        viewModelOrderTotalSummarySectionName = viewModelOrderTotalSummarySection.getName();
                    }
            }
            if (((dirtyFlags & 0xc01L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.fpSubscriptionDisclaimerTextColor
                        viewModelFpSubscriptionDisclaimerTextColor = viewModel.getFpSubscriptionDisclaimerTextColor();
                    }
            }
            if (((dirtyFlags & 0x901L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.subscriptionDiscountNewUiVisibility
                        viewModelSubscriptionDiscountNewUiVisibility = viewModel.getSubscriptionDiscountNewUiVisibility();
                    }
            }
            if (((dirtyFlags & 0xa01L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.fullAuthorizationMessage
                        viewModelFullAuthorizationMessage = viewModel.getFullAuthorizationMessage();
                    }
            }
            if (((dirtyFlags & 0x811L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.estimatedTotalList
                        viewModelEstimatedTotalList = viewModel.getEstimatedTotalList();
                    }
            }
            // Collapsed true gives padding_12, the down arrow and false for the divider and group;
            // false, including with a null model, gives padding_0, the up arrow and true.
            if (((dirtyFlags & 0x803L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.summarySectionCollapsed
                        viewModelSummarySectionCollapsed = viewModel.getSummarySectionCollapsed();
                    }
                if((dirtyFlags & 0x803L) != 0) {
                    if(viewModelSummarySectionCollapsed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    if((dirtyFlags & 0x803L) != 0) {
                        if(viewModelSummarySectionCollapsed) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                // Resources come from the root view, whose bottom padding this dimension becomes.
                android.content.res.Resources mboundView0Resources = mboundView0.getResources();
                    // read viewModel.summarySectionCollapsed ? @dimen/padding_12 : @dimen/padding_0
                    viewMboundViewAndroidDimenPadding0ViewMboundViewAndroidDimenPadding12 = mboundView0Resources.getDimension(((viewModelSummarySectionCollapsed) ? (R.dimen.padding_12) : (R.dimen.padding_0)));
                    // read !viewModel.summarySectionCollapsed
                    viewModelSummarySectionCollapsed1 = !viewModelSummarySectionCollapsed;


                    // read viewModel.summarySectionCollapsed ? @drawable/ic_brown_arrow_down : @drawable/ic_brown_arrow_up
                    viewModelSummarySectionCollapsedViewTextViewOrderTotalValueAndroidDrawableIcBrownArrowDownViewTextViewOrderTotalValueAndroidDrawableIcBrownArrowUp = ((viewModelSummarySectionCollapsed) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(textViewOrderTotalValue.getContext(), R.drawable.ic_brown_arrow_down)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(textViewOrderTotalValue.getContext(), R.drawable.ic_brown_arrow_up)));
            }
        }
        // The divider and group both get the negated collapsed flag, so they follow the expanded
        // state together with the arrow and padding.
        if ((dirtyFlags & 0x803L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.dividerTwo, viewModelSummarySectionCollapsed1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.groupCollapseExpand, viewModelSummarySectionCollapsed1);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewMboundViewAndroidDimenPadding0ViewMboundViewAndroidDimenPadding12);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.textViewOrderTotalValue, viewModelSummarySectionCollapsedViewTextViewOrderTotalValueAndroidDrawableIcBrownArrowDownViewTextViewOrderTotalValueAndroidDrawableIcBrownArrowUp);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // With a null model the list is null, and that null is passed on unchanged.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.estimatedTotalList, viewModelEstimatedTotalList);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.fpSubscriberDisclaimerMessage, viewModelIsSubscriptionTextAvailableViewFpSubscriberDisclaimerMessageAndroidDimenMargin16ViewFpSubscriberDisclaimerMessageAndroidDimenMargin0);
            // Sets the CharSequence as returned, not its toString form, so any spans in the
            // message are kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fpSubscriberDisclaimerMessage, viewModelFpSubscriberStatusMessageJavaLangString);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // With a null model the color stays 0, which as an ARGB int is fully transparent.
            this.fpSubscriberDisclaimerMessage.setTextColor(viewModelFpSubscriptionDisclaimerTextColor);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.newPaymentsList, viewModelNewPaymentsList);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // Text and color of subscriptionSaving have separate bits, 0x40 and 0x80, so either
            // can change without rewriting the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionSaving, viewModelSubscriptionText);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.subscriptionSaving.setTextColor(viewModelSubscriptionTextColor);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // Visibility is driven by its own bit 0x100, independent of the collapsed state.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.subscriptionSaving, viewModelSubscriptionDiscountNewUiVisibility);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOrderTotal, viewModelOrderTotalSummarySectionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOrderTotalValue, viewModelOrderTotalSummarySectionValue);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // Bit 0x200 alone rewrites this message; with a null model the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateYourOrderContent, viewModelFullAuthorizationMessage);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // The description comes from orderTotalSummarySectionAnnouncement rather than the
            // visible total text, and it is applied only on API level 4 and above.
            if (getBuildSdkInt() >= 4) {
                this.viewOrderTotalClick.setContentDescription(viewModelOrderTotalSummarySectionAnnouncement);
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Runs only when 0x800 is set, that is after invalidateAll, so property changes never
            // reattach the listener; the view and listener are handed to the instrumentation
            // callbacks class rather than calling setOnClickListener directly.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.viewOrderTotalClick, mCallback493);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.toggleSummarySection();
        }
    }
}
