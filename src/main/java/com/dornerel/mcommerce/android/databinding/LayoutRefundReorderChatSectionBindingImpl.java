/*
 * Binds a section of buttons for reorder, refund, refund status, chat and modify order, plus an
 * included receipt-buttons layout, to an OrderDetailsViewModel. Change callbacks from the view
 * model arrive in onFieldChange, which sets one bit in mDirtyFlags per property. requestRebind
 * then leads to executeBindings, which re-reads only the properties whose bits are set and pushes
 * the results into the views. Clicks on the five buttons come back through
 * _internalCallbackOnClick, which calls the matching view model method. All access to mDirtyFlags
 * happens inside synchronized(this).
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutRefundReorderChatSectionBindingImpl extends LayoutRefundReorderChatSectionBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout: layout_view_receipt_buttons is inflated inside the
     * root view (slot 0), and its binding is stored in slot 6 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 8 slots, and the same count is passed to mapBindings in the public
        // constructor, so the two values must change together when a view is added or removed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_view_receipt_buttons"},
            new int[] {6},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_view_receipt_buttons});
        // The barrier has no binding tag, so it is located by its id and placed in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrier7, 7);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mboundView4;
    @NonNull
    private final android.view.View.OnClickListener mboundView3;
    @NonNull
    private final android.view.View.OnClickListener mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mboundView5;

    /**
     * Inflation code calls this constructor; mapBindings walks the root view once and fills the
     * 8-slot array that the private constructor then unpacks.
     */
    public LayoutRefundReorderChatSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutRefundReorderChatSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: field 0 is the included receipt-buttons
        // binding and field 1 is the view model, matching the cases in onFieldChange. The argument
        // order must match the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.LayoutViewReceiptButtonsBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the marker tags that mapBindings used to find each view, so later tag lookups on
        // these views find nothing left over from inflation.
        this.ivChatView.setTag(null);
        this.ivReOrderView.setTag(null);
        this.ivRefundStatusView.setTag(null);
        this.ivRefundView.setTag(null);
        // Registers the included binding as a child, so its changes reach this binding's
        // onFieldChange under local field 0.
        setContainedBinding(this.layoutViewReceiptButtons);
        this.modifyOrderButton.setTag(null);
        this.refundReorderChatTopLayout.setTag(null);
        setRootTag(root);
        // listeners
        mboundView4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mboundView3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mboundView1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mboundView2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mboundView5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings pass attaches every listener and
        // reads every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 replaces the all-ones starting value of mDirtyFlags. Every mask
                // tested in executeBindings contains 0x800, so every block runs on the next pass,
                // including the listener setup that runs only on this bit.
                mDirtyFlags = 0x800L;
        }
        // The included layout keeps its own dirty flags, so it must be invalidated separately for
        // a full refresh to reach it.
        layoutViewReceiptButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit is still set here or in the included binding; both
            // are checked because executeBindings only flushes the child at its end.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutViewReceiptButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only one variable id is recognised; any other id leaves the binding unchanged and
        // returns false, telling the caller this layout has no such variable.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel) {
        // Observes the new view model as local field 1, which stops observing the previous one, so
        // its property changes reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every property mask, so replacing the view model causes all of
            // its properties to be re-read. If the new value is null, every read is skipped and
            // the views get false visibility, margin_0 margins and null text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that observable data inside the included layout follows the same
        // lifecycle as this section.
        layoutViewReceiptButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty and schedules a rebind; unknown local fields
        // return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutViewReceiptButtons((com.dornerel.mcommerce.android.databinding.LayoutViewReceiptButtonsBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutViewReceiptButtons(com.dornerel.mcommerce.android.databinding.LayoutViewReceiptButtonsBinding LayoutViewReceiptButtons, int fieldId) {
        // Only a whole-object change of the child sets bit 0x1. The mask 0xffe excludes that bit,
        // so a child-only change skips all view model reads, and the child is refreshed solely by
        // executeBindingsOn.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel, int fieldId) {
        // Each recognised property id maps to one dirty bit, and each bit gates exactly one
        // read-and-apply block in executeBindings. For example, 1604 sets 0x10, which only the
        // 0x812 mask matches, so only showRefundButtonV1 is re-read and only ivRefundView's
        // visibility is updated. Ids not listed return false and cause no rebind.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1608) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1607) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1604) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1302) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1502) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1606) {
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
        else if (fieldId == 1018) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1492) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so any change that arrives while the
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
        boolean viewModelShowButtonLayoutWithReceipt = false;
        boolean viewModelIsReOrderOrRefundAvailable = false;
        boolean viewModelShowRefundStatusButtonUI = false;
        boolean viewModelShowReorderButtonV1 = false;
        boolean viewModelShowRefundButtonV1 = false;
        boolean viewModelShowChatButtonV1 = false;
        boolean viewModelNewUIButtonVisibility = false;
        // These defaults are what the views receive when the view model is null: false for
        // visibility, null text, and 0f before the margins are resolved.
        java.lang.String viewModelEditOrderButtonText = null;
        boolean viewModelShowReorderButton = false;
        float ivChatViewMarginStart = 0f;
        float ivRefundStatusViewMarginStart = 0f;
        float ivRefundViewMarginStart = 0f;

        // 0xffe covers the view model bit, the nine property bits and the full-refresh bit; only a
        // change limited to the included binding (0x1) skips this whole section.
        if ((dirtyFlags & 0xffeL) != 0) {


                // Each mask is 0x800 (full refresh) | 0x2 (new view model) | one property bit, so
                // the property is read on any of those three causes. Here the property bit is
                // 0x200, for newUIButtonVisibility.
                if ((dirtyFlags & 0xa02L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        viewModel = mViewModel;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                            // read viewModel.newUIButtonVisibility
                            viewModelNewUIButtonVisibility = viewModel.getNewUIButtonVisibility();
                        }
                }
                if ((dirtyFlags & 0x812L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        viewModel = mViewModel;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                            // read viewModel.showRefundButtonV1
                            viewModelShowRefundButtonV1 = viewModel.getShowRefundButtonV1();
                        }
                }
                // The chat visibility also drives the start margin of ivRefundStatusView, so both
                // are computed in this block and applied together under the same mask further
                // down.
                if ((dirtyFlags & 0x842L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        viewModel = mViewModel;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                            // read viewModel.showChatButtonV1
                            viewModelShowChatButtonV1 = viewModel.getShowChatButtonV1();
                        }
                        if((dirtyFlags & 0x842L) != 0) {
                            if(viewModelShowChatButtonV1) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                        // read viewModel.showChatButtonV1 ? @dimen/margin_36 : @dimen/margin_0
                        ivRefundStatusViewMarginStart = ((viewModelShowChatButtonV1) ? (ivRefundStatusView.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_36)) : (ivRefundStatusView.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_0)));
                }
                // When reorder or refund is available, ivChatView gets the margin_36 start margin,
                // otherwise margin_0. getDimension returns the size in pixels for the current
                // display.
                if ((dirtyFlags & 0x822L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        viewModel = mViewModel;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                            // read viewModel.isReOrderOrRefundAvailable
                            viewModelIsReOrderOrRefundAvailable = viewModel.isReOrderOrRefundAvailable();
                        }
                        if((dirtyFlags & 0x822L) != 0) {
                            if(viewModelIsReOrderOrRefundAvailable) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read viewModel.isReOrderOrRefundAvailable ? @dimen/margin_36 : @dimen/margin_0
                        ivChatViewMarginStart = ((viewModelIsReOrderOrRefundAvailable) ? (ivChatView.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_36)) : (ivChatView.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_0)));
                }
                if ((dirtyFlags & 0x806L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        viewModel = mViewModel;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                            // read viewModel.showReorderButtonV1
                            viewModelShowReorderButtonV1 = viewModel.getShowReorderButtonV1();
                        }
                }
                if ((dirtyFlags & 0xc02L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        viewModel = mViewModel;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                            // read viewModel.showButtonLayoutWithReceipt
                            viewModelShowButtonLayoutWithReceipt = viewModel.getShowButtonLayoutWithReceipt();
                        }
                }
                if ((dirtyFlags & 0x902L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        viewModel = mViewModel;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                            // read viewModel.editOrderButtonText
                            viewModelEditOrderButtonText = viewModel.getEditOrderButtonText();
                        }
                }
                // showReorderButton is used only for ivRefundView's start margin (margin_36 when
                // true, margin_0 when false). Visibility of the reorder button comes from
                // showReorderButtonV1.
                if ((dirtyFlags & 0x80aL) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        viewModel = mViewModel;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                            // read viewModel.showReorderButton
                            viewModelShowReorderButton = viewModel.getShowReorderButton();
                        }
                        if((dirtyFlags & 0x80aL) != 0) {
                            if(viewModelShowReorderButton) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read viewModel.showReorderButton ? @dimen/margin_36 : @dimen/margin_0
                        ivRefundViewMarginStart = ((viewModelShowReorderButton) ? (ivRefundView.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_36)) : (ivRefundView.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.margin_0)));
                }
                if ((dirtyFlags & 0x882L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;
                        // read viewModel
                        viewModel = mViewModel;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {




                            // read viewModel.showRefundStatusButtonUI
                            viewModelShowRefundStatusButtonUI = viewModel.getShowRefundStatusButtonUI();
                        }
                }
        }
        if ((dirtyFlags & 0x822L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.ivChatView, ivChatViewMarginStart);
        }
        // This block runs only on a full refresh. Listeners and button announcements do not depend
        // on view model values, so they are attached once instead of on every property change.
        if ((dirtyFlags & 0x800L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivChatView, true);
            // setClickWithDebouncer wraps the listener so that rapid repeated taps do not fire the
            // view model action several times.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivChatView, (android.view.View.OnClickListener)mboundView3);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivReOrderView, (android.view.View.OnClickListener)mboundView1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivReOrderView, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivRefundStatusView, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivRefundStatusView, (android.view.View.OnClickListener)mboundView2);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivRefundView, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivRefundView, (android.view.View.OnClickListener)mboundView5);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.modifyOrderButton, (android.view.View.OnClickListener)mboundView4);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivChatView, viewModelShowChatButtonV1);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.ivRefundStatusView, ivRefundStatusViewMarginStart);
        }
        if ((dirtyFlags & 0x806L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivReOrderView, viewModelShowReorderButtonV1);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivRefundStatusView, viewModelShowRefundStatusButtonUI);
        }
        if ((dirtyFlags & 0x80aL) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.ivRefundView, ivRefundViewMarginStart);
        }
        if ((dirtyFlags & 0x812L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivRefundView, viewModelShowRefundButtonV1);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutViewReceiptButtons.getRoot(), viewModelShowButtonLayoutWithReceipt);
        }
        // Passing the view model down lets the included receipt-buttons layout bind its own views
        // from the same OrderDetailsViewModel whenever the view model is replaced or fully
        // refreshed.
        if ((dirtyFlags & 0x802L) != 0) {

            this.layoutViewReceiptButtons.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x902L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modifyOrderButton, viewModelEditOrderButtonText);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.modifyOrderButton, viewModelNewUIButtonVisibility);
        }
        // Runs the child's pending bindings now, in the same pass, so the included layout is never
        // a frame behind this section.
        executeBindingsOn(layoutViewReceiptButtons);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local, so the null check and the call use the
        // same reference. A click while no view model is set does nothing. Unknown ids fall
        // through the switch silently.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.navigateToBuyItAgainScreen()
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToBuyItAgainScreen();

                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel.navigateToRefundOrderDetails()
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToRefundOrderDetails();

                }
                break;
            }
            // Chat is always opened with false as the argument from this button.
            case 3: {
                // localize variables for thread safety
                // viewModel.navigateToChatBot(false)
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToChatBot(false);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel.navigateToRefundStatus()
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToRefundStatus();

                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel.onEditButtonClicked()
                com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEditButtonClicked();

                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutViewReceiptButtons
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.showReorderButtonV1
        flag 3 (0x8L): viewModel.showReorderButton
        flag 4 (0x10L): viewModel.showRefundButtonV1
        flag 5 (0x20L): viewModel.isReOrderOrRefundAvailable
        flag 6 (0x40L): viewModel.showChatButtonV1
        flag 7 (0x80L): viewModel.showRefundStatusButtonUI
        flag 8 (0x100L): viewModel.editOrderButtonText
        flag 9 (0x200L): viewModel.newUIButtonVisibility
        flag 10 (0x400L): viewModel.showButtonLayoutWithReceipt
        flag 11 (0x800L): null
        flag 12 (0x1000L): showReorderButton ? @dimen/margin_36 : @dimen/margin_0
        flag 13 (0x2000L): showReorderButton ? @dimen/margin_36 : @dimen/margin_0
        flag 14 (0x4000L): isReOrderOrRefundAvailable ? @dimen/margin_36 : @dimen/margin_0
        flag 15 (0x8000L): isReOrderOrRefundAvailable ? @dimen/margin_36 : @dimen/margin_0
        flag 16 (0x10000L): showChatButtonV1 ? @dimen/margin_36 : @dimen/margin_0
        flag 17 (0x20000L): showChatButtonV1 ? @dimen/margin_36 : @dimen/margin_0
    flag mapping end*/
}
