/*
 * Keeps an OTP entry layout in step with two view models and a fragment by means of a bit mask of
 * pending changes. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears that mask, reads only the view-model values whose bits
 * are set, and pushes them to the OTP field, progress dialog, header texts and resend link. Bit
 * 0x200 means a full pass, which also attaches the validate and resend click callbacks; those
 * route through _internalCallbackOnClick to the fragment. Every read or write of the mask
 * synchronizes on this instance.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag;
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel;
import com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class ElevatedUserOtpLayoutBindingImpl extends ElevatedUserOtpLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; sViewsWithIds maps the topImage id to slot 7 of the bindings array, so
     * that view is located by id while mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topImage, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    // listeners
    private final View.OnClickListener mResendClickCallback;
    /**
     * Each listener calls back into _internalCallbackOnClick with its own source id: 1 for
     * validate, 2 for resend.
     */
    private final View.OnClickListener mValidateClickCallback;

    public ElevatedUserOtpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's eight views into slots 0 to 7 of one array; slot 0 becomes the root
        // constraint layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ElevatedUserOtpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 for ppOtpViewModel, 1 for its isMobileErrorShown field,
        // 2 for viewModel; onFieldChange dispatches on these slot numbers.
        super(bindingComponent, root, 3
            , (com.dornerel.coreui.customviews.UMAOtpEditText) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        // Tags are cleared once each view has been captured from the bindings array.
        this.editTextOtp.setTag(null);
        this.elevatedVerifyOtpProgress.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.otpHeaderSubtitle.setTag(null);
        this.otpHeaderTitle.setTag(null);
        this.textResend.setTag(null);
        this.textResendWaitTime.setTag(null);
        setRootTag(root);
        // listeners
        mResendClickCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mValidateClickCallback = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones initial mask with 0x200, so the first executeBindings does a
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x200 alone is enough because every mask tested in
                // executeBindings except 0x800 contains it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits from a setter whose requested rebind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not use, so callers can tell nothing
        // was applied.
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag) variable);
        }
        else if (1203 == variableId) {
            setPpOtpViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies with the same id setVariable matched for this variable.
        notifyPropertyChanged(677);
        // Sets bit 0x8, but no update mask in executeBindings includes it; the click callbacks
        // read mFragment at click time instead.
        super.requestRebind();
    }
    public void setPpOtpViewModel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel PpOtpViewModel) {
        // Moves the slot-0 observation to the new object, so its property changes arrive at
        // onChangePpOtpViewModel.
        updateRegistration(0, PpOtpViewModel);
        this.mPpOtpViewModel = PpOtpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1203);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel ViewModel) {
        // Moves the slot-2 observation, so changes arrive at onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class this binding became dirty; slots other than 0 to 2
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangePpOtpViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel) object, fieldId);
            case 1 :
                return onChangePpOtpViewModelIsMobileErrorShown((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePpOtpViewModel(com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel PpOtpViewModel, int fieldId) {
        // Field id 0 means the whole object changed; bit 0x1 is part of every ppOtpViewModel mask,
        // so all its values are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1266) {
            synchronized(this) {
                    mDirtyFlags |= 0x50L;
            }
            return true;
        }
        else if (fieldId == 1103) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1901) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpOtpViewModelIsMobileErrorShown(androidx.databinding.ObservableField<java.lang.Boolean> PpOtpViewModelIsMobileErrorShown, int fieldId) {
        // 0x2 makes the observable's current value be read again for setUMAShowError (mask 0x203).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1860) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so bits set by setters during this pass survive for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserOtpSentInfo = null;
        com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag fragment = mFragment;
        boolean ppOtpViewModelIsProgressBarShownInverse = false;
        int textResendTextColor = 0;
        java.lang.String ppOtpViewModelOtpErrorMessage = null;
        java.lang.Boolean ppOtpViewModelIsMobileErrorShownGet = null;
        ObservableField<java.lang.Boolean> ppOtpViewModelIsMobileErrorShown = null;
        boolean ppOtpViewModelIsMobileErrorShownUnboxed = false;
        boolean ppOtpViewModelWaitFor30SecInverse = false;
        boolean ppOtpViewModelWaitFor30Sec = false;
        com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel ppOtpViewModel = mPpOtpViewModel;
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel viewModel = mViewModel;
        boolean ppOtpViewModelIsProgressBarShown = false;
        boolean textResendEnabled = false;

        // 0x2f3 is the union of every ppOtpViewModel-driven mask; when only viewModel changed, all
        // these reads are skipped.
        if ((dirtyFlags & 0x2f3L) != 0) {
            if ((dirtyFlags & 0x291L) != 0) {
                boolean progressBarShown = false;
                // A null view model leaves progressBarShown false, so the inverse is true and the
                // OTP field stays visible.
                if (ppOtpViewModel != null) {
                    // read ppOtpViewModel.isProgressBarShown()
                    progressBarShown = ppOtpViewModel.isProgressBarShown();
                }
                // read !ppOtpViewModel.isProgressBarShown()
                ppOtpViewModelIsProgressBarShownInverse = !progressBarShown;
                // 0x800 and 0x400 are local branch bits, never stored in mDirtyFlags; 0x800 later
                // gates the waitFor30Sec read that the resend enabled state needs.
                if (ppOtpViewModelIsProgressBarShownInverse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (ppOtpViewModel != null) {
                    // read ppOtpViewModel.waitFor30Sec
                    ppOtpViewModelWaitFor30Sec = ppOtpViewModel.getWaitFor30Sec();
                }
                if (ppOtpViewModelWaitFor30Sec) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // read ppOtpViewModel.waitFor30Sec ? @color/neutral_medium : @color/colorPrimary
                textResendTextColor = ppOtpViewModelWaitFor30Sec ? getColorFromResource(textResend, R.color.neutral_medium) : getColorFromResource(textResend, R.color.colorPrimary);
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (ppOtpViewModel != null) {
                    // read ppOtpViewModel.otpErrorMessage
                    ppOtpViewModelOtpErrorMessage = ppOtpViewModel.getOtpErrorMessage();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (ppOtpViewModel != null) {
                    // read ppOtpViewModel.isProgressBarShown()
                    ppOtpViewModelIsProgressBarShown = ppOtpViewModel.isProgressBarShown();
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                if (ppOtpViewModel != null) {
                    // read ppOtpViewModel.isMobileErrorShown()
                    ppOtpViewModelIsMobileErrorShown = ppOtpViewModel.isMobileErrorShown();
                }
                // Points slot 1 at whatever observable the current view model returns, so later
                // changes of that field come through onFieldChange case 1.
                updateRegistration(1, ppOtpViewModelIsMobileErrorShown);

                if (ppOtpViewModelIsMobileErrorShown != null) {
                    // read ppOtpViewModel.isMobileErrorShown().get()
                    ppOtpViewModelIsMobileErrorShownGet = ppOtpViewModelIsMobileErrorShown.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ppOtpViewModel.isMobileErrorShown().get())
                ppOtpViewModelIsMobileErrorShownUnboxed = ViewDataBinding.safeUnbox(ppOtpViewModelIsMobileErrorShownGet);
            }
        }
        if((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userOtpSentInfo
                    viewModelUserOtpSentInfo = viewModel.getUserOtpSentInfo();
                }
        }
        // Reached only when the progress bar is hidden. waitFor30Sec is read again here because
        // with only 0x10 dirty, the 0x281 block above did not run.
        if((dirtyFlags & 0x800L) != 0) {

                if (ppOtpViewModel != null) {
                    // read ppOtpViewModel.waitFor30Sec
                    ppOtpViewModelWaitFor30Sec = ppOtpViewModel.getWaitFor30Sec();
                }
            if((dirtyFlags & 0x281L) != 0) {
                if (ppOtpViewModelWaitFor30Sec) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read !ppOtpViewModel.waitFor30Sec
                ppOtpViewModelWaitFor30SecInverse = !ppOtpViewModelWaitFor30Sec;
        }
        if ((dirtyFlags & 0x291L) != 0) {
            // read !ppOtpViewModel.isProgressBarShown() ? !ppOtpViewModel.waitFor30Sec : false
            textResendEnabled = ppOtpViewModelIsProgressBarShownInverse ? ppOtpViewModelWaitFor30SecInverse : false;
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // Shows the OTP field only while the progress bar is not shown.
            CustomUmaOtpEditTextBindingAdapterKt.setVisibility(this.editTextOtp, ppOtpViewModelIsProgressBarShownInverse);
        }
        // Runs only on a full pass: listeners are attached once, and addHeaderAnnounce is applied
        // to the title.
        if ((dirtyFlags & 0x200L) != 0) {
            CustomUmaOtpEditTextBindingAdapterKt.setOnClick(this.editTextOtp, mValidateClickCallback);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.otpHeaderTitle, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.textResend, mResendClickCallback);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            CustomUmaOtpEditTextBindingAdapterKt.setUMAShowError(this.editTextOtp, ppOtpViewModelIsMobileErrorShownUnboxed);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            CustomUmaOtpEditTextBindingAdapterKt.setUmaErrorMessage(this.editTextOtp, ppOtpViewModelOtpErrorMessage, null);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.elevatedVerifyOtpProgress, ppOtpViewModelIsProgressBarShown);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Content description is set only when the build SDK int is at least 4; the text
            // itself is always set.
            if (getBuildSdkInt() >= 4) {
                this.otpHeaderSubtitle.setContentDescription(viewModelUserOtpSentInfo);
            }
            TextViewBindingAdapter.setText(this.otpHeaderSubtitle, viewModelUserOtpSentInfo);
        }
        if ((dirtyFlags & 0x291L) != 0) {
            this.textResend.setEnabled(textResendEnabled);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.textResend.setTextColor(textResendTextColor);
            // The wait-time text is visible exactly while waitFor30Sec is true, which is also when
            // the resend link is grey and disabled.
            CustomBindingAdaptersKt.setVisibility(this.textResendWaitTime, ppOtpViewModelWaitFor30Sec);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mFragment into a local so a concurrent setFragment cannot change it
        // between the null check and the call; a null fragment makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ElevatedUserPhoneEmailOTPVerificationFrag fragment = mFragment;
                if (fragment != null) {
                    fragment.onOTPValidationClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ElevatedUserPhoneEmailOTPVerificationFrag fragment = mFragment;
                if (fragment != null) {
                    fragment.onResendCodeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
