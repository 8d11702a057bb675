/*
 * Binds the prebook banner layout to a SlotSelectorViewModel. The view model's header title and
 * subtitle and a computed button label are written into text views, and three clickable views pass
 * taps back to the view model. Setters and property-change notifications only OR bits into
 * mDirtyFlags under the object lock and then request a rebind. executeBindings later snapshots and
 * clears those bits and updates only the views whose inputs changed. The constructor queues a full
 * invalidate (bit 0x100), so the first pass also installs the click listeners.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutFpBannerPrebookBindingImpl extends LayoutFpBannerPrebookBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_vehicle has an id but no binding expression, so mapBindings finds it by id and stores
        // it in slot 7; slots 0 to 6 hold the tagged views used below.
        sViewsWithIds.put(R.id.iv_vehicle, 7);
    }
    /**
     * Each of these listeners wraps this object with a fixed source id (1, 2 or 3), and every tap
     * comes back through _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public LayoutFpBannerPrebookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps eight view slots from the inflated tree before the private constructor casts them
        // to their typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutFpBannerPrebookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, which setViewModel fills
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find these views, now that each is held
        // in a field; iv_vehicle is not cleared because it was found by id.
        this.btnFreeTrial.setTag(null);
        this.ivBgBanner.setTag(null);
        this.ivInfoIcon.setTag(null);
        this.txtCalculated.setTag(null);
        this.txtSaveOnDelivery.setTag(null);
        this.txtSaveUpto.setTag(null);
        this.viewBanner.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback80 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback81 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x100 before any binding runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is the full-rebind bit and every group mask in
                // executeBindings contains it, so all texts, visibilities and listeners are
                // applied again.
                mDirtyFlags = 0x100L;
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
        // Ids other than 905 and 1888 return false without changing state, which tells the caller
        // this layout has no such variable.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mListener = Listener;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel) {
        // Registers the new view model in observable slot 0, so its later property changes arrive
        // through onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every group mask of executeBindings, so swapping the view model
            // rereads all of its values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel, int fieldId) {
        // Each property id maps to one dirty bit, and fieldId 0 sets the same bit as replacing the
        // view model. For example, fieldId 731 sets 0x4, which only the 0x105 group matches: the
        // title and its three views are rebound, but the CTA text (0x1f1) and the subtitle (0x109)
        // are not. Unknown ids set nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 731) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 730) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1192) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1341) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 581) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 663) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so bits set by other threads while the
            // views are being updated stay in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderWithSavingDUGTitle = null;
        android.text.SpannableStringBuilder viewModelGetCTATextPlanDurationViewModelReturningCustomerViewModelExtendedTrialDurationViewModelFpNoFreeTrialUser = null;
        int viewModelHeaderWithSavingDUGTitleJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelReturningCustomer = false;
        // Reads the view model once into a local, so the whole pass uses one object even if
        // setViewModel runs meanwhile. If it is null, every read is skipped: the texts stay null,
        // the flags stay false and the null check below yields INVISIBLE.
        com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
        boolean viewModelHeaderWithSavingDUGTitleJavaLangObjectNull = false;
        boolean viewModelExtendedTrialDuration = false;
        java.lang.String viewModelPlanDuration = null;
        boolean viewModelFpNoFreeTrialUser = false;
        java.lang.String viewModelHeaderWithSavingDUGSubTitle = null;

        // 0x1fd is the union of every bit this method reacts to (0x1, 0x4 through 0x80, and
        // 0x100); if none of them is set, nothing is read.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x105 covers a view model swap, fieldId 731 (bit 0x4) and a full invalidate; the
            // title text and the visibility of three views depend on these bits.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHeaderWithSavingDUGTitle()
                        viewModelHeaderWithSavingDUGTitle = viewModel.getHeaderWithSavingDUGTitle();
                    }


                    // read viewModel.getHeaderWithSavingDUGTitle() != null
                    viewModelHeaderWithSavingDUGTitleJavaLangObjectNull = (viewModelHeaderWithSavingDUGTitle) != (null);
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelHeaderWithSavingDUGTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.getHeaderWithSavingDUGTitle() != null ? View.VISIBLE : View.INVISIBLE
                    viewModelHeaderWithSavingDUGTitleJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((viewModelHeaderWithSavingDUGTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x1f1 covers fieldIds 1192, 1341, 581 and 663 (bits 0x10 to 0x80) plus the common
            // bits. All four values are reread together because getCTAText takes all of them as
            // arguments.
            if ((dirtyFlags & 0x1f1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isReturningCustomer()
                        viewModelReturningCustomer = viewModel.isReturningCustomer();
                        // read viewModel.getPlanDuration()
                        viewModelPlanDuration = viewModel.getPlanDuration();
                        // read viewModel.isFpNoFreeTrialUser()
                        viewModelFpNoFreeTrialUser = viewModel.isFpNoFreeTrialUser();
                        // read viewModel.isExtendedTrialDuration()
                        viewModelExtendedTrialDuration = viewModel.isExtendedTrialDuration();
                        // read viewModel.getCTAText(viewModel.getPlanDuration(), viewModel.isReturningCustomer(), viewModel.isExtendedTrialDuration(), viewModel.isFpNoFreeTrialUser())
                        viewModelGetCTATextPlanDurationViewModelReturningCustomerViewModelExtendedTrialDurationViewModelFpNoFreeTrialUser = viewModel.getCTAText(viewModelPlanDuration, viewModelReturningCustomer, viewModelExtendedTrialDuration, viewModelFpNoFreeTrialUser);
                    }
            }
            // 0x109 adds fieldId 730 (bit 0x8) to the common bits; only the subtitle depends on
            // it.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHeaderWithSavingDUGSubTitle()
                        viewModelHeaderWithSavingDUGSubTitle = viewModel.getHeaderWithSavingDUGSubTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x1f1L) != 0) {

            // The label is a SpannableStringBuilder, so any spans built by the view model reach
            // the button unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFreeTrial, viewModelGetCTATextPlanDurationViewModelReturningCustomerViewModelExtendedTrialDurationViewModelFpNoFreeTrialUser);
        }
        // The listeners and the button announcement do not depend on the view model, so they are
        // applied only on a full invalidate, not on every change.
        if ((dirtyFlags & 0x100L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnFreeTrial, this.mCallback80);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnFreeTrial, true);
            // The background image (id 1) and the button (id 2) end in the same view-model onClick
            // call.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivBgBanner, this.mCallback79);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.ivInfoIcon, this.mCallback81);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The info icon and the calculated-savings text receive the same non-null title flag
            // that drives txtSaveUpto.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.ivInfoIcon, viewModelHeaderWithSavingDUGTitleJavaLangObjectNull);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.txtCalculated, viewModelHeaderWithSavingDUGTitleJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSaveUpto, viewModelHeaderWithSavingDUGTitle);
            // INVISIBLE rather than GONE keeps txtSaveUpto's space in the layout when there is no
            // title.
            this.txtSaveUpto.setVisibility(viewModelHeaderWithSavingDUGTitleJavaLangObjectNullViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSaveOnDelivery, viewModelHeaderWithSavingDUGSubTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids match those given to mCallback79 to mCallback81; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap that arrives while no view model is set is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0, "FP_PREBOOK_SELECT_PLAN");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Uses the same call and the same tag string as case 1, so the button and the
                    // background image lead to the same handling.
                    viewModel.onClick(callbackArg_0, "FP_PREBOOK_SELECT_PLAN");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Only the info icon uses a separate handler, and that handler receives no
                    // view.
                    viewModel.handleInfoIconClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
