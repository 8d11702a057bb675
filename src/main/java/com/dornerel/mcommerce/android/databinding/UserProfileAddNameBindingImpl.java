/*
 * Binds a UserProfileCompleteAddNameUIModel to the add-name layout, a root ConstraintLayout
 * holding first- and last-name FormEditText fields. Six observable fields of the model each own
 * one dirty bit; a change to one of them, a new model, or a full invalidation sets bits and
 * requests a rebind. executeBindings then takes and clears the bits under the object lock, reads
 * only the model values those bits cover, and pushes them into the fields through the
 * form-edit-text binding adapters. Two small listener classes forward each field's focus changes
 * back to the model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class UserProfileAddNameBindingImpl extends UserProfileAddNameBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no extra id-only views,
     * so mapBindings fills its array only with the three bound views: root at 0, first name at 1,
     * last name at 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private UserProfileAddNameBindingImpl.OnFocusChangeListenerImpl mUiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener;
    @Nullable
    private UserProfileAddNameBindingImpl.OnFocusChangeListenerImpl1 mUiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener;

    public UserProfileAddNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array mapBindings builds; the private constructor
        // reads those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserProfileAddNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, local field ids 0 to 5, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 6
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are cleared once each view is captured; setRootTag then links the root view
        // back to this binding.
        this.mboundView0.setTag(null);
        this.userFirstNameEt.setTag(null);
        this.userLastNameEt.setTag(null);
        setRootTag(root);
        // Setting bit 7 makes the first executeBindings pass apply every value, including the
        // one-time max-length setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because every mask in executeBindings includes 0x80,
                // so this single bit already forces all blocks to run; it also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a field change, a new model or invalidation, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id belongs to this layout; any other id returns false so the
        // caller knows the variable was not applied here.
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel UiModel) {
        // Bit 6 re-runs every block keyed to the model, but not the 0x80-only max-length block,
        // which needs no model.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Observers of the binding itself are told under the same id that setVariable accepts.
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; unknown
        // slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUiModelFirstNameStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUiModelFirstNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUiModelLastNameStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeUiModelIsFirstNameErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeUiModelLastNameError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeUiModelIsLastNameErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUiModelFirstNameStatus(androidx.databinding.ObservableField<java.lang.Boolean> UiModelFirstNameStatus, int fieldId) {
        // Only a notification with fieldId 0 marks bit 0; returning true makes the base class
        // schedule a rebind, while any other id is ignored. The five handlers below follow the
        // same rule for bits 1 to 5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelFirstNameError(androidx.databinding.ObservableField<java.lang.String> UiModelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelLastNameStatus(androidx.databinding.ObservableField<java.lang.Boolean> UiModelLastNameStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelIsFirstNameErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> UiModelIsFirstNameErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelLastNameError(androidx.databinding.ObservableField<java.lang.String> UiModelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiModelIsLastNameErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> UiModelIsLastNameErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives while this pass runs sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one model even if setUiModel
        // runs meanwhile.
        com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel uiModel = mUiModel;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelFirstNameStatus = null;
        java.lang.Boolean uiModelFirstNameStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelFirstNameError = null;
        java.lang.String uiModelFirstNameErrorGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelIsFirstNameErrorShown = null;
        androidx.databinding.ObservableField<java.lang.String> uiModelLastNameError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelLastNameStatus = null;
        java.lang.Boolean uiModelLastNameStatusGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> uiModelIsLastNameErrorShown = null;
        java.lang.String uiModelLastNameErrorGet = null;
        boolean uiModelLastNameStatusGetVmErrorVisibilityINVISIBLEVmErrorVisibilityVISIBLE2 = false;
        UserProfileAddNameBindingImpl.OnFocusChangeListenerImpl uiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListenerValue = null;
        boolean uiModelIsFirstNameErrorShownGetVmErrorVisibilityINVISIBLEVmErrorVisibilityVISIBLE = false;
        boolean uiModelFirstNameStatusGetVmErrorVisibilityINVISIBLEVmErrorVisibilityVISIBLE3 = false;
        UserProfileAddNameBindingImpl.OnFocusChangeListenerImpl1 uiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListenerValue = null;
        java.lang.Boolean uiModelIsLastNameErrorShownGet = null;
        boolean uiModelLastNameErrorShownGetVmErrorVisibilityINVISIBLEVmErrorVisibilityVISIBLE0 = false;
        java.lang.Boolean uiModelIsFirstNameErrorShownGet = null;

        // 0xff covers all eight bits; with none set, no model value is read at all.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs only for a new model or full invalidation. The two cached listener objects are
            // reused and re-pointed at the current model; with a null model both values stay null,
            // so null listeners reach setOnFocusChange.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (uiModel != null) {
                        // read UiModel::onLastNameFocusChange(android.view.View, boolean)
                        uiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListenerValue = ((mUiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mUiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener = new UserProfileAddNameBindingImpl.OnFocusChangeListenerImpl()) : mUiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListener).setValue(uiModel);
                        // read UiModel::onFirstNameFocusChange(android.view.View, boolean)
                        uiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListenerValue = ((mUiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mUiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener = new UserProfileAddNameBindingImpl.OnFocusChangeListenerImpl1()) : mUiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListener).setValue(uiModel);
                    }
            }
            // 0xc1 is bit 0 plus the model and invalidate bits, so a change to firstNameStatus
            // alone re-reads only this value.
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (uiModel != null) {
                        // read UiModel.firstNameStatus
                        uiModelFirstNameStatus = uiModel.getFirstNameStatus();
                    }
                    // Points slot 0 at the current field (or clears it when the model is null), so
                    // later changes to that field land in onFieldChange case 0.
                    updateRegistration(0, uiModelFirstNameStatus);


                    if (uiModelFirstNameStatus != null) {
                        // read UiModel.firstNameStatus.get()
                        uiModelFirstNameStatusGet = uiModelFirstNameStatus.get();
                    }


                    // read safeUnbox(UiModel.firstNameStatus.get())
                    uiModelFirstNameStatusGetVmErrorVisibilityINVISIBLEVmErrorVisibilityVISIBLE3 = androidx.databinding.ViewDataBinding.safeUnbox(uiModelFirstNameStatusGet);
            }
            // The error text is kept as a String and may be null when the model or field is null;
            // it goes to setErrorMessage unchanged.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (uiModel != null) {
                        // read UiModel.firstNameError
                        uiModelFirstNameError = uiModel.getFirstNameError();
                    }
                    updateRegistration(1, uiModelFirstNameError);


                    if (uiModelFirstNameError != null) {
                        // read UiModel.firstNameError.get()
                        uiModelFirstNameErrorGet = uiModelFirstNameError.get();
                    }
            }
            // Same pattern for lastNameStatus in slot 2, with safeUnbox turning a missing value
            // into false.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (uiModel != null) {
                        // read UiModel.lastNameStatus
                        uiModelLastNameStatus = uiModel.getLastNameStatus();
                    }
                    updateRegistration(2, uiModelLastNameStatus);


                    if (uiModelLastNameStatus != null) {
                        // read UiModel.lastNameStatus.get()
                        uiModelLastNameStatusGet = uiModelLastNameStatus.get();
                    }


                    // read safeUnbox(UiModel.lastNameStatus.get())
                    uiModelLastNameStatusGetVmErrorVisibilityINVISIBLEVmErrorVisibilityVISIBLE2 = androidx.databinding.ViewDataBinding.safeUnbox(uiModelLastNameStatusGet);
            }
            // Slot 3 tracks isFirstNameErrorShown; a null model or field leaves the flag false.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (uiModel != null) {
                        // read UiModel.isFirstNameErrorShown
                        uiModelIsFirstNameErrorShown = uiModel.isFirstNameErrorShown();
                    }
                    updateRegistration(3, uiModelIsFirstNameErrorShown);


                    if (uiModelIsFirstNameErrorShown != null) {
                        // read UiModel.isFirstNameErrorShown.get()
                        uiModelIsFirstNameErrorShownGet = uiModelIsFirstNameErrorShown.get();
                    }


                    // read safeUnbox(UiModel.isFirstNameErrorShown.get())
                    uiModelIsFirstNameErrorShownGetVmErrorVisibilityINVISIBLEVmErrorVisibilityVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsFirstNameErrorShownGet);
            }
            // Slot 4 tracks lastNameError; 0xd0 is bit 4 plus the model and invalidate bits.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (uiModel != null) {
                        // read UiModel.lastNameError
                        uiModelLastNameError = uiModel.getLastNameError();
                    }
                    updateRegistration(4, uiModelLastNameError);


                    if (uiModelLastNameError != null) {
                        // read UiModel.lastNameError.get()
                        uiModelLastNameErrorGet = uiModelLastNameError.get();
                    }
            }
            // Slot 5 tracks isLastNameErrorShown; 0xe0 is bit 5 plus the model and invalidate
            // bits.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (uiModel != null) {
                        // read UiModel.isLastNameErrorShown
                        uiModelIsLastNameErrorShown = uiModel.isLastNameErrorShown();
                    }
                    updateRegistration(5, uiModelIsLastNameErrorShown);


                    if (uiModelIsLastNameErrorShown != null) {
                        // read UiModel.isLastNameErrorShown.get()
                        uiModelIsLastNameErrorShownGet = uiModelIsLastNameErrorShown.get();
                    }


                    // read safeUnbox(UiModel.isLastNameErrorShown.get())
                    uiModelLastNameErrorShownGetVmErrorVisibilityINVISIBLEVmErrorVisibilityVISIBLE0 = androidx.databinding.ViewDataBinding.safeUnbox(uiModelIsLastNameErrorShownGet);
            }
        }
        // Only bit 7 reaches this block, so the 30-character cap is set once after invalidateAll
        // and is not reapplied when the model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setMaxLength(this.userFirstNameEt, 30);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setMaxLength(this.userLastNameEt, 30);
        }
        // Example: firstNameError fires, onFieldChange sets 0x2, and this pass sees dirtyFlags
        // 0x2; 0xc2 & 0x2 is nonzero so the first-name error is updated, while 0xc1 & 0x2 and 0xd0
        // & 0x2 are 0 and those views are left alone.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.userFirstNameEt, uiModelFirstNameErrorGet);
        }
        // Focus listeners change only with the model, so the same 0xc0 mask that built them
        // decides when they are re-attached.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.userFirstNameEt, uiModelOnFirstNameFocusChangeAndroidViewViewOnFocusChangeListenerValue);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setOnFocusChange(this.userLastNameEt, uiModelOnLastNameFocusChangeAndroidViewViewOnFocusChangeListenerValue);
        }
        // The view updates are split by bit, so each field's error visibility, status and message
        // update independently of the others.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.userFirstNameEt, uiModelIsFirstNameErrorShownGetVmErrorVisibilityINVISIBLEVmErrorVisibilityVISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.userFirstNameEt, uiModelFirstNameStatusGetVmErrorVisibilityINVISIBLEVmErrorVisibilityVISIBLE3);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.userLastNameEt, uiModelLastNameErrorGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.userLastNameEt, uiModelLastNameErrorShownGetVmErrorVisibilityINVISIBLEVmErrorVisibilityVISIBLE0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.userLastNameEt, uiModelLastNameStatusGetVmErrorVisibilityINVISIBLEVmErrorVisibilityVISIBLE2);
        }
    }
    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener{
        private com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel value;
        /**
         * Returning null for a null model makes the binding attach no listener at all, instead of
         * one that would call into a missing model.
         */
        public OnFocusChangeListenerImpl setValue(com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // value is always non-null here, because executeBindings hands this object out only
            // after setValue with a non-null model.
            value.onLastNameFocusChange(arg0, arg1); 
        }
    }
    public static class OnFocusChangeListenerImpl1 implements android.view.View.OnFocusChangeListener{
        private com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel value;
        public OnFocusChangeListenerImpl1 setValue(com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // The first-name field is wired to this class, so its focus changes reach
            // onFirstNameFocusChange.
            value.onFirstNameFocusChange(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UiModel.firstNameStatus
        flag 1 (0x2L): UiModel.firstNameError
        flag 2 (0x4L): UiModel.lastNameStatus
        flag 3 (0x8L): UiModel.isFirstNameErrorShown
        flag 4 (0x10L): UiModel.lastNameError
        flag 5 (0x20L): UiModel.isLastNameErrorShown
        flag 6 (0x40L): uiModel
        flag 7 (0x80L): null
    flag mapping end*/
}
