/*
 * Binds the FP base fragment layout (a continue button, a progress indicator, a rewards list and
 * an included toolbar) to an FPBaseViewModel. Setters and change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, reads only
 * the view-model values whose bits are set, and writes the results to the views. The loading flag
 * and the list are LiveData that executeBindings re-registers on each read, so their changes come
 * back through onFieldChange. A click on the button goes through mCallback114 to
 * onActionButtonClick on the current view model. The toolbar is a contained binding, so
 * invalidation, pending state, lifecycle owner and execution are forwarded to it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.BaseUiModel;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

import java.util.List;

public class FragmentFpBaseBindingImpl extends FragmentFpBaseBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * One include slot on root index 0 maps the "tool_bar" layout to bindings index 4.
     * sViewsWithIds is null, so mapBindings collects only tagged views and the include.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit meanings: 0x1 loading LiveData, 0x2 list LiveData, 0x4 toolbar, 0x8 view-model object,
     * 0x20 to 0x800 single view-model properties, and 0x1000 full invalidate. Higher bits are set
     * only on the local copy inside executeBindings to pick branches. The all-ones start value is
     * replaced by 0x1000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Built once with source id 1. It is attached to the button only in a pass where bit 0x1000 is
     * set.
     */
    private final android.view.View.OnClickListener mCallback114;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {4},
            new int[] {com.dornerel.mcommerce.android.R.layout.tool_bar});
        sViewsWithIds = null;
    }

    public FragmentFpBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 5 views: indices 0 root layout, 1 list, 2 progress, 3 button, 4 included
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFpBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local slots (loading LiveData, list LiveData, toolbar,
        // view model), which matches onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (UMAProgressDialog) bindings[2]
            , (RecyclerView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[4]
            );
        // Clearing the tags frees the view tags that mapBindings used to find these views.
        this.btnContinue.setTag(null);
        this.layoutMainFP.setTag(null);
        this.progressBar.setTag(null);
        this.rvRewards.setTag(null);
        // Registers the toolbar binding so that its changes arrive as local field 2.
        setContainedBinding(this.toolbarFp);
        setRootTag(root);
        mCallback114 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Invalidate to get all binding expressions evaluated
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces any pending bits. 0x1000 is in every mask
                // in executeBindings, so one pass re-evaluates every expression and also runs the
                // one-time listener and toolbar-style block.
                mDirtyFlags = 0x1000L;
        }
        toolbarFp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits under the lock, then asks the toolbar outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarFp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so the caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 1201: position, 1892: viewmodel
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((FPBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. Unlike setViewmodel, it marks nothing dirty and requests no rebind.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    public void setViewmodel(@Nullable FPBaseViewModel Viewmodel) {
        // Local slot 3 moves observation from any previous view model to this one, or clears it on
        // null. Property changes then reach onChangeViewmodel. Bit 0x8 is in every evaluation
        // mask, so a new view model recomputes all dependent expressions.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarFp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 and 1 from updateLiveDataRegistration,
        // 2 from setContainedBinding, 3 from setViewmodel. Returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelFPLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 2 :
                return onChangeToolbarFp((com.dornerel.mcommerce.android.databinding.ToolBarBinding) object, fieldId);
            case 3 :
                return onChangeViewmodel((FPBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsAPILoading, int fieldId) {
        // fieldId 0 is reported for a change of the observed object as a whole.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFPLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelFPLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarFp(com.dornerel.mcommerce.android.databinding.ToolBarBinding ToolbarFp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(FPBaseViewModel Viewmodel, int fieldId) {
        // fieldId 0 marks the whole view model (0x8), and each listed property id gets its own
        // bit. Unlisted ids return false and cause no rebind. For example, fieldId 928 sets 0x20,
        // which lies in masks 0x1068 and 0x1328. Only the manage-plan/top-margin chain and the
        // button background/colour chain are then recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 928) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1479) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 530) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1344) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means that a change arriving during this
            // pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FPBaseViewModel viewmodel = mViewmodel;
        float rvRewardsMarginTop = 0f;
        boolean isAPILoading;
        boolean viewmodelIsManagePlanFlow;
        boolean flowTypeEqualsFpPreBookFlow;
        boolean viewmodelIsReviewPlanScreen;
        boolean viewmodelEnableActionBtn;
        float rvRewardsPaddingBottom;
        LiveData<List<BaseUiModel>> viewmodelFPLiveData;
        int showActionBtnVisibility;
        // 0x1feb is the union of all view-model masks. If only the toolbar bit 0x4 is set, every
        // local keeps its default.
        if ((dirtyFlags & 0x1febL) != 0) {
            if ((dirtyFlags & 0x1009L) != 0) {
                LiveData<Boolean> viewmodelIsAPILoading;
                if (viewmodel != null) {
                    viewmodelIsAPILoading = viewmodel.isAPILoading();
                } else {
                    viewmodelIsAPILoading = null;
                }
                // Registering again on each read keeps slot 0 tied to whatever LiveData the view
                // model returns now. safeUnbox turns a null or absent value into false.
                updateLiveDataRegistration(0, viewmodelIsAPILoading);
                isAPILoading = ViewDataBinding.safeUnbox(viewmodelIsAPILoading != null ? viewmodelIsAPILoading.getValue() : null);
            } else {
                isAPILoading = false;
            }
            // The manage-plan result sets local bit 0x1000000000 when true or 0x800000000 when
            // false. Only the true bit lets isChangePlanConfirmScreen be read later.
            long managePlanFlowDirty = dirtyFlags & 0x1068L;
            if (managePlanFlowDirty != 0) {
                if (viewmodel != null) {
                    viewmodelIsManagePlanFlow = viewmodel.isManagePlanFlow();
                } else {
                    viewmodelIsManagePlanFlow = false;
                }
                if (managePlanFlowDirty != 0) {
                    if (viewmodelIsManagePlanFlow) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                viewmodelIsManagePlanFlow = false;
            }
            // A null flow type counts as not pre-book. Pre-book sets 0x100000, so the spannable
            // text is read. Any other flow type sets 0x80000, so the plain text is read.
            long flowTypeDirty = dirtyFlags & 0x1c08L;
            if (flowTypeDirty != 0) {
                String viewmodelFlowType;
                if (viewmodel != null) {
                    viewmodelFlowType = viewmodel.getFlowType();
                } else {
                    viewmodelFlowType = null;
                }
                if (viewmodelFlowType != null) {
                    flowTypeEqualsFpPreBookFlow = viewmodelFlowType.equals("fp_pre_book_flow");
                } else {
                    flowTypeEqualsFpPreBookFlow = false;
                }
                if (flowTypeDirty != 0) {
                    if (flowTypeEqualsFpPreBookFlow) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                flowTypeEqualsFpPreBookFlow = false;
            }
            if ((dirtyFlags & 0x1328L) != 0) {
                if (viewmodel != null) {
                    viewmodelIsReviewPlanScreen = viewmodel.isReviewPlanScreen();
                    viewmodelEnableActionBtn = viewmodel.getEnableActionBtn();
                } else {
                    viewmodelIsReviewPlanScreen = false;
                    viewmodelEnableActionBtn = false;
                }
                if ((dirtyFlags & 0x20000000L) != 0) {
                    dirtyFlags |= viewmodelIsReviewPlanScreen ? 0x10000L : 0x8000L;
                }
                // A non-review screen sets 0x80000000, which later re-reads isManagePlanFlow for
                // the text branch.
                if ((dirtyFlags & 0x40001328L) != 0) {
                    if (viewmodelIsReviewPlanScreen) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // An enabled button sets 0x40000000, which computes the enabled background. A
                // disabled button sets 0x20000000, which selects the disabled drawable computed
                // after this block.
                if ((dirtyFlags & 0x1328L) != 0) {
                    if (viewmodelEnableActionBtn) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    dirtyFlags |= viewmodelEnableActionBtn ? 0x400000000L : 0x200000000L;
                }
            } else {
                viewmodelIsReviewPlanScreen = false;
                viewmodelEnableActionBtn = false;
            }
            // One flag drives two outputs. The button becomes VISIBLE or GONE, and the list's
            // bottom padding becomes margin_75 when the button is shown or margin_20 when hidden,
            // so the list clears the button.
            long showActionBtnDirty = dirtyFlags & 0x1088L;
            if (showActionBtnDirty != 0) {
                boolean viewmodelShowActionBtn;
                if (viewmodel != null) {
                    viewmodelShowActionBtn = viewmodel.getShowActionBtn();
                } else {
                    viewmodelShowActionBtn = false;
                }
                if (showActionBtnDirty != 0) {
                    dirtyFlags |= viewmodelShowActionBtn ? 0x4004000L : 0x2002000L;
                }
                if (viewmodelShowActionBtn) {
                    showActionBtnVisibility = View.VISIBLE;
                } else {
                    showActionBtnVisibility = View.GONE;
                }
                Resources rvRewardsResources = rvRewards.getResources();
                rvRewardsPaddingBottom = viewmodelShowActionBtn ? rvRewardsResources.getDimension(R.dimen.margin_75)
                        : rvRewardsResources.getDimension(R.dimen.margin_20);
            } else {
                rvRewardsPaddingBottom = 0f;
                showActionBtnVisibility = 0;
            }
            // The LiveData itself, not its value, is handed to the list adapter along with the
            // view model. Registering it in slot 1 makes list updates mark bit 0x2.
            if ((dirtyFlags & 0x100aL) != 0) {
                if (viewmodel != null) {
                    viewmodelFPLiveData = viewmodel.getFPLiveData();
                } else {
                    viewmodelFPLiveData = null;
                }
                updateLiveDataRegistration(1, viewmodelFPLiveData);
                if (viewmodelFPLiveData != null) {
                    List<BaseUiModel> viewmodelFPLiveDataValue = viewmodelFPLiveData.getValue();
                }
            } else {
                viewmodelFPLiveData = null;
            }
        } else {
            rvRewardsPaddingBottom = 0f;
            isAPILoading = false;
            flowTypeEqualsFpPreBookFlow = false;
            viewmodelIsReviewPlanScreen = false;
            viewmodelEnableActionBtn = false;
            viewmodelFPLiveData = null;
            viewmodelIsManagePlanFlow = false;
            showActionBtnVisibility = 0;
        }
        // background used while the action button is disabled
        Drawable btnContinueBackground = (dirtyFlags & 0x20000000L) != 0
                ? AppCompatResources.getDrawable(this.btnContinue.getContext(),
                viewmodelIsReviewPlanScreen ? R.drawable.fp_branding_btn_disable_bg : R.drawable.fp_button_disabled) : null;
        // The plain text is read only for non-pre-book flows and the spannable text only for
        // pre-book. The override below then leaves exactly one of them as the button text.
        Object btnContinueText;
        SpannableStringBuilder viewmodelActionBtnSpannableText;
        if ((dirtyFlags & 0x80180000L) != 0) {
            if ((dirtyFlags & 0x80000000L) != 0) {
                if (viewmodel != null) {
                    viewmodelIsManagePlanFlow = viewmodel.isManagePlanFlow();
                }
                if ((dirtyFlags & 0x1068L) != 0) {
                    if (viewmodelIsManagePlanFlow) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            }
            btnContinueText = (dirtyFlags & 0x80000L) != 0 && viewmodel != null ? viewmodel.getActionBtnText() : null;
            if ((dirtyFlags & 0x100000L) != 0 && viewmodel != null) {
                viewmodelActionBtnSpannableText = viewmodel.getActionBtnSpannableText();
            } else {
                viewmodelActionBtnSpannableText = null;
            }
        } else {
            btnContinueText = null;
            viewmodelActionBtnSpannableText = null;
        }
        // The text is applied only under this same mask, so the null assigned in the else branch
        // is never written to the button.
        if ((dirtyFlags & 0x1c08L) != 0) {
            if (flowTypeEqualsFpPreBookFlow) {
                btnContinueText = viewmodelActionBtnSpannableText;
            }
        } else {
            btnContinueText = null;
        }
        boolean reviewPlanScreenOrManagePlanFlow;
        Drawable enabledBackground;
        // True when the screen is a review plan or the flow is manage plan. It selects fp_cta_bg
        // over uma_large_cta_bg and decides which text-colour branch applies.
        if ((dirtyFlags & 0x40001328L) != 0) {
            if (viewmodelIsReviewPlanScreen) {
                reviewPlanScreenOrManagePlanFlow = true;
            } else {
                reviewPlanScreenOrManagePlanFlow = viewmodelIsManagePlanFlow;
            }
            if ((dirtyFlags & 0x1328L) != 0) {
                if (reviewPlanScreenOrManagePlanFlow) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                dirtyFlags |= reviewPlanScreenOrManagePlanFlow ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                enabledBackground = AppCompatResources.getDrawable(this.btnContinue.getContext(),
                        reviewPlanScreenOrManagePlanFlow ? R.drawable.fp_cta_bg : R.drawable.uma_large_cta_bg);
            } else {
                enabledBackground = null;
            }
        } else {
            reviewPlanScreenOrManagePlanFlow = false;
            enabledBackground = null;
        }
        long backgroundDirty = dirtyFlags & 0x1328L;
        // Final background: the enabled drawable when the button is enabled, otherwise the
        // disabled one. Example: enabled, not review, not manage plan gives uma_large_cta_bg.
        if (backgroundDirty != 0) {
            if (viewmodelEnableActionBtn) {
                btnContinueBackground = enabledBackground;
            }
        } else {
            btnContinueBackground = null;
        }
        // Bit 0x40000 is set only when review or manage plan is true. In that case the colour is
        // green tea if enabled, otherwise the legal small-text colour.
        int btnContinueTextColor = (dirtyFlags & 0x40000L) != 0
                ? getColorFromResource(this.btnContinue,
                viewmodelEnableActionBtn ? R.color.fresh_pass_color_green_tea : R.color.my_account_legal_about_small_text) : 0;
        boolean notChangePlanConfirmScreen;
        if ((dirtyFlags & 0x1000000000L) != 0) {
            notChangePlanConfirmScreen = !(viewmodel != null ? viewmodel.isChangePlanConfirmScreen() : false);
        } else {
            notChangePlanConfirmScreen = false;
        }
        // When neither review nor manage plan applies, the text colour is white. Example: enabled
        // with both false gives white text on uma_large_cta_bg.
        if (backgroundDirty != 0) {
            if (!reviewPlanScreenOrManagePlanFlow) {
                btnContinueTextColor = getColorFromResource(this.btnContinue, R.color.white);
            }
        } else {
            btnContinueTextColor = 0;
        }
        long managePlanFlowDirty = dirtyFlags & 0x1068L;
        // The result is true only when the flow is manage plan and the screen is not the
        // change-plan confirm screen.
        if (managePlanFlowDirty != 0) {
            if (!viewmodelIsManagePlanFlow) {
                notChangePlanConfirmScreen = false;
            }
            if (managePlanFlowDirty != 0) {
                if (notChangePlanConfirmScreen) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            notChangePlanConfirmScreen = false;
        }
        boolean keepTopMargin;
        // The top margin is kept only if the above holds and the view model does not ask for a
        // zero top margin.
        if ((dirtyFlags & 0x1000000L) != 0) {
            keepTopMargin = !(viewmodel != null ? viewmodel.getSetMarginTopToZero() : false);
        } else {
            keepTopMargin = false;
        }
        long topMarginDirty = dirtyFlags & 0x1068L;
        // Example: manage plan true, confirm screen false and zero-margin flag false gives
        // margin_20. Any other combination gives margin_0.
        if (topMarginDirty != 0) {
            if (!notChangePlanConfirmScreen) {
                keepTopMargin = false;
            }
            if (topMarginDirty != 0) {
                dirtyFlags |= keepTopMargin ? 0x400000L : 0x200000L;
            }
            Resources rvRewardsResources;
            int marginDimen;
            if (keepTopMargin) {
                rvRewardsResources = rvRewards.getResources();
                marginDimen = R.dimen.margin_20;
            } else {
                rvRewardsResources = rvRewards.getResources();
                marginDimen = R.dimen.margin_0;
            }
            rvRewardsMarginTop = rvRewardsResources.getDimension(marginDimen);
        }
        // Each view write is guarded by the same mask as its inputs, so views whose inputs did not
        // change are left untouched.
        if ((dirtyFlags & 0x1088L) != 0) {
            this.btnContinue.setVisibility(showActionBtnVisibility);
            ViewBindingAdapter.setPaddingBottom(this.rvRewards, rvRewardsPaddingBottom);
        }
        if ((dirtyFlags & 0x1108L) != 0) {
            this.btnContinue.setEnabled(viewmodelEnableActionBtn);
        }
        if ((dirtyFlags & 0x1328L) != 0) {
            ViewBindingAdapter.setBackground(this.btnContinue, btnContinueBackground);
            this.btnContinue.setTextColor(btnContinueTextColor);
        }
        if ((dirtyFlags & 0x1c08L) != 0) {
            Button btnContinue = this.btnContinue;
            CharSequence btnContinueTextSequence = (CharSequence) btnContinueText;
            TextViewBindingAdapter.setText(btnContinue, btnContinueTextSequence);
            // The content description mirrors the button text for accessibility. It is set only on
            // SDK 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.btnContinue.setContentDescription(btnContinueTextSequence);
            }
        }
        // Runs only on a full invalidate. It hands the button and click listener to
        // InstrumentationCallbacks and applies fixed toolbar styling: no divider, text_size_16
        // font and fp_plan_txt_color.
        if ((dirtyFlags & 0x1000L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, mCallback114);
            this.toolbarFp.setDivisorLine(false);
            this.toolbarFp.setFontSize(getRoot().getResources().getDimension(R.dimen.text_size_16));
            this.toolbarFp.setFontColor(getColorFromResource(getRoot(), R.color.fp_plan_txt_color));
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            DataBindingAdapter.isVisible(this.progressBar, isAPILoading);
        }
        if ((dirtyFlags & 0x1068L) != 0) {
            CustomBindingAdapters.setTopMargin(this.rvRewards, rvRewardsMarginTop);
        }
        if ((dirtyFlags & 0x100aL) != 0) {
            DataBindingAdapter.setRecyclerViewPropertiesForFP(this.rvRewards, viewmodelFPLiveData, viewmodel);
        }
        // Runs the toolbar's pending bindings after this layout's own writes.
        executeBindingsOn(toolbarFp);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            // sourceId is not checked because only one callback (id 1) exists. mViewmodel is read
            // at click time, so the latest view model receives the click.
            _internalCallbackOnClick_1((com.gg.uma.feature.fp.viewmodel.FPBaseViewModel) mViewmodel);

    }
    private void _internalCallbackOnClick_1(com.gg.uma.feature.fp.viewmodel.FPBaseViewModel viewModel) {
    
        // With no view model bound, the click does nothing.
        if (viewModel != null) {
            viewModel.onActionButtonClick();
        }
    
    }
}
