/*
 * Binds a CovidWebSchedulerViewModel to the layout's WebView through helper functions in
 * CustomBindingAdaptersKt. setViewModel registers the view model in observable slot 1 and sets bit
 * 0x2. During executeBindings, the view model's url LiveData is registered in slot 0, so a new url
 * value comes back through onFieldChange as bit 0x1. Each pass then hands the current url value to
 * setLoadUrl, passes the view model to createWebViewClient when the view model changes, and calls
 * enableDomStorage and enableJavaScript only on a full invalidation.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;

/**
 * Binds the COVID vaccine web scheduler: CovidWebSchedulerViewModel to its WebView. The view model's
 * url LiveData drives the page load, and the view model itself is handed to the WebView client
 * adapter (its thank-you page and phone links), as the prescription transfer screen does.
 */
public class PharmacyCovidWebSchedulerFragmentBindingImpl extends PharmacyCovidWebSchedulerFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds both views by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.webkit.WebView mboundView1;

    public PharmacyCovidWebSchedulerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 is the WebView.
        // Both are found by tag, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PharmacyCovidWebSchedulerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds the url LiveData and slot 1 the view model. onFieldChange
        // switches on these numbers.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It alone reaches the enableDomStorage and
                // enableJavaScript calls, and it is also part of the 0x7 and 0x6 masks.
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.CovidWebSchedulerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.CovidWebSchedulerViewModel ViewModel) {
        // Registering slot 1 first drops the listener on any previous view model, so that model's
        // later changes no longer reach this binding. Passing null clears the slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the url and rebuild the WebView client with the
            // new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered only with viewModel.url, which is why the object can be
                // cast to LiveData here.
                return onChangeViewModelUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.CovidWebSchedulerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelUrl, int fieldId) {
        // LiveData changes arrive as BR._all. Setting bit 0x1 and returning true makes the base
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.CovidWebSchedulerViewModel ViewModel, int fieldId) {
        // Only a whole-object change counts. A notification for a single property id returns
        // false, and no rebind follows.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Bits are read and zeroed under the lock, so a change that arrives during this pass
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUrlGetValue = null;
        com.dornerel.pharmacy.viewmodel.CovidWebSchedulerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUrl = null;

        // Any of bits 0x1, 0x2 or 0x4 rereads the url. Slot 0 is re-registered on every such pass,
        // so the observer follows whichever LiveData the current view model returns. A null view
        // model or null LiveData clears the slot and leaves the url null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                updateLiveDataRegistration(0, viewModelUrl);


                if (viewModelUrl != null) {
                    // read viewModel.url.getValue()
                    viewModelUrlGetValue = viewModelUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs on every dirty pass, so a view model change alone also passes the url
            // again, including a null url.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setLoadUrl(this.mboundView1, viewModelUrlGetValue);
        }
        // 0x6 is the view model bit plus the full-refresh bit, so a url change alone (0x1) does
        // not rebuild the client. The view model passed here may be null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.createWebViewClient(this.mboundView1, viewModel);
        }
        // Only the full-refresh bit 0x4 reaches this block. That means the first pass after
        // construction and any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.enableDomStorage(this.mboundView1, true);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.enableJavaScript(this.mboundView1, true);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.url
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
