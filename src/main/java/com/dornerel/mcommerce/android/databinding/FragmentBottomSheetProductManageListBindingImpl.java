/*
 * Fills the product manage-list bottom sheet from a feature flag rather than from the model. On a
 * full rebind it picks the close button's content description and the second title's text, each
 * from one of two string resources, and applies header and button announcement settings to both
 * titles. invalidateAll sets bit 0x2 and requests a rebind. executeBindings takes and clears the
 * flags and does its view work only when that bit is set. setViewmodel keeps the model for
 * getViewmodel, and change notifications routed through onFieldChange set bit 0x1.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentBottomSheetProductManageListBindingImpl extends FragmentBottomSheetProductManageListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views are found by id at slots 4 to 6. Slots 0 to 3, the root, close button
        // and two titles, are located through their binding tags.
        sViewsWithIds.put(R.id.view_slider, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.uma_progress_dialog, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentBottomSheetProductManageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, match the highest index used above, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetProductManageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.ivClose.setTag(null);
        // The coordinator root has no public field, so it is kept here so that its tag can be
        // cleared.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleNew.setTag(null);
        setRootTag(root);
        // Schedules the first binding, so the flag-driven texts are set even though no variable
        // has been supplied yet.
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
        // Only id 1892 is accepted. Any other id returns false and leaves the binding untouched.
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        // Only stores the model. executeBindings does not read it, so no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        // Only field id 0 sets bit 0x1. Other property ids are ignored and return false.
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
        // The flags are snapshotted and cleared under the lock. A concurrent invalidateAll is
        // therefore not lost: it sets the bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String tvTitleNewText = null;

        if ((dirtyFlags & 0x2L) != 0) {
            // mark the string-resource flags for the current list feature state
            if (com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                    dirtyFlags |= 0x8L | 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L | 0x10L;
            }
        }

        // Everything below runs only on a full rebind. If the feature flag changes after that, the
        // texts stay as they were until invalidateAll is called again.
        if ((dirtyFlags & 0x2L) != 0) {

            // setContentDescription exists only from SDK 4, so builds below that skip it.
            if (getBuildSdkInt() >= 4) {

                this.ivClose.setContentDescription(((com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils.isCustomListV1Enabled()) ? (this.ivClose.getResources().getString(R.string.list_options_close_desc)) : (this.ivClose.getResources().getString(R.string.manage_list_close_desc))));
            }
            // Both title views get the same announcement settings: true for the header call and
            // false for the button call.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvTitle, false);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitleNew, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvTitleNew, false);
            // Example: with the flag on, the title uses the list_options string; with it off, it
            // uses list_tools_title. The close description above follows the same flag.
            tvTitleNewText = ((com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils.isCustomListV1Enabled()) ? (this.tvTitleNew.getResources().getString(R.string.list_options)) : (this.tvTitleNew.getResources().getString(R.string.list_tools_title)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleNew, tvTitleNewText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
