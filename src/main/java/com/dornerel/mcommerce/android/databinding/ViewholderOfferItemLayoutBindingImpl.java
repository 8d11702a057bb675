/*
 * Binds an OfferObject model and an observable OfferAdapterViewModel to the views of one offer
 * card: price or description text, clip and challenge buttons, clipped labels, visibility and card
 * height. Setters and view-model property changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, recomputes only the derived values whose
 * input bits are set, and writes them to the views. Bits above 0x80 are set only on the local copy
 * inside executeBindings, where they record which side of a condition was taken so later steps
 * call only the model getters that side needs. Taps on the terms text and the eligible-items view
 * come back through _internalCallbackOnClick and go to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.api.util.Utils;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.model.OfferObject;
import com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel;

/**
 * Implements the click Listener so both OnClickListener instances route back into
 * _internalCallbackOnClick with their source id.
 */
public class ViewholderOfferItemLayoutBindingImpl extends ViewholderOfferItemLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag; the two barriers go to
        // slots 13 and 14 of the bindings array and are only handed to the base constructor, never
        // bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.terms_barrier, 13);
        sViewsWithIds.put(R.id.offer_bottom_barrier, 14);
    }
    // views
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Source id 2, attached to viewEligibleProduct; mCallback507 below is source id 1 and is
     * attached to the terms text.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback508;
    @Nullable
    private final android.view.View.OnClickListener mCallback507;
    /**
     * Bits 0x1 to 0x40 mark the view model, the model and five view-model properties as changed,
     * and 0x80 marks a full rebind. Starting with every bit set keeps hasPendingBindings true
     * until the constructor's invalidateAll narrows the flags to 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderOfferItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 15 views from the root into an array indexed by binding slot, using
        // the layout's tags plus sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewholderOfferItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0, the view model, is the only one
        // ever registered.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.view.View) bindings[11]
            , (com.dornerel.coreui.customviews.BonusPathActivateButton) bindings[10]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.Button) bindings[7]
            );
        // These tags let mapBindings locate each view; they are reset to null once the views are
        // captured.
        this.arrow.setTag(null);
        this.backgroundViewChallenge.setTag(null);
        this.btnClipChallenge.setTag(null);
        this.clipBtn.setTag(null);
        this.clippedConstraintLayout.setTag(null);
        this.clippedTv.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.offerDescTv.setTag(null);
        this.offerExpiryDateTv.setTag(null);
        this.offerItemCardView.setTag(null);
        this.offerPriceTv.setTag(null);
        this.offertermsTv.setTag(null);
        this.viewEligibleProduct.setTag(null);
        setRootTag(root);
        // listeners
        mCallback508 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback507 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x80 is part of every mask tested in executeBindings,
                // so this one bit re-evaluates every view group.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work; there are no included bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 975 and 1888 leave both variables untouched and report false.
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.dornerel.mcommerce.android.model.OfferObject) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dornerel.mcommerce.android.model.OfferObject Model) {
        // The model is not registered for observation, so changes inside an OfferObject reach the
        // views only when setModel is called again; 0x2 then refreshes every model-derived group.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel ViewModel) {
        // Moves the slot-0 observer from the previous view model to this one, so its property
        // changes arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id returns false, which tells the base class that no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.OfferAdapterViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole object changed and is treated like a new view model. Each
        // other known property id gets its own bit; for example, 1045 sets 0x4, which the
        // description reads test with mask 0x87. Returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1045) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1040) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown property ids return false and trigger nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: any change that arrives while views are being written
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferObject model = mModel;
        OfferAdapterViewModel viewModel = mViewModel;
        // 0x82 means the model was replaced or everything was invalidated.
        long modelDirty = dirtyFlags & 0x82L;
        double modelProgressPercentage = 0.0;
        boolean modelIsClippable;
        boolean modelIsClippable1;
        boolean statusIsU;
        boolean statusIsC;
        boolean notModelIsClippable;
        if (modelDirty != 0) {
            String modelStatus;
            // A null model binds as not clippable, with no status and a progress of 0.0.
            if (model != null) {
                modelStatus = model.getStatus();
                modelProgressPercentage = model.getProgressPercentage();
                modelIsClippable = model.isClippable();
                modelIsClippable1 = model.isClippable();
            }
            else {
                modelStatus = null;
                modelIsClippable = false;
                modelIsClippable1 = false;
            }
            if (modelDirty != 0) {
                // From here on, the high bits record which branch was taken, so later blocks call
                // only the getters that branch uses.
                if (modelIsClippable) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x82L) != 0) {
                // Example: a clippable model sets 0x802000000000, which enables the price read
                // tested with 0x800000000000 and the not-CMSBogo step tested with 0x2000000000.
                dirtyFlags |= modelIsClippable1 ? 0x802000000000L : 0x401000000000L;
            }
            if (modelStatus != null) {
                // Status codes are compared case-sensitively, and a null status counts as neither
                // U nor C.
                statusIsU = modelStatus.equals("U");
                statusIsC = modelStatus.equals("C");
            }
            else {
                statusIsU = false;
                statusIsC = false;
            }
            if ((dirtyFlags & 0x82L) != 0) {
                dirtyFlags |= statusIsU ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0x82L) != 0) {
                dirtyFlags |= statusIsC ? 0x800000L : 0x400000L;
            }
            notModelIsClippable = !modelIsClippable;
            if ((dirtyFlags & 0x82L) != 0) {
                // A clippable model sets 0x100000000000, which enables the CMSBogo read the arrow
                // needs in that case.
                dirtyFlags |= notModelIsClippable ? 0x200000000000L : 0x100000000000L;
            }
        }
        else {
            statusIsU = false;
            statusIsC = false;
            notModelIsClippable = false;
            modelIsClippable = false;
            modelIsClippable1 = false;
        }
        String viewModelChallengeOfferNeed;
        boolean viewModelIsChallenge;
        String clipBtnText;
        boolean notViewModelIsChallenge;
        boolean hasOfferDescription;
        String viewModelChallengeOfferHave;
        String viewModelOfferDescription;
        if ((dirtyFlags & 0xffL) != 0) {
            // The need text is fetched only when bits 0x1, 0x40 or 0x80 are set; a null view model
            // yields null.
            viewModelChallengeOfferNeed = (dirtyFlags & 0xc1L) != 0 && viewModel != null ? viewModel.getChallengeOfferNeed() : null;
            long challengeDirty = dirtyFlags & 0x9bL;
            if (challengeDirty != 0) {
                if (viewModel != null) {
                    viewModelIsChallenge = viewModel.isChallenge();
                }
                else {
                    viewModelIsChallenge = false;
                }
                if (challengeDirty != 0) {
                    dirtyFlags |= viewModelIsChallenge ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    dirtyFlags |= viewModelIsChallenge ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x8bL) != 0) {
                    if (viewModelIsChallenge) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // The clip button shows the bonus-path activate label for challenge offers and the
                // plain clip label otherwise.
                clipBtnText = (dirtyFlags & 0x89L) != 0
                        ? clipBtn.getResources().getString(viewModelIsChallenge ? R.string.bonus_path_activate_button : R.string.clip)
                        : null;
                notViewModelIsChallenge = !viewModelIsChallenge;
                if ((dirtyFlags & 0x9bL) != 0) {
                    dirtyFlags |= notViewModelIsChallenge ? 0x8000000L : 0x4000000L;
                }
            }
            else {
                clipBtnText = null;
                notViewModelIsChallenge = false;
                viewModelIsChallenge = false;
            }
            long descriptionDirty = dirtyFlags & 0x87L;
            if (descriptionDirty != 0) {
                if (viewModel != null) {
                    viewModelOfferDescription = viewModel.getOfferDescription();
                }
                else {
                    viewModelOfferDescription = null;
                }
                // A null description counts as present and only an empty string counts as absent:
                // null gives true and "" gives false. The result later combines with clippable to
                // decide whether offerDescTv is shown.
                hasOfferDescription = !(viewModelOfferDescription != null ? viewModelOfferDescription.isEmpty() : false);
                if (descriptionDirty != 0) {
                    dirtyFlags |= hasOfferDescription ? 0x2000000L : 0x1000000L;
                }
            }
            else {
                viewModelOfferDescription = null;
                hasOfferDescription = false;
            }
            if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
                viewModelChallengeOfferHave = viewModel.getChallengeOfferHave();
            }
            else {
                viewModelChallengeOfferHave = null;
            }
        }
        else {
            clipBtnText = null;
            notViewModelIsChallenge = false;
            viewModelChallengeOfferNeed = null;
            viewModelIsChallenge = false;
            hasOfferDescription = false;
            viewModelChallengeOfferHave = null;
            viewModelOfferDescription = null;
        }
        boolean modelIsChallengeAchieved;
        boolean modelIsCMSBogo;
        boolean notModelIsCMSBogo;
        String modelEcomDescription;
        String offerPriceText;
        // This mask collects the branch bits set above whose branches need model getters: price,
        // ecom description, CMSBogo and challenge achieved.
        if ((dirtyFlags & 0xd82802800000L) != 0) {
            // Achieved is read here only when the view model marked the offer as a challenge
            // (0x80000000000).
            if ((dirtyFlags & 0x80000000000L) != 0 && model != null) {
                modelIsChallengeAchieved = model.isChallengeAchieved();
            }
            else {
                modelIsChallengeAchieved = false;
            }
            if ((dirtyFlags & 0x102000000000L) != 0) {
                if (model != null) {
                    modelIsCMSBogo = model.isCMSBogo();
                }
                else {
                    modelIsCMSBogo = false;
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    if (modelIsCMSBogo) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x2000000000L) != 0) {
                    notModelIsCMSBogo = !modelIsCMSBogo;
                }
                else {
                    notModelIsCMSBogo = false;
                }
            }
            else {
                modelIsCMSBogo = false;
                notModelIsCMSBogo = false;
            }
            // Status U, status C and a present description each combine with clippable later, so
            // clippable is reread here when any of those bits is set.
            if ((dirtyFlags & 0x802800000L) != 0) {
                if (model != null) {
                    modelIsClippable = model.isClippable();
                }
                if ((dirtyFlags & 0x82L) != 0) {
                    if (modelIsClippable) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // Clippable offers show the price, and non-clippable ones read the ecom description,
            // which replaces the price text further down. Example: isClippable false sets
            // 0x400000000000, so the price stays null and getEcomDescription supplies the text.
            offerPriceText = (dirtyFlags & 0x800000000000L) != 0 && model != null ? model.getPrice() : null;
            if ((dirtyFlags & 0x400000000000L) != 0 && model != null) {
                modelEcomDescription = model.getEcomDescription();
            }
            else {
                modelEcomDescription = null;
            }
        }
        else {
            modelIsChallengeAchieved = false;
            modelIsCMSBogo = false;
            notModelIsCMSBogo = false;
            offerPriceText = null;
            modelEcomDescription = null;
        }
        // becomes "offer clipped and not a challenge" below
        boolean viewModelOfferClipped;
        // Read whenever isChallenge was evaluated, because 0x800 and 0x8000000 mark its two
        // outcomes.
        if ((dirtyFlags & 0x8000800L) != 0 && viewModel != null) {
            viewModelOfferClipped = viewModel.getOfferClipped();
        }
        else {
            viewModelOfferClipped = false;
        }
        long clipStateDirty = dirtyFlags & 0x9bL;
        boolean challengeAndOfferClipped;
        if (clipStateDirty != 0) {
            // challengeAndOfferClipped becomes challenge && clipped. The next step turns
            // viewModelOfferClipped into clipped && !challenge, so at most one of the two is true.
            if (viewModelIsChallenge) {
                challengeAndOfferClipped = viewModelOfferClipped;
            }
            else {
                challengeAndOfferClipped = false;
            }
            if (!notViewModelIsChallenge) {
                viewModelOfferClipped = false;
            }
            if (clipStateDirty != 0) {
                if (challengeAndOfferClipped) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9bL) != 0) {
                dirtyFlags |= viewModelOfferClipped ? 0x2000L : 0x1000L;
            }
        }
        else {
            viewModelOfferClipped = false;
            challengeAndOfferClipped = false;
        }
        long modelStateDirty = dirtyFlags & 0x82L;
        boolean clippedStatusClippable;
        boolean unclippedStatusClippable;
        boolean clippableNotCMSBogo;
        boolean arrowVisible;
        if (modelStateDirty != 0) {
            // The clip button shows for status U and clippable. The clipped layout needs status C,
            // clippable and not CMSBogo. The arrow shows when the offer is not clippable or is
            // CMSBogo.
            if (statusIsC) {
                clippedStatusClippable = modelIsClippable;
            }
            else {
                clippedStatusClippable = false;
            }
            unclippedStatusClippable = statusIsU ? modelIsClippable : false;
            if (modelIsClippable1) {
                clippableNotCMSBogo = notModelIsCMSBogo;
            }
            else {
                clippableNotCMSBogo = false;
            }
            arrowVisible = notModelIsClippable ? true : modelIsCMSBogo;
            if (!modelIsClippable1) {
                offerPriceText = modelEcomDescription;
            }
            if (modelStateDirty != 0) {
                dirtyFlags |= clippedStatusClippable ? 0x8000000000L : 0x4000000000L;
            }
            if ((dirtyFlags & 0x82L) != 0) {
                if (clippableNotCMSBogo) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            unclippedStatusClippable = false;
            // Values set in this branch are never written, because the write block uses the same
            // 0x82 mask.
            offerPriceText = null;
            clippedStatusClippable = false;
            arrowVisible = false;
            clippableNotCMSBogo = false;
        }
        boolean offerDescVisible = (dirtyFlags & 0x87L) != 0 ? hasOfferDescription ? modelIsClippable : false : false;
        long challengeAchievedDirty = dirtyFlags & 0x8bL;
        String clippedTvText;
        String viewEligibleProductText;
        if (challengeAchievedDirty != 0) {
            boolean challengeCompleted;
            // Completed means a challenge whose model reports it achieved; this switches both the
            // clipped label and the eligible-items link text.
            if (viewModelIsChallenge) {
                challengeCompleted = modelIsChallengeAchieved;
            }
            else {
                challengeCompleted = false;
            }
            if (challengeAchievedDirty != 0) {
                dirtyFlags |= challengeCompleted ? 0x80080000L : 0x40040000L;
            }
            clippedTvText = challengeCompleted ? clippedTv.getResources().getString(R.string.bonus_path_ada_completed)
                    : clippedTv.getResources().getString(R.string.clipped);
            viewEligibleProductText = viewEligibleProduct.getResources()
                    .getString(challengeCompleted ? R.string.challenge_view_coupon : R.string.view_eligible_items);
        }
        else {
            clippedTvText = null;
            viewEligibleProductText = null;
        }
        boolean notModelIsChallengeAchieved;
        float cardHeight;
        // 0x100 is set above when the offer is not both clippable and non-CMSBogo, and only then
        // is a CMSBogo-based height chosen here.
        if ((dirtyFlags & 0x8020009100L) != 0) {
            if ((dirtyFlags & 0x9000L) != 0) {
                if (model != null) {
                    modelIsChallengeAchieved = model.isChallengeAchieved();
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    notModelIsChallengeAchieved = !modelIsChallengeAchieved;
                }
                else {
                    notModelIsChallengeAchieved = false;
                }
            }
            else {
                notModelIsChallengeAchieved = false;
            }
            if ((dirtyFlags & 0x8020000100L) != 0) {
                if (model != null) {
                    modelIsCMSBogo = model.isCMSBogo();
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    if (modelIsCMSBogo) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x8020000000L) != 0) {
                    notModelIsCMSBogo = !modelIsCMSBogo;
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    cardHeight = offerItemCardView.getResources()
                            .getDimension(modelIsCMSBogo ? R.dimen.heigth_95 : R.dimen.height_72);
                }
                else {
                    cardHeight = 0.0f;
                }
            }
            else {
                cardHeight = 0.0f;
            }
        }
        else {
            cardHeight = 0.0f;
            notModelIsChallengeAchieved = false;
        }
        boolean offertermsVisible;
        float offerItemCardHeight;
        boolean clippedLayoutVisible;
        if ((dirtyFlags & 0x82L) != 0) {
            // Worked heights: clippable and not CMSBogo gives height_141; otherwise CMSBogo gives
            // heigth_95, and anything else gives height_72.
            offerItemCardHeight = clippableNotCMSBogo ? offerItemCardView.getResources().getDimension(R.dimen.height_141) : cardHeight;
            offertermsVisible = modelIsClippable ? notModelIsCMSBogo : false;
            // The terms text shows for clippable non-CMSBogo offers, and the clipped layout
            // additionally needs status C.
            clippedLayoutVisible = !clippedStatusClippable ? false : notModelIsCMSBogo;
        }
        else {
            offerItemCardHeight = 0.0f;
            offertermsVisible = false;
            clippedLayoutVisible = false;
        }
        long visibilityDirty = dirtyFlags & 0x9bL;
        int clippedViewsVisibility;
        int challengeButtonVisibility;
        if (visibilityDirty != 0) {
            // clipped views show when the challenge is achieved or a plain offer is clipped
            if (viewModelOfferClipped) {
                modelIsChallengeAchieved = true;
            }
            if (!challengeAndOfferClipped) {
                // The challenge button and its background show only for a clipped challenge that
                // is not yet achieved. Example: challenge, clipped and not achieved gives
                // challengeButtonVisibility VISIBLE and clippedViewsVisibility GONE.
                notModelIsChallengeAchieved = false;
            }
            if (visibilityDirty != 0) {
                dirtyFlags |= modelIsChallengeAchieved ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x9bL) != 0) {
                dirtyFlags |= notModelIsChallengeAchieved ? 0x20000000000L : 0x10000000000L;
            }
            if (modelIsChallengeAchieved) {
                clippedViewsVisibility = View.VISIBLE;
            }
            else {
                clippedViewsVisibility = View.GONE;
            }
            challengeButtonVisibility = notModelIsChallengeAchieved ? View.VISIBLE : View.GONE;
        }
        else {
            // These zeros are never applied, because the write block uses the same 0x9b mask.
            challengeButtonVisibility = 0;
            clippedViewsVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x82L) != 0) {
            // Each write block tests the same bits that derived its values, so views whose inputs
            // did not change are left untouched.
            CustomBindingAdaptersKt.setVisibility(this.arrow, arrowVisible);
            this.btnClipChallenge.setChallengePercentage(modelProgressPercentage);
            CustomBindingAdaptersKt.setVisibility(this.clipBtn, unclippedStatusClippable);
            CustomBindingAdaptersKt.setVisibility(this.clippedConstraintLayout, clippedLayoutVisible);
            DataBindingAdapter.setLayoutHeight(this.offerItemCardView, offerItemCardHeight);
            TextViewBindingAdapter.setText(this.offerPriceTv, offerPriceText);
            CustomBindingAdaptersKt.setVisibility(this.offertermsTv, offertermsVisible);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on invalidateAll. When Utils.isAdaEnabled() returns true, the background
            // is neither clickable nor focusable.
            this.backgroundViewChallenge.setClickable(!Utils.isAdaEnabled());
            this.backgroundViewChallenge.setFocusable(!Utils.isAdaEnabled());
            // The challenge button is always drawn as clipped and gets the margin_30 dimension as
            // an extra hit area.
            this.btnClipChallenge.setClipped(true);
            this.btnClipChallenge.setFocusable(true);
            CustomBindingAdaptersKt.setExtraHitArea(this.btnClipChallenge,
                    this.btnClipChallenge.getResources().getDimension(R.dimen.margin_30));
            CustomBindingAdaptersKt.addButtonAnnouncement(this.offerExpiryDateTv, true);
            // Clicks are routed through InstrumentationCallbacks: the terms text gets source id 1
            // and the eligible-items view gets source id 2.
            InstrumentationCallbacks.setOnClickListenerCalled(this.offertermsTv, mCallback507);
            InstrumentationCallbacks.setOnClickListenerCalled(this.viewEligibleProduct, mCallback508);
            if(getBuildSdkInt() >= 4) {
                // The content description is the terms string followed by " link".
                this.offertermsTv.setContentDescription(this.offertermsTv.getResources().getString(R.string.terms) + " link");
            }
        }
        if ((dirtyFlags & 0x9bL) != 0) {
            // The challenge button and its background share one visibility; clippedTv, mboundView8
            // and the eligible-items link share the other.
            this.backgroundViewChallenge.setVisibility(challengeButtonVisibility);
            this.btnClipChallenge.setVisibility(challengeButtonVisibility);
            this.clippedTv.setVisibility(clippedViewsVisibility);
            this.mboundView8.setVisibility(clippedViewsVisibility);
            this.viewEligibleProduct.setVisibility(clippedViewsVisibility);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.btnClipChallenge.setChallenge(viewModelIsChallenge);
            TextViewBindingAdapter.setText(this.clipBtn, clipBtnText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.btnClipChallenge.setChallengeHave(viewModelChallengeOfferHave);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.btnClipChallenge.setChallengeNeed(viewModelChallengeOfferNeed);
        }
        if ((dirtyFlags & 0x8bL) != 0) {
            TextViewBindingAdapter.setText(this.clippedTv, clippedTvText);
            TextViewBindingAdapter.setText(this.viewEligibleProduct, viewEligibleProductText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The text uses mask 0x85, but the visibility below uses 0x87, because visibility also
            // depends on clippable from the model.
            TextViewBindingAdapter.setText(this.offerDescTv, viewModelOfferDescription);
        }
        if ((dirtyFlags & 0x87L) != 0) {
            CustomBindingAdaptersKt.setVisibility(this.offerDescTv, offerDescVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the ids given to the two OnClickListener instances in the constructor;
        // with a null view model, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                OfferAdapterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openOfferDetails("cta:pdp|internal-link|do:terms");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                OfferAdapterViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openOfferDetails("cta:pdp|internal-link|do:eligible-items");
                }
                break;
            }
        }
    }
}
