/*
 * Binds a deal card list item to a DealUiModel, a click listener and an Integer list position. It
 * pushes model values into the card's text, image, badge and clip-button views and routes five
 * click sources back to the listener. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits and refreshes only the
 * views whose inputs changed, while bit 0x20 marks a full refresh that also runs one-time setup
 * such as listeners, tag styling and isAdaEnabled()-based visibility. An included strike-through
 * price binding is invalidated, rebound and given the lifecycle owner together with this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.base.OfferImageDimension;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

/**
 * Each clickable view gets an OnClickListener carrying a source id, and those wrappers call back
 * into _internalCallbackOnClick on this object, which is why it implements the Listener interface.
 */
public class ViewholderDealCardviewItemNewBindingImpl extends ViewholderDealCardviewItemNewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen view slots are mapped from the root; slot 1, the card's ConstraintLayout, hosts
        // the included price layout, which is placed in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"dealprice_with_strikethrough"},
            new int[] {12},
            new int[] {R.layout.dealprice_with_strikethrough});
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier is located by its id rather than by a binding tag and is put in slot 13.
        sViewsWithIds.put(R.id.barrier_dealprice, 13);
    }
    /**
     * Bits: 0x1 included price layout changed, 0x2 listener, 0x8 model, 0x10 position, 0x20 full
     * refresh. executeBindings also ORs higher bits into its local copy to record which branch
     * each condition took. Starting at -1 leaves every bit set until the constructor's
     * invalidateAll replaces the value with 0x20.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;

    public ViewholderDealCardviewItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the views by slot, which the private
        // constructor casts and hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewholderDealCardviewItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the parameter order of the superclass constructor. The
        // 1 before them matches the single observed field, the included price binding, which
        // onFieldChange handles as local id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.dornerel.coreui.customviews.BonusPathActivateButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.DealpriceWithStrikethroughBinding) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dornerel.coreui.customviews.UMATagBadgeView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.dornerel.coreui.customviews.UMATagBadgeView) bindings[11]
            );
        // The tags were needed only for mapBindings to locate each view; they are cleared once the
        // references are held.
        this.backgroundView.setTag(null);
        this.backgroundViewChallenge.setTag(null);
        this.btnClipChallenge.setTag(null);
        this.dealCardLayout.setTag(null);
        // Registers the included price binding as contained by this one, so its changes report
        // back through onFieldChange.
        setContainedBinding(this.dealPriceStrikeThroughLayout);
        this.dealsCardview.setTag(null);
        this.imageBuyAgain.setTag(null);
        this.ivDealImage.setTag(null);
        this.tvDealDesc.setTag(null);
        this.tvDealExpiry.setTag(null);
        this.tvDealName.setTag(null);
        this.tvOfferDetailsLink.setTag(null);
        this.umaTagChallengeNew.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback125 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback128 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback129 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback126 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback127 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Marks a full refresh so the first executeBindings pass performs the one-time setup
        // guarded by bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending partial bits are dropped; 0x20
                // already covers the model and position branches through masks 0x28 and 0x30.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so it also rebuilds on the pass that
        // requestRebind schedules.
        dealPriceStrikeThroughLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a listener-only change, counts as pending; otherwise the
            // answer defers to the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dealPriceStrikeThroughLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids are the same ones each setter passes to notifyPropertyChanged. An
        // unknown id returns false so the caller knows this layout has no such variable.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1871 == variableId) {
            setUtils((com.dornerel.mcommerce.android.util.Utils) variable);
        }
        else if (975 == variableId) {
            setModel((com.gg.uma.feature.deals.uimodel.DealUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // The listener is read only when a click fires, so bit 0x2 triggers no view updates in
        // executeBindings; a new listener takes effect on the next click.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setUtils(@Nullable com.dornerel.mcommerce.android.util.Utils Utils) {
        this.mUtils = Utils;
    }
    @Override
    public void setModel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel Model) {
        // Setting bit 0x8 alone makes dirtyFlags & 0x28 non-zero in executeBindings, so every
        // model-driven view is refreshed while the 0x30 start-margin branch is skipped.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x10 reaches only the start-margin branch (mask 0x30) and leaves the model-driven
        // views alone.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included price binding observes with the same owner as this one.
        dealPriceStrikeThroughLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included price binding, the only observed field; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDealPriceStrikeThroughLayout((com.dornerel.mcommerce.android.databinding.DealpriceWithStrikethroughBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDealPriceStrikeThroughLayout(com.dornerel.mcommerce.android.databinding.DealpriceWithStrikethroughBinding DealPriceStrikeThroughLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change to the whole included binding. It sets bit 0x1 and
            // returns true so a rebind is requested, while specific property ids are ignored.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs while views are being updated sets
        // fresh bits that survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Model and position are read once so every view in this pass sees the same values, even
        // if a setter replaces them meanwhile.
        com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
        java.lang.Integer position = mPosition;
        // The isAdaEnabled() result is ORed into the local copy only; the one-time block below
        // calls isAdaEnabled() again for each view.
        if ((dirtyFlags & 0x20L) != 0) {
            dirtyFlags |= com.gg.uma.api.util.Utils.isAdaEnabled() ? 0x10000L : 0x20000L;
        }
        // These defaults stay in place when the model is null: false flags, null texts, and zero
        // for the colors, drawable and height. A null name still makes tvDealName GONE below.
        boolean modelNotWeeklySpecialDeal = false;
        boolean modelIsChallenge = false;
        boolean modelBonusPath = false;
        boolean modelIsChallenge1 = false;
        boolean modelIsChallengeAchieved = false;
        boolean modelIsFreshPassBonusPath = false;
        boolean modelIsBehavioralChallenge = false;
        boolean modelNotBonusPath = false;
        boolean safeUnboxModelShowBuyAgain = false;
        java.lang.String modelName = null;
        java.lang.String modelDescription = null;
        java.lang.String modelFormattedExpirationDate = null;
        java.lang.String modelFormattedExpirationDateADA = null;
        java.lang.String modelEligibleProductsText = null;
        java.lang.String modelBonusPathStatus = null;
        java.lang.String modelAddedItemText = null;
        java.lang.String stringValueOfModelChallengeProgress = null;
        java.lang.String stringValueOfModelChallengeTarget = null;
        java.lang.String offerImageDimensionCardImageUrl = null;
        java.lang.String stringFormatUmaTagChallengeNewResourcesGetString = null;
        java.lang.Double modelChallengePercentage = null;
        java.lang.Boolean modelClipped = null;
        float modelDealsCardMinHeight = 0f;
        int modelDealsStylesTextColorDealsName = 0;
        int modelDealsStylesEligibleProductTextColor = 0;
        int modelDealsStylesClipButtonTextColor = 0;
        int modelDealsStylesClipButtonDrawable = 0;
        int tvDealNameVisibility = 0;
        // Runs when the model changed or on a full refresh. A null model skips the getters but
        // still derives strings, visibility and branch bits from the defaults.
        if ((dirtyFlags & 0x28L) != 0) {
            java.lang.String modelChallengeProgress = null;
            java.lang.String modelImageUrl = null;
            java.lang.String modelChallengeTarget = null;
            java.lang.Boolean modelShowBuyAgain = null;
            DealUiModel.DealsStyles modelDealsStyles = null;
            if (model != null) {
                modelNotWeeklySpecialDeal = model.notWeeklySpecialDeal();
                modelIsChallenge = model.isChallenge();
                modelBonusPath = model.isBonusPath();
                modelIsChallenge1 = model.isChallenge();
                modelChallengeProgress = model.getChallengeProgress();
                modelImageUrl = model.getImageUrl();
                modelFormattedExpirationDateADA = model.formattedExpirationDateADA();
                modelFormattedExpirationDate = model.formattedExpirationDate();
                modelDescription = model.getDescription();
                modelDealsStyles = model.getDealsStylesByFlag();
                modelChallengeTarget = model.getChallengeTarget();
                modelShowBuyAgain = model.getShowBuyAgain();
                modelChallengePercentage = model.getChallengePercentage();
                modelIsChallengeAchieved = model.isChallengeAchieved();
                modelClipped = model.isClipped();
                modelIsFreshPassBonusPath = model.isFreshPassBonusPath();
                modelDealsCardMinHeight = model.getDealsCardMinHeight();
                modelIsBehavioralChallenge = model.isBehavioralChallenge();
                modelName = model.getName();
                modelEligibleProductsText = model.getEligibleProductsText();
                modelBonusPathStatus = model.getBonusPathStatus();
                modelAddedItemText = model.getAddedItemText();
            }
            // These higher bits only record which side of each condition was taken, and later
            // expressions test them instead of re-evaluating the model. For example, 0x1000000
            // marks a deal that is not bonus path and 0x80000 marks showBuyAgain true.
            if ((dirtyFlags & 0x28L) != 0) {
                if (modelIsChallenge) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (modelBonusPath) {
                        dirtyFlags |= 0x2000200L;
                }
                else {
                        dirtyFlags |= 0x1000100L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (modelIsChallenge1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // The card layout is focusable only for deals that are not bonus path.
            modelNotBonusPath = !modelBonusPath;
            stringValueOfModelChallengeProgress = java.lang.String.valueOf(modelChallengeProgress);
            // The raw image URL goes through the CARD dimension before being handed to the image
            // loader.
            offerImageDimensionCardImageUrl = OfferImageDimension.CARD.getImageUrl(modelImageUrl);
            stringValueOfModelChallengeTarget = java.lang.String.valueOf(modelChallengeTarget);
            // A null showBuyAgain unboxes to false, which hides the buy-again tag.
            safeUnboxModelShowBuyAgain = ViewDataBinding.safeUnbox(modelShowBuyAgain);
            boolean textUtilsIsEmptyModelName = TextUtils.isEmpty(modelName);
            // Builds the badge's content description by formatting the bonus path tag string with
            // the deal name.
            stringFormatUmaTagChallengeNewResourcesGetString = java.lang.String.format(umaTagChallengeNew.getResources().getString(R.string.bonus_path_tag_s), modelName);
            if ((dirtyFlags & 0x28L) != 0) {
                if (safeUnboxModelShowBuyAgain) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                if (textUtilsIsEmptyModelName) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // Without styles, the colors and the clip drawable stay 0 and are passed to the
            // adapters as such.
            if (modelDealsStyles != null) {
                modelDealsStylesTextColorDealsName = modelDealsStyles.getTextColorDealsName();
                modelDealsStylesEligibleProductTextColor = modelDealsStyles.getEligibleProductTextColor();
                modelDealsStylesClipButtonTextColor = modelDealsStyles.getClipButtonTextColor();
                modelDealsStylesClipButtonDrawable = modelDealsStyles.getClipButtonDrawable();
            }
            // A null or empty name hides tvDealName entirely; GONE takes no space, so no blank
            // text is shown.
            tvDealNameVisibility = textUtilsIsEmptyModelName ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // the first card in the row uses its own start margin
        float dealsCardviewStartMargin = 0f;
        if ((dirtyFlags & 0x30L) != 0) {
            // A null position unboxes to 0, so it is treated as the first card.
            boolean positionIsFirst = ViewDataBinding.safeUnbox(position) == 0;
            if ((dirtyFlags & 0x30L) != 0) {
                if (positionIsFirst) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            Resources resources = dealsCardview.getResources();
            // getDimension returns pixels, which setStartMargin applies to the card at the end of
            // the pass.
            dealsCardviewStartMargin = resources.getDimension(positionIsFirst ? R.dimen.deal_card_margin_start_first_card : R.dimen.deal_card_margin_start);
        }
        int umaTagChallengeNewVisibility = 0;
        java.lang.String btnClipChallengeButtonText = null;
        if ((dirtyFlags & 0x28L) != 0) {
            // For the badge and the button text, a deal counts as a challenge if it is either a
            // standard or a behavioral challenge.
            boolean modelIsAnyChallenge = modelIsChallenge ? true : modelIsBehavioralChallenge;
            boolean modelIsAnyChallenge1 = modelIsChallenge1 ? true : modelIsBehavioralChallenge;
            if ((dirtyFlags & 0x28L) != 0) {
                    dirtyFlags |= modelIsAnyChallenge ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                    dirtyFlags |= modelIsAnyChallenge1 ? 0x200000L : 0x100000L;
            }
            umaTagChallengeNewVisibility = modelIsAnyChallenge ? android.view.View.VISIBLE : android.view.View.GONE;
            // Example: a behavioral challenge gets the bonus path activate text on the clip
            // button, while a plain deal gets the clip deal text.
            btnClipChallengeButtonText = btnClipChallenge.getResources().getString(modelIsAnyChallenge1 ? R.string.bonus_path_activate_button : R.string.clip_deal_txt);
        }
        // Bit 0x1000000 is set only when the deal is not bonus path, so the name is concatenated
        // only in that case.
        java.lang.String emptyStringModelName = (dirtyFlags & 0x1000000L) != 0 ? "" + modelName : null;
        // showBuyAgainNotChallenge ends true only when showBuyAgain is true and the deal is not a
        // standard challenge; outside the model branch it is forced false.
        boolean showBuyAgainNotChallenge = (dirtyFlags & 0x80000L) != 0 ? !modelIsChallenge : false;
        java.lang.String dealCardLayoutContentDescription = null;
        if ((dirtyFlags & 0x28L) != 0) {
            if (!safeUnboxModelShowBuyAgain) {
                showBuyAgainNotChallenge = false;
            }
            // Bonus path cards get an empty content description on the card layout; other cards
            // use the text built from the name.
            dealCardLayoutContentDescription = modelBonusPath ? "" : emptyStringModelName;
            if ((dirtyFlags & 0x28L) != 0) {
                    dirtyFlags |= showBuyAgainNotChallenge ? 0x80L : 0x40L;
            }
        }
        else {
            showBuyAgainNotChallenge = false;
        }
        // Trace: showBuyAgain true, isChallenge false and isBehavioralChallenge false set bit
        // 0x80000 and then 0x80, so the buy-again tag is visible. Any challenge type, or a false
        // or null showBuyAgain, hides it.
        boolean imageBuyAgainVisible = (dirtyFlags & 0x80L) != 0 ? !modelIsBehavioralChallenge : false;
        long dirtyFlagsAndLong0x28L = dirtyFlags & 0x28L;
        if (dirtyFlagsAndLong0x28L == 0 || !showBuyAgainNotChallenge) {
            imageBuyAgainVisible = false;
        }
        // One-time setup, run only on a full refresh such as the constructor's first pass:
        // listeners, tag colors and texts, hit areas and the isAdaEnabled()-dependent visibility.
        // When isAdaEnabled() is true, both background overlays are GONE and not focusable.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backgroundView.setFocusable(!com.gg.uma.api.util.Utils.isAdaEnabled());
            this.backgroundView.setVisibility(!com.gg.uma.api.util.Utils.isAdaEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);
            ViewBindingAdapter.setOnClick(this.backgroundView, mCallback127, !com.gg.uma.api.util.Utils.isAdaEnabled());
            this.backgroundViewChallenge.setClickable(!com.gg.uma.api.util.Utils.isAdaEnabled());
            this.backgroundViewChallenge.setFocusable(!com.gg.uma.api.util.Utils.isAdaEnabled());
            // The challenge background, the clip button and the whole card use the debounced click
            // adapter; the offer details link and the plain background view use direct listeners.
            CustomBindingAdaptersKt.setClickWithDebouncer(backgroundViewChallenge, mCallback129);
            this.backgroundViewChallenge.setVisibility(!com.gg.uma.api.util.Utils.isAdaEnabled() ? android.view.View.VISIBLE : android.view.View.GONE);
            CustomBindingAdaptersKt.setClickWithDebouncer(btnClipChallenge, mCallback128);
            btnClipChallenge.setAddItemDrawable(AppCompatResources.getDrawable(btnClipChallenge.getContext(), R.drawable.ic_checkmark_circle_filled_green));
            btnClipChallenge.setAddItemDrawablePadding(btnClipChallenge.getResources().getDimension(R.dimen.margin_4));
            btnClipChallenge.setAddedItemTextSize(btnClipChallenge.getResources().getDimension(R.dimen.text_size_12));
            btnClipChallenge.setEligibleDealsTextSize(btnClipChallenge.getResources().getDimension(R.dimen.text_size_14));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setExtraHitArea(btnClipChallenge , btnClipChallenge.getResources().getDimension(R.dimen.margin_30));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(dealCardLayout, true);
            CustomBindingAdaptersKt.setClickWithDebouncer(dealsCardview, mCallback125);
            this.imageBuyAgain.setTagColor(getColorFromResource(imageBuyAgain, R.color.uma_primary_1));
            this.imageBuyAgain.setTagText(imageBuyAgain.getResources().getString(R.string.item_you_buy_tag));
            this.imageBuyAgain.setTagTextColor(getColorFromResource(imageBuyAgain, R.color.uma_white));
            CustomBindingAdapters.setUnderline(tvOfferDetailsLink, true);
            tvOfferDetailsLink.setOnClickListener(mCallback126);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(tvOfferDetailsLink, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setExtraHitArea(tvOfferDetailsLink, tvOfferDetailsLink.getResources().getDimension(R.dimen.margin_4));
            umaTagChallengeNew.setTagColor(getColorFromResource(umaTagChallengeNew, R.color.uma_badge_challenge_tag));
            umaTagChallengeNew.setTagText(umaTagChallengeNew.getResources().getString(R.string.bonus_path_tag));
            umaTagChallengeNew.setTagTextColor(getColorFromResource(umaTagChallengeNew, R.color.uma_black));
        }
        // Pushes every model-derived value. It runs for a model change or a full refresh, never
        // for a position-only or listener-only change.
        if (dirtyFlagsAndLong0x28L != 0) {
            btnClipChallenge.setClipped(modelClipped);
            btnClipChallenge.setAddedItemText(modelAddedItemText);
            btnClipChallenge.setBehavioralChallengeCompleted(modelBonusPathStatus);
            btnClipChallenge.setChallenge(modelIsChallenge1);
            btnClipChallenge.setChallengeHave(stringValueOfModelChallengeProgress);
            btnClipChallenge.setChallengeNeed(stringValueOfModelChallengeTarget);
            btnClipChallenge.setChallengePercentage(modelChallengePercentage);
            btnClipChallenge.setChallengeCompleted(modelIsChallengeAchieved);
            btnClipChallenge.setBehavioralChallenge(modelIsBehavioralChallenge);
            btnClipChallenge.setFreshPassBonusPath(modelIsFreshPassBonusPath);
            btnClipChallenge.setEligibleProductsText(modelEligibleProductsText);
            btnClipChallenge.setEligibleProducts(modelNotWeeklySpecialDeal);
            btnClipChallenge.setButtonText(btnClipChallengeButtonText);
            btnClipChallenge.setClipCouponBackgroundDrawable(modelDealsStylesClipButtonDrawable);
            btnClipChallenge.setClipTextColor(modelDealsStylesClipButtonTextColor);
            btnClipChallenge.setEligibleProductTextColor(modelDealsStylesEligibleProductTextColor);
            dealCardLayout.setFocusable(modelNotBonusPath);
            // Passing the same model keeps the price block in step; its views update when
            // executeBindingsOn runs at the end of this pass.
            dealPriceStrikeThroughLayout.setModel(model);
            DataBindingAdapter.setMinHeight(dealsCardview, modelDealsCardMinHeight);
            DataBindingAdapter.isVisible(imageBuyAgain, imageBuyAgainVisible);
            DataBindingAdapter.bindImageFromUrl(ivDealImage, offerImageDimensionCardImageUrl);
            TextViewBindingAdapter.setText(this.tvDealDesc, modelDescription);
            TextViewBindingAdapter.setText(this.tvDealExpiry, modelFormattedExpirationDate);
            DataBindingAdapter.bindDealsItemTextViewStyle(tvDealName, modelDealsStylesTextColorDealsName);
            TextViewBindingAdapter.setText(this.tvDealName, modelName);
            this.tvDealName.setVisibility(tvDealNameVisibility);
            this.umaTagChallengeNew.setVisibility(umaTagChallengeNewVisibility);
            // api target 4
            if (getBuildSdkInt() >= 4) {
                dealCardLayout.setContentDescription(dealCardLayoutContentDescription);
                // The expiry view announces the ADA-formatted date, which is separate from the
                // date text it displays.
                tvDealExpiry.setContentDescription(modelFormattedExpirationDateADA);
                umaTagChallengeNew.setContentDescription(stringFormatUmaTagChallengeNewResourcesGetString);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only for a position change or a full refresh, so a new position updates the
            // margin without rebinding the model.
            DataBindingAdapter.setStartMargin(dealsCardview, dealsCardviewStartMargin);
        }
        // Flushes the included binding in the same pass, after its model was set above.
        executeBindingsOn(dealPriceStrikeThroughLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Values are read at click time, so the latest model, position and listener are used. A
        // null listener makes the click a no-op, and a null position reaches the listener as 0.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {

                    // Source 1 is the whole card. Sources 1 to 3 all report the same
                    // OFFER_CARD_DETAILS action, so the listener cannot tell them apart by action
                    // alone.
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {

                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {

                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {

                    // Sources 4 and 5, the clip button and the challenge background, send the
                    // clip_deal resource string as the action, resolved from the view's resources
                    // at click time.
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), btnClipChallenge.getResources().getString(R.string.clip_deal), callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.gg.uma.feature.deals.uimodel.DealUiModel model = mModel;
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                if (listener != null) {

                    listener.onClick(model, ViewDataBinding.safeUnbox(position), backgroundViewChallenge.getResources().getString(R.string.clip_deal), callbackArg_0);
                }
                break;
            }
        }
    }
}
