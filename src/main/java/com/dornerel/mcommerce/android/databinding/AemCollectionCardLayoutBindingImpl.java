/*
 * Puts an AEMZoneUiModel and display options onto a collection card. The title and content
 * description come from the model, the image from the model's URL with an optional transform, and
 * the title color from fontColor; clicks are debounced. Each setter stores its variable, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings takes the bits and updates only the
 * views whose masks match. No fields are observed, so only setters or invalidateAll cause
 * rebinding. Clicks go through mCallback0 to _internalCallbackOnClick, which passes the view and
 * the current data model to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;

public class AemCollectionCardLayoutBindingImpl extends AemCollectionCardLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public AemCollectionCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views by tag into slots 0 to 2: the card, the image and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AemCollectionCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.clCard.setTag(null);
        this.ivCardImage.setTag(null);
        this.txCardTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested (0x15, 0x11, 0x18, 0x10), so the first pass sets
                // every view and the click handler.
                mDirtyFlags = 0x10L;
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
        // Each id maps to one setter; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (365 == variableId) {
            setDataModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (841 == variableId) {
            setIsTransformRequired((java.lang.Boolean) variable);
        }
        else if (632 == variableId) {
            setFontColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is in no mask in executeBindings, so no view changes; the next click simply
            // reads the new listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setIsTransformRequired(@Nullable java.lang.Boolean IsTransformRequired) {
        this.mIsTransformRequired = IsTransformRequired;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(841);
        super.requestRebind();
    }
    @Override
    public void setFontColor(@Nullable java.lang.Integer FontColor) {
        this.mFontColor = FontColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(632);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under one lock keeps bits set during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel = mDataModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.Boolean isTransformRequired = mIsTransformRequired;
        java.lang.Integer fontColor = mFontColor;
        java.lang.String dataModelGetImage = null;
        java.lang.String dataModelCardContentDescription = null;
        boolean isTransformRequiredBoolean = false;
        java.lang.CharSequence dataModelGetTitleFromHTML = null;

        // 0x15 joins the data model and transform bits because the image needs both.
        // setIsTransformRequired alone gives 0x4: 0x4 & 0x15 is nonzero, so the image is
        // reapplied, while 0x4 & 0x11 is 0, so the title is left alone.
        if ((dirtyFlags & 0x15L) != 0) {


                if (dataModel != null) {
                    // read dataModel.image
                    dataModelGetImage = dataModel.getImage();
                }
                // read isTransformRequired
                isTransformRequiredBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTransformRequired);

                // Title and description depend only on the data model, so they are skipped when
                // only the transform flag changed.
                if ((dirtyFlags & 0x11L) != 0) {
                        if (dataModel != null) {
                            // read dataModel.getTitleFromHTML()
                            dataModelGetTitleFromHTML = dataModel.getTitleFromHTML();
                            // read dataModel.cardContentDescription
                            dataModelCardContentDescription = dataModel.cardContentDescription();
                        }
                }
        }
        int fontColorInt = 0;
        // 0x18 is the font color bit plus full invalidation; safeUnbox turns a null color into 0.
        if ((dirtyFlags & 0x18L) != 0) {



                // read fontColor
                fontColorInt = androidx.databinding.ViewDataBinding.safeUnbox(fontColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.clCard.setContentDescription(dataModelCardContentDescription);
            }
            // A null data model leaves the title text and content description null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txCardTitle, dataModelGetTitleFromHTML);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation, because mCallback0 reads the listener and model
            // when clicked, not when bound.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.clCard, mCallback0);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setAEMCanvasCollectionCardImageFromUrl(this.ivCardImage, dataModelGetImage, isTransformRequiredBoolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.txCardTitle.setTextColor(fontColorInt);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // dataModel
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel = mDataModel;



        // A click with no listener does nothing; with a listener, the data model is passed even if
        // it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onClick(callbackArg_0, dataModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): isTransformRequired
        flag 3 (0x8L): fontColor
        flag 4 (0x10L): null
    flag mapping end*/
}
