/*
 * Binds one review media item to a grid cell: a thumbnail image and a play-button overlay inside a
 * ConstraintLayout root. Setters store the model or the video load listener, set a dirty bit and
 * request a rebind. executeBindings later reads and clears those bits under the instance lock and
 * updates only the views that the bits affect. The constructor maps the three views and marks
 * everything dirty, so the first pass binds all of them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.reviews.model.Media;
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener;

public class LayoutAllReviewMediaGridBindingImpl extends LayoutAllReviewMediaGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits are 0x1 for the model, 0x2 for the load listener and 0x4 for a full rebind from
     * invalidateAll; every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public LayoutAllReviewMediaGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts and no id-only views, so mapBindings fills the three-slot
        // array from tagged views alone: index 0 is the root, 1 the thumbnail and 2 the play
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutAllReviewMediaGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
        );
        // Clears the tags the layout used to locate these views, now that they are held in fields.
        this.imagePlayButton.setTag(null);
        this.imageThumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them; 0x4 alone satisfies both the 0x5 and 0x7
            // masks in executeBindings, so every view is rebound.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (975 == variableId) {
            setModel((Media) variable);
        } else if (1063 == variableId) {
            setOnLoadSuccessOrFailure((OnVideoLoadListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable Media Model) {
        // The model is not registered for observation, and onFieldChange always returns false, so
        // changes inside a Media only show after this setter runs again or invalidateAll is
        // called.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing in one locked step means a setter that runs during this
            // pass sets fresh bits for the next rebind instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fieldUrl = null;
        Media model = mModel;
        String fieldType = null;
        OnVideoLoadListener onLoadSuccessOrFailure = mOnLoadSuccessOrFailure;
        boolean fieldIsVideo = false;
        int fieldVisibility = 0;
        boolean fieldHasVideoUrl = false;
        String fieldCaption = null;
        boolean fieldHasMedia = false;
        boolean fieldShowPlayButton = false;

        // The image adapter needs url and type whenever anything changed, including a change of
        // the listener alone (0x2).
        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    fieldUrl = model.getUrl();
                    fieldType = model.getType();
                }

                // The video check and the caption depend only on the model, so they are skipped
                // when only the listener changed.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (fieldType != null) {
                        // This is an exact, case-sensitive match; a null type leaves isVideo
                        // false.
                        fieldIsVideo = fieldType.equals("video");
                    }
                    if (model != null) {
                        fieldCaption = model.getCaption();
                    }
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // the play button shows only for a video with a non-empty url and no error view
                fieldHasVideoUrl = fieldIsVideo && fieldUrl != null;
                // Example: type "video" with url "" gives hasVideoUrl true but hasMedia false, so
                // the button is GONE; a null model also ends in GONE.
                fieldHasMedia = fieldHasVideoUrl && !TextUtils.isEmpty(fieldUrl);
                fieldShowPlayButton = fieldHasMedia && !(model != null ? model.getShowVideoErrorView() : false);
                fieldVisibility = fieldShowPlayButton ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {

                this.imagePlayButton.setVisibility(fieldVisibility);

            // The content description is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.imageThumbnail.setContentDescription(fieldCaption);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass with any dirty bit, so a new listener reloads the image with the
            // current url and type; both are null when there is no model.
            DataBindingAdapter.bindCustomerReviewsImageFromUrl(this.imageThumbnail, fieldUrl, fieldType, onLoadSuccessOrFailure);
        }
    }
}
