/*
 * Binds an integer progress value to the progress bar of the two-way chat tooltip video layout.
 * The public constructor collects the six views of the layout into an array, passes them to the
 * parent and schedules a first bind. setProgress, or setVariable with the matching id, stores the
 * value, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the
 * flags under the lock and pushes the value to the progress bar, showing 0 when the value is null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutTwoWayChatToolTipVideoBindingImpl extends LayoutTwoWayChatToolTipVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array; slots 0 and 1 (the root layout and the
        // progress bar) are not listed here, and the constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lottieAnimationTooltipVideo, 2);
        sViewsWithIds.put(R.id.imageViewIndicator, 3);
        sViewsWithIds.put(R.id.buttonDone, 4);
        sViewsWithIds.put(R.id.textViewPrivacyNotice, 5);
    }

    public LayoutTwoWayChatToolTipVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root at 0, the progress bar at 1 and the four id-mapped views
        // at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutTwoWayChatToolTipVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, which is not slot order; the local
        // field count is 0 because no observable is tracked.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.layoutTwoWayChatTooltipVideo.setTag(null);
        this.progressTooltipVideo.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this replaces the all-ones start value with
        // 0x2 and the first executeBindings sets the progress.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask that executeBindings tests, so a full invalidate
            // always reapplies the progress.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from invalidateAll or setProgress, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; for any other id nothing is stored and false is returned, and
        // a non-Integer value for this id throws ClassCastException.
        if (1264 == variableId) {
            setProgress((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgress(@Nullable Integer Progress) {
        // No equality check is made, so setting the same value again still marks the binding dirty
        // and rebinds.
        this.mProgress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1264);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setProgress made during
            // this run sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer progress = mProgress;
        int vmProgressGetValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Integer into 0, so clearing the progress shows an empty bar.
            vmProgressGetValue = ViewDataBinding.safeUnbox(progress);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressTooltipVideo.setProgress(vmProgressGetValue);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
