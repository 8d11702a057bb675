/*
 * Implements the similar-products binding. It maps ten views into the base fields and keeps the
 * title's content description in step with the bottom sheet model's title. setModel sets a dirty
 * bit and requests a rebind. executeBindings takes and clears the bits and updates the content
 * description when the model bit or the full-invalidate bit is set. The view model has its own
 * change handler for local field 0, which sets a bit of its own.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentSimilarProductsBindingImpl extends FragmentSimilarProductsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views with an id but no binding expression, in slots 2 to 9. Slot 0 (main
        // content) and slot 1 (title) are found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_bottom_sheet, 2);
        sViewsWithIds.put(R.id.bottom_sheet_head, 3);
        sViewsWithIds.put(R.id.header_rl, 4);
        sViewsWithIds.put(R.id.bottom_sheet_close, 5);
        sViewsWithIds.put(R.id.bottom_sheet_count, 6);
        sViewsWithIds.put(R.id.rv_store_list_bottom_sheet, 7);
        sViewsWithIds.put(R.id.bottom_sheet_empty, 8);
        sViewsWithIds.put(R.id.progress_bar_loading, 9);
    }

    public FragmentSimilarProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots, one for each view of the layout, which the private
        // constructor casts to the base class's view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSimilarProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; local field 0 is routed to
        // onChangeViewmodel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Only the title and the main content carried binding tags, so only these two are cleared.
        this.bottomSheetTitle.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and is part of the 0x6 mask, so a full invalidate
                // sets the content description again.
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
        boolean variableSet = true;
            // These ids match the ones passed to notifyPropertyChanged. An unknown id returns
            // false.
            if (975 == variableId) {
                setModel((com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel) variable);
            }
            else if (1892 == variableId) {
                setViewmodel((com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model and is part of the 0x6 mask that rebinds the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel Viewmodel) {
        // Stores the view model only; it sets no dirty bit, makes no registration and requests no
        // rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dornerel.mcommerce.android.viewmodel.SimilarProductsViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed. It sets bit 0x1 and returns true so that a
            // rebind is scheduled; other ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen under the lock, so a change that arrives mid-bind is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model = mModel;
        java.lang.String modelTitle = null;

        // 0x6 joins the model bit 0x2 and the full bit 0x4. After setModel, 0x2 & 0x6 != 0 and the
        // title is read again; a view model change alone gives 0x1 & 0x6 = 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read model != null ? model.getTitle() : null
                    modelTitle = ((model != null) ? model.getTitle() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                        // setContentDescription needs API level 4, so the device's SDK level is
                        // checked first.
                        if (getBuildSdkInt() >= 4) {
                            this.bottomSheetTitle.setContentDescription(modelTitle);
                        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
