/*
 * Binds the order-details pickup-instructions section to an OrderDetailsViewModel. The section is
 * a title text view that expands and collapses a RecyclerView of instruction cards. The view model
 * is observed as local field 0, and each property change it reports sets one bit in mDirtyFlags.
 * executeBindings then takes a snapshot of those bits and reruns only the view updates whose masks
 * they match. Tapping the title calls the view model's toggle, and the expanded-state change
 * returns as a dirty bit that swaps the caret and the list visibility.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject;
import com.gg.uma.feature.orderdetail.model.PickupInstructionsModel;
import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

import java.util.List;

@SuppressWarnings("unchecked")
public class LayoutPickupInstructionsBindingImpl extends LayoutPickupInstructionsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so mapBindings collects just the three tagged
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout at bindings index 0, held here because the base type exposes only the
     * list and the title.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1; attached to the title only on a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback295;
    /**
     * Cached wrappers reused on every pass; setValue points them at the current view model instead
     * of allocating new ones.
     */
    private Function0Impl1 mViewModelOnPickupInstructionSnapChangedKotlinJvmFunctionsFunction0;
    private Function0Impl mViewModelUpdatePickupInstructionAnimationStatusKotlinJvmFunctionsFunction0;
    /**
     * Bit layout: 0x1 means the view model was replaced or reported a whole-object change, 0x2 to
     * 0x20 each mean one changed view model property (see onChangeViewModel), and 0x40 means full
     * invalidation. The all-ones start value is overwritten with 0x40 by the constructor's
     * invalidateAll call.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutPickupInstructionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 the root, 1 the title, 2 the RecyclerView; the casts in
        // the private constructor rely on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPickupInstructionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model, registered at local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to locate the views.
        this.mboundView0.setTag(null);
        this.recyclerviewPickupInstructions.setTag(null);
        this.tvTitlePickupInstruction.setTag(null);
        setRootTag(root);
        mCallback295 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which is also the pass that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x40 alone matches every mask in executeBindings, so
                // any finer bits already pending are covered.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full-invalidation bit, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1888 is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel) {
        // Moves observation from the previous view model to this one, or drops it for null, so
        // later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0, the view model, is the only observed field; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and shares the bit used for replacing the view
        // model, which reruns every block. Each other recognised id sets its own bit; unknown ids
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1177) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1180) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 341) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1577) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so a change arriving while views are being updated
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentDescription = null;
        java.lang.String announcePickupInstructionHeading = null;
        List<PickupInstructionsModel> pickupInstructionsModelList = null;
        boolean showNudgeEffect = false;
        OrderDetailsObject.Event currentEventStatus = null;
        Drawable drawableEnd = null;
        boolean pickupInstructionExpanded = false;
        java.lang.Boolean showNudgeEffect1 = null;
        Function0Impl updatePickupInstructionAnimationStatus = null;
        Function0Impl1 onPickupInstructionSnapChanged = null;
        // Read once into a local so the whole pass uses one view model; when it is null every
        // value below keeps its default of null or false.
        OrderDetailsViewModel ViewModel = mViewModel;

        // 0x7f covers all seven dirty bits, so the lookups run only if at least one is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (((dirtyFlags & 0x41L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.setPickupInstructionContentDescription()
                        contentDescription = ViewModel.setPickupInstructionContentDescription();
                    }
            }
            // 0x43 is view model, bit 0x2 or full rebind. Example: a change with field id 1177
            // sets 0x2; 0x2 & 0x43 is nonzero, so caret and visibility refresh, while 0x2 & 0x79
            // is zero, so the list adapter is not rerun.
            if (((dirtyFlags & 0x43L) != 0)) {

                // With no view model the flag stays false, so the list is hidden and the collapse
                // caret is shown.
                if (ViewModel != null) {
                    // read viewModel.getPickupInstructionExpanded()
                    pickupInstructionExpanded = ViewModel.getPickupInstructionExpanded();
                }
                if((dirtyFlags & 0x43L) != 0) {
                    if(pickupInstructionExpanded) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.getPickupInstructionExpanded() ? @drawable/ic_caret_expand : @drawable/ic_caret_collapse
                    drawableEnd = ((pickupInstructionExpanded) ? (AppCompatResources.getDrawable(tvTitlePickupInstruction.getContext(), R.drawable.ic_caret_expand)) : (AppCompatResources.getDrawable(tvTitlePickupInstruction.getContext(), R.drawable.ic_caret_collapse)));
            }
            // 0x79 is view model, bits 0x8, 0x10, 0x20 or full rebind; all list inputs are read
            // together because the adapter takes them in one call, and a null nudge flag unboxes
            // to false.
            if (((dirtyFlags & 0x79L) != 0)) {


                    if (ViewModel != null) {
                        // read viewModel.getShowNudgeEffect()
                        showNudgeEffect1 = ViewModel.getShowNudgeEffect();
                        // read viewModel.getPickupInstructionsModelList()
                        pickupInstructionsModelList = ViewModel.getPickupInstructionsModelList();
                        // read (viewModel::updatePickupInstructionAnimationStatus)
                        if (mViewModelUpdatePickupInstructionAnimationStatusKotlinJvmFunctionsFunction0 == null) {
                            mViewModelUpdatePickupInstructionAnimationStatusKotlinJvmFunctionsFunction0 = new Function0Impl();
                        }
                        updatePickupInstructionAnimationStatus = mViewModelUpdatePickupInstructionAnimationStatusKotlinJvmFunctionsFunction0.setValue(ViewModel);
                        // read viewModel.currentEventStatus
                        currentEventStatus = ViewModel.getCurrentEventStatus();
                        // read (viewModel::onPickupInstructionSnapChanged)
                        if (mViewModelOnPickupInstructionSnapChangedKotlinJvmFunctionsFunction0 == null) {
                            mViewModelOnPickupInstructionSnapChangedKotlinJvmFunctionsFunction0 = new Function0Impl1();
                        }
                        onPickupInstructionSnapChanged = mViewModelOnPickupInstructionSnapChangedKotlinJvmFunctionsFunction0.setValue(ViewModel);
                    }


                    // read safeUnbox(viewModel.getShowNudgeEffect())
                    showNudgeEffect = ViewDataBinding.safeUnbox(showNudgeEffect1);
            }
            // 0x45 is view model, bit 0x4 or full rebind; only the spoken heading depends on it.
            if (((dirtyFlags & 0x45L) != 0)) {

                    if (ViewModel != null) {
                        // read viewModel.getAnnouncePickupInstructionHeading()
                        announcePickupInstructionHeading = ViewModel.getAnnouncePickupInstructionHeading();
                    }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {

            CustomBindingAdaptersKt.setVisibility(this.recyclerviewPickupInstructions, pickupInstructionExpanded);
            TextViewBindingAdapter.setDrawableEnd(this.tvTitlePickupInstruction, drawableEnd);
        }
        // One adapter call pushes the list, event status, nudge flag and both callbacks to the
        // RecyclerView; with no view model it receives nulls and false.
        if ((dirtyFlags & 0x79L) != 0) {

            DataBindingAdapter.setPickupInstructionsListRecyclerViewProperties(this.recyclerviewPickupInstructions, pickupInstructionsModelList, currentEventStatus, showNudgeEffect, updatePickupInstructionAnimationStatus, onPickupInstructionSnapChanged);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Content description is applied only when the reported SDK level is 4 or higher.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.tvTitlePickupInstruction.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            DataBindingAdapter.addListSelectionAnnouncement(this.tvTitlePickupInstruction, announcePickupInstructionHeading);
        }
        // Only bit 0x40 reaches this block, so the listener is set after invalidateAll and not
        // again on property changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.tvTitlePickupInstruction.setOnClickListener(mCallback295);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap while no view model is set does nothing; sourceId is not checked because this
        // layout registers one callback.
        if (viewModelJavaLangObjectNull) {


            viewModel.togglePickupInstruction();
        }
    }
    /**
     * Wraps the view model's updatePickupInstructionAnimationStatus as a Kotlin no-argument
     * function; invoke returns null in place of Unit.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel value;
        @Override
        public kotlin.Unit invoke () {
            value.updatePickupInstructionAnimationStatus();
        return null;

        }

        /**
         * Returns null rather than itself when given null, so the adapter gets no callback instead
         * of one that would throw on invoke.
         */
        public Function0Impl setValue(com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same shape as Function0Impl, forwarding invoke to onPickupInstructionSnapChanged.
     */
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel value;
        @Override
        public kotlin.Unit invoke () {
            value.onPickupInstructionSnapChanged();
        return null;

        }

        public Function0Impl1 setValue(com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
