/*
 * Applies a ReviewHeaderUiModel to the ratings summary layout. setDataUiModel stores the model,
 * marks bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings reads the
 * average rating and total ratings once. It then writes the total text, the rating bar value, the
 * average as text and an accessibility description built from a string resource.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.reviews.ReviewHeaderUiModel;
import com.dornerel.mcommerce.android.R;

public class AllReviewsRatingsDetailsBindingImpl extends AllReviewsRatingsDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view and progressBarGraph have ids but no bound expressions, so they take slots 4 and 5,
        // after the root at 0 and the three tagged views at 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.progressBarGraph, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public AllReviewsRatingsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, totalReviewsTxt, totalReview, totalRatingsTxt, view, progressBarGraph.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AllReviewsRatingsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.horizontalProgressBarGraph.UMAReviewProgressBarGraph) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.dornerel.coreui.customviews.UMARatingBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Clears lookup tags on the root and the three bound views before registering the root
        // tag.
        this.totalRatingsTxt.setTag(null);
        this.totalReview.setTag(null);
        this.totalReviewsTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 mask, so the first pass binds every value.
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
        // 366 is this binding's id for dataUiModel; any other id returns false.
        if (366 == variableId) {
            setDataUiModel((ReviewHeaderUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataUiModel(@Nullable ReviewHeaderUiModel DataUiModel) {
        this.mDataUiModel = DataUiModel;
        synchronized(this) {
            // The bit is set under the lock because executeBindings copies and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(366);
        // Schedules a later pass rather than writing to the views now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together means a change that arrives during binding is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        float dataUiModelAvgRatingValue = 0.0f;
        ReviewHeaderUiModel dataUiModel = mDataUiModel;
        java.lang.String dataUiModelAvgRatingValueJavaLangObjectNull = null;
        java.lang.String dataUiModelTotalRatings = null;
        java.lang.String javaLangStringResourcesGetStringContentDescRatingBarContentDescriptionJavaLangObjectNullRcvrContentDescAvgRating = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves avgRatingValue at 0.0f and totalRatings null, so the rating bar
            // shows zero, the average text reads "0.0" and the total text is null.
            if (dataUiModel != null) {
                // read dataUiModel.avgRatingValue
                dataUiModelAvgRatingValue = dataUiModel.getAvgRatingValue();
                // read dataUiModel.totalRatings
                dataUiModelTotalRatings = dataUiModel.getTotalRatings();
            }


            // read String.valueOf(dataUiModel.avgRatingValue)
            dataUiModelAvgRatingValueJavaLangObjectNull = java.lang.String.valueOf(dataUiModelAvgRatingValue);
            // read @string/rating_bar_content_description (dataUiModel.avgRatingValue)
            javaLangStringResourcesGetStringContentDescRatingBarContentDescriptionJavaLangObjectNullRcvrContentDescAvgRating = totalReview.getResources().getString(R.string.rating_bar_content_description, dataUiModelAvgRatingValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalRatingsTxt, dataUiModelTotalRatings);
            // The same average drives both the rating bar and totalReviewsTxt, so the two always
            // match after a pass.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.totalReview, dataUiModelAvgRatingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalReviewsTxt, dataUiModelAvgRatingValueJavaLangObjectNull);
            // The description is set only on build SDK 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.totalReview.setContentDescription(javaLangStringResourcesGetStringContentDescRatingBarContentDescriptionJavaLangObjectNullRcvrContentDescAvgRating);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
