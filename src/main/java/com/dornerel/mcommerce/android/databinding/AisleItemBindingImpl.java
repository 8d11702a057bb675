/*
 * Binds an AisleObject onto an item layout made of a title TextView, an expand ImageView and a
 * separator. Setting the model through setModelData or setVariable marks dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later copies and clears
 * those bits under the lock, reads the model once, and pushes text, content description, icon and
 * visibility into the views. It applies the button announcement only when bit 0x2 is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AisleItemBindingImpl extends AisleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The separator has an id but no bound expression, so it gets binding slot 3, after the
        // root at 0 and the two tagged views at 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.separator, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public AisleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are reserved: root, title, expand icon and separator, in the order the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AisleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags on the bound views, then registers the root tag so the binding
        // can be found again from the root view.
        this.ivAisleSubItemExpand.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tvAisleSubItemTitle.setTag(null);
        setRootTag(root);
        // Makes the first bind pass run with every branch enabled, including the one-time
        // announcement step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x2 alone still passes the 0x3 mask in
                // executeBindings, so a full invalidation rebinds all model values as well as the
                // 0x2-only step.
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
        // 976 is the id this binding uses for modelData; any other id returns false so the caller
        // can tell the variable does not belong to this layout.
        if (976 == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.AisleObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.AisleObject ModelData) {
        // Null is accepted; executeBindings then uses null text, drawable 0 and a visible expand
        // icon.
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(976);
        // Schedules a rebind instead of updating views now, so several setter calls in a row end
        // up in one executeBindings pass.
        super.requestRebind();
    }

    /**
     * The count passed up to the superclass is 0, so no observable fields are registered and there
     * is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding sets its bit
        // again, and the next pass picks it up instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.AisleObject modelData = mModelData;
        java.lang.String modelDataName = null;
        java.lang.String modelDataContentDescription = null;
        boolean modelDataHasProducts = false;
        int modelDataHasProductsViewGONEViewVISIBLE = 0;
        int modelDataCategoryExpandedDrawable = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model every local keeps its default: name and description null,
            // hasProducts false, drawable 0.
            if (modelData != null) {
                // read modelData.name
                modelDataName = modelData.getName();
                // read modelData.contentDescription
                modelDataContentDescription = modelData.getContentDescription();
                // read modelData.hasProducts
                modelDataHasProducts = modelData.getHasProducts();
                // read modelData.categoryExpandedDrawable
                modelDataCategoryExpandedDrawable = modelData.getCategoryExpandedDrawable();
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Example: hasProducts true hides the expand icon with View.GONE, while false or a
                // null model leaves it View.VISIBLE.
                if(modelDataHasProducts) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read modelData.hasProducts ? View.GONE : View.VISIBLE
                modelDataHasProductsViewGONEViewVISIBLE = ((modelDataHasProducts) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivAisleSubItemExpand.setVisibility(modelDataHasProductsViewGONEViewVISIBLE);
            // The drawable is passed whether or not the icon is hidden; with a null model the
            // value is 0.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivAisleSubItemExpand, modelDataCategoryExpandedDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleSubItemTitle, modelDataName);
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.tvAisleSubItemTitle.setContentDescription(modelDataContentDescription);
            }
        }
        // Only bit 0x2 reaches this step, as on the first pass; a plain setModelData sets only 0x1
        // and skips it, because its argument is the constant true.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAisleSubItemTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
