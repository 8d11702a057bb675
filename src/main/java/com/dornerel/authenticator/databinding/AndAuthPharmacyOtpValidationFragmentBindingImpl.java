/*
 * Pushes view-model state into the OTP validation views and routes four click sources back to the
 * fragment. The setters and the change notifications from the observed view model only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later copies and clears those bits, reads
 * only the view-model properties whose bits are set, and writes only the views that depend on
 * them. Clicks pass through four numbered callback objects into _internalCallbackOnClick, which
 * looks up the fragment at click time. Every access to the shared mDirtyFlags field is done while
 * holding the lock on this.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

public class AndAuthPharmacyOtpValidationFragmentBindingImpl extends AndAuthPharmacyOtpValidationFragmentBinding
    implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  /**
   * Bit map: 0x1 view model replaced, 0x2 fragment replaced, 0x4 progressBarShown, 0x8
   * otpErrorMessage, 0x10 otpErrorMessageContentDesc, 0x20 emailErrorShown, 0x40 waitFor30Sec,
   * 0x80 fromSecondaryLoginScreen, 0x100 full refresh. Bits from 0x200 upward are set only on the
   * local copy inside executeBindings. The field starts at -1, but the constructor's invalidateAll
   * replaces that with 0x100.
   */
  private long mDirtyFlags = -1L;

  static {
    // These views have an id but no binding expression and land in slots 7 to 10 of the mapped
    // array. Slots 0 to 6 hold the root and the views located by binding tag, whose tags the
    // constructor then clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.text_check_email_phone_status, 7);
    sViewsWithIds.put(R.id.text_we_sent_description, 8);
    sViewsWithIds.put(R.id.text_message_and_data, 9);
    sViewsWithIds.put(R.id.tv_otp_privacy_policy_financial_incentives, 10);
  }

  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  // listeners
  @NonNull
  private final android.view.View.OnClickListener mCallback37;
  /**
   * Each callback carries the source id that _internalCallbackOnClick switches on: mCallback34 is
   * 1 (back image), mCallback35 is 2 (OTP field), mCallback36 is 3 (resend text) and mCallback37
   * is 4 (email or mobile text).
   */
  @NonNull
  private final android.view.View.OnClickListener mCallback35;
  @NonNull
  private final android.view.View.OnClickListener mCallback36;
  @NonNull
  private final android.view.View.OnClickListener mCallback34;

  public AndAuthPharmacyOtpValidationFragmentBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots cover the root plus the ten child views, and the array is filled before the
    // private constructor hands its entries to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AndAuthPharmacyOtpValidationFragmentBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observable slot 0 for the view model. The entries are cast
    // in the parameter order of the abstract constructor, not in array order; for example,
    // editTextOtp comes from slot 2 and imgBackBtn from slot 1.
    super(bindingComponent, root, 1
        , (com.dornerel.coreui.customviews.UMAOtpEditText) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    // The tags were only needed to find these views while mapping, so each is reset to null once
    // the view is held in a field.
    this.editTextOtp.setTag(null);
    this.imgBackBtn.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.textPleaseWait.setTag(null);
    this.textResendCode.setTag(null);
    this.textTryEmailOrMobileNumber.setTag(null);
    // Links the root view to this binding so that a later lookup on the same root can find it.
    setRootTag(root);
    // listeners
    mCallback37 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 4);
    // The callback objects are created after the super constructor and before invalidateAll, so
    // the first executeBindings pass can attach them.
    mCallback35 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
    mCallback36 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
    mCallback34 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
    // Forces a full first pass, because 0x100 falls inside every mask that executeBindings tests
    // except 0x1000.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x100 alone already covers every view update that
        // follows.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit counts as pending, including 0x2 for a fragment change on its own, even though
      // that bit updates no view.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than fragment and viewModel so the caller knows nothing was
    // applied; a value of the wrong type fails the cast.
    if (BR.fragment == variableId) {
      setFragment((com.dornerel.authenticator.customeridentity.ui.OtpValidationCustomerIdentityFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.dornerel.authenticator.customeridentity.viewmodel.OtpValidationCustomerIdentityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable com.dornerel.authenticator.customeridentity.ui.OtpValidationCustomerIdentityFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // Sets only bit 0x2, which no mask in executeBindings includes, because the fragment is read
      // when a click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.dornerel.authenticator.customeridentity.viewmodel.OtpValidationCustomerIdentityViewModel ViewModel) {
    // Moves the slot-0 change registration from the previous view model to this one before storing
    // it, so property notifications from the new object reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is part of every view-model mask, so replacing the model refreshes all bound views
      // except the click wiring, which only 0x100 sets.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed object, so a notification from any other slot returns false and
    // changes nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dornerel.authenticator.customeridentity.viewmodel.OtpValidationCustomerIdentityViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dornerel.authenticator.customeridentity.viewmodel.OtpValidationCustomerIdentityViewModel ViewModel, int fieldId) {
    // Each property id sets its own bit, and returning true tells the base class a rebind is
    // needed; an unknown id returns false. For example, a waitFor30Sec notification sets 0x40,
    // which reaches the please-wait text and the resend drawable and colour through 0x141, and the
    // resend enabled state through 0x145.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.progressBarShown) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.otpErrorMessage) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.otpErrorMessageContentDesc) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.emailErrorShown) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.waitFor30Sec) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.fromSecondaryLoginScreen) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Bits are copied and cleared under the lock, so a change that arrives while views are being
    // written sets fresh bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.authenticator.customeridentity.ui.OtpValidationCustomerIdentityFragment fragment = mFragment;
    com.dornerel.authenticator.customeridentity.viewmodel.OtpValidationCustomerIdentityViewModel viewModel = mViewModel;
    java.lang.String textResendCodeContentDescription = null;
    boolean textResendCodeEnabled = false;
    boolean viewModelFromSecondaryLoginScreen = false;
    android.graphics.drawable.Drawable textResendCodeDrawableRight = null;
    int textResendCodeTextColor = 0;
    boolean viewModelEmailErrorShown = false;
    java.lang.String viewModelMessageMobileOrEmail = null;
    boolean viewModelProgressBarShown = false;
    boolean notViewModelProgressBarShown = false;
    java.lang.String viewModelOtpErrorMessage = null;
    java.lang.String viewModelOtpErrorMessageContentDesc = null;
    boolean viewModelWaitFor30Sec = false;
    boolean notViewModelWaitFor30Sec = false;

    // 0x1fd is every tracked bit except 0x2, so a fragment change alone skips all view-model
    // reads.
    if ((dirtyFlags & 0x1fdL) != 0) {
      // Runs for a new model, a full refresh, a waitFor30Sec change or a progressBarShown change,
      // because the resend enabled state depends on both flags.
      if ((dirtyFlags & 0x145L) != 0) {
        if (viewModel != null) {
          // With no view model, each value keeps its default of false, null or 0.
          viewModelProgressBarShown = viewModel.isProgressBarShown();
        }
        notViewModelProgressBarShown = !viewModelProgressBarShown;
        // the 30-second state is only read further down while no progress bar is shown
        if(notViewModelProgressBarShown) {
                // 0x1000 and 0x800 exist only in the local copy and record which way the progress
                // test went.
                dirtyFlags |= 0x1000L;
        }
        else {
                dirtyFlags |= 0x800L;
        }
      }
      // Each read below has its own mask, so only properties that may have changed are fetched
      // from the model.
      if (((dirtyFlags & 0x181L) != 0) && (viewModel != null)) {
        viewModelFromSecondaryLoginScreen = viewModel.isFromSecondaryLoginScreen();
      }
      if (((dirtyFlags & 0x119L) != 0) && (viewModel != null)) {
        viewModelOtpErrorMessage = viewModel.getOtpErrorMessage();
        viewModelOtpErrorMessageContentDesc = viewModel.getOtpErrorMessageContentDesc();
      }
      if ((dirtyFlags & 0x141L) != 0) {
        if (viewModel != null) {
          viewModelWaitFor30Sec = viewModel.getWaitFor30Sec();
        }
        if(viewModelWaitFor30Sec) {
                // 0x10400 and 0x8200 record the branch taken and are never tested later in this
                // method.
                dirtyFlags |= 0x10400L;
        }
        else {
                dirtyFlags |= 0x8200L;
        }
        // Worked case: waitFor30Sec true gives the disabled carrot drawable and the light_gray_CI
        // colour, while false gives the resend arrow and united_blue, both resolved from the
        // resend view's own context.
        textResendCodeDrawableRight = ((viewModelWaitFor30Sec) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textResendCode.getContext(), R.drawable.ic_icon_carrot_disabled)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.textResendCode.getContext(), R.drawable.ic_right_resend_arrow)));
        textResendCodeTextColor = getColorFromResource(this.textResendCode, ((viewModelWaitFor30Sec) ? (R.color.light_gray_CI) : (R.color.united_blue)));
      }
      if (((dirtyFlags & 0x121L) != 0) && (viewModel != null)) {
        viewModelEmailErrorShown = viewModel.isEmailErrorShown();
      }
      if (((dirtyFlags & 0x101L) != 0) && (viewModel != null)) {
        viewModelMessageMobileOrEmail = viewModel.getMessageMobileOrEmail();
      }
    }
    // Entered only when the progress test set 0x1000, so while the progress bar is shown
    // notViewModelWaitFor30Sec stays false.
    if ((dirtyFlags & 0x1000L) != 0) {
      if (viewModel != null) {
        // This read is needed when only progressBarShown changed, because the 0x141 block above
        // then skipped the wait flag.
        viewModelWaitFor30Sec = viewModel.getWaitFor30Sec();
      }
      if ((dirtyFlags & 0x141L) != 0) {
        if(viewModelWaitFor30Sec) {
                dirtyFlags |= 0x10400L;
        }
        else {
                dirtyFlags |= 0x8200L;
        }
      }
      notViewModelWaitFor30Sec = !viewModelWaitFor30Sec;
    }
    if ((dirtyFlags & 0x145L) != 0) {
      // resend is enabled only when no progress bar is shown and the wait is over
      textResendCodeEnabled = ((notViewModelProgressBarShown) ? (notViewModelWaitFor30Sec) : (false));
      if(textResendCodeEnabled) {
              dirtyFlags |= 0x4000L;
      }
      else {
              dirtyFlags |= 0x2000L;
      }
      // The content description follows the enabled state. For example, with the progress bar
      // hidden and waitFor30Sec true, enabled is false and resend_button_disable is used; with
      // both false, enabled is true and auth_text_mfa_resend is used.
      textResendCodeContentDescription = this.textResendCode.getResources().getString(((textResendCodeEnabled) ? (R.string.auth_text_mfa_resend) : (R.string.resend_button_disable)));
    }
    if ((dirtyFlags & 0x105L) != 0) {
        // The OTP field receives the negated flag and the progress indicator the flag itself, so
        // the two views toggle in opposition.
        com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setVisibility(this.editTextOtp, notViewModelProgressBarShown);
        com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, viewModelProgressBarShown);
    }
    // Click wiring and button announcements run only on a full refresh, meaning after construction
    // or invalidateAll, because the callback objects never change.
    if ((dirtyFlags & 0x100L) != 0) {
        com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setOnClick(this.editTextOtp, this.mCallback35);
        // The back image, resend text and email or mobile text pass their callbacks to
        // InstrumentationCallbacks.setOnClickListenerCalled, while the OTP field uses its own
        // setOnClick adapter.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.imgBackBtn, this.mCallback34);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.textResendCode, this.mCallback36);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textResendCode, true);
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.textTryEmailOrMobileNumber, this.mCallback37);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textTryEmailOrMobileNumber, true);
    }
    if ((dirtyFlags & 0x121L) != 0) {
        com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setUMAShowError(this.editTextOtp, viewModelEmailErrorShown);
    }
    if ((dirtyFlags & 0x119L) != 0) {
        // The message and its content description are sent together and were fetched under the
        // same mask, 0x119.
        com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setUmaErrorMessage(this.editTextOtp, viewModelOtpErrorMessage, viewModelOtpErrorMessageContentDesc);
    }
    if ((dirtyFlags & 0x141L) != 0) {
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textPleaseWait, viewModelWaitFor30Sec);
        androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.textResendCode, textResendCodeDrawableRight);
        this.textResendCode.setTextColor(textResendCodeTextColor);
    }
    if ((dirtyFlags & 0x145L) != 0) {
        this.textResendCode.setEnabled(textResendCodeEnabled);
        // The content description is applied only when the build SDK int is at least 4.
        if (getBuildSdkInt() >= 4) {
            this.textResendCode.setContentDescription(textResendCodeContentDescription);
        }
    }
    if ((dirtyFlags & 0x101L) != 0) {
        // The text of this view follows messageMobileOrEmail, while its visibility follows
        // fromSecondaryLoginScreen below; each is driven by its own bit.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTryEmailOrMobileNumber, viewModelMessageMobileOrEmail);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textTryEmailOrMobileNumber, viewModelFromSecondaryLoginScreen);
    }
  }
  /**
   * Single entry point for all four click callbacks: sourceId picks the fragment method, and an
   * unknown id does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.authenticator.customeridentity.ui.OtpValidationCustomerIdentityFragment fragment = mFragment;



        // The fragment is copied once so that the null test and the call use the same reference;
        // with no fragment the click is dropped.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




          // Source 1 is the back image.
          fragment.onBackArrowClicked();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.authenticator.customeridentity.ui.OtpValidationCustomerIdentityFragment fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




          // Source 2 is a click on the OTP field, which goes to the fragment rather than to the
          // view model.
          fragment.onOtpValidationClicked();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.authenticator.customeridentity.ui.OtpValidationCustomerIdentityFragment fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




          // Source 3 is the resend text; because the binding disables it while waiting or showing
          // progress, those clicks are not expected here.
          fragment.onResendCallClicked();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.authenticator.customeridentity.ui.OtpValidationCustomerIdentityFragment fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




          // Source 4 is the email or mobile text, which is visible only when
          // fromSecondaryLoginScreen is true.
          fragment.onTryDifferentEmailOrMobile();
        }
        break;
      }
    }
  }
}
