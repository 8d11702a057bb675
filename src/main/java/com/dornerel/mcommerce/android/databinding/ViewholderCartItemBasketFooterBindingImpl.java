/*
 * Binds the cart basket footer layout. It holds the four bound variables (footer view holder,
 * basket UI model, checkout listener and marketplace view model) and a bit mask of which of them
 * changed. Setters and observable changes only set bits and request a rebind. The later
 * executeBindings pass reads derived values from the basket model and view model and writes text,
 * colours, enabled state, visibility and accessibility descriptions onto the footer views. Three
 * click callbacks are created once in the constructor and attached on the first pass. They route
 * taps into _internalCallbackOnClick, which reads the current variables at tap time to choose
 * between the view model and the checkout listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.BaseUiModel;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel;
import com.gg.uma.feature.cartv2.viewholder.BasketFooterViewHolder;
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.gg.uma.feature.mto.usecase.IMTOUseCase;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that each OnClickListener created with source id 1, 2 or
 * 3 calls back into _internalCallbackOnClick with that id.
 */
public class ViewholderCartItemBasketFooterBindingImpl extends ViewholderCartItemBasketFooterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null, so mapBindings works with no included sub-layouts and no views
        // tracked separately by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Dirty bit mask: 0x1 is the view model, 0x2 the footer view holder, 0x4 the basket UI model,
     * 0x8 the checkout listener and 0x10 full invalidation. Higher bits are only set on the local
     * copy inside executeBindings to pick branches. It starts at -1 so every bit reads as dirty
     * until invalidateAll in the constructor replaces it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener payInStoreCallback;
    @Nullable
    private final android.view.View.OnClickListener checkoutCallback;
    @Nullable
    private final android.view.View.OnClickListener emptyCartCallback;

    public ViewholderCartItemBasketFooterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of views placed in the bindings array: index 0 is the root
        // ConstraintLayout and indices 1 to 6 are the child views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewholderCartItemBasketFooterBindingImpl(DataBindingComponent bindingComponent, View root,
                                                      Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is used by setViewModel.
        super(bindingComponent, root, 1,
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatButton) bindings[3],
                (android.view.View) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Tags are cleared once mapBindings has located the views.
        this.btMarketplaceEmptyCart.setTag(null);
        this.btnMarketplaceCheckout.setTag(null);
        this.marketplaceStoreDivider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payInStore.setTag(null);
        this.tvFooterAlert.setTag(null);
        this.tvNoOrderMinFeeAlert.setTag(null);
        setRootTag(root);
        // listeners
        payInStoreCallback = new OnClickListener(this, 2);
        checkoutCallback = new OnClickListener(this, 3);
        emptyCartCallback = new OnClickListener(this, 1);
        // Runs last so the first pass sees 0x10 and binds every view, including the one-time click
        // wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone is enough: every update block in
            // executeBindings tests a mask (0x15, 0x14 or 0x10) that contains it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2 or 0x8, which change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, telling the caller this layout has no such variable.
        if (110 == variableId) {
            setBasketFooterViewHolder((BasketFooterViewHolder) variable);
        } else if (113 == variableId) {
            setBasketUiModel((BasketUiModel) variable);
        } else if (248 == variableId) {
            setCheckoutListener((OnClick) variable);
        } else if (1888 == variableId) {
            setViewModel((MarketplaceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view holder is read only by the empty-cart tap, so bit 0x2 triggers a rebind but no view
     * write.
     */
    public void setBasketFooterViewHolder(@Nullable BasketFooterViewHolder BasketFooterViewHolder) {
        this.mBasketFooterViewHolder = BasketFooterViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public void setBasketUiModel(@Nullable BasketUiModel BasketUiModel) {
        this.mBasketUiModel = BasketUiModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    /**
     * The checkout listener is read only in the click handler, so bit 0x8 changes no view either.
     */
    public void setCheckoutListener(@Nullable OnClick CheckoutListener) {
        this.mCheckoutListener = CheckoutListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MarketplaceViewModel item) {
        // Registers the new view model in observable slot 0, replacing any earlier registration
        // there, so later notifications reach onFieldChange.
        updateRegistration(0, item);
        this.mViewModel = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MarketplaceViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object notification marks the view model dirty. A notification for any single
     * property returns false and causes no rebind.
     */
    private boolean onChangeViewModel(MarketplaceViewModel ViewModel, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasketFooterViewHolder basketFooterViewHolder = mBasketFooterViewHolder;
        BasketUiModel basketUiModel = mBasketUiModel;
        OnClick checkoutListener = mCheckoutListener;
        boolean viewModelIsStreamlineInStoreEnabled = false;
        MarketplaceViewModel viewModel = mViewModel;
        boolean basketUiModelIsNoOrderMinimumEligible = false;
        boolean basketUiModelHasItems = false;
        boolean basketUiModelIsInStoreSelectedBannerCart = false;
        int checkoutTextColor = 0;
        String basketUiModelCheckoutAnnouncement = null;
        String basketUiModelCheckoutButtonHeader = null;
        boolean basketUiModelShowFooterAlert = false;
        String basketUiModelEmptyCartAnnouncement = null;
        String basketUiModelFooterAlertText = null;
        CharSequence basketUiModelFeeAlertText = null;
        boolean basketUiModelShowOrderMinimumFeeAlert = false;
        int basketUiModelFeeTextColor = 0;
        boolean basketUiModelCanCheckoutButtonEnable = false;

        // 0x15 is view model, basket model or full invalidation, because the checkout values below
        // depend on both objects.
        if ((dirtyFlags & 0x15L) != 0) {
            // Values that depend only on the basket model are read when 0x4 or 0x10 is set. With a
            // null model they keep their false, zero and null defaults.
            if ((dirtyFlags & 0x14L) != 0) {
                List<BaseUiModel> basketUiModelItemList = null;

                if (basketUiModel != null) {
                    // read UiModel.itemList
                    basketUiModelItemList = basketUiModel.getItemList();
                    // read UiModel.showFooterAlert()
                    basketUiModelShowFooterAlert = basketUiModel.showFooterAlert();
                    // read UiModel.emptyCartAnnouncement
                    basketUiModelEmptyCartAnnouncement = basketUiModel.emptyCartAnnouncement();
                    // read UiModel.footerAlertText
                    basketUiModelFooterAlertText = basketUiModel.getFooterAlertText();
                    // read UiModel.feeAlertText
                    basketUiModelFeeAlertText = basketUiModel.getFeeAlertText();
                    // read UiModel.showOrderMinimumFeeAlert
                    basketUiModelShowOrderMinimumFeeAlert = basketUiModel.showOrderMinimumFeeAlert();
                    // read UiModel.getFeeTextColor(false)
                    basketUiModelFeeTextColor = basketUiModel.getFeeTextColor(false);
                    // read UiModel.isNoOrderMinimumEligible()
                    basketUiModelIsNoOrderMinimumEligible = basketUiModel.isNoOrderMinimumEligible();
                }
                // Branch bits gate later reads: 0x20 means the basket is not no-order-minimum
                // eligible, so isPFSEnabled must be consulted.
                if ((dirtyFlags & 0x14L) != 0) {
                    if (basketUiModelIsNoOrderMinimumEligible) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read !(UiModel.itemList.isEmpty())
                basketUiModelHasItems = !(basketUiModelItemList != null ? basketUiModelItemList.isEmpty() : false);
            }
            IMTOUseCase viewModelMtoUseCase = null;
            if (viewModel != null) {
                // read viewModel.isStreamlineInStoreEnabled()
                viewModelIsStreamlineInStoreEnabled = viewModel.isStreamlineInStoreEnabled();
                // read viewModel.mtoUseCase
                viewModelMtoUseCase = viewModel.getMtoUseCase();
            }
            // These four reads need both objects. With a null view model they receive false for
            // the streamline flag and a null use case.
            if (basketUiModel != null) {
                // read UiModel.isInStoreSelectedBannerCart(viewModel.isStreamlineInStoreEnabled())
                basketUiModelIsInStoreSelectedBannerCart = basketUiModel.isInStoreSelectedBannerCart(viewModelIsStreamlineInStoreEnabled);
                // read UiModel.canCheckoutButtonEnable(viewModel.mtoUseCase)
                basketUiModelCanCheckoutButtonEnable = basketUiModel.canCheckoutButtonEnable(viewModelMtoUseCase);
                // read UiModel.checkoutAnnouncement(viewModel.mtoUseCase)
                basketUiModelCheckoutAnnouncement = basketUiModel.checkoutAnnouncement(viewModelMtoUseCase);
                // read UiModel.getCheckoutButtonHeader(viewModel.mtoUseCase, viewModel.isStreamlineInStoreEnabled())
                basketUiModelCheckoutButtonHeader = basketUiModel.getCheckoutButtonHeader(viewModelMtoUseCase, viewModelIsStreamlineInStoreEnabled);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (basketUiModelCanCheckoutButtonEnable) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // read UiModel.canCheckoutButtonEnable(viewModel.mtoUseCase) ? white : marketplace_small_text_color
            checkoutTextColor = getColorFromResource(this.btnMarketplaceCheckout,
                    basketUiModelCanCheckoutButtonEnable ? R.color.white : R.color.marketplace_small_text_color);
        }
        // batch finished
        boolean basketUiModelIsPFSEnabled = false;
        // isPFSEnabled is read only under 0x20. When the basket is eligible it stays false, which
        // does not matter because the OR below is already true.
        if ((dirtyFlags & 0x20L) != 0) {
            if (basketUiModel != null) {
                // read UiModel.isPFSEnabled()
                basketUiModelIsPFSEnabled = basketUiModel.isPFSEnabled();
            }
        }
        boolean noOrderMinimumOrPFSEnabled = false;
        if ((dirtyFlags & 0x14L) != 0) {
            // read UiModel.isNoOrderMinimumEligible() ? true : UiModel.isPFSEnabled()
            noOrderMinimumOrPFSEnabled = (basketUiModelIsNoOrderMinimumEligible) ? true : basketUiModelIsPFSEnabled;
            if ((dirtyFlags & 0x14L) != 0) {
                if (noOrderMinimumOrPFSEnabled) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        boolean basketUiModelIsNotMarketplaceBasket = false;
        boolean basketUiModelIsMarketplaceBasket = false;
        // Example: eligible or PFS true sets 0x100, so isMarketplaceBasket is read. For a
        // marketplace basket eligibleNonMarketplaceBasket becomes false, and the divider then
        // depends on dynamic shipping.
        if ((dirtyFlags & 0x100L) != 0) {
            if (basketUiModel != null) {
                // read UiModel.isMarketplaceBasket()
                basketUiModelIsMarketplaceBasket = basketUiModel.isMarketplaceBasket();
            }
            // read !(UiModel.isMarketplaceBasket())
            basketUiModelIsNotMarketplaceBasket = !(basketUiModelIsMarketplaceBasket);
        }
        boolean eligibleNonMarketplaceBasket = false;
        if ((dirtyFlags & 0x14L) != 0) {
            // read (isNoOrderMinimumEligible() || isPFSEnabled()) ? !(UiModel.isMarketplaceBasket()) : false
            eligibleNonMarketplaceBasket = (noOrderMinimumOrPFSEnabled) ? basketUiModelIsNotMarketplaceBasket : false;
            if ((dirtyFlags & 0x14L) != 0) {
                if (eligibleNonMarketplaceBasket) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // batch finished
        boolean basketUiModelIsDynamicShippingEnabled = false;
        // Dynamic shipping is read only when eligibleNonMarketplaceBasket is false (0x800). When
        // it is true the divider is shown without this read.
        if ((dirtyFlags & 0x800L) != 0) {
            if (basketUiModel != null) {
                // read UiModel.isDynamicShippingEnabled()
                basketUiModelIsDynamicShippingEnabled = basketUiModel.isDynamicShippingEnabled();
            }
        }
        // Example: not eligible, PFS off and dynamic shipping on gives false, then false, then
        // true, so the divider is visible.
        boolean showStoreDivider = false;
        if ((dirtyFlags & 0x14L) != 0) {
            showStoreDivider = (eligibleNonMarketplaceBasket) ? true : basketUiModelIsDynamicShippingEnabled;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The content description is set only when the build SDK reported by the binding is at
            // least 4.
            if (getBuildSdkInt() >= 4) {
                // api target 4
                this.btMarketplaceEmptyCart.setContentDescription(basketUiModelEmptyCartAnnouncement);
            }
            CustomBindingAdaptersKt.setVisibility(this.marketplaceStoreDivider, showStoreDivider);
            // Pay in store is enabled when the basket has items. Its visibility is set in the 0x15
            // block instead, because that also depends on the view model.
            this.payInStore.setEnabled(basketUiModelHasItems);
            TextViewBindingAdapter.setText(this.tvFooterAlert, basketUiModelFooterAlertText);
            CustomBindingAdaptersKt.setVisibility(this.tvFooterAlert, basketUiModelShowFooterAlert);
            TextViewBindingAdapter.setText(this.tvNoOrderMinFeeAlert, basketUiModelFeeAlertText);
            this.tvNoOrderMinFeeAlert.setTextColor(basketUiModelFeeTextColor);
            CustomBindingAdaptersKt.setVisibility(this.tvNoOrderMinFeeAlert, basketUiModelShowOrderMinimumFeeAlert);
        }
        // Runs only after invalidateAll, such as the constructor pass, so listeners and button
        // announcements are attached once rather than on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.btMarketplaceEmptyCart, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.btnMarketplaceCheckout, true);
            // Empty-cart and checkout taps go through the debounce adapter. Pay in store gets its
            // listener through InstrumentationCallbacks instead.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btMarketplaceEmptyCart, emptyCartCallback);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnMarketplaceCheckout, checkoutCallback);
            InstrumentationCallbacks.setOnClickListenerCalled(this.payInStore, payInStoreCallback);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.payInStore, true);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // api target 4
                this.btnMarketplaceCheckout.setContentDescription(basketUiModelCheckoutAnnouncement);
            }
            // Enabled state and text colour come from the same canCheckoutButtonEnable value:
            // white when enabled, the marketplace small text colour otherwise.
            this.btnMarketplaceCheckout.setEnabled(basketUiModelCanCheckoutButtonEnable);
            TextViewBindingAdapter.setText(this.btnMarketplaceCheckout, basketUiModelCheckoutButtonHeader);
            this.btnMarketplaceCheckout.setTextColor(checkoutTextColor);
            CustomBindingAdaptersKt.setVisibility(this.payInStore, basketUiModelIsInStoreSelectedBannerCart);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel viewModel = mViewModel;
        com.gg.uma.feature.cartv2.uimodel.BasketUiModel uiModel = mBasketUiModel;
        OnClick viewHolderCheckoutListener = mCheckoutListener;

        // The fields are read at tap time, so a tap after a setter but before the rebind already
        // sees the new value.
        switch (sourceId) {
            // Checkout: for an in-store banner cart the view model handles the tap with the basket
            // model. Otherwise the checkout listener gets the cart id and a tag chosen by the
            // streamline flag. Nothing happens if the basket model or view model is null.
            case 3: {
                if (uiModel == null || viewModel == null) return;
                boolean streamlineInStoreEnabled = viewModel.isStreamlineInStoreEnabled();
                if (uiModel.isInStoreSelectedBannerCart(streamlineInStoreEnabled)) {

                    viewModel.onClick(callbackArg_0, uiModel);
                } else {
                    if (viewHolderCheckoutListener == null) return;

                    if (streamlineInStoreEnabled) {
                        viewHolderCheckoutListener.onClick(uiModel.getCartId(), "IN_STORE_CHECKOUT");
                    } else {
                        viewHolderCheckoutListener.onClick(uiModel.getCartId(), "MARKETPLACE_OR_WINE_BASKET_CHECKOUT");
                    }
                }

                break;
            }
            // Pay in store needs only the view model and passes no basket model.
            case 2: {
                if (viewModel == null) return;
                viewModel.onClick(callbackArg_0, null);

                break;
            }
            // Empty cart: getCartToListVisibility receives the basket model even when it is null,
            // and its answer picks MARKETPLACE_EMPTY_CART or MARKETPLACE_DELETE_VENDOR. The
            // listener call is skipped if the listener or the model is null.
            case 1: {
                BasketFooterViewHolder basketFooterViewHolder = mBasketFooterViewHolder;
                if (basketFooterViewHolder == null) return;
                if (basketFooterViewHolder.getCartToListVisibility(uiModel)) {
                    if (viewHolderCheckoutListener == null || uiModel == null) return;
                    viewHolderCheckoutListener.onClick(uiModel.getCartId(), "MARKETPLACE_EMPTY_CART");
                } else {
                    if (viewHolderCheckoutListener == null || uiModel == null) return;
                    viewHolderCheckoutListener.onClick(uiModel.getCartId(), "MARKETPLACE_DELETE_VENDOR");
                }

                break;
            }

        }
    }
}
