/*
 * Wires the views of ztp_receipt_details_fragment to a ReceiptDetailsViewModel and keeps them
 * current. The constructor maps the inflated view tree into an index array, stores each view and
 * marks everything dirty. setViewModel and the view model's property callbacks OR bits into
 * mDirtyFlags; executeBindings later takes and clears them and updates only the views whose inputs
 * changed. The bits are 0x1 for the included layout, 0x2 for a replaced view model, 0x4 showError,
 * 0x8 finalTotal, 0x10 showDownArrow, 0x20 receiptDetails and 0x40 full invalidation. A click on
 * lytFinalTotal comes back through _internalCallbackOnClick to the view model, and the included
 * transaction-details binding gets the same view model and lifecycle owner.
 */
package com.dornerel.andztp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;
import com.dornerel.andztp.model.Address;
import com.dornerel.andztp.model.BasketDiscount;
import com.dornerel.andztp.model.ReceiptDetail;
import com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel;

import java.util.List;

public class ZtpReceiptDetailsFragmentBindingImpl extends ZtpReceiptDetailsFragmentBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the total number of binding slots, the same count passed to mapBindings; the
        // include entry places the ztp_transaction_details layout in slot 14, inside the view at
        // slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(7, 
            new String[] {"ztp_transaction_details"},
            new int[] {14},
            new int[] {com.dornerel.andztp.R.layout.ztp_transaction_details});
        // Views located by id rather than by tag get slots 15 to 21; none of these views is
        // touched by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.andztp.R.id.txtNoReceipts, 15);
        sViewsWithIds.put(com.dornerel.andztp.R.id.txtDivider7, 16);
        sViewsWithIds.put(com.dornerel.andztp.R.id.lytHeader, 17);
        sViewsWithIds.put(com.dornerel.andztp.R.id.lytTableHeaderContent, 18);
        sViewsWithIds.put(com.dornerel.andztp.R.id.rvReceiptDetails, 19);
        sViewsWithIds.put(com.dornerel.andztp.R.id.lytDiscounts, 20);
        sViewsWithIds.put(com.dornerel.andztp.R.id.txtHeaderType, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * ImageView with no public field; executeBindings sets its up or down arrow drawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * Entry point for a root view that is already inflated; mapBindings walks the tree once and
     * returns the 22-slot array that the private constructor unpacks.
     */
    public ZtpReceiptDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ZtpReceiptDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed local fields are slot 0 for the included binding and slot 1 for the view
        // model, matching the cases in onFieldChange; each view argument is the bindings entry of
        // that view, cast to its type.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (com.dornerel.andztp.databinding.ZtpTransactionDetailsBinding) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags of the views found by tag, so no binding tag is left on them
        // afterwards; the views found by id are left as they are.
        this.lytAdditionalDiscount.setTag(null);
        this.lytError.setTag(null);
        this.lytFinalTotal.setTag(null);
        this.lytReceiptDetails.setTag(null);
        this.lytShowDetails.setTag(null);
        // Makes the included binding a child of this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.lytTransactionDetails);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvBasketDiscounts.setTag(null);
        this.svDetails.setTag(null);
        this.txtDateAndTime.setTag(null);
        this.txtDivider1.setTag(null);
        this.txtFinalTotalTopValue.setTag(null);
        this.txtStoreAddress.setTag(null);
        this.txtStoreInfo.setTag(null);
        // Tags the root with this binding so that DataBindingUtil can find the binding again from
        // the view.
        setRootTag(root);
        // listeners
        mCallback20 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40 so the first executeBindings fills every view and installs the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than adding to them, because 0x40 is part of
                // every mask executeBindings tests and by itself refreshes all views.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too; otherwise its views would keep old values after
        // a full refresh.
        lytTransactionDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when only the included binding has work queued.
        if (lytTransactionDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel ViewModel) {
        // Moves the change listener from the previous view model to this one under local field 1,
        // so later property notifications arrive in onChangeViewModel; null only removes it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask of executeBindings except the bare 0x40 one, so a new view
            // model recomputes all values derived from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than running it now, so several setter calls before the
        // next frame are applied in one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData in the included binding follows the same lifecycle.
        lytTransactionDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given at registration, 0 for the included binding and 1 for
        // the view model; a true return makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLytTransactionDetails((com.dornerel.andztp.databinding.ZtpTransactionDetailsBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytTransactionDetails(com.dornerel.andztp.databinding.ZtpTransactionDetailsBinding LytTransactionDetails, int fieldId) {
        // Only a whole-object change is tracked here; its bit 0x1 is in no mask of
        // executeBindings, which refreshes the included views through executeBindingsOn instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel ViewModel, int fieldId) {
        // Each view model property maps to its own bit, so a finalTotal change (0x8) touches only
        // txtFinalTotalTopValue and the lytFinalTotal description; BR._all sets 0x2, just as a new
        // view model does.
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
        else if (fieldId == BR.finalTotal) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showDownArrow) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.receiptDetails) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Properties not listed here feed none of these views, so they schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every view in this pass uses the same view model, even if
        // setViewModel runs meanwhile.
        ReceiptDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelFinalTotal = null;
        java.lang.String finalTotalContentDescription = null;
        boolean viewModelShowError = false;
        int lytErrorVisibility = 0;
        int detailsVisibility = 0;
        boolean viewModelShowDownArrow = false;
        Drawable arrowDrawable = null;
        ReceiptDetail viewModelReceiptDetails = null;
        Address viewModelReceiptDetailsAddress = null;
        java.lang.String viewModelReceiptDetailsAddressLine1 = null;
        java.lang.String viewModelReceiptDetailsAddressZipcode = null;
        java.lang.String viewModelReceiptDetailsAddressState = null;
        java.lang.String viewModelReceiptDetailsTimeString = null;
        java.lang.String viewModelReceiptDetailsDateString = null;
        java.lang.String viewModelReceiptDetailsSequenceNumber = null;
        java.lang.String viewModelReceiptDetailsOperatorId = null;
        java.lang.String viewModelReceiptDetailsWorkStationId = null;
        java.lang.String viewModelReceiptDetailsStoreId = null;
        List<BasketDiscount> viewModelReceiptDetailsBasketDiscounts = null;
        java.lang.String storeInfoText = null;
        java.lang.String storeAddressText = null;
        java.lang.String dateAndTimeText = null;
        int basketDiscountsVisibility = 0;

        // 0x7e is every input bit except 0x1; when none of them is set, no view branch below runs
        // and only executeBindingsOn does work.
        if ((dirtyFlags & 0x7eL) != 0) {

            // Example: a finalTotal of "9.99" gives the description "final total is 9.99 To show
            // or hide more details", and the same string is shown as the top total.
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.finalTotal
                    viewModelFinalTotal = viewModel.getFinalTotal();
                }
                // read ("final total is " + (viewModel.finalTotal)) + (" To show or hide more details")
                finalTotalContentDescription = ("final total is " + (viewModelFinalTotal)) + (" To show or hide more details");
            }
            // showError true makes lytError VISIBLE and sets lytShowDetails and svDetails to GONE;
            // false, or a null view model, does the reverse, so only one side is shown at a time.
            if ((dirtyFlags & 0x46L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showError
                    viewModelShowError = viewModel.getShowError();
                }
                // read viewModel.showError ? View.VISIBLE : View.GONE
                lytErrorVisibility = viewModelShowError ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.showError ? View.GONE : View.VISIBLE
                detailsVisibility = viewModelShowError ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showDownArrow
                    viewModelShowDownArrow = viewModel.getShowDownArrow();
                }
                // A null view model leaves the flag false, so the up arrow is shown.
                if (viewModelShowDownArrow) {
                    arrowDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_arrow_down);
                } else {
                    arrowDrawable = AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_arrow_up);
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.receiptDetails
                    viewModelReceiptDetails = viewModel.getReceiptDetails();
                }
                // A null receipt leaves every field null, which yields empty store, address and
                // date texts and hides the discount views.
                if (viewModelReceiptDetails != null) {
                    viewModelReceiptDetailsSequenceNumber = viewModelReceiptDetails.getSequenceNumber();
                    viewModelReceiptDetailsDateString = viewModelReceiptDetails.getDateString();
                    viewModelReceiptDetailsStoreId = viewModelReceiptDetails.getStoreId();
                    viewModelReceiptDetailsBasketDiscounts = viewModelReceiptDetails.getBasketDiscounts();
                    viewModelReceiptDetailsAddress = viewModelReceiptDetails.getAddress();
                    viewModelReceiptDetailsWorkStationId = viewModelReceiptDetails.getWorkStationId();
                    viewModelReceiptDetailsOperatorId = viewModelReceiptDetails.getOperatorId();
                    viewModelReceiptDetailsTimeString = viewModelReceiptDetails.getTimeString();
                }
                if (viewModelReceiptDetailsAddress != null) {
                    // read viewModel.receiptDetails.address.line1
                    viewModelReceiptDetailsAddressLine1 = viewModelReceiptDetailsAddress.getLine1();
                }

                // each present id is prefixed with two spaces, missing ones are left out
                storeInfoText = ((viewModelReceiptDetailsStoreId != null) ? ("  " + viewModelReceiptDetailsStoreId) : (""))
                        + ((viewModelReceiptDetailsWorkStationId != null) ? ("  " + viewModelReceiptDetailsWorkStationId) : (""))
                        + ((viewModelReceiptDetailsSequenceNumber != null) ? ("  " + viewModelReceiptDetailsSequenceNumber) : (""))
                        + ((viewModelReceiptDetailsOperatorId != null) ? ("  " + viewModelReceiptDetailsOperatorId) : (""));

                // State and zipcode are read only when line1 exists; line1 "L", state "S" and
                // zipcode "Z" give "L, S Z", while a missing line1 blanks the whole address even
                // if the other parts are set.
                if (viewModelReceiptDetailsAddressLine1 != null) {
                    // read viewModel.receiptDetails.address.zipcode
                    viewModelReceiptDetailsAddressZipcode = viewModelReceiptDetailsAddress.getZipcode();
                    // read viewModel.receiptDetails.address.state
                    viewModelReceiptDetailsAddressState = viewModelReceiptDetailsAddress.getState();
                    storeAddressText = viewModelReceiptDetailsAddressLine1 + ", " + viewModelReceiptDetailsAddressState + " " + viewModelReceiptDetailsAddressZipcode;
                } else {
                    storeAddressText = "";
                }

                // Date "D" and time "T" give "D T"; with no date the result is " T", and with no
                // time it is just "D".
                dateAndTimeText = ((viewModelReceiptDetailsDateString != null) ? (viewModelReceiptDetailsDateString) : (""))
                        + ((viewModelReceiptDetailsTimeString != null) ? (" " + viewModelReceiptDetailsTimeString) : (""));

                // read viewModel.receiptDetails.basketDiscounts.size() > 0 ? View.VISIBLE : View.GONE
                basketDiscountsVisibility = (viewModelReceiptDetailsBasketDiscounts != null && viewModelReceiptDetailsBasketDiscounts.size() > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // These views depend on receiptDetails (0x20), a new view model (0x2) or a full refresh
        // (0x40); the discount layout, its list and txtDivider1 share one visibility.
        if ((dirtyFlags & 0x62L) != 0) {
            this.lytAdditionalDiscount.setVisibility(basketDiscountsVisibility);
            this.rvBasketDiscounts.setVisibility(basketDiscountsVisibility);
            TextViewBindingAdapter.setText(this.txtDateAndTime, dateAndTimeText);
            this.txtDivider1.setVisibility(basketDiscountsVisibility);
            TextViewBindingAdapter.setText(this.txtStoreAddress, storeAddressText);
            TextViewBindingAdapter.setText(this.txtStoreInfo, storeInfoText);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.lytError.setVisibility(lytErrorVisibility);
            this.lytShowDetails.setVisibility(detailsVisibility);
            this.svDetails.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.lytFinalTotal.setContentDescription(finalTotalContentDescription);
            }
            TextViewBindingAdapter.setText(this.txtFinalTotalTopValue, viewModelFinalTotal);
        }
        // mCallback20 is final, so it is handed to lytFinalTotal through InstrumentationCallbacks
        // only on a full refresh (0x40).
        if ((dirtyFlags & 0x40L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.lytFinalTotal, mCallback20);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Passes the view model to the included layout whenever it is replaced; property
            // changes alone don't pass it again.
            this.lytTransactionDetails.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, arrowDrawable);
        }
        // Runs the included binding's pending updates in this same pass, after it has been handed
        // the view model.
        executeBindingsOn(lytTransactionDetails);
    }

    /**
     * Receives clicks from mCallback20; sourceId is 1 for that listener and is not checked, so
     * each click routed here calls showHideDetailsClicked when a view model is set and does
     * nothing otherwise.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showHideDetailsClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
