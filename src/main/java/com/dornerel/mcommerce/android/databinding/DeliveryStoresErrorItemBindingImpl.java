/*
 * Binds the delivery-stores error row to an add-delivery-address view model, whose only effect is
 * hiding the error section when the close icon is clicked. The view model is registered as
 * observed field 0, and its changes only set bit 0x1. executeBindings does work only on bit 0x2
 * from invalidateAll: it sets the close icon's accessibility announcement and its debounced click
 * listener. The listener calls _internalCallbackOnClick, which reads mViewModel at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

@SuppressWarnings("unchecked")
public class DeliveryStoresErrorItemBindingImpl extends DeliveryStoresErrorItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The alert icon and the error text are found by id, in slots 2 and 3, because no binding
     * expression touches them; the root and close icon come from tags in slots 0 and 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_alert_icon, 2);
        sViewsWithIds.put(R.id.deliveryStoresErrorText, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback313;

    public DeliveryStoresErrorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root, close icon, alert icon and error text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeliveryStoresErrorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observed slot that setViewModel registers
        // the view model in.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Only the tagged views have their tags cleared; the id-mapped views were never tagged.
        this.ivCloseIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback313 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit that executeBindings checks, so both the initial pass and
                // any later invalidateAll run the close-icon setup.
                mDirtyFlags = 0x2L;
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
        // Only this id is accepted; any other returns false.
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel ViewModel) {
        // Registers the new view model in observed slot 0, so its change events reach
        // onFieldChange with local field id 0.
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
        // Only slot 0 exists; any other local field id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel ViewModel, int fieldId) {
        // Only field id 0 marks bit 0x1 and reports a change; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // The view model is read here, but no binding uses it, so setting or changing it causes no
        // view update.
        com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewModel = mViewModel;



        // The announcement and the debounced click listener depend on no variable, so they are set
        // only when bit 0x2 marks a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.ivCloseIcon, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivCloseIcon, this.mCallback313);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (mViewModel) != (null);
        // viewModel
        com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewModel = mViewModel;
        // viewModel::hideDeliveryStoreErrorSection
        if (viewModelJavaLangObjectNull) {
            // A click with no view model set does nothing.
            viewModel.hideDeliveryStoreErrorSection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
