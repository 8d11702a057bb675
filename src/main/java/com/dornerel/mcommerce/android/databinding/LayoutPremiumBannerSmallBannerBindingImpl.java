/*
 * Keeps the premium banner views in step with a SlotSelectorViewModel by recording what changed in
 * a bit mask and applying only the matching updates. setViewModel and the model's change
 * callbacks, routed through onFieldChange, set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the mask, writes the banner's content description, and on
 * a full invalidation also applies its accessibility and underline settings. Every read and write
 * of mDirtyFlags happens under the object's lock, so setting bits and taking the mask never
 * interleave.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class LayoutPremiumBannerSmallBannerBindingImpl extends LayoutPremiumBannerSmallBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 of the bindings array hold views found by id; slots 0 to 2 hold the views
        // whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewPremiumDeliverySmallLogo, 3);
        sViewsWithIds.put(R.id.imageViewClose, 4);
        sViewsWithIds.put(R.id.textViewGetPremiumDeliveryDescription, 5);
    }

    public LayoutPremiumBannerSmallBannerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a six-slot array, and the private constructor
        // unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutPremiumBannerSmallBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags on the views taken from slots 0 to 2; setRootTag then ties the
        // root view to this binding, and invalidateAll schedules the first full bind.
        this.layoutPremiumDeliveryInfoSmallBanner.setTag(null);
        this.textViewGetPremiumDelivery.setTag(null);
        this.textViewHowItWorks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed: 0x4 means bind everything, and
                // executeBindings treats it as covering the other bits.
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
        // Only the view model id is recognised; any other id returns false, which tells the caller
        // the variable was not applied.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel) {
        // Registers the model as observed source 0, so its later property changes reach
        // onFieldChange with localFieldId 0.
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
                return onChangeViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed, and 704 is the change the flag mapping ties to
        // the premium description. Both return true so a rebind is scheduled; any other property
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 704) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a change that arrives during
            // the bind sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetPremiumSmallBannerDescription = null;
        com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;

        // 0x7 covers all three flags, so the description is re-read on any change; with a null
        // model it stays null and the content description is cleared.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPremiumSmallBannerDescription
                    viewModelGetPremiumSmallBannerDescription = viewModel.getGetPremiumSmallBannerDescription();
                }
        }
        // Only a full invalidation applies these fixed settings. For example, after setViewModel
        // alone the mask is 0x1, and 0x1 & 0x4 is 0, so they are skipped; the constructor's 0x4
        // runs them.
        if ((dirtyFlags & 0x4L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.layoutPremiumDeliveryInfoSmallBanner, true);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewGetPremiumDelivery, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.textViewHowItWorks, true);
            CustomBindingAdapters.setUnderline(this.textViewHowItWorks, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The content description is written only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.layoutPremiumDeliveryInfoSmallBanner.setContentDescription(viewModelGetPremiumSmallBannerDescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.getPremiumSmallBannerDescription
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
