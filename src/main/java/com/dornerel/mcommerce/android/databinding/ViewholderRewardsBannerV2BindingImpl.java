/*
 * Implements the rewards banner binding. The constructor locates the views, creates one click
 * callback and marks the binding dirty; each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings copies and clears the bits under the lock. It writes
 * title, subtitle and image to the views only when the model bit or the initial bit is set, and
 * attaches the click listener and accessibility adapters only on the initial pass. Clicks come
 * back through _internalCallbackOnClick, which forwards model, position and push section to the
 * listener when both listener and model exist.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderRewardsBannerV2BindingImpl extends ViewholderRewardsBannerV2Binding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the navigation icon the fixed slot 4; the views with no entry here are the tagged
        // ones whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_nav, 4);
    }
    /**
     * A single listener with source id 1, created once and reused on every bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public ViewholderRewardsBannerV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, one slot per view, which the private constructor
        // casts and passes up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderRewardsBannerV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the map: slot 1 is the banner image, 4 the nav icon, 0 the
        // container, 3 the description and 2 the title.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the lookup tags on the tagged views once they have been found.
        this.ivGasBanner.setTag(null);
        this.rewardBannerContainerV2.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        // Leaves only the initial bit 0x8 set, so the first executeBindings also installs the
        // click listener and accessibility adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is enough here, because 0x8 alone makes every section
                // of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the position and listener bits, which
            // executeBindings never tests for view updates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 975, 1201 and 905 select model, position and listener; any other id changes nothing
        // and returns false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.member.uimodel.RewardsBannerUiModelV2) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.member.uimodel.RewardsBannerUiModelV2 Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is the one that makes executeBindings refresh the texts, the image and the
            // content description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 triggers no view update; position is read only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like position, the listener is only read at click time, so replacing it needs no
            // view change.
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
        // Reads and resets the flags in one locked step, so a setter that runs meanwhile leaves
        // its bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubtitle = null;
        java.lang.String modelTitle = null;
        com.gg.uma.feature.member.uimodel.RewardsBannerUiModelV2 model = mModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelTitleModelSubtitle = null;
        java.lang.String modelImageId = null;
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model all three values stay null, so both text views and the image
                // adapter receive null.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                    // read model.imageId
                    modelImageId = model.getImageId();
                }


                // read ((model.title) + (" ")) + (model.subtitle)
                androidxDatabindingViewDataBindingSafeUnboxModelTitleModelSubtitle = ((modelTitle) + (" ")) + (modelSubtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivGasBanner, modelImageId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
            // The build SDK check passes on any API level of 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.rewardBannerContainerV2.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxModelTitleModelSubtitle);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the initial pass: it applies the button and header announcement
            // adapters and attaches the click callback through the instrumentation helper.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.rewardBannerContainerV2, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.rewardBannerContainerV2, mCallback21);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // model
        com.gg.uma.feature.member.uimodel.RewardsBannerUiModelV2 model = mModel;
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null && model != null
        boolean listenerJavaLangObjectNull = false;
        // model.pushSection
        java.lang.String modelPushSection = null;



        // Both listener and model must be non-null; a null position is passed through, and a click
        // on a banner without a model does nothing.
        listenerJavaLangObjectNull = (listener) != (null) && (model) != (null);
        if (listenerJavaLangObjectNull) {


            modelPushSection = model.getPushSection();
            listener.onClick(model, position, modelPushSection, callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
