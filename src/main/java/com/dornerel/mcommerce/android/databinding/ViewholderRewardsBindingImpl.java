/*
 * Implements the rewards row binding. The constructor looks up five views, creates one click
 * callback for the inner row and marks the initial bit dirty; each setter records its value with a
 * dirty bit and requests a rebind. executeBindings uses the rewards data's white-background flag
 * to pick the outer root's background color and hands the data to the text adapter. It attaches
 * the click listener only on the initial pass. Clicks reach _internalCallbackOnClick, which passes
 * the clicked view and a null second argument to the item listener when one is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderRewardsBindingImpl extends ViewholderRewardsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The gift box and arrow icons get fixed slots 3 and 4; slots 0 to 2 hold the tagged outer
        // root, inner row and text.
        sViewsWithIds.put(R.id.iv_rewards_giftbox, 3);
        sViewsWithIds.put(R.id.iv_rewards_arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener with source id 1, attached to the inner row rather than the outer root.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback338;

    public ViewholderRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the arrow, 3 the gift box, 1 the inner row and 2 the text; slot 0, the outer
        // root, is kept only in mboundView0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.llRewardRoot.setTag(null);
        // The outer root has no public field; it is held here because its background is bound.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRewards.setTag(null);
        setRootTag(root);
        // listeners
        mCallback338 = new OnClickListener(this, 1);
        // Leaves only bit 0x4 set; the 0x5 mask includes it, so the first pass also sets the
        // background and text, besides installing the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 1365 and 851 select rewards data and item listener; any other id returns false with
        // no side effects.
        if (1365 == variableId) {
            setRewardsUiData((com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardsUiData(@Nullable com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData RewardsUiData) {
        this.mRewardsUiData = RewardsUiData;
        synchronized(this) {
            // Bit 0x1 drives both the background color and the text adapter in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1365);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 triggers no view update; the listener is read only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock, so bits set by later setters wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int boundViewMboundView0AndroidColorWhiteMboundView0AndroidColorUmaSecondary_4 = 0;
        com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData rewardsUiData = mRewardsUiData;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxRewardsUiDataShowWhiteBG = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxRewardsUiDataShowWhiteBG_ = false;

        if ((dirtyFlags & 0x5L) != 0) {


                if (rewardsUiData != null) {
                    // read rewardsUiData.showWhiteBG
                    androidxDatabindingViewDataBindingSafeUnboxRewardsUiDataShowWhiteBG = rewardsUiData.getShowWhiteBG();
                }
                // read ViewDataBinding.safeUnbox(rewardsUiData.showWhiteBG)
                androidxDatabindingViewDataBindingSafeUnboxRewardsUiDataShowWhiteBG_ = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxRewardsUiDataShowWhiteBG);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxRewardsUiDataShowWhiteBG_) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(rewardsUiData.showWhiteBG) ? @color/white : @color/uma_secondary_4
                boundViewMboundView0AndroidColorWhiteMboundView0AndroidColorUmaSecondary_4 = androidxDatabindingViewDataBindingSafeUnboxRewardsUiDataShowWhiteBG_ ? getColorFromResource(mboundView0, R.color.white) : getColorFromResource(mboundView0, R.color.uma_secondary_4);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the initial pass, so binding new data never reattaches the
            // listener.
            InstrumentationCallbacks.setOnClickListenerCalled(this.llRewardRoot, mCallback338);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Converts the chosen color int into a drawable for the outer root's background; the
            // text adapter receives null when no data is set.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(boundViewMboundView0AndroidColorWhiteMboundView0AndroidColorUmaSecondary_4));
            com.gg.uma.databinding.DataBindingAdapter.setData(this.tvRewards, rewardsUiData);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;



        // Only the listener is checked; no row data is passed, so the listener gets the clicked
        // view and null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardsUiData
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): rewardsUiData.showWhiteBG ? @color/white : @color/uma_secondary_4
        flag 4 (0x10L): rewardsUiData.showWhiteBG ? @color/white : @color/uma_secondary_4
    flag mapping end*/
}
