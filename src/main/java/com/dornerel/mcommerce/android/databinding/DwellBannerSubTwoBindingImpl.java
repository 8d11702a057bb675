/*
 * Drives the second dwell-banner card: it pushes a banner item's image, title and subtitle into
 * three child views and forwards root clicks to a listener. State is one dirty-bit word guarded by
 * the object's lock. Setters raise 0x1 (model) or 0x2 (listener), and invalidateAll raises 0x4.
 * executeBindings takes a snapshot of the bits, clears them and runs only the matching blocks. The
 * listener is never pushed into a view, and the click callback reads it at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The click wrapper calls back into this class through the implemented listener interface.
 */
public class DwellBannerSubTwoBindingImpl extends DwellBannerSubTwoBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback335;

    /**
     * All bits are set until invalidateAll runs at the end of construction.
     */
    private long mDirtyFlags = -1L;

    public DwellBannerSubTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots that mapBindings fills for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DwellBannerSubTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the title and slot 3 is the description, so a wrong index sends each text to
        // the other view.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.clDwellBannerSubTwo.setTag(null);
        this.ivSubIcon.setTag(null);
        this.tvSubBannerDesc.setTag(null);
        this.tvSubBannerTitle.setTag(null);
        // Ties this binding to the root view so that bind() can return it.
        setRootTag(root);
        // listeners
        mCallback335 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The wrapper carries source id 1; invalidateAll then queues the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits with 0x4; because 0x4 is inside the 0x5 mask, the model is still
            // reread.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Becomes false only after executeBindings has zeroed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same ids, 975 and 905, are sent by the setters to notifyPropertyChanged; any other
        // id returns false.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem) variable);
        } else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem Model) {
        this.mModel = Model;
        synchronized (this) {
            // A null model is accepted, and the next pass clears the image URL and both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Neither mask in executeBindings includes 0x2, so a pass triggered only by this bit
            // changes nothing on screen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no change is ever observed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A setter that runs after this copy sets a new bit, which leaves hasPendingBindings
            // true for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageUrl = null;
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelSubtitle = null;
        java.lang.String modelTitleConcatModelSubtitle = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // Example: after construction dirtyFlags is 0x4, and 0x4 & 0x5 is non-zero, so the model
        // is read on the first bind.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                }


                // The concatenation is skipped when the title is null, which leaves the root's
                // content description null.
                if (modelTitle != null) {
                    // read model.title.concat(model.subtitle)
                    modelTitleConcatModelSubtitle = modelTitle.concat(modelSubtitle);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Done once, since mCallback335 never changes after construction.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clDwellBannerSubTwo, mCallback335);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clDwellBannerSubTwo, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.clDwellBannerSubTwo.setContentDescription(modelTitleConcatModelSubtitle);
            }
            // The icon and both texts follow the model, and a null model sends null to each
            // adapter.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivSubIcon, modelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubBannerDesc, modelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubBannerTitle, modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem model = mModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null && model != null
        boolean listenerJavaLangObjectNullModelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The checks run on local copies, so the listener and model cannot change between the
        // check and the call.
        modelJavaLangObjectNull = (model) != (null);
        listenerJavaLangObjectNull = (listener) != (null);
        listenerJavaLangObjectNullModelJavaLangObjectNull = (listenerJavaLangObjectNull) && (modelJavaLangObjectNull);
        if (listenerJavaLangObjectNullModelJavaLangObjectNull) {

            // The call needs both objects; it passes the model, 0, the model's push section and
            // the clicked view.
            listener.onClick(model, 0, model.getPushSection(), callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
