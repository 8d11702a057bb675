/*
 * Declares the binding for the all-reviews media grid layout, holding the app bar, toolbar, title
 * and plain view references. It also holds two bindable variables, the media list and the CTA
 * listener, whose setters a subclass supplies. The static inflate and bind methods all resolve to
 * the fragment_all_reviews_media_grid layout, using DataBindingUtil's default component when none
 * is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class FragmentAllReviewsMediaGridBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarAllReviewsMediaGrid;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarReviewGridFragment;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.view.View view;
    /**
     * Read by the getters below; the concrete subclass's setters write these fields and schedule a
     * rebind.
     */
    @Bindable
    protected java.util.List<com.gg.uma.feature.reviews.model.Media> mMediaGrid;
    @Bindable
    protected com.gg.uma.feature.reviews.ProductReviewCTAListener mProductReviewCtaListener;

    /**
     * _localFieldCount is how many observable fields the subclass watches; the view references
     * come from the subclass's mapped bindings array.
     */
    protected FragmentAllReviewsMediaGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarAllReviewsMediaGrid
        , androidx.appcompat.widget.Toolbar toolbarReviewGridFragment
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.view.View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarAllReviewsMediaGrid = appBarAllReviewsMediaGrid;
        this.toolbarReviewGridFragment = toolbarReviewGridFragment;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    public abstract void setMediaGrid(@Nullable java.util.List<com.gg.uma.feature.reviews.model.Media> MediaGrid);
    @Nullable
    public java.util.List<com.gg.uma.feature.reviews.model.Media> getMediaGrid() {
        return mMediaGrid;
    }
    public abstract void setProductReviewCtaListener(@Nullable com.gg.uma.feature.reviews.ProductReviewCTAListener ProductReviewCtaListener);
    @Nullable
    public com.gg.uma.feature.reviews.ProductReviewCTAListener getProductReviewCtaListener() {
        return mProductReviewCtaListener;
    }

    @NonNull
    public static FragmentAllReviewsMediaGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAllReviewsMediaGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAllReviewsMediaGridBinding>inflateInternal(inflater, R.layout.fragment_all_reviews_media_grid, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAllReviewsMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAllReviewsMediaGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAllReviewsMediaGridBinding>inflateInternal(inflater, R.layout.fragment_all_reviews_media_grid, null, false, component);
    }
    /**
     * Binds a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static FragmentAllReviewsMediaGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAllReviewsMediaGridBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAllReviewsMediaGridBinding)bind(component, view, R.layout.fragment_all_reviews_media_grid);
    }
}
