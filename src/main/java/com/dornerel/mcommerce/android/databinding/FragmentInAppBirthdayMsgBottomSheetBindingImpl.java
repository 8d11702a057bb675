/*
 * Binds a bottom-sheet layout to one birthday UI model. Each setter stores its value, sets a dirty
 * bit and asks for a rebind. executeBindings then copies the model's title, details and button
 * text into the text views and their content descriptions. Two click callbacks, for btnLearnMore
 * and ctaClose, are created once in the constructor. Both pass through _internalCallbackOnClick to
 * the listener, with the fragment and the model's click constant. Dirty bits are read and cleared
 * together under the object's lock, so each rebind handles only what changed since the previous
 * one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the OnClickListener.Listener interface so the two callback objects can call back into
 * this binding with source ids 1 and 2.
 */
public class FragmentInAppBirthdayMsgBottomSheetBindingImpl extends FragmentInAppBirthdayMsgBottomSheetBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // viewBsHandle has an id but no binding expression, so this map puts it in slot 5 of the
        // array that mapBindings fills, and the constructor passes that slot on as the
        // viewBsHandle field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBsHandle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnClickListener mCallback112;

    public FragmentInAppBirthdayMsgBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into a six-slot array: slot 0 is the root ConstraintLayout,
        // slots 1 to 4 are the bound views, and slot 5 is the handle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInAppBirthdayMsgBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the super constructor's parameter order, so bindings[4] becomes
        // btnLearnMore, bindings[1] ctaClose and bindings[2] viewTitle, even though the slot
        // numbers are not in field order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the layout tag on each bound view now that it has been mapped.
        this.btnLearnMore.setTag(null);
        this.ctaClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewDetails.setTag(null);
        this.viewTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback113 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback112 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x8, so the first executeBindings pass
        // attaches the listeners and fills the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits. That is enough because both
                // text masks (0x9) also contain 0x8; for example, dirtyFlags 0x8 gives 0x8 & 0x9 =
                // 0x8, so the texts are set as well.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type fails in the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.InAppBirthdayBottomSheetUiModel) variable);
        }
        else if (677 == variableId) {
            setFragment((com.gg.uma.feature.reward.ui.InAppMsgBirthdayBottomSheetFragment) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.InAppBirthdayBottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit 0x1 lies inside the text mask 0x9 but not the listener mask 0x8, so a
            // new model refreshes the text without re-attaching click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.reward.ui.InAppMsgBirthdayBottomSheetFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No block in executeBindings tests 0x2 or 0x4. A new fragment or listener has no
            // effect on the views and is only picked up when a click is handled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so field-change notifications never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a setter that runs during a rebind leaves
        // its bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reward.uimodel.InAppBirthdayBottomSheetUiModel model = mModel;
        com.gg.uma.feature.reward.ui.InAppMsgBirthdayBottomSheetFragment fragment = mFragment;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelBtnText = null;
        java.lang.String modelDetails = null;
        java.lang.String talkbackDescClose = null;
        java.lang.String modelTitle = null;
        java.lang.String talkbackTitle = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model all three strings stay null, and the two content descriptions
                // are still formatted, using a null title.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.btnText
                    modelBtnText = model.getBtnText();
                    // read model.details
                    modelDetails = model.getDetails();
                }


                // read String.format(ctaClose.getResources().getString(R.string.info_bottomsheet_close), model.title)
                talkbackDescClose = java.lang.String.format(ctaClose.getResources().getString(R.string.info_bottomsheet_close), modelTitle);
                // read String.format(viewTitle.getResources().getString(R.string.append_header_for_talkback), model.title)
                talkbackTitle = java.lang.String.format(viewTitle.getResources().getString(R.string.append_header_for_talkback), modelTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when bit 0x8 is set, that is, after invalidateAll, so the click listeners
            // are attached once rather than on every model change.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnLearnMore, mCallback113);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ctaClose, mCallback112);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLearnMore, modelBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewDetails, modelDetails);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewTitle, modelTitle);
            // Content descriptions are updated only when getBuildSdkInt() is at least 4, and then
            // alongside the text from the same model snapshot.
            if (getBuildSdkInt() >= 4) {
                this.btnLearnMore.setContentDescription(modelBtnText);
                this.ctaClose.setContentDescription(talkbackDescClose);
                this.viewDetails.setContentDescription(modelDetails);
                this.viewTitle.setContentDescription(talkbackTitle);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 2 (btnLearnMore) and case 1 (ctaClose) do the same thing: both send the fragment,
        // 0, the model's click constant and the clicked view to listener.onClick.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.reward.uimodel.InAppBirthdayBottomSheetUiModel model = mModel;
                // fragment
                com.gg.uma.feature.reward.ui.InAppMsgBirthdayBottomSheetFragment fragment = mFragment;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null && model != null
                boolean listenerJavaLangObjectNullModelJavaLangObjectNull = false;

                // The fields are copied into locals first, so the checks and the call see the same
                // values. If the listener or the model is null, the click does nothing; a null
                // fragment is still passed on.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listenerJavaLangObjectNullModelJavaLangObjectNull = ((listener) != (null)) && ((model) != (null));
                    if (listenerJavaLangObjectNullModelJavaLangObjectNull) {

                        // read model.clickConstant
                        java.lang.String modelClickConstant = model.getClickConstant();

                        listener.onClick(fragment, 0,
                            modelClickConstant, callbackArg_0)
                        ;
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.reward.uimodel.InAppBirthdayBottomSheetUiModel model = mModel;
                // fragment
                com.gg.uma.feature.reward.ui.InAppMsgBirthdayBottomSheetFragment fragment = mFragment;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null && model != null
                boolean listenerJavaLangObjectNullModelJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listenerJavaLangObjectNullModelJavaLangObjectNull = ((listener) != (null)) && ((model) != (null));
                    if (listenerJavaLangObjectNullModelJavaLangObjectNull) {

                        // read model.clickConstant
                        java.lang.String modelClickConstant = model.getClickConstant();

                        listener.onClick(fragment, 0,
                            modelClickConstant, callbackArg_0)
                        ;
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): fragment
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
