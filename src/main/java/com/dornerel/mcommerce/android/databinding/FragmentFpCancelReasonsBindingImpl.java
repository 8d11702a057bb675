/*
 * Binds the cancel-reasons screen to a position, a click listener and an
 * FPCancelSubscriptionPlanViewModel, and keeps a progress indicator, a reasons RecyclerView with
 * its heading text and a Next button in step with the view model. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, then updates only the views whose bits are set. The view model is observed as local field
 * 2 and its isAPILoading LiveData as local field 0, so changes to either come back through
 * onFieldChange. The included toolbar is configured on a full rebind and rebound at the end of
 * every pass, and a Next click is forwarded to the listener with the current view model and
 * position.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel;

public class FragmentFpCancelReasonsBindingImpl extends FragmentFpCancelReasonsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root layout, includes the tool_bar layout, whose binding lands in slot 5 of
        // the 9-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {5},
            new int[] {com.dornerel.mcommerce.android.R.layout.tool_bar});
        // Views that have ids but no bound expressions are located by id into slots 6 to 8 rather
        // than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_cancel_title, 6);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_cancel_sub_text, 7);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.line_view, 8);
    }
    /**
     * Pending-work bits: 0x1 isAPILoading value, 0x2 toolbar, 0x4 view model, 0x8 position, 0x10
     * listener, 0x20 reasons list, 0x40 confirm-cancel state, 0x80 full rebind. It starts with
     * every bit set, and the constructor's invalidateAll then replaces that with 0x80. Every
     * access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * The only click callback, attached to the Next button; its id 1 is the sourceId passed back
     * to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback567;

    /**
     * Resolves the 9 view slots from the inflated root using the include and id tables, then hands
     * the array to the private constructor.
     */
    public FragmentFpCancelReasonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFpCancelReasonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers the isAPILoading LiveData (0), the toolbar (1) and the
        // view model (2). Each slot is cast to the type the base field expects, so slot order must
        // match the layout.
        super(bindingComponent, root, 3
            , (Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Binding tags are cleared only from the tag-resolved views. setContainedBinding makes the
        // toolbar a child binding of this one.
        this.btnNext.setTag(null);
        this.layoutMainFP.setTag(null);
        this.progressBar.setTag(null);
        this.rvCancelPlan.setTag(null);
        setContainedBinding(this.toolbarFp);
        this.tvPrimaryReasons.setTag(null);
        setRootTag(root);
        // listeners
        mCallback567 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass so every view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 instead of OR-ing it, because every update block in executeBindings
                // also checks 0x80 (masks 0x85, 0xc4, 0xa4 and 0x80). Any narrower pending bits
                // are therefore covered.
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbarFp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbarFp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in none of the update masks; the position is only read when the button is
     * clicked.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    /**
     * Like position, the listener's bit 0x10 drives no view update; the field is read at click
     * time.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel ViewModel) {
        // Moves the observation at local field 2 to the new view model before storing it, so its
        // property changes reach onFieldChange. Passing null stops observing.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarFp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeToolbarFp((com.dornerel.mcommerce.android.databinding.ToolBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAPILoading, int fieldId) {
        // Field id 0 is a change of the whole LiveData, so bit 0x1 makes the progress block
        // re-read its value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarFp(com.dornerel.mcommerce.android.databinding.ToolBarBinding ToolbarFp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change reuses bit 0x4, which every view-model block checks. The two specific
     * property ids mark only the list block (0x20) or the button block (0x40).
     */
    private boolean onChangeViewModel(com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // reasons list changed
        else if (fieldId == 1303) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // confirm-cancel enabled state changed
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel viewModel = mViewModel;
        int viewModelConfirmCancelEnableViewColorWhiteViewColorFreshPassColorGreenTea = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAPILoading = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAPILoading = null;
        java.lang.Boolean viewModelIsAPILoadingGetValue = null;
        java.util.List<com.dornerel.mcommerce.android.model.ReasonItem> viewModelReasonsList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmCancelEnable = false;
        int rvCancelPlanViewGONEViewVISIBLE = 0;
        boolean viewModelConfirmCancelEnable = false;
        android.graphics.drawable.Drawable viewModelConfirmCancelEnableViewBtnNexteDatabindingViewDataBindingSafeUnboxViewModelConfirmCancelEnableDrawableFpCtaBgDrawableFpCancelDisableBg = null;

        // Mask 0x85 means full rebind, new view model, or new LiveData value. The LiveData is
        // re-registered as local field 0, which drops the previous one. A null view model or null
        // value unboxes to false.
        if ((dirtyFlags & 0x85L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isAPILoading()
                    viewModelIsAPILoading = viewModel.isAPILoading();
                }
                updateLiveDataRegistration(0, viewModelIsAPILoading);


                if (viewModelIsAPILoading != null) {
                    // read viewModel.isAPILoading().getValue()
                    viewModelIsAPILoadingGetValue = viewModelIsAPILoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAPILoading().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsAPILoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAPILoadingGetValue);
        }
        // Mask 0xc4 means full rebind, new view model, or confirm-cancel change. Enabled picks the
        // fp_cta_bg background and fresh_pass_color_green_tea text; disabled, or no view model,
        // picks fp_cancel_disable_bg and white.
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getConfirmCancelEnable()
                    viewModelConfirmCancelEnable = viewModel.getConfirmCancelEnable();
                }
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModelConfirmCancelEnable) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getConfirmCancelEnable())
                androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmCancelEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelConfirmCancelEnable);
            // read viewModel.getConfirmCancelEnable() ? @color/fresh_pass_color_green_tea : @color/white
            viewModelConfirmCancelEnableViewColorWhiteViewColorFreshPassColorGreenTea = ((viewModelConfirmCancelEnable) ? (getColorFromResource(btnNext, R.color.fresh_pass_color_green_tea)) : (getColorFromResource(btnNext, R.color.white)));


                // read viewModel.getConfirmCancelEnable() ? @drawable/fp_cta_bg : @drawable/fp_cancel_disable_bg
                viewModelConfirmCancelEnableViewBtnNexteDatabindingViewDataBindingSafeUnboxViewModelConfirmCancelEnableDrawableFpCtaBgDrawableFpCancelDisableBg = AppCompatResources.getDrawable(btnNext.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxViewModelConfirmCancelEnable) ? (R.drawable.fp_cta_bg) : (R.drawable.fp_cancel_disable_bg)));
        }
        // Mask 0xa4 means full rebind, new view model, or reasons-list change. A null or empty
        // list gives GONE, while a list of 3 items gives 3 > 0, so VISIBLE.
        if ((dirtyFlags & 0xa4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getReasonsList()
                    viewModelReasonsList = viewModel.getReasonsList();
                }


                // read (viewModel.getReasonsList() != null && viewModel.getReasonsList().size() > 0)
                boolean convertToViewModelReasonsListSizeGreaterThan0 = (viewModelReasonsList != null && viewModelReasonsList.size() > 0);
            if((dirtyFlags & 0xa4L) != 0) {
                if(convertToViewModelReasonsListSizeGreaterThan0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read (viewModel.getReasonsList() != null && viewModel.getReasonsList().size() > 0) ? View.VISIBLE : View.GONE
            rvCancelPlanViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(convertToViewModelReasonsListSizeGreaterThan0)) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Background, enabled state and text color sit under the same mask, so all three
            // always reflect the same confirm-cancel value.
            ViewBindingAdapter.setBackground(this.btnNext, viewModelConfirmCancelEnableViewBtnNexteDatabindingViewDataBindingSafeUnboxViewModelConfirmCancelEnableDrawableFpCtaBgDrawableFpCancelDisableBg);
                this.btnNext.setEnabled(viewModelConfirmCancelEnable);
            this.btnNext.setTextColor(viewModelConfirmCancelEnableViewColorWhiteViewColorFreshPassColorGreenTea);
        }
        // The click listener and toolbar styling depend on no variable, so they are applied only
        // on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnNext, mCallback567);
            this.toolbarFp.setBackArrow(true);
            this.toolbarFp.setDivisorLine(false);
            // getDimension returns the value already converted to pixels as a float.
            java.lang.Float viewLayoutResourcesGetDimensionViewR_dimenText_size_16 = getRoot().getResources().getDimension(R.dimen.text_size_16);
            this.toolbarFp.setFontSize(viewLayoutResourcesGetDimensionViewR_dimenText_size_16);
            java.lang.Integer getColorFromResourceRootR_color_fp_plan_txt_color = getColorFromResource(getRoot(), R.color.fp_plan_txt_color);
            this.toolbarFp.setFontColor(getColorFromResourceRootR_color_fp_plan_txt_color);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Progress visibility follows the unboxed isAPILoading value computed above.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAPILoading);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // The list, possibly null, goes to the shared RecyclerView helper. The heading text
            // takes the visibility computed from that same list.
            BaseObservableViewModel.setRecyclerViewProperties(this.rvCancelPlan, viewModelReasonsList);
            this.tvPrimaryReasons.setVisibility(rvCancelPlanViewGONEViewVISIBLE);
        }
        // The toolbar's own pending bindings run last, after the setters above have marked it
        // dirty.
        executeBindingsOn(toolbarFp);
    }
    /**
     * Fields are read once so the call sees one consistent set even if a setter runs meanwhile.
     * With no listener the click does nothing. Otherwise the listener gets the view model
     * (possibly null), the position unboxed with null as 0, the FP_NEXT_STEP_CANCEL tag and the
     * clicked view.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel viewModel = mViewModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerNotNull = false;
        // position
        java.lang.Integer position = mPosition;


        listenerNotNull = (listener)!= null;
        if (listenerNotNull) {

            listener.onClick(viewModel, androidx.databinding.ViewDataBinding.safeUnbox(position), "FP_NEXT_STEP_CANCEL", callbackArg_0);
        }
    }
}
