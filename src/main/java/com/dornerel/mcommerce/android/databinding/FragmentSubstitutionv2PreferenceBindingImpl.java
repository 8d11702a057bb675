/*
 * Binds the substitution preference screen to a SubstitutionV2FlowViewModel. It listens for the
 * model's property changes and records each change that fires as a bit in mDirtyFlags. On the next
 * executeBindings it reads only the affected getters and pushes their values into the title,
 * description, list, confirm button, progress views and the apply-to-all text. Replacing the model
 * sets bit 0x1, which refreshes every group that reads from the model, and bit 0x100 marks a full
 * invalidation that also installs the fixed click handlers, margins and visibility. The three
 * click listeners come back through _internalCallbackOnClick by source id, and each calls into the
 * model only when one is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel;
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

import java.util.List;

/**
 * Implements the listener interface so the three OnClickListener instances built in the
 * constructor can call _internalCallbackOnClick.
 */
public class FragmentSubstitutionv2PreferenceBindingImpl extends FragmentSubstitutionv2PreferenceBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with ids and no bound expression are listed here, at slots 11 and 12;
        // mapBindings fills the rest of the 13 slots from the layout.
        sViewsWithIds.put(R.id.viewBsHandle, 11);
        sViewsWithIds.put(R.id.cl_substitution_confirmation, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A container whose visibility follows apiLoading, together with the progress dialog.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * A view shown only when proactive substitutions are enabled.
     */
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback556;
    /**
     * This listener carries source id 1 and is used for close; mCallback555 carries id 2 for
     * confirm, and mCallback556 carries id 3 for apply-to-all.
     */
    private final android.view.View.OnClickListener mCallback554;
    private final android.view.View.OnClickListener mCallback555;

    public FragmentSubstitutionv2PreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSubstitutionv2PreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the view model registered in setSubstitutionV2FlowViewModel.
        // The order of the casts must match the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            , (android.view.View) bindings[11]
            );
        // Clears the layout tags on bound views once mapping has found them.
        this.ctaClose.setTag(null);
        this.ctaConfirm.setTag(null);
        this.dividerLine.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.rvSubstitutionItemList.setTag(null);
        this.tvDescription.setTag(null);
        this.tvSubstitutionForAll.setTag(null);
        this.tvTitle.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        // listeners
        mCallback556 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id passed back to _internalCallbackOnClick, so it must
        // match a case in that switch.
        mCallback554 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback555 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Bit 0x100 is in every group's mask, so the first pass sets every view, using default
        // values while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them, so pending per-property bits are dropped;
            // 0x100 alone already makes every group in executeBindings run.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after invalidateAll, a model swap or any tracked property change, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // substitutionV2FlowViewModel
        if (1766 == variableId) {
            setSubstitutionV2FlowViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubstitutionV2FlowViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel SubstitutionV2FlowViewModel) {
        // Registers the new model as local field 0, so its property changes reach onFieldChange.
        updateRegistration(0, SubstitutionV2FlowViewModel);
        this.mSubstitutionV2FlowViewModel = SubstitutionV2FlowViewModel;
        synchronized(this) {
            // Bit 0x1 is in every model-backed mask, so a new model rereads every value taken from
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1766);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeSubstitutionV2FlowViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubstitutionV2FlowViewModel(com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel SubstitutionV2FlowViewModel, int fieldId) {
        // fieldId 0 means every property changed, so it is handled like a model swap.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // apiLoading
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // substitutionHeaderMessageString
        else if (fieldId == 1762) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // substitutionV2UiModel
        else if (fieldId == 1767) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // substitutionConfirmString
        else if (fieldId == 1760) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // singleSubstitutionScreenEnabled
        else if (fieldId == 1663) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // substitutionPreferenceSelected
        else if (fieldId == 1764) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // setSubstitutionString
        else if (fieldId == 1443) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Returning true tells the base class to schedule a rebind; any other property id is
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so a change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null or when a group is not dirty.
        int tvTitleGravity = 0;
        float tvDescriptionMarginTop = 0;
        java.lang.String substitutionHeaderMessageString = null;
        float tvTitleTextSize = 0;
        float tvTitleMarginStart = 0;
        float rvSubstitutionItemListMarginTop = 0;
        boolean apiLoading = false;
        java.lang.String screenTitleContentDescription = null;
        boolean substitutionPreferenceSelected = false;
        int tvDescriptionTextColor = 0;
        boolean singleSubstitutionScreenEnabled = false;
        int tvTitleTextColor = 0;
        java.lang.CharSequence setSubstitutionString = null;
        java.lang.String screenTitle = null;
        java.lang.String substitutionConfirmString = null;
        boolean proActiveSubsEnabled = false;
        boolean notProActiveSubsEnabled = false;
        boolean showSubstitutionScrollAnim = false;
        SubstitutionV2FlowViewModel substitutionV2FlowViewModel = mSubstitutionV2FlowViewModel;
        List<CartSubstitutionPreferenceUiModel> substitutionV2UiModel = null;

        // 0x1ff covers all nine flag bits.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x121 combines full invalidation, a model swap and a change to
            // singleSubstitutionScreenEnabled.
            if ((dirtyFlags & 0x121L) != 0) {
                if (substitutionV2FlowViewModel != null) {
                    // read substitutionV2FlowViewModel.singleSubstitutionScreenEnabled()
                    singleSubstitutionScreenEnabled = substitutionV2FlowViewModel.isSingleSubstitutionScreenEnabled();
                }
            }
            // The title styling depends only on the model itself, so it refreshes on full
            // invalidation or a model swap (0x101), never on a single property change.
            if ((dirtyFlags & 0x101L) != 0) {
                if (substitutionV2FlowViewModel != null) {
                    // read substitutionV2FlowViewModel.proActiveSubsEnabled()
                    proActiveSubsEnabled = substitutionV2FlowViewModel.isProActiveSubsEnabled();
                    // read substitutionV2FlowViewModel.screenTitle()
                    screenTitle = substitutionV2FlowViewModel.getScreenTitle();
                    // read substitutionV2FlowViewModel.screenTitleContentDescription()
                    screenTitleContentDescription = substitutionV2FlowViewModel.getScreenTitleContentDescription();
                }

                if((dirtyFlags & 0x101L) != 0) {
                    if(proActiveSubsEnabled) {
                            dirtyFlags |= 0x555400L;
                        }
                        else {
                            dirtyFlags |= 0x2aaa00L;
                        }
                }
                    // Each style pair is chosen by proActiveSubsEnabled. For example, when it is
                    // true the title is centered, uses the text_size_20 size, the margin_40 start
                    // margin and a neutral color, the divider is hidden and mboundView7 is shown.
                    tvTitleTextColor = proActiveSubsEnabled ? getColorFromResource(tvTitle, R.color.unified_neutral_n_800) : getColorFromResource(tvTitle, R.color.uma_primary_2);
                    tvTitleGravity = proActiveSubsEnabled ? Gravity.CENTER : Gravity.START;
                    notProActiveSubsEnabled = !proActiveSubsEnabled;
                    tvTitleTextSize = tvTitle.getResources().getDimension(proActiveSubsEnabled ? R.dimen.text_size_20 : R.dimen.header_4_text_size);
                    tvDescriptionMarginTop = tvDescription.getResources().getDimension(proActiveSubsEnabled ? R.dimen.margin_24 : R.dimen.uma_margin_extra_large);
                    rvSubstitutionItemListMarginTop = rvSubstitutionItemList.getResources().getDimension(proActiveSubsEnabled ? R.dimen.margin_16 : R.dimen.uma_margin_small);
                    tvTitleMarginStart = proActiveSubsEnabled ? tvTitle.getResources().getDimension(R.dimen.margin_40) : tvTitle.getResources().getDimension(R.dimen.uma_margin_normal);
                    tvDescriptionTextColor = getColorFromResource(tvDescription, proActiveSubsEnabled ? R.color.unified_neutral_n_800 : R.color.uma_secondary_1);
            }
            // Example: a change to apiLoading alone calls onFieldChange(0, model, 82), which sets
            // 0x2. The next pass matches 0x103 and rereads isApiLoading, but it skips the title
            // group because 0x101 & 0x2 is zero.
            if ((dirtyFlags & 0x103L) != 0) {
                if (substitutionV2FlowViewModel != null) {
                    // read substitutionV2FlowViewModel.apiLoading()
                    apiLoading = substitutionV2FlowViewModel.isApiLoading();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (substitutionV2FlowViewModel != null) {
                    // read substitutionV2FlowViewModel.getSubstitutionHeaderMessageString()
                    substitutionHeaderMessageString = substitutionV2FlowViewModel.getSubstitutionHeaderMessageString();
                }
            }
            // The list and its scroll-animation flag are read together, so a substitutionV2UiModel
            // change also rereads showSubstitutionScrollAnim.
            if ((dirtyFlags & 0x109L) != 0) {
                if (substitutionV2FlowViewModel != null) {
                    // read substitutionV2FlowViewModel.getSubstitutionV2UiModel()
                    substitutionV2UiModel = substitutionV2FlowViewModel.getSubstitutionV2UiModel();
                    // read substitutionV2FlowViewModel.showSubstitutionScrollAnim()
                    showSubstitutionScrollAnim = substitutionV2FlowViewModel.showSubstitutionScrollAnim();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (substitutionV2FlowViewModel != null) {
                    // read substitutionV2FlowViewModel.substitutionConfirmString()
                    substitutionConfirmString = substitutionV2FlowViewModel.getSubstitutionConfirmString();
                }
            }
            // With no model this stays false, which keeps ctaConfirm disabled.
            if ((dirtyFlags & 0x141L) != 0) {
                if (substitutionV2FlowViewModel != null) {
                    // read substitutionV2FlowViewModel.substitutionPreferenceSelected()
                    substitutionPreferenceSelected = substitutionV2FlowViewModel.isSubstitutionPreferenceSelected();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (substitutionV2FlowViewModel != null) {
                    // read substitutionV2FlowViewModel.setSubstitutionString()
                    setSubstitutionString = substitutionV2FlowViewModel.getSetSubstitutionString();
                }
            }
        }

        // One-time setup on full invalidation. The close and apply-to-all clicks go through a
        // debouncer, the confirm button gets a fixed bottom margin, and the apply-to-all text is
        // always visible and announced as a button.
        if ((dirtyFlags & 0x100L) != 0) {
            CustomBindingAdaptersKt.setClickWithDebouncer(this.ctaClose, mCallback554);
            CustomBindingAdapters.setBottomMargin(this.ctaConfirm, ctaConfirm.getResources().getDimension(R.dimen.uma_margin_large));
            DataBindingAdapter.isVisible(this.tvSubstitutionForAll, true);
            CustomBindingAdaptersKt.setClickWithDebouncer(this.tvSubstitutionForAll, mCallback556);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSubstitutionForAll, true);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.ctaConfirm, substitutionConfirmString);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.ctaConfirm.setEnabled(substitutionPreferenceSelected);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Passes singleSubstitutionScreenEnabled as the clickable state for ctaConfirm, and
            // the same flag sets whether the apply-to-all text is clickable.
            ViewBindingAdapter.setOnClick(this.ctaConfirm, mCallback555, singleSubstitutionScreenEnabled);
            this.tvSubstitutionForAll.setClickable(singleSubstitutionScreenEnabled);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            DataBindingAdapter.isVisible(this.dividerLine, notProActiveSubsEnabled);
            // mboundView7 and dividerLine take opposite visibility from the same flag.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView7, proActiveSubsEnabled);
            CustomBindingAdapters.setTopMargin(this.rvSubstitutionItemList, rvSubstitutionItemListMarginTop);
            CustomBindingAdapters.setTopMargin(this.tvDescription, tvDescriptionMarginTop);
            this.tvDescription.setTextColor(tvDescriptionTextColor);
            TextViewBindingAdapter.setTextSize(this.tvTitle, tvTitleTextSize);
            TextViewBindingAdapter.setText(this.tvTitle, screenTitle);
            this.tvTitle.setTextColor(tvTitleTextColor);
            CustomBindingAdapters.setMarginStart(this.tvTitle, tvTitleMarginStart);
            this.tvTitle.setGravity(tvTitleGravity);
            if(getBuildSdkInt() >= 4) {
                this.tvTitle.setContentDescription(screenTitleContentDescription);
            }
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The loading container and the progress dialog both follow apiLoading.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView3, apiLoading);
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.umaProgressDialog, apiLoading);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // Passes the list together with the model and the scroll-animation flag; false is a
            // fixed argument.
            DataBindingAdapter.setCartSubstitutionListItemRecyclerViewProperties(this.rvSubstitutionItemList, substitutionV2UiModel, substitutionV2FlowViewModel, false, showSubstitutionScrollAnim);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // With no model the description text is set to null.
            TextViewBindingAdapter.setText(this.tvDescription, substitutionHeaderMessageString);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubstitutionForAll, setSubstitutionString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for close, 2 for
        // confirm and 3 for apply-to-all.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // substitutionV2FlowViewModel
                com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel substitutionV2FlowViewModel = mSubstitutionV2FlowViewModel;
                // substitutionV2FlowViewModel != null
                boolean substitutionV2FlowViewModelJavaLangObjectNull = false;



                substitutionV2FlowViewModelJavaLangObjectNull = (substitutionV2FlowViewModel) != (null);
                // With no model set the close click is ignored.
                if (substitutionV2FlowViewModelJavaLangObjectNull) {




                    substitutionV2FlowViewModel.closeSubstitution();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // substitutionV2FlowViewModel != null
                boolean substitutionV2FlowViewModelJavaLangObjectNull = false;
                // substitutionV2FlowViewModel
                com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel substitutionV2FlowViewModel = mSubstitutionV2FlowViewModel;



                substitutionV2FlowViewModelJavaLangObjectNull = (substitutionV2FlowViewModel) != (null);
                if (substitutionV2FlowViewModelJavaLangObjectNull) {
                    // Passes the clicked view, with null as the second argument.
                    substitutionV2FlowViewModel.onClick(callbackArg_0, null);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // substitutionV2FlowViewModel
                com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel substitutionV2FlowViewModel = mSubstitutionV2FlowViewModel;
                // substitutionV2FlowViewModel != null
                boolean substitutionV2FlowViewModelJavaLangObjectNull = false;



                substitutionV2FlowViewModelJavaLangObjectNull = (substitutionV2FlowViewModel) != (null);
                // With no model set the apply-to-all click is ignored.
                if (substitutionV2FlowViewModelJavaLangObjectNull) {




                    substitutionV2FlowViewModel.onClickSubsForAllSubCTA();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): substitutionV2FlowViewModel
        flag 1 (0x2L): substitutionV2FlowViewModel.apiLoading
        flag 2 (0x4L): substitutionV2FlowViewModel.substitutionHeaderMessageString
        flag 3 (0x8L): substitutionV2FlowViewModel.substitutionV2UiModel
        flag 4 (0x10L): substitutionV2FlowViewModel.substitutionConfirmString
        flag 5 (0x20L): substitutionV2FlowViewModel.singleSubstitutionScreenEnabled
        flag 6 (0x40L): substitutionV2FlowViewModel.substitutionPreferenceSelected
        flag 7 (0x80L): substitutionV2FlowViewModel.setSubstitutionString
        flag 8 (0x100L): null
    flag mapping end*/
}
