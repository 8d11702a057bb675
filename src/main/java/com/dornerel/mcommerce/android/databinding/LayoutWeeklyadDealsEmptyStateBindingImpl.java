/*
 * Binds the weekly-ad deals empty-state layout to a WeeklyAdDealsEmptyStateUiModel. The model's
 * title and subtitle go into two text views and its image URL into the image view, and the title
 * is also marked for header announcement. setUiModel and invalidateAll set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits and writes
 * only the views whose bits are set. No observable is registered, so the views change only when
 * one of those two methods is called.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutWeeklyadDealsEmptyStateBindingImpl extends LayoutWeeklyadDealsEmptyStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 4 holds the view found only by its id, and slots 0 to 3 hold the views the layout
        // marks for binding, which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child_constraint, 4);
    }

    public LayoutWeeklyadDealsEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutWeeklyadDealsEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The tags mapBindings used to find these views are cleared once the views are captured.
        this.emptyStateConstraint.setTag(null);
        this.subtitleWeeklyadDeals.setTag(null);
        this.titleWeeklyadDeals.setTag(null);
        this.weeklyDealsEmptyImg.setTag(null);
        setRootTag(root);
        // The first pass then shows the current uiModel, or blank texts while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the 0x2 bit alone reaches both blocks of
                // executeBindings: 0x2 & 0x3 and 0x2 & 0x2 are both non-zero.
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
        // 1826 is the same id setUiModel passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.fenrolor.uimodel.WeeklyAdDealsEmptyStateUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.fenrolor.uimodel.WeeklyAdDealsEmptyStateUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark a binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs meanwhile sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelImageUrl = null;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelSubtitle = null;
        com.gg.uma.feature.fenrolor.uimodel.WeeklyAdDealsEmptyStateUiModel uiModel = mUiModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three values stay null and are still written, which blanks
                // both texts and passes a null URL to the image adapter.
                if (uiModel != null) {
                    // read uiModel.imageUrl
                    uiModelImageUrl = uiModel.getImageUrl();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.subtitle
                    uiModelSubtitle = uiModel.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleWeeklyadDeals, uiModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleWeeklyadDeals, uiModelTitle);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.weeklyDealsEmptyImg, uiModelImageUrl);
        }
        // Only a full invalidation carries 0x2, so the header announcement is reapplied on each
        // invalidateAll but not on setUiModel, which sets just 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.titleWeeklyadDeals, true);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
