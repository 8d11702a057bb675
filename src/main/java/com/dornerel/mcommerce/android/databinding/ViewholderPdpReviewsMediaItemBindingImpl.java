/*
 * Binds a review media item: a media model supplies the thumbnail's url and type, and a load
 * listener is passed to the image adapter along with them. The play button shows only for video
 * media that has a url and no error flag. Setters mark bits in mDirtyFlags (0x1 model, 0x2
 * listener, 0x4 full invalidation), and executeBindings rebinds only the parts those bits cover.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.reviews.model.Media;
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener;
import com.dornerel.mcommerce.android.R;

public class ViewholderPdpReviewsMediaItemBindingImpl extends ViewholderPdpReviewsMediaItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_more is listed, because it has an id but no binding expression; its slot 3 is
        // filled without its tag being cleared.
        sViewsWithIds.put(R.id.tv_more, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewholderPdpReviewsMediaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the thumbnail at 1, the play button at 2 and the id-only text
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderPdpReviewsMediaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the superclass parameters: play button, thumbnail, then the
        // "more" text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.imagePlayButton.setTag(null);
        this.imageThumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x4, so this single bit rebinds
                // everything.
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
        // 975: model, 1063: onLoadSuccessOrFailure
        if (975 == variableId) {
                        // A value of the wrong type throws ClassCastException. Null is accepted
                        // and clears the model.
                        setModel((com.gg.uma.feature.reviews.model.Media) variable);
        }
        else if (1063 == variableId) {
                        setOnLoadSuccessOrFailure((com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Media Model) {
            this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setOnLoadSuccessOrFailure(@Nullable OnVideoLoadListener OnLoadSuccessOrFailure) {
            this.mOnLoadSuccessOrFailure = OnLoadSuccessOrFailure;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1063);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String modelUrl = null;
        boolean modelTypeEqualsVideo = false;
        java.lang.String modelType = null;
        boolean showPlayButton = false;
        int imagePlayButtonVisibility = 0;
        com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener onLoadSuccessOrFailure = mOnLoadSuccessOrFailure;
        com.gg.uma.feature.reviews.model.Media model = mModel;

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The url and type are read for any bit, because the thumbnail block under 0x7 needs them
        // even when only the listener changed.
        if ((dirtyFlags & 0x7L) != 0) {

                // read Model != null ? Model.Url : null
                modelUrl = ((model) != null) ? (model.getUrl()) : (null);
                // read Model != null ? Model.Type : null
                modelType = ((model) != null) ? (model.getType()) : (null);
        }
        // The equals check is case-sensitive. Example: type "video" with a non-empty url and no
        // error flag gives VISIBLE, while type "Video", an empty url or a null model gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read Model.Type equals "video"
                modelTypeEqualsVideo = modelType != null && modelType.equals("video");
                // the play button is shown only for a video with a url and without a video error
                showPlayButton = modelTypeEqualsVideo
                        && !TextUtils.isEmpty(modelUrl)
                        && !(model != null ? model.getShowVideoErrorView() : false);
                imagePlayButtonVisibility = showPlayButton ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Template generated binding code: Binding variables
        if ((dirtyFlags & 0x5L) != 0) {

            this.imagePlayButton.setVisibility(imagePlayButtonVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation, so once after construction and again after each
            // invalidateAll.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.imageThumbnail, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any bit, so a new listener alone reloads the thumbnail with the current url
            // and type, while the play button visibility is not recomputed in that case.
            com.gg.uma.databinding.DataBindingAdapter.bindCustomerReviewsImageFromUrl(this.imageThumbnail, modelUrl, modelType, onLoadSuccessOrFailure);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
