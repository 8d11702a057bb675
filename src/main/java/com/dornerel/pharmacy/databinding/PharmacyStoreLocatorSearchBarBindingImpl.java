/*
 * Binds a StoreLocatorViewModel to the search bar. It covers the zip-code text, the clear button's
 * visibility, a text watcher that forwards typing to the model, and clicks on the location and
 * clear buttons. The model is the only observed slot, and onChangeViewModel maps its property ids
 * to dirty bits: 0x1 for the whole model, 0x2 for zipCode, 0x4 for closeButtonVisibility, while
 * 0x8 marks a full invalidate. executeBindings takes and clears the bits, reads only the model
 * properties whose bits are set, then applies each view update whose mask they touch. Clicks pass
 * through two numbered OnClickListener callbacks into _internalCallbackOnClick, which reads
 * mViewModel at click time.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class PharmacyStoreLocatorSearchBarBindingImpl extends PharmacyStoreLocatorSearchBarBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The label is found by its id and lands in slot 4 of the bindings array; the other four
        // views are found by tag.
        sViewsWithIds.put(R.id.search_store_label, 4);
    }
    /**
     * A single text-changed adapter is kept across rebinds and pointed at the current model
     * through setValue, instead of a new one being allocated on each pass.
     */
    private com.dornerel.pharmacy.databinding.PharmacyStoreLocatorSearchBarBindingImpl.OnTextChangedImpl mViewModelOnZipCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public PharmacyStoreLocatorSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PharmacyStoreLocatorSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root bar, 1 location button, 2 zip-code EditText, 3 clear image, 4
        // label; the one observable local field is the model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnClear.setTag(null);
        this.phoneLocationButton.setTag(null);
        this.searchBar.setTag(null);
        this.searchStore.setTag(null);
        setRootTag(root);
        // Source id 1 belongs to the location button and 2 to the clear button, matching the cases
        // in _internalCallbackOnClick.
        mCallback12 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
        // Sets only 0x8, which every mask in executeBindings contains, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel ViewModel) {
        // Slot 0 now observes the new model's property changes, replacing any earlier model's
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: swapping models sets 0x1, which falls inside 0xb, 0x9 and 0xd, so the text,
            // watcher and visibility are all rebound; the click listeners, gated on 0x8 alone, are
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it is handled like a new model.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelZipCode = null;
        com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel viewModel = mViewModel;
        // These defaults are used when the model is null: no zip text and a visibility of false.
        boolean viewModelCloseButtonVisibility = false;
        com.dornerel.pharmacy.databinding.PharmacyStoreLocatorSearchBarBindingImpl.OnTextChangedImpl androidDatabindingAdaptersTextViewBindingAdapterSetTextWatcherZipCodeAndroidTextAttrChanged = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is invalidate, zipCode or model.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zipCode
                        viewModelZipCode = viewModel.getZipCode();
                    }
            }
            // 0x9 is invalidate or model, so zip-code or visibility changes alone don't rebuild
            // the watcher.
            if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read (viewModel::onZipCodeTextChanged)
                    androidDatabindingAdaptersTextViewBindingAdapterSetTextWatcherZipCodeAndroidTextAttrChanged = mViewModelOnZipCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
                    if (mViewModelOnZipCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                        // The adapter is created lazily on the first pass that has a model.
                        androidDatabindingAdaptersTextViewBindingAdapterSetTextWatcherZipCodeAndroidTextAttrChanged = new OnTextChangedImpl();
                        mViewModelOnZipCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = androidDatabindingAdaptersTextViewBindingAdapterSetTextWatcherZipCodeAndroidTextAttrChanged ;
                    }
                    // Points the shared adapter at the current model; for a non-null model
                    // setValue hands back the adapter itself.
                    androidDatabindingAdaptersTextViewBindingAdapterSetTextWatcherZipCodeAndroidTextAttrChanged = androidDatabindingAdaptersTextViewBindingAdapterSetTextWatcherZipCodeAndroidTextAttrChanged.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closeButtonVisibility
                        viewModelCloseButtonVisibility = viewModel.getCloseButtonVisibility();
                    }
            }
        }
        // Click listeners are attached only on a full invalidate; they don't hold the model, so a
        // model swap needs no rebinding here.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnClear.setOnClickListener(mCallback13);
            this.phoneLocationButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model this passes false to the coreui setVisibility adapter.
            CustomBindingAdaptersKt.setVisibility(this.btnClear, viewModelCloseButtonVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText alone when the new text equals
            // the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchStore, viewModelZipCode);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Only the on-text-changed hook is supplied; with no model the local is null, so all
            // four callbacks are null and no forwarding watcher is installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchStore, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)androidDatabindingAdaptersTextViewBindingAdapterSetTextWatcherZipCodeAndroidTextAttrChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }

    // 1: location button, 2: clear button
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        // Each case reads mViewModel when the click happens, so with a null model the click does
        // nothing.
        switch (sourceId) {
            case 1: {
                com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.requestLocation();
                }
                break;
            }
            case 2: {
                com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clearZipCode();
                }
                break;
            }
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x8; the bit meanings
     * are listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.zipCode
        flag 2 (0x4L): viewModel.closeButtonVisibility
        flag 3 (0x8L): null
    flag mapping end*/
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The model that onTextChanged forwards to; setValue assigns it before the adapter is
         * handed to the EditText.
         */
        private com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel value;
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            // Passes the TextWatcher arguments through unchanged: the text, the start offset, the
            // replaced length and the inserted length.
            value.onZipCodeTextChanged(text, start, before, count);
        }
        public OnTextChangedImpl setValue(com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass no listener, rather than one
            // that has no model to forward to.
            return value == null ? null : this;
        }
    }
}
