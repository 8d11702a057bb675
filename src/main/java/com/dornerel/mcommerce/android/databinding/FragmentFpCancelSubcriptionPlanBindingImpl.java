/*
 * Binds the cancel-subscription-plan screen to a position, a click listener and an
 * FPCancelSubscriptionPlanViewModel. It drives the progress indicator from the view model's
 * isAPILoading LiveData and forwards Continue clicks to the listener. Setters and change callbacks
 * set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears those bits
 * before updating the affected views. The view model is observed as local field 2 and its LiveData
 * as local field 0. The included toolbar is styled on a full rebind and rebound at the end of each
 * pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentFpCancelSubcriptionPlanBindingImpl extends FragmentFpCancelSubcriptionPlanBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes tool_bar, whose binding fills slot 3 of the 6 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {3},
            new int[] {com.dornerel.mcommerce.android.R.layout.tool_bar});
        // The title and the comment field are found by id into slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_cancel_title, 4);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.tv_comments_edit_text, 5);
    }
    /**
     * Bits: 0x1 isAPILoading value, 0x2 toolbar, 0x4 view model, 0x8 position, 0x10 listener, 0x20
     * full rebind. The constructor's invalidateAll replaces the initial all-ones value with 0x20.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;

    public FragmentFpCancelSubcriptionPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFpCancelSubcriptionPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are root 0, progress 1, Continue button 2, toolbar 3, title 4 and comment field 5;
        // the casts depend on this order.
        super(bindingComponent, root, 3
            , (Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        // Only the tag-resolved views have their tags cleared; the id-mapped title and comment
        // field are left as they are.
        this.btnContinue.setTag(null);
        this.layoutMainFP.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.toolbarFp);
        setRootTag(root);
        // listeners
        mCallback109 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough because both update masks, 0x25 and 0x20, include it.
                mDirtyFlags = 0x20L;
        }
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
        // Pending toolbar work keeps this binding pending as well.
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
     * Bits 0x8 and 0x10 match no update mask; position and listener are read only when the button
     * is clicked.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel ViewModel) {
        // Observation at local field 2 moves to the new view model before it is stored; null stops
        // observing.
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
    private boolean onChangeViewModel(com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) is accepted; any other property change on the
        // view model returns false and causes no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps changes made during the pass for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsAPILoading = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAPILoading = null;
        java.lang.Boolean viewModelIsAPILoadingGetValue = null;

        // Mask 0x25 means full rebind, new view model, or new LiveData value. The LiveData is
        // re-registered, or cleared when there is no view model, and its value is unboxed so that
        // null becomes false.
        if ((dirtyFlags & 0x25L) != 0) {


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
        // The click listener and toolbar styling depend on no variable, so they are set only on a
        // full rebind, such as the one right after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, mCallback109);
            this.toolbarFp.setBackArrow(true);
            this.toolbarFp.setDivisorLine(false);
            java.lang.Float viewLayoutResourcesGetDimensionViewR_dimenText_size_16 = getRoot().getResources().getDimension(R.dimen.text_size_16);
            this.toolbarFp.setFontSize(viewLayoutResourcesGetDimensionViewR_dimenText_size_16);
            java.lang.Integer getColorFromResourceRootR_color_fp_plan_txt_color = getColorFromResource(getRoot(), R.color.fp_plan_txt_color);
            this.toolbarFp.setFontColor(getColorFromResourceRootR_color_fp_plan_txt_color);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelIsAPILoading);
        }
        // Toolbar bindings run last, after the setters above have marked it dirty.
        executeBindingsOn(toolbarFp);
    }
    /**
     * With a null listener the click does nothing. Otherwise the listener receives the view model
     * (possibly null), the position with null unboxed to 0, the FRESH_PASS_CANCEL tag and the
     * clicked Continue button.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // viewModel
        com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel viewModel = mViewModel;
        // listener != null
        boolean listenerNotNull = false;


        listenerNotNull = (listener)!= null;
        if (listenerNotNull) {

            listener.onClick(viewModel, androidx.databinding.ViewDataBinding.safeUnbox(position), "FRESH_PASS_CANCEL", callbackArg_0);
        }
    }
}
