/*
 * Declares the typed binding for the cancel-reasons layout. Its views are a next button, a
 * progress dialog view, a RecyclerView for the reasons, an included toolbar binding, a divider and
 * title texts, each a final field set once in the constructor. Three bindable variables (position,
 * listener and view model) sit in protected fields with plain getters and abstract setters, so a
 * concrete subclass decides how a change reaches the views. Instances come only from the static
 * inflate and bind factories, which all pass R.layout.fragment_fp_cancel_reasons to
 * ViewDataBinding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentFpCancelReasonsBinding extends ViewDataBinding {

    @NonNull public final Button btnNext;
    @NonNull public final ConstraintLayout layoutMainFP;
    @NonNull public final View lineView;
    @NonNull public final UMAProgressDialog progressBar;
    @NonNull public final RecyclerView rvCancelPlan;
    @NonNull public final ToolBarBinding toolbarFp;
    @NonNull public final AppCompatTextView tvCancelSubText;
    @NonNull public final AppCompatTextView tvCancelTitle;
    @NonNull public final AppCompatTextView tvPrimaryReasons;
    /**
     * Each stays null until the subclass setter stores a value, and the getters return them
     * unchanged.
     */
    @Bindable protected Integer mPosition;
    @Bindable protected OnClick mListener;
    @Bindable protected FPCancelSubscriptionPlanViewModel mViewModel;

    /**
     * Unlike the confirmation binding there is no model variable and no phone-line include;
     * toolbarFp is the only nested binding passed in, and the views must arrive in this parameter
     * order.
     */
    protected FragmentFpCancelReasonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnNext, ConstraintLayout layoutMainFP, View lineView, UMAProgressDialog progressBar,
            RecyclerView rvCancelPlan, ToolBarBinding toolbarFp, AppCompatTextView tvCancelSubText,
            AppCompatTextView tvCancelTitle, AppCompatTextView tvPrimaryReasons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.layoutMainFP = layoutMainFP;
        this.lineView = lineView;
        this.progressBar = progressBar;
        this.rvCancelPlan = rvCancelPlan;
        this.toolbarFp = toolbarFp;
        this.tvCancelSubText = tvCancelSubText;
        this.tvCancelTitle = tvCancelTitle;
        this.tvPrimaryReasons = tvPrimaryReasons;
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

    /**
     * Abstract, so what a new view model changes on screen is decided by the concrete binding.
     */
    public abstract void setViewModel(@Nullable FPCancelSubscriptionPlanViewModel ViewModel);

    @Nullable
    public FPCancelSubscriptionPlanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFpCancelReasonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFpCancelReasonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the reasons layout, attaching it to root only when attachToRoot is true, and
        // returns its binding.
        return ViewDataBinding.<FragmentFpCancelReasonsBinding>inflateInternal(inflater, R.layout.fragment_fp_cancel_reasons, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFpCancelReasonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller places the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFpCancelReasonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentFpCancelReasonsBinding>inflateInternal(inflater, R.layout.fragment_fp_cancel_reasons, null, false, component);
    }

    @NonNull
    public static FragmentFpCancelReasonsBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFpCancelReasonsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds because the lookup is keyed to the reasons layout id.
        return (FragmentFpCancelReasonsBinding)bind(component, view, R.layout.fragment_fp_cancel_reasons);
    }
}
