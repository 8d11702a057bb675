/*
 * Shows the background image from the product model's AEM zone data in the card's image view, and
 * forwards card taps to the OnClick listener together with that zone data. setModel and
 * setListener each set a dirty bit and request a rebind. executeBindings takes the bits under the
 * lock, reloads the image only when the model changed or on full invalidation, and attaches the
 * click callback only on full invalidation. The tap handler reads the model and listener at tap
 * time, so a new listener needs no rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderProductCarouselMarketingCardBindingImpl extends ViewholderProductCarouselMarketingCardBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id; mapBindings fills both slots from the layout, with slot 0
        // the card and slot 1 the image.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 model, 0x2 listener, 0x4 full invalidation. It starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;

    public ViewholderProductCarouselMarketingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderProductCarouselMarketingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.cvAuthoredMarketingCard.setTag(null);
        this.ivAuthoredMarketingCard.setTag(null);
        setRootTag(root);
        // The single callback uses source id 1, but _internalCallbackOnClick does not look at the
        // id.
        mCallback130 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the 0x5 and 0x4 masks, so this pass loads the image and
                // attaches the click callback.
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
        if (975 == variableId) {
            setModel((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dornerel.mcommerce.android.model.ProductModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so a new model reloads the image on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in neither mask, so a new listener changes no view and takes effect at
            // the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed up is 0), so every change notification
        // returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ProductModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelAemZoneUiModelBackgroundImage = null;
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel modelAemZoneUiModel = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model or null zone data leaves the image URL null, and the image adapter
                // below is still called with that null.
                if (model != null) {
                    // read model.aemZoneUiModel
                    modelAemZoneUiModel = model.getAemZoneUiModel();
                }
                if (modelAemZoneUiModel != null) {
                    // read model.aemZoneUiModel.backgroundImage
                    modelAemZoneUiModelBackgroundImage = modelAemZoneUiModel.getBackgroundImage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click callback is attached once per full invalidation, not on model or listener
            // changes.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.cvAuthoredMarketingCard, mCallback130);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setDealsModuleCardImageFromUrl(this.ivAuthoredMarketingCard, modelAemZoneUiModelBackgroundImage);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model
        com.dornerel.mcommerce.android.model.ProductModel model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null && model != null
        boolean listenerJavaLangObjectNullModelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The listener is called only when both listener and model are present. The zone model
        // passed along may itself be null.
        modelJavaLangObjectNull = (model) != (null);
        listenerJavaLangObjectNull = (listener) != (null);
        listenerJavaLangObjectNullModelJavaLangObjectNull = (listenerJavaLangObjectNull) && (modelJavaLangObjectNull);
        if (listenerJavaLangObjectNullModelJavaLangObjectNull) {

            // listener.onClick(callbackArg_0, model.AemZoneUiModel)

            listener.onClick(callbackArg_0, model.getAemZoneUiModel());
        }
    }
}
