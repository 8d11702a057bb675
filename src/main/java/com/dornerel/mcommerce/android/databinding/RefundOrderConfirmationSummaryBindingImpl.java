/*
 * Concrete binding for the refund order confirmation summary. It fills the four value texts from
 * the summary model, and on a full invalidation it also marks the header for accessibility. Writes
 * set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings then takes
 * and clears those bits and updates only the views that match them. Bit 0x1 follows the model and
 * bit 0x2 marks a full invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.refundorderconfirmation.uimodel.RefundOrderConfirmationSummaryUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class RefundOrderConfirmationSummaryBindingImpl extends RefundOrderConfirmationSummaryBinding {

    /**
     * The layout includes no other layouts, so no included-layout table is needed.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dividerLine, 6);
        sViewsWithIds.put(R.id.verticalDividerLine, 7);
        sViewsWithIds.put(R.id.taxesText, 8);
        sViewsWithIds.put(R.id.totalText, 9);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 2, so the
     * first binding pass still runs all branches.
     */
    private long mDirtyFlags = -1L;

    public RefundOrderConfirmationSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root, the five bound views and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RefundOrderConfirmationSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are watched. The casts map slots to parameters; for example, slot 3 is
        // amountBeforeTaxText and slot 1 is summaryHeaderText.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (View) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[9]
                , (View) bindings[7]
        );
        // Clears the tags that were used to find the bound views, so that the views keep no layout
        // tags once binding is set up.
        this.amountBeforeTaxText.setTag(null);
        this.itemsText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryHeaderText.setTag(null);
        this.taxAmountText.setTag(null);
        this.totalAmountText.setTag(null);
        setRootTag(root);
        // Schedules the first binding so the views are filled before the model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone still passes the 0x3 masks in executeBindings, so model texts are
            // refreshed along with the constant header setting.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 975: "model" variable id
        if (975 == variableId) {
            setModel((RefundOrderConfirmationSummaryUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable RefundOrderConfirmationSummaryUiModel Model) {
        // Stores first, then marks bit 0x1 under the lock, so that a binding pass running
        // afterwards sees both the new model and the dirty bit.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock. Changes that arrive during this pass
        // set new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTotalAmountBeforeTax = null;
        String modelTaxAmount = null;
        int modelItemCount = 0;
        String modelTotalAmount = null;
        RefundOrderConfirmationSummaryUiModel model = mModel;
        String itemsTextAndroidStringItemsTxtModelItemCount = null;

        // Runs when the model changed (0x1) or on full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model the three amounts stay null and the count stays 0. The items text
            // is then still formatted, showing a count of 0; for example, itemCount 3 formats
            // items_txt with 3.
            if (model != null) {
                // read model.totalAmountBeforeTax
                modelTotalAmountBeforeTax = model.getTotalAmountBeforeTax();
                // read model.taxAmount
                modelTaxAmount = model.getTaxAmount();
                // read model.totalAmount
                modelTotalAmount = model.getTotalAmount();
                // read model.itemCount
                modelItemCount = model.getItemCount();
            }
            // read @string/items_txt(model.itemCount)
            itemsTextAndroidStringItemsTxtModelItemCount = itemsText.getResources().getString(R.string.items_txt, modelItemCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.amountBeforeTaxText, modelTotalAmountBeforeTax);
            TextViewBindingAdapter.setText(this.itemsText, itemsTextAndroidStringItemsTxtModelItemCount);
            TextViewBindingAdapter.setText(this.taxAmountText, modelTaxAmount);
            TextViewBindingAdapter.setText(this.totalAmountText, modelTotalAmount);
        }
        // The header announce argument is the constant true, so it is applied only on full
        // invalidation, not on model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            CustomBindingAdaptersKt.addHeaderAnnounce(this.summaryHeaderText, true);
        }
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
