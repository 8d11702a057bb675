/*
 * Fills one plan option card from an FPPlanOptionsUiModel and sends taps on the change-plan button
 * to an OnClick listener. setModel, setListener and setPosition store their value, set dirty bit
 * 0x1, 0x2 or 0x4, and request a rebind; invalidateAll sets 0x8 for the first pass.
 * executeBindings does its work only when bit 0x1 or 0x8 is set. It then reads every model getter
 * once and derives visibilities, paddings, a margin, and the button's text, colour, background and
 * clickability, then writes them all to the views. Listener and position are never applied to
 * views; the click callback reads them, along with the model, at the moment of the tap.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel;
import com.gg.uma.util.Util;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Implementing the callback Listener interface lets mCallback44 hand each click back to
 * _internalCallbackOnClick along with its source id.
 */
public class ViewholderPlanOptionsBindingImpl extends ViewholderPlanOptionsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that are referenced by id but have no bound expression get slots 12 to 17. Slots 0
        // to 11 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_choose_paln_card, 12);
        sViewsWithIds.put(R.id.sep_line, 13);
        sViewsWithIds.put(R.id.iv_trail_icon, 14);
        sViewsWithIds.put(R.id.txt_vip_service, 15);
        sViewsWithIds.put(R.id.iv_monthly_credit_icon, 16);
        sViewsWithIds.put(R.id.txt_monthly_credit_service, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundLayout2;
    /**
     * A single click wrapper with source id 1, built in the constructor and attached to
     * tvChangePlan on every binding pass that writes the views.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ViewholderPlanOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indexes 0 to 17; the highest is txt_monthly_credit_service at 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewholderPlanOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order:
        // ivMonthlyCreditIcon comes first from slot 16, then ivTrailIcon from slot 14. Many share
        // a type, so reordering them would still compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (com.dornerel.coreui.customviews.UmaSelectionButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        // Tags on the views in slots 0 to 11 are cleared once those views have been mapped.
        this.lytMonthlyCreditCard.setTag(null);
        this.lytVipCard.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2 has no field in the base class, so it is held here; its bottom padding changes
        // with subscription state.
        this.boundLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.boundLayout2.setTag(null);
        this.planTitleTv.setTag(null);
        this.sepLine1.setTag(null);
        this.sepLine2.setTag(null);
        this.tvChangePlan.setTag(null);
        this.tvPlancost.setTag(null);
        this.tvPlandate.setTag(null);
        this.tvPlantype.setTag(null);
        this.tvSavePlan.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll requests the first rebind, so the pass that attaches this
        // wrapper finds it set.
        mCallback44 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x8 alone. That bit falls inside the 0x9
                // mask, so the first pass applies every view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these three variable ids are accepted; any other id returns false, so the caller
        // knows it was not handled.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of the 0x9 mask, so a new model, including null, recomputes and
            // rewrites every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bits 0x2 and 0x4, set here and in setPosition, lie outside every mask
            // executeBindings tests, so the pass they trigger only clears them. The new value
            // takes effect at the next tap, when the callback reads the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and reset in one locked step. A setter that runs during the pass
            // sets fresh bits and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read into a local once, so the whole pass works from one instance even if
        // setModel runs meanwhile.
        FPPlanOptionsUiModel model = mModel;
        java.lang.String modelSaveUpTo = null;
        java.lang.String modelPlanType = null;
        java.lang.String modelPlanTitle = null;
        java.lang.String modelSubText = null;
        java.lang.String modelPlanAmount = null;
        java.lang.String modelContentDesc = null;
        java.lang.Boolean modelIsCurrentPlan = null;
        boolean modelIsCurrentPlanSafeUnbox = false;
        boolean modelIsUnSubscribedUser = false;
        boolean modelReviewPlanScreen = false;
        boolean modelShowMonthlyCreditValuePod = false;
        boolean modelIsPlanTitleVisible = false;
        boolean modelIsPlanChangeBtnVisible = false;
        boolean modelSaveUpToIsNotNull = false;
        boolean isAnnualPlan = false;
        boolean showMonthlyCreditValuePodModelIsAnnualPlan = false;
        boolean tvChangePlanClickable = false;
        boolean saveUpToAndPlanChangeBtnVisible = false;
        SpannableStringBuilder appendTaxToPlanPrice = null;
        int unSubscribedUserVisibility = 0;
        int lytMonthlyCreditCardVisibility = 0;
        int planTitleVisibilityAndroidVISIBLEViewGONE = 0;
        int planChangeBtnVisibilityViewHIDDEN = 0;
        int tvSavePlanVisibility = 0;
        int viewholderPlanOptionsTvChangePlanAndroidColorColorPrimaryAndroidColorDateTextDisabledColor = 0;
        float viewholderPlanOptionsSepLine2AndroidDimenMargin20ViewholderPlanOptionsSepLine2AndroidDimenMargin0 = 0;
        float viewholderPlanOptionsLytMonthlyCreditCardAndroidDimenMargin16ViewholderPlanOptionsLytMonthlyCreditCardAndroidDimenMargin0 = 0;
        float viewholderPlanOptionsBoundLayout2AndroidDimenMargin0ViewholderPlanOptionsBoundLayout2AndroidDimenMargin16 = 0;
        float viewholderPlanOptionsTvChangePlanAndroidDimenMargin16ViewholderPlanOptionsTvChangePlanAndroidDimenMargin30 = 0;
        Drawable tvChangePlanAndroidDrawableGrayBorderBtnBg = null;
        java.lang.String tvChangePlanResourcesGetStringModelIsCurrentPlanFpCurrentPlanFpBtnSelectTitle = null;
        java.lang.String tvChangePlanResourcesGetStringModelReviewPlanScreenFpBtnSelectedTitleModelIsCurrentPlanFpCurrentPlanFpBtnSelectTitle = null;

        // Mask 0x9 means either a model change or the first pass.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model every string stays null and every flag false, including
                // isCurrentPlan after safeUnbox, so each later branch takes its false side.
                if (model != null) {
                    // read model.planSubText
                    modelSubText = model.getPlanSubText();
                    // read model.planAmount
                    modelPlanAmount = model.getPlanAmount();
                    // read model.saveUpTo
                    modelSaveUpTo = model.getSaveUpTo();
                    // read model.unSubscribedUser
                    modelIsUnSubscribedUser = model.isUnSubscribedUser();
                    // read model.planTitle
                    modelPlanTitle = model.getPlanTitle();
                    // read model.reviewPlanScreen
                    modelReviewPlanScreen = model.isReviewPlanScreen();
                    // read model.showMonthlyCreditValuePod
                    modelShowMonthlyCreditValuePod = model.getShowMonthlyCreditValuePod();
                    // read model.isCurrentPlan
                    modelIsCurrentPlan = model.isCurrentPlan();
                    // read model.contentDesc
                    modelContentDesc = model.getContentDesc();
                    // read model.planTitleVisible
                    modelIsPlanTitleVisible = model.isPlanTitleVisible();
                    // read model.planChangeBtnVisible
                    modelIsPlanChangeBtnVisible = model.isPlanChangeBtnVisible();
                    // read model.planType
                    modelPlanType = model.getPlanType();
                }
            // Bits ORed into the local dirtyFlags record which side of each condition was taken.
            // They affect only this pass, because mDirtyFlags was already cleared.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsUnSubscribedUser) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // A false reviewPlanScreen sets 0x100 and 0x4000. Those are the two bits that
                // later allow the isCurrentPlan-based button text and padding to be looked up.
                if(modelReviewPlanScreen) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsPlanTitleVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsPlanChangeBtnVisible) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

                // read com.gg.uma.util.Util.appendTaxToPlanPrice(model.planAmount)
                appendTaxToPlanPrice = Util.appendTaxToPlanPrice(modelPlanAmount);


                // read model.saveUpTo != null
                modelSaveUpToIsNotNull = (modelSaveUpTo) != (null);
                // read model.unSubscribedUser ? View.VISIBLE : View.GONE
                unSubscribedUserVisibility = ((modelIsUnSubscribedUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.unSubscribedUser ? R.dimen.margin_0 : R.dimen.margin_20
                viewholderPlanOptionsSepLine2AndroidDimenMargin20ViewholderPlanOptionsSepLine2AndroidDimenMargin0 = ((modelIsUnSubscribedUser) ? (sepLine2.getResources().getDimension(R.dimen.margin_0)) : (sepLine2.getResources().getDimension(R.dimen.margin_20)));
                // read model.unSubscribedUser ? R.dimen.margin_16 : R.dimen.margin_0
                viewholderPlanOptionsLytMonthlyCreditCardAndroidDimenMargin16ViewholderPlanOptionsLytMonthlyCreditCardAndroidDimenMargin0 = ((modelIsUnSubscribedUser) ? (lytMonthlyCreditCard.getResources().getDimension(R.dimen.margin_16)) : (lytMonthlyCreditCard.getResources().getDimension(R.dimen.margin_0)));
                // read model.unSubscribedUser ? R.dimen.margin_0 : R.dimen.margin_16
                viewholderPlanOptionsBoundLayout2AndroidDimenMargin0ViewholderPlanOptionsBoundLayout2AndroidDimenMargin16 = ((modelIsUnSubscribedUser) ? (boundLayout2.getResources().getDimension(R.dimen.margin_0)) : (boundLayout2.getResources().getDimension(R.dimen.margin_16)));
            // read model.isCurrentPlan

            modelIsCurrentPlanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelIsCurrentPlan);
                // read model.planTitleVisible ? View.VISIBLE : View.GONE
                planTitleVisibilityAndroidVISIBLEViewGONE = ((modelIsPlanTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.planChangeBtnVisible ? View.VISIBLE : View.INVISIBLE
                planChangeBtnVisibilityViewHIDDEN = ((modelIsPlanChangeBtnVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // Only a null saveUpTo counts as absent; an empty non-null string still counts as
            // present for the save label.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelSaveUpToIsNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Tests the unboxed value, so a null isCurrentPlan takes the not-current side.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsCurrentPlanSafeUnbox) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            // 0x4000 is set only when reviewPlanScreen was false, so this branch and the padding
            // lookup it guards run only off the review screen.
            if((dirtyFlags & 0x4000L) != 0) {
                if(modelIsCurrentPlanSafeUnbox) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // 0x100 likewise marks a pass where reviewPlanScreen was false, and it guards the
            // button text lookup below.
            if((dirtyFlags & 0x100L) != 0) {
                if(modelIsCurrentPlanSafeUnbox) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // A null planType leaves isAnnualPlan false; otherwise it is true only on an exact
                // match with the fp_annual_plan string of the current resources. The
                // monthly-credit card is VISIBLE only when showMonthlyCreditValuePod is also true,
                // and GONE in the other three cases.
                if (modelPlanType != null) {
                    // read model.planType.equals(lytMonthlyCreditCard.getResources().getString(R.string.fp_annual_plan))
                    isAnnualPlan = modelPlanType.equals(lytMonthlyCreditCard.getResources().getString(R.string.fp_annual_plan));
                }
                    // read !model.isCurrentPlan
                    tvChangePlanClickable = !(modelIsCurrentPlanSafeUnbox);
                    // read model.isCurrentPlan ? AppCompatResources.getDrawable(tvChangePlan.getContext(), R.drawable.bg_button_unselected_fp) : AppCompatResources.getDrawable(tvChangePlan.getContext(), R.drawable.uma_gray_border_btn_bg)
                    tvChangePlanAndroidDrawableGrayBorderBtnBg = ((modelIsCurrentPlanSafeUnbox) ? (AppCompatResources.getDrawable(tvChangePlan.getContext(), R.drawable.bg_button_unselected_fp)) : (AppCompatResources.getDrawable(tvChangePlan.getContext(), R.drawable.uma_gray_border_btn_bg)));
                    // read model.isCurrentPlan ? R.color.date_text_disabled_color : R.color.colorPrimary
                    viewholderPlanOptionsTvChangePlanAndroidColorColorPrimaryAndroidColorDateTextDisabledColor = ((modelIsCurrentPlanSafeUnbox) ? (getColorFromResource(tvChangePlan, R.color.date_text_disabled_color)) : (getColorFromResource(tvChangePlan, R.color.colorPrimary)));
                    // read model.showMonthlyCreditValuePod & isAnnualPlan
                    showMonthlyCreditValuePodModelIsAnnualPlan = modelShowMonthlyCreditValuePod & isAnnualPlan;
            if((dirtyFlags & 0x9L) != 0) {
                // Like the branch bits above, 0x2000 and 0x1000 only record which side was taken
                // in this pass.
                if(showMonthlyCreditValuePodModelIsAnnualPlan) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read model.showMonthlyCreditValuePod & isAnnualPlan ? View.VISIBLE : View.GONE
                lytMonthlyCreditCardVisibility = ((showMonthlyCreditValuePodModelIsAnnualPlan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The save label needs both a non-null saveUpTo and planChangeBtnVisible. For example, a
        // non-null saveUpTo with the button hidden gives INVISIBLE, so the label still takes up
        // layout space.
        if ((dirtyFlags & 0x9L) != 0) {

                // read model.saveUpTo != null && model.planChangeBtnVisible
                saveUpToAndPlanChangeBtnVisible = ((modelSaveUpToIsNotNull) ? (modelIsPlanChangeBtnVisible) : (false));
            if((dirtyFlags & 0x9L) != 0) {
                if(saveUpToAndPlanChangeBtnVisible) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // read model.saveUpTo != null && model.planChangeBtnVisible ? View.VISIBLE : View.INVISIBLE
                tvSavePlanVisibility = ((saveUpToAndPlanChangeBtnVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Off the review screen, the button padding is margin_16 for the current plan and
        // margin_30 otherwise.
        if ((dirtyFlags & 0x4000L) != 0) {

                    // read model.isCurrentPlan ? R.dimen.margin_16 : R.dimen.margin_30
                    viewholderPlanOptionsTvChangePlanAndroidDimenMargin16ViewholderPlanOptionsTvChangePlanAndroidDimenMargin30 = tvChangePlan.getResources().getDimension(((modelIsCurrentPlanSafeUnbox) ? (R.dimen.margin_16) : (R.dimen.margin_30)));
        }
        // Off the review screen, the button reads fp_current_plan for the current plan and
        // fp_btn_select_title otherwise.
        if ((dirtyFlags & 0x100L) != 0) {

                    // read model.isCurrentPlan ? R.string.fp_current_plan : R.string.fp_btn_select_title
                    tvChangePlanResourcesGetStringModelIsCurrentPlanFpCurrentPlanFpBtnSelectTitle = tvChangePlan.getResources().getString(((modelIsCurrentPlanSafeUnbox) ? (R.string.fp_current_plan) : (R.string.fp_btn_select_title)));
        }
        // Resolves the final button text and padding. With reviewPlanScreen true, the result is
        // fp_btn_selected_title and margin_16, whatever isCurrentPlan is. With reviewPlanScreen
        // false and isCurrentPlan true, it is fp_current_plan and margin_16. With both false, it
        // is fp_btn_select_title and margin_30.
        if ((dirtyFlags & 0x9L) != 0) {

                // read model.reviewPlanScreen ? R.string.fp_btn_selected_title : (model.isCurrentPlan ? R.string.fp_current_plan : R.string.fp_btn_select_title)
                tvChangePlanResourcesGetStringModelReviewPlanScreenFpBtnSelectedTitleModelIsCurrentPlanFpCurrentPlanFpBtnSelectTitle = ((modelReviewPlanScreen) ? (tvChangePlan.getResources().getString(R.string.fp_btn_selected_title)) : (tvChangePlanResourcesGetStringModelIsCurrentPlanFpCurrentPlanFpBtnSelectTitle));
                // read model.reviewPlanScreen ? R.dimen.margin_16 : (model.isCurrentPlan ? R.dimen.margin_16 : R.dimen.margin_30)
                viewholderPlanOptionsTvChangePlanAndroidDimenMargin16ViewholderPlanOptionsTvChangePlanAndroidDimenMargin30 = ((modelReviewPlanScreen) ? (tvChangePlan.getResources().getDimension(R.dimen.margin_16)) : (viewholderPlanOptionsTvChangePlanAndroidDimenMargin16ViewholderPlanOptionsTvChangePlanAndroidDimenMargin30));
        }
        // All view writes share the 0x9 test, so a pass triggered only by a listener or position
        // change leaves the views as they were.
        if ((dirtyFlags & 0x9L) != 0) {

            this.lytMonthlyCreditCard.setVisibility(lytMonthlyCreditCardVisibility);
            // getDimension gives pixels as a float. An unsubscribed user gets bottom padding
            // margin_16 here, margin_0 on boundLayout2 and a top margin of margin_0 on sepLine2.
            // Anyone else gets margin_0, margin_16 and margin_20.
            ViewBindingAdapter.setPaddingBottom(this.lytMonthlyCreditCard, viewholderPlanOptionsLytMonthlyCreditCardAndroidDimenMargin16ViewholderPlanOptionsLytMonthlyCreditCardAndroidDimenMargin0);
            // lytVipCard and sepLine1 share one value: VISIBLE for an unsubscribed user, GONE
            // otherwise.
            this.lytVipCard.setVisibility(unSubscribedUserVisibility);
            ViewBindingAdapter.setPaddingBottom(this.boundLayout2, viewholderPlanOptionsBoundLayout2AndroidDimenMargin0ViewholderPlanOptionsBoundLayout2AndroidDimenMargin16);
            TextViewBindingAdapter.setText(this.planTitleTv, modelPlanTitle);
            this.planTitleTv.setVisibility(planTitleVisibilityAndroidVISIBLEViewGONE);
            this.sepLine1.setVisibility(unSubscribedUserVisibility);
            CustomBindingAdapters.setTopMargin(this.sepLine2, viewholderPlanOptionsSepLine2AndroidDimenMargin20ViewholderPlanOptionsSepLine2AndroidDimenMargin0);
            // One value sets both the start and end padding, so the two insets are always equal.
            ViewBindingAdapter.setPaddingStart(this.tvChangePlan, viewholderPlanOptionsTvChangePlanAndroidDimenMargin16ViewholderPlanOptionsTvChangePlanAndroidDimenMargin30);
            ViewBindingAdapter.setPaddingEnd(this.tvChangePlan, viewholderPlanOptionsTvChangePlanAndroidDimenMargin16ViewholderPlanOptionsTvChangePlanAndroidDimenMargin30);
            DataBindingAdapter.checked(this.tvChangePlan, modelReviewPlanScreen);
            // Uses INVISIBLE rather than GONE, so a hidden button still takes up layout space.
            this.tvChangePlan.setVisibility(planChangeBtnVisibilityViewHIDDEN);
            TextViewBindingAdapter.setText(this.tvChangePlan, tvChangePlanResourcesGetStringModelReviewPlanScreenFpBtnSelectedTitleModelIsCurrentPlanFpCurrentPlanFpBtnSelectTitle);
            // Text colour and background both follow isCurrentPlan. The current plan gets
            // date_text_disabled_color on bg_button_unselected_fp; any other plan gets
            // colorPrimary on uma_gray_border_btn_bg.
            this.tvChangePlan.setTextColor(viewholderPlanOptionsTvChangePlanAndroidColorColorPrimaryAndroidColorDateTextDisabledColor);
            ViewBindingAdapter.setBackground(this.tvChangePlan, tvChangePlanAndroidDrawableGrayBorderBtnBg);
            // The listener is always attached, but clickability is the negation of isCurrentPlan,
            // so the current plan's button does not respond to taps.
            ViewBindingAdapter.setOnClick(this.tvChangePlan, mCallback44, tvChangePlanClickable);
            // The price shown is the SpannableStringBuilder from Util.appendTaxToPlanPrice, not
            // the raw planAmount.
            TextViewBindingAdapter.setText(this.tvPlancost, appendTaxToPlanPrice);
            TextViewBindingAdapter.setText(this.tvPlandate, modelSubText);
            TextViewBindingAdapter.setText(this.tvPlantype, modelPlanType);
            TextViewBindingAdapter.setText(this.tvSavePlan, modelSaveUpTo);
            this.tvSavePlan.setVisibility(tvSavePlanVisibility);
            // The content description is written only when getBuildSdkInt() returns 4 or more.
            if(getBuildSdkInt() >= 4) {
                this.tvChangePlan.setContentDescription(modelContentDesc);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener set, the tap is dropped. Model and position were read into locals
        // above, so the check and the call use the same values.
        listenerJavaLangObjectNull = ((listener) != (null));
        if (listenerJavaLangObjectNull) {

            // safeUnbox passes a null position as 0, and a null model is passed as null. The fixed
            // action string and the tapped view are passed along with them.
            listener.onClick(model, androidx.databinding.ViewDataBinding.safeUnbox(position), "FRESH_PASS_CHANGE_PLAN_SELECT", callbackArg_0);
        }
    }
    // dirty flag: 0x1 model, 0x2 listener, 0x4 position, 0x8 initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
