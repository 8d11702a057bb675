/*
 * Binds a phone-number form field to a UserProfileCompletePhoneUIModel. Four observable fields of
 * the model feed one FormEditText inside a ConstraintLayout root: the number, the error message,
 * the error-shown flag and the editable flag. Changes reach the view through bits in mDirtyFlags.
 * setUiModel and the field-change callbacks set bits and ask for a rebind. executeBindings then
 * copies and clears the bits, re-reads only the fields whose bits are set, re-registers listeners
 * on them and calls the matching binding adapters. Flag meanings are listed next to mDirtyFlags,
 * and bit 0x20 marks a full refresh, the only case that applies the phone input type.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserProfileCompletePhoneBindingImpl extends UserProfileCompletePhoneBinding  {

    /**
     * Both are passed to mapBindings as null, so the bindings array holds only the tagged views,
     * and the constructor reads just indexes 0 and 1.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root layout of this binding, taken from bindings[0].
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings collects the two bound views into an array of size 2: index 0 is the root layout
     * and index 1 is the phone field, which the private constructor casts and stores.
     */
    public UserProfileCompletePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UserProfileCompletePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding listens to; it matches localFieldId 0
        // to 3 in onFieldChange and the updateRegistration slots in executeBindings.
        super(bindingComponent, root, 4
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileCompletionPhoneNumber.setTag(null);
        // Attaches this binding to the root view so later lookups on that view can find it.
        setRootTag(root);
        // Running invalidateAll during construction makes the first executeBindings apply every
        // attribute, including the input type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet setting only 0x20 still reaches every branch in
                // executeBindings because each mask tested there includes that bit; for example
                // 0x20 & 0x31 = 0x20, which is nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the lock pairs with the
            // writers in setUiModel and the change callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1826 is the variable id of uiModel
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x10 is part of every per-field mask (0x31, 0x32, 0x34, 0x38) but not of the
            // lone 0x20 test. A new model therefore re-reads all four fields and moves the
            // listeners, but does not re-apply the input type.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the
        // number, 1 the error message, 2 the error flag and 3 the editable flag; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelPrimaryPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUiModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUiModelIsErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeUiModelEnableEditText((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelPrimaryPhoneNumber(androidx.databinding.ObservableField<java.lang.String> UiModelPrimaryPhoneNumber, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and schedules no
        // rebind. The same rule holds in the three callbacks below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> UiModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelIsErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> UiModelIsErrorShown, int fieldId) {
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
            // Copying and resetting under the lock means a change that arrives while the views
            // update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelPrimaryPhoneNumberGet = null;
        java.lang.Boolean uiModelIsErrorShownGet = null;
        com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel uiModel = mUiModel;
        java.lang.String uiModelErrorMessageGet = null;
        boolean uiModelIsErrorShownGetValue = false;
        boolean uiModelEnableEditTextGetValue = false;
        java.lang.Boolean uiModelEnableEditTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelPrimaryPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelEnableEditText = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelErrorMessage = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelIsErrorShown = null;

        // 0x3f covers all six flags, so nothing in this block runs when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 combines primaryPhoneNumber (0x1), uiModel (0x10) and full refresh (0x20).
                // With a null uiModel the field stays null, updateRegistration gets null for slot
                // 0, and the view receives a null value.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (uiModel != null) {
                        // read uiModel.primaryPhoneNumber
                        uiModelPrimaryPhoneNumber = uiModel.getPrimaryPhoneNumber();
                    }
                    updateRegistration(0, uiModelPrimaryPhoneNumber);

                    if (uiModelPrimaryPhoneNumber != null) {
                        // read uiModel.primaryPhoneNumber.get()
                        uiModelPrimaryPhoneNumberGet = uiModelPrimaryPhoneNumber.get();
                    }
                }


                if ((dirtyFlags & 0x32L) != 0) {
                    if (uiModel != null) {
                        // read uiModel.errorMessage
                        uiModelErrorMessage = uiModel.getErrorMessage();
                    }
                    updateRegistration(1, uiModelErrorMessage);

                    if (uiModelErrorMessage != null) {
                        // read uiModel.errorMessage.get()
                        uiModelErrorMessageGet = uiModelErrorMessage.get();
                    }
                }


                if ((dirtyFlags & 0x34L) != 0) {
                    if (uiModel != null) {
                        // read uiModel.isErrorShown
                        uiModelIsErrorShown = uiModel.isErrorShown();
                    }
                    updateRegistration(2, uiModelIsErrorShown);

                    if (uiModelIsErrorShown != null) {
                        // read uiModel.isErrorShown.get()
                        uiModelIsErrorShownGet = uiModelIsErrorShown.get();
                    }
                    // A null Boolean, whether from a missing model or an empty field, leaves the
                    // value at false.
                    if (uiModelIsErrorShownGet != null) {
                        // read uiModel.isErrorShown.get()
                        uiModelIsErrorShownGetValue = uiModelIsErrorShownGet.booleanValue();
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
                    if (uiModelEnableEditTextGet != null) {
                        // read uiModel.enableEditText.get()
                        uiModelEnableEditTextGetValue = uiModelEnableEditTextGet.booleanValue();
                    }
            }
        }
        // Only a full refresh applies TYPE_CLASS_PHONE; swapping the model or changing a field
        // does not re-set it.
        if ((dirtyFlags & 0x20L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setInputType(this.profileCompletionPhoneNumber, android.text.InputType.TYPE_CLASS_PHONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.profileCompletionPhoneNumber, uiModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setIsEditable(this.profileCompletionPhoneNumber, uiModelEnableEditTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // One flag drives three view properties: setShowError, the error icon and
            // setShowStatus all follow isErrorShown.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.profileCompletionPhoneNumber, uiModelIsErrorShownGetValue);
            this.profileCompletionPhoneNumber.setShowErrorIcon(uiModelIsErrorShownGetValue);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.profileCompletionPhoneNumber, uiModelIsErrorShownGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The value is written last, after any error, editable and error-state changes in the
            // same pass.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.profileCompletionPhoneNumber, uiModelPrimaryPhoneNumberGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel.primaryPhoneNumber
        flag 1 (0x2L): uiModel.errorMessage
        flag 2 (0x4L): uiModel.isErrorShown
        flag 3 (0x8L): uiModel.enableEditText
        flag 4 (0x10L): uiModel
        flag 5 (0x20L): null
    flag mapping end*/
}
