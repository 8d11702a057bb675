/*
 * Binds a card row with a title, subtitle, logo, learn-more text and a switch to a
 * CashRewardsToggleOffUiModel, and passes switch changes to an OnClick listener. Each setter
 * stores its variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and pushes values into the views. Bit 0x8, set by invalidateAll,
 * runs a one-time switch setup, and a 0x1 or 0x8 bit refreshes the model-driven views. Position
 * and listener are never written to views; they are read only when the switch fires.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener;

/**
 * Implementing OnCheckedChangeListener.Listener lets mCallback398, built with this object, route
 * checked changes back into _internalCallbackOnCheckedChanged.
 */
public class ViewholderCashRewardsToggleOffBindingImpl extends ViewholderCashRewardsToggleOffBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // lyt_cash_rewards is the one view located by id, and it lands in slot 6 of the bindings
        // array; slots 0 to 5 hold the other views cast in the private constructor.
        sViewsWithIds.put(R.id.lyt_cash_rewards, 6);
    }
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback398;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderCashRewardsToggleOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 passed to mapBindings is the size of the bindings array, covering indices 0 to 6
        // used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderCashRewardsToggleOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // After mapping, the views' tags are set to null; lyt_cash_rewards, found by id, is not
        // touched here.
        this.btnSettingSwitch.setTag(null);
        this.ivCashRewards.setTag(null);
        this.settingItemCardView.setTag(null);
        this.tvLearnMore.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback398 = new OnCheckedChangeListener(this, 1);
        // Must come after mCallback398 is built, because the first executeBindings hands that
        // callback to the switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any model, position or listener bits are dropped and
                // only 0x8 remains; mask 0x9 still re-reads the model, so nothing is lost.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit, including a position or listener bit that changes no view, is
            // still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false so the caller can tell this layout has no such
        // variable.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets only the model bit; with no 0x8 bit the next pass skips the switch setup and
            // redoes just the model-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable fields exist and changes are
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a setter running after this point
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubTitleText = null;
        java.lang.String modelSubTitle2Ada = null;
        java.lang.String modelSubTitle2 = null;
        boolean modelChecked = false;
        java.lang.String modelCashRewardsLogo = null;
        com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel model = mModel;
        int modelTitleTextColor = 0;
        java.lang.Integer position = mPosition;
        java.lang.String modelTitle = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // 0x9 is model or initial; after the constructor dirtyFlags is 0x8, and 0x8 & 0x9 is
        // nonzero, so defaults are applied even while model is null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.subTitleText()
                    modelSubTitleText = model.subTitleText();
                    // read model.getSubTitle2Ada()
                    modelSubTitle2Ada = model.getSubTitle2Ada();
                    // read model.getSubTitle2()
                    modelSubTitle2 = model.getSubTitle2();
                    // read model.isChecked()
                    modelChecked = model.isChecked();
                    // read model.getCashRewardsLogo()
                    modelCashRewardsLogo = model.getCashRewardsLogo();
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                    // read model.titleTextColor()
                    modelTitleTextColor = model.titleTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
                // api target 22
            if (getBuildSdkInt() >= 22) {

                // The traversal order lets accessibility services visit the switch after the
                // learn-more text; the call is guarded because it needs API 22.
                this.btnSettingSwitch.setAccessibilityTraversalAfter(R.id.tvLearnMore);
            }
                if (getBuildSdkInt() >= 4) {
                    this.btnSettingSwitch.setContentDescription(btnSettingSwitch.getResources().getString(R.string.convert_points_to_cash_at_checkout));
                }
                com.gg.uma.databinding.DataBindingAdapter.setRoleDescriptionAndAction(this.btnSettingSwitch, this.btnSettingSwitch.getResources().getString(R.string.switch_button), this.btnSettingSwitch.getResources().getString(R.string.toggle_setting));
                // Installs the checked-change callback once, on the initial pass; the null inverse
                // listener means no value is written back into the model.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.btnSettingSwitch, mCallback398, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // Setting checked here can trigger mCallback398, which then reports to the current
                // listener.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSettingSwitch, modelChecked);
                com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivCashRewards, modelCashRewardsLogo);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLearnMore, modelSubTitle2);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, modelSubTitleText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
                this.tvTitle.setTextColor(modelTitleTextColor);
            if (getBuildSdkInt() >= 4) {
                    // The card's description reuses the title, while the learn-more text gets its
                    // own accessibility string rather than its visible text.
                    this.settingItemCardView.setContentDescription(modelTitle);
                    this.tvLearnMore.setContentDescription(modelSubTitle2Ada);
            }
        }
    }
    /**
     * sourceId is ignored because this binding creates one callback, with id 1. The new checked
     * state in callbackArg_1 is not forwarded; the listener gets the switch itself and the tag
     * string. Model and position may be null when passed on.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener.onClick(model, position, "CASH_REWARDS_TOGGLE", callbackArg_0)
        boolean listenerHasNonNull = (listener) != (null);
        if (listenerHasNonNull) {

            listener.onClick(model, position, "CASH_REWARDS_TOGGLE", callbackArg_0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
