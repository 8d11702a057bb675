/*
 * Binds the search-container layout to a SearchEntryViewModel, a MainActivityViewModel and a
 * logged-in flag, turning their values into visibility, text, colour, margin, icon and listener
 * settings on the header views. Setters and observer callbacks only OR bits into two dirty-flag
 * words and request a rebind. executeBindings later snapshots and clears those words, recomputes
 * only the expressions whose input bits are set, and writes the results to the matching views.
 * Observation of nested LiveData and StateFlow values is re-registered during each pass, so their
 * later emissions come back through onFieldChange as further dirty bits. User input flows the
 * other way: text edits, focus changes, editor actions and clicks on clear and scan go through
 * numbered callback wrappers into the view model, and those listeners are attached only under the
 * bit that invalidateAll sets.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gg.uma.feature.search.SearchEntryViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Implements the three callback Listener interfaces so the click, focus and editor-action wrappers
 * built in the constructor can call back into this object, each passing the fixed source id it was
 * created with.
 */
public class FragmentSearchContainerBindingImpl extends FragmentSearchContainerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener.Listener {

    /**
     * No included layouts are bound here, so this stays null and is handed straight to
     * mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but carry no binding expressions; mapBindings places the barrier at
        // index 17 and the fragment container at index 18 of the bindings array, after the tagged
        // views at indices 0 through 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_barrier, 17);
        sViewsWithIds.put(R.id.search_fragment_container, 18);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mScanClickCallback;
    /**
     * Each listener field holds a wrapper that forwards to one of the _internalCallback methods
     * with a fixed source id: editor action 1, focus change 2, scan click 3 and clear click 4.
     */
    private final android.widget.TextView.OnEditorActionListener mEditorActionCallback;
    private final android.view.View.OnFocusChangeListener mSearchFocusCallback;
    private final android.view.View.OnClickListener mClearClickCallback;

    // Inverse binding for searchviewmodel.searchQuery
    private androidx.databinding.InverseBindingListener etSearchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reverse half of the search-field binding: whenever the text watcher on etSearch
            // reports a change, the current text is read and pushed into setSearchQuery. The view
            // model field is read once into a local, so the null check and the call below see the
            // same object even if a setter runs in between.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // searchviewmodel
            com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
            // searchviewmodel != null
            boolean searchviewmodelJavaLangObjectNull = false;

            // With no view model bound the edit is dropped here; the typed text then lives only in
            // the view.
            searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
            if (searchviewmodelJavaLangObjectNull) {
                searchviewmodel.setSearchQuery(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Pending-change bits. Low bits mark inputs: 0x1 enhanced-list LiveData, 0x2 cart-count
     * LiveData, 0x4 search view model, 0x8 result-screen flow, 0x10 main view model, 0x20 login
     * flag, 0x80 to 0x1000 single view-model properties, and 0x2000 a full rebind. The field
     * starts all-ones, but the constructor's invalidateAll narrows it to the full-rebind bit at
     * once.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second word for branch markers; no setter or field callback writes to it, and invalidateAll
     * only resets it to zero.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * mapBindings walks root and collects 19 views, the tagged ones plus the two id-only views,
     * into the array that the private constructor unpacks by index.
     */
    public FragmentSearchContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observation slots, matching the local field ids 0 to
     * 4 used by the registration calls and the onFieldChange switch.
     */
    private FragmentSearchContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Tags were needed only to locate views during mapping, so each mapped view has its tag
        // reset to null.
        this.clSearchContainer.setTag(null);
        this.clSearchViewContainer.setTag(null);
        this.etSearch.setTag(null);
        this.ivBackArrow.setTag(null);
        this.ivCart.setTag(null);
        this.ivClear.setTag(null);
        this.ivScan.setTag(null);
        this.ivSearch.setTag(null);
        this.listAddFFTAddTxtStaticOne.setTag(null);
        this.listAddFFTAddTxtStaticTwo.setTag(null);
        this.listAddFFTCta.setTag(null);
        this.listAddFFTEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchContainerCompose.setTag(null);
        this.shimmerView.setTag(null);
        this.tvCartCount.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mScanClickCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mSearchFocusCallback = new com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener(this, 2);
        mClearClickCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mEditorActionCallback = new com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener(this, 1);
        // Schedules the first full pass; until it runs the text watcher, focus, editor and click
        // listeners are not attached, because they are installed only under the invalidateAll bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs both words: the single bit 0x2000 is enough, because every view
        // write in executeBindings tests a mask that contains it, so that one bit forces all
        // expressions and the listener setup.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while either word holds any bit, that is from a setter or field change
        // until executeBindings takes its snapshot and clears them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by numeric variable id to the matching setter; an id not handled here returns
        // false, telling the caller the variable was not applied to this layout.
        if (811 == variableId) {
            setIsLoggedIn((java.lang.Boolean) variable);
        }
        else if (1399 == variableId) {
            setSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
        }
        else if (913 == variableId) {
            setLoginPreferences((com.dornerel.mcommerce.android.preferences.LoginPreferences) variable);
        }
        else if (927 == variableId) {
            setMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoggedIn(boolean IsLoggedIn) {
        // Bit 0x20 appears only in the outer search guard and the scan mask 0x2624, so a login
        // change re-evaluates scan-button visibility and nothing else.
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding itself that the variable changed, then schedules a
        // pass.
        notifyPropertyChanged(811);
        super.requestRebind();
    }
    @Override
    public void setSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel) {
        // Moves observation slot 2 from any previous view model to this one, so its property
        // notifications arrive in onFieldChange case 2. Bit 0x4 is in every search-side mask, so
        // swapping the view model recomputes all search-side bindings.
        updateRegistration(2, Searchviewmodel);
        this.mSearchviewmodel = Searchviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1399);
        super.requestRebind();
    }
    @Override
    public void setLoginPreferences(com.dornerel.mcommerce.android.preferences.LoginPreferences LoginPreferences) {
        this.mLoginPreferences = LoginPreferences;
    }
    @Override
    public void setMainviewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel) {
        // Slot 4 observes the main view model; its bit 0x10 reaches the cart icon, the cart
        // content description, the count text and the count visibility masks.
        updateRegistration(4, Mainviewmodel);
        this.mMainviewmodel = Mainviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(927);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification by the slot it was registered under; the boolean returned
        // tells the base class whether a rebind is needed, and unknown slots or field ids return
        // false so they cause no work.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchviewmodelIsEnhanceListSearchToBeShown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainviewmodelCartCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
            case 3 :
                return onChangeSearchviewmodelSearchResultScreen((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeMainviewmodel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observation reports field id 0; bit 0x1 then feeds masks 0x2005 and 0x2017, which
     * decide cart-icon and cart-count visibility.
     */
    private boolean onChangeSearchviewmodelIsEnhanceListSearchToBeShown(androidx.lifecycle.LiveData<java.lang.Boolean> SearchviewmodelIsEnhanceListSearchToBeShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The cart-count LiveData sets 0x2, which reaches the count text mask 0x2012 and the count
     * visibility mask 0x2017.
     */
    private boolean onChangeMainviewmodelCartCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> MainviewmodelCartCountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the whole view model changed and reuses its variable bit 0x4; each other
     * property id sets a narrower bit so only dependent views refresh, e.g. an id 1623 change sets
     * 0x80, which appears only in the shimmer mask 0x2084.
     */
    private boolean onChangeSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1623) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1389) {
            // Bit 0x100 is tested only by the search-icon mask 0x2304.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1397) {
            // Bit 0x200 reaches the search-icon, clear-button and scan-button masks 0x2304, 0x2604
            // and 0x2624.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1393) {
            // Bit 0x400 reaches the text, clear-button, scan-button and CTA masks 0x2404, 0x2604,
            // 0x2624 and 0x2c04, so this property change rewrites both text fields.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1395) {
            // This property shares bit 0x8 with the result-screen StateFlow, so either one
            // refreshes the colours and CTA background under mask 0x200c.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1643) {
            synchronized(this) {
                    // Bit 0x800 is tested only by mask 0x2c04, the add-to-list CTA visibility.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchviewmodelSearchResultScreen(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> SearchviewmodelSearchResultScreen, int fieldId) {
        // StateFlow observation in slot 3 reports field id 0; bit 0x8 drives only the colour and
        // CTA-background group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainviewmodel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel Mainviewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 184) {
            // Bit 0x1000 appears only in the cart-icon masks 0x3012 and 0x3010, so this property
            // change reloads the cart image and nothing else.
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Copies and clears both words under the lock, so any change arriving while views are
        // being updated lands in fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Variables are read once into locals so the whole pass works on one consistent set even
        // if a setter runs meanwhile.
        boolean isLoggedIn = mIsLoggedIn;
        SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        MainActivityViewModel mainviewmodel = mMainviewmodel;
        boolean searchviewmodelIsFromSearchWithAskAI;
        boolean searchviewmodelIsSearchOnComposeEnabled;
        int searchViewContainerVisibility;
        boolean searchviewmodelShowYourUsualsBuyItAgainLayout;
        boolean enhanceListSearchToBeShown;
        boolean searchviewmodelIsSearchIconToBeShown;
        boolean notNavigatedFromCartEditMode;
        int searchQueryLength;
        boolean searchQueryNotEmpty;
        boolean searchviewmodelShowShimmerView;
        int searchContainerVisibility;
        float searchViewContainerTopMargin;
        int composeVisibility;
        int listAddFFTEditTextColor;
        Drawable listAddFFTCtaBackground;
        int listAddFFTAddTxtStaticTwoColor;
        String searchviewmodelSearchQuery;
        int listAddFFTAddTxtStaticOneColor;
        boolean searchviewmodelIsAddItemMode;

        // Outer guard: every search-side read is skipped when no bit of the view model, its
        // properties, its flows, the login flag or a full rebind is set. Inside, each input is
        // read only under its own mask, and the view writes further down test the same masks.
        if ((dirtyFlags & 0x2fbfL) != 0) {
            if ((dirtyFlags & 0x2004L) != 0) {
                boolean composeEnabled;
                // A null view model turns every flag in this group false, giving a visible plain
                // search bar, a hidden compose view, a dp_48 top margin, a visible back arrow and
                // a hidden title.
                if (searchviewmodel != null) {
                    // read searchviewmodel.isFromSearchWithAskAI
                    searchviewmodelIsFromSearchWithAskAI = searchviewmodel.isFromSearchWithAskAI();
                    // read searchviewmodel.isAddItemMode
                    searchviewmodelIsAddItemMode = searchviewmodel.isAddItemMode();
                    // read searchviewmodel.isSearchOnComposeEnabled()
                    searchviewmodelIsSearchOnComposeEnabled = searchviewmodel.isSearchOnComposeEnabled();
                    // read searchviewmodel.isSearchOnComposeEnabled()
                    composeEnabled = searchviewmodel.isSearchOnComposeEnabled();
                }
                else {
                    searchviewmodelIsFromSearchWithAskAI = false;
                    searchviewmodelIsAddItemMode = false;
                    searchviewmodelIsSearchOnComposeEnabled = false;
                    composeEnabled = false;
                }
                // From here on, high bits ORed into the local copies dirtyFlags and dirtyFlags_1
                // record which side of a condition was taken; later steps test these markers to
                // evaluate a right-hand operand of ?:, && or || only when it can matter. They live
                // only in this pass, since the fields were already cleared.
                if((dirtyFlags & 0x2004L) != 0) {
                    if(searchviewmodelIsFromSearchWithAskAI) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if((dirtyFlags & 0x2004L) != 0) {
                    if(searchviewmodelIsSearchOnComposeEnabled) {
                            dirtyFlags |= 0x8000000000000L;
                            dirtyFlags_1 |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags_1 |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x2004L) != 0) {
                    if(composeEnabled) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                // read searchviewmodel.isFromSearchWithAskAI ? margin_4 : dp_48
                searchViewContainerTopMargin = clSearchViewContainer.getResources().getDimension(searchviewmodelIsFromSearchWithAskAI ? R.dimen.margin_4 : R.dimen.dp_48);
                // read isSearchOnComposeEnabled ? View.GONE : View.VISIBLE
                searchViewContainerVisibility = ((searchviewmodelIsSearchOnComposeEnabled) ? (8) : (0));
                // read isSearchOnComposeEnabled ? View.VISIBLE : View.GONE
                composeVisibility = ((composeEnabled) ? (0) : (8));
            }
            else {
                // When neither the view model nor a full rebind is dirty these stay at defaults;
                // flags such as isSearchOnComposeEnabled and isFromSearchWithAskAI are re-read
                // further down when a marker shows a later expression needs them.
                searchViewContainerVisibility = 0;
                composeVisibility = 0;
                searchviewmodelIsAddItemMode = false;
                searchviewmodelIsSearchOnComposeEnabled = false;
                searchViewContainerTopMargin = 0.0f;
                searchviewmodelIsFromSearchWithAskAI = false;
            }
            if ((dirtyFlags & 0x2c04L) != 0) {
                // Mask 0x2c04 joins the view model with properties 1393 and 1643; the show-usuals
                // result later gates the add-to-list CTA.
                if (searchviewmodel != null) {
                    // read searchviewmodel.getShowYourUsualsBuyItAgainLayout()
                    searchviewmodelShowYourUsualsBuyItAgainLayout = searchviewmodel.getShowYourUsualsBuyItAgainLayout();
                }
                else {
                    searchviewmodelShowYourUsualsBuyItAgainLayout = false;
                }
                if((dirtyFlags & 0x2c04L) != 0) {
                    if(searchviewmodelShowYourUsualsBuyItAgainLayout) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            else {
                searchviewmodelShowYourUsualsBuyItAgainLayout = false;
            }
            // Mask 0x2017 combines the enhanced-list LiveData, the cart-count LiveData and both
            // view models, because cart-count visibility depends on all of them.
            if ((dirtyFlags & 0x2017L) != 0) {
                LiveData<Boolean> searchviewmodelIsEnhanceListSearchToBeShown;
                if (searchviewmodel != null) {
                    // read searchviewmodel.isEnhanceListSearchToBeShown
                    searchviewmodelIsEnhanceListSearchToBeShown = searchviewmodel.isEnhanceListSearchToBeShown();
                }
                else {
                    searchviewmodelIsEnhanceListSearchToBeShown = null;
                }
                // Re-points slot 0 at the LiveData instance returned now, unregistering when it is
                // null, so observation follows a new view model or a new LiveData; its emissions
                // return as bit 0x1.
                updateLiveDataRegistration(0, searchviewmodelIsEnhanceListSearchToBeShown);

                // read androidx.databinding.ViewDataBinding.safeUnbox(searchviewmodel.isEnhanceListSearchToBeShown.getValue())
                enhanceListSearchToBeShown = ViewDataBinding.safeUnbox((searchviewmodelIsEnhanceListSearchToBeShown != null) ? searchviewmodelIsEnhanceListSearchToBeShown.getValue() : null);
                // safeUnbox above maps a missing LiveData or a null value to false; the markers
                // then record true or false for the cart-icon and cart-count expressions.
                if((dirtyFlags & 0x2005L) != 0) {
                    if(enhanceListSearchToBeShown) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0x2017L) != 0) {
                    if(enhanceListSearchToBeShown) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
            }
            else {
                enhanceListSearchToBeShown = false;
            }
            // Mask 0x2304 combines the view model with properties 1389 and 1397; the result is the
            // first operand of the search-icon rule.
            if ((dirtyFlags & 0x2304L) != 0) {
                if (searchviewmodel != null) {
                    // read searchviewmodel.isSearchIconToBeShown()
                    searchviewmodelIsSearchIconToBeShown = searchviewmodel.isSearchIconToBeShown();
                }
                else {
                    searchviewmodelIsSearchIconToBeShown = false;
                }
                if((dirtyFlags & 0x2304L) != 0) {
                    if(searchviewmodelIsSearchIconToBeShown) {
                            dirtyFlags_1 |= 0x80L;
                    }
                    else {
                            dirtyFlags_1 |= 0x40L;
                    }
                }
            }
            else {
                searchviewmodelIsSearchIconToBeShown = false;
            }
            // Scan-button input, grouped with the login bit 0x20; a null view model counts as not
            // navigated from cart edit mode, so the negated flag becomes true.
            if ((dirtyFlags & 0x2624L) != 0) {
                // read !searchviewmodel.isNavigatedFromCartEditMode()
                notNavigatedFromCartEditMode = !((searchviewmodel != null) ? searchviewmodel.isNavigatedFromCartEditMode() : false);
                if((dirtyFlags & 0x2624L) != 0) {
                    if(notNavigatedFromCartEditMode) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
            }
            else {
                notNavigatedFromCartEditMode = false;
            }
            // Colours and CTA background depend only on whether the result screen is showing: on
            // it, the static texts and edit text use uma_primary_1 and the CTA gets the stepper
            // background; elsewhere they use uma_white on the primary fill selector.
            if ((dirtyFlags & 0x200cL) != 0) {
                MutableStateFlow<Boolean> searchviewmodelSearchResultScreen;
                if (searchviewmodel != null) {
                    // read searchviewmodel.getSearchResultScreen()
                    searchviewmodelSearchResultScreen = searchviewmodel.getSearchResultScreen();
                }
                else {
                    searchviewmodelSearchResultScreen = null;
                }
                // The result-screen StateFlow is registered again in slot 3 each time this block
                // runs, so a different flow instance replaces the old observer and a null one
                // removes it.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, searchviewmodelSearchResultScreen);

                // read androidx.databinding.ViewDataBinding.safeUnbox(searchviewmodel.getSearchResultScreen().getValue())
                boolean searchResultScreen = ViewDataBinding.safeUnbox((searchviewmodelSearchResultScreen != null) ? searchviewmodelSearchResultScreen.getValue() : null);
                if((dirtyFlags & 0x200cL) != 0) {
                    if(searchResultScreen) {
                            dirtyFlags |= 0x28020200000L;
                    }
                    else {
                            dirtyFlags |= 0x14010100000L;
                    }
                }
                // read searchResultScreen ? core_ui_uma_stepper_new_view_bg : bg_button_primary_color_fill_selector
                listAddFFTCtaBackground = AppCompatResources.getDrawable(listAddFFTCta.getContext(), ((searchResultScreen) ? (R.drawable.core_ui_uma_stepper_new_view_bg) : (R.drawable.bg_button_primary_color_fill_selector)));
                // read searchResultScreen ? uma_primary_1 : uma_white
                listAddFFTAddTxtStaticTwoColor = ((searchResultScreen) ? (getColorFromResource(listAddFFTAddTxtStaticTwo, R.color.uma_primary_1)) : (getColorFromResource(listAddFFTAddTxtStaticTwo, R.color.uma_white)));
                listAddFFTAddTxtStaticOneColor = getColorFromResource(listAddFFTAddTxtStaticOne, ((searchResultScreen) ? (R.color.uma_primary_1) : (R.color.uma_white)));
                listAddFFTEditTextColor = getColorFromResource(listAddFFTEditText, ((searchResultScreen) ? (R.color.uma_primary_1) : (R.color.uma_white)));
            }
            else {
                listAddFFTAddTxtStaticTwoColor = 0;
                listAddFFTAddTxtStaticOneColor = 0;
                listAddFFTEditTextColor = 0;
                listAddFFTCtaBackground = null;
            }
            // Mask 0x2604 combines the view model with properties 1393 and 1397; query length
            // feeds the clear-button rule and, through markers, the focus read.
            if ((dirtyFlags & 0x2604L) != 0) {
                if (searchviewmodel != null) {
                    // read searchviewmodel.getSearchQuery()
                    searchviewmodelSearchQuery = searchviewmodel.getSearchQuery();
                }
                else {
                    searchviewmodelSearchQuery = null;
                }

                // read ((searchviewmodel.getSearchQuery()) != null) ? (searchviewmodel.getSearchQuery().length()) : (0)
                searchQueryLength = ((searchviewmodelSearchQuery != null) ? (searchviewmodelSearchQuery.length()) : (0));
                // Example: a query of "milk" gives length 4 and searchQueryNotEmpty true; a null
                // query counts as length 0 and gives false.
                searchQueryNotEmpty = (searchQueryLength) > (0);
                if((dirtyFlags & 0x2604L) != 0) {
                    if(searchQueryNotEmpty) {
                            dirtyFlags_1 |= 0x200L;
                    }
                    else {
                            dirtyFlags_1 |= 0x100L;
                    }
                }
            }
            else {
                searchviewmodelSearchQuery = null;
                searchQueryLength = 0;
                searchQueryNotEmpty = false;
            }
            // While the shimmer shows, the real search container becomes INVISIBLE (4) rather than
            // GONE, so it keeps its space in the layout and the shimmer can take its place.
            if ((dirtyFlags & 0x2084L) != 0) {
                if (searchviewmodel != null) {
                    // read searchviewmodel.getShowShimmerView()
                    searchviewmodelShowShimmerView = searchviewmodel.getShowShimmerView();
                }
                else {
                    searchviewmodelShowShimmerView = false;
                }
                if((dirtyFlags & 0x2084L) != 0) {
                    if(searchviewmodelShowShimmerView) {
                            dirtyFlags |= 0x800008000L;
                    }
                    else {
                            dirtyFlags |= 0x400004000L;
                    }
                }
                // read searchviewmodel.getShowShimmerView() ? View.INVISIBLE : View.VISIBLE
                searchContainerVisibility = ((searchviewmodelShowShimmerView) ? (4) : (0));
            }
            else {
                searchContainerVisibility = 0;
                searchviewmodelShowShimmerView = false;
            }
        }
        else {
            // Nothing search-side is dirty: all locals get inert defaults, and no search-side view
            // write runs this pass because each such write tests a mask made only of bits checked
            // by the outer guard.
            searchViewContainerTopMargin = 0.0f;
            listAddFFTAddTxtStaticTwoColor = 0;
            listAddFFTAddTxtStaticOneColor = 0;
            composeVisibility = 0;
            listAddFFTEditTextColor = 0;
            listAddFFTCtaBackground = null;
            enhanceListSearchToBeShown = false;
            searchContainerVisibility = 0;
            searchViewContainerVisibility = 0;
            searchviewmodelIsFromSearchWithAskAI = false;
            searchviewmodelIsAddItemMode = false;
            searchviewmodelIsSearchOnComposeEnabled = false;
            searchviewmodelIsSearchIconToBeShown = false;
            searchviewmodelShowYourUsualsBuyItAgainLayout = false;
            notNavigatedFromCartEditMode = false;
            searchviewmodelSearchQuery = null;
            searchQueryLength = 0;
            searchQueryNotEmpty = false;
            searchviewmodelShowShimmerView = false;
        }

        String mainviewmodelCartCount;
        boolean cartCountOverNinetyNine;
        String mainviewmodelCartItemContentDescription;
        int cartIcon;
        MutableLiveData<String> mainviewmodelCartCountLiveData;
        // Cart group: mask 0x3012 covers the main view model, its cart-count LiveData and property
        // 184.
        if ((dirtyFlags & 0x3012L) != 0) {
            // The cart icon is read only when the main view model or property 184 changed; with no
            // main view model the icon resource id is 0.
            if ((dirtyFlags & 0x3010L) != 0 && mainviewmodel != null) {
                // read mainviewmodel.getCartIcon()
                cartIcon = mainviewmodel.getCartIcon();
            }
            else {
                cartIcon = 0;
            }
            if ((dirtyFlags & 0x2012L) != 0) {
                if (mainviewmodel != null) {
                    // read mainviewmodel.getCartCountLiveData
                    mainviewmodelCartCountLiveData = mainviewmodel.getCartCountLiveData();
                }
                else {
                    mainviewmodelCartCountLiveData = null;
                }
                // Slot 1 follows the current cart-count LiveData instance, so a new main view
                // model moves observation to its LiveData.
                updateLiveDataRegistration(1, mainviewmodelCartCountLiveData);

                if (mainviewmodelCartCountLiveData != null) {
                    // read mainviewmodel.getCartCountLiveData.getValue()
                    mainviewmodelCartCount = mainviewmodelCartCountLiveData.getValue();
                }
                else {
                    mainviewmodelCartCount = null;
                }

                // read Integer.valueOf(mainviewmodel.getCartCountLiveData.getValue()) > 99
                cartCountOverNinetyNine = com.gg.uma.databinding.DataBindingAdapter.parseCartCount(mainviewmodelCartCount) > 99;
                // parseCartCount turns the count string into a number; if it returns 150 the text
                // later becomes "99+", while a result of 7 leaves the string shown as it is.
                if((dirtyFlags & 0x2012L) != 0) {
                    if(cartCountOverNinetyNine) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }
            else {
                mainviewmodelCartCountLiveData = null;
                cartCountOverNinetyNine = false;
                mainviewmodelCartCount = null;
            }
            // The content description is read only under 0x2010, so cart-count LiveData changes
            // alone do not re-read it.
            if ((dirtyFlags & 0x2010L) != 0 && mainviewmodel != null) {
                // read mainviewmodel.cartItemContentDescription()
                mainviewmodelCartItemContentDescription = mainviewmodel.cartItemContentDescription();
            }
            else {
                mainviewmodelCartItemContentDescription = null;
            }
        }
        else {
            mainviewmodelCartItemContentDescription = null;
            cartCountOverNinetyNine = false;
            cartIcon = 0;
            mainviewmodelCartCountLiveData = null;
            mainviewmodelCartCount = null;
        }

        boolean searchQueryEmpty;
        boolean notSearchOnComposeEnabled;
        boolean hasSearchQueryForCta;
        boolean searchviewmodelSearchTextFocus;
        // Second-level operands run only when a marker shows they are needed: not navigated from
        // cart edit mode, enhanced list true, shimmer true, show-usuals true, or in the second
        // word search icon false or a non-empty query.
        if ((dirtyFlags & 0x20002a00000000L) == 0 && (dirtyFlags_1 & 0x240L) == 0) {
            searchQueryEmpty = false;
            notSearchOnComposeEnabled = false;
            hasSearchQueryForCta = false;
            searchviewmodelSearchTextFocus = false;
        }
        else {
            // The compose flag is re-read here because when only the enhanced-list LiveData bit
            // fired, the 0x2004 block did not run and left it false.
            if ((dirtyFlags & 0x2800000000L) != 0) {
                if (searchviewmodel != null) {
                    searchviewmodelIsSearchOnComposeEnabled = searchviewmodel.isSearchOnComposeEnabled();
                }
                if((dirtyFlags & 0x2004L) != 0) {
                    if(searchviewmodelIsSearchOnComposeEnabled) {
                            dirtyFlags |= 0x8000000000000L;
                            dirtyFlags_1 |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags_1 |= 0x40000L;
                    }
                }
                // The negated compose flag feeds the shimmer rule, so it is computed only when the
                // shimmer-true marker is present.
                if ((dirtyFlags & 0x800000000L) != 0) {
                    // read !searchviewmodel.isSearchOnComposeEnabled()
                    notSearchOnComposeEnabled = !searchviewmodelIsSearchOnComposeEnabled;
                }
                else {
                    notSearchOnComposeEnabled = false;
                }
            }
            else {
                notSearchOnComposeEnabled = false;
            }
            if ((dirtyFlags & 0x20000200000000L) != 0) {
                if (searchviewmodel != null) {
                    // read searchviewmodel.getSearchQuery()
                    searchviewmodelSearchQuery = searchviewmodel.getSearchQuery();
                }
                // Reached only on the not-navigated branch; an empty query decides whether the
                // unified-scanner flag is consulted below.
                if((dirtyFlags & 0x20000000000000L) != 0) {
                    searchQueryEmpty = ((searchviewmodelSearchQuery != null) ? (searchviewmodelSearchQuery.length()) : (searchQueryLength)) == 0;
                    if(searchQueryEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                else {
                    searchQueryEmpty = false;
                }
                // The CTA operand needs both the show-usuals marker and a non-empty query, e.g.
                // show-usuals true with "eggs" gives true, with an empty query false.
                hasSearchQueryForCta = (dirtyFlags & 0x200000000L) != 0 && searchviewmodelSearchQuery != null && searchviewmodelSearchQuery.length() > 0;
            }
            else {
                searchQueryEmpty = false;
                hasSearchQueryForCta = false;
            }
            // Focus is read when the search-icon flag is false or the query is non-empty, the two
            // cases where a later ?: falls through to it.
            if ((dirtyFlags_1 & 0x240L) != 0 && searchviewmodel != null) {
                // read searchviewmodel.getSearchTextFocus()
                searchviewmodelSearchTextFocus = searchviewmodel.getSearchTextFocus();
            }
            else {
                searchviewmodelSearchTextFocus = false;
            }
        }

        boolean emptyCartOrEnhanceList;
        // True only when the enhanced list is false and parseCartCount returns less than 1; the
        // LiveData is fetched and registered again here in case the 0x2012 block did not run.
        if ((dirtyFlags & 0x500000000000L) != 0) {
            if (mainviewmodel != null) {
                mainviewmodelCartCountLiveData = mainviewmodel.getCartCountLiveData();
            }
            updateLiveDataRegistration(1, mainviewmodelCartCountLiveData);
            if (mainviewmodelCartCountLiveData != null) {
                mainviewmodelCartCount = mainviewmodelCartCountLiveData.getValue();
            }
            // read Integer.valueOf(mainviewmodel.getCartCountLiveData.getValue()) < 1
            emptyCartOrEnhanceList = (dirtyFlags & 0x400000000000L) != 0 && com.gg.uma.databinding.DataBindingAdapter.parseCartCount(mainviewmodelCartCount) < 1;
        }
        else {
            emptyCartOrEnhanceList = false;
        }
        // Resolves to show-usuals and non-empty query together; the flag is cleared when
        // show-usuals is false even if a query exists.
        if ((dirtyFlags & 0x2c04L) != 0) {
            if (!searchviewmodelShowYourUsualsBuyItAgainLayout) {
                hasSearchQueryForCta = false;
            }
            if (hasSearchQueryForCta) {
                    dirtyFlags_1 |= 0x2L;
            }
            else {
                    dirtyFlags_1 |= 0x1L;
            }
        }
        else {
            hasSearchQueryForCta = false;
        }
        int shimmerVisibility;
        // Shimmer becomes VISIBLE only when showShimmerView is true and compose search is off,
        // otherwise GONE; with shimmer and compose both on, the shimmer is GONE while the search
        // container is still INVISIBLE.
        if ((dirtyFlags & 0x2084L) != 0) {
            // read showShimmerView ? !searchviewmodel.isSearchOnComposeEnabled() : false
            boolean shimmerShown = searchviewmodelShowShimmerView ? notSearchOnComposeEnabled : false;
            if (shimmerShown) {
                    dirtyFlags_1 |= 0x20000L;
            }
            else {
                    dirtyFlags_1 |= 0x10000L;
            }
            shimmerVisibility = ((shimmerShown) ? (0) : (8));
        }
        else {
            shimmerVisibility = 0;
        }
        boolean enhanceListOnCompose;
        // True only when the enhanced list shows and compose search is on; it feeds the cart-icon
        // rule through enhanceListOrAskAI.
        if ((dirtyFlags & 0x2005L) != 0) {
            enhanceListOnCompose = enhanceListSearchToBeShown ? searchviewmodelIsSearchOnComposeEnabled : false;
            if (enhanceListOnCompose) {
                    dirtyFlags_1 |= 0x800L;
            }
            else {
                    dirtyFlags_1 |= 0x400L;
            }
        }
        else {
            enhanceListOnCompose = false;
        }
        String cartCountText;
        // Count text for tvCartCount: the raw LiveData string, which may be null, or "99+" when
        // the parsed value exceeds 99.
        if ((dirtyFlags & 0x2012L) != 0) {
            cartCountText = cartCountOverNinetyNine ? "99+" : mainviewmodelCartCount;
        }
        else {
            cartCountText = null;
        }
        // Final value: the enhanced list shows, or the parsed cart count is below 1.
        if ((dirtyFlags & 0x2017L) != 0) {
            if (enhanceListSearchToBeShown) {
                emptyCartOrEnhanceList = true;
            }
            if (emptyCartOrEnhanceList) {
                    dirtyFlags |= 0x80000000000000L;
            }
            else {
                    dirtyFlags |= 0x40000000000000L;
            }
        }
        else {
            emptyCartOrEnhanceList = false;
        }
        boolean searchIconOrFocus;
        // True when the search-icon flag is set, otherwise it falls back to the search field's
        // focus state.
        if ((dirtyFlags & 0x2304L) != 0) {
            searchIconOrFocus = searchviewmodelIsSearchIconToBeShown ? true : searchviewmodelSearchTextFocus;
            if (searchIconOrFocus) {
                    dirtyFlags |= 0x200000000000000L;
            }
            else {
                    dirtyFlags |= 0x100000000000000L;
            }
        }
        else {
            searchIconOrFocus = false;
        }
        int clearVisibility;
        if ((dirtyFlags & 0x2604L) != 0) {
            // clear button shows while the focused field has text
            boolean clearShown = searchQueryNotEmpty ? searchviewmodelSearchTextFocus : false;
            if (clearShown) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            // Example: query "milk" with focus gives VISIBLE; the same query after focus leaves
            // gives GONE (8), as does any empty query.
            clearVisibility = ((clearShown) ? (0) : (8));
        }
        else {
            clearVisibility = 0;
        }
        // The unified-scanner flag is consulted only when the query was found empty on the
        // not-navigated branch.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (UtilFeatureFlagRetriever.isUnifiedScannerEnabled()) {
                    dirtyFlags |= 0x8000000000000000L;
            }
            else {
                    dirtyFlags |= 0x4000000000000000L;
            }
        }
        // The AskAI flag is fetched here as the right operand of enhanceListOrAskAI, needed when
        // the enhanced-list-on-compose result is false.
        if ((dirtyFlags_1 & 0x400L) != 0) {
            if (searchviewmodel != null) {
                searchviewmodelIsFromSearchWithAskAI = searchviewmodel.isFromSearchWithAskAI();
            }
            if((dirtyFlags & 0x2004L) != 0) {
                if(searchviewmodelIsFromSearchWithAskAI) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        // Re-reads the compose flag for the cart-count rule and for the CTA, where
        // notSearchOnComposeEnabled is recomputed when the CTA branch is true.
        if ((dirtyFlags & 0x80000000000000L) != 0 || (dirtyFlags_1 & 0x2L) != 0) {
            if (searchviewmodel != null) {
                searchviewmodelIsSearchOnComposeEnabled = searchviewmodel.isSearchOnComposeEnabled();
            }
            if((dirtyFlags & 0x2004L) != 0) {
                if(searchviewmodelIsSearchOnComposeEnabled) {
                        dirtyFlags |= 0x8000000000000L;
                        dirtyFlags_1 |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags_1 |= 0x40000L;
                }
            }
            if ((dirtyFlags_1 & 0x2L) != 0) {
                notSearchOnComposeEnabled = !searchviewmodelIsSearchOnComposeEnabled;
            }
        }
        boolean notEnhanceListSearch;
        // isEnhanceListSearch is read only when the icon-or-focus result is true, the only case
        // where it changes the search-icon outcome.
        if ((dirtyFlags & 0x200000000000000L) != 0) {
            // read !searchviewmodel.isEnhanceListSearch()
            notEnhanceListSearch = !((searchviewmodel != null) ? searchviewmodel.isEnhanceListSearch() : false);
        }
        else {
            notEnhanceListSearch = false;
        }
        boolean cartCountHiddenOnCompose;
        // True only when the empty-cart-or-enhanced-list result holds and compose search is on.
        if ((dirtyFlags & 0x2017L) != 0) {
            cartCountHiddenOnCompose = emptyCartOrEnhanceList ? searchviewmodelIsSearchOnComposeEnabled : false;
            if (cartCountHiddenOnCompose) {
                    dirtyFlags_1 |= 0x2000L;
            }
            else {
                    dirtyFlags_1 |= 0x1000L;
            }
        }
        else {
            cartCountHiddenOnCompose = false;
        }
        int searchIconVisibility;
        // The search icon becomes VISIBLE only when the icon flag or focus holds and
        // isEnhanceListSearch is false; otherwise GONE.
        if ((dirtyFlags & 0x2304L) != 0) {
            if (!searchIconOrFocus) {
                notEnhanceListSearch = false;
            }
            if (notEnhanceListSearch) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
            searchIconVisibility = ((notEnhanceListSearch) ? (0) : (8));
        }
        else {
            searchIconVisibility = 0;
        }
        // The CTA shows only when show-usuals is on, the query is non-empty and compose search is
        // off.
        boolean listAddFFTCtaVisible = (dirtyFlags & 0x2c04L) != 0 ? (hasSearchQueryForCta ? notSearchOnComposeEnabled : false) : false;
        boolean enhanceListOrAskAI;
        // True when the enhanced list shows on compose or the search came from AskAI; used for the
        // cart-icon rule.
        if ((dirtyFlags & 0x2005L) != 0) {
            enhanceListOrAskAI = enhanceListOnCompose ? true : searchviewmodelIsFromSearchWithAskAI;
            if (enhanceListOrAskAI) {
                    dirtyFlags_1 |= 0x8000L;
            }
            else {
                    dirtyFlags_1 |= 0x4000L;
            }
        }
        else {
            enhanceListOrAskAI = false;
        }
        // The AskAI flag is fetched when the cart-count-hidden result is false or the
        // compose-false marker is set, the cases where it is still needed below.
        if ((dirtyFlags_1 & 0x41000L) != 0) {
            if (searchviewmodel != null) {
                searchviewmodelIsFromSearchWithAskAI = searchviewmodel.isFromSearchWithAskAI();
            }
            if((dirtyFlags & 0x2004L) != 0) {
                if(searchviewmodelIsFromSearchWithAskAI) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        // Add-item mode is fetched only when enhanceListOrAskAI is false, the case where it
        // decides cart-icon visibility.
        if ((dirtyFlags_1 & 0x4000L) != 0 && searchviewmodel != null) {
            searchviewmodelIsAddItemMode = searchviewmodel.isAddItemMode();
        }
        // isLoggedIn is reused here as "logged in or unified scanner enabled"
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (UtilFeatureFlagRetriever.isUnifiedScannerEnabled()) {
                isLoggedIn = true;
            }
        }
        else {
            // Outside the empty-query branch the combined login flag is false, which sends the
            // scan decision to the focus test below.
            isLoggedIn = false;
        }
        boolean cartCountHiddenOrAskAI;
        // True when the cart count is hidden on compose, otherwise the AskAI flag decides.
        if ((dirtyFlags & 0x2017L) != 0) {
            cartCountHiddenOrAskAI = cartCountHiddenOnCompose ? true : searchviewmodelIsFromSearchWithAskAI;
            if (cartCountHiddenOrAskAI) {
                    dirtyFlags |= 0x800000000000000L;
            }
            else {
                    dirtyFlags |= 0x400000000000000L;
            }
        }
        else {
            cartCountHiddenOrAskAI = false;
        }
        int cartVisibility;
        // The cart icon is GONE when the enhanced list shows with compose search, when the search
        // came from AskAI, or in add-item mode.
        if ((dirtyFlags & 0x2005L) != 0) {
            boolean hideCart = enhanceListOrAskAI ? true : searchviewmodelIsAddItemMode;
            if (hideCart) {
                    dirtyFlags_1 |= 0x20L;
            }
            else {
                    dirtyFlags_1 |= 0x10L;
            }
            cartVisibility = ((hideCart) ? (8) : (0));
        }
        else {
            cartVisibility = 0;
        }
        int backArrowVisibility;
        // This block folds the compose flag into the AskAI variable, so it must stay after every
        // earlier use of the plain AskAI value in enhanceListOrAskAI and cartCountHiddenOrAskAI;
        // the back arrow is GONE when either flag is true.
        if ((dirtyFlags & 0x2004L) != 0) {
            if (searchviewmodelIsSearchOnComposeEnabled) {
                searchviewmodelIsFromSearchWithAskAI = true;
            }
            if (searchviewmodelIsFromSearchWithAskAI) {
                    dirtyFlags |= 0x2000000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000000L;
            }
            backArrowVisibility = ((searchviewmodelIsFromSearchWithAskAI) ? (8) : (0));
        }
        else {
            backArrowVisibility = 0;
        }
        // On the not-navigated branch the combined flag survives only for an empty query; e.g.
        // logged in with query "bread" gives false, so scan visibility falls back to the focus
        // test.
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            if (!searchQueryEmpty) {
                isLoggedIn = false;
            }
            if (isLoggedIn) {
                    dirtyFlags_1 |= 0x8L;
            }
            else {
                    dirtyFlags_1 |= 0x4L;
            }
        }
        else {
            isLoggedIn = false;
        }
        // Add-item mode is fetched when cartCountHiddenOrAskAI is false, the case where it decides
        // cart-count visibility.
        if ((dirtyFlags & 0x400000000000000L) != 0 && searchviewmodel != null) {
            searchviewmodelIsAddItemMode = searchviewmodel.isAddItemMode();
        }
        boolean scanShown;
        // Reached when the combined login-or-scanner flag is false: the scan button then shows
        // only while the search field is unfocused.
        if ((dirtyFlags_1 & 0x4L) != 0) {
            // read !searchviewmodel.getSearchTextFocus()
            scanShown = !((searchviewmodel != null) ? searchviewmodel.getSearchTextFocus() : searchviewmodelSearchTextFocus);
        }
        else {
            scanShown = false;
        }
        int cartCountVisibility;
        // Count badge is GONE when hidden on compose, from AskAI, or in add-item mode; otherwise
        // VISIBLE.
        if ((dirtyFlags & 0x2017L) != 0) {
            boolean hideCartCount = cartCountHiddenOrAskAI ? true : searchviewmodelIsAddItemMode;
            if (hideCartCount) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
            cartCountVisibility = ((hideCartCount) ? (8) : (0));
        }
        else {
            cartCountVisibility = 0;
        }
        // A true combined flag shows the scan button regardless of focus.
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            if (isLoggedIn) {
                scanShown = true;
            }
        }
        else {
            scanShown = false;
        }
        // Navigation from cart edit mode forces the scan button off.
        if ((dirtyFlags & 0x2624L) != 0) {
            if (!notNavigatedFromCartEditMode) {
                scanShown = false;
            }
            if (scanShown) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        else {
            scanShown = false;
        }
        boolean notAddItemMode;
        // Add-item mode is fetched only when scan is still on, the one case where it can hide the
        // button.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (searchviewmodel != null) {
                searchviewmodelIsAddItemMode = searchviewmodel.isAddItemMode();
            }
            notAddItemMode = !searchviewmodelIsAddItemMode;
        }
        else {
            notAddItemMode = false;
        }
        int scanVisibility;
        // Final scan rule: not from cart edit mode, either an empty query with login or unified
        // scanner or an unfocused field, and not add-item mode; e.g. logged out, scanner off,
        // empty focused field gives GONE.
        if ((dirtyFlags & 0x2624L) != 0) {
            if (!scanShown) {
                notAddItemMode = false;
            }
            if (notAddItemMode) {
                    dirtyFlags |= 0x2000000000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000000000L;
            }
            scanVisibility = ((notAddItemMode) ? (0) : (8));
        }
        else {
            scanVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x2084L) != 0) {
            // View writes start here; each group tests the same mask its values were computed
            // under, so views whose inputs did not change keep their current state.
            clSearchContainer.setVisibility(searchContainerVisibility);
            shimmerView.setVisibility(shimmerVisibility);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            clSearchViewContainer.setVisibility(searchViewContainerVisibility);
            // The top margin uses the dimension chosen by the AskAI flag: margin_4 when the search
            // came from AskAI, dp_48 otherwise.
            CustomBindingAdapters.setTopMargin(clSearchViewContainer, searchViewContainerTopMargin);
            ivBackArrow.setVisibility(backArrowVisibility);
            searchContainerCompose.setVisibility(composeVisibility);
            // The title shows only in add-item mode, set through the boolean visibility adapter.
            CustomBindingAdaptersKt.setVisibility(tvTitle, searchviewmodelIsAddItemMode);
        }
        if ((dirtyFlags & 0x2404L) != 0) {
            // The same query text goes to both the main search field and the add-to-list field.
            TextViewBindingAdapter.setText(etSearch, searchviewmodelSearchQuery);
            TextViewBindingAdapter.setText(listAddFFTEditText, searchviewmodelSearchQuery);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Listener setup runs only under the invalidateAll bit, so it happens on a full rebind
            // rather than on every change.
            etSearch.setOnEditorActionListener(mEditorActionCallback);
            CustomBindingAdapters.seOnFocusChange(etSearch, mSearchFocusCallback);
            // Installs etSearchTextAttrChanged as the inverse-binding listener, completing the
            // two-way query binding; the before, on and after text-change slots stay null.
            TextViewBindingAdapter.setTextWatcher(etSearch, null, null, null, etSearchTextAttrChanged);
            CustomBindingAdaptersKt.addButtonAnnouncement(ivBackArrow, true);
            ivClear.setOnClickListener(mClearClickCallback);
            ivScan.setOnClickListener(mScanClickCallback);
            CustomBindingAdaptersKt.addButtonAnnouncement(listAddFFTAddTxtStaticTwo, true);
            CustomBindingAdaptersKt.addHeaderAnnounce(tvTitle, true);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            ivCart.setVisibility(cartVisibility);
        }
        // api target 4
        if ((dirtyFlags & 0x2010L) != 0 && getBuildSdkInt() >= 4) {
            ivCart.setContentDescription(mainviewmodelCartItemContentDescription);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // The cart image reloads when the main view model or property 184 changes; with no
            // main view model the resource id passed is 0.
            CustomBindingAdaptersKt.loadImage(ivCart, cartIcon);
        }
        if ((dirtyFlags & 0x2604L) != 0) {
            ivClear.setVisibility(clearVisibility);
        }
        if ((dirtyFlags & 0x2624L) != 0) {
            ivScan.setVisibility(scanVisibility);
        }
        if ((dirtyFlags & 0x2304L) != 0) {
            ivSearch.setVisibility(searchIconVisibility);
        }
        if ((dirtyFlags & 0x200cL) != 0) {
            // All three text colours and the CTA background change together with the result-screen
            // state.
            listAddFFTAddTxtStaticOne.setTextColor(listAddFFTAddTxtStaticOneColor);
            listAddFFTAddTxtStaticTwo.setTextColor(listAddFFTAddTxtStaticTwoColor);
            ViewBindingAdapter.setBackground(listAddFFTCta, listAddFFTCtaBackground);
            listAddFFTEditText.setTextColor(listAddFFTEditTextColor);
        }
        if ((dirtyFlags & 0x2c04L) != 0) {
            // The CTA visibility goes through the boolean adapter, using the combined show-usuals,
            // query and compose rule.
            CustomBindingAdaptersKt.setVisibility(listAddFFTCta, listAddFFTCtaVisible);
        }
        if ((dirtyFlags & 0x2017L) != 0) {
            tvCartCount.setVisibility(cartCountVisibility);
        }
        if ((dirtyFlags & 0x2012L) != 0) {
            // Writes "99+" when the parsed count exceeds 99, otherwise the raw LiveData string.
            TextViewBindingAdapter.setText(tvCartCount, cartCountText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Click source ids: 3 is the scan button and 4 the clear button; any other id does
        // nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // searchviewmodel
                com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
                // searchviewmodel != null
                boolean searchviewmodelJavaLangObjectNull = false;

                // With no view model bound the click is ignored.
                searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
                if (searchviewmodelJavaLangObjectNull) {
                    searchviewmodel.launchScanFromAnywhere();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // searchviewmodel != null
                boolean searchviewmodelJavaLangObjectNull = false;
                // searchviewmodel
                com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;

                searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
                // Clearing goes through the view model, which owns the query; the view shows the
                // result through the bound text.
                if (searchviewmodelJavaLangObjectNull) {
                    searchviewmodel.clearSearch();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId, android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // searchviewmodel != null
        boolean searchviewmodelJavaLangObjectNull = false;
        // searchviewmodel
        com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;

        // Only one focus wrapper exists, so sourceId is not checked; the new focus state goes to
        // the view model with a second argument of false.
        searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
        if (searchviewmodelJavaLangObjectNull) {
            searchviewmodel.onSearchTextFocusChange(callbackArg_1, false);
        }
    }
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId, android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // searchviewmodel.onEditActionClicked(actionId == IME_ACTION_SEARCH)
        boolean searchviewmodelOnEditActionClicked = false;
        // searchviewmodel != null
        boolean searchviewmodelJavaLangObjectNull = false;
        // searchviewmodel
        com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;

        // Returns whatever onEditActionClicked reports, or false without a view model, which under
        // the TextView.OnEditorActionListener contract leaves the action unconsumed; the argument
        // is true only for the search IME action.
        searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
        if (searchviewmodelJavaLangObjectNull) {
            searchviewmodelOnEditActionClicked = searchviewmodel.onEditActionClicked(callbackArg_1 == EditorInfo.IME_ACTION_SEARCH);
        }
        return searchviewmodelOnEditActionClicked;
    }
}
