/*
 * Declares the binding surface for the review photo viewer. It holds nine non-null view references
 * fixed at construction, and five bindable variables (a ProductReviewCTAListener, the image list,
 * an image size, the selected position and a review card model). Each variable is exposed through
 * a getter and an abstract setter. All inflate and bind overloads target the
 * fragment_reviews_photo_viewer layout. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms that take one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reviews.ProductReviewCTAListener;
import com.gg.uma.feature.reviews.ReviewCard;
import com.gg.uma.feature.reviews.ReviewCardUiModel;
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel;
import com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageView;
import com.dornerel.mcommerce.android.R;

import java.util.ArrayList;

public abstract class FragmentReviewsPhotoViewerBinding extends ViewDataBinding {
    @NonNull
    public final Barrier bottomBarrier;
    @NonNull
    public final View bottomSheetHead;
    @NonNull
    public final CoordinatorLayout bottomsheetCoordinator;
    @NonNull
    public final FrameLayout designBottomSheet;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final MultipleImageView multipleImgView;
    @NonNull
    public final ReviewCard reviewCardPhotoViewer;
    @NonNull
    public final NestedScrollView rootScrollLayout;
    @NonNull
    public final LinearLayout sheetContainer;
    /**
     * Each bindable field is protected so a subclass setter can assign it, and each starts null
     * until its setter runs.
     */
    @Bindable
    protected ProductReviewCTAListener mListener;
    /**
     * May be null, as the nullable getter shows, so readers must handle a missing list.
     */
    @Bindable
    protected ArrayList<MultipleImgModel> mMultipleImageList;
    /**
     * A boxed Integer rather than an int, so an unset value is null. Unboxing it without a null
     * check throws a NullPointerException.
     */
    @Bindable
    protected Integer mMultipleImageWidthHeight;
    /**
     * Also boxed: null means no position has been set, which is distinct from position 0.
     */
    @Bindable
    protected Integer mSelectedImagePosition;
    @Bindable
    protected ReviewCardUiModel mUiModel;

    /**
     * The subclass supplies _localFieldCount and the views, already cast and in exactly this
     * parameter order.
     */
    protected FragmentReviewsPhotoViewerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Barrier bottomBarrier, View bottomSheetHead,
        CoordinatorLayout bottomsheetCoordinator, FrameLayout designBottomSheet,
        AppCompatImageView ivClose, MultipleImageView multipleImgView,
        ReviewCard reviewCardPhotoViewer, NestedScrollView rootScrollLayout,
        LinearLayout sheetContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBarrier = bottomBarrier;
        this.bottomSheetHead = bottomSheetHead;
        this.bottomsheetCoordinator = bottomsheetCoordinator;
        this.designBottomSheet = designBottomSheet;
        this.ivClose = ivClose;
        this.multipleImgView = multipleImgView;
        this.reviewCardPhotoViewer = reviewCardPhotoViewer;
        this.rootScrollLayout = rootScrollLayout;
        this.sheetContainer = sheetContainer;
    }

    /**
     * The abstract setters leave storing and rebinding to a subclass; each getter below only
     * returns its stored field.
     */
    public abstract void setListener(@Nullable ProductReviewCTAListener listener);

    @Nullable
    public ProductReviewCTAListener getListener() {
        return mListener;
    }

    public abstract void setMultipleImageList(@Nullable ArrayList<MultipleImgModel> multipleImageList);

    @Nullable
    public ArrayList<MultipleImgModel> getMultipleImageList() {
        return mMultipleImageList;
    }

    public abstract void setMultipleImageWidthHeight(@Nullable Integer multipleImageWidthHeight);

    @Nullable
    public Integer getMultipleImageWidthHeight() {
        return mMultipleImageWidthHeight;
    }

    public abstract void setSelectedImagePosition(@Nullable Integer selectedImagePosition);

    @Nullable
    public Integer getSelectedImagePosition() {
        return mSelectedImagePosition;
    }

    public abstract void setUiModel(@Nullable ReviewCardUiModel uiModel);

    @Nullable
    public ReviewCardUiModel getUiModel() {
        return mUiModel;
    }

    @NonNull
    public static FragmentReviewsPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params, and the caller adds the
        // returned root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReviewsPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding for its root in one call.
        return ViewDataBinding.<FragmentReviewsPhotoViewerBinding>inflateInternal(inflater, R.layout.fragment_reviews_photo_viewer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReviewsPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReviewsPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the layout params declared on the XML root are not applied at inflation
        // time.
        return ViewDataBinding.<FragmentReviewsPhotoViewerBinding>inflateInternal(inflater, R.layout.fragment_reviews_photo_viewer, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, so no new views are created.
     */
    public static FragmentReviewsPhotoViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReviewsPhotoViewerBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast means a view from another layout is not caught at compile time.
        return (FragmentReviewsPhotoViewerBinding)bind(component, view, R.layout.fragment_reviews_photo_viewer);
    }
}
