/*
 * Concrete binding for the expandable section layout. It uses an id-to-slot table to gather the
 * root card and eleven views into an array, and hands the typed views to the abstract parent. It
 * keeps the root card in its own field. A single dirty-flag word tracks whether a rebind is
 * pending, and executeBindings only clears it because there are no variables or observed fields to
 * apply.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.R;

public class UmaSectionExpandableLayoutBindingImpl extends UmaSectionExpandableLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Example: R.id.expandableArrow maps to 7, so bindings[7]
        // becomes the first view argument, expandableArrow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.groupView, 1);
        sViewsWithIds.put(R.id.groupImage, 2);
        sViewsWithIds.put(R.id.groupTitleTextView, 3);
        sViewsWithIds.put(R.id.user_profile_completion_label, 4);
        sViewsWithIds.put(R.id.item_new_label, 5);
        sViewsWithIds.put(R.id.groupSubtitleTextView, 6);
        sViewsWithIds.put(R.id.expandableArrow, 7);
        sViewsWithIds.put(R.id.expandableView, 8);
        sViewsWithIds.put(R.id.header_separator, 9);
        sViewsWithIds.put(R.id.expandableListView, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
    }
    /**
     * The root CardView from slot 0. It is held only here and is not exposed by the parent class.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public UmaSectionExpandableLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the eleven ids in the table plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UmaSectionExpandableLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, slot 4
        // (user_profile_completion_label) goes last as userProfileCompletionLabel.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tag is cleared after mapBindings has already read it in the this(...) call.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This value marks one pending rebind. It replaces the all-ones start value, so
                // hasPendingBindings stays true until executeBindings runs.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
