/*
 * Declares the binding for the wallet fragment layout: final references to its views, three
 * bindable variables read back through getters, and static factories that inflate the layout or
 * bind a view that already exists. Variables are written through abstract setters, so the concrete
 * subclass decides which views each change updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.wallet.viewmodel.WalletViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentWalletBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout appBarLayout;

    @NonNull
    public final ConstraintLayout appBarLayoutMemberV2;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final AppCompatImageView ivCart;

    /**
     * Holds the binding of the included toolbar layout, not a view; the toolbar's own views are
     * reached through it.
     */
    @NonNull
    public final ToolBarBinding toolbar;

    @NonNull
    public final AppCompatTextView tvCartCount;

    @NonNull
    public final AppCompatTextView tvRedeemedHistoryTitle;

    @NonNull
    public final UMAProgressDialog umaProgressDialog;

    @NonNull
    public final RecyclerView walletRv;

    /**
     * These bindable fields are written only by the subclass setters, and the getters below return
     * them unchanged, null until set.
     */
    @Bindable
    protected String mCounterContentDescription;

    @Bindable
    protected MainActivityViewModel mMainViewModel;

    @Bindable
    protected WalletViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observed slots the subclass uses. Each view argument comes
     * from the subclass's mapped bindings array and is stored as given.
     */
    protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout appBarLayout, ConstraintLayout appBarLayoutMemberV2,
        AppBarLayout appbar, AppCompatImageView ivCart, ToolBarBinding toolbar,
        AppCompatTextView tvCartCount, AppCompatTextView tvRedeemedHistoryTitle,
        UMAProgressDialog umaProgressDialog, RecyclerView walletRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.appBarLayoutMemberV2 = appBarLayoutMemberV2;
        this.appbar = appbar;
        this.ivCart = ivCart;
        this.toolbar = toolbar;
        this.tvCartCount = tvCartCount;
        this.tvRedeemedHistoryTitle = tvRedeemedHistoryTitle;
        this.umaProgressDialog = umaProgressDialog;
        this.walletRv = walletRv;
    }

    /**
     * This setter and the others are abstract; the subclass stores the value, marks its dirty bits
     * and schedules a rebind.
     */
    public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

    @Nullable
    public String getCounterContentDescription() {
        return mCounterContentDescription;
    }

    public abstract void setMainViewModel(@Nullable
                                          MainActivityViewModel mainViewModel);

    @Nullable
    public MainActivityViewModel getMainViewModel() {
        return mMainViewModel;
    }

    public abstract void setViewmodel(@Nullable
                                      WalletViewModel viewmodel);

    @Nullable
    public WalletViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
     */
    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_wallet with root as parent, and attachToRoot decides
        // whether the new view is added to it.
        return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the layout's root params are not resolved
     * against any parent.
     */
    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
    }

    /**
     * Binds a view that is already inflated; the cast assumes the view came from fragment_wallet.
     */
    public static FragmentWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
    }
}
