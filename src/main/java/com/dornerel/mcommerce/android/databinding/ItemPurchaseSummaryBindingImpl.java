/*
 * Binds an InStorePurchaseSummaryUiModel to a LinearLayout row that holds two TextViews. The first
 * TextView gets the model's summary item text. The second gets its item amount text and a
 * visibility taken from the model's showAmount(). setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears those bits under the
 * instance lock. When either bit is set, executeBindings reads the model once and writes all three
 * view properties. No observable fields are tracked, so changes inside the model reach the views
 * only when setModel or invalidateAll is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One line of an in-store purchase's summary: its label (summaryItem) and its amount (itemAmount),
 * the amount shown for the versions that have one (showAmount).
 */
public class ItemPurchaseSummaryBindingImpl extends ItemPurchaseSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPurchaseSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array: slot 0 is the root layout and slots 1 and 2 are
        // the text views. With no id map, mapBindings finds these views by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPurchaseSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask that executeBindings tests, so a full refresh
                // rewrites all three view properties even when the model has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setModel or invalidateAll call and the executeBindings pass that
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false and changes nothing. A
        // value of another type fails the cast with ClassCastException.
        if (com.dornerel.mcommerce.android.BR.model == variableId) {
            setModel((com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseSummaryUiModel) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseSummaryUiModel Model) {
        // A null model is allowed; executeBindings then writes null to both texts and visibility 0
        // (View.VISIBLE).
        this.mModel = Model;
        synchronized(this) {
            // The bit is OR-ed in rather than assigned, so a pending 0x2 full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A setModel that arrives while the
            // views are being written therefore sets a fresh bit and schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSummaryItem = null;
        java.lang.String modelItemAmount = null;
        int modelShowAmount = 0;
        // mModel is read once so that all three getters run on the same model, even if setModel
        // swaps it during the pass.
        com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseSummaryUiModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (model != null) {
                        // read model.summaryItem
                        modelSummaryItem = model.getSummaryItem();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                    if (model != null) {
                        // read model.itemAmount
                        modelItemAmount = model.getItemAmount();
                    }
            }

            if ((dirtyFlags & 0x3L) != 0) {

                    if (model != null) {
                        // read model.showAmount()
                        modelShowAmount = model.showAmount();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelSummaryItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelItemAmount);
            // The int from showAmount() goes straight to setVisibility, so it must be VISIBLE (0),
            // INVISIBLE (4) or GONE (8). For example, 8 hides the amount while the label stays
            // shown.
            this.mboundView2.setVisibility(modelShowAmount);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
