/*
 * Binds a ShowCodeViewModel, a shimmer flag and an ads UI model onto a scrolling screen of four
 * code-digit text views, an illustration, two wait texts and three included layouts (a wait info
 * layout and two ad banners). Setters and change callbacks only set bits in the single mDirtyFlags
 * word under the lock on this and request a rebind. executeBindings later takes and clears that
 * word, reads from the view model only the values whose bits are set, and pushes them into the
 * views. It then forwards the shimmer and ads values to the included bindings and runs their
 * pending work. The included bindings also join invalidation, pending checks and lifecycle-owner
 * changes.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.fulfillment.BR;

@SuppressWarnings("unchecked")
public class FragmentShowCodeBindingImpl extends FragmentShowCodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 14 slots. The three included layouts hang under the view in slot
        // 1, which the constructor casts to parentLayout, and land in slots 9, 10 and 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"ad_wait_info_layout", "viewholder_medium_banner_google", "rokt_ad_view"},
            new int[] {9, 10, 11},
            new int[] {com.dornerel.fulfillment.R.layout.ad_wait_info_layout, com.dornerel.andzonecomponent.R.layout.viewholder_medium_banner_google, com.dornerel.andzonecomponent.R.layout.rokt_ad_view});
        // These views carry an id but no binding expression. The barrier and the ComposeView take
        // slots 12 and 13, the last two of the 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.barrier_bag, 12);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.foodItemView, 13);
    }

    public FragmentShowCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 14-element array using the slot numbers
        // above. The private constructor then casts each slot to its view or included-binding
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentShowCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4 in onFieldChange. The casts
        // must follow the parent constructor's parameter order, or views end up in the wrong
        // fields.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.dornerel.andzonecomponent.databinding.ViewholderMediumBannerGoogleBinding) bindings[10]
            , (com.dornerel.andzonecomponent.databinding.RoktAdViewBinding) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.fulfillment.databinding.AdWaitInfoLayoutBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags the layout used to locate views that carry expressions, so the views
        // keep no binding tag after mapping.
        this.codeFourTextView.setTag(null);
        this.codeOneTextView.setTag(null);
        this.codeThreeTextView.setTag(null);
        this.codeTwoTextView.setTag(null);
        this.imageView2.setTag(null);
        // Links each included binding to this one so that its changes come back through
        // onFieldChange (ids 1 to 3).
        setContainedBinding(this.layoutEndemicGAMBanner);
        setContainedBinding(this.layoutRoktBanner);
        this.layoutScrollView.setTag(null);
        this.parentLayout.setTag(null);
        this.sorryForDelayText.setTag(null);
        setContainedBinding(this.waitLayout);
        this.weWillBeText.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass. Without it, no view would get its value until some
        // property changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is flag 16, and every mask tested in executeBindings includes it.
                // Assigning it therefore makes every block run once in the next pass.
                mDirtyFlags = 0x10000L;
        }
        // The included layouts are invalidated too, so their own views refresh in the same pass.
        waitLayout.invalidateAll();
        layoutEndemicGAMBanner.invalidateAll();
        layoutRoktBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending is true if this binding has dirty bits or any included binding still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (waitLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutEndemicGAMBanner.hasPendingBindings()) {
            return true;
        }
        if (layoutRoktBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id and returns false for an id this layout does not declare. A value of
        // the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.showShimmer == variableId) {
            setShowShimmer((java.lang.Boolean) variable);
        }
        else if (BR.aemZoneUiModel == variableId) {
            setAemZoneUiModel((com.dornerel.andzonecomponent.model.AdsUIModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowShimmer(@Nullable Boolean ShowShimmer) {
        // Bit 0x20 triggers only the block that forwards the flag to all three included layouts.
        this.mShowShimmer = ShowShimmer;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showShimmer);
        super.requestRebind();
    }
    /**
     * Bit 0x40 triggers only the block that forwards the model to the endemic banner.
     */
    @Override
    public void setAemZoneUiModel(@Nullable com.dornerel.andzonecomponent.model.AdsUIModel AemZoneUiModel) {
        this.mAemZoneUiModel = AemZoneUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.aemZoneUiModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel ViewModel) {
        // Watches the new view model as local field 4 in place of any previous one, so its
        // property notifications reach onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every view-model mask, so setting a new model recomputes every view
            // that depends on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is needed for the isWaitTimeOver LiveData to be observed. Each included
        // binding gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        waitLayout.setLifecycleOwner(lifecycleOwner);
        layoutEndemicGAMBanner.setLifecycleOwner(lifecycleOwner);
        layoutRoktBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids map as follows: 0 is the wait-over LiveData, 1 to 3 are the included bindings, 4 is
        // the view model. Returning true makes the base class request a rebind, and false ignores
        // the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsWaitTimeOver((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutEndemicGAMBanner((com.dornerel.andzonecomponent.databinding.ViewholderMediumBannerGoogleBinding) object, fieldId);
            case 2 :
                return onChangeLayoutRoktBanner((com.dornerel.andzonecomponent.databinding.RoktAdViewBinding) object, fieldId);
            case 3 :
                return onChangeWaitLayout((com.dornerel.fulfillment.databinding.AdWaitInfoLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsWaitTimeOver(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsWaitTimeOver, int fieldId) {
        // LiveData changes are reported with BR._all. That sets bit 0x1, which only the mask
        // 0x10011 tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEndemicGAMBanner(com.dornerel.andzonecomponent.databinding.ViewholderMediumBannerGoogleBinding LayoutEndemicGAMBanner, int fieldId) {
        // This bit is not tested by any block in executeBindings. Returning true still requests a
        // rebind, and that pass ends by running the included bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRoktBanner(com.dornerel.andzonecomponent.databinding.RoktAdViewBinding LayoutRoktBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWaitLayout(com.dornerel.fulfillment.databinding.AdWaitInfoLayoutBinding WaitLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel ViewModel, int fieldId) {
        // Each bindable property gets its own bit, so only its view updates. For example,
        // BR.secondDigit sets 0x200, and only the 0x10210 blocks read getSecondDigit and set
        // codeTwoTextView. An unlisted field id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showWaitText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.firstDigit) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.secondDigit) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.thirdDigit) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.fourthDigit) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.showIllustration) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.showWaitLayout) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.showEndemicBanner) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.showRoktAd) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. Changes that arrive during the pass then set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults are null and false. With no view model, the selected digit views get null
        // text and the visibility adapters get false.
        java.lang.Boolean showShimmer = mShowShimmer;
        com.dornerel.andzonecomponent.model.AdsUIModel aemZoneUiModel = mAemZoneUiModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsWaitTimeOver = null;
        java.lang.String codeTwoTextViewSecondDigit = null;
        com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel viewModel = mViewModel;
        boolean viewModelIsWaitTimeOverValue = false;
        java.lang.String codeOneTextViewFirstDigit = null;
        java.lang.String codeThreeTextViewThirdDigit = null;
        java.lang.String codeFourTextViewFourthDigit = null;
        boolean viewModelShowWaitText = false;
        boolean viewModelShowIllustration = false;
        boolean viewModelShowWaitLayout = false;
        boolean viewModelShowEndemicBanner = false;
        boolean viewModelShowRoktAd = false;

        // 0x1ff91 is the union of all view-model masks (bits 0, 4, 7 to 16). A pass caused only by
        // shimmer, the ads model or an included layout skips every view-model read.
        if ((dirtyFlags & 0x1ff91L) != 0) {
            if ((dirtyFlags & 0x10090L) != 0) {
                if (viewModel != null) {
                    viewModelShowWaitText = viewModel.getShowWaitText();
                }
            }
            // The LiveData is re-registered as field 0 whenever the model or the LiveData changes,
            // so a new model's LiveData replaces the old observer. safeUnbox turns a null LiveData
            // or a null value into false.
            if ((dirtyFlags & 0x10011L) != 0) {
                if (viewModel != null) {
                    viewModelIsWaitTimeOver = viewModel.isWaitTimeOver();
                }
                updateLiveDataRegistration(0, viewModelIsWaitTimeOver);
                viewModelIsWaitTimeOverValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWaitTimeOver != null ? viewModelIsWaitTimeOver.getValue() : null);
            }
            if ((dirtyFlags & 0x10410L) != 0) {
                if (viewModel != null) {
                    codeThreeTextViewThirdDigit = viewModel.getThirdDigit();
                }
            }
            // 0x18010 is bit 15 (showRoktAd), bit 4 (viewModel) and bit 16 (invalidate all). The
            // other masks follow the same pattern with their own property bit.
            if ((dirtyFlags & 0x18010L) != 0) {
                if (viewModel != null) {
                    viewModelShowRoktAd = viewModel.getShowRoktAd();
                }
            }
            if ((dirtyFlags & 0x10810L) != 0) {
                if (viewModel != null) {
                    codeFourTextViewFourthDigit = viewModel.getFourthDigit();
                }
            }
            if ((dirtyFlags & 0x10210L) != 0) {
                if (viewModel != null) {
                    codeTwoTextViewSecondDigit = viewModel.getSecondDigit();
                }
            }
            if ((dirtyFlags & 0x10110L) != 0) {
                if (viewModel != null) {
                    codeOneTextViewFirstDigit = viewModel.getFirstDigit();
                }
            }
            if ((dirtyFlags & 0x12010L) != 0) {
                if (viewModel != null) {
                    viewModelShowWaitLayout = viewModel.getShowWaitLayout();
                }
            }
            if ((dirtyFlags & 0x14010L) != 0) {
                if (viewModel != null) {
                    viewModelShowEndemicBanner = viewModel.getShowEndemicBanner();
                }
            }
            if ((dirtyFlags & 0x11010L) != 0) {
                if (viewModel != null) {
                    viewModelShowIllustration = viewModel.getShowIllustration();
                }
            }
        }
        // Each apply mask matches its read mask, so a view gets a value only in a pass that
        // computed it. Otherwise the null or false default would overwrite it.
        if ((dirtyFlags & 0x10810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeFourTextView, codeFourTextViewFourthDigit);
        }
        if ((dirtyFlags & 0x10110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeOneTextView, codeOneTextViewFirstDigit);
        }
        if ((dirtyFlags & 0x10410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeThreeTextView, codeThreeTextViewThirdDigit);
        }
        if ((dirtyFlags & 0x10210L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTwoTextView, codeTwoTextViewSecondDigit);
        }
        if ((dirtyFlags & 0x11010L) != 0) {
            // Visibility goes through the coreui boolean adapter.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageView2, viewModelShowIllustration);
        }
        if ((dirtyFlags & 0x14010L) != 0) {
            // The banner's visibility is applied to the root view of the included binding.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutEndemicGAMBanner.getRoot(), viewModelShowEndemicBanner);
        }
        // The ads model goes only to the endemic banner, not to the Rokt banner.
        if ((dirtyFlags & 0x10040L) != 0) {
            this.layoutEndemicGAMBanner.setAemZoneUiModel(aemZoneUiModel);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            this.layoutEndemicGAMBanner.setShowShimmer(showShimmer);
            this.layoutRoktBanner.setShowShimmer(showShimmer);
            this.waitLayout.setShowShimmer(showShimmer);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutRoktBanner.getRoot(), viewModelShowRoktAd);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            // The delay text follows the unboxed wait-over LiveData, and weWillBeText (0x10090)
            // follows showWaitText.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sorryForDelayText, viewModelIsWaitTimeOverValue);
        }
        if ((dirtyFlags & 0x12010L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.waitLayout.getRoot(), viewModelShowWaitLayout);
        }
        if ((dirtyFlags & 0x10090L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.weWillBeText, viewModelShowWaitText);
        }
        // Runs the included bindings' pending work after their values have been set above, so they
        // render in this same pass.
        executeBindingsOn(waitLayout);
        executeBindingsOn(layoutEndemicGAMBanner);
        executeBindingsOn(layoutRoktBanner);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x10000 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isWaitTimeOver()
        flag 1 (0x2L): layoutEndemicGAMBanner
        flag 2 (0x4L): layoutRoktBanner
        flag 3 (0x8L): waitLayout
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): showShimmer
        flag 6 (0x40L): aemZoneUiModel
        flag 7 (0x80L): viewModel.showWaitText
        flag 8 (0x100L): viewModel.firstDigit
        flag 9 (0x200L): viewModel.secondDigit
        flag 10 (0x400L): viewModel.thirdDigit
        flag 11 (0x800L): viewModel.fourthDigit
        flag 12 (0x1000L): viewModel.showIllustration
        flag 13 (0x2000L): viewModel.showWaitLayout
        flag 14 (0x4000L): viewModel.showEndemicBanner
        flag 15 (0x8000L): viewModel.showRoktAd
        flag 16 (0x10000L): invalidate all
    flag mapping end*/
}
