/*
 * Binds the rewards offers layout, mapping its root, title and list views from the inflated tree.
 * It observes nothing. The model and listener setters only store the value without marking
 * anything dirty or requesting a rebind, and onFieldChange always returns false. Its only bound
 * work happens on a full rebind, when the title gets addHeaderAnnounce with true.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutRewardsStarbucksOffersBindingImpl extends LayoutRewardsStarbucksOffersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id, at slot 2. The root at slot 0 and the title at slot 1 are
        // located through binding tags, within the three slots passed to mapBindings.
        sViewsWithIds.put(R.id.rvRewardsStarbucksOffers, 2);
    }

    public LayoutRewardsStarbucksOffersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRewardsStarbucksOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, because neither variable is registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.layoutRewardsStarbucks.setTag(null);
        this.tvRewardsStarbucksTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings applies the title setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 975: model, 905: listener variable ids
        if (975 == variableId) {
            setModel((com.gg.uma.feature.member.uimodel.RewardsStarbucksUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            // Ids other than the model and listener ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.member.uimodel.RewardsStarbucksUiModel Model) {
        // Only the field is stored, and this call does not refresh the views.
        this.mModel = Model;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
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
        // Only the full-rebind bit 0x4 triggers this. It runs after construction and after each
        // invalidateAll, but not after a model or listener change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvRewardsStarbucksTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
