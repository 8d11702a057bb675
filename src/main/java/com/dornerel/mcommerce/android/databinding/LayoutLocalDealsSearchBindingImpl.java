/*
 * Binds the local deals search card. It shows either the search field or a plain label, depending
 * on the data's enableSearch flag. It keeps the edit text and the view model's search query in
 * sync both ways, and swaps the trailing icon between close and scan depending on whether the
 * query has text. Setters and observer callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the affected views. Clicks,
 * focus changes and editor actions arrive through numbered callback objects and go to the view
 * model or the OnClick listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Implements all three callback Listener interfaces, so every callback object created in the
 * constructor reports back here tagged with its source id.
 */
public class LayoutLocalDealsSearchBindingImpl extends LayoutLocalDealsSearchBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The view with id iv_search lands in slot 6 and is handed to the superclass as its third
        // view.
        sViewsWithIds.put(R.id.iv_search, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Callback source ids: 1 is the container click, 2 is the edit text focus change, 3 is its
     * editor action, 4 is the icon click and 5 is the cancel text click; each field name does not
     * follow its id order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback693;
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback691;
    @Nullable
    private final android.view.View.OnClickListener mCallback689;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback690;
    @Nullable
    private final android.view.View.OnClickListener mCallback692;

    /**
     * Bits used: 0x1 is focus LiveData, 0x2 is the view model, 0x4 is the listener, 0x8 is the
     * data, 0x10 is the search query and 0x20 means everything. Higher bits are only set on the
     * local copy inside executeBindings. Starting at -1 marks everything pending until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public LayoutLocalDealsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, one per tagged or id-mapped view in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutLocalDealsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: index 0 is the focus LiveData and index 1 is the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clearing the tags that mapBindings used to find each view leaves them free for other
        // use.
        this.etLocalSearch.setTag(null);
        this.ivCancel.setTag(null);
        this.localSearchViewContainer.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocal.setTag(null);
        this.tvLocalSearchCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback693 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback691 = new com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener(this, 3);
        mCallback689 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback690 = new com.dornerel.mcommerce.android.generated.callback.OnFocusChangeListener(this, 2);
        mCallback692 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        // Marks every binding dirty so the first pass sets all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone opens every branch in executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a field change after the last pass, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 905: listener
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        // 362: data
        else if (362 == variableId) {
            setData((com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel) variable);
        }
        // 1888: viewModel
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No branch in executeBindings tests 0x4; the listener is read from mListener only
            // when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setData(@Nullable com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x8 reruns the enableSearch-dependent visibilities and the cancel visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel) {
        // Observes the view model as local field 1, so its change notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class the change matters and a rebind should follow;
        // unknown field ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchFocusLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSearchFocusLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSearchFocusLiveData, int fieldId) {
        // LiveData changes are reported with field id 0, so only that id marks the focus state
        // dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.deals.viewmodel.DealsAllViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed; id 1393 marks only the query-dependent views,
        // bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 1393: searchQuery
        else if (fieldId == 1393) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so changes arriving during this
        // pass set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        OnClick Listener = mListener;
        // data
        LocalDealsSearchUiModel Data = mData;
        // viewModel
        DealsAllViewModel viewModel = mViewModel;
        // data.getEnableSearch() && (search focused || query not empty)
        boolean tvLocalSearchCancelVisible = false;
        // data.getEnableSearch()
        boolean dataEnableSearch = false;
        int tvLocalVisibilityData = 0;
        int etLocalSearchVisibilityData = 0;
        String viewModelSearchQuery = null;
        int viewModelSearchQueryLength = 0;
        boolean viewModelSearchQueryInt0 = false;
        Drawable viewModelSearchQueryIvCancelAndroidDrawableIcCloseDarkViewModelSearchQueryIvCancelAndroidDrawableIcScan = null;
        String viewModelSearchQueryIvCancelAndroidStringUmaScanText = null;
        boolean viewModelSearchFocusLiveDataValueUnboxViewModelSearchFocusLiveDataValue = false;
        // search focused || query not empty
        boolean searchFocusedOrQueryNotEmpty = false;

        // Mask 0x3b covers focus, view model, data, query and all; the listener bit is left out
        // because no view depends on it.
        if ((dirtyFlags & 0x3bL) != 0) {
            if (Data != null) {
                // read data.getEnableSearch()
                dataEnableSearch = Data.getEnableSearch();
            }
            // Mask 0x28 is data or all, the only inputs of the two visibility ternaries below.
            if ((dirtyFlags & 0x28L) != 0) {
                if(dataEnableSearch) {
                        dirtyFlags |= 0x2080L;
                }
                else {
                        dirtyFlags |= 0x1040L;
                }
            }
            if ((dirtyFlags & 0x3bL) != 0) {
                // 0x20000 marks search as enabled; only then is the focus LiveData read and the
                // cancel visibility computed from focus and query.
                if(dataEnableSearch) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // The edit text and the label swap: an enabled search shows the field and hides the
            // label, and a disabled one does the reverse.
            if ((dirtyFlags & 0x28L) != 0) {
                // read data.enableSearch ? View.VISIBLE : View.GONE
                etLocalSearchVisibilityData = ((dataEnableSearch) ? (View.VISIBLE) : (View.GONE));
                // read data.enableSearch ? View.GONE : View.VISIBLE
                tvLocalVisibilityData = ((dataEnableSearch) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Mask 0x32 is view model, query or all, the inputs of the edit text, icon and content
        // description.
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.getSearchQuery()
                viewModelSearchQuery = viewModel.getSearchQuery();
            }
            // A null query keeps length 0, so it is handled like an empty one and gets the scan
            // icon and scan text.
            if (viewModelSearchQuery != null) {
                // read viewModel.searchQuery.length()
                viewModelSearchQueryLength = viewModelSearchQuery.length();
            }
            // read viewModel.searchQuery.length() > 0
            viewModelSearchQueryInt0 = (viewModelSearchQueryLength) > (0);
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelSearchQueryInt0) {
                        dirtyFlags |= 0x8200L;
                }
                else {
                        dirtyFlags |= 0x4100L;
                }
            }
            // read viewModel.searchQuery.length() > 0 ? R.drawable.ic_close_dark : R.drawable.ic_scan
            viewModelSearchQueryIvCancelAndroidDrawableIcCloseDarkViewModelSearchQueryIvCancelAndroidDrawableIcScan = ((viewModelSearchQueryInt0) ? (AppCompatResources.getDrawable(ivCancel.getContext(), R.drawable.ic_close_dark)) : (AppCompatResources.getDrawable(ivCancel.getContext(), R.drawable.ic_scan)));
            // read viewModel.searchQuery.length() > 0 ? R.string.X : R.string.uma_scan_text
            viewModelSearchQueryIvCancelAndroidStringUmaScanText = ivCancel.getResources().getString((viewModelSearchQueryInt0) ? (R.string.X) : (R.string.uma_scan_text));
        }

        // Reached only when search is enabled. It also registers the current focus LiveData as
        // local field 0, so later focus updates set bit 0x1.
        if ((dirtyFlags & 0x20000L) != 0) {
            LiveData<Boolean> viewModelSearchFocusLiveData = null;
            if (viewModel != null) {
                // read viewModel.getSearchFocusLiveData()
                viewModelSearchFocusLiveData = viewModel.getSearchFocusLiveData();
            }
            updateLiveDataRegistration(0, viewModelSearchFocusLiveData);
            // read ViewDataBinding.safeUnbox(viewModel.searchFocusLiveData.getValue())
            viewModelSearchFocusLiveDataValueUnboxViewModelSearchFocusLiveDataValue = ViewDataBinding.safeUnbox((viewModelSearchFocusLiveData != null) ? (viewModelSearchFocusLiveData.getValue()) : (null));
            // 0x800 records that the field is focused and 0x400 that it is not; only 0x400 is
            // acted on below.
            if((dirtyFlags & 0x20000L) != 0) {
                if(viewModelSearchFocusLiveDataValueUnboxViewModelSearchFocusLiveDataValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Without focus the cancel text depends on the query, which is read again because the 0x32
        // block may have been skipped, for example when only focus changed. A null query falls
        // back to the earlier length, which is 0 if that block was skipped.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                // read viewModel.getSearchQuery()
                viewModelSearchQuery = viewModel.getSearchQuery();
            }
            // read viewModel.searchQuery.length() > 0
            viewModelSearchQueryInt0 = ((viewModelSearchQuery != null) ? (viewModelSearchQuery.length()) : (viewModelSearchQueryLength)) > (0);
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelSearchQueryInt0) {
                        dirtyFlags |= 0x8200L;
                }
                else {
                        dirtyFlags |= 0x4100L;
                }
            }
        }
        // Focus wins outright; otherwise the query test decides. Example: enabled, not focused,
        // query "ab" gives length 2 > 0, so the cancel text shows.
        if ((dirtyFlags & 0x20000L) != 0) {
            // read ViewDataBinding.safeUnbox(viewModel.searchFocusLiveData.getValue()) ? true : viewModel.searchQuery.length() > 0
            searchFocusedOrQueryNotEmpty = ((viewModelSearchFocusLiveDataValueUnboxViewModelSearchFocusLiveDataValue) ? (true) : (viewModelSearchQueryInt0));
        }
        // With search disabled the cancel text stays hidden whatever the focus or query.
        if ((dirtyFlags & 0x3bL) != 0 && dataEnableSearch) {
            // read data.getEnableSearch() && (search focused || query not empty)
            tvLocalSearchCancelVisible = searchFocusedOrQueryNotEmpty;
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // Pushes the view model's query into the edit text; the adapter skips setting text
            // equal to what is shown, which keeps the text watcher below from looping back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLocalSearch, viewModelSearchQuery);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCancel, viewModelSearchQueryIvCancelAndroidDrawableIcCloseDarkViewModelSearchQueryIvCancelAndroidDrawableIcScan);
            // Content description is applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.ivCancel.setContentDescription(viewModelSearchQueryIvCancelAndroidStringUmaScanText);
            }
        }
        // Only a full invalidation attaches listeners; they read mViewModel, mListener and mData
        // when an event fires, so variable changes need no reattach.
        if ((dirtyFlags & 0x20L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.seOnFocusChange(this.etLocalSearch, mCallback690);
            this.etLocalSearch.setOnEditorActionListener(mCallback691);
            // Only the after-change hook is set; it feeds every edit back into the view model's
            // query.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLocalSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLocalSearchandroidTextAttrChanged);
            this.ivCancel.setOnClickListener(mCallback692);
            this.localSearchViewContainer.setOnClickListener(mCallback689);
            this.tvLocalSearchCancel.setOnClickListener(mCallback693);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.etLocalSearch.setVisibility(etLocalSearchVisibilityData);
            this.tvLocal.setVisibility(tvLocalVisibilityData);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // The cancel visibility is refreshed whenever any input in mask 0x3b changed.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvLocalSearchCancel, tvLocalSearchCancelVisible);
        }
    }
    // Listener Stub Implementations
    // callback impl
    @Override
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNull = false;
        // viewModel.onEditActionClicked(callbackArg_1 == IME_ACTION_DONE)
        boolean viewModelOnEditActionClickedCallbackArg_1ImeActionDone = false;
        // viewModel
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewModel = mViewModel;

        // With no view model the action is not consumed and false is returned, leaving the edit
        // text's default handling.
        viewModelNull = (viewModel) != (null);
        if (viewModelNull) {
            // Passes true only for IME_ACTION_DONE; the view model's boolean result becomes the
            // return value.
            viewModelOnEditActionClickedCallbackArg_1ImeActionDone = viewModel.onEditActionClicked((callbackArg_1) == (android.view.inputmethod.EditorInfo.IME_ACTION_DONE));
        }
        return viewModelOnEditActionClickedCallbackArg_1ImeActionDone;
    }
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNull = false;
        // viewModel
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewModel = mViewModel;

        // The new focus state goes to the view model; with none set, the event is dropped.
        viewModelNull = (viewModel) != (null);
        if (viewModelNull) {
            viewModel.onFocusChange(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 2 and 3 never reach here because they use the focus and editor callbacks; any other
        // id does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelNull = false;
                // viewModel
                com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewModel = mViewModel;

                viewModelNull = (viewModel) != (null);
                if (viewModelNull) {
                    // The cancel text clears the query through the view model.
                    viewModel.clearSearchQuery(true);
                }
                break;
            }
            // Container click: forwards the clicked view and current data to the listener; with no
            // listener the click is ignored.
            case 1: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel data = mData;

                if (listener != null) {
                    listener.onClick(callbackArg_0, data);
                }
                break;
            }
            // Icon click: handled exactly like the container click, so the listener must tell the
            // two apart by the view it receives.
            case 4: {
                // localize variables for thread safety
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel data = mData;

                if (listener != null) {
                    listener.onClick(callbackArg_0, data);
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etLocalSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change and copies the edit text's current string into the view
        // model; with no view model the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery
            //         is viewModel.setSearchQuery((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelNull = false;
            // viewModel
            com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewModel = mViewModel;
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLocalSearch);

            viewModelNull = (viewModel) != (null);
            if (viewModelNull) {
                viewModel.setSearchQuery(callbackArg_0);
            }
        }
    };
}
