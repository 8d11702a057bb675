/*
 * Copies the title, subtitle and checked state of a CommPrefSubscribeUiModel into the row's views,
 * and forwards switch clicks to the OnClick listener. Each setter stores its value, ORs a bit into
 * mDirtyFlags, notifies property observers and calls requestRebind. Several assignments before the
 * next pass therefore collapse into one executeBindings run, which takes and clears the bits under
 * the lock. The constructor ends with invalidateAll, so the first pass also hands mCallback460 for
 * the switch to InstrumentationCallbacks. A click reaches _internalCallbackOnClick and is passed
 * on with whatever model is current at that moment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

/**
 * Implements the Listener interface so that the OnClickListener built with id 1 can call back into
 * _internalCallbackOnClick.
 */
public class ItemCommPrefsSubscribeBindingImpl extends ItemCommPrefsSubscribeBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gets no included layouts and no extra id table. Every view
        // it returns comes from the layout's own bound positions.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback460;

    public ItemCommPrefsSubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 here is the number of bound views. The private constructor reads exactly indexes 0
        // to 3 of the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCommPrefsSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions are fixed by the layout: 3 is the subtitle, 1 the switch, 2 the title
        // and 0 the root RelativeLayout. Reordering views in the XML changes these indexes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view, then setRootTag associates
        // this binding with the root.
        this.mboundView0.setTag(null);
        this.subscribeSubtitle.setTag(null);
        this.subscribeSwitch.setTag(null);
        this.subscribeTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback460 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced. 0x4 still passes both
                // checks in executeBindings: 0x4 & 0x6 = 0x4, so texts, checked state and click
                // callback are all refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, whether from a setter or from invalidateAll, counts as an
            // outstanding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. An object of the wrong type throws ClassCastException. An
        // unknown id changes nothing and returns false.
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.CommPrefSubscribeUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 alone refreshes no view: 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0. This is harmless
            // because the listener is read at click time in _internalCallbackOnClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.CommPrefSubscribeUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // 0x2 & 0x6 is non-zero, so the next pass rewrites both texts and the switch state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changing data inside the model object does not
        // refresh the row. Assign a model through setUiModel to trigger a pass.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during the pass
        // sets bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when mUiModel is null: null texts and an
        // unchecked switch.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUiModelTitle = null;
        com.gg.uma.base.listener.OnClick mListener = this.mListener;
        com.gg.uma.feature.newmember.model.CommPrefSubscribeUiModel mUiModel = this.mUiModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxUiModelSubtitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxUiModelIsChecked = false;

        // 0x6 covers both a new model (0x2) and full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the getters are skipped and the defaults above stay in place.
                if (mUiModel != null) {
                    // read uiModel.title
                    androidxDatabindingViewDataBindingSafeUnboxUiModelTitle = mUiModel.getTitle();
                    // read uiModel.subtitle
                    androidxDatabindingViewDataBindingSafeUnboxUiModelSubtitle = mUiModel.getSubtitle();
                    // read uiModel.isChecked
                    androidxDatabindingViewDataBindingSafeUnboxUiModelIsChecked = mUiModel.isChecked();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Subtitle, switch and title are written together, so a model change always replaces
            // all three values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeSubtitle, androidxDatabindingViewDataBindingSafeUnboxUiModelSubtitle);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.subscribeSwitch, androidxDatabindingViewDataBindingSafeUnboxUiModelIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeTitle, androidxDatabindingViewDataBindingSafeUnboxUiModelTitle);
        }
        // Only the full-invalidation bit reaches this branch. mCallback460 never changes, so a new
        // model alone does not hand it over again.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.subscribeSwitch, mCallback460);
        }
    }
    /**
     * sourceId is not checked because id 1 is the only callback created here.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // uiModel
        com.gg.uma.feature.newmember.model.CommPrefSubscribeUiModel uiModel = mUiModel;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener.onClick != null
        boolean listenerOnClickJavaLangObjectNull = false;



        // Without a listener the click is dropped and nothing else happens.
        listenerOnClickJavaLangObjectNull = (listener) != (null);
        if (listenerOnClickJavaLangObjectNull) {




            // The model may be null here if none was set, and it is passed on unchanged.
            listener.onClick(callbackArg_0, uiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
