/*
 * Binds the receipt details screen to a ReceiptDetailsViewModel: error versus details visibility,
 * store info and address text, date and time, basket discount visibility, barcode image and
 * number, and the two support links. A long dirty mask records what changed. setViewModel,
 * invalidateAll and observed view-model property changes set bits under a lock and request a
 * rebind. executeBindings later takes and clears the mask and rewrites only the views whose inputs
 * are dirty. An included transaction-details binding shares the view model and lifecycle owner,
 * and is invalidated, checked and executed along with this one, while clicks on the two support
 * texts come back through _internalCallbackOnClick.
 */
package com.android.safeway.receipts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.receipts.BR;

/**
 * Implementing the click Listener interface lets both support-text listeners call back into
 * _internalCallbackOnClick with their own source id.
 */
public class ReceiptDetailsFragmentBindingImpl extends ReceiptDetailsFragmentBinding implements com.android.safeway.receipts.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills a 23-slot array: slot 0 is the root, slot 14 the included
        // transaction-details binding nested in the view at slot 3, slots 15 to 22 the views found
        // by the ids below, and slots 1 to 13 the views this class resets and updates.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(3, 
            new String[] {"receipts_transaction_details"},
            new int[] {14},
            new int[] {com.android.safeway.receipts.R.layout.receipts_transaction_details});
        // executeBindings never writes to these id-only views; they are mapped only so the
        // superclass constructor receives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.android.safeway.receipts.R.id.txtNoReceipts, 15);
        sViewsWithIds.put(com.android.safeway.receipts.R.id.txtOrderDateHeader, 16);
        sViewsWithIds.put(com.android.safeway.receipts.R.id.iv_email_icon, 17);
        sViewsWithIds.put(com.android.safeway.receipts.R.id.lytHeader, 18);
        sViewsWithIds.put(com.android.safeway.receipts.R.id.lytTableHeaderContent, 19);
        sViewsWithIds.put(com.android.safeway.receipts.R.id.rvReceiptDetails, 20);
        sViewsWithIds.put(com.android.safeway.receipts.R.id.lytDiscounts, 21);
        sViewsWithIds.put(com.android.safeway.receipts.R.id.txtHeaderType, 22);
    }
    /**
     * Root CoordinatorLayout from slot 0, used only to reset its tag during construction.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Listener with source id 2, handed over for txtPaymentSupport on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener with source id 1, handed over for txtGeneralSupport on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // runtime flags
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into the 23 binding slots, then delegates to the private constructor.
     */
    public ReceiptDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ReceiptDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the included binding and slot 1
        // the view model, matching the cases in onFieldChange; every cast below is by slot index,
        // so each index must match the layout's view order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (com.android.safeway.receipts.databinding.ReceiptsTransactionDetailsBinding) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Each view taken from slots 0 to 13 has its tag reset to null before setRootTag attaches
        // this binding to the root.
        this.ivBarCode.setTag(null);
        this.lytAdditionalDiscount.setTag(null);
        this.lytError.setTag(null);
        this.lytReceiptDetails.setTag(null);
        // Marks the included transaction-details binding as contained by this one.
        setContainedBinding(this.lytTransactionDetails);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvBasketDiscounts.setTag(null);
        this.svDetails.setTag(null);
        this.txtBarCodeNumber.setTag(null);
        this.txtDateAndTime.setTag(null);
        this.txtDivider1.setTag(null);
        this.txtGeneralSupport.setTag(null);
        this.txtPaymentSupport.setTag(null);
        this.txtStoreAddress.setTag(null);
        this.txtStoreInfo.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on.
        mCallback2 = new com.android.safeway.receipts.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.android.safeway.receipts.generated.callback.OnClickListener(this, 1);
        // Ends construction with a full invalidation, so the first pass writes every view and
        // hands over the click listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the full-refresh bit 0x100, which every mask in executeBindings
     * contains; for example 0x100 & 0x10a is non-zero, so the receipt block reruns. The included
     * binding is invalidated too before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        lytTransactionDetails.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this object's mask has any bit set or the included binding reports
     * pending work; the lock covers only the read of this object's mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytTransactionDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false without changing state, which
     * tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(1, ...) moves observation in slot 1 to the new view model, so its
     * property notifications reach onChangeViewModel, and bit 0x2 then dirties every block derived
     * from it. A null view model is allowed: executeBindings then uses null or false for every
     * value, hiding the error layout and showing the details.
     */
    @Override
    public void setViewModel(@Nullable com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded to the included binding so both bindings follow the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytTransactionDetails.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the observed slot (0 for the included binding, 1 for the view model);
     * returning true marks a change worth a rebind, false ignores it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytTransactionDetails((com.android.safeway.receipts.databinding.ReceiptsTransactionDetailsBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only on a whole-object change; no mask in executeBindings tests 0x1, so the
     * resulting pass just ends by executing the included binding.
     */
    private boolean onChangeLytTransactionDetails(com.android.safeway.receipts.databinding.ReceiptsTransactionDetailsBinding LytTransactionDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each observed property has its own bit: _all 0x2, showError 0x4, receiptDetails 0x8,
     * generalSupportText 0x10, paymentSupportText 0x20, barcodeBitmap 0x40, barcodeNumber 0x80,
     * and any other property returns false. Example: a barcodeNumber change sets 0x80, which only
     * the masks 0x1fe and 0x182 contain, so only txtBarCodeNumber is rewritten.
     */
    private boolean onChangeViewModel(com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.receiptDetails) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.generalSupportText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.paymentSupportText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.barcodeBitmap) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.barcodeNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the mask inside the lock means a change reported while this
        // pass runs sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel viewModel = mViewModel;
        java.lang.String paymentSupportTextViewModel = null;
        boolean showErrorViewModel = false;
        int showErrorViewModelLytErrorVisibility = 0;
        int showErrorViewModelSvDetailsVisibility = 0;
        java.lang.String generalSupportTextViewModel = null;
        android.graphics.Bitmap barcodeBitmapViewModel = null;
        java.lang.String barcodeNumberViewModel = null;
        com.android.safeway.receipts.model.ReceiptDetail receiptDetailsViewModel = null;
        java.lang.String receiptDetailsSequenceNumber = null;
        java.lang.String receiptDetailsDateString = null;
        java.lang.String receiptDetailsStoreId = null;
        java.util.List<com.android.safeway.receipts.model.BasketDiscount> receiptDetailsBasketDiscounts = null;
        com.android.safeway.receipts.model.Address receiptDetailsAddress = null;
        java.lang.String receiptDetailsWorkStationId = null;
        java.lang.String receiptDetailsOperatorId = null;
        java.lang.String receiptDetailsTimeString = null;
        java.lang.String receiptDetailsAddressLine1 = null;
        boolean receiptDetailsSequenceNumberNotNull = false;
        boolean receiptDetailsDateStringNotNull = false;
        boolean receiptDetailsStoreIdNotNull = false;
        boolean receiptDetailsBasketDiscountsNotNull = false;
        boolean receiptDetailsWorkStationIdNotNull = false;
        boolean receiptDetailsOperatorIdNotNull = false;
        boolean receiptDetailsTimeStringNotNull = false;
        boolean receiptDetailsAddressLine1NotNull = false;
        java.lang.String receiptDetailsAddressZipcode = null;
        java.lang.String receiptDetailsAddressState = null;
        java.lang.String receiptDetailsOperatorIdString = null;
        java.lang.String receiptDetailsWorkStationIdString = null;
        java.lang.String receiptDetailsStoreAddress = null;
        java.lang.String receiptDetailsStoreIdString = null;
        java.lang.String receiptDetailsDateStringString = null;
        java.lang.String receiptDetailsSequenceNumberString = null;
        java.lang.String receiptDetailsTimeStringString = null;
        boolean receiptDetailsBasketDiscountsSizeGreaterThan0 = false;
        java.lang.String receiptDetailsDateAndTimeString = null;
        java.lang.String receiptDetailsStoreAddressString = null;
        java.lang.String receiptDetailsStoreInfoString = null;
        int receiptDetailsBasketDiscountsVisibility = 0;

        // 0x1fe covers every input bit except 0x1; when none is set, nothing is read from the view
        // model.
        if ((dirtyFlags & 0x1feL) != 0) {
            // Each read block has a mask of its own property bit plus 0x2 (new view model) plus
            // 0x100 (full refresh); with a null view model the value keeps its null or false
            // default.
            if ((dirtyFlags & 0x122L) != 0) {
                if (viewModel != null) {
                    // read viewModel.paymentSupportText
                    paymentSupportTextViewModel = viewModel.getPaymentSupportText();
                }
            }
            // The error layout and the details scroll view always get opposite visibility:
            // showError true gives VISIBLE and GONE, false (including a null view model) gives
            // GONE and VISIBLE.
            if ((dirtyFlags & 0x106L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showError
                    showErrorViewModel = viewModel.getShowError();
                }
                // The bits set here record which side of the showError choice was taken; no later
                // test in this method reads them.
                if((dirtyFlags & 0x106L) != 0) {
                    if(showErrorViewModel) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000000L;
                    } else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // read showError ? View.VISIBLE : View.GONE
                showErrorViewModelLytErrorVisibility = ((showErrorViewModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showError ? View.GONE : View.VISIBLE
                showErrorViewModelSvDetailsVisibility = ((showErrorViewModel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x112L) != 0) {
                if (viewModel != null) {
                    // read viewModel.generalSupportText
                    generalSupportTextViewModel = viewModel.getGeneralSupportText();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                if (viewModel != null) {
                    // read viewModel.barcodeBitmap
                    barcodeBitmapViewModel = viewModel.getBarcodeBitmap();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.barcodeNumber
                    barcodeNumberViewModel = viewModel.getBarcodeNumber();
                }
            }
            // With a null view model or a null receipt, every field read below stays null and ends
            // up as empty text or hidden views.
            if ((dirtyFlags & 0x10aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.receiptDetails
                    receiptDetailsViewModel = viewModel.getReceiptDetails();
                }

                if (receiptDetailsViewModel != null) {
                    // read viewModel.receiptDetails.sequenceNumber
                    receiptDetailsSequenceNumber = receiptDetailsViewModel.getSequenceNumber();
                    // read viewModel.receiptDetails.dateString
                    receiptDetailsDateString = receiptDetailsViewModel.getDateString();
                    // read viewModel.receiptDetails.storeId
                    receiptDetailsStoreId = receiptDetailsViewModel.getStoreId();
                    // read viewModel.receiptDetails.basketDiscounts
                    receiptDetailsBasketDiscounts = receiptDetailsViewModel.getBasketDiscounts();
                    // read viewModel.receiptDetails.address
                    receiptDetailsAddress = receiptDetailsViewModel.getAddress();
                    // read viewModel.receiptDetails.workStationId
                    receiptDetailsWorkStationId = receiptDetailsViewModel.getWorkStationId();
                    // read viewModel.receiptDetails.operatorId
                    receiptDetailsOperatorId = receiptDetailsViewModel.getOperatorId();
                    // read viewModel.receiptDetails.timeString
                    receiptDetailsTimeString = receiptDetailsViewModel.getTimeString();
                }

                // These null checks decide which per-field bits are set next; only a field's
                // not-null bit later triggers building its prefixed string.
                receiptDetailsSequenceNumberNotNull = (receiptDetailsSequenceNumber) != (null);
                receiptDetailsDateStringNotNull = (receiptDetailsDateString) != (null);
                receiptDetailsStoreIdNotNull = (receiptDetailsStoreId) != (null);
                receiptDetailsBasketDiscountsNotNull = (receiptDetailsBasketDiscounts) != (null);
                receiptDetailsWorkStationIdNotNull = (receiptDetailsWorkStationId) != (null);
                receiptDetailsOperatorIdNotNull = (receiptDetailsOperatorId) != (null);
                receiptDetailsTimeStringNotNull = (receiptDetailsTimeString) != (null);
                if((dirtyFlags & 0x10aL) != 0) {
                    // Each field gets a not-null/null bit pair: sequenceNumber 0x100000/0x80000,
                    // dateString 0x400000/0x200000, storeId 0x1000/0x800, basketDiscounts
                    // 0x1000000/0x800000, workStationId 0x10000000/0x8000000, operatorId
                    // 0x4000/0x2000, timeString 0x40000/0x20000.
                    if(receiptDetailsSequenceNumberNotNull) {
                            dirtyFlags |= 0x100000L;
                    } else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x10aL) != 0) {
                    if(receiptDetailsDateStringNotNull) {
                            dirtyFlags |= 0x400000L;
                    } else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x10aL) != 0) {
                    if(receiptDetailsStoreIdNotNull) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x10aL) != 0) {
                    if(receiptDetailsBasketDiscountsNotNull) {
                            dirtyFlags |= 0x1000000L;
                    } else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x10aL) != 0) {
                    if(receiptDetailsWorkStationIdNotNull) {
                            dirtyFlags |= 0x10000000L;
                    } else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if((dirtyFlags & 0x10aL) != 0) {
                    if(receiptDetailsOperatorIdNotNull) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x10aL) != 0) {
                    if(receiptDetailsTimeStringNotNull) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // line1 is read only when an address exists; its null check, with bits
                // 0x4000000/0x2000000, decides whether the address text is built.
                if (receiptDetailsAddress != null) {
                    // read viewModel.receiptDetails.address.line1
                    receiptDetailsAddressLine1 = receiptDetailsAddress.getLine1();
                }

                receiptDetailsAddressLine1NotNull = (receiptDetailsAddressLine1) != (null);
                if((dirtyFlags & 0x10aL) != 0) {
                    if(receiptDetailsAddressLine1NotNull) {
                            dirtyFlags |= 0x4000000L;
                    } else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
        }
        // Each prefix block runs only when its field's not-null bit was set above, so these fields
        // are never concatenated while null.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read '  ' + viewModel.receiptDetails.operatorId
                receiptDetailsOperatorIdString = ("  ") + (receiptDetailsOperatorId);
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
                // read '  ' + viewModel.receiptDetails.workStationId
                receiptDetailsWorkStationIdString = ("  ") + (receiptDetailsWorkStationId);
        }
        // Built only when line1 is non-null; state and zipcode are not checked, so a null one is
        // joined as the text "null". Example: line1 "L", state "S", zipcode "Z" gives "L, S Z".
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (receiptDetailsAddress != null) {
                    // read viewModel.receiptDetails.address.zipcode
                    receiptDetailsAddressZipcode = receiptDetailsAddress.getZipcode();
                    // read viewModel.receiptDetails.address.state
                    receiptDetailsAddressState = receiptDetailsAddress.getState();
                }
                // read line1 + ', ' + state + ' ' + zipcode
                receiptDetailsStoreAddress = (((receiptDetailsAddressLine1 + ", ") + receiptDetailsAddressState) + " ") + receiptDetailsAddressZipcode;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                // read '  ' + viewModel.receiptDetails.storeId
                receiptDetailsStoreIdString = ("  ") + (receiptDetailsStoreId);
        }
        // Unlike the id fields, dateString gets no prefix; a null one becomes empty text.
        if ((dirtyFlags & 0x10aL) != 0) {
                // read viewModel.receiptDetails.dateString == null ? '' : viewModel.receiptDetails.dateString
                receiptDetailsDateStringString = (receiptDetailsDateStringNotNull) ? (receiptDetailsDateString) : ("");
        }
        // Discount views show only for a non-empty list; a null or empty basketDiscounts list
        // leaves this false.
        if ((dirtyFlags & 0x1000000L) != 0) {
                // read viewModel.receiptDetails.basketDiscounts.size() > 0
                receiptDetailsBasketDiscountsSizeGreaterThan0 = receiptDetailsBasketDiscounts != null && receiptDetailsBasketDiscounts.size() > 0;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
                // read '  ' + viewModel.receiptDetails.sequenceNumber
                receiptDetailsSequenceNumberString = ("  ") + (receiptDetailsSequenceNumber);
        }
        // Time gets one leading space and the id fields get two, so the date and time read as
        // date, space, time.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read ' ' + viewModel.receiptDetails.timeString
                receiptDetailsTimeStringString = (" ") + (receiptDetailsTimeString);
        }
        // Any field whose null bit was set is forced to empty text here, since its prefixed string
        // was never built. Example: storeId "12", workStationId "3", sequenceNumber "45" and a
        // null operatorId give the store info "  12  3  45", and dateString "D" with timeString
        // "T" gives "D T".
        if ((dirtyFlags & 0x10aL) != 0) {
                if(!receiptDetailsStoreIdNotNull) {
                    receiptDetailsStoreIdString = "";
                }
                if(!receiptDetailsOperatorIdNotNull) {
                    receiptDetailsOperatorIdString = "";
                }
                if(!receiptDetailsTimeStringNotNull) {
                    receiptDetailsTimeStringString = "";
                }
                if(!receiptDetailsSequenceNumberNotNull) {
                    receiptDetailsSequenceNumberString = "";
                }
                if(!receiptDetailsBasketDiscountsNotNull) {
                    receiptDetailsBasketDiscountsSizeGreaterThan0 = false;
                }
                receiptDetailsStoreAddressString = (receiptDetailsAddressLine1NotNull) ? (receiptDetailsStoreAddress) : ("");
                if(!receiptDetailsWorkStationIdNotNull) {
                    receiptDetailsWorkStationIdString = "";
                }
                // These two bits record the discount-visibility choice and are not read again.
                if(receiptDetailsBasketDiscountsSizeGreaterThan0) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
                receiptDetailsDateAndTimeString = receiptDetailsDateStringString + receiptDetailsTimeStringString;
                // read basketDiscounts.size() > 0 ? View.VISIBLE : View.GONE
                receiptDetailsBasketDiscountsVisibility = ((receiptDetailsBasketDiscountsSizeGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                receiptDetailsStoreInfoString = ((receiptDetailsStoreIdString + receiptDetailsWorkStationIdString) + receiptDetailsSequenceNumberString) + receiptDetailsOperatorIdString;
        }
        // The barcode image goes through the view model's static loadImage helper, which gets null
        // when there is no view model or no bitmap.
        if ((dirtyFlags & 0x142L) != 0) {
            com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel.loadImage(this.ivBarCode, barcodeBitmapViewModel);
        }
        // The discount layout, its list and the divider share one visibility value, so they show
        // or hide together.
        if ((dirtyFlags & 0x10aL) != 0) {
            this.lytAdditionalDiscount.setVisibility(receiptDetailsBasketDiscountsVisibility);
            this.rvBasketDiscounts.setVisibility(receiptDetailsBasketDiscountsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDateAndTime, receiptDetailsDateAndTimeString);
            this.txtDivider1.setVisibility(receiptDetailsBasketDiscountsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStoreAddress, receiptDetailsStoreAddressString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStoreInfo, receiptDetailsStoreInfoString);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            this.lytError.setVisibility(showErrorViewModelLytErrorVisibility);
            this.svDetails.setVisibility(showErrorViewModelSvDetailsVisibility);
        }
        // The included layout gets the same view model whenever the view model changes or a full
        // refresh runs.
        if ((dirtyFlags & 0x102L) != 0) {
            this.lytTransactionDetails.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBarCodeNumber, barcodeNumberViewModel);
        }
        // Both support listeners are handed, with their views, to an instrumentation helper only
        // on a full refresh (0x100), which the constructor's invalidateAll ensures for the first
        // pass.
        if ((dirtyFlags & 0x100L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.txtGeneralSupport, mCallback1);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.txtPaymentSupport, mCallback2);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGeneralSupport, generalSupportTextViewModel);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPaymentSupport, paymentSupportTextViewModel);
        }
        // Runs the included binding last on every pass, even when nothing here was dirty, so its
        // own pending changes land in the same pass.
        executeBindingsOn(lytTransactionDetails);
    }

    /**
     * Source id 1 is the general support text's listener and 2 the payment support text's; a click
     * with no view model set is ignored, and any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.callForSupportClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.callForPaymentSupportClicked();
                }
                break;
            }
        }
    }
}
