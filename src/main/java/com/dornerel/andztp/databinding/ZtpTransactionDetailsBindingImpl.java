/*
 * Binds a ReceiptDetailsViewModel to the transaction details layout. It fills the tax, item count,
 * total, savings and reward texts, shows or hides the tender section and the total rows, and sends
 * three clicks back to the view model. A view model set through setViewModel or setVariable is
 * registered as the single observed field, so its property changes arrive in onChangeViewModel,
 * which sets one dirty bit per property. executeBindings later takes and clears those bits under
 * the object lock, reads only the properties the bits call for, and writes only the views they
 * affect. Click listeners are attached only on the pass that follows invalidateAll.
 */
package com.dornerel.andztp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;
import com.dornerel.andztp.generated.callback.OnClickListener;
import com.dornerel.andztp.model.Loyalty;
import com.dornerel.andztp.model.ReceiptDetail;
import com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel;

/**
 * Each click listener calls back into _internalCallbackOnClick with its own source id, which is
 * why the class implements the listener interface.
 */
public class ZtpTransactionDetailsBindingImpl extends ZtpTransactionDetailsBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so null is passed on to mapBindings.
        sIncludes = null;
        // Views that carry an id but no binding expression are mapped to slots 13 to 23 of the
        // bindings array; the lower slots hold the views that have bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtHeaderTransactionDetails, 13);
        sViewsWithIds.put(R.id.txtDivider, 14);
        sViewsWithIds.put(R.id.txtDivider1, 15);
        sViewsWithIds.put(R.id.lytDivider2, 16);
        sViewsWithIds.put(R.id.rvTenders, 17);
        sViewsWithIds.put(R.id.txtDivider3, 18);
        sViewsWithIds.put(R.id.txtItemTotal, 19);
        sViewsWithIds.put(R.id.txtDivider4, 20);
        sViewsWithIds.put(R.id.lytTotalDetails, 21);
        sViewsWithIds.put(R.id.txtTax, 22);
        sViewsWithIds.put(R.id.txtDivider5, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback3;

    public ZtpTransactionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, which must cover slots 0 to 23, both the bound
        // views and the id-mapped ones listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ZtpTransactionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count and matches the one observable this class registers, the
        // view model at field 0; each cast must agree with the slot the layout and sViewsWithIds
        // give that view.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Tags on bound views are cleared once mapping is done, so they no longer hold mapping
        // markers.
        this.lytTenderDetails.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtClubSavings.setTag(null);
        this.txtClubSavingsVal.setTag(null);
        this.txtGeneralSupport.setTag(null);
        this.txtItemTotalVal.setTag(null);
        this.txtPaymentDetails.setTag(null);
        this.txtPaymentSupport.setTag(null);
        this.txtRewardHeading.setTag(null);
        this.txtTaxVal.setTag(null);
        this.txtTotal.setTag(null);
        this.txtTotalVal.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding from the root
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Forces the first pass to run every step, including attaching the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every mask tested in executeBindings includes 0x40;
                // assigning rather than OR-ing replaces any bits already pending.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still waiting for executeBindings to consume it.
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
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel ViewModel) {
        // Moves the observed object at local field 0 to the new view model, so its property
        // changes reach onFieldChange from now on; null is allowed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings except the listener one, so a new
            // view model refreshes all bound views but does not reattach the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered observable; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel ViewModel, int fieldId) {
        // A whole-object change maps to 0x1, the same bit as a new view model. Each named property
        // below sets its own bit: 0x2 general support text, 0x4 payment support text, 0x8 receipt
        // details, 0x10 tender visibility, 0x20 tax. Returning true lets the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.generalSupportText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.paymentSupportText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.receiptDetails) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.tenderDetailsVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.totalTax) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property returns false and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and cleared under the lock, a change that lands during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiptDetailsViewModel viewModel = mViewModel;
        String paymentSupportText = null;
        String generalSupportText = null;
        String totalTax = null;
        ReceiptDetail receiptDetails = null;
        Loyalty loyalty = null;
        String pointsAwarded = null;
        Integer itemCount = null;
        String discountTotal = null;
        String regularPriceTotal = null;
        boolean itemCountNotNull = false;
        boolean discountTotalNotNull = false;
        boolean regularPriceTotalNotNull = false;
        boolean pointsAwardedNotNull = false;
        int tenderDetailsVisibility = 0;
        Drawable paymentDetailsDrawableEnd = null;

        // 0x7f covers every bit set from outside this pass; the higher bits used below are added
        // only inside this method, to record which branch each value took.
        if ((dirtyFlags & 0x7fL) != 0) {
                // Each mask is the property's own bit plus 0x1 (new view model) and 0x40
                // (invalidate all); for example, 0x45 is 0x40 | 0x4 | 0x1 for the payment support
                // text.
                if (((dirtyFlags & 0x45L) != 0) && (viewModel != null)) {
                    // read viewModel.paymentSupportText
                    paymentSupportText = viewModel.getPaymentSupportText();
                }
                if (((dirtyFlags & 0x43L) != 0) && (viewModel != null)) {
                    // read viewModel.generalSupportText
                    generalSupportText = viewModel.getGeneralSupportText();
                }
                if (((dirtyFlags & 0x61L) != 0) && (viewModel != null)) {
                    // read viewModel.totalTax
                    totalTax = viewModel.getTotalTax();
                }

                // Receipt details, loyalty and the strings derived from them are recomputed
                // together; with no view model or no receipt every value stays null and the texts
                // end up empty.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.receiptDetails
                        receiptDetails = viewModel.getReceiptDetails();
                    }

                    if (receiptDetails != null) {
                        // read viewModel.receiptDetails.loyalty
                        loyalty = receiptDetails.getLoyalty();
                        // read viewModel.receiptDetails.itemCount
                        itemCount = receiptDetails.getItemCount();
                        // read viewModel.receiptDetails.discountTotal
                        discountTotal = receiptDetails.getDiscountTotal();
                        // read viewModel.receiptDetails.regularPriceTotal
                        regularPriceTotal = receiptDetails.getRegularPriceTotal();
                    }

                    if (loyalty != null) {
                        // read viewModel.receiptDetails.loyalty.pointsAwarded
                        pointsAwarded = loyalty.getPointsAwarded();
                    }

                    itemCountNotNull = itemCount != null;
                    discountTotalNotNull = discountTotal != null;
                    regularPriceTotalNotNull = regularPriceTotal != null;
                    // These bits record the outcome of each null check, so the formatting steps
                    // below run only for values that are present.
                    if (itemCountNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                    if (discountTotalNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    if (regularPriceTotalNotNull) {
                            dirtyFlags |= 0x1000000L | 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800000L | 0x200L;
                    }
                    pointsAwardedNotNull = pointsAwarded != null;
                    if (pointsAwardedNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The arrow drawable follows the same flag as the visibility: up when the tender
                // details are shown, down when they are gone.
                if ((dirtyFlags & 0x51L) != 0) {
                    boolean tenderDetailsVisible = false;
                    if (viewModel != null) {
                        // read viewModel.tenderDetailsVisible
                        tenderDetailsVisible = viewModel.isTenderDetailsVisible();
                    }
                    if (tenderDetailsVisible) {
                            dirtyFlags |= 0x4000000L | 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L | 0x20000L;
                    }

                    tenderDetailsVisibility = tenderDetailsVisible ? View.VISIBLE : View.GONE;
                    paymentDetailsDrawableEnd = AppCompatResources.getDrawable(txtPaymentDetails.getContext(), tenderDetailsVisible ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
                }
        }

        String itemCountText = null;
        // For example, an item count of 3 becomes "3"; a null count leaves this null, and it is
        // replaced by an empty string further down.
        if ((dirtyFlags & 0x100000L) != 0) {
            itemCountText = "" + itemCount;
        }
        // totals are only evaluated when both the regular price and the discount are present
        boolean totalsPresent = false;
        if ((dirtyFlags & 0x49L) != 0) {
            totalsPresent = regularPriceTotalNotNull && discountTotalNotNull;
            if (totalsPresent) {
                    // 0x10000 gates the minus-sign checks below; 0x8000 leaves them skipped.
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        String rewardHeadingText = null;
        if ((dirtyFlags & 0x100L) != 0) {
            // For example, pointsAwarded "50" gives "You earned 50 Reward points today!".
            rewardHeadingText = "You earned " + pointsAwarded + " Reward points today!";
        }
        String totalText = null;
        if ((dirtyFlags & 0x1000000L) != 0) {
            // A dollar sign is put before the text as stored, so "12.50" becomes "$12.50"; no
            // number formatting is applied.
            totalText = "$" + regularPriceTotal;
        }
        String clubSavingsText = null;
        // The discount total is read again from the current view model's receipt, keeping the
        // value captured above when there is no receipt.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                receiptDetails = viewModel.getReceiptDetails();
            }
            if (receiptDetails != null) {
                discountTotal = receiptDetails.getDiscountTotal();
            }
            clubSavingsText = "$" + discountTotal;
        }
        // A value that was null is shown as an empty string rather than left unchanged, so a
        // receipt that loses a field also clears its text.
        if ((dirtyFlags & 0x49L) != 0) {
            if (!pointsAwardedNotNull) {
                rewardHeadingText = "";
            }
            if (!discountTotalNotNull) {
                clubSavingsText = "";
            }
            if (!itemCountNotNull) {
                itemCountText = "";
            }
            if (!regularPriceTotalNotNull) {
                totalText = "";
            }
        }

        boolean regularPriceTotalNegative = false;
        if ((dirtyFlags & 0x10000L) != 0) {
            if (regularPriceTotal != null) {
                // A value counts as negative when its text contains a minus sign anywhere; the
                // text is not parsed.
                regularPriceTotalNegative = regularPriceTotal.contains("-");
            }
            if (regularPriceTotalNegative) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        boolean discountTotalNegative = false;
        // The discount check runs only when the regular total was not negative, since one negative
        // value already decides to hide the rows.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                receiptDetails = viewModel.getReceiptDetails();
            }
            String currentDiscountTotal = receiptDetails != null ? receiptDetails.getDiscountTotal() : discountTotal;
            if (currentDiscountTotal != null) {
                discountTotalNegative = currentDiscountTotal.contains("-");
            }
        }
        // negative totals hide the savings and total rows
        boolean hideTotals = false;
        if ((dirtyFlags & 0x10000L) != 0) {
            // For example, with a regular total of "12.50" and a discount of "-3.00", both are
            // present and the regular total is not negative, but the discount is, so the total and
            // savings rows become GONE.
            hideTotals = regularPriceTotalNegative || discountTotalNegative;
        }
        int totalsVisibility = 0;
        if ((dirtyFlags & 0x49L) != 0) {
            // When either total is missing the rows stay VISIBLE, with empty text for the missing
            // value.
            if (!totalsPresent) {
                hideTotals = false;
            }
            if (hideTotals) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            totalsVisibility = hideTotals ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x51L) != 0) {
            // The tender container and the view in slot 5 always share one visibility.
            this.lytTenderDetails.setVisibility(tenderDetailsVisibility);
            this.mboundView5.setVisibility(tenderDetailsVisibility);
            TextViewBindingAdapter.setDrawableEnd(this.txtPaymentDetails, paymentDetailsDrawableEnd);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.txtClubSavings.setVisibility(totalsVisibility);
            this.txtClubSavingsVal.setVisibility(totalsVisibility);
            TextViewBindingAdapter.setText(this.txtClubSavingsVal, clubSavingsText);
            TextViewBindingAdapter.setText(this.txtItemTotalVal, itemCountText);
            TextViewBindingAdapter.setText(this.txtRewardHeading, rewardHeadingText);
            this.txtTotal.setVisibility(totalsVisibility);
            this.txtTotalVal.setVisibility(totalsVisibility);
            TextViewBindingAdapter.setText(this.txtTotalVal, totalText);
        }
        // Listeners are attached only after a full invalidation; a view model swap does not
        // reattach them, and each callback reads mViewModel at click time anyway.
        if ((dirtyFlags & 0x40L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtGeneralSupport, mCallback3);
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtPaymentDetails, mCallback5);
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtPaymentSupport, mCallback4);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.txtGeneralSupport, generalSupportText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.txtPaymentSupport, paymentSupportText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The tax text is passed through as returned, without the dollar prefix that the other
            // totals get.
            TextViewBindingAdapter.setText(this.txtTaxVal, totalTax);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mViewModel at click time and does nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.callForSupportClicked();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.callForPaymentSupportClicked();
                }
                break;
            }
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                com.dornerel.andztp.viewmodel.ReceiptDetailsViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showHideTendersClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
