/*
 * Keeps the views of the progressive-profiling OTP verification screen in step with a
 * PPOtpVerificationViewModel and sends their clicks to a PPOtpVerificationFragment. Setters and
 * change listeners only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the lock, rereads only the view-model values whose bits are set, and
 * writes only the views that depend on them. Bit 0x8000 forces every view to be written and the
 * click listeners to be attached. Clicks come back through _internalCallbackOnClick, which picks
 * the fragment method by the callback's source id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.progressiveprofiling.ui.PPOtpVerificationFragment;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Each OnClickListener built here calls back into _internalCallbackOnClick with its own source id,
 * so one method serves all five clickable views.
 */
public class FragmentPpOtpVerificationBindingImpl extends FragmentPpOtpVerificationBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has nothing of that kind
     * to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to slots 16 and 17 of the
        // bindings array so the base class can still expose them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 16);
        sViewsWithIds.put(R.id.learn_more_arrow, 17);
    }
    /**
     * The field names do not match the source ids: mCallback11 has id 1 (close), mCallback9 has id
     * 2 (emailBack), mCallback7 has id 3 (editTextOtp), mCallback10 has id 4 (textResend) and
     * mCallback8 has id 5 (links).
     */
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;

    public FragmentPpOtpVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 18 slots cover indices 0 to 17: 0 to 15 are views found by tag, and 16 and 17 are
        // the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPpOtpVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.dornerel.coreui.customviews.UMAOtpEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Each tag is cleared after mapping so later lookups do not see the binding tags left on
        // these views.
        this.checkConstraint.setTag(null);
        this.close.setTag(null);
        this.descriptionTextView.setTag(null);
        this.editTextOtp.setTag(null);
        this.emailBack.setTag(null);
        this.links.setTag(null);
        this.marketCommunicationCheckbox.setTag(null);
        this.marketCommunicationConsentDescText.setTag(null);
        this.marketCommunicationConsentText.setTag(null);
        this.phoneInfoMessage.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.shTitleTextView.setTag(null);
        this.textResend.setTag(null);
        this.textResendWaitTime.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // This replaces the all-ones starting value of mDirtyFlags with 0x8000 and queues the
        // first pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.progressiveprofiling.ui.PPOtpVerificationFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(com.gg.uma.feature.progressiveprofiling.ui.PPOtpVerificationFragment Fragment) {
        // Bit 0x10 is left out of the 0xffef mask in executeBindings, so a new fragment alone
        // rereads no view-model values. The fragment is only read when a click arrives.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel ViewModel) {
        // Registering in slot 3 sends the view model's property notifications to onFieldChange
        // case 3. Bit 0x8 appears in every per-property mask, so a new view model rereads every
        // value.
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
        // localFieldId is the registration slot: 0 to 2 are the ObservableFields registered during
        // executeBindings, and 3 is the view model itself. Returning true tells the caller a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMobileErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUserTypeValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserTypeValueDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMobileErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsMobileErrorShown, int fieldId) {
        // fieldId 0 is the data-binding notification for the whole object. Here it marks bit 0x1,
        // which the 0x8009 block uses to reread isMobileErrorShown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserTypeValue(androidx.databinding.ObservableField<java.lang.String> ViewModelUserTypeValue, int fieldId) {
        // Bit 0x2 makes the 0x800a block read userTypeValue again and set it as the text of links.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserTypeValueDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelUserTypeValueDesc, int fieldId) {
        // Bit 0x4 makes the 0x800c block reread userTypeValueDesc, which becomes the content
        // description of links.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x8, the same bit setViewModel uses, so every view-model
        // value is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1657) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1658) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1103) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1266) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1901) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1568) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 942) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 941) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1731) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel viewModel = mViewModel;
        float descriptionTextDimension = 0;
        boolean isMobileErrorShown = false;
        java.lang.String userTypeValueGet = null;
        java.lang.String viewModelMarketingConsentDescription = null;
        java.lang.String userTypeValueDescGet = null;
        java.lang.String viewModelOtpErrorMessage = null;
        int textResendTextColor = 0;
        boolean viewModelIsSincerelyHealthFlowNot = false;
        java.lang.String viewModelSincerelyHealthTitle = null;
        boolean viewModelProgressBarShown = false;
        java.lang.String viewModelContentDescForMarketCommunicationCheckboxDescTxt = null;
        java.lang.String sincerelyHealthContentDesc = null;
        boolean viewModelProgressBarShownViewModelBooleanFalse = false;
        Drawable textResendDrawable = null;
        int checkConstraintVisibility = 0;
        boolean viewModelIsSincerelyHealthFlow = false;
        boolean viewModelWaitFor30Sec = false;
        boolean viewModelFromEmailVerificationFlow = false;
        java.lang.String viewModelMarketingConsentTitle = null;
        java.lang.String viewModelSubTextMarketingConsent = null;

        // The mask covers every input bit except 0x10 (fragment), so a pass started only by
        // setFragment skips all view-model reads.
        if ((dirtyFlags & 0xffefL) != 0) {

            // Every read below falls back to false or null when no view model is set, so the views
            // are written with defaults instead of throwing.
            if ((dirtyFlags & 0x8008L) != 0) {
                    // read viewModel.isFromEmailVerificationFlow
                    viewModelFromEmailVerificationFlow = (viewModel != null) ? viewModel.isFromEmailVerificationFlow() : false;
                if (viewModelFromEmailVerificationFlow) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x8048L) != 0) {
                    // read viewModel.sincerelyHealthTitle
                    viewModelSincerelyHealthTitle = (viewModel != null) ? viewModel.getSincerelyHealthTitle() : null;
                    // A null title gives a null content description, not the header suffix alone.
                    sincerelyHealthContentDesc = (viewModelSincerelyHealthTitle != null) ? viewModelSincerelyHealthTitle.concat(shTitleTextView.getResources().getString(R.string.content_desc_header)) : null;
            }
            if ((dirtyFlags & 0x8808L) != 0) {
                    // read viewModel.marketingConsentTitle
                    viewModelMarketingConsentTitle = (viewModel != null) ? viewModel.getMarketingConsentTitle() : null;
            }
            if ((dirtyFlags & 0x8408L) != 0) {
                    // read viewModel.showMarketingConsent
                    boolean viewModelShowMarketingConsent = (viewModel != null) ? viewModel.getShowMarketingConsent() : false;
                if (viewModelShowMarketingConsent) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                    // The whole consent area is GONE, not INVISIBLE, when showMarketingConsent is
                    // false, so it takes no layout space.
                    checkConstraintVisibility = viewModelShowMarketingConsent ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x9008L) != 0) {
                    // read viewModel.contentDescForMarketCommunicationCheckboxDescTxt
                    viewModelContentDescForMarketCommunicationCheckboxDescTxt = (viewModel != null) ? viewModel.getContentDescForMarketCommunicationCheckboxDescTxt() : null;
            }
            if ((dirtyFlags & 0x8208L) != 0) {
                    // read viewModel.waitFor30Sec
                    viewModelWaitFor30Sec = (viewModel != null) ? viewModel.getWaitFor30Sec() : false;
                if(viewModelWaitFor30Sec) {
                        dirtyFlags |= 0x20080000L;
                }
                else {
                        dirtyFlags |= 0x10040000L;
                }
                    textResendDrawable = AppCompatResources.getDrawable(textResend.getContext(), viewModelWaitFor30Sec ? R.drawable.ic_icon_carrot_disabled : R.drawable.ic_icon_carrot);
                    textResendTextColor = getColorFromResource(textResend, viewModelWaitFor30Sec ? R.color.light_gray : R.color.colorPrimary);
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                    // read viewModel.isMobileErrorShown()
                    ObservableField<java.lang.Boolean> viewModelIsMobileErrorShown = (viewModel != null) ? viewModel.isMobileErrorShown() : null;

                    // Registering again on each pass makes slot 0 follow whichever field the
                    // current view model returns, so a replaced field instance is still observed.
                    updateRegistration(0, viewModelIsMobileErrorShown);

                    // safeUnbox turns a missing field or a null value into false, so the error
                    // state is off by default.
                    isMobileErrorShown = ViewDataBinding.safeUnbox((viewModelIsMobileErrorShown != null) ? viewModelIsMobileErrorShown.get() : null);
            }
            if ((dirtyFlags & 0x800aL) != 0) {
                    // read viewModel.userTypeValue
                    ObservableField<java.lang.String> userTypeValue = (viewModel != null) ? viewModel.getUserTypeValue() : null;

                    updateRegistration(1, userTypeValue);

                    userTypeValueGet = (userTypeValue != null) ? userTypeValue.get() : null;
            }
            if ((dirtyFlags & 0xa008L) != 0) {
                    // read viewModel.marketingConsentDescription
                    viewModelMarketingConsentDescription = (viewModel != null) ? viewModel.getMarketingConsentDescription() : null;
            }
            if ((dirtyFlags & 0x8308L) != 0) {
                    // read viewModel.isProgressBarShown()
                    viewModelProgressBarShown = (viewModel != null) ? viewModel.isProgressBarShown() : false;
                    // Bit 0x200000 is set only when the progress bar is hidden. The block at 386
                    // needs that bit before it computes viewModelWaitFor30SecNot.
                    viewModelProgressBarShownViewModelBooleanFalse = !viewModelProgressBarShown;
                if(viewModelProgressBarShownViewModelBooleanFalse) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x800cL) != 0) {
                    // read viewModel.userTypeValueDesc
                    ObservableField<java.lang.String> userTypeValueDesc = (viewModel != null) ? viewModel.getUserTypeValueDesc() : null;

                    updateRegistration(2, userTypeValueDesc);

                    userTypeValueDescGet = (userTypeValueDesc != null) ? userTypeValueDesc.get() : null;
            }
            if ((dirtyFlags & 0x8088L) != 0) {
                    // read viewModel.otpErrorMessage
                    viewModelOtpErrorMessage = (viewModel != null) ? viewModel.getOtpErrorMessage() : null;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    // read viewModel.getSubTextMarketingConsent()
                    viewModelSubTextMarketingConsent = (viewModel != null) ? viewModel.getSubTextMarketingConsent() : null;
            }
            if ((dirtyFlags & 0x8028L) != 0) {
                    // read viewModel.isSincerelyHealthFlow
                    viewModelIsSincerelyHealthFlow = (viewModel != null) ? viewModel.isSincerelyHealthFlow() : false;
                if(viewModelIsSincerelyHealthFlow) {
                        dirtyFlags |= 0x2800000L;
                }
                else {
                        dirtyFlags |= 0x1400000L;
                }
                    viewModelIsSincerelyHealthFlowNot = !viewModelIsSincerelyHealthFlow;
                    // The description's top margin is margin_26 in the sincerely-health flow and
                    // margin_13 otherwise.
                    descriptionTextDimension = viewModelIsSincerelyHealthFlow ? descriptionTextView.getResources().getDimension(R.dimen.margin_26) : descriptionTextView.getResources().getDimension(R.dimen.margin_13);
            }
        }

        // set only when the progress bar is hidden
        boolean viewModelWaitFor30SecNot = false;
        // waitFor30Sec is read again here because the 0x8208 block above may not have run in this
        // pass. For example, a pass caused only by a progress-bar change sets 0x100, not 0x200.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                viewModelWaitFor30Sec = viewModel.getWaitFor30Sec();
            }
            if((dirtyFlags & 0x8208L) != 0) {
                if(viewModelWaitFor30Sec) {
                        dirtyFlags |= 0x20080000L;
                }
                else {
                        dirtyFlags |= 0x10040000L;
                }
            }
            viewModelWaitFor30SecNot = !viewModelWaitFor30Sec;
        }
        // set only in the sincerely health flow
        boolean viewModelFromEmailVerificationFlowNot = false;
        // Bit 0x800000 is set only when isSincerelyHealthFlow was true, so this reread happens
        // only in that case.
        if ((dirtyFlags & 0x800000L) != 0) {
            viewModelFromEmailVerificationFlowNot = !((viewModel != null) ? viewModel.isFromEmailVerificationFlow() : false);
        }
        boolean textResendEnabled = false;
        if ((dirtyFlags & 0x8308L) != 0) {
            // Worked case: with the progress bar hidden and waitFor30Sec false, resend is enabled.
            // If either the bar is showing or the wait is on, it is disabled.
            textResendEnabled = viewModelProgressBarShownViewModelBooleanFalse ? viewModelWaitFor30SecNot : false;
        }
        boolean phoneInfoMessageVisible = false;
        if ((dirtyFlags & 0x8028L) != 0) {
            // The phone info message shows only in the sincerely-health flow when the screen was
            // not reached from email verification. True and false gives visible. True and true, or
            // false with anything, gives hidden.
            phoneInfoMessageVisible = viewModelIsSincerelyHealthFlow ? viewModelFromEmailVerificationFlowNot : false;
        }

        if ((dirtyFlags & 0x8408L) != 0) {
            this.checkConstraint.setVisibility(checkConstraintVisibility);
        }
        // This block runs only on a full invalidate, so the listeners, accessibility setup and
        // fixed text size are applied once, not on every property change.
        if((dirtyFlags & 0x8000L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.close, mCallback11);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.close, (boolean) true);
            // The feature flag is read only at this point, so a later change in its value does not
            // reach this view until the next full invalidate.
            this.editTextOtp.setUmaHandledErrorAccessibilityEvent(com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isOtpAdaErrorMessageFixEnable());
            com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setOnClick(this.editTextOtp, mCallback7);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.emailBack, (boolean) true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.emailBack, mCallback9);
            InstrumentationCallbacks.setOnClickListenerCalled(this.links, mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(marketCommunicationCheckbox, marketCommunicationCheckbox.getResources().getDimension(R.dimen.text_size_14));
            InstrumentationCallbacks.setOnClickListenerCalled(this.textResend, mCallback10);
            if (getBuildSdkInt() >= 4) {

                // The spoken title is two string resources joined together, with the header suffix
                // appended in the same way as for the sincerely-health title.
                this.titleTextView.setContentDescription(this.titleTextView.getResources().getString(R.string.enter_verification_code) + (this.titleTextView.getResources().getString(R.string.content_desc_header)));
            }
        }
        if ((dirtyFlags & 0x8028L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.descriptionTextView, descriptionTextDimension);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.phoneInfoMessage, phoneInfoMessageVisible);
            // shTitleTextView and titleTextView get opposite values, so exactly one of the two
            // titles is visible.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.shTitleTextView, viewModelIsSincerelyHealthFlow);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.titleTextView, viewModelIsSincerelyHealthFlowNot);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setUMAShowError(this.editTextOtp, isMobileErrorShown);
        }
        if ((dirtyFlags & 0x8108L) != 0) {
            // While the progress bar shows, the OTP field is hidden, and links and the wait-time
            // text are disabled. All three states come from one negated value.
            com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setVisibility(this.editTextOtp, viewModelProgressBarShownViewModelBooleanFalse);
            this.links.setEnabled(viewModelProgressBarShownViewModelBooleanFalse);
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, viewModelProgressBarShown);
            this.textResendWaitTime.setEnabled(viewModelProgressBarShownViewModelBooleanFalse);
        }
        if ((dirtyFlags & 0x8088L) != 0) {
            // The null third argument is passed as is; a null otpErrorMessage is forwarded
            // unchanged.
            com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setUmaErrorMessage(this.editTextOtp, viewModelOtpErrorMessage, null);
        }
        if ((dirtyFlags & 0x800cL) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The link gets its text from userTypeValue and its spoken description from
                // userTypeValueDesc. These are separate fields with separate dirty bits.
                links.setContentDescription(userTypeValueDescGet);
            }
        }
        if ((dirtyFlags & 0x800aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.links, userTypeValueGet);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            // The checked state follows isFromEmailVerificationFlow only when the view model is
            // set or fully invalidated. No single property bit triggers this block.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.marketCommunicationCheckbox, viewModelFromEmailVerificationFlow);
        }
        if ((dirtyFlags & 0x8808L) != 0) {
            if (getBuildSdkInt() >= 4) {
                marketCommunicationCheckbox.setContentDescription(viewModelMarketingConsentTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCommunicationCheckbox, viewModelMarketingConsentTitle);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            if (getBuildSdkInt() >= 4) {
                marketCommunicationConsentDescText.setContentDescription(viewModelSubTextMarketingConsent);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCommunicationConsentDescText, viewModelSubTextMarketingConsent);
        }
        if ((dirtyFlags & 0x9008L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // This text view's description and its text come from different view-model
                // properties under different bits (0x1000 and 0x2000), so either can change alone.
                marketCommunicationConsentText.setContentDescription(viewModelContentDescForMarketCommunicationCheckboxDescTxt);
            }
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCommunicationConsentText, viewModelMarketingConsentDescription);
        }
        if((dirtyFlags & 0x8048L) != 0) {
            if (getBuildSdkInt() >= 4) {
                shTitleTextView.setContentDescription(sincerelyHealthContentDesc);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shTitleTextView, viewModelSincerelyHealthTitle);
        }
        if ((dirtyFlags & 0x8208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textResend, textResendDrawable);
            this.textResend.setTextColor(textResendTextColor);
            // The wait-time text is visible exactly while the resend link shows its disabled look.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textResendWaitTime, viewModelWaitFor30Sec);
        }
        if ((dirtyFlags & 0x8308L) != 0) {
            // Kept separate from the color block because it also depends on the progress bar. Bits
            // 0x100 and 0x200 both lead here.
            this.textResend.setEnabled(textResendEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mFragment into a local and does nothing if it is null, so a click
        // before setFragment, or after it is set to null, is ignored.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // fragment
                PPOtpVerificationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Reached from textResend. Nothing here checks waitFor30Sec; the button's
                    // enabled state from executeBindings is all that stops clicks.
                    fragment.onResendCodeClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment
                PPOtpVerificationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Reached from the links view, whose text and description come from
                    // userTypeValue and userTypeValueDesc.
                    fragment.onTryDiffOptionClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment
                PPOtpVerificationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Reached from the close view.
                    fragment.onCloseClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                PPOtpVerificationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Reached from emailBack.
                    fragment.onBackClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                PPOtpVerificationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Reached through the OTP field's custom setOnClick adapter, not through a
                    // plain click listener.
                    fragment.onVerifyOtpClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
