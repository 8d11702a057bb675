/*
 * Implements the member purchases row binding: the setters store the model or the listener, set a
 * dirty bit and request a rebind. executeBindings later copies the model's image, title and
 * subtitle into the views. Bit 0x1 marks the model, 0x2 the listener and 0x4 a full refresh, which
 * is the only case that wires the click callback. A click on the inner ConstraintLayout reaches
 * _internalCallbackOnClick, which hands the view and the current model to the listener read at
 * that moment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.newmember.model.MemberPurchasesUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class ItemMemberPurchasesBindingImpl extends ItemMemberPurchasesBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow image is found by id and placed in slot 5; no data reaches it, so unlike the
        // bound views its tag is not cleared below.
        sViewsWithIds.put(R.id.iv_right_arrow, 5);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows the value to
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.view.View.OnClickListener mCallback13;

    public ItemMemberPurchasesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 views, indexed 0 to 5, which the private constructor
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMemberPurchasesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        mCallback13 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone matches both masks in
                // executeBindings, so any pending 0x1 or 0x2 bits would add nothing.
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
        // Id 1826 selects the model and 905 the listener; any other id returns false, so the
        // caller knows the variable is not part of this layout.
        if (1826 == variableId) {
            setUiModel((MemberPurchasesUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable MemberPurchasesUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in neither mask. A listener-only change gives 0x2 & 0x5 = 0 and 0x2 & 0x4
            // = 0, so no view is updated, yet the new listener is still used because clicks read
            // mListener at click time.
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
            // Copies and resets the flags under the lock, so a setter called during this pass
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberPurchasesUiModel uiModel = mUiModel;
        com.gg.uma.base.listener.OnClick listener = mListener;

        java.lang.String uiModelTitleJavaLangStringSpaceUiModelSubTitle = null;
        java.lang.String uiModelSubTitle = null;
        java.lang.String uiModelTitle = null;
        java.lang.Integer uiModelImage = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (uiModel != null) {
                    // read uiModel.image
                    uiModelImage = uiModel.getImage();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.subTitle
                    uiModelSubTitle = uiModel.getSubTitle();
                }


                // read uiModel.title + " " + uiModel.subTitle
                uiModelTitleJavaLangStringSpaceUiModelSubTitle = uiModelTitle + " " + uiModelSubTitle;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.ivIcon, uiModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, uiModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, uiModelTitle);
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(uiModelTitleJavaLangStringSpaceUiModelSubTitle);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
            // Runs only on a full refresh; it passes the container and mCallback13 to
            // InstrumentationCallbacks.setOnClickListenerCalled, the only place this callback
            // meets a view.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback13);
        }
    }
    /**
     * sourceId is not checked because only callback id 1 exists; with no listener the click is
     * dropped, and a null model is passed through unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // uiModel
        MemberPurchasesUiModel uiModel = mUiModel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0, uiModel);
        }
    }
}
