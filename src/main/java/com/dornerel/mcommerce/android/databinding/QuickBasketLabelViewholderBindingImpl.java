/*
 * Binds the label layout's text to the ProductModel's aisle name. setLabel stores the model, marks
 * bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2. executeBindings takes and
 * clears the flags under the lock, writes the aisle name into qcsLabel when either bit is set, and
 * calls addHeaderAnnounce with true only on a full pass. No fields are observed, so edits inside
 * the same ProductModel reach the view only when setLabel or invalidateAll runs again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class QuickBasketLabelViewholderBindingImpl extends QuickBasketLabelViewholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are located through tags that the constructor later clears, so no id table is
        // needed.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public QuickBasketLabelViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the container root at 0 and the label at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QuickBasketLabelViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; the model is read but not watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.labelContainer.setTag(null);
        this.qcsLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass, which is also the only case that runs the header
                // announcement.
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
        // Any id other than 873 returns false and stores nothing.
        if (873 == variableId) {
            setLabel((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable com.dornerel.mcommerce.android.model.ProductModel Label) {
        this.mLabel = Label;
        synchronized(this) {
            // 0x1 makes the next pass rewrite the label text.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding for id 873 before the rebind is scheduled.
        notifyPropertyChanged(873);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ProductModel label = mLabel;
        java.lang.String labelAisleName = null;

        // Runs when the label was set or on a full pass; for example, after setLabel(null) the
        // text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (label != null) {
                    // read label.aisleName
                    labelAisleName = label.getAisleName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qcsLabel, labelAisleName);
        }
        // Only invalidateAll sets 0x2, so addHeaderAnnounce runs on the first pass and after a
        // full invalidation, not on each setLabel.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.qcsLabel, true);
        }
    }
}
