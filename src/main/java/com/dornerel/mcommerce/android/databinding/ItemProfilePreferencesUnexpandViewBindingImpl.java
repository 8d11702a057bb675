/*
 * Copies four ProfileUnexpandUiModel properties into the row's views. The image resource goes into
 * an ImageView, title and subtitle go into two TextViews through TextViewBindingAdapter.setText,
 * and newLabelVisibility goes to a third TextView through CustomBindingAdaptersKt.setVisibility.
 * Those four views have no id mapping and are reached by tag in slots 3 to 6, while clGroupView
 * and ivArrow are mapped by id to slots 1 and 2 and handed to the parent. A new model sets flag
 * 0x1, invalidateAll sets 0x2, and executeBindings acts when either is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a plain profile row to its model: icon, title, subtitle and the "new" label
 * (uiModel.newLabelVisibility), inside the row's click target (the holder sets the clicks).
 */
public class ItemProfilePreferencesUnexpandViewBindingImpl extends ItemProfilePreferencesUnexpandViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // clGroupView and ivArrow take slots 1 and 2, matching the ConstraintLayout and ImageView
        // casts passed to the parent.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.clGroupView, 1);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.ivArrow, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives uiModel.image as an image resource on each rebind.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Shows uiModel.title.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows uiModel.subTitle.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Its visibility follows uiModel.newLabelVisibility.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemProfilePreferencesUnexpandViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the two id-mapped views at 1 and 2, and the four tagged
        // views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemProfilePreferencesUnexpandViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks everything dirty; executeBindings tests mask 0x3, so this alone triggers a
                // full rebind.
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
        // Any id other than uiModel is reported as not handled by returning false.
        if (com.dornerel.mcommerce.android.BR.uiModel == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.ProfileUnexpandUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.ProfileUnexpandUiModel UiModel) {
        // The model is set before the dirty bit so the scheduled rebind reads it.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.uiModel);
        // Defers the view updates to executeBindings, so repeated calls before it runs cost one
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // One read of the field keeps all four property reads on the same model.
        com.gg.uma.feature.newmember.model.ProfileUnexpandUiModel uiModel = mUiModel;
        java.lang.Integer uiModelImage = null;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelSubTitle = null;
        // A primitive, so with a null model it stays false without any unboxing.
        boolean uiModelNewLabelVisibility = false;

        // Example: flags 0x1, 0x2 or 0x3 all give a nonzero result with 0x3, so every view is
        // refreshed after any change.
        if ((dirtyFlags & 0x3L) != 0) {
            if (uiModel != null) {
                // read uiModel.image
                uiModelImage = uiModel.getImage();
                // read uiModel.title
                uiModelTitle = uiModel.getTitle();
                // read uiModel.subTitle
                uiModelSubTitle = uiModel.getSubTitle();
                // read uiModel.newLabelVisibility
                uiModelNewLabelVisibility = uiModel.getNewLabelVisibility();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null image becomes resource id 0 through safeUnbox.
            this.mboundView3.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(uiModelImage));
            // The title is passed without a fallback, so null goes straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, uiModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, uiModelSubTitle);
            // With a null model, false is passed here.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView6, uiModelNewLabelVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
