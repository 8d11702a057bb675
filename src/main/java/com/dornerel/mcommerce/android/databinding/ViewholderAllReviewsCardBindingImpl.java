/*
 * Implements the review card binding. Each of the two setters stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then pushes both values into the ReviewCard
 * through ReviewCardKt.setUiModel. Nothing is observed, so updates arrive only through the setters
 * or invalidateAll.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reviews.ReviewCard;
import com.gg.uma.feature.reviews.ReviewCardKt;
import com.gg.uma.feature.reviews.ReviewCardUiModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderAllReviewsCardBindingImpl extends ViewholderAllReviewsCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only view1 is found by id, in slot 2; the card view (slot 0) and the review card (slot
        // 1) are located by tag, which is why the constructor clears their tags.
        sViewsWithIds.put(R.id.view1, 2);
    }

    /**
     * Bits: 0x1 video flag, 0x2 UI model, 0x4 full refresh. The starting -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewholderAllReviewsCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewholderAllReviewsCardBindingImpl(DataBindingComponent bindingComponent,
                                                View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (ReviewCard) bindings[1]
                , (CardView) bindings[0]
                , (View) bindings[2]
        );
        this.cardReview.setTag(null);
        this.cvReview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit alone, and the 0x7 mask in executeBindings includes it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (842 == variableId) {
            setIsVideoViewEnabled((Boolean) variable);
        } else if (1826 == variableId) {
            setUiModel((ReviewCardUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsVideoViewEnabled(@Nullable Boolean IsVideoViewEnabled) {
        this.mIsVideoViewEnabled = IsVideoViewEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(842);
        super.requestRebind();
    }

    public void setUiModel(@Nullable ReviewCardUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isVideoViewEnabled = mIsVideoViewEnabled;
        ReviewCardUiModel uiModel = mUiModel;
        boolean isVideoViewEnabledSafeUnboxIsVideoViewEnabled = false;

        // 0x7 covers every bit, so any setter or invalidateAll rebinds the whole card. safeUnbox
        // turns a null flag into false, so an unset flag binds like false.
        if ((dirtyFlags & 0x7L) != 0) {
            isVideoViewEnabledSafeUnboxIsVideoViewEnabled = ViewDataBinding.safeUnbox(isVideoViewEnabled);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both values are passed together on every pass, so a new UI model is applied with the
            // current flag, and a new flag with the current model.
            ReviewCardKt.setUiModel(this.cardReview, uiModel, true, isVideoViewEnabledSafeUnboxIsVideoViewEnabled);
        }
    }
}
