/*
 * Binds the R.layout.item_learn_more_image layout and exposes its ConstraintLayout container and
 * AppCompatImageView as final non-null fields. Callers either inflate a new view, with or without
 * a parent, or bind one that already exists. Both paths pass the layout id to ViewDataBinding, and
 * the shorter overloads fill in DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ItemLearnMoreImageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout imageLayout;
    @NonNull
    public final AppCompatImageView ivImage;

    /**
     * Only stores the two views; this class declares no bindable variables, so the local field
     * count is passed through untouched.
     */
    protected ItemLearnMoreImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout imageLayout, AppCompatImageView ivImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLayout = imageLayout;
        this.ivImage = ivImage;
    }

    @NonNull
    public static ItemLearnMoreImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLearnMoreImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing root lets the new view take its layout parameters from the parent; attachToRoot
        // decides whether the view is also added to that parent.
        return ViewDataBinding.<ItemLearnMoreImageBinding>inflateInternal(inflater, R.layout.item_learn_more_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLearnMoreImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLearnMoreImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemLearnMoreImageBinding>inflateInternal(inflater, R.layout.item_learn_more_image, null, false, component);
    }

    public static ItemLearnMoreImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLearnMoreImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind returns the base type, so the result is cast to this
        // class.
        return (ItemLearnMoreImageBinding)bind(component, view, R.layout.item_learn_more_image);
    }
}
