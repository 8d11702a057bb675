/*
 * Shows a product-detail warning model as two pairs of text views under one constraint layout: a
 * disclaimer title and text, and a warning title and description. setUiModel stores the model,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for the first pass.
 * executeBindings takes and clears the bits under the instance lock, copies both description
 * strings into their views and sets each pair's visibility from whether its string is empty. Only
 * a pass with bit 0x2 also marks the two title views with addHeaderAnnounce.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderPdpWarningsBindingImpl extends ViewholderPdpWarningsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatTextView disclaimerText;

    public ViewholderPdpWarningsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five binding slots, indexes 0 to 4, are all used by the private constructor. Both lookup
        // tables are null, so no included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderPdpWarningsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, so onFieldChange never has anything to report.
        // Slots 3, 2 and 1 fill the base class's three text view fields in its parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Slots 0 and 4 have no field in the base class, so they are kept here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.disclaimerText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.disclaimerText.setTag(null);
        this.tvDisclaimerTitle.setTag(null);
        this.tvWarningDes.setTag(null);
        this.tvWarningTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 alone and queues the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 1826 is accepted; any other id returns false, so the caller knows it
        // was not set.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset in one locked step. A setter that runs during the pass
            // sets fresh bits and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelDisclaimerDesc = null;
        boolean uiModelDisclaimerDescIsEmpty = false;
        boolean uiModelDisclaimerDescIsNotEmpty = false;
        boolean uiModelWarningsDescIsEmpty = false;
        com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel uiModel = mUiModel;
        java.lang.String uiModelWarningsDesc = null;
        boolean uiModelWarningsDescIsNotEmpty = false;

        // Mask 0x3 covers both a model change and the first pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (uiModel != null) {
                    // read uiModel.disclaimerDesc
                    uiModelDisclaimerDesc = uiModel.getDisclaimerDesc();
                    // read uiModel.warningsDesc
                    uiModelWarningsDesc = uiModel.getWarningsDesc();
                }


                // A null string or a null model leaves the empty flag false, so the not-empty flag
                // becomes true. Only a non-null empty string such as "" passes false to
                // setVisibility for that pair.
                if (uiModelDisclaimerDesc != null) {
                    // read uiModel.disclaimerDesc.isEmpty()
                    uiModelDisclaimerDescIsEmpty = uiModelDisclaimerDesc.isEmpty();
                }
                if (uiModelWarningsDesc != null) {
                    // read uiModel.warningsDesc.isEmpty()
                    uiModelWarningsDescIsEmpty = uiModelWarningsDesc.isEmpty();
                }


                // read !uiModel.disclaimerDesc.isEmpty()
                uiModelDisclaimerDescIsNotEmpty = !(uiModelDisclaimerDescIsEmpty);
                // read !uiModel.warningsDesc.isEmpty()
                uiModelWarningsDescIsNotEmpty = !(uiModelWarningsDescIsEmpty);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.disclaimerText, uiModelDisclaimerDescIsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimerText, uiModelDisclaimerDesc);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvDisclaimerTitle, uiModelDisclaimerDescIsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningDes, uiModelWarningsDesc);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvWarningDes, uiModelWarningsDescIsNotEmpty);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvWarningTitle, uiModelWarningsDescIsNotEmpty);
        }
        // Only invalidateAll sets bit 0x2, so the title views get addHeaderAnnounce on that pass
        // and not on later model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvDisclaimerTitle, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvWarningTitle, true);
        }
    }
    // dirty flag: 0x1 uiModel changed, 0x2 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
