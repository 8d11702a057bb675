/*
 * Keeps the WebView in step with the url of an observed WebViewModel. setVm registers the model at
 * local field 0, so its property notices reach onFieldChange and onChangeVm. Those notices become
 * dirty bits: 0x1 for a new or wholly changed model and 0x2 for url, while invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the lock, reads vm.getUrl() when any bit is set,
 * and passes the result with the webview to the static WebViewModel.loadUrl.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the pay-in-store web page: the WebView loads vm.url (the view model's "loadUrl" adapter),
 * which the fragment sets after binding the view model.
 */
public class ZtpWebviewFragmentBindingImpl extends ZtpWebviewFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: mapBindings finds both the root and the WebView through their binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ZtpWebviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ZtpWebviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, reserved for observing vm.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[1]
            );
        // Clears the binding tag once mapBindings has used it to find the view.
        this.webview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full invalidate reloads the current url.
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
        if (com.dornerel.andztp.BR.vm == variableId) {
            setVm((com.dornerel.andztp.viewmodel.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dornerel.andztp.viewmodel.WebViewModel Vm) {
        // Moves observation from the previous model to this one, so change notices from the old
        // model no longer mark this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.andztp.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dornerel.andztp.viewmodel.WebViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dornerel.andztp.viewmodel.WebViewModel Vm, int fieldId) {
        if (fieldId == com.dornerel.andztp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.andztp.BR.url) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other properties of the model do not affect the WebView; false means no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.andztp.viewmodel.WebViewModel vm = mVm;
        // Stays null when vm is null, so loadUrl is then called with a null url.
        java.lang.String vmUrl = null;

        // Example: the model raising a url change gives dirtyFlags 0x2, and 0x2 & 0x7 is nonzero,
        // so the url is read and loadUrl runs. Since all three bits fall in the mask, every change
        // reloads.
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.url
                vmUrl = vm.getUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            com.dornerel.andztp.viewmodel.WebViewModel.loadUrl(this.webview, vmUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.url
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
