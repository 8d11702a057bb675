/*
 * Keeps the EditText text and the clear icon's visibility in step with the model's searchQuery,
 * and sends user actions back to the model. setSearchviewmodel registers the model for change
 * events, and onFieldChange turns those events into bits in mDirtyFlags. executeBindings later
 * reads and clears those bits to decide which views to refresh. Typing flows the other way,
 * through etSearchandroidTextAttrChanged into setSearchQuery; the clear icon calls
 * clearMyListProductSwapSearch and the keyboard editor action calls onDoneActionClicked. Every
 * path reads mSearchviewmodel into a local first and does nothing when it is null.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Both listener interfaces let small callback objects forward clicks and editor actions to this
 * class, tagged with a source id.
 */
public class ProductSwapSearchBarBindingImpl extends ProductSwapSearchBarBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and stored at these slots of the
        // bindings array; slots 0 to 2 hold the root, etSearch and ivClear, which carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.local_search_view_container, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Created with source id 1, and mCallback43 with id 2; the handlers below ignore the id
     * because each kind of event has only one source view.
     */
    @Nullable
    private final android.widget.TextView.OnEditorActionListener mCallback42;

    public ProductSwapSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the three bound views plus the two id-mapped ones from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductSwapSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for observing the search view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tags that were used to locate bound views during mapping; setRootTag then
        // records this binding on the root view.
        this.etSearch.setTag(null);
        this.ivClear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.dornerel.mcommerce.android.generated.callback.OnEditorActionListener(this, 1);
        // Requests the first binding pass, which attaches the listeners created just above, so
        // they must exist before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set, but executeBindings treats any of flags 0 to 2 as a reason
                // to refresh the text and the clear icon; flag 2 alone attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id, so callers know this layout does not use it.
        boolean variableSet = true;
        // 1399: searchviewmodel
        if (1399 == variableId) {
            setSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel) {
        // Moves the change subscription in local slot 0 to the new model, so its property
        // notifications reach onFieldChange.
        updateRegistration(0, Searchviewmodel);
        this.mSearchviewmodel = Searchviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1399);
        // Schedules a binding pass rather than updating the views immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot is ignored.
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel, int fieldId) {
        // 0: whole object, 1393: searchQuery
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1393) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // updating sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchviewmodelSearchQuery = null;
        boolean searchviewmodelSearchQueryNonNullAndSearchviewmodelSearchQueryLengthIsPositive = false;
        com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        int searchviewmodelSearchQueryLength = 0;
        int ivClearSearchviewmodelSearchQueryNonNullAndSearchviewmodelSearchQueryLengthIsPositiveViewVISIBLEViewGONE = 0;

        // Mask 0x7 covers a new model, a searchQuery change and a full invalidation; all three
        // need the query reread.
        if ((dirtyFlags & 0x7L) != 0) {


            if (searchviewmodel != null) {
                // read searchviewmodel.searchQuery
                searchviewmodelSearchQuery = searchviewmodel.getSearchQuery();
            }

                // A null model leaves the query null, and a null query keeps the length at 0. So
                // "ab" gives length 2 and shows the clear icon, while null or "" hides it with
                // GONE.
                if (searchviewmodelSearchQuery != null) {
                    // read searchviewmodel.searchQuery.length()
                    searchviewmodelSearchQueryLength = searchviewmodelSearchQuery.length();
                }
            // read searchviewmodel.searchQuery != null && searchviewmodel.searchQuery.length() > 0
            searchviewmodelSearchQueryNonNullAndSearchviewmodelSearchQueryLengthIsPositive = searchviewmodelSearchQuery != null && searchviewmodelSearchQueryLength > 0;
                if ((dirtyFlags & 0x7L) != 0) {
                    if (searchviewmodelSearchQueryNonNullAndSearchviewmodelSearchQueryLengthIsPositive) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // clear button is shown only while there is query text
                ivClearSearchviewmodelSearchQueryNonNullAndSearchviewmodelSearchQueryLengthIsPositiveViewVISIBLEViewGONE = ((searchviewmodelSearchQueryNonNullAndSearchviewmodelSearchQueryLengthIsPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Typing reaches the model through etSearchandroidTextAttrChanged; if the model then
            // reports a searchQuery change, this block runs again and writes the same text back
            // into etSearch.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, searchviewmodelSearchQuery);
            this.ivClear.setVisibility(ivClearSearchviewmodelSearchQueryNonNullAndSearchviewmodelSearchQueryLengthIsPositiveViewVISIBLEViewGONE);
        }
        // Runs only after invalidateAll, so the editor-action listener, the text watcher and the
        // click listener are attached once rather than on every query change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.etSearch.setOnEditorActionListener(mCallback42);
            // Only the after-text-changed slot is given, so the model hears of each edit once the
            // text has changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            this.ivClear.setOnClickListener(mCallback43);
        }
    }
    /**
     * Called by mCallback43 when ivClear is tapped; with no model set, the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // searchviewmodel
        com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        // searchviewmodel != null
        boolean searchviewmodelJavaLangObjectNull = false;



        searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
        if (searchviewmodelJavaLangObjectNull) {




            searchviewmodel.clearMyListProductSwapSearch();
        }
    }
    /**
     * Called by mCallback42 for editor actions on etSearch. The model's result becomes the
     * listener's return value, so false, including when no model is set, leaves the action
     * unconsumed.
     */
    public final boolean _internalCallbackOnEditorAction(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // localize variables for thread safety
        // searchviewmodel
        com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;
        // searchviewmodel != null
        boolean searchviewmodelJavaLangObjectNull = false;
        // searchviewmodel.onDoneActionClicked()
        boolean searchviewmodelOnDoneActionClicked = false;



        searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
        if (searchviewmodelJavaLangObjectNull) {




            searchviewmodelOnDoneActionClicked = searchviewmodel.onDoneActionClicked();
        }
        return searchviewmodelOnDoneActionClicked;
    }
    /**
     * Reads the current text as a String and stores it in the model; with no model, the typed text
     * stays only in the EditText.
     */
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchviewmodel.searchQuery
            //         is searchviewmodel.setSearchQuery((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // searchviewmodel != null
            boolean searchviewmodelJavaLangObjectNull = false;
            // searchviewmodel
            com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel = mSearchviewmodel;



            searchviewmodelJavaLangObjectNull = (searchviewmodel) != (null);
            if (searchviewmodelJavaLangObjectNull) {

                searchviewmodel.setSearchQuery(((java.lang.String) (callbackArg0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchviewmodel
        flag 1 (0x2L): searchviewmodel.searchQuery
        flag 2 (0x4L): null
        flag 3 (0x8L): searchviewmodel.searchQuery != null && searchviewmodel.searchQuery.length() > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): searchviewmodel.searchQuery != null && searchviewmodel.searchQuery.length() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
