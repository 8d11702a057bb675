/*
 * Implements the learn-more binding by mapping the inflated views into an array, then keeping them
 * in sync with a MainActivityViewModel and forwarding clicks to a
 * ScheduleAndSaveLearnMoreFragment. Setters and observable changes set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and applies only the groups
 * they mark. Bit 0x1 marks the view model, 0x2 the listener, and 0x4 a full refresh that also
 * installs click handlers and accessibility helpers. Most view-model values hinge on
 * isSnsPDSIntegrationEnabled, which swaps between a classic view and a Compose counterpart for the
 * header, description, picture, got-it button and FAQ row.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.saveandschedule.ui.ScheduleAndSaveLearnMoreFragment;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

/**
 * Implementing OnClickListener.Listener lets the three click callbacks route back into
 * _internalCallbackOnClick together with their source ids.
 */
public class FragmentScheduledAndSaveLearnMoreBindingImpl extends FragmentScheduledAndSaveLearnMoreBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression and are mapped to array slots 15 to 20.
        // Slots 0 to 14 are found through the binding tags that the layout gives its bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_sns, 15);
        sViewsWithIds.put(R.id.view_bottom_sheet_headline, 16);
        sViewsWithIds.put(R.id.rel_iv_picture, 17);
        sViewsWithIds.put(R.id.tv_sands_header_layout, 18);
        sViewsWithIds.put(R.id.tv_sands_detail_description_rel_layout, 19);
        sViewsWithIds.put(R.id.btn_got_it_constraint_layout, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mboundView4 has no public field, so it is held here. It shows the refresh image whose
     * background, padding and drawable all depend on the flag.
     */
    @NonNull
    private final AppCompatImageView mboundView4;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallback225;
    @Nullable
    private final View.OnClickListener mCallback226;
    @Nullable
    private final View.OnClickListener mCallback227;

    public FragmentScheduledAndSaveLearnMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 21 slots, one for each indexed view from 0 to 20, and fills them before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentScheduledAndSaveLearnMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the view model is observed, at
        // registration slot 0. The casts fix which array slot feeds each public field; for
        // example, slot 1 is btnClose1 and slot 20 is btnGotItConstraintLayout.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (AppCompatButton) bindings[10]
            , (ConstraintLayout) bindings[20]
            , (ComposeView) bindings[11]
            , (AppCompatImageView) bindings[2]
            , (ComposeView) bindings[3]
            , (ConstraintLayout) bindings[15]
            , (RelativeLayout) bindings[17]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (ComposeView) bindings[14]
            , (AppCompatTextView) bindings[7]
            , (ComposeView) bindings[8]
            , (RelativeLayout) bindings[19]
            , (AppCompatTextView) bindings[5]
            , (RelativeLayout) bindings[18]
            , (ComposeView) bindings[6]
            , (View) bindings[16]
            );
        // Clears the tags that were used only to locate these views during mapping.
        this.btnClose1.setTag(null);
        this.btnGotIt.setTag(null);
        this.btnGotItPds.setTag(null);
        this.ivPicture.setTag(null);
        this.ivPicturePds.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.snsLearnMoreDetails.setTag(null);
        this.textFaqLink.setTag(null);
        this.textFaqTerms.setTag(null);
        this.textFaqTermsCompose.setTag(null);
        this.tvSandsDetailDescription.setTag(null);
        this.tvSandsDetailDescriptionPds.setTag(null);
        this.tvSandsHeader.setTag(null);
        this.tvSandsHeaderPds.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback225 = new OnClickListener(this, 1);
        // Source ids 1, 2 and 3 belong to the close button, the got-it button and the FAQ terms
        // layout, in that order. The full-refresh block attaches them, and
        // _internalCallbackOnClick switches on these ids.
        mCallback226 = new OnClickListener(this, 2);
        mCallback227 = new OnClickListener(this, 3);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x4, so the first pass performs a full refresh.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing into them. 0x4 alone is enough: 0x4 & 0x5 is 0x4,
     * which is nonzero, so both the one-time setup block and the view-model block run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock the setters use, so a bit set by another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same ids that the setters pass to notifyPropertyChanged. An unknown id
        // returns false, telling the caller this layout has no such variable; a value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        if (1062 == variableId) {
            setOnClickListener((ScheduleAndSaveLearnMoreFragment) variable);
        }
        else if (924 == variableId) {
            setMainActivityViewModel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which no block in executeBindings tests, so the requested rebind changes no
     * views. The callbacks pick up the new listener when the next click arrives.
     */
    public void setOnClickListener(@Nullable ScheduleAndSaveLearnMoreFragment OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1062);
        super.requestRebind();
    }
    /**
     * updateRegistration runs first so the binding stops observing the previous model and observes
     * this one at slot 0. Bit 0x1 then makes the next pass re-read every view-model value.
     */
    public void setMainActivityViewModel(@Nullable MainActivityViewModel MainActivityViewModel) {
        updateRegistration(0, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class to schedule a rebind. localFieldId 0 is the slot
     * registered in setMainActivityViewModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the model dirty. Any other property change returns false and causes no
     * rebind, so the views refresh only when the whole model reports a change or a new model is
     * set.
     */
    private boolean onChangeMainActivityViewModel(MainActivityViewModel MainActivityViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears mDirtyFlags under the lock. A change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0. With a null view model they keep those values, apart
        // from the flag-derived ones computed below.
        String headerTitle = null;
        String frequencyLearnMoreDetailDescriptionString = null;
        Drawable mainActivityViewModelIsSnsPDSIntegrationEnabledRefreshOutlined24LearnMorePlaceholderRefreshImageDrawable = null;
        ScheduleAndSaveLearnMoreFragment onClickListener = mOnClickListener;
        String snsFrequencyLearnMoreImageUrl = null;
        int mainActivityViewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE = 0;
        String mainActivityViewModelSnsFrequencyLearnMoreFaqTermsUrlV2 = null;
        boolean mainActivityViewModelIsSnsPDSIntegrationEnabled = false;
        Drawable mainActivityViewModelIsSnsPDSIntegrationEnabledCloseOutlined24CloseVectorDrawable = null;
        MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        String mainActivityViewModelSnsFrequencyLearnMoreFaqTermsUrlV2LinkString = null;
        List<SnsFrequencyLearnMoreDetailsData> mainActivityViewModelSnsLearnMoreDetailsList = null;
        int mainActivityViewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE = 0;
        int mainActivityViewModelIsSnsPDSIntegrationEnabledColorPrimaryNeutralBrownTextColor = 0;
        int textFaqTermsComposeVisibility = 0;
        int textFaqTermsVisibility = 0;
        Drawable mainActivityViewModelIsSnsPDSIntegrationEnabledRefreshIconBgCircleDrawable = null;
        float mainActivityViewModelIsSnsPDSIntegrationEnabledHelperPadding10HelperPadding0 = 0;

        // Runs for bit 0x1 or 0x4, meaning a new or changed view model, or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

                // Reads each view-model value once per pass. When the model is null these reads
                // are skipped and isSnsPDSIntegrationEnabled stays false.
                if (mainActivityViewModel != null) {
                    // read mainActivityViewModel.snsFrequencyLearnMoreFaqTermsUrlV2
                    mainActivityViewModelSnsFrequencyLearnMoreFaqTermsUrlV2 = mainActivityViewModel.getSnsFrequencyLearnMoreFaqTermsUrlV2();
                    // read mainActivityViewModel.isSnsPDSIntegrationEnabled()
                    mainActivityViewModelIsSnsPDSIntegrationEnabled = mainActivityViewModel.isSnsPDSIntegrationEnabled();
                    // read mainActivityViewModel.snsFrequencyLearnMoreHeaderTitle
                    headerTitle = mainActivityViewModel.getSnsFrequencyLearnMoreHeaderTitle();
                    // read mainActivityViewModel.frequencyLearnMoreDetailDescription
                    frequencyLearnMoreDetailDescriptionString = mainActivityViewModel.getFrequencyLearnMoreDetailDescription();
                    // read mainActivityViewModel.snsFrequencyLearnMoreImageUrl
                    snsFrequencyLearnMoreImageUrl = mainActivityViewModel.getSnsFrequencyLearnMoreImageUrl();
                    // read mainActivityViewModel.snsLearnMoreDetailsList
                    mainActivityViewModelSnsLearnMoreDetailsList = mainActivityViewModel.getSnsLearnMoreDetailsList();
                }

            // Each derived value below is chosen by the flag. With the flag true, the header,
            // description, picture, got-it button and FAQ row show their Compose versions and hide
            // the classic ones. The close icon then uses close_outlined_24 tinted colorPrimary,
            // and mboundView4 gets refresh_outlined_24 on the circle background with padding_10.
            // With the flag false it is the reverse: close_vector, neutral_brown_text_color, the
            // placeholder image, no background and padding_0. A null FAQ URL becomes the string
            // null followed by link.
            if((dirtyFlags & 0x5L) != 0) {
                if(mainActivityViewModelIsSnsPDSIntegrationEnabled) {
                        dirtyFlags |= 0x155550L;
                }
                else {
                        dirtyFlags |= 0xaaaa8L;
                }
            }
            // read (mainActivityViewModel.snsFrequencyLearnMoreFaqTermsUrlV2) + ("link")
            mainActivityViewModelSnsFrequencyLearnMoreFaqTermsUrlV2LinkString = (mainActivityViewModelSnsFrequencyLearnMoreFaqTermsUrlV2) + ("link");
            // read mainActivityViewModel.isSnsPDSIntegrationEnabled() ? View.VISIBLE : View.GONE
            mainActivityViewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE = ((mainActivityViewModelIsSnsPDSIntegrationEnabled) ? (View.VISIBLE) : (View.GONE));
            // read mainActivityViewModel.isSnsPDSIntegrationEnabled() ? getColorFromResource(btnClose1, R.color.colorPrimary) : getColorFromResource(btnClose1, R.color.neutral_brown_text_color)
            mainActivityViewModelIsSnsPDSIntegrationEnabledColorPrimaryNeutralBrownTextColor = ((mainActivityViewModelIsSnsPDSIntegrationEnabled) ? (getColorFromResource(btnClose1, R.color.colorPrimary)) : (getColorFromResource(btnClose1, R.color.neutral_brown_text_color)));
            // read mainActivityViewModel.isSnsPDSIntegrationEnabled() ? R.drawable.refresh_outlined_24 : R.drawable.learn_more_placeholder_refresh_image
            mainActivityViewModelIsSnsPDSIntegrationEnabledRefreshOutlined24LearnMorePlaceholderRefreshImageDrawable = AppCompatResources.getDrawable(mboundView4.getContext(), ((mainActivityViewModelIsSnsPDSIntegrationEnabled) ? (R.drawable.refresh_outlined_24) : (R.drawable.learn_more_placeholder_refresh_image)));
            // read mainActivityViewModel.isSnsPDSIntegrationEnabled() ? View.GONE : View.VISIBLE
            mainActivityViewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE = ((mainActivityViewModelIsSnsPDSIntegrationEnabled) ? (View.GONE) : (View.VISIBLE));
            // read mainActivityViewModel.isSnsPDSIntegrationEnabled() ? AppCompatResources.getDrawable(btnClose1.getContext(), R.drawable.close_outlined_24) : AppCompatResources.getDrawable(btnClose1.getContext(), R.drawable.close_vector)
            mainActivityViewModelIsSnsPDSIntegrationEnabledCloseOutlined24CloseVectorDrawable = ((mainActivityViewModelIsSnsPDSIntegrationEnabled) ? (AppCompatResources.getDrawable(btnClose1.getContext(), R.drawable.close_outlined_24)) : (AppCompatResources.getDrawable(btnClose1.getContext(), R.drawable.close_vector)));
            // read mainActivityViewModel.isSnsPDSIntegrationEnabled() ? View.VISIBLE : View.GONE
            textFaqTermsComposeVisibility = ((mainActivityViewModelIsSnsPDSIntegrationEnabled) ? (View.VISIBLE) : (View.GONE));
            // read mainActivityViewModel.isSnsPDSIntegrationEnabled() ? View.GONE : View.VISIBLE
            textFaqTermsVisibility = ((mainActivityViewModelIsSnsPDSIntegrationEnabled) ? (View.GONE) : (View.VISIBLE));
            // read mainActivityViewModel.isSnsPDSIntegrationEnabled() ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.refresh_icon_bg_circle) : null
            mainActivityViewModelIsSnsPDSIntegrationEnabledRefreshIconBgCircleDrawable = ((mainActivityViewModelIsSnsPDSIntegrationEnabled) ? (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.refresh_icon_bg_circle)) : (null));
            // read mboundView4.getResources().getDimension(mainActivityViewModel.isSnsPDSIntegrationEnabled() ? R.dimen.padding_10 : R.dimen.padding_0)
            mainActivityViewModelIsSnsPDSIntegrationEnabledHelperPadding10HelperPadding0 = mboundView4.getResources().getDimension((mainActivityViewModelIsSnsPDSIntegrationEnabled) ? (R.dimen.padding_10) : (R.dimen.padding_0));
        }
        // Runs only on a full refresh. It installs the three click callbacks and the button and
        // header accessibility helpers once, because none of them depends on a variable.
        if ((dirtyFlags & 0x4L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.btnClose1, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose1, mCallback225);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnGotIt, mCallback226);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.textFaqLink, true);
            CustomBindingAdapters.setUnderline(this.textFaqLink, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.textFaqTerms, mCallback227);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvSandsDetailDescription, false);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.tvSandsHeader, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Image tint needs API 21, so older builds leave the close icon untinted.
            if (getBuildSdkInt() >= 21) {

                // api target 21
                this.btnClose1.setImageTintList(Converters.convertColorToColorStateList(mainActivityViewModelIsSnsPDSIntegrationEnabledColorPrimaryNeutralBrownTextColor));
            }

            ImageViewBindingAdapter.setImageDrawable(this.btnClose1, mainActivityViewModelIsSnsPDSIntegrationEnabledCloseOutlined24CloseVectorDrawable);
            // Each classic and Compose pair takes the two opposite visibility values, so one
            // member of each pair is VISIBLE and the other GONE.
            this.btnGotIt.setVisibility(mainActivityViewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            this.btnGotItPds.setVisibility(mainActivityViewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            this.ivPicture.setVisibility(mainActivityViewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            DataBindingAdapter.bindImageFromUrl(this.ivPicture, snsFrequencyLearnMoreImageUrl);
            this.ivPicturePds.setVisibility(mainActivityViewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            // A null background on the flag-off path removes any circle left from an earlier pass
            // with the flag on.
            ViewBindingAdapter.setBackground(this.mboundView4, mainActivityViewModelIsSnsPDSIntegrationEnabledRefreshIconBgCircleDrawable);
            ViewBindingAdapter.setPadding(this.mboundView4, mainActivityViewModelIsSnsPDSIntegrationEnabledHelperPadding10HelperPadding0);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mainActivityViewModelIsSnsPDSIntegrationEnabledRefreshOutlined24LearnMorePlaceholderRefreshImageDrawable);
            // Receives both the list and the model; when the model is null, both arguments are
            // null.
            DataBindingAdapter.setSnsLearnMoreDetailsRecyclerView(this.snsLearnMoreDetails, mainActivityViewModelSnsLearnMoreDetailsList, mainActivityViewModel);
            TextViewBindingAdapter.setText(this.textFaqLink, mainActivityViewModelSnsFrequencyLearnMoreFaqTermsUrlV2);
            this.textFaqTerms.setVisibility(textFaqTermsVisibility);
            this.textFaqTermsCompose.setVisibility(textFaqTermsComposeVisibility);
            TextViewBindingAdapter.setText(this.tvSandsDetailDescription, frequencyLearnMoreDetailDescriptionString);
            this.tvSandsDetailDescription.setVisibility(mainActivityViewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            this.tvSandsDetailDescriptionPds.setVisibility(mainActivityViewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvSandsHeader, headerTitle);
            this.tvSandsHeader.setVisibility(mainActivityViewModelIsSnsPDSIntegrationEnabledViewGONEViewVISIBLE);
            this.tvSandsHeaderPds.setVisibility(mainActivityViewModelIsSnsPDSIntegrationEnabledViewVISIBLEViewGONE);
            // Content descriptions are set here. The FAQ row and its Compose version get the URL
            // followed by link, while the header and description get their own text.
            if (getBuildSdkInt() >= 4) {

                this.textFaqTerms.setContentDescription(mainActivityViewModelSnsFrequencyLearnMoreFaqTermsUrlV2LinkString);
                this.textFaqTermsCompose.setContentDescription(mainActivityViewModelSnsFrequencyLearnMoreFaqTermsUrlV2LinkString);
                this.tvSandsDetailDescription.setContentDescription(frequencyLearnMoreDetailDescriptionString);
                this.tvSandsHeader.setContentDescription(headerTitle);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        ScheduleAndSaveLearnMoreFragment onClickListener = mOnClickListener;


        // Every source id calls the same onClick with the clicked view, so the fragment must tell
        // the three views apart by the view it receives. When no listener is set, the click is
        // dropped.
        switch(sourceId) {
            case 1: {
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
