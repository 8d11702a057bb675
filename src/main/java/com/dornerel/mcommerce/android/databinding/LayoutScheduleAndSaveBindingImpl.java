/*
 * Binds a schedule-and-save section to a ProductDetailsFragment, a MainActivityViewModel and a
 * ProductDetailsViewModel, and switches between two sets of views based on the view model's
 * isSnsPDSIntegrationEnabled flag. Setters and change callbacks do no view work: they only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads only the values whose bits are set, and writes them into the views. Bits 0x1 through 0x40
 * track single inputs and 0x80 means refresh everything. Higher bits are set only inside
 * executeBindings, to record which way a condition went.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutScheduleAndSaveBindingImpl extends LayoutScheduleAndSaveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id rather than by binding tag go into slots 22 to 28 of the bindings
        // array. None of these slots receive values from binding expressions in this class; they
        // are only handed on to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_checkbox_description_rel_layout, 22);
        sViewsWithIds.put(R.id.view, 23);
        sViewsWithIds.put(R.id.tv_schedule_label_rel_layout, 24);
        sViewsWithIds.put(R.id.bottom_divider, 25);
        sViewsWithIds.put(R.id.image_info, 26);
        sViewsWithIds.put(R.id.bottom_divider_pds, 27);
        sViewsWithIds.put(R.id.image_info_pds_new, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView19;

    public LayoutScheduleAndSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 29-element array. Slots 0 to 21 are filled
        // from binding tags and slots 22 to 28 from the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LayoutScheduleAndSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 is the subscribedViewVisibility LiveData,
        // 1 is the main view model and 2 is the product details view model. These match the cases
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[21]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[23]
            );
        // Clears the tags that mapBindings used to find the bound views, now that each view is
        // held in a field.
        this.cbScheduleAndSubscribe.setTag(null);
        this.imageRepeat.setTag(null);
        this.imageRepeat1.setTag(null);
        this.manageScheduled.setTag(null);
        // Slot 0 is the layout root and slot 19 is an out-of-stock text view. The base class does
        // not expose either, so this class keeps them in private fields.
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.outOfStockMsgConstraintLayout.setTag(null);
        this.outOfStockMsgLyt.setTag(null);
        this.outOfStockPdsText.setTag(null);
        this.pdsCbSns.setTag(null);
        this.productScheduledView.setTag(null);
        this.saveAndScheduleView.setTag(null);
        this.tvCheckboxDescription.setTag(null);
        this.tvCheckboxDescriptionPds.setTag(null);
        this.tvCheckboxRepeatDelivery.setTag(null);
        this.tvCheckboxRepeatDeliveryCompose.setTag(null);
        this.tvCheckboxTitle.setTag(null);
        this.tvLayoutScheduleSaveInfo.setTag(null);
        this.tvLayoutScheduleSaveInfoCompose.setTag(null);
        this.tvScheduleLabel.setTag(null);
        this.tvScheduleLabelPds.setTag(null);
        this.tvScheduled.setTag(null);
        setRootTag(root);
        // Sets the 0x80 bit so that the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits, including the
                // all-ones starting value. Every mask tested in executeBindings contains 0x80, so
                // this one bit alone refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, whichever input caused it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the same one that the matching setter passes to notifyPropertyChanged.
        // An unknown id returns false and stores nothing.
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.ProductDetailsFragment) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ProductDetailsFragment Fragment) {
        // The fragment is not registered for observation. Only this setter marks 0x8, which drives
        // the out-of-stock check in executeBindings.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Registers the new object at local field 1, so its change notifications reach
        // onFieldChange case 1 and mark bit 0x2.
        updateRegistration(1, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel ViewModel) {
        // Registers at local field 2, so that view model's property changes reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only when a bit was set. Unknown local field ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscribedViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubscribedViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubscribedViewVisibility, int fieldId) {
        // Field id 0 marks the whole LiveData as changed. Its new value is read in the 0x85 block
        // of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Field id 0 treats the whole main view model as changed, which is the same as calling
        // setMainViewModel again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1372) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1370) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1369) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. Changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel viewModel = mViewModel;
        // These defaults are what the views receive when a source object is null. For example,
        // with no main view model every flag stays false.
        boolean mainViewModelIsFulfillmentTypeIsPickupOrDelivery = false;
        boolean mainViewModelSnsPDSIntegrationEnabled = false;
        java.lang.String mainViewModelSnsOutOfStockMessageForSubscribedProduct = null;
        android.graphics.drawable.Drawable imageRepeatDrawable = null;
        android.graphics.drawable.Drawable imageRepeat1Drawable = null;
        int mainViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE = 0;
        int mainViewModelSnsPDSIntegrationEnabledViewVISIBLEViewINVISIBLE = 0;
        int mainViewModelSnsPDSIntegrationEnabledViewGONEViewVISIBLE = 0;
        int mainViewModelSnsPDSIntegrationEnabledViewINVISIBLEViewVISIBLE = 0;
        java.lang.Boolean viewModelSubscribedViewVisibilityGetValue = null;
        boolean notViewModelSubscribedViewVisibility = false;
        java.lang.String viewModelSaveAndSchedulePDPInfoTitle = null;
        java.lang.String pdsCbSnsContentDescription = null;
        java.lang.String cbScheduleAndSubscribeContentDescription = null;
        java.lang.String viewModelSaveAndSchedulePDPDescriptionDetail = null;
        java.lang.String viewModelNextPickUpAndDelivery = null;
        java.lang.String viewModelPickUpAndDeliveryText = null;
        java.lang.String viewModelSaveAndSchedulePDPDescriptionCTAText = null;
        boolean mainViewModelIsProductOutOfStock = false;
        boolean pdsSnsIsProductOutOfStock = false;
        boolean notMainViewModelSnsPDSIntegrationEnabled = false;
        boolean outOfStockMsgConstraintLayoutVisible = false;
        boolean outOfStockMsgLytVisible = false;

        // The 0x8a mask covers invalidate, fragment and main view model. Any of these can change
        // the out-of-stock banners.
        if ((dirtyFlags & 0x8aL) != 0) {
            if (mainViewModel != null) {
                // read mainViewModel.isFulfillmentTypeIsPickupOrDelivery
                mainViewModelIsFulfillmentTypeIsPickupOrDelivery = mainViewModel.isFulfillmentTypeIsPickupOrDelivery();
            }
            // Bit 0x800000 later gates the out-of-stock lookup. With 0x400000 that lookup is
            // skipped and the product counts as in stock.
            if (mainViewModelIsFulfillmentTypeIsPickupOrDelivery) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            // The 0x82 mask excludes the fragment bit. After a fragment-only change, the
            // integration flag is not read here.
            if ((dirtyFlags & 0x82L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.isSnsPDSIntegrationEnabled
                    mainViewModelSnsPDSIntegrationEnabled = mainViewModel.isSnsPDSIntegrationEnabled();
                    // read mainViewModel.snsOutOfStockMessageForSubscribedProduct
                    mainViewModelSnsOutOfStockMessageForSubscribedProduct = mainViewModel.getSnsOutOfStockMessageForSubscribedProduct();
                }
                if (mainViewModelSnsPDSIntegrationEnabled) {
                        dirtyFlags |= 0x202aa00L;
                }
                else {
                        dirtyFlags |= 0x1015500L;
                }

                // Both repeat icons use refresh_outlined_16 when the flag is on and
                // repeat_refresh_selected when it is off.
                imageRepeat1Drawable = mainViewModelSnsPDSIntegrationEnabled ? (
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(imageRepeat1.getContext(), R.drawable.refresh_outlined_16))
                        : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageRepeat1.getContext(), R.drawable.repeat_refresh_selected));
                // These four values are two pairs of opposites. For example, with the flag on,
                // manageScheduled and tvScheduleLabelPds become VISIBLE while tvScheduleLabel and
                // tvScheduled become GONE. cbScheduleAndSubscribe and tvCheckboxTitle become
                // INVISIBLE, so they still take up space.
                mainViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE = ((mainViewModelSnsPDSIntegrationEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                mainViewModelSnsPDSIntegrationEnabledViewVISIBLEViewINVISIBLE = ((mainViewModelSnsPDSIntegrationEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                mainViewModelSnsPDSIntegrationEnabledViewGONEViewVISIBLE = ((mainViewModelSnsPDSIntegrationEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                mainViewModelSnsPDSIntegrationEnabledViewINVISIBLEViewVISIBLE = ((mainViewModelSnsPDSIntegrationEnabled) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                imageRepeatDrawable = mainViewModelSnsPDSIntegrationEnabled ? (
                        androidx.appcompat.content.res.AppCompatResources.getDrawable(imageRepeat.getContext(), R.drawable.refresh_outlined_16))
                        : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageRepeat.getContext(), R.drawable.repeat_refresh_selected));
            }
        }
        // The 0xf5 mask combines every bit that depends on the product details view model or its
        // LiveData, plus invalidate.
        if ((dirtyFlags & 0xf5L) != 0) {
                if ((dirtyFlags & 0x85L) != 0) {
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSubscribedViewVisibility = null;
                        if (viewModel != null) {
                            // read viewModel.subscribedViewVisibility
                            viewModelSubscribedViewVisibility = viewModel.getSubscribedViewVisibility();
                        }
                    // Re-registers local field 0 on every pass, so a LiveData replaced inside the
                    // view model is the one observed. Its changes then mark 0x1.
                    updateLiveDataRegistration(0, viewModelSubscribedViewVisibility);

                    if (viewModelSubscribedViewVisibility != null) {
                        // read viewModel.subscribedViewVisibility.getValue()
                        viewModelSubscribedViewVisibilityGetValue = viewModelSubscribedViewVisibility.getValue();
                    }

                        // read !viewModel.subscribedViewVisibility.getValue()
                        notViewModelSubscribedViewVisibility = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubscribedViewVisibilityGetValue);
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.saveAndSchedulePDPDescriptionDetail
                            viewModelSaveAndSchedulePDPDescriptionDetail = viewModel.getSaveAndSchedulePDPDescriptionDetail();
                        }
                }
                if ((dirtyFlags & 0x94L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.saveAndSchedulePDPInfoTitle
                            viewModelSaveAndSchedulePDPInfoTitle = viewModel.getSaveAndSchedulePDPInfoTitle();
                        }

                        // Both checkbox descriptions are built as sands_checkbox_content, then the
                        // info title, then sands_checkbox_content_more_content. Both are rebuilt
                        // whenever the title bit 0x10 is set.
                        java.lang.String pdsCbSnsContentStart = pdsCbSns.getResources().getString(R.string.sands_checkbox_content) + viewModelSaveAndSchedulePDPInfoTitle;
                        java.lang.String cbScheduleAndSubscribeContentStart = cbScheduleAndSubscribe.getResources().getString(R.string.sands_checkbox_content) + viewModelSaveAndSchedulePDPInfoTitle;
                        pdsCbSnsContentDescription = pdsCbSnsContentStart != null
                                ? pdsCbSnsContentStart.concat(pdsCbSns.getResources().getString(R.string.sands_checkbox_content_more_content))
                                : null;
                        cbScheduleAndSubscribeContentDescription = cbScheduleAndSubscribeContentStart != null
                                ? cbScheduleAndSubscribeContentStart.concat(cbScheduleAndSubscribe.getResources().getString(R.string.sands_checkbox_content_more_content))
                                : null;
                }
                if ((dirtyFlags & 0x84L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.nextPickUpAndDelivery
                            viewModelNextPickUpAndDelivery = viewModel.getNextPickUpAndDelivery();
                            // read viewModel.pickUpAndDeliveryText
                            viewModelPickUpAndDeliveryText = viewModel.getPickUpAndDeliveryText();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.saveAndSchedulePDPDescriptionCTAText
                            viewModelSaveAndSchedulePDPDescriptionCTAText = viewModel.getSaveAndSchedulePDPDescriptionCTAText();
                        }
                }
        }
        // Reached only when the fulfillment type is pick-up or delivery. The fragment's product
        // model is passed to isProductOutOfStock, and null sources leave the result false.
        if ((dirtyFlags & 0x800000L) != 0) {
                com.dornerel.mcommerce.android.model.ProductModel fragmentProductModelFromObject = null;
                if (fragment != null) {
                    // read fragment.productModelFromObject
                    fragmentProductModelFromObject = fragment.getProductModelFromObject();
                }
                if (mainViewModel != null) {
                    // read mainViewModel.isProductOutOfStock(fragment.productModelFromObject)
                    mainViewModelIsProductOutOfStock = mainViewModel.isProductOutOfStock(fragmentProductModelFromObject);
                }
        }
        if ((dirtyFlags & 0x8aL) != 0) {
                // read mainViewModel.isFulfillmentTypeIsPickupOrDelivery && mainViewModel.isProductOutOfStock(fragment.productModelFromObject)
                pdsSnsIsProductOutOfStock = mainViewModelIsFulfillmentTypeIsPickupOrDelivery && mainViewModelIsProductOutOfStock;
                if (pdsSnsIsProductOutOfStock) {
                        dirtyFlags |= 0x280000L;
                }
                else {
                        dirtyFlags |= 0x140000L;
                }
        }
        // The integration flag is read again here because a fragment-only change skipped the 0x82
        // block. For example, if the fragment changes, the product is out of stock and the flag is
        // on, this read is what makes the constraint-layout banner visible.
        if ((dirtyFlags & 0x280000L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.isSnsPDSIntegrationEnabled
                    mainViewModelSnsPDSIntegrationEnabled = mainViewModel.isSnsPDSIntegrationEnabled();
                }
                if ((dirtyFlags & 0x82L) != 0) {
                        if (mainViewModelSnsPDSIntegrationEnabled) {
                                dirtyFlags |= 0x202aa00L;
                        }
                        else {
                                dirtyFlags |= 0x1015500L;
                        }
                }
                // Bit 0x200000 is set only when pdsSnsIsProductOutOfStock is true. Otherwise the
                // negation stays false, which is harmless because both banners then hide.
                if ((dirtyFlags & 0x200000L) != 0) {
                        notMainViewModelSnsPDSIntegrationEnabled = !mainViewModelSnsPDSIntegrationEnabled;
                }
        }
        if ((dirtyFlags & 0x8aL) != 0) {
                // Exactly one banner shows when the product is out of stock for pick-up or
                // delivery. The constraint layout shows when the flag is on; outOfStockMsgLyt
                // shows when it is off. If the product is not out of stock, both are hidden.
                outOfStockMsgConstraintLayoutVisible = pdsSnsIsProductOutOfStock && mainViewModelSnsPDSIntegrationEnabled;
                outOfStockMsgLytVisible = pdsSnsIsProductOutOfStock && notMainViewModelSnsPDSIntegrationEnabled;
        }
        // batch finished
        if ((dirtyFlags & 0x94L) != 0) {
            // Content descriptions are set only on platform API level 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.cbScheduleAndSubscribe.setContentDescription(cbScheduleAndSubscribeContentDescription);
                this.pdsCbSns.setContentDescription(pdsCbSnsContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckboxTitle, viewModelSaveAndSchedulePDPInfoTitle);
        }
        // Every view whose state depends on the integration flag or the out-of-stock message is
        // rewritten here, on invalidate or on a main view model change.
        if ((dirtyFlags & 0x82L) != 0) {
            this.cbScheduleAndSubscribe.setVisibility(mainViewModelSnsPDSIntegrationEnabledViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageRepeat, imageRepeatDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageRepeat1, imageRepeat1Drawable);
            this.manageScheduled.setVisibility(mainViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, mainViewModelSnsOutOfStockMessageForSubscribedProduct);
            // pdsCbSns gets the raw boolean through a shared adapter, while its counterpart
            // cbScheduleAndSubscribe uses the INVISIBLE/VISIBLE pair.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.pdsCbSns, mainViewModelSnsPDSIntegrationEnabled);
            this.tvCheckboxDescription.setVisibility(mainViewModelSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            this.tvCheckboxDescriptionPds.setVisibility(mainViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            this.tvCheckboxTitle.setVisibility(mainViewModelSnsPDSIntegrationEnabledViewINVISIBLEViewVISIBLE);
            this.tvLayoutScheduleSaveInfo.setVisibility(mainViewModelSnsPDSIntegrationEnabledViewINVISIBLEViewVISIBLE);
            this.tvLayoutScheduleSaveInfoCompose.setVisibility(mainViewModelSnsPDSIntegrationEnabledViewVISIBLEViewINVISIBLE);
            this.tvScheduleLabel.setVisibility(mainViewModelSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            this.tvScheduleLabelPds.setVisibility(mainViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            this.tvScheduled.setVisibility(mainViewModelSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            if (getBuildSdkInt() >= 4) {

                // Both the subscribed-product message view and outOfStockPdsText announce the same
                // message text.
                this.mboundView19.setContentDescription(mainViewModelSnsOutOfStockMessageForSubscribedProduct);
                this.outOfStockPdsText.setContentDescription(mainViewModelSnsOutOfStockMessageForSubscribedProduct);
            }
        }
        // Only invalidateAll sets 0x80, so these button announcements are applied on full
        // refreshes and never on single-property changes.
        if ((dirtyFlags & 0x80L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.manageScheduled, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCheckboxRepeatDelivery, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCheckboxRepeatDeliveryCompose, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvLayoutScheduleSaveInfo, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvLayoutScheduleSaveInfoCompose, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvScheduled, true);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // Both banners are written together, so their visibility stays consistent with the one
            // computed pair.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.outOfStockMsgConstraintLayout, outOfStockMsgConstraintLayoutVisible);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.outOfStockMsgLyt, outOfStockMsgLytVisible);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The two views get opposite values from one LiveData, so only one of the scheduled
            // and save-and-schedule views shows at a time.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.productScheduledView, viewModelSubscribedViewVisibilityGetValue);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.saveAndScheduleView, notViewModelSubscribedViewVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The description detail is used only as the accessible text of
                // tvCheckboxDescription, not as its visible text.
                this.tvCheckboxDescription.setContentDescription(viewModelSaveAndSchedulePDPDescriptionDetail);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // One CTA string is the accessible text for three views, whichever of them the
                // integration flag has made visible.
                this.tvCheckboxDescriptionPds.setContentDescription(viewModelSaveAndSchedulePDPDescriptionCTAText);
                this.tvLayoutScheduleSaveInfo.setContentDescription(viewModelSaveAndSchedulePDPDescriptionCTAText);
                this.tvLayoutScheduleSaveInfoCompose.setContentDescription(viewModelSaveAndSchedulePDPDescriptionCTAText);
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            if (getBuildSdkInt() >= 4) {

                this.tvScheduleLabel.setContentDescription(viewModelNextPickUpAndDelivery);
            }
            // The label shows pickUpAndDeliveryText while its accessible text comes from
            // nextPickUpAndDelivery, so the two can differ.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScheduleLabel, viewModelPickUpAndDeliveryText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
