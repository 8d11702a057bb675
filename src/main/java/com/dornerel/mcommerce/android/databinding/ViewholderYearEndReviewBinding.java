package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * This class holds all of the expression bindings/data bindings/view holder references.
 */
public abstract class ViewholderYearEndReviewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.compose.ui.platform.ComposeView yearEndComposeView;

    /**
     * This constructor is to be used by subclasses.
     *
     * @param bindingComponent The binding component.
     * @param root             The root view.
     * @param localFieldCount  The local field count.
     * @param yearEndComposeView          View variable.
     */
    protected ViewholderYearEndReviewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull androidx.compose.ui.platform.ComposeView yearEndComposeView) {
        // localFieldCount comes from the subclass and fixes its observable slots. This type
        // declares no variables of its own.
        super(bindingComponent, root, localFieldCount);
        // The ComposeView is the only view exposed. Nothing in this class sets its content.
        this.yearEndComposeView = yearEndComposeView;
    }

    /**
     * Inflate the ViewholderYearEndReview.
     *
     * @param inflater Inflater of the ViewholderYearEndReview.
     * @param root     Parent ViewGroup to be used by generated view.
     * @param attachToRoot Whether this view should be added to the root; if this is false, the returned value only has LayoutParams from inflation.
     */
    @NonNull
    public static ViewholderYearEndReviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers avoid the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate the ViewholderYearEndReview.
     *
     * @param inflater Inflater of the ViewholderYearEndReview.
     * @param root     Parent ViewGroup to be used by generated view.
     * @param attachToRoot Whether this view should be added to the root; if this is false, the returned value only has LayoutParams from inflation.
     * @param component the {@link androidx.databinding.DataBindingComponent} for this inflation.
     */
    @NonNull
    @Deprecated
    public static ViewholderYearEndReviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on viewholder_year_end_review producing this binding type.
        return (ViewholderYearEndReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_year_end_review, root, attachToRoot, component);
    }
    /**
     * Inflate the ViewholderYearEndReview.
     *
     * @param inflater Inflater of the ViewholderYearEndReview.
     *
     */
    @NonNull
    public static ViewholderYearEndReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate the ViewholderYearEndReview.
     *
     * @param inflater Inflater of the ViewholderYearEndReview.
     * @param component the {@link androidx.databinding.DataBindingComponent} for this inflation.
     */
    @NonNull
    @Deprecated
    public static ViewholderYearEndReviewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
        // Inflated with no parent, so the view has no container LayoutParams and is not attached.
        return (ViewholderYearEndReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_year_end_review, null, false, component);
    }

    /**
     * Binds the ViewholderYearEndReview.
     *
     * @param view The view being attached.
     */
    @NonNull
    public static ViewholderYearEndReviewBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the ViewholderYearEndReview.
     *
     * @param view The view being attached.
     * @param component the {@link androidx.databinding.DataBindingComponent} for this bind.
     */
    @NonNull
    @Deprecated
    public static ViewholderYearEndReviewBinding bind(@NonNull View view,
    @Nullable Object component) {
        // Expects a view inflated from viewholder_year_end_review, since the result is cast to
        // this type.
        return (ViewholderYearEndReviewBinding)bind(component, view, R.layout.viewholder_year_end_review);
    }
}
