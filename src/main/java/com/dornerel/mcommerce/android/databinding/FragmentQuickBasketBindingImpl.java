/*
 * Binds the quick-basket screen's views to five variables: a fragment, a quick-basket view model,
 * a main view model, a cart-count content description and a list view model. It also binds the
 * LiveData those models expose. Each setter and each observed change ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then copies and clears the flags, recomputes only the
 * values whose masks overlap the copy, and writes them into the views and the included sticky-CTA
 * binding. Every read and write of mDirtyFlags happens under the instance lock, while view updates
 * run outside it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class FragmentQuickBasketBindingImpl extends FragmentQuickBasketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings that slot 0, the root, includes the sticky-CTA layout, whose binding
        // goes into slot 8 of the 11-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"qcs_sticky_cta"},
            new int[] {8},
            new int[] {R.layout.qcs_sticky_cta});
        // Views found by id rather than by binding tag go into slots 9 and 10; the constructor's
        // casts rely on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qcs_header, 9);
        sViewsWithIds.put(R.id.suggestion_close, 10);
    }

    public FragmentQuickBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and fills an 11-element array laid out as the static tables
        // describe, then passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentQuickBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of observable local fields, matching ids 0 to 7 used by
        // updateRegistration and onFieldChange; each cast must match what mapBindings put in that
        // slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags mapBindings read to locate these views.
        this.qcSubtitle.setTag(null);
        this.qcTitle.setTag(null);
        this.qcsBack.setTag(null);
        this.qcsCart.setTag(null);
        this.qcsCartCount.setTag(null);
        this.qcsContainer.setTag(null);
        this.qcsList.setTag(null);
        // Attaches the included sticky-CTA binding as a child, so its own pending work is flushed
        // by executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.qcsStickyCta);
        this.tvQscOption.setTag(null);
        setRootTag(root);
        // Starts from a full refresh so the first binding pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10000 is the full-refresh bit: every mask tested in executeBindings
                // includes it, so this value alone recomputes everything; the child is invalidated
                // too so it refreshes in the same pass.
                mDirtyFlags = 0x10000L;
        }
        qcsStickyCta.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or the included sticky-CTA binding still holds
            // unprocessed dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (qcsStickyCta.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by numeric id to its typed setter; an unknown id returns false and
        // changes nothing, and a known id with a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment) variable);
        }
        else if (1296 == variableId) {
            setQuickBasketViewModel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment Fragment) {
        // The fragment gets no observer registration, so only calls to this setter (bit 0x100)
        // cause values read from it to be recomputed; executeBindings reads only isFromCart from
        // it.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setQuickBasketViewModel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewModel) {
        // Moves the observer under local id 1 to the new view model, so its property notifications
        // reach onChangeQuickBasketViewModel; bit 0x2 is part of every mask derived from this
        // model.
        updateRegistration(1, QuickBasketViewModel);
        this.mQuickBasketViewModel = QuickBasketViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1296);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Registered under local id 3; bit 0x8 feeds the cart-count text mask 0x10018 and the cart
        // visibility mask 0x1051a.
        updateRegistration(3, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    @Override
    public void setCounterContentDescription(@Nullable String CounterContentDescription) {
        // Not observed; bit 0x200 drives only the cart icon's content description through mask
        // 0x10200.
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel) {
        // Registered under local id 7; bit 0x80 drives the title typeface through mask 0x18080.
        updateRegistration(7, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to the included binding so its LiveData observers follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        qcsStickyCta.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change report by the local id the object was registered under; ids outside
        // 0 to 7 return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeQuickBasketViewModelHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeQuickBasketViewModel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) object, fieldId);
            case 2 :
                return onChangeQcsStickyCta((com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding) object, fieldId);
            case 3 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 4 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeQuickBasketViewModelSubHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeQuickBasketViewModelQuickBasketItemsLiveData((androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>>) object, fieldId);
            case 7 :
                return onChangeViewmodel((com.gg.uma.feature.mylist.viewmodel.MyListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickBasketViewModelHeader(androidx.lifecycle.MutableLiveData<java.lang.String> QuickBasketViewModelHeader, int fieldId) {
        // For the LiveData holders only field id 0, a whole-value change, marks a bit; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickBasketViewModel(com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewModel, int fieldId) {
        // Field 0 dirties everything derived from the model. Other ids mark a narrower bit so one
        // property change refreshes only its own views: 685 sets 0x400 and 0x1000, feeding the
        // back-button description (0x10402) and the CTA's fromProductList (0x11002). 1409 sets
        // 0x800 for the option text, 1514 sets 0x2000 for CTA progress, and 868 sets 0x4000 for
        // the selected count.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 685) {
            synchronized(this) {
                    mDirtyFlags |= 0x1400L;
            }
            return true;
        }
        else if (fieldId == 1409) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1514) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 868) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQcsStickyCta(com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding QcsStickyCta, int fieldId) {
        // No mask in executeBindings tests bit 0x4; the child's views are refreshed through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickBasketViewModelSubHeader(androidx.lifecycle.MutableLiveData<java.lang.String> QuickBasketViewModelSubHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickBasketViewModelQuickBasketItemsLiveData(androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> QuickBasketViewModelQuickBasketItemsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel, int fieldId) {
        // Field 1600 sets 0x8000, which with 0x80 and 0x10000 forms the typeface mask 0x18080.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1600) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive while views are being
        // written set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String backDescription = null;
        com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment Fragment = mFragment;
        java.lang.String MainViewModelCartCountText = null;
        int QuickBasketViewModelQSCOptionVisibleVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData = null;
        com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewModel = mQuickBasketViewModel;
        java.lang.String QuickBasketViewModelSubHeaderGetValue = null;
        java.lang.String QuickBasketViewModelHeaderGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> QuickBasketViewModelHeader = null;
        androidx.lifecycle.LiveData<java.util.List<com.dornerel.mcommerce.android.model.ProductModel>> QuickBasketViewModelQuickBasketItemsLiveData = null;
        int QuickBasketViewModelItemsSelectedCount = 0;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel = mMainViewModel;
        java.lang.String tvQscOptionAndroidStringSelectAll = null;
        boolean QuickBasketViewModelSelectAll = false;
        java.lang.String QuickBasketViewModelQSCItems = null;
        java.lang.String MainViewModelCartCountLiveDataGetValue = null;
        boolean QuickBasketViewModelFromProductList = false;
        boolean QuickBasketViewModelShowCtaProgress = false;
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.gg.uma.feature.mylist.viewmodel.MyListViewModel Viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> QuickBasketViewModelSubHeader = null;
        java.util.List<com.dornerel.mcommerce.android.model.ProductModel> QuickBasketViewModelQuickBasketItemsLiveDataGetValue = null;
        boolean MainViewModelCartCountLiveDataGetValueIntegerParseIntInt099 = false;
        boolean MainViewModelCartCountLiveDataGetValueIntegerParseIntInt0 = false;
        boolean QuickBasketViewModeliFromProductList = false;
        java.lang.String ViewmodelIShowQuickBasketBannerStringBoldStringNormal = null;
        boolean ViewmodelIShowQuickBasketBanner_1 = false;
        boolean QuickBasketViewModelQSCOptionVisible = false;
        boolean FragmentIsFromCart = false;
        boolean QuickBasketViewModeliFromProductListOrFragmentIsFromCart = false;
        boolean hideCartCount = false;
        int qcsCartVisibility = 0;
        int qcsCartCountVisibility = 0;
        java.lang.String tvQscOptionText = null;
        // 0x17d7b is the union of the masks in this block, so the whole block is skipped when none
        // of its inputs changed.
        if ((dirtyFlags & 0x17d7bL) != 0) {
            // read quickBasketViewModel.header
            if ((dirtyFlags & 0x10003L) != 0) {
                    QuickBasketViewModelHeader = (QuickBasketViewModel != null) ? QuickBasketViewModel.getHeader() : null;
                // Re-registering on each pass moves the observer from an old LiveData to the
                // current one; a null view model or LiveData leaves the title text null.
                updateLiveDataRegistration(0, QuickBasketViewModelHeader);


                if (QuickBasketViewModelHeader != null) {
                    // read quickBasketViewModel.header.getValue()
                    QuickBasketViewModelHeaderGetValue = QuickBasketViewModelHeader.getValue();
                }
            }
            // read quickBasketViewModel.itemsSelectedCount
            if ((dirtyFlags & 0x14002L) != 0) {
                    QuickBasketViewModelItemsSelectedCount = (QuickBasketViewModel != null) ? QuickBasketViewModel.getItemsSelectedCount() : 0;
            }
            // read quickBasketViewModel.qSCItems, quickBasketViewModel.selectAll
            if ((dirtyFlags & 0x10802L) != 0) {
                    QuickBasketViewModelQSCItems = (QuickBasketViewModel != null) ? QuickBasketViewModel.getQSCItems() : null;
                    QuickBasketViewModelSelectAll = (QuickBasketViewModel != null) ? QuickBasketViewModel.getSelectAll() : false;
                // Bits ORed into the local dirtyFlags record which side of a condition was taken
                // and never reach mDirtyFlags; of these, only 0x2000000, 0x200000 and 0x80000 are
                // tested later, to decide whether a dependent value must be read.
                if((dirtyFlags & 0x10802L) != 0) {
                    if(QuickBasketViewModelSelectAll) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                tvQscOptionAndroidStringSelectAll = tvQscOption.getResources().getString(QuickBasketViewModelSelectAll ? R.string.unselect_all : R.string.select_all);
                // The label is the select_all or unselect_all string followed by qSCItems; a null
                // qSCItems appends the four characters "null", as Java string concatenation does.
                tvQscOptionText = tvQscOptionAndroidStringSelectAll + QuickBasketViewModelQSCItems;
            }
            // read quickBasketViewModel.fromProductList
            if ((dirtyFlags & 0x11002L) != 0) {
                    QuickBasketViewModelFromProductList = (QuickBasketViewModel != null) ? QuickBasketViewModel.isFromProductList() : false;
            }
            // read quickBasketViewModel.showCtaProgress
            if ((dirtyFlags & 0x12002L) != 0) {
                    QuickBasketViewModelShowCtaProgress = (QuickBasketViewModel != null) ? QuickBasketViewModel.getShowCtaProgress() : false;
            }
            // read quickBasketViewModel.fromProductList
            if ((dirtyFlags & 0x1051aL) != 0) {
                    // fromProductList is read again under the wider mask 0x1051a because the cart
                    // icon and count visibility depend on it, not just the back description.
                    QuickBasketViewModeliFromProductList = (QuickBasketViewModel != null) ? QuickBasketViewModel.isFromProductList() : false;

                if((dirtyFlags & 0x10402L) != 0) {
                    if(QuickBasketViewModeliFromProductList) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x1051aL) != 0) {
                    if(QuickBasketViewModeliFromProductList) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            // 0x2000000 marks fromProductList as false, the only case where
                            // fragment.isFromCart can change the OR computed further down.
                            dirtyFlags |= 0x2000000L;
                    }
                }

                if ((dirtyFlags & 0x10402L) != 0) {
                    // read quickBasketViewModel.fromProductList ? @string/back_to_list : @string/contentDescBackButton
                    backDescription = ((QuickBasketViewModeliFromProductList) ? qcsBack.getResources().getString(R.string.back_to_list) : qcsBack.getResources().getString(R.string.contentDescBackButton));
                }
            }
            // read quickBasketViewModel.subHeader
            if ((dirtyFlags & 0x10022L) != 0) {
                    QuickBasketViewModelSubHeader = (QuickBasketViewModel != null) ? QuickBasketViewModel.getSubHeader() : null;
                updateLiveDataRegistration(5, QuickBasketViewModelSubHeader);


                if (QuickBasketViewModelSubHeader != null) {
                    // read quickBasketViewModel.subHeader.getValue()
                    QuickBasketViewModelSubHeaderGetValue = QuickBasketViewModelSubHeader.getValue();
                }
            }
            // read quickBasketViewModel.quickBasketItemsLiveData
            if ((dirtyFlags & 0x1004aL) != 0) {
                    QuickBasketViewModelQuickBasketItemsLiveData = (QuickBasketViewModel != null) ? QuickBasketViewModel.getQuickBasketItemsLiveData() : null;
                updateLiveDataRegistration(6, QuickBasketViewModelQuickBasketItemsLiveData);


                if (QuickBasketViewModelQuickBasketItemsLiveData != null) {
                    // read quickBasketViewModel.quickBasketItemsLiveData.getValue()
                    QuickBasketViewModelQuickBasketItemsLiveDataGetValue = QuickBasketViewModelQuickBasketItemsLiveData.getValue();
                }
            }
            // read quickBasketViewModel.qSCOptionVisible
            if ((dirtyFlags & 0x10002L) != 0) {
                    QuickBasketViewModelQSCOptionVisible = (QuickBasketViewModel != null) ? QuickBasketViewModel.isQSCOptionVisible() : false;
                if((dirtyFlags & 0x10002L) != 0) {
                    if(QuickBasketViewModelQSCOptionVisible) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // read quickBasketViewModel.qSCOptionVisible ? View.VISIBLE : View.GONE
                QuickBasketViewModelQSCOptionVisibleVISIBLEGONE = ((QuickBasketViewModelQSCOptionVisible) ? View.VISIBLE : View.GONE);
            }
        }
        if ((dirtyFlags & 0x1005aL) != 0) {
            // read mainViewModel.cartCountLiveData
            if ((dirtyFlags & 0x10018L) != 0) {
                    MainViewModelCartCountLiveData = (MainViewModel != null) ? MainViewModel.getCartCountLiveData() : null;
                updateLiveDataRegistration(4, MainViewModelCartCountLiveData);


                if (MainViewModelCartCountLiveData != null) {
                    // read mainViewModel.cartCountLiveData.getValue()
                    MainViewModelCartCountLiveDataGetValue = MainViewModelCartCountLiveData.getValue();
                }


                // read Integer.parseInt(mainViewModel.cartCountLiveData.getValue()) > 99
                MainViewModelCartCountLiveDataGetValueIntegerParseIntInt099 = (ViewDataBinding.safeUnbox(MainViewModelCartCountLiveDataGetValue != null ? java.lang.Integer.valueOf(MainViewModelCartCountLiveDataGetValue) : null) > 99);
                    if((dirtyFlags & 0x10018L) != 0) {
                    if(MainViewModelCartCountLiveDataGetValueIntegerParseIntInt099) {
                            dirtyFlags |= 0x400000L;
                    }
                        else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x18080L) != 0) {

                    // A null list view model leaves the banner flag false, which gives the
                    // "normal" typeface.
                    if (Viewmodel != null) {
                        // read viewmodel.showQuickBasketBanner
                        ViewmodelIShowQuickBasketBanner_1 = Viewmodel.getShowQuickBasketBanner();
                    }
                    if((dirtyFlags & 0x18080L) != 0) {
                        if(ViewmodelIShowQuickBasketBanner_1) {
                                dirtyFlags |= 0x40000000L;
                        }
                            else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }

                        // read viewmodel.showQuickBasketBanner ? "bold" : "normal"
                        ViewmodelIShowQuickBasketBannerStringBoldStringNormal = ((ViewmodelIShowQuickBasketBanner_1) ? "bold" : "normal");
        }

        // Runs only when fromProductList is false, so the fragment is consulted only when its
        // answer matters; a null fragment counts as not from cart.
        if ((dirtyFlags & 0x2000000L) != 0) {
                    if (Fragment != null) {
                        // read fragment.fromCart
                        FragmentIsFromCart = Fragment.isFromCart();
                    }
        }
        // Bit 0x200000 is set when the count is not above 99 or is null; it re-reads the LiveData
        // and keeps local id 4 registered.
        if ((dirtyFlags & 0x200000L) != 0) {
            // read mainViewModel.cartCountLiveData.getValue()
            if (MainViewModel != null) {
                MainViewModelCartCountLiveData = MainViewModel.getCartCountLiveData();
            }
            updateLiveDataRegistration(4, MainViewModelCartCountLiveData);
            if (MainViewModelCartCountLiveData != null) {
                MainViewModelCartCountLiveDataGetValue = MainViewModelCartCountLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x10018L) != 0) {
            // read Integer.parseInt(mainViewModel.cartCountLiveData.getValue()) > 99 ? "99+" : mainViewModel.cartCountLiveData.getValue()
            MainViewModelCartCountText = (MainViewModelCartCountLiveDataGetValueIntegerParseIntInt099) ? "99+" : MainViewModelCartCountLiveDataGetValue;
        }
        if ((dirtyFlags & 0x1051aL) != 0) {
            // read quickBasketViewModel.fromProductList || fragment.fromCart
            QuickBasketViewModeliFromProductListOrFragmentIsFromCart = QuickBasketViewModeliFromProductList ? true : FragmentIsFromCart;
            if((dirtyFlags & 0x1051aL) != 0) {
                if(QuickBasketViewModeliFromProductListOrFragmentIsFromCart) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x10502L) != 0) {
                if(QuickBasketViewModeliFromProductListOrFragmentIsFromCart) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // The cart icon becomes INVISIBLE, keeping its space, when the screen came from a
            // product list or from the cart, and is VISIBLE otherwise.
            qcsCartVisibility = ((dirtyFlags & 0x10502L) != 0 && QuickBasketViewModeliFromProductListOrFragmentIsFromCart) ? View.INVISIBLE : View.VISIBLE;
        }
        // Bit 0x80000 is set only when that OR is false, so the count is parsed for zero only
        // while the cart icon is shown; a null count unboxes to 0 and counts as empty.
        if ((dirtyFlags & 0x80000L) != 0) {
            // read Integer.parseInt(mainViewModel.cartCountLiveData.getValue()) == 0
            if (MainViewModel != null) {
                MainViewModelCartCountLiveData = MainViewModel.getCartCountLiveData();
            }
            updateLiveDataRegistration(4, MainViewModelCartCountLiveData);
            if (MainViewModelCartCountLiveData != null) {
                MainViewModelCartCountLiveDataGetValue = MainViewModelCartCountLiveData.getValue();
            }
            MainViewModelCartCountLiveDataGetValueIntegerParseIntInt0 = (ViewDataBinding.safeUnbox(MainViewModelCartCountLiveDataGetValue != null ? java.lang.Integer.valueOf(MainViewModelCartCountLiveDataGetValue) : null) == 0);
        }
        if ((dirtyFlags & 0x1051aL) != 0) {
            // the count is hidden when the cart icon is hidden or the cart is empty
            hideCartCount = QuickBasketViewModeliFromProductListOrFragmentIsFromCart ? true : MainViewModelCartCountLiveDataGetValueIntegerParseIntInt0;
            if((dirtyFlags & 0x1051aL) != 0) {
                if(hideCartCount) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // For example, with neither flag set, a count of "0" hides the badge and "3" shows it;
            // either flag set hides it whatever the count.
            qcsCartCountVisibility = hideCartCount ? View.INVISIBLE : View.VISIBLE;
        }

        // View writes run outside the lock, each guarded by the mask that computed its value, so
        // views whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x10022L) != 0) {
            TextViewBindingAdapter.setText(this.qcSubtitle, QuickBasketViewModelSubHeaderGetValue);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            TextViewBindingAdapter.setText(this.qcTitle, QuickBasketViewModelHeaderGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
                    CustomBindingAdapters.setTypeface(this.qcTitle, ViewmodelIShowQuickBasketBannerStringBoldStringNormal);
        }
        if ((dirtyFlags & 0x10402L) != 0) {
                    // Content descriptions are set only when the build SDK is at least 4.
                    if (getBuildSdkInt() >= 4) {
                            this.qcsBack.setContentDescription(backDescription);
                    }
        }
        if ((dirtyFlags & 0x10502L) != 0) {
                    this.qcsCart.setVisibility(qcsCartVisibility);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
                    if (getBuildSdkInt() >= 4) { 
                            this.qcsCart.setContentDescription(counterContentDescription);
                    }
        }
        if ((dirtyFlags & 0x1051aL) != 0) {
                    this.qcsCartCount.setVisibility(qcsCartCountVisibility);
        }
        if ((dirtyFlags & 0x10018L) != 0) {
            TextViewBindingAdapter.setText(this.qcsCartCount, MainViewModelCartCountText);
        }
        if ((0x1004aL & dirtyFlags) != 0) {
            // The recycler adapter gets the item list, the quick-basket view model and the main
            // view model, so it is refreshed when the list LiveData (0x40) or either model (0x2,
            // 0x8) changes.
            com.gg.uma.databinding.DataBindingAdapter.setQuickBasketListItemRecyclerViewProperties(this.qcsList, QuickBasketViewModelQuickBasketItemsLiveDataGetValue, QuickBasketViewModel, MainViewModel);
        }
        if ((dirtyFlags & 0x11002L) != 0) {
            // Each setter on the child marks it dirty; executeBindingsOn at the end flushes those
            // values in this same pass.
            this.qcsStickyCta.setFromProductList(QuickBasketViewModelFromProductList);
        }
        if ((dirtyFlags & 0x12002L) != 0) {
            this.qcsStickyCta.setShowCtaProgress(QuickBasketViewModelShowCtaProgress);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            this.qcsStickyCta.setTotalCount(QuickBasketViewModelItemsSelectedCount);
        }
        if ((dirtyFlags & 0x10802L) != 0) {
                    TextViewBindingAdapter.setText(this.tvQscOption, tvQscOptionText);
        }
        if ((0x10000L & dirtyFlags) != 0) {
            // The underline is applied only on a full refresh, since it depends on no variable.
            CustomBindingAdapters.setUnderline(this.tvQscOption, true);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            this.tvQscOption.setVisibility(QuickBasketViewModelQSCOptionVisibleVISIBLEGONE);
        }
        // Runs the child's pending bindings after the parent has pushed its values into it, so the
        // child renders the current state.
        executeBindingsOn(this.qcsStickyCta);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
