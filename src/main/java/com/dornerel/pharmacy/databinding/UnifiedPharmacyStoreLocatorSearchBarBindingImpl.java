/*
 * Pushes view-model state into the search bar and routes user input back to the model. Model
 * changes set bits in mDirtyFlags, which is guarded by synchronized(this). A rebind request later
 * runs executeBindings, which takes a snapshot of the bits and clears them. It then reads only the
 * model values those bits require and applies them: the field text, its text watcher, the clear
 * button's visibility and, on a full refresh, the click listeners. Clicks come back through two
 * listener objects with source ids 1 and 2 into _internalCallbackOnClick, which calls the model
 * that is current at click time.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;

public class UnifiedPharmacyStoreLocatorSearchBarBindingImpl extends UnifiedPharmacyStoreLocatorSearchBarBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    // listeners
    private OnTextChangedImpl mViewModelOnZipCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public UnifiedPharmacyStoreLocatorSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views into an array in which index 0 is the container, 1
        // the location button, 2 the text field and 3 the clear image, matching the casts below;
        // no included layouts and no id-only views are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UnifiedPharmacyStoreLocatorSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the one observable slot, number 0, that setViewModel registers the
        // view model in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the tags that marked bound views in the layout, once mapping is done.
        this.btnClear.setTag(null);
        this.phoneLocationButton.setTag(null);
        this.searchBar.setTag(null);
        this.searchStore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
        // Sets the first pass up as a full refresh, so every view is bound once before any model
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 0x8 alone matches every mask in executeBindings
                // (0xf, 0xb, 0x9, 0xd, 0x8), so one pass refreshes all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still waiting; this layout holds no nested bindings to
        // check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable; any other id returns false so the caller knows it was
        // not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel ViewModel) {
        // Registers the new model in slot 0 and detaches the listener from any earlier one, so
        // only the current model's notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of the 0xb, 0x9 and 0xd masks, so a new model rereads the text,
            // watcher and visibility, but it does not rewire the click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel ViewModel, int fieldId) {
        // A whole-object notification counts as a model change. zipCode sets only 0x2, which only
        // the 0xb mask matches, and closeButtonVisibility sets 0x4, which only the 0xd mask
        // matches. Returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.zipCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.closeButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel viewModel = mViewModel;
        java.lang.String viewModelZipCode = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelOnZipCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        boolean viewModelCloseButtonVisibility = false;

        // Example: after a zipCode notification the flags are 0x2. 0x2 & 0xb is nonzero, so the
        // text is read; 0x2 & 0x9 and 0x2 & 0xd are zero, so only setText runs below.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {

                // With a null model the defaults stay: null text, no watcher and a visibility of
                // false.
                if (viewModel != null) {
                    // read viewModel.zipCode
                    viewModelZipCode = viewModel.getZipCode();
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onZipCodeTextChanged
                    viewModelOnZipCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnZipCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnZipCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnZipCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeButtonVisibility
                        viewModelCloseButtonVisibility = viewModel.getCloseButtonVisibility();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full refresh, because the callbacks read mViewModel
            // when clicked rather than holding a model.
            this.btnClear.setOnClickListener(mCallback24);
            this.phoneLocationButton.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Maps the boolean from the model onto the clear image's visibility through a shared
            // binding adapter.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnClear, viewModelCloseButtonVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchStore, viewModelZipCode);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Replaces the watcher from an earlier pass; only the on-change callback is supplied,
            // and the other stages are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchStore, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelOnZipCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the location button and source 2 is the clear image; a click while no model
        // is set does nothing.
        if (sourceId == 1) {
            // viewModel
            com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel viewModel1 = mViewModel;

            if ((viewModel1) != null) {
                // viewModel.requestLocation()
                viewModel1.requestLocation();
            }
        }
        else if (sourceId == 2) {
            // viewModel
            com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel viewModel2 = mViewModel;

            if ((viewModel2) != null) {
                // viewModel.clearZipCode()
                viewModel2.clearZipCode();
            }
        }
    }
    /**
     * Forwards text changes to the model; value must be non-null when a change arrives, which
     * holds because setValue returns null instead of this for a null model.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel value;
        public OnTextChangedImpl setValue(com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            value.onZipCodeTextChanged(arg0, arg1, arg2, arg3);

        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.zipCode
        flag 2 (0x4L): viewModel.closeButtonVisibility
        flag 3 (0x8L): null
    flag mapping end*/
}
