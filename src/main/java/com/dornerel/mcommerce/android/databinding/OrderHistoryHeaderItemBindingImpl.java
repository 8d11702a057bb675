/*
 * Binds an OrderHistoryHeaderItemModel's title into the headerTitle text view and marks that view
 * for a heading announcement. setModel stores the model, raises bit 0x1 of mDirtyFlags and asks
 * for a rebind, while invalidateAll raises bit 0x2. executeBindings then takes and clears the
 * flags under the lock and rewrites only what the raised bits call for. mDirtyFlags starts with
 * every bit set, so the first pass does both the text and the announcement.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OrderHistoryHeaderItemBindingImpl extends OrderHistoryHeaderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderHistoryHeaderItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Lays the root's views into a two-slot array: slot 1 becomes headerTitle and slot 0 the
        // root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OrderHistoryHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags are cleared once the views sit in the bindings array, and invalidateAll then
        // queues the first full pass.
        this.headerTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 remains; it alone triggers
                // addHeaderAnnounce and it also passes the 0x3 text check.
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
        // 975 is the id this binding answers to for its model; any other id leaves the state
        // untouched and returns false so the caller knows the variable does not belong here.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.orderhistory.uimodel.OrderHistoryHeaderItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.orderhistory.uimodel.OrderHistoryHeaderItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock makes a setModel call during this pass raise bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.orderhistory.uimodel.OrderHistoryHeaderItemModel model = mModel;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the title stays null, so setText clears the header text.
                if (model != null) {
                    // read model.Title
                    modelTitle = model.getTitle();
                }
        }
        // Set only by invalidateAll or the initial all-ones value; a later setModel gives flags
        // 0x1, which passes the 0x3 checks but skips this one, so only the text changes.
        if ((dirtyFlags & 0x2L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.headerTitle, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
