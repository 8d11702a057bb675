/*
 * Binds one carousel info card to an FPBenefitsCarouselItemModel. The constructor maps the four
 * views of the inflated layout, and setModel stores the model and marks it dirty. executeBindings
 * later copies the image URL, title, subtitle text and subtitle description onto those views. Bit
 * 0x1 of mDirtyFlags means a new model and bit 0x2 means a full invalidate. The views are only
 * touched in executeBindings, which reads and clears those bits under the object's lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFpCarouselInfoItemBindingImpl extends LayoutFpCarouselInfoItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds all four views by their binding tags and none by id
        // or include.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutFpCarouselInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates four slots: 0 is the card root, 1 the image, 2 the title and 3 the subtitle,
        // as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFpCarouselInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the subtitle before the title, so slot 3 goes in as the
        // subtitle and slot 2 as the title; swapping them binds each text to the wrong view. The 0
        // is the count of observed local fields, and none are observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate each view, which frees them for other code.
        this.cardViewBenefitsCarousel.setTag(null);
        this.imageViewBenefitsCarousel.setTag(null);
        this.textViewFPBenefitsItemSubTitle.setTag(null);
        this.textViewFPBenefitsItemTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2, so the first
        // executeBindings sees only the invalidate bit and still passes the 0x3 check.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; nothing is lost because
                // every binding step tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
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
            // Only 975, the id setModel announces through notifyPropertyChanged, is accepted; any
            // other id returns false and leaves the binding unchanged.
            if (975 == variableId) {
                setModel((com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is raised, so the pass started by the rebind request
     * reads the new value; a null model is allowed and hides both text views.
     */
    public void setModel(@Nullable com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so changes inside an existing model appear only after
        // setModel or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setModel that runs during this pass sets 0x1
        // again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubTitle = null;
        boolean modelImageUrlIsEmpty = false;
        java.lang.String modelSubTitleText = null;
        java.lang.String modelTitle = null;
        boolean modelTitleIsEmpty = false;
        int textViewFPBenefitsItemSubTitleAndroidVisibleGone = 0;
        java.lang.String modelImageUrl = null;
        // Read once into a local so a concurrent setModel cannot swap the model halfway through
        // the pass.
        com.gg.uma.feature.member.uimodel.FPBenefitsCarouselItemModel model = mModel;
        boolean modelSubTitleIsEmpty = false;
        int textViewFPBenefitsItemTitleAndroidVisibleGone = 0;
        java.lang.String modelSubTitleADADescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value stays null, so the image receives an empty URL and
                // both text views become GONE.
                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subTitleText
                    modelSubTitleText = model.getSubTitleText();
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                    // read model.subTitleADADescription
                    modelSubTitleADADescription = model.getSubTitleADADescription();
                }


                // read model.imageUrl == null
                modelImageUrlIsEmpty = (modelImageUrl) == (null);
                // read TextUtils.isEmpty(model.title)
                modelTitleIsEmpty = android.text.TextUtils.isEmpty(modelTitle);
                // read TextUtils.isEmpty(model.subTitle)
                modelSubTitleIsEmpty = android.text.TextUtils.isEmpty(modelSubTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelImageUrlIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTitleIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSubTitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.imageUrl == null ? "" : model.imageUrl
                modelImageUrl = modelImageUrlIsEmpty ? "" : modelImageUrl;


                // read TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE
                textViewFPBenefitsItemTitleAndroidVisibleGone = modelTitleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(model.subTitle) ? View.GONE : View.VISIBLE
                textViewFPBenefitsItemSubTitleAndroidVisibleGone = modelSubTitleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Visibility follows getTitle and getSubTitle, but the subtitle's text comes from
        // getSubTitleText. For example, a model with subTitle "" and subTitleText "Save" hides the
        // subtitle view even though it has text. A null imageUrl reaches bindImageFromUrl as "",
        // while an empty string passes through as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.imageViewBenefitsCarousel, modelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFPBenefitsItemSubTitle, modelSubTitleText);
            this.textViewFPBenefitsItemSubTitle.setVisibility(textViewFPBenefitsItemSubTitleAndroidVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFPBenefitsItemTitle, modelTitle);
            this.textViewFPBenefitsItemTitle.setVisibility(textViewFPBenefitsItemTitleAndroidVisibleGone);
            // The subtitle's content description is set only when getBuildSdkInt() returns 4 or
            // more.
            if (getBuildSdkInt() >= 4) {
                this.textViewFPBenefitsItemSubTitle.setContentDescription(modelSubTitleADADescription);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
