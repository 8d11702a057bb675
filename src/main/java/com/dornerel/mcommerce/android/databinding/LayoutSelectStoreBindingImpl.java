/*
 * Shows the selected store's logo and address from the view model's selectedStoreLiveData, and
 * sends clicks on the root view to the OnClick listener along with that store value. Two observed
 * slots are used: 0 for the view model and 1 for its LiveData. executeBindings registers slot 1
 * again on each pass that reads the view model, so a newly returned LiveData replaces the old one.
 * Setters and change callbacks set bits in mDirtyFlags under the lock; executeBindings takes and
 * clears them, walks the chain view model, LiveData, value, and updates the views under mask 0xb.
 * The click listener is attached only on a full rebind (bit 0x8).
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class LayoutSelectStoreBindingImpl extends LayoutSelectStoreBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow view is mapped by id, at index 3; after construction no code here touches
        // it, not even its tag.
        sViewsWithIds.put(R.id.iv_store_list_right_arrow, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback503;

    public LayoutSelectStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 4: root 0, logo 1, store name 2, arrow 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSelectStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the view model and slot 1 for its selectedStoreLiveData.
        // bindings[0], the root, becomes rootChangeStore.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivDashboardStoreLogo.setTag(null);
        this.rootChangeStore.setTag(null);
        this.tvDashboardStoreName.setTag(null);
        // Links the root view back to this binding once the mapped views' tags are cleared.
        setRootTag(root);
        // listeners
        mCallback503 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Starts with a full bind so the click listener is attached and the views show their
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough: 0x8 & 0xb is nonzero, so the logo and name are rebuilt, and
                // the 0x8 test attaches the listener.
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
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (233 == variableId) {
            setChangeStoreClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (234 == variableId) {
            setChangeStoreViewModel((com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChangeStoreClickListener(@Nullable com.gg.uma.base.listener.OnClick ChangeStoreClickListener) {
        this.mChangeStoreClickListener = ChangeStoreClickListener;
        synchronized(this) {
            // Bit 0x4 is outside both 0xb and 0x8, so a new listener starts a pass that changes no
            // view; the click handler reads the field when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Override
    public void setChangeStoreViewModel(@Nullable com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel ChangeStoreViewModel) {
        // Slot 0 observes the view model object itself; its LiveData is tracked in slot 1 from
        // executeBindings.
        updateRegistration(0, ChangeStoreViewModel);
        this.mChangeStoreViewModel = ChangeStoreViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here match those passed to updateRegistration and
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeChangeStoreViewModel((com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel) object, fieldId);
            case 1 :
                return onChangeChangeStoreViewModelSelectedStoreLiveData((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangeStoreViewModel(com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel ChangeStoreViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChangeStoreViewModelSelectedStoreLiveData(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel> ChangeStoreViewModelSelectedStoreLiveData, int fieldId) {
        // A new LiveData value sets 0x2, and 0x2 & 0xb is nonzero, so the logo and store name are
        // refreshed on the next pass.
        if (fieldId == 0) {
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
        // Taking and clearing the bits in one locked step keeps any bits set during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick changeStoreClickListener = mChangeStoreClickListener;
        com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel changeStoreViewModel = mChangeStoreViewModel;
        // These defaults stay if any link in the chain is null, so the views then get logo 0 and a
        // null address.
        com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel changeStoreViewModelSelectedStoreLiveDataGetValue = null;
        java.lang.String changeStoreViewModelSelectedStoreLiveDataAddress = null;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel> changeStoreViewModelSelectedStoreLiveData = null;
        int ivDashboardStoreLogoChangeStoreViewModelSelectedStoreLiveDataLogo = 0;

        // 0xb is view model (0x1), LiveData (0x2) and full rebind (0x8); the listener bit 0x4 is
        // left out.
        if ((dirtyFlags & 0xbL) != 0) {



                if (changeStoreViewModel != null) {
                    // read changeStoreViewModel.selectedStoreLiveData
                    changeStoreViewModelSelectedStoreLiveData = changeStoreViewModel.getSelectedStoreLiveData();
                }
                // This runs even when the LiveData is null, which stops observing a LiveData from
                // an earlier view model.
                updateLiveDataRegistration(1, changeStoreViewModelSelectedStoreLiveData);


                if (changeStoreViewModelSelectedStoreLiveData != null) {
                    // read changeStoreViewModel.selectedStoreLiveData.getValue()
                    changeStoreViewModelSelectedStoreLiveDataGetValue = changeStoreViewModelSelectedStoreLiveData.getValue();
                }


                // getValue is null before the LiveData holds a value; the defaults are used then.
                if (changeStoreViewModelSelectedStoreLiveDataGetValue != null) {
                    // read changeStoreViewModel.selectedStoreLiveData.getValue().logo
                    ivDashboardStoreLogoChangeStoreViewModelSelectedStoreLiveDataLogo = changeStoreViewModelSelectedStoreLiveDataGetValue.getLogo();
                    // read changeStoreViewModel.selectedStoreLiveData.getValue().address
                    changeStoreViewModelSelectedStoreLiveDataAddress = changeStoreViewModelSelectedStoreLiveDataGetValue.getAddress();
                }
        }
        // Same mask as above, so the views are pushed exactly on the passes that recomputed their
        // values.
        if ((dirtyFlags & 0xbL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setDrawableImage(this.ivDashboardStoreLogo, ivDashboardStoreLogoChangeStoreViewModelSelectedStoreLiveDataLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDashboardStoreName, changeStoreViewModelSelectedStoreLiveDataAddress);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attaches mCallback503 to the root through the instrumentation helper, once per full
            // rebind.
            InstrumentationCallbacks.setOnClickListenerCalled(this.rootChangeStore, mCallback503);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // changeStoreClickListener
        com.gg.uma.base.listener.OnClick changeStoreClickListener = mChangeStoreClickListener;
        // changeStoreViewModel
        com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel changeStoreViewModel = mChangeStoreViewModel;
        // changeStoreViewModel.selectedStoreLiveData
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.dashboard.changestore.uimodel.SelectedStoreUiModel> changeStoreViewModelSelectedStoreLiveData = null;
        // changeStoreClickListener != null && changeStoreViewModel != null
        boolean changeStoreClickListenerJavaLangObjectNull = false;



        // Both the listener and the view model must be set; otherwise the click is ignored.
        changeStoreClickListenerJavaLangObjectNull = (changeStoreClickListener) != (null) && (changeStoreViewModel) != (null);
        if (changeStoreClickListenerJavaLangObjectNull) {


            changeStoreViewModelSelectedStoreLiveData = changeStoreViewModel.getSelectedStoreLiveData();
            // A null LiveData also drops the click, but a null value inside it is still passed on.
            if (changeStoreViewModelSelectedStoreLiveData != null) {

                // Passes the current store value, position 0, a fixed label and the clicked view.
                changeStoreClickListener.onClick(changeStoreViewModelSelectedStoreLiveData.getValue(), 0, "dashboard change store click", callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changeStoreViewModel
        flag 1 (0x2L): changeStoreViewModel.selectedStoreLiveData
        flag 2 (0x4L): changeStoreClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
