/*
 * Holds typed references to the views of the sign-up layout and to four nested bindings for its
 * included sheets (account failure, account link, account list and success), and lets callers
 * attach a view model and a fragment as binding variables. The static inflate methods build a new
 * view tree from R.layout.and_auth_mfa_signup_fragment, while bind wraps a tree that already
 * exists. Each overload without a component passes DataBindingUtil's default component on to the
 * component form. The getters only read mViewModel and mFragment, and nothing in this class
 * assigns them, so they return whatever the abstract setters have stored.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel;
import com.dornerel.coreui.customviews.UMAEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.coreui.customviews.UMASwitch;
import com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet;

@SuppressWarnings("unchecked")
public abstract class AndAuthMfaSignupFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue;

    @NonNull
    public final UMAEditText editTextEmail;

    @NonNull
    public final UMAEditText editTextPhone;

    @NonNull
    public final Group groupEmail;

    @NonNull
    public final Group groupPhone;

    @NonNull
    public final View guestModeActive;

    @NonNull
    public final UMAProgressDialog progressBar;

    @NonNull
    public final ScrollView scrollLyt;

    @NonNull
    public final ViewPager2 signUpViewPager;

    /**
     * This is a binding object for an included layout, not a view, so the sheet's own views are
     * reached through its public fields.
     */
    @NonNull
    public final AndAuthMfaOopsProblemBinding ssoAccountFailureSheet;

    @NonNull
    public final AndAuthMfaLinkingAccountLayoutBinding ssoAccountLinkSheet;

    @NonNull
    public final AndAuthMfaSsoAccountLayoutBinding ssoAccountSheet;

    @NonNull
    public final AndAuthMfaSuccessBinding ssoAccountSuccessSheet;

    @NonNull
    public final UMASwitch switchCompat;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textInfo;

    @NonNull
    public final TextView textLetsStarted;

    @NonNull
    public final AppCompatTextView tvContinueAsGuest;

    @NonNull
    public final TextView tvDescPhone;

    @NonNull
    public final TextView tvEmailPhone;

    @NonNull
    public final UmaBottomSheet umaBottomSheet;

    @Bindable
    protected OktaMfaSignUpViewModel mViewModel;

    @Bindable
    protected OktaMfaSignUpFragment mFragment;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable local fields.
     * After it comes one view per field, in field order. Several arguments share a type (for
     * example the seven TextViews), so a swap in order would compile but bind the wrong widget.
     */
    protected AndAuthMfaSignupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnContinue, UMAEditText editTextEmail, UMAEditText editTextPhone, Group groupEmail,
            Group groupPhone, View guestModeActive, UMAProgressDialog progressBar, ScrollView scrollLyt,
            ViewPager2 signUpViewPager, AndAuthMfaOopsProblemBinding ssoAccountFailureSheet,
            AndAuthMfaLinkingAccountLayoutBinding ssoAccountLinkSheet,
            AndAuthMfaSsoAccountLayoutBinding ssoAccountSheet,
            AndAuthMfaSuccessBinding ssoAccountSuccessSheet, UMASwitch switchCompat, TabLayout tabLayout,
            TextView textInfo, TextView textLetsStarted, AppCompatTextView tvContinueAsGuest,
            TextView tvDescPhone, TextView tvEmailPhone, UmaBottomSheet umaBottomSheet) {
        // The superclass must be set up before the view fields are stored, since ViewDataBinding
        // keeps the root view and the binding component.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.editTextEmail = editTextEmail;
        this.editTextPhone = editTextPhone;
        this.groupEmail = groupEmail;
        this.groupPhone = groupPhone;
        this.guestModeActive = guestModeActive;
        this.progressBar = progressBar;
        this.scrollLyt = scrollLyt;
        this.signUpViewPager = signUpViewPager;
        this.ssoAccountFailureSheet = ssoAccountFailureSheet;
        this.ssoAccountLinkSheet = ssoAccountLinkSheet;
        this.ssoAccountSheet = ssoAccountSheet;
        this.ssoAccountSuccessSheet = ssoAccountSuccessSheet;
        this.switchCompat = switchCompat;
        this.tabLayout = tabLayout;
        this.textInfo = textInfo;
        this.textLetsStarted = textLetsStarted;
        this.tvContinueAsGuest = tvContinueAsGuest;
        this.tvDescPhone = tvDescPhone;
        this.tvEmailPhone = tvEmailPhone;
        this.umaBottomSheet = umaBottomSheet;
    }

    /**
     * Abstract: how storing the view model triggers a rebind is left to the implementing class.
     */
    public abstract void setViewModel(@Nullable OktaMfaSignUpViewModel viewModel);

    @Nullable
    public OktaMfaSignUpViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract like setViewModel; the fragment is stored as a separate bindable variable beside
     * the view model.
     */
    public abstract void setFragment(@Nullable OktaMfaSignUpFragment fragment);

    @Nullable
    public OktaMfaSignUpFragment getFragment() {
        return mFragment;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. When root is null, layout
     * params on the layout's root element cannot be resolved against a parent.
     */
    @NonNull
    public static AndAuthMfaSignupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A specific DataBindingComponent selects which binding adapters the new instance uses; null
     * means none is supplied.
     */
    @NonNull
    @Deprecated
    public static AndAuthMfaSignupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AndAuthMfaSignupFragmentBinding>inflateInternal(inflater, R.layout.and_auth_mfa_signup_fragment, root, attachToRoot, component);
    }

    /**
     * Same as inflating with no parent and no attach, using the default component.
     */
    @NonNull
    public static AndAuthMfaSignupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AndAuthMfaSignupFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AndAuthMfaSignupFragmentBinding>inflateInternal(inflater, R.layout.and_auth_mfa_signup_fragment, null, false, component);
    }

    /**
     * Use this for a view already inflated from this layout, so no new tree is created.
     */
    public static AndAuthMfaSignupFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AndAuthMfaSignupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id matching this binding type; the result is whatever the
        // superclass's bind returns for that id.
        return (AndAuthMfaSignupFragmentBinding)bind(component, view, R.layout.and_auth_mfa_signup_fragment);
    }
}
