/*
 * Keeps the developer settings screen in step with DeveloperSettingsViewModel and routes its
 * clicks. Setters and observed view-model changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose masks
 * they hit; bit 0x20 forces every view. The search field is two-way: a text watcher pushes typed
 * text into setSearchQuery, and query changes write the text and cursor back. Clicks on ivCancel
 * and btnSave return through _internalCallbackOnClick, which calls clearSearch on the view model
 * or saveDevSettings on the fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.model.DevSettingsObject;
import com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel;

public class DeveloperSettingsBindingImpl extends DeveloperSettingsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 5 to 9 of the bindings array. These views have an id but no
     * expression. Slots 0 to 4 hold the root and the four expression-bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_header, 5);
        sViewsWithIds.put(R.id.borderView, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.layout_save, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListener mCallback1;
    /**
     * Each callback wraps this binding with a source id: 1 for mCallback1 on ivCancel and 2 for
     * mCallback2 on btnSave. _internalCallbackOnClick switches on that id.
     */
    private OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etSearch's text changes once the watcher has been installed on a full pass. It
        // reads the text as a String and hands it to setSearchQuery.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery
            //         is viewModel.setSearchQuery((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            DeveloperSettingsViewModel viewModel = mViewModel;



            // With no view model bound, the typed text is not stored. A later setViewModel sets
            // bit 0x1, and that pass overwrites the field with the model's query.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSearchQuery(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root once and fills a 10-slot array. The slots are cast in the order the
     * parent constructor expects: for example, slot 1 becomes etSearch and slot 4 becomes btnSave.
     */
    public DeveloperSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeveloperSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the view model, in slot 0, is observed.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.btnSave.setTag(null);
        this.etSearch.setTag(null);
        this.ivCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsListView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value with 0x20, so the first pass installs the listeners
        // and reads every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because every mask in executeBindings (0x25, 0x29, 0x31 and
                // 0x3d) contains it. requestRebind schedules executeBindings instead of running it
                // here.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or observed change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only 677 and 1888 are accepted; any other id returns false, so the caller knows this
        // layout has no such variable. A value of the wrong type fails at the cast.
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is in none of the masks tested by executeBindings, so a new fragment
            // repaints nothing. It is read only when btnSave is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel ViewModel) {
        // Moves observation slot 0 to the new view model, so its property changes reach
        // onFieldChange as localFieldId 0. Bit 0x1 is in all three property masks, so the next
        // pass rereads the query, the list and the button state.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel ViewModel, int fieldId) {
        // Field id 0 marks 0x1, like a new view model, and refreshes every view-model-backed view.
        // Each of the other ids marks one property bit: 1393 marks 0x4 (query), 1446 marks 0x8
        // (list) and 140 marks 0x10 (button). Any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1393) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1446) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives while views
        // are updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelButtonEnabled = false;
        com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel viewModel = mViewModel;
        java.util.ArrayList<DevSettingsObject> viewModelSettingsList = null;
        java.lang.String viewModelSearchQuery = null;
        int btnSaveTextColor = 0;
        int viewModelSearchQueryLength = 0;
        boolean viewModelSearchQueryLengthInt0 = false;
        int btnSaveBackgroundColor = 0;

        // Values are read only when a mask needs them. For example, a query change leaves 0x4: 0x4
        // & 0x25 is non-zero, but 0x4 & 0x29 and 0x4 & 0x31 are zero, so the list and button state
        // are not read.
        if ((dirtyFlags & 0x3dL) != 0) {
            // When enabled, the button has app_background_white text on red. When disabled,
            // including when no view model is bound, it has charcoal text on
            // light_gray_rect_color. Both colors are resolved through btnSave.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.isButtonEnabled();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(!viewModelButtonEnabled) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !viewModelButtonEnabled ? @color/charcoal : @color/app_background_white
                    btnSaveTextColor = !viewModelButtonEnabled ? getColorFromResource(btnSave, R.color.charcoal) : getColorFromResource(btnSave, R.color.app_background_white);
                    // read !viewModelButtonEnabled ? @color/light_gray_rect_color : @color/red
                    btnSaveBackgroundColor = !viewModelButtonEnabled ? getColorFromResource(btnSave, R.color.light_gray_rect_color) : getColorFromResource(btnSave, R.color.red);
            }
            if ((dirtyFlags & 0x29L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.settingsList
                        viewModelSettingsList = viewModel.getSettingsList();
                    }
            }
            // A null query is never dereferenced. For example, "abc" gives length 3 and true,
            // while null or "" gives 0 and false.
            if ((dirtyFlags & 0x25L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.searchQuery
                        viewModelSearchQuery = viewModel.getSearchQuery();
                    }


                    // read viewModel.searchQuery != null ? viewModel.searchQuery.length() : 0
                    viewModelSearchQueryLength = ((viewModelSearchQuery != null) ? viewModelSearchQuery.length() : 0);
                    // read viewModel.searchQuery.length() > 0
                    viewModelSearchQueryLengthInt0 = viewModelSearchQueryLength > 0;
            }
        }

        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnSave, androidx.databinding.adapters.Converters.convertColorToDrawable(btnSaveBackgroundColor));
            this.btnSave.setEnabled(viewModelButtonEnabled);
            this.btnSave.setTextColor(btnSaveTextColor);
        }
        // Listeners and the text watcher are set only on a full pass, so later property changes do
        // not reinstall them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnSave.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            this.ivCancel.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // After the text is written, the caret moves to the end of the query (index 3 for
            // "abc"). ivCancel is shown only while the query is non-empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelSearchQuery);
            this.etSearch.setSelection(viewModelSearchQueryLength);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivCancel, viewModelSearchQueryLengthInt0);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Runs for a new view model, a list change or a full pass. A null list is passed on
            // when no view model is bound.
            com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.settingsListView, viewModelSettingsList);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each click target is copied to a local and skipped if null, so a click made before the
        // view model or fragment is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clearSearch()

                    viewModel.clearSearch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.dornerel.mcommerce.android.ui.DeveloperSettingsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.saveDevSettings();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x3L): viewModel.searchQuery
        flag 3 (0x4L): viewModel.settingsList
        flag 4 (0x5L): viewModel.buttonEnabled
        flag 5 (0x6L): null
        flag 6 (0x7L): !viewModel.buttonEnabled ? @color/charcoal : @color/app_background_white
        flag 7 (0x8L): !viewModel.buttonEnabled ? @color/charcoal : @color/app_background_white
        flag 8 (0x9L): !viewModel.buttonEnabled ? @color/light_gray_rect_color : @color/red
        flag 9 (0xaL): !viewModel.buttonEnabled ? @color/light_gray_rect_color : @color/red
    flag mapping end*/
}
