/*
 * Binds one Tender object to a layout of thirteen rows. A row is shown only when its string field
 * is non-null, and its value TextView then gets the trimmed text, with "$" in front for amount,
 * change and cash back. setTender or setVariable(BR.tender) sets dirty bit 0x1 and invalidateAll
 * sets 0x2, and each then requests a rebind. The later executeBindings pass snapshots and clears
 * those flags, reads every getter once, and writes visibility and text to the views. After
 * construction, mDirtyFlags is read and written only inside synchronized(this); the public
 * constructor must map the inflated views into a 40-slot array before the private one unpacks them
 * and queues the first full pass.
 */
package com.android.safeway.receipts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.receipts.BR;
import com.android.safeway.receipts.R;

/**
 * The superclass holds the public view references (lytDetails, the label TextViews and the
 * txt...Val value views), while this class keeps the row containers, the dirty flags and the
 * binding logic.
 */
public class ReceiptsTenderItemBindingImpl extends ReceiptsTenderItemBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and looks for no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each label view's resource id to its slot in the bindings array. The other slots, 0–26,
     * hold views that mapBindings finds without an entry in this table, so the labels take 27–39.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices the constructor reads, for example bindings[27]
        // for txtType and bindings[29] for txtAmount. Changing one side alone would hand a
        // different view to the superclass.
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
     * There is one row container per tender field, and executeBindings only toggles their
     * visibility. The number in each name is the view's slot in the bindings array: rows use the
     * odd slots 1–25, and the value TextViews use the even slots 2–26.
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

    // bit 0x1: tender changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 40-slot array (indices 0–39, the highest
     * used being 39), which the private constructor then unpacks.
     */
    public ReceiptsTenderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 is passed to super because nothing observable is tracked, which is
     * why onFieldChange always returns false.
     */
    private ReceiptsTenderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, which here runs
        // alphabetically by view name. An index swapped between two TextViews would still compile
        // and run but would show values in the wrong place.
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
        // Clears the tags on the bound views once they are mapped; setRootTag then attaches this
        // binding to the root view.
        this.lytDetails.setTag(null);
        // Row containers are not fields of the superclass, so they are read from their odd slots
        // here and kept privately.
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

        // Runs only after every view field is assigned, since the first pass dereferences all of
        // them.
        setRootTag(root);
        // Queues the first full pass, which sets bit 0x2.
        invalidateAll();
    }

    /**
     * Replaces any pending flags with 0x2 instead of OR-ing. Nothing pending is lost, because
     * executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind is called after leaving the lock, so the lock is held only for the flag
        // write.
        requestRebind();
    }

    /**
     * Returns true from any setTender or invalidateAll call until executeBindings zeros the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that know only a BR id. BR.tender is forwarded to setTender, and
     * the cast throws ClassCastException for a non-Tender object but lets null through. Any other
     * id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tender == variableId) {
            setTender((com.android.safeway.receipts.model.Tender) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, in which case every row is hidden on the next pass.
     */
    @Override
    public void setTender(@Nullable com.android.safeway.receipts.model.Tender Tender) {
        // The reference is stored before the flag is raised, so the pass that the flag triggers
        // reads this tender.
        this.mTender = Tender;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners of this binding that BR.tender changed; requestRebind
        // then brings the views up to date.
        notifyPropertyChanged(BR.tender);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is no field change to react to. Changes made
     * inside a Tender appear only after setTender or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeros mDirtyFlags under the lock, so a setTender that arrives mid-pass raises
     * a fresh flag and causes another pass rather than being wiped. Every view write is guarded by
     * the 0x3 mask, so a pass with neither bit set changes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mTender is read once, so the whole pass works on a single tender even if the field is
        // replaced meanwhile.
        com.android.safeway.receipts.model.Tender tender = mTender;
        // These null defaults are what a null tender produces, and the visibilities below are
        // computed from them.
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
        // 0 equals View.VISIBLE, but each of these is overwritten inside the 0x3 block before it
        // is used.
        int tenderSequenceNumberViewVisibility = 0;
        int tenderCardTypeViewVisibility = 0;
        int tenderChangeViewVisibility = 0;
        int tenderCashBackViewVisibility = 0;
        int tenderAmountViewVisibility = 0;
        int tenderAuthorizationTimeViewVisibility = 0;
        int tenderReferenceNumberViewVisibility = 0;
        int tenderTypeCodeViewVisibility = 0;
        int tenderCardNumberViewVisibility = 0;
        int tenderApprovalNumberViewVisibility = 0;
        int tenderAuthorizationDateViewVisibility = 0;
        int tenderTypeViewVisibility = 0;
        int tenderAuthorizationCodeViewVisibility = 0;
        // Display strings for the three money fields, built with a "$" prefix.
        java.lang.String tenderChangeValue = null;
        java.lang.String tenderCashBackValue = null;
        java.lang.String tenderAmountValue = null;

        // This is true after setTender (0x1) or invalidateAll (0x2); with neither bit set, all
        // reads and computation are skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null tender skips every getter, leaving all thirteen strings null so every row
                // becomes GONE.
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


                // read tender.sequenceNumber != null
                boolean tenderSequenceNumberNotNull = tenderSequenceNumber != null;
                // read tender.cardType != null
                boolean tenderCardTypeNotNull = tenderCardType != null;
                // read tender.change != null
                boolean tenderChangeNotNull = tenderChange != null;
                // read tender.cashBack != null
                boolean tenderCashBackNotNull = tenderCashBack != null;
                // read tender.amount != null
                boolean tenderAmountNotNull = tenderAmount != null;
                // read tender.authorizationTime != null
                boolean tenderAuthorizationTimeNotNull = tenderAuthorizationTime != null;
                // read tender.referenceNumber != null
                boolean tenderReferenceNumberNotNull = tenderReferenceNumber != null;
                // read tender.typeCode != null
                boolean tenderTypeCodeNotNull = tenderTypeCode != null;
                // read tender.cardNumber != null
                boolean tenderCardNumberNotNull = tenderCardNumber != null;
                // read tender.approvalNumber != null
                boolean tenderApprovalNumberNotNull = tenderApprovalNumber != null;
                // read tender.authorizationDate != null
                boolean tenderAuthorizationDateNotNull = tenderAuthorizationDate != null;
                // read tender.type != null
                boolean tenderTypeNotNull = tenderType != null;
                // read tender.authorizationCode != null
                boolean tenderAuthorizationCodeNotNull = tenderAuthorizationCode != null;
                // Each field gets a pair of bits in the local copy only, the higher one for
                // non-null and the lower one for null, for example 0x80 or 0x40 for
                // sequenceNumber. mDirtyFlags itself is not touched. This inner check always
                // passes because the enclosing block already required 0x3; the highest bit used,
                // 0x8000000, fits easily in a long.
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderSequenceNumberNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderCardTypeNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderChangeNotNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderCashBackNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // amount's pair is 0x20/0x10; the same null check decides mboundView5's visibility
                // and whether txtAmountVal shows real text.
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderAmountNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderAuthorizationTimeNotNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderReferenceNumberNotNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderTypeCodeNotNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderCardNumberNotNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderApprovalNumberNotNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderAuthorizationDateNotNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderTypeNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // authorizationCode's pair is the highest, 0x8000000/0x4000000; its null check
                // drives mboundView11.
                if((dirtyFlags & 0x3L) != 0) {
                    if(tenderAuthorizationCodeNotNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                // read (tender.sequenceNumber != null) ? tender.sequenceNumber.trim() : null
                tenderSequenceNumber = tenderSequenceNumber != null ? tenderSequenceNumber.trim() : null;
                // read (tender.cardType != null) ? tender.cardType.trim() : null
                tenderCardType = tenderCardType != null ? tenderCardType.trim() : null;
                // read (tender.change != null) ? tender.change.trim() : null
                tenderChange = tenderChange != null ? tenderChange.trim() : null;
                // read (tender.cashBack != null) ? tender.cashBack.trim() : null
                tenderCashBack = tenderCashBack != null ? tenderCashBack.trim() : null;
                // read (tender.amount != null) ? tender.amount.trim() : null
                tenderAmount = tenderAmount != null ? tenderAmount.trim() : null;
                // read (tender.authorizationTime != null) ? tender.authorizationTime.trim() : null
                tenderAuthorizationTime = tenderAuthorizationTime != null ? tenderAuthorizationTime.trim() : null;
                // read (tender.referenceNumber != null) ? tender.referenceNumber.trim() : null
                tenderReferenceNumber = tenderReferenceNumber != null ? tenderReferenceNumber.trim() : null;
                // read (tender.typeCode != null) ? tender.typeCode.trim() : null
                tenderTypeCode = tenderTypeCode != null ? tenderTypeCode.trim() : null;
                // read (tender.cardNumber != null) ? tender.cardNumber.trim() : null
                tenderCardNumber = tenderCardNumber != null ? tenderCardNumber.trim() : null;
                // read (tender.approvalNumber != null) ? tender.approvalNumber.trim() : null
                tenderApprovalNumber = tenderApprovalNumber != null ? tenderApprovalNumber.trim() : null;
                // read (tender.authorizationDate != null) ? tender.authorizationDate.trim() : null
                tenderAuthorizationDate = tenderAuthorizationDate != null ? tenderAuthorizationDate.trim() : null;
                // read (tender.type != null) ? tender.type.trim() : null
                tenderType = tenderType != null ? tenderType.trim() : null;
                // read (tender.authorizationCode != null) ? tender.authorizationCode.trim() : null
                tenderAuthorizationCode = tenderAuthorizationCode != null ? tenderAuthorizationCode.trim() : null;

                // read (tender.sequenceNumber != null) ? View.VISIBLE : View.GONE
                tenderSequenceNumberViewVisibility = ((tenderSequenceNumberNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tender.cardType != null) ? View.VISIBLE : View.GONE
                tenderCardTypeViewVisibility = ((tenderCardTypeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tender.change != null) ? View.VISIBLE : View.GONE
                tenderChangeViewVisibility = ((tenderChangeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tender.cashBack != null) ? View.VISIBLE : View.GONE
                tenderCashBackViewVisibility = ((tenderCashBackNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tender.amount != null) ? View.VISIBLE : View.GONE
                tenderAmountViewVisibility = ((tenderAmountNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tender.authorizationTime != null) ? View.VISIBLE : View.GONE
                tenderAuthorizationTimeViewVisibility = ((tenderAuthorizationTimeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tender.referenceNumber != null) ? View.VISIBLE : View.GONE
                tenderReferenceNumberViewVisibility = ((tenderReferenceNumberNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tender.typeCode != null) ? View.VISIBLE : View.GONE
                tenderTypeCodeViewVisibility = ((tenderTypeCodeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tender.cardNumber != null) ? View.VISIBLE : View.GONE
                tenderCardNumberViewVisibility = ((tenderCardNumberNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tender.approvalNumber != null) ? View.VISIBLE : View.GONE
                tenderApprovalNumberViewVisibility = ((tenderApprovalNumberNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tender.authorizationDate != null) ? View.VISIBLE : View.GONE
                tenderAuthorizationDateViewVisibility = ((tenderAuthorizationDateNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tender.type != null) ? View.VISIBLE : View.GONE
                tenderTypeViewVisibility = ((tenderTypeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tender.authorizationCode != null) ? View.VISIBLE : View.GONE
                tenderAuthorizationCodeViewVisibility = ((tenderAuthorizationCodeNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read "$" + tender.change
                tenderChangeValue = "$" + tenderChange;
                // read "$" + tender.cashBack
                tenderCashBackValue = "$" + tenderCashBack;
                // read "$" + tender.amount
                tenderAmountValue = "$" + tenderAmount;
        }

        // Visibility comes from the null check made before trimming. A field of "  " therefore
        // keeps its row VISIBLE but shows empty text. A null money field becomes "$null" through
        // string concatenation, while its row is set to GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each row gets the visibility of its own field: 1 type, 3 typeCode, 5 amount, 7
            // cardType, 9 cardNumber, 11 authorizationCode, 13 referenceNumber, 15 approvalNumber,
            // 17 change, 19 cashBack, 21 sequenceNumber, 23 authorizationDate, 25
            // authorizationTime.
            this.mboundView1.setVisibility(tenderTypeViewVisibility);
            this.mboundView11.setVisibility(tenderAuthorizationCodeViewVisibility);
            this.mboundView13.setVisibility(tenderReferenceNumberViewVisibility);
            this.mboundView15.setVisibility(tenderApprovalNumberViewVisibility);
            this.mboundView17.setVisibility(tenderChangeViewVisibility);
            this.mboundView19.setVisibility(tenderCashBackViewVisibility);
            this.mboundView21.setVisibility(tenderSequenceNumberViewVisibility);
            this.mboundView23.setVisibility(tenderAuthorizationDateViewVisibility);
            this.mboundView25.setVisibility(tenderAuthorizationTimeViewVisibility);
            this.mboundView3.setVisibility(tenderTypeCodeViewVisibility);
            this.mboundView5.setVisibility(tenderAmountViewVisibility);
            this.mboundView7.setVisibility(tenderCardTypeViewVisibility);
            this.mboundView9.setVisibility(tenderCardNumberViewVisibility);
            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current text, and null leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmountVal, tenderAmountValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtApprovalNumberVal, tenderApprovalNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAuthorizationCodeVal, tenderAuthorizationCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCardNumberVal, tenderCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCardTypeVal, tenderCardType);
            // Only amount, cash back and change receive "$"-prefixed strings. The other views get
            // the trimmed value as is, with the date and time views taking authorizationDate and
            // authorizationTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCashBackVal, tenderCashBackValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChangeVal, tenderChangeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDateVal, tenderAuthorizationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtReferenceNumberVal, tenderReferenceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSequenceNumberVal, tenderSequenceNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeVal, tenderAuthorizationTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTypeCodeVal, tenderTypeCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTypeVal, tenderType);
        }
    }
}
