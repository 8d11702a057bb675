/*
 * Writes the order number, its content description and the service date from the bound header
 * model into the header text views, turning null values into empty strings. setModel sets bit 0x1
 * of mDirtyFlags and invalidateAll sets 0x2. executeBindings copies and clears the flags under the
 * lock, then rebinds when either bit is present. The instructions text view is located but
 * receives no value in this class.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderDetailsHeaderUiModel;
import com.dornerel.mcommerce.android.R;

public class LayoutRefundOrderHeaderBindingImpl extends LayoutRefundOrderHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The instructions view has no binding expression, so it is found by id rather than by tag
        // and, unlike the other views, keeps its tag.
        sViewsWithIds.put(R.id.instructionsTextView, 3);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutRefundOrderHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 the root layout, 1 the service date view, 2 the
        // order number view, 3 the instructions view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutRefundOrderHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNumberTextView.setTag(null);
        this.serviceTypeDateTextView.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views show empty text even if setModel is never called.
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
        // Accepts only the id that setModel reports to notifyPropertyChanged; other ids return
        // false.
        if (975 == variableId) {
            setModel((RefundOrderDetailsHeaderUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable RefundOrderDetailsHeaderUiModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes inside the model appear only after setModel or
        // invalidateAll.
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
        com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderDetailsHeaderUiModel model = mModel;
        java.lang.String modelServiceDate = null;
        java.lang.String modelOrderNumberContentDescription = null;
        java.lang.String modelOrderNumber = null;
        boolean modelServiceDateIsNull = false;
        boolean modelOrderNumberContentDescriptionIsNull = false;
        boolean modelOrderNumberIsNull = false;
        java.lang.String serviceDateText = null;
        java.lang.String orderNumberContentDescriptionText = null;
        java.lang.String orderNumberText = null;

        // Both the setModel bit 0x1 and the full-refresh bit 0x2 trigger a complete re-read of the
        // model.
        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                // read model.serviceDate
                modelServiceDate = model.getServiceDate();
                // read model.orderNumberContentDescription
                modelOrderNumberContentDescription = model.getOrderNumberContentDescription();
                // read model.orderNumber
                modelOrderNumber = model.getOrderNumber();
            }
            // Example: a model with an order number but a null serviceDate gives
            // modelServiceDateIsNull true, so the date view gets an empty string while the order
            // number is shown as is; a null model makes all three empty.
            modelServiceDateIsNull = modelServiceDate == null;
            modelOrderNumberContentDescriptionIsNull = modelOrderNumberContentDescription == null;
            modelOrderNumberIsNull = modelOrderNumber == null;

            if ((dirtyFlags & 0x3L) != 0) {
                if (modelServiceDateIsNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelOrderNumberContentDescriptionIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelOrderNumberIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // missing values are shown as empty text
            orderNumberContentDescriptionText = modelOrderNumberContentDescriptionIsNull ? "" : modelOrderNumberContentDescription;
            orderNumberText = modelOrderNumberIsNull ? "" : modelOrderNumber;
            serviceDateText = modelServiceDateIsNull ? "" : modelServiceDate;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberTextView, orderNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTypeDateTextView, serviceDateText);
            // The content description is set only when getBuildSdkInt() reports 4 or higher;
            // otherwise the order number view keeps whatever description it already had.
            if (getBuildSdkInt() >= 4) {
                this.orderNumberTextView.setContentDescription(orderNumberContentDescriptionText);
            }
        }
    }
}
