/*
 * Binds the driver-tip row. It maps four tagged views, holds a DriverTipMapObject model and an
 * observed CheckoutDriveTipViewModel, and in executeBindings pushes the model's tip text,
 * selection, editability and chevron state into the views. Three click callbacks, on the row, the
 * radio button and the chevron, each forward the clicked view and the current model to
 * viewModel.onViewClickListener. mDirtyFlags bit 0 marks the view model, bit 1 the model and bit 2
 * the one-time setup, and masks over these bits decide which groups of updates each pass repeats.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class LayoutDriverTipBindingImpl extends LayoutDriverTipBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private final android.view.View.OnClickListener mCallback594;
    private final android.view.View.OnClickListener mCallback595;
    private final android.view.View.OnClickListener mCallback593;

    public LayoutDriverTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is layoutTip, which is also the root, 1 the radio button, 2 the chevron
        // and 3 the custom tip input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutDriverTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives slot 0 to the view model, which setViewModel registers.
        super(bindingComponent, root, 1
            , (com.gg.uma.feature.checkout.UMACheckoutActionView) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.customTipInput.setTag(null);
        this.customTipPercentage.setTag(null);
        this.ivChevron.setTag(null);
        this.layoutTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback594 = new OnClickListener(this, 2);
        mCallback595 = new OnClickListener(this, 3);
        mCallback593 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x6 and 0x7 masks as well as 0x4, so the first
                // pass runs every group of updates.
                mDirtyFlags = 0x4L;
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
        // 975 is the model id and 1888 the viewModel id. Other ids return false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.checkout.model.DriverTipMapObject) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.checkout.model.DriverTipMapObject Model) {
        // The model is not observed, so changes made inside the same object reach the views only
        // through another setModel call or invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel ViewModel) {
        // Moves observable slot 0 to the new view model so its later change notifications reach
        // onFieldChange. With null, nothing is observed in that slot.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel ViewModel, int fieldId) {
        // fieldId 0 means every property changed. It sets bit 0 so setCustomTipListener runs
        // again, while specific property ids return false.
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when model is null: false flags and null texts, so the radio is
        // unchecked and emptied and the chevron is gone.
        boolean model_isChevronClickedAndCustomTip = false;
        java.lang.String model_getTipAmountTextCustomTipPercentageJavaLangStringLayoutTipGetResourcesGetStringRString = null;
        com.gg.uma.feature.checkout.model.DriverTipMapObject model = mModel;
        boolean modelTipSelected = false;
        boolean modelIsEditable = false;
        java.lang.String modelGetTipAmountTextCustomTipPercentage = null;
        com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x6 means the model changed or this is the setup pass. A change to the view
            // model alone skips reading the model.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model.tipSelected
                        modelTipSelected = model.getTipSelected();
                        // read model.isEditable()
                        modelIsEditable = model.isEditable();
                        // read model.isChevronClickedAndCustomTip
                        model_isChevronClickedAndCustomTip = model.isChevronClickedAndCustomTip();
                        // read model.getTipAmountText(customTipPercentage)
                        modelGetTipAmountTextCustomTipPercentage = model.getTipAmountText(customTipPercentage);
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(model_isChevronClickedAndCustomTip) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                    // A null tip text leaves the row description null instead of having the suffix
                    // appended to a missing value.
                    if (modelGetTipAmountTextCustomTipPercentage != null) {
                        // For example, if getTipAmountText returns T, the row's content
                        // description becomes T followed by the
                        // driver_tip_custom_amount_collapsed_sated string.
                        model_getTipAmountTextCustomTipPercentageJavaLangStringLayoutTipGetResourcesGetStringRString = modelGetTipAmountTextCustomTipPercentage.concat(layoutTip.getResources().getString(R.string.driver_tip_custom_amount_collapsed_sated));
                    }
            }
        }

        // These updates depend only on the model, so they are skipped when only the view model
        // changed.
        if ((dirtyFlags & 0x6L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.customTipInput, modelIsEditable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customTipPercentage, modelGetTipAmountTextCustomTipPercentage);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.customTipPercentage, modelTipSelected);
            // When the chevron flag is true, the chevron is VISIBLE, the radio is hidden from
            // accessibility and the row is exposed. When it is false, the chevron is GONE and the
            // roles swap, so exactly one of the radio and the row is read out.
            this.ivChevron.setVisibility(((model_isChevronClickedAndCustomTip) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // setImportantForAccessibility is guarded to API 16 and up, and setContentDescription
            // below to API 4 and up.
            if(getBuildSdkInt() >= 16) {
                this.customTipPercentage.setImportantForAccessibility(((model_isChevronClickedAndCustomTip) ? (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO) : (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES)));
                this.layoutTip.setImportantForAccessibility(((model_isChevronClickedAndCustomTip) ? (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES) : (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO)));
            }
            if(getBuildSdkInt() >= 4) {
                this.customTipPercentage.setContentDescription(modelGetTipAmountTextCustomTipPercentage);
                this.layoutTip.setContentDescription(model_getTipAmountTextCustomTipPercentageJavaLangStringLayoutTipGetResourcesGetStringRString);
            }
        }
        // Any bit reruns this, because setCustomTipListener takes both the model and the view
        // model and either one may have changed.
        if ((dirtyFlags & 0x7L) != 0) {

                com.gg.uma.databinding.DataBindingAdapter.setCustomTipListener(this.customTipInput, model, viewModel);
        }
        // Clicks are wired only on the setup pass. The callbacks read mModel and mViewModel at
        // click time, so changing either needs no rewiring.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.customTipPercentage, mCallback594);
            // The chevron goes through setClickWithDebouncer, while the row and the radio go
            // through InstrumentationCallbacks.setOnClickListenerCalled.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivChevron, mCallback595);
            InstrumentationCallbacks.setOnClickListenerCalled(this.layoutTip, mCallback593);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three branches make the same call. The view model tells them apart by callbackArg_0,
        // the clicked view.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel viewModel = mViewModel;
                // model
                com.gg.uma.feature.checkout.model.DriverTipMapObject model = mModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A null view model makes the click a no-op. The model is passed as it is, even if
                // it is null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onViewClickListener(callbackArg_0, model);
                }
                break;
            }
            case 3: {
                // viewModel
                com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel viewModel = mViewModel;
                // model
                com.gg.uma.feature.checkout.model.DriverTipMapObject model = mModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onViewClickListener(callbackArg_0, model);
                }
                break;
            }
            case 1: {
                // viewModel
                com.gg.uma.feature.checkout.viewmodel.CheckoutDriveTipViewModel viewModel = mViewModel;
                // model
                com.gg.uma.feature.checkout.model.DriverTipMapObject model = mModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onViewClickListener(callbackArg_0, model);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
