/*
 * Binds the edit-cart screen's views to an EditCartViewModel, a MainActivityViewModel, a shop-now
 * click listener and a recommendation listener, and also drives an included empty-cart layout.
 * Each setter or observed change ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes those bits and clears them, reads only the values whose masks are dirty, and pushes
 * them to the views through binding adapters. The view model and two of its LiveData values are
 * watched in registration slots 0 to 3, and onFieldChange maps each slot back to a bit. Some bits
 * are worked out during a pass, such as whether the cart count is zero, and these gate later steps
 * such as showing the empty-cart layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationListener;
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel;
import com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel;
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.ProductModel;
import com.dornerel.mcommerce.android.model.checkout.EstimatedItem;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

/**
 * The Listener interface lets the single checkout click callback call back into this binding
 * through _internalCallbackOnClick.
 */
public class FragmentEditCartBindingImpl extends FragmentEditCartBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Holds 23 binding slots in all. Slot 5, the container view, hosts the empty_cart_layout_v2
     * include, whose binding lands in slot 16.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that are found by id rather than by tag to slots 17 to 22. The super constructor
     * call reads them from those slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(5, 
            new String[] {"empty_cart_layout_v2"},
            new int[] {16},
            new int[] {R.layout.empty_cart_layout_v2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sub_title, 17);
        sViewsWithIds.put(R.id.viewDivider, 18);
        sViewsWithIds.put(R.id.swipe_refresh_cart, 19);
        sViewsWithIds.put(R.id.cl_order_summary_container, 20);
        sViewsWithIds.put(R.id.clCheckoutFlow, 21);
        sViewsWithIds.put(R.id.gl_for_coupon_code, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Binding of the included empty-cart layout. Its invalidation, pending state, lifecycle owner
     * and execution are all forwarded from this binding.
     */
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.EmptyCartLayoutV2Binding mboundView51;
    /**
     * Click listener built with source id 1. It is shared by every checkout-button bind, so no new
     * listener is made on each pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback561;
    /**
     * Bit set of pending changes. Bits 0x1 to 0x800 come from setters, observed changes and
     * invalidateAll. Bits from 0x1000 upward are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags;

    public FragmentEditCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 23-slot array, using the include and id
        // tables above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentEditCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observed slots, 0 to 3, which onFieldChange
        // dispatches on.
        super(bindingComponent, root, 4
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (com.dornerel.coreui.customviews.UMANavigationToolbar) bindings[2]
            , (android.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.view.View) bindings[18]
            );
        // Starts with all bits set. invalidateAll at the end of the constructor replaces this with
        // 0x800, so the first pass binds everything.
        this.mDirtyFlags = -1L;
        // Clearing the tags here stops the layout's binding tags from staying on the views after
        // mapping.
        this.cartPullToRefresh.setTag(null);
        this.checkoutButton.setTag(null);
        this.estimatedTotalList.setTag(null);
        this.layoutGiftingSectionCompose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.dornerel.mcommerce.android.databinding.EmptyCartLayoutV2Binding) bindings[16];
        // Registers the include as a child binding so it takes part in this binding's lifecycle
        // and rebinds.
        setContainedBinding(this.mboundView51);
        this.minimumFeeText.setTag(null);
        this.rvCartItemList.setTag(null);
        this.subtotalGroup.setTag(null);
        this.subtotalLabel.setTag(null);
        this.subtotalText.setTag(null);
        this.toolBar.setTag(null);
        this.toolbarCartV2.setTag(null);
        this.tvEditCartTitle.setTag(null);
        this.tvOrderSummaryHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback561 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. It must come last, after every view field and the click
        // callback are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is included in every mask that executeBindings tests, so one full
                // invalidation rebinds every view.
                mDirtyFlags = 0x800L;
        }
        // The included layout is invalidated too, so the next pass of executeBindingsOn also
        // refreshes it.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock the setters use, so a concurrent setter's bit
            // is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in the included layout still counts as pending for this binding.
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1450 == variableId) {
            setShopNowListener((android.view.View.OnClickListener) variable);
        }
        else if (1062 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel) variable);
        }
        else if (29 == variableId) {
            setAddRecommendationListener((com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationListener) variable);
        }
        else {
            // Unknown ids leave every field and dirty bit untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Slot 0 makes later property changes of this view model reach onFieldChange case 0. A
        // null argument drops any earlier observation.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // 0x1 is part of the masks 0x8cd and 0x8cf, so a new main view model re-reads the cart
            // UI model and rebinds the cart item list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    public void setShopNowListener(@Nullable android.view.View.OnClickListener ShopNowListener) {
        this.mShopNowListener = ShopNowListener;
        synchronized(this) {
            // 0x10 only passes the mask 0x810. With only this bit dirty, the read block in
            // executeBindings is skipped and the listener is just handed to the empty-cart layout.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1450);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener) {
        // Only the field is stored here: no dirty bit is set and no rebind is requested.
        this.mOnClickListener = OnClickListener;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel ViewModel) {
        // Slot 3 observes the view model's own property changes. onChangeViewModel maps these to
        // the finer bits 0x4 and 0x80 to 0x400.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in every viewModel-dependent mask, so replacing the view model re-reads
            // all of its values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }
    public void setAddRecommendationListener(@Nullable com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationListener AddRecommendationListener) {
        this.mAddRecommendationListener = AddRecommendationListener;
        synchronized(this) {
            // 0x40 passes 0x8cd and 0x8cf. The listener only takes effect through the cart item
            // list adapter call.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it binds is observed with this
        // screen's lifecycle.
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 for the main view model, 1 for the progress-bar
        // LiveData, 2 for the carousel LiveData and 3 for the edit-cart view model. Returning true
        // asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelProgressBarShown((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.cartv2.viewmodel.ProgressBarData>) object, fieldId);
            case 2 :
                return onChangeViewModelPersonalizedCarouselProducts((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // BR._all means any property changed. This view model has no finer field checks, so only
        // that case marks it dirty.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarShown(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.cartv2.viewmodel.ProgressBarData> ViewModelProgressBarShown, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalizedCarouselProducts(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> ViewModelPersonalizedCarouselProducts, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each known field id is mapped to its own bit, so executeBindings rereads just the values
     * behind that property. Field 1150 shares 0x4 with the carousel LiveData, so both lead to the
     * same cart-list rebind.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel ViewModel, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1286) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1150) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 564) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 244) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Any other field id of the view model is ignored and does not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears the field under the lock. A setter that runs after this
            // sets fresh bits and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are the values bound when the view model, the cart model or a
        // LiveData value is null. For example, the counts come out as zero and the flags as false.
        List<EstimatedItem> viewModelEstimatedTotalList = null;
        List<BaseUiModel> cartViewModelCartListData = null;
        MainActivityViewModel mainViewModel = mMainViewModel;
        View.OnClickListener shopNowListener = mShopNowListener;
        ProgressBarData viewModelProgressBarShownGetValue = null;
        EditCartViewModel viewModel = mViewModel;
        String viewModelCheckoutButtonCaption = null;
        MutableLiveData<ProgressBarData> viewModelProgressBarShown = null;
        boolean orderSummarySubtotalIsWysiwygCartEnabled = false;
        boolean cartViewModelIsOrderAmendsEnabled = false;
        PersonalizedRecommendationListener addRecommendationListener = mAddRecommendationListener;
        LiveData<List<ProductModel>> viewModelPersonalizedCarouselProductsProductList = null;
        List<ProductModel> viewModelPersonalizedCarouselProductsGetValue = null;
        boolean viewModelIsCheckoutButtonEnabled = false;
        boolean viewModelIsPulledToRefresh = false;
        boolean viewModelProgressBarShownIsProgressBarShown = false;
        boolean notProgressBarShown = false;
        boolean notOrderAmendsEnabled = false;
        boolean cartViewModelIsGiftingEnabled = false;
        CartV2UiModel cartV2UiModel = null;
        Double cartStrikeThroughPrice = null;
        Double cartEstSubTotal = null;
        Drawable cartViewModelIsEditModeToolbarCartV2GetContextGetDrawableRDrawableIcBackBlack = null;
        Spanned cartViewModelMinimumText = null;
        double orderSummarySubtotalValueViewModelCartStrikeThroughPriceAsDouble = 0.0;
        String cartViewModelTitle = null;
        int cartViewModelGetFeeTextColor = 0;
        boolean cartViewModelIsCartStrikeThroughPriceEnabled = false;
        String cartViewModelTitleContentDesc = null;
        boolean cartViewModelIsEditMode = false;
        double orderSummarySubtotalValueViewModelCartEstSubTotalAsDouble = 0.0;
        String orderSummarySubtotalCaptionOrderSummarySubtotalLabelResourcesGetStringRStringCartv2SubtotalContentDesc = null;
        boolean cartViewModelIsMinimumTextViewVisible = false;
        String orderSummarySubtotalCaptionOrderSummarySubtotalLabelResourcesGetStringRStringCartv2SubtotalLabel = null;
        boolean subtotalGroupVisible = false;
        boolean viewModelCartCountIsZero = false;
        boolean cartViewModelCartListDataIsEmpty = false;
        boolean emptyCartLayoutVisible = false;

        // 0xfcf covers every source bit except 0x10 and 0x20. A change to the shop-now listener
        // alone therefore skips all of these reads.
        if ((dirtyFlags & 0xfcfL) != 0) {


            if ((dirtyFlags & 0x908L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPulledToRefresh()
                        viewModelIsPulledToRefresh = viewModel.isPulledToRefresh();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getEstimatedTotalList()
                        viewModelEstimatedTotalList = viewModel.getEstimatedTotalList();
                    }
            }
            // 0x80a is 0x800, 0x8 or 0x2, so a fresh progress-bar value recomputes
            // notProgressBarShown.
            if ((dirtyFlags & 0x80aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isProgressBarShown()
                    viewModelProgressBarShown = viewModel.isProgressBarShown();
                }
                // The LiveData is registered even when it is null, so a view model without it
                // drops any earlier observer in slot 1.
                updateLiveDataRegistration(1, viewModelProgressBarShown);

                if (viewModelProgressBarShown != null) {
                    // read viewModel.isProgressBarShown().getValue()
                    viewModelProgressBarShownGetValue = viewModelProgressBarShown.getValue();
                }
                // A null LiveData value leaves the flag false, so notProgressBarShown becomes
                // true.
                if (viewModelProgressBarShownGetValue != null) {
                    // read viewModel.isProgressBarShown().getValue().isProgressBarShown()
                    viewModelProgressBarShownIsProgressBarShown = viewModelProgressBarShownGetValue.isProgressBarShown();
                }

                notProgressBarShown = !viewModelProgressBarShownIsProgressBarShown;
            }
            // 0x8cd is 0x800, 0x80, 0x40, 0x8, 0x4 or 0x1. These are every input of the cart item
            // list adapter call, which uses the carousel value read here.
            if ((dirtyFlags & 0x8cdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getPersonalizedCarouselProducts()
                        viewModelPersonalizedCarouselProductsProductList = viewModel.getPersonalizedCarouselProducts();
                    }
                    updateLiveDataRegistration(2, viewModelPersonalizedCarouselProductsProductList);

                    if (viewModelPersonalizedCarouselProductsProductList != null) {
                        // read viewModel.getPersonalizedCarouselProducts().getValue()
                        viewModelPersonalizedCarouselProductsGetValue = viewModelPersonalizedCarouselProductsProductList.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isCheckoutButtonEnabled()
                        viewModelIsCheckoutButtonEnabled = viewModel.isCheckoutButtonEnabled();
                    }
            }


            // The cart UI model is read under the union of the three masks nested below, 0x888,
            // 0x8cd and 0x88a, which together make up 0x8cf.
            if ((dirtyFlags & 0x8cfL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCartV2UiModel()
                        cartV2UiModel = viewModel.getCartV2UiModel();
                    }


                if((dirtyFlags & 0x888L) != 0) {

                    // With a null cart model, every field below keeps its default. For example,
                    // the subtotal and strike-through prices unbox to 0.0 and the gifting,
                    // order-amends and minimum-text views are hidden.
                    if (cartV2UiModel != null) {
                        cartStrikeThroughPrice = cartV2UiModel.getCartStrikeThroughPrice();
                        cartViewModelGetFeeTextColor = cartV2UiModel.getFeeTextColor();
                        cartViewModelIsEditMode = cartV2UiModel.isEditMode();
                        cartEstSubTotal = cartV2UiModel.getCartEstSubTotal();
                        cartViewModelMinimumText = cartV2UiModel.minimumText();
                        cartViewModelTitleContentDesc = cartV2UiModel.getTitleContentDesc(getRoot().getContext());
                        cartViewModelIsCartStrikeThroughPriceEnabled = cartV2UiModel.isCartStrikeThroughPriceEnabled();
                        cartViewModelTitle = cartV2UiModel.getTitle(getRoot().getContext());
                        cartViewModelIsGiftingEnabled = cartV2UiModel.isGiftingEnabled();
                        cartViewModelIsMinimumTextViewVisible = cartV2UiModel.isMinimumTextViewVisible();
                        orderSummarySubtotalIsWysiwygCartEnabled = cartV2UiModel.getEnableWYSIWYG1B();
                        cartViewModelIsOrderAmendsEnabled = cartV2UiModel.isOrderAmendsEnabled();
                    }


                    if((dirtyFlags & 0x888L) != 0) {
                        if(cartViewModelIsEditMode) {
                                // These derived bits exist only in the local copy and record which
                                // branch was taken. Later steps here test the values directly.
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0x888L) != 0) {
                        if(orderSummarySubtotalIsWysiwygCartEnabled) {
                                dirtyFlags |= 0xa000L;
                        }
                        else {
                                dirtyFlags |= 0x5000L;
                        }
                    }

                    // safeUnbox turns a null Double into 0.0, so a missing price shows as zero
                    // instead of throwing.
                    orderSummarySubtotalValueViewModelCartStrikeThroughPriceAsDouble = ViewDataBinding.safeUnbox(cartStrikeThroughPrice);
                    // The back arrow is loaded only in edit mode. Otherwise the icon stays null
                    // when it is set on the toolbar.
                    if(cartViewModelIsEditMode) {
                            cartViewModelIsEditModeToolbarCartV2GetContextGetDrawableRDrawableIcBackBlack = androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbarCartV2.getContext(), R.drawable.ic_back_black);
                    }
                    orderSummarySubtotalValueViewModelCartEstSubTotalAsDouble = ViewDataBinding.safeUnbox(cartEstSubTotal);


                    // The WYSIWYG flag picks between the subtotal and total label strings. For
                    // example, true shows cartv2_subtotal_label and false shows
                    // cartv2_total_label.
                    if(orderSummarySubtotalIsWysiwygCartEnabled) {
                        orderSummarySubtotalCaptionOrderSummarySubtotalLabelResourcesGetStringRStringCartv2SubtotalLabel = subtotalLabel.getResources().getString(R.string.cartv2_subtotal_label);
                    }
                    else {
                        orderSummarySubtotalCaptionOrderSummarySubtotalLabelResourcesGetStringRStringCartv2SubtotalLabel = subtotalLabel.getResources().getString(R.string.cartv2_total_label);
                    }
                    if(orderSummarySubtotalIsWysiwygCartEnabled) {
                        orderSummarySubtotalCaptionOrderSummarySubtotalLabelResourcesGetStringRStringCartv2SubtotalContentDesc = subtotalLabel.getResources().getString(R.string.cartv2_subtotal_content_desc);
                    }
                    else {
                        orderSummarySubtotalCaptionOrderSummarySubtotalLabelResourcesGetStringRStringCartv2SubtotalContentDesc = subtotalLabel.getResources().getString(R.string.cartv2_total_label);
                    }
                    // read !viewModel.getCartV2UiModel().isOrderAmendsEnabled()
                    notOrderAmendsEnabled = !cartViewModelIsOrderAmendsEnabled;
                }
                if((dirtyFlags & 0x8cdL) != 0) {

                    if (cartV2UiModel != null) {
                        // read viewModel.getCartV2UiModel().getCartListData()
                        cartViewModelCartListData = cartV2UiModel.getCartListData();
                    }
                    // read viewModel.getCartV2UiModel().getCartListData().size() > 0
                    subtotalGroupVisible = (dirtyFlags & 0x888L) != 0 && cartViewModelCartListData != null && cartViewModelCartListData.size() > 0;
                }
                if((dirtyFlags & 0x88aL) != 0) {
                    // read viewModel.getCartV2UiModel() == null || viewModel.getCartV2UiModel().getCartCount() == 0
                    viewModelCartCountIsZero = cartV2UiModel == null || cartV2UiModel.getCartCount() == 0;
                    if((dirtyFlags & 0x88aL) != 0) {
                        if(viewModelCartCountIsZero) {
                                // 0x200000 is tested below to read the cart list's emptiness. That
                                // check is done only for a zero cart count.
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x808L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.checkoutButtonCaption()
                        viewModelCheckoutButtonCaption = viewModel.checkoutButtonCaption();
                    }
            }
        }


        // The list is read again here because the block above reads it only under 0x8cd. 0x88a can
        // be dirty through 0x2 alone.
        if ((dirtyFlags & 0x200000L) != 0) {
            if(cartV2UiModel != null) {
                // read viewModel.getCartV2UiModel().getCartListData()
                cartViewModelCartListData = cartV2UiModel.getCartListData();
            }

            // A null list leaves the flag false, so the empty-cart layout stays hidden even with a
            // zero cart count.
            if(cartViewModelCartListData != null) {
                // read viewModel.getCartV2UiModel().getCartListData().isEmpty()
                cartViewModelCartListDataIsEmpty = cartViewModelCartListData.isEmpty();
            }
        }
        // Within 0x88a, the list must be both empty and at zero count to set 0x80000. Outside that
        // mask the flag is forced to false.
        if ((dirtyFlags & 0x88aL) != 0) {
            // the empty cart counts only when the cart count is zero
            if(!viewModelCartCountIsZero) {
                cartViewModelCartListDataIsEmpty = false;
            }
            if((dirtyFlags & 0x88aL) != 0) {
                if(cartViewModelCartListDataIsEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        else {
            cartViewModelCartListDataIsEmpty = false;
        }

        // 0x80000 marks a zero-count, empty cart. The progress LiveData is re-read here because
        // the 0x80a block may not have run, for example when only 0x80 changed, and
        // notProgressBarShown would otherwise stay false.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read viewModel.isProgressBarShown()
                MutableLiveData<ProgressBarData> viewModelProgressBarShownGetValueViewModelProgressBarShown = viewModel != null ? viewModel.isProgressBarShown()
                : viewModelProgressBarShown;

            // The same slot 1 as before is used, so this replaces the earlier registration rather
            // than adding a second observer.
            updateLiveDataRegistration(1, viewModelProgressBarShownGetValueViewModelProgressBarShown);

            if (viewModelProgressBarShownGetValueViewModelProgressBarShown != null) {
                viewModelProgressBarShownGetValue = viewModelProgressBarShownGetValueViewModelProgressBarShown.getValue();
            }

            // read !viewModel.isProgressBarShown().getValue().isProgressBarShown()
            notProgressBarShown = !(viewModelProgressBarShownGetValue != null ? viewModelProgressBarShownGetValue.isProgressBarShown()
            : viewModelProgressBarShownIsProgressBarShown);
        }
        // The && binds tighter than the ?:, so the layout shows only when 0x88a is dirty, the cart
        // is empty with a zero count, and no progress bar is shown.
        emptyCartLayoutVisible = (dirtyFlags & 0x88aL) != 0 && cartViewModelCartListDataIsEmpty ? notProgressBarShown : false;
        if ((dirtyFlags & 0x908L) != 0) {
            // The pull-to-refresh view's visibility follows isPulledToRefresh. It is rebound for
            // bits 0x800, 0x100 or 0x8.
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.cartPullToRefresh, viewModelIsPulledToRefresh);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.checkoutButton.setEnabled(viewModelIsCheckoutButtonEnabled);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkoutButton, viewModelCheckoutButtonCaption);
            // The included layout gets the same edit-cart view model whenever it is replaced or
            // fully invalidated.
            this.mboundView51.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x80aL) != 0) {
            // The checkout button keeps the shared callback, but it is clickable only while no
            // progress bar is shown.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.checkoutButton, mCallback561, notProgressBarShown);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.estimatedTotalList, viewModelEstimatedTotalList);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutGiftingSectionCompose, cartViewModelIsGiftingEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView3, cartViewModelIsOrderAmendsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minimumFeeText, cartViewModelMinimumText);
            this.minimumFeeText.setTextColor(cartViewModelGetFeeTextColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.minimumFeeText, cartViewModelIsMinimumTextViewVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.subtotalGroup, subtotalGroupVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalLabel, orderSummarySubtotalCaptionOrderSummarySubtotalLabelResourcesGetStringRStringCartv2SubtotalLabel);
            DataBindingAdapter.setCartEstimatedSubTotal(this.subtotalText, orderSummarySubtotalValueViewModelCartEstSubTotalAsDouble, orderSummarySubtotalValueViewModelCartStrikeThroughPriceAsDouble, cartViewModelIsCartStrikeThroughPriceEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.toolBar, notOrderAmendsEnabled);
            // The toolbar's title and content description come from the cart UI model. The nulls
            // and true are fixed arguments of this adapter.
            DataBindingAdapter.setUMANavigationToolbarProperties(this.toolBar, null, null, null, null, null, null, true, cartViewModelTitleContentDesc, cartViewModelTitle);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEditCartTitle, cartViewModelTitle);

            // setContentDescription is guarded for API level 4 and above.
            if (getBuildSdkInt() >= 4) {

                this.subtotalLabel.setContentDescription(orderSummarySubtotalCaptionOrderSummarySubtotalLabelResourcesGetStringRStringCartv2SubtotalContentDesc);
                this.tvEditCartTitle.setContentDescription(cartViewModelTitleContentDesc);
            }
            // android.widget.Toolbar exists only from API level 21, so its navigation icon is set
            // only there.
            if (getBuildSdkInt() >= 21) {

                this.toolbarCartV2.setNavigationIcon(cartViewModelIsEditModeToolbarCartV2GetContextGetDrawableRDrawableIcBackBlack);
            }
        }
        if ((dirtyFlags & 0x88aL) != 0) {
            // The empty-cart layout's root is shown or hidden here. emptyCartLayoutVisible is
            // already false whenever 0x88a is clean.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView51.getRoot(), emptyCartLayoutVisible);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.mboundView51.setShopNowListener(shopNowListener);
        }
        if ((dirtyFlags & 0x8cdL) != 0) {
            // One call rebinds the cart item list with its data, both view models, the carousel
            // products and the recommendation listener. Any change to one of these repeats the
            // whole call.
            DataBindingAdapter.setCartListItemRecyclerViewProperties(this.rvCartItemList, cartViewModelCartListData, viewModel, viewModel, mainViewModel, viewModelPersonalizedCarouselProductsGetValue, addRecommendationListener);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Header announcements take only constant arguments, so they are set on a full
            // invalidation (0x800) and not on later passes.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvEditCartTitle, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvOrderSummaryHeader, true);
        }
        // Runs the included layout's own pass last, after its view model and shop-now listener
        // were set above.
        executeBindingsOn(mboundView51);
    }
    /**
     * Every click from mCallback561 comes here with source id 1. The id is not checked, since this
     * binding builds no other callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives before a view model is set, or after it is cleared, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.launchCheckout();
        }
    }
}
