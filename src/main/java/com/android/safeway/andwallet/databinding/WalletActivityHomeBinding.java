/*
 * Declares the binding type for the home activity layout, exposing a FrameLayout container and a
 * bindable HomeViewModel. The inflate and bind overloads without a component fall through to
 * versions that use DataBindingUtil's default component. Subclasses implement setViewModel.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.HomeViewModel;

public abstract class WalletActivityHomeBinding extends ViewDataBinding {
    /**
     * The frame that the layout provides as its container view.
     */
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * The current home view model, returned by getViewModel.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    protected WalletActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer
        ) {
        // Only the view count is stored by the base class. The container reference is kept here.
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static WalletActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WalletActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the home layout under the given parent, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<WalletActivityHomeBinding>inflateInternal(inflater, R.layout.wallet_activity_home, root, attachToRoot, component);
    }
    @NonNull
    public static WalletActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WalletActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<WalletActivityHomeBinding>inflateInternal(inflater, R.layout.wallet_activity_home, null, false, component);
    }
    public static WalletActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WalletActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the home layout for the cast to succeed.
        return (WalletActivityHomeBinding)bind(component, view, R.layout.wallet_activity_home);
    }
}
