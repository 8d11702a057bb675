package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Base for the fp_prebook_select_plan layout. It holds a reference to each view with an id and the
 * two bindable variables, while the setters are left to a subclass.
 */
public abstract class FpPrebookSelectPlanBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor and never changes for the life of the
     * binding.
     */
    @NonNull
    public final android.view.View benefitsDivider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView benefitsTitleTv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFpBenefitsLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivFpBenefitsRight;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytFpBenefits;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytPrebookPlans;
    @NonNull
    public final android.widget.LinearLayout lytPrebookSelectPlan;
    /**
     * These three fields are bindings of an included layout, not views. The same binding type
     * serves planAnnual, planMonthly and planSnap, so each exposes its own copy of that layout's
     * views.
     */
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding planAnnual;
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding planMonthly;
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding planSnap;
    @NonNull
    public final com.dornerel.coreui.customviews.UMAProgressDialog progressBar;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.Toolbar toolbarFp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFpBenefitsLeft;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFpBenefitsRight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvFpTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSeeAll;
    @NonNull
    public final android.widget.TextView tvTermsFpFiveCredit;
    /**
     * Both variables may be null until set. The getters return whatever was last stored.
     */
    @Bindable
    protected com.gg.uma.base.listener.OnClick mListener;
    @Bindable
    protected com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel mViewModel;

    protected FpPrebookSelectPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View benefitsDivider
            , androidx.appcompat.widget.AppCompatTextView benefitsTitleTv
            , androidx.appcompat.widget.AppCompatImageView ivFpBenefitsLeft
            , androidx.appcompat.widget.AppCompatImageView ivFpBenefitsRight
            , androidx.constraintlayout.widget.ConstraintLayout lytFpBenefits
            , androidx.constraintlayout.widget.ConstraintLayout lytPrebookPlans
            , android.widget.LinearLayout lytPrebookSelectPlan
            , com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding planAnnual
            , com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding planMonthly
            , com.dornerel.mcommerce.android.databinding.ViewholderFpRebrandPlanOptionsBinding planSnap
            , com.dornerel.coreui.customviews.UMAProgressDialog progressBar
            , androidx.core.widget.NestedScrollView scrollView
            , android.widget.Toolbar toolbarFp
            , androidx.appcompat.widget.AppCompatTextView tvFpBenefitsLeft
            , androidx.appcompat.widget.AppCompatTextView tvFpBenefitsRight
            , androidx.appcompat.widget.AppCompatTextView tvFpTitle
            , androidx.appcompat.widget.AppCompatTextView tvSeeAll
            , android.widget.TextView tvTermsFpFiveCredit
    ) {
        // _localFieldCount sizes the table of observed objects that the subclass registers into.
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsDivider = benefitsDivider;
        this.benefitsTitleTv = benefitsTitleTv;
        this.ivFpBenefitsLeft = ivFpBenefitsLeft;
        this.ivFpBenefitsRight = ivFpBenefitsRight;
        this.lytFpBenefits = lytFpBenefits;
        this.lytPrebookPlans = lytPrebookPlans;
        this.lytPrebookSelectPlan = lytPrebookSelectPlan;
        this.planAnnual = planAnnual;
        this.planMonthly = planMonthly;
        this.planSnap = planSnap;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toolbarFp = toolbarFp;
        this.tvFpBenefitsLeft = tvFpBenefitsLeft;
        this.tvFpBenefitsRight = tvFpBenefitsRight;
        this.tvFpTitle = tvFpTitle;
        this.tvSeeAll = tvSeeAll;
        this.tvTermsFpFiveCredit = tvTermsFpFiveCredit;
    }

    public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener);

    public abstract void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel ViewModel);

    @Nullable
    public com.gg.uma.base.listener.OnClick getListener() {
        return mListener;
    }

    @Nullable
    public com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FpPrebookSelectPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * android data binding framework.
     *
     * @param inflater      The LayoutInflater used to inflate the View.
     * @param root          The root to be used for inflating the View.
     * @param attachToRoot  Whether the inflated View should be attached to the root View.
     * @param bindingCompoent The DataBindingComponent usually Activity.
     * @return The inflated View.
     */
    @Deprecated
    @NonNull
    public static FpPrebookSelectPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingCompoent) {
        return ViewDataBinding.<FpPrebookSelectPlanBinding>inflateInternal(inflater, R.layout.fp_prebook_select_plan, root, attachToRoot, bindingCompoent);
    }

    @NonNull
    public static FpPrebookSelectPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have nothing to resolve against, and the
        // view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * CompositeDataBinder to create an instance of the binding without having to specify
     * a specific DataBindingComponent.
     *
     * @param inflater      The LayoutInflater used to inflate the View.
     * @param bindingCompoent The DataBindingComponent usually Activity.
     * @return The inflated View.
     */
    @Deprecated
    @NonNull
    public static FpPrebookSelectPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingCompoent) {
        return ViewDataBinding.<FpPrebookSelectPlanBinding>inflateInternal(inflater, R.layout.fp_prebook_select_plan, null, false, bindingCompoent);
    }

    public static FpPrebookSelectPlanBinding bind(@NonNull View view) {
        // Not marked @Nullable, yet it returns whatever the two-argument overload returns, which
        // may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object and is used by the
     * android data binding framework.
     *
     * @param view  The View that is the contextRoot of this binding. This View will be
     *              marked with a tag so that it can get the binding in the future via
     *              {@link ViewDataBinding#getBinding(View)} or
     *              {@link ViewDataBinding#findBinding(View)}
     * @param bindingComponent The DataBindingComponent perhaps an Activity.
     * @return The binding or null if the view does not contain a data binding.
     */
    @Deprecated
    @Nullable
    public static FpPrebookSelectPlanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the framework which binding to build for view.
        return (FpPrebookSelectPlanBinding)bind(bindingComponent, view, R.layout.fp_prebook_select_plan);
    }
}
