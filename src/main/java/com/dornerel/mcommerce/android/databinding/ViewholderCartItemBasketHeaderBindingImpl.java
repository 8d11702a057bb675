/*
 * Binds a cart basket header row. It copies values from a basket UI model, a marketplace view
 * model and several plain variables onto alert views, a store logo include, a caret drawable, a
 * promo banner include and accessibility text, and it wires the remove-order label to a remove
 * listener. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The view model and the two included bindings are observed, so their change notices
 * arrive through onFieldChange and set bits the same way, while clicks on the remove label come
 * back through _internalCallbackOnClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public  class ViewholderCartItemBasketHeaderBindingImpl extends ViewholderCartItemBasketHeaderBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two include tags: slot 0 (the root layout) holds the promo banner binding at
     * array index 9, and slot 1 (layoutHeaderInfo) holds the logo binding at index 8; 20 is the
     * size of the view array that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_first_time_customer_promo_banner"},
            new int[] {9},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_first_time_customer_promo_banner});
        sIncludes.setIncludes(1, 
            new String[] {"logo_image_view"},
            new int[] {8},
            new int[] {com.dornerel.mcommerce.android.R.layout.logo_image_view});
        // Maps layout ids of views that have no binding expressions to their fixed indices 10 to
        // 19 in that array, so the constructor can pick them out by position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.guideline_start, 10);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.guideline_end, 11);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.logo_title_layout, 12);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_delivery_window, 13);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_pickup_address, 14);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_store_cart_total, 15);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrier, 16);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.marketplace_store_divider, 17);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_store_cart_slot_selection_est_total_label, 18);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_store_cart_total_slot_selection, 19);
    }
    /**
     * The one click callback, with id 1; it is created once, handed to the remove label on the
     * first full bind, and forwards clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback69;

    public ViewholderCartItemBasketHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 20 entries indexed as sIncludes and sViewsWithIds
        // describe; the private constructor then casts each entry to the type the base class
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewholderCartItemBasketHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local slots: 0 for ivStoreLogo, 1 for layoutPromoBanner
        // and 2 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.dornerel.coreui.customviews.UMAAlert) bindings[5]
            , (com.dornerel.coreui.customviews.UMAAlert) bindings[4]
            , (com.dornerel.coreui.customviews.UMAAlert) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.LayoutFirstTimeCustomerPromoBannerBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags on views that carry binding expressions marks them as claimed, so they
        // are not taken for unbound tagged views.
        this.alcoholRestrictionAlert.setTag(null);
        this.alert.setTag(null);
        this.alertDugLegal.setTag(null);
        // Registering the included bindings makes them children, so this binding forwards
        // invalidation, pending state and the lifecycle owner to them.
        setContainedBinding(this.ivStoreLogo);
        this.layoutHeaderInfo.setTag(null);
        setContainedBinding(this.layoutPromoBanner);
        this.rootLayout.setTag(null);
        this.tvCartDrop.setTag(null);
        this.tvRemoveOrderLabel.setTag(null);
        this.tvStoreTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with only the full-invalidation bit 0x200, so the first executeBindings pass sets
        // every view, including the constant ones guarded by 0x200 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is part of every mask tested in executeBindings,
                // so it already implies every other bit.
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated too, because their dirty state is kept apart from this
        // binding's flags.
        ivStoreLogo.invalidateAll();
        layoutPromoBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with work pending counts as pending here, since executeBindings runs the
        // children at its end.
        if (ivStoreLogo.hasPendingBindings()) {
            return true;
        }
        if (layoutPromoBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the typed setter; an id not listed returns false, and a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1719 == variableId) {
            setStoreTitleContentDescription((String) variable);
        }
        else if (1329 == variableId) {
            setRemoveListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.cartv2.uimodel.BasketUiModel) variable);
        }
        else if (847 == variableId) {
            setIsWineOrder((java.lang.Boolean) variable);
        }
        else if (770 == variableId) {
            setIsBannerCart((java.lang.Boolean) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreTitleContentDescription(@Nullable String StoreTitleContentDescription) {
        // Each setter keeps the same order: store the value, set its bit under the lock, notify
        // observers of this binding's own property, then request a rebind.
        this.mStoreTitleContentDescription = StoreTitleContentDescription;
        synchronized(this) {
            // Bit 0x8 is tested only inside mask 0x208, which updates the store title's content
            // description.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1719);
        super.requestRebind();
    }
    @Override
    public void setRemoveListener(@Nullable com.gg.uma.base.listener.OnClick RemoveListener) {
        this.mRemoveListener = RemoveListener;
        synchronized(this) {
            // Bit 0x10 appears in no mask in executeBindings; the listener is read only when a
            // click arrives, so replacing it schedules a rebind that updates no view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1329);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.cartv2.uimodel.BasketUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x20 feeds mask 0x220, which refreshes every view taken from the UI model: the
            // three alerts, the logo include and the caret drawable.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setIsWineOrder(@Nullable java.lang.Boolean IsWineOrder) {
        this.mIsWineOrder = IsWineOrder;
        synchronized(this) {
            // Bit 0x40 feeds mask 0x240, which passes the value to the logo include only.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(847);
        super.requestRebind();
    }
    @Override
    public void setIsBannerCart(@Nullable java.lang.Boolean IsBannerCart) {
        this.mIsBannerCart = IsBannerCart;
        synchronized(this) {
            // Bit 0x80 feeds mask 0x384, which recomputes promo banner visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(770);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel ViewModel) {
        // Moves the observation in slot 2 to the new view model, so its property changes reach
        // onChangeViewModel; this sets the same bit 0x4 as a whole-object change notice.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings get the owner, so their own observed values follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ivStoreLogo.setLifecycleOwner(lifecycleOwner);
        layoutPromoBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the registrations: 0 and 1 are the included bindings, and 2 is the view
        // model from setViewModel. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIvStoreLogo((com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) object, fieldId);
            case 1 :
                return onChangeLayoutPromoBanner((com.dornerel.mcommerce.android.databinding.LayoutFirstTimeCustomerPromoBannerBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIvStoreLogo(com.dornerel.mcommerce.android.databinding.LogoImageViewBinding IvStoreLogo, int fieldId) {
        // Field id 0 means the whole object changed; only that case becomes a dirty bit here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPromoBanner(com.dornerel.mcommerce.android.databinding.LayoutFirstTimeCustomerPromoBannerBinding LayoutPromoBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1591) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass, and no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass uses one set of values even if a
        // setter replaces a field meanwhile.
        java.lang.String storeTitleContentDescription = mStoreTitleContentDescription;
        com.gg.uma.feature.cartv2.uimodel.BasketUiModel uiModel = mUiModel;
        java.lang.Boolean isWineOrder = mIsWineOrder;
        java.lang.Boolean isBannerCart = mIsBannerCart;
        com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel viewModel = mViewModel;
        java.lang.CharSequence uiModelBasketAlertText = null;
        boolean uiModelIsMarketplaceBasket = false;
        java.lang.String uiModelDugLegalAlertText = null;
        java.lang.String uiModelBasketAlertAnnouncementText = null;
        java.lang.Integer uiModelBasketLogo = null;
        java.lang.String uiModelBasketLogoUrl = null;
        com.gg.uma.feature.cartv2.uimodel.BasketUiModel.BasketAlertPriority uiModelBasketAlertPriority = null;
        boolean uiModelExpanded = false;
        boolean isAlcoholRestriction = false;
        boolean isOrderNotAvailable = false;
        boolean isDugLegal = false;
        android.graphics.drawable.Drawable cartDropDrawable = null;
        boolean cartLogoNameNavigation = false;
        boolean viewModelShowPromoBanner = false;
        boolean safeUnboxIsBannerCart = false;
        boolean promoBannerVisible = false;

        // Example: after setUiModel alone the flags are 0x20. Since 0x20 & 0x220 is nonzero, this
        // block and the matching view updates below run, while 0x20 & 0x384 is 0, so the promo
        // banner is left alone.
        if ((dirtyFlags & 0x220L) != 0) {

                // With a null UI model every local keeps its default of null texts, a null
                // priority and false flags. All three alerts are then hidden and the caret shows
                // the expand icon.
                if (uiModel != null) {
                    // read uiModel.isMarketplaceBasket
                    uiModelIsMarketplaceBasket = uiModel.isMarketplaceBasket();
                    // read uiModel.basketAlertText
                    uiModelBasketAlertText = uiModel.getBasketAlertText();
                    // read uiModel.getDugLegalAlertText()
                    uiModelDugLegalAlertText = uiModel.getDugLegalAlertText();
                    // read uiModel.basketLogoUrl
                    uiModelBasketLogoUrl = uiModel.getBasketLogoUrl();
                    // read uiModel.basketAlertPriority
                    uiModelBasketAlertPriority = uiModel.getBasketAlertPriority();
                    // read uiModel.expanded
                    uiModelExpanded = uiModel.isExpanded();
                    // read uiModel.basketAlertAnnouncementText
                    uiModelBasketAlertAnnouncementText = uiModel.getBasketAlertAnnouncementText();
                    // read uiModel.basketLogo
                    uiModelBasketLogo = uiModel.getBasketLogo();
                }
            // Records which branch of expanded was taken, as bit 0x800 or 0x400 in the local copy.
            if((dirtyFlags & 0x220L) != 0) {
                if(uiModelExpanded) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // At most one of these three is true, because one priority is compared with three
                // different constants; a null priority makes all three false.
                isAlcoholRestriction = (uiModelBasketAlertPriority) == (com.gg.uma.feature.cartv2.uimodel.BasketUiModel.BasketAlertPriority.ALCOHOL_RESTRICTION);
                isOrderNotAvailable = (uiModelBasketAlertPriority) == (com.gg.uma.feature.cartv2.uimodel.BasketUiModel.BasketAlertPriority.ORDER_NOT_AVAILABLE);
                isDugLegal = (uiModelBasketAlertPriority) == (com.gg.uma.feature.cartv2.uimodel.BasketUiModel.BasketAlertPriority.DUG_LEGAL);
                // read uiModel.expanded ? @drawable/ic_caret_collapse : @drawable/ic_caret_expand
                cartDropDrawable = uiModelExpanded ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCartDrop.getContext(), com.dornerel.mcommerce.android.R.drawable.ic_caret_collapse) : androidx.appcompat.content.res.AppCompatResources.getDrawable(tvCartDrop.getContext(), com.dornerel.mcommerce.android.R.drawable.ic_caret_expand);
        }
        // The feature flag is read only on a full invalidation, so a later change to it shows only
        // after invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {
                // read Features.CART_LOGO_NAME_NAVIGATION
                cartLogoNameNavigation = com.dornerel.mcommerce.android.util.Features.CART_LOGO_NAME_NAVIGATION;
        }
        // Mask 0x384 joins full invalidation (0x200), the view model property bit 0x100,
        // isBannerCart (0x80) and the view model bit 0x4.
        if((dirtyFlags & 0x384L) != 0) {
                if(viewModel != null) {
                        // read viewModel.showPromoBanner
                        viewModelShowPromoBanner = viewModel.getShowPromoBanner();
                }
            // Bit 0x2000 marks that showPromoBanner is true, the only case in which isBannerCart
            // is needed.
            if((dirtyFlags & 0x384L) != 0) {
                if(viewModelShowPromoBanner) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // safeUnbox turns a null isBannerCart into false.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read isBannerCart
                safeUnboxIsBannerCart = androidx.databinding.ViewDataBinding.safeUnbox(isBannerCart);
        }
        // Worked cases: showPromoBanner true with isBannerCart TRUE gives true; showPromoBanner
        // false gives false whatever isBannerCart holds; a null view model reads as false.
        if((dirtyFlags & 0x384L) != 0) {
                // read viewModel.showPromoBanner ? isBannerCart : false
                promoBannerVisible = viewModelShowPromoBanner ? safeUnboxIsBannerCart : false;
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Each alert is shown only for its own priority, so a header shows at most one of the
            // three.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.alcoholRestrictionAlert, isAlcoholRestriction);
            this.alert.setText(uiModelBasketAlertText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.alert, isOrderNotAvailable);
            this.alertDugLegal.setText(uiModelDugLegalAlertText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.alertDugLegal, isDugLegal);
            this.ivStoreLogo.setBasketLogo(uiModelBasketLogo);
            this.ivStoreLogo.setBasketLogoUrl(uiModelBasketLogoUrl);
            this.ivStoreLogo.setIsMPBasket(uiModelIsMarketplaceBasket);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvCartDrop, cartDropDrawable);
            // api target 4
            if(getBuildSdkInt() >= 4) {
                this.alert.setContentDescription(uiModelBasketAlertAnnouncementText);
            }
        }
        // The values under 0x200 alone do not change between passes, so the padding dimensions,
        // button announcements, debounced click callback and title header announcement are applied
        // on full invalidation only.
        if ((dirtyFlags & 0x200L) != 0) {
            this.ivStoreLogo.setBannerPadding(getRoot().getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.padding_8));
            this.ivStoreLogo.setMpPadding(getRoot().getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.padding_4));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCartDrop, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvRemoveOrderLabel, true);
            // The debounced listener forwards to mCallback69, which calls _internalCallbackOnClick
            // with source id 1.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvRemoveOrderLabel, mCallback69);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAndHeaderAnnounce(this.tvStoreTitle, cartLogoNameNavigation);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.ivStoreLogo.setIsWineOrder(isWineOrder);
        }
        if ((dirtyFlags & 0x384L) != 0) {
            // Visibility is applied to the banner include's root view, so it hides or shows the
            // whole include.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.layoutPromoBanner.getRoot(), promoBannerVisible);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The banner include gets the same view model whenever it is replaced and on full
            // invalidation.
            this.layoutPromoBanner.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // api target 4
            if(getBuildSdkInt() >= 4) {
                this.tvStoreTitle.setContentDescription(storeTitleContentDescription);
            }
        }
        // The children run after their variables were set above, so they bind the values from this
        // pass.
        executeBindingsOn(ivStoreLogo);
        executeBindingsOn(layoutPromoBanner);
    }
    /**
     * Runs for each click on the remove label. The source id is not checked, because callback 1 is
     * the only one. The listener and UI model are read at click time, so the latest values set are
     * used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // uiModel
        com.gg.uma.feature.cartv2.uimodel.BasketUiModel uiModel = mUiModel;
        // removeListener != null
        boolean removeListenerJavaLangObjectNull = false;
        // uiModel != null
        boolean uiModelJavaLangObjectNull = false;
        // removeListener
        com.gg.uma.base.listener.OnClick removeListener = mRemoveListener;
        // uiModel.cartId
        int uiModelCartId = 0;



        // Nothing is called unless both the listener and the UI model are non-null; if either is
        // missing, the click is dropped without notice.
        removeListenerJavaLangObjectNull = (removeListener) != (null);
        uiModelJavaLangObjectNull = (uiModel) != (null);
        if (removeListenerJavaLangObjectNull) {
            if (uiModelJavaLangObjectNull) {
                if (uiModel != null) {
                    // read uiModel.cartId
                    uiModelCartId = uiModel.getCartId();
                }

            }
        }
        if (removeListenerJavaLangObjectNull) {
            if (uiModelJavaLangObjectNull) {



                // The listener receives the basket's cart id as the position argument.
                removeListener.onClick(uiModelCartId, "MARKETPLACE_DELETE_VENDOR");
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
