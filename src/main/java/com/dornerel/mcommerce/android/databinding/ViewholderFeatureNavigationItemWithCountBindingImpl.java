/*
 * Binds one feature-navigation item: a title button, a count label and a clickable root layout.
 * Each setter stores its value, ORs in its dirty bit (model 0x1, position 0x2, listener 0x4),
 * notifies the property and requests a rebind; invalidateAll sets 0x8. executeBindings snapshots
 * the bits and updates only the views whose inputs changed. A click on the root goes through
 * mCallback710 to _internalCallbackOnClick, which reads the current fields and calls the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;

public class ViewholderFeatureNavigationItemWithCountBindingImpl extends ViewholderFeatureNavigationItemWithCountBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped outside the bound views, so mapBindings places only the root and the two
     * text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Root ConstraintLayout from slot 0; it receives the content description, the start margin,
     * the click listener and the ripple.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1; it reads the model, position and listener
     * only at click time, so it never goes stale.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback710;
    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewholderFeatureNavigationItemWithCountBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 3 slots: 0 is the root, 1 is btnRewards and 2 is tvTotalItemCount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewholderFeatureNavigationItemWithCountBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the tag on each bound view once mapping is done.
        this.btnRewards.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTotalItemCount.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first executeBindings pass has a listener to attach.
        mCallback710 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; it is included in both masks 0x9 and 0xa, so a full
            // pass refreshes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 975, 1201 and 851 are the same ids the setters pass to notifyPropertyChanged; any
        // other id returns false.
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

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            // No view is bound from the listener by itself, so a pass with only 0x4 set updates
            // nothing; the click callback picks up the new listener when it fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(851);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so nothing is ever reported as
        // changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter that runs during the pass sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        int positionValue = 0;
        int countValue = 0;
        float marginLogic = 0f;
        java.lang.String countInt = null;
        java.lang.String btnRewardsTitle = null;
        java.lang.String modelContentDescription = null;
        com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel model = mModel;
        boolean modelCountInt0 = false;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

        // 0x9 is the model bit or the full-rebind bit. With a model count of 5, countInt becomes
        // "5" and modelCountInt0 true; with a null model the count stays 0, giving "0" and false.
        if ((dirtyFlags & 0x9L) != 0) {
            if (model != null) {
                // read model.count
                countValue = model.getCount();
                // read model.featureTitle
                btnRewardsTitle = model.getFeatureTitle();
                // read model.contentDescription
                modelContentDescription = model.getContentDescription();
            }


            // read String.valueOf(model.count)
            countInt = java.lang.String.valueOf(countValue);
            // read model.count > 0
            modelCountInt0 = countValue > 0;
        }
        // 0xa is the position bit or the full-rebind bit. Position 0 picks the uma_margin_normal
        // dimension and position 3 picks no_margin; a null position unboxes to 0, so it also gets
        // the normal margin.
        if ((dirtyFlags & 0xaL) != 0) {
            // read ViewDataBinding.safeUnbox(position)
            positionValue = ViewDataBinding.safeUnbox(position);
            // first item gets a start margin, the rest none
            marginLogic = (((positionValue)) == (0)) ? ((com.dornerel.mcommerce.android.databinding.ViewholderFeatureNavigationItemWithCountBindingImpl.this.mboundView0.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.uma_margin_normal))) : ((com.dornerel.mcommerce.android.databinding.ViewholderFeatureNavigationItemWithCountBindingImpl.this.mboundView0.getResources().getDimension(com.dornerel.mcommerce.android.R.dimen.no_margin)));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRewards, btnRewardsTitle);
            // The label's visibility follows the count: it is passed true only when the count is
            // above zero.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvTotalItemCount, modelCountInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalItemCount, countInt);
            // The content description is only set when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(modelContentDescription);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setStartMargin(this.mboundView0, marginLogic);
        }
        // Runs only on a full pass, so the click listener and the ripple are attached once and are
        // not reset when the model or position changes.
        if ((dirtyFlags & 0x8L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback710);
            CustomBindingAdaptersKt.addRipple(this.mboundView0, true);
        }
    }

    /**
     * The source id is ignored because this binding has only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;

        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        // The click reaches the listener only when both the listener and the model are non-null;
        // position null is passed as 0, and the title is read from the model at click time.
        if (itemClickListenerJavaLangObjectNull) {
            if (model != null) {
                // read model.featureTitle
                java.lang.String featureTitle = model.getFeatureTitle();
                itemClickListener.onClick(model, ViewDataBinding.safeUnbox(position), featureTitle, callbackArg_0);
            }
        }
    }
}
