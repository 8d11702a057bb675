/*
 * Implements the fp subscription binding by keeping a bit mask, mDirtyFlags, of the inputs that
 * changed. On rebind it writes the view model's subscription text into the status view and,
 * through a format string, into the container's content description. Setters and view-model
 * property callbacks only set bits and request a rebind; executeBindings later takes and clears
 * the mask under the lock and updates only the views whose mask bits are set. A full invalidation
 * also applies the flag-dependent logo margins, the button announcement and the container click
 * listener, and later variable changes do not reapply these. Clicks reach the bound OnClick
 * through mCallback188 and _internalCallbackOnClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class LayoutCheckoutFpSubscriptionBindingImpl extends LayoutCheckoutFpSubscriptionBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only iv_carrot_icon is located by id, in slot 3; the other three views are located
        // through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_carrot_icon, 3);
    }
    /**
     * The single click callback, created with source id 1, which routes clicks back into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback188;

    public LayoutCheckoutFpSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 for the container, 1 for the logo, 2 for the status text
        // and 3 for the carrot icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCheckoutFpSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the view model is the only observed object;
        // setViewModel registers it in slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.fpSubscriptionStatus.setTag(null);
        this.ivFpLogo.setTag(null);
        // Unlike the other views, the container keeps the fresh_pass_subscription_tag string as
        // its tag instead of null.
        this.subscriptionLayout.setTag(subscriptionLayout.getResources().getString(R.string.fresh_pass_subscription_tag));
        setRootTag(root);
        // listeners
        mCallback188 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings pass set every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x10 alone is enough, because both masks tested in
                // executeBindings (0x19 and 0x10) contain it.
                mDirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones the setters pass to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, and a variable of the wrong type throws ClassCastException.
        if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (905 == variableId) {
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

    public void setPosition(@Nullable Integer Position) {
        // Stores the position without setting a dirty bit or requesting a rebind, and no view
        // reads it.
        this.mPosition = Position;
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is in neither executeBindings mask, so this rebind changes no view; the
            // click callback reads mListener at the moment of the click instead.
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel) {
        // Moves the slot 0 observation to the new view model so its property changes reach
        // onFieldChange; passing null stops observing the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: bit 0x1 matches mask 0x19, so the next pass refreshes the status text and
            // content description but not the margins or the click listener.
            mDirtyFlags |= 0x1l;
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
        // fieldId 0 reports that every property changed and re-dirties the whole view model, while
        // 675 marks only the subscription text (0x8). Returning true requests a rebind; any other
        // id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 675) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock, so a change that arrives during the update sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String fpUserSubscriptionTextViewModelGetFpUserSubscriptionText = null;
        com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
        java.lang.String subscriptionLayoutStringAdaFpSubscriptionTxtAdaJava = null;

        if ((dirtyFlags & 0x10l) != 0) {
            // read UtilFeatureFlagRetriever.isFpDug5() ? 64 : 32
            dirtyFlags |= ((com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isFpDug5()) ? (0x40l) : (0x20l));
        }
        // With a null view model the status text stays null and the format call still runs,
        // receiving a null argument.
        if ((dirtyFlags & 0x19l) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFpUserSubscriptionText()
                    fpUserSubscriptionTextViewModelGetFpUserSubscriptionText = viewModel.getFpUserSubscriptionText();
                }


                // read String.format(subscriptionLayout.getResources().getString(R.string.fp_subscription_txt_ada), viewModel.getFpUserSubscriptionText())
                subscriptionLayoutStringAdaFpSubscriptionTxtAdaJava = java.lang.String.format(subscriptionLayout.getResources().getString(R.string.fp_subscription_txt_ada), fpUserSubscriptionTextViewModelGetFpUserSubscriptionText);
        }
        if ((dirtyFlags & 0x19l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fpSubscriptionStatus, fpUserSubscriptionTextViewModelGetFpUserSubscriptionText);
            // setContentDescription exists only from API level 4.
            if (getBuildSdkInt() >= 4) {
                this.subscriptionLayout.setContentDescription(subscriptionLayoutStringAdaFpSubscriptionTxtAdaJava);
            }
        }
        // Runs only after invalidateAll. isFpDug5 is read at that moment: true gives margin_12
        // above and below the logo, false gives margin_0. A later change to the flag is not seen
        // until the next full invalidation.
        if ((dirtyFlags & 0x10l) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.ivFpLogo, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isFpDug5() ? this.ivFpLogo.getResources().getDimension(R.dimen.margin_12) : this.ivFpLogo.getResources().getDimension(R.dimen.margin_0));
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setBottomMargin(this.ivFpLogo, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isFpDug5() ? this.ivFpLogo.getResources().getDimension(R.dimen.margin_12) : this.ivFpLogo.getResources().getDimension(R.dimen.margin_0));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.subscriptionLayout, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.subscriptionLayout, mCallback188);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;


        // A click with no bound listener is dropped; the second argument passed to onClick is
        // always null.
        boolean listenerIsNull = (listener) != (null);
        if (listenerIsNull) {




            listener.onClick(callbackArg_0, null);
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel.fpUserSubscriptionText
        flag 4 (0x10L): null
        flag 5 (0x20L): UtilFeatureFlagRetriever.isFpDug5() ? 64 : 32
        flag 6 (0x40L): UtilFeatureFlagRetriever.isFpDug5() ? 64 : 32
    flag mapping end*/
}
