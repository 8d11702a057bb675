/*
 * Declares the binding contract for the buy-it-again empty state layout: references to its image
 * and text views, a bindable nullable visibility flag with its getter, and static inflate and bind
 * helpers. Each overload without a component passes DataBindingUtil's default component to its
 * deprecated twin, which does the work against the buy_it_again_empty_state_layout resource.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class BuyItAgainEmptyStateLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView loadingImg;
    @NonNull
    public final AppCompatTextView loadingTv;

    /**
     * Written only by the subclass's setIsVisible; null is a valid state, and getIsVisible returns
     * it unchanged.
     */
    @Bindable
    protected Boolean mIsVisible;

    /**
     * _localFieldCount is forwarded to ViewDataBinding; the subclass passes 0 because it observes
     * no fields.
     */
    protected BuyItAgainEmptyStateLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView loadingImg, AppCompatTextView loadingTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingImg = loadingImg;
        this.loadingTv = loadingTv;
    }

    public abstract void setIsVisible(@Nullable Boolean isVisible);

    @Nullable
    public Boolean getIsVisible() {
        return mIsVisible;
    }

    @NonNull
    public static BuyItAgainEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BuyItAgainEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root, and root may be null.
        return ViewDataBinding.<BuyItAgainEmptyStateLayoutBinding>inflateInternal(inflater, R.layout.buy_it_again_empty_state_layout, root, attachToRoot, component);
    }
    @NonNull
    public static BuyItAgainEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BuyItAgainEmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add the root view itself.
        return ViewDataBinding.<BuyItAgainEmptyStateLayoutBinding>inflateInternal(inflater, R.layout.buy_it_again_empty_state_layout, null, false, component);
    }
    @NonNull
    public static BuyItAgainEmptyStateLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BuyItAgainEmptyStateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, and the cast expects the resulting binding to
        // be this type.
        return (BuyItAgainEmptyStateLayoutBinding)bind(component, view, R.layout.buy_it_again_empty_state_layout);
    }
}
