/*
 * Binds the save-and-schedule screen layout to its variables: a schedule-and-save view model, the
 * main activity view model, a subscribed flag, a product title, an image URL and an info text.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind, while the
 * observed view models report property changes through onFieldChange, which sets further bits.
 * executeBindings later takes and clears those bits under the lock, recomputes only the values
 * whose inputs changed, pushes them to the views, and then runs the included frequency dropdown
 * binding. A flag read from the main activity view model shows either the legacy views or their
 * PDS counterparts. The subscribed flag chooses between view model texts and string resources.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.Utils;

/**
 * Bits of mDirtyFlags are as follows. 0x1 is the included dropdown binding, 0x2 the main activity
 * view model, 0x4 the schedule view model, 0x8 the info text, 0x10 the subscribed flag, 0x40 the
 * product title and 0x80 the image URL. 0x100, 0x200, 0x400 and 0x800 are view model fields 1686,
 * 1685, 1684 and 1682, and 0x1000 is full invalidation. Higher bits are set only inside
 * executeBindings, to record which side of a condition was taken.
 */
public class FragmentSaveAndScheduleBindingImpl extends FragmentSaveAndScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 38 binding slots. The container in slot 17 holds an include of
        // frequency_dropdown_constraintlayout, whose binding lands in slot 20; this is why the
        // constructor casts bindings[20] to FrequencyDropdownConstraintlayoutBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(17, 
            new String[] {"frequency_dropdown_constraintlayout"},
            new int[] {20},
            new int[] {R.layout.frequency_dropdown_constraintlayout});
        // Views that have an id but no bound expression get slots 21 to 37, so mapBindings can
        // still hand them to the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose_layout, 21);
        sViewsWithIds.put(R.id.save_schedule_info_txt_layout, 22);
        sViewsWithIds.put(R.id.save_schedule_desc_txt_rel_layout, 23);
        sViewsWithIds.put(R.id.top_barrier, 24);
        sViewsWithIds.put(R.id.container_product_info1, 25);
        sViewsWithIds.put(R.id.relative_image_subscribe, 26);
        sViewsWithIds.put(R.id.tv_saving_text_title_rel_layout, 27);
        sViewsWithIds.put(R.id.tv_product_title_rel_layout, 28);
        sViewsWithIds.put(R.id.constraintFulfillmentText, 29);
        sViewsWithIds.put(R.id.image_fulfillment, 30);
        sViewsWithIds.put(R.id.tv_fulfillment_label_rel_layout, 31);
        sViewsWithIds.put(R.id.top_barrier1, 32);
        sViewsWithIds.put(R.id.sticky_add_cta_constraint_layout, 33);
        sViewsWithIds.put(R.id.dropDownIcon, 34);
        sViewsWithIds.put(R.id.top_barrier2, 35);
        sViewsWithIds.put(R.id.view, 36);
        sViewsWithIds.put(R.id.uma_progress_dialog, 37);
    }

    public FragmentSaveAndScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 38-element array using the include and
        // id tables above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentSaveAndScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the ids 0, 1 and 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.Button) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (com.dornerel.mcommerce.android.databinding.FrequencyDropdownConstraintlayoutBinding) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.dornerel.coreui.customviews.StepperViewV3) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[15]
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[12]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[10]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[37]
            , (android.view.View) bindings[36]
            );
        // Bound views carry layout tags so that mapBindings can find them; these calls clear the
        // tags once the references are held.
        this.btnClose.setTag(null);
        this.btnContinue.setTag(null);
        this.btnContinuePds.setTag(null);
        // Registers this binding as the container of the included dropdown binding.
        setContainedBinding(this.frequencyDropdownLayout);
        this.imageSubscribe.setTag(null);
        this.imageSubscribePds.setTag(null);
        this.learnMoreTxt.setTag(null);
        this.learnMoreTxtCompose.setTag(null);
        this.root.setTag(null);
        this.saveScheduleDescTxt.setTag(null);
        this.saveScheduleDescTxtPds.setTag(null);
        this.saveScheduleInfoTxt.setTag(null);
        this.saveScheduleInfoTxtPds.setTag(null);
        this.selectFrequencyLayout.setTag(null);
        this.stepper.setTag(null);
        this.tvFulfillmentLabel.setTag(null);
        this.tvFulfillmentLabelPds.setTag(null);
        this.tvProductTitle.setTag(null);
        this.tvProductTitlePds.setTag(null);
        this.tvSavingTextTitle.setTag(null);
        this.tvSavingTextTitlePds.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first pass, so that pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x1000 is in every mask that executeBindings tests,
                // directly or through the derived bits, so this one bit forces every branch to run
                // and any earlier bits add nothing.
                mDirtyFlags = 0x1000L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        frequencyDropdownLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included dropdown binding counts too, because executeBindings
        // finishes by running it.
        if (frequencyDropdownLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a BR variable id to its typed setter. Each cast throws ClassCastException if the
        // value has the wrong type, and an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (1382 == variableId) {
            setScheduleSaveInfoText((java.lang.String) variable);
        }
        else if (839 == variableId) {
            setIsSubscribed((java.lang.Boolean) variable);
        }
        else if (821 == variableId) {
            setIsProductSubscribed((java.lang.String) variable);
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
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleSaveInfoText(@Nullable java.lang.String ScheduleSaveInfoText) {
        // This is the pattern the setters below share: store the value, set its dirty bit under
        // the lock, announce the BR id to property observers, and then ask for a rebind. Several
        // setter calls in a row therefore collapse into one executeBindings pass.
        this.mScheduleSaveInfoText = ScheduleSaveInfoText;
        synchronized(this) {
            // Bit 0x8 feeds only the info text, through the 0x111c mask in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1382);
        super.requestRebind();
    }
    @Override
    public void setIsSubscribed(@Nullable java.lang.Boolean IsSubscribed) {
        this.mIsSubscribed = IsSubscribed;
        synchronized(this) {
            // Bit 0x10 is in the 0x131c mask, so changing the subscribed flag recomputes the
            // description, the info text and the learn-more visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(839);
        super.requestRebind();
    }
    @Override
    public void setIsProductSubscribed(@Nullable java.lang.String IsProductSubscribed) {
        this.mIsProductSubscribed = IsProductSubscribed;
    }
    @Override
    public void setProductTitle(@Nullable java.lang.String ProductTitle) {
        this.mProductTitle = ProductTitle;
        synchronized(this) {
            // Bit 0x40 drives only the product title and stepper branches (mask 0x1040).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1259);
        super.requestRebind();
    }
    @Override
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Moves the observer for local field 1 to the new object and unregisters it from the old
        // one, so later changes on this object arrive in onFieldChange as id 1. Passing null just
        // drops the registration.
        updateRegistration(1, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }
    @Override
    public void setProductImageUrl(@Nullable java.lang.String ProductImageUrl) {
        this.mProductImageUrl = ProductImageUrl;
        synchronized(this) {
            // Bit 0x80 feeds only the legacy product image (mask 0x1080).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1241);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel Viewmodel) {
        // Local field 2: the view model is observed, so its property changes arrive in
        // onChangeViewmodel.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 appears in most masks, so replacing the view model reloads all of its texts
            // and hands the new one to the dropdown include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData expressions in the included dropdown binding follow the same
        // lifecycle as this binding.
        this.frequencyDropdownLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Any other slot is ignored
        // and returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFrequencyDropdownLayout((com.dornerel.mcommerce.android.databinding.FrequencyDropdownConstraintlayoutBinding) object, fieldId);
            case 1 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrequencyDropdownLayout(com.dornerel.mcommerce.android.databinding.FrequencyDropdownConstraintlayoutBinding FrequencyDropdownLayout, int fieldId) {
        // fieldId 0 is BR._all, which is reported when the whole object changes. Any specific
        // field of the included binding is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel Viewmodel, int fieldId) {
        // Each recognised property sets its own bit, so only the views that depend on it are
        // refreshed. For example, 1686 sets 0x100, which is in the info-text mask 0x111c, while
        // 1684 sets 0x400, which is only in the saving-text mask 0x1404. Any other property
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1686) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1685) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1684) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1682) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setter that runs during this pass
            // then sets fresh bits and schedules another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from one consistent
        // snapshot.
        java.lang.String scheduleSaveInfoText = mScheduleSaveInfoText;
        java.lang.String stepperTitle = null;
        java.lang.Boolean isSubscribed = mIsSubscribed;
        java.lang.String productTitle = mProductTitle;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        java.lang.String productImageUrl = mProductImageUrl;
        com.gg.uma.feature.subscriptions.viewmodel.ScheduleAndSaveViewModel viewmodel = mViewmodel;
        boolean isSubscribedUnboxed = false;
        int learnMoreVisibility = 0;
        boolean isSnsPDSIntegrationEnabled = false;
        int legacyViewVisibility = 0;
        int pdsViewVisibility = 0;
        int btnCloseTintColor = 0;
        Drawable btnCloseDrawable = null;
        java.lang.String viewmodelSnsRecurringOrderSheetSavingText = null;
        java.lang.String viewmodelSnsRecurringOrderSheetCtaText = null;
        java.lang.String viewmodelSnsRecurringOrderSheetSubTitle = null;
        java.lang.String viewmodelSnsRecurringOrderSheetTitle = null;
        java.lang.String defaultScheduleSaveInfoText = null;
        java.lang.String saveScheduleDescText = null;
        java.lang.String saveScheduleInfoText = null;

        // 0x131c covers every input that depends on the subscribed flag: the view model, the info
        // text, the subscribed flag, fields 1686 and 1685, and full invalidation. safeUnbox turns
        // a null Boolean into false, so an unset flag behaves as not subscribed.
        if ((dirtyFlags & 0x131cL) != 0) {
            isSubscribedUnboxed = ViewDataBinding.safeUnbox(isSubscribed);
            // For the description (mask 0x1214), the result is recorded as 0x10000 when subscribed
            // and 0x8000 when not. Example: only setIsSubscribed(true) ran, so dirtyFlags is 0x10.
            // Then 0x10 & 0x1214 is nonzero, 0x10000 is set, and below the view model subtitle is
            // fetched and bound as the description.
            if ((dirtyFlags & 0x1214L) != 0) {
                if (isSubscribedUnboxed) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // The same split for learn-more visibility: 0x40000 when subscribed, 0x20000 when not.
            if ((dirtyFlags & 0x1010L) != 0) {
                if (isSubscribedUnboxed) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // The same split for the info text: 0x4000000 selects the view model title and
            // 0x2000000 selects the formatted resource string. Example: not subscribed, and only
            // setScheduleSaveInfoText ran (0x8). Then 0x8 & 0x111c is nonzero, 0x2000000 is set,
            // and the string is formatted below.
            if ((dirtyFlags & 0x111cL) != 0) {
                if (isSubscribedUnboxed) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // learn-more link is hidden for subscribed products
            learnMoreVisibility = (((dirtyFlags & 0x1010L) != 0) && isSubscribedUnboxed) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // The stepper gets the title as reformatted by Utils, while tvProductTitle later
            // receives the raw title.
            stepperTitle = Utils.productNameDescriptionForDisplay(productTitle);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // With no main activity view model the integration counts as disabled, so the legacy
            // views stay visible.
            if (mainActivityViewModel != null) {
                isSnsPDSIntegrationEnabled = mainActivityViewModel.isSnsPDSIntegrationEnabled();
            }
            if (isSnsPDSIntegrationEnabled) {
                dirtyFlags |= 0x1504000L;
            }
            else {
                dirtyFlags |= 0xa82000L;
            }
            // PDS views replace the legacy views when the integration is enabled
            pdsViewVisibility = isSnsPDSIntegrationEnabled ? View.VISIBLE : View.GONE;
            legacyViewVisibility = isSnsPDSIntegrationEnabled ? View.GONE : View.VISIBLE;
            // The close button's tint and icon follow the same flag: colorPrimary with
            // close_outlined_24 when it is enabled, and neutral_brown_text_color with close_vector
            // otherwise.
            btnCloseTintColor = getColorFromResource(this.btnClose, ((isSnsPDSIntegrationEnabled) ? (R.color.colorPrimary) : (R.color.neutral_brown_text_color)));
            btnCloseDrawable = AppCompatResources.getDrawable(this.btnClose.getContext(), ((isSnsPDSIntegrationEnabled) ? (R.drawable.close_outlined_24) :
                            (R.drawable.close_vector)));
        }
        // 0x1c04 is the union of the saving-text mask 0x1404 (field 1684) and the CTA mask 0x1804
        // (field 1682). Each text is fetched only when its own field, the view model or everything
        // changed.
        if ((dirtyFlags & 0x1c04L) != 0) {
                if ((dirtyFlags & 0x1404L) != 0) {
                        // A null view model leaves the text null, and that null is what gets bound
                        // to the view.
                        if(viewmodel != null) {
                                viewmodelSnsRecurringOrderSheetSavingText = viewmodel.getSnsRecurringOrderSheetSavingText();
                        }
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                        if(viewmodel != null) {
                                viewmodelSnsRecurringOrderSheetCtaText = viewmodel.getSnsRecurringOrderSheetCtaText();
                        }
                }
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            // Reached only when not subscribed: the info text variable is inserted into the
            // bottom_sheet_schedule_save_txt format string.
            defaultScheduleSaveInfoText = this.saveScheduleInfoTxt.getResources().getString(R.string.bottom_sheet_schedule_save_txt, scheduleSaveInfoText);
        }
        if ((dirtyFlags & 0x4010000L) != 0) {
            // Each getter runs only when its derived bit shows that the subscribed side was
            // chosen. Nothing is fetched for a text that will come from a resource.
            if ((dirtyFlags & 0x10000L) != 0 && viewmodel != null) {
                viewmodelSnsRecurringOrderSheetSubTitle = viewmodel.getSnsRecurringOrderSheetSubTitle();
            }
            if ((dirtyFlags & 0x4000000L) != 0 && viewmodel != null) {
                viewmodelSnsRecurringOrderSheetTitle = viewmodel.getSnsRecurringOrderSheetTitle();
            }
        }
        if ((dirtyFlags & 0x1214L) != 0) {
                if(isSubscribedUnboxed) {
                        // Subscribed: the description is the view model subtitle, or null when
                        // there is no view model.
                        saveScheduleDescText = viewmodelSnsRecurringOrderSheetSubTitle;
                }
                else {
                        // Not subscribed: a fixed string resource, independent of the view model.
                        saveScheduleDescText = this.saveScheduleDescTxt.getResources().getString(R.string.save_schedule_desc_txt);
                }
        }
        if ((dirtyFlags & 0x111cL) != 0) {
            // Of the two candidates, only the one that this ternary selects was computed above.
            saveScheduleInfoText = isSubscribedUnboxed ? viewmodelSnsRecurringOrderSheetTitle : defaultScheduleSaveInfoText;
        }

        if ((dirtyFlags & 0x1002L) != 0) {
            // setImageTintList exists only from API 21, so older devices keep the untinted icon.
            if(getBuildSdkInt() >= 21) {
                this.btnClose.setImageTintList(Converters.convertColorToColorStateList(btnCloseTintColor));
            }
            ImageViewBindingAdapter.setImageDrawable(this.btnClose, btnCloseDrawable);
            // Each legacy view and its PDS counterpart get opposite visibilities, so exactly one
            // view of every pair is shown.
            this.btnContinue.setVisibility(legacyViewVisibility);
            this.btnContinuePds.setVisibility(pdsViewVisibility);
            this.imageSubscribe.setVisibility(legacyViewVisibility);
            this.imageSubscribePds.setVisibility(pdsViewVisibility);
            this.saveScheduleDescTxt.setVisibility(legacyViewVisibility);
            this.saveScheduleDescTxtPds.setVisibility(pdsViewVisibility);
            this.saveScheduleInfoTxt.setVisibility(legacyViewVisibility);
            this.saveScheduleInfoTxtPds.setVisibility(pdsViewVisibility);
            this.tvFulfillmentLabel.setVisibility(legacyViewVisibility);
            this.tvFulfillmentLabelPds.setVisibility(pdsViewVisibility);
            this.tvProductTitle.setVisibility(legacyViewVisibility);
            this.tvProductTitlePds.setVisibility(pdsViewVisibility);
            this.tvSavingTextTitle.setVisibility(legacyViewVisibility);
            this.tvSavingTextTitlePds.setVisibility(pdsViewVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
                    // The content description mirrors the button text for screen readers. The API
                    // 4 check matches the level at which setContentDescription became available.
                    if(getBuildSdkInt() >= 4) {
                this.btnContinue.setContentDescription(viewmodelSnsRecurringOrderSheetCtaText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnContinue, viewmodelSnsRecurringOrderSheetCtaText);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
                    // The dropdown include receives the view model whenever it is replaced, and on
                    // full invalidation.
                    this.frequencyDropdownLayout.setIncludeLayoutViewModel(viewmodel);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
                    // Only the legacy image is loaded here; the PDS image view gets no bound value
                    // in this pass.
                    com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.imageSubscribe, productImageUrl);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                    // 0x1000 is set only by invalidateAll, so these accessibility roles are
                    // applied on full invalidations and not on ordinary updates.
                    com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.learnMoreTxt, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.saveScheduleInfoTxt, true);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
                    // The legacy and compose learn-more views share one visibility, which depends
                    // on the subscribed flag and not on the PDS flag.
                    this.learnMoreTxt.setVisibility(learnMoreVisibility);
            this.learnMoreTxtCompose.setVisibility(learnMoreVisibility);
        }
        if ((dirtyFlags & 0x1214L) != 0) {
                    if(getBuildSdkInt() >= 4) {
                this.saveScheduleDescTxt.setContentDescription(saveScheduleDescText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveScheduleDescTxt, saveScheduleDescText);
        }
        if ((dirtyFlags & 0x111cL) != 0) {
                    if(getBuildSdkInt() >= 4) {
                this.saveScheduleInfoTxt.setContentDescription(saveScheduleInfoText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveScheduleInfoTxt, saveScheduleInfoText);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
                    // Bound together with the product title view, so the stepper and the title
                    // always refresh in the same pass.
                    com.dornerel.coreui.customviews.BaseStepperViewKt.setStepperFor(this.stepper, stepperTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductTitle, productTitle);
            if(getBuildSdkInt() >= 4) {
                this.tvProductTitle.setContentDescription(productTitle);
            }
        }
        // Both the description and the text come from field 1684, so they change together whenever
        // that property is reported.
        if ((dirtyFlags & 0x1404L) != 0) {
                    if(getBuildSdkInt() >= 4) {
                this.tvSavingTextTitle.setContentDescription(viewmodelSnsRecurringOrderSheetSavingText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavingTextTitle, viewmodelSnsRecurringOrderSheetSavingText);
        }
        // Runs last, after the view model has been handed to the include above, so the dropdown
        // binds against the current view model.
        executeBindingsOn(frequencyDropdownLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
