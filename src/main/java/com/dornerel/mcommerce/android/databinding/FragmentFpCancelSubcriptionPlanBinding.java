/*
 * Declares the view fields and bindable variables for the fragment_fp_cancel_subcription_plan
 * layout, and leaves the variable setters to a subclass that knows which views each one updates.
 * The static inflate methods build the layout and its binding together, while bind attaches a
 * binding to a view already inflated from that layout. The overloads without a component fall back
 * to the default DataBindingComponent.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentFpCancelSubcriptionPlanBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and cannot be null, so callers can use
     * them directly.
     */
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final ConstraintLayout layoutMainFP;
    @NonNull
    public final UMAProgressDialog progressBar;
    @NonNull
    public final ToolBarBinding toolbarFp;
    @NonNull
    public final AppCompatTextView tvCancelTitle;
    @NonNull
    public final EditText tvCommentsEditText;
    /**
     * Backing fields for the bindable variables: subclass setters write them, and the getters
     * below only read them back.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected FPCancelSubscriptionPlanViewModel mViewModel;
    /**
     * _localFieldCount is the number of observable slots the subclass registers; the view
     * arguments are stored as given.
     */
    protected FragmentFpCancelSubcriptionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue, ConstraintLayout layoutMainFP, UMAProgressDialog progressBar
        , ToolBarBinding toolbarFp, AppCompatTextView tvCancelTitle, EditText tvCommentsEditText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.layoutMainFP = layoutMainFP;
        this.progressBar = progressBar;
        this.toolbarFp = toolbarFp;
        this.tvCancelTitle = tvCancelTitle;
        this.tvCommentsEditText = tvCommentsEditText;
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
    public static FragmentFpCancelSubcriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFpCancelSubcriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fp_cancel_subcription_plan, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFpCancelSubcriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFpCancelSubcriptionPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFpCancelSubcriptionPlanBinding>inflateInternal(inflater, R.layout.fragment_fp_cancel_subcription_plan, null, false, component);
    }
    /**
     * The view must have been inflated from fragment_fp_cancel_subcription_plan, and the result is
     * cast to this type.
     */
    public static FragmentFpCancelSubcriptionPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentFpCancelSubcriptionPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFpCancelSubcriptionPlanBinding)bind(component, view, R.layout.fragment_fp_cancel_subcription_plan);
    }
}
