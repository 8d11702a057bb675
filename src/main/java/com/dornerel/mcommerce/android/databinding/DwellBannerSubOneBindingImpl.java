/*
 * Binds a dwell-banner item to a clickable card made of a root ConstraintLayout, an icon and two
 * text views. Setters store the model or listener, set a bit in mDirtyFlags and schedule a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views those bits cover. The click handler is attached once, on the first pass, and reads mModel
 * and mListener only when a click arrives. Bits are 0x1 model, 0x2 listener and 0x4 first bind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Clicks on the root reach _internalCallbackOnClick through the wrapper built in the constructor.
 */
public class DwellBannerSubOneBindingImpl extends DwellBannerSubOneBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback616;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DwellBannerSubOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the four bound views indexed by slot, and the private constructor
        // casts them into the base fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DwellBannerSubOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange. Slot 3 goes
        // to the description and slot 2 to the title, so the casts must stay paired with these
        // fields.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.clDwellBannerSubOne.setTag(null);
        this.ivSubIcon.setTag(null);
        this.tvSubBannerDesc.setTag(null);
        this.tvSubBannerTitle.setTag(null);
        // Records this binding on the root so that a later bind() on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback616 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Marks only the one-time 0x4 work and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; a pending model bit is still honoured because the 0x5 mask
            // also matches 0x4.
            mDirtyFlags = 0x4L;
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
            // 0x1 falls inside the 0x5 mask, so the next pass rereads the image URL, title and
            // subtitle.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        // Several setters called before the next pass OR their bits together and are applied in
        // one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x2 matches neither mask in executeBindings, so a new listener changes no view and
            // is picked up at the next click.
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            // Copying and zeroing together under the lock means a racing setter either lands
            // before the copy or sets a fresh bit that causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageUrl = null;
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelSubtitle = null;
        java.lang.String modelTitleConcatModelSubtitle = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // For example, dirtyFlags 0x1 gives 0x1 & 0x5 = 1, so the texts refresh, while 0x1 & 0x4 =
        // 0 skips the click setup.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                }


                // The description is built only when title is non-null, so a null model leaves it
                // null; title "A" with subtitle "B" gives "AB".
                if (modelTitle != null) {
                    // read model.title.concat(model.subtitle)
                    modelTitleConcatModelSubtitle = modelTitle.concat(modelSubtitle);
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only under 0x4 because the click wrapper is fixed for the binding's life.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clDwellBannerSubOne, mCallback616);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clDwellBannerSubOne, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.clDwellBannerSubOne.setContentDescription(modelTitleConcatModelSubtitle);
            }
            // A null model sends a null URL and null strings to these adapters.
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



        // The locals are snapshots taken at entry, so the null checks and the call use the same
        // two objects.
        modelJavaLangObjectNull = (model) != (null);
        listenerJavaLangObjectNull = (listener) != (null);
        listenerJavaLangObjectNullModelJavaLangObjectNull = (listenerJavaLangObjectNull) && (modelJavaLangObjectNull);
        if (listenerJavaLangObjectNullModelJavaLangObjectNull) {

            // Fires only when both listener and model are set; the position argument is always 0
            // and sourceId is not consulted.
            listener.onClick(model, 0, model.getPushSection(), callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
