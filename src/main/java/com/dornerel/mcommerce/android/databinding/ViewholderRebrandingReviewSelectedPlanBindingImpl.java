/*
 * Binds one plan row to a plan options model, an observed view model and a click listener, and
 * turns their values into text, visibility, colors, margins and padding on the row's views and on
 * an included renewal layout. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. Bit 0x1 is the view model, 0x2 the listener, 0x4 the model, 0x8 the position
 * and 0x10 a full invalidate. executeBindings copies and clears the flags, then recomputes only
 * the blocks whose masks match. While computing, it sets higher bits to record which side of each
 * condition was taken, so a value needed by only one branch is read only when that branch applies.
 * Clicks on the two buttons come back through _internalCallbackOnClick with the current model, the
 * position and a fixed action string.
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
import androidx.lifecycle.LifecycleOwner;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel;
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel;
import com.gg.uma.util.FPUtils;
import com.gg.uma.util.Util;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Implements the click listener interface so the two click wrappers made in the constructor can
 * route taps back into _internalCallbackOnClick with their source ids 1 and 2.
 */
public class ViewholderRebrandingReviewSelectedPlanBindingImpl extends ViewholderRebrandingReviewSelectedPlanBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes 19 binding slots: the container in slot 10 hosts the included renewal layout,
     * whose binding is stored in slot 15.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(10, 
            new String[] {"layout_fp_snap_gov_plan_renewal"},
            new int[] {15},
            new int[] {R.layout.layout_fp_snap_gov_plan_renewal});
        // Views that have ids but no bound expressions go to slots 16 to 18 of the bindings array,
        // so the constructor can still pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sep_line, 16);
        sViewsWithIds.put(R.id.iv_monthly_credit_icon, 17);
        sViewsWithIds.put(R.id.txt_monthly_credit_service, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Binding of the included renewal layout; this binding forwards its own lifecycle owner,
     * invalidation, pending-state check and execution to it.
     */
    @Nullable
    private final com.dornerel.mcommerce.android.databinding.LayoutFpSnapGovPlanRenewalBinding mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback33;

    public ViewholderRebrandingReviewSelectedPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated view tree into a 19-slot array using the include and id tables above,
        // then hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewholderRebrandingReviewSelectedPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model is registered, under
        // local field id 0. Each slot index cast here must match the tables in the static block.
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Tags are cleared after mapping so the views no longer carry the markers that were used
        // to find them.
        this.govAssistedEligibleBtn.setTag(null);
        this.ivTrailIcon.setTag(null);
        this.lytMonthlyCreditCard.setTag(null);
        this.lytVipCard.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView10 = (com.dornerel.mcommerce.android.databinding.LayoutFpSnapGovPlanRenewalBinding) bindings[15];
        // Marks this binding as the container of the included binding.
        setContainedBinding(this.mboundView10);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.planTitleTv.setTag(null);
        this.sepLine1.setTag(null);
        this.sepLine2.setTag(null);
        this.tvChangePlan.setTag(null);
        this.tvPlancost.setTag(null);
        this.tvPlandate.setTag(null);
        this.tvPlantype.setTag(null);
        this.tvSavePlan.setTag(null);
        this.txtVipService.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback32 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback33 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Starts with everything dirty, so the first executeBindings fills every view and also
        // runs the once-only work gated on bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every input mask tested later (0x10, 0x11, 0x14, 0x15), so
                // setting it alone forces a full recompute. It replaces any pending bits rather
                // than adding to them.
                mDirtyFlags = 0x10L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's flags are non-zero or the included binding
        // reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the four handled, which tells the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.fp.viewmodel.FPBaseViewModel) variable);
        }
        else if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x2 is set, but no block in executeBindings tests it. The listener is read only when
        // a click arrives, so a new listener takes effect on the next tap.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers under the listener's variable id before scheduling the rebind.
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.fp.viewmodel.FPBaseViewModel Viewmodel) {
        // Starts observing the new view model under local field id 0 and drops the observation of
        // the previous one, so later change notifications reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel Model) {
        // Bit 0x4 drives every model-derived block, through masks 0x14 and 0x15.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Like the listener, the position only feeds the click callbacks; bit 0x8 is never tested
        // while binding.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included layout so its observations follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.fp.viewmodel.FPBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(FPBaseViewModel Viewmodel, int fieldId) {
        // Only a notification with field id 0 marks the view model bit. A notification for a
        // specific field id returns false and leaves the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are copied into locals so the whole pass works on one consistent set of values
        // even if setters run meanwhile.
        OnClick listener = mListener;
        FPBaseViewModel viewmodel = mViewmodel;
        FPPlanOptionsUiModel model = mModel;
        java.lang.Integer position = mPosition;
        // Each derived value starts at its type default. With a null model or view model, these
        // defaults (false, 0 or null) are what the views receive.
        boolean viewmodelIsSnapGovVerificationSuccess = false;
        boolean notSnapGovVerificationSuccess = false;
        int snapGovRenewalVisibility = 0;
        int notSnapGovVisibility = 0;
        // Boxed locals hold the model's Boolean results; safeUnbox later turns a null into false.
        java.lang.Boolean modelIsNewUserBoxed = null;
        boolean modelIsNewUser = false;
        java.lang.String modelPlanSubText = null;
        java.lang.String modelSaveUpTo = null;
        boolean modelIsGovAssistedPlanWithFlagEnabled = false;
        java.lang.String modelPlanTitle = null;
        boolean modelIsManagePlanFlow = false;
        java.lang.String modelGovAssistedPlanButtonText = null;
        java.lang.CharSequence fpPlanPrice = null;
        boolean planChangeBtnVisible = false;
        boolean modelIsManagePlanFlow1 = false;
        java.lang.String modelPlanType = null;
        boolean modelIsReviewPlanScreen = false;
        boolean modelShowMonthlyCreditValuePod = false;
        java.lang.Boolean modelIsFpLandingScreenBoxed = null;
        Drawable modelSelectBtnBackground = null;
        java.lang.Boolean modelIsCurrentPlanBoxed = null;
        java.lang.String modelContentDesc = null;
        boolean modelIsPlanTitleVisible = false;
        java.lang.String planSubTextAda = null;
        boolean modelSaveUpToNotNull = false;
        SpannableStringBuilder savePillText = null;
        int govAssistedEligibleBtnVisibility = 0;
        int planTitleTvTextColor = 0;
        boolean modelIsFpLandingScreen = false;
        boolean modelIsCurrentPlan = false;
        SpannableStringBuilder selectButtonText = null;
        int planTitleTvVisibility = 0;
        java.lang.String fpPlanPriceToString = null;
        SpannableStringBuilder planTitleSpannable = null;
        boolean modelPlanTypeIsAnnualPlan = false;
        float mboundView2TopMargin = 0;
        float planTitleTvTextSize = 0;
        float planTitleTvTopMargin = 0;
        boolean notCurrentPlan = false;
        java.lang.String fpPlanPriceAda = null;
        boolean showMonthlyCreditForAnnualPlan = false;
        int lytMonthlyCreditCardVisibility = 0;
        float tvChangePlanPaddingCurrentPlan = 0;
        boolean notGovAssistedPlanWithFlagEnabled = false;
        boolean modelPlanTypeIsAnnualPlanSepLine2 = false;
        boolean showMonthlyCreditForAnnualPlanSepLine2 = false;
        java.lang.Boolean modelIsFpLandingScreenBoxed1 = null;
        boolean modelIsFpLandingScreen1 = false;
        int tvChangePlanTextColorLanding = 0;
        java.lang.Boolean modelIsCurrentPlanBoxed1 = null;
        boolean modelIsCurrentPlan1 = false;
        boolean tvSavePlanVisible = false;
        int tvSavePlanVisibility = 0;
        boolean sepLine2MonthlyCreditVisible = false;
        boolean sepLine2Visible = false;
        int sepLine2Visibility = 0;
        boolean snapGovCurrentPlan = false;
        float lytVipCardPadding = 0;
        boolean lytVipCardVisible = false;
        float tvChangePlanPadding = 0;
        boolean tvChangePlanVisible = false;
        int tvChangePlanTextColor = 0;
        int tvChangePlanVisibility = 0;
        boolean modelPlanTypeIsAnnualPlanSepLine1 = false;
        boolean showMonthlyCreditForAnnualPlanSepLine1 = false;
        boolean sepLine1Visible = false;
        int sepLine1Visibility = 0;

        // Runs when the view model, the model or a full invalidate is dirty, because several
        // values below combine both inputs.
        if ((dirtyFlags & 0x15L) != 0) {



                // A null view model leaves verification success false. That hides the renewal
                // layout and shows the trail icon and VIP text.
                if (viewmodel != null) {
                    // read viewmodel.isSnapGovVerificationSuccess()
                    viewmodelIsSnapGovVerificationSuccess = viewmodel.isSnapGovVerificationSuccess();
                }
            // Records the chosen branch in a high bit. Later blocks test these branch bits to
            // compute values that only one side of a condition needs.
            if((dirtyFlags & 0x11L) != 0) {
                if(viewmodelIsSnapGovVerificationSuccess) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // Bit 0x400000 marks verification success, and it later gates re-reading isCurrentPlan
            // for snapGovCurrentPlan.
            if((dirtyFlags & 0x8000000000015L) != 0) {
                if(viewmodelIsSnapGovVerificationSuccess) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                // isNewUser is read whenever either input changes, because sepLine2 and the VIP
                // card combine it with view model state.
                if (model != null) {
                    // read model.isNewUser()
                    modelIsNewUserBoxed = model.isNewUser();
                }
            // The renewal layout and the trail icon and VIP text have opposite visibility: one is
            // VISIBLE exactly when the other is GONE.
            if ((dirtyFlags & 0x11L) != 0) {

                    // read viewmodel.isSnapGovVerificationSuccess() ? View.VISIBLE : View.GONE
                    snapGovRenewalVisibility = ((viewmodelIsSnapGovVerificationSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewmodel.isSnapGovVerificationSuccess()
                    notSnapGovVerificationSuccess = !viewmodelIsSnapGovVerificationSuccess;
                // Bits 0x4000000000 and 0x2000000000 record the negated result; the sepLine2 block
                // sets the same bits again.
                if((dirtyFlags & 0x11L) != 0) {
                    if(notSnapGovVerificationSuccess) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read !viewmodel.isSnapGovVerificationSuccess() ? View.VISIBLE : View.GONE
                    notSnapGovVisibility = ((notSnapGovVerificationSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(model.isNewUser())
            modelIsNewUser = ViewDataBinding.safeUnbox(modelIsNewUserBoxed);
            // Bit 0x10000 records a new user and gates the block that rebuilds the annual-plan
            // check for sepLine2.
            if((dirtyFlags & 0x15L) != 0) {
                if(modelIsNewUser) {
                        dirtyFlags |= 0x10000000010000L;
                }
                else {
                        dirtyFlags |= 0x8000000008000L;
                }
            }
            // Model-only values, recomputed when bit 0x4 or 0x10 is set.
            if ((dirtyFlags & 0x14L) != 0) {

                    // With a null model, every field read here stays at its default, for example a
                    // null title and a false isCurrentPlan.
                    if (model != null) {
                        // read model.getPlanSubText()
                        modelPlanSubText = model.getPlanSubText();
                        // read model.getSaveUpTo()
                        modelSaveUpTo = model.getSaveUpTo();
                        // read model.isGovAssistedPlanWithFlagEnabled()
                        modelIsGovAssistedPlanWithFlagEnabled = model.isGovAssistedPlanWithFlagEnabled();
                        // read model.getPlanTitle()
                        modelPlanTitle = model.getPlanTitle();
                        // read model.isManagePlanFlow()
                        modelIsManagePlanFlow = model.isManagePlanFlow();
                        // read model.getGovAssistedPlanButtonText()
                        modelGovAssistedPlanButtonText = model.getGovAssistedPlanButtonText();
                        // read model.getFpPlanPrice()
                        fpPlanPrice = model.getFpPlanPrice();
                        // read model.isPlanChangeBtnVisible()
                        planChangeBtnVisible = model.isPlanChangeBtnVisible();
                        // read model.isManagePlanFlow()
                        modelIsManagePlanFlow1 = model.isManagePlanFlow();
                        // read model.getPlanType()
                        modelPlanType = model.getPlanType();
                        // read model.isReviewPlanScreen()
                        modelIsReviewPlanScreen = model.isReviewPlanScreen();
                        // read model.getShowMonthlyCreditValuePod()
                        modelShowMonthlyCreditValuePod = model.getShowMonthlyCreditValuePod();
                        // read model.isFpLandingScreen()
                        modelIsFpLandingScreenBoxed = model.isFpLandingScreen();
                        // read model.getSelectBtnBackground()
                        modelSelectBtnBackground = model.getSelectBtnBackground();
                        // read model.isCurrentPlan()
                        modelIsCurrentPlanBoxed = model.isCurrentPlan();
                        // read model.getContentDesc()
                        modelContentDesc = model.getContentDesc();
                        // read model.isPlanTitleVisible()
                        modelIsPlanTitleVisible = model.isPlanTitleVisible();
                    }
                // Bit 0x10000000 records a gov assisted plan with its flag enabled. The
                // eligibility button is VISIBLE only in that case, otherwise GONE.
                if((dirtyFlags & 0x14L) != 0) {
                    if(modelIsGovAssistedPlanWithFlagEnabled) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // In the manage-plan flow the title uses uma_fp_color_1, otherwise uma_primary_2.
                // isManagePlanFlow is also passed to the select-button text styling.
                if((dirtyFlags & 0x14L) != 0) {
                    if(modelIsManagePlanFlow) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                // Bit 0x400000000000 marks a visible change button. It gates computing the negated
                // gov assisted flag, which tvChangePlanVisible needs only in that case.
                if((dirtyFlags & 0x14L) != 0) {
                    if(planChangeBtnVisible) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                // Bit 0x800000 marks a non-review screen, the only case where the current-plan
                // padding is needed. The review flag also feeds the select-button text and
                // DataBindingAdapter.checked.
                if((dirtyFlags & 0x14L) != 0) {
                    if(modelIsReviewPlanScreen) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // The title is VISIBLE only when isPlanTitleVisible is true, otherwise GONE.
                if((dirtyFlags & 0x14L) != 0) {
                    if(modelIsPlanTitleVisible) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read FPUtils.getPriceCardSubTextAda(model.getPlanSubText())
                    planSubTextAda = FPUtils.getPriceCardSubTextAda(modelPlanSubText);
                    // read model.getSaveUpTo() != null
                    modelSaveUpToNotNull = (modelSaveUpTo) != (null);
                    // read Util.fpSavePillTextStyle(model.getSaveUpTo())
                    savePillText = Util.fpSavePillTextStyle(modelSaveUpTo);
                    // read model.isGovAssistedPlanWithFlagEnabled() ? View.VISIBLE : View.GONE
                    govAssistedEligibleBtnVisibility = ((modelIsGovAssistedPlanWithFlagEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.isManagePlanFlow() ? @color/uma_fp_color_1 : @color/uma_primary_2
                    planTitleTvTextColor = getColorFromResource(planTitleTv, ((modelIsManagePlanFlow) ? (R.color.uma_fp_color_1) : (R.color.uma_primary_2)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isFpLandingScreen())
                    modelIsFpLandingScreen = ViewDataBinding.safeUnbox(modelIsFpLandingScreenBoxed);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isCurrentPlan())
                    modelIsCurrentPlan = ViewDataBinding.safeUnbox(modelIsCurrentPlanBoxed);
                    // read Util.fpSelectButtonTextStyle(model.isReviewPlanScreen(), model.isCurrentPlan(), model.isManagePlanFlow())
                    selectButtonText = Util.fpSelectButtonTextStyle(modelIsReviewPlanScreen, modelIsCurrentPlanBoxed, modelIsManagePlanFlow1);
                    // read model.isPlanTitleVisible() ? View.VISIBLE : View.GONE
                    planTitleTvVisibility = ((modelIsPlanTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x14L) != 0) {
                    if(modelSaveUpToNotNull) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                // On the landing screen the sizes are larger: the inner container's top margin is
                // margin_16 instead of margin_8, the title size is text_size_20 instead of
                // text_size_16, and the title's top margin is margin_24 instead of margin_8.
                if((dirtyFlags & 0x14L) != 0) {
                    if(modelIsFpLandingScreen) {
                            dirtyFlags |= 0x4440L;
                    }
                    else {
                            dirtyFlags |= 0x2220L;
                    }
                }
                // Bit 0x800000000000 marks a plan that is not current and gates the landing-screen
                // color lookup, which is used only for such plans.
                if((dirtyFlags & 0x14L) != 0) {
                    if(modelIsCurrentPlan) {
                            dirtyFlags |= 0x1000100000000L;
                    }
                    else {
                            dirtyFlags |= 0x800080000000L;
                    }
                }
                // Within a non-review screen, records whether the plan is current, for the padding
                // choice below.
                if((dirtyFlags & 0x800000L) != 0) {
                    if(modelIsCurrentPlan) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read model.getFpPlanPrice().toString()
                    fpPlanPriceToString = ((fpPlanPrice != null) ? (fpPlanPrice.toString()) : (null));
                    // The title spannable is built from the plan type; with a null model it stays
                    // null.
                    if (model != null) {
                        // read model.getPlanTitleReturnsSpannable(model.getPlanType())
                        planTitleSpannable = model.getPlanTitleReturnsSpannable(modelPlanType);
                    }
                    // The plan type is compared against the fp_annual_plan string ignoring case. A
                    // null plan type counts as not annual, which keeps the monthly credit card
                    // GONE.
                    if (modelPlanType != null) {
                        // read model.getPlanType().equalsIgnoreCase(@string/fp_annual_plan)
                        modelPlanTypeIsAnnualPlan = modelPlanType.equalsIgnoreCase(lytMonthlyCreditCard.getResources().getString(R.string.fp_annual_plan));
                    }
                    // read model.isFpLandingScreen() ? @dimen/margin_16 : @dimen/margin_8
                    mboundView2TopMargin = ((modelIsFpLandingScreen) ? (mboundView2.getResources().getDimension(R.dimen.margin_16)) : (mboundView2.getResources().getDimension(R.dimen.margin_8)));
                    // read model.isFpLandingScreen() ? @dimen/text_size_20 : @dimen/text_size_16
                    planTitleTvTextSize = ((modelIsFpLandingScreen) ? (planTitleTv.getResources().getDimension(R.dimen.text_size_20)) : (planTitleTv.getResources().getDimension(R.dimen.text_size_16)));
                    // read model.isFpLandingScreen() ? @dimen/margin_24 : @dimen/margin_8
                    planTitleTvTopMargin = planTitleTv.getResources().getDimension(((modelIsFpLandingScreen) ? (R.dimen.margin_24) : (R.dimen.margin_8)));
                    // read !model.isCurrentPlan()
                    notCurrentPlan = !modelIsCurrentPlan;
                    // read FPUtils.getPriceCardSubTextAda(model.getFpPlanPrice().toString())
                    fpPlanPriceAda = FPUtils.getPriceCardSubTextAda(fpPlanPriceToString);
                    // read model.getShowMonthlyCreditValuePod() & model.getPlanType().equalsIgnoreCase(@string/fp_annual_plan)
                    showMonthlyCreditForAnnualPlan = modelShowMonthlyCreditValuePod & modelPlanTypeIsAnnualPlan;
                // Example: getShowMonthlyCreditValuePod true with an annual plan type gives
                // VISIBLE for the monthly credit card; if either is false, the card is GONE.
                if((dirtyFlags & 0x14L) != 0) {
                    if(showMonthlyCreditForAnnualPlan) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                    // read showMonthlyCreditForAnnualPlan ? View.VISIBLE : View.GONE
                    lytMonthlyCreditCardVisibility = ((showMonthlyCreditForAnnualPlan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Computed only on non-review screens: a current plan gets margin_16 horizontal padding on
        // the change button, and any other plan gets margin_30.
        if ((dirtyFlags & 0x800000L) != 0) {

                // read model.isCurrentPlan() ? @dimen/margin_16 : @dimen/margin_30
                tvChangePlanPaddingCurrentPlan = ((modelIsCurrentPlan) ? (tvChangePlan.getResources().getDimension(R.dimen.margin_16)) : (tvChangePlan.getResources().getDimension(R.dimen.margin_30)));
        }
        // Needed only when the change button is visible; otherwise tvChangePlanVisible is false
        // whatever this flag is.
        if ((dirtyFlags & 0x400000000000L) != 0) {

                // read !model.isGovAssistedPlanWithFlagEnabled()
                notGovAssistedPlanWithFlagEnabled = !modelIsGovAssistedPlanWithFlagEnabled;
        }
        // Values gated by branch bits that may be needed even when only the view model changed;
        // the outer mask is the union of the three inner masks.
        if ((dirtyFlags & 0x800000410000L) != 0) {
            // When only the view model is dirty, the model block above is skipped, so for a new
            // user the plan type and the monthly credit flag are read again here.
            if ((dirtyFlags & 0x10000L) != 0) {

                    if (model != null) {
                        // read model.getPlanType()
                        modelPlanType = model.getPlanType();
                        // read model.getShowMonthlyCreditValuePod()
                        modelShowMonthlyCreditValuePod = model.getShowMonthlyCreditValuePod();
                    }
                    if (modelPlanType != null) {
                        // read model.getPlanType().equalsIgnoreCase(@string/fp_annual_plan)
                        modelPlanTypeIsAnnualPlanSepLine2 = modelPlanType.equalsIgnoreCase(sepLine2.getResources().getString(R.string.fp_annual_plan));
                    }
                    showMonthlyCreditForAnnualPlanSepLine2 = modelShowMonthlyCreditValuePod & modelPlanTypeIsAnnualPlanSepLine2;
            }
            // For a plan that is not current, picks fp_dis_txt_color on the landing screen and
            // fp_plan_txt_color elsewhere.
            if ((dirtyFlags & 0x800000000000L) != 0) {

                    if (model != null) {
                        // read model.isFpLandingScreen()
                        modelIsFpLandingScreenBoxed1 = model.isFpLandingScreen();
                    }
                    modelIsFpLandingScreen1 = ViewDataBinding.safeUnbox(modelIsFpLandingScreenBoxed1);
                // Bits 0x100 and 0x80 record the landing-screen choice for this color lookup.
                if((dirtyFlags & 0x800000000000L) != 0) {
                    if(modelIsFpLandingScreen1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read model.isFpLandingScreen() ? @color/fp_dis_txt_color : @color/fp_plan_txt_color
                    tvChangePlanTextColorLanding = getColorFromResource(tvChangePlan, ((modelIsFpLandingScreen1) ? (R.color.fp_dis_txt_color) : (R.color.fp_plan_txt_color)));
            }
            // Re-reads isCurrentPlan after successful verification, because snapGovCurrentPlan
            // needs it even in a pass where the model block did not run.
            if ((dirtyFlags & 0x400000L) != 0) {

                    if (model != null) {
                        // read model.isCurrentPlan()
                        modelIsCurrentPlanBoxed1 = model.isCurrentPlan();
                    }
                    modelIsCurrentPlan1 = ViewDataBinding.safeUnbox(modelIsCurrentPlanBoxed1);
            }
        }
        // Example: a non-null saveUpTo with a visible change button gives VISIBLE. A null saveUpTo
        // gives INVISIBLE, so the pill still takes up its space in the layout.
        if ((dirtyFlags & 0x14L) != 0) {

                // read model.getSaveUpTo() != null ? model.isPlanChangeBtnVisible() : false
                tvSavePlanVisible = ((modelSaveUpToNotNull) ? (planChangeBtnVisible) : (false));
            if((dirtyFlags & 0x14L) != 0) {
                if(tvSavePlanVisible) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }


                // read tvSavePlanVisible ? View.VISIBLE : View.INVISIBLE
                tvSavePlanVisibility = ((tvSavePlanVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The negation is recomputed here because the block that first computes it runs only when
        // the view model or a full invalidate is dirty, not when only the model changed.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read !viewmodel.isSnapGovVerificationSuccess()
                notSnapGovVerificationSuccess = !viewmodelIsSnapGovVerificationSuccess;
            if((dirtyFlags & 0x11L) != 0) {
                if(notSnapGovVerificationSuccess) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }


                // sepLine2 needs the monthly credit pod, an annual plan and verification that has
                // not succeeded; the next block adds the new-user condition.
                sepLine2MonthlyCreditVisible = showMonthlyCreditForAnnualPlanSepLine2 & notSnapGovVerificationSuccess;
        }
        // Example: a new user with the pod shown, an annual plan and verification not yet
        // successful gets VISIBLE. Any other case, including a returning user, gets GONE.
        if ((dirtyFlags & 0x15L) != 0) {

                // read model.isNewUser() ? sepLine2MonthlyCreditVisible : false
                sepLine2Visible = ((modelIsNewUser) ? (sepLine2MonthlyCreditVisible) : (false));
            if((dirtyFlags & 0x15L) != 0) {
                if(sepLine2Visible) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read sepLine2Visible ? View.VISIBLE : View.GONE
                sepLine2Visibility = ((sepLine2Visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // snapGovCurrentPlan is true only when verification succeeded and this is the current
        // plan.
        if ((dirtyFlags & 0x8000000000015L) != 0) {

                // read viewmodel.isSnapGovVerificationSuccess() ? model.isCurrentPlan() : false
                snapGovCurrentPlan = ((viewmodelIsSnapGovVerificationSuccess) ? (modelIsCurrentPlan1) : (false));
            // Bits 0x40000000000 and 0x20000000000 record the result; the padding choice below
            // reads the value directly.
            if((dirtyFlags & 0x15L) != 0) {
                if(snapGovCurrentPlan) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            // The VIP card shows for any new user; otherwise only for the current plan after
            // successful verification. Its vertical padding is margin_4 whenever
            // snapGovCurrentPlan holds, even for a new user, and margin_18 otherwise.
            if ((dirtyFlags & 0x15L) != 0) {

                    // read snapGovCurrentPlan ? @dimen/margin_4 : @dimen/margin_18
                    lytVipCardPadding = ((snapGovCurrentPlan) ? (lytVipCard.getResources().getDimension(R.dimen.margin_4)) : (lytVipCard.getResources().getDimension(R.dimen.margin_18)));
                    // read model.isNewUser() ? true : snapGovCurrentPlan
                    lytVipCardVisible = ((modelIsNewUser) ? (true) : (snapGovCurrentPlan));
                // Bit 0x20000000000000 marks a hidden VIP card and gates the annual-plan check
                // that then decides sepLine1.
                if((dirtyFlags & 0x15L) != 0) {
                    if(lytVipCardVisible) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
            }
        }
        // Change-button padding is margin_16 on the review screen, otherwise the current-plan
        // choice above. The text color is date_text_disabled_color for the current plan, otherwise
        // the landing-screen choice.
        if ((dirtyFlags & 0x14L) != 0) {

                // read model.isReviewPlanScreen() ? @dimen/margin_16 : tvChangePlanPaddingCurrentPlan
                tvChangePlanPadding = ((modelIsReviewPlanScreen) ? (tvChangePlan.getResources().getDimension(R.dimen.margin_16)) : (tvChangePlanPaddingCurrentPlan));
                // read model.isPlanChangeBtnVisible() ? !model.isGovAssistedPlanWithFlagEnabled() : false
                tvChangePlanVisible = ((planChangeBtnVisible) ? (notGovAssistedPlanWithFlagEnabled) : (false));
                // read model.isCurrentPlan() ? @color/date_text_disabled_color : tvChangePlanTextColorLanding
                tvChangePlanTextColor = ((modelIsCurrentPlan) ? (getColorFromResource(tvChangePlan, R.color.date_text_disabled_color)) : (tvChangePlanTextColorLanding));
            // The change button is VISIBLE only when isPlanChangeBtnVisible is true and the plan
            // is not gov assisted with its flag enabled; otherwise it is GONE.
            if((dirtyFlags & 0x14L) != 0) {
                if(tvChangePlanVisible) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read tvChangePlanVisible ? View.VISIBLE : View.GONE
                tvChangePlanVisibility = ((tvChangePlanVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Re-reads the model for the same reason as the sepLine2 block: this can run in a pass
        // where only the view model changed.
        if ((dirtyFlags & 0x20000000000000L) != 0) {

                if (model != null) {
                    // read model.getPlanType()
                    modelPlanType = model.getPlanType();
                    // read model.getShowMonthlyCreditValuePod()
                    modelShowMonthlyCreditValuePod = model.getShowMonthlyCreditValuePod();
                }
                if (modelPlanType != null) {
                    // read model.getPlanType().equalsIgnoreCase(@string/fp_annual_plan)
                    modelPlanTypeIsAnnualPlanSepLine1 = modelPlanType.equalsIgnoreCase(sepLine1.getResources().getString(R.string.fp_annual_plan));
                }
                showMonthlyCreditForAnnualPlanSepLine1 = modelShowMonthlyCreditValuePod & modelPlanTypeIsAnnualPlanSepLine1;
        }
        // sepLine1 shows whenever the VIP card shows, and otherwise only for an annual plan with
        // the monthly credit pod. When hidden it is INVISIBLE, so the separator keeps its space.
        if ((dirtyFlags & 0x15L) != 0) {

                // read lytVipCardVisible ? true : showMonthlyCreditForAnnualPlanSepLine1
                sepLine1Visible = ((lytVipCardVisible) ? (true) : (showMonthlyCreditForAnnualPlanSepLine1));
            if((dirtyFlags & 0x15L) != 0) {
                if(sepLine1Visible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read sepLine1Visible ? View.VISIBLE : View.INVISIBLE
                sepLine1Visibility = ((sepLine1Visible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 4
            if(getBuildSdkInt() >= 4) {

                // Content descriptions are set only on API level 4 and above. tvPlantype is
                // described by the raw plan type rather than the styled title, and the price and
                // subtext use their FPUtils accessibility forms.
                this.govAssistedEligibleBtn.setContentDescription(modelGovAssistedPlanButtonText);
                this.tvChangePlan.setContentDescription(modelContentDesc);
                this.tvPlancost.setContentDescription(fpPlanPriceAda);
                this.tvPlandate.setContentDescription(planSubTextAda);
                this.tvPlantype.setContentDescription(modelPlanType);
                this.tvSavePlan.setContentDescription(modelSaveUpTo);
            }
            // Model-driven view updates, applied when the model changed or after a full
            // invalidate.
            TextViewBindingAdapter.setText(this.govAssistedEligibleBtn, modelGovAssistedPlanButtonText);
            this.govAssistedEligibleBtn.setVisibility(govAssistedEligibleBtnVisibility);
            this.govAssistedEligibleBtn.setUncheckedText(modelGovAssistedPlanButtonText);
            this.lytMonthlyCreditCard.setVisibility(lytMonthlyCreditCardVisibility);
            // Margins and title size come from the landing-screen choices computed above.
            CustomBindingAdapters.setTopMargin(this.mboundView2, mboundView2TopMargin);
            CustomBindingAdapters.setTopMargin(this.planTitleTv, planTitleTvTopMargin);
            TextViewBindingAdapter.setText(this.planTitleTv, modelPlanTitle);
            this.planTitleTv.setTextColor(planTitleTvTextColor);
            TextViewBindingAdapter.setTextSize(this.planTitleTv, planTitleTvTextSize);
            this.planTitleTv.setVisibility(planTitleTvVisibility);
            // Using the same value on both sides keeps the button's horizontal padding symmetric.
            ViewBindingAdapter.setPaddingStart(this.tvChangePlan, tvChangePlanPadding);
            ViewBindingAdapter.setPaddingEnd(this.tvChangePlan, tvChangePlanPadding);
            DataBindingAdapter.checked(this.tvChangePlan, modelIsReviewPlanScreen);
            this.tvChangePlan.setVisibility(tvChangePlanVisibility);
            TextViewBindingAdapter.setText(this.tvChangePlan, selectButtonText);
            this.tvChangePlan.setTextColor(tvChangePlanTextColor);
            ViewBindingAdapter.setBackground(this.tvChangePlan, modelSelectBtnBackground);
            // The change-plan click wrapper is attached with clickability set to the negation of
            // isCurrentPlan, so the current plan's button does not respond to taps.
            ViewBindingAdapter.setOnClick(this.tvChangePlan, mCallback33, notCurrentPlan);
            TextViewBindingAdapter.setText(this.tvPlancost, fpPlanPrice);
            TextViewBindingAdapter.setText(this.tvPlandate, modelPlanSubText);
            TextViewBindingAdapter.setText(this.tvPlantype, planTitleSpannable);
            TextViewBindingAdapter.setText(this.tvSavePlan, savePillText);
            this.tvSavePlan.setVisibility(tvSavePlanVisibility);
        }
        // These calls use only the fixed click wrapper and constant arguments, so they run only
        // after invalidateAll sets bit 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.govAssistedEligibleBtn, mCallback32);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.planTitleTv, true);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.ivTrailIcon.setVisibility(notSnapGovVisibility);
            // Visibility is set on the included layout's root view, since the included binding
            // itself is not a view.
            this.mboundView10.getRoot().setVisibility(snapGovRenewalVisibility);
            // The included layout gets the same view model as this row.
            this.mboundView10.setViewmodel(viewmodel);
            // The trail icon and VIP text share notSnapGovVisibility, so both disappear together
            // when verification succeeds.
            this.txtVipService.setVisibility(notSnapGovVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            DataBindingAdapter.isVisible(this.lytVipCard, lytVipCardVisible);
            // Top and bottom padding use the same value.
            ViewBindingAdapter.setPaddingTop(this.lytVipCard, lytVipCardPadding);
            ViewBindingAdapter.setPaddingBottom(this.lytVipCard, lytVipCardPadding);
            // The separators use VISIBLE or INVISIBLE (sepLine1) and VISIBLE or GONE (sepLine2),
            // as computed above.
            this.sepLine1.setVisibility(sepLine1Visibility);
            this.sepLine2.setVisibility(sepLine2Visibility);
        }
        // The included binding runs last, after it has received the view model above.
        executeBindingsOn(mboundView10);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the wrappers made in the constructor: 1 is the gov assisted
        // eligibility button and 2 is the change-plan button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                FPPlanOptionsUiModel model = mModel;
                java.lang.Integer position = mPosition;
                OnClick listener = mListener;

                // Nothing happens if no listener is set. safeUnbox turns a null position into 0,
                // and the model is passed along even when it is null.
                if ((listener) != (null)) {
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "FP_GOV_ASSISTED_PLAN_ELIGIBILITY", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                FPPlanOptionsUiModel model = mModel;
                java.lang.Integer position = mPosition;
                OnClick listener = mListener;

                if ((listener) != (null)) {
                    // Same arguments as the eligibility click, but tagged with the change-plan
                    // action string.
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "FRESH_PASS_CHANGE_PLAN_SELECT", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
