/*
 * Binds the prize-game detail screen to two variables: a view-model listener and a PrizesUiModel.
 * Changes are tracked as bits in mDirtyFlags. The listener setter and its observed changes set
 * 0x1, setUiModel sets 0x2, and invalidateAll sets 0x4. executeBindings takes and clears the mask
 * under the lock, then refreshes only the view groups whose bits are set. Text, images, visibility
 * and content descriptions come from the ui model. A click on the reward button goes through a
 * single callback to the listener's onClick, together with the ui model held at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentPrizesGamesDetailBindingImpl extends FragmentPrizesGamesDetailBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, each mapped to a fixed slot (9 to 12) in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 9);
        sViewsWithIds.put(R.id.seperator, 10);
        sViewsWithIds.put(R.id.prize_barrier, 11);
        sViewsWithIds.put(R.id.prize_separator, 12);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback87;

    /**
     * mapBindings collects 13 views, indices 0 to 12, from the root into the array that the
     * private constructor reads by index.
     */
    public FragmentPrizesGamesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPrizesGamesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observable slot, slot 0, which the listener takes. Each
        // array index must match the view type it is cast to.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that were read while mapping views, so later code reading these views
        // sees no leftover tag.
        this.btnPrizeReward.setTag(null);
        this.designBottomSheet.setTag(null);
        this.ivPrizeDetail.setTag(null);
        this.prizeDetails.setTag(null);
        this.prizeDisclaimer.setTag(null);
        this.tvPrizeDetails.setTag(null);
        this.tvPrizeExcludes.setTag(null);
        this.tvPrizeExpiryDate.setTag(null);
        this.tvPrizeExplination.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which runs both the ui-model block and the one-time 0x4
        // block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone already selects every block: the 0x6
                // tests include it, and the 0x4 block needs it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from a listener change, even though 0x1
            // alone updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.episodicgames.model.PrizesUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel Listener) {
        // Registers the listener in observable slot 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Listener);
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests 0x1. The listener is read from mListener when the
            // click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.gg.uma.feature.episodicgames.model.PrizesUiModel UiModel) {
        // The ui model is not registered for observation, so changes inside it only show after
        // setUiModel is called again or after invalidateAll.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the listener, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeListener((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListener(com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel Listener, int fieldId) {
        // Only a whole-object notification (fieldId 0) marks the listener dirty; notifications for
        // single properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock, so bits set by a setter
        // during this pass stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel listener = mListener;
        com.gg.uma.feature.episodicgames.model.PrizesUiModel uiModel = mUiModel;
        java.lang.String uiModelDescription = null;
        java.lang.String uiModelName = null;
        java.lang.String uiModelExpirationDate = null;
        java.lang.String uiModelFormattedDate = null;
        java.lang.String uiModelPrizeImageUrl = null;
        android.text.Spanned uiModelPriceDetails = null;
        android.text.Spanned uiModelPriceDisclaimer = null;
        boolean uiModelGameDetailsVisibility = false;
        boolean uiModelExpirationDateNotNull = false;
        boolean showExpiryDate = false;
        boolean booleanIsEmptyUiModelPriceDisclaimer = false;
        boolean booleanIsEmptyUiModelPriceDetails = false;
        android.text.SpannableStringBuilder uiModelDetailsHeading = null;
        android.text.SpannableStringBuilder uiModelExcludes = null;
        android.text.SpannableStringBuilder uiModelExplination = null;
        android.text.SpannableStringBuilder uiModelExpiryDate = null;
        java.lang.String stringFormatRewardDetailImageDescUiModelName = null;
        java.lang.String stringFormatExpContentDescUiModelFormattedDate = null;
        int prizeDisclaimerVisibility = 0;
        int prizeDetailsVisibility = 0;
        int expiryDateVisibility = 0;

        // 0x6 means the ui model changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null ui model, every string and Spanned stays null and every boolean
                // stays false, so both price blocks and the expiry date end up GONE.
                if (uiModel != null) {
                    uiModelDetailsHeading = uiModel.applyTextStyle(tvPrizeDetails.getResources().getString(R.string.cartv2_gr_rewards_details), com.gg.uma.feature.episodicgames.model.PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD);
                    uiModelDescription = uiModel.getDescription();
                    uiModelName = uiModel.getName();
                    uiModelGameDetailsVisibility = uiModel.getGameDetailsVisibility();
                    uiModelPrizeImageUrl = uiModel.getPrizeImageUrl();
                    uiModelExpirationDate = uiModel.getExpirationDate();
                    uiModelPriceDisclaimer = uiModel.getPriceDisclaimer();
                    uiModelPriceDetails = uiModel.getPriceDetails();
                }
                if (uiModel != null) {
                    uiModelExcludes = uiModel.applyTextStyle(uiModelDescription, com.gg.uma.feature.episodicgames.model.PrizesCatalogTextStyles.NUNITO_SANS_REGULAR);
                    uiModelExplination = uiModel.applyTextStyle(uiModelName, com.gg.uma.feature.episodicgames.model.PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD);
                    uiModelFormattedDate = uiModel.getFormattedDate(uiModelExpirationDate);
                }
                stringFormatRewardDetailImageDescUiModelName = java.lang.String.format(ivPrizeDetail.getResources().getString(R.string.reward_detail_image_desc), uiModelName);
                uiModelExpirationDateNotNull = (uiModelExpirationDate) != (null);
                booleanIsEmptyUiModelPriceDisclaimer = android.text.TextUtils.isEmpty(uiModelPriceDisclaimer);
                booleanIsEmptyUiModelPriceDetails = android.text.TextUtils.isEmpty(uiModelPriceDetails);
                // Records which branch was taken in higher bits: 0x40 or 0x20 for the expiration
                // date, 0x100 or 0x80 for the disclaimer, 0x200 or 0x400 for the details. Of
                // these, only 0x40 is read later.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(uiModelExpirationDateNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(booleanIsEmptyUiModelPriceDisclaimer) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(booleanIsEmptyUiModelPriceDetails) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                stringFormatExpContentDescUiModelFormattedDate = java.lang.String.format(tvPrizeExpiryDate.getResources().getString(R.string.exp_content_desc), uiModelFormattedDate);
                // TextUtils.isEmpty treats null and zero-length text alike, so a missing or empty
                // disclaimer or detail block is hidden with GONE.
                prizeDisclaimerVisibility = ((booleanIsEmptyUiModelPriceDisclaimer) ? View.GONE : View.VISIBLE);
                prizeDetailsVisibility = ((booleanIsEmptyUiModelPriceDetails) ? View.GONE : View.VISIBLE);
                if (uiModel != null) {
                    uiModelExpiryDate = uiModel.applyTextStyle(stringFormatExpContentDescUiModelFormattedDate, com.gg.uma.feature.episodicgames.model.PrizesCatalogTextStyles.NUNITO_SANS_SEMI_BOLD);
                }
        }
        // 0x40 is set only in a pass where the expiration date was non-null.
        if ((dirtyFlags & 0x40L) != 0) {
            // the expiry date is hidden for sweepstakes prizes
            showExpiryDate = !(((uiModel) != null) ? uiModel.isSweepstakes() : false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a non-null date on a sweepstakes prize sets 0x40, and isSweepstakes makes
            // showExpiryDate false, so the date is GONE. A null date sets 0x20 and forces false
            // here, so it is also GONE. Only a non-null date on a non-sweepstakes prize shows it.
            if (!uiModelExpirationDateNotNull) {
                showExpiryDate = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= (showExpiryDate) ? 0x10L : 0x8L;
            }
            expiryDateVisibility = ((showExpiryDate) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The ui model is passed as is, so the adapter receives null when no model is set.
            com.gg.uma.databinding.DataBindingAdapter.setButtonTextPrizeAndBackground(this.btnPrizeReward, uiModel);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivPrizeDetail, uiModelPrizeImageUrl);
            this.prizeDetails.setVisibility(prizeDetailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeDetails, uiModelPriceDetails);
            this.prizeDisclaimer.setVisibility(prizeDisclaimerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeDisclaimer, uiModelPriceDisclaimer);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvPrizeDetails, uiModelGameDetailsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrizeDetails, uiModelDetailsHeading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrizeExcludes, uiModelExcludes);
            this.tvPrizeExpiryDate.setVisibility(expiryDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrizeExpiryDate, uiModelExpiryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrizeExplination, uiModelExplination);
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.ivPrizeDetail.setContentDescription(stringFormatRewardDetailImageDescUiModelName);            }
                }
        // Only invalidateAll sets 0x4, so the click listener, the header announcement and the
        // heading description are applied on a full invalidation, not on each ui-model change.
        if ((dirtyFlags & 0x4L) != 0) {
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnPrizeReward, mCallback87);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPrizeExplination, true);
            if (getBuildSdkInt() >= 4) {
                // The description is the rewards-details string directly followed by the
                // heading_text string, with no separator between them.
                this.tvPrizeDetails.setContentDescription(java.lang.String.valueOf(tvPrizeDetails.getResources().getString(R.string.cartv2_gr_rewards_details)).concat(tvPrizeDetails.getResources().getString(R.string.heading_text)));            }
                }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel listener = mListener;
        // uiModel
        com.gg.uma.feature.episodicgames.model.PrizesUiModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener set, the click is dropped; the ui model passed along may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0, uiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
