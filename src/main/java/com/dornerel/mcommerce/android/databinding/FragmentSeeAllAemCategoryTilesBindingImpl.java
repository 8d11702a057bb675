/*
 * Binds a six-view bottom-sheet layout to two inputs: a model and a listener. The model's title
 * goes to a text view, and the model's data list goes with the listener into an adapter helper for
 * the RecyclerView. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose mask matches.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentSeeAllAemCategoryTilesBindingImpl extends FragmentSeeAllAemCategoryTilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 hold views that are found by id but have no binding expressions; slots 0 to
        // 2 are the bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.design_bottom_sheet, 3);
        sViewsWithIds.put(R.id.sheet_container, 4);
        sViewsWithIds.put(R.id.bottom_sheet_head, 5);
    }

    public FragmentSeeAllAemCategoryTilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array by those indexes, and the private constructor casts
        // each slot in the order the parent constructor expects, so layout changes must keep
        // indexes and casts in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllAemCategoryTilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.bottomSheetTitle.setTag(null);
        this.bottomsheetCoordinator.setTag(null);
        this.rvCategoriesListBottomSheet.setTag(null);
        setRootTag(root);
        // The bit 0x4 set here lies in both masks 0x5 and 0x7, so the first pass writes the title
        // and the list even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x4 alone already
                // triggers every binding.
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
        // An unknown id returns false with no side effect, while a value of the wrong type throws
        // ClassCastException at the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemCategoryTilesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel Model) {
        // Bit 0x1 falls in both masks 0x5 and 0x7, so a new model refreshes both the title and the
        // list; the listener's bit 0x2 falls only in 0x7, so it refreshes the list alone.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemCategoryTilesFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model = mModel;
        java.util.List modelData = null;
        com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemCategoryTilesFragment listener = mListener;

        // For example, a listener-only change gives flags 0x2. Since 0x2 & 0x7 is nonzero, the
        // data is read and the list is re-bound; since 0x2 & 0x5 is 0, the title is left
        // untouched.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves modelData and modelTitle null, and those nulls are still
                // passed on to the views.
                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }
                if ((dirtyFlags & 0x5L) != 0) {

                        if (model != null) {
                            // read model.title
                            modelTitle = model.getTitle();
                        }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.bottomSheetTitle.setContentDescription(modelTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, modelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The listener is passed as it stands and may be null if setListener was never called.
            com.gg.uma.databinding.DataBindingAdapter.setAEMCategoryTilesRecyclerViewProperties(this.rvCategoriesListBottomSheet, modelData, listener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
