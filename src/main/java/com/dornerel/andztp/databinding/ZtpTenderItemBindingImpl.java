/*
 * Fills a tender item's detail rows from a Tender. Each of thirteen string fields is read, trimmed
 * and written to its value TextView. The row container for a field is shown when that field is
 * non-null and set to GONE when it is null. setTender sets dirty bit 0x1, invalidateAll sets bit
 * 0x2, and either bit makes executeBindings run the whole read-and-write pass. Amount, cash back
 * and change get a leading dollar sign. The Tender is not observed, so edits to it reach the views
 * only on the next setTender or invalidateAll.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

public class ZtpTenderItemBindingImpl extends ZtpTenderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The thirteen plain TextViews are placed by id in slots 27 to 39. Slots 0 to 26 come from
        // layout tags: lytDetails at 0, row containers at the odd slots 1 to 25, and value views
        // at the even slots 2 to 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtType, 27);
        sViewsWithIds.put(R.id.txtTypeCode, 28);
        sViewsWithIds.put(R.id.txtAmount, 29);
        sViewsWithIds.put(R.id.txtCardType, 30);
        sViewsWithIds.put(R.id.txtCardNumber, 31);
        sViewsWithIds.put(R.id.txtAuthorizationCode, 32);
        sViewsWithIds.put(R.id.txtReferenceNumber, 33);
        sViewsWithIds.put(R.id.txtApprovalNumber, 34);
        sViewsWithIds.put(R.id.txtChange, 35);
        sViewsWithIds.put(R.id.txtCashBack, 36);
        sViewsWithIds.put(R.id.txtSequenceNumber, 37);
        sViewsWithIds.put(R.id.txtDate, 38);
        sViewsWithIds.put(R.id.txtTime, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each row container mboundViewK lives in slot K, and the value view filled from the same
     * field is in slot K+1. For example, mboundView5 (amount) pairs with txtAmountVal in slot 6.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ZtpTenderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Forty slots, indices 0 to 39, covering both the tagged views and those listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ZtpTenderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the tender is never registered for change observation. The slot
        // indices follow the parent's parameter order: txtAmount comes from slot 29, txtAmountVal
        // from slot 6, and so on down to txtTypeVal from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on lytDetails, on each row container and on each value view, which are
        // the views located through layout tags.
        this.lytDetails.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.txtAmountVal.setTag(null);
        this.txtApprovalNumberVal.setTag(null);
        this.txtAuthorizationCodeVal.setTag(null);
        this.txtCardNumberVal.setTag(null);
        this.txtCardTypeVal.setTag(null);
        this.txtCashBackVal.setTag(null);
        this.txtChangeVal.setTag(null);
        this.txtDateVal.setTag(null);
        this.txtReferenceNumberVal.setTag(null);
        this.txtSequenceNumberVal.setTag(null);
        this.txtTimeVal.setTag(null);
        this.txtTypeCodeVal.setTag(null);
        this.txtTypeVal.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first pass binds whatever tender is set by then. If none is
        // set, every row is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. A pending 0x1 is dropped, but 0x2 alone still
                // triggers the full pass because executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setTender or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.tender is accepted; any other id returns false and changes nothing.
        if (BR.tender == variableId) {
            setTender((com.dornerel.andztp.model.Tender) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTender(@Nullable com.dornerel.andztp.model.Tender Tender) {
        // Unlike a view-model binding, nothing is registered to observe the tender, so changes
        // inside the same Tender object go unseen until this is called again.
        this.mTender = Tender;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear about the new tender before the views are rewritten on
        // the rebind.
        notifyPropertyChanged(BR.tender);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setTender that lands mid-pass sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at null or 0. If the 0x3 test below fails, they are never used, because
        // the view writes sit behind the same test.
        java.lang.String tenderSequenceNumber = null;
        java.lang.String tenderCardType = null;
        java.lang.String tenderChange = null;
        java.lang.String tenderCashBack = null;
        java.lang.String tenderAmount = null;
        java.lang.String tenderAuthorizationTime = null;
        java.lang.String tenderReferenceNumber = null;
        java.lang.String tenderTypeCode = null;
        java.lang.String tenderCardNumber = null;
        java.lang.String tenderApprovalNumber = null;
        java.lang.String tenderAuthorizationDate = null;
        java.lang.String tenderType = null;
        java.lang.String tenderAuthorizationCode = null;
        boolean tenderSequenceNumberJavaLangObjectNull = false;
        boolean tenderCardTypeJavaLangObjectNull = false;
        boolean tenderChangeJavaLangObjectNull = false;
        boolean tenderCashBackJavaLangObjectNull = false;
        boolean tenderAmountJavaLangObjectNull = false;
        boolean tenderAuthorizationTimeJavaLangObjectNull = false;
        boolean tenderReferenceNumberJavaLangObjectNull = false;
        boolean tenderTypeCodeJavaLangObjectNull = false;
        boolean tenderCardNumberJavaLangObjectNull = false;
        boolean tenderApprovalNumberJavaLangObjectNull = false;
        boolean tenderAuthorizationDateJavaLangObjectNull = false;
        boolean tenderTypeJavaLangObjectNull = false;
        boolean tenderAuthorizationCodeJavaLangObjectNull = false;
        java.lang.String tenderSequenceNumberTrim = null;
        java.lang.String tenderCardTypeTrim = null;
        java.lang.String tenderChangeTrim = null;
        java.lang.String tenderCashBackTrim = null;
        java.lang.String tenderAmountTrim = null;
        java.lang.String tenderAuthorizationTimeTrim = null;
        java.lang.String tenderReferenceNumberTrim = null;
        java.lang.String tenderTypeCodeTrim = null;
        java.lang.String tenderCardNumberTrim = null;
        java.lang.String tenderApprovalNumberTrim = null;
        java.lang.String tenderAuthorizationDateTrim = null;
        java.lang.String tenderTypeTrim = null;
        java.lang.String tenderAuthorizationCodeTrim = null;
        java.lang.String dollarTenderChangeTrim = null;
        java.lang.String dollarTenderCashBackTrim = null;
        java.lang.String dollarTenderAmountTrim = null;
        int tenderSequenceNumberViewVISIBLEViewGONE = 0;
        int tenderCardTypeViewVISIBLEViewGONE = 0;
        int tenderChangeViewVISIBLEViewGONE = 0;
        int tenderCashBackViewVISIBLEViewGONE = 0;
        int tenderAmountViewVISIBLEViewGONE = 0;
        int tenderAuthorizationTimeViewVISIBLEViewGONE = 0;
        int tenderReferenceNumberViewVISIBLEViewGONE = 0;
        int tenderTypeCodeViewVISIBLEViewGONE = 0;
        int tenderCardNumberViewVISIBLEViewGONE = 0;
        int tenderApprovalNumberViewVISIBLEViewGONE = 0;
        int tenderAuthorizationDateViewVISIBLEViewGONE = 0;
        int tenderTypeViewVISIBLEViewGONE = 0;
        int tenderAuthorizationCodeViewVISIBLEViewGONE = 0;
        com.dornerel.andztp.model.Tender tender = mTender;

        // Only bits 0x1 (new tender) and 0x2 (invalidateAll) start work, and both lead to the same
        // full pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null tender skips every getter and leaves all thirteen values null, so the
                // steps below hide every row.
                if (tender != null) {
                    // read tender.sequenceNumber
                    tenderSequenceNumber = tender.getSequenceNumber();
                    // read tender.cardType
                    tenderCardType = tender.getCardType();
                    // read tender.change
                    tenderChange = tender.getChange();
                    // read tender.cashBack
                    tenderCashBack = tender.getCashBack();
                    // read tender.amount
                    tenderAmount = tender.getAmount();
                    // read tender.authorizationTime
                    tenderAuthorizationTime = tender.getAuthorizationTime();
                    // read tender.referenceNumber
                    tenderReferenceNumber = tender.getReferenceNumber();
                    // read tender.typeCode
                    tenderTypeCode = tender.getTypeCode();
                    // read tender.cardNumber
                    tenderCardNumber = tender.getCardNumber();
                    // read tender.approvalNumber
                    tenderApprovalNumber = tender.getApprovalNumber();
                    // read tender.authorizationDate
                    tenderAuthorizationDate = tender.getAuthorizationDate();
                    // read tender.type
                    tenderType = tender.getType();
                    // read tender.authorizationCode
                    tenderAuthorizationCode = tender.getAuthorizationCode();
                }


                // Each flag is true when its value is non-null. It drives both the branch bit and
                // the row's visibility.
                tenderSequenceNumberJavaLangObjectNull = (tenderSequenceNumber) != (null);
                tenderCardTypeJavaLangObjectNull = (tenderCardType) != (null);
                tenderChangeJavaLangObjectNull = (tenderChange) != (null);
                tenderCashBackJavaLangObjectNull = (tenderCashBack) != (null);
                tenderAmountJavaLangObjectNull = (tenderAmount) != (null);
                tenderAuthorizationTimeJavaLangObjectNull = (tenderAuthorizationTime) != (null);
                tenderReferenceNumberJavaLangObjectNull = (tenderReferenceNumber) != (null);
                tenderTypeCodeJavaLangObjectNull = (tenderTypeCode) != (null);
                tenderCardNumberJavaLangObjectNull = (tenderCardNumber) != (null);
                tenderApprovalNumberJavaLangObjectNull = (tenderApprovalNumber) != (null);
                tenderAuthorizationDateJavaLangObjectNull = (tenderAuthorizationDate) != (null);
                tenderTypeJavaLangObjectNull = (tenderType) != (null);
                tenderAuthorizationCodeJavaLangObjectNull = (tenderAuthorizationCode) != (null);

                // record which branch each null check took
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderSequenceNumberJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderCardTypeJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderChangeJavaLangObjectNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderCashBackJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Amount: a non-null amount sets 0x20, a null one 0x10.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderAmountJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderAuthorizationTimeJavaLangObjectNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderReferenceNumberJavaLangObjectNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderTypeCodeJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderCardNumberJavaLangObjectNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // The approval number uses the lowest pair, 0x8 for non-null and 0x4 for null,
                // just above the two trigger bits.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderApprovalNumberJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderAuthorizationDateJavaLangObjectNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderTypeJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The authorization code uses the highest pair, 0x8000000 and 0x4000000. Together
                // with 0x1 and 0x2, the flags span bits 0 to 27.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tenderAuthorizationCodeJavaLangObjectNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                // read tender.xxx.trim()
                tenderSequenceNumberTrim = (tenderSequenceNumber) == null ? null : tenderSequenceNumber.trim();
                // trim strips leading and trailing whitespace, so a sequence number of " 0042 " is
                // shown as "0042". A null value stays null instead of calling trim on it.
                tenderCardTypeTrim = (tenderCardType) == null ? null : tenderCardType.trim();
                tenderChangeTrim = (tenderChange) == null ? null : tenderChange.trim();
                tenderCashBackTrim = (tenderCashBack) == null ? null : tenderCashBack.trim();
                tenderAmountTrim = (tenderAmount) == null ? null : tenderAmount.trim();
                tenderAuthorizationTimeTrim = (tenderAuthorizationTime) == null ? null : tenderAuthorizationTime.trim();
                tenderReferenceNumberTrim = (tenderReferenceNumber) == null ? null : tenderReferenceNumber.trim();
                tenderTypeCodeTrim = (tenderTypeCode) == null ? null : tenderTypeCode.trim();
                tenderCardNumberTrim = (tenderCardNumber) == null ? null : tenderCardNumber.trim();
                tenderApprovalNumberTrim = (tenderApprovalNumber) == null ? null : tenderApprovalNumber.trim();
                tenderAuthorizationDateTrim = (tenderAuthorizationDate) == null ? null : tenderAuthorizationDate.trim();
                tenderTypeTrim = (tenderType) == null ? null : tenderType.trim();
                tenderAuthorizationCodeTrim = (tenderAuthorizationCode) == null ? null : tenderAuthorizationCode.trim();

                // read tender.xxx != null ? View.VISIBLE : View.GONE
                tenderSequenceNumberViewVISIBLEViewGONE = ((tenderSequenceNumberJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Visibility tests the untrimmed value for null only. A blank string such as "  "
                // still shows its row, with empty text after trimming.
                tenderCardTypeViewVISIBLEViewGONE = ((tenderCardTypeJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tenderChangeViewVISIBLEViewGONE = ((tenderChangeJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tenderCashBackViewVISIBLEViewGONE = ((tenderCashBackJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tenderAmountViewVISIBLEViewGONE = ((tenderAmountJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tenderAuthorizationTimeViewVISIBLEViewGONE = ((tenderAuthorizationTimeJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tenderReferenceNumberViewVISIBLEViewGONE = ((tenderReferenceNumberJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tenderTypeCodeViewVISIBLEViewGONE = ((tenderTypeCodeJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tenderCardNumberViewVISIBLEViewGONE = ((tenderCardNumberJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tenderApprovalNumberViewVISIBLEViewGONE = ((tenderApprovalNumberJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tenderAuthorizationDateViewVISIBLEViewGONE = ((tenderAuthorizationDateJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tenderTypeViewVISIBLEViewGONE = ((tenderTypeJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tenderAuthorizationCodeViewVISIBLEViewGONE = ((tenderAuthorizationCodeJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read "$" + tender.xxx.trim()
                dollarTenderChangeTrim = ("$") + (tenderChangeTrim);
                // The money fields are prefixed after trimming, so an amount of " 12.50 " becomes
                // "$12.50". The prefix is added regardless of null; the row's visibility still
                // comes from the null checks above.
                dollarTenderCashBackTrim = ("$") + (tenderCashBackTrim);
                dollarTenderAmountTrim = ("$") + (tenderAmountTrim);
        }
        // The views are written only under the same 0x3 condition, so a pass triggered by neither
        // setTender nor invalidateAll leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each container takes the visibility of its own field: mboundView1 follows type,
            // mboundView3 type code and mboundView25 authorization time. GONE removes the row from
            // layout rather than leaving a blank gap.
            this.mboundView1.setVisibility(tenderTypeViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(tenderAuthorizationCodeViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(tenderReferenceNumberViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(tenderApprovalNumberViewVISIBLEViewGONE);
            this.mboundView17.setVisibility(tenderChangeViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(tenderCashBackViewVISIBLEViewGONE);
            this.mboundView21.setVisibility(tenderSequenceNumberViewVISIBLEViewGONE);
            this.mboundView23.setVisibility(tenderAuthorizationDateViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(tenderAuthorizationTimeViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(tenderTypeCodeViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(tenderAmountViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(tenderCardTypeViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(tenderCardNumberViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. The date
            // and time views take the authorization date and time getters, and the three money
            // views take the prefixed strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmountVal, dollarTenderAmountTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApprovalNumberVal, tenderApprovalNumberTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAuthorizationCodeVal, tenderAuthorizationCodeTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCardNumberVal, tenderCardNumberTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCardTypeVal, tenderCardTypeTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCashBackVal, dollarTenderCashBackTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChangeVal, dollarTenderChangeTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDateVal, tenderAuthorizationDateTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReferenceNumberVal, tenderReferenceNumberTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSequenceNumberVal, tenderSequenceNumberTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeVal, tenderAuthorizationTimeTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTypeCodeVal, tenderTypeCodeTrim);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTypeVal, tenderTypeTrim);
        }
    }
}
