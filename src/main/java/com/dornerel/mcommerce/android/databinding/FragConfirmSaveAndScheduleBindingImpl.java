/*
 * Binds the save-and-schedule confirmation layout to its data through a mask of pending-change
 * bits. Each executeBindings pass reads and clears that mask, then refreshes only the views tied
 * to the set bits. The setters for the click target, product title, image URL and
 * MainActivityViewModel each set their own bit and request a rebind. MainActivityViewModel is also
 * observed, so its property changes set bit 0x2 through onFieldChange. Its
 * isSnsPDSIntegrationEnabled flag chooses between two parallel sets of views and swaps icons, tint
 * and padding. Three click callbacks, made once in the constructor, all lead to one onClick
 * target.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback listener interface so the three OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick with their fixed source id.
 */
public class FragConfirmSaveAndScheduleBindingImpl extends FragConfirmSaveAndScheduleBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings finds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots 21 to 32 of the bindings
     * array. These follow the 21 tagged views in slots 0 to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 21);
        sViewsWithIds.put(R.id.save_schedule_title_rel_layout, 22);
        sViewsWithIds.put(R.id.save_schedule_subtitle_rel_layout, 23);
        sViewsWithIds.put(R.id.product_image_barrier, 24);
        sViewsWithIds.put(R.id.rel_iv_picture, 25);
        sViewsWithIds.put(R.id.iv_picture, 26);
        sViewsWithIds.put(R.id.save_schedule_fullfilment_rel_layout, 27);
        sViewsWithIds.put(R.id.save_schedule_arrive_rel_layout, 28);
        sViewsWithIds.put(R.id.view, 29);
        sViewsWithIds.put(R.id.save_schedule_frequency_layout, 30);
        sViewsWithIds.put(R.id.save_schedule_have_change_rel_layout, 31);
        sViewsWithIds.put(R.id.uma_progress_dialog, 32);
    }

    // Listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback289;
    /**
     * Source id 1, attached to btnClose in executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback287;
    /**
     * Source id 2, attached to saveScheduleMsi in executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback288;
    // dirty flags of pending bindings
    private long mDirtyFlags = -1;

    /**
     * Collects 33 views from the inflated root into one array, by binding tag for slots 0 to 20
     * and by sViewsWithIds for the rest, then hands the array to the private constructor.
     */
    public FragConfirmSaveAndScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observable local slots: slot 0 for ScheduleAndSaveViewModel and slot
     * 1 for MainActivityViewModel, matching the cases in onFieldChange. Each array index cast
     * below must match the slot the layout or sViewsWithIds gave that view.
     */
    private FragConfirmSaveAndScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[19]
            , (androidx.compose.ui.platform.ComposeView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[32]
            , (android.view.View) bindings[29]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.btnClose.setTag(null);
        this.continueShopping.setTag(null);
        this.continueShoppingPds.setTag(null);
        this.productImage.setTag(null);
        this.productImagePds.setTag(null);
        this.refreshImage.setTag(null);
        this.root.setTag(null);
        this.saveScheduleArrive.setTag(null);
        this.saveScheduleArrivePds.setTag(null);
        this.saveScheduleFrequency.setTag(null);
        this.saveScheduleFrequencyPds.setTag(null);
        this.saveScheduleFullfilment.setTag(null);
        this.saveScheduleFullfilmentPds.setTag(null);
        this.saveScheduleHaveChange.setTag(null);
        this.saveScheduleHaveChangePds.setTag(null);
        this.saveScheduleMsi.setTag(null);
        this.saveScheduleMsiCompose.setTag(null);
        this.saveScheduleSubtitle.setTag(null);
        this.saveScheduleSubtitlePds.setTag(null);
        this.saveScheduleTitle.setTag(null);
        this.saveScheduleTitlePds.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback289 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Each callback carries a fixed source id that _internalCallbackOnClick switches on. Id 3
        // belongs to mCallback289, which is wired to continueShopping.
        mCallback287 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback288 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Leaves the binding fully dirty so the first executeBindings pass sets every view and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x100, which every mask tested in executeBindings includes (0x102, 0x140,
        // 0x180), so this one bit forces a full refresh. It also replaces the starting value of
        // -1.
        synchronized(this) {
                mDirtyFlags = 256L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting for executeBindings. The mask is read under the same lock
        // the setters write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. An unknown id changes nothing and returns
        // false, and a value of the wrong type fails in the cast.
        boolean variableSet = true;
        // Ids 677 and 1062 both take a ScheduleNewConfirmationFrag, but only the one stored
        // through setOnClickListener receives clicks.
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.saveandschedule.ui.ScheduleNewConfirmationFrag) variable);
        }
        else if (1383 == variableId) {
            setScheduledDate((java.lang.String) variable);
        }
        else if (1381 == variableId) {
            setScheduleAndSaveViewModel((com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel) variable);
        }
        else if (1062 == variableId) {
            setOnClickListener((com.gg.uma.feature.saveandschedule.ui.ScheduleNewConfirmationFrag) variable);
        }
        else if (1252 == variableId) {
            setProductQuantity((java.lang.String) variable);
        }
        else if (1259 == variableId) {
            setProductTitle((java.lang.String) variable);
        }
        else if (924 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1241 == variableId) {
            setProductImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.gg.uma.feature.saveandschedule.ui.ScheduleNewConfirmationFrag Fragment) {
        this.mFragment = Fragment;
    }
    public void setScheduledDate(@Nullable java.lang.String ScheduledDate) {
        this.mScheduledDate = ScheduledDate;
    }
    public void setScheduleAndSaveViewModel(@Nullable com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel ScheduleAndSaveViewModel) {
        this.mScheduleAndSaveViewModel = ScheduleAndSaveViewModel;
    }
    /**
     * Bit 0x10 marks the click target. The callbacks read mOnClickListener at click time, so a new
     * target takes effect without the listeners being attached again.
     */
    public void setOnClickListener(@Nullable com.gg.uma.feature.saveandschedule.ui.ScheduleNewConfirmationFrag OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Reports variable 1062 as changed to observers of this binding, then queues a rebind.
        notifyPropertyChanged(1062);
        super.requestRebind();
    }
    public void setProductQuantity(@Nullable java.lang.String ProductQuantity) {
        this.mProductQuantity = ProductQuantity;
    }
    public void setProductTitle(@Nullable java.lang.String ProductTitle) {
        // Bit 0x40 drives the productImage content description in the 0x140 block of
        // executeBindings.
        this.mProductTitle = ProductTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1259);
        super.requestRebind();
    }
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Registers the view model for observation in local slot 1, replacing any earlier
        // registration there, so its property changes reach onChangeMainActivityViewModel.
        updateRegistration(1, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            // Bit 0x2 makes the 0x102 block reread every string and the PDS flag from the view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }
    public void setProductImageUrl(@Nullable java.lang.String ProductImageUrl) {
        this.mProductImageUrl = ProductImageUrl;
        synchronized(this) {
            // Bit 0x80 triggers the image load in the 0x180 block of executeBindings.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeScheduleAndSaveViewModel((com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel) object, fieldId);
            case 1 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScheduleAndSaveViewModel(com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel ScheduleAndSaveViewModel, int fieldId) {
        // Only fieldId 0, the id used when the whole object reports a change, marks bit 0x1. Any
        // other property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        // As above, only fieldId 0 counts; it sets the same bit 0x2 that setMainActivityViewModel
        // sets.
        if (fieldId == 0) {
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
        // Copies the mask and clears it under the lock. A setter that runs during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their null, false or 0 defaults when their block is skipped, and the
        // view updates that use them are skipped along with that block.
        java.lang.String viewModelFulfillmentTypetext = null;
        android.graphics.drawable.Drawable refreshImageDrawable = null;
        java.lang.String viewModelSnsSubscriptionConfirmedFulfillmentTextViewModelFulfillmentTypetext = null;
        android.graphics.drawable.Drawable refreshImageBackground = null;
        int mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE = 0;
        java.lang.String productTitle = mProductTitle;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        java.lang.String productImageUrl = mProductImageUrl;
        java.lang.String viewModelSnsSubscriptionConfirmedHaveChangeText = null;
        int intDynamicUtilGetColorFromResourceBtncloseR_color_colorPrimaryIntDynamicUtilGetColorFromResourceBtncloseR_color_neutral_brown_text_color = 0;
        android.graphics.drawable.Drawable btncloseGetContextR_drawable_close_outlined_24BtncloseGetContextR_drawable_close_vector = null;
        boolean mainActivityViewModelSnsPDSIntegrationEnabled = false;
        java.lang.String viewModelSnsSubscriptionConfirmedCtaText = null;
        int viewModelSnsPDSIntegrationEnabledViewInVisibleViewVisible = 0;
        java.lang.String saveScheduleMsiOptionalStringLink = null;
        java.lang.String saveScheduleMsiComposeOptionalStringLink = null;
        java.lang.String viewModelSubscriptionConfirmedTitle = null;
        java.lang.String viewModelSubscriptionConfirmedTitle1 = null;
        java.lang.String viewModelSnsSubscriptionConfirmedSubTitle = null;
        java.lang.String viewModelSnsSubscriptionConfirmedSubTitle1 = null;
        java.lang.String viewModelSnsSubscriptionConfirmedMsiCTALinkText = null;
        float directionVerticalPadding0VerticalPadding10refreshImageGetResources = 0;

        // 0x102 combines the full-refresh bit 0x100 with the MainActivityViewModel bit 0x2. For
        // example, after setMainActivityViewModel alone the mask is 0x2, so this block and the
        // view block at 0x102 run while the 0x140 and 0x180 blocks do not.
        long dirtyFlags2 = dirtyFlags & 0x102L;
        if (dirtyFlags2 != 0) {

                // Reads all texts and the PDS flag in one pass. Later in this block, the
                // fulfillment text is built as snsSubscriptionConfirmedFulfillmentText followed by
                // fulfillmentTypeText, and each MSI content description as the MSI link text, a
                // space and R.string.link. With a null view model the strings stay null and the
                // flag stays false.
                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.fulfillmentTypetext
                    viewModelFulfillmentTypetext = mainActivityViewModel.getFulfillmentTypeText();
                    // read mainActivityViewModel.isSnsPDSIntegrationEnabled()
                    mainActivityViewModelSnsPDSIntegrationEnabled = mainActivityViewModel.isSnsPDSIntegrationEnabled();
                    // read mainActivityViewModel.snsSubscriptionConfirmedHaveChangeText()
                    viewModelSnsSubscriptionConfirmedHaveChangeText = mainActivityViewModel.snsSubscriptionConfirmedHaveChangeText();
                    // read mainActivityViewModel.snsSubscriptionConfirmedMsiCTALinkText()
                    viewModelSnsSubscriptionConfirmedMsiCTALinkText = mainActivityViewModel.snsSubscriptionConfirmedMsiCTALinkText();
                    // read mainActivityViewModel.subscriptionConfirmedTitle()
                    viewModelSubscriptionConfirmedTitle = mainActivityViewModel.subscriptionConfirmedTitle();
                    // read mainActivityViewModel.subscriptionConfirmedTitle()
                    viewModelSubscriptionConfirmedTitle1 = mainActivityViewModel.subscriptionConfirmedTitle();
                    // read mainActivityViewModel.snsSubscriptionConfirmedFulfillmentText()
                    viewModelSnsSubscriptionConfirmedFulfillmentTextViewModelFulfillmentTypetext = mainActivityViewModel.snsSubscriptionConfirmedFulfillmentText();
                    // read mainActivityViewModel.snsSubscriptionConfirmedSubTitle()
                    viewModelSnsSubscriptionConfirmedSubTitle = mainActivityViewModel.snsSubscriptionConfirmedSubTitle();
                    // read mainActivityViewModel.snsSubscriptionConfirmedCtaText()
                    viewModelSnsSubscriptionConfirmedCtaText = mainActivityViewModel.snsSubscriptionConfirmedCtaText();
                    // read mainActivityViewModel.snsSubscriptionConfirmedSubTitle()
                    viewModelSnsSubscriptionConfirmedSubTitle1 = mainActivityViewModel.snsSubscriptionConfirmedSubTitle();
                }
            // The PDS flag alone picks the rest of this block. When it is on, the Pds and Compose
            // views are VISIBLE and the plain ones GONE, and the refresh icon is
            // refresh_outlined_24 on a red circle with padding_10. The close icon is then
            // close_outlined_24 tinted colorPrimary. When it is off, the visibilities are
            // reversed, the refresh icon is subscription_confirm_refresh_image with no background
            // and padding_0, and the close icon is close_vector tinted neutral_brown_text_color.
            if((dirtyFlags2) != 0) {
                if(mainActivityViewModelSnsPDSIntegrationEnabled) {
                        dirtyFlags |= 0x555400L;
                }
                else {
                        dirtyFlags |= 0x2aaa00L;
                }
            }

            // read snsPDSIntegrationEnabled ? View.VISIBLE : View.GONE
            mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE = ((mainActivityViewModelSnsPDSIntegrationEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read snsPDSIntegrationEnabled ? @drawable/refresh_icon_bg_circle_red : null
            refreshImageBackground = ((mainActivityViewModelSnsPDSIntegrationEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(refreshImage.getContext(), R.drawable.refresh_icon_bg_circle_red)) : (null));
            // read snsPDSIntegrationEnabled ? @drawable/refresh_outlined_24 : @drawable/subscription_confirm_refresh_image
            refreshImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(refreshImage.getContext(), (mainActivityViewModelSnsPDSIntegrationEnabled) ? (R.drawable.refresh_outlined_24) : (R.drawable.subscription_confirm_refresh_image));
            // read snsPDSIntegrationEnabled ? View.GONE : View.VISIBLE
            viewModelSnsPDSIntegrationEnabledViewInVisibleViewVisible = ((mainActivityViewModelSnsPDSIntegrationEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read snsPDSIntegrationEnabled ? @dimen/padding_10 : @dimen/padding_0
            directionVerticalPadding0VerticalPadding10refreshImageGetResources = refreshImage.getResources().getDimension((mainActivityViewModelSnsPDSIntegrationEnabled) ? (R.dimen.padding_10) : (R.dimen.padding_0));
            // read snsPDSIntegrationEnabled ? @color/colorPrimary : @color/neutral_brown_text_color
            intDynamicUtilGetColorFromResourceBtncloseR_color_colorPrimaryIntDynamicUtilGetColorFromResourceBtncloseR_color_neutral_brown_text_color = ((mainActivityViewModelSnsPDSIntegrationEnabled) ? (getColorFromResource(btnClose, R.color.colorPrimary)) : (getColorFromResource(btnClose, R.color.neutral_brown_text_color)));
            // read snsPDSIntegrationEnabled ? @drawable/close_outlined_24 : @drawable/close_vector
            btncloseGetContextR_drawable_close_outlined_24BtncloseGetContextR_drawable_close_vector = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnClose.getContext(), (mainActivityViewModelSnsPDSIntegrationEnabled) ? (R.drawable.close_outlined_24) : (R.drawable.close_vector));
            // read (mainActivityViewModel.snsSubscriptionConfirmedMsiCTALinkText) + (" ")
            java.lang.String viewModelSnsSubscriptionConfirmedMsiCTALinkTextSpace = (viewModelSnsSubscriptionConfirmedMsiCTALinkText) + (" ");
            // read (mainActivityViewModel.snsSubscriptionConfirmedFulfillmentText) + (mainActivityViewModel.fulfillmentTypetext)
            viewModelSnsSubscriptionConfirmedFulfillmentTextViewModelFulfillmentTypetext = (viewModelSnsSubscriptionConfirmedFulfillmentTextViewModelFulfillmentTypetext) + (viewModelFulfillmentTypetext);
            // read ((mainActivityViewModel.snsSubscriptionConfirmedMsiCTALinkText) + (" ")) + (@string/link)
            saveScheduleMsiOptionalStringLink = (viewModelSnsSubscriptionConfirmedMsiCTALinkTextSpace) + ((saveScheduleMsi.getResources().getString(R.string.link)));
            // read ((mainActivityViewModel.snsSubscriptionConfirmedMsiCTALinkText) + (" ")) + (@string/link)
            saveScheduleMsiComposeOptionalStringLink = (viewModelSnsSubscriptionConfirmedMsiCTALinkTextSpace) + ((saveScheduleMsiCompose.getResources().getString(R.string.link)));
        }

        // Only the full-refresh bit 0x100 reaches this block, so the listeners and the button
        // announcement are attached once after invalidateAll, not on every view model change. The
        // source ids are 1 for btnClose, 3 for continueShopping and 2 for saveScheduleMsi.
        if ((dirtyFlags & 0x100L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(btnClose, mCallback287);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(btnClose, true);
            InstrumentationCallbacks.setOnClickListenerCalled(continueShopping, mCallback289);
            InstrumentationCallbacks.setOnClickListenerCalled(saveScheduleMsi, mCallback288);
        }
        // Applies the values computed above. Any later view model change re-enters here through
        // bit 0x2.
        if ((dirtyFlags & 0x102L) != 0) {
            // api level 21 or greater
            if (getBuildSdkInt() >= 21) {

                // setImageTintList exists only from API 21, hence the guard. Below that level no
                // tint is applied to the close icon.
                btnClose.setImageTintList(Converters.convertColorToColorStateList(intDynamicUtilGetColorFromResourceBtncloseR_color_colorPrimaryIntDynamicUtilGetColorFromResourceBtncloseR_color_neutral_brown_text_color));
            }

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(btnClose, btncloseGetContextR_drawable_close_outlined_24BtncloseGetContextR_drawable_close_vector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueShopping, viewModelSnsSubscriptionConfirmedCtaText);
            // Each plain view and its Pds or Compose partner take the two opposite visibilities
            // computed above, so exactly one view of each pair shows.
            this.continueShopping.setVisibility(viewModelSnsPDSIntegrationEnabledViewInVisibleViewVisible);
            this.continueShoppingPds.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            this.productImage.setVisibility(viewModelSnsPDSIntegrationEnabledViewInVisibleViewVisible);
            this.productImagePds.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            // The background, padding and drawable of refreshImage all follow the same flag, and
            // this setPadding applies the one value to all four sides.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.refreshImage, refreshImageBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.refreshImage, ((float) (directionVerticalPadding0VerticalPadding10refreshImageGetResources)));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.refreshImage, refreshImageDrawable);
            this.saveScheduleArrive.setVisibility(viewModelSnsPDSIntegrationEnabledViewInVisibleViewVisible);
            this.saveScheduleArrivePds.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            this.saveScheduleFrequency.setVisibility(viewModelSnsPDSIntegrationEnabledViewInVisibleViewVisible);
            this.saveScheduleFrequencyPds.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            this.saveScheduleFullfilment.setVisibility(viewModelSnsPDSIntegrationEnabledViewInVisibleViewVisible);
            // Only the plain text views get text here. The Pds and Compose views receive just
            // visibility and, for some, a content description from this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveScheduleFullfilment, viewModelSnsSubscriptionConfirmedFulfillmentTextViewModelFulfillmentTypetext);
            this.saveScheduleFullfilmentPds.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            this.saveScheduleHaveChange.setVisibility(viewModelSnsPDSIntegrationEnabledViewInVisibleViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveScheduleHaveChange, viewModelSnsSubscriptionConfirmedHaveChangeText);
            this.saveScheduleHaveChangePds.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            this.saveScheduleMsi.setVisibility(viewModelSnsPDSIntegrationEnabledViewInVisibleViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveScheduleMsi, viewModelSnsSubscriptionConfirmedMsiCTALinkText);
            this.saveScheduleMsiCompose.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveScheduleSubtitle, viewModelSnsSubscriptionConfirmedSubTitle);
            this.saveScheduleSubtitle.setVisibility(viewModelSnsPDSIntegrationEnabledViewInVisibleViewVisible);
            this.saveScheduleSubtitlePds.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            this.saveScheduleTitle.setVisibility(viewModelSnsPDSIntegrationEnabledViewInVisibleViewVisible);
            // The title text uses the second read of subscriptionConfirmedTitle and the content
            // description uses the first. Both come from the same call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveScheduleTitle, viewModelSubscriptionConfirmedTitle1);
            this.saveScheduleTitlePds.setVisibility(mainActivityViewModelSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            // api level 4 or greater
            if (getBuildSdkInt() >= 4) {

                // Guarded for API 4. The MSI views announce the link text plus the R.string.link
                // suffix rather than the bare link text.
                continueShopping.setContentDescription(viewModelSnsSubscriptionConfirmedCtaText);
                saveScheduleFullfilment.setContentDescription(viewModelSnsSubscriptionConfirmedFulfillmentTextViewModelFulfillmentTypetext);
                saveScheduleFullfilmentPds.setContentDescription(viewModelSnsSubscriptionConfirmedFulfillmentTextViewModelFulfillmentTypetext);
                saveScheduleHaveChange.setContentDescription(viewModelSnsSubscriptionConfirmedHaveChangeText);
                saveScheduleMsi.setContentDescription(saveScheduleMsiOptionalStringLink);
                saveScheduleMsiCompose.setContentDescription(saveScheduleMsiComposeOptionalStringLink);
                saveScheduleSubtitle.setContentDescription(viewModelSnsSubscriptionConfirmedSubTitle);
                saveScheduleSubtitlePds.setContentDescription(viewModelSnsSubscriptionConfirmedSubTitle1);
                saveScheduleTitle.setContentDescription(viewModelSubscriptionConfirmedTitle);
            }
        }
        // Runs on bit 0x40 (product title) or the full-refresh bit, and makes the title the spoken
        // description of the product image.
        if ((dirtyFlags & 0x140L) != 0) {
            // api level 4 or greater
            if (getBuildSdkInt() >= 4) {
                productImage.setContentDescription(productTitle);
            }
        }
        // Runs on bit 0x80 (image URL) or the full-refresh bit, and passes the URL, null included,
        // to the project's image adapter for productImage.
        if ((dirtyFlags & 0x180L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(productImage, productImageUrl);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every source id calls the same onClick target, so the target tells the buttons apart by
        // the view passed in. An id outside 1 to 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.saveandschedule.ui.ScheduleNewConfirmationFrag onClickListener = mOnClickListener;
                // A click that arrives before setOnClickListener, or after the target is set to
                // null, is ignored.
                if ((onClickListener) != (null)) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.saveandschedule.ui.ScheduleNewConfirmationFrag onClickListener = mOnClickListener;
                if ((onClickListener) != (null)) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.saveandschedule.ui.ScheduleNewConfirmationFrag onClickListener = mOnClickListener;
                if ((onClickListener) != (null)) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
