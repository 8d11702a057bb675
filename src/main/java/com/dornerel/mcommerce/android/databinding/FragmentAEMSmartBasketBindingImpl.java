/*
 * Binds the smart basket fragment's layout to four variables (a fragment, a quick basket view
 * model, a main view model and a counter content description) and to an included sticky
 * call-to-action binding. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits under the lock, clears them, and refreshes only
 * the views whose masks overlap them. Header, subheader and cart count come from LiveData that is
 * re-registered whenever its owning view model changes, and several view model values are pushed
 * into the included binding. Clicks on the back view and the link view come back through numbered
 * callbacks to the fragment held at the time of the click.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the click Listener so that the two callback objects created in the constructor can
 * call back into _internalCallbackOnClick with their source ids.
 */
public class FragmentAEMSmartBasketBindingImpl extends FragmentAEMSmartBasketBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven binding slots in total. Index 0 is the root, 1 to 6 are views mapped
        // from the layout, 7 is the included binding inflated from qcs_sticky_cta, and 8 to 10
        // come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"qcs_sticky_cta"},
            new int[] {7},
            new int[] {R.layout.qcs_sticky_cta});
        // These views are only found by id and exposed as fields. No method here binds a value to
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qcs_header, 8);
        sViewsWithIds.put(R.id.qsc_compose_list, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback486;
    /**
     * Handles qcsBack clicks with source id 1, while mCallback486 handles tvBiaLp with source id
     * 2. Both are created once in the constructor and attached on full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback485;

    /**
     * mapBindings walks the root view and fills the 11-slot array, which the private constructor
     * then casts slot by slot.
     */
    public FragmentAEMSmartBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAEMSmartBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the six local field ids, 0 through 5, that onFieldChange handles. The
        // order of the casts must match the base class parameters, so slot numbers and field order
        // go together.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[6]
            );
        // Clears the tag of each bound view after mapping, so the tags are not left on the views.
        this.qcSubtitle.setTag(null);
        this.qcTitle.setTag(null);
        this.qcsBack.setTag(null);
        this.qcsCart.setTag(null);
        this.qcsCartCount.setTag(null);
        this.qcsContainer.setTag(null);
        // Ties the included binding to this one, so its changes and pending state are seen here.
        setContainedBinding(this.qcsStickyCta);
        this.tvBiaLp.setTag(null);
        // Lets the root view be mapped back to this binding instance.
        setRootTag(root);
        // listeners
        mCallback486 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback485 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Makes sure the first executeBindings pass refreshes every view, not just the ones
        // touched by later setters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. It replaces the all-ones start value with flag 12
                // alone. Every mask in executeBindings includes 0x1000, so this one bit forces all
                // views and the constant bindings to refresh.
                mDirtyFlags = 0x1000L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        qcsStickyCta.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Counts as pending if this binding has any dirty bit set, or if the included sticky
            // call-to-action binding has bindings pending.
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
        boolean variableSet = true;
        // Each known id sets one variable. For any other id nothing is stored and false is
        // returned.
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment) variable);
        }
        else if (1296 == variableId) {
            setQuickBasketViewModel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment Fragment) {
        // Flag 0x40 appears in no mask in executeBindings, so a new fragment rebinds no view. The
        // click handlers read mFragment at click time instead.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setQuickBasketViewModel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewModel) {
        // Watches the view model as local field 1, so its property changes arrive in onFieldChange
        // case 1. Passing a new object moves the watch to it.
        updateRegistration(1, QuickBasketViewModel);
        this.mQuickBasketViewModel = QuickBasketViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every quick basket mask. A new view model therefore re-reads
            // header, subheader, product list flag, progress, count and link visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1296);
        super.requestRebind();
    }
    public void setCounterContentDescription(@Nullable String CounterContentDescription) {
        // Flag 0x80 only feeds the content description of qcsCart.
        this.mCounterContentDescription = CounterContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(328);
        super.requestRebind();
    }
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Watched as local field 4. Bit 0x10 is part of mask 0x1018, so a new main view model
        // re-reads the cart count LiveData.
        updateRegistration(4, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so that LiveData used by the included binding is observed
        // under it too.
        super.setLifecycleOwner(lifecycleOwner);
        qcsStickyCta.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot a value was registered with: 0 header, 1 quick basket view
        // model, 3 cart count, 4 main view model, 5 subheader. Returning true asks for a rebind,
        // and returning false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeQuickBasketViewModelHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeQuickBasketViewModel((com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel) object, fieldId);
            case 2 :
                return onChangeQcsStickyCta((com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding) object, fieldId);
            case 3 :
                return onChangeMainViewModelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 5 :
                return onChangeQuickBasketViewModelSubHeader((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickBasketViewModelHeader(androidx.lifecycle.MutableLiveData<java.lang.String> QuickBasketViewModelHeader, int fieldId) {
        // Field id 0 means the observed object as a whole changed, here a new header value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickBasketViewModel(com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel QuickBasketViewModel, int fieldId) {
        // Each named property id sets its own bit, so only its view reruns. For example, 868 sets
        // 0x400, which overlaps only 0x1402 and 0x1f23, so only setTotalCount on the included
        // binding is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 685) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1514) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 868) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 442) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQcsStickyCta(com.dornerel.mcommerce.android.databinding.QcsStickyCtaBinding QcsStickyCta, int fieldId) {
        // Bit 0x4 appears in no mask. The included binding refreshes itself through
        // executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means that a change arriving mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent set of variables for the whole pass, even if a setter
        // runs meanwhile.
        com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment fragment = mFragment;
        com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel quickBasketViewModel = mQuickBasketViewModel;
        java.lang.String counterContentDescription = mCounterContentDescription;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> quickBasketViewModelHeader = null;
        java.lang.String quickBasketViewModelHeaderValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> quickBasketViewModelSubHeader = null;
        java.lang.String quickBasketViewModelSubHeaderValue = null;
        boolean quickBasketViewModelFromProductList = false;
        boolean quickBasketViewModelShowCtaProgress = false;
        int quickBasketViewModelItemsSelectedCount = 0;
        boolean quickBasketViewModelDisplayBuyItAgainLink = false;
        int quickBasketViewModelDisplayBuyItAgainLinkViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> mainViewModelCartCountLiveData = null;
        java.lang.String mainViewModelCartCountLiveDataValue = null;
        boolean mainViewModelCartCountLiveDataValueGT99 = false;
        java.lang.String cartCountText = null;

        // 0x1f23 joins every flag tied to the quick basket view model with flag 12. A change only
        // to the main view model (0x10) or to the description (0x80) skips this block.
        if ((dirtyFlags & 0x1f23L) != 0) {
            if ((dirtyFlags & 0x1102L) != 0) {
                if (quickBasketViewModel != null) {
                    // read quickBasketViewModel.fromProductList
                    quickBasketViewModelFromProductList = quickBasketViewModel.isFromProductList();
                }
            }
            // 0x1003 is full invalidation, a new view model, or a new header value. The header
            // LiveData is registered again at slot 0 so that a replaced view model's header is the
            // one observed. A null view model registers null, and the header text becomes null.
            if ((dirtyFlags & 0x1003L) != 0) {
                if (quickBasketViewModel != null) {
                    // read quickBasketViewModel.header
                    quickBasketViewModelHeader = quickBasketViewModel.getHeader();
                }
                updateLiveDataRegistration(0, quickBasketViewModelHeader);

                if (quickBasketViewModelHeader != null) {
                    // read quickBasketViewModel.header.getValue()
                    quickBasketViewModelHeaderValue = quickBasketViewModelHeader.getValue();
                }
            }
            if((dirtyFlags & 0x1202L) != 0) {
                if (quickBasketViewModel != null) {
                    // read quickBasketViewModel.showCtaProgress
                    quickBasketViewModelShowCtaProgress = quickBasketViewModel.getShowCtaProgress();
                }
            }
            if((dirtyFlags & 0x1402L) != 0) {
                if (quickBasketViewModel != null) {
                    // read quickBasketViewModel.ItemsSelectedCount
                    quickBasketViewModelItemsSelectedCount = quickBasketViewModel.getItemsSelectedCount();
                }
            }
            // Same pattern as the header, using slot 5 and mask 0x1022 for the subheader LiveData.
            if((dirtyFlags & 0x1022L) != 0) {
                if (quickBasketViewModel != null) {
                    // read quickBasketViewModel.subHeader
                    quickBasketViewModelSubHeader = quickBasketViewModel.getSubHeader();
                }
                updateLiveDataRegistration(5, quickBasketViewModelSubHeader);

                if (quickBasketViewModelSubHeader != null) {
                    // read quickBasketViewModel.subHeader.getValue()
                    quickBasketViewModelSubHeaderValue = quickBasketViewModelSubHeader.getValue();
                }
            }
            // A null view model leaves the flag false, so tvBiaLp is set to GONE rather than
            // VISIBLE.
            if((dirtyFlags & 0x1802L) != 0) {

                    if (quickBasketViewModel != null) {
                        // read quickBasketViewModel.displayBuyItAgainLink
                        quickBasketViewModelDisplayBuyItAgainLink = quickBasketViewModel.getDisplayBuyItAgainLink();
                    }
                if((dirtyFlags & 0x1802L) != 0) {
                    if(quickBasketViewModelDisplayBuyItAgainLink) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read quickBasketViewModel.displayBuyItAgainLink ? View.VISIBLE : View.GONE
                    quickBasketViewModelDisplayBuyItAgainLinkViewVISIBLEViewGONE = quickBasketViewModelDisplayBuyItAgainLink ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // 0x1018 is full invalidation, a new main view model (0x10), or a new cart count value
        // (0x8). Slot 3 is registered again so a replaced view model's LiveData is observed.
        if((dirtyFlags & 0x1018L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.CartCountLiveData
                    mainViewModelCartCountLiveData = mainViewModel.getCartCountLiveData();
                }
            updateLiveDataRegistration(3, mainViewModelCartCountLiveData);


                // Worked example: if parseCartCount returns 150 for the value, the text is "99+".
                // If it returns 7 for "7", the raw string "7" is shown unchanged.
                if (mainViewModelCartCountLiveData != null) {
                    // read mainViewModel.CartCountLiveData.getValue()
                    mainViewModelCartCountLiveDataValue = mainViewModelCartCountLiveData.getValue();
                }

                // read Integer.valueOf(mainViewModel.CartCountLiveData.getValue()) > 99
                mainViewModelCartCountLiveDataValueGT99 = com.gg.uma.databinding.DataBindingAdapter.parseCartCount(mainViewModelCartCountLiveDataValue) > 99;
            if((dirtyFlags & 0x1018L) != 0) {
                if(mainViewModelCartCountLiveDataValueGT99) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // counts above 99 are shown as "99+"
                cartCountText = mainViewModelCartCountLiveDataValueGT99 ? "99+" : mainViewModelCartCountLiveDataValue;
        }
        // Text bindings run only when their own LiveData or view model bit, or flag 12, is set.
        if ((dirtyFlags & 0x1022L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qcSubtitle, quickBasketViewModelSubHeaderValue);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qcTitle, quickBasketViewModelHeaderValue);
        }
        // These values never change, so the bold typeface and the two click listeners are applied
        // only on a full invalidation.
        if ((dirtyFlags & 0x1000L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTypeface(this.qcTitle, "bold");
            InstrumentationCallbacks.setOnClickListenerCalled(this.qcsBack, mCallback485);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvBiaLp, mCallback486);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // Content description is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.qcsCart.setContentDescription(counterContentDescription);
            }
        }
        if ((dirtyFlags & 0x1018L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qcsCartCount, cartCountText);
        }
        // Pushes view model values into the included binding's variables. Each call runs only for
        // its own property bit.
        if ((dirtyFlags & 0x1102L) != 0) {
            this.qcsStickyCta.setFromProductList(quickBasketViewModelFromProductList);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            this.qcsStickyCta.setShowCtaProgress(quickBasketViewModelShowCtaProgress);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            this.qcsStickyCta.setTotalCount(quickBasketViewModelItemsSelectedCount);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.tvBiaLp.setVisibility(quickBasketViewModelDisplayBuyItAgainLinkViewVISIBLEViewGONE);
        }
        // Flushes the included binding in the same pass, after its variables have been set above.
        executeBindingsOn(qcsStickyCta);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback object in the constructor. Any other id does
        // nothing.
        switch(sourceId) {
            // Back view: delegates to the activity's back handling through the fragment.
            case 1: {
                // fragment
                com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment fragment = FragmentAEMSmartBasketBindingImpl.this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // With no fragment set, the click is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // fragment.activity
                    com.dornerel.mcommerce.android.ui.MainActivity fragmentActivity = fragment.getActivity_2();
                    // fragment.activity != null
                    boolean fragmentActivityJavaLangObjectNull = false;



                    fragmentActivityJavaLangObjectNull = (fragmentActivity) != (null);
                    // A null activity from getActivity_2 also makes the click do nothing.
                    if (fragmentActivityJavaLangObjectNull) {



                        fragmentActivity.onBackPressed();
                    }
                }
                break;
            }
            // Link view: passes the clicked view to the fragment's navigateToBiaLandingPage. A
            // null fragment makes this a no-op.
            case 2: {
                // fragment
                com.gg.uma.feature.personalization.aemsmartbasket.ui.AEMSmartBasketFragment fragment = FragmentAEMSmartBasketBindingImpl.this.mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.navigateToBiaLandingPage(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quickBasketViewModel.header
        flag 1 (0x2L): quickBasketViewModel
        flag 2 (0x4L): qcsStickyCta
        flag 3 (0x8L): mainViewModel.CartCountLiveData
        flag 4 (0x10L): mainViewModel
        flag 5 (0x20L): quickBasketViewModel.subHeader
        flag 6 (0x40L): fragment
        flag 7 (0x80L): counterContentDescription
        flag 8 (0x100L): quickBasketViewModel.fromProductList
        flag 9 (0x200L): quickBasketViewModel.showCtaProgress
        flag 10 (0x400L): quickBasketViewModel.ItemsSelectedCount
        flag 11 (0x800L): quickBasketViewModel.displayBuyItAgainLink
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): quickBasketViewModel.displayBuyItAgainLink ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): quickBasketViewModel.displayBuyItAgainLink ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): mainViewModel.CartCountLiveData.getValue() > 99 ? "99+" : mainViewModel.CartCountLiveData.getValue()
        flag 16 (0x10000L): mainViewModel.CartCountLiveData.getValue() > 99 ? "99+" : mainViewModel.CartCountLiveData.getValue()
    flag mapping end*/
}
