/*
 * Binds a department row to an AisleObject: the avatar image, expand arrow, title text and title
 * description all come from the model. setModelData sets bit 0x1 and invalidateAll sets bit 0x2.
 * Both bits run the model block in executeBindings, while only 0x2 sets the title's button
 * announcement. The model is not observed, so edits inside an AisleObject appear only after
 * setModelData is called again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class DepartmentItemBindingImpl extends DepartmentItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the separator is found by id, in slot 4; the root and the three other views come from
     * tags in slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DepartmentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DepartmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, nothing is observed, and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to find each tagged view; the separator was found by id
        // and is left alone.
        this.ivAisleItemAvatar.setTag(null);
        this.ivAisleItemExpand.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAisleItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which is enough for the first pass because the 0x3 mask
                // includes it.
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
        // Any other id returns false and leaves the model unchanged.
        if (976 == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.AisleObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.AisleObject ModelData) {
        // No registration is made for the model, so only this setter triggers a rebind for it.
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(976);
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
            // Copies and clears the bits under the lock, so a setModelData call during binding
            // schedules a new pass.
            mDirtyFlags = 0;
        }
        int modelDataCategoryExpandedArrow = 0;
        java.lang.String modelDataImageUrl = null;
        java.lang.String modelDataName = null;
        boolean modelDataHasProducts = false;
        int ivAisleItemExpandAndroidVisibilityGoneIvAisleItemExpand1AndroidVisibilityVisibleIvAisleItemExpand2 = 0;
        java.lang.String modelDataContentDescription = null;
        com.dornerel.mcommerce.android.model.AisleObject modelData = mModelData;

        // Runs on a new model or a full rebind; with a null model, the defaults are used: null
        // url, name and description, arrow resource 0, and hasProducts false.
        if ((dirtyFlags & 0x3L) != 0) {


                if (modelData != null) {
                    // read modelData.categoryExpandedDrawable
                    modelDataCategoryExpandedArrow = modelData.getCategoryExpandedDrawable();
                    // read modelData.imageUrl
                    modelDataImageUrl = modelData.getImageUrl();
                    // read modelData.hasProducts
                    modelDataHasProducts = modelData.getHasProducts();
                    // read modelData.contentDescription
                    modelDataContentDescription = modelData.getContentDescription();
                    // read modelData.name
                    modelDataName = modelData.getName();
                }
            // These extra local bits record which branch was taken; the visibility below is
            // decided from hasProducts itself.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelDataHasProducts) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read modelData.hasProducts ? View.GONE : View.VISIBLE
                ivAisleItemExpandAndroidVisibilityGoneIvAisleItemExpand1AndroidVisibilityVisibleIvAisleItemExpand2 = ((modelDataHasProducts) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setAislesImageUrl(this.ivAisleItemAvatar, modelDataImageUrl, true);
            this.ivAisleItemExpand.setVisibility(ivAisleItemExpandAndroidVisibilityGoneIvAisleItemExpand1AndroidVisibilityVisibleIvAisleItemExpand2);
            // The arrow image comes from the model's resource id, even when the arrow is hidden.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivAisleItemExpand, modelDataCategoryExpandedArrow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleItemTitle, modelDataName);
            // The title description is applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.tvAisleItemTitle.setContentDescription(modelDataContentDescription);
            }
        }
        // Depends on no variable, so it is applied only on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAisleItemTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
