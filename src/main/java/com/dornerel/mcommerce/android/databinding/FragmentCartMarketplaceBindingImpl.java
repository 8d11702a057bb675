/*
 * Binds a cart screen layout to a MarketplaceViewModel, a MainActivityViewModel and a shop-now
 * click listener, and pushes their values into the toolbar, cart list, subtotal, fee text, footer
 * alert, checkout buttons and three included layouts. Setters and change callbacks OR bits into
 * mDirtyFlags; executeBindings takes and clears that mask, reads only the view-model properties
 * whose bits are set, writes only the affected views, then runs the included bindings. Some reads
 * record their boolean result as extra high bits, and later steps in the same pass test those bits
 * before making follow-up reads. Button taps return through four listener objects into
 * _internalCallbackOnClick, which picks a MarketplaceViewModel.onClick overload from the in-store
 * and streamline flags.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.BaseUiModel;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel;
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel;
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

/**
 * Implements the callback Listener so that each of the four click listener objects built in the
 * constructor can call back into this instance with its own source id.
 */
public class FragmentCartMarketplaceBindingImpl extends FragmentCartMarketplaceBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which layouts are included under which container in the 29-slot view
     * array: slot 7 holds both empty-cart variants, in slots 21 and 22, and slot 10 holds the
     * accepted-payments include in slot 23.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 24 to 28, so mapBindings
     * still places them in the array that is handed to the superclass constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(7, new String[] {"empty_cart_layout_v2", "empty_cart_layout"}, new int[] {21, 22}, new int[] {R.layout.empty_cart_layout_v2, R.layout.empty_cart_layout});
        sIncludes.setIncludes(10, new String[] {"accepted_payments_view"}, new int[] {23}, new int[] {R.layout.accepted_payments_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_cart, 24);
        sViewsWithIds.put(R.id.layout_transparent, 25);
        sViewsWithIds.put(R.id.gl_for_coupon_code, 26);
        sViewsWithIds.put(R.id.barrier_button_ctas, 27);
        sViewsWithIds.put(R.id.barrier_footer_ctas, 28);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the accepted-payments include from slot 23. Its container, in slot 10, becomes
     * acceptedPaymentsView, whose visibility follows the view model's new-UI check.
     */
    private final com.dornerel.mcommerce.android.databinding.AcceptedPaymentsViewBinding mboundView10;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    /**
     * Binding of the include in slot 21 under container 7. Its root visibility follows the
     * basket-list and progress-bar rule, and it alone receives the shop-now listener.
     */
    private final com.dornerel.mcommerce.android.databinding.EmptyCartLayoutV2Binding mboundView71;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Carries source id 2 and is attached to reviewOrderButton through the debouncing click
     * adapter.
     */
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Carries source id 3 and is attached to placeOrderButton through the debouncing click
     * adapter.
     */
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Carries source id 4 and is attached to payInStore through InstrumentationCallbacks.
     */
    private final android.view.View.OnClickListener mCallback30;

    public FragmentCartMarketplaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 29-slot array, guided by sIncludes and
        // sViewsWithIds. The private constructor then takes each view from its fixed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentCartMarketplaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots the base class tracks, which matches local field
        // ids 0 to 3 in onFieldChange. Every later argument casts one slot of the mapped array to
        // the type the superclass field expects.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.EmptyCartLayoutBinding) bindings[22]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[24]
            , (com.dornerel.coreui.customviews.UMANavigationToolbar) bindings[2]
            , (android.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Each bound view has its tag reset to null once it has been mapped, so the view is left
        // with no tag from the mapping step.
        this.acceptedPaymentsView.setTag(null);
        this.cartPullToRefresh.setTag(null);
        this.checkoutButton.setTag(null);
        this.clCheckoutFlow.setTag(null);
        this.ctaClose.setTag(null);
        this.ctaCloseV2.setTag(null);
        this.ivSearch.setTag(null);
        this.ivSearchCartTitle.setTag(null);
        setContainedBinding(this.layoutEmptyCart);
        // The root layout (slot 0) and the empty-cart container (slot 7) are held in private
        // fields here, next to the included bindings that the superclass does not hold.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.dornerel.mcommerce.android.databinding.AcceptedPaymentsViewBinding) bindings[23];
        setContainedBinding(this.mboundView10);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.dornerel.mcommerce.android.databinding.EmptyCartLayoutV2Binding) bindings[21];
        setContainedBinding(this.mboundView71);
        this.minimumFeeText.setTag(null);
        this.payInStore.setTag(null);
        this.placeOrderButton.setTag(null);
        this.reviewOrderButton.setTag(null);
        this.rvCartItemList.setTag(null);
        this.subtotalGroup.setTag(null);
        this.subtotalLabel.setTag(null);
        this.subtotalText.setTag(null);
        this.toolBar.setTag(null);
        this.toolbarCartMarketplace.setTag(null);
        this.tvFooterAlert.setTag(null);
        // The root tag is set after every view is in place.
        setRootTag(root);
        // listeners
        mCallback27 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Source ids are 1 for the checkout button, 2 for review order, 3 for place order and 4
        // for pay in store, and they are the values _internalCallbackOnClick switches on. The
        // listeners are built once in the constructor, so each rebind attaches the same instance.
        mCallback29 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        // Starts from the full-refresh bit, so the first executeBindings reads every value and
        // attaches the click handlers and accessibility announcements.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites any bits already set, including the all-ones start value of mDirtyFlags, with
        // the single bit 0x10000000. Every guard mask in executeBindings contains this bit, so the
        // next pass rewrites all views and also runs the one-time click and accessibility setup.
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        // The included bindings keep their own dirty state, so each one is invalidated separately
        // before requestRebind schedules the next pass.
        mboundView71.invalidateAll();
        layoutEmptyCart.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has any bit set or any of the three
            // includes has unflushed changes. The checks run in that order and the method returns
            // at the first one that hits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (layoutEmptyCart.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable ids map to the onClickListener, mainViewModel, shopNowListener and viewModel
        // setters, checked in that order. An unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (1062 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1450 == variableId) {
            setShopNowListener((android.view.View.OnClickListener) variable);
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
    public void setOnClickListener(com.gg.uma.base.listener.OnClick OnClickListener) {
        // Only stores the listener. Unlike the other three setters it sets no dirty bit, sends no
        // property notification and requests no rebind.
        this.mOnClickListener = OnClickListener;
    }
    @Override
    public void setMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Observes the new main view model in slot 2, so its change notifications reach
        // onChangeMainViewModel. Bit 0x4 then rebuilds the cart list on the next pass, which is
        // the one place mainViewModel is read.
        updateRegistration(2, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setShopNowListener(android.view.View.OnClickListener ShopNowListener) {
        // Bit 0x20 is tested only where the listener is handed to the v2 empty-cart include, so
        // changing it leaves every other view alone.
        this.mShopNowListener = ShopNowListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1450);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel ViewModel) {
        // Observing slot 3 routes this view model's property notifications through
        // onChangeViewModel. Bit 0x8 is in every view-model guard mask, so replacing the view
        // model re-reads all of its properties.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the three includes lets their LiveData observers follow the
        // same lifecycle as this binding's own observers.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        layoutEmptyCart.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0 is
        // the progress-bar LiveData, 1 the empty-cart include, 2 the main view model and 3 the
        // marketplace view model. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressBarShown((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.cartv2.viewmodel.ProgressBarData>) object, fieldId);
            case 1 :
                return onChangeLayoutEmptyCart((com.dornerel.mcommerce.android.databinding.EmptyCartLayoutBinding) object, fieldId);
            case 2 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarShown(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.cartv2.viewmodel.ProgressBarData> ViewModelProgressBarShown, int fieldId) {
        // A change from the LiveData sets 0x1. That bit re-enters both the progress mask
        // 0x10000009 (button clickability) and the basket mask 0x10001009 (v2 empty-cart
        // visibility).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmptyCart(com.dornerel.mcommerce.android.databinding.EmptyCartLayoutBinding LayoutEmptyCart, int fieldId) {
        // A whole-object change on the empty-cart include sets 0x2 and returns true. Any other
        // field id from it returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // A whole-object change sets the same 0x4 bit as setMainViewModel, so the cart list
        // adapter is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed, so it sets 0x8, the bit shared by every
        // view-model read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1257) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1793) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 535) {
            // Bit 0x400 sits in the close-button mask 0x10000488 next to the search bit 0x80,
            // because both close buttons depend on both flags.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1286) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 114) {
            // Bit 0x1000 guards the basket-list read (mask 0x10001009), whose emptiness decides
            // whether the v2 empty-cart view can show.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 526) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1660) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 546) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1497) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 183) {
            // Bits 0x20000 and 0x40000 share mask 0x10060008, so a change to either one re-reads
            // the subtotal, the strike-through price and its enabled flag together.
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 152) {
            // Bit 0x80000 guards only the checkout button's enabled state. Bit 0x100000, set by
            // the next case, guards which of the checkout buttons or the place-order and
            // review-order buttons are shown.
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1189) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1572) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 600) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 601) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 1661) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 1486) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 756) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        // Property ids not listed above set no bit and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. Notifications that arrive while views are
        // being written set fresh bits for the next pass instead of being wiped afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass works on a single set of instances even if a
        // setter runs in the middle of it.
        MainActivityViewModel mainViewModel = mMainViewModel;
        View.OnClickListener shopNowListener = mShopNowListener;
        MarketplaceViewModel viewModel = mViewModel;
        // These two start with values because some paths below never assign them before they are
        // read.
        double cartEstSubTotalValue = 0.0;
        boolean closeButtonV2Visible = false;
        boolean inStoreSelected;
        ProgressBarData progressBarData;
        boolean progressBarShown;
        boolean enableCloseButton;
        double cartStrikeThroughPriceValue;
        boolean basketListEmpty;
        Drawable navigationIcon;
        String subtotalLabelContentDescription;
        MutableLiveData<ProgressBarData> progressBarShownLiveData;
        int feeTextColor;
        String cartTitle;
        int acceptedPaymentsVisibility;
        String estTotalLabel;
        int checkoutFlowVisibility;
        CharSequence feeAlertText;
        String footerAlertText;
        boolean cartStrikeThroughPriceEnabled;
        boolean canCheckoutButtonVisible;
        Boolean emptyCartViewVisibility;
        boolean canCheckoutButtonEnable;
        String placeOrderMessage;
        boolean pulledToRefresh;
        boolean showMinimumFeeText;
        String titleContentDesc;
        String checkoutButtonCaption;
        boolean productSearchHidden;
        boolean progressBarHidden;
        boolean showAlertMessage;
        List<BaseUiModel> cartListData;
        boolean productSearchOnCartVisible;
        boolean cartNotEmpty;
        boolean checkoutButtonHidden;
        boolean showCartEstSubtotal;

        // 0x1fffffcd covers every bit that leads to a view-model or LiveData read (0x1, 0x4, 0x8
        // and 0x40 through 0x10000000) and leaves out 0x2, 0x10 and 0x20. When only those are set,
        // the else branch fills in defaults without calling any getter.
        if ((dirtyFlags & 0x1fffffcdL) != 0) {
                // Each property below follows one pattern: its mask is 0x10000008 plus its own
                // property bit, and a null view model yields false, 0 or null.
                showAlertMessage = (dirtyFlags & 0x14000008L) != 0 && viewModel != null ? viewModel.getShowAlertMessage() : false;
                if ((dirtyFlags & 0x11000008L) != 0) {
                        // safeUnbox turns a null Integer into 0, so a missing fee color becomes
                        // the int 0 passed to setTextColor.
                        feeTextColor = ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getFeeTextColor() : null);
                }
                else {
                        feeTextColor = 0;
                }
                // The title and its content description share mask 0x10000308 (property bits 0x100
                // and 0x200), so a change to either one re-reads both for the toolbar call.
                if ((dirtyFlags & 0x10000308L) != 0 && viewModel != null) {
                        cartTitle = viewModel.getCartTitle();
                        titleContentDesc = viewModel.getTitleContentDesc();
                }
                else {
                        cartTitle = null;
                        titleContentDesc = null;
                }
                // The search flag's result is also recorded in a high bit: 0x400000000000 when
                // shown and 0x200000000000 when hidden. The checkout-mode read further down runs
                // only when the shown bit is set.
                long productSearchDirty = dirtyFlags & 0x10000088L;
                if (productSearchDirty != 0) {
                        if (viewModel != null) {
                            productSearchOnCartVisible = viewModel.getProductSearchOnCartVisible();
                        }
                        else {
                            productSearchOnCartVisible = false;
                        }
                    if (productSearchDirty != 0) {
                        if (productSearchOnCartVisible) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }
                        productSearchHidden = !productSearchOnCartVisible;
                }
                else {
                        productSearchHidden = false;
                        productSearchOnCartVisible = false;
                }
                // The in-store flag records 0x10000000000 when selected, which later gates the
                // streamline read, and 0x8000000000 when not selected.
                long inStoreDirty = dirtyFlags & 0x18000008L;
                if (inStoreDirty != 0) {
                        if (viewModel != null) {
                            inStoreSelected = viewModel.isInStoreSelected();
                        }
                        else {
                            inStoreSelected = false;
                        }
                    if (inStoreDirty != 0) {
                        if (inStoreSelected) {
                                dirtyFlags |= 0x10000000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000000L;
                        }
                    }
                }
                else {
                        inStoreSelected = false;
                }
                // This group has no property bit of its own. The new-UI check, the total label,
                // the checkout caption and cart emptiness are refreshed only when the view model
                // is replaced or everything is invalidated, not by property notifications.
                long viewModelDirty = dirtyFlags & 0x10000008L;
                if (viewModelDirty != 0) {
                        boolean acceptedPaymentNewUICheck;
                        boolean cartEmpty;
                        if (viewModel != null) {
                            acceptedPaymentNewUICheck = viewModel.acceptedPaymentNewUICheck();
                            estTotalLabel = viewModel.getESTTotalLabel();
                            checkoutButtonCaption = viewModel.getCheckoutButtonCaption();
                            cartEmpty = viewModel.isCartEmpty();
                        }
                        else {
                            acceptedPaymentNewUICheck = false;
                            cartEmpty = false;
                            estTotalLabel = null;
                            checkoutButtonCaption = null;
                        }
                    if (viewModelDirty != 0) {
                        dirtyFlags |= acceptedPaymentNewUICheck ? 0x40000000L : 0x20000000L;
                    }
                        if (acceptedPaymentNewUICheck) {
                            // Accepted payments show only when the new-UI check passes; otherwise
                            // the container is GONE and takes no space.
                            acceptedPaymentsVisibility = View.VISIBLE;
                        }
                        else {
                            acceptedPaymentsVisibility = View.GONE;
                        }
                        // cartNotEmpty enables payInStore and shows subtotalGroup. A null view
                        // model counts as not empty here, because cartEmpty defaults to false.
                        cartNotEmpty = !cartEmpty;
                }
                else {
                        acceptedPaymentsVisibility = 0;
                        cartNotEmpty = false;
                        estTotalLabel = null;
                        checkoutButtonCaption = null;
                }
                // Shared with the property bit 0x4000: an expanded single basket makes
                // clCheckoutFlow VISIBLE, and a collapsed one or a null view model makes it GONE.
                long singleBasketDirty = dirtyFlags & 0x10004008L;
                if (singleBasketDirty != 0) {
                        boolean singleBasketExpanded;
                        if (viewModel != null) {
                            singleBasketExpanded = viewModel.isSingleBasketExpanded();
                        }
                        else {
                            singleBasketExpanded = false;
                        }
                    if (singleBasketDirty != 0) {
                        dirtyFlags |= singleBasketExpanded ? 0x400000000L : 0x200000000L;
                    }
                        if (!singleBasketExpanded) {
                            checkoutFlowVisibility = View.GONE;
                        }
                        else {
                            checkoutFlowVisibility = View.VISIBLE;
                        }
                }
                else {
                        checkoutFlowVisibility = 0;
                }
                if ((dirtyFlags & 0x10800008L) != 0 && viewModel != null) {
                        feeAlertText = viewModel.getFeeAlertText();
                }
                else {
                        feeAlertText = null;
                }
                // Footer text comes from the single basket model. A null view model or a null
                // basket model both give null text.
                if ((dirtyFlags & 0x12000008L) != 0) {
                        BasketUiModel singleBasketUiModel;
                        if (viewModel != null) {
                            singleBasketUiModel = viewModel.getSingleBasketUiModel();
                        }
                        else {
                            singleBasketUiModel = null;
                        }
                        if (singleBasketUiModel != null) {
                            footerAlertText = singleBasketUiModel.getFooterAlertText();
                        }
                        else {
                            footerAlertText = null;
                        }
                }
                else {
                        footerAlertText = null;
                }
                // Fetching the LiveData again and calling updateLiveDataRegistration(0, ...) moves
                // observation to the current LiveData instance, so its later value changes set
                // 0x1. A null LiveData or null value counts as not shown, which leaves
                // progressBarHidden true and the buttons clickable.
                if ((dirtyFlags & 0x10000009L) != 0) {
                        if (viewModel != null) {
                            progressBarShownLiveData = viewModel.isProgressBarShown();
                        }
                        else {
                            progressBarShownLiveData = null;
                        }
                        updateLiveDataRegistration(0, progressBarShownLiveData);
                        if (progressBarShownLiveData != null) {
                            progressBarData = progressBarShownLiveData.getValue();
                        }
                        else {
                            progressBarData = null;
                        }
                        if (progressBarData != null) {
                            progressBarShown = progressBarData.isProgressBarShown();
                        }
                        else {
                            progressBarShown = false;
                        }
                        progressBarHidden = !progressBarShown;
                }
                else {
                        progressBarShown = false;
                        progressBarHidden = false;
                        progressBarShownLiveData = null;
                        progressBarData = null;
                }
                // When enabled, the close-button flag records 0x41000000000. Its 0x40000000000
                // part later forces productSearchHidden to be computed even if the search flag was
                // not read in this pass.
                long closeButtonDirty = dirtyFlags & 0x10000488L;
                if (closeButtonDirty != 0) {
                        if (viewModel != null) {
                            enableCloseButton = viewModel.getEnableCloseButton();
                        }
                        else {
                            enableCloseButton = false;
                        }
                    if (closeButtonDirty != 0) {
                        if (enableCloseButton) {
                                dirtyFlags |= 0x41000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20800000000L;
                        }
                    }
                }
                else {
                        enableCloseButton = false;
                }
                if ((dirtyFlags & 0x10060008L) != 0) {
                        Double cartEstSubTotal;
                        Double cartStrikeThroughPrice;
                        if (viewModel != null) {
                            cartEstSubTotal = viewModel.getCartEstSubTotal();
                            cartStrikeThroughPrice = viewModel.getCartStrikeThroughPrice();
                            cartStrikeThroughPriceEnabled = viewModel.isCartStrikeThroughPriceEnabled();
                        }
                        else {
                            cartStrikeThroughPriceEnabled = false;
                            cartEstSubTotal = null;
                            cartStrikeThroughPrice = null;
                        }
                        // Null prices unbox to 0.0, so a view model without a subtotal still
                        // passes numbers to setCartEstimatedSubTotal.
                        cartEstSubTotalValue = ViewDataBinding.safeUnbox(cartEstSubTotal);
                        cartStrikeThroughPriceValue = ViewDataBinding.safeUnbox(cartStrikeThroughPrice);
                }
                else {
                        cartStrikeThroughPriceEnabled = false;
                        cartStrikeThroughPriceValue = 0.0;
                }
                // checkoutButtonHidden is the inverse of checkout visibility, so the place-order
                // and review-order buttons show exactly when the checkout button hides.
                if ((dirtyFlags & 0x10100008L) != 0) {
                        if (viewModel != null) {
                            canCheckoutButtonVisible = viewModel.getCanCheckoutButtonVisible();
                        }
                        else {
                            canCheckoutButtonVisible = false;
                        }
                        checkoutButtonHidden = !canCheckoutButtonVisible;
                }
                else {
                        canCheckoutButtonVisible = false;
                        checkoutButtonHidden = false;
                }
                if ((dirtyFlags & 0x10002008L) != 0 && viewModel != null) {
                        emptyCartViewVisibility = viewModel.getEmptyCartViewVisibility();
                }
                else {
                        emptyCartViewVisibility = null;
                }
                if ((dirtyFlags & 0x10080008L) != 0 && viewModel != null) {
                        canCheckoutButtonEnable = viewModel.getCanCheckoutButtonEnable();
                }
                else {
                        canCheckoutButtonEnable = false;
                }
                // Chooses the subtotal label's content description: cartv2_subtotal_content_desc
                // when enableWYSIWYG1B is true, cartv2_total_label otherwise. The string is loaded
                // through the label's own resources.
                long wysiwygDirty = dirtyFlags & 0x10008008L;
                if (wysiwygDirty != 0) {
                        boolean enableWYSIWYG1B;
                        if (viewModel != null) {
                            enableWYSIWYG1B = viewModel.getEnableWYSIWYG1B();
                        }
                        else {
                            enableWYSIWYG1B = false;
                        }
                    if (wysiwygDirty != 0) {
                        dirtyFlags |= enableWYSIWYG1B ? 0x4000000000L : 0x2000000000L;
                    }
                        subtotalLabelContentDescription = subtotalLabel.getResources().getString(enableWYSIWYG1B ? R.string.cartv2_subtotal_content_desc : R.string.cartv2_total_label);
                }
                else {
                        subtotalLabelContentDescription = null;
                }
                // A null list counts as not empty, so the v2 empty-cart view stays hidden. An
                // empty list records 0x100000000000, which later forces a fresh progress read, and
                // the mask includes 0x1 so a progress change also comes back here.
                long basketListDirty = dirtyFlags & 0x10001009L;
                if (basketListDirty != 0) {
                        List<BasketUiModel> basketUiModelList;
                        if (viewModel != null) {
                            basketUiModelList = viewModel.getBasketUiModelList();
                        }
                        else {
                            basketUiModelList = null;
                        }
                        if (basketUiModelList != null) {
                            basketListEmpty = basketUiModelList.isEmpty();
                        }
                        else {
                            basketListEmpty = false;
                        }
                    if (basketListDirty != 0) {
                        if (basketListEmpty) {
                                dirtyFlags |= 0x100000000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000000L;
                        }
                    }
                }
                else {
                        basketListEmpty = false;
                }
                if ((dirtyFlags & 0x10010008L) != 0 && viewModel != null) {
                        showCartEstSubtotal = viewModel.getShowCartEstSubtotal();
                }
                else {
                        showCartEstSubtotal = false;
                }
                if ((dirtyFlags & 0x10200008L) != 0 && viewModel != null) {
                        placeOrderMessage = viewModel.getPlaceOrderMessage();
                }
                else {
                        placeOrderMessage = null;
                }
                if ((dirtyFlags & 0x10000808L) != 0 && viewModel != null) {
                        pulledToRefresh = viewModel.isPulledToRefresh();
                }
                else {
                        pulledToRefresh = false;
                }
                if ((dirtyFlags & 0x10400008L) != 0 && viewModel != null) {
                        showMinimumFeeText = viewModel.getShowMinimumFeeText();
                }
                else {
                        showMinimumFeeText = false;
                }
                // Mask 0x1000004c includes 0x4, so replacing the main view model rebuilds the list
                // even though only the marketplace view model is read in this block.
                if ((dirtyFlags & 0x1000004cL) != 0) {
                        CartV2UiModel cartV2UiModel;
                        if (viewModel != null) {
                            cartV2UiModel = viewModel.getCartV2UiModel();
                        }
                        else {
                            cartV2UiModel = null;
                        }
                        long editModeDirty = dirtyFlags & 0x10000048L;
                        if (editModeDirty != 0) {
                            boolean editMode;
                            if (cartV2UiModel != null) {
                                editMode = cartV2UiModel.isEditMode();
                            }
                            else {
                                editMode = false;
                            }
                            if (editModeDirty != 0) {
                                dirtyFlags |= editMode ? 0x100000000L : 0x80000000L;
                            }
                            // Edit mode gives the toolbar a back-arrow drawable loaded from its
                            // own context. Otherwise the navigation icon is null, which removes
                            // it.
                            if (editMode) {
                                navigationIcon = AppCompatResources.getDrawable(toolbarCartMarketplace.getContext(), R.drawable.ic_back_black);
                            }
                            else {
                                navigationIcon = null;
                            }
                        }
                        else {
                            navigationIcon = null;
                        }
                        if (cartV2UiModel != null) {
                            cartListData = cartV2UiModel.getCartListData();
                        }
                        else {
                            cartListData = null;
                        }
                }
                else {
                        cartListData = null;
                        navigationIcon = null;
                }
        }
        else {
                // None of the read bits is set, so every value gets a default. The write guards
                // below use masks from the same bit set, so these defaults reach no view.
                showAlertMessage = false;
                productSearchHidden = false;
                productSearchOnCartVisible = false;
                cartStrikeThroughPriceEnabled = false;
                inStoreSelected = false;
                progressBarShown = false;
                progressBarHidden = false;
                enableCloseButton = false;
                basketListEmpty = false;
                showCartEstSubtotal = false;
                feeTextColor = 0;
                acceptedPaymentsVisibility = 0;
                cartNotEmpty = false;
                checkoutFlowVisibility = 0;
                canCheckoutButtonVisible = false;
                checkoutButtonHidden = false;
                canCheckoutButtonEnable = false;
                pulledToRefresh = false;
                showMinimumFeeText = false;
                cartEstSubTotalValue = 0.0;
                cartStrikeThroughPriceValue = 0.0;
                checkoutButtonCaption = null;
                cartListData = null;
                estTotalLabel = null;
                emptyCartViewVisibility = null;
                progressBarData = null;
                cartTitle = null;
                progressBarShownLiveData = null;
                titleContentDesc = null;
                feeAlertText = null;
                placeOrderMessage = null;
                subtotalLabelContentDescription = null;
                navigationIcon = null;
                footerAlertText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x41000000000L) != 0) {
                if (viewModel != null) {
                    productSearchOnCartVisible = viewModel.getProductSearchOnCartVisible();
                }
            if ((dirtyFlags & 0x10000088L) != 0) {
                if (productSearchOnCartVisible) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    productSearchHidden = !productSearchOnCartVisible;
                }
        }
        // Fills in the progress state when only the basket list changed. Example: fieldId 114 sets
        // 0x1000. The progress mask misses, so progressBarHidden defaults to false; an empty list
        // then sets 0x100000000000, and this block reads the LiveData, observes it in slot 0 and
        // computes the real hidden flag for emptyCartV2Visible.
        if ((dirtyFlags & 0x100000000000L) != 0) {
                // With a null view model this falls back to whatever LiveData the earlier block
                // fetched, which may be null.
                MutableLiveData<ProgressBarData> liveData = viewModel != null ? viewModel.isProgressBarShown() : progressBarShownLiveData;
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    progressBarData = liveData.getValue();
                }
                progressBarHidden = !(progressBarData != null ? progressBarData.isProgressBarShown() : progressBarShown);
        }
        boolean streamlineInStoreDisabled;
        // The streamline flag is read only when in-store is selected. payInStore shows only when
        // in-store is selected and streamline in-store is disabled; any other combination hides
        // it.
        if ((dirtyFlags & 0x10000000000L) != 0) {
                streamlineInStoreDisabled = !(viewModel != null ? viewModel.isStreamlineInStoreEnabled() : false);
        }
        else {
                streamlineInStoreDisabled = false;
        }
        long closeButtonFlags = dirtyFlags & 0x10000488L;
        boolean closeButtonVisible;
        if (closeButtonFlags != 0) {
                // At most one close button shows. Enabled with search visible shows ctaCloseV2;
                // enabled with search hidden shows ctaClose; disabled hides both.
                closeButtonV2Visible = enableCloseButton ? productSearchOnCartVisible : false;
                closeButtonVisible = enableCloseButton ? productSearchHidden : false;
        }
        else {
                closeButtonVisible = false;
        }
        long inStoreFlags = dirtyFlags & 0x18000008L;
        boolean payInStoreVisible;
        if (inStoreFlags != 0) {
                payInStoreVisible = !inStoreSelected ? false : streamlineInStoreDisabled;
        }
        else {
                payInStoreVisible = false;
        }
        long basketListFlags = dirtyFlags & 0x10001009L;
        boolean emptyCartV2Visible;
        if (basketListFlags != 0) {
                // The v2 empty-cart view needs an empty list and no progress bar. An empty list
                // that arrives while loading stays hidden until the LiveData reports not shown,
                // and the resulting 0x1 bit re-enters this mask.
                emptyCartV2Visible = basketListEmpty ? progressBarHidden : false;
        }
        else {
                emptyCartV2Visible = false;
        }
        // Checkout mode is read only when the search-shown bit was recorded. Otherwise the search
        // icon is hidden anyway, so the getter is skipped.
        boolean notCheckoutMode = (dirtyFlags & 0x400000000000L) != 0
                ? !(viewModel != null ? viewModel.isCheckoutMode() : false) : false;
        long productSearchFlags = dirtyFlags & 0x10000088L;
        boolean searchIconVisible;
        if (productSearchFlags != 0) {
                searchIconVisible = productSearchOnCartVisible ? notCheckoutMode : false;
        }
        else {
                searchIconVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x10000008L) != 0) {
                // These writes share the 0x10000008 group, so they change only on view-model
                // replacement or a full refresh. Both empty-cart includes receive the same view
                // model.
                this.acceptedPaymentsView.setVisibility(acceptedPaymentsVisibility);
                TextViewBindingAdapter.setText(this.checkoutButton, checkoutButtonCaption);
                this.layoutEmptyCart.setViewModel(viewModel);
                this.mboundView71.setViewModel(viewModel);
                this.payInStore.setEnabled(cartNotEmpty);
                CustomBindingAdaptersKt.setVisibility(this.subtotalGroup, cartNotEmpty);
                TextViewBindingAdapter.setText(this.subtotalLabel, estTotalLabel);
        }
        if ((dirtyFlags & 0x10000808L) != 0) {
                // Despite its name, cartPullToRefresh is the progress-dialog view; it is shown
                // while the view model reports a pull-to-refresh.
                CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.cartPullToRefresh, pulledToRefresh);
        }
        if ((dirtyFlags & 0x10080008L) != 0) {
                this.checkoutButton.setEnabled(canCheckoutButtonEnable);
        }
        // The three order buttons accept taps only while the progress bar is not shown.
        if ((dirtyFlags & 0x10000009L) != 0) {
                this.checkoutButton.setClickable(progressBarHidden);
                this.placeOrderButton.setClickable(progressBarHidden);
                this.reviewOrderButton.setClickable(progressBarHidden);
        }
        // Only invalidateAll sets 0x10000000, so click handlers and accessibility announcements
        // are attached on the first pass and after each invalidateAll, never on ordinary property
        // changes. mCallback27 (source id 1) goes on the checkout button.
        if ((dirtyFlags & 0x10000000L) != 0) {
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.checkoutButton, this.mCallback27);
                CustomBindingAdaptersKt.addHeaderAnnounce(this.ivSearchCartTitle, true);
                // payInStore is wired through InstrumentationCallbacks.setOnClickListenerCalled
                // rather than the debouncing adapter used for the other three buttons, and it is
                // marked for button announcements.
                InstrumentationCallbacks.setOnClickListenerCalled(this.payInStore, this.mCallback30);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.payInStore, true);
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.placeOrderButton, this.mCallback29);
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.reviewOrderButton, this.mCallback28);
        }
        if ((dirtyFlags & 0x10100008L) != 0) {
                // The checkout button and the place-order/review-order pair always receive
                // opposite visibility.
                CustomBindingAdaptersKt.setVisibility(this.checkoutButton, canCheckoutButtonVisible);
                CustomBindingAdaptersKt.setVisibility(this.placeOrderButton, checkoutButtonHidden);
                CustomBindingAdaptersKt.setVisibility(this.reviewOrderButton, checkoutButtonHidden);
        }
        if ((dirtyFlags & 0x10004008L) != 0) {
                this.clCheckoutFlow.setVisibility(checkoutFlowVisibility);
        }
        // The close-button mask was saved earlier, so this write uses the same condition under
        // which both close-button booleans were computed.
        if (closeButtonFlags != 0) {
                CustomBindingAdaptersKt.setVisibility(this.ctaClose, closeButtonVisible);
                CustomBindingAdaptersKt.setVisibility(this.ctaCloseV2, closeButtonV2Visible);
        }
        if (productSearchFlags != 0) {
                CustomBindingAdaptersKt.setVisibility(this.ivSearch, searchIconVisible);
                // The title row shows while product search is on, and the regular toolBar shows
                // when it is off, so exactly one of them is visible.
                CustomBindingAdaptersKt.setVisibility(this.ivSearchCartTitle, productSearchOnCartVisible);
                CustomBindingAdaptersKt.setVisibility(this.toolBar, productSearchHidden);
        }
        if ((dirtyFlags & 0x10000108L) != 0) {
                TextViewBindingAdapter.setText(this.ivSearchCartTitle, cartTitle);
        }
        if ((dirtyFlags & 0x10002008L) != 0) {
                // The Boolean is passed through as is, so a null from the view model reaches
                // CustomBindingAdapters.setVisibility unchanged.
                CustomBindingAdapters.setVisibility(this.layoutEmptyCart.getRoot(), emptyCartViewVisibility);
        }
        if (basketListFlags != 0) {
                // Applies to the root of the v2 include, not to layoutEmptyCart, which follows
                // emptyCartViewVisibility above.
                CustomBindingAdaptersKt.setVisibility(this.mboundView71.getRoot(), emptyCartV2Visible);
        }
        if ((dirtyFlags & 0x10000020L) != 0) {
                this.mboundView71.setShopNowListener(shopNowListener);
        }
        if ((dirtyFlags & 0x10400008L) != 0) {
                CustomBindingAdaptersKt.setVisibility(this.minimumFeeText, showMinimumFeeText);
        }
        if ((dirtyFlags & 0x10800008L) != 0) {
                TextViewBindingAdapter.setText(this.minimumFeeText, feeAlertText);
        }
        if ((dirtyFlags & 0x11000008L) != 0) {
                this.minimumFeeText.setTextColor(feeTextColor);
        }
        if (inStoreFlags != 0) {
                CustomBindingAdaptersKt.setVisibility(this.payInStore, payInStoreVisible);
        }
        if ((dirtyFlags & 0x10200008L) != 0) {
                TextViewBindingAdapter.setText(this.placeOrderButton, placeOrderMessage);
        }
        if ((dirtyFlags & 0x1000004cL) != 0) {
                // The view model is passed for two parameters, and the main view model for a
                // third; the last two parameters are null.
                DataBindingAdapter.setCartListItemRecyclerViewProperties(this.rvCartItemList, cartListData, viewModel, viewModel, mainViewModel, null, null);
        }
        // setContentDescription is called only when the build SDK level is 4 or higher.
        if ((dirtyFlags & 0x10008008L) != 0 && getBuildSdkInt() >= 4) {
                this.subtotalLabel.setContentDescription(subtotalLabelContentDescription);
        }
        if ((dirtyFlags & 0x10010008L) != 0) {
                CustomBindingAdaptersKt.setVisibility(this.subtotalLabel, showCartEstSubtotal);
                CustomBindingAdaptersKt.setVisibility(this.subtotalText, showCartEstSubtotal);
        }
        if ((dirtyFlags & 0x10060008L) != 0) {
                DataBindingAdapter.setCartEstimatedSubTotal(this.subtotalText, cartEstSubTotalValue, cartStrikeThroughPriceValue, cartStrikeThroughPriceEnabled);
        }
        if ((dirtyFlags & 0x10000308L) != 0) {
                DataBindingAdapter.setUMANavigationToolbarProperties(this.toolBar, null, null, null, null, null, null, true, titleContentDesc, cartTitle);
        }
        // android.widget.Toolbar exists only from API level 21, so the navigation icon is set only
        // on those builds.
        if ((dirtyFlags & 0x10000048L) != 0 && getBuildSdkInt() >= 21) {
                this.toolbarCartMarketplace.setNavigationIcon(navigationIcon);
        }
        if ((dirtyFlags & 0x12000008L) != 0) {
                TextViewBindingAdapter.setText(this.tvFooterAlert, footerAlertText);
        }
        if ((dirtyFlags & 0x14000008L) != 0) {
                CustomBindingAdaptersKt.setVisibility(this.tvFooterAlert, showAlertMessage);
        }
        // The included bindings are flushed after this binding's own writes, so each one runs with
        // the view model that was just passed to it.
        executeBindingsOn(mboundView71);
        executeBindingsOn(layoutEmptyCart);
        executeBindingsOn(mboundView10);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local and does nothing when it is null. Cases 1
        // (checkout) and 2 (review order) share one decision table; cases 3 (place order) and 4
        // (pay in store) always call onClick(view, null).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // read viewModel.isInStoreSelected()
                    boolean inStoreIsInStoreEnabled = viewModel.isInStoreSelected();
                    // Decision table: in-store selected with streamline off calls onClick(view,
                    // null). Streamline on gives onClick(vendorId, "IN_STORE_CHECKOUT") whether
                    // in-store is selected or not. Neither flag set gives onClick(vendorId,
                    // "MARKETPLACE_OR_WINE_BASKET_CHECKOUT").
                    if(inStoreIsInStoreEnabled) {


                        // read viewModel.isStreamlineInStoreEnabled()
                        boolean streamlineInStoreEnabledInStoreIsInStoreEnabled = viewModel.isStreamlineInStoreEnabled();
                        if(!streamlineInStoreEnabledInStoreIsInStoreEnabled) {
                            viewModel.onClick(callbackArg_0, null);
                        }
                        else {
                            // The vendor id comes from the single basket and is fetched only on
                            // the paths that pass a checkout status.
                            int singleBasketVendorId = viewModel.getSingleBasketVendorId();
                            if(viewModel.isStreamlineInStoreEnabled()) {
                                java.lang.String checkoutStatuscheckoutStatusINSTORECHECKOUT = "IN_STORE_CHECKOUT";
                                viewModel.onClick(singleBasketVendorId, checkoutStatuscheckoutStatusINSTORECHECKOUT);
                            }
                            else {
                                java.lang.String checkoutStatuscheckoutStatusMARKETPLACEORWINEBASKETCHECKOUT = "MARKETPLACE_OR_WINE_BASKET_CHECKOUT";
                                viewModel.onClick(singleBasketVendorId, checkoutStatuscheckoutStatusMARKETPLACEORWINEBASKETCHECKOUT);
                            }
                        }



                    }
                    else {


                        // read viewModel.getSingleBasketVendorId()
                        int viewModelSingleBasketVendorId = viewModel.getSingleBasketVendorId();


                        // read viewModel.isStreamlineInStoreEnabled()
                        boolean isInStoreEnabledViewModelSingleBasketVendorId = viewModel.isStreamlineInStoreEnabled();
                        // Without in-store selected, the streamline flag alone chooses the
                        // checkout status sent with the vendor id.
                        if(isInStoreEnabledViewModelSingleBasketVendorId) {
                            java.lang.String checkoutStatuscheckoutStatusINSTORECHECKOUT = "IN_STORE_CHECKOUT";
                            viewModel.onClick(viewModelSingleBasketVendorId, checkoutStatuscheckoutStatusINSTORECHECKOUT);
                        }
                        else {
                            java.lang.String checkoutStatuscheckoutStatusMARKETPLACEORWINEBASKETCHECKOUT = "MARKETPLACE_OR_WINE_BASKET_CHECKOUT";
                            viewModel.onClick(viewModelSingleBasketVendorId, checkoutStatuscheckoutStatusMARKETPLACEORWINEBASKETCHECKOUT);
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // read viewModel.isInStoreSelected()
                    boolean viewModelInStoreSelected = viewModel.isInStoreSelected();
                    // Same table as case 1: in-store with streamline off passes the tapped view,
                    // and every other combination passes the vendor id with a status string.
                    if(viewModelInStoreSelected) {


                        // read viewModel.isStreamlineInStoreEnabled()
                        boolean streamlineInStoreEnabledViewModelInStoreSelected = viewModel.isStreamlineInStoreEnabled();
                        if(!streamlineInStoreEnabledViewModelInStoreSelected) {
                            viewModel.onClick(callbackArg_0, null);
                        }
                        else {
                            int singleBasketVendorId = viewModel.getSingleBasketVendorId();
                            if(streamlineInStoreEnabledViewModelInStoreSelected) {
                                java.lang.String checkoutStatuscheckoutStatusINSTORECHECKOUT = "IN_STORE_CHECKOUT";
                                viewModel.onClick(singleBasketVendorId, checkoutStatuscheckoutStatusINSTORECHECKOUT);
                            }
                            else {
                                java.lang.String checkoutStatuscheckoutStatusMARKETPLACEORWINEBASKETCHECKOUT = "MARKETPLACE_OR_WINE_BASKET_CHECKOUT";
                                viewModel.onClick(singleBasketVendorId, checkoutStatuscheckoutStatusMARKETPLACEORWINEBASKETCHECKOUT);
                            }
                        }
                    }
                    else {


                        // read viewModel.getSingleBasketVendorId()
                        int singleBasketVendorId = viewModel.getSingleBasketVendorId();


                        // read viewModel.isStreamlineInStoreEnabled()
                        boolean streamlineInStoreEnabledViewModelInStoreSelected = viewModel.isStreamlineInStoreEnabled();
                        if(streamlineInStoreEnabledViewModelInStoreSelected) {
                            java.lang.String checkoutStatuscheckoutStatusINSTORECHECKOUT = "IN_STORE_CHECKOUT";
                            viewModel.onClick(singleBasketVendorId, checkoutStatuscheckoutStatusINSTORECHECKOUT);
                        }
                        else {
                            java.lang.String checkoutStatuscheckoutStatusMARKETPLACEORWINEBASKETCHECKOUT = "MARKETPLACE_OR_WINE_BASKET_CHECKOUT";
                            viewModel.onClick(singleBasketVendorId, checkoutStatuscheckoutStatusMARKETPLACEORWINEBASKETCHECKOUT);
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Place order always forwards the tapped view with a null status, whatever the
                    // in-store and streamline flags are.
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Pay in store forwards the tapped view with a null status, the same call as
                    // place order. The button only shows when in-store is selected and streamline
                    // is off.
                    viewModel.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
