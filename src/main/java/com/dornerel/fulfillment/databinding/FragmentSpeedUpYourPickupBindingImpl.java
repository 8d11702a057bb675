/*
 * Binds a SpeedUpYourPickupViewModel to a five-view layout: a description text, a background
 * image, a share-location button labelled by the view model, and a continue-without-sharing button
 * whose visibility the view model controls. Replacing the view model, or a property change it
 * reports, sets bits in a dirty mask and asks for a rebind. executeBindings then takes and clears
 * that mask under the lock and pushes only the values whose bits are set. Two click listeners send
 * taps back through _internalCallbackOnClick to the view model's onClick with a tag string. All
 * access to the mask synchronizes on this.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.SpeedUpYourPickupViewModel;

public class FragmentSpeedUpYourPickupBindingImpl extends FragmentSpeedUpYourPickupBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Listener held for the continue-without-sharing button; it reports source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener held for the share-location button; it reports source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit meanings: 0x1 view model replaced or all of its properties changed, 0x2 descText, 0x4
     * backgroundImage, 0x8 ctaText, 0x10 showContinueWithoutSharingCTA, 0x20 full invalidation.
     * The constructor's invalidateAll replaces this all-ones start value with 0x20 alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSpeedUpYourPickupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 5 views; the private constructor hands indices 4 down
        // to 0 to the superclass in the order its fields expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedUpYourPickupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the view model, registered in
        // setViewModel and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.btnContinueWithoutSharing.setTag(null);
        this.btnShareLocation.setTag(null);
        this.imageView.setTag(null);
        this.speedUpDescText.setTag(null);
        this.speedUpLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        // Needed so the first executeBindings does the one-time setup under bit 0x20 and reads
        // every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough because every mask tested in
                // executeBindings (0x3f, 0x31, 0x25, 0x29, 0x23, 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the setup bit on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((SpeedUpYourPickupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpeedUpYourPickupViewModel ViewModel) {
        // Moves the slot 0 change listener to the new view model, or drops it on null, so its
        // property notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every view model mask, so a new view model refreshes all four bound
            // values, but the listener and accessibility setup under 0x20 is not repeated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SpeedUpYourPickupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SpeedUpYourPickupViewModel ViewModel, int fieldId) {
        // Returning true makes the base class schedule a rebind. BR._all means any property may
        // have changed, so it marks the same bit as replacing the view model. Example: a descText
        // change sets only 0x2, so of the update blocks only the 0x23 one runs and speedUpDescText
        // alone is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.descText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.ctaText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showContinueWithoutSharingCTA) {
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
        synchronized(this) {
            // Copying and clearing inside the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stay in place when the view model is null, so the views receive null text, a
        // null drawable and false for the visibility flag.
        java.lang.String viewModelCtaText = null;
        android.graphics.drawable.Drawable viewModelBackgroundImage = null;
        java.lang.String viewModelDescText = null;
        com.dornerel.fulfillment.dugarrivalV2.viewmodel.SpeedUpYourPickupViewModel viewModel = mViewModel;
        boolean viewModelShowContinueWithoutSharingCTA = false;

        // 0x3f is the union of all six bits; each inner read runs only when its own property bit,
        // 0x1 or 0x20 is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showContinueWithoutSharingCTA
                    viewModelShowContinueWithoutSharingCTA = viewModel.getShowContinueWithoutSharingCTA();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backgroundImage
                    viewModelBackgroundImage = viewModel.getBackgroundImage();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ctaText
                    viewModelCtaText = viewModel.getCtaText();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.descText
                    viewModelDescText = viewModel.getDescText();
                }
            }
        }
        // One-time setup on full invalidation only: accessibility announcement and underline on
        // the secondary button, and both click listeners handed over through
        // InstrumentationCallbacks.
        if ((dirtyFlags & 0x20L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnContinueWithoutSharing, true);
            com.dornerel.fulfillment.dugarrival.utils.BindingAdaptersExtKt.setUnderline(this.btnContinueWithoutSharing, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinueWithoutSharing, mCallback2);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnShareLocation, mCallback1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnContinueWithoutSharing, viewModelShowContinueWithoutSharingCTA);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnShareLocation, viewModelCtaText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelBackgroundImage);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedUpDescText, viewModelDescText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at tap time, so a tap after the view model is cleared does nothing;
        // the first onClick argument is always null here.
        if (sourceId == 1) {
            com.dornerel.fulfillment.dugarrivalV2.viewmodel.SpeedUpYourPickupViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.onClick(null, "share_location");
            }
        }
        else if (sourceId == 2) {
            com.dornerel.fulfillment.dugarrivalV2.viewmodel.SpeedUpYourPickupViewModel viewModel_1 = mViewModel;
            // viewModel != null
            boolean viewModel1JavaLangObjectNull = false;

            viewModel1JavaLangObjectNull = (viewModel_1) != (null);
            if (viewModel1JavaLangObjectNull) {
                viewModel_1.onClick(null, "continue_without_sharing");
            }
        }
    }
}
