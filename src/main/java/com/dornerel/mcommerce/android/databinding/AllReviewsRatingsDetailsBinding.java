/*
 * Declares the view holder for the all_reviews_ratings_details layout: a progress bar graph, a
 * rating bar, two text views and a plain view, all public, final and fixed at construction. A
 * ReviewHeaderUiModel is its only bindable variable. setDataUiModel is abstract, so the subclass
 * decides how to mark and apply it. Static inflate and bind helpers route through ViewDataBinding
 * with that layout.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.gg.uma.feature.reviews.ReviewHeaderUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class AllReviewsRatingsDetailsBinding extends  androidx.databinding.ViewDataBinding {
    /**
     * Written by the subclass setter and read back through getDataUiModel; null until a model is
     * set.
     */
    @Bindable
    protected ReviewHeaderUiModel mDataUiModel;
    /**
     * executeBindings in the subclass writes to neither progressBarGraph nor view; both are
     * resolved by id only.
     */
    @NonNull
    public final com.dornerel.coreui.customviews.horizontalProgressBarGraph.UMAReviewProgressBarGraph progressBarGraph;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalRatingsTxt;
    @NonNull
    public final com.dornerel.coreui.customviews.UMARatingBar totalReview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView totalReviewsTxt;
    @NonNull
    public final android.view.View view;

    /**
     * The subclass must pass the views in this parameter order, which matches the field order.
     */
    protected AllReviewsRatingsDetailsBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , com.dornerel.coreui.customviews.horizontalProgressBarGraph.UMAReviewProgressBarGraph progressBarGraph
        , androidx.appcompat.widget.AppCompatTextView totalRatingsTxt
        , com.dornerel.coreui.customviews.UMARatingBar totalReview
        , androidx.appcompat.widget.AppCompatTextView totalReviewsTxt
        , android.view.View view
    ) {
        // localFieldCount goes to ViewDataBinding unchanged; the assignments below do no null
        // checks, and @NonNull states the contract on callers.
        super(bindingComponent, root_, localFieldCount);
        this.progressBarGraph = progressBarGraph;
        this.totalRatingsTxt = totalRatingsTxt;
        this.totalReview = totalReview;
        this.totalReviewsTxt = totalReviewsTxt;
        this.view = view;
    }
    public abstract void setDataUiModel(@Nullable ReviewHeaderUiModel dataUiModel);

    public ReviewHeaderUiModel getDataUiModel() {
        return mDataUiModel;
    }
    @NonNull
    public static AllReviewsRatingsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AllReviewsRatingsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view stays detached.
        return (AllReviewsRatingsDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.all_reviews_ratings_details, root, attachToRoot, component);
    }
    @NonNull
    public static AllReviewsRatingsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AllReviewsRatingsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is a detached view.
        return (AllReviewsRatingsDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.all_reviews_ratings_details, null, false, component);
    }
    @NonNull
    public static AllReviewsRatingsDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AllReviewsRatingsDetailsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from all_reviews_ratings_details for the cast to this type to hold.
        return (AllReviewsRatingsDetailsBinding)bind(component, view, R.layout.all_reviews_ratings_details);
    }

}
