/*
 * Binds the order confirmation screen's views to an OrderConfirmationViewModel, a
 * MainActivityViewModel and a RecommendedProductListener, and passes the view model on to seven of
 * its eight included sub-layout bindings. Setters and change callbacks store values and OR bits
 * into mDirtyFlags; they do not write to views. executeBindings later takes a snapshot of those
 * bits under the lock, reads only the view model properties whose bits are set, derives
 * visibilities, margins and texts from them, writes the results, and then runs the includes. One
 * click callback on the instructions label sends a toggle request back to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.checkout.adapter.RecommendedProductListener;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem;
import com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.analytics.RoktHelper;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that mCallback592, built with source id 1, can route
 * clicks on the instructions label back to _internalCallbackOnClick on this binding. No separate
 * listener class is needed.
 */
public class FragmentOrderConfirmationLayoutBindingImpl extends FragmentOrderConfirmationLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts across 69 binding slots. The includes nested in view 6
     * (mboundView6) take slots 45 and 48 to 52, and the two nested in view 16 take slots 46 and
     * 47. The pharmacy layout is listed twice with its own slot each time, so one layout resource
     * yields two independent binding objects.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 53 to 68 for views that carry an id but no binding expression.
     * mapBindings places them into the array by id and the constructor hands them to the
     * superclass. Unlike the expression-bound views, they are not given setTag(null) below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(69);
        sIncludes.setIncludes(6, 
            new String[] {"layout_low_inventory_popup", "layout_order_confirmation_order_summary", "layout_manage_sns_v2", "layout_door_dash_banner", "layout_order_confirmation_pharmacy", "layout_order_confirmation_pharmacy"},
            new int[] {45, 48, 49, 50, 51, 52},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_low_inventory_popup,
                com.dornerel.mcommerce.android.R.layout.layout_order_confirmation_order_summary,
                com.dornerel.mcommerce.android.R.layout.layout_manage_sns_v2,
                com.dornerel.mcommerce.android.R.layout.layout_door_dash_banner,
                com.dornerel.mcommerce.android.R.layout.layout_order_confirmation_pharmacy,
                com.dornerel.mcommerce.android.R.layout.layout_order_confirmation_pharmacy});
        sIncludes.setIncludes(16, 
            new String[] {"logo_image_view", "order_confirmation_cart_preview_layout"},
            new int[] {46, 47},
            new int[] {com.dornerel.mcommerce.android.R.layout.logo_image_view,
                com.dornerel.mcommerce.android.R.layout.order_confirmation_cart_preview_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrier_bag, 53);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.start_glyph, 54);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.end_glyph, 55);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrierBottom, 56);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrierBottom_non_mp_layout, 57);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrierBottomOrder, 58);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.emptyViewOrder, 59);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.view_separator_marketplace, 60);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrierOrderDetails, 61);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.dividerEbtTransaction, 62);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrierTest, 63);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrierBottomRoktPlacementRedesign, 64);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.subtitle, 65);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.barrier12, 66);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.cl_continue_shopping, 67);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.progressDialog, 68);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView11;
    /**
     * A constraint Group whose visibility follows roktPlacementDisabled. The Group above it,
     * mboundView11, is shown only when the placement is off and highlight savings are on, because
     * both feed highlightGroupVisible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView14;
    /**
     * Parent of the six includes that sIncludes registers under index 6. In this class it receives
     * only setTag(null); no expression writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    /**
     * Shown only when isOrderConfirmationROKTPlacementEnabled returns true. This is the reverse of
     * most placement-dependent views here, which follow roktPlacementDisabled.
     */
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback592;

    /**
     * Used at inflation. mapBindings walks the inflated tree and returns a 69-slot array in which
     * each bound view, id view and include binding sits at the index assigned by sIncludes,
     * sViewsWithIds and the layout's binding tags.
     */
    public FragmentOrderConfirmationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Passes every slotted object to the superclass, which keeps them as fields. The 12 is the
     * number of observable local fields, matching the local ids 0 to 11 that onFieldChange
     * dispatches on. The slot index in each cast must stay in step with sIncludes and
     * sViewsWithIds, or a ClassCastException or a wrongly assigned field follows.
     */
    private FragmentOrderConfirmationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (com.dornerel.mcommerce.android.databinding.OrderConfirmationCartPreviewLayoutBinding) bindings[47]
            , (androidx.constraintlayout.widget.Barrier) bindings[66]
            , (androidx.constraintlayout.widget.Barrier) bindings[53]
            , (androidx.constraintlayout.widget.Barrier) bindings[56]
            , (androidx.constraintlayout.widget.Barrier) bindings[57]
            , (androidx.constraintlayout.widget.Barrier) bindings[58]
            , (androidx.constraintlayout.widget.Barrier) bindings[64]
            , (androidx.constraintlayout.widget.Barrier) bindings[61]
            , (androidx.constraintlayout.widget.Barrier) bindings[63]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (androidx.compose.ui.platform.ComposeView) bindings[34]
            , (com.dornerel.mcommerce.android.databinding.LayoutDoorDashBannerBinding) bindings[50]
            , (com.dornerel.mcommerce.android.databinding.LayoutManageSnsV2Binding) bindings[49]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationOrderSummaryBinding) bindings[48]
            , (androidx.compose.ui.platform.ComposeView) bindings[25]
            , (com.dornerel.mcommerce.android.databinding.LayoutLowInventoryPopupBinding) bindings[45]
            , (android.widget.TextView) bindings[20]
            , (com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) bindings[46]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding) bindings[51]
            , (com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding) bindings[52]
            , (android.widget.LinearLayout) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (com.raltetia.roktsdk.Widget) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
            , (android.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[60]
            );
        // setContainedBinding links each include binding to this parent so it is treated as part
        // of this binding. Every one of the eight includes is linked this way, including the two
        // pharmacy bindings further down.
        setContainedBinding(this.CartItemsDeliveryAndMarketPlace);
        // Clearing each expression-bound view's tag removes the marker that mapBindings used to
        // find it, which leaves the tag free for other use.
        this.btnContinueShopping.setTag(null);
        this.clEbtTransactionDetails.setTag(null);
        this.clMarketplaceOrderDetails.setTag(null);
        this.clMarketplaceOrderOperation.setTag(null);
        this.clRoktWidget.setTag(null);
        this.confirmScrollView.setTag(null);
        this.dividerWarningsDetails.setTag(null);
        this.emptyView.setTag(null);
        this.flashIconText.setTag(null);
        this.fragmentContainer.setTag(null);
        this.highlightSavingsThankYouTxt.setTag(null);
        this.ivCloseButton.setTag(null);
        this.ivOrderConfirmationAnimationV2.setTag(null);
        this.ivRestrictedItem.setTag(null);
        this.layoutByobBanner.setTag(null);
        setContainedBinding(this.layoutDoorDashBanner);
        setContainedBinding(this.layoutManageSnsV2);
        setContainedBinding(this.layoutOrderSummaryNew);
        this.layoutSincerelyHealthInfoCompose.setTag(null);
        setContainedBinding(this.lowInventory);
        this.marketplaceSellerNameLogo.setTag(null);
        // The four private mboundView fields are filled from their slots here rather than by the
        // superclass, since they have no id and no public field.
        this.mboundView11 = (androidx.constraintlayout.widget.Group) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.Group) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.mpStoreLogo);
        this.orderConfirmationTitleSectionComposeView.setTag(null);
        setContainedBinding(this.pharmacyLayoutInHours);
        setContainedBinding(this.pharmacyLayoutOutHours);
        this.recommendedLayout.setTag(null);
        this.recyclerviewRecommendedProductsV2.setTag(null);
        this.roktWidget.setTag(null);
        this.rvEbtTransactionDetailsList.setTag(null);
        this.rvMarketplaceInstructions.setTag(null);
        this.rvRecipes.setTag(null);
        this.tbCheckout.setTag(null);
        this.title.setTag(null);
        this.tvEbtTransactionTitle.setTag(null);
        this.tvHsOrderUpdate.setTag(null);
        this.tvMarketplaceInstructionsLabel.setTag(null);
        this.tvMarketplaceOrderOperation.setTag(null);
        this.tvMarketplaceOrderSummaryDetails.setTag(null);
        this.tvRestrictedItem.setTag(null);
        this.tvSavingsText.setTag(null);
        this.tvSubCopyPhrase.setTag(null);
        this.txtDeliveryInstructions.setTag(null);
        this.txtMarketplaceDeliveryPickupAddress.setTag(null);
        this.txtMarketplaceOrderNumber.setTag(null);
        this.txtMarketplaceServiceTypeLabel.setTag(null);
        this.txtMarketplaceSlotDataTime.setTag(null);
        this.txtMarketplaceTotalItems.setTag(null);
        this.vDivider.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the root later.
        setRootTag(root);
        // listeners
        mCallback592 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Ends construction with a full invalidation. The first executeBindings pass then sees bit
        // 0x2000000000L and writes every view, including the one-time setup block guarded only by
        // that bit.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flag words with the single bit 0x2000000000L. Every mask that
     * guards a view write in executeBindings contains that bit, so one pass recomputes everything.
     * Each include is also invalidated, and requestRebind then schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        lowInventory.invalidateAll();
        mpStoreLogo.invalidateAll();
        CartItemsDeliveryAndMarketPlace.invalidateAll();
        layoutOrderSummaryNew.invalidateAll();
        layoutManageSnsV2.invalidateAll();
        layoutDoorDashBanner.invalidateAll();
        pharmacyLayoutInHours.invalidateAll();
        pharmacyLayoutOutHours.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either flag word is nonzero or any include still has pending
     * bindings. The flag words are read under the same lock the setters use, while the includes
     * are asked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (lowInventory.hasPendingBindings()) {
            return true;
        }
        if (mpStoreLogo.hasPendingBindings()) {
            return true;
        }
        if (CartItemsDeliveryAndMarketPlace.hasPendingBindings()) {
            return true;
        }
        if (layoutOrderSummaryNew.hasPendingBindings()) {
            return true;
        }
        if (layoutManageSnsV2.hasPendingBindings()) {
            return true;
        }
        if (layoutDoorDashBanner.hasPendingBindings()) {
            return true;
        }
        if (pharmacyLayoutInHours.hasPendingBindings()) {
            return true;
        }
        if (pharmacyLayoutOutHours.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id to the typed setters. The cast throws ClassCastException
     * if the value has the wrong type, and any other id returns false to say the variable is not
     * handled here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.feature.checkout.adapter.RecommendedProductListener) variable);
        }
        else if (677 == variableId) {
            setFragment((com.gg.uma.feature.checkout.NewOrderConfirmationFragment) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Records the listener and marks bit 0x1000L. Only the recommended-products mask 0x2000001214L
     * contains that bit, so a new listener rebinds only recyclerviewRecommendedProductsV2. The
     * listener object itself is not observed.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.feature.checkout.adapter.RecommendedProductListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Only assigns the field. No dirty bit is set and no rebind is requested.
     */
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.checkout.NewOrderConfirmationFragment Fragment) {
        this.mFragment = Fragment;
    }
    /**
     * updateRegistration with local id 2 moves the observer from any earlier main view model to
     * this one, so its notifications arrive in onFieldChange as case 2. Among the write masks,
     * only 0x2000001214L contains bit 0x4L, so replacing the main view model rebinds only the
     * recommended list.
     */
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        updateRegistration(2, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    /**
     * Registers the view model as observable local field 4 and sets bit 0x10L, which appears in
     * almost every mask in executeBindings. Replacing the view model therefore re-reads nearly all
     * of its properties. Passing null clears the registration, and the pass falls back to null,
     * false and 0 defaults.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel) {
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Passes the owner to every include so that they observe with the same lifecycle as this
     * binding. The LiveData fields registered here at local ids 5 and 9 also need an owner to
     * deliver updates.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lowInventory.setLifecycleOwner(lifecycleOwner);
        mpStoreLogo.setLifecycleOwner(lifecycleOwner);
        CartItemsDeliveryAndMarketPlace.setLifecycleOwner(lifecycleOwner);
        layoutOrderSummaryNew.setLifecycleOwner(lifecycleOwner);
        layoutManageSnsV2.setLifecycleOwner(lifecycleOwner);
        layoutDoorDashBanner.setLifecycleOwner(lifecycleOwner);
        pharmacyLayoutInHours.setLifecycleOwner(lifecycleOwner);
        pharmacyLayoutOutHours.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by the local id it was registered under (0 to 11, matching the
     * 12 given to the superclass) to a handler that marks the matching dirty bit. Returning true
     * signals that a rebind is needed. An unknown id, or a property the handler does not track,
     * returns false and the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLowInventory((com.dornerel.mcommerce.android.databinding.LayoutLowInventoryPopupBinding) object, fieldId);
            case 1 :
                return onChangeLayoutOrderSummaryNew((com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationOrderSummaryBinding) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangePharmacyLayoutInHours((com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelPharmacyLayoutInfo((androidx.lifecycle.MutableLiveData<com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo>) object, fieldId);
            case 6 :
                return onChangeLayoutDoorDashBanner((com.dornerel.mcommerce.android.databinding.LayoutDoorDashBannerBinding) object, fieldId);
            case 7 :
                return onChangePharmacyLayoutOutHours((com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding) object, fieldId);
            case 8 :
                return onChangeMpStoreLogo((com.dornerel.mcommerce.android.databinding.LogoImageViewBinding) object, fieldId);
            case 9 :
                return onChangeViewModelAddToOrderProductItems((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 10 :
                return onChangeCartItemsDeliveryAndMarketPlace((com.dornerel.mcommerce.android.databinding.OrderConfirmationCartPreviewLayoutBinding) object, fieldId);
            case 11 :
                return onChangeLayoutManageSnsV2((com.dornerel.mcommerce.android.databinding.LayoutManageSnsV2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change signal. It sets 0x1L, which no mask in executeBindings
     * tests. That keeps hasPendingBindings true until the next pass, and the include redraws
     * itself through executeBindingsOn at the end of that pass.
     */
    private boolean onChangeLowInventory(com.dornerel.mcommerce.android.databinding.LayoutLowInventoryPopupBinding LowInventory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the order summary include, using bit 0x2L. The pharmacy, banner, logo, cart
     * preview and SNS include handlers below repeat it with bits 0x8L, 0x40L, 0x80L, 0x100L,
     * 0x400L and 0x800L.
     */
    private boolean onChangeLayoutOrderSummaryNew(com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationOrderSummaryBinding LayoutOrderSummaryNew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change on the main view model sets the same bit 0x4L as setMainViewModel. It
     * therefore rebinds the recommended product list with the current mainViewModel.
     */
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePharmacyLayoutInHours(com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding PharmacyLayoutInHours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each tracked property id its own bit, so a single property change re-runs only the
     * reads and writes whose masks include that bit. For example, fieldId 1071 sets 0x8000L, and
     * among the write masks only 0x2000008010L contains it, so only the confirmation animation is
     * rebound. fieldId 0 sets 0x10L, like setViewModel, and forces a full view model pass.
     * Unlisted ids return false.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1012) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1071) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1558) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1842) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 916) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 723) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1084) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1809) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1436) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 1548) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 1011) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 394) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 1508) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 1177) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 481) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 480) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 487) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 486) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 485) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 1612) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 1312) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 1314) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 31) {
            // This property shares bit 0x200L with the addToOrderProductItems LiveData handler.
            // Either change re-reads that LiveData and rebinds the recommended list.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1528) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the pharmacy LiveData registered at local id 5 emits. Among the write masks, only
     * 0x2000000030L contains bit 0x20L; that path re-reads the value and updates both pharmacy
     * layout visibilities.
     */
    private boolean onChangeViewModelPharmacyLayoutInfo(androidx.lifecycle.MutableLiveData<com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo> ViewModelPharmacyLayoutInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDoorDashBanner(com.dornerel.mcommerce.android.databinding.LayoutDoorDashBannerBinding LayoutDoorDashBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePharmacyLayoutOutHours(com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding PharmacyLayoutOutHours, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMpStoreLogo(com.dornerel.mcommerce.android.databinding.LogoImageViewBinding MpStoreLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the addToOrderProductItems LiveData registered at local id 9 emits. Bit 0x200L
     * satisfies mask 0x2000001214L, which re-reads the list and rebinds
     * recyclerviewRecommendedProductsV2.
     */
    private boolean onChangeViewModelAddToOrderProductItems(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewModelAddToOrderProductItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartItemsDeliveryAndMarketPlace(com.dornerel.mcommerce.android.databinding.OrderConfirmationCartPreviewLayoutBinding CartItemsDeliveryAndMarketPlace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutManageSnsV2(com.dornerel.mcommerce.android.databinding.LayoutManageSnsV2Binding LayoutManageSnsV2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes both flag words under the lock. Changes that arrive while views are being
     * written set fresh bits and schedule another pass instead of being lost. The three variables
     * are read once into locals, so the pass works on one consistent set even if a setter runs
     * meanwhile.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        RecommendedProductListener listener = mListener;
        MainActivityViewModel mainViewModel = mMainViewModel;
        OrderConfirmationViewModel viewModel = mViewModel;
        // These locals hold every value the pass may write. Each branch below assigns them, using
        // null, false or 0 when the view model is null or the guarding bits are clear.
        boolean dugVisibility;
        boolean recipeCarouselVisible;
        boolean hasRestrictedItems;
        boolean pickupInstructionExpanded;
        boolean ebtTransactionVisible;
        boolean showSNSItemsLayoutV2;
        int orderConfirmationGif;
        String orderSlotDateTimeTextDescription;
        String orderNumber;
        String recommendedItemsCarouseHeader;
        String newOrderAddress;
        String serviceInfo;
        List<EstimatedItem> ebtTransactionDetailsList;
        String newOrderConfirmationMessage;
        boolean lowInventoryVisibility;
        String totalItemCount;
        Drawable showFlashLightningDrawable;
        String deliveryInstructions;
        boolean showDoorDashMarketingBanner;
        float slotDateTimeMarginStart;
        boolean shouldShowBYOBBanner;
        boolean hsOrderUpdateHidden;
        int roktWidgetVisibility;
        List<ProductModel> addToOrderProductItemsValue;
        boolean dividerVisible;
        String highlightSavingsSubCopy;
        Spannable highLightSavingsCopy;
        float layoutTopMargin;
        float orderOperationEndMargin;
        List dugPickupInstructionList;
        float orderSummaryTopMargin;
        boolean marketplaceSellerOrder;
        boolean sincerelyHealthOrderConfirmationEnabled;
        boolean flashRedesignHidden;
        boolean showHSOrderUpdate;
        boolean customerDeliveryPreference;
        boolean outHoursLayoutEnabled;
        boolean flashRedesignVisibility;
        boolean wineOrder;
        String orderSlotDateTimeText;
        int bannerLogo;
        String ebtTransactionTitle;
        String flashIconContentDescription;
        boolean inHoursLayoutEnabled;
        int scrollViewBackgroundColor;
        float layoutPaddingTop;
        String editOrderButtonText;
        float outHoursPaddingTop;
        boolean orderConfirmationROKTPlacementEnabled;
        boolean roktPlacementDisabled;
        boolean mtoOrder;
        String orderTypeText;
        String sellerLogoUrl;
        boolean notMtoOrder;
        String orderConfirmationCutOffStringDes;
        SpannableString updateYourOrderString;
        boolean showCollapsedDUGInstructions;

        // Skips every view model read when none of the bits in this union are set, for example
        // when only an include reported a change. None of the guarded view writes run in that case
        // either, since each write mask falls inside this union.
        if ((dirtyFlags & 0x3fffffd234L) != 0) {
            // Bit 0x10L (view model set, replaced or wholly changed) or 0x2000000000L
            // (invalidateAll) means the whole view model must be read. The getters that have no
            // property bit of their own are therefore read together here.
            long viewModelFlags = dirtyFlags & 0x2000000010L;
            if (viewModelFlags != 0) {
                boolean flashOrderOldDesign;
                boolean mtoOrderForMargin;
                boolean roktPlacementEnabled;
                if (viewModel != null) {
                    orderTypeText = viewModel.getOrderTypeText();
                    orderSlotDateTimeText = viewModel.getOrderSlotDateTimeText();
                    highlightSavingsSubCopy = viewModel.getHighlightSavingsSubCopy();
                    highLightSavingsCopy = viewModel.getHighLightSavingsCopy();
                    flashIconContentDescription = viewModel.flashIconContentDescription();
                    shouldShowBYOBBanner = viewModel.shouldShowBYOBBanner();
                    orderSlotDateTimeTextDescription = viewModel.getOrderSlotDateTimeTextDescription();
                    flashOrderOldDesign = viewModel.isFlashOrderOldDesign();
                    mtoOrderForMargin = viewModel.isMTOOrder();
                    editOrderButtonText = viewModel.getEditOrderButtonText();
                    orderConfirmationCutOffStringDes = viewModel.getOrderConfirmationCutOffStringDes();
                    sellerLogoUrl = viewModel.getSellerLogoUrl();
                    bannerLogo = viewModel.getBannerLogo();
                    roktPlacementEnabled = viewModel.isOrderConfirmationROKTPlacementEnabled();
                    flashRedesignVisibility = viewModel.flashRedesignVisibility();
                    wineOrder = viewModel.isWineOrder();
                    showHSOrderUpdate = viewModel.getShowHSOrderUpdate();
                    customerDeliveryPreference = viewModel.isCustomerDeliveryPreference();
                    marketplaceSellerOrder = viewModel.isMarketplaceSellerOrder();
                    sincerelyHealthOrderConfirmationEnabled = viewModel.isSincerelyHealthOrderConfirmationEnabled();
                } else {
                    orderTypeText = null;
                    orderSlotDateTimeText = null;
                    highlightSavingsSubCopy = null;
                    highLightSavingsCopy = null;
                    flashIconContentDescription = null;
                    orderSlotDateTimeTextDescription = null;
                    editOrderButtonText = null;
                    orderConfirmationCutOffStringDes = null;
                    sellerLogoUrl = null;
                    shouldShowBYOBBanner = false;
                    flashOrderOldDesign = false;
                    mtoOrderForMargin = false;
                    bannerLogo = 0;
                    roktPlacementEnabled = false;
                    flashRedesignVisibility = false;
                    wineOrder = false;
                    showHSOrderUpdate = false;
                    customerDeliveryPreference = false;
                    marketplaceSellerOrder = false;
                    sincerelyHealthOrderConfirmationEnabled = false;
                }
                // Each of these ORs records, in the local flag copies, which way a boolean came
                // out. Later conditions in the same pass test those bits to decide whether a
                // dependent value must be read. They never reach mDirtyFlags, so they last only
                // for this pass.
                if (viewModelFlags != 0) {
                    dirtyFlags_1 |= shouldShowBYOBBanner ? 2199023255552L : 1099511627776L;
                }
                if (viewModelFlags != 0) {
                    dirtyFlags_1 |= flashOrderOldDesign ? 8388608L : 4194304L;
                }
                if (viewModelFlags != 0) {
                    dirtyFlags_1 |= mtoOrderForMargin ? 34359738368L : 17179869184L;
                }
                if (viewModelFlags != 0) {
                    dirtyFlags_1 |= roktPlacementEnabled ? 524288L : 262144L;
                }
                if (viewModelFlags != 0) {
                    dirtyFlags |= flashRedesignVisibility ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x2000000010L) != 0) {
                    dirtyFlags |= showHSOrderUpdate ? 9007199254740992L : 4503599627370496L;
                }
                long viewModelFlagsUpdated = dirtyFlags & 0x2000000010L;
                if (viewModelFlagsUpdated != 0) {
                    dirtyFlags_1 |= customerDeliveryPreference ? 32L : 16L;
                }
                if (viewModelFlagsUpdated != 0) {
                    dirtyFlags |= marketplaceSellerOrder ? 576460752303423488L : 288230376151711744L;
                }
                // The slot time's start margin is margin_6 for the older flash order design and
                // margin_0 otherwise. Likewise, the operation container's end margin is margin_12
                // only for MTO orders.
                Resources slotDateTimeResources = txtMarketplaceSlotDataTime.getResources();
                slotDateTimeMarginStart = flashOrderOldDesign ? slotDateTimeResources.getDimension(R.dimen.margin_6)
                        : slotDateTimeResources.getDimension(R.dimen.margin_0);
                orderOperationEndMargin = mtoOrderForMargin ? clMarketplaceOrderOperation.getResources().getDimension(R.dimen.margin_12)
                        : clMarketplaceOrderOperation.getResources().getDimension(R.dimen.margin_0);
                // With the placement flag on, the scroll view gets uma_neutral_d2_7 as its
                // background and vDivider is hidden. With it off, the background is
                // app_background_white and the divider shows.
                scrollViewBackgroundColor = getColorFromResource(confirmScrollView,
                        roktPlacementEnabled ? R.color.uma_neutral_d2_7 : R.color.app_background_white);
                dividerVisible = !roktPlacementEnabled;
                flashRedesignHidden = !flashRedesignVisibility;
                hsOrderUpdateHidden = !showHSOrderUpdate;
                // The order summary include sits at margin_0 when the order update text is shown
                // and at margin_8 otherwise.
                orderSummaryTopMargin = getRoot().getResources()
                        .getDimension(showHSOrderUpdate ? R.dimen.margin_0 : R.dimen.margin_8);
                if ((dirtyFlags & 0x2000000010L) != 0) {
                    dirtyFlags_1 |= flashRedesignHidden ? 2147483648L : 1073741824L;
                }
            } else {
                orderTypeText = null;
                orderSlotDateTimeText = null;
                highlightSavingsSubCopy = null;
                highLightSavingsCopy = null;
                flashIconContentDescription = null;
                orderSlotDateTimeTextDescription = null;
                editOrderButtonText = null;
                orderConfirmationCutOffStringDes = null;
                sellerLogoUrl = null;
                slotDateTimeMarginStart = 0f;
                orderOperationEndMargin = 0f;
                scrollViewBackgroundColor = 0;
                orderSummaryTopMargin = 0f;
                dividerVisible = false;
                shouldShowBYOBBanner = false;
                flashRedesignHidden = false;
                bannerLogo = 0;
                hsOrderUpdateHidden = false;
                flashRedesignVisibility = false;
                wineOrder = false;
                showHSOrderUpdate = false;
                customerDeliveryPreference = false;
                marketplaceSellerOrder = false;
                sincerelyHealthOrderConfirmationEnabled = false;
            }
            // Property getters are read only when their own bit or one of the full view model bits
            // is set. In 0x2020000010L, 0x20000000L is the bit onChangeViewModel sets for fieldId
            // 480, so a change to that property alone refreshes only the pickup instruction list.
            dugPickupInstructionList = (dirtyFlags & 0x2020000010L) != 0 && viewModel != null
                    ? viewModel.getDugPickupInstructionList() : null;
            showCollapsedDUGInstructions = (dirtyFlags & 0x2004000010L) != 0 && viewModel != null
                    ? viewModel.getShowCollapsedDUGInstructions() : false;
            if ((dirtyFlags & 0x2000100010L) != 0 && viewModel != null) {
                orderNumber = viewModel.getOrderNumber();
            } else {
                orderNumber = null;
            }
            // Reads the placement flag when the view model changes wholly or fieldId 1558 (bit
            // 0x10000L) fires. Most layout decisions in this pass hinge on this value.
            if ((dirtyFlags & 0x2000010010L) != 0) {
                if (viewModel != null) {
                    orderConfirmationROKTPlacementEnabled = viewModel.isOrderConfirmationROKTPlacementEnabled();
                } else {
                    orderConfirmationROKTPlacementEnabled = false;
                }
                if ((dirtyFlags & 0x2000000010L) != 0) {
                    if (orderConfirmationROKTPlacementEnabled) {
                        dirtyFlags |= 0x200800000000000L;
                        dirtyFlags_1 |= 558345748480L;
                    } else {
                        dirtyFlags |= 0x100400000000000L;
                        dirtyFlags_1 |= 279172874240L;
                    }
                }
                long roktLayoutFlags = dirtyFlags & 0x2000010010L;
                if (roktLayoutFlags != 0) {
                    dirtyFlags_1 |= orderConfirmationROKTPlacementEnabled ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x2000000010L) != 0) {
                    // With the placement on, the banner and both pharmacy include roots get top
                    // margin margin_0 instead of margin_24, and padding_24 on top. With it off,
                    // the banner and the in-hours pharmacy use margin_16 as top padding, and the
                    // out-of-hours pharmacy uses padding_0.
                    layoutTopMargin = getRoot().getResources()
                            .getDimension(orderConfirmationROKTPlacementEnabled ? R.dimen.margin_0 : R.dimen.margin_24);
                    if (orderConfirmationROKTPlacementEnabled) {
                        outHoursPaddingTop = getRoot().getResources().getDimension(R.dimen.padding_24);
                    } else {
                        outHoursPaddingTop = getRoot().getResources().getDimension(R.dimen.padding_0);
                    }
                    if (orderConfirmationROKTPlacementEnabled) {
                        layoutPaddingTop = getRoot().getResources().getDimension(R.dimen.padding_24);
                    } else {
                        layoutPaddingTop = getRoot().getResources().getDimension(R.dimen.margin_16);
                    }
                    // clRoktWidget is GONE while the placement flag is on and VISIBLE while it is
                    // off.
                    roktWidgetVisibility = orderConfirmationROKTPlacementEnabled ? View.GONE : View.VISIBLE;
                } else {
                    layoutTopMargin = 0f;
                    layoutPaddingTop = 0f;
                    roktWidgetVisibility = 0;
                    outHoursPaddingTop = 0f;
                }
                // This negation drives many visibility writes below. Its true branch bit,
                // 0x8000000000000L, is what later enables the highlight savings read.
                roktPlacementDisabled = !orderConfirmationROKTPlacementEnabled;
                if (roktLayoutFlags != 0) {
                    if (roktPlacementDisabled) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                if ((dirtyFlags & 0x2000000010L) != 0) {
                    dirtyFlags_1 |= roktPlacementDisabled ? 8L : 4L;
                }
            } else {
                layoutTopMargin = 0f;
                layoutPaddingTop = 0f;
                orderConfirmationROKTPlacementEnabled = false;
                roktWidgetVisibility = 0;
                outHoursPaddingTop = 0f;
                roktPlacementDisabled = false;
            }
            if ((dirtyFlags & 0x2800000010L) != 0 && viewModel != null) {
                recommendedItemsCarouseHeader = viewModel.getRecommendedItemsCarouseHeader();
            } else {
                recommendedItemsCarouseHeader = null;
            }
            if ((dirtyFlags & 0x2001000010L) != 0 && viewModel != null) {
                newOrderAddress = viewModel.getNewOrderAddress();
            } else {
                newOrderAddress = null;
            }
            if ((dirtyFlags & 0x2000020010L) != 0 && viewModel != null) {
                updateYourOrderString = viewModel.getUpdateYourOrderString();
            } else {
                updateYourOrderString = null;
            }
            if ((dirtyFlags & 0x2000400010L) != 0 && viewModel != null) {
                serviceInfo = viewModel.getServiceInfo();
            } else {
                serviceInfo = null;
            }
            if ((dirtyFlags & 0x2100000010L) != 0 && viewModel != null) {
                ebtTransactionDetailsList = viewModel.getEbtTransactionDetailsList();
            } else {
                ebtTransactionDetailsList = null;
            }
            if ((dirtyFlags & 0x2000004010L) != 0 && viewModel != null) {
                newOrderConfirmationMessage = viewModel.getNewOrderConfirmationMessage();
            } else {
                newOrderConfirmationMessage = null;
            }
            long dugFlags = dirtyFlags & 0x2010000010L;
            if (dugFlags != 0) {
                if (viewModel != null) {
                    dugVisibility = viewModel.getDugVisibility();
                } else {
                    dugVisibility = false;
                }
                if (dugFlags != 0) {
                    dirtyFlags |= dugVisibility ? 8796093022208L : 4398046511104L;
                }
            } else {
                dugVisibility = false;
            }
            if ((dirtyFlags & 0x2000040010L) != 0 && viewModel != null) {
                lowInventoryVisibility = viewModel.getLowInventoryVisibility();
            } else {
                lowInventoryVisibility = false;
            }
            recipeCarouselVisible = (dirtyFlags & 0x2400000010L) != 0 && viewModel != null
                    ? viewModel.isRecipeCarouselVisible() : false;
            if ((dirtyFlags & 0x2000200010L) != 0 && viewModel != null) {
                totalItemCount = viewModel.getTotalItemCount();
            } else {
                totalItemCount = null;
            }
            if ((dirtyFlags & 0x2000800010L) != 0 && viewModel != null) {
                showFlashLightningDrawable = viewModel.getShowFlashLightningDrawable();
            } else {
                showFlashLightningDrawable = null;
            }
            // Re-subscribes to the view model's pharmacy LiveData as local id 5, dropping any
            // previous subscription, and reads its current value. A null LiveData or a null value
            // leaves both pharmacy layouts disabled.
            if ((dirtyFlags & 0x2000000030L) != 0) {
                MutableLiveData<PharmacyLayoutInfo> viewModelPharmacyLayoutInfo;
                if (viewModel != null) {
                    // read viewModel.getPharmacyLayoutInfo()
                    viewModelPharmacyLayoutInfo = viewModel.getPharmacyLayoutInfo();
                } else {
                    viewModelPharmacyLayoutInfo = null;
                }
                updateLiveDataRegistration(5, viewModelPharmacyLayoutInfo);
                PharmacyLayoutInfo pharmacyLayoutInfoValue;
                if (viewModelPharmacyLayoutInfo != null) {
                    // read viewModelPharmacyLayoutInfo.getValue()
                    pharmacyLayoutInfoValue = viewModelPharmacyLayoutInfo.getValue();
                } else {
                    pharmacyLayoutInfoValue = null;
                }
                if (pharmacyLayoutInfoValue != null) {
                    outHoursLayoutEnabled = pharmacyLayoutInfoValue.isOutHoursLayoutEnabled();
                    inHoursLayoutEnabled = pharmacyLayoutInfoValue.isInHoursLayoutEnabled();
                } else {
                    inHoursLayoutEnabled = false;
                    outHoursLayoutEnabled = false;
                }
            } else {
                inHoursLayoutEnabled = false;
                outHoursLayoutEnabled = false;
            }
            if ((dirtyFlags & 0x2002000010L) != 0 && viewModel != null) {
                deliveryInstructions = viewModel.getDeliveryInstructions();
            } else {
                deliveryInstructions = null;
            }
            // hasRestrictedItems is read on fieldId 723 (bit 0x80000L) or a full pass. Its true
            // branch bit, 0x80000000000000L, later makes the wine order flag available for the
            // restricted item warnings.
            long restrictedItemFlags = dirtyFlags & 0x2000080010L;
            if (restrictedItemFlags != 0) {
                if (viewModel != null) {
                    hasRestrictedItems = viewModel.getHasRestrictedItems();
                } else {
                    hasRestrictedItems = false;
                }
                if (restrictedItemFlags != 0) {
                    dirtyFlags |= hasRestrictedItems ? 36028797018963968L : 18014398509481984L;
                }
            } else {
                hasRestrictedItems = false;
            }
            if ((dirtyFlags & 0x3000000010L) != 0 && viewModel != null) {
                showDoorDashMarketingBanner = viewModel.getShowDoorDashMarketingBanner();
            } else {
                showDoorDashMarketingBanner = false;
            }
            // The expanded state and MTO status are read together on fieldId 1508 or 1177 (bits
            // 0x4000000L and 0x8000000L) or a full pass. Both feed the instruction list visibility
            // and the collapsible label.
            long instructionStateFlags = dirtyFlags & 0x200c000010L;
            if (instructionStateFlags != 0) {
                if (viewModel != null) {
                    pickupInstructionExpanded = viewModel.getPickupInstructionExpanded();
                    mtoOrder = viewModel.isMTOOrder();
                } else {
                    pickupInstructionExpanded = false;
                    mtoOrder = false;
                }
                if (instructionStateFlags != 0) {
                    if (pickupInstructionExpanded) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags_1 & 0x800L) != 0) {
                    dirtyFlags_1 |= pickupInstructionExpanded ? 134217728L : 67108864L;
                }
                notMtoOrder = !mtoOrder;
                if ((dirtyFlags & 0x200c000010L) != 0) {
                    dirtyFlags_1 |= notMtoOrder ? 8192L : 4096L;
                }
            } else {
                notMtoOrder = false;
                pickupInstructionExpanded = false;
                mtoOrder = false;
            }
            long ebtFlags = dirtyFlags & 0x2040000010L;
            if (ebtFlags != 0) {
                if (viewModel != null) {
                    ebtTransactionVisible = viewModel.isEbtTransactionVisible();
                } else {
                    ebtTransactionVisible = false;
                }
                if (ebtFlags != 0) {
                    dirtyFlags |= ebtTransactionVisible ? 2199023255552L : 1099511627776L;
                }
            } else {
                ebtTransactionVisible = false;
            }
            // Mask 0x2000001214L combines the listener bit 0x1000L, the list bit 0x200L, the view
            // model bit 0x10L and the main view model bit 0x4L, because the recycler call at the
            // end uses all three variables plus the list value. The LiveData is re-registered as
            // local id 9 each time.
            if ((dirtyFlags & 0x2000001214L) != 0) {
                LiveData<List<ProductModel>> viewModelAddToOrderProductItems;
                if (viewModel != null) {
                    // read viewModel.getAddToOrderProductItems()
                    viewModelAddToOrderProductItems = viewModel.getAddToOrderProductItems();
                } else {
                    viewModelAddToOrderProductItems = null;
                }
                updateLiveDataRegistration(9, viewModelAddToOrderProductItems);
                if (viewModelAddToOrderProductItems != null) {
                    addToOrderProductItemsValue = viewModelAddToOrderProductItems.getValue();
                } else {
                    addToOrderProductItemsValue = null;
                }
            } else {
                addToOrderProductItemsValue = null;
            }
            // showSNSItemsLayoutV2 is read on fieldId 1612 or 1312 (bits 0x200000000L and
            // 0x400000000L). The first governs the manage SNS include and the second the recipe
            // carousel, and both feed the spacing of the recommended section.
            long snsFlags = dirtyFlags & 0x2600000010L;
            if (snsFlags != 0) {
                if (viewModel != null) {
                    showSNSItemsLayoutV2 = viewModel.getShowSNSItemsLayoutV2();
                } else {
                    showSNSItemsLayoutV2 = false;
                }
                if (snsFlags != 0) {
                    dirtyFlags_1 |= showSNSItemsLayoutV2 ? 128L : 64L;
                }
                if ((dirtyFlags & 0x2200000010L) != 0) {
                    dirtyFlags_1 |= showSNSItemsLayoutV2 ? 137438953472L : 68719476736L;
                }
            } else {
                showSNSItemsLayoutV2 = false;
            }
            ebtTransactionTitle = (dirtyFlags & 0x2080000010L) != 0 && viewModel != null
                    ? viewModel.getEbtTransactionTitle() : null;
            if ((dirtyFlags & 0x2000008010L) != 0 && viewModel != null) {
                orderConfirmationGif = viewModel.getOrderConfirmationGif();
            } else {
                orderConfirmationGif = 0;
            }
        } else {
            orderTypeText = null;
            editOrderButtonText = null;
            sellerLogoUrl = null;
            ebtTransactionTitle = null;
            dugPickupInstructionList = null;
            addToOrderProductItemsValue = null;
            flashIconContentDescription = null;
            orderSlotDateTimeText = null;
            highlightSavingsSubCopy = null;
            highLightSavingsCopy = null;
            orderSlotDateTimeTextDescription = null;
            orderConfirmationCutOffStringDes = null;
            orderNumber = null;
            recommendedItemsCarouseHeader = null;
            newOrderAddress = null;
            updateYourOrderString = null;
            serviceInfo = null;
            ebtTransactionDetailsList = null;
            newOrderConfirmationMessage = null;
            totalItemCount = null;
            showFlashLightningDrawable = null;
            deliveryInstructions = null;
            layoutTopMargin = 0f;
            notMtoOrder = false;
            layoutPaddingTop = 0f;
            roktWidgetVisibility = 0;
            outHoursPaddingTop = 0f;
            sincerelyHealthOrderConfirmationEnabled = false;
            orderOperationEndMargin = 0f;
            scrollViewBackgroundColor = 0;
            orderSummaryTopMargin = 0f;
            outHoursLayoutEnabled = false;
            inHoursLayoutEnabled = false;
            shouldShowBYOBBanner = false;
            flashRedesignHidden = false;
            dividerVisible = false;
            bannerLogo = 0;
            flashRedesignVisibility = false;
            wineOrder = false;
            showHSOrderUpdate = false;
            customerDeliveryPreference = false;
            marketplaceSellerOrder = false;
            slotDateTimeMarginStart = 0f;
            showCollapsedDUGInstructions = false;
            orderConfirmationROKTPlacementEnabled = false;
            roktPlacementDisabled = false;
            hsOrderUpdateHidden = false;
            dugVisibility = false;
            recipeCarouselVisible = false;
            hasRestrictedItems = false;
            pickupInstructionExpanded = false;
            mtoOrder = false;
            ebtTransactionVisible = false;
            showSNSItemsLayoutV2 = false;
            orderConfirmationGif = 0;
            lowInventoryVisibility = false;
            showDoorDashMarketingBanner = false;
        }
        // holds the wine order state; later narrowed to "wine order with restricted items"
        boolean viewModelWineOrder;
        if ((dirtyFlags & 0x480000000000000L) != 0 && viewModel != null) {
            viewModelWineOrder = viewModel.isWineOrder();
        } else {
            viewModelWineOrder = false;
        }
        // Bit 0x1000000000000L means the pickup list was found not expanded. In that case the list
        // counts as shown only when the view model does not ask for collapsed instructions.
        // Example: expanded false and showCollapsed true gives instructionsShown false here,
        // though the MTO check further down can still make the list visible.
        long collapsedInstructionFlags = dirtyFlags & 0x1000000000000L;
        boolean instructionsShown;
        if (collapsedInstructionFlags != 0 || (dirtyFlags_1 & 0x2000L) != 0) {
            if (viewModel != null) {
                showCollapsedDUGInstructions = viewModel.getShowCollapsedDUGInstructions();
            }
            if (collapsedInstructionFlags != 0) {
                instructionsShown = !showCollapsedDUGInstructions;
            } else {
                instructionsShown = false;
            }
        } else {
            instructionsShown = false;
        }
        // These branch bits mean that one of flashRedesignVisibility, ebtTransactionVisible,
        // shouldShowBYOBBanner, showSNSItemsLayoutV2, flashRedesignHidden or
        // customerDeliveryPreference came out true. In each of those cases a visibility below
        // depends on roktPlacementDisabled, so the placement flag is read here even when the ROKT
        // block above did not run.
        if ((dirtyFlags & 0x28000000000L) != 0 || (dirtyFlags_1 & 0x22080000020L) != 0) {
            if (viewModel != null) {
                orderConfirmationROKTPlacementEnabled = viewModel.isOrderConfirmationROKTPlacementEnabled();
            }
            if ((dirtyFlags & 0x2000000010L) != 0) {
                if (orderConfirmationROKTPlacementEnabled) {
                    dirtyFlags |= 0x200800000000000L;
                    dirtyFlags_1 |= 558345748480L;
                } else {
                    dirtyFlags |= 0x100400000000000L;
                    dirtyFlags_1 |= 279172874240L;
                }
            }
            long roktLayoutFlags = dirtyFlags & 0x2000010010L;
            if (roktLayoutFlags != 0) {
                dirtyFlags_1 |= orderConfirmationROKTPlacementEnabled ? 33554432L : 16777216L;
            }
            roktPlacementDisabled = !orderConfirmationROKTPlacementEnabled;
            if (roktLayoutFlags != 0) {
                if (roktPlacementDisabled) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x2000000010L) != 0) {
                dirtyFlags_1 |= roktPlacementDisabled ? 8L : 4L;
            }
        }
        // Bit 0x40L of the second word marks that showSNSItemsLayoutV2 was false. The recipe
        // visibility is then read to decide the section spacing; otherwise the value read earlier
        // is kept.
        boolean recipesVisible = (dirtyFlags_1 & 0x40L) != 0 && viewModel != null
                ? viewModel.isRecipeCarouselVisible() : recipeCarouselVisible;
        // Bit 0x40000000000L marks that dugVisibility was false. The MTO flag then decides the
        // instructions label, since the label shows when either is true.
        if ((dirtyFlags & 0x40000000000L) != 0 && viewModel != null) {
            mtoOrder = viewModel.isMTOOrder();
        }
        boolean serviceTypeLabelVisible;
        boolean deliveryInstructionsVisible;
        boolean shouldShowRoktAds;
        boolean flashIconVisible;
        boolean byobBannerVisible;
        // Each "X ? roktPlacementDisabled : false" is a logical AND. For example, flashIconText
        // shows only for the flash redesign with the placement off. The ads check receives true
        // for marketplace seller orders and the wine state otherwise.
        if ((dirtyFlags & 0x2000000010L) != 0) {
            flashIconVisible = flashRedesignVisibility ? roktPlacementDisabled : false;
            deliveryInstructionsVisible = customerDeliveryPreference ? roktPlacementDisabled : false;
            serviceTypeLabelVisible = flashRedesignHidden ? roktPlacementDisabled : false;
            byobBannerVisible = shouldShowBYOBBanner ? roktPlacementDisabled : false;
            shouldShowRoktAds = RoktHelper.shouldShowRoktAds(marketplaceSellerOrder ? true : viewModelWineOrder);
        } else {
            flashIconVisible = false;
            byobBannerVisible = false;
            serviceTypeLabelVisible = false;
            deliveryInstructionsVisible = false;
            shouldShowRoktAds = false;
        }
        // EBT details show only when the view model marks the transaction visible and the
        // placement is off.
        boolean ebtDetailsVisible = (dirtyFlags & 0x2040000010L) != 0
                ? (ebtTransactionVisible ? roktPlacementDisabled : false) : false;
        // The instructions label shows for pickup orders flagged by dugVisibility and for MTO
        // orders. Example: dugVisibility false and mtoOrder true gives true.
        boolean instructionsLabelVisible = (dirtyFlags & 0x2010000010L) != 0
                ? (dugVisibility ? true : mtoOrder) : false;
        long instructionFlags = dirtyFlags & 0x200c000010L;
        boolean collapsibleInstructions;
        int instructionsLabelColor;
        String instructionsLabelText;
        if (instructionFlags != 0) {
            // Expanded always wins: an expanded list is shown whatever
            // showCollapsedDUGInstructions says.
            if (pickupInstructionExpanded) {
                instructionsShown = true;
            }
            // Only non-MTO orders can have a collapsible label, and then only when the view model
            // asks for collapsed instructions.
            if (notMtoOrder) {
                collapsibleInstructions = showCollapsedDUGInstructions;
            } else {
                collapsibleInstructions = false;
            }
            if (instructionFlags != 0) {
                dirtyFlags_1 |= instructionsShown ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x2004000010L) != 0) {
                if (collapsibleInstructions) {
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlags_1 |= 2097152L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags_1 |= 1048576L;
                }
            }
            if ((dirtyFlags & 0x200c000010L) != 0) {
                if (collapsibleInstructions) {
                    dirtyFlags_1 |= 0x800L;
                } else {
                    dirtyFlags_1 |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x2004000010L) != 0) {
                // A collapsible label uses txt_instructions_collapsible in colorPrimary. Otherwise
                // it uses txt_instructions in order_confirmation_message_color.
                instructionsLabelText = tvMarketplaceInstructionsLabel.getResources()
                        .getString(collapsibleInstructions ? R.string.txt_instructions_collapsible : R.string.txt_instructions);
                if (collapsibleInstructions) {
                    instructionsLabelColor = getColorFromResource(tvMarketplaceInstructionsLabel, R.color.colorPrimary);
                } else {
                    instructionsLabelColor = getColorFromResource(tvMarketplaceInstructionsLabel,
                            R.color.order_confirmation_message_color);
                }
            } else {
                instructionsLabelText = null;
                instructionsLabelColor = 0;
            }
        } else {
            instructionsLabelText = null;
            instructionsLabelColor = 0;
            instructionsShown = false;
            collapsibleInstructions = false;
        }
        long restrictedFlags = dirtyFlags & 0x2000080010L;
        float storeLogoTopMargin;
        if (restrictedFlags != 0) {
            // Narrows the wine flag to a wine order that has restricted items. Example: wine true
            // and restricted false gives false, which hides the warning views and leaves the store
            // logo at margin_0 instead of margin_10.
            if (!hasRestrictedItems) {
                viewModelWineOrder = false;
            }
            if (restrictedFlags != 0) {
                dirtyFlags_1 |= viewModelWineOrder ? 2L : 1L;
            }
            if (viewModelWineOrder) {
                storeLogoTopMargin = getRoot().getResources().getDimension(R.dimen.margin_10);
            } else {
                storeLogoTopMargin = getRoot().getResources().getDimension(R.dimen.margin_0);
            }
        } else {
            storeLogoTopMargin = 0f;
            viewModelWineOrder = false;
        }
        long snsLayoutFlags = dirtyFlags & 0x2600000010L;
        float recommendedTopMargin;
        if (snsLayoutFlags != 0) {
            boolean recommendedSectionSpaced;
            // The recommended section gets margin_24 on top when the SNS layout or the recipe
            // carousel is visible, and margin_0 when neither is.
            if (showSNSItemsLayoutV2) {
                recommendedSectionSpaced = true;
            } else {
                recommendedSectionSpaced = recipesVisible;
            }
            if (snsLayoutFlags != 0) {
                dirtyFlags_1 |= recommendedSectionSpaced ? 512L : 256L;
            }
            recommendedTopMargin = recommendedLayout.getResources()
                    .getDimension(recommendedSectionSpaced ? R.dimen.margin_24 : R.dimen.margin_0);
        } else {
            recommendedTopMargin = 0f;
        }
        boolean manageSnsVisible;
        // The manage SNS include shows only when the view model asks for it and the placement is
        // off.
        if ((dirtyFlags & 0x2200000010L) != 0 && showSNSItemsLayoutV2) {
            manageSnsVisible = roktPlacementDisabled;
        } else {
            manageSnsVisible = false;
        }
        boolean showHighlightSavings;
        // Highlight savings are read only when the placement is off (branch bit 0x8000000000000L),
        // because the highlight group and the highlight-based margins apply only then.
        if ((dirtyFlags & 0x8000000000000L) != 0) {
            if (viewModel != null) {
                showHighlightSavings = viewModel.getShowHighlightSavings();
            } else {
                showHighlightSavings = false;
            }
            if ((dirtyFlags_1 & 0x10000000L) != 0) {
                dirtyFlags |= showHighlightSavings ? Long.MIN_VALUE : 4611686018427387904L;
            }
            if ((dirtyFlags & 0x1000000000000000L) != 0) {
                dirtyFlags_1 |= showHighlightSavings ? 32768L : 16384L;
            }
        } else {
            showHighlightSavings = false;
        }
        // The instruction list is visible when it counts as shown or the order is MTO. Example:
        // MTO with collapsed instructions still shows the list.
        boolean instructionsListVisible = (dirtyFlags & 0x200c000010L) != 0
                ? (instructionsShown ? true : mtoOrder) : false;
        Drawable instructionsCaretDrawable;
        // The caret icon reflects the current state: ic_caret_collapse while expanded and
        // ic_caret_expand while collapsed. It is attached only when the label is collapsible.
        if ((dirtyFlags_1 & 0x800L) != 0) {
            Context context = tvMarketplaceInstructionsLabel.getContext();
            instructionsCaretDrawable = AppCompatResources.getDrawable(context,
                    pickupInstructionExpanded ? R.drawable.ic_caret_collapse : R.drawable.ic_caret_expand);
        } else {
            instructionsCaretDrawable = null;
        }
        // Re-reads the update flag when the placement is off or was found disabled. Both
        // zeroTopMargin and the update text visibility need it then.
        if ((dirtyFlags_1 & 0x1000008L) != 0) {
            if (viewModel != null) {
                showHSOrderUpdate = viewModel.getShowHSOrderUpdate();
            }
            if ((dirtyFlags & 0x2000000010L) != 0) {
                dirtyFlags |= showHSOrderUpdate ? 9007199254740992L : 4503599627370496L;
            }
        }
        long roktFlags = dirtyFlags & 0x2000010010L;
        boolean zeroTopMargin;
        boolean highlightGroupVisible;
        if (roktFlags != 0) {
            highlightGroupVisible = roktPlacementDisabled ? showHighlightSavings : false;
            // The details section loses its top margin when the placement is on or the order
            // update text is shown. Only when both are false do the highlight-based margins below
            // apply.
            if (orderConfirmationROKTPlacementEnabled) {
                zeroTopMargin = true;
            } else {
                zeroTopMargin = showHSOrderUpdate;
            }
            if (roktFlags != 0) {
                if (zeroTopMargin) {
                    dirtyFlags |= 0x2000000000000000L;
                    dirtyFlags_1 |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                    dirtyFlags_1 |= 0x10000000L;
                }
            }
        } else {
            highlightGroupVisible = false;
            zeroTopMargin = false;
        }
        boolean hsOrderUpdateVisible;
        if ((dirtyFlags & 0x2000000010L) != 0) {
            // The order update text shows only when the placement is off and the view model asks
            // for it.
            hsOrderUpdateVisible = !roktPlacementDisabled ? false : showHSOrderUpdate;
        } else {
            hsOrderUpdateVisible = false;
        }
        Drawable instructionsLabelDrawableEnd = (dirtyFlags & 0x200c000010L) != 0 && collapsibleInstructions
                ? instructionsCaretDrawable : null;
        float emptyViewTopMargin;
        float highlightDetailsTopMargin;
        // These margins are computed only when zeroTopMargin came out false. The details section
        // and the empty view use margin_20 when highlight savings are shown and margin_36
        // otherwise.
        if ((dirtyFlags & 0x1000000000000000L) == 0 && (dirtyFlags_1 & 0x10000000L) == 0) {
            emptyViewTopMargin = 0f;
            highlightDetailsTopMargin = 0f;
        } else {
            if (viewModel != null) {
                showHighlightSavings = viewModel.getShowHighlightSavings();
            }
            if ((dirtyFlags_1 & 0x10000000L) != 0) {
                dirtyFlags |= showHighlightSavings ? Long.MIN_VALUE : 4611686018427387904L;
            }
            long highlightFlags = dirtyFlags & 0x1000000000000000L;
            if (((highlightFlags != 0 ? dirtyFlags_1 | (showHighlightSavings ? 32768L : 16384L) : dirtyFlags_1)
                    & 0x10000000L) != 0) {
                highlightDetailsTopMargin = clMarketplaceOrderDetails.getResources()
                        .getDimension(showHighlightSavings ? R.dimen.margin_20 : R.dimen.margin_36);
            } else {
                highlightDetailsTopMargin = 0f;
            }
            if (highlightFlags != 0) {
                if (showHighlightSavings) {
                    emptyViewTopMargin = emptyView.getResources().getDimension(R.dimen.margin_20);
                } else {
                    emptyViewTopMargin = emptyView.getResources().getDimension(R.dimen.margin_36);
                }
            } else {
                emptyViewTopMargin = 0f;
            }
        }
        long marginFlags = dirtyFlags & 0x2000010010L;
        float detailsTopMargin;
        // zeroTopMargin overrides both margins with margin_0. Example: placement off, no order
        // update and highlight shown gives margin_20; placement on gives margin_0 regardless of
        // highlights.
        if (marginFlags != 0) {
            if (zeroTopMargin) {
                emptyViewTopMargin = emptyView.getResources().getDimension(R.dimen.margin_0);
            }
            detailsTopMargin = zeroTopMargin
                    ? clMarketplaceOrderDetails.getResources().getDimension(R.dimen.margin_0) : highlightDetailsTopMargin;
        } else {
            detailsTopMargin = 0f;
            emptyViewTopMargin = 0f;
        }
        // batch finished
        if ((dirtyFlags & 0x2000000010L) != 0) {
            this.CartItemsDeliveryAndMarketPlace.setViewModel(viewModel);
            CustomBindingAdaptersKt.setVisibility(clMarketplaceOrderDetails, roktPlacementDisabled);
            DataBindingAdapter.setEndMargin(clMarketplaceOrderOperation, orderOperationEndMargin);
            this.clRoktWidget.setVisibility(roktWidgetVisibility);
            ViewBindingAdapter.setBackground(confirmScrollView, Converters.convertColorToDrawable(scrollViewBackgroundColor));
            CustomBindingAdaptersKt.setVisibility(flashIconText, flashIconVisible);
            CustomBindingAdaptersKt.setVisibility(ivOrderConfirmationAnimationV2, roktPlacementDisabled);
            CustomBindingAdaptersKt.setVisibility(layoutByobBanner, byobBannerVisible);
            CustomBindingAdapters.setTopMargin(layoutDoorDashBanner.getRoot(), layoutTopMargin);
            ViewBindingAdapter.setPaddingTop(layoutDoorDashBanner.getRoot(), layoutPaddingTop);
            this.layoutDoorDashBanner.setViewModel(viewModel);
            this.layoutManageSnsV2.setViewModel(viewModel);
            CustomBindingAdaptersKt.setVisibility(layoutOrderSummaryNew.getRoot(), roktPlacementDisabled);
            CustomBindingAdapters.setTopMargin(layoutOrderSummaryNew.getRoot(), orderSummaryTopMargin);
            this.layoutOrderSummaryNew.setViewModel(viewModel);
            CustomBindingAdaptersKt.setVisibility(layoutSincerelyHealthInfoCompose, sincerelyHealthOrderConfirmationEnabled);
            this.lowInventory.setViewModel(viewModel);
            TextViewBindingAdapter.setText(marketplaceSellerNameLogo, orderTypeText);
            CustomBindingAdaptersKt.setVisibility(mboundView14, roktPlacementDisabled);
            CustomBindingAdaptersKt.setVisibility(mboundView7, orderConfirmationROKTPlacementEnabled);
            // The store logo include receives the order kind, the logo resource and the seller
            // logo URL as separate variables rather than the view model.
            this.mpStoreLogo.setIsMPBasket(marketplaceSellerOrder);
            this.mpStoreLogo.setIsWineOrder(wineOrder);
            this.mpStoreLogo.setBasketLogo(bannerLogo);
            this.mpStoreLogo.setBasketLogoUrl(sellerLogoUrl);
            CustomBindingAdaptersKt.setVisibility(orderConfirmationTitleSectionComposeView, orderConfirmationROKTPlacementEnabled);
            CustomBindingAdapters.setTopMargin(pharmacyLayoutInHours.getRoot(), layoutTopMargin);
            ViewBindingAdapter.setPaddingTop(pharmacyLayoutInHours.getRoot(), layoutPaddingTop);
            this.pharmacyLayoutInHours.setViewModel(viewModel);
            CustomBindingAdapters.setTopMargin(pharmacyLayoutOutHours.getRoot(), layoutTopMargin);
            ViewBindingAdapter.setPaddingTop(pharmacyLayoutOutHours.getRoot(), outHoursPaddingTop);
            this.pharmacyLayoutOutHours.setViewModel(viewModel);
            CustomBindingAdaptersKt.setVisibility(roktWidget, shouldShowRoktAds);
            CustomBindingAdaptersKt.setVisibility(tbCheckout, roktPlacementDisabled);
            CustomBindingAdaptersKt.setVisibility(tvHsOrderUpdate, hsOrderUpdateVisible);
            CustomBindingAdaptersKt.setVisibility(tvMarketplaceOrderOperation, notMtoOrder);
            TextViewBindingAdapter.setText(tvMarketplaceOrderOperation, editOrderButtonText);
            CustomBindingAdaptersKt.setVisibility(tvMarketplaceOrderSummaryDetails, hsOrderUpdateHidden);
            TextViewBindingAdapter.setText(tvSavingsText, highLightSavingsCopy);
            TextViewBindingAdapter.setText(tvSubCopyPhrase, highlightSavingsSubCopy);
            CustomBindingAdaptersKt.setVisibility(txtDeliveryInstructions, deliveryInstructionsVisible);
            CustomBindingAdaptersKt.setVisibility(txtMarketplaceDeliveryPickupAddress, roktPlacementDisabled);
            CustomBindingAdaptersKt.setVisibility(txtMarketplaceServiceTypeLabel, serviceTypeLabelVisible);
            CustomBindingAdapters.setMarginStart(txtMarketplaceSlotDataTime, slotDateTimeMarginStart);
            TextViewBindingAdapter.setText(txtMarketplaceSlotDataTime, orderSlotDateTimeText);
            CustomBindingAdaptersKt.setVisibility(txtMarketplaceSlotDataTime, roktPlacementDisabled);
            CustomBindingAdaptersKt.setVisibility(vDivider, dividerVisible);
            // api target 4
            if (getBuildSdkInt() >= 4) {
                flashIconText.setContentDescription(flashIconContentDescription);
                tvHsOrderUpdate.setContentDescription(orderConfirmationCutOffStringDes);
                tvMarketplaceOrderSummaryDetails.setContentDescription(orderConfirmationCutOffStringDes);
                txtMarketplaceSlotDataTime.setContentDescription(orderSlotDateTimeTextDescription);
            }
        }
        // Runs only on a full invalidation. It sets fixed paddings, margins, accessibility
        // announcements and the logo paddings, which depend on no variable. recommendedLayout is
        // set to the false visibility state here, and no other write in this class changes that.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(btnContinueShopping, true);
            ViewBindingAdapter.setPaddingStart(clEbtTransactionDetails,
                    clEbtTransactionDetails.getResources().getDimension(R.dimen.padding_16));
            ViewBindingAdapter.setPaddingEnd(clEbtTransactionDetails,
                    clEbtTransactionDetails.getResources().getDimension(R.dimen.padding_16));
            ViewBindingAdapter.setPaddingStart(clMarketplaceOrderDetails,
                    clMarketplaceOrderDetails.getResources().getDimension(R.dimen.margin_16));
            ViewBindingAdapter.setPaddingEnd(clMarketplaceOrderDetails,
                    clMarketplaceOrderDetails.getResources().getDimension(R.dimen.margin_16));
            ViewBindingAdapter.setPaddingBottom(clMarketplaceOrderDetails,
                    clMarketplaceOrderDetails.getResources().getDimension(R.dimen.margin_0));
            CustomBindingAdaptersKt.addHeaderAnnounce(highlightSavingsThankYouTxt, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(ivCloseButton, true);
            this.mpStoreLogo.setMpPadding(getRoot().getResources().getDimension(R.dimen.padding_4));
            this.mpStoreLogo.setBannerPadding(getRoot().getResources().getDimension(R.dimen.padding_8));
            CustomBindingAdapters.setMarginStart(recommendedLayout,
                    recommendedLayout.getResources().getDimension(R.dimen.margin_16));
            DataBindingAdapter.setEndMargin(recommendedLayout,
                    recommendedLayout.getResources().getDimension(R.dimen.margin_16));
            CustomBindingAdaptersKt.setVisibility(recommendedLayout, false);
            CustomBindingAdapters.setTopMargin(tvEbtTransactionTitle,
                    tvEbtTransactionTitle.getResources().getDimension(R.dimen.margin_16));
            CustomBindingAdaptersKt.addHeaderAnnounce(tvEbtTransactionTitle, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(tvMarketplaceOrderOperation, true);
            CustomBindingAdaptersKt.addHeaderAnnounce(tvSavingsText, true);
        }
        if ((dirtyFlags & 0x2040000010L) != 0) {
            // EBT details visibility is applied on fieldId 487, a view model change or a full
            // pass.
            CustomBindingAdaptersKt.setVisibility(clEbtTransactionDetails, ebtDetailsVisible);
        }
        if (marginFlags != 0) {
            // The details margin, the empty view margin and the highlight group all follow the
            // placement flag, so they are applied under its mask.
            CustomBindingAdapters.setTopMargin(clMarketplaceOrderDetails, detailsTopMargin);
            CustomBindingAdapters.setTopMargin(emptyView, emptyViewTopMargin);
            CustomBindingAdaptersKt.setVisibility(mboundView11, highlightGroupVisible);
        }
        if ((dirtyFlags & 0x2000080010L) != 0) {
            // The warning divider, icon and text share the narrowed wine-with-restricted-items
            // flag.
            CustomBindingAdaptersKt.setVisibility(dividerWarningsDetails, viewModelWineOrder);
            CustomBindingAdaptersKt.setVisibility(ivRestrictedItem, viewModelWineOrder);
            CustomBindingAdapters.setTopMargin(mpStoreLogo.getRoot(), storeLogoTopMargin);
            CustomBindingAdaptersKt.setVisibility(tvRestrictedItem, viewModelWineOrder);
        }
        if ((dirtyFlags & 0x2000004010L) != 0) {
            TextViewBindingAdapter.setText(highlightSavingsThankYouTxt, newOrderConfirmationMessage);
        }
        if ((dirtyFlags & 0x2000008010L) != 0) {
            // Plays the confirmation GIF resource once. This reruns only on fieldId 1071 or a full
            // view model pass.
            DataBindingAdapter.bindGifImageFromResourceAnimateOnce(ivOrderConfirmationAnimationV2, orderConfirmationGif, true);
        }
        if ((dirtyFlags & 0x3000000010L) != 0) {
            CustomBindingAdaptersKt.setVisibility(layoutDoorDashBanner.getRoot(), showDoorDashMarketingBanner);
        }
        if ((dirtyFlags & 0x2200000010L) != 0) {
            CustomBindingAdaptersKt.setVisibility(layoutManageSnsV2.getRoot(), manageSnsVisible);
        }
        if ((dirtyFlags & 0x2000040010L) != 0) {
            CustomBindingAdaptersKt.setVisibility(lowInventory.getRoot(), lowInventoryVisibility);
        }
        if ((dirtyFlags & 0x2000000030L) != 0) {
            // Both pharmacy includes follow the current LiveData value, so an emission at local id
            // 5 updates them without a full pass.
            CustomBindingAdaptersKt.setVisibility(pharmacyLayoutInHours.getRoot(), inHoursLayoutEnabled);
            CustomBindingAdaptersKt.setVisibility(pharmacyLayoutOutHours.getRoot(), outHoursLayoutEnabled);
        }
        if ((dirtyFlags & 0x2600000010L) != 0) {
            CustomBindingAdapters.setTopMargin(recommendedLayout, recommendedTopMargin);
        }
        if ((dirtyFlags & 0x2000001214L) != 0) {
            // Sets up the recommended product recycler with the list, the main view model and the
            // listener. Any of the four related bits triggers it.
            DataBindingAdapter.setRecommendationProductListRecyclerViewProperties(recyclerviewRecommendedProductsV2,
                    addToOrderProductItemsValue, mainViewModel, listener);
        }
        if ((dirtyFlags & 0x2100000010L) != 0) {
            BaseObservableViewModel.setRecyclerViewProperties(rvEbtTransactionDetailsList, ebtTransactionDetailsList);
        }
        if ((dirtyFlags & 0x2020000010L) != 0) {
            BaseObservableViewModel.setRecyclerViewProperties(rvMarketplaceInstructions, dugPickupInstructionList);
        }
        if ((dirtyFlags & 0x200c000010L) != 0) {
            // List visibility and the caret share the instruction mask, so they always change
            // together.
            CustomBindingAdaptersKt.setVisibility(rvMarketplaceInstructions, instructionsListVisible);
            TextViewBindingAdapter.setDrawableEnd(tvMarketplaceInstructionsLabel, instructionsLabelDrawableEnd);
        }
        if ((dirtyFlags & 0x2400000010L) != 0) {
            CustomBindingAdaptersKt.setVisibility(rvRecipes, recipesVisible);
        }
        if ((dirtyFlags & 0x2800000010L) != 0) {
            TextViewBindingAdapter.setText(title, recommendedItemsCarouseHeader);
        }
        if ((dirtyFlags & 0x2080000010L) != 0) {
            TextViewBindingAdapter.setText(tvEbtTransactionTitle, ebtTransactionTitle);
        }
        if ((dirtyFlags & 0x2000020010L) != 0) {
            TextViewBindingAdapter.setText(tvHsOrderUpdate, updateYourOrderString);
            TextViewBindingAdapter.setText(tvMarketplaceOrderSummaryDetails, updateYourOrderString);
        }
        if ((dirtyFlags & 0x2004000010L) != 0) {
            TextViewBindingAdapter.setText(tvMarketplaceInstructionsLabel, instructionsLabelText);
            tvMarketplaceInstructionsLabel.setTextColor(instructionsLabelColor);
            // The label is focusable and clickable only when collapsed instructions are requested.
            // Otherwise the click listener mCallback592 is attached with clickable false.
            tvMarketplaceInstructionsLabel.setFocusable(showCollapsedDUGInstructions);
            ViewBindingAdapter.setOnClick(tvMarketplaceInstructionsLabel, mCallback592, showCollapsedDUGInstructions);
        }
        if ((dirtyFlags & 0x2010000010L) != 0) {
            CustomBindingAdaptersKt.setVisibility(tvMarketplaceInstructionsLabel, instructionsLabelVisible);
        }
        if ((dirtyFlags & 0x2002000010L) != 0) {
            TextViewBindingAdapter.setText(txtDeliveryInstructions, deliveryInstructions);
        }
        if ((dirtyFlags & 0x2001000010L) != 0) {
            TextViewBindingAdapter.setText(txtMarketplaceDeliveryPickupAddress, newOrderAddress);
        }
        if ((dirtyFlags & 0x2000100010L) != 0) {
            TextViewBindingAdapter.setText(txtMarketplaceOrderNumber, orderNumber);
        }
        if ((dirtyFlags & 0x2000400010L) != 0) {
            TextViewBindingAdapter.setText(txtMarketplaceServiceTypeLabel, serviceInfo);
        }
        if ((dirtyFlags & 0x2000800010L) != 0) {
            TextViewBindingAdapter.setDrawableStart(txtMarketplaceSlotDataTime, showFlashLightningDrawable);
        }
        if ((dirtyFlags & 0x2000200010L) != 0) {
            TextViewBindingAdapter.setText(txtMarketplaceTotalItems, totalItemCount);
        }
        // Includes run after this binding's writes, so they bind with the view model and variables
        // just handed to them.
        executeBindingsOn(lowInventory);
        executeBindingsOn(mpStoreLogo);
        executeBindingsOn(CartItemsDeliveryAndMarketPlace);
        executeBindingsOn(layoutOrderSummaryNew);
        executeBindingsOn(layoutManageSnsV2);
        executeBindingsOn(layoutDoorDashBanner);
        executeBindingsOn(pharmacyLayoutInHours);
        executeBindingsOn(pharmacyLayoutOutHours);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNull = false;



        // sourceId is not checked because mCallback592, with id 1, is the only callback. A null
        // view model makes the click a no-op.
        viewModelNull = (viewModel) != (null);
        if (viewModelNull) {


            // This handler writes no views itself. The label and list redraw only if the view
            // model then notifies a tracked property such as fieldId 1508 or 1177.
            viewModel.togglePickupInstruction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Both words start at -1 (all bits set) until the constructor's invalidateAll overwrites them.
     * mDirtyFlags carries the setter and property bits, while the second word is zeroed at each
     * pass and its branch bits are built in the local copy.
     */
    private long mDirtyFlags_1 = -1L;
}
