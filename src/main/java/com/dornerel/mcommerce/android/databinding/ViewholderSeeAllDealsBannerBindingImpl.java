/*
 * Binds the see-all-deals banner: the container and button forward taps to the listener, and the
 * text and content description are built from the UI model's deal count. Setters store a value,
 * set a dirty bit and request a rebind. executeBindings takes and clears the bits under a lock and
 * applies only the blocks whose mask matches. Nothing is observed, so only setter calls and
 * invalidateAll trigger updates. Taps go through two numbered OnClickListener stubs into
 * _internalCallbackOnClick, which reads the listener and model at tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderSeeAllDealsBannerBindingImpl extends ViewholderSeeAllDealsBannerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views bound only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCtaClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mContainerClickCallback;

    public ViewholderSeeAllDealsBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three views at indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderSeeAllDealsBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false; index 0 is the container, 2 the button and 1 the text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clSeeAllDeals.setTag(null);
        this.ctaSeeAllDeals.setTag(null);
        this.tvSeeAllDeals.setTag(null);
        setRootTag(root);
        // listeners
        mCtaClickCallback = new OnClickListener(this, 2);
        mContainerClickCallback = new OnClickListener(this, 1);
        // Called last so that the first pass is a full bind with every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit, included in both masks (0x4 and 0x6), so it refreshes
                // every view and sets the listeners; it replaces the starting all-ones value.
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
        // Unknown ids leave variableSet false, so the caller learns the variable does not belong
        // to this layout.
        if (900 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1811 == variableId) {
            setUiModel((com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 is tested by no mask, since the click stubs read mListener when a tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(900);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so a new model refreshes the text and content
            // description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1811);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps bits set during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel uiModel = mUiModel;
        int uiModelDealsCounto0 = 0;
        java.lang.Integer uiModelDealsCount = null;

        if ((dirtyFlags & 0x6L) != 0) {


                if (uiModel != null) {
                    // read uiModel.dealsCount
                    uiModelDealsCount = uiModel.getDealsCount();
                }


                // read safeUnbox(uiModel.dealsCount)
                uiModelDealsCounto0 = androidx.databinding.ViewDataBinding.safeUnbox(uiModelDealsCount);
        }
        // Runs only on a full bind: the button announcement and the final click callbacks need
        // setting once.
        if ((dirtyFlags & 0x4L) != 0) {

            CustomBindingAdaptersKt.addButtonAnnouncement(this.clSeeAllDeals, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.clSeeAllDeals, mContainerClickCallback);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ctaSeeAllDeals, mCtaClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setSeeAllDealsBannerContentDescription(this.clSeeAllDeals, uiModelDealsCounto0);
            com.gg.uma.databinding.DataBindingAdapter.setSeeAllDealsBannerText(this.tvSeeAllDeals, uiModelDealsCounto0);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Both sources pass the tapped view and the current model, and a null listener drops
            // the tap.
            case 2: {
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // uiModel
                com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel uiModel = mUiModel;
    
    
                if (listener != null) {
                    listener.onClick(callbackArg_0, uiModel);
                }
                break;
            }
            case 1: {
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // uiModel
                com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel uiModel = mUiModel;
    
    
                if (listener != null) {
                    listener.onClick(callbackArg_0, uiModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
