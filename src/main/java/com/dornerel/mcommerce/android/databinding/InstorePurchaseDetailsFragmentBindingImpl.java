/*
 * Binds a purchase-details screen layout to two view models. It maps the inflated view tree into
 * typed fields, records which observable values changed as bits in one long dirty mask, and on
 * each rebind pushes only the affected values into the views. The setters and the observable
 * callbacks (setMainviewmodel, setViewModel, onFieldChange and its helpers) set bits under a lock
 * and request a rebind; executeBindings then takes a copy of the mask, clears it and tests the
 * copy against a mask for each value. Click listeners are attached once, on the full pass that
 * invalidateAll starts, and all route through _internalCallbackOnClick, which reads the current
 * view model at click time. Bit 25 marks that full pass, and bits 0 to 24 follow the flag mapping
 * at the end.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the click Listener interface so that the numbered OnClickListener objects built in
 * the constructor can call back into _internalCallbackOnClick with their own id.
 */
public class InstorePurchaseDetailsFragmentBindingImpl extends InstorePurchaseDetailsFragmentBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so null is passed to mapBindings here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression. Each id maps to its slot in the
     * bindings array, so the constructor can fetch that view by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 28 to 38 come after the bound views in slots 0 to 27, which is why mapBindings is
        // asked for 39 slots in total.
        sViewsWithIds.put(R.id.tb_instore_purchase_detail, 28);
        sViewsWithIds.put(R.id.scrollView, 29);
        sViewsWithIds.put(R.id.actionItemsLayout, 30);
        sViewsWithIds.put(R.id.textReceipt, 31);
        sViewsWithIds.put(R.id.textFeedback, 32);
        sViewsWithIds.put(R.id.google_ads_container, 33);
        sViewsWithIds.put(R.id.shimmerView, 34);
        sViewsWithIds.put(R.id.fl_container_google_ads, 35);
        sViewsWithIds.put(R.id.viewDivider2, 36);
        sViewsWithIds.put(R.id.viewDivider3, 37);
        sViewsWithIds.put(R.id.bottomStickyLayout, 38);
    }
    // views
    @NonNull
    private final android.view.View mboundView26;
    /**
     * Holds one listener per clickable view. The number in each field name is the source id that
     * listener reports, not an index into the bindings array.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Public entry point: mapBindings walks root and fills an array of 39 views, which is then
     * passed to the private constructor.
     */
    public InstorePurchaseDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type that the matching superclass field expects, so the
     * argument order must match the superclass constructor. The 3 is the number of observable
     * slots used with updateRegistration (0 mainviewmodel, 1 showProgressView, 2 viewModel).
     */
    private InstorePurchaseDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails here if the layout places a view of a different type at that slot.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[24]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[29]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[34]
            , (android.widget.Toolbar) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[27]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            );
        // Clears the tag that mapBindings used to find each bound view. Every bound view is
        // cleared the same way, including slot 26, which has no superclass field and is kept in
        // this class.
        this.btnAddToCart.setTag(null);
        this.btnAddToList.setTag(null);
        this.imgChat.setTag(null);
        this.imgCollapseMemberSavings.setTag(null);
        this.imgCollapsePaymentSummary.setTag(null);
        this.imgCollapsePurchaseSummary.setTag(null);
        this.imgFeedback.setTag(null);
        this.imgHideAll.setTag(null);
        this.imgReceipt.setTag(null);
        this.instorePurchaseDetailsHost.setTag(null);
        // Slot 26 is a plain View referenced only by this class; its visibility follows
        // showProgressView in executeBindings.
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.memberSavingsRecyclerView.setTag(null);
        this.orderItemsRecyclerView.setTag(null);
        this.paymentBreakdownRecyclerView.setTag(null);
        this.purchaseBreakdownRecyclerView.setTag(null);
        this.textChat.setTag(null);
        this.textHideAll.setTag(null);
        this.textItemCount.setTag(null);
        this.textMemberSavings.setTag(null);
        this.textPaymentSummary.setTag(null);
        this.textPurchaseAddress.setTag(null);
        this.textPurchaseDate.setTag(null);
        this.textPurchaseSummary.setTag(null);
        this.textTotal.setTag(null);
        this.textTotalAmount.setTag(null);
        this.tvStorePurchaseTitle.setTag(null);
        this.umaProgressDialog.setTag(null);
        this.viewDivider1.setTag(null);
        // Attaches this binding to the root view so the library can find the binding again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 8);
        // Source ids map to views as follows: 1 store address text, 2 receipt, 3 feedback, 4 chat,
        // 5 hide-all, 6 member savings collapse, 7 purchase summary collapse, 8 payments collapse,
        // 9 add to list, 10 add to cart. executeBindings attaches them on the full pass.
        mCallback4 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 9);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 10);
        mCallback6 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        // invalidateAll replaces the all-ones starting mask with bit 25 alone and schedules the
        // first bind. Because every mask in executeBindings includes bit 25, that first pass reads
        // every value and attaches the listeners.
        invalidateAll();
    }

    /**
     * Resets the mask to the full-pass bit alone. Any bits already pending are dropped, because
     * the full pass refreshes everything they would have covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        // Schedules executeBindings. The bits set above stay in place until that pass consumes
        // them.
        requestRebind();
    }

    /**
     * Returns true while any bit is set, meaning a rebind has been requested but executeBindings
     * has not yet taken and cleared the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id: 927 goes to setMainviewmodel and 1888 goes to setViewModel. Any
     * other id returns false so the caller knows this layout has no such variable. Passing an
     * object of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (927 == variableId) {
            setMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.orderdetail.viewmodel.InStorePurchaseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new object under slot 0 first, so its later change notifications reach
     * onFieldChange. It then stores the object, marks bit 0, notifies and rebinds. Passing null
     * drops the listener on the previous object.
     */
    @Override
    public void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel) {
        updateRegistration(0, Mainviewmodel);
        this.mMainviewmodel = Mainviewmodel;
        synchronized(this) {
            // Bit 0 appears only in the order-items mask 0x2000205, because mainviewmodel is
            // passed to the order items adapter and nowhere else.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(927);
        super.requestRebind();
    }
    /**
     * Follows the same steps as setMainviewmodel, using slot 2 and bit 2. Bit 2 is part of every
     * per-value mask, so replacing the view model re-reads all of its values on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.InStorePurchaseDetailsViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Dispatches change notifications from registered observables. localFieldId is the slot given
     * to updateRegistration. Returning true tells the library a rebind is needed; unknown slots
     * return false and cause nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgressView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.orderdetail.viewmodel.InStorePurchaseDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, field id 0, is acted on here. No single property of
     * mainviewmodel is bound in this layout, so any other field id returns false and triggers no
     * rebind.
     */
    private boolean onChangeMainviewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The ObservableBoolean signals with field id 0. This sets bit 1, which together with bit 2
     * makes up the progress mask 0x2000006.
     */
    private boolean onChangeViewModelShowProgressView(androidx.databinding.ObservableBoolean ViewModelShowProgressView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view model property id to its own bit, in the order of the flag mapping. For
     * example, field id 1287 sets 0x8 (purchaseDate); executeBindings then matches 0x8 against
     * 0x200000c, re-reads getPurchaseDate and updates only textPurchaseDate. Field ids not listed
     * here return false.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.orderdetail.viewmodel.InStorePurchaseDetailsViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so it sets bit 2, the same bit a newly
        // assigned view model sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1287) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1705) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 853) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 865) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 867) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1786) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 864) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1596) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1570) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 956) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 957) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 958) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1569) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1288) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1289) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1290) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1597) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1805) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1141) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1142) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 1780) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 1583) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs during the library's rebind pass. The mask is copied and cleared under the lock before
     * any work, so a change that arrives mid-pass sets a new bit and leads to another pass instead
     * of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, false or 0. Those defaults are what the views receive when
        // viewModel is null.
        java.lang.String viewModelPurchaseDate = null;
        java.util.List viewModelMemberSavingsItems = null;
        // mViewModel and mMainviewmodel are read once into locals, so the whole pass uses one
        // reference even if a setter runs at the same time.
        com.gg.uma.feature.orderdetail.viewmodel.InStorePurchaseDetailsViewModel viewModel = mViewModel;
        boolean viewModelShowPurchaseSummary = false;
        java.lang.String viewModelItemCount = null;
        java.lang.String viewModelMemberSavingsContentDescription = null;
        java.lang.String viewModelStoreAddress = null;
        androidx.databinding.ObservableBoolean viewModelShowProgressView = null;
        int viewModelChatVisibility = 0;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel = mMainviewmodel;
        android.graphics.drawable.Drawable viewModelItemsImage = null;
        java.lang.String viewModelPaymentsContentDescription = null;
        java.lang.String viewModelTextHideAll = null;
        boolean viewModelShowMemberSavingsHeader = false;
        java.lang.String viewModelItemsContentDescription = null;
        boolean viewModelShowPayments = false;
        // Holds showProgressView.get(). It stays false when either the view model or its
        // ObservableBoolean is null.
        boolean booleanGetBooleanViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressView = false;
        android.graphics.drawable.Drawable viewModelMemberSavingsImage = null;
        java.lang.String viewModelPurchaseSummaryContentDescription = null;
        java.util.List viewModelItems = null;
        java.lang.String viewModelTotalAmount = null;
        android.graphics.drawable.Drawable viewModelPurchaseSummaryImage = null;
        java.util.List viewModelTenders = null;
        boolean viewModelShowMemberSavings = false;
        java.util.List viewModelPurchaseSummaryItems = null;
        boolean viewModelShowPurchaseItems = false;
        android.graphics.drawable.Drawable viewModelPaymentsImage = null;

        // 0x3ffffff covers bits 0 to 25, so this block runs whenever any tracked bit is set.
        if ((dirtyFlags & 0x3ffffffL) != 0) {


            // Each value is re-read only when its mask matches: its own property bit, bit 2 (a new
            // view model) or bit 25 (the full pass). For example, 0x200000c is bits 2, 3 and 25.
            if ((dirtyFlags & 0x200000cL) != 0) {
                    // read viewModel != null ? viewModel.getPurchaseDate() : null
                viewModelPurchaseDate = ((viewModel) != null) ? viewModel.getPurchaseDate() : null;
            }
            if ((dirtyFlags & 0x2000084L) != 0) {
                    // read viewModel != null ? viewModel.getItemsImage() : null
                viewModelItemsImage = ((viewModel) != null) ? viewModel.getItemsImage() : null;
            }
            if ((dirtyFlags & 0x2000024L) != 0) {
                    // read viewModel != null ? viewModel.getItemCount() : null
                viewModelItemCount = ((viewModel) != null) ? viewModel.getItemCount() : null;
            }
            if ((dirtyFlags & 0x2010004L) != 0) {
                    // read viewModel != null ? viewModel.getPurchaseSummaryContentDescription() : null
                viewModelPurchaseSummaryContentDescription = ((viewModel) != null) ? viewModel.getPurchaseSummaryContentDescription() : null;
            }
            if ((dirtyFlags & 0x2000014L) != 0) {
                    // read viewModel != null ? viewModel.getStoreAddress() : null
                viewModelStoreAddress = ((viewModel) != null) ? viewModel.getStoreAddress() : null;
            }
            // Mask 0x2000004 has no property bit of its own. Chat visibility therefore refreshes
            // only on a new view model, a whole-object change or a full pass. A null view model
            // gives 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x2000004L) != 0) {
                    // read viewModel != null ? viewModel.getChatVisibility() : 0
                viewModelChatVisibility = ((viewModel) != null) ? viewModel.getChatVisibility() : 0;
            }
            if ((dirtyFlags & 0x2000404L) != 0) {
                    // read viewModel != null ? viewModel.getShowPurchaseItems() : false
                viewModelShowPurchaseItems = ((viewModel) != null) ? viewModel.getShowPurchaseItems() : false;
            }
            if ((dirtyFlags & 0x2000104L) != 0) {
                    // read viewModel != null ? viewModel.getTextHideAll() : null
                viewModelTextHideAll = ((viewModel) != null) ? viewModel.getTextHideAll() : null;
            }
            // 0x3000004 is bits 2, 24 and 25, so a showPayments change alone re-reads only this
            // flag.
            if ((dirtyFlags & 0x3000004L) != 0) {
                    // read viewModel != null ? viewModel.getShowPayments() : false
                viewModelShowPayments = ((viewModel) != null) ? viewModel.getShowPayments() : false;
            }
            if ((dirtyFlags & 0x2000044L) != 0) {
                    // read viewModel != null ? viewModel.getItemsContentDescription() : null
                viewModelItemsContentDescription = ((viewModel) != null) ? viewModel.getItemsContentDescription() : null;
            }
            if ((dirtyFlags & 0x2002004L) != 0) {
                    // read viewModel != null ? viewModel.getMemberSavingsImage() : null
                viewModelMemberSavingsImage = ((viewModel) != null) ? viewModel.getMemberSavingsImage() : null;
            }
            if ((dirtyFlags & 0x2200004L) != 0) {
                    // read viewModel != null ? viewModel.getPaymentsContentDescription() : null
                viewModelPaymentsContentDescription = ((viewModel) != null) ? viewModel.getPaymentsContentDescription() : null;
            }
            if ((dirtyFlags & 0x2008004L) != 0) {
                    // read viewModel != null ? viewModel.getShowMemberSavings() : false
                viewModelShowMemberSavings = ((viewModel) != null) ? viewModel.getShowMemberSavings() : false;
            }
            if ((dirtyFlags & 0x2001004L) != 0) {
                    // read viewModel != null ? viewModel.getMemberSavingsContentDescription() : null
                viewModelMemberSavingsContentDescription = ((viewModel) != null) ? viewModel.getMemberSavingsContentDescription() : null;
            }
            if ((dirtyFlags & 0x2800004L) != 0) {
                    // read viewModel != null ? viewModel.getTenders() : null
                viewModelTenders = ((viewModel) != null) ? viewModel.getTenders() : null;
            }
            if ((dirtyFlags & 0x2040004L) != 0) {
                    // read viewModel != null ? viewModel.getPurchaseSummaryItems() : null
                viewModelPurchaseSummaryItems = ((viewModel) != null) ? viewModel.getPurchaseSummaryItems() : null;
            }
            // 0x2000205 is bits 0, 2, 9 and 25. Bit 0 is included because the items adapter also
            // takes mainviewmodel, so a new mainviewmodel re-runs that adapter with the current
            // items.
            if ((dirtyFlags & 0x2000205L) != 0) {
                    // read viewModel != null ? viewModel.getItems() : null
                viewModelItems = ((viewModel) != null) ? viewModel.getItems() : null;
            }
            if ((dirtyFlags & 0x2000804L) != 0) {
                    // read viewModel != null ? viewModel.getShowMemberSavingsHeader() : false
                viewModelShowMemberSavingsHeader = ((viewModel) != null) ? viewModel.getShowMemberSavingsHeader() : false;
            }
            if ((dirtyFlags & 0x2100004L) != 0) {
                    // read viewModel != null ? viewModel.getTotalAmount() : null
                viewModelTotalAmount = ((viewModel) != null) ? viewModel.getTotalAmount() : null;
            }
            if ((dirtyFlags & 0x2080004L) != 0) {
                    // read viewModel != null ? viewModel.getShowPurchaseSummary() : false
                viewModelShowPurchaseSummary = ((viewModel) != null) ? viewModel.getShowPurchaseSummary() : false;
            }
            if ((dirtyFlags & 0x2400004L) != 0) {
                    // read viewModel != null ? viewModel.getPaymentsImage() : null
                viewModelPaymentsImage = ((viewModel) != null) ? viewModel.getPaymentsImage() : null;
            }
            if ((dirtyFlags & 0x2004004L) != 0) {
                    // read viewModel != null ? viewModel.getMemberSavingsItems() : null
                viewModelMemberSavingsItems = ((viewModel) != null) ? viewModel.getMemberSavingsItems() : null;
            }
            // Bit 1 fires when the boolean itself changes; bit 2 fires when a different view
            // model, and so possibly a different ObservableBoolean, is in place.
            if ((dirtyFlags & 0x2000006L) != 0) {
                if ((viewModel) != null) {
                        // read viewModel.showProgressView
                    viewModelShowProgressView = viewModel.getShowProgressView();
                }

                // Re-registers slot 1 on every matching pass, so the listener follows the
                // ObservableBoolean of the current view model. A null here drops the old
                // registration, so a replaced view model's flag no longer triggers rebinds.
                updateRegistration(1, viewModelShowProgressView);

                if ((viewModelShowProgressView) != null) {
                        // read viewModel.showProgressView.get()
                    booleanGetBooleanViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressView = viewModelShowProgressView.get();
                }
            }
            if ((dirtyFlags & 0x2020004L) != 0) {
                    // read viewModel != null ? viewModel.getPurchaseSummaryImage() : null
                viewModelPurchaseSummaryImage = ((viewModel) != null) ? viewModel.getPurchaseSummaryImage() : null;
            }
        }
        // Only the full pass attaches click listeners and header announcements. Neither needs a
        // refresh later, because each listener reads mViewModel at the moment of the click.
        if ((dirtyFlags & 0x2000000L) != 0) {

            // Add to cart, add to list, chat, feedback, receipt and store address use
            // setClickWithDebouncer. The three collapse icons and the hide-all icon use
            // InstrumentationCallbacks.setOnClickListenerCalled instead.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.btnAddToCart, mCallback10);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.btnAddToList, mCallback9);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.imgChat, mCallback4);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgCollapseMemberSavings, mCallback6);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgCollapsePaymentSummary, mCallback8);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgCollapsePurchaseSummary, mCallback7);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.imgFeedback, mCallback3);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgHideAll, mCallback5);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.imgReceipt, mCallback2);
            // Passes true to addHeaderAnnounce for the four section titles. This runs only once
            // because the argument is constant.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textMemberSavings, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textPaymentSummary, true);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.textPurchaseAddress, mCallback1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textPurchaseSummary, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvStorePurchaseTitle, true);
        }
        // The chat icon and its label share one visibility value, so they always show and hide
        // together.
        if ((dirtyFlags & 0x2000004L) != 0) {

            this.imgChat.setVisibility(viewModelChatVisibility);
            this.textChat.setVisibility(viewModelChatVisibility);
        }
        if ((dirtyFlags & 0x2001004L) != 0) {

            // The content description is set only when the build SDK level check passes. The same
            // guard is used for each collapse icon below.
            if (getBuildSdkInt() >= 4) { this.imgCollapseMemberSavings.setContentDescription(viewModelMemberSavingsContentDescription); }
        }
        if ((dirtyFlags & 0x2002004L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCollapseMemberSavings, viewModelMemberSavingsImage);
        }
        if ((dirtyFlags & 0x2000804L) != 0) {

            // The member savings title, its collapse icon and the first divider follow one flag as
            // a group. The member savings list follows showMemberSavings separately.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imgCollapseMemberSavings, viewModelShowMemberSavingsHeader);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textMemberSavings, viewModelShowMemberSavingsHeader);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewDivider1, viewModelShowMemberSavingsHeader);
        }
        if ((dirtyFlags & 0x2200004L) != 0) {

            if (getBuildSdkInt() >= 4) { this.imgCollapsePaymentSummary.setContentDescription(viewModelPaymentsContentDescription); }
        }
        if ((dirtyFlags & 0x2400004L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCollapsePaymentSummary, viewModelPaymentsImage);
        }
        if ((dirtyFlags & 0x2010004L) != 0) {

            if (getBuildSdkInt() >= 4) { this.imgCollapsePurchaseSummary.setContentDescription(viewModelPurchaseSummaryContentDescription); }
        }
        if ((dirtyFlags & 0x2020004L) != 0) {

            // Each collapse icon takes its drawable from the view model, so the icon can reflect a
            // section's expanded or collapsed state without code in this class.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCollapsePurchaseSummary, viewModelPurchaseSummaryImage);
        }
        if ((dirtyFlags & 0x2000044L) != 0) {

            if (getBuildSdkInt() >= 4) { this.imgHideAll.setContentDescription(viewModelItemsContentDescription); }
        }
        if ((dirtyFlags & 0x2000084L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgHideAll, viewModelItemsImage);
        }
        // The plain view in slot 26 and the progress dialog receive the same boolean, so they
        // change together; each goes through its own visibility adapter.
        if ((dirtyFlags & 0x2000006L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView26, booleanGetBooleanViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressView);
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.umaProgressDialog, booleanGetBooleanViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressViewViewModelShowProgressView);
        }
        if ((dirtyFlags & 0x2004004L) != 0) {

            // Member savings, tenders and purchase summary items all use the same adapter method.
            // Only the order items list uses setRecyclerViewPropertiesForPurchaseItemDetails.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForPurchaseSummaryItems(this.memberSavingsRecyclerView, viewModelMemberSavingsItems);
        }
        if ((dirtyFlags & 0x2008004L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.memberSavingsRecyclerView, viewModelShowMemberSavings);
        }
        if ((dirtyFlags & 0x2000404L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.orderItemsRecyclerView, viewModelShowPurchaseItems);
        }
        // Runs when the items list, the view model or mainviewmodel changes, matching the read
        // mask 0x2000205 above.
        if ((dirtyFlags & 0x2000205L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForPurchaseItemDetails(this.orderItemsRecyclerView, viewModelItems, mainviewmodel);
        }
        if ((dirtyFlags & 0x2800004L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForPurchaseSummaryItems(this.paymentBreakdownRecyclerView, viewModelTenders);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {

            // List contents and list visibility have separate bits, so toggling showPayments does
            // not re-run the tenders adapter.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.paymentBreakdownRecyclerView, viewModelShowPayments);
        }
        if ((dirtyFlags & 0x2040004L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForPurchaseSummaryItems(this.purchaseBreakdownRecyclerView, viewModelPurchaseSummaryItems);
        }
        if ((dirtyFlags & 0x2080004L) != 0) {

            // The purchase breakdown list, the total label and the total amount all share
            // showPurchaseSummary.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.purchaseBreakdownRecyclerView, viewModelShowPurchaseSummary);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textTotal, viewModelShowPurchaseSummary);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textTotalAmount, viewModelShowPurchaseSummary);
        }
        if ((dirtyFlags & 0x2000104L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHideAll, viewModelTextHideAll);
        }
        if ((dirtyFlags & 0x2000024L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textItemCount, viewModelItemCount);
        }
        if ((dirtyFlags & 0x2000014L) != 0) {

            // The store address goes through setUnderlineText rather than plain setText. The same
            // view is the store-details click target, listener 1.
            com.gg.uma.databinding.DataBindingAdapter.setUnderlineText(this.textPurchaseAddress, viewModelStoreAddress);
        }
        if ((dirtyFlags & 0x200000cL) != 0) {

            // A null purchase date, which is what a null view model gives, is passed straight to
            // the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPurchaseDate, viewModelPurchaseDate);
        }
        if ((dirtyFlags & 0x2100004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTotalAmount, viewModelTotalAmount);
        }
    }
    /**
     * Called by the numbered listeners with their source id and the clicked view; the switch maps
     * each id to one view model action. viewModel is read once, and if it is null the click does
     * nothing. An id with no case also does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gg.uma.feature.orderdetail.viewmodel.InStorePurchaseDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelIsNotNull = false;



        switch(sourceId) {
            // Ids 5 to 8 all call showOrHideItems and differ only in the section key: 5
            // PURCHASE_ITEMS, 6 MEMBER_SAVINGS, 7 PURCHASE_SUMMARY, 8 PAYMENTS.
            case 8: {
                // viewModel -> showOrHideItems("PAYMENTS");
                viewModelIsNotNull = (viewModel) != null;
                if (viewModelIsNotNull) {



                    viewModel.showOrHideItems("PAYMENTS");
                }
                break;
            }
            case 4: {
                // viewModel -> navigateToChatBot();
                viewModelIsNotNull = (viewModel) != null;
                if (viewModelIsNotNull) {



                    viewModel.navigateToChatBot();
                }
                break;
            }
            // Only the add-to-list and add-to-cart actions receive the clicked view as an
            // argument.
            case 9: {
                // viewModel -> addItemsToList(callbackArg_0);
                viewModelIsNotNull = (viewModel) != null;
                if (viewModelIsNotNull) {



                    viewModel.addItemsToList(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel -> navigateToReceipt();
                viewModelIsNotNull = (viewModel) != null;
                if (viewModelIsNotNull) {



                    viewModel.navigateToReceipt();
                }
                break;
            }
            case 10: {
                // viewModel -> addItemsToCart(callbackArg_0);
                viewModelIsNotNull = (viewModel) != null;
                if (viewModelIsNotNull) {



                    viewModel.addItemsToCart(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel -> showOrHideItems("MEMBER_SAVINGS");
                viewModelIsNotNull = (viewModel) != null;
                if (viewModelIsNotNull) {



                    viewModel.showOrHideItems("MEMBER_SAVINGS");
                }
                break;
            }
            case 7: {
                // viewModel -> showOrHideItems("PURCHASE_SUMMARY");
                viewModelIsNotNull = (viewModel) != null;
                if (viewModelIsNotNull) {



                    viewModel.showOrHideItems("PURCHASE_SUMMARY");
                }
                break;
            }
            case 3: {
                // viewModel -> navigateToFeedback();
                viewModelIsNotNull = (viewModel) != null;
                if (viewModelIsNotNull) {



                    viewModel.navigateToFeedback();
                }
                break;
            }
            // Id 1 comes from the underlined store address text, not from an icon.
            case 1: {
                // viewModel -> navigateToStoreDetails();
                viewModelIsNotNull = (viewModel) != null;
                if (viewModelIsNotNull) {



                    viewModel.navigateToStoreDetails();
                }
                break;
            }
            case 5: {
                // viewModel -> showOrHideItems("PURCHASE_ITEMS");
                viewModelIsNotNull = (viewModel) != null;
                if (viewModelIsNotNull) {



                    viewModel.showOrHideItems("PURCHASE_ITEMS");
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainviewmodel
        flag 1 (0x2L): viewModel.showProgressView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.purchaseDate
        flag 4 (0x10L): viewModel.storeAddress
        flag 5 (0x20L): viewModel.itemCount
        flag 6 (0x40L): viewModel.itemsContentDescription
        flag 7 (0x80L): viewModel.itemsImage
        flag 8 (0x100L): viewModel.textHideAll
        flag 9 (0x200L): viewModel.items
        flag 10 (0x400L): viewModel.showPurchaseItems
        flag 11 (0x800L): viewModel.showMemberSavingsHeader
        flag 12 (0x1000L): viewModel.memberSavingsContentDescription
        flag 13 (0x2000L): viewModel.memberSavingsImage
        flag 14 (0x4000L): viewModel.memberSavingsItems
        flag 15 (0x8000L): viewModel.showMemberSavings
        flag 16 (0x10000L): viewModel.purchaseSummaryContentDescription
        flag 17 (0x20000L): viewModel.purchaseSummaryImage
        flag 18 (0x40000L): viewModel.purchaseSummaryItems
        flag 19 (0x80000L): viewModel.showPurchaseSummary
        flag 20 (0x100000L): viewModel.totalAmount
        flag 21 (0x200000L): viewModel.paymentsContentDescription
        flag 22 (0x400000L): viewModel.paymentsImage
        flag 23 (0x800000L): viewModel.tenders
        flag 24 (0x1000000L): viewModel.showPayments
        flag 25 (0x2000000L): null
    flag mapping end*/
}
