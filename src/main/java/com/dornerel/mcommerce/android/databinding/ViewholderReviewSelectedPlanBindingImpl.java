/*
 * Binds one row of a plan-review list: it copies a plan UI model, a view model, a click listener
 * and a position into text, colors, paddings and visibilities. Two included layouts, the
 * change-and-cancel links and the plan-renewal section, are bound as well. Each setter ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes those bits under the lock and
 * recomputes only the view groups whose bits are set. While it runs it ORs extra high bits into
 * its local copy to record which branch each condition took, and later steps test some of those
 * bits to decide whether an input must be read again.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel;
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel;
import com.gg.uma.util.FPUtils;
import com.gg.uma.util.Util;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Also acts as the click listener for the change-plan button, so clicks come back through
 * _internalCallbackOnClick with the values held at click time.
 */
public class ViewholderReviewSelectedPlanBindingImpl extends ViewholderReviewSelectedPlanBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Thirteen binding slots are used. Slots 10 and 11 hold the two included layouts under the
     * root at slot 0, and slot 12 holds a view that has an id but no expressions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size passed here must match the 13 passed to mapBindings, or the included layouts
        // would not fit in the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"fp_change_and_cancel_plan_links", "layout_fp_snap_gov_plan_renewal"},
            new int[] {10, 11},
            new int[] {com.dornerel.mcommerce.android.R.layout.fp_change_and_cancel_plan_links,
                com.dornerel.mcommerce.android.R.layout.layout_fp_snap_gov_plan_renewal});
        // The separator is only looked up by id and is never changed in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sep_line, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The renewal layout binding is kept privately here, while the links layout binding is held by
     * the superclass.
     */
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LayoutFpSnapGovPlanRenewalBinding mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback267;

    public ViewholderReviewSelectedPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 13-slot array, which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewholderReviewSelectedPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable local fields: slot 0 is the view model registered in
        // setViewmodel, and slot 1 is the one onChangeFpChangeAndCancelPlan handles.
        super(bindingComponent, root, 2
            , (com.dornerel.mcommerce.android.databinding.FpChangeAndCancelPlanLinksBinding) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[7]
            , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        setContainedBinding(this.fpChangeAndCancelPlan);
        // Clears the tags the layout used to locate the bound views, so the views no longer carry
        // them after mapping.
        this.ivMonthlyCreditIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dornerel.mcommerce.android.databinding.LayoutFpSnapGovPlanRenewalBinding) bindings[11];
        setContainedBinding(this.mboundView01);
        this.sepLine2.setTag(null);
        this.tvChangePlan.setTag(null);
        this.tvFpChangePlan.setTag(null);
        this.tvPlanRenew.setTag(null);
        this.tvPlancost.setTag(null);
        this.tvPlantype.setTag(null);
        this.tvSavePlan.setTag(null);
        this.txtMonthlyCreditService.setTag(null);
        // Records this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback267 = new OnClickListener(this, 1);
        // Overwrites the all-ones field initializer with just the full-refresh bit, so the first
        // bind recomputes everything once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 on its own already satisfies every mask
                // checked in executeBindings (0x41, 0x44, 0x48, 0x49, 0x50).
                mDirtyFlags = 0x40L;
        }
        // Both included bindings are invalidated too, so a full refresh reaches their views as
        // well as this one's.
        fpChangeAndCancelPlan.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or if either included binding still
        // has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fpChangeAndCancelPlan.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each variable id to its setter, and returns false for any id this layout does not
        // declare so the caller knows nothing was set.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.fp.viewmodel.FPBaseViewModel) variable);
        }
        else if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (599 == variableId) {
            setFeaturesFlagRetriever((com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Sets bit 0x4, which only affects the listener passed into the links layout. The button
        // callback reads mListener when the click happens, so it needs no rebind.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.fp.viewmodel.FPBaseViewModel Viewmodel) {
        // Registers the view model as observable field 0, so whole-object change notifications
        // reach onFieldChange case 0 and mark 0x1 dirty again.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel Model) {
        // Bit 0x8 drives almost all row styling, since every block under masks 0x48 and 0x49 reads
        // the model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x10 only forwards the position to the links layout. The click callback reads
        // mPosition directly.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setFeaturesFlagRetriever(@Nullable com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever FeaturesFlagRetriever) {
        // Stores the value without setting a dirty bit or requesting a rebind, so calling this
        // alone changes no view. executeBindings reads the pre-churn flag through the static
        // UtilFeatureFlagRetriever.isFpPreChurnEnabled instead.
        this.mFeaturesFlagRetriever = FeaturesFlagRetriever;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so any LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        fpChangeAndCancelPlan.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given in updateRegistration; any slot other than 0 or 1
        // is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.fp.viewmodel.FPBaseViewModel) object, fieldId);
            case 1 :
                return onChangeFpChangeAndCancelPlan((com.dornerel.mcommerce.android.databinding.FpChangeAndCancelPlanLinksBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.fp.viewmodel.FPBaseViewModel Viewmodel, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks 0x1 dirty; a change to one named
        // property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFpChangeAndCancelPlan(com.dornerel.mcommerce.android.databinding.FpChangeAndCancelPlanLinksBinding FpChangeAndCancelPlan, int fieldId) {
        // A whole-object change on the links binding sets 0x2, but no mask tested in
        // executeBindings includes 0x2, so it adds no work here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock, so a setter that runs during
        // binding marks the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every field into a local once so that one pass uses a single consistent set of
        // inputs.
        OnClick mListener = this.mListener;
        FPBaseViewModel mViewmodel = this.mViewmodel;
        FPReviewSelectedPlanUiModel mModel = this.mModel;
        java.lang.Integer mPosition = this.mPosition;
        boolean viewmodelIsSnapGovVerificationSuccess = false;
        int mboundView01Visibility = 0;
        java.lang.Boolean modelIsFpManagePlanBoxed = null;
        boolean modelIsFpManagePlan = false;
        boolean modelIsNotFpManagePlan = false;
        boolean modelIsChangeBtnEnabled = false;
        java.lang.String modelSaveUpTo = null;
        java.lang.String modelPricingDetailsLine2 = null;
        java.lang.String modelChangeBtnContentDesc = null;
        java.lang.String modelPlanType = null;
        Drawable modelSelectBtnBackground = null;
        int modelButtonTextColor = 0;
        SpannableStringBuilder tvPlancostText = null;
        SpannableStringBuilder tvPlancostContentDescription = null;
        float mboundView0TopMargin = 0f;
        float tvFpChangePlanPaddingVertical = 0f;
        float tvFpChangePlanPaddingHorizontal = 0f;
        float tvPlancostTextSize = 0f;
        int tvPlancostTextColor = 0;
        int tvPlantypeTextColor = 0;
        int tvChangePlanVisibility = 0;
        boolean isAnnualPlanForSepLine = false;
        boolean isAnnualPlanForMonthlyCreditService = false;
        boolean isAnnualPlanForMonthlyCreditIcon = false;
        boolean isAnnualPlanForSavePlan = false;

        // Runs only on a full refresh. The bits set here just record the branch, and the pre-churn
        // flag is read again when the links visibility is applied.
        if ((dirtyFlags & 0x40L) != 0) {
            if (UtilFeatureFlagRetriever.isFpPreChurnEnabled()) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // Covers view-model changes and full refreshes. With a null view model the success value
        // stays false, so the renewal section becomes GONE.
        if ((dirtyFlags & 0x41L) != 0) {
            if (mViewmodel != null) {
                // read viewmodel.isSnapGovVerificationSuccess()
                viewmodelIsSnapGovVerificationSuccess = mViewmodel.isSnapGovVerificationSuccess();
            }
            if (viewmodelIsSnapGovVerificationSuccess) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            // read viewmodel.isSnapGovVerificationSuccess() ? View.VISIBLE : View.GONE
            mboundView01Visibility = viewmodelIsSnapGovVerificationSuccess ? View.VISIBLE : View.GONE;
        }
        // The 0x48 part covers values that depend only on the model, while plan-type checks also
        // run for view-model-only passes because the annual-plan visibilities mix both inputs.
        if ((dirtyFlags & 0x49L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                java.lang.Boolean modelIsManagePlanFlowBoxed = null;
                java.lang.Boolean modelIsChangeBtnEnabledBoxed = null;
                java.lang.String modelPricingDetailsLine1 = null;
                if (mModel != null) {
                    modelSaveUpTo = mModel.getSaveUpTo();
                    modelIsFpManagePlanBoxed = mModel.isFpManagePlan();
                    modelIsManagePlanFlowBoxed = mModel.isManagePlanFlow();
                    modelIsChangeBtnEnabledBoxed = mModel.isChangeBtnEnabled();
                    modelPricingDetailsLine2 = mModel.getPricingDetailsLine2();
                    modelChangeBtnContentDesc = mModel.getChangeBtnContentDesc();
                    modelPricingDetailsLine1 = mModel.getPricingDetailsLine1();
                    modelSelectBtnBackground = mModel.getSelectBtnBackground();
                    modelButtonTextColor = mModel.getButtonTextColor();
                }
                // safeUnbox turns a null Boolean into false, so a null model or null getters are
                // treated as neither manage-plan nor enabled.
                modelIsFpManagePlan = ViewDataBinding.safeUnbox(modelIsFpManagePlanBoxed);
                boolean modelIsManagePlanFlow = ViewDataBinding.safeUnbox(modelIsManagePlanFlowBoxed);
                modelIsChangeBtnEnabled = ViewDataBinding.safeUnbox(modelIsChangeBtnEnabledBoxed);
                // read FPUtils.getPriceCardSubTextAda(model.getPricingDetailsLine1())
                java.lang.String priceCardSubTextAda = FPUtils.getPriceCardSubTextAda(modelPricingDetailsLine1);
                // read Util.appendTaxToPlanPrice(model.getPricingDetailsLine1())
                tvPlancostText = Util.appendTaxToPlanPrice(modelPricingDetailsLine1);
                // These bits record the manage-plan branch. The 0x4000000 part set on true is what
                // later permits reading getDisableChangePlan.
                if (modelIsFpManagePlan) {
                        dirtyFlags |= 0x4004000000L;
                }
                else {
                        dirtyFlags |= 0x2002000000L;
                }
                if (modelIsManagePlanFlow) {
                        dirtyFlags |= 0x1040010005000L;
                }
                else {
                        dirtyFlags |= 0x820008002800L;
                }
                modelIsNotFpManagePlan = !modelIsFpManagePlan;
                // For example, a manage-plan model gets margin_0 at the top and any other model
                // gets margin_25.
                mboundView0TopMargin = mboundView0.getResources().getDimension(modelIsFpManagePlan
                                    ? R.dimen.margin_0
                                    : R.dimen.margin_25);
                // In the manage-plan flow the button uses margin_12 vertical and margin_27
                // horizontal padding, a 20-size price and the fp color; otherwise it uses 10 and
                // 30 padding, a 16-size price and primary_2.
                tvFpChangePlanPaddingVertical = tvFpChangePlan.getResources().getDimension(modelIsManagePlanFlow
                                    ? R.dimen.margin_12
                                    : R.dimen.margin_10);
                tvPlancostTextColor = modelIsManagePlanFlow
                                    ? getColorFromResource(tvPlancost, R.color.uma_fp_color_1)
                                    : getColorFromResource(tvPlancost, R.color.uma_primary_2);
                tvFpChangePlanPaddingHorizontal = tvFpChangePlan.getResources().getDimension(modelIsManagePlanFlow
                                    ? R.dimen.margin_27
                                    : R.dimen.margin_30);
                tvPlantypeTextColor = modelIsManagePlanFlow
                                    ? getColorFromResource(tvPlantype, R.color.uma_fp_color_1)
                                    : getColorFromResource(tvPlantype, R.color.uma_primary_2);
                tvPlancostTextSize = tvPlancost.getResources().getDimension(modelIsManagePlanFlow
                                    ? R.dimen.text_size_20
                                    : R.dimen.text_size_16);
                // read Util.appendTaxToPlanPrice(FPUtils.getPriceCardSubTextAda(model.getPricingDetailsLine1()))
                tvPlancostContentDescription = Util.appendTaxToPlanPrice(priceCardSubTextAda);
                if (modelIsNotFpManagePlan) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read !model.isFpManagePlan() ? View.VISIBLE : View.INVISIBLE
                tvChangePlanVisibility = modelIsNotFpManagePlan ? View.VISIBLE : View.INVISIBLE;
            }
            // The plan type is read on every model or view-model pass, so the annual-plan checks
            // below always have a value to compare.
            if (mModel != null) {
                // read model.getPlanType()
                modelPlanType = mModel.getPlanType();
            }
            if (modelPlanType != null) {
                // Each check compares the plan type text with the fp_annual_plan string resource;
                // a null plan type leaves all three false.
                isAnnualPlanForMonthlyCreditIcon = modelPlanType.equals(ivMonthlyCreditIcon.getResources().getString(R.string.fp_annual_plan));
                isAnnualPlanForSepLine = modelPlanType.equals(sepLine2.getResources().getString(R.string.fp_annual_plan));
                isAnnualPlanForMonthlyCreditService = modelPlanType.equals(txtMonthlyCreditService.getResources().getString(R.string.fp_annual_plan));
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (isAnnualPlanForMonthlyCreditIcon) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (isAnnualPlanForSepLine) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (isAnnualPlanForMonthlyCreditService) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // The save-plan check depends only on the model, so it is skipped when only the view
            // model changed.
            if ((dirtyFlags & 0x48L) != 0) {
                if (modelPlanType != null) {
                    isAnnualPlanForSavePlan = modelPlanType.equals(tvSavePlan.getResources().getString(R.string.fp_annual_plan));
                }
                if (isAnnualPlanForSavePlan) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
        }
        // the plan type comparisons need model.isFpManagePlan() even when only the viewmodel changed
        if ((dirtyFlags & 0x10040500000L) != 0) {
            // In a view-model-only pass the 0x48 block was skipped and modelIsFpManagePlan is
            // still false. For example, an annual plan sets 0x100000 above, so this block reads
            // isFpManagePlan from the model before it is used in the annual-plan visibilities.
            modelIsFpManagePlan = ViewDataBinding.safeUnbox(mModel != null ? mModel.isFpManagePlan() : modelIsFpManagePlanBoxed);
            if ((dirtyFlags & 0x48L) != 0) {
                if (modelIsFpManagePlan) {
                        dirtyFlags |= 0x4004000000L;
                }
                else {
                        dirtyFlags |= 0x2002000000L;
                }
            }
            // When no annual bit was set, modelIsNotFpManagePlan may stay at its default, but
            // every annual-plan visibility is false in that case anyway.
            modelIsNotFpManagePlan = !modelIsFpManagePlan;
            if ((dirtyFlags & 0x48L) != 0) {
                if (modelIsNotFpManagePlan) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        boolean showSepLineForAnnualPlan = false;
        boolean showMonthlyCreditIconForAnnualPlan = false;
        boolean showMonthlyCreditServiceForAnnualPlan = false;
        if ((dirtyFlags & 0x49L) != 0) {
            // The annual-plan extras are shown only when the model is not a manage plan; a
            // manage-plan model hides them whatever its type.
            showSepLineForAnnualPlan = isAnnualPlanForSepLine && modelIsNotFpManagePlan;
            showMonthlyCreditIconForAnnualPlan = isAnnualPlanForMonthlyCreditIcon && modelIsNotFpManagePlan;
            showMonthlyCreditServiceForAnnualPlan = isAnnualPlanForMonthlyCreditService && modelIsNotFpManagePlan;
            if (showSepLineForAnnualPlan) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (showMonthlyCreditIconForAnnualPlan) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (showMonthlyCreditServiceForAnnualPlan) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        int tvSavePlanVisibility = 0;
        if ((dirtyFlags & 0x48L) != 0) {
            // For example, an annual plan that is not a manage plan sets tvSavePlan to VISIBLE,
            // and every other case sets it to GONE.
            boolean showSavePlan = isAnnualPlanForSavePlan && modelIsNotFpManagePlan;
            if (showSavePlan) {
                    dirtyFlags |= 0x1000000000L;
            }
            else {
                    dirtyFlags |= 0x800000000L;
            }
            tvSavePlanVisibility = showSavePlan ? View.VISIBLE : View.GONE;
        }
        boolean changePlanAllowed = false;
        // 0x4000000 is set only when the model is a manage plan, so getDisableChangePlan is read
        // only then. A null value unboxes to false and counts as allowed.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // read !model.getDisableChangePlan()
            changePlanAllowed = !ViewDataBinding.safeUnbox(mModel != null ? mModel.getDisableChangePlan() : null);
        }
        boolean snapGovVerificationFailed = false;
        // The view model is read again only when a later result needs it: the separator when its
        // annual-plan part was false (0x80000000), or either credit row when its annual-plan part
        // was true.
        if ((dirtyFlags & 0x400480000000L) != 0) {
            if (mViewmodel != null) {
                viewmodelIsSnapGovVerificationSuccess = mViewmodel.isSnapGovVerificationSuccess();
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (viewmodelIsSnapGovVerificationSuccess) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // The failure value is needed only by the two AND conditions whose annual-plan part
            // was true.
            if ((dirtyFlags & 0x400400000000L) != 0) {
                snapGovVerificationFailed = !viewmodelIsSnapGovVerificationSuccess;
            }
        }
        boolean tvFpChangePlanVisible = false;
        if ((dirtyFlags & 0x48L) != 0) {
            // In a view-model-only pass this block is skipped, and the button's visibility and
            // click state keep their last values.
            changePlanAllowed = changePlanAllowed && modelIsFpManagePlan;
            if (changePlanAllowed) {
                    dirtyFlags |= 0x4000000000000L;
            }
            else {
                    dirtyFlags |= 0x2000000000000L;
            }
            // The inline change button shows only when change is allowed for a manage plan and the
            // pre-churn flag is off. When the flag is on, the links layout is shown instead.
            tvFpChangePlanVisible = changePlanAllowed && !UtilFeatureFlagRetriever.isFpPreChurnEnabled();
        }
        int ivMonthlyCreditIconVisibility = 0;
        int txtMonthlyCreditServiceVisibility = 0;
        int sepLine2Visibility = 0;
        if ((dirtyFlags & 0x49L) != 0) {
            // For example, an annual non-manage plan whose verification succeeded shows the
            // separator but hides both credit rows, because the renewal section made visible from
            // the same success value replaces them.
            boolean showSepLine = showSepLineForAnnualPlan || viewmodelIsSnapGovVerificationSuccess;
            boolean showMonthlyCreditService = showMonthlyCreditServiceForAnnualPlan && snapGovVerificationFailed;
            boolean showMonthlyCreditIcon = showMonthlyCreditIconForAnnualPlan && snapGovVerificationFailed;
            if (showSepLine) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (showMonthlyCreditService) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (showMonthlyCreditIcon) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Every hidden row here uses GONE, so it takes no space in the layout.
            ivMonthlyCreditIconVisibility = showMonthlyCreditIcon ? View.VISIBLE : View.GONE;
            txtMonthlyCreditServiceVisibility = showMonthlyCreditService ? View.VISIBLE : View.GONE;
            sepLine2Visibility = showSepLine ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The flag is read only during a full refresh, so a later change in it is not shown
            // until invalidateAll runs again.
            this.fpChangeAndCancelPlan.getRoot().setVisibility(UtilFeatureFlagRetriever.isFpPreChurnEnabled() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.fpChangeAndCancelPlan.setViewmodel(mViewmodel);
            this.mboundView01.setViewmodel(mViewmodel);
            this.mboundView01.getRoot().setVisibility(mboundView01Visibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The links layout gets the listener only on listener changes or full refreshes.
            this.fpChangeAndCancelPlan.setListener(mListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.fpChangeAndCancelPlan.setModel(mModel);
            CustomBindingAdapters.setTopMargin(this.mboundView0, mboundView0TopMargin);
            this.tvChangePlan.setVisibility(tvChangePlanVisibility);
            ViewBindingAdapter.setBackground(this.tvFpChangePlan, modelSelectBtnBackground);
            ViewBindingAdapter.setPaddingStart(this.tvFpChangePlan, tvFpChangePlanPaddingHorizontal);
            ViewBindingAdapter.setPaddingTop(this.tvFpChangePlan, tvFpChangePlanPaddingVertical);
            ViewBindingAdapter.setPaddingEnd(this.tvFpChangePlan, tvFpChangePlanPaddingHorizontal);
            ViewBindingAdapter.setPaddingBottom(this.tvFpChangePlan, tvFpChangePlanPaddingVertical);
            this.tvFpChangePlan.setTextColor(modelButtonTextColor);
            DataBindingAdapter.isVisible(this.tvFpChangePlan, tvFpChangePlanVisible);
            // The callback is always attached, and the model's change-button-enabled value
            // controls whether the button is clickable.
            ViewBindingAdapter.setOnClick(this.tvFpChangePlan, mCallback267, modelIsChangeBtnEnabled);
            TextViewBindingAdapter.setText(this.tvPlanRenew, modelPricingDetailsLine2);
            TextViewBindingAdapter.setText(this.tvPlancost, tvPlancostText);
            this.tvPlancost.setTextColor(tvPlancostTextColor);
            TextViewBindingAdapter.setTextSize(this.tvPlancost, tvPlancostTextSize);
            this.tvPlantype.setTextColor(tvPlantypeTextColor);
            TextViewBindingAdapter.setText(this.tvPlantype, modelPlanType);
            TextViewBindingAdapter.setText(this.tvSavePlan, modelSaveUpTo);
            this.tvSavePlan.setVisibility(tvSavePlanVisibility);
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.tvFpChangePlan.setContentDescription(modelChangeBtnContentDesc);
                    this.tvPlancost.setContentDescription(tvPlancostContentDescription);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The position reaches the links layout only through this call; this binding's own
            // views do not use it.
            this.fpChangeAndCancelPlan.setPosition(mPosition);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.ivMonthlyCreditIcon.setVisibility(ivMonthlyCreditIconVisibility);
            this.sepLine2.setVisibility(sepLine2Visibility);
            this.txtMonthlyCreditService.setVisibility(txtMonthlyCreditServiceVisibility);
        }
        // The included layouts are bound after this binding's own views, so values set above are
        // applied in the same pass.
        executeBindingsOn(fpChangeAndCancelPlan);
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel mModel = this.mModel;
        // position
        java.lang.Integer mPosition = this.mPosition;
        // listener
        com.gg.uma.base.listener.OnClick mListener = this.mListener;

        // A click with no listener set is dropped. A null position is passed as 0 after unboxing,
        // together with the model, a fixed tag string and the clicked view.
        if (mListener != null) {
            mListener.onClick(mModel, ViewDataBinding.safeUnbox(mPosition), "FRESH_PASS_CHANGE_PLAN", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
