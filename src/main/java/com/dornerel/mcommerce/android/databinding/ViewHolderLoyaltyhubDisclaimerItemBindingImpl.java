/*
 * Implements the loyalty-hub disclaimer row binding with a single model variable, whose title and
 * link flag go onto the title text view. setModel and invalidateAll mark bits in mDirtyFlags under
 * the instance lock and request a rebind. executeBindings takes and clears those bits, and updates
 * the view when either bit in the mask 0x3 is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewHolderLoyaltyhubDisclaimerItemBindingImpl extends ViewHolderLoyaltyhubDisclaimerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ViewHolderLoyaltyhubDisclaimerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 views are mapped: index 0 is the root layout and index 1 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewHolderLoyaltyhubDisclaimerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.layoutFPCardItem.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        // Tags are cleared and the root is tagged before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidate, and together with the model bit 0x1 it
                // makes up the 0x3 mask. For example, flags 0x2 give 0x2 & 0x3 = 0x2, so the view
                // is rewritten.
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
        // Only id 975 is accepted; any other id returns false and stores nothing.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        // notifyPropertyChanged tells registered callbacks that the model changed, and
        // requestRebind schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a concurrent setModel leave its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsLink = false;
        java.lang.String modelTitle = null;
        com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the text null and the view not clickable.
                if (model != null) {
                    // read model.isLink
                    modelIsLink = model.isLink();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.textViewTitle.setClickable(modelIsLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
