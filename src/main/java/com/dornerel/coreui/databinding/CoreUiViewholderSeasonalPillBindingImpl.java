/*
 * Implements the seasonal pill binding by recording changed inputs as bits in mDirtyFlags and
 * applying only the affected view updates in executeBindings. Setters and invalidateAll set bits
 * under the instance lock and call requestRebind; executeBindings later snapshots and clears the
 * bits under the same lock. It then writes the pill name into tvPillName and, on a full refresh
 * only, marks pillBtnConstraint for button announcement. Bit 0x1 means the model changed and bit
 * 0x2 means everything must be refreshed.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.pillCarouselView.model.PillCarouselUiModel;

public class CoreUiViewholderSeasonalPillBindingImpl extends CoreUiViewholderSeasonalPillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_pill is found by id, into binding slot 2; slots 0 and 1, the root and the name
        // text, are located through view tags when mapBindings walks the 3 views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pill, 2);
    }

    public CoreUiViewholderSeasonalPillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoreUiViewholderSeasonalPillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.pillBtnConstraint.setTag(null);
        this.tvPillName.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings applies both the announcement
        // and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 already implies every update, so a pending 0x1
                // adds nothing, and this also replaces the all-ones starting value.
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

    /**
     * Returns false for any id other than BR.pillUiModel so callers can tell the variable does not
     * belong to this layout; a value of another type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pillUiModel == variableId) {
            setPillUiModel((PillCarouselUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPillUiModel(@Nullable PillCarouselUiModel PillUiModel) {
        this.mPillUiModel = PillUiModel;
        synchronized(this) {
            // ORing keeps a pending full refresh, so a model set right after construction gives
            // flags 0x3 and both branches of executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pillUiModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a setter racing with this pass leaves
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PillCarouselUiModel pillUiModel = mPillUiModel;
        String pillUiModelPillName = null;

        // 0x3 matches a model change or a full refresh; with a null model the name stays null and
        // setText blanks the label.
        if ((dirtyFlags & 0x3L) != 0) {

                if (pillUiModel != null) {
                    // read pillUiModel.pillName
                    pillUiModelPillName = pillUiModel.getPillName();
                }
        }
        // Example: a later setPillUiModel alone gives flags 0x1, and 0x1 & 0x2 is 0, so only the
        // text is rewritten and the announcement is not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {

            CustomBindingAdaptersKt.addButtonAnnouncement(this.pillBtnConstraint, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPillName, pillUiModelPillName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pillUiModel
        flag 1 (0x2L): null
        flag mapping end*/
}
