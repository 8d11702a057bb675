/*
 * Keeps the views of one insurance row on a confirmation screen in step with four bound values and
 * with the showThankYouView property of a ConfirmationViewModel. Setters and view-model change
 * callbacks only record which inputs changed, as bits in mDirtyFlags, and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and rewrites only the views
 * whose inputs are marked. Bit 0x1 is the view model, 0x2 the content description, 0x4 the
 * completed status, 0x8 the title, 0x10 showThankYouView and 0x20 a full refresh.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.util.Banners;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.util.PharmacyDataHelper;

public class ConfirmationInsuranceItemBindingImpl extends ConfirmationInsuranceItemBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound values, and they go to fixed slots 4 and 5 of the
        // array that mapBindings fills. Slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier3, 4);
        sViewsWithIds.put(R.id.dividerLine2, 5);
    }
    /**
     * Every bit starts set; the constructor then replaces the value with the full-refresh bit
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConfirmationInsuranceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 must cover the highest slot used, which is 5 for dividerLine2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConfirmationInsuranceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; that one slot, 0, holds the view model
        // registered in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tags used to find these views during mapping are cleared once the references are
        // held.
        this.editInsuranceTextView.setTag(null);
        this.insuranceTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusComplete.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so this single bit makes the
                // next pass rewrite all views. Assigning it instead of OR-ing loses nothing,
                // because 0x20 already covers every other bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not bind, so a caller can tell the value was
        // ignored. A value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.contentDescription == variableId) {
            setContentDescription((java.lang.String) variable);
        }
        else if (BR.completedStatus == variableId) {
            setCompletedStatus((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentDescription(@Nullable java.lang.String ContentDescription) {
        // Only the field and its bit change here; the view itself is rewritten in the next
        // executeBindings pass.
        this.mContentDescription = ContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contentDescription);
        super.requestRebind();
    }
    @Override
    public void setCompletedStatus(@Nullable java.lang.Boolean CompletedStatus) {
        this.mCompletedStatus = CompletedStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.completedStatus);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ConfirmationViewModel ViewModel) {
        // Watches the new view model in local slot 0, in place of whatever that slot watched
        // before, so its property changes reach onFieldChange.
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
        // Slot 0 is the only observed field; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.ConfirmationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.ConfirmationViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed, so the whole view model is marked (0x1)
        // rather than one property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showThankYouView) {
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
        // The bits are taken and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits that survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so one pass works on a consistent set of values.
        java.lang.String contentDescription = mContentDescription;
        java.lang.Boolean completedStatus = mCompletedStatus;
        java.lang.String title = mTitle;
        com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel = mViewModel;
        int viewModelBannerLinkColor = 0;
        int systemPrimaryTextColor = 0;
        android.graphics.drawable.Drawable StatusCompleteAndroidXAppcompatContentResResourcesGetDrawableS = null;
        boolean safeUnboxCompletedStatus = false;
        int getColorFromResourceStatusCompleteColorCoreuiCharcoal = 0;
        java.lang.String statusCompleteText = null;
        boolean showEditInsurance = false;
        int editInsuranceTextColor = 0;

        if ((dirtyFlags & 0x24L) != 0) {
            // read completedStatus
            safeUnboxCompletedStatus = androidx.databinding.ViewDataBinding.safeUnbox(completedStatus);
            if((dirtyFlags & 0x24L) != 0) {
                if(safeUnboxCompletedStatus) {
                        dirtyFlags |= 0x2a00L;
                }
                else {
                        dirtyFlags |= 0x1500L;
                }
            }

            // Example: a status of true gives the tick drawable, the charcoal color and the
            // completed text. A status of false or null gives no drawable, the error color and the
            // incomplete text.
            StatusCompleteAndroidXAppcompatContentResResourcesGetDrawableS = safeUnboxCompletedStatus
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.statusComplete.getContext(), R.drawable.ic_tick_mark_small)
                    : null;
            getColorFromResourceStatusCompleteColorCoreuiCharcoal = getColorFromResource(this.statusComplete,
                    safeUnboxCompletedStatus ? R.color.coreui_charcoal : R.color.coreui_error_color);
            if (safeUnboxCompletedStatus) {
                statusCompleteText = statusComplete.getResources().getString(R.string.completed_text);
            }
            else {
                statusCompleteText = statusComplete.getResources().getString(R.string.in_complete_text);
            }
        }

        if ((dirtyFlags & 0x21L) != 0) {
            // Chooses which color source the later blocks read: 0x80 selects the primary text
            // color and 0x40 the banner link color. Only one of the two is read in a pass.
            if (PharmacyDataHelper.INSTANCE.isUMA()) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // read !viewModel.showThankYouView
            showEditInsurance = !((viewModel != null) ? viewModel.getShowThankYouView() : false);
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
            int editInsuranceColorRes = PharmacyDataHelper.INSTANCE.isUMA() ? systemPrimaryTextColor : viewModelBannerLinkColor;
            // A zero resource id means no color is configured, so the view's current text color is
            // set again unchanged; otherwise the id is resolved through the root context. Example:
            // a non-UMA build whose view model has no banner keeps the link's current color.
            editInsuranceTextColor = editInsuranceColorRes == 0 ? this.editInsuranceTextView.getCurrentTextColor()
                    : getRoot().getContext().getColor(editInsuranceColorRes);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This runs only on a full refresh, since it depends on no bound value.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.editInsuranceTextView, true);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.editInsuranceTextView.setTextColor(editInsuranceTextColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.editInsuranceTextView, showEditInsurance);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.insuranceTitle, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.insuranceTitle.setContentDescription(contentDescription);
            }
        }
        // All three status properties change together because they come from the one
        // completedStatus input.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.statusComplete, StatusCompleteAndroidXAppcompatContentResResourcesGetDrawableS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusComplete, statusCompleteText);
            this.statusComplete.setTextColor(getColorFromResourceStatusCompleteColorCoreuiCharcoal);
        }
    }

}
