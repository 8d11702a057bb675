/*
 * Binds one seller-list value-proposition row of the layout to a SellerListValuePropositionUiModel
 * and a click listener, set through setVariable or the typed setters. Changes are tracked as bits
 * in mDirtyFlags: 0x1 means the model was set and 0x4 means a full invalidation. executeBindings
 * copies and clears those bits under a lock, then pushes image, title, HTML description,
 * visibility and content descriptions into the views for each group whose bit is set. The
 * constructor maps seven views, clears their tags and calls invalidateAll, so the first pass binds
 * everything and also runs the one-time header announce.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderSellerlistValuePropositiionItemBindingImpl extends ViewholderSellerlistValuePropositiionItemBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression, with the slot each one takes in
        // the bindings array; the barrier goes in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 6);
    }
    /**
     * Root view from slot 0, kept here because the parent class has no field for it; it receives
     * the content description for the whole row.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderSellerlistValuePropositiionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a seven-slot array, 0 to 6, which the
        // private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderSellerlistValuePropositiionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields registered for change callbacks, which is why
        // onFieldChange never reports a change. The casts must follow the parent constructor's
        // parameter order, or a view lands in the wrong field or the cast throws.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Bound views have their tags cleared after mapping, so the tags do not stay on the views
        // once the binding holds them.
        this.bgView.setTag(null);
        this.divider.setTag(null);
        this.imgValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSellerDescription.setTag(null);
        this.txtTitle.setTag(null);
        // Links the root view to this binding, so a later bind call on the same view finds the
        // existing instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 passes both the 0x5 test and the 0x4 test in
                // executeBindings, so one full pass rebinds the model and the header announce.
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
        // 975 selects the model and 905 the listener. Any other id returns false so the caller
        // knows the variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.marketplace.uimodel.SellerListValuePropositionUiModel) variable);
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
    public void setModel(@Nullable com.gg.uma.feature.marketplace.uimodel.SellerListValuePropositionUiModel Model) {

        this.mModel = Model;
        synchronized(this) {
            // ORs the bit in so that pending bits, such as a full invalidation, are kept until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read this field.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.marketplace.uimodel.SellerListValuePropositionUiModel model = mModel;
        boolean modelIsLastItemUnboxanimRstlAndroidBooleanAnimRstlAnimRstlAndroidBooleanFalse = false;
        java.lang.String modelIsImageEmptyImgAltTextTitle = null;
        java.lang.String modelTitle = null;
        boolean modelIsLastItemUnboxanimRstlAndroidBooleanFalse = false;
        java.lang.String modelImage = null;
        android.text.Spanned modelDescriptionJavaLangObjectNullHtmlFromHtmlModelDescription = null;
        boolean modelIsImageEmptyImgAltText = false;
        java.lang.Integer modelImgRes = null;
        java.lang.String modelImgAltText = null;
        java.lang.Boolean modelIsLastItem = null;
        java.lang.String modelDescription = null;
        java.lang.String contDesc = null;

        // 0x5 covers the model bit 0x1 and the invalidation bit 0x4. For example, after setModel
        // alone, 0x1 & 0x5 = 0x1, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {

                    // With a null model every getter is skipped: the description text stays null,
                    // the content description is formatted with a null title, and safeUnbox turns
                    // the null last-item flag into false.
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


                    // read Html.fromHtml(model.description)
                    modelDescriptionJavaLangObjectNullHtmlFromHtmlModelDescription = (modelDescription == null) ? (null) : (android.text.Html.fromHtml(modelDescription));
                    // read mboundView0.getResources().getString(R.string.mkp_seller_list_proposition_content_desc,model.title)
                    contDesc = mboundView0.getResources().getString(R.string.mkp_seller_list_proposition_content_desc, modelTitle);
                    // read TextUtils.isEmpty(model.imgAltText)
                    modelIsImageEmptyImgAltText = android.text.TextUtils.isEmpty(modelImgAltText);
                    // read model.isLastItem().unboxanimRstlAndroidBooleanAnimRstlAnimRstlAndroidBooleanFalse
                    modelIsLastItemUnboxanimRstlAndroidBooleanAnimRstlAnimRstlAndroidBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelIsLastItem);

            // Records in the local copy which side of the alt-text choice was taken: 0x10 when the
            // alt text is empty and 0x8 otherwise.
            if ((dirtyFlags & 0x5L) != 0) {
                if(modelIsImageEmptyImgAltText) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read !model.isLastItem().unboxanimRstlAndroidBooleanAnimRstlAnimRstlAndroidBooleanFalse
                    modelIsLastItemUnboxanimRstlAndroidBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(!modelIsLastItemUnboxanimRstlAndroidBooleanAnimRstlAnimRstlAndroidBooleanFalse);

                    // The image description falls back to the title when the alt text is null or
                    // empty. For example, alt text "" and title "Free delivery" give "Free
                    // delivery".
                    modelIsImageEmptyImgAltTextTitle = (modelIsImageEmptyImgAltText) ? (modelTitle) : (modelImgAltText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // bgView receives the last-item flag and divider receives its negation, so exactly one
            // of the two is passed true.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.bgView, modelIsLastItemUnboxanimRstlAndroidBooleanAnimRstlAnimRstlAndroidBooleanFalse);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.divider, modelIsLastItemUnboxanimRstlAndroidBooleanFalse);
            // Both the image URL and the drawable resource are handed over, and bindHomeAisleImage
            // chooses between them.
            com.gg.uma.databinding.DataBindingAdapter.bindHomeAisleImage(this.imgValue, modelImage, modelImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSellerDescription, modelDescriptionJavaLangObjectNullHtmlFromHtmlModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, modelTitle);
        // Content descriptions are applied only when the build SDK level is 4 or higher.
        if(getBuildSdkInt() >= 4) {
            this.imgValue.setContentDescription(modelIsImageEmptyImgAltTextTitle);
            this.mboundView0.setContentDescription(contDesc);
        }
        }
        // Runs only for the 0x4 bit. setModel sets just 0x1, so the announce setup happens after
        // construction or invalidateAll and not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.txtTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
