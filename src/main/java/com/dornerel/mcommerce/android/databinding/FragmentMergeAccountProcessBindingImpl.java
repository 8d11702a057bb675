/*
 * Binds a MergeAccountProcessViewModel to a ConstraintLayout holding an image, three text views
 * and a ComposeView. Change notifications from the view model set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, calls only the getters whose bits are set, and
 * writes the results to the views. The constructor calls invalidateAll, so the first pass writes
 * every bound view even before a view model is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentMergeAccountProcessBindingImpl extends FragmentMergeAccountProcessBinding  {

    /**
     * No included layouts, so mapBindings looks up no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the progress view's id to slot 5, so mapBindings puts it at bindings[5], the slot
     * passed to the super constructor as the ComposeView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.merge_account_progress_view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentMergeAccountProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are the views located by their binding tags, and 5 is
        // the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMergeAccountProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the view model is observed, at local field id 0;
        // updateRegistration(0, ...) and case 0 in onFieldChange use the same id.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.ivMergeAccountImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMergeAccountEstimatedTime.setTag(null);
        this.tvMergeAccountHeaderTitle.setTag(null);
        this.tvMergeAccountSubTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes all five bound properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and every mask in executeBindings (0x49, 0x51, 0x61, 0x45, 0x43)
                // includes it, so each view is rewritten; plain assignment suffices because this
                // bit already covers any pending bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work is exactly a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; for any other id this returns false and nothing
        // changes.
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel Viewmodel) {
        // Moves the local field 0 observer to the new view model, so its property notifications
        // reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0 is in every property mask, so swapping the view model rereads all five
            // getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks the whole view model dirty, each listed id sets the single bit of one
     * property, and any other id returns false, which requests no rebind. Example: fieldId 960
     * sets 0x8, which only the 0x49 mask matches, so only the subtitle is reread and written.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 961) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 959) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 960) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 562) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 561) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountProcessViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelGetMergeAccountSubtitle = null;
        java.lang.String viewmodelGetEstimatedTimeRemainingDesc = null;
        java.lang.String viewmodelGetEstimatedTimeRemaining = null;
        int viewmodelGetMergeAccountIcon = 0;
        java.lang.String viewmodelGetMergeAccountTitleDescription = null;

        // 0x7f covers flags 0 to 6, that is, any reason to read from the view model.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {

                // With a null view model the locals keep their defaults: null strings and icon 0
                // are still written to the views below.
                if (viewmodel != null) {
                    // read viewmodel.getMergeAccountSubtitle()
                    viewmodelGetMergeAccountSubtitle = viewmodel.getMergeAccountSubtitle();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getEstimatedTimeRemainingDesc()
                    viewmodelGetEstimatedTimeRemainingDesc = viewmodel.getEstimatedTimeRemainingDesc();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getEstimatedTimeRemaining()
                    viewmodelGetEstimatedTimeRemaining = viewmodel.getEstimatedTimeRemaining();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getMergeAccountIcon()
                    viewmodelGetMergeAccountIcon = viewmodel.getMergeAccountIcon();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getMergeAccountTitleDescription()
                    viewmodelGetMergeAccountTitleDescription = viewmodel.getMergeAccountTitleDescription();
                }
            }
        }
        // The icon is passed to loadImage as an int and is 0 when the view model is null.
        if ((dirtyFlags & 0x45L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivMergeAccountImage, viewmodelGetMergeAccountIcon);
        }
        // The estimated-time view takes its content description from flag 4 (mask 0x51) and its
        // text from flag 5 (mask 0x61), so each updates on its own.
        if ((dirtyFlags & 0x51L) != 0) {

            // The content description is set only when the build SDK value is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.tvMergeAccountEstimatedTime.setContentDescription(viewmodelGetEstimatedTimeRemainingDesc);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMergeAccountEstimatedTime, viewmodelGetEstimatedTimeRemaining);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.tvMergeAccountHeaderTitle.setContentDescription(viewmodelGetMergeAccountTitleDescription);
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMergeAccountSubTitle, viewmodelGetMergeAccountSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): viewmodel.mergeAccountTitleDescription
        flag 2 (0x4L): viewmodel.mergeAccountIcon
        flag 3 (0x8L): viewmodel.mergeAccountSubtitle
        flag 4 (0x10L): viewmodel.estimatedTimeRemainingDesc
        flag 5 (0x20L): viewmodel.estimatedTimeRemaining
        flag 6 (0x40L): null
    flag mapping end*/
}
