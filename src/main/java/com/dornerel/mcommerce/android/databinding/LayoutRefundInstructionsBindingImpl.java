/*
 * Fills the refund instructions text from the bound model whenever the model is replaced. setModel
 * sets bit 0x1 of mDirtyFlags and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * copies and clears the flags under the lock before writing the text. No observable is registered,
 * so changes inside the model show only after another setModel or invalidateAll call.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gg.uma.feature.refundorderdetails.uimodel.RefundInstructionsUiModel;
import com.dornerel.mcommerce.android.R;

public class LayoutRefundInstructionsBindingImpl extends LayoutRefundInstructionsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The separator has no binding expression, so it is found by its id and placed at index 2
        // of the bindings array.
        sViewsWithIds.put(R.id.seperatorView, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutRefundInstructionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutRefundInstructionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence a local field count of 0 and an onFieldChange
        // that always returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        // The root ConstraintLayout at index 0 is held privately, because the abstract class
        // declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refundItemDescTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Accepts only the id that setModel reports through notifyPropertyChanged; any other id
        // returns false.
        if (975 == variableId) {
            setModel((RefundInstructionsUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable RefundInstructionsUiModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.refundorderdetails.uimodel.RefundInstructionsUiModel model = mModel;
        java.lang.String modelInstructions = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves modelInstructions null, so the text view is given null text on
            // this pass.
            if (model != null) {
                // read model.instructions
                modelInstructions = model.getInstructions();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundItemDescTextView, modelInstructions);
        }
    }
}
