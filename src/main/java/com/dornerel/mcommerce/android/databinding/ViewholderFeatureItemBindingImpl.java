/*
 * Binds a feature-item row: the model's title and background colour go onto the single button, the
 * position sets its start margin, and a click reports the model to the listener. Each setter sets
 * one dirty bit and schedules a pass. executeBindings applies only the groups whose bits are set,
 * and the click handler reads the current fields when the button is tapped.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Only one callback object exists, so clicks need no dispatch by source.
 */
public class ViewholderFeatureItemBindingImpl extends ViewholderFeatureItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id; the button is the root and binding slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    // State
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a one-entry array that holds the root button.
     */
    public ViewholderFeatureItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderFeatureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[0]
            );
        // Clears the tag that mapBindings used, freeing it for other use; setRootTag then attaches
        // this binding to the root.
        this.btnRewards.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first pass applies every group, including the click
        // listener.
        invalidateAll();
    }

    /**
     * Bits: 0x1 model, 0x2 position, 0x4 item-click listener, 0x8 full refresh. Every group mask
     * contains 0x8, so assigning it alone forces a complete pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * There is no included binding, so only this binding's own flags count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 851 selects the item-click listener; unknown ids return false, and a value of the wrong
     * type throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (851 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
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
    /**
     * Bit 0x4 matches no group mask. The new listener takes effect on the next click because the
     * handler reads the field then.
     */
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    /**
     * Flags are copied and cleared under the lock, so a setter called during the pass schedules
     * another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String modelFeatureTitle = null;
        int modelBackgroundColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxPositionInt0 = false;
        float androidxDatabindingViewDataBindingSafeUnboxPositionInt0BtnRewardsAndroidDimenUmaMarginNormalBtnRewardsAndroidDimenNoMargin = 0f;

        // Model group. A null model leaves the title null and the colour 0, and those defaults are
        // still pushed to the button below.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.featureTitle
                    modelFeatureTitle = model.getFeatureTitle();
                    // read model.backgroundColor
                    modelBackgroundColor = model.getBackgroundColor();
                }
        }
        // Position group, mask 0xa. safeUnbox turns a null position into 0, so an unset position
        // gets the first-item margin. Example: position 0 gives uma_margin_normal as the start
        // margin, and position 3 gives no_margin.
        if ((dirtyFlags & 0xaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(position) == 0
                androidxDatabindingViewDataBindingSafeUnboxPositionInt0 = androidx.databinding.ViewDataBinding.safeUnbox(position) == 0;
                if((dirtyFlags & 0xaL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPositionInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(position) == 0 ? @dimen/uma_margin_normal : @dimen/no_margin
                androidxDatabindingViewDataBindingSafeUnboxPositionInt0BtnRewardsAndroidDimenUmaMarginNormalBtnRewardsAndroidDimenNoMargin = btnRewards.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxPositionInt0 ? R.dimen.uma_margin_normal : R.dimen.no_margin);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The colour int goes to the adapter for the button's background, then the title is
            // set as the button text.
            com.gg.uma.databinding.DataBindingAdapter.setButtonDrawableImage(this.btnRewards, modelBackgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRewards, modelFeatureTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // getDimension returns the resource in pixels as a float, which is applied as the
            // start margin.
            com.gg.uma.databinding.DataBindingAdapter.setStartMargin(this.btnRewards, androidxDatabindingViewDataBindingSafeUnboxPositionInt0BtnRewardsAndroidDimenUmaMarginNormalBtnRewardsAndroidDimenNoMargin);
        }
        // The click handler is attached only on a full refresh; it reads fields at click time, so
        // it never needs rebinding when they change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnRewards, mCallback38);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // model::featureTitle
        java.lang.String modelFeatureTitle = null;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is not checked because this layout has only one callback. Locals keep the
        // checks and the call consistent. The whole model is passed, with its feature title as the
        // label. Nothing fires without both a listener and a model. A null position counts as 0.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelFeatureTitle = model.getFeatureTitle();


                // The feature title is read at click time, so the label is the model's current
                // value, not the one last bound.
                itemClickListener.onClick((java.lang.Object)(model), androidx.databinding.ViewDataBinding.safeUnbox(position), (modelFeatureTitle), callbackArg_0);
            }
        }
    }

    /**
     * No observable fields are registered, so every call returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
