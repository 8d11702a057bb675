/*
 * Binds the rewards points scorecard layout: a rewards toggle-off UI model and a MemberViewModel
 * feed text and visibility into four text views, while the listener, position and scorecard
 * variables are only stored. The setters for the UI model and view model, and the view model's
 * change callback, set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, then updates only the view groups whose bits are set. The view model
 * is observed as local field 0, so its property changes reach onFieldChange and mark the FP
 * subtitle dirty.
 */
package com.dornerel.mcommerce.android.databinding;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class SimplifiedRewardsPointsScorecardBindingImpl extends SimplifiedRewardsPointsScorecardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 7 in the order the superclass constructor takes its view
        // arguments; slot 0 is the root, giving the array size of 8.
        sViewsWithIds.put(R.id.clRewardScorecard, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tvFailedToLoad, 3);
        sViewsWithIds.put(R.id.tvRewardsPointsFPSubtitleMsg, 4);
        sViewsWithIds.put(R.id.tvRewardsPointsSubtitleMSG, 5);
        sViewsWithIds.put(R.id.tvRewardsPointsTitleMSG, 6);
        sViewsWithIds.put(R.id.umaProgressBar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SimplifiedRewardsPointsScorecardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SimplifiedRewardsPointsScorecardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, used only by the view model registration at
        // index 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.coreui.customviews.horizontalProgressBarGraph.UmaHorizontalProgressBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit; both masks in executeBindings include it, so
                // every bound view is refreshed on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids not matched below leave variableSet false, and that false is returned to the caller.
        if (BR.listener == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.rewardPointsToggleOffUiModel == variableId) {
            setRewardPointsToggleOffUiModel((com.gg.uma.feature.reward.uimodel.RewardPointsToggleOffUiModel) variable);
        }
        else if (BR.scorecard == variableId) {
            setScorecard((com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.gg.uma.feature.member.viewmodel.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Listener, position and scorecard are only stored; no dirty bit is set and executeBindings
     * reads none of them, so setting them triggers no view update.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    public void setRewardPointsToggleOffUiModel(@Nullable com.gg.uma.feature.reward.uimodel.RewardPointsToggleOffUiModel RewardPointsToggleOffUiModel) {
        this.mRewardPointsToggleOffUiModel = RewardPointsToggleOffUiModel;
        // Bit 0x4 selects the UI-model group in executeBindings; notifyPropertyChanged informs
        // this binding's own observers before a rebind is scheduled.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rewardPointsToggleOffUiModel);
        super.requestRebind();
    }
    public void setScorecard(@Nullable com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel Scorecard) {
        this.mScorecard = Scorecard;
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.MemberViewModel Viewmodel) {
        // Registers this binding as an observer of the new view model at local field 0, replacing
        // any earlier registration, so later property changes come back through onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 falls only in the 0x70 mask, so a new view model refreshes the FP subtitle but
            // not the UI-model texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.member.viewmodel.MemberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.member.viewmodel.MemberViewModel Viewmodel, int fieldId) {
        // A whole-object change sets the view model bit 0x10, while a change to just the FP text
        // property sets 0x40; both fall in the 0x70 mask, and returning true asks for a rebind.
        // Other property ids return false and cause no update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.rewardPointToggleOffGetFpText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a change arriving during this pass
            // sets fresh bits and is handled by a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same objects.
        com.gg.uma.feature.reward.uimodel.RewardPointsToggleOffUiModel rewardPointsToggleOffUiModel = mRewardPointsToggleOffUiModel;
        com.gg.uma.feature.member.viewmodel.MemberViewModel viewmodel = mViewmodel;
        java.lang.String rewardPointsToggleOffUiModelTitle = null;
        java.lang.String rewardPointsToggleOffUiModelExpirySubTitle = null;
        java.lang.String rewardPointsToggleOffUiModelExpiryBoldText = null;
        boolean rewardPointsToggleOffUiModelShowPointExpire = false;
        java.lang.String rewardPointsToggleOffUiModelFailedToLoadMsg = null;
        android.text.SpannableStringBuilder viewmodelRewardPointToggleOffGetFpText = null;

        // 0x24 is the UI-model bit 0x4 plus the invalidate-all bit 0x20; for example, after only
        // setViewmodel the flags are 0x10, and 0x10 & 0x24 is 0, so these reads are skipped.
        if ((dirtyFlags & 0x24L) != 0) {
                // A null model leaves the texts null and the visibility flag false, and those
                // defaults are still written to the views below.
                if (rewardPointsToggleOffUiModel != null) {
                    // read rewardPointsToggleOffUiModel.title
                    rewardPointsToggleOffUiModelTitle = rewardPointsToggleOffUiModel.getTitle();
                    // read rewardPointsToggleOffUiModel.expirySubTitle
                    rewardPointsToggleOffUiModelExpirySubTitle = rewardPointsToggleOffUiModel.getExpirySubTitle();
                    // read rewardPointsToggleOffUiModel.expiryBoldText
                    rewardPointsToggleOffUiModelExpiryBoldText = rewardPointsToggleOffUiModel.getExpiryBoldText();
                    // read rewardPointsToggleOffUiModel.showPointExpire
                    rewardPointsToggleOffUiModelShowPointExpire = rewardPointsToggleOffUiModel.getShowPointExpire();
                    // read rewardPointsToggleOffUiModel.failedToLoadMsg
                    rewardPointsToggleOffUiModelFailedToLoadMsg = rewardPointsToggleOffUiModel.getFailedToLoadMsg();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.rewardPointToggleOffGetFpText
                    viewmodelRewardPointToggleOffGetFpText = viewmodel.getRewardPointToggleOffGetFpText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFailedToLoad, rewardPointsToggleOffUiModelFailedToLoadMsg);
            // The subtitle view receives both a visibility flag and, through a custom adapter, the
            // expiry subtitle together with its bold text.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvRewardsPointsSubtitleMSG, rewardPointsToggleOffUiModelShowPointExpire);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setBoldedText(this.tvRewardsPointsSubtitleMSG, rewardPointsToggleOffUiModelExpirySubTitle, rewardPointsToggleOffUiModelExpiryBoldText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardsPointsTitleMSG, rewardPointsToggleOffUiModelTitle);
        }
        // 0x70 covers the view model bit 0x10, the invalidate-all bit 0x20 and the FP text bit
        // 0x40; a null view model writes a null text.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardsPointsFPSubtitleMsg, viewmodelRewardPointToggleOffGetFpText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): position
        flag 2 (0x4L): rewardPointsToggleOffUiModel
        flag 3 (0x8L): scorecard
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.rewardPointToggleOffGetFpText
    flag mapping end*/
    //end
}
