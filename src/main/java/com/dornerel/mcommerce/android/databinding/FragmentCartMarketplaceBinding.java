/*
 * Declares the typed view holder for the fragment_cart_marketplace layout. Twenty-five final
 * fields give direct references to its views, including ConstraintLayout helpers and the included
 * empty-cart binding. Four bindable variables carry the model and listeners the layout expressions
 * read. The inflate overloads build a new tree from the layout and bind wraps one already
 * inflated; the versions without a component use DataBindingUtil's default component. Variables
 * are set through abstract setters, so any view refresh a change causes is decided by the concrete
 * subclass. The getters return whatever was last stored, or null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.dornerel.coreui.customviews.UMANavigationToolbar;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentCartMarketplaceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout acceptedPaymentsView;
    /**
     * Barrier, Guideline and Group are ConstraintLayout helpers: they position or group other
     * views and draw nothing themselves.
     */
    @NonNull
    public final Barrier barrierButtonCtas;
    @NonNull
    public final Barrier barrierFooterCtas;
    @NonNull
    public final UMAProgressDialog cartPullToRefresh;
    @NonNull
    public final AppCompatButton checkoutButton;
    @NonNull
    public final ConstraintLayout clCheckoutFlow;
    @NonNull
    public final AppCompatImageButton ctaClose;
    @NonNull
    public final AppCompatImageButton ctaCloseV2;
    @NonNull
    public final Guideline glForCouponCode;
    @NonNull
    public final AppCompatImageView ivSearch;
    /**
     * Despite its name, this field is typed AppCompatTextView, so treat it as a text view.
     */
    @NonNull
    public final AppCompatTextView ivSearchCartTitle;
    /**
     * This is a binding for the included empty-cart layout, not a View; its views are reached
     * through it or through its getRoot().
     */
    @NonNull
    public final EmptyCartLayoutBinding layoutEmptyCart;
    /**
     * Typed as a plain View, so only View methods apply without a cast.
     */
    @NonNull
    public final View layoutTransparent;
    @NonNull
    public final AppCompatTextView minimumFeeText;
    @NonNull
    public final AppCompatTextView payInStore;
    @NonNull
    public final AppCompatButton placeOrderButton;
    @NonNull
    public final AppCompatButton reviewOrderButton;
    @NonNull
    public final RecyclerView rvCartItemList;
    /**
     * Setting this Group's visibility applies to every view it references in the layout.
     */
    @NonNull
    public final Group subtotalGroup;
    @NonNull
    public final AppCompatTextView subtotalLabel;
    @NonNull
    public final AppCompatTextView subtotalText;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshCart;
    /**
     * The layout has two toolbars of different types: toolBar is the custom UMANavigationToolbar,
     * and toolbarCartMarketplace is the platform android.widget.Toolbar. Because it is the
     * platform type, APIs that expect the AppCompat toolbar type do not accept it.
     */
    @NonNull
    public final UMANavigationToolbar toolBar;
    @NonNull
    public final Toolbar toolbarCartMarketplace;
    @NonNull
    public final AppCompatTextView tvFooterAlert;

    /**
     * Null until setMainViewModel runs.
     */
    @Bindable
    protected MainActivityViewModel mMainViewModel;
    @Bindable
    protected OnClick mOnClickListener;
    /**
     * mOnClickListener uses the app's OnClick type while this field is a plain
     * View.OnClickListener, so each must be given a listener of its own type.
     */
    @Bindable
    protected View.OnClickListener mShopNowListener;
    @Bindable
    protected MarketplaceViewModel mViewModel;

    /**
     * The argument order must match the subclass's super call exactly. Many neighboring arguments
     * share a type, such as the runs of AppCompatTextView and AppCompatButton, so a swap would
     * still compile but bind the wrong view.
     */
    protected FragmentCartMarketplaceBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, ConstraintLayout acceptedPaymentsView, Barrier barrierButtonCtas,
                                             Barrier barrierFooterCtas, UMAProgressDialog cartPullToRefresh, AppCompatButton checkoutButton,
                                             ConstraintLayout clCheckoutFlow, AppCompatImageButton ctaClose, AppCompatImageButton ctaCloseV2,
                                             Guideline glForCouponCode, AppCompatImageView ivSearch, AppCompatTextView ivSearchCartTitle,
                                             EmptyCartLayoutBinding layoutEmptyCart, View layoutTransparent,
                                             AppCompatTextView minimumFeeText, AppCompatTextView payInStore,
                                             AppCompatButton placeOrderButton, AppCompatButton reviewOrderButton,
                                             RecyclerView rvCartItemList, Group subtotalGroup, AppCompatTextView subtotalLabel,
                                             AppCompatTextView subtotalText, SwipeRefreshLayout swipeRefreshCart,
                                             UMANavigationToolbar toolBar, Toolbar toolbarCartMarketplace,
                                             AppCompatTextView tvFooterAlert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptedPaymentsView = acceptedPaymentsView;
        this.barrierButtonCtas = barrierButtonCtas;
        this.barrierFooterCtas = barrierFooterCtas;
        this.cartPullToRefresh = cartPullToRefresh;
        this.checkoutButton = checkoutButton;
        this.clCheckoutFlow = clCheckoutFlow;
        this.ctaClose = ctaClose;
        this.ctaCloseV2 = ctaCloseV2;
        this.glForCouponCode = glForCouponCode;
        this.ivSearch = ivSearch;
        this.ivSearchCartTitle = ivSearchCartTitle;
        this.layoutEmptyCart = layoutEmptyCart;
        this.layoutTransparent = layoutTransparent;
        this.minimumFeeText = minimumFeeText;
        this.payInStore = payInStore;
        this.placeOrderButton = placeOrderButton;
        this.reviewOrderButton = reviewOrderButton;
        this.rvCartItemList = rvCartItemList;
        this.subtotalGroup = subtotalGroup;
        this.subtotalLabel = subtotalLabel;
        this.subtotalText = subtotalText;
        this.swipeRefreshCart = swipeRefreshCart;
        this.toolBar = toolBar;
        this.toolbarCartMarketplace = toolbarCartMarketplace;
        this.tvFooterAlert = tvFooterAlert;
    }

    @NonNull
    public static FragmentCartMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCartMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_cart_marketplace and returns its binding, typed through the
        // explicit type argument.
        return ViewDataBinding.<FragmentCartMarketplaceBinding>inflateInternal(inflater, R.layout.fragment_cart_marketplace, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCartMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree is detached and has no parent layout parameters
        // until it is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCartMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<FragmentCartMarketplaceBinding>inflateInternal(inflater, R.layout.fragment_cart_marketplace, null, false, component);
    }

    /**
     * Use this for a view tree already inflated from this layout, with view as its root.
     */
    public static FragmentCartMarketplaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCartMarketplaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when view came from fragment_cart_marketplace.
        return (FragmentCartMarketplaceBinding)bind(component, view, R.layout.fragment_cart_marketplace);
    }

    /**
     * Each getter returns the last value passed to the matching setter, or null before any call.
     */
    @Nullable
    public MainActivityViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @Nullable
    public OnClick getOnClickListener() {
        return mOnClickListener;
    }

    @Nullable
    public View.OnClickListener getShopNowListener() {
        return mShopNowListener;
    }

    @Nullable
    public MarketplaceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass implements these setters; whether a call schedules a rebind depends on that
     * implementation.
     */
    public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

    public abstract void setOnClickListener(@Nullable OnClick onClickListener);

    public abstract void setShopNowListener(@Nullable View.OnClickListener shopNowListener);

    public abstract void setViewModel(@Nullable MarketplaceViewModel viewModel);
}
