/*
 * Declares the typed view references, one nested header binding and three bindable variables for
 * the merge-account email or phone verification screen, along with static factories for
 * R.layout.merge_account_email_phone_verification_fragment. Every inflate and bind path ends in
 * ViewDataBinding.inflateInternal or bind with a binding component, which defaults to
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so a subclass decides how
 * setting the fragment, listener or view model updates the views. The getters only return the last
 * stored value.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mergeaccount.ui.MergeAccountEmailPhoneVerificationFrag;
import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountEmailPhoneVerificationViewModel;
import com.dornerel.coreui.customviews.UMAExtEditText;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class MergeAccountEmailPhoneVerificationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView attemptsRemainingText;
    @NonNull
    public final UMAExtEditText edMergeAccountEmailOrPhone;
    @NonNull
    public final AppCompatButton mergeAccountContinueButton;
    /**
     * This is held as a binding, not a view, because the header comes from an included layout that
     * has its own binding.
     */
    @NonNull
    public final MergeAccountHeaderBinding mergeAccountHeader;
    @NonNull
    public final UMAProgressDialog mergeAccountProgressBar;
    @NonNull
    public final ScrollView mergeAccountScrollLayout;
    @NonNull
    public final AppCompatTextView tvMergeAccountEmailOrPhone;
    @NonNull
    public final AppCompatTextView tvMergeAccountEmailPhoneHeaderTitle;
    @NonNull
    public final AppCompatTextView tvMergeAccountEmailPhoneSubTitle;
    /**
     * These three fields are written only by subclass setters and may be null until they are set.
     */
    @Bindable
    protected MergeAccountEmailPhoneVerificationFrag mFragment;
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected MergeAccountEmailPhoneVerificationViewModel mViewmodel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and gives the number of observable
     * slots the subclass registers; each view argument is stored unchanged in its matching final
     * field.
     */
    protected MergeAccountEmailPhoneVerificationFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView attemptsRemainingText,
            UMAExtEditText edMergeAccountEmailOrPhone, AppCompatButton mergeAccountContinueButton,
            MergeAccountHeaderBinding mergeAccountHeader, UMAProgressDialog mergeAccountProgressBar,
            ScrollView mergeAccountScrollLayout, AppCompatTextView tvMergeAccountEmailOrPhone,
            AppCompatTextView tvMergeAccountEmailPhoneHeaderTitle,
            AppCompatTextView tvMergeAccountEmailPhoneSubTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attemptsRemainingText = attemptsRemainingText;
        this.edMergeAccountEmailOrPhone = edMergeAccountEmailOrPhone;
        this.mergeAccountContinueButton = mergeAccountContinueButton;
        this.mergeAccountHeader = mergeAccountHeader;
        this.mergeAccountProgressBar = mergeAccountProgressBar;
        this.mergeAccountScrollLayout = mergeAccountScrollLayout;
        this.tvMergeAccountEmailOrPhone = tvMergeAccountEmailOrPhone;
        this.tvMergeAccountEmailPhoneHeaderTitle = tvMergeAccountEmailPhoneHeaderTitle;
        this.tvMergeAccountEmailPhoneSubTitle = tvMergeAccountEmailPhoneSubTitle;
    }

    @NonNull
    public static MergeAccountEmailPhoneVerificationFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This non-deprecated entry point fills in the default binding component and delegates to
        // the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MergeAccountEmailPhoneVerificationFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id is fixed, so every binding made here is for the same layout; root and
        // attachToRoot are handed on unchanged.
        return ViewDataBinding
                .<MergeAccountEmailPhoneVerificationFragmentBinding>inflateInternal(inflater, R.layout.merge_account_email_phone_verification_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MergeAccountEmailPhoneVerificationFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MergeAccountEmailPhoneVerificationFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding
                .<MergeAccountEmailPhoneVerificationFragmentBinding>inflateInternal(inflater, R.layout.merge_account_email_phone_verification_fragment, null, false, component);
    }

    public static MergeAccountEmailPhoneVerificationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MergeAccountEmailPhoneVerificationFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating one; the cast expects the
        // view to come from this same layout.
        return (MergeAccountEmailPhoneVerificationFragmentBinding) bind(component, view, R.layout.merge_account_email_phone_verification_fragment);
    }

    @Nullable
    public MergeAccountEmailPhoneVerificationFrag getFragment() {
        // Returns whatever the subclass setter last stored, or null if setFragment was never
        // called; reading it triggers nothing.
        return mFragment;
    }

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    @Nullable
    public MergeAccountEmailPhoneVerificationViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Implementations decide whether setting a variable schedules a rebind; none of the getters
     * above trigger one.
     */
    public abstract void setFragment(@Nullable MergeAccountEmailPhoneVerificationFrag fragment);

    public abstract void setListener(@Nullable OnClick listener);

    public abstract void setViewmodel(
            @Nullable MergeAccountEmailPhoneVerificationViewModel viewmodel);
}
