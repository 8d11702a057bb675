/*
 * Turns a SellerLandingValuePropositionUiModelv2 into the item's title, HTML description, image,
 * content descriptions and divider visibility. A long bit set, mDirtyFlags, records what changed:
 * setModel adds 0x1, and invalidateAll replaces the whole set with 0x4. executeBindings takes and
 * clears those bits under the object lock before it touches any view. The constructor maps five
 * views, clears their tags and calls invalidateAll, so the first pass binds everything.
 * setVariable routes the numeric ids 975 and 905 to setModel and setListener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderValuePropositionItemSellerLandingV2BindingImpl extends ViewholderValuePropositionItemSellerLandingV2Binding {

    /**
     * Both lookup tables stay null because this layout has no included layouts and no extra
     * id-only views to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills an array of five views, which the private constructor
     * then unpacks by index.
     */
    public ViewholderValuePropositionItemSellerLandingV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderValuePropositionItemSellerLandingV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots 1 to 4 hold the image, title, description and divider. They are passed in
        // the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were set during mapping; setRootTag then links the root back to
        // this binding.
        this.mboundView0.setTag(null);
        this.mkpSellerDescription.setTag(null);
        this.mkpSellerDivider.setTag(null);
        this.mkpSellerImgValue.setTag(null);
        this.mkpSellerTxtTitle.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit, so the first executeBindings fills every view and also runs the header
        // announcement once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than OR-ing, which absorbs any pending 0x1. Because 0x4 also
        // passes the 0x5 mask, the model-derived views are rebound as well.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any dirty bit remains, for example right after setModel and until
            // the next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 975 or 905, so the caller can tell the variable does
        // not belong to this layout.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.marketplace.uimodel.SellerLandingValuePropositionUiModelv2) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.marketplace.uimodel.SellerLandingValuePropositionUiModelv2 Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets the model bit before notifyPropertyChanged and requestRebind, so the scheduled
            // pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Only stores the listener. It sets no dirty bit and requests no rebind, so this setter on
        // its own updates no view.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0),
        // so no field change can be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setModel that arrives during the pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelIsLastItem = null;
        java.lang.String modelDescription = null;
        android.text.Spanned androidTextHtmlModelDescription = null;
        java.lang.String modelTitle = null;
        java.lang.String modelImgAltText = null;
        java.lang.String modelImage = null;
        java.lang.Integer modelImgRes = null;
        com.gg.uma.feature.marketplace.uimodel.SellerLandingValuePropositionUiModelv2 model = mModel;
        java.lang.String imgContentDescV2 = null;
        boolean modelImgAltTextIsEmpty = false;
        java.lang.String mboundView0AndroidStringMkpSellerListPropositionContentDescModelTitle = null;
        boolean modelIsLastItemBoolean1 = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every value stays null, and safeUnbox later turns the null
                // isLastItem into false.
                if (model != null) {
                    // read model.image
                    modelImage = model.getImage();
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.imgRes
                    modelImgRes = model.getImgRes();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.imgAltText
                    modelImgAltText = model.getImgAltText();
                    // read model.isLastItem()
                    modelIsLastItem = model.isLastItem();
                }


                // read android.text.Html.fromHtml(model.description)
                androidTextHtmlModelDescription = android.text.Html.fromHtml(modelDescription);
                // read @string/mkp_seller_list_proposition_content_desc
                mboundView0AndroidStringMkpSellerListPropositionContentDescModelTitle = mboundView0.getResources().getString(R.string.mkp_seller_list_proposition_content_desc, modelTitle);
                // read TextUtils.isEmpty(model.imgAltText)
                modelImgAltTextIsEmpty = android.text.TextUtils.isEmpty(modelImgAltText);


                // read safeUnbox(model.isLastItem())
                modelIsLastItemBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(modelIsLastItem);
            if((dirtyFlags & 0x5L) != 0) {
                // Adds 0x8 or 0x10 to the local copy of the flags, depending on whether the alt
                // text is empty.
                if(modelImgAltTextIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read !model.isLastItem()
                modelIsLastItemBoolean1 = !modelIsLastItemBoolean1;
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {

            // The content descriptions are set only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(mboundView0AndroidStringMkpSellerListPropositionContentDescModelTitle);
                // Falls back to the title when the alt text is null or empty. For example, alt
                // text "" with title "Fast delivery" gives "Fast delivery".
                this.mkpSellerImgValue.setContentDescription(imgContentDescV2 = (modelImgAltTextIsEmpty) ? modelTitle : modelImgAltText);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpSellerDescription, androidTextHtmlModelDescription);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.mkpSellerDivider, modelIsLastItemBoolean1);
            // Passes both the image string and the image resource id to bindHomeAisleImage in a
            // single call.
            com.gg.uma.databinding.DataBindingAdapter.bindHomeAisleImage(this.mkpSellerImgValue, modelImage, modelImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mkpSellerTxtTitle, modelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the 0x4 bit, so an invalidateAll (including the one in the constructor)
            // applies it, while a plain setModel (0x1) does not.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.mkpSellerTxtTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
