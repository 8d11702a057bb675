/*
 * Binds a SubTitleUIModel to the viewholder_subtitle layout, whose root FrameLayout holds one
 * subtitle text view. setModel stores the model, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings clears the bits and, when either bit is set, writes the
 * model's subtitle as both the text and the content description, or null when the model is null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderSubtitleBindingImpl extends ViewholderSubtitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings fills two slots: 0 for the root FrameLayout and 1 for the subtitle text view.
     */
    public ViewholderSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0, so nothing is observed; only a new setModel call or invalidateAll
        // triggers a rebind.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.bottomSheetSubTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The model is the only variable; any other id returns false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.seeall.uimodel.SubTitleUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.dashboard.seeall.uimodel.SubTitleUIModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, and every change notification is
        // declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.seeall.uimodel.SubTitleUIModel model = mModel;
        java.lang.String modelSubTitle = null;

        // Mask 0x3 covers both the model bit and the full-invalidation bit; with a null model the
        // subtitle stays null and the text view is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 4

                if (getBuildSdkInt() >= 4) {
                // Mirrors the visible subtitle for accessibility and is set only when the build
                // SDK is at least 4.
                bottomSheetSubTitle.setContentDescription(modelSubTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetSubTitle, modelSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
