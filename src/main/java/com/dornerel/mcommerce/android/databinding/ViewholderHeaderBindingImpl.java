/*
 * Binds a header row layout: a HeaderTextUiModel arrives through setData or setVariable, changes
 * are recorded as bits in mDirtyFlags, and executeBindings later applies them to the views. The
 * constructor maps three views from the root, then calls invalidateAll so the first pass runs with
 * the initial-binding bit. That initial pass reads a feature flag to choose between the compose
 * header and the text header, and calls addHeaderAnnounce on the text view. Both the initial pass
 * and any later data change write the model's text into the text view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderHeaderBindingImpl extends ViewholderHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: the root ConstraintLayout at 0, the text view at 1 and
        // the ComposeView at 2; no included layouts or id-only views, since both static tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.savingsSectionHeaderComposeView.setTag(null);
        this.tvSavingsHeader.setTag(null);
        setRootTag(root);
        // Without this call the first executeBindings would find no initial bit and would never
        // set visibility or text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending data bit is dropped; the text is
                // still rebound because the 0x3 mask also matches 0x2.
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
        // The result is false for any id other than 362, so a caller can tell that this layout has
        // no such variable.
        boolean variableSet = true;
        // 362: id of the "data" variable
        if (362 == variableId) {
            setData((com.gg.uma.feature.deals.uimodel.HeaderTextUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.gg.uma.feature.deals.uimodel.HeaderTextUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps the initial bit if setData runs before the first pass: flags 0x2 become
            // 0x3, and both branches of executeBindings still run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(362);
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
            // The flags are read and cleared under the lock, so a setData call made during binding
            // sets a fresh bit and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.HeaderTextUiModel data = mData;
        java.lang.String dataText = null;

        // Example: after setData alone the flags are 0x1, so 0x1 & 0x3 is non-zero and the text is
        // read; with null data, dataText stays null and null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.text
                    dataText = data.getText();
                }
        }
        // This runs only with the initial bit, so the feature flag is read once per invalidateAll.
        // The compose view gets the flag and the text view its negation, so the two always receive
        // opposite values.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.savingsSectionHeaderComposeView, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled());
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSavingsHeader, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart2Enabled() == false);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvSavingsHeader, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavingsHeader, dataText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
