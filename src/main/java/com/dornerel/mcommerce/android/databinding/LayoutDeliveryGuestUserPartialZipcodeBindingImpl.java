/*
 * Binds a layout with an address text, an enter-address button and a second clickable text to a
 * FulfillmentContainerViewModel and five plain values. Each setter stores its value, sets one
 * dirty bit (0x1 to 0x20) and requests a rebind. executeBindings then tests fixed masks so that
 * each view updates only when its own value, or the full-invalidation bit 0x40, has changed. Bit
 * 0x40, set by invalidateAll from the constructor, also drives the one-time setup of both click
 * listeners, the underline and the role description. Taps come back through
 * _internalCallbackOnClick with source 1 or 2 and call the view model with the zip code as it
 * stands at tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class LayoutDeliveryGuestUserPartialZipcodeBindingImpl extends LayoutDeliveryGuestUserPartialZipcodeBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The communication image has no binding expressions, so mapBindings finds it by id and puts
     * it in slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_communication_address, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback634;
    /**
     * Source id 2, for the tvUseSaveAddress tap; mCallback634 is source id 1, for the button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback635;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Five slots: 0 root, 1 tvAddress, 2 btnEnterAddress, 3 tvUseSaveAddress, 4 the image found by
     * id.
     */
    public LayoutDeliveryGuestUserPartialZipcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutDeliveryGuestUserPartialZipcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is reserved for observing the view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The image's tag is not cleared here, because it was found by id and not by a binding
        // tag.
        this.btnEnterAddress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvUseSaveAddress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback634 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback635 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones flags with 0x40 and requests the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask below, so a single assignment causes every view update and
                // the one-time setup.
                mDirtyFlags = 0x40L;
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

    /**
     * Maps each variable id to its setter, the same id the setter passes to notifyPropertyChanged.
     * Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (689 == variableId) {
            setFulfillmentContainerViewModel((com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel) variable);
        }
        else if (1917 == variableId) {
            setZipCode((java.lang.String) variable);
        }
        else if (338 == variableId) {
            setCtaVisibility((java.lang.Boolean) variable);
        }
        else if (1367 == variableId) {
            setSaveAddressCtaText((java.lang.String) variable);
        }
        else if (549 == variableId) {
            setEnterAddressCtaText((java.lang.String) variable);
        }
        else if (275 == variableId) {
            setCommunicationText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFulfillmentContainerViewModel(@Nullable com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel FulfillmentContainerViewModel) {
        // Registers the new object in slot 0 before storing it, so its property changes reach
        // onFieldChange; passing null clears that slot's registration.
        updateRegistration(0, FulfillmentContainerViewModel);
        this.mFulfillmentContainerViewModel = FulfillmentContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(689);
        super.requestRebind();
    }
    /**
     * Sets 0x2, which no mask includes; the zip code is read only by the two tap handlers.
     */
    public void setZipCode(@Nullable java.lang.String ZipCode) {
        this.mZipCode = ZipCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1917);
        super.requestRebind();
    }
    /**
     * Sets 0x4, which matches mask 0x44 and updates only tvUseSaveAddress's visibility.
     */
    public void setCtaVisibility(@Nullable java.lang.Boolean CtaVisibility) {
        this.mCtaVisibility = CtaVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    /**
     * Sets 0x8, which matches mask 0x48 and updates the button's text.
     */
    public void setSaveAddressCtaText(@Nullable java.lang.String SaveAddressCtaText) {
        this.mSaveAddressCtaText = SaveAddressCtaText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1367);
        super.requestRebind();
    }
    /**
     * Sets 0x10, which matches mask 0x50 and updates tvUseSaveAddress's text.
     */
    public void setEnterAddressCtaText(@Nullable java.lang.String EnterAddressCtaText) {
        this.mEnterAddressCtaText = EnterAddressCtaText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(549);
        super.requestRebind();
    }
    /**
     * Sets 0x20, which matches mask 0x60 and updates tvAddress.
     */
    public void setCommunicationText(@Nullable java.lang.String CommunicationText) {
        this.mCommunicationText = CommunicationText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot; any other id returns false and schedules
                // nothing.
                return onChangeFulfillmentContainerViewModel((com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFulfillmentContainerViewModel(com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel FulfillmentContainerViewModel, int fieldId) {
        // Only fieldId 0 marks 0x1. That bit is in no mask, so such a change schedules a pass but
        // updates no view.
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
        // Snapshot-and-clear under the lock, so a setter running mid-pass sets its bit again
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;
        java.lang.String zipCode = mZipCode;
        java.lang.Boolean ctaVisibility = mCtaVisibility;
        java.lang.String saveAddressCtaText = mSaveAddressCtaText;
        java.lang.String enterAddressCtaText = mEnterAddressCtaText;
        java.lang.String communicationText = mCommunicationText;

        // For example, setCommunicationText leaves 0x20, and 0x20 & 0x48 = 0, so the button text
        // is not rewritten.
        if ((dirtyFlags & 0x48L) != 0) {

                // btnEnterAddress shows saveAddressCtaText.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnEnterAddress, saveAddressCtaText);
        }
        // Reached only after invalidateAll, so these listeners and styles are applied once per
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

                CustomBindingAdaptersKt.addButtonAnnouncement(this.btnEnterAddress, true);
                // Button taps go to source 1 through setClickWithDebouncer.
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnEnterAddress, this.mCallback634);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvUseSaveAddress, true);
                // The role description comes from a string resource, not from any bound value.
                com.gg.uma.databinding.DataBindingAdapter.setRoleDescriptionForViewpage(this.tvUseSaveAddress,  tvUseSaveAddress.getResources().getString(R.string.button_description));
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvUseSaveAddress, this.mCallback635);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, communicationText);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // tvUseSaveAddress shows enterAddressCtaText.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseSaveAddress, enterAddressCtaText);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                // A null Boolean is passed through to the adapter unchanged.
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.tvUseSaveAddress, ctaVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Button tap: with a view model set, it calls addOrSelectAddress with the current
            // visibility flag and zip code; with none set, the tap is ignored.
            case 1: {
                // localize variables for thread safety
                // fulfillmentContainerViewModel
                com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;
                // zipCode
                java.lang.String zipCode = mZipCode;
                // ctaVisibility
                java.lang.Boolean ctaVisibility = mCtaVisibility;
                // fulfillmentContainerViewModel != null
                boolean fulfillmentContainerViewModelJavaLangObjectNull = false;



                fulfillmentContainerViewModelJavaLangObjectNull = (fulfillmentContainerViewModel) != (null);
                if (fulfillmentContainerViewModelJavaLangObjectNull) {


                    fulfillmentContainerViewModel.addOrSelectAddress(ctaVisibility, zipCode);
                }
                break;
            }
            // Text tap: it calls addAddress with the current zip code, only when a view model is
            // set.
            case 2: {
                // localize variables for thread safety
                // fulfillmentContainerViewModel
                com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;
                // zipCode
                java.lang.String zipCode = mZipCode;
                // fulfillmentContainerViewModel != null
                boolean fulfillmentContainerViewModelJavaLangObjectNull = false;



                fulfillmentContainerViewModelJavaLangObjectNull = (fulfillmentContainerViewModel) != (null);
                if (fulfillmentContainerViewModelJavaLangObjectNull) {


                    fulfillmentContainerViewModel.addAddress(zipCode);
                }
                break;
            }
        }
    }
}
