/*
 * Binds the vaccine list screen's views to a VaccinesListViewModel and a VaccinesListFragHandler.
 * Three LiveData values on the view model set the continue button's enabled state, background
 * colour and spoken description, and fill the COVID and non-COVID RecyclerViews; the handler
 * receives continue-button clicks. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * reapplies only the views whose masks match. Each pass re-reads and re-registers the LiveData
 * objects, so a new view model or a replaced LiveData is picked up on the next pass.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class VaccinesListFragmentBindingImpl extends VaccinesListFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts with bindings of their own; it is passed to
     * mapBindings as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 through 12 of the bindings array. Slots 0 to 4 are found by their
     * tags instead, which is why the constructor clears those tags afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.vaccineSelectionTextView, 6);
        sViewsWithIds.put(R.id.instructionsTextView, 7);
        sViewsWithIds.put(R.id.covid_section, 8);
        sViewsWithIds.put(R.id.quarter_guide, 9);
        sViewsWithIds.put(R.id.three_quarter_guide, 10);
        sViewsWithIds.put(R.id.or, 11);
        sViewsWithIds.put(R.id.continue_button_layout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The only click callback, created with source id 1, and routed back to
     * _internalCallbackOnClick on this object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public VaccinesListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, slots 0 through 12, which the private
        // constructor casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private VaccinesListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3, matching the registration calls
        // and the onFieldChange switch. Each slot's cast must match the view type in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The tags on slots 0 to 4 were only needed to locate those views during mapBindings, so
        // they are cleared once the views are held in fields.
        this.continueButton.setTag(null);
        this.covidRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.titleTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback38 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Runs last, after mCallback38 exists, so the first executeBindings applies every view
        // including the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: flag 0x20 is part of every mask executeBindings
                // checks (0x2f, 0x29, 0x2a, 0x2c, 0x20), so it alone forces a full rebind. It also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters and callbacks write under, so a bit set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. Any id other than handler or viewModel leaves state untouched
        // and returns false.
        if (BR.handler == variableId) {
            setHandler((com.dornerel.pharmacy.model.VaccinesListFragHandler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.VaccinesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.dornerel.pharmacy.model.VaccinesListFragHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings includes 0x10, so a new handler rebinds no view. The
            // handler is read from mHandler at click time instead.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.VaccinesListViewModel ViewModel) {
        // Observes the view model itself as local field 3, so its change notifications reach
        // onChangeViewModel and set flag 0x8.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration. An
        // unknown slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableContinueButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNonCovidVaccineList((androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.VaccineModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelCovidVaccineList((androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.VaccineModel>>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.VaccinesListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableContinueButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableContinueButton, int fieldId) {
        // Only a notification for BR._all marks flag 0x1 and returns true. Any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNonCovidVaccineList(androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.VaccineModel>> ViewModelNonCovidVaccineList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCovidVaccineList(androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.VaccineModel>> ViewModelCovidVaccineList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.VaccinesListViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step. A change arriving while the views are
        // being set therefore sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.model.VaccinesListFragHandler Handler = mHandler;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> amViewModelEnableContinueButton = null;
        java.lang.Boolean amViewModelEnableContinueButtonGetValue = null;
        boolean amViewModelEnableContinueButtonGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.VaccineModel>> amViewModelNonCovidVaccineList = null;
        java.util.List<com.dornerel.pharmacy.model.VaccineModel> amViewModelNonCovidVaccineListGetValue = null;
        java.lang.String amViewModelEnableContinueButtonBooleanContinueButtonResourcesGetStringContinue_buttonTitleamViewModelEnableContinueButtonBooleanContinue_disabled = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.VaccineModel>> amViewModelCovidVaccineList = null;
        int colorFromResourceAmViewModelEnableContinueButtonGetValueBooleanR_color_coreui_light_gray_rect_colorContinueButtonGetContextGetColorColorPrimaryCTAColor = 0;
        boolean amViewModelEnableContinueButtonGetValueBooleanInverse = false;
        java.util.List<com.dornerel.pharmacy.model.VaccineModel> amViewModelCovidVaccineListGetValue = null;
        com.dornerel.pharmacy.viewmodel.VaccinesListViewModel ViewModel = mViewModel;
        int colorPrimaryCTAColor = 0;
        int getRootGetContextGetColorColorPrimaryCTAColor = 0;
        com.dornerel.pharmacy.config.PharmacyConfig amPharmacyDataHelperGetModuleData = null;

        // 0x2f covers flags 0x1, 0x2, 0x4, 0x8 and 0x20, leaving out only the handler bit 0x10.
        if ((dirtyFlags & 0x2fL) != 0) {

            // 0x29 is enableContinueButton (0x1), viewModel (0x8) or a full rebind (0x20).
            if ((dirtyFlags & 0x29L) != 0) {

                if (ViewModel != null) {
                    // read amViewModel.enableContinueButton
                    amViewModelEnableContinueButton = ViewModel.getEnableContinueButton();
                }
                // Re-registered on every pass in slot 0, so a replaced LiveData on the view model
                // is observed from now on.
                updateLiveDataRegistration(0, amViewModelEnableContinueButton);


                if (amViewModelEnableContinueButton != null) {
                    // read amViewModel.enableContinueButton.getValue()
                    amViewModelEnableContinueButtonGetValue = amViewModelEnableContinueButton.getValue();
                }


                // read ViewModel.enableContinueButton.getValue()
                amViewModelEnableContinueButtonGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(amViewModelEnableContinueButtonGetValue);
            // 0x40 or 0x80 is set only in the local copy and asks for work later in this same
            // pass. 0x40, chosen when the button is enabled, triggers the primary CTA colour
            // lookup below.
            if((dirtyFlags & 0x29L) != 0) {
                if(amViewModelEnableContinueButtonGetValueBoolean) {
                        dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                }
            }
                                // read ViewModel.enableContinueButton.getValue()
                                amViewModelEnableContinueButtonGetValueBooleanInverse = (amViewModelEnableContinueButtonGetValueBoolean) ? false : true;


                // read !ViewModel.enableContinueButton.getValue()
                // read (!ViewModel.enableContinueButton.getValue()) ? (@string/continue_disabled) : (@string/continue_button_title)
                amViewModelEnableContinueButtonBooleanContinueButtonResourcesGetStringContinue_buttonTitleamViewModelEnableContinueButtonBooleanContinue_disabled = ((amViewModelEnableContinueButtonGetValueBooleanInverse) ? (continueButton.getResources().getString(R.string.continue_disabled)) : (continueButton.getResources().getString(R.string.continue_button_title)));
            }
            // 0x2a is nonCovidVaccineList (0x2), viewModel or a full rebind.
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (ViewModel != null) {
                        // read amViewModel.nonCovidVaccineList
                        amViewModelNonCovidVaccineList = ViewModel.getNonCovidVaccineList();
                    }
                    // Registered in slot 1 so a change to the list sets flag 0x2 through
                    // onChangeViewModelNonCovidVaccineList.
                    updateLiveDataRegistration(1, amViewModelNonCovidVaccineList);


                    if (amViewModelNonCovidVaccineList != null) {
                        // read amViewModel.nonCovidVaccineList.getValue()
                        amViewModelNonCovidVaccineListGetValue = amViewModelNonCovidVaccineList.getValue();
                    }
            }
            // 0x2c is covidVaccineList (0x4), viewModel or a full rebind; the LiveData is
            // registered in slot 2.
            if ((dirtyFlags & 0x2cL) != 0) {


                    if (ViewModel != null) {
                        // read amViewModel.covidVaccineList
                        amViewModelCovidVaccineList = ViewModel.getCovidVaccineList();
                    }
                    updateLiveDataRegistration(2, amViewModelCovidVaccineList);


                    if (amViewModelCovidVaccineList != null) {
                        // read amViewModel.covidVaccineList.getValue()
                        amViewModelCovidVaccineListGetValue = amViewModelCovidVaccineList.getValue();
                    }
            }
        }
        // Reached only when the button is enabled. The colour resource id comes from the module
        // data, or is 0 when that data is null, and is resolved through the root view's context.
        if ((dirtyFlags & 0x40L) != 0) {

                // read PharmacyDataHelper.INSTANCE.getModuleData()
                amPharmacyDataHelperGetModuleData = com.dornerel.pharmacy.util.PharmacyDataHelper.INSTANCE.getModuleData();


                // read PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryCTAColor()
                colorPrimaryCTAColor = ((amPharmacyDataHelperGetModuleData!= null) ? (amPharmacyDataHelperGetModuleData.getPrimaryCTAColor()) : (0));


                // read getRoot().getContext().getColor(PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryCTAColor())
                getRootGetContextGetColorColorPrimaryCTAColor = getRoot().getContext().getColor(colorPrimaryCTAColor);
        }

        // Disabled picks the gray resource colour; enabled picks the CTA colour computed above.
        // The colour left unset in a case is never used in that case.
        if ((dirtyFlags & 0x29L) != 0) {

                // read (!ViewModel.enableContinueButton.getValue()) ? (@color/coreui_light_gray_rect_color) : (getRoot().getContext().getColor(PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryCTAColor()))
                colorFromResourceAmViewModelEnableContinueButtonGetValueBooleanR_color_coreui_light_gray_rect_colorContinueButtonGetContextGetColorColorPrimaryCTAColor = ((amViewModelEnableContinueButtonGetValueBooleanInverse) ? (getColorFromResource(continueButton, R.color.coreui_light_gray_rect_color)) : (getRootGetContextGetColorColorPrimaryCTAColor));
        }
        if ((dirtyFlags & 0x29L) != 0) {


                // The chosen colour int is wrapped as a drawable to become the button background.
                ViewBindingAdapter.setBackground(this.continueButton, Converters.convertColorToDrawable(colorFromResourceAmViewModelEnableContinueButtonGetValueBooleanR_color_coreui_light_gray_rect_colorContinueButtonGetContextGetColorColorPrimaryCTAColor));
            this.continueButton.setEnabled(amViewModelEnableContinueButtonGetValueBoolean);

            // API level 4 is the floor for setContentDescription here; the description is the text
            // computed in the 0x29 block.
            if (getBuildSdkInt() >= 4) {

                this.continueButton.setContentDescription(amViewModelEnableContinueButtonBooleanContinueButtonResourcesGetStringContinue_buttonTitleamViewModelEnableContinueButtonBooleanContinue_disabled);
            }
        }
        // Only a full invalidation sets 0x20, so the click callback and the title's description
        // are applied once per invalidateAll, not on data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // The only place mCallback38 is handed to the continue button, through the
            // instrumentation helper.
            InstrumentationCallbacks.setOnClickListenerCalled(this.continueButton, mCallback38);
            if (getBuildSdkInt() >= 4) {

                // The title's spoken text is the vaccine_dashboard_title string with " heading"
                // appended.
                this.titleTextView.setContentDescription(titleTextView.getResources().getString(R.string.vaccine_dashboard_title) + " heading");
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Both lists go through the same setData adapter with the view model. The COVID list
            // passes null as the last argument, while the non-COVID list below passes 2.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setData(this.covidRecyclerView, amViewModelCovidVaccineListGetValue, ViewModel, (java.lang.Integer)null);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setData(this.recyclerView, amViewModelNonCovidVaccineListGetValue, ViewModel, 2);
        }
    }
    /**
     * sourceId is not checked because mCallback38 is the only callback. When no handler is set, a
     * click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.pharmacy.model.VaccinesListFragHandler Handler = mHandler;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;



        HandlerJavaLangObjectNull = (Handler) != (null);
        if (HandlerJavaLangObjectNull) {



            Handler.onClickContinue();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableContinueButton
        flag 1 (0x2L): viewModel.nonCovidVaccineList
        flag 2 (0x4L): viewModel.covidVaccineList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): handler
        flag 5 (0x20L): null
        flag 6 (0x40L): !viewModel.enableContinueButton.getValue()? @color/coreui_light_gray_rect_color : PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryCTAColor()
        flag 7 (0x80L): !viewModel.enableContinueButton.getValue()? @color/coreui_light_gray_rect_color : PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryCTAColor()
        flag 8 (0x100L): !viewModel.enableContinueButton.getValue() ? @string/continue_disabled : @string/continue_button_title
        flag 9 (0x200L): !viewModel.enableContinueButton.getValue() ? @string/continue_disabled : @string/continue_button_title
    flag mapping end*/

}
