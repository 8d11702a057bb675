/*
 * Binds a ReceiptDetailsViewModel to a transaction-details layout. It fills the item count, club
 * savings, total, reward-points heading and tax views, and shows or hides some of them. A setter
 * call or a property change on the view model sets bits in a shared dirty-flag word and asks for a
 * rebind. executeBindings then takes and clears those bits under a lock and updates only the views
 * whose inputs changed. Bit 0x1 marks the view model itself, 0x2 its receiptDetails, 0x4 its
 * totalTax and 0x8 a full invalidation; higher bits, set inside executeBindings, choose which
 * derived strings and visibility checks to compute.
 */
package com.android.safeway.receipts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.receipts.BR;
import com.android.safeway.receipts.R;

public class ReceiptsTransactionDetailsBindingImpl extends ReceiptsTransactionDetailsBinding  {

    /**
     * No included layouts are bound, so this stays null and is passed as null to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots 8 through 18 in the
        // array mapBindings fills; slots 0 to 7 hold the root and the bound views found through
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytHeaderTransactionDetails, 8);
        sViewsWithIds.put(R.id.txtHeaderType, 9);
        sViewsWithIds.put(R.id.txtDivider6, 10);
        sViewsWithIds.put(R.id.lytTenderDetails, 11);
        sViewsWithIds.put(R.id.rvTenders, 12);
        sViewsWithIds.put(R.id.txtDivider3, 13);
        sViewsWithIds.put(R.id.txtItemTotal, 14);
        sViewsWithIds.put(R.id.txtDivider4, 15);
        sViewsWithIds.put(R.id.lytTotalDetails, 16);
        sViewsWithIds.put(R.id.txtTax, 17);
        sViewsWithIds.put(R.id.txtDivider5, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root and collects 19 views into an array, which the private constructor
     * hands on to the superclass fields.
     */
    public ReceiptsTransactionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ReceiptsTransactionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding watches; the only one, local field
        // id 0, is the view model registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the layout's root RelativeLayout, which is not among the views passed to the
        // superclass.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags used to find bound views during mapBindings are cleared now that the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.txtClubSavings.setTag(null);
        this.txtClubSavingsVal.setTag(null);
        this.txtItemTotalVal.setTag(null);
        this.txtRewardHeading.setTag(null);
        this.txtTaxVal.setTag(null);
        this.txtTotal.setTag(null);
        this.txtTotalVal.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit and schedules the first executeBindings, so views show
        // view-model values (or empty text) before any change event arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning overwrites any pending bits, but 0x8 lies in both masks 0xb and 0xd,
                // so the next pass recomputes every view anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do; executeBindings resets
            // the word to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id changes nothing and returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel ViewModel) {
        // Moves the change registration for local field 0 to the new view model, so its later
        // property notifications arrive through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both masks 0xb and 0xd, so replacing the view model refreshes every
            // bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration; any other id returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel ViewModel, int fieldId) {
        // Each recognised property sets its own bit and returns true so a rebind is scheduled; an
        // unrelated property returns false. Example: a totalTax change sets 0x4, which falls only
        // in mask 0xd, so only the tax view is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.receiptDetails) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.totalTax) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so the whole pass reads one view model even if setViewModel runs
        // meanwhile.
        com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelTotalTax = null;
        com.android.safeway.receipts.model.ReceiptDetail viewModelReceiptDetails = null;
        com.android.safeway.receipts.model.Loyalty receiptDetailsLoyalty = null;
        java.lang.Integer receiptDetailsItemCount = null;
        java.lang.String receiptDetailsDiscountTotal = null;
        java.lang.String receiptDetailsRegularPriceTotal = null;
        java.lang.String receiptDetailsLoyaltyPointsAwarded = null;
        boolean itemCountNotNull = false;
        boolean discountTotalNotNull = false;
        boolean regularPriceTotalNotNull = false;
        boolean pointsAwardedNotNull = false;
        boolean pointsAwardedNull = false;

        // 0xf covers the four input bits. This first stage reads raw values and records null
        // checks as extra bits in the local dirtyFlags, which later stages test.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd means the view model was replaced, totalTax changed, or everything was
                // invalidated.
                if (((dirtyFlags & 0xdL) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.totalTax
                            viewModelTotalTax = viewModel.getTotalTax();
                        }
                }
                // 0xb means the view model was replaced, receiptDetails changed, or everything was
                // invalidated.
                if (((dirtyFlags & 0xbL) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.receiptDetails
                            viewModelReceiptDetails = viewModel.getReceiptDetails();
                        }


                        // Each read is guarded, so a null view model, receipt or loyalty object
                        // leaves the later values null rather than throwing.
                        if (viewModelReceiptDetails != null) {
                            // read receiptDetails.loyalty
                            receiptDetailsLoyalty = viewModelReceiptDetails.getLoyalty();
                            // read receiptDetails.itemCount
                            receiptDetailsItemCount = viewModelReceiptDetails.getItemCount();
                            // read receiptDetails.discountTotal
                            receiptDetailsDiscountTotal = viewModelReceiptDetails.getDiscountTotal();
                            // read receiptDetails.regularPriceTotal
                            receiptDetailsRegularPriceTotal = viewModelReceiptDetails.getRegularPriceTotal();
                        }


                        if (receiptDetailsLoyalty != null) {
                            // read receiptDetails.loyalty.pointsAwarded
                            receiptDetailsLoyaltyPointsAwarded = receiptDetailsLoyalty.getPointsAwarded();
                        }


                        // read receiptDetails.itemCount != null
                        itemCountNotNull = (receiptDetailsItemCount) != (null);
                        // read receiptDetails.discountTotal != null
                        discountTotalNotNull = (receiptDetailsDiscountTotal) != (null);
                        // read receiptDetails.regularPriceTotal != null
                        regularPriceTotalNotNull = (receiptDetailsRegularPriceTotal) != (null);
                        // Exactly one bit of each pair is set. Example: itemCount 3 sets 0x80000,
                        // which later enables building the text "3"; a null count sets 0x40000 and
                        // the text stays unset.
                        if((dirtyFlags & 0xbL) != 0) {
                            if(itemCountNotNull) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                        if((dirtyFlags & 0xbL) != 0) {
                            if(discountTotalNotNull) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        if((dirtyFlags & 0xbL) != 0) {
                            if(regularPriceTotalNotNull) {
                                    // A non-null regularPriceTotal sets 0x800000, the bit later
                                    // tested before building its dollar text; the null case sets
                                    // 0x400000.
                                    dirtyFlags |= 0x800800L;
                            }
                            else {
                                    dirtyFlags |= 0x400400L;
                            }
                        }


                        // read receiptDetails.loyalty.pointsAwarded != null
                        pointsAwardedNotNull = (receiptDetailsLoyaltyPointsAwarded) != (null);
                        // read receiptDetails.loyalty.pointsAwarded == null
                        pointsAwardedNull = (receiptDetailsLoyaltyPointsAwarded) == (null);
                        // Both null checks on pointsAwarded are recorded: 0x200 enables the reward
                        // sentence, and 0x10 (non-null) enables the zero check that can hide the
                        // heading.
                        if((dirtyFlags & 0xbL) != 0) {
                            if(pointsAwardedNotNull) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        if((dirtyFlags & 0xbL) != 0) {
                            if(pointsAwardedNull) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                }
        }

        java.lang.String itemCountText = null;
        boolean regularAndDiscountNotNull = false;
        java.lang.String rewardPointsText = null;
        boolean pointsAwardedIsZero = false;
        java.lang.String regularPriceTotalText = null;
        java.lang.String discountTotalText = null;
        java.lang.String clubSavings = null;
        java.lang.String itemTotal = null;
        java.lang.String rewardHeading = null;
        java.lang.String total = null;
        int txtRewardHeadingAndroidVisibilityGoneAndroidVisibilityVisible = 0;
        boolean regularPriceTotalContains = false;
        boolean discountTotalContains = false;
        boolean totalsNegative = false;
        int txtTotalsAndroidVisibilityGoneAndroidVisibilityVisible = 0;

        // Concatenation turns the Integer into text; this runs only when the count was non-null.
        if ((dirtyFlags & 0x80000L) != 0) {
                // read "" + receiptDetails.itemCount
                itemCountText = ("") + (receiptDetailsItemCount);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // read regularPriceTotal != null && discountTotal != null
                regularAndDiscountNotNull = ((regularPriceTotalNotNull) ? (discountTotalNotNull) : (false));
                if((dirtyFlags & 0xbL) != 0) {
                    // 0x20000 is set only when both totals are non-null, and it gates the
                    // minus-sign checks below.
                    if(regularAndDiscountNotNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        // Example: pointsAwarded "120" gives "You earned 120 Reward points today!".
        if ((dirtyFlags & 0x200L) != 0) {
                // read "You earned " + receiptDetails.loyalty.pointsAwarded + " Reward points today!"
                rewardPointsText = "You earned " + receiptDetailsLoyaltyPointsAwarded + " Reward points today!";
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // Only the exact string "0" counts as zero; "00" or " 0" would leave the heading
                // visible.
                if (receiptDetailsLoyaltyPointsAwarded != null) {
                    // read receiptDetails.loyalty.pointsAwarded.equals("0")
                    pointsAwardedIsZero = receiptDetailsLoyaltyPointsAwarded.equals("0");
                }
        }
        // Example: regularPriceTotal "45.10" becomes "$45.10"; a value holding a minus, "-45.10",
        // becomes "$-45.10".
        if ((dirtyFlags & 0x800000L) != 0) {
                // read "$" + receiptDetails.regularPriceTotal
                regularPriceTotalText = ("$") + (receiptDetailsRegularPriceTotal);
        }
        // discountTotal is read again through the view model before the text is built. Example:
        // "3.25" becomes "$3.25".
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.receiptDetails
                    viewModelReceiptDetails = viewModel.getReceiptDetails();
                }
                if (viewModelReceiptDetails != null) {
                    // read viewModel.receiptDetails.discountTotal
                    receiptDetailsDiscountTotal = viewModelReceiptDetails.getDiscountTotal();
                }

                // read "$" + receiptDetails.discountTotal
                discountTotalText = ("$") + (receiptDetailsDiscountTotal);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // the reward heading is hidden when no points or zero points were awarded
                boolean hideRewardHeading = ((pointsAwardedNull) ? (true) : (pointsAwardedIsZero));
                // Each text falls back to an empty string when its source was null, so no view
                // shows "$null". Example: pointsAwarded "0" still yields the earned-points
                // sentence, but the heading is then set GONE.
                rewardHeading = ((pointsAwardedNotNull) ? (rewardPointsText) : (""));
                clubSavings = ((discountTotalNotNull) ? (discountTotalText) : (""));
                itemTotal = ((itemCountNotNull) ? (itemCountText) : (""));
                total = ((regularPriceTotalNotNull) ? (regularPriceTotalText) : (""));
                if((dirtyFlags & 0xbL) != 0) {
                    if(hideRewardHeading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                txtRewardHeadingAndroidVisibilityGoneAndroidVisibilityVisible = ((hideRewardHeading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // This runs only when both totals are non-null. A minus in regularPriceTotal sets 0x200000
        // and skips the discount check; otherwise 0x100000 triggers that check.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (receiptDetailsRegularPriceTotal != null) {
                    // read receiptDetails.regularPriceTotal.contains("-")
                    regularPriceTotalContains = receiptDetailsRegularPriceTotal.contains("-");
                }
                if((dirtyFlags & 0x20000L) != 0) {
                    if(regularPriceTotalContains) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
        }
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.receiptDetails
                    viewModelReceiptDetails = viewModel.getReceiptDetails();
                }
                // Prefers a fresh read from the view model, and falls back to the first-stage
                // value when receiptDetails is now null.
                java.lang.String discountTotal = ((viewModelReceiptDetails != null) ? (viewModelReceiptDetails.getDiscountTotal()) : (receiptDetailsDiscountTotal));
                if (discountTotal != null) {
                    // read receiptDetails.discountTotal.contains("-")
                    discountTotalContains = discountTotal.contains("-");
                }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // Example: regularPriceTotal "-12.50" with discountTotal "3.00" gives true, so the
                // savings and total views are hidden, though their texts are still set.
                totalsNegative = (regularPriceTotalContains) || (discountTotalContains);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // savings and total are hidden when either amount is negative
                boolean hideTotals = ((regularAndDiscountNotNull) ? (totalsNegative) : (false));
                if((dirtyFlags & 0xbL) != 0) {
                    if(hideTotals) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // When either total is null, hideTotals is false, so the savings and total rows
                // stay VISIBLE and show empty text.
                txtTotalsAndroidVisibilityGoneAndroidVisibilityVisible = ((hideTotals) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Writes the views that depend on the receipt together; because this uses mask 0xb, a
        // change to totalTax alone skips them.
        if ((dirtyFlags & 0xbL) != 0) {

            this.txtClubSavings.setVisibility(txtTotalsAndroidVisibilityGoneAndroidVisibilityVisible);
            this.txtClubSavingsVal.setVisibility(txtTotalsAndroidVisibilityGoneAndroidVisibilityVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtClubSavingsVal, clubSavings);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtItemTotalVal, itemTotal);
            this.txtRewardHeading.setVisibility(txtRewardHeadingAndroidVisibilityGoneAndroidVisibilityVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRewardHeading, rewardHeading);
            this.txtTotal.setVisibility(txtTotalsAndroidVisibilityGoneAndroidVisibilityVisible);
            this.txtTotalVal.setVisibility(txtTotalsAndroidVisibilityGoneAndroidVisibilityVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotalVal, total);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses mask 0xd, so the tax view is rewritten when the view model or its totalTax
            // changes, but not when only receiptDetails changes; a null tax is passed straight to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTaxVal, viewModelTotalTax);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
