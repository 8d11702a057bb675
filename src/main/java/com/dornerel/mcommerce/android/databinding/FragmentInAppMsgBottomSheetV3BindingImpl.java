/*
 * Binds an in-app message bottom sheet layout to a UI model, a fragment and a click listener. It
 * copies the model's text, visibility, focus and accessibility values onto the mapped views. Each
 * setter stores its variable, raises a bit in mDirtyFlags and requests a rebind; executeBindings
 * later takes and clears those bits under the object lock and updates only the views tied to the
 * bits it found. Only a model change or a full invalidation touches the views, while the fragment
 * and listener are read at click time in _internalCallbackOnClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Also serves as the listener behind both button click callbacks, which route back into
 * _internalCallbackOnClick with their source ids.
 */
public class FragmentInAppMsgBottomSheetV3BindingImpl extends FragmentInAppMsgBottomSheetV3Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 8 is found by view id rather than by tag, and receives no bound values in this
        // class.
        sViewsWithIds.put(R.id.btmSheetHeader, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInAppMsgBottomSheetV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 and eight child views at indexes 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInAppMsgBottomSheetV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // track; each cast throws ClassCastException if the inflated view at that slot has a
        // different type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears each mapped view's tag so the tag values used to locate views during mapping are
        // not left on them.
        this.btnLearnMore.setTag(null);
        this.buttonSecondary.setTag(null);
        this.ctaClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewBsHandle.setTag(null);
        this.viewDetails.setTag(null);
        this.viewIcon.setTag(null);
        this.viewTitle.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback45 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 choose the branch in _internalCallbackOnClick; both callbacks exist
        // from construction but reach the buttons only when executeBindings sees bit 0x8.
        mCallback44 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the click callbacks and fills every
        // model-driven view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, replacing the all-ones starting value; 0x8 alone suffices because
     * executeBindings tests the model branch with mask 0x9, which includes 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit remains, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a numeric variable id to its typed setter and returns false, changing nothing,
     * for any other id; a matched id with an object of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV3) variable);
        }
        else if (677 == variableId) {
            setFragment((com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3) variable);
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
     * Bit 0x1 is the only setter bit executeBindings tests, so a new model refreshes every
     * model-driven view on the next bind.
     */
    @Override
    public void setModel(@Nullable com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV3 Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings, so this rebind updates no views; the new
     * fragment is only seen on the next click.
     */
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3 Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives no view update either; the new listener takes effect on the next button
     * click.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    /**
     * Always false because no observable fields were registered with the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags inside the lock lets setters running meanwhile add bits for
     * a later pass without losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        boolean modelShouldShowIcon = false;
        java.lang.Boolean modelShouldShowBtn1 = null;
        boolean modelIconShouldHaveFocus = false;
        boolean modelShouldShowBsHandleView = false;
        java.lang.Boolean modelIconShouldHaveFocus1 = null;
        java.lang.String closeModelCloseBtnContentDescription = null;
        java.lang.String modelSecondBtnText = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelIconContentDescription = null;
        java.lang.Boolean modelShouldShowSubtitle = null;
        boolean modelShouldShowSubtitle1 = false;
        java.lang.String modelBtnText = null;
        java.lang.Boolean modelShouldShowBsHandleView1 = null;
        java.lang.Boolean modelShouldShowSecondBtn = null;
        java.lang.String modelDetails = null;
        boolean modelShouldShowSecondBtn1 = false;
        com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3 fragment = mFragment;
        com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV3 model = mModel;
        java.lang.Boolean modelShouldShowIcon1 = null;
        boolean modelShouldShowBtn = false;
        boolean modelCloseBtnShouldHaveContentDescription1 = false;
        java.lang.String modelCloseBtnContentDescription = null;
        java.lang.Boolean modelCloseBtnShouldHaveContentDescription2 = null;
        java.lang.String ctaCloseResourcesGetStringInfoBottomsheetCloseModelTitle = null;

        // Runs for a model change or a full invalidation. With a null model every getter is
        // skipped, the strings stay null, and safeUnbox turns each null Boolean into false.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.iconShouldHaveFocus
                    modelIconShouldHaveFocus1 = model.getIconShouldHaveFocus();
                    // read model.shouldShowBtn
                    modelShouldShowBtn1 = model.getShouldShowBtn();
                    // read model.shouldShowBsHandleView
                    modelShouldShowBsHandleView1 = model.getShouldShowBsHandleView();
                    // read model.shouldShowSubtitle
                    modelShouldShowSubtitle = model.getShouldShowSubtitle();
                    // read model.iconContentDescription
                    modelIconContentDescription = model.getIconContentDescription();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.shouldShowIcon
                    modelShouldShowIcon1 = model.getShouldShowIcon();
                    // read model.closeBtnShouldHaveContentDescription
                    modelCloseBtnShouldHaveContentDescription2 = model.getCloseBtnShouldHaveContentDescription();
                    // read model.btnText
                    modelBtnText = model.getBtnText();
                    // read model.shouldShowSecondBtn
                    modelShouldShowSecondBtn = model.getShouldShowSecondBtn();
                    // read model.secondBtnText
                    modelSecondBtnText = model.getSecondBtnText();
                    // read model.details
                    modelDetails = model.getDetails();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.iconShouldHaveFocus)
                modelIconShouldHaveFocus = androidx.databinding.ViewDataBinding.safeUnbox(modelIconShouldHaveFocus1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.shouldShowBtn)
                modelShouldShowBtn = androidx.databinding.ViewDataBinding.safeUnbox(modelShouldShowBtn1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.shouldShowBsHandleView)
                modelShouldShowBsHandleView = androidx.databinding.ViewDataBinding.safeUnbox(modelShouldShowBsHandleView1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.shouldShowSubtitle)
                modelShouldShowSubtitle1 = androidx.databinding.ViewDataBinding.safeUnbox(modelShouldShowSubtitle);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.shouldShowIcon)
                modelShouldShowIcon = androidx.databinding.ViewDataBinding.safeUnbox(modelShouldShowIcon1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.closeBtnShouldHaveContentDescription)
                modelCloseBtnShouldHaveContentDescription1 = androidx.databinding.ViewDataBinding.safeUnbox(modelCloseBtnShouldHaveContentDescription2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.shouldShowSecondBtn)
                modelShouldShowSecondBtn1 = androidx.databinding.ViewDataBinding.safeUnbox(modelShouldShowSecondBtn);
            // Picks one of two derived bits for the close button's description: 0x20 when the
            // model supplies its own, 0x10 when it must be built from the title.
            if((dirtyFlags & 0x9L) != 0) {
                if(modelCloseBtnShouldHaveContentDescription1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Formats the info_bottomsheet_close resource with the title as its argument; for a null
        // model that argument is null.
        if ((dirtyFlags & 0x10L) != 0) {
                // read @string/info_bottomsheet_close : model.title
                ctaCloseResourcesGetStringInfoBottomsheetCloseModelTitle = java.lang.String.format(this.ctaClose.getResources().getString(R.string.info_bottomsheet_close), modelTitle);
        }

        // The model's description is fetched only when its flag is true, so a model reporting
        // false never has getCloseBtnContentDescription called.
        if ((dirtyFlags & 0x20L) != 0) {



                if (model != null) {
                    // read model.closeBtnContentDescription
                    modelCloseBtnContentDescription = model.getCloseBtnContentDescription();
                }
        }

        // Merges both branches into one value for ctaClose. For example, a flag of true uses the
        // model's own description, while a flag of false or a null model uses the formatted title
        // string.
        if ((dirtyFlags & 0x9L) != 0) {

            if (modelCloseBtnShouldHaveContentDescription1) {
                    // read model.closeBtnContentDescription
                    closeModelCloseBtnContentDescription = modelCloseBtnContentDescription;
            }
            else {
                    // read @string/info_bottomsheet_close : model.title
                    closeModelCloseBtnContentDescription = (ctaCloseResourcesGetStringInfoBottomsheetCloseModelTitle) ;
            }
        }

        // Runs only on the first or an invalidated bind: marks the title for header announcement
        // and attaches both click callbacks through an instrumentation helper.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.viewTitle, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnLearnMore, mCallback44);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.buttonSecondary, mCallback45);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.btnLearnMore, modelShouldShowBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLearnMore, modelBtnText);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.buttonSecondary, modelShouldShowSecondBtn1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSecondary, modelSecondBtnText);
            // The close string is passed alongside the secondary button text when setting that
            // button's talkback description.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDynamicTalkBackDescription(this.buttonSecondary, modelSecondBtnText, this.buttonSecondary.getResources().getString(R.string.close));
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.viewBsHandle, modelShouldShowBsHandleView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewDetails, modelDetails);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.viewDetails, modelShouldShowSubtitle1);
            this.viewIcon.setFocusable(modelIconShouldHaveFocus);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.viewIcon, modelShouldShowIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewTitle, modelTitle);
    // Both content descriptions are applied only when the build SDK level is at least 4; below
    // that neither view's description changes.
    if(getBuildSdkInt() >= 4) {
                this.ctaClose.setContentDescription(closeModelCloseBtnContentDescription);
                this.viewIcon.setContentDescription(modelIconContentDescription);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from the learn-more button and id 2 from the secondary button. Fields are
        // copied to locals first, and nothing happens unless both listener and model are non-null;
        // the fragment may still be null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV3 model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3 fragment = mFragment;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {




                        // Forwards the secondary click with the model's second click constant and
                        // a fixed 0.
                        listener.onClick(fragment, 0, model.getSecondClickConst(), callbackArg_0);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.reward.uimodel.InAppMsgBottomSheetUiModelV3 model = mModel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragmentV3 fragment = mFragment;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {




                        // Forwards the learn-more click with the model's primary click constant.
                        listener.onClick(fragment, 0, model.getClickConstant(), callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback44;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): fragment
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): model.closeBtnShouldHaveContentDescription is false
        flag 5 (0x20L): model.closeBtnShouldHaveContentDescription is true
    flag mapping end*/
}
