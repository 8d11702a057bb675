/*
 * Binds a DwellBannerUiItem to the main dwell banner: title and subtitle text, an image loaded
 * from the item's URL, and a content description that joins title and subtitle. setModel and
 * setListener each store the value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under lock and refreshes the model-driven views when bit 0x1 or the
 * full-rebind bit 0x4 is set. The click callback, installed on the root layout during a full
 * rebind, sends the model, a fixed 0, the model's push section and the clicked view to the
 * listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DwellBannerMainBindingImpl extends DwellBannerMainBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no views mapped by id, mapBindings finds all four slots through binding tags.
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback562;

    public DwellBannerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, one for each declared view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DwellBannerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the description and slot 2 the title, following the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.clDwellBannerMain.setTag(null);
        this.ivIconCommunity.setTag(null);
        this.tvMainBannerDesc.setTag(null);
        this.tvMainBannerTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback562 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Lowers the all-ones initial flags to the full-rebind bit 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both tests in executeBindings: 0x4 & 0x5 = 0x4 and 0x4 & 0x4 = 0x4.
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
        // Unknown ids return false and leave both fields as they were.
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in the 0x5 mask, so a new model refreshes the text, image and content
     * description.
     */
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches neither mask, so only hasPendingBindings sees the change; the click callback
     * reads mListener when it fires.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so no change is handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together lets setter calls made during this pass
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem model = mModel;
        java.lang.String modelImageUrl = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelSubtitle = null;
        java.lang.String modelTitle = null;
        java.lang.String modelTitleModelSubtitle = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model all three strings stay null.
                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                }


                // read model.title.concat(model.subtitle)
                if (modelTitle != null) {
                    // The strings are joined with no separator, so "Fresh" and "Deals" give
                    // "FreshDeals"; a null title leaves the description null.
                    modelTitleModelSubtitle = modelTitle.concat(modelSubtitle);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when the full-rebind bit is set, so model changes alone do not reinstall
            // the click callback or the button announcement on the root layout.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.clDwellBannerMain, mCallback562);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.clDwellBannerMain, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Content descriptions are applied only when the build SDK level is 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.clDwellBannerMain.setContentDescription(modelTitleModelSubtitle);
            }
            // The image URL is passed to bindImageFromUrl even when the model gave none.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivIconCommunity, modelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainBannerDesc, modelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMainBannerTitle, modelTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem model = mModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Values are read at click time; unless both listener and model are non-null, the click
        // does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        modelJavaLangObjectNull = (model) != (null);
        if ((listenerJavaLangObjectNull) && (modelJavaLangObjectNull)) {


            // The position argument is a fixed 0, and callbackArg_0 is the clicked view,
            // clDwellBannerMain.
            listener.onClick(model, 0, model.getPushSection(), callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
