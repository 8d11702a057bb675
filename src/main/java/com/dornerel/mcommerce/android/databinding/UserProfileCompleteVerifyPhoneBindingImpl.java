/*
 * Binds the phone-verification part of the profile-completion screen to a fragment, a UI model and
 * a view model. The constructor maps the inflated views into an array and hands them to the
 * parent's fields. Setters and observable-change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose inputs are dirty. The progress flag, checkbox description, wait flag and view model
 * are registered as local fields 0–3, so their changes come back through onFieldChange. Clicks on
 * the OTP field, resend text and links text reach _internalCallbackOnClick and are forwarded to
 * the fragment, if one is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the click-listener callback interface so that the three OnClickListener instances
 * built in the constructor can call back into _internalCallbackOnClick with their source id.
 */
public class UserProfileCompleteVerifyPhoneBindingImpl extends UserProfileCompleteVerifyPhoneBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that need fields but carry no expressions to their slot in the bindings
        // array: the consent layout to slot 9 and the arrow image to slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutMarketingConsent, 9);
        sViewsWithIds.put(R.id.learn_more_arrow, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback419;
    @NonNull
    private final android.view.View.OnClickListener mCallback417;
    @NonNull
    private final android.view.View.OnClickListener mCallback418;

    public UserProfileCompleteVerifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 11 slots, indices 0 to 10, so the
        // count must cover the highest slot used, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserProfileCompleteVerifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching ids 0–3 passed to
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.coreui.customviews.UMAOtpEditText) bindings[1]
            );
        // Clears the layout tags that were used to find these views during mapping, once each view
        // has been captured in a field.
        this.links.setTag(null);
        this.marketCheckBoxUserProfileComplete.setTag(null);
        this.marketCommunicationDescription.setTag(null);
        this.marketCommunicationDescriptionSubText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textResend.setTag(null);
        this.textResendWaitTime.setTag(null);
        this.verifyOtpEditText.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view finds this instance.
        setRootTag(root);
        // listeners
        mCallback419 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback417 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback418 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with 0x40 and schedules the first bind. Every block
        // in executeBindings that tests a mask containing 0x40 then runs, including the one that
        // installs listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits. That is harmless because
                // 0x40 already selects every 0x40-based block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. It is read under the same lock the setters and
            // change callbacks use to write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 677 selects the fragment, 1826 the UI model and 1888 the view model. Any
        // other id leaves the binding untouched and returns false.
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, but no block in executeBindings tests it. The fragment is only read at click
     * time in _internalCallbackOnClick, so changing it alters where clicks go, not what is
     * displayed.
     */
    public void setFragment(@Nullable com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    /**
     * Bit 0x20 triggers the 0x60 blocks that copy the UI model's texts and error state. The UI
     * model is not registered as an observable, so only calling this setter again refreshes those
     * views.
     */
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel ViewModel) {
        // Registers the view model as local slot 3, replacing any earlier one, so that
        // whole-object notifications route through onChangeViewModel and set 0x8.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result tells the base class
        // the change dirtied the binding and a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVerifyOtpProgressBarShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelContentDescForMarketCommunicationCheckboxDescTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelWaitFor30Sec((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVerifyOtpProgressBarShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVerifyOtpProgressBarShown, int fieldId) {
        // Only field id 0 counts as a change of the observed value; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentDescForMarketCommunicationCheckboxDescTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelContentDescForMarketCommunicationCheckboxDescTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWaitFor30Sec(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelWaitFor30Sec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel ViewModel, int fieldId) {
        // Uses the same bit, 0x8, as setViewModel, so a whole-object notification re-reads
        // emailFlow and re-fetches all three observable fields.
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
        // Snapshots and clears the bits under the lock. A change that arrives while views are
        // being updated then sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEmailFlow = false;
        java.lang.String viewModelContentDescForMarketCommunicationCheckboxDescTxtGet = null;
        boolean viewModelIsVerifyOtpProgressBarShownGet = false;
        com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel uiModel = mUiModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelContentDescForMarketCommunicationCheckboxDescTxt = null;
        boolean uiModelIsErrorShown = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVerifyOtpProgressBarShown = null;
        java.lang.String uiModelSubTextMarketingConsent = null;
        int progressBarVisibility = 0;
        int verifyOtpEditTextVisibility = 0;
        boolean isVerifyOtpProgressBarHidden = false;
        boolean textResendWaitTimeEnabled = false;
        java.lang.String uiModelTextMarketingConsentTitle = null;
        java.lang.String uiModelTryDiffActionTextDes = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelWaitFor30Sec = null;
        java.lang.Boolean viewModelWaitFor30SecGet = null;
        boolean isWaitFor30Sec = false;
        int textResendTextColor = 0;
        boolean textResendEnabled = false;
        java.lang.String uiModelTryDiffActionText = null;
        java.lang.String uiModelMarketCommunicationDescription = null;
        java.lang.String uiModelErrorMessage = null;
        com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel viewModel = mViewModel;

        // 0x60 means the UI model was set or everything was invalidated. With a null UI model the
        // strings stay null and the error flag stays false, so those views are cleared.
        if ((dirtyFlags & 0x60L) != 0) {
                if (uiModel != null) {
                    uiModelIsErrorShown = uiModel.isErrorShown();
                    uiModelSubTextMarketingConsent = uiModel.getSubTextMarketingConsent();
                    uiModelTextMarketingConsentTitle = uiModel.getTextMarketingConsentTitle();
                    uiModelTryDiffActionTextDes = uiModel.getTryDiffActionTextDes();
                    uiModelTryDiffActionText = uiModel.getTryDiffActionText();
                    uiModelMarketCommunicationDescription = uiModel.getMarketCommunicationDescription();
                    uiModelErrorMessage = uiModel.getErrorMessage();
                }
        }
        // 0x4f covers any view-model bit from 0x1 to 0x8, plus the full-invalidate bit.
        if ((dirtyFlags & 0x4fL) != 0) {
            // emailFlow is read through a plain getter, not an observable, so it is re-read only
            // when the view model itself changes (0x8) or on a full invalidate (0x40).
            if ((dirtyFlags & 0x48L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emailFlow
                    viewModelIsEmailFlow = viewModel.isEmailFlow();
                }
                if ((dirtyFlags & 0x48L) != 0) {
                    if (viewModelIsEmailFlow) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // 0x4d includes the wait flag (0x4) as well as the progress flag (0x1), because the
            // resend button's enabled state combines both values.
            if ((dirtyFlags & 0x4dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isVerifyOtpProgressBarShown
                    viewModelIsVerifyOtpProgressBarShown = viewModel.isVerifyOtpProgressBarShown();
                }
                // Re-registers slot 0 on every pass, so the binding follows the view model's
                // current ObservableField even after the view model is swapped.
                updateRegistration(0, viewModelIsVerifyOtpProgressBarShown);

                // read viewModel.isVerifyOtpProgressBarShown.get()
                viewModelIsVerifyOtpProgressBarShownGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVerifyOtpProgressBarShown != null ? viewModelIsVerifyOtpProgressBarShown.get() : null);
                if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModelIsVerifyOtpProgressBarShownGet) {
                            dirtyFlags |= 0x1100L;
                    }
                    else {
                            dirtyFlags |= 0x880L;
                    }
                }
                // Example: when the flag is true, the progress bar is VISIBLE, the OTP field is
                // INVISIBLE (it keeps its space), and the wait-time text is disabled. When false,
                // the bar is GONE, the OTP field is VISIBLE, and the wait-time text is enabled.
                if ((dirtyFlags & 0x49L) != 0) {
                    // read viewModel.isVerifyOtpProgressBarShown.get() ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((viewModelIsVerifyOtpProgressBarShownGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isVerifyOtpProgressBarShown.get() ? View.INVISIBLE : View.VISIBLE
                    verifyOtpEditTextVisibility = ((viewModelIsVerifyOtpProgressBarShownGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                // read !viewModel.isVerifyOtpProgressBarShown.get()
                isVerifyOtpProgressBarHidden = !viewModelIsVerifyOtpProgressBarShownGet;
                // Bit 0x4000 records that the progress bar is hidden, and tells the block below
                // that the wait flag is needed.
                if ((dirtyFlags & 0x4dL) != 0) {
                    if (isVerifyOtpProgressBarHidden) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    textResendWaitTimeEnabled = isVerifyOtpProgressBarHidden;
                }
            }
            // If the view model or its ObservableField is null, the content description stays null
            // and is cleared on the description view.
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentDescForMarketCommunicationCheckboxDescTxt
                    viewModelContentDescForMarketCommunicationCheckboxDescTxt = viewModel.getContentDescForMarketCommunicationCheckboxDescTxt();
                }
                updateRegistration(1, viewModelContentDescForMarketCommunicationCheckboxDescTxt);

                if (viewModelContentDescForMarketCommunicationCheckboxDescTxt != null) {
                    // read viewModel.contentDescForMarketCommunicationCheckboxDescTxt.get()
                    viewModelContentDescForMarketCommunicationCheckboxDescTxtGet = viewModelContentDescForMarketCommunicationCheckboxDescTxt.get();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.waitFor30Sec
                    viewModelWaitFor30Sec = viewModel.getWaitFor30Sec();
                }
                updateRegistration(2, viewModelWaitFor30Sec);

                if (viewModelWaitFor30Sec != null) {
                    // read viewModel.waitFor30Sec.get()
                    viewModelWaitFor30SecGet = viewModelWaitFor30Sec.get();
                }
                // Treats a null wait value as false; the boxed value itself is kept for the
                // visibility adapter below.
                isWaitFor30Sec = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWaitFor30SecGet);
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (isWaitFor30Sec) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.waitFor30Sec.get() ? @color/pdp_review_text_color : @color/colorPrimary
                textResendTextColor = isWaitFor30Sec ? getColorFromResource(textResend, R.color.pdp_review_text_color) : getColorFromResource(textResend, R.color.colorPrimary);
            }
        }
        // When the progress bar is hidden, textResendEnabled needs the wait flag even if only 0x1
        // is dirty. So the flag is read and slot 2 is registered here as well.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.waitFor30Sec
                    viewModelWaitFor30Sec = viewModel.getWaitFor30Sec();
                }
                updateRegistration(2, viewModelWaitFor30Sec);

                if (viewModelWaitFor30Sec != null) {
                    // read viewModel.waitFor30Sec.get()
                    viewModelWaitFor30SecGet = viewModelWaitFor30Sec.get();
                }
                isWaitFor30Sec = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWaitFor30SecGet);
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (isWaitFor30Sec) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // Trace: progress hidden and wait false gives enabled; progress hidden and wait true gives
        // disabled; progress shown gives disabled whatever the wait flag is.
        if ((dirtyFlags & 0x4dL) != 0) {
                // read !viewModel.isVerifyOtpProgressBarShown.get() ? !viewModel.waitFor30Sec.get() : false
                textResendEnabled = ((isVerifyOtpProgressBarHidden) ? (!isWaitFor30Sec) : (false));
        }
        if ((dirtyFlags & 0x60L) != 0) {

                // Content descriptions are set only when the build SDK level is 4 or above.
                if(getBuildSdkInt() >= 4) {

                    this.links.setContentDescription(uiModelTryDiffActionTextDes);
                }
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.links, uiModelTryDiffActionText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCheckBoxUserProfileComplete, uiModelTextMarketingConsentTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCommunicationDescription, uiModelMarketCommunicationDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCommunicationDescriptionSubText, uiModelSubTextMarketingConsent);

                // The OTP field's error state and message are set through its custom adapters,
                // both taken from the UI model.
                com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setUMAShowError(this.verifyOtpEditText, uiModelIsErrorShown);
                com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setUmaErrorMessage(this.verifyOtpEditText, uiModelErrorMessage, null);
        }
        // Runs only on a full invalidate, because the listeners and the underline depend on no
        // variable. The click listeners are installed through an instrumentation helper.
        if ((dirtyFlags & 0x40L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.links, mCallback419);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.textResend, mCallback418);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.textResend, true);
            com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setOnClick(this.verifyOtpEditText, mCallback417);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The checkbox only mirrors emailFlow; nothing here writes the user's toggles back to
            // the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.marketCheckBoxUserProfileComplete, viewModelIsEmailFlow);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

                if(getBuildSdkInt() >= 4) {

                    this.marketCommunicationDescription.setContentDescription(viewModelContentDescForMarketCommunicationCheckboxDescTxtGet);
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {

                this.progressBar.setVisibility(progressBarVisibility);
                this.textResendWaitTime.setEnabled(textResendWaitTimeEnabled);
                this.verifyOtpEditText.setVisibility(verifyOtpEditTextVisibility);
        }
        if ((dirtyFlags & 0x4dL) != 0) {

                this.textResend.setEnabled(textResendEnabled);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.textResend.setTextColor(textResendTextColor);
            // Hands the boxed wait value, which may be null, to the custom visibility adapter.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.textResendWaitTime, viewModelWaitFor30SecGet);
        }
    }
    /**
     * sourceId comes from the listener that fired: 1 calls callVerifyOtpApi, 2 calls
     * onResendCodeClicked, and 3 calls tryDifferentButtonClick. Each case copies mFragment into a
     * local, so the null check and the call see the same reference. With no fragment set, the
     * click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.callVerifyOtpApi();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onResendCodeClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.tryDifferentButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVerifyOtpProgressBarShown
        flag 1 (0x2L): viewModel.contentDescForMarketCommunicationCheckboxDescTxt
        flag 2 (0x4L): viewModel.waitFor30Sec
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): fragment
        flag 5 (0x20L): uiModel
        flag 6 (0x40L): null
        flag 13 (0x2000L): viewModel.isVerifyOtpProgressBarShown.get()
        flag 14 (0x4000L): !viewModel.isVerifyOtpProgressBarShown.get()
    flag mapping end*/
}
