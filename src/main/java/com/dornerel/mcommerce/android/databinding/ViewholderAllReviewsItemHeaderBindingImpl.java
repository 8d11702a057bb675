/*
 * Binds a ReviewHeaderUiModel and a review-media listener to the all-reviews header views, using a
 * bit mask of dirty flags so each pass redoes only the work a change needs. The setters store the
 * value, set a flag and request a rebind. executeBindings then snapshots and clears the mask,
 * reads the model, and pushes text, an image URL, visibility and RecyclerView properties to the
 * views. The included rating-details binding receives the same model and has its own bindings run
 * at the end of every pass. Changes it reports come back through onFieldChange.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.mcommerce.android.R;

public class ViewholderAllReviewsItemHeaderBindingImpl extends ViewholderAllReviewsItemHeaderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots. The root in slot 0 contains the included rating-details
        // layout at slot 8. The three views with ids but no bindings take slots 9 to 11.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"all_reviews_ratings_details"},
            new int[] {8},
            new int[] {R.layout.all_reviews_ratings_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.view1, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView totalReviewsTxt;

    public ViewholderAllReviewsItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderAllReviewsItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included barGraphLayout, at
        // local id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.AllReviewsRatingsDetailsBinding) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[11]
            );
        // Bound views carry layout tags only so mapBindings can find them, and those tags are
        // cleared once mapping is done.
        this.allReviewsTxt.setTag(null);
        // Registers the included binding as a child, so its changes are reported back through
        // onFieldChange with local id 0.
        setContainedBinding(this.barGraphLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalReviewsTxt = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.totalReviewsTxt.setTag(null);
        this.productImage.setTag(null);
        this.productNameTxt.setTag(null);
        this.reviewMedia.setTag(null);
        this.reviewsMediaLayout.setTag(null);
        this.tvSeeAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 3. That is enough because the masks 0xc and 0xe both contain 0x8, so this one
     * bit makes the next pass read the model, set every view and also run the one-time tint and
     * announcement setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        barGraphLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barGraphLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1256 == variableId) {
            setProductReviewMediaListener((com.gg.uma.feature.reviews.ProductReviewCTAListener) variable);
        }
        else if (366 == variableId) {
            setDataUiModel((com.gg.uma.feature.reviews.ReviewHeaderUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProductReviewMediaListener(@Nullable com.gg.uma.feature.reviews.ProductReviewCTAListener ProductReviewMediaListener) {
        this.mProductReviewMediaListener = ProductReviewMediaListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1256);
        super.requestRebind();
    }
    /**
     * Flag 2 alone re-reads every model field. For example, 0x4 & 0xc is nonzero, but 0x4 & 0x8 is
     * zero, so the one-time tint and announcement setup is skipped.
     */
    public void setDataUiModel(@Nullable com.gg.uma.feature.reviews.ReviewHeaderUiModel DataUiModel) {
        this.mDataUiModel = DataUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        barGraphLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBarGraphLayout((com.dornerel.mcommerce.android.databinding.AllReviewsRatingsDetailsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A property change in the included binding (field id 0) sets flag 0 and returns true, so the
     * base schedules another pass. Other field ids are ignored.
     */
    private boolean onChangeBarGraphLayout(com.dornerel.mcommerce.android.databinding.AllReviewsRatingsDetailsBinding BarGraphLayout, int fieldId) {
        switch (fieldId) {
            // any property of the included layout changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A setter called during the pass then adds
        // flags to a fresh mask and triggers another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reviews.ProductReviewCTAListener productReviewMediaListener = mProductReviewMediaListener;
        java.util.List<com.gg.uma.feature.reviews.model.Media> media = null;
        com.gg.uma.feature.reviews.ReviewHeaderUiModel dataUiModel = mDataUiModel;
        boolean dataUiModelSeeAllVisibility = false;
        java.lang.String dataUiModelTotalReviews = null;
        boolean dataUiModelMediaNotNull = false;
        java.lang.String dataUiModelProductImage = null;
        boolean dataUiModelGetMediavsNEGcount0 = false;
        java.lang.String dataUiModelProductName = null;

        if ((dirtyFlags & 0xeL) != 0) {



                // Only a model change or a full invalidation (mask 0xc) reads the four display
                // values. A listener-only change (0x2) leaves them at their defaults, but the
                // views that use them are not written either.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (dataUiModel != null) {
                            // read dataUiModel.seeAllVisibility
                            dataUiModelSeeAllVisibility = dataUiModel.getSeeAllVisibility();
                            // read dataUiModel.totalReviews
                            dataUiModelTotalReviews = dataUiModel.getTotalReviews();
                            // read dataUiModel.productImage
                            dataUiModelProductImage = dataUiModel.getProductImage();
                            // read dataUiModel.productName
                            dataUiModelProductName = dataUiModel.getProductName();
                        }
                }
                // Media is read whenever the 0xe block runs, because the RecyclerView call below
                // needs the list even on a listener-only change.
                if (dataUiModel != null) {
                    // read dataUiModel.media
                    media = dataUiModel.getMedia();
                }


                if ((dirtyFlags & 0xcL) != 0) {

                        // read dataUiModel.media != null
                        dataUiModelMediaNotNull = (media) != (null);
                    // Records whether media is null in flags 4 and 5, so the size check below runs
                    // only when a list exists.
                    if((dirtyFlags & 0xcL) != 0) {
                        if(dataUiModelMediaNotNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
        }

        // The media panel gets true only for a non-empty list. Three items gives true, while an
        // empty list or null media leaves false.
        if (((dirtyFlags & 0x20L) != 0) && (media != null)) {
                // read dataUiModel.media.size()
                dataUiModelGetMediavsNEGcount0 = (media.size()) > (0);
        }
        // Only invalidateAll sets flag 3, so the header announcement, the uma_primary_1 tint and
        // the tvSeeAll button announcement are applied on the first pass and after full
        // invalidations only.
        if ((dirtyFlags & 0x8L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.allReviewsTxt, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setDrawableTint(this.tvSeeAll, getColorFromResource(this.tvSeeAll, R.color.uma_primary_1));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvSeeAll, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.barGraphLayout.setDataUiModel(dataUiModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalReviewsTxt, dataUiModelTotalReviews);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.productImage, dataUiModelProductImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameTxt, dataUiModelProductName);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.reviewsMediaLayout, dataUiModelGetMediavsNEGcount0);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvSeeAll, dataUiModelSeeAllVisibility);
        }
        // Runs on either a model change or a listener change, and passes null as the fourth
        // argument.
        if ((dirtyFlags & 0xeL) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setReviewMediaListItemRecyclerViewProperties(this.reviewMedia, media, dataUiModel, null, productReviewMediaListener);
        }
        // Runs the included binding's pending work last, after it has received the new model.
        executeBindingsOn(barGraphLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): barGraphLayout
        flag 1 (0x2L): productReviewMediaListener
        flag 2 (0x4L): dataUiModel
        flag 3 (0x8L): null
        flag 4 (0x10L): dataUiModel.media == null
        flag 5 (0x20L): dataUiModel.media != null
    flag mapping end*/
}
