/*
 * Keeps a phone-or-email entry form in step with an ElevatedUserPhoneEmailViewModel. The view
 * model and four of its observable fields are registered as numbered local fields. A change on any
 * of them sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits, reads only the view-model values whose masks are hit, and writes them into the text
 * views, the checkbox and the FormEditText. Bit 0x200 stands for a full refresh, so invalidateAll,
 * and the constructor through it, make every block run once.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ElevatedUserPhoneEmailLayoutBindingImpl extends ElevatedUserPhoneEmailLayoutBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that carry an id but are not bound get fixed slots in the bindings array:
        // checkConstraint at 7 and learn_more_arrow at 8, matching the casts of bindings[7] and
        // bindings[8] in the constructor.
        sViewsWithIds.put(R.id.checkConstraint, 7);
        sViewsWithIds.put(R.id.learn_more_arrow, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ElevatedUserPhoneEmailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's views into a 9-slot array before the private constructor casts them;
        // slot 0 is the root layout, slots 1 to 6 the bound views, and 7 and 8 the id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ElevatedUserPhoneEmailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tells the base class there are 5 local fields, matching ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[1]
            );
        // Clears the tag each view was found by during mapping; the root gets its own tag through
        // setRootTag below.
        this.euPhoneInfoMessage.setTag(null);
        this.marketCommunicationCheckbox.setTag(null);
        this.marketCommunicationConsentDescText.setTag(null);
        this.marketCommunicationConsentText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneInfoMessage.setTag(null);
        this.phoneOrEmailEditText.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings fills every view, even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1888 is accepted; any other id returns false, so the caller can tell
        // that this layout has no such variable.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel ViewModel) {
        // Registers the view model as local field 3, so its property change events reach
        // onChangeViewModel through onFieldChange.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings except the 0x200-only block, so a
            // new view model makes all of its values be read again.
            mDirtyFlags |= 0x8L;
        }
        // Raises the same id 1888 that setVariable accepts, for anyone observing this binding.
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number given to updateRegistration, so each cast matches the object
        // registered under that number; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneOrEmailError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneOrEmailStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneOrEmailErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelIsProgressBarShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneOrEmailError(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneOrEmailError, int fieldId) {
        // fieldId 0 means the whole field changed; only then is bit 0x1 set, which re-reads the
        // error text (mask 0x209).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneOrEmailStatus(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPhoneOrEmailStatus, int fieldId) {
        // Bit 0x2 re-runs only the status block (mask 0x20a).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneOrEmailErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPhoneOrEmailErrorShown, int fieldId) {
        // Bit 0x4 re-runs only the show-error block (mask 0x20c).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x8 and so refreshes everything read from the view model;
        // each numbered property id below touches one text value, e.g. 1167 sets 0x20 and only the
        // label block (mask 0x228) runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1167) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 935) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 938) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 937) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Other property ids of the view model cause no rebind.
        return false;
    }
    private boolean onChangeViewModelIsProgressBarShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsProgressBarShown, int fieldId) {
        // Bit 0x10 re-runs only the editable block (mask 0x218).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that lands while views are being set
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or a field is null: false, 0
        // or null.
        int viewModelIsMobileElevatedFlowViewGONEViewVISIBLE = 0;
        java.lang.String marketCommunicationConsentDescText = null;
        boolean viewModelPhoneOrEmailStatusGetValue = false;
        boolean viewModelPhoneOrEmailErrorShownGetValue = false;
        java.lang.String phoneOrEmailEditTextLabel = null;
        java.lang.String marketCommunicationCheckboxText = null;
        boolean viewModelCheckForIsMobileElevatedFlow = false;
        boolean isMobileElevatedFlowInverse = false;
        java.lang.String marketCommunicationConsentText = null;
        java.lang.String viewModelPhoneOrEmailErrorGetValue = null;
        java.lang.Boolean viewModelIsProgressBarShownGetValue = null;
        boolean viewModelIsMobileElevatedFlowJavaLangBooleanFalseViewModelIsProgressBarShownGetValueBooleanFalse = false;
        int viewModelIsMobileElevatedFlowInputType = 0;
        int viewModelIsMobileElevatedFlowMaxLength = 0;
        int viewModelMaxLengthForPhoneEditText = 0;
        int viewModelMaxLengthForEmailEditText = 0;
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneOrEmailError = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPhoneOrEmailStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPhoneOrEmailErrorShown = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsProgressBarShown = null;

        // 0x3ff covers bits 0 to 9; when none is set, no view-model value is read at all.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Runs for a change of the error field itself, a new view model, or a full refresh.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneOrEmailError
                        viewModelPhoneOrEmailError = viewModel.getPhoneOrEmailError();
                    }
                    // Registration also happens with a null field, which drops any listener left
                    // on a previously registered field.
                    updateRegistration(0, viewModelPhoneOrEmailError);


                    if (viewModelPhoneOrEmailError != null) {
                        // read viewModel.phoneOrEmailError.get()
                        viewModelPhoneOrEmailErrorGetValue = viewModelPhoneOrEmailError.get();
                    }
            }
            if ((dirtyFlags & 0x208L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkForIsMobileElevatedFlow()
                        viewModelCheckForIsMobileElevatedFlow = viewModel.checkForIsMobileElevatedFlow();
                    }
                if((dirtyFlags & 0x208L) != 0) {
                    // This branch records which max-length value is needed: in the mobile flow bit
                    // 0x2000 makes the phone limit be read below, otherwise bit 0x1000 makes the
                    // email limit be read, so only one of the two getters is called.
                    if(viewModelCheckForIsMobileElevatedFlow) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read !viewModel.checkForIsMobileElevatedFlow()
                    isMobileElevatedFlowInverse = !viewModelCheckForIsMobileElevatedFlow;
                // read checkForIsMobileElevatedFlow() ? View.VISIBLE : View.GONE
                viewModelIsMobileElevatedFlowViewGONEViewVISIBLE = ((viewModelCheckForIsMobileElevatedFlow) ? (View.VISIBLE) : (View.GONE));
                // read checkForIsMobileElevatedFlow() ? phone input : e-mail address input
                viewModelIsMobileElevatedFlowInputType = ((viewModelCheckForIsMobileElevatedFlow) ? (InputType.TYPE_CLASS_PHONE) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
            }
            if ((dirtyFlags & 0x20aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneOrEmailStatus
                        viewModelPhoneOrEmailStatus = viewModel.getPhoneOrEmailStatus();
                    }
                    updateRegistration(1, viewModelPhoneOrEmailStatus);


                    if (viewModelPhoneOrEmailStatus != null) {
                        // read viewModel.phoneOrEmailStatus.get()
                        viewModelPhoneOrEmailStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneOrEmailStatus.get());
                    }
            }
            // The three text blocks below each depend on one property bit: 0x100 for the
            // description, 0x80 for the consent text, 0x20 for the label, 0x40 for the checkbox
            // text.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketCommunicationConsentDescText
                        marketCommunicationConsentDescText = viewModel.getMarketCommunicationConsentDescText();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketCommunicationConsentText
                        marketCommunicationConsentText = viewModel.getMarketCommunicationConsentText();
                    }
            }
            if ((dirtyFlags & 0x228L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneOrEmailEditTextLabel
                        phoneOrEmailEditTextLabel = viewModel.getPhoneOrEmailEditTextLabel();
                    }
            }
            if ((dirtyFlags & 0x248L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.marketCommunicationCheckboxText
                        marketCommunicationCheckboxText = viewModel.getMarketCommunicationCheckboxText();
                    }
            }
            if ((dirtyFlags & 0x20cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneOrEmailErrorShown
                        viewModelPhoneOrEmailErrorShown = viewModel.getPhoneOrEmailErrorShown();
                    }
                    updateRegistration(2, viewModelPhoneOrEmailErrorShown);


                    if (viewModelPhoneOrEmailErrorShown != null) {
                        // read viewModel.phoneOrEmailErrorShown.get()
                        viewModelPhoneOrEmailErrorShownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneOrEmailErrorShown.get());
                    }
            }
            // Editability follows the progress field: bit 0x10 from the field itself, 0x8 or 0x200
            // for a new view model or a full refresh.
            if ((dirtyFlags & 0x218L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProgressBarShown
                        viewModelIsProgressBarShown = viewModel.isProgressBarShown();
                    }
                    updateRegistration(4, viewModelIsProgressBarShown);


                    if (viewModelIsProgressBarShown != null) {
                        // read viewModel.isProgressBarShown.get()
                        viewModelIsProgressBarShownGetValue = viewModelIsProgressBarShown.get();
                    }
                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isProgressBarShown.get() : null))

                    viewModelIsMobileElevatedFlowJavaLangBooleanFalseViewModelIsProgressBarShownGetValueBooleanFalse = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsProgressBarShownGetValue));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!(androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.isProgressBarShown.get() : null)))
                    viewModelIsMobileElevatedFlowJavaLangBooleanFalseViewModelIsProgressBarShownGetValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMobileElevatedFlowJavaLangBooleanFalseViewModelIsProgressBarShownGetValueBooleanFalse);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.maxLengthForEmailEditText
                    viewModelMaxLengthForEmailEditText = viewModel.getMaxLengthForEmailEditText();
                }
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.maxLengthForPhoneEditText
                    viewModelMaxLengthForPhoneEditText = viewModel.getMaxLengthForPhoneEditText();
                }
        }

        if ((dirtyFlags & 0x208L) != 0) {

                // read checkForIsMobileElevatedFlow() ? maxLengthForPhoneEditText : maxLengthForEmailEditText
                viewModelIsMobileElevatedFlowMaxLength = ((viewModelCheckForIsMobileElevatedFlow) ? (viewModelMaxLengthForPhoneEditText) : (viewModelMaxLengthForEmailEditText));
        }

        if ((dirtyFlags & 0x228L) != 0) {

            // The label serves as both the hint and the accessibility description of the edit
            // text.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setContentDescription(this.phoneOrEmailEditText, phoneOrEmailEditTextLabel);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setHint(this.phoneOrEmailEditText, phoneOrEmailEditTextLabel);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            // The content description is set behind a build SDK check of 4 or higher and mirrors
            // the checkbox text.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.marketCommunicationCheckbox.setContentDescription(marketCommunicationCheckboxText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCommunicationCheckbox, marketCommunicationCheckboxText);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.marketCommunicationConsentDescText.setContentDescription(marketCommunicationConsentDescText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCommunicationConsentDescText, marketCommunicationConsentDescText);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.marketCommunicationConsentText.setContentDescription(marketCommunicationConsentText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCommunicationConsentText, marketCommunicationConsentText);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // Both info messages share one visibility: VISIBLE in the mobile flow, GONE otherwise.
            this.euPhoneInfoMessage.setVisibility(viewModelIsMobileElevatedFlowViewGONEViewVISIBLE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.marketCommunicationCheckbox, isMobileElevatedFlowInverse);
            this.phoneInfoMessage.setVisibility(viewModelIsMobileElevatedFlowViewGONEViewVISIBLE);
            // Input type and max length are set in the same block, so the limit matches the kind
            // of input expected.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setInputType(this.phoneOrEmailEditText, viewModelIsMobileElevatedFlowInputType);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setMaxLength(this.phoneOrEmailEditText, viewModelIsMobileElevatedFlowMaxLength);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Fixed settings that no view-model value feeds, so they run only on a full refresh
            // (bit 0x200), such as the first bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.marketCommunicationCheckbox, this.marketCommunicationCheckbox.getResources().getDimension(R.dimen.text_size_14));
            this.phoneOrEmailEditText.setShowErrorIcon(true);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // With no view model or a null error field the error message passed on is null.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.phoneOrEmailEditText, viewModelPhoneOrEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x218L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setIsEditable(this.phoneOrEmailEditText, viewModelIsMobileElevatedFlowJavaLangBooleanFalseViewModelIsProgressBarShownGetValueBooleanFalse);
        }
        if ((dirtyFlags & 0x20cL) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.phoneOrEmailEditText, viewModelPhoneOrEmailErrorShownGetValue);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.phoneOrEmailEditText, viewModelPhoneOrEmailStatusGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneOrEmailError
        flag 1 (0x2L): viewModel.phoneOrEmailStatus
        flag 2 (0x4L): viewModel.phoneOrEmailErrorShown
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.isProgressBarShown
        flag 5 (0x20L): viewModel.phoneOrEmailEditTextLabel
        flag 6 (0x40L): viewModel.marketCommunicationCheckboxText
        flag 7 (0x80L): viewModel.marketCommunicationConsentText
        flag 8 (0x100L): viewModel.marketCommunicationConsentDescText
        flag 9 (0x200L): null
        flag 12 (0x1000L): viewModel.maxLengthForEmailEditText
        flag 13 (0x2000L): viewModel.maxLengthForPhoneEditText
    flag mapping end*/
}
