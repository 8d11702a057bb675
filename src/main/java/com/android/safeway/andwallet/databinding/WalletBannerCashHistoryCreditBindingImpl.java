package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;

/**
 * Shows one credit row: payment subtype, amount and usage text, plus a separator and top padding
 * that depend on whether the row is the first one.
 */
public class WalletBannerCashHistoryCreditBindingImpl extends WalletBannerCashHistoryCreditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WalletBannerCashHistoryCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 the separator, 2 accountCredit, 3
        // creditUsage and 4 creditAmount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WalletBannerCashHistoryCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Changes inside a BannerCashHistoryCredit are not tracked, so a row
        // updates only when setData is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.accountCredit.setTag(null);
        this.creditAmount.setTag(null);
        this.creditUsage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separateLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Every update below tests 0x3, so it has the
                // same effect as setData's 0x1.
                mDirtyFlags = 0x2L;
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
        if (BR.data == variableId) {
            setData((com.android.safeway.andwallet.model.BannerCashHistoryCredit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.android.safeway.andwallet.model.BannerCashHistoryCredit Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataFirstItem = false;
        android.text.SpannableString dataCreditUsage = null;
        boolean dataPositive = false;
        java.lang.String dataPaymentSubType = null;
        int dataFirstItemViewGONEViewVISIBLE = 0;
        float dataFirstItemPaddingTop = 0f;
        java.lang.String dataAmount = null;
        com.android.safeway.andwallet.model.BannerCashHistoryCredit data = mData;

        // The first row hides its separator and gets dp_16 top padding. Other rows show the
        // separator and use margin_0.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every value keeps its default: texts cleared, separator visible,
                // margin_0 padding, and the negative_balance style on the amount.
                if (data != null) {
                    // read data.firstItem
                    dataFirstItem = data.getFirstItem();
                    // read data.positive
                    dataPositive = data.isPositive();
                    // read data.creditUsage
                    dataCreditUsage = data.getCreditUsage();
                    // read data.paymentSubType
                    dataPaymentSubType = data.getPaymentSubType();
                    // read data.amount
                    dataAmount = data.getAmount();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(dataFirstItem) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(dataPositive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read dataFirstItem ? View.GONE : View.VISIBLE
                dataFirstItemViewGONEViewVISIBLE = dataFirstItem ? android.view.View.GONE : android.view.View.VISIBLE;
                // read dataFirstItem ? @dimen/dp_16 : @dimen/margin_0
                dataFirstItemPaddingTop = dataFirstItem ? mboundView0.getResources().getDimension(R.dimen.dp_16) : mboundView0.getResources().getDimension(R.dimen.margin_0);
        }

        int creditAmountTextAppearance = 0;
        // Positive amounts use the paypal style. All others, including null data, use
        // negative_balance.
        if ((dirtyFlags & 0x3L) != 0) {

                // read dataPositive ? @style/paypal : @style/negative_balance
                creditAmountTextAppearance = dataPositive ? R.style.paypal : (R.style.negative_balance);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountCredit, dataPaymentSubType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditAmount, dataAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditUsage, dataCreditUsage);
            // getDimension yields pixels, so the padding follows the screen density.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, dataFirstItemPaddingTop);
            this.separateLine.setVisibility(dataFirstItemViewGONEViewVISIBLE);
            // TextView.setTextAppearance(int) exists only from API 23. On older devices the amount
            // keeps the style from the layout.
            if(getBuildSdkInt() >= 23) {
                this.creditAmount.setTextAppearance(creditAmountTextAppearance);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.positive ? @style/paypal : @style/negative_balance
        flag 3 (0x8L): data.positive ? @style/paypal : @style/negative_balance
        flag 4 (0x10L): data.firstItem ? View.GONE : View.VISIBLE
        flag 5 (0x20L): data.firstItem ? View.GONE : View.VISIBLE
        flag 6 (0x40L): data.firstItem ? @dimen/dp_16 : @dimen/margin_0
        flag 7 (0x80L): data.firstItem ? @dimen/dp_16 : @dimen/margin_0
    flag mapping end*/
}
