/*
 * Binds the preferences item. The UI model supplies an icon resource, a title, a subtitle and a
 * combined accessibility description, and clicks on the container go to the listener together with
 * the current model. Here the model uses bit 0x1 and the listener uses bit 0x2, the reverse of the
 * legal help item, so executeBindings tests 0x5 for model-driven views and 0x4 for the one-time
 * setup of the click handler and the button announcement. Each setter marks its bit and requests a
 * rebind, and the mask is swapped out under the lock before any view is touched.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ItemMyAccountPreferencesBindingImpl extends ItemMyAccountPreferencesBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id alone, so mapBindings locates all five views, the icon included,
     * through their layout tags in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback336;

    public ItemMyAccountPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyAccountPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivPreferences.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPreferencesMessage.setTag(null);
        this.tvPreferencesSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback336 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starting with only 0x4 passes both the 0x5 test and the 0x4 test, so the first
                // pass binds everything and installs the click handling.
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
        // 1811: uiModel
        if (1811 == variableId) {
            setUiModel((com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel) variable);
        }
        // 900: listener
        else if (900 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // A mask of 0x1 gives 0x1 & 0x5 = 1, so the next pass rewrites the image, both texts
            // and the description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1811);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 passes neither 0x5 nor 0x4, so no view changes; the new listener is picked
            // up the next time the container is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(900);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel uiModel = mUiModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String uiModelTitleWithContentDesc = null;
        java.lang.Integer uiModelImage = null;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelSubTitle = null;

        // A listener-only mask of 0x2 gives 0x2 & 0x5 = 0 and skips this block, while 0x1 or 0x4
        // enters it.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves the image, title and subtitle null, which clears the texts
                // and passes a null resource to the image adapter.
                if (uiModel != null) {
                    // read uiModel.getImage()
                    uiModelImage = uiModel.getImage();
                    // read uiModel.getTitle()
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.getSubTitle()
                    uiModelSubTitle = uiModel.getSubTitle();
                }


                // read (uiModel.getTitle()) + (" ")
                java.lang.String uiModelTitleJavaLangStringNull1 = null;


                // String concatenation turns a null title or subtitle into the text null, so with
                // no model the description is "null null"; a title of Alerts with a subtitle of
                // Email gives "Alerts Email".
                uiModelTitleJavaLangStringNull1 = (uiModelTitle) + (" ");




                uiModelTitleWithContentDesc = (uiModelTitleJavaLangStringNull1) + (uiModelSubTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.ivPreferences, uiModelImage);
            // The message view shows the subtitle and the subtitle view shows the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferencesMessage, uiModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferencesSubtitle, uiModelTitle);
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(uiModelTitleWithContentDesc);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The button announcement and the click callback are applied only on a full refresh,
            // so later model or listener changes leave them as they are unless invalidateAll runs
            // again.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback336);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel uiModel = mUiModel;
        // Both fields are read once, so the listener receives the model that is current at click
        // time, which may be null.
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull2 = false;



        listenerJavaLangObjectNull2 = (listener) != (null);
        // With no listener set, a click does nothing.
        if (listenerJavaLangObjectNull2) {




            listener.onClick(callbackArg_0, uiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
