/*
 * Defines the data-binding contract for the substitution review header layout,
 * `R.layout.item_review_substitution_header`. It holds final references to three views and two
 * bindable strings, an error and a title. Subclasses implement the setters that push those strings
 * into the views, and the getters return the stored values. The static `inflate` and `bind`
 * overloads all resolve the header layout id through `ViewDataBinding`, falling back to the
 * default component when none is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for R.layout.item_review_substitution_header.
 */
@SuppressWarnings("unused")
public abstract class ItemReviewSubstitutionHeaderBinding extends ViewDataBinding {

    /**
     * Stores the last value passed to the subclass setter, which `getError` returns. It may be
     * null.
     */
    @Bindable
    protected String mError;

    @Bindable
    protected String mSubstitutionTitle;

    public final AppCompatImageView ivReviewSubsExpiry;

    public final ConstraintLayout lytRoot;

    public final AppCompatTextView tvReviewSubstitutionDescription;

    /**
     * The views must be passed in the order image, root layout, description. Each is stored
     * unchanged.
     */
    protected ItemReviewSubstitutionHeaderBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView ivReviewSubsExpiry,
            ConstraintLayout lytRoot, AppCompatTextView tvReviewSubstitutionDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivReviewSubsExpiry = ivReviewSubsExpiry;
        this.lytRoot = lytRoot;
        this.tvReviewSubstitutionDescription = tvReviewSubstitutionDescription;
    }

    /**
     * Null is allowed. How the value reaches the views is left to the subclass.
     */
    public abstract void setError(@Nullable String Error);

    public String getError() {
        return mError;
    }

    public abstract void setSubstitutionTitle(@Nullable String SubstitutionTitle);

    public String getSubstitutionTitle() {
        return mSubstitutionTitle;
    }

    /**
     * Uses the default component. `root` and `attachToRoot` have the same meaning as in
     * `LayoutInflater.inflate`.
     */
    @NonNull
    public static ItemReviewSubstitutionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every `inflate` overload ends here or in the two-argument deprecated variant. Both pass the
     * same header layout id to `inflateInternal`.
     */
    @NonNull
    @Deprecated
    public static ItemReviewSubstitutionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .<ItemReviewSubstitutionHeaderBinding>inflateInternal(inflater,
                        R.layout.item_review_substitution_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemReviewSubstitutionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params have no parent to
     * resolve against.
     */
    @NonNull
    @Deprecated
    public static ItemReviewSubstitutionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding
                .<ItemReviewSubstitutionHeaderBinding>inflateInternal(inflater,
                        R.layout.item_review_substitution_header, null, false, component);
    }

    /**
     * Wraps a view already inflated from the header layout, using the default component.
     */
    public static ItemReviewSubstitutionHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemReviewSubstitutionHeaderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding by the header layout id and casts the result, so a view from a
        // different layout does not produce a usable binding of this type.
        return (ItemReviewSubstitutionHeaderBinding) bind(component, view,
                R.layout.item_review_substitution_header);
    }
}
