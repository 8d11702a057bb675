/*
 * Binds one plan option card to its views. Setters store the model, listener and checkout or
 * wallet flags, mark a bit in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the object lock and pushes only the affected values into the views. Bits
 * 0x1, 0x2, 0x8, 0x10 and 0x40 stand for the wallet phase 2 flag, the listener, the model, the
 * checkout flag and a full invalidation. Higher bits are set during the pass to record which side
 * of each condition was taken, so later steps read only the model values that side needs. Taps on
 * the change plan button go through one callback to the bound listener together with the current
 * model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that clickCallback, created with source id 1, delivers
 * taps to _internalCallbackOnClick.
 */
public class ViewholderFpRebrandPlanOptionsBindingImpl extends ViewholderFpRebrandPlanOptionsBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the plan card layout and the first separator to binding slots 14 and 15. These views
     * carry no bound expression but are still handed to the base binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lyt_plan_card, 14);
        sViewsWithIds.put(R.id.sep_line, 15);
    }
    /**
     * Held separately because the root sits in slot 0 and is not one of the typed views passed to
     * the base constructor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Starts with every bit set, so the binding counts as pending until the first pass. The
     * constructor's invalidateAll then narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ViewholderFpRebrandPlanOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 16-slot array, indexed 0 to 15, which the private
        // constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderFpRebrandPlanOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.btnFpChangePlan.setTag(null);
        this.ivMonthlyCreditIcon.setTag(null);
        this.ivTrialIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.planTitleTv.setTag(null);
        this.sepLine1.setTag(null);
        this.sepLine2.setTag(null);
        this.tvPlancost.setTag(null);
        this.tvPlandate.setTag(null);
        this.tvPlantype.setTag(null);
        this.tvSavePlan.setTag(null);
        this.tvWithFreeTrial.setTag(null);
        this.txtMonthlyCreditService.setTag(null);
        this.txtVipService.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Schedules the first pass with bit 0x40 so every view receives its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 alone passes every mask tested in
                // executeBindings (0x40, 0x48, 0x49, 0x50 and 0x58), so a full rebind needs no
                // other bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false so the caller can tell the variable is not part of
        // this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (846 == variableId) {
            setIsWalletPhase2((java.lang.Boolean) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (845 == variableId) {
            setIsWalletEnabled((java.lang.Boolean) variable);
        }
        else if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel) variable);
        }
        else if (789 == variableId) {
            setIsFpCheckout((java.lang.Boolean) variable);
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
    public void setIsWalletPhase2(java.lang.Boolean IsWalletPhase2) {
        // The field is written before the bit is set, and both happen before requestRebind, so the
        // scheduled pass sees the new value.
        this.mIsWalletPhase2 = IsWalletPhase2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(846);
        super.requestRebind();
    }
    @Override
    public void setListener(com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x2 is in none of the masks tested by executeBindings, so no view is rewritten. The
        // click handler reads mListener at tap time instead.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setIsWalletEnabled(java.lang.Boolean IsWalletEnabled) {
        // Stores the value without marking a dirty bit or requesting a rebind.
        this.mIsWalletEnabled = IsWalletEnabled;
    }
    @Override
    public void setModel(com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel Model) {
        // Bit 0x8 drives nearly every text, visibility and padding value as well as the button
        // background.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setIsFpCheckout(java.lang.Boolean IsFpCheckout) {
        // Bit 0x10 drives the button text colours, the save text size and the button background.
        this.mIsFpCheckout = IsFpCheckout;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(789);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        // Stores the value without marking a dirty bit or requesting a rebind.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can ever require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass works from one consistent set of inputs.
        java.lang.Boolean isWalletPhase2 = mIsWalletPhase2;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel model = mModel;
        java.lang.Boolean isFpCheckout = mIsFpCheckout;
        // Each value keeps its default when the block that computes it is skipped or when the
        // model is null.
        boolean walletPhase2 = false;
        boolean isGovAssistedPlan = false;
        boolean isReviewPlanScreen = false;
        boolean isPrebookFlow = false;
        boolean hasSavePill = false;
        android.graphics.drawable.Drawable umaSelectionButtonDrawable = null;
        java.lang.String tvPlanTitleTxt = null;
        java.lang.String priceCardSubTextAda = null;
        java.lang.String tvWithFreeTrialTxt = null;
        java.lang.String contentDescPlanType = null;
        java.lang.String freeTrialText = null;
        java.lang.String contentDescPlanTitle = null;
        java.lang.String planSubTextAda = null;
        boolean isFpChange = false;
        java.lang.String tvPlantypeStr = null;
        boolean showFreeTrialView = false;
        android.text.SpannableStringBuilder saveLabel = null;
        float dimenTxtSaveTv = 0f;
        boolean isFreeTrialEligible = false;
        boolean tvPrebookTextVisible = false;
        boolean isSheerVerified = false;
        java.lang.String btnContentDesc = null;
        int checkedTextColor = 0;
        float planChangeEndPadding = 0f;
        boolean isMonthlyCreditServiceShown = false;
        int bindingColor = 0;
        boolean showChangePlanBtn = false;
        boolean planTitleVisible = false;
        java.lang.String tvPlandateStr = null;
        java.lang.CharSequence fpPlanPrice = null;
        int btnTextColor = 0;

        // Runs on a model, wallet flag or full change. A null flag unboxes to false. The true
        // branch bit 0x10000000 later allows isPlanSelected to be read even on the review screen.
        if ((dirtyFlags & 0x49L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isWalletPhase2)
            walletPhase2 = androidx.databinding.ViewDataBinding.safeUnbox(isWalletPhase2);
            if (walletPhase2) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
        }

        // Covers a model change, a checkout flag change or a full invalidation.
        if ((dirtyFlags & 0x58L) != 0) {

                // Model values are read only when the model itself changed or everything was
                // invalidated. A checkout-only change skips this block.
                if ((dirtyFlags & 0x48L) != 0) {
                    java.lang.String saveLabelTxt = null;
                    java.lang.String contentDescPlantPrice = null;
                    java.lang.String planType = null;
                    boolean isOneCampaignAvailable = false;
                    // With a null model every value below keeps its default.
                    if (model != null) {
                        // read model.planSubText
                        tvPlandateStr = model.getPlanSubText();
                        // read model.saveUpTo
                        saveLabelTxt = model.getSaveUpTo();
                        // read model.contentDescForUmaSelectionButton()
                        btnContentDesc = model.contentDescForUmaSelectionButton();
                        // read model.planTitle
                        tvPlanTitleTxt = model.getPlanTitle();
                        // read model.isSheerVerified()
                        isSheerVerified = model.isSheerVerified();
                        // read model.showPrebookFreeTrialTextV2
                        tvPrebookTextVisible = model.getShowPrebookFreeTrialTextV2();
                        // read model.fpPlanPrice
                        fpPlanPrice = model.getFpPlanPrice();
                        // read model.contentDescForPlanPrice
                        contentDescPlantPrice = model.getContentDescForPlanPrice();
                        // read model.prebookFreeTrialText
                        tvWithFreeTrialTxt = model.getPrebookFreeTrialText();
                        // read model.contentDescForPlanType
                        contentDescPlanType = model.getContentDescForPlanType();
                        // read model.planType
                        planType = model.getPlanType();
                        // read model.isOneCampaignAvailable()
                        isOneCampaignAvailable = model.isOneCampaignAvailable();
                        // read model.isGovAssistedPlan()
                        isGovAssistedPlan = model.isGovAssistedPlan();
                        // read model.isReviewPlanScreen()
                        isReviewPlanScreen = model.isReviewPlanScreen();
                        // read model.showMonthlyCreditValuePod
                        isMonthlyCreditServiceShown = model.getShowMonthlyCreditValuePod();
                        // read model.freeTrialText
                        freeTrialText = model.getFreeTrialText();
                        // read model.contentDescForPlanTitle
                        contentDescPlanTitle = model.getContentDescForPlanTitle();
                        // read model.isPlanTitleVisible()
                        planTitleVisible = model.isPlanTitleVisible();
                        // read model.isPrebookFlow()
                        isPrebookFlow = model.isPrebookFlow();
                        // read model.isFreeTrialEligible()
                        isFreeTrialEligible = model.isFreeTrialEligible();
                    }

                    // Each pair of bits records which way a condition went, and later blocks test
                    // these bits instead of the booleans. For example, a sheer verified model sets
                    // 0x1000000, which later lets the prebook check decide the second separator.
                    if((dirtyFlags & 0x48L) != 0) {
                        if(isSheerVerified) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        if(isGovAssistedPlan) {
                                // 0x40000000000 selects the gov assisted button text and
                                // 0x20000000000 selects the branding text. Only the text for the
                                // chosen branch is built.
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                    }
                    // The not-review bit 0x800000000 is one of the two bits that let
                    // isPlanSelected be read further down.
                    if((dirtyFlags & 0x20000000048L) != 0) {
                        if(isReviewPlanScreen) {
                                dirtyFlags |= 0x1000000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000000L;
                        }
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        if(isReviewPlanScreen) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        // 0x20000L marks a model without the monthly credit pod. Eligibility is
                        // reduced to false further down in that case.
                        if(isMonthlyCreditServiceShown) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        if(isPrebookFlow) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        if(isFreeTrialEligible) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // read FPUtils.getPriceCardSubTextAda(tvPlandateStr)
                    planSubTextAda = com.gg.uma.util.FPUtils.getPriceCardSubTextAda(tvPlandateStr);
                    // read saveUpTo != null
                    hasSavePill = (saveLabelTxt) != (null);
                    // read Util.fpSavePillTextStyle(saveUpTo)
                    saveLabel = com.gg.uma.util.Util.fpSavePillTextStyle(saveLabelTxt);
                    // read FPUtils.getPriceCardSubTextAda(contentDescForPlanPrice)
                    priceCardSubTextAda = com.gg.uma.util.FPUtils.getPriceCardSubTextAda(contentDescPlantPrice);
                    // read !isOneCampaignAvailable
                    showChangePlanBtn = !isOneCampaignAvailable;
                    // read btnFpChangePlan.getResources().getDimension(isGovAssistedPlan ? R.dimen.padding_15 : R.dimen.padding_0)
                    planChangeEndPadding = btnFpChangePlan.getResources().getDimension(isGovAssistedPlan ? R.dimen.padding_15 : R.dimen.padding_0);
                    // read getColorFromResource(planTitleTv, isPrebookFlow ? R.color.uma_fp_color_1 : R.color.fresh_pass_color_green_tea)
                    bindingColor = getColorFromResource(planTitleTv, isPrebookFlow ? R.color.uma_fp_color_1 : R.color.fresh_pass_color_green_tea);
                    // Only the 0x4000000 branch reads isPlanChangeBtnVisible. The save text
                    // therefore needs both a saveUpTo value and a visible change button.
                    if((dirtyFlags & 0x48L) != 0) {
                        if(hasSavePill) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    // These two calls take values read above, so they must come after the branch
                    // bits are set.
                    if (model != null) {
                        // read model.getPlanTitle(planType)
                        tvPlantypeStr = model.getPlanTitle(planType);
                        // read model.showFreeTrialView(isFreeTrialEligible, isSheerVerified)
                        showFreeTrialView = model.showFreeTrialView(isFreeTrialEligible, isSheerVerified);
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isFpCheckout)
                isFpChange = androidx.databinding.ViewDataBinding.safeUnbox(isFpCheckout);
                // isFpChange is unboxed on model changes too, because the button background needs
                // it. A null checkout flag counts as false. The branch bits here are set only when
                // bit 0x10 or 0x40 is pending.
                if((dirtyFlags & 0x50L) != 0) {
                    if(isFpChange) {
                            dirtyFlags |= 0x100000100L;
                    }
                    else {
                            dirtyFlags |= 0x80000080L;
                    }
                }
                // The background depends on both the model and the checkout flag, so it is
                // recomputed when either changes.
                if (model != null) {
                    // read model.umaSelectionButtonBackground(isFpChange)
                    umaSelectionButtonDrawable = model.umaSelectionButtonBackground(isFpChange);
                }

                // In checkout the button uses the two cart checkout colours for unchecked and
                // checked text. Outside checkout both are the neutral brown, so checked and
                // unchecked text look the same.
                if((dirtyFlags & 0x50L) != 0) {
                    if(isFpChange) {
                        // read getColorFromResource(btnFpChangePlan, R.color.cart_checkout_select_01)
                        btnTextColor = getColorFromResource(btnFpChangePlan, R.color.cart_checkout_select_01);
                    }
                    else {
                        // read getColorFromResource(btnFpChangePlan, R.color.neutral_brown_text_color)
                        btnTextColor = getColorFromResource(btnFpChangePlan, R.color.neutral_brown_text_color);
                    }
                    if(isFpChange) {
                        // read getColorFromResource(btnFpChangePlan, R.color.cart_checkout_selected_01)
                        checkedTextColor = getColorFromResource(btnFpChangePlan, R.color.cart_checkout_selected_01);
                    }
                    else {
                        // read getColorFromResource(btnFpChangePlan, R.color.neutral_brown_text_color)
                        checkedTextColor = getColorFromResource(btnFpChangePlan, R.color.neutral_brown_text_color);
                    }
                    if(!isFpChange) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                    // The save text is 11 units in checkout and 12 outside it.
                    if(!isFpChange) {
                        // read tvSavePlan.getResources().getDimension(R.dimen.text_size_12)
                        dimenTxtSaveTv = tvSavePlan.getResources().getDimension(R.dimen.text_size_12);
                    }
                    else {
                        // read tvSavePlan.getResources().getDimension(R.dimen.text_size_11)
                        dimenTxtSaveTv = tvSavePlan.getResources().getDimension(R.dimen.text_size_11);
                    }
                }
        }

        boolean freeTrialOrSheerVerified = false;
        boolean reviewOrGovAssisted = false;
        // freeTrialOrSheerVerified keeps the raw eligibility. isFreeTrialEligible is then narrowed
        // to eligibility plus the monthly credit pod. For example, eligible true with the pod
        // hidden yields false here and sets 0x8000.
        if ((dirtyFlags & 0x48L) != 0) {
            freeTrialOrSheerVerified = isFreeTrialEligible || isSheerVerified;
            // from here on, free trial eligibility only counts together with the monthly credit pod
            if (!isMonthlyCreditServiceShown) {
                isFreeTrialEligible = false;
            }
            reviewOrGovAssisted = isReviewPlanScreen || isGovAssistedPlan;
            if(freeTrialOrSheerVerified) {
                    dirtyFlags |= 0x10000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000000L;
            }
            if(isFreeTrialEligible) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            if(reviewOrGovAssisted) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        else {
            // Without a model change the flag is forced to false, so the separator rule below that
            // depends on it stays off.
            isFreeTrialEligible = false;
        }

        android.text.SpannableStringBuilder govAssistedBtnText = null;
        boolean planChangeBtnVisible = false;
        boolean isPlanSelected = false;
        boolean showSepLine2 = false;
        // Runs when the card is gov assisted, not on the review screen, in wallet phase 2, has a
        // save pill, or is sheer verified. Only those branches need the extra model reads below.
        if ((dirtyFlags & 0x40815000000L) != 0) {
            if ((dirtyFlags & 0x40000000000L) != 0) {
                // read Util.applyRegularTextStyle(model.govAssistedPlanButtonText)
                govAssistedBtnText = com.gg.uma.util.Util.applyRegularTextStyle(model != null ? model.getGovAssistedPlanButtonText() : null);
            }
            // Reading this only when a save pill exists leaves planChangeBtnVisible false
            // otherwise, which hides the save text.
            if ((dirtyFlags & 0x4000000L) != 0 && model != null) {
                // read model.isPlanChangeBtnVisible()
                planChangeBtnVisible = model.isPlanChangeBtnVisible();
            }
            // isPlanSelected matters only when the review screen does not already force the button
            // checked, or when wallet phase 2 combines it with walletPhase2.
            if ((dirtyFlags & 0x810000000L) != 0) {
                if (model != null) {
                    // read model.isPlanSelected()
                    isPlanSelected = model.isPlanSelected();
                }
                if((dirtyFlags & 0x80000L) != 0) {
                    if(isPlanSelected) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
            // For a sheer verified plan the second separator provisionally shows outside the
            // prebook flow. For example, a sheer verified plan with isPrebookFlow false gives
            // showSepLine2 true here.
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (model != null) {
                    isPrebookFlow = model.isPrebookFlow();
                }
                if((dirtyFlags & 0x48L) != 0) {
                    if(isPrebookFlow) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                showSepLine2 = !isPrebookFlow;
            }
        }

        // Evaluates to false whenever the model was unchanged, because the text views are then not
        // updated anyway.
        boolean showSaveTxtTv = (dirtyFlags & 0x48L) != 0 && hasSavePill && planChangeBtnVisible;

        boolean walletPlanSelected = false;
        // A selected plan in wallet phase 2 sets 0x400000. The current plan check is then skipped,
        // which keeps the button unclickable.
        if ((dirtyFlags & 0x49L) != 0) {
            walletPlanSelected = walletPhase2 && isPlanSelected;
            if(walletPlanSelected) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }

        boolean btnChecked = false;
        android.text.SpannableStringBuilder brandingBtnText = null;
        // The button shows as checked on the review screen regardless of selection, or when the
        // plan is selected. The branding text, styled by that checked state, is built only for
        // plans that are not gov assisted.
        if ((dirtyFlags & 0x20000000048L) != 0) {
            btnChecked = isReviewPlanScreen || isPlanSelected;
            if ((dirtyFlags & 0x20000000000L) != 0) {
                // read Util.fpBrandingV3ButtonTextStyle(btnChecked)
                brandingBtnText = com.gg.uma.util.Util.fpBrandingV3ButtonTextStyle(Boolean.valueOf(btnChecked));
            }
        }
        android.text.SpannableStringBuilder changePlanBtnText = null;
        if ((dirtyFlags & 0x48L) != 0) {
            // Picks whichever of the two texts was built for the branch taken. The other one is
            // null.
            changePlanBtnText = isGovAssistedPlan ? govAssistedBtnText : brandingBtnText;
        }

        float btnWalletStartPadding = 0f;
        boolean notCurrentPlan = false;
        if ((dirtyFlags & 0x280000L) != 0) {
            // Cards that are neither on the review screen nor gov assisted get padding_15 start
            // padding when selected and none otherwise.
            if ((dirtyFlags & 0x80000L) != 0) {
                if (model != null) {
                    isPlanSelected = model.isPlanSelected();
                }
                if(isPlanSelected) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
                btnWalletStartPadding = btnFpChangePlan.getResources().getDimension(isPlanSelected ? R.dimen.padding_15 : R.dimen.padding_0);
            }
            // safeUnbox turns a null model or a null isCurrentPlan into false. Such a card counts
            // as not current, so the button stays clickable unless a wallet plan is selected.
            if ((dirtyFlags & 0x200000L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isCurrentPlan())
                boolean isCurrentPlan = androidx.databinding.ViewDataBinding.safeUnbox(model != null ? model.isCurrentPlan() : null);
                if(isCurrentPlan) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                notCurrentPlan = !isCurrentPlan;
            }
        }

        // the second separator needs a sheer verified plan outside the prebook flow
        if ((dirtyFlags & 0x8000L) == 0 || !isSheerVerified) {
            showSepLine2 = false;
        }

        int sepLine1Visibility = 0;
        if ((dirtyFlags & 0x48L) != 0) {
            // INVISIBLE rather than GONE keeps the separator's space in the layout when there is
            // no free trial, sheer verification or monthly credit pod.
            boolean showSepLine1 = freeTrialOrSheerVerified || isMonthlyCreditServiceShown;
            if(showSepLine1) {
                    dirtyFlags |= 0x100000000000L;
            }
            else {
                    dirtyFlags |= 0x80000000000L;
            }
            sepLine1Visibility = showSepLine1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

        // Review or gov assisted cards always get padding_15 start padding, replacing the
        // selection-based value. Narrowed free trial eligibility always shows the second
        // separator.
        if ((dirtyFlags & 0x48L) != 0) {
            if (isFreeTrialEligible) {
                showSepLine2 = true;
            }
            if (reviewOrGovAssisted) {
                btnWalletStartPadding = btnFpChangePlan.getResources().getDimension(R.dimen.padding_15);
            }
        }
        else {
            // These values are applied only under a model change, so clearing them here changes no
            // view.
            btnWalletStartPadding = 0f;
            showSepLine2 = false;
        }

        boolean changePlanClickable = false;
        if ((dirtyFlags & 0x49L) != 0) {
            // Example: wallet phase 2 off and isCurrentPlan false gives true, so taps are
            // delivered. If the plan is the current one, or it is selected in wallet phase 2, the
            // button is not clickable.
            changePlanClickable = !walletPlanSelected && notCurrentPlan;
        }

        if ((dirtyFlags & 0x48L) != 0) {
            // Every write in this block depends on the model or a full invalidation. A
            // checkout-only change leaves texts, visibility and padding untouched.
            DataBindingAdapter.isVisible(this.btnFpChangePlan, showChangePlanBtn);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.btnFpChangePlan, btnWalletStartPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.btnFpChangePlan, planChangeEndPadding);
            DataBindingAdapter.checked(this.btnFpChangePlan, btnChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFpChangePlan, changePlanBtnText);
            DataBindingAdapter.isVisible(this.ivMonthlyCreditIcon, isMonthlyCreditServiceShown);
            DataBindingAdapter.isVisible(this.ivTrialIcon, showFreeTrialView);
            DataBindingAdapter.isVisible(this.planTitleTv, planTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.planTitleTv, tvPlanTitleTxt);
            this.planTitleTv.setTextColor(bindingColor);
            this.sepLine1.setVisibility(sepLine1Visibility);
            DataBindingAdapter.isVisible(this.sepLine2, showSepLine2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlancost, fpPlanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlandate, tvPlandateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlantype, tvPlantypeStr);
            DataBindingAdapter.isVisible(this.tvSavePlan, showSaveTxtTv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavePlan, saveLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithFreeTrial, tvWithFreeTrialTxt);
            DataBindingAdapter.isVisible(this.tvWithFreeTrial, tvPrebookTextVisible);
            DataBindingAdapter.isVisible(this.txtMonthlyCreditService, isMonthlyCreditServiceShown);
            DataBindingAdapter.isVisible(this.txtVipService, showFreeTrialView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVipService, freeTrialText);

                    // Content descriptions are applied only when the build SDK level is at least
                    // 4.
                    if (getBuildSdkInt() >= 4) {
                        btnFpChangePlan.setContentDescription(btnContentDesc);
                        planTitleTv.setContentDescription(contentDescPlanTitle);
                        tvPlancost.setContentDescription(priceCardSubTextAda);
                        tvPlandate.setContentDescription(planSubTextAda);
                        tvPlantype.setContentDescription(contentDescPlanType);
                    }
        }
        // The unchecked colour reuses btnTextColor, so in checkout the button switches between the
        // select and selected colours.
        if ((dirtyFlags & 0x50L) != 0) {
            this.btnFpChangePlan.setTextColor(btnTextColor);
            this.btnFpChangePlan.setCheckedTextColor(checkedTextColor);
            this.btnFpChangePlan.setUnCheckedTextColor(btnTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSavePlan, dimenTxtSaveTv);
        }
        // Rewritten on a model or checkout change because both the drawable and the description
        // take isFpChange together with the model.
        if ((dirtyFlags & 0x58L) != 0) {
            this.btnFpChangePlan.setBackgroundDrawable(umaSelectionButtonDrawable);
            DataBindingAdapter.setFPUmaSelectionButtonDescription(this.btnFpChangePlan, isFpChange, model, true);
        }
        // Bit 0x40 is set only by invalidateAll, so the accessibility announcements are attached
        // on full rebinds only.
        if ((dirtyFlags & 0x40L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnFpChangePlan, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.planTitleTv, true);
        }
        // Runs on a model, wallet or full change. The listener stays attached and the clickable
        // state follows changePlanClickable.
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnFpChangePlan, this.clickCallback, changePlanClickable);
        }
    }

    /**
     * sourceId is not checked because clickCallback, with id 1, is the only callback this binding
     * creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;

        // With no listener bound, the tap is ignored.
        if (listener != null) {
            // Passes the model read at tap time (which may be null), a fixed position of 0 and the
            // action string, rather than the stored position.
            listener.onClick(model, 0, "FRESH_PASS_CHANGE_PLAN_SELECT", callbackArg);
        }
    }
}
