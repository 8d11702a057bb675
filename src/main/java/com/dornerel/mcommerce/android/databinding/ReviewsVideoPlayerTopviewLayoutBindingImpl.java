/*
 * Pushes a ReviewCardUiModel and a video-enabled flag into the ReviewCard view through
 * ReviewCardKt.setUiModel. Each setter stores its value, ORs in its own dirty bit, notifies its
 * property id and requests a rebind. executeBindings takes and clears the bits under the lock. If
 * any of the three bits is set, it calls setUiModel with both current values and a fixed true. The
 * root ConstraintLayout is kept privately as mboundView0, while clReview is found by its id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ReviewsVideoPlayerTopviewLayoutBindingImpl extends ReviewsVideoPlayerTopviewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_review has an id but no expression, so it arrives in slot 2. Slots 0 and 1 hold the
        // tagged root and the ReviewCard, which gives the 3 slots passed to mapBindings.
        sViewsWithIds.put(R.id.cl_review, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReviewsVideoPlayerTopviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReviewsVideoPlayerTopviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.gg.uma.feature.reviews.ReviewCard) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.cardReview.setTag(null);
        // The root is kept only so its tag can be cleared. No binding expression writes to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It is separate from the variable bits, 0x1 for the
                // flag and 0x2 for the ui model.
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
        // Id 842 selects the video flag and id 1826 the ui model. Any other id returns false.
        if (842 == variableId) {
            setIsVideoViewEnabled((java.lang.Boolean) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.reviews.ReviewCardUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsVideoViewEnabled(@Nullable Boolean IsVideoViewEnabled) {
        this.mIsVideoViewEnabled = IsVideoViewEnabled;
        synchronized(this) {
            // Each variable owns one bit, so a change to either one alone still passes the 0x7
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(842);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.gg.uma.feature.reviews.ReviewCardUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read at bind time. A pass started by one variable still sends the latest
        // value of the other.
        java.lang.Boolean isVideoViewEnabled = mIsVideoViewEnabled;
        com.gg.uma.feature.reviews.ReviewCardUiModel uiModel = mUiModel;
        boolean javaLangBooleanIsVideoViewEnabled = false;

        // Example: setUiModel alone leaves 0x2, and 0x2 & 0x7 is nonzero. The flag is then unboxed
        // and setUiModel below runs with both values.
        if ((dirtyFlags & 0x7L) != 0) {



                // read java.lang.Boolean.isVideoViewEnabled
                javaLangBooleanIsVideoViewEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isVideoViewEnabled);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The third argument is always true. A null uiModel is passed on unchanged.
            com.gg.uma.feature.reviews.ReviewCardKt.setUiModel(this.cardReview, uiModel, true, javaLangBooleanIsVideoViewEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVideoViewEnabled
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
