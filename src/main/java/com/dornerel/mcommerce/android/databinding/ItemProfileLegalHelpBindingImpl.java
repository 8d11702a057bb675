/*
 * Binds the legal/help card to a ProfileLegalHelpUiModel and an OnClick listener. Setters store
 * the value, set a dirty bit and call requestRebind. executeBindings takes the bits under the
 * lock, writes the title and subtitle text, hides an empty subtitle and sets the inner layout's
 * content description; on a full invalidate (0x4) it also wires the click callback. A click
 * reaches _internalCallbackOnClick, which hands the current model to the listener it reads at
 * click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.newmember.model.ProfileLegalHelpUiModel;
import com.dornerel.mcommerce.android.R;

public class ItemProfileLegalHelpBindingImpl extends ItemProfileLegalHelpBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // navigationButton carries no binding tag, so mapBindings finds it by id and places it in
        // slot 4 of the 5-slot array.
        sViewsWithIds.put(R.id.navigationButton, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemProfileLegalHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemProfileLegalHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.legalHelpSubtitleTextView.setTag(null);
        this.legalHelpTitleTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback683 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback683 is assigned, because the first full pass attaches that callback
        // to mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the 0x5 and 0x4 masks, so the next pass rebinds every
                // view.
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
        if (1826 == variableId) {
            setUiModel((ProfileLegalHelpUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable ProfileLegalHelpUiModel uiModel) {
        this.mUiModel = uiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches neither mask in executeBindings. The new listener is still used, because the
     * click dispatch reads mListener at click time.
     */
    public void setListener(@Nullable OnClick listener) {
        this.mListener = listener;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileLegalHelpUiModel uiModel = mUiModel;
        OnClick listener = mListener;

        java.lang.String uiModelTitleJavaLangString = null;
        java.lang.String uiModelTitleUiModelSubTitle = null;
        boolean androidTextTextUtilsIsEmptyUiModelSubTitle = false;
        int androidTextTextUtilsIsEmptyUiModelSubTitleViewGONEViewVISIBLE = 0;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelSubTitle = null;

        // Runs on a model change (0x1) or a full invalidate (0x4). A null model leaves the title
        // and subtitle null, and the subtitle is then hidden because TextUtils.isEmpty treats null
        // as empty.
        if ((dirtyFlags & 0x5L) != 0) {


                if (uiModel != null) {
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.subTitle
                    uiModelSubTitle = uiModel.getSubTitle();
                }


                // read uiModel.title + " "
                uiModelTitleJavaLangString = uiModelTitle + " ";
                // read android.text.TextUtils.isEmpty(uiModel.subTitle)
                androidTextTextUtilsIsEmptyUiModelSubTitle = android.text.TextUtils.isEmpty(uiModelSubTitle);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidTextTextUtilsIsEmptyUiModelSubTitle) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read uiModel.title + " " + uiModel.subTitle
                uiModelTitleUiModelSubTitle = uiModelTitleJavaLangString + uiModelSubTitle;
                // read android.text.TextUtils.isEmpty(uiModel.subTitle) ? View.GONE : View.VISIBLE
                androidTextTextUtilsIsEmptyUiModelSubTitleViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyUiModelSubTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: title "Privacy" and subTitle "Notice" give the content description "Privacy
        // Notice" and a visible subtitle, while a subTitle of "" hides the subtitle view.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legalHelpSubtitleTextView, uiModelSubTitle);
            this.legalHelpSubtitleTextView.setVisibility(androidTextTextUtilsIsEmptyUiModelSubTitleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legalHelpTitleTextView, uiModelTitle);
            if(getBuildSdkInt() >= 4) {
                // The description goes on mboundView1, the inner ConstraintLayout that also
                // receives the click callback, and not on the CardView root.
                this.mboundView1.setContentDescription(uiModelTitleUiModelSubTitle);
            }
        }
        // Only a full invalidate applies the callback and the addButtonAnnouncement call, so later
        // setUiModel or setListener calls leave them as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, this.mCallback683);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        OnClick listener1 = mListener;
        // uiModel
        ProfileLegalHelpUiModel uiModel = mUiModel;

        // There is a single callback, so sourceId is not checked. With no listener the click is
        // ignored; otherwise onClick gets the clicked view and the model current at click time.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener1.onClick(callbackArg_0, uiModel);
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback683;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
        flag 3 (0x8L): android.text.TextUtils.isEmpty(uiModel.subTitle) ? android.view.View.GONE : android.view.View.VISIBLE
        flag 4 (0x10L): android.text.TextUtils.isEmpty(uiModel.subTitle) ? android.view.View.GONE : android.view.View.VISIBLE
    flag mapping end*/
}
