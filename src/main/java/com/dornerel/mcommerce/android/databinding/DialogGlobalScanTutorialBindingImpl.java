/*
 * Binds the global-scan tutorial dialog layout, which has no bound variables. The only dynamic
 * work is giving the title text view a content description made of the dialog title string
 * followed by " heading". A full invalidation sets a single dirty bit, and executeBindings clears
 * it and writes that description, so the description is written on the first bind and again after
 * each invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class DialogGlobalScanTutorialBindingImpl extends DialogGlobalScanTutorialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.global_scan_dialog_subhead_tv, 2);
        sViewsWithIds.put(R.id.global_scan_dialog_scan_tv, 3);
        sViewsWithIds.put(R.id.divider_1, 4);
        sViewsWithIds.put(R.id.global_scan_dialog_lists_tv, 5);
        sViewsWithIds.put(R.id.divider_2, 6);
        sViewsWithIds.put(R.id.global_scan_dialog_shop_tv, 7);
        sViewsWithIds.put(R.id.global_scan_dialog_cta, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGlobalScanTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8: the root, the title and the seven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogGlobalScanTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The title is the only view with a binding expression, so its tag is cleared here along
        // with the root's.
        this.globalScanDialogTitleTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * One dirty bit (0x1) stands for everything, because this layout has no variables that could
     * be invalidated one by one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is taken and cleared under the lock, then the title description is built only when
     * bit 0x1 was set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String globalScanDialogTitleTvResourcesGetStringR_stringScan_tutorial_dialog_titleHeading = null;
        android.content.res.Resources globalScanDialogTitleTvResources = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // The SDK check guards the setContentDescription call below.
            if(getBuildSdkInt() >= 4) {

                // read globalScanDialogTitleTv.getResources()
                globalScanDialogTitleTvResources = globalScanDialogTitleTv.getResources();
                // read globalScanDialogTitleTv.getResources().getString(R.string.scan_tutorial_dialog_title) + " heading"
                globalScanDialogTitleTvResourcesGetStringR_stringScan_tutorial_dialog_titleHeading = (globalScanDialogTitleTvResources.getString(R.string.scan_tutorial_dialog_title)) + (" heading");

                // Sets the content description that screen readers announce for the title; its
                // visible text does not change.
                globalScanDialogTitleTv.setContentDescription(globalScanDialogTitleTvResourcesGetStringR_stringScan_tutorial_dialog_titleHeading);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
