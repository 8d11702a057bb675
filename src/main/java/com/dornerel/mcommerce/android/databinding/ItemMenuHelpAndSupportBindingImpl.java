/*
 * Implements the help and support menu row binding. Setting the listener raises bit 0x1 and
 * setting the model raises bit 0x2, while invalidateAll sets bit 0x4. executeBindings reads and
 * clears the flags under a lock before applying changes. A model change or a full refresh rewrites
 * the option text and a content description built from a string resource, but only a full refresh
 * attaches the click callback, which forwards the clicked view and the current model to the
 * listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.helpandsupport.model.HelpAndSupportMenuOptions;
import com.dornerel.mcommerce.android.R;

public class ItemMenuHelpAndSupportBindingImpl extends ItemMenuHelpAndSupportBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are needed here; mapBindings fills 3 slots, 0 to 2, which the private constructor
        // casts to the card, the option layout and the text view.
        sViewsWithIds = null;
    }
    /**
     * All bits stay set until the constructor's call to invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.view.View.OnClickListener mCallback131;

    public ItemMenuHelpAndSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMenuHelpAndSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemOption.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemMenuOptionHelpAndSupport.setTag(null);
        setRootTag(root);
        mCallback131 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, since 0x4 alone already satisfies both the 0x6 and
                // 0x4 masks.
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
        // Ids are tested in the order 905, then 1826; an unrecognized id leaves the views
        // untouched and returns false.
        if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1826 == variableId) {
            setUiModel((HelpAndSupportMenuOptions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit 0x1 lies outside masks 0x6 and 0x4, so in a listener-only pass 0x1
            // & 0x6 = 0 and no view changes. _internalCallbackOnClick still sees the new value
            // because it reads mListener on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    public void setUiModel(@Nullable HelpAndSupportMenuOptions UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x2 makes 0x2 & 0x6 nonzero, so the text and the content description are
            // recomputed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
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
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.helpandsupport.model.HelpAndSupportMenuOptions uiModel = mUiModel;

        java.lang.String uiModelSubTitle = null;
        java.lang.String javaLangStringUiModelSubTitleTvItemMenuOptionHelpAndSupportContextGetResourcesGetStringLinkForTalkBackDataBindingUiModelSubTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                if (uiModel != null) {
                    // read uiModel.subTitle
                    uiModelSubTitle = uiModel.getSubTitle();
                }


                // read @string/link_for_talk_back_data_binding formatted with uiModel.subTitle
                javaLangStringUiModelSubTitleTvItemMenuOptionHelpAndSupportContextGetResourcesGetStringLinkForTalkBackDataBindingUiModelSubTitle = itemOption.getResources().getString(R.string.link_for_talk_back_data_binding, uiModelSubTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.itemOption.setContentDescription(javaLangStringUiModelSubTitleTvItemMenuOptionHelpAndSupportContextGetResourcesGetStringLinkForTalkBackDataBindingUiModelSubTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMenuOptionHelpAndSupport, uiModelSubTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only a full refresh passes mCallback131 for itemOption to
            // InstrumentationCallbacks.setOnClickListenerCalled.
            InstrumentationCallbacks.setOnClickListenerCalled(this.itemOption, mCallback131);
        }
    }
    /**
     * sourceId is ignored because this class creates a single callback, id 1. A click with no
     * listener does nothing, and the model is forwarded even when it is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // uiModel
        com.gg.uma.feature.helpandsupport.model.HelpAndSupportMenuOptions uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0, uiModel);
        }
    }
}
