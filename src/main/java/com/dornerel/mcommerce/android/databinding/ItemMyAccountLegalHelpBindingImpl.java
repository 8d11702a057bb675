/*
 * Binds the legal help item. The UI model supplies title and subtitle text and a formatted
 * accessibility description for the inner container, and clicks on the container are passed to the
 * listener together with the current model. The listener and model setters each mark their own bit
 * and request a rebind. executeBindings rewrites the text only when the model bit or the
 * first-pass bit is set. The click handler is installed once, on that first pass, and reads the
 * listener and the model again on every click.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ItemMyAccountLegalHelpBindingImpl extends ItemMyAccountLegalHelpBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The navigation icon has no bound expression, so it is found by view id and placed in
        // slot 4; slots 0 to 3 hold the tagged card, container, subtitle view and message view.
        sViewsWithIds.put(R.id.iv_navigation_icon, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback455;

    public ItemMyAccountLegalHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyAccountLegalHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLegalHelpAboutMessage.setTag(null);
        this.tvLegalHelpAboutSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback455 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starting with only 0x4 forces both the text block, which tests 0x6, and the
                // click setup, which tests 0x4, on the first pass.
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
        // 900: listener
        if (900 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        // 1811: uiModel
        else if (1811 == variableId) {
            setUiModel((com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel) variable);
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
            // Bit 0x1 alone passes neither test in executeBindings (0x1 & 0x6 = 0 and 0x1 & 0x4 =
            // 0), so no view changes, yet clicks still reach the new listener because the handler
            // reads mListener when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(900);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // A mask of 0x2 gives 0x2 & 0x6 = 2, so the texts and the description are rebuilt on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1811);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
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
        com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel uiModel = mUiModel;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelTitleWithContentDesc = null;
        java.lang.String uiModelSubTitle = null;

        // Both the model bit and the first-pass bit pass this test; the description is formatted
        // from the contentDescButtonSuffix string with the title as its argument, and a null title
        // is passed as well.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves the title and subtitle null, which clears both text views.
                if (uiModel != null) {
                    // read uiModel.getTitle()
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.getSubTitle()
                    uiModelSubTitle = uiModel.getSubTitle();
                }


                // title with the button suffix for accessibility
                uiModelTitleWithContentDesc = this.mboundView1.getResources().getString(R.string.contentDescButtonSuffix, uiModelTitle);
            }
        if ((dirtyFlags & 0x6L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(uiModelTitleWithContentDesc);
            }
            // The view named for the message gets the model's subtitle, and the view named for the
            // subtitle gets its title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLegalHelpAboutMessage, uiModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLegalHelpAboutSubtitle, uiModelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on the first pass, so the same callback object stays on the container
            // through later model and listener changes.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback455);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.gg.uma.base.listener.OnClick listener = mListener;
        // The model passed along is whatever is current at click time and may be null.
        com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel uiModel = mUiModel;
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
        flag 0 (0x1L): listener
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
