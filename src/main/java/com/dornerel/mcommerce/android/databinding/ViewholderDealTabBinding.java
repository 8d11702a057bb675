/*
 * Declares the binding for the deal tab header layout. It holds a single ComposeView and three
 * bindable variables: a counter content description, the main activity view model and an item
 * click listener. Instances come from inflate or bind, values go in through the abstract setters,
 * and the getters return whatever was last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class ViewholderDealTabBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView dealsHeaderComposeView;

    /**
     * A plain String that stays null until setCounterContentDescription is called.
     */
    @Bindable
    protected String mCounterContentDescription;

    /**
     * The view model is the one variable the concrete binding registers as an observed field.
     */
    @Bindable
    protected MainActivityViewModel mViewmodel;

    @Bindable
    protected OnClick mItemClickListener;

    /**
     * There is only one view to pass on; localFieldCount goes unchanged to ViewDataBinding.
     */
    protected ViewholderDealTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView dealsHeaderComposeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dealsHeaderComposeView = dealsHeaderComposeView;
    }

    @NonNull
    public static ViewholderDealTabBinding inflate(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; a non-null root supplies layout params, and attachToRoot
        // decides whether the view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealTabBinding inflate(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderDealTabBinding>inflateInternal(inflater, R.layout.viewholder_deal_tab, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderDealTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealTabBinding inflate(@NonNull LayoutInflater inflater,
                         @Nullable Object component) {
        return ViewDataBinding.<ViewholderDealTabBinding>inflateInternal(inflater, R.layout.viewholder_deal_tab, null, false, component);
    }

    @NonNull
    public static ViewholderDealTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewholderDealTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of viewholder_deal_tab, or the cast to this type fails.
        return (ViewholderDealTabBinding)bind(component, view, R.layout.viewholder_deal_tab);
    }

    /**
     * Abstract; the subclass decides whether setting a value triggers any view update.
     */
    public abstract void setCounterContentDescription(@Nullable String CounterContentDescription);

    @Nullable
    public String getCounterContentDescription() {
        return mCounterContentDescription;
    }

    public abstract void setViewmodel(@Nullable MainActivityViewModel Viewmodel);

    @Nullable
    public MainActivityViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setItemClickListener(@Nullable OnClick ItemClickListener);

    @Nullable
    public OnClick getItemClickListener() {
        return mItemClickListener;
    }
}
