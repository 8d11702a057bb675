/*
 * Binds the bonus-path offer detail screen: it holds the laid-out views, accepts a view model and
 * an offer object, and pushes their values into the activate button, the details toggle row, the
 * image and the title, price, expiry and terms texts. Setters and property-change callbacks only
 * set bits in a shared dirty mask under the object lock and then request a rebind. executeBindings
 * later takes and clears that mask, recomputes only the values whose bits are set and applies them
 * to the views. Bit 0x400000 means everything, 0x1 the view model object itself, 0x4 the offer,
 * and the bits between single view-model properties.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.deals.viewmodel.BonusPathDetailsViewModel;
import com.dornerel.coreui.customviews.BonusPathActivateButton;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class FragmentBonusPathDetailBindingImpl extends FragmentBonusPathDetailBinding  {

    /**
     * No included layouts, so mapBindings resolves only views that belong to this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag; each value is that view's slot in the
        // bindings array, and slots 9 to 13 match the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.offer_header, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.btn_add_to_list_barrier, 11);
        sViewsWithIds.put(R.id.header_barrier, 12);
        sViewsWithIds.put(R.id.divider2, 13);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentBonusPathDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array with the root's views, either from their binding tags
        // or from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBonusPathDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model, at local slot 0, is
        // ever registered. Each array slot is cast to the view type the parent constructor stores.
        super(bindingComponent, root, 1
            , (Barrier) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (Barrier) bindings[11]
            , (BonusPathActivateButton) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[13]
            , (Barrier) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            );
        // Clears the lookup tags mapBindings used, so the views no longer carry binding markers.
        this.bonusPathDetailLayout.setTag(null);
        this.btnClipChallenge.setTag(null);
        this.dealDetailContainer.setTag(null);
        this.offerDetailConstraintLayout.setTag(null);
        this.offerExpiryDate.setTag(null);
        this.offerImg.setTag(null);
        this.offerPrice.setTag(null);
        this.offerTermsText.setTag(null);
        this.offerTitle.setTag(null);
        // Links this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // Queues the first full pass, so every view is filled once before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask in executeBindings includes
                // 0x400000, so finer bits add nothing to a full pass.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit left by invalidateAll, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; a wrong object type for a known id fails at
        // the cast.
        if (1873 == variableId) {
            setUtilsFeature((UtilFeatureFlagRetriever) variable);
        }
        else if (128 == variableId) {
            setBonuspathviewmodel((BonusPathDetailsViewModel) variable);
        }
        else if (976 == variableId) {
            setModelData((OfferObject) variable);
        }
        else {
            // Unknown ids return false so the caller knows this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtilsFeature(@Nullable UtilFeatureFlagRetriever UtilsFeature) {
        this.mUtilsFeature = UtilsFeature;
    }
    @Override
    public void setBonuspathviewmodel(@Nullable BonusPathDetailsViewModel Bonuspathviewmodel) {
        // Moves the property-change listener at local slot 0 from the previous view model to this
        // one; passing null just drops the old listener.
        updateRegistration(0, Bonuspathviewmodel);
        this.mBonuspathviewmodel = Bonuspathviewmodel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask in executeBindings, so a new view model
            // recomputes all of its values.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own view-model property changed.
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setModelData(@Nullable OfferObject ModelData) {
        // The offer is not registered for change callbacks, so a change inside it reaches the
        // views only through another call to this setter.
        this.mModelData = ModelData;
        synchronized(this) {
            // Bit 0x4 gates only the bonus-path status passed to the activate button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(976);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; callbacks for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBonuspathviewmodel((BonusPathDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBonuspathviewmodel(BonusPathDetailsViewModel Bonuspathviewmodel, int fieldId) {
        // Field id 0 means the whole object changed, so it marks the same bit as swapping the view
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1048) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1050) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1055) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 578) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1040) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    // This id sets two bits: 0x100 feeds the challenge masks 0x400301 and
                    // 0x400101, and 0x8000 feeds the eligible-products mask 0x408001, both of
                    // which read isChallenge.
                    mDirtyFlags |= 0x8100L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1293) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 375) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 572) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 741) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
    // An unrecognized property id returns false, so no rebind is requested for it.
    return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once, so a setter running mid-pass cannot mix two objects in one pass.
        BonusPathDetailsViewModel bonuspathviewmodel = mBonuspathviewmodel;
        OfferObject modelData = mModelData;

        // These defaults remain when the view model is null or when a value's bit is not set in
        // this pass.
        String addedItemText = null;
        int offerDetailsTextColor = 0;
        boolean behavioralChallenge = false;
        boolean expiryDateIsNull = false;
        boolean clippable = false;
        boolean offerTitleIsNull = false;
        boolean offerClipped = false;
        float clipButtonHorizontalMargin = 0.0F;
        boolean challenge = false;
        boolean challengeNot = false;
        String dealsDetailText = null;
        boolean offerPriceIsNull = false;
        boolean challengeAchieved = false;
        boolean expandDealsContainer = false;
        String offerImage = null;
        String qualificationBehavior = null;
        boolean eligibleProducts = false;
        boolean temporalProgress = false;
        String expiryDate = null;
        Double challengePercentage = null;
        int arrowDrawable = 0;
        String bonusPathDetailsContentDescription = null;
        Spanned offerTermsText = null;
        String challengeHaveText = null;
        String challengeNeedText = null;
        String offerTitle = null;
        String offerPrice = null;

        // 0x7ffff9 covers bit 0x1 and bits 0x8 through 0x400000, leaving out 0x4, so a change to
        // the offer alone skips every view-model read.
        if ((dirtyFlags & 0x7ffff9L) != 0) {
            // Mask 0x400001 fires only on a full pass or a new view model, since no property id
            // maps to these two values.
            if ((dirtyFlags & 0x400001L) != 0) {
                    if (bonuspathviewmodel != null) {
                        offerDetailsTextColor = bonuspathviewmodel.getOfferDetailsTextColor();
                        behavioralChallenge = bonuspathviewmodel.isBehavioralChallenge();
                    }
            }
            if ((dirtyFlags & 0x400009L) != 0) {
                    if (bonuspathviewmodel != null) {
                        offerImage = bonuspathviewmodel.getOfferImage();
                    }
            }
            if ((dirtyFlags & 0x404001L) != 0) {
                    if (bonuspathviewmodel != null) {
                        qualificationBehavior = bonuspathviewmodel.getQualificationBehavior();
                    }
            }
            if ((dirtyFlags & 0x408001L) != 0) {
                    // With no view model the inner value is false, so eligibleProducts becomes
                    // true.
                    eligibleProducts = !(bonuspathviewmodel != null ? bonuspathviewmodel.isChallenge() : false);
            }
            if ((dirtyFlags & 0x400041L) != 0) {
                    if (bonuspathviewmodel != null) {
                        expiryDate = bonuspathviewmodel.getExpiryDate();
                    }
                    // The null test picks a branch bit: 0x10000000 for null, 0x8000000 for
                    // non-null, and only the latter runs the empty-string check further down.
                    expiryDateIsNull = expiryDate == null;
                if((dirtyFlags & 0x400041L) != 0) {
                    if(expiryDateIsNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x402001L) != 0) {
                    // safeUnbox turns a null Boolean, including the no-view-model case, into
                    // false.
                    temporalProgress = ViewDataBinding.safeUnbox(bonuspathviewmodel != null
                            ? bonuspathviewmodel.getAddTempProgress() : null);
            }
            if ((dirtyFlags & 0x430001L) != 0) {
                    if (bonuspathviewmodel != null) {
                        clippable = bonuspathviewmodel.isClippable();
                    }
                if((dirtyFlags & 0x430001L) != 0) {
                    // Clippable sets 0x40000000, which later reads the deal details text; not
                    // clippable sets 0x20000000 and leaves the details hidden.
                    if(clippable) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x401001L) != 0) {
                    if (bonuspathviewmodel != null) {
                        challengePercentage = bonuspathviewmodel.getChallengePercentage();
                    }
            }
            if ((dirtyFlags & 0x400021L) != 0) {
                    if (bonuspathviewmodel != null) {
                        offerTitle = bonuspathviewmodel.getOfferTitle();
                    }
                    // Same branch scheme as the expiry date: 0x4000000 for a null title, 0x2000000
                    // to test a non-null title for emptiness.
                    offerTitleIsNull = offerTitle == null;
                if((dirtyFlags & 0x400021L) != 0) {
                    if(offerTitleIsNull) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x480001L) != 0) {
                    if (bonuspathviewmodel != null) {
                        arrowDrawable = bonuspathviewmodel.getArrowDrawable();
                    }
            }
            if ((dirtyFlags & 0x440001L) != 0) {
                    if (bonuspathviewmodel != null) {
                        bonusPathDetailsContentDescription = bonuspathviewmodel.getBonusPathDetailsContentDescription();
                    }
            }
            if ((dirtyFlags & 0x400081L) != 0) {
                    if (bonuspathviewmodel != null) {
                        offerClipped = bonuspathviewmodel.getOfferClipped();
                    }
                    boolean notClipped = !offerClipped;
                if((dirtyFlags & 0x400081L) != 0) {
                    dirtyFlags |= notClipped ? 0x40000000000L : 0x20000000000L;
                }
                    // An unclipped offer gets the margin_40 dimension and a clipped one margin_60,
                    // read in pixels from the button's resources.
                    clipButtonHorizontalMargin = this.btnClipChallenge.getResources()
                            .getDimension(notClipped ? R.dimen.margin_40 : R.dimen.margin_60);
            }
            if ((dirtyFlags & 0x400301L) != 0) {
                    if (bonuspathviewmodel != null) {
                        // With no view model challenge stays false. Challenge true sets
                        // 0x10000000000, which later re-reads isChallengeAchieved for the combined
                        // flag.
                        challenge = bonuspathviewmodel.isChallenge();
                    }
                if((dirtyFlags & 0x400301L) != 0) {
                    dirtyFlags |= challenge ? 0x10000000000L : 0x8000000000L;
                }
                if((dirtyFlags & 0x400101L) != 0) {
                    // Only the 0x400101 part of the mask computes challengeNot. Its true branch,
                    // 0x4000000000, later reads the behavioral state.
                    challengeNot = !challenge;
                    if((dirtyFlags & 0x400101L) != 0) {
                        dirtyFlags |= challengeNot ? 0x4000000000L : 0x2000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x420001L) != 0) {
                    if (bonuspathviewmodel != null) {
                        dealsDetailText = bonuspathviewmodel.getDealsDetailText();
                    }
                    // Parses the deal details string as HTML into styled text for the terms view.
                    offerTermsText = Html.fromHtml(dealsDetailText);
            }
            if ((dirtyFlags & 0x400401L) != 0) {
                    // String.valueOf turns a missing view model into the text null rather than an
                    // empty string; the same holds for the target below.
                    challengeHaveText = String.valueOf(bonuspathviewmodel != null
                            ? bonuspathviewmodel.getChallengeProgress() : null);
            }
            if ((dirtyFlags & 0x400801L) != 0) {
                    challengeNeedText = String.valueOf(bonuspathviewmodel != null
                            ? bonuspathviewmodel.getChallengeTarget() : null);
            }
            if ((dirtyFlags & 0x400011L) != 0) {
                    if (bonuspathviewmodel != null) {
                        offerPrice = bonuspathviewmodel.getOfferPrice();
                    }
                    // Branch bit 0x800000000 for a non-null price enables the empty-string check;
                    // 0x1000000000 marks a null price.
                    offerPriceIsNull = offerPrice == null;
                if((dirtyFlags & 0x400011L) != 0) {
                    if(offerPriceIsNull) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x400201L) != 0) {
                    if (bonuspathviewmodel != null) {
                        challengeAchieved = bonuspathviewmodel.isChallengeAchieved();
                    }
            }
            if ((dirtyFlags & 0x700001L) != 0) {
                    if (bonuspathviewmodel != null) {
                        // True sets 0x1000000, the only bit that reads hideShowTermsConditions.
                        expandDealsContainer = bonuspathviewmodel.getExpandDealsContainer();
                    }
                if((dirtyFlags & 0x700001L) != 0) {
                    if(expandDealsContainer) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }

        String bonusPathStatus = null;
        // Read only when the offer or the full-rebind bit changed; a null offer leaves the status
        // null.
        if ((dirtyFlags & 0x400004L) != 0) {
                if (modelData != null) {
                    bonusPathStatus = modelData.getBonusPathStatus();
                }
        }
        boolean hideShowTermsConditions = false;
        // Read only when the deals container is expanded; otherwise showTermsText is false
        // regardless.
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (bonuspathviewmodel != null) {
                    hideShowTermsConditions = bonuspathviewmodel.getHideShowTermsConditions();
                }
        }
        boolean offerPriceEmpty = false;
        if ((dirtyFlags & 0x800000000L) != 0) {
            // Reached only for a non-null price, so the empty-string comparison never sees null
            // here.
            offerPriceEmpty = "".equals(offerPrice);
        }
        boolean offerTitleEmpty = false;
        if ((dirtyFlags & 0x2000000L) != 0) {
            offerTitleEmpty = "".equals(offerTitle);
        }
        boolean showOfferDetails = false;
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (bonuspathviewmodel != null) {
                dealsDetailText = bonuspathviewmodel.getDealsDetailText();
            }
            // A null text counts as showable: null gives true, "" gives false, and any non-empty
            // text gives true.
            showOfferDetails = !(dealsDetailText != null ? dealsDetailText.isEmpty() : false);
        }
        boolean expiryDateEmpty = false;
        if ((dirtyFlags & 0x8000000L) != 0) {
            expiryDateEmpty = "".equals(expiryDate);
        }
        // Re-read here only when challenge was true, which keeps challengeAndAchieved current even
        // when 0x200 alone did not change.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (bonuspathviewmodel != null) {
                challengeAchieved = bonuspathviewmodel.isChallengeAchieved();
            }
        }
        boolean notBehavioralChallenge = false;
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (bonuspathviewmodel != null) {
                behavioralChallenge = bonuspathviewmodel.isBehavioralChallenge();
            }
            // Runs only when challengeNot was true, so for an active challenge
            // notBehavioralChallenge stays false.
            notBehavioralChallenge = !behavioralChallenge;
        }
        boolean showTermsText = false;
        if ((dirtyFlags & 0x700001L) != 0) {
            // Terms text shows only when the container is expanded and the view model also allows
            // it.
            showTermsText = expandDealsContainer ? hideShowTermsConditions : false;
        }
        boolean showOfferTitle = false;
        if ((dirtyFlags & 0x400021L) != 0) {
            // Example: offerTitle "" is non-null, so the empty check runs, gives true, and the
            // title stays hidden; only a non-empty title shows.
            showOfferTitle = !(offerTitleIsNull || offerTitleEmpty);
        }
        boolean showExpiryDate = false;
        if ((dirtyFlags & 0x400041L) != 0) {
            showExpiryDate = !(expiryDateIsNull || expiryDateEmpty);
        }
        // Overrides the earlier value whenever the clippable mask missed this pass or the offer is
        // not clippable, so details show only for clippable offers.
        if ((dirtyFlags & 0x430001L) == 0 || !clippable) {
            showOfferDetails = false;
        }
        boolean showOfferPrice = false;
        if ((dirtyFlags & 0x400011L) != 0) {
            showOfferPrice = !(offerPriceIsNull || offerPriceEmpty);
        }
        if ((dirtyFlags & 0x400101L) != 0) {
            // Combines into not-a-challenge and not-behavioral, which picks the added-item text
            // below.
            if (!challengeNot) {
                notBehavioralChallenge = false;
            }
            if ((dirtyFlags & 0x400101L) != 0) {
                dirtyFlags |= notBehavioralChallenge ? 0x400000000L : 0x200000000L;
            }
            // Not a challenge and not behavioral gives clipped_offer; any other combination gives
            // bonus_path_ada_completed.
            addedItemText = this.btnClipChallenge.getResources()
                    .getString(notBehavioralChallenge ? R.string.clipped_offer : R.string.bonus_path_ada_completed);
        }
        boolean challengeAndAchieved = false;
        if ((dirtyFlags & 0x400301L) != 0) {
            // True only when the offer is a challenge and it has been achieved.
            challengeAndAchieved = challenge ? challengeAchieved : false;
            if ((dirtyFlags & 0x400301L) != 0) {
                dirtyFlags |= challengeAndAchieved ? 0x100000000L : 0x80000000L;
            }
        }
        // the behavioral state is re-read when the challenge is not both active and achieved
        boolean behavioralChallengeValue = (dirtyFlags & 0x80000000L) != 0 && bonuspathviewmodel != null
                ? bonuspathviewmodel.isBehavioralChallenge() : behavioralChallenge;
        // Padding applies when the challenge is achieved or, otherwise, when the behavioral value
        // is true.
        boolean challengeCompletePadding = false;
        if ((dirtyFlags & 0x400301L) != 0) {
            challengeCompletePadding = challengeAndAchieved ? true : behavioralChallengeValue;
        }

            // From here each group of view updates uses the same mask that computed its values, so
            // a view is touched only when its inputs may have changed.
            if ((dirtyFlags & 0x400081L) != 0) {
                this.btnClipChallenge.setClipButtonHorizontalMargin(clipButtonHorizontalMargin);
                this.btnClipChallenge.setClipped(offerClipped);
            }
            if ((dirtyFlags & 0x400101L) != 0) {
                this.btnClipChallenge.setAddedItemText(addedItemText);
                this.btnClipChallenge.setChallenge(challenge);
            }
            if ((dirtyFlags & 0x400001L) != 0) {
                // Uses the value computed after the challenge checks, which falls back to the
                // behavioral flag read at the top when the re-read bit was not set.
                this.btnClipChallenge.setBehavioralChallenge(behavioralChallengeValue);
                this.btnClipChallenge.setBehavioralOfferDetails(behavioralChallengeValue);
                this.dealDetailContainer.setTextColor(offerDetailsTextColor);
            }
            if ((dirtyFlags & 0x400004L) != 0) {
                this.btnClipChallenge.setBehavioralChallengeCompleted(bonusPathStatus);
            }
            if ((dirtyFlags & 0x400201L) != 0) {
                this.btnClipChallenge.setChallengeCompleted(challengeAchieved);
            }
            if ((dirtyFlags & 0x400401L) != 0) {
                this.btnClipChallenge.setChallengeHave(challengeHaveText);
            }
            if ((dirtyFlags & 0x400801L) != 0) {
                this.btnClipChallenge.setChallengeNeed(challengeNeedText);
            }
            if ((dirtyFlags & 0x401001L) != 0) {
                this.btnClipChallenge.setChallengePercentage(challengePercentage);
            }
            if ((dirtyFlags & 0x402001L) != 0) {
                this.btnClipChallenge.setTemporalProgressBar(temporalProgress);
            }
            // Constant images, texts, sizes, margins and the extra touch area are applied only on
            // a full pass, since no property change can alter them.
            if ((dirtyFlags & 0x400000L) != 0) {
                this.btnClipChallenge.setAddItemDrawable(AppCompatResources.getDrawable(this.btnClipChallenge.getContext(), R.drawable.ic_checkmark_circle_filled_green));
                this.btnClipChallenge.setAddItemDrawablePadding(this.btnClipChallenge.getResources().getDimension(R.dimen.margin_4));
                this.btnClipChallenge.setEligibleProductsText(this.btnClipChallenge.getResources().getString(R.string.bonus_path_completed_view_my_list_link));
                this.btnClipChallenge.setAddedItemTextSize(this.btnClipChallenge.getResources().getDimension(R.dimen.text_size_12));
                this.btnClipChallenge.setEligibleDealsTextSize(this.btnClipChallenge.getResources().getDimension(R.dimen.text_size_14));
                this.btnClipChallenge.setClipCouponLayoutMargin(this.btnClipChallenge.getResources().getDimension(R.dimen.margin_4));
                CustomBindingAdaptersKt.setExtraHitArea(this.btnClipChallenge, this.btnClipChallenge.getResources().getDimension(R.dimen.margin_30));
                TextViewBindingAdapter.setText(this.dealDetailContainer, this.dealDetailContainer.getResources().getString(R.string.bonus_path_details));
                CustomBindingAdaptersKt.addButtonAnnouncement(this.dealDetailContainer, true);
                CustomBindingAdaptersKt.addRipple(this.dealDetailContainer, true);
            }
            if ((dirtyFlags & 0x404001L) != 0) {
                this.btnClipChallenge.setQualificationBehavior(qualificationBehavior);
            }
            if ((dirtyFlags & 0x408001L) != 0) {
                this.btnClipChallenge.setEligibleProducts(eligibleProducts);
            }
            if ((dirtyFlags & 0x400301L) != 0) {
                this.btnClipChallenge.setChallengeCompletePadding(challengeCompletePadding);
            }
            if ((dirtyFlags & 0x440001L) != 0) {
                // Content descriptions need API level 4 or higher, so older builds skip the call.
                if (getBuildSdkInt() >= 4) {
                    this.dealDetailContainer.setContentDescription(bonusPathDetailsContentDescription);
                }
            }
            if ((dirtyFlags & 0x480001L) != 0) {
                CustomBindingAdaptersKt.setDrawableRight(this.dealDetailContainer, arrowDrawable);
            }
            if ((dirtyFlags & 0x430001L) != 0) {
                // Visibility follows clippable and the details text together, as settled by the
                // override above.
                CustomBindingAdaptersKt.setVisibility(this.offerDetailConstraintLayout, showOfferDetails);
            }
            if ((dirtyFlags & 0x400041L) != 0) {
                TextViewBindingAdapter.setText(this.offerExpiryDate, expiryDate);
                // Text and visibility share one mask, so both update whenever the expiry date
                // changes.
                CustomBindingAdaptersKt.setVisibility(this.offerExpiryDate, showExpiryDate);
            }
            if ((dirtyFlags & 0x400009L) != 0) {
                // Hands the image address to the project's image adapter; a null address is passed
                // through unchanged.
                DataBindingAdapter.bindImageFromUrl(this.offerImg, offerImage);
            }
            if ((dirtyFlags & 0x400011L) != 0) {
                TextViewBindingAdapter.setText(this.offerPrice, offerPrice);
                CustomBindingAdaptersKt.setVisibility(this.offerPrice, showOfferPrice);
            }
            if ((dirtyFlags & 0x420001L) != 0) {
                // Text is reparsed only when the details text changes, while visibility below
                // follows the expand and terms-toggle bits on its own mask.
                TextViewBindingAdapter.setText(this.offerTermsText, offerTermsText);
            }
            if ((dirtyFlags & 0x700001L) != 0) {
                CustomBindingAdaptersKt.setVisibility(this.offerTermsText, showTermsText);
            }
            if ((dirtyFlags & 0x400021L) != 0) {
                TextViewBindingAdapter.setText(this.offerTitle, offerTitle);
                // Title text and visibility use mask 0x400021 together, like price and expiry.
                CustomBindingAdaptersKt.setVisibility(this.offerTitle, showOfferTitle);
            }
        }
}
