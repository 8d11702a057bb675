/*
 * Keeps one location row of a confirmation screen in step with a ConfirmationViewModel: the
 * schedule time, the location text and its spoken description, and the visibility and color of an
 * edit link. A click on that link calls navigateToVaccineSchedulerScreen on the view model.
 * Changes are recorded as bits in mDirtyFlags and applied later in executeBindings: 0x1 is the
 * view model, 0x2 showThankYouView, 0x4 displayDate, 0x8 addressContentDescription, 0x10
 * vaccinationLocation and 0x20 a full refresh. Values that depend on no view-model property, such
 * as the icon tints from the module config and the heading description, are applied only on a full
 * refresh.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.util.Banners;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.config.PharmacyConfig;
import com.dornerel.pharmacy.util.PharmacyDataHelper;

public class ConfirmationLocationItemBindingImpl extends ConfirmationLocationItemBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have no bound values and sit at slots 7 and 8 of the mapped array, after the
        // root at 0 and the bound views at 1 to 6.
        sViewsWithIds.put(R.id.barrier6, 7);
        sViewsWithIds.put(R.id.dividerLine2, 8);
    }
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ConfirmationLocationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConfirmationLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.editLocationTextView.setTag(null);
        this.locationTitle.setTag(null);
        this.parentLayout.setTag(null);
        this.scheduleIcon.setTag(null);
        this.scheduleLocation.setTag(null);
        this.scheduleLocationIcon.setTag(null);
        this.scheduleTime.setTag(null);
        setRootTag(root);
        // The listener is built with this binding as its target and source id 1, the id that
        // _internalCallbackOnClick receives. It is created before invalidateAll, so it already
        // exists when the first pass installs it.
        mCallback51 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this bit makes the next pass
                // rewrite every view.
                mDirtyFlags = 0x20L;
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
        // viewModel is the only variable this layout binds; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ConfirmationViewModel ViewModel) {
        // Watches the new view model in slot 0, so its property changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.ConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.ConfirmationViewModel ViewModel, int fieldId) {
        // BR._all marks the whole view model, which makes the next pass reread all of its
        // properties.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showThankYouView) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.displayDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.addressContentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.vaccinationLocation) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps any bits that setters set during this
        // pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel = mViewModel;
        int primaryCTAColor = 0;
        java.lang.String viewModelDisplayDate = null;
        java.lang.String viewModelVaccinationLocation = null;
        java.lang.String viewModelAddressContentDescription = null;
        boolean showEditLocation = false;
        int viewModelBannerLinkColor = 0;
        int systemPrimaryTextColor = 0;
        int editLocationTextColor = 0;

        // Module data is read only on a full refresh. If it is null, the color stays 0 and the
        // icon tints are left as they are; a later change to the module color shows only after
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            PharmacyConfig moduleData = PharmacyDataHelper.INSTANCE.getModuleData();
            if (moduleData != null) {
                primaryCTAColor = getRoot().getContext().getColor(moduleData.getPrimaryCTAColor());
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Picks the color source: 0x80 reads the primary text color and 0x40 the banner link
            // color. Only one of the two is read in a pass.
            if (PharmacyDataHelper.INSTANCE.isUMA()) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        // 0x3f is the union of the view-model bit, all property bits and full refresh; each inner
        // mask adds the bit of the one property it reads.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.vaccinationLocation
                viewModelVaccinationLocation = (viewModel != null) ? viewModel.getVaccinationLocation() : null;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                // read viewModel.displayDate
                viewModelDisplayDate = (viewModel != null) ? viewModel.getDisplayDate() : null;
            }
            if ((dirtyFlags & 0x29L) != 0) {
                // read viewModel.addressContentDescription
                viewModelAddressContentDescription = (viewModel != null) ? viewModel.getAddressContentDescription() : null;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                // read !viewModel.showThankYouView
                showEditLocation = !((viewModel != null) ? viewModel.getShowThankYouView() : false);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read viewModel.banner.linkColor
            Banners viewModelBanner = (viewModel != null) ? viewModel.getBanner() : null;
            // When there is no banner, the link color stays 0.
            if (viewModelBanner != null) {
                viewModelBannerLinkColor = viewModelBanner.getLinkColor();
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            systemPrimaryTextColor = PharmacyDataHelper.INSTANCE.getPrimaryTextColor();
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // UMA builds use the primary text color, others the banner link color
            int editLocationColorRes = PharmacyDataHelper.INSTANCE.isUMA() ? systemPrimaryTextColor : viewModelBannerLinkColor;
            // isUMA must answer as it did above. A zero id means no color resource, so the link
            // keeps its current text color; otherwise the id is resolved through the root context.
            // Example: in an UMA build whose primary text color is 0, the link color stays as it
            // was.
            editLocationTextColor = editLocationColorRes == 0 ? this.editLocationTextView.getCurrentTextColor()
                    : getRoot().getContext().getColor(editLocationColorRes);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.editLocationTextView, true);
            // mCallback51 is passed to InstrumentationCallbacks.setOnClickListenerCalled for the
            // edit link. This happens only on a full refresh, so the same listener stays in place
            // across later passes.
            InstrumentationCallbacks.setOnClickListenerCalled(this.editLocationTextView, mCallback51);
            if(getBuildSdkInt() >= 4) {
                // The spoken description is the title string followed by " heading". It is set
                // only on a full refresh because neither part depends on the view model.
                this.locationTitle.setContentDescription(this.locationTitle.getResources().getString(R.string.confirmation_location_title) + " heading");
            }
            // The tint is applied only from API 21 on and only with a nonzero color, so both icons
            // share the module's primary CTA color.
            if(getBuildSdkInt() >= 21 && primaryCTAColor != 0) {
                scheduleIcon.setImageTintList(Converters.convertColorToColorStateList(primaryCTAColor));
                scheduleLocationIcon.setImageTintList(Converters.convertColorToColorStateList(primaryCTAColor));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.editLocationTextView.setTextColor(editLocationTextColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The edit link is hidden while the thank-you view shows.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.editLocationTextView, showEditLocation);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // Sets the spoken address, which is kept separate from the location text shown on
                // screen.
                this.scheduleLocation.setContentDescription(viewModelAddressContentDescription);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleLocation, viewModelVaccinationLocation);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleTime, viewModelDisplayDate);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateToVaccineSchedulerScreen();
        }
    }
}
