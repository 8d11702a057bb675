/*
 * Implements the merge-account verification binding. It tracks three observables (the included
 * header binding, the view model's email-or-phone ObservableField and the view model itself) as
 * local fields 0 to 2, and turns their change callbacks into bits of mDirtyFlags. Setters and
 * onFieldChange only set bits and request a rebind. executeBindings takes and clears the bits,
 * reads only the getters whose own bit, the view-model bit or the full-pass bit is set, and pushes
 * the values into the text views, edit text, button and progress dialog. It then runs the header
 * binding. Clicks on the continue button come back through _internalCallbackOnClick to the current
 * OnClick listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class MergeAccountEmailPhoneVerificationFragmentBindingImpl extends MergeAccountEmailPhoneVerificationFragmentBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots in all; the root in slot 0 includes merge_account_header, whose
        // binding is placed in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"merge_account_header"},
            new int[] {8},
            new int[] {com.dornerel.mcommerce.android.R.layout.merge_account_header});
        // The scroll layout is found by its id into slot 9 rather than by a binding tag, and the
        // constructor never clears its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.merge_account_scroll_layout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    public MergeAccountEmailPhoneVerificationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MergeAccountEmailPhoneVerificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3: slot 0 is the header, slot 1 the edit text's ObservableField
        // and slot 2 the view model. The bindings indices cast here follow the slots that
        // mapBindings filled.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding) bindings[8]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[7]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.attemptsRemainingText.setTag(null);
        this.edMergeAccountEmailOrPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mergeAccountContinueButton.setTag(null);
        // Registers the header as a contained binding of this one, which invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings then drive alongside this
        // binding.
        setContainedBinding(this.mergeAccountHeader);
        this.mergeAccountProgressBar.setTag(null);
        this.tvMergeAccountEmailOrPhone.setTag(null);
        this.tvMergeAccountEmailPhoneHeaderTitle.setTag(null);
        this.tvMergeAccountEmailPhoneSubTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback97 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones field initializer with only the full-pass bit 0x2000, which
        // every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2000 is set because it alone reaches every update block; the header is
                // invalidated separately because its views belong to its own binding.
                mDirtyFlags = 0x2000L;
        }
        mergeAccountHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, even when this binding's own flags are clear.
        if (mergeAccountHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id selects one setter; an unknown id changes nothing and returns false.
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.mergeaccount.ui.MergeAccountEmailPhoneVerificationFrag) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountEmailPhoneVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.gg.uma.feature.mergeaccount.ui.MergeAccountEmailPhoneVerificationFrag Fragment) {
        // The fragment is only stored: no bit is set, nothing is notified, and executeBindings
        // never reads mFragment, so setting it updates no view.
        this.mFragment = Fragment;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 is in none of the executeBindings masks, so the rebind rewrites no view;
            // the new listener still takes effect because the click callback reads mListener at
            // click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountEmailPhoneVerificationViewModel Viewmodel) {
        // Local field 2 moves observation to the new view model. Bit 0x4 is part of every mask
        // except the full-pass-only one, so every view that shows view model data is refreshed.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header binding receives the same lifecycle owner as this one.
        mergeAccountHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the handler: 0 for the header, 1 for the edit text field and 2
        // for the view model; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMergeAccountHeader((com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelEmailOrPhoneEditText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountEmailPhoneVerificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMergeAccountHeader(com.dornerel.mcommerce.android.databinding.MergeAccountHeaderBinding MergeAccountHeader, int fieldId) {
        // Bit 0x1 is in no executeBindings mask; the header's own views are updated by
        // executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmailOrPhoneEditText(androidx.databinding.ObservableField<java.lang.String> ViewmodelEmailOrPhoneEditText, int fieldId) {
        // A new string in the field sets 0x2, which only the edit text block's 0x2006 mask
        // catches.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountEmailPhoneVerificationViewModel Viewmodel, int fieldId) {
        // fieldId 0 marks the whole view model. Every other recognised id sets a single bit named
        // in the flag mapping, and an unknown id returns false, so nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 513) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 514) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 509) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 510) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1581) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 322) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1266) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by callbacks during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> tEmpUMAEditText = null;
        java.lang.String viewmodelAttemptsRemainingText = null;
        boolean viewmodelContinueButtonEnabled = false;
        java.lang.String stringTvMergeAccountEmailPhoneHeaderTitleAndroidStringHeadingText = null;
        java.lang.String viewmodelEmailOrPhoneErrorMessage = null;
        boolean viewmodelEmailOrPhoneErrorShown = false;
        boolean viewmodelShowOrHideAttemptsRemainingText = false;
        android.text.SpannableStringBuilder viewmodelEmailPhoneSubTitleText = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountEmailPhoneVerificationViewModel viewmodel = mViewmodel;
        com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountEmailPhoneVerificationViewModel viewmodelGetProgressBarShownViewmod = null;
        java.lang.String resourcesGetStringTvMergeAccountEmailPhoneHeaderTitleAndroidStringMergeAccount = null;
        java.lang.String tvMergeAccountEmailPhoneHeaderTitleAndroidStringMergeAccount = null;
        java.lang.String viewmodelEmailPhoneDescriptionText = null;
        java.lang.String tEmpUMAEditTextValue = null;
        boolean viewmodelProgressBarShown = false;

        // Mask 0x2006 covers the full pass, the view model or its edit text field. For example,
        // typing that changes the field gives dirtyFlags 0x2, which passes this test and no other.
        if ((dirtyFlags & 0x2006L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getEmailOrPhoneEditText()
                    tEmpUMAEditText = viewmodel.getEmailOrPhoneEditText();
                }
            // This runs even when the view model or field is null, so observation of local field 1
            // moves to whatever field the current model returns.
            updateRegistration(1, tEmpUMAEditText);


            if (tEmpUMAEditText != null) {
                // read viewmodel.getEmailOrPhoneEditText().get()
                tEmpUMAEditTextValue = tEmpUMAEditText.get();
            }
        }
        if ((dirtyFlags & 0x2204L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getAttemptsRemainingText()
                    viewmodelAttemptsRemainingText = viewmodel.getAttemptsRemainingText();
                }
        }
        // Resource strings are read only on a full pass. The header title's content description is
        // the verification title directly followed by the heading text, with no separator between
        // them.
        if ((dirtyFlags & 0x2000L) != 0) {



                // read tvMergeAccountEmailPhoneHeaderTitle.getResources().getString(R.string.merge_account_email_phone_verification_title)
                resourcesGetStringTvMergeAccountEmailPhoneHeaderTitleAndroidStringMergeAccount = tvMergeAccountEmailPhoneHeaderTitle.getResources().getString(R.string.merge_account_email_phone_verification_title);
                // read tvMergeAccountEmailPhoneHeaderTitle.getResources().getString(R.string.heading_text)
                stringTvMergeAccountEmailPhoneHeaderTitleAndroidStringHeadingText = tvMergeAccountEmailPhoneHeaderTitle.getResources().getString(R.string.heading_text);


                // read (tvMergeAccountEmailPhoneHeaderTitle.getResources().getString(R.string.merge_account_email_phone_verification_title)) + (tvMergeAccountEmailPhoneHeaderTitle.getResources().getString(R.string.heading_text))
                tvMergeAccountEmailPhoneHeaderTitleAndroidStringMergeAccount = (resourcesGetStringTvMergeAccountEmailPhoneHeaderTitleAndroidStringMergeAccount) + (stringTvMergeAccountEmailPhoneHeaderTitleAndroidStringHeadingText);
        }
        if ((dirtyFlags & 0x2804L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getContinueButtonEnabled()
                    viewmodelContinueButtonEnabled = viewmodel.getContinueButtonEnabled();
                }
        }
        // The error message and the error-shown state have separate bits, so a new message can be
        // pushed without re-sending the shown flag, and the reverse.
        if ((dirtyFlags & 0x2084L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getEmailOrPhoneErrorMessage()
                    viewmodelEmailOrPhoneErrorMessage = viewmodel.getEmailOrPhoneErrorMessage();
                }
        }
        if ((dirtyFlags & 0x2104L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getEmailOrPhoneErrorShown()
                    viewmodelEmailOrPhoneErrorShown = viewmodel.getEmailOrPhoneErrorShown();
                }
        }
        if ((dirtyFlags & 0x2404L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getShowOrHideAttemptsRemainingText()
                    viewmodelShowOrHideAttemptsRemainingText = viewmodel.getShowOrHideAttemptsRemainingText();
                }
        }
        if ((dirtyFlags & 0x2044L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getEmailPhoneSubTitleText()
                    viewmodelEmailPhoneSubTitleText = viewmodel.getEmailPhoneSubTitleText();
                }
        }
        if ((dirtyFlags & 0x3004L) != 0) {



                if (viewmodel != null) {
                    // Copying into a second local before the null check reads the same model; a
                    // null model leaves progressBarShown false.
                    viewmodelGetProgressBarShownViewmod = (viewmodel);
                }
            if (viewmodelGetProgressBarShownViewmod != null) {
                // read (viewmodel).getProgressBarShown()
                viewmodelProgressBarShown = viewmodelGetProgressBarShownViewmod.getProgressBarShown();
            }
        }
        if ((dirtyFlags & 0x2024L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getEmailPhoneDescriptionText()
                    viewmodelEmailPhoneDescriptionText = viewmodel.getEmailPhoneDescriptionText();
                }
        }
        if ((dirtyFlags & 0x2204L) != 0) {

            // View.setContentDescription exists from API level 4, so this check holds on every
            // platform that supports the call.
            if (getBuildSdkInt() >= 4) {
                this.attemptsRemainingText.setContentDescription(viewmodelAttemptsRemainingText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attemptsRemainingText, viewmodelAttemptsRemainingText);
        }
        if ((dirtyFlags & 0x2404L) != 0) {

            // The negation passes true when getShowOrHideAttemptsRemainingText() is false. With no
            // view model, the boolean stays false and true is passed.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.attemptsRemainingText, !viewmodelShowOrHideAttemptsRemainingText);
        }
        if ((dirtyFlags & 0x2006L) != 0) {

            // With no view model or no field, null is pushed into the edit text.
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextValue(this.edMergeAccountEmailOrPhone, tEmpUMAEditTextValue);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Settings that do not depend on the view model are applied only on full passes: the
            // error accessibility flag, the button's click callback and the header title
            // description.
            this.edMergeAccountEmailOrPhone.setErrorAccessibilityHandled(true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mergeAccountContinueButton, mCallback97);
            if (getBuildSdkInt() >= 4) {
                this.tvMergeAccountEmailPhoneHeaderTitle.setContentDescription(tvMergeAccountEmailPhoneHeaderTitleAndroidStringMergeAccount);
            }
        }
        if ((dirtyFlags & 0x2084L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.edMergeAccountEmailOrPhone, viewmodelEmailOrPhoneErrorMessage);
        }
        if ((dirtyFlags & 0x2104L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.edMergeAccountEmailOrPhone, viewmodelEmailOrPhoneErrorShown);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            // Without a view model the boolean stays false, so the continue button is disabled.
            this.mergeAccountContinueButton.setEnabled(viewmodelContinueButtonEnabled);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // The progress dialog receives false when there is no view model.
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.mergeAccountProgressBar, viewmodelProgressBarShown);
        }
        if ((dirtyFlags & 0x2044L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.tvMergeAccountEmailOrPhone.setContentDescription(viewmodelEmailPhoneSubTitleText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMergeAccountEmailOrPhone, viewmodelEmailPhoneSubTitleText);
        }
        if ((dirtyFlags & 0x2024L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.tvMergeAccountEmailPhoneSubTitle.setContentDescription(viewmodelEmailPhoneDescriptionText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMergeAccountEmailPhoneSubTitle, viewmodelEmailPhoneDescriptionText);
        }
        // The header binding is executed last, inside the same pass, so its views update together
        // with this binding's views.
        executeBindingsOn(mergeAccountHeader);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener means the button click does nothing; the second onClick argument is
        // always null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0, (java.lang.Object) (null));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mergeAccountHeader
        flag 1 (0x2L): viewmodel.emailOrPhoneEditText
        flag 2 (0x4L): viewmodel
        flag 4 (0x10L): listener
        flag 5 (0x20L): viewmodel.emailPhoneDescriptionText
        flag 6 (0x40L): viewmodel.emailPhoneSubTitleText
        flag 7 (0x80L): viewmodel.emailOrPhoneErrorMessage
        flag 8 (0x100L): viewmodel.emailOrPhoneErrorShown
        flag 9 (0x200L): viewmodel.attemptsRemainingText
        flag 10 (0x400L): viewmodel.showOrHideAttemptsRemainingText
        flag 11 (0x800L): viewmodel.continueButtonEnabled
        flag 12 (0x1000L): viewmodel.progressBarShown
        flag 13 (0x2000L): null
    flag mapping end*/
}
