/*
 * Binds a checkout view model to a banner made of a container, a logo image and a title text, and
 * keeps the banner current as the view model reports changes. Setting the view model registers a
 * listener on it and sets a dirty bit. Change callbacks from the view model set finer bits. Each
 * request schedules executeBindings, which snapshots and clears the bits under the lock and then
 * re-reads only the values whose bits are set. The container's button announcement is applied only
 * on a full invalidation, which the constructor triggers once.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class LayoutYourOrderFpBannerBindingImpl extends LayoutYourOrderFpBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The carrot icon has no binding expression, so it is found by its id and placed at slot 3
        // of the 4-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.iv_carrot_icon, 3);
    }

    public LayoutYourOrderFpBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutYourOrderFpBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the view model, which setViewModel
        // registers at index 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags once mapBindings has used them to locate these views.
        this.clFpBanner.setTag(null);
        this.ivFpLogo.setTag(null);
        this.tvFpBannerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Flag 0x8 alone drives a full pass, because the 0xb and
            // 0xd masks in executeBindings both include it, so the title, the logo and the button
            // announcement are all rebound.
            mDirtyFlags = 0x8L;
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
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel) {
        // Moves the change listener to the new view model and releases the previous one, so later
        // callbacks reach onFieldChange with local field 0. Passing null just drops the
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of both the title mask 0xb and the logo mask 0xd, so a new view
            // model re-reads both values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed and sets 0x1, so both values are re-read.
        // Id 643 sets only 0x2, which the title mask 0xb covers, and 642 sets only 0x4, which the
        // logo mask 0xd covers. Any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 643) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 642) {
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
        // Copies and clears the bits under the lock, so changes that arrive while views are being
        // updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
        SpannableStringBuilder viewModelFpBannerTitle = null;
        java.lang.String viewModelFpBannerLogo = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // With a null view model both values stay null and are still pushed below, which
                // clears the title and the logo. For example, dirtyFlags 0x4 fails the 0xb test,
                // so the title is not read at all.
                if (((dirtyFlags & 0xbL) != 0) && viewModel != null) {
                    // read viewModel.fpBannerTitle
                    viewModelFpBannerTitle = viewModel.getFpBannerTitle();
                }
                if (((dirtyFlags & 0xdL) != 0) && viewModel != null) {
                    // read viewModel.fpBannerLogo
                    viewModelFpBannerLogo = viewModel.getFpBannerLogo();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when bit 0x8 is set, that is on a full invalidation, since its input is
            // the constant true.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clFpBanner, true);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The container's content description mirrors the title text. The guard on API level 4
            // matches the platform level at which setContentDescription exists.
            if (getBuildSdkInt() >= 4) {
                this.clFpBanner.setContentDescription(viewModelFpBannerTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFpBannerTitle, viewModelFpBannerTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes null when there is no view model or no logo, leaving the handling of an empty
            // URL to that adapter.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivFpLogo, viewModelFpBannerLogo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.fpBannerTitle
        flag 2 (0x4L): viewModel.fpBannerLogo
        flag 3 (0x8L): null
    flag mapping end*/
}
