/*
 * Keeps a rewards toggle card in step with two sources: a RewardPointsToggleOnUiModel for the
 * title, subtitle, disclaimer, expiry text and switch state, and an observable MemberViewModel for
 * the free-points text. Each setter and each observed viewmodel change ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and updates only the
 * view groups whose mask matches. A full invalidation is the only pass that installs the switch
 * listener and accessibility role, and switch changes return through mCallback629 to the OnClick
 * listener with the current model and position.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Binds the rewards toggle card from a RewardPointsToggleOnUiModel and a MemberViewModel, and
 * forwards switch changes to the OnClick listener with the model and position.
 */
public class RewardPointsToggleOnBindingImpl extends RewardPointsToggleOnBinding implements com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by tag, each mapped to its slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The container and the separator take slots 7 and 8, after the seven tagged views in
        // slots 0 to 6, which gives the 9 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_cash_rewards, 7);
        sViewsWithIds.put(R.id.separator, 8);
    }
    // variables
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback629;

    public RewardPointsToggleOnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 9-slot array, indexed as the private
        // constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RewardPointsToggleOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots: only the viewmodel is watched, in slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views, so later lookups do
        // not treat them as unbound.
        this.btnSettingSwitch.setTag(null);
        this.settingItemCardView.setTag(null);
        this.tvRwdPointsTitle.setTag(null);
        this.tvRwdsDisclaimer.setTag(null);
        this.tvRwdsExpire.setTag(null);
        this.tvRwdsFp.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback629 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        // The checked-change callback above is created first so the first executeBindings can
        // attach it. invalidateAll then sets the full-refresh bit, replacing the all-ones start
        // value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 is inside every mask in executeBindings, so the
                // next pass rewrites every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id matches the one its setter sends to notifyPropertyChanged; an unknown id returns
        // false and changes nothing.
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.member.viewmodel.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x22 mask, so the next pass rereads every model field and
            // rewrites the switch and texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings: with only this bit set, nothing on
            // screen changes, and the position is read only when the switch fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like the position, bit 0x8 triggers no view update; the listener is read only inside
            // the checked-change callback.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.MemberViewModel Viewmodel) {
        // Registers the viewmodel in observable slot 0, replacing any earlier one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.member.viewmodel.MemberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.member.viewmodel.MemberViewModel Viewmodel, int fieldId) {
        // Field id 0 means the whole viewmodel changed and sets bit 0x1; 1350 sets bit 0x10, which
        // the flag mapping lists as rewardPointGetFpText. Both bits trigger only the free-points
        // text update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1350) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes made while the views update
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel model = mModel;
        java.lang.String modelSubTitleColor = null;

        java.lang.String modelSubTitle = null;
        com.gg.uma.feature.member.viewmodel.MemberViewModel viewmodel = mViewmodel;
        SpannableStringBuilder rewardPointGetFpTextValue = null;
        boolean modelChecked = false;
        SpannableStringBuilder subtitleText = null;
        java.lang.String modelExpiryBoldText = null;
        java.lang.String modelTitle = null;
        boolean modelShowRewardPointGetFp = false;
        SpannableString disclaimerValue = null;
        java.lang.String modelExpirySubTitle = null;
        boolean modelShowRewardExpiry1 = false;

        // Mask 0x31 is viewmodel, rewardPointGetFpText or full refresh; a null viewmodel leaves
        // the text null.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.rewardPointGetFpText
                    rewardPointGetFpTextValue = viewmodel.getRewardPointGetFpText();
                }
        }
        // Mask 0x22 is model or full refresh. A null model leaves every string null and both
        // booleans false, so the switch is set unchecked.
        if ((dirtyFlags & 0x22L) != 0) {

                if (model != null) {
                    // read model.rewardsSubTitle
                    modelSubTitle = model.getRewardsSubTitle();
                    // read model.isChecked
                    modelChecked = model.isChecked();
                    // read model.expiryBoldText
                    modelExpiryBoldText = model.getExpiryBoldText();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.expirySubTitle
                    modelExpirySubTitle = model.getExpirySubTitle();
                    // read model.showRewardExpiry
                    modelShowRewardExpiry1 = model.getShowRewardExpiry();
                    // read model.subTitleColor
                    modelSubTitleColor = model.getSubTitleColor();
                    // read model.disclaimer
                    disclaimerValue = model.getDisclaimer();
                    // read model.showRewardPointGetFP
                    modelShowRewardPointGetFp = model.getShowRewardPointGetFP();
                }


                // subtitle with the coloured part spanned
                subtitleText = com.gg.uma.util.RewardUtils.setPartialSpan(modelSubTitle, modelSubTitleColor
                                ,  true, false
                                ,  true , getColorFromResource(this.tvSubtitle, R.color.uma_primary_1)
                                );

                // The card's content description is set only when getBuildSdkInt() is at least 4.
                if(getBuildSdkInt() >= 4) {
                    this.settingItemCardView.setContentDescription(modelTitle);
                }
        }
        // Example: after only setModel, flags are 0x2, so this block runs but the 0x20 and 0x31
        // blocks do not, and the free-points text keeps its old value.
        if ((dirtyFlags & 0x22L) != 0) {

                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSettingSwitch, modelChecked);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRwdPointsTitle, modelTitle);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRwdsDisclaimer, disclaimerValue);
                    com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvRwdsExpire, modelShowRewardExpiry1);
                    com.dornerel.mcommerce.android.util.CustomBindingAdapters.setBoldedText(this.tvRwdsExpire, modelExpirySubTitle, modelExpiryBoldText);
                com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvRwdsFp, modelShowRewardPointGetFp);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, subtitleText);
        }
        // Runs only on a full invalidation such as the one in the constructor, so the role text
        // and listener are attached once, not on every model change.
        if ((dirtyFlags & 0x20L) != 0) {

                com.gg.uma.databinding.DataBindingAdapter.setRoleDescriptionAndAction(this.btnSettingSwitch, this.btnSettingSwitch.getResources().getString(R.string.switch_button), this.btnSettingSwitch.getResources().getString(R.string.toggle_setting));
                // A null InverseBindingListener means the switch never writes its state back into
                // the model; changes leave only through mCallback629.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnSettingSwitch, mCallback629, (androidx.databinding.InverseBindingListener)null);
        }
        // Runs after the model block, so the free-points text is written last.
        if ((dirtyFlags & 0x31L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRwdsFp, rewardPointGetFpTextValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // The fields are copied to locals first so all three values come from one moment. A null
        // listener drops the change. safeUnbox turns a null position into 0. The constant tag and
        // the switch itself go to the listener.
        if (listener != null) {
            listener.onClick(model, androidx.databinding.ViewDataBinding.safeUnbox(position), "CASH_REWARDS_TOGGLE",callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): model
        flag 2 (0x4L): position
        flag 3 (0x8L): listener
        flag 4 (0x10L): rewardPointGetFpText
        flag 5 (0x20L): null
    flag mapping end*/
}
