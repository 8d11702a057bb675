/*
 * Declares the views and five bindable variables for the redeemed history screen, with the setters
 * left abstract for a concrete subclass to implement. The views include a toolbar with back and
 * cart icons, a cart count text, a history list and a progress dialog. They also include
 * noRedeemedRewards, which is a binding for an included layout rather than a plain view. Instances
 * come from the inflate and bind overloads, all tied to R.layout.fragment_redeemed_history, and
 * the getters return the last value stored in the matching protected field.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.wallet.viewmodel.RedeemedHistoryViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentRedeemedHistoryBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView ivBack;

    public final androidx.appcompat.widget.AppCompatImageView ivCart;

    /**
     * A nested binding object, so its own views are reached through its fields rather than by id
     * lookups on this root.
     */
    public final com.dornerel.mcommerce.android.databinding.LayoutNoRedeemedRewardsBinding noRedeemedRewards;

    public final androidx.recyclerview.widget.RecyclerView rvRedeemedHistory;

    public final android.widget.Toolbar toolbarRedeemedHistory;

    public final androidx.appcompat.widget.AppCompatTextView tvCartCount;

    public final androidx.appcompat.widget.AppCompatTextView tvRedeemedHistoryTitle;

    public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

    /**
     * Null until setCounterContentDescription stores a value, and getCounterContentDescription
     * returns it as is.
     */
    @Bindable
    protected String mCounterContentDescription;

    @Bindable
    protected OnClick mListener;

    @Bindable
    protected MainActivityViewModel mMainViewModel;

    /**
     * A boxed Integer, so callers reading getPosition must handle null before unboxing.
     */
    @Bindable
    protected Integer mPosition;

    @Bindable
    protected RedeemedHistoryViewModel mViewmodel;

    /**
     * Views arrive already resolved by the subclass. The base constructor only needs
     * _localFieldCount to size its observable slots.
     */
    protected FragmentRedeemedHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView ivBack,
        androidx.appcompat.widget.AppCompatImageView ivCart,
        com.dornerel.mcommerce.android.databinding.LayoutNoRedeemedRewardsBinding noRedeemedRewards,
        androidx.recyclerview.widget.RecyclerView rvRedeemedHistory, android.widget.Toolbar toolbarRedeemedHistory,
        androidx.appcompat.widget.AppCompatTextView tvCartCount,
        androidx.appcompat.widget.AppCompatTextView tvRedeemedHistoryTitle,
        com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCart = ivCart;
        this.noRedeemedRewards = noRedeemedRewards;
        this.rvRedeemedHistory = rvRedeemedHistory;
        this.toolbarRedeemedHistory = toolbarRedeemedHistory;
        this.tvCartCount = tvCartCount;
        this.tvRedeemedHistoryTitle = tvRedeemedHistoryTitle;
        this.umaProgressDialog = umaProgressDialog;
    }

    public abstract void setCounterContentDescription(@Nullable String CounterContentDescription);
    @Nullable
    public String getCounterContentDescription() {
        return mCounterContentDescription;
    }

    public abstract void setListener(@Nullable OnClick Listener);
    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    public abstract void setMainViewModel(@Nullable MainActivityViewModel MainViewModel);
    @Nullable
    public MainActivityViewModel getMainViewModel() {
        return mMainViewModel;
    }

    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * The lower-case m in Viewmodel is part of the setter's name, so callers must match that
     * spelling.
     */
    public abstract void setViewmodel(@Nullable RedeemedHistoryViewModel Viewmodel);
    @Nullable
    public RedeemedHistoryViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentRedeemedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRedeemedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRedeemedHistoryBinding)androidx.databinding.ViewDataBinding.<FragmentRedeemedHistoryBinding>inflateInternal(inflater, R.layout.fragment_redeemed_history, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRedeemedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRedeemedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRedeemedHistoryBinding)androidx.databinding.ViewDataBinding.<FragmentRedeemedHistoryBinding>inflateInternal(inflater, R.layout.fragment_redeemed_history, null, false, component);
    }
    /**
     * Binds a view inflated elsewhere. The cast assumes it was inflated from
     * fragment_redeemed_history.
     */
    public static FragmentRedeemedHistoryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRedeemedHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRedeemedHistoryBinding)bind(component, view, R.layout.fragment_redeemed_history);
    }
}
