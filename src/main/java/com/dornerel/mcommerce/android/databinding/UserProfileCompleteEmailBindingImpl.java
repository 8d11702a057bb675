/*
 * Binds an email form field to its UI model. The model's error message, error-shown flag, email
 * value and editable flag each drive adapter calls on one custom form edit text. Replacing the
 * model, or changing one of the four observable fields, sets bits in a lock-guarded dirty-flag
 * word and requests a rebind. executeBindings takes and clears the bits, reads and registers again
 * only the affected fields, then calls the adapters whose masks match. The email input type is
 * applied only on a full invalidation, which the constructor triggers.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty-flag bits: 0x1 error message, 0x2 error-shown flag, 0x4 email address, 0x8 editable flag,
 * 0x10 model replaced, 0x20 full invalidation.
 */
public class UserProfileCompleteEmailBindingImpl extends UserProfileCompleteEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither table is needed, because the only views mapped are the root and the tagged edit
        // text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public UserProfileCompleteEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: slot 0 is the root layout and slot 1 is the form edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UserProfileCompleteEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding listens to, matching local ids 0
        // to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userProfileCompleteEmailEdittext.setTag(null);
        setRootTag(root);
        // This first invalidation also sets the bit that applies the email input type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that matches the input-type block, so the input type is
                // applied again only through this method.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from an unbound field change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted. The value is cast to the model type, so a value of
        // another type throws ClassCastException.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // 0x10 is in masks 0x31, 0x32, 0x34 and 0x38 but not in 0x20, so a new model refreshes
            // all four bindings and leaves the input type unchanged.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 error message, 1 error-shown
        // flag, 2 email address, 3 editable flag. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUiModelIsErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUiModelEmailAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUiModelEnableEditText((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> UiModelErrorMessage, int fieldId) {
        // ObservableField reports value changes with field id 0, so only those set the bit.
        // Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelIsErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> UiModelIsErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelEmailAddress(androidx.databinding.ObservableField<java.lang.String> UiModelEmailAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelEnableEditText(androidx.databinding.ObservableField<java.lang.Boolean> UiModelEnableEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Taking and clearing under the lock lets a change that arrives during binding set
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String uiModelErrorMessageGet = null;
        java.lang.Boolean uiModelEnableEditTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelIsErrorShown = null;
        com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel uiModel = mUiModel;
        androidx.databinding.ObservableField<java.lang.String> uiModelErrorMessage = null;
        java.lang.String uiModelEmailAddressGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelEnableEditText = null;
        java.lang.Boolean uiModelIsErrorShownGet = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelEmailAddress = null;
        // safeUnbox turns a null Boolean into false, so a null model or field passes false to the
        // editable and error adapters.
        boolean androidxDatabindingViewDataBindingSafeUnboxUimodelIsErrorShown = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxUimodelEnableEditText = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: a new model gives dirtyFlags 0x10. Since 0x10 & 0x31 is non-zero, the error
            // message is read here, and the same test passes for the other three blocks.
            if ((dirtyFlags & 0x31L) != 0) {

                if (uiModel != null) {
                    // read uiModel.errorMessage
                    uiModelErrorMessage = uiModel.getErrorMessage();
                }
                updateRegistration(0, uiModelErrorMessage);


                if (uiModelErrorMessage != null) {
                    // read uiModel.errorMessage.get()
                    uiModelErrorMessageGet = uiModelErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (uiModel != null) {
                    // read uiModel.isErrorShown
                    uiModelIsErrorShown = uiModel.isErrorShown();
                }
                // Registering in the slot that onFieldChange maps to the error-shown flag means
                // later changes on this field set bit 0x2.
                updateRegistration(1, uiModelIsErrorShown);


                if (uiModelIsErrorShown != null) {
                    // read uiModel.isErrorShown.get()
                    uiModelIsErrorShownGet = uiModelIsErrorShown.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(uiModel.isErrorShown.get())
                androidxDatabindingViewDataBindingSafeUnboxUimodelIsErrorShown = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsErrorShownGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (uiModel != null) {
                    // read uiModel.emailAddress
                    uiModelEmailAddress = uiModel.getEmailAddress();
                }
                updateRegistration(2, uiModelEmailAddress);


                if (uiModelEmailAddress != null) {
                    // read uiModel.emailAddress.get()
                    uiModelEmailAddressGet = uiModelEmailAddress.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (uiModel != null) {
                    // read uiModel.enableEditText
                    uiModelEnableEditText = uiModel.getEnableEditText();
                }
                updateRegistration(3, uiModelEnableEditText);


                if (uiModelEnableEditText != null) {
                    // read uiModel.enableEditText.get()
                    uiModelEnableEditTextGet = uiModelEnableEditText.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(uiModel.enableEditText.get())
                androidxDatabindingViewDataBindingSafeUnboxUimodelEnableEditText = androidx.databinding.ViewDataBinding.safeUnbox(uiModelEnableEditTextGet);
            }
        }
        // Only the full-invalidation bit reaches this block, so model and field changes never set
        // the input type.
        if ((dirtyFlags & 0x20L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setInputType(this.userProfileCompleteEmailEdittext, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The error message is null when the model or its field is null.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.userProfileCompleteEmailEdittext, uiModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setIsEditable(this.userProfileCompleteEmailEdittext, androidxDatabindingViewDataBindingSafeUnboxUimodelEnableEditText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // One error-shown value drives three calls (error, error icon and status), so they
            // always change together.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.userProfileCompleteEmailEdittext, androidxDatabindingViewDataBindingSafeUnboxUimodelIsErrorShown);
            this.userProfileCompleteEmailEdittext.setShowErrorIcon(androidxDatabindingViewDataBindingSafeUnboxUimodelIsErrorShown);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.userProfileCompleteEmailEdittext, androidxDatabindingViewDataBindingSafeUnboxUimodelIsErrorShown);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The email value is null when the model or its email field is null.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.userProfileCompleteEmailEdittext, uiModelEmailAddressGet);
        }
    }
}
