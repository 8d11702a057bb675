/*
 * Binds a contextual banner layout to a SlotSelectorViewModel. The root ConstraintLayout gets a
 * background, a content description and a click handler, while a logo image and two text views get
 * a drawable and text. Each observable property of the view model sets its own bit in mDirtyFlags
 * through onChangeViewModel. executeBindings snapshots and clears those bits, then reads and
 * applies only the properties whose masks match. Replacing the view model sets bit 0x1, which is
 * in every mask, so all five values refresh together. Clicks on the root come back through
 * _internalCallbackOnClick and are forwarded to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class LayoutFpPrebookContextualBannerBindingImpl extends LayoutFpPrebookContextualBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Single click wrapper, created once in the constructor with source id 1; it routes clicks on
     * the root into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback551;
    /**
     * Pending work as bits: 0x1 view model replaced or changed as a whole, 0x4 background, 0x8
     * content description, 0x10 logo, 0x20 title, 0x40 description, 0x80 full refresh. It starts
     * at -1 and is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // The carrot icon has no bound expression, so it is located by its id and placed in slot 4
        // of the bindings array instead of being found through a layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_carrot_icon, 4);
    }
    
    public LayoutFpPrebookContextualBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the bound views at 1 to 3 and the carrot icon at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFpPrebookContextualBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; only the view model, at local field 0, is
        // watched.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.ivFpLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFpBannerDesc.setTag(null);
        this.tvFpBannerTitle.setTag(null);
        setRootTag(root);
        mCallback551 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets 0x80 and schedules the first bind, which is also the pass that attaches the click
        // callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 is in every mask of executeBindings, so the next
                // pass rewrites every bound view.
                mDirtyFlags = 0x80L;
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
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied.
        boolean variableSet = true;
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

    /**
     * Only stores the listener; no dirty bit is set and no rebind is requested.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel) {
        // Moves the observation at local field 0 from the old view model to the new one, so its
        // property notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so the next pass reloads all banner properties.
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
    /**
     * Each recognised field id sets the one bit for its property and returns true, which asks for
     * a rebind; any other id returns false and changes nothing. Example: id 648 sets 0x20, and
     * executeBindings then matches only mask 0xa1, so just the title is read and set.
     */
    private boolean onChangeViewModel(com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel ViewModel, int fieldId) {
        // whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // fpContextualBannerContentDesc
        else if (fieldId == 645) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // fpContextualBannerTitle
        else if (fieldId == 648) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // fpContextualBannerLogo
        else if (fieldId == 647) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // fpContextualBannerDesc
        else if (fieldId == 646) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // fpContextualBannerBg
        else if (fieldId == 644) {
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
        // Snapshot and clear under the lock, so a notification arriving during the pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;
        java.lang.String viewModelFpContextualBannerContentDescription0 = null;
        android.graphics.drawable.Drawable viewModelFpContextualBannerLogo = null;
        java.lang.String viewModelFpContextualBannerDescription = null;
        android.graphics.drawable.Drawable viewModelFpContextualBannerBg = null;
        java.lang.String viewModelFpContextualBannerTitle = null;

        // 0xfd covers every bit this class sets; with a null view model every value stays null and
        // the views are given null drawables and text.
        if ((dirtyFlags & 0xfdL) != 0) {


            if (((dirtyFlags & 0x91L) != 0) && viewModel != null) {
                // read viewModel.fpContextualBannerLogo
                viewModelFpContextualBannerLogo = viewModel.getFpContextualBannerLogo();
            }
            if (((dirtyFlags & 0x89L) != 0) && viewModel != null) {
                // read viewModel.fpContextualBannerContentDesc
                viewModelFpContextualBannerContentDescription0 = viewModel.getFpContextualBannerContentDesc();
            }
            if (((dirtyFlags & 0x85L) != 0) && viewModel != null) {
                // read viewModel.fpContextualBannerBg
                viewModelFpContextualBannerBg = viewModel.getFpContextualBannerBg();
            }
            if (((dirtyFlags & 0xc1L) != 0) && viewModel != null) {
                // read viewModel.fpContextualBannerDesc
                viewModelFpContextualBannerDescription = viewModel.getFpContextualBannerDesc();
            }
            if (((dirtyFlags & 0xa1L) != 0) && viewModel != null) {
                // read viewModel.fpContextualBannerTitle
                viewModelFpContextualBannerTitle = viewModel.getFpContextualBannerTitle();
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFpLogo, viewModelFpContextualBannerLogo);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelFpContextualBannerBg);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // setContentDescription is available from API level 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(viewModelFpContextualBannerContentDescription0);
            }
        }
        // Runs only on a full refresh, so the click callback is attached after construction or
        // invalidateAll, not on every property change.
        if ((dirtyFlags & 0x80L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback551);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFpBannerDesc, viewModelFpContextualBannerDescription);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFpBannerTitle, viewModelFpContextualBannerTitle);
        }
    }
    /**
     * Reads mViewModel once into a local; with no view model the click is ignored, otherwise it is
     * passed on with the clicked view and the fixed tag FP_PREBOOK_SELECT_PLAN. sourceId is not
     * checked because only one callback exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0, "FP_PREBOOK_SELECT_PLAN");
        }
    }
}
