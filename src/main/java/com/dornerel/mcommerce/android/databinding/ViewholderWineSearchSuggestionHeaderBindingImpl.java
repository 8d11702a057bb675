/*
 * Binds a header row for wine search suggestions. The constructor captures the layout's two views,
 * and setData sets a dirty bit and requests a rebind, after which executeBindings copies the
 * model's title into the text view. The dirty bits are shared under the instance lock: 0x1 for
 * view-model changes, 0x2 for new data and 0x4 for a full invalidate. The header announcement on
 * the text view is applied only when bit 0x4 is set, so it runs after construction or
 * invalidateAll, not on every data change.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderWineSearchSuggestionHeaderBindingImpl extends ViewholderWineSearchSuggestionHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ViewholderWineSearchSuggestionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array: index 0 is the root ConstraintLayout and index 1
        // is the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderWineSearchSuggestionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, and slot 0 is the one onFieldChange routes to
        // onChangeViewmodel.
        super(bindingComponent, root, 1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by the single
                // full-rebind bit.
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
        // Returns false for any id other than 362 or 1892, so the caller can tell the variable was
        // not taken.
        boolean variableSet = true;
        // 362: data, 1892: viewmodel
        if (362 == variableId) {
            setData((com.gg.uma.feature.wineshop.uimodel.WineShopSearchHeaderUiModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.gg.uma.feature.wineshop.uimodel.WineShopSearchHeaderUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    /**
     * Only stores the reference; unlike setData, it sets no dirty bit and requests no rebind.
     */
    public void setViewmodel(@Nullable com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel Viewmodel, int fieldId) {
        // Only field id 0 sets bit 0x1; any other field id reports no change.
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
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change that arrives during
        // the bind sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.wineshop.uimodel.WineShopSearchHeaderUiModel data = mData;
        java.lang.String dataTitle = null;

        // Mask 0x6 covers new data and a full invalidate. For example, after setData the flags are
        // 0x2, and 0x2 & 0x6 = 0x2, so the title is rebound; a null model leaves dataTitle null,
        // and the text is set to null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
        }
        // With flags 0x2, 0x2 & 0x4 = 0, so a data-only update skips the announcement.
        if ((dirtyFlags & 0x4L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.mboundView1, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
