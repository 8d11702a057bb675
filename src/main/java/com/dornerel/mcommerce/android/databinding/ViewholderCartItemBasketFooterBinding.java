/*
 * Declares the typed view handles and bindable values for the viewholder_cart_item_basket_footer
 * layout, plus static factories that inflate the layout or attach to a view that is already
 * inflated. The four bindable values are kept in protected fields, read through getters and
 * changed only through abstract setters that a subclass implements. Each overload without a
 * component argument passes the default binding component to the one that takes it. Every path
 * therefore reaches inflateInternal or bind with the same layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel;
import com.gg.uma.feature.cartv2.viewholder.BasketFooterViewHolder;
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCartItemBasketFooterBinding extends ViewDataBinding {
    /**
     * The view handles are final and assigned once from the constructor arguments.
     */
    @NonNull
    public final AppCompatTextView btMarketplaceEmptyCart;
    @NonNull
    public final AppCompatButton btnMarketplaceCheckout;
    @NonNull
    public final View marketplaceStoreDivider;
    @NonNull
    public final AppCompatTextView payInStore;
    @NonNull
    public final AppCompatTextView tvFooterAlert;
    @NonNull
    public final AppCompatTextView tvNoOrderMinFeeAlert;
    /**
     * The bindable values start null, and each getter returns the last value given to the matching
     * setter.
     */
    @Bindable
    protected BasketFooterViewHolder mBasketFooterViewHolder;
    @Bindable
    protected BasketUiModel mBasketUiModel;
    @Bindable
    protected OnClick mCheckoutListener;
    @Bindable
    protected MarketplaceViewModel mViewModel;

    /**
     * The base class reserves _localFieldCount observable slots. The six views arrive already
     * resolved from the layout.
     */
    protected ViewholderCartItemBasketFooterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView btMarketplaceEmptyCart,
            AppCompatButton btnMarketplaceCheckout, View marketplaceStoreDivider,
            AppCompatTextView payInStore, AppCompatTextView tvFooterAlert,
            AppCompatTextView tvNoOrderMinFeeAlert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btMarketplaceEmptyCart = btMarketplaceEmptyCart;
        this.btnMarketplaceCheckout = btnMarketplaceCheckout;
        this.marketplaceStoreDivider = marketplaceStoreDivider;
        this.payInStore = payInStore;
        this.tvFooterAlert = tvFooterAlert;
        this.tvNoOrderMinFeeAlert = tvNoOrderMinFeeAlert;
    }

    /**
     * root may be null. The view is added to root only when attachToRoot is true.
     */
    @NonNull
    public static ViewholderCartItemBasketFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderCartItemBasketFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderCartItemBasketFooterBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_basket_footer, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderCartItemBasketFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewholderCartItemBasketFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.<ViewholderCartItemBasketFooterBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_basket_footer, null, false, component);
    }

    public static ViewholderCartItemBasketFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderCartItemBasketFooterBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from viewholder_cart_item_basket_footer.
        return (ViewholderCartItemBasketFooterBinding)bind(component, view, R.layout.viewholder_cart_item_basket_footer);
    }

    public BasketFooterViewHolder getBasketFooterViewHolder() {
        return mBasketFooterViewHolder;
    }

    public BasketUiModel getBasketUiModel() {
        return mBasketUiModel;
    }

    public OnClick getCheckoutListener() {
        return mCheckoutListener;
    }

    public MarketplaceViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract, so the implementing class decides how a new value is recorded and pushed to the
     * views.
     */
    public abstract void setBasketFooterViewHolder(
            BasketFooterViewHolder basketFooterViewHolder);

    public abstract void setBasketUiModel(BasketUiModel basketUiModel);

    public abstract void setCheckoutListener(OnClick checkoutListener);

    public abstract void setViewModel(MarketplaceViewModel viewModel);
}
