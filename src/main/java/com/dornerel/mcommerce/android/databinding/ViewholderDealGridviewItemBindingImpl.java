/*
 * Binds a deal or bonus-path challenge to one grid card and turns taps on its views into listener
 * callbacks. Setters store the deal model, listener, position and an eligible-items flag, mark
 * bits in a shared dirty mask and request a rebind. The executeBindings method takes that mask,
 * derives text, visibility, accessibility descriptions and clip-button state from the model, and
 * writes only the view groups whose bits are set. Nine click callbacks carry numeric ids into
 * _internalCallbackOnClick, which reads the current model, position and listener at tap time. The
 * included strikethrough-price binding is invalidated, handed the model and executed along with
 * this one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.deals.DealsUtils;
import com.gg.uma.feature.deals.uimodel.DealUiModel;
import com.dornerel.coreui.customviews.BonusPathActivateButton;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMATagBadgeView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;
import com.dornerel.mcommerce.android.util.Utils;

/**
 * Implementing OnClickListener.Listener lets each OnClickListener built in the constructor route
 * back into _internalCallbackOnClick with its own source id.
 */
public class ViewholderDealGridviewItemBindingImpl extends ViewholderDealGridviewItemBinding implements OnClickListener.Listener {

    /**
     * Describes one included layout: the strikethrough price layout, bound into binding slot 14
     * under the view in slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped to their slots in the bindings array so
     * mapBindings can still place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The guideline and the price barrier take slots 15 and 16, the last two of the 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.barrier_dealprice, 16);
    }

    // listeners
    @Nullable
    private final View.OnClickListener mCallback342;
    /**
     * Each of the nine click listeners is built once in the constructor and is only ever attached
     * to views inside the full-invalidation branch of executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback343;
    @Nullable
    private final View.OnClickListener mCallback339;
    @Nullable
    private final View.OnClickListener mCallback340;
    @Nullable
    private final View.OnClickListener mCallback341;
    @Nullable
    private final View.OnClickListener mCallback346;
    @Nullable
    private final View.OnClickListener mCallback347;
    @Nullable
    private final View.OnClickListener mCallback344;
    @Nullable
    private final View.OnClickListener mCallback345;
    /**
     * Bits mark what must be rebound: 0x1 nested price layout, 0x2 listener, 0x8 model, 0x20
     * eligible flag, 0x40 position, 0x80 everything. Higher bits are added only to the local copy
     * inside executeBindings. Starts all-ones, then the constructor's invalidateAll overwrites it
     * with 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seventeen slots match the 17 passed to mapBindings, indexes 0 to 16.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(1,
                new String[]{"dealprice_with_strikethrough"},
                new int[]{14},
                new int[]{R.layout.dealprice_with_strikethrough});
    }

    /**
     * Walks the inflated view tree once, filling a 17-slot array from the include and id tables,
     * then hands it to the private constructor.
     */
    public ViewholderDealGridviewItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the mapped array, so every slot index used here must agree with sIncludes and
     * sViewsWithIds.
     */
    private ViewholderDealGridviewItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 reserves one observed field, the one onFieldChange handles as local id 0. Slot 0
        // is the CardView root and slot 14 the nested price binding.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (View) bindings[7]
                , (View) bindings[11]
                , (Barrier) bindings[16]
                , (BonusPathActivateButton) bindings[10]
                , (DealpriceWithStrikethroughBinding) bindings[14]
                , (CardView) bindings[0]
                , (Guideline) bindings[15]
                , (UMATagBadgeView) bindings[12]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[3]
                , (UMATagBadgeView) bindings[13]
                , (UMATagBadgeView) bindings[6]
        );
        // Clearing the tags that mapBindings read leaves these views with no stray tag values.
        this.allCouponItemRootLayout.setTag(null);
        this.backgroundView.setTag(null);
        // These two views instead get fixed string tags, so other code can find the challenge
        // background and the activate button by tag.
        this.backgroundViewChallenge.setTag("background_view_challenge");
        this.btnClipChallenge.setTag("bonusPathActivateButton");
        // Registers the nested binding as a child so it follows this binding's lifecycle and
        // rebind scheduling.
        setContainedBinding(this.dealPriceStrikeThroughLayout);
        this.dealsCardviewItems.setTag(null);
        this.imageBuyAgain.setTag(null);
        this.ivDealImage.setTag(null);
        this.tvClipped.setTag(null);
        this.tvDealDesc.setTag(null);
        this.tvDealExpiry.setTag(null);
        this.tvDealName.setTag(null);
        this.tvOfferDetailsLink.setTag(null);
        this.umaTagChallengeNew.setTag(null);
        this.umaTagDealExpiry.setTag(null);
        // Links the root view back to this binding so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // listeners
        mCallback342 = new OnClickListener(this, 4);
        // Source ids 1 to 9 select the case in _internalCallbackOnClick; the field names do not
        // match the ids, for example mCallback343 carries id 5.
        this.mCallback343 = new OnClickListener(this, 5);
        this.mCallback339 = new OnClickListener(this, 1);
        this.mCallback340 = new OnClickListener(this, 2);
        this.mCallback341 = new OnClickListener(this, 3);
        mCallback346 = new OnClickListener(this, 8);
        mCallback347 = new OnClickListener(this, 9);
        this.mCallback344 = new OnClickListener(this, 6);
        this.mCallback345 = new OnClickListener(this, 7);
        // Forces the first pass to bind every group, including the static setup that runs only
        // under bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the full-refresh bit replaces any pending partial
                // bits; 0x80 alone still passes every group's mask in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // Cascades the full refresh into the included price layout, which keeps its own dirty
        // state.
        this.dealPriceStrikeThroughLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the nested price binding still has dirty
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Maps numeric variable ids to setters; ids not listed fall through and return false so
        // the caller knows the variable is not used by this layout.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1871 == variableId) {
            setUtils((Utils) variable);
        }
        else if (975 == variableId) {
            setModel((DealUiModel) variable);
        }
        else if (1873 == variableId) {
            setUtilsFeature((UtilFeatureFlagRetriever) variable);
        }
        else if (498 == variableId) {
            setEligibleItemsFlagsEnabledAndClippedDeals((Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            // An unknown id changes nothing and is reported by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and rebinds, although executeBindings never checks that bit; the listener is
     * read fresh when a click arrives, so a new listener takes effect without a view update.
     */
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit and no rebind, so setting it alone never refreshes any
     * view.
     */
    @Override
    public void setUtils(@Nullable Utils Utils) {
        this.mUtils = Utils;
    }
    /**
     * Bit 0x8 drives almost all view output, since most groups in executeBindings are gated on
     * 0x88 (model or full refresh).
     */
    @Override
    public void setModel(@Nullable DealUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Like setUtils, stores without marking dirty or requesting a rebind.
     */
    @Override
    public void setUtilsFeature(@Nullable UtilFeatureFlagRetriever UtilsFeature) {
        this.mUtilsFeature = UtilsFeature;
    }
    /**
     * Bit 0x20 reaches executeBindings through mask 0xa8, which recomputes the offer-details link
     * text without redoing the model group.
     */
    @Override
    public void setEligibleItemsFlagsEnabledAndClippedDeals(@Nullable Boolean EligibleItemsFlagsEnabledAndClippedDeals) {
        this.mEligibleItemsFlagsEnabledAndClippedDeals = EligibleItemsFlagsEnabledAndClippedDeals;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is not checked by any group; position is only read in click callbacks, where null
     * unboxes to 0.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the nested binding observes LiveData with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dealPriceStrikeThroughLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the nested price binding, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDealPriceStrikeThroughLayout((DealpriceWithStrikethroughBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; it sets bit 0x1 and returns true so a rebind is
     * scheduled, while other field ids are ignored.
     */
    private boolean onChangeDealPriceStrikeThroughLayout(DealpriceWithStrikethroughBinding DealPriceStrikeThroughLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread; each block below tests the local dirty copy, and earlier blocks add
     * bits that later blocks test, so block order matters.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask under the lock, so a setter called while views are being
        // written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the fields once so every block works from the same values even if a setter
        // runs mid-pass.
        OnClick listener = mListener;
        DealUiModel model = mModel;
        Boolean eligibleItemsFlagsEnabledAndClippedDeals = mEligibleItemsFlagsEnabledAndClippedDeals;
        Integer position = mPosition;
        // On full refresh, records which accessibility branch applies; the actual
        // accessibility-dependent view setup happens in the 0x80 block further down.
        if ((dirtyFlags & 0x80L) != 0) {
            dirtyFlags |= !com.gg.uma.api.util.Utils.isAdaEnabled() ? 0x80000L : 0x40000L;
        }

        // Defaults apply when the model is null or its group is not dirty; the 0x88 write-out
        // block uses the same mask, so defaults only reach views when the model is null.
        float clipButtonBottomMargin = 0f;
        String offerDetailsLinkDescription = null;
        boolean isChallenge = false;
        boolean modelIsChallenge = false;
        boolean isChallengeAchieved = false;
        boolean isFreshPassBonusPath = false;
        boolean isBehavioralChallenge = false;
        boolean dealsSortABTestVariantB = false;
        String challengeHave = null;
        boolean isShowBuyAgain = false;
        String challengeTagDescription = null;
        String expiryAnnouncement = null;
        String challengeNeed = null;
        String formattedExpirationDate = null;
        String description = null;
        boolean isClippedDealScreen = false;
        boolean announceButton = false;
        String dealImageUrl = null;
        Double challengePercentage = null;
        boolean eligibleItemsVisibility = false;
        String clippedButtonText = null;
        float dealsCardMinHeight = 0f;
        String name = null;
        String eligibleProductsText = null;
        String bonusPathStatus = null;
        String addedItemText = null;
        String descriptionProduct = null;
        int dealNameVisibility = View.VISIBLE;
        Boolean clipped = null;
        String expiringSoonText = null;

        // Runs when the model changed or on full refresh; a null model keeps every default above,
        // so texts become null and flags false.
        if ((dirtyFlags & 0x88L) != 0) {
            String challengeProgress = null;
            String challengeTarget = null;
            Boolean showBuyAgain = null;
            Boolean allDealsScreen = null;
            if (model != null) {
                isChallenge = model.isChallenge();
                descriptionProduct = model.descriptionProduct();
                modelIsChallenge = model.isChallenge();
                expiryAnnouncement = model.expiryAnnouncement();
                challengeProgress = model.getChallengeProgress();
                formattedExpirationDate = model.formattedExpirationDate();
                description = model.getDescription();
                challengeTarget = model.getChallengeTarget();
                isClippedDealScreen = model.isClippedDealScreen();
                dealImageUrl = model.dealImageUrl();
                showBuyAgain = model.getShowBuyAgain();
                challengePercentage = model.getChallengePercentage();
                eligibleItemsVisibility = model.getEligibleItemsVisibility();
                clippedButtonText = model.setClippedButtonText();
                isChallengeAchieved = model.isChallengeAchieved();
                clipped = model.isClipped();
                isFreshPassBonusPath = model.isFreshPassBonusPath();
                dealsCardMinHeight = model.getDealsCardMinHeight();
                isBehavioralChallenge = model.isBehavioralChallenge();
                allDealsScreen = model.isAllDealsScreen();
                name = model.getName();
                eligibleProductsText = model.getEligibleProductsText();
                bonusPathStatus = model.getBonusPathStatus();
                dealsSortABTestVariantB = model.isDealsSortABTestVariantB();
                expiringSoonText = model.getExpiringSoonText();
                addedItemText = model.getAddedItemText();
            }
            // Challenges add 0x8000000 and 0x2000000 (bonus-path root description); other deals
            // add 0x4000000 and 0x1000000 (behavioral tag check and name-only description).
            dirtyFlags |= isChallenge ? 0xA000000L : 0x5000000L;
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= isClippedDealScreen ? 0x80000000L : 0x40000000L;
            }
            // Always true inside this block; a variant-B deal sets 0x200000 so the clipped state
            // is unboxed further down for the clipped label.
            if ((dirtyFlags & 0x4088L) != 0) {
                if (dealsSortABTestVariantB) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // String.valueOf turns a null progress or target into the literal text "null", which
            // is what the button then receives.
            challengeHave = String.valueOf(challengeProgress);
            challengeNeed = String.valueOf(challengeTarget);
            // safeUnbox maps a null Boolean to false, so a missing buy-again or all-deals value
            // behaves as false.
            isShowBuyAgain = ViewDataBinding.safeUnbox(showBuyAgain);
            boolean isAllDealsScreen = ViewDataBinding.safeUnbox(allDealsScreen);
            boolean isNameEmpty = TextUtils.isEmpty(name);
            // Formats the deal name into the bonus-path tag string resource; this is the spoken
            // description of the challenge tag.
            challengeTagDescription = String.format(umaTagChallengeNew.getResources().getString(R.string.bonus_path_tag_s), name);
            if ((dirtyFlags & 0x88L) != 0) {
                if (isShowBuyAgain) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= isAllDealsScreen ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= isNameEmpty ? 0x200000000L : 0x100000000L;
            }
            boolean isDealsSortAbTestEnabled;
            // The sort A/B test only counts on the all-deals screen; on any other screen it is
            // treated as off regardless of the utility's result.
            if (isAllDealsScreen) {
                isDealsSortAbTestEnabled = DealsUtils.isDealsSortAbTestEnabled();
            }
            else {
                isDealsSortAbTestEnabled = false;
            }
            // An empty or null name hides the name view entirely with GONE rather than showing a
            // blank line.
            dealNameVisibility = isNameEmpty ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= isDealsSortAbTestEnabled ? 0x800L : 0x400L;
            }
            // Example: on the all-deals screen with the test enabled, the clip button gets the
            // margin_15 bottom margin; otherwise margin_2.
            clipButtonBottomMargin = isDealsSortAbTestEnabled ? btnClipChallenge.getResources().getDimension(R.dimen.margin_15)
                    : btnClipChallenge.getResources().getDimension(R.dimen.margin_2);
            // The button is announced for accessibility only on the clipped-deals screen.
            announceButton = isClippedDealScreen;
        }

        boolean isEligibleItemsFlagsEnabledAndClippedDeals = false;
        // Mask 0xa8 means the model, the eligible flag or a full refresh; a null flag unboxes to
        // false.
        if ((dirtyFlags & 0xa8L) != 0) {
            isEligibleItemsFlagsEnabledAndClippedDeals = ViewDataBinding.safeUnbox(eligibleItemsFlagsEnabledAndClippedDeals);
            // A false flag sets 0x4000, which makes the next block re-read the variant-B value
            // from the model even when the model group did not run.
            if (isEligibleItemsFlagsEnabledAndClippedDeals) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }

        String rootContentDescription = null;
        // Set only for challenges: the bonus-path tag text, then the name, then " Button".
        if ((dirtyFlags & 0x2000000L) != 0) {
            String bonusPathName = allCouponItemRootLayout.getResources().getString(R.string.bonus_path_tag) + name;
            rootContentDescription = bonusPathName + " Button";
        }

        boolean showChallengeTag = false;
        // Entered for non-challenge deals (0x4000000) or when the eligible flag is false (0x4000).
        if ((dirtyFlags & 0x4004000L) != 0) {
            if ((dirtyFlags & 0x4000000L) != 0 && model != null) {
                // A non-challenge deal still shows the challenge tag when it is a behavioral
                // challenge.
                showChallengeTag = model.isBehavioralChallenge();
            }
            // Needed when only the eligible flag changed: the model block was skipped, so variant
            // B would otherwise stay false and hide the clipped label.
            if ((dirtyFlags & 0x4000L) != 0) {
                if (model != null) {
                    dealsSortABTestVariantB = model.isDealsSortABTestVariantB();
                }
                if ((dirtyFlags & 0x4088L) != 0) {
                    if (dealsSortABTestVariantB) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }

        String nameContentDescription = null;
        // Non-challenge description; a null name yields "null Button".
        if ((dirtyFlags & 0x1000000L) != 0) {
            nameContentDescription = name + " Button";
        }

        // Bit 0x800000 means buy-again is wanted; challenges never show it.
        boolean showBuyAgainForDeal = false;
        if ((dirtyFlags & 0x800000L) != 0) {
            showBuyAgainForDeal = !isChallenge;
        }

        int challengeTagVisibility;
        // Resolves the final tag, buy-again and root description, but only when model views will
        // be written in the matching block below.
        if ((dirtyFlags & 0x88L) != 0) {
            if (!isShowBuyAgain) {
                showBuyAgainForDeal = false;
            }
            // Non-challenge deals announce only their name
            if (!isChallenge) {
                rootContentDescription = nameContentDescription;
            }
            // Every challenge shows the tag; for other deals showChallengeTag keeps its
            // behavioral-challenge value.
            if (isChallenge) {
                showChallengeTag = true;
            }
            // Bit 0x200 lets the next step test the behavioral flag, so buy-again also requires a
            // non-behavioral deal.
            if (showBuyAgainForDeal) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= showChallengeTag ? 0x20000L : 0x10000L;
            }
            challengeTagVisibility = showChallengeTag ? View.VISIBLE : View.GONE;
        }
        else {
            // These values are unused in this case because the write-out block shares the 0x88
            // mask.
            rootContentDescription = null;
            showBuyAgainForDeal = false;
            challengeTagVisibility = View.VISIBLE;
        }

        // Example: showBuyAgain true, not a challenge, not behavioral gives 0x200 here and true,
        // so the buy-again badge becomes visible.
        boolean isNotBehavioralChallenge = (dirtyFlags & 0x200L) != 0 ? !isBehavioralChallenge : false;
        boolean isClipped = false;
        // Clipped is read only for variant-B deals; otherwise isClipped stays false.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (model != null) {
                clipped = model.isClipped();
            }
            isClipped = ViewDataBinding.safeUnbox(clipped);
        }
        // Buy-again needs all three: showBuyAgain true, not a challenge and not a behavioral
        // challenge.
        boolean buyAgainVisible = (dirtyFlags & 0x88L) != 0 ? (showBuyAgainForDeal ? isNotBehavioralChallenge : false) : false;
        boolean clippedLabelVisible = false;
        // The clipped label shows only for a clipped deal in sort variant B.
        if ((dirtyFlags & 0x4088L) != 0) {
            clippedLabelVisible = dealsSortABTestVariantB ? isClipped : false;
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // Example: flag false, variant B and clipped give true, so the link reads
            // offer_details; flag false and unclipped give offer_details_and_eligible_items.
            boolean showOfferDetailsOnly = isEligibleItemsFlagsEnabledAndClippedDeals ? true : clippedLabelVisible;
            dirtyFlags |= showOfferDetailsOnly ? 0x2000L : 0x1000L;
            if (showOfferDetailsOnly) {
                offerDetailsLinkDescription = tvOfferDetailsLink.getResources().getString(R.string.offer_details);
            }
            else {
                offerDetailsLinkDescription = tvOfferDetailsLink.getResources().getString(R.string.offer_details_and_eligible_items);
            }
        }

        // Writes every model-derived value; runs on model change or full refresh, never for a
        // flag-only change.
        if ((dirtyFlags & 0x88L) != 0) {
            // setContentDescription exists from API level 4, so the check keeps the calls to
            // platforms that have it.
            if(getBuildSdkInt() >= 4) {
                this.allCouponItemRootLayout.setContentDescription(rootContentDescription);
                this.tvDealDesc.setContentDescription(descriptionProduct);
                this.tvDealExpiry.setContentDescription(expiryAnnouncement);
                this.umaTagChallengeNew.setContentDescription(challengeTagDescription);
                this.umaTagDealExpiry.setContentDescription(expiringSoonText);
            }
            // Applies the screen-dependent bottom margin computed in the model block.
            CustomBindingAdapters.setBottomMargin(this.btnClipChallenge, clipButtonBottomMargin);
            this.btnClipChallenge.setClipped(clipped);
            this.btnClipChallenge.setChallengeCompleted(isChallengeAchieved);
            this.btnClipChallenge.setIsDealsSortABTestVariantB(dealsSortABTestVariantB);
            this.btnClipChallenge.setAddedItemText(addedItemText);
            this.btnClipChallenge.setChallenge(modelIsChallenge);
            this.btnClipChallenge.setButtonText(clippedButtonText);
            this.btnClipChallenge.setBehavioralChallenge(isBehavioralChallenge);
            this.btnClipChallenge.setFreshPassBonusPath(isFreshPassBonusPath);
            this.btnClipChallenge.setBehavioralChallengeCompleted(bonusPathStatus);
            this.btnClipChallenge.setChallengeHave(challengeHave);
            this.btnClipChallenge.setChallengeNeed(challengeNeed);
            this.btnClipChallenge.setChallengePercentage(challengePercentage);
            this.btnClipChallenge.setEligibleProductsText(eligibleProductsText);
            this.btnClipChallenge.setEligibleProducts(eligibleItemsVisibility);
            this.btnClipChallenge.setDealsEligibleItems(isClippedDealScreen);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.btnClipChallenge, announceButton);
            // Hands the same model to the included price layout; its views update when
            // executeBindingsOn runs at the end.
            this.dealPriceStrikeThroughLayout.setModel(model);
            // The card's minimum height comes from the model, letting grid cells line up.
            DataBindingAdapter.setMinHeight(this.dealsCardviewItems, dealsCardMinHeight);
            // Visibility uses the combined buy-again rule above, not the raw showBuyAgain flag.
            DataBindingAdapter.isVisible(this.imageBuyAgain, buyAgainVisible);
            DataBindingAdapter.bindImageFromUrl(this.ivDealImage, dealImageUrl);
            DataBindingAdapter.isVisible(this.tvClipped, clippedLabelVisible);
            TextViewBindingAdapter.setText(this.tvDealDesc, description);
            TextViewBindingAdapter.setText(this.tvDealExpiry, formattedExpirationDate);
            TextViewBindingAdapter.setText(this.tvDealName, name);
            this.tvDealName.setVisibility(dealNameVisibility);
            this.umaTagChallengeNew.setVisibility(challengeTagVisibility);
            this.umaTagDealExpiry.setTagText(expiringSoonText);
        }

        // Static setup that runs only on full refresh; the accessibility setting is read now, so a
        // later change to it takes effect only after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            // With accessibility on, the whole card is one focusable, clickable target (id 2); the
            // background views are hidden and not clickable.
            this.allCouponItemRootLayout.setFocusable(com.gg.uma.api.util.Utils.isAdaEnabled());
            // The third argument sets clickability, so with accessibility off the root stays
            // unclickable and taps go to the background views instead.
            ViewBindingAdapter.setOnClick(this.allCouponItemRootLayout, this.mCallback340, com.gg.uma.api.util.Utils.isAdaEnabled());
            DataBindingAdapter.setLayoutHeight(this.backgroundView, this.backgroundView.getResources().getDimension(R.dimen.deals_click_background_height_new));
            // With accessibility off, the full-size background view is shown and clickable with id
            // 5, covering the card.
            this.backgroundView.setFocusable(!com.gg.uma.api.util.Utils.isAdaEnabled());
            this.backgroundView.setVisibility(!com.gg.uma.api.util.Utils.isAdaEnabled() ? View.VISIBLE : View.GONE);
            ViewBindingAdapter.setOnClick(this.backgroundView, this.mCallback343, !com.gg.uma.api.util.Utils.isAdaEnabled());
            DataBindingAdapter.setLayoutHeight(this.backgroundViewChallenge, this.backgroundViewChallenge.getResources().getDimension(R.dimen.view_clip_background_height_new));
            this.backgroundViewChallenge.setClickable(!com.gg.uma.api.util.Utils.isAdaEnabled());
            this.backgroundViewChallenge.setFocusable(!com.gg.uma.api.util.Utils.isAdaEnabled());
            this.backgroundViewChallenge.setVisibility(!com.gg.uma.api.util.Utils.isAdaEnabled() ? View.VISIBLE : View.GONE);
            // The challenge background (id 9) and the clip button (id 8) use debounced clicks,
            // which reduces repeated clip requests from fast double taps.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.backgroundViewChallenge, this.mCallback347);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnClipChallenge, this.mCallback346);
            // Fixed button styling: check icon, its padding, text sizes and layout margin, all
            // from resources.
            this.btnClipChallenge.setAddItemDrawable(AppCompatResources.getDrawable(this.btnClipChallenge.getContext(), R.drawable.ic_checkmark_circle_filled_green));
            this.btnClipChallenge.setAddItemDrawablePadding(this.btnClipChallenge.getResources().getDimension(R.dimen.margin_4));
            this.btnClipChallenge.setAddedItemTextSize(this.btnClipChallenge.getResources().getDimension(R.dimen.text_size_12));
            this.btnClipChallenge.setEligibleDealsTextSize(this.btnClipChallenge.getResources().getDimension(R.dimen.text_size_14));
            this.btnClipChallenge.setClipCouponLayoutMargin(this.btnClipChallenge.getResources().getDimension(R.dimen.margin_2));
                // Enlarges the clip button's touch area by margin_30 beyond its drawn bounds.
                CustomBindingAdaptersKt.setExtraHitArea(this.btnClipChallenge, this.btnClipChallenge.getResources().getDimension(R.dimen.margin_30));
            // The card itself uses id 1, also debounced.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.dealsCardviewItems, this.mCallback339);
            this.imageBuyAgain.setTagColor(getColorFromResource(this.imageBuyAgain, R.color.uma_primary_1));
            this.imageBuyAgain.setTagText(this.imageBuyAgain.getResources().getString(R.string.item_you_buy_tag));
            this.imageBuyAgain.setTagTextColor(getColorFromResource(this.imageBuyAgain, R.color.uma_white));
            // Registers the text listeners through the instrumentation helper, which is expected
            // to set them on the views as well as record the call.
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvDealDesc, this.mCallback345);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvDealExpiry, this.mCallback342);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvDealName, this.mCallback344);
            CustomBindingAdapters.setUnderline(this.tvOfferDetailsLink, true);
                CustomBindingAdaptersKt.addButtonAnnouncement(this.tvOfferDetailsLink, true);
            // The offer-details link is always visible; only its text changes with the eligible
            // flag.
            this.tvOfferDetailsLink.setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvOfferDetailsLink, this.mCallback341);
            this.umaTagChallengeNew.setTagColor(getColorFromResource(this.umaTagChallengeNew, R.color.uma_badge_challenge_tag));
            this.umaTagChallengeNew.setTagText(this.umaTagChallengeNew.getResources().getString(R.string.bonus_path_tag));
            this.umaTagChallengeNew.setTagTextColor(getColorFromResource(this.umaTagChallengeNew, R.color.uma_black));
            this.umaTagDealExpiry.setTagColor(getColorFromResource(this.umaTagDealExpiry, R.color.uma_badge_challenge_tag));
            this.umaTagDealExpiry.setTagTextColor(getColorFromResource(this.umaTagDealExpiry, R.color.n800_brown_regular));
        }

        // Link text and its spoken description share one string, updated on model, flag or
        // full-refresh changes.
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.tvOfferDetailsLink, offerDetailsLinkDescription);
            if(getBuildSdkInt() >= 4) {
                    this.tvOfferDetailsLink.setContentDescription(offerDetailsLinkDescription);
            }
        }
        // Runs the nested price binding after its model was set above, so it renders in the same
        // pass.
        executeBindingsOn(this.dealPriceStrikeThroughLayout);
    }

    /**
     * Called by every click listener with its source id; values are read at tap time, so clicks
     * always see the latest model, position and listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Ids 1 to 7 (card, root, link, expiry, background, name, description) all open offer
        // details; ids 8 and 9 clip the deal.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                DealUiModel model = mModel;
                Integer position = mPosition;
                OnClick listener = mListener;
                // With no listener set, a tap is ignored.
                if (listener != null) {
                    // The action string tells the listener what to do; a null position is passed
                    // as 0 by safeUnbox.
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 2: {
                DealUiModel model = mModel;
                Integer position = mPosition;
                OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 3: {
                DealUiModel model = mModel;
                Integer position = mPosition;
                OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 4: {
                DealUiModel model = mModel;
                Integer position = mPosition;
                OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 5: {
                DealUiModel model = mModel;
                Integer position = mPosition;
                OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 6: {
                DealUiModel model = mModel;
                Integer position = mPosition;
                OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 7: {
                DealUiModel model = mModel;
                Integer position = mPosition;
                OnClick listener = mListener;
                if (listener != null) {
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 8: {
                DealUiModel model = mModel;
                Integer position = mPosition;
                OnClick listener = mListener;
                if (listener != null) {
                    // The clip action is the clip_deal string resource, read through the button's
                    // resources at tap time.
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), btnClipChallenge.getResources().getString(R.string.clip_deal), callbackArg_0);
                }
                break;
            }
            case 9: {
                DealUiModel model = mModel;
                Integer position = mPosition;
                OnClick listener = mListener;
                if (listener != null) {
                    // The challenge background sends the same clip_deal action as the button,
                    // making it a larger tap target for clipping.
                    listener.onClick(model, ViewDataBinding.safeUnbox(position), backgroundViewChallenge.getResources().getString(R.string.clip_deal), callbackArg_0);
                }
                break;
            }
            // Unknown source ids are ignored.
            default:
                break;
        }
    }
}
