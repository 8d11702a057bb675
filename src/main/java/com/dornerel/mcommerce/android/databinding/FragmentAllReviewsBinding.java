/*
 * Declares the view references and the three bindable variables of the all-reviews fragment
 * layout, and leaves the setters abstract for a concrete subclass. The constructor stores the
 * views it receives, including a nested binding for the included no-results layout. The static
 * inflate and bind factories all target the same layout resource. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. The getters return
 * protected fields that only subclass code writes.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.reviews.AllReviewsViewModel;
import com.gg.uma.feature.reviews.ProductReviewCTAListener;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.AllReviewsFragment;

public abstract class FragmentAllReviewsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView allReviewsRv;
    @NonNull
    public final ImageView imageCancel;
    @NonNull
    public final AppCompatImageView ivSearch;
    @NonNull
    public final ConstraintLayout reviewListConstraintLayout;
    /**
     * This is a nested binding for the included no-results layout, not a plain view.
     */
    @NonNull
    public final LayoutReviewsNoResultsBinding reviewsNoResultLayout;
    @NonNull
    public final AppCompatEditText searchEditText;
    @NonNull
    public final View searchView;
    @NonNull
    public final ConstraintLayout searchviewContainer;
    @NonNull
    public final ConstraintLayout searchviewContainerConstraintLayout;
    @NonNull
    public final AppCompatTextView totalNoOfSearchResultTv;
    @NonNull
    public final TextView tvCancelSearch;
    @NonNull
    public final UMAProgressDialog umaProgressDialog;
    @NonNull
    public final View view1;
    /**
     * These are variables of the layout. They are protected, so only the concrete binding writes
     * them, through its setters.
     */
    @Bindable
    protected AllReviewsFragment mOnClickListener;
    @Bindable
    protected ProductReviewCTAListener mProductReviewCtaListener;
    @Bindable
    protected AllReviewsViewModel mViewModel;

    protected FragmentAllReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView allReviewsRv, ImageView imageCancel, AppCompatImageView ivSearch,
                                        ConstraintLayout reviewListConstraintLayout, LayoutReviewsNoResultsBinding reviewsNoResultLayout,
                                        AppCompatEditText searchEditText, View searchView, ConstraintLayout searchviewContainer,
                                        ConstraintLayout searchviewContainerConstraintLayout,
                                        AppCompatTextView totalNoOfSearchResultTv, TextView tvCancelSearch,
                                        UMAProgressDialog umaProgressDialog, View view1) {
        // _localFieldCount tells the base class how many observed objects the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.allReviewsRv = allReviewsRv;
        this.imageCancel = imageCancel;
        this.ivSearch = ivSearch;
        this.reviewListConstraintLayout = reviewListConstraintLayout;
        this.reviewsNoResultLayout = reviewsNoResultLayout;
        this.searchEditText = searchEditText;
        this.searchView = searchView;
        this.searchviewContainer = searchviewContainer;
        this.searchviewContainerConstraintLayout = searchviewContainerConstraintLayout;
        this.totalNoOfSearchResultTv = totalNoOfSearchResultTv;
        this.tvCancelSearch = tvCancelSearch;
        this.umaProgressDialog = umaProgressDialog;
        this.view1 = view1;
    }

    @NonNull
    @Deprecated
    public static FragmentAllReviewsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_all_reviews and returns its binding. With
        // attachToRoot true, the view is added to root.
        return ViewDataBinding.<FragmentAllReviewsBinding>inflateInternal(inflater, R.layout.fragment_all_reviews,
                root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAllReviewsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // With a null parent and attach set to false, the returned root is detached, and the
        // caller must add it to a parent.
        return ViewDataBinding.<FragmentAllReviewsBinding>inflateInternal(inflater, R.layout.fragment_all_reviews,
                null, false, component);
    }

    public static FragmentAllReviewsBinding bind(@NonNull View view) {
        // Binds with the default component; the deprecated overload does the work.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAllReviewsBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // fragment_all_reviews.
        return (FragmentAllReviewsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_all_reviews);
    }

    @NonNull
    public static FragmentAllReviewsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAllReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so the concrete binding decides how a new value is stored and rebound.
     */
    public abstract void setOnClickListener(@Nullable AllReviewsFragment onClickListener);

    @Nullable
    public AllReviewsFragment getOnClickListener() {
        // Returns the field as it stands. It stays at Java's default null until a setter stores a
        // value.
        return mOnClickListener;
    }

    public abstract void setProductReviewCtaListener(@Nullable ProductReviewCTAListener listener);

    @Nullable
    public ProductReviewCTAListener getProductReviewCtaListener() {
        return mProductReviewCtaListener;
    }

    /**
     * Takes the view model that the layout reads; getViewModel returns whatever the implementation
     * stored.
     */
    public abstract void setViewModel(@Nullable AllReviewsViewModel viewmodel);

    @Nullable
    public AllReviewsViewModel getViewModel() {
        return mViewModel;
    }
}
