/*
 * Binds a weekly-coupon carousel view holder to five inputs: a carousel model, a click listener, a
 * section-header flag, a position and one coupon's data. Each setter stores its value, ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the view groups whose inputs changed. The nested see-all binding gets
 * the model, listener and lifecycle owner, and is executed at the end of each pass. Two numbered
 * click callbacks send card taps and clip taps back to the listener with the coupon and position.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener interface so that both click wrappers built in the constructor
 * report back through _internalCallbackOnClick with their own source id.
 */
public class ViewholderWeeklyCouponCarouselNewBindingImpl extends ViewholderWeeklyCouponCarouselNewBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots cover every bound or id-carrying view. Slot 1, the header RelativeLayout,
        // holds the included see-all layout, whose binding lands in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1,
                new String[] {"layout_see_all"},
                new int[] {12},
                new int[] {R.layout.layout_see_all});
        // These views need only an id lookup and no binding expression: the salutation header, the
        // divider and the coupon RecyclerView take slots 13 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_salutation_header, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.cv_dashboard_coupon, 15);
    }
    // views
    @NonNull
    private final LayoutSeeAllBinding mboundView12;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback431;
    /**
     * Together with mCallback431, this is one of two click wrappers with source ids 1 (large card)
     * and 2 (clip button parent). Both are final and are created once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback432;

    /**
     * mapBindings walks the root view hierarchy and fills a 16-element array, indexed as set up in
     * the static block. The private constructor then casts that array into typed fields.
     */
    public ViewholderWeeklyCouponCarouselNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewholderWeeklyCouponCarouselNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.BonusPathActivateButton) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (ComposeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.dornerel.coreui.customviews.ButtonAnnouncingTextView) bindings[13]
            );
        // Clears the tags that mapping used to find these views, so no stale binding markers stay
        // on them.
        this.btnClipChallenge.setTag(null);
        this.btnClipDealParent.setTag(null);
        this.clLargeCard.setTag(null);
        this.clRoot.setTag(null);
        this.headerView.setTag(null);
        this.ivRedeemedRewardImage.setTag(null);
        // Slot 12 holds the see-all child binding. Registering it as contained lets rebind
        // requests from the child reach this binding.
        LayoutSeeAllBinding bindingmboundView1 = (LayoutSeeAllBinding) bindings[12];
        this.mboundView12 = bindingmboundView1;
        setContainedBinding(this.mboundView12);
        this.sectionHeaderComposeView.setTag(null);
        this.tvOfferDetailsLink.setTag(null);
        this.tvRedeemedRewardDesc.setTag(null);
        this.tvRedeemedRewardExpiry.setTag(null);
        this.tvRedeemedRewardName.setTag(null);
        this.tvRedeemedRewardPrice.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback431 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback432 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, which also runs the one-time setup guarded by bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The value 0x20 alone matches every mask tested in
                // executeBindings (0x24, 0x30, 0x20, 0x22, 0x21), so every view group is rebound.
                mDirtyFlags = 0x20L;
        }
        // The child keeps its own dirty flags apart from mDirtyFlags, so it must be invalidated on
        // its own.
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if either this binding or the see-all child still holds unexecuted
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a numeric variable id to its typed setter. An unknown id returns false, so
        // callers can tell the variable is not part of this layout. A value of the wrong type
        // fails with ClassCastException at the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1010 == variableId) {
            setNewDSSectionHeaderEnabled((java.lang.Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (329 == variableId) {
            setCouponModel((com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel Model) {
        // Bit 0x1 marks the model dirty; executeBindings forwards the model to the see-all child
        // under mask 0x21.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Bit 0x2 marks the listener dirty; it is forwarded to the child under mask 0x22 and is
        // also read when a tap fires.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setNewDSSectionHeaderEnabled(@Nullable java.lang.Boolean NewDSSectionHeaderEnabled) {
        // Bit 0x4 drives the header-visibility and margin block under mask 0x24.
        this.mNewDSSectionHeaderEnabled = NewDSSectionHeaderEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1010);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x8 matches no mask in executeBindings, so a new position changes no view. The
        // position is read only when a click callback fires.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setCouponModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData CouponModel) {
        // Bit 0x10 triggers the coupon-content blocks under mask 0x30.
        this.mCouponModel = CouponModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the see-all child uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here (local field count 0), so no field change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setter that runs during this pass
        // therefore sets fresh bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works on one consistent set of values.
        com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponCarouselUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean newDSSectionHeaderEnabled = mNewDSSectionHeaderEnabled;
        java.lang.Integer position = mPosition;
        com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData couponModel = mCouponModel;
        // These defaults are what the views receive when couponModel is null: null texts and false
        // flags.
        boolean androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled = false;
        boolean headerViewVisible = false;
        float tvRedeemedRewardPriceTopMargin = 0;
        float ivRedeemedRewardImageTopMargin = 0;
        java.lang.String couponModelName = null;
        java.lang.Boolean couponModelClipped = null;
        boolean couponModelIsBehavioralChallenge = false;
        boolean descriptionVisible = false;
        boolean couponModelIsChallenge = false;
        java.lang.String couponModelEligibleProductsText = null;
        java.lang.String couponModelChallengeHave = null;
        java.lang.String couponModelChallengeNeed = null;
        java.lang.String couponModelAddedItemText = null;
        java.lang.String couponModelBonusPathStatus = null;
        java.lang.String couponModelPriceUnit = null;
        java.lang.String couponModelDescription = null;
        java.lang.String buttonText = null;
        java.lang.String couponModelImageUrl = null;
        java.lang.String couponModelDealExpiryDate = null;
        java.lang.Double couponModelChallengePercentage = null;
        boolean couponModelIsChallengeAchieved = false;
        boolean couponModelIsFreshPassBonusPath = false;
        boolean couponModelDescriptionNull = false;
        java.lang.String couponModelExpiryAnnouncement = null;

        // Runs when the section-header flag changed or on a full invalidate. safeUnbox turns a
        // null Boolean into false, so null acts as disabled. For example, null gives
        // headerViewVisible true and takes both top margins from coupon_img_margin_start. True
        // hides headerView and uses margin_8 for both margins.
        if ((dirtyFlags & 0x24L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled)
            androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled = ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled);
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled) {
                        dirtyFlags |= 0x8080L;
                }
                else {
                        dirtyFlags |= 0x4040L;
                }
            }
            // the old header is shown only while the new section header is disabled
            headerViewVisible = !androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled;
            Resources tvRedeemedRewardPriceResources = tvRedeemedRewardPrice.getResources();
            if (androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled) {
                tvRedeemedRewardPriceTopMargin = tvRedeemedRewardPriceResources.getDimension(R.dimen.margin_8);
            } else {
                tvRedeemedRewardPriceTopMargin = tvRedeemedRewardPriceResources.getDimension(R.dimen.coupon_img_margin_start);
            }
            if (androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled) {
                ivRedeemedRewardImageTopMargin = ivRedeemedRewardImage.getResources().getDimension(R.dimen.margin_8);
            } else {
                ivRedeemedRewardImageTopMargin = ivRedeemedRewardImage.getResources().getDimension(R.dimen.coupon_img_margin_start);
            }
        }
        // Runs when couponModel changed or on a full invalidate. With a null couponModel every
        // getter below is skipped and the locals keep their defaults.
        if ((dirtyFlags & 0x30L) != 0) {
            java.lang.String couponModelChallengeProgress = null;
            java.lang.String couponModelChallengeTarget = null;
            java.lang.String couponModelExpiry = null;
            java.lang.String couponModelRawImageUrl = null;

                // All getters are read in this one place, so the later view updates need no null
                // checks of their own.
                if (couponModel != null) {
                    // read couponModel.isChallenge()
                    couponModelIsChallenge = couponModel.isChallenge();
                    // read couponModel.addedItemText
                    couponModelAddedItemText = couponModel.getAddedItemText();
                    // read couponModel.description
                    couponModelDescription = couponModel.getDescription();
                    // read couponModel.bonusPathStatus
                    couponModelBonusPathStatus = couponModel.getBonusPathStatus();
                    // read couponModel.eligibleProductsText
                    couponModelEligibleProductsText = couponModel.getEligibleProductsText();
                    // read couponModel.isClipped()
                    couponModelClipped = couponModel.isClipped();
                    // read couponModel.name
                    couponModelName = couponModel.getName();
                    // read couponModel.isChallengeAchieved()
                    couponModelIsChallengeAchieved = couponModel.isChallengeAchieved();
                    // read couponModel.expiry
                    couponModelExpiry = couponModel.getExpiry();
                    // read couponModel.isFreshPassBonusPath()
                    couponModelIsFreshPassBonusPath = couponModel.isFreshPassBonusPath();
                    // read couponModel.challengePercentage
                    couponModelChallengePercentage = couponModel.getChallengePercentage();
                    // read couponModel.imageUrl
                    couponModelRawImageUrl = couponModel.getImageUrl();
                    // read couponModel.challengeProgress
                    couponModelChallengeProgress = couponModel.getChallengeProgress();
                    // read couponModel.challengeTarget
                    couponModelChallengeTarget = couponModel.getChallengeTarget();
                    // read couponModel.priceUnit
                    couponModelPriceUnit = couponModel.getPriceUnit();
                    // read couponModel.isBehavioralChallenge()
                    couponModelIsBehavioralChallenge = couponModel.isBehavioralChallenge();
                }

            if((dirtyFlags & 0x30L) != 0) {
                if(couponModelIsChallenge) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read isNull(couponModel.description)
            couponModelDescriptionNull = couponModelDescription == null;

            // read com.gg.uma.util.DateConversionUtils.INSTANCE.expiryAnnouncement(couponModel.expiry)
            couponModelExpiryAnnouncement = com.gg.uma.util.DateConversionUtils.INSTANCE.expiryAnnouncement(couponModelExpiry);
            // read com.gg.uma.util.DateConversionUtils.INSTANCE.getDealExpiryDate(couponModel.expiry)
            couponModelDealExpiryDate = com.gg.uma.util.DateConversionUtils.INSTANCE.getDealExpiryDate(couponModelExpiry);
            // read com.gg.uma.base.OfferImageDimension.DETAILS.getImageUrl(couponModel.imageUrl)
            couponModelImageUrl = com.gg.uma.base.OfferImageDimension.DETAILS.getImageUrl(couponModelRawImageUrl);
            // read String.valueOf(couponModel.challengeProgress)
            couponModelChallengeHave = java.lang.String.valueOf(couponModelChallengeProgress);
            // read String.valueOf(couponModel.challengeTarget)
            couponModelChallengeNeed = java.lang.String.valueOf(couponModelChallengeTarget);

            if((dirtyFlags & 0x30L) != 0) {
                if(couponModelDescriptionNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

        }
        // Works out the button label and whether the description shows. A challenge or behavioral
        // challenge gets the bonus-path activate text; any other coupon gets the clip-deal text.
        if ((dirtyFlags & 0x30L) != 0) {
            // read couponModel.isChallenge() || couponModel.isBehavioralChallenge()
            boolean couponModelIsBehavioralChallengeCouponModelIsChallenge = couponModelIsChallenge ? true : couponModelIsBehavioralChallenge;
            // A null description becomes an empty string. So descriptionVisible is false for both
            // null and "", and true for, say, "Save $2".
            java.lang.String descriptionText = couponModelDescriptionNull ? "" : couponModelDescription;
            if((dirtyFlags & 0x30L) != 0) {
                if(couponModelIsBehavioralChallengeCouponModelIsChallenge) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            buttonText = btnClipChallenge.getResources().getString(couponModelIsBehavioralChallengeCouponModelIsChallenge ? R.string.bonus_path_activate_button : R.string.clip_deal_txt);
            // read couponModel.description?.length() > 0
            descriptionVisible = descriptionText != null && descriptionText.length() > 0;
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
                // Pushes every coupon-state input into the custom button. The clipped value is
                // passed as the raw Boolean, which stays null when couponModel is null.
                this.btnClipChallenge.setClipped(couponModelClipped);
                this.btnClipChallenge.setAddedItemText(couponModelAddedItemText);
                this.btnClipChallenge.setBehavioralChallengeCompleted(couponModelBonusPathStatus);
                this.btnClipChallenge.setChallenge(couponModelIsChallenge);
                this.btnClipChallenge.setChallengeHave(couponModelChallengeHave);
                this.btnClipChallenge.setChallengeNeed(couponModelChallengeNeed);
                this.btnClipChallenge.setChallengePercentage(couponModelChallengePercentage);
                this.btnClipChallenge.setChallengeCompleted(couponModelIsChallengeAchieved);
                this.btnClipChallenge.setBehavioralChallenge(couponModelIsBehavioralChallenge);
                this.btnClipChallenge.setFreshPassBonusPath(couponModelIsFreshPassBonusPath);
                this.btnClipChallenge.setEligibleProductsText(couponModelEligibleProductsText);
                this.btnClipChallenge.setButtonText(buttonText);
            // Loads the image from the URL that OfferImageDimension.DETAILS resolved from the raw
            // image URL.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivRedeemedRewardImage, couponModelImageUrl);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvRedeemedRewardDesc, descriptionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardDesc, couponModelDescription);
            // The expiry's visible text and its spoken text differ: getDealExpiryDate supplies the
            // visible text, and expiryAnnouncement supplies the content description set below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardExpiry, couponModelDealExpiryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardName, couponModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRedeemedRewardPrice, couponModelPriceUnit);
            // Content descriptions are set only on SDK level 4 and above.
            if(getBuildSdkInt() >= 4) {
                this.tvRedeemedRewardDesc.setContentDescription(couponModelDescription);
                this.tvRedeemedRewardExpiry.setContentDescription(couponModelExpiryAnnouncement);
                this.tvRedeemedRewardName.setContentDescription(couponModelName);
                this.tvRedeemedRewardPrice.setContentDescription(couponModelPriceUnit);
            }
        }
        // One-time setup that needs no variables and runs only on full invalidation (bit 0x20). It
        // sets drawables and text sizes, wires clicks, sets the see-all title and underlines the
        // details link.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnClipChallenge.setAddItemDrawable(AppCompatResources.getDrawable(btnClipChallenge.getContext(), com.dornerel.mcommerce.android.R.drawable.ic_checkmark_circle_filled_green));
            this.btnClipChallenge.setAddItemDrawablePadding(btnClipChallenge.getResources().getDimension(R.dimen.margin_4));
            this.btnClipChallenge.setAddedItemTextSize(btnClipChallenge.getResources().getDimension(R.dimen.text_size_12));
            this.btnClipChallenge.setEligibleDealsTextSize(btnClipChallenge.getResources().getDimension(R.dimen.text_size_14));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnClipChallenge, true);
            // A tap on the clip area goes through a debouncing helper to callback 2. The large
            // card's callback 1 is handed to the instrumentation helper on the next line.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(btnClipDealParent, mCallback432);
            InstrumentationCallbacks.setOnClickListenerCalled(this.clLargeCard, this.mCallback431);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clLargeCard, true);
            this.mboundView12.setTitle(getRoot().getResources().getString(com.dornerel.mcommerce.android.R.string.weekly_ad_coupons));
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvOfferDetailsLink, true);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // Both header variants switch together: headerView follows the inverted, unboxed
                // flag, while the compose header gets the raw Boolean.
                com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.clLargeCard, androidxDatabindingViewDataBindingSafeUnboxNewDSSectionHeaderEnabled, false, false);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.headerView, headerViewVisible);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.ivRedeemedRewardImage, ivRedeemedRewardImageTopMargin);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.sectionHeaderComposeView, newDSSectionHeaderEnabled);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.tvRedeemedRewardPrice, tvRedeemedRewardPriceTopMargin);
        }
        // Child setters run only when the matching input changed, which keeps the child's dirty
        // flags to what actually changed.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView12.setListener(listener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView12.setModel(model);
        }
        // Runs the child's pending bindings after this pass has set its inputs.
        executeBindingsOn(mboundView12);
    }

    /**
     * Dispatches taps by source id. Id 1 sends the coupon with the tag "OFFER_CARD_DETAILS"; id 2
     * sends it with the clip_deal string. A null listener turns either tap into a no-op, and other
     * ids are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData couponModel = mCouponModel;

                if (listener != null) {
                    listener.onClick(couponModel, position.intValue(), "OFFER_CARD_DETAILS", callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                java.lang.Integer position = mPosition;
                com.gg.uma.base.listener.OnClick listener = mListener;
                com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData couponModel = mCouponModel;

                if (listener != null) {
                    // The tag string is looked up from resources when the tap happens, so it
                    // follows the resources in effect at that moment.
                    listener.onClick(couponModel, position.intValue(), btnClipDealParent.getResources().getString(R.string.clip_deal), callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
