/*
 * Binds an FPSavingOffUiModel to a card by reading the model's image URL, title and subtitle on
 * each pass. Each non-empty value is shown in its view, and a view whose value is null or empty is
 * hidden. setModel and invalidateAll record a change as bits in mDirtyFlags under a lock and call
 * requestRebind. executeBindings later takes and clears those bits in one synchronized step and
 * writes the views only when bit 0x1 (model set) or 0x2 (full refresh) is on. The constructor runs
 * invalidateAll so that the first pass writes every view even before any model is given.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewholderFpSubscribedSaveOffBindingImpl extends ViewholderFpSubscribedSaveOffBinding  {

    /**
     * There are no included layouts and no id-to-slot table, so mapBindings fills all four slots
     * only from views it finds by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewholderFpSubscribedSaveOffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4 slots, one per bound view, and the private constructor
        // unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderFpSubscribedSaveOffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: bindings[3] becomes the subtitle view
        // and bindings[2] the title view, so swapping these indices would put each text into the
        // other's view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so no binding markers stay on
        // them.
        this.cvSavingsOffCarousel.setTag(null);
        this.ivSavingsOffCarousel.setTag(null);
        this.tvFreshPassSavingsItemSubTitle.setTag(null);
        this.tvFreshPassSavingsItemTitle.setTag(null);
        // Stores this binding on the root view so later lookups on that root return this instance.
        setRootTag(root);
        // Schedules the first pass; without it no view would get a value until setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x3 mask in executeBindings treats 0x1 and
                // 0x2 alike and a full refresh covers any pending model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setModel or invalidateAll until the next executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 975 is accepted and goes to setModel; any other id leaves the binding
        // unchanged and returns false. A value of the wrong type for 975 fails the cast with a
        // ClassCastException.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.member.uimodel.FPSavingOffUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.member.uimodel.FPSavingOffUiModel Model) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // triggers reads the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 975 before the rebind is scheduled.
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields (local field count 0), so a field change never marks it
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setModel that arrives during this pass sets
        // a fresh bit and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageUrl = null;
        java.lang.String modelTitle = null;
        boolean modelSubtitleEmpty = false;
        int modelImageUrlEmptyVfalseVVISIBLEVGONE = 0;
        // Read once into a local, so one pass uses a single model even if setModel replaces mModel
        // in the meantime.
        com.gg.uma.feature.member.uimodel.FPSavingOffUiModel model = mModel;
        boolean modelImageUrlEmpty = false;
        java.lang.String modelTitleEmptyVBlankVModelTitle = null;
        java.lang.String modelSubtitleEmptyVBlankVModelSubtitle = null;
        int modelTitleEmptyVfalseVVISIBLEVGONE = 0;
        boolean modelTitleEmpty = false;
        java.lang.String modelImageUrlEmptyVBlankVModelImageUrl = null;
        java.lang.String modelSubtitle = null;
        int modelSubtitleEmptyVfalseVVISIBLEVGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, which TextUtils.isEmpty treats as
                // empty, so every view is cleared and hidden.
                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                }


                // read TextUtils.isEmpty(model.imageUrl)
                modelImageUrlEmpty = android.text.TextUtils.isEmpty(modelImageUrl);
                // read TextUtils.isEmpty(model.title)
                modelTitleEmpty = android.text.TextUtils.isEmpty(modelTitle);
                // read TextUtils.isEmpty(model.subtitle)
                modelSubtitleEmpty = android.text.TextUtils.isEmpty(modelSubtitle);
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelImageUrlEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelTitleEmpty) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelSubtitleEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read TextUtils.isEmpty(model.imageUrl) ? View.GONE : View.VISIBLE
                modelImageUrlEmptyVfalseVVISIBLEVGONE = ((modelImageUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read TextUtils.isEmpty(model.imageUrl) ? "" : model.imageUrl
                modelImageUrlEmptyVBlankVModelImageUrl = ((modelImageUrlEmpty) ? ("") : (modelImageUrl));
                // read TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE
                modelTitleEmptyVfalseVVISIBLEVGONE = ((modelTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(model.subtitle) ? View.GONE : View.VISIBLE
                modelSubtitleEmptyVfalseVVISIBLEVGONE = ((modelSubtitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read TextUtils.isEmpty(model.title) ? "" : model.title
                modelTitleEmptyVBlankVModelTitle = ((modelTitleEmpty) ? ("") : (modelTitle));
                // read TextUtils.isEmpty(model.subtitle) ? "" : model.subtitle
                modelSubtitleEmptyVBlankVModelSubtitle = ((modelSubtitleEmpty) ? ("") : (modelSubtitle));
        }
        // Example: a title of "Free delivery", an empty subtitle and a non-empty image URL give
        // the title view that text and VISIBLE, the subtitle view "" and GONE, and the image view
        // its URL and VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            // When the URL is empty, the blank string is still passed to the image adapter, and
            // the next line hides the view.
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl
                (this.ivSavingsOffCarousel, modelImageUrlEmptyVBlankVModelImageUrl);
            this.ivSavingsOffCarousel.setVisibility(modelImageUrlEmptyVfalseVVISIBLEVGONE);
            // The text is passed as "" rather than null when empty, so the view is cleared of
            // stale text from a previous item as well as hidden.
            TextViewBindingAdapter.setText(this.tvFreshPassSavingsItemSubTitle, modelSubtitleEmptyVBlankVModelSubtitle);
            this.tvFreshPassSavingsItemSubTitle.setVisibility(modelSubtitleEmptyVfalseVVISIBLEVGONE);
            TextViewBindingAdapter.setText(this.tvFreshPassSavingsItemTitle, modelTitleEmptyVBlankVModelTitle);
            this.tvFreshPassSavingsItemTitle.setVisibility(modelTitleEmptyVfalseVVISIBLEVGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
