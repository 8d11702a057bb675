/*
 * Concrete binding for the buy-it-again banner. setVariable routes four ids to setters that only
 * store their value; they set no dirty bit and request no rebind. onFieldChange treats local field
 * 0 as the view model and marks bit 0x1 when it reports field id 0. executeBindings acts only on
 * bit 0x10 from invalidateAll, calling CustomBindingAdaptersKt.addButtonAnnouncement on the banner
 * with true.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class BuyItAgainLayoutBindingImpl extends BuyItAgainLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // The image, title and description get slots 1, 2 and 3, and the root banner is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_buy_it_again, 1);
        sViewsWithIds.put(R.id.tv_buy_it_again_cta_title, 2);
        sViewsWithIds.put(R.id.tv_buy_it_again_cta_desc, 3);
    }

    private long mDirtyFlags = -1L;

    public BuyItAgainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BuyItAgainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local field, which onFieldChange handles as index 0. bindings[3]
        // comes before bindings[2] because the parent constructor takes the description view
        // before the title.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.clBuyItAgainBanner.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first executeBindings runs the announcement setup on the banner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        // Unknown ids return false, and a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        } else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.mylist.model.ProductBannerListUiModel) variable);
        } else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        } else if (321 == variableId) {
            setContext((android.content.Context) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        // Only stores the value; the view is not refreshed by this call.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.mylist.model.ProductBannerListUiModel UiModel) {
        this.mUiModel = UiModel;
    }

    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        // Only field id 0 counts as a change; other ids return false and leave the mask as it is.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; bit 0x1 from onChangeViewmodel is cleared here
            // without any view update, since only 0x10 is checked below.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clBuyItAgainBanner, true);
        }
    }
}
