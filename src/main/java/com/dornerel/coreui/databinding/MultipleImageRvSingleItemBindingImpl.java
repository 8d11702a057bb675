/*
 * Binds one thumbnail. The model is written to the ImageView as image URL, placeholder, video type
 * and content description, while listener and position are only stored and read when that
 * ImageView is clicked. Each setter ORs its own dirty bit (listener 0x1, model 0x2, position 0x4)
 * and requests a rebind. executeBindings consumes the bits and updates views only on a model
 * change or a full invalidation (0x8). Clicks arrive through mCallback727, built with source id 1,
 * which calls back into _internalCallbackOnClick.
 */
package com.dornerel.coreui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One thumbnail of the full screen product images: the model's image (with its placeholder) and
 * description; a click tells the listener which one was chosen.
 */
public class MultipleImageRvSingleItemBindingImpl extends MultipleImageRvSingleItemBinding implements com.dornerel.coreui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped. The two views are found in slots 0 and 1 by their binding tags, which
        // the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback727;
    // Inverse Binding Event Handlers

    public MultipleImageRvSingleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: slot 0 holds the root LinearLayout and slot 1 the
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MultipleImageRvSingleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback727 = new com.dornerel.coreui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8). It falls inside both executeBindings masks, 0xa for the
                // model values and 0x8 for the click listener, so the first pass does both.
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
        if (com.dornerel.coreui.BR.listener == variableId) {
            // A value of another type fails the cast with ClassCastException, while a null
            // listener or model is accepted.
            setListener((com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageCTAListener) variable);
        }
        else if (com.dornerel.coreui.BR.model == variableId) {
            setModel((com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel) variable);
        }
        else if (com.dornerel.coreui.BR.position == variableId) {
            // Unboxed from an Integer, so a null or a non-Integer throws instead of setting 0.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    public void setListener(@Nullable com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageCTAListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 lies outside both executeBindings masks, so a new listener changes no view and
            // is only seen at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.coreui.BR.listener);
        super.requestRebind();
    }
    public void setModel(@Nullable com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.coreui.BR.model);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // For example, setPosition(3) sets 0x4. Since 0x4 & 0xa = 0 and 0x4 & 0x8 = 0, nothing
            // is redrawn, yet the next click passes 3.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dornerel.coreui.BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch handles no observable fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so setters called during the
            // pass schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when model is null: no URL, placeholder 0, not a video, no
        // description. The image adapter receives them as they are.
        java.lang.String modelImageUrl = null;
        int modelPlaceHolderImage = 0;
        boolean modelIsVideoType = false;
        java.lang.String modelImageDesc = null;
        com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageCTAListener listener = mListener;
        com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel model = mModel;
        int position = mPosition;

        // 0xa is flag 1 (model) or flag 3 (full). After setModel(m) dirtyFlags is 0x2, and 0x2 &
        // 0xa = 0x2, so all four model values are read.
        if ((dirtyFlags & 0xaL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {

                    if (model != null) {
                        // read model.imageUrl
                        modelImageUrl = model.getImageUrl();
                    }
            }

            if ((dirtyFlags & 0xaL) != 0) {

                    if (model != null) {
                        // read model.placeHolderImage
                        modelPlaceHolderImage = model.getPlaceHolderImage();
                    }
            }

            if ((dirtyFlags & 0xaL) != 0) {

                    if (model != null) {
                        // read model.videoType
                        modelIsVideoType = model.isVideoType();
                    }
            }

            if ((dirtyFlags & 0xaL) != 0) {

                    if (model != null) {
                        // read model.imageDesc
                        modelImageDesc = model.getImageDesc();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // The arguments false, 0 and null are fixed for every item; only the URL, the
            // placeholder and the video flag vary with the model.
            com.dornerel.coreui.util.BindingAdaptersKt.setMultipleProductImageUrl(this.mboundView1, modelImageUrl, modelPlaceHolderImage, false, 0, null, modelIsVideoType);
            // Content description is applied only when getBuildSdkInt reports API level 4 or
            // higher.
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(modelImageDesc);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation, since mCallback727 is final and the same object
            // every time.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback727);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageCTAListener listener = mListener;
                // model
                com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel model = mModel;
                // position
                int position = mPosition;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                // Listener, model and position were copied into locals first, so one click uses a
                // consistent set even if setters run meanwhile. With no listener the click is
                // ignored.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // model may be null here, and it is passed through without a check.
                    listener.multipleProductImageOnClick(position, model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): model
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
