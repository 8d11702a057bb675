/*
 * Declares the views and bindable variables of the verify-phone layout, and the factory methods
 * that build a binding for it. The views are the OTP input, the resend texts, the
 * marketing-consent checkbox and texts, and a progress dialog. Each inflate or bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.user_profile_complete_verify_phone.
 * They use DataBindingUtil's default component unless a component is passed. Setters for fragment,
 * UI model and view model are abstract, and the getters return the protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel;
import com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment;
import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel;
import com.dornerel.coreui.customviews.UMAOtpEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

/**
 * Abstract: the views are fixed at construction, while storing the three variables is left to a
 * subclass through the abstract setters.
 */
public abstract class UserProfileCompleteVerifyPhoneBinding extends ViewDataBinding {
    @NonNull
    public final View layoutMarketingConsent;
    @NonNull
    public final AppCompatImageView learnMoreArrow;
    @NonNull
    public final AppCompatTextView links;
    @NonNull
    public final CheckBox marketCheckBoxUserProfileComplete;
    @NonNull
    public final AppCompatTextView marketCommunicationDescription;
    @NonNull
    public final AppCompatTextView marketCommunicationDescriptionSubText;
    @NonNull
    public final UMAProgressDialog progressBar;
    @NonNull
    public final AppCompatTextView textResend;
    @NonNull
    public final AppCompatTextView textResendWaitTime;
    @NonNull
    public final UMAOtpEditText verifyOtpEditText;
    /**
     * These protected fields hold the variables the layout reads, so subclass setters can assign
     * them and the getters below can return them.
     */
    @Bindable
    protected UserProfileCompleteFragment mFragment;
    @Bindable
    protected UserProfileCompleteVerifyPhoneUIModel mUiModel;
    @Bindable
    protected UserProfileCompleteViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots; the views arrive
     * already looked up and are kept as final fields.
     */
    protected UserProfileCompleteVerifyPhoneBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View layoutMarketingConsent, AppCompatImageView learnMoreArrow,
            AppCompatTextView links, CheckBox marketCheckBoxUserProfileComplete,
            AppCompatTextView marketCommunicationDescription,
            AppCompatTextView marketCommunicationDescriptionSubText,
            UMAProgressDialog progressBar, AppCompatTextView textResend,
            AppCompatTextView textResendWaitTime, UMAOtpEditText verifyOtpEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMarketingConsent = layoutMarketingConsent;
        this.learnMoreArrow = learnMoreArrow;
        this.links = links;
        this.marketCheckBoxUserProfileComplete = marketCheckBoxUserProfileComplete;
        this.marketCommunicationDescription = marketCommunicationDescription;
        this.marketCommunicationDescriptionSubText = marketCommunicationDescriptionSubText;
        this.progressBar = progressBar;
        this.textResend = textResend;
        this.textResendWaitTime = textResendWaitTime;
        this.verifyOtpEditText = verifyOtpEditText;
    }

    @NonNull
    public static UserProfileCompleteVerifyPhoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default DataBindingComponent; attachToParent decides whether the new root is
        // added to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserProfileCompleteVerifyPhoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The deprecated overloads take an explicit component instead of the default one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.user_profile_complete_verify_phone, parent, attachToParent, component);
    }

    @NonNull
    public static UserProfileCompleteVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserProfileCompleteVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with a null parent and attachToParent false, so no container layout
        // params are applied to the root.
        return ViewDataBinding.<UserProfileCompleteVerifyPhoneBinding>inflateInternal(inflater, R.layout.user_profile_complete_verify_phone, null, false, component);
    }

    @NonNull
    public static UserProfileCompleteVerifyPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserProfileCompleteVerifyPhoneBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating one; the cast is
        // needed because bind returns the base binding type.
        return (UserProfileCompleteVerifyPhoneBinding)bind(component, view, R.layout.user_profile_complete_verify_phone);
    }

    @Nullable
    public UserProfileCompleteFragment getFragment() {
        return mFragment;
    }

    /**
     * The fragment is one of the three variables, and only a subclass decides how setting it
     * triggers a rebind.
     */
    public abstract void setFragment(@Nullable UserProfileCompleteFragment fragment);

    @Nullable
    public UserProfileCompleteVerifyPhoneUIModel getUiModel() {
        return mUiModel;
    }

    public abstract void setUiModel(@Nullable UserProfileCompleteVerifyPhoneUIModel uiModel);

    @Nullable
    public UserProfileCompleteViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable UserProfileCompleteViewModel viewModel);
}
