/*
 * Binds a reviews photo viewer layout: a coordinator root holding a multiple-image view and a
 * review card, plus a bottom sheet with a close icon. Each setter stores its value, sets its own
 * bit in mDirtyFlags, announces the change and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock, then pushes only the changed values into the views.
 * invalidateAll sets bit 0x20, which every mask in executeBindings includes, so a full pass
 * refreshes everything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reviews.ReviewCardKt;
import com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageViewKt;
import com.dornerel.mcommerce.android.R;

public class FragmentReviewsPhotoViewerBindingImpl extends FragmentReviewsPhotoViewerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 8 of the bindings array; slots 0 to 2 are filled from the views'
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.design_bottom_sheet, 3);
        sViewsWithIds.put(R.id.sheet_container, 4);
        sViewsWithIds.put(R.id.bottom_sheet_head, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.bottom_barrier, 7);
        sViewsWithIds.put(R.id.rootScrollLayout, 8);
    }

    public FragmentReviewsPhotoViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 matches the highest slot index used below (8) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentReviewsPhotoViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot mapBindings filled: 0 is the root coordinator, 1 the image
        // view, 2 the review card, and 3 to 8 come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageView) bindings[1]
            , (com.gg.uma.feature.reviews.ReviewCard) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags mapBindings used to locate these views, so the tags hold no binding data
        // once the views are mapped.
        this.bottomsheetCoordinator.setTag(null);
        this.multipleImgView.setTag(null);
        this.reviewCardPhotoViewer.setTag(null);
        setRootTag(root);
        // Without this the first executeBindings would find no dirty bits and leave the views
        // unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 bit left by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids checked here are the same ones each setter passes to notifyPropertyChanged; an
        // unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (1415 == variableId) {
            setSelectedImagePosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.feature.reviews.ProductReviewCTAListener) variable);
        }
        else if (992 == variableId) {
            setMultipleImageList((java.util.ArrayList<com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel>) variable);
        }
        else if (994 == variableId) {
            setMultipleImageWidthHeight((java.lang.Integer) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.reviews.ReviewCardUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedImagePosition(@Nullable java.lang.Integer SelectedImagePosition) {
        this.mSelectedImagePosition = SelectedImagePosition;
        synchronized(this) {
            // Bit 0x1 pairs with 0x20 in mask 0x21, which gates the selected-position update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1415);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.feature.reviews.ProductReviewCTAListener Listener) {
        // Only stores the listener; executeBindings never reads it, so no dirty bit is set and no
        // rebind is requested.
        this.mListener = Listener;
    }
    @Override
    public void setMultipleImageList(@Nullable java.util.ArrayList<com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel> MultipleImageList) {
        this.mMultipleImageList = MultipleImageList;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x24, which refreshes the image list and both visibility flags
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(992);
        super.requestRebind();
    }
    @Override
    public void setMultipleImageWidthHeight(@Nullable java.lang.Integer MultipleImageWidthHeight) {
        this.mMultipleImageWidthHeight = MultipleImageWidthHeight;
        synchronized(this) {
            // Bit 0x8 feeds mask 0x28; width and height share this one value.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(994);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.reviews.ReviewCardUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // Bit 0x10 feeds mask 0x30 for the review card.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given zero local observable fields, so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding sets fresh
        // bits for the next pass rather than having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selectedImagePosition = mSelectedImagePosition;
        java.util.ArrayList<com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel> multipleImageList = mMultipleImageList;
        java.lang.Integer multipleImageWidthHeight = mMultipleImageWidthHeight;
        com.gg.uma.feature.reviews.ReviewCardUiModel uiModel = mUiModel;
        int selectedImagePositionJavaLangObjectNull = 0;
        boolean multipleImageListJavaLangObjectNull = false;
        boolean multipleImageListInt1Int01Int00 = false;
        boolean multipleImageListFlag = false;
        int multipleImageWidthHeightInt0 = 0;

        // safeUnbox turns a null position into 0, so the image view gets position 0 when none was
        // set.
        if ((dirtyFlags & 0x21L) != 0) {
            // read selectedImagePosition == null ? 0 : selectedImagePosition
            selectedImagePositionJavaLangObjectNull = ViewDataBinding.safeUnbox(selectedImagePosition);
        }
        // For a list of three images: non-null sets 0x80, and size 3 > 1 makes the dot indicator
        // visible. An empty list is non-null but has size 0, so both flags end false. A null list
        // sets 0x40 and both flags stay false.
        if ((dirtyFlags & 0x24L) != 0) {

                // read multipleImageList != null
                multipleImageListJavaLangObjectNull = (multipleImageList) != (null);
            if((dirtyFlags & 0x24L) != 0) {
                if(multipleImageListJavaLangObjectNull) {
                        // Bit 0x80 lets the size > 0 check below run only when the list is
                        // non-null.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read multipleImageList != null && multipleImageList.size() > 1
                multipleImageListInt1Int01Int00 = ((multipleImageList) != (null)) && (multipleImageList.size() > 1);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read multipleImageWidthHeight == null ? 0 : multipleImageWidthHeight
            multipleImageWidthHeightInt0 = ViewDataBinding.safeUnbox(multipleImageWidthHeight);
        }
        // Narrows the non-null result to "non-null and not empty" before it becomes the image
        // visibility flag.
        if ((dirtyFlags & 0x80L) != 0) {

                // read multipleImageList != null && multipleImageList.size() > 0
                multipleImageListJavaLangObjectNull = ((multipleImageListJavaLangObjectNull) && (((multipleImageList) != (null)) && (multipleImageList.size() > 0)));
        }
        if ((dirtyFlags & 0x24L) != 0) {

                // read multipleImageList != null && multipleImageList.size() > 0
                multipleImageListFlag = (multipleImageListJavaLangObjectNull==true) ? true : false;
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // One value sets both sides, so the image area is square; a null value gives 0 by 0.
            this.multipleImgView.setMultipleImageHeight(multipleImageWidthHeightInt0);
            this.multipleImgView.setMultipleImageWidth(multipleImageWidthHeightInt0);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            MultipleImageViewKt.setSelectedImagePosition(this.multipleImgView, selectedImagePositionJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            MultipleImageViewKt.setMultipleImageList(this.multipleImgView, multipleImageList);
            MultipleImageViewKt.setDotIndicatorVisibility(this.multipleImgView, multipleImageListInt1Int01Int00);
            MultipleImageViewKt.setMultipleImageVisibility(this.multipleImgView, multipleImageListFlag);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null uiModel is passed through unchanged; the card's handling of it is up to
            // ReviewCardKt.
            ReviewCardKt.setUiModel(this.reviewCardPhotoViewer, uiModel, false, false);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
