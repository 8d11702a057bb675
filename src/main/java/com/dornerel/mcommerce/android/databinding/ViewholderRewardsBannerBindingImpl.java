/*
 * Binds a RewardsBannerUiModel to the banner views and routes taps on the banner container to the
 * OnClick listener. Each setter stores its value and sets its own bit in mDirtyFlags: 0x1 model,
 * 0x2 position, 0x4 listener, and 0x8 full refresh from invalidateAll. executeBindings takes the
 * flags under the lock and redraws text, image and descriptions only for 0x1 or 0x8; it installs
 * the click handler and announcement only on 0x8. Position and listener are never drawn, because
 * the click handler reads them from the fields at tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderRewardsBannerBindingImpl extends ViewholderRewardsBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the carrot icon is found by id, and executeBindings never writes to it.
        sViewsWithIds.put(R.id.iv_carrot_icon, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback1;

    public ViewholderRewardsBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is the container, 1 the banner image, 2 the unnamed text
        // view and 3 the carrot icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderRewardsBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.ivGasBanner.setTag(null);
        // The text view in slot 2 has no public field; it is kept here so executeBindings can set
        // its text.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rewardBannerContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Called last, so the first pass sees mCallback1 when it installs the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers both the model redraw (mask 0x9) and the one-time setup of
                // the listener and announcement.
                mDirtyFlags = 0x8L;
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
        // Each id matches the one its setter sends through notifyPropertyChanged; any other id
        // returns false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.member.uimodel.RewardsBannerUiModel) variable);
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

    public void setModel(@Nullable com.gg.uma.feature.member.uimodel.RewardsBannerUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No view shows the position; it is read only when a click is forwarded.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Like position, the listener is not drawn; the click handler picks up the current value
        // at tap time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPassedText = null;
        java.lang.String modelContentDescription = null;
        // The boxed imageId; safeUnbox below turns a null imageId, or a null model, into 0 before
        // loadImage.
        java.lang.Integer modelImageId = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelImageId = 0;
        com.gg.uma.feature.member.uimodel.RewardsBannerUiModel model = mModel;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x9L) != 0) {



                    if (model != null) {
                        // read model.passedText
                        modelPassedText = model.getPassedText();
                        // read model.contentDescription
                        modelContentDescription = model.getContentDescription();
                        // read model.imageId
                        modelImageId = model.getImageId();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.imageId)
                    androidxDatabindingViewDataBindingSafeUnboxModelImageId = androidx.databinding.ViewDataBinding.safeUnbox(modelImageId);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // API level 4 check for setContentDescription; the container's description is the same
            // passedText shown in the text view.
            if (this.getBuildSdkInt() >= 4) {

                this.ivGasBanner.setContentDescription(modelContentDescription);


                this.rewardBannerContainer.setContentDescription(modelPassedText);
            }


            // Receives 0 when the model or its imageId is null, and loadImage decides what 0
            // shows.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.ivGasBanner, androidxDatabindingViewDataBindingSafeUnboxModelImageId);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPassedText);
        }
        // Runs only on a full refresh: the text view gets a button announcement and mCallback1 is
        // attached to the container, not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView2, true);
            // Registers the click listener through the AppDynamics InstrumentationCallbacks helper
            // rather than calling setOnClickListener directly.
            InstrumentationCallbacks.setOnClickListenerCalled(this.rewardBannerContainer, mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.member.uimodel.RewardsBannerUiModel model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // model.clickTagConstant
        java.lang.String modelClickTagConstant = null;
        // model.clickTagConstant.toString()
        java.lang.String modelClickTagConstantToString = null;



        // listener != null && model != null
        if ((listener) != (null) && (model) != (null)) {


            // A click with no listener or no model is dropped silently; clickTagConstant is read
            // only after both checks pass.
            modelClickTagConstant = model.getClickTagConstant();
            // model.clickTagConstant != null
            if ((modelClickTagConstant) != (null)) {


                // A null click tag also drops the click, so the listener never receives a null tag
                // string.
                modelClickTagConstantToString = modelClickTagConstant.toString();

                // position is unboxed here, so it must be set before a click gets this far.
                // sourceId is not consulted, because this binding has a single callback.
                listener.onClick(model, position.intValue(), modelClickTagConstantToString, callbackArg_0);
            }
        }
    }
}
