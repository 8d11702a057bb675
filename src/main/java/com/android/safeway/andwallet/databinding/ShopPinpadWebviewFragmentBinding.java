/*
 * Declares the binding type for the PIN-pad web view layout, exposing its WebView and a bindable
 * PinPadWebViewModel. The static inflate and bind methods fall through to overloads that take a
 * binding component, using the default component when none is given. Subclasses supply setVm.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.PinPadWebViewModel;

public abstract class ShopPinpadWebviewFragmentBinding extends ViewDataBinding {
    /**
     * The web view, assigned once in the constructor and fixed for the binding's lifetime.
     */
    @NonNull
    public final WebView webViewPinPad;
    /**
     * Holds the current view model for getVm and for subclasses to read.
     */
    @Bindable
    protected PinPadWebViewModel mVm;

    protected ShopPinpadWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webViewPinPad
        ) {
        // The local field count tells the base class how many observable fields it may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.webViewPinPad = webViewPinPad;
    }
    public abstract void setVm(@Nullable PinPadWebViewModel vm);
    @Nullable
    public PinPadWebViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ShopPinpadWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopPinpadWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the PIN-pad layout and casts the result to this binding type.
        return ViewDataBinding.<ShopPinpadWebviewFragmentBinding>inflateInternal(inflater, R.layout.shop_pinpad_webview_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ShopPinpadWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShopPinpadWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attach, so the new view stays detached until a caller
        // adds it.
        return ViewDataBinding.<ShopPinpadWebviewFragmentBinding>inflateInternal(inflater, R.layout.shop_pinpad_webview_fragment, null, false, component);
    }
    public static ShopPinpadWebviewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopPinpadWebviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from the PIN-pad layout for the cast to
        // hold.
        return (ShopPinpadWebviewFragmentBinding)bind(component, view, R.layout.shop_pinpad_webview_fragment);
    }
}
