/*
 * Resolves the views of the inflated clipped-deals tree into the fields declared by the parent and
 * routes variable ids to the typed setters. On its full binding pass it applies a button
 * announcement to the banner container. State is one dirty-flag word guarded by the instance lock:
 * invalidateAll and the change callback set bits, and executeBindings takes and clears them before
 * acting. Construction runs in a fixed order: views are mapped, the banner tag is cleared, the
 * root is tagged, then a full rebind is requested.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ClippedDealsLayoutBindingImpl extends ClippedDealsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_buy_it_again, 1);
        sViewsWithIds.put(R.id.tv_clipped_deals_cta_title, 2);
        sViewsWithIds.put(R.id.tv_clipped_deals_cta_desc, 3);
    }

    public ClippedDealsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views by slot; for example, the view
        // with id tv_clipped_deals_cta_desc lands in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ClippedDealsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the base class room for one observed variable. Slots 3
        // and 2 appear swapped against the id table because the parent constructor takes the
        // description before the title.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the layout tag left on the banner view; setRootTag then links this binding to the
        // root view so a later bind call can find it.
        this.clClippedDealsBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 marks the layout for its full binding; requestRebind schedules
                // executeBindings instead of running it now.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.model.ProductBannerListUiModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else if (321 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter only stores the value; none of them sets a dirty bit or requests a rebind.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.ProductBannerListUiModel UiModel) {
        this.mUiModel = UiModel;
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x10 is set only by invalidateAll, so the announcement adapter runs after
        // construction or a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clClippedDealsBanner, true);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x10 and a pass clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
