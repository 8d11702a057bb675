/*
 * Binds a UI model to a date text field and to an error text whose content and visibility come
 * from the model. Replacing the model, or changing any of its three observable fields, sets bits
 * in a shared dirty-flag word and requests a rebind. executeBindings then takes and clears those
 * bits and refreshes only the views whose masks they hit. Each observable read in a pass is
 * registered again in its own slot, so change events come from the current field instance. Every
 * read and write of the flag word happens under the instance lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Dirty-flag bits: 0x1 error message, 0x2 date without year, 0x4 show-error flag, 0x8 model
 * replaced, 0x10 full invalidation; the all-ones start value is overwritten by invalidateAll in
 * the constructor.
 */
public class UserProfileCompleteBirthdayBindingImpl extends UserProfileCompleteBirthdayBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The input layout has no binding expression, so it is located by id and placed in slot 3
        // of the bindings array.
        sViewsWithIds.put(R.id.user_profile_complete_birthday_inputLayout, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public UserProfileCompleteBirthdayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 is the root, slots 1 and 2 are the tagged
        // edit text and error text, and slot 3 is the input layout from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserProfileCompleteBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding listens to, matching local ids 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.coreui.customviews.CustomTextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that located these views during mapping; setRootTag then links the root
        // view back to this binding.
        this.mboundView0.setTag(null);
        this.userProfileCompleteBirthdayErrorMessage.setTag(null);
        this.userProfileCompleteBirthdayInputEditText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so every view is filled even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used by executeBindings, so the next pass refreshes all
                // three bindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1826 is the same id that setUiModel passes to notifyPropertyChanged. Any other id is
        // rejected by returning false.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so replacing the model refreshes all three view
            // bindings, even when the new model is null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 error message, 1 date without
        // year, 2 show-error flag. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeUiModelDateWithoutYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUiModelShowError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> UiModelErrorMessage, int fieldId) {
        // ObservableField reports value changes with field id 0, so only those set the bit.
        // Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelDateWithoutYear(androidx.databinding.ObservableField<java.lang.String> UiModelDateWithoutYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelShowError(androidx.databinding.ObservableField<java.lang.Boolean> UiModelShowError, int fieldId) {
        if (fieldId == 0) {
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
            // Taking and clearing the flags under the lock lets a change that arrives during this
            // pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelDateWithoutYearGet = null;
        java.lang.Boolean uiModelShowErrorGet = null;
        java.lang.String uiModelErrorMessageGet = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel uiModel = mUiModel;
        androidx.databinding.ObservableField<java.lang.String> uiModelErrorMessage = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelDateWithoutYear = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelShowError = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers an error-message change, a new model and full invalidation. Example: if
            // only the date field changes, dirtyFlags is 0x2, this block and the 0x1c block are
            // skipped, and only the edit text is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                if (uiModel != null) {
                    // read uiModel.errorMessage
                    uiModelErrorMessage = uiModel.getErrorMessage();
                }
                // With a null model the field stays null, and the error text later receives a null
                // value.
                updateRegistration(0, uiModelErrorMessage);


                if (uiModelErrorMessage != null) {
                    // read uiModel.errorMessage.get()
                    uiModelErrorMessageGet = uiModelErrorMessage.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (uiModel != null) {
                    // read uiModel.dateWithoutYear
                    uiModelDateWithoutYear = uiModel.getDateWithoutYear();
                }
                updateRegistration(1, uiModelDateWithoutYear);


                if (uiModelDateWithoutYear != null) {
                    // read uiModel.dateWithoutYear.get()
                    uiModelDateWithoutYearGet = uiModelDateWithoutYear.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (uiModel != null) {
                    // read uiModel.showError
                    uiModelShowError = uiModel.getShowError();
                }
                updateRegistration(2, uiModelShowError);


                if (uiModelShowError != null) {
                    // read uiModel.showError.get()
                    uiModelShowErrorGet = uiModelShowError.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileCompleteBirthdayErrorMessage, uiModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The visibility value is null when the model or its show-error field is null.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.userProfileCompleteBirthdayErrorMessage, uiModelShowErrorGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userProfileCompleteBirthdayInputEditText, uiModelDateWithoutYearGet);
        }
    }
}
