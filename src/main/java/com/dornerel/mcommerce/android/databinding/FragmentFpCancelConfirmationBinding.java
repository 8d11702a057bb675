/*
 * Declares the typed binding for the cancel-confirmation layout. Each view the layout exposes is a
 * final field fixed at construction, and four bindable variables (model, position, listener, view
 * model) sit in protected fields read by plain getters. The setters are abstract, and
 * FragmentFpCancelConfirmationBindingImpl implements them by storing the value and scheduling a
 * rebind. Callers get an instance only through the static inflate or bind factories, which all end
 * in ViewDataBinding with R.layout.fragment_fp_cancel_confirmation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel;
import com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentFpCancelConfirmationBinding extends ViewDataBinding {

    @NonNull public final Button btnGoToBrowse;
    @NonNull public final ComposeView composeFpSavings;
    @NonNull public final ConstraintLayout layoutMainFP;
    @NonNull public final View lineView;
    @NonNull public final ToolBarBinding toolbarFp;
    @NonNull public final AppCompatTextView tvCancelDate;
    @NonNull public final AppCompatTextView tvCancelSubText;
    @NonNull public final AppCompatTextView tvCancelTitle;
    @NonNull public final AppCompatTextView tvFpCancelIfYouChangeYourMind;
    @NonNull public final AppCompatTextView tvFpCancelNotEligibleForRefund;
    @NonNull public final AppCompatTextView tvFpYourMemberShipActive;
    @NonNull public final ViewholderFpPhoneLineBinding vipPhoneLine;
    /**
     * Backing fields for the bindable variables. Subclass setters write them and the getters below
     * return them unchanged, so each stays null until its setter runs.
     */
    @Bindable protected PhoneLineFPUiModel mModel;
    @Bindable protected Integer mPosition;
    @Bindable protected OnClick mListener;
    @Bindable protected FPCancelSubscriptionPlanViewModel mViewModel;

    /**
     * Receives views the subclass has already resolved, in this fixed parameter order;
     * _localFieldCount tells ViewDataBinding how many observed objects the binding tracks.
     */
    protected FragmentFpCancelConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnGoToBrowse, ComposeView composeFpSavings, ConstraintLayout layoutMainFP,
            View lineView, ToolBarBinding toolbarFp, AppCompatTextView tvCancelDate,
            AppCompatTextView tvCancelSubText, AppCompatTextView tvCancelTitle,
            AppCompatTextView tvFpCancelIfYouChangeYourMind,
            AppCompatTextView tvFpCancelNotEligibleForRefund, AppCompatTextView tvFpYourMemberShipActive,
            ViewholderFpPhoneLineBinding vipPhoneLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoToBrowse = btnGoToBrowse;
        this.composeFpSavings = composeFpSavings;
        this.layoutMainFP = layoutMainFP;
        this.lineView = lineView;
        this.toolbarFp = toolbarFp;
        this.tvCancelDate = tvCancelDate;
        this.tvCancelSubText = tvCancelSubText;
        this.tvCancelTitle = tvCancelTitle;
        this.tvFpCancelIfYouChangeYourMind = tvFpCancelIfYouChangeYourMind;
        this.tvFpCancelNotEligibleForRefund = tvFpCancelNotEligibleForRefund;
        this.tvFpYourMemberShipActive = tvFpYourMemberShipActive;
        this.vipPhoneLine = vipPhoneLine;
    }

    /**
     * Abstract so the concrete binding can record the value and mark it dirty; reading it back
     * through the getter never triggers a refresh.
     */
    public abstract void setModel(@Nullable PhoneLineFPUiModel Model);

    @Nullable
    public PhoneLineFPUiModel getModel() {
        return mModel;
    }

    public abstract void setPosition(@Nullable Integer Position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setListener(@Nullable OnClick Listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable FPCancelSubscriptionPlanViewModel ViewModel);

    @Nullable
    public FPCancelSubscriptionPlanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFpCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, then defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFpCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for its root view. The layout id is repeated in three
        // factories, and all three must agree.
        return ViewDataBinding.<FragmentFpCancelConfirmationBinding>inflateInternal(inflater, R.layout.fragment_fp_cancel_confirmation, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFpCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFpCancelConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentFpCancelConfirmationBinding>inflateInternal(inflater, R.layout.fragment_fp_cancel_confirmation, null, false, component);
    }

    @NonNull
    public static FragmentFpCancelConfirmationBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFpCancelConfirmationBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds because the lookup is keyed to this layout's id.
        return (FragmentFpCancelConfirmationBinding)bind(component, view, R.layout.fragment_fp_cancel_confirmation);
    }
}
