/*
 * Binds the review video player layout, choosing between a Compose review card and the video view
 * and passing the media url to the video view. Setters store a value, set one bit in mDirtyFlags
 * (0x1 media, 0x2 compose flag, 0x4 review card) and request a rebind. invalidateAll sets 0x8
 * instead, which also triggers the one-time close-icon setup. executeBindings takes and clears the
 * bits under the lock, derives the visibility values and applies them to the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.videoplayer.UMAVideoViewKt;
import com.dornerel.mcommerce.android.R;

public class FragmentReviewsVideoPlayerBindingImpl extends FragmentReviewsVideoPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, in slot 4; slots 0 to 3 come from the views' binding
        // tags.
        sViewsWithIds.put(R.id.toolbar_review_video_fragment, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReviewsVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentReviewsVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor: close icon, compose view, toolbar,
        // video view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.dornerel.coreui.customviews.videoplayer.UMAVideoView) bindings[3]
            );
        this.closeImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewVideoCardComposeView.setTag(null);
        this.viewPlay.setTag(null);
        setRootTag(root);
        // Seeds the 0x8 bit so the first pass sets every view, including the close icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of each mask in executeBindings, and it is the only bit that reaches
                // the close-icon block.
                mDirtyFlags = 0x8L;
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
        // Ids match those passed to notifyPropertyChanged in the setters; an unmatched id returns
        // false.
        boolean variableSet = true;
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.reviews.model.Media) variable);
        }
        else if (826 == variableId) {
            setIsReviewCardComposeEnabled((java.lang.Boolean) variable);
        }
        else if (1343 == variableId) {
            setReviewCard((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.reviews.model.Media UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setIsReviewCardComposeEnabled(@Nullable Boolean IsReviewCardComposeEnabled) {
        this.mIsReviewCardComposeEnabled = IsReviewCardComposeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(826);
        super.requestRebind();
    }
    @Override
    public void setReviewCard(@Nullable android.view.View ReviewCard) {
        this.mReviewCard = ReviewCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1343);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps bits that setters raise during binding for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.reviews.model.Media uiModel = mUiModel;
        java.lang.String uiModelUrl = null;
        java.lang.Boolean isReviewCardComposeEnabled = mIsReviewCardComposeEnabled;
        android.view.View reviewCard = mReviewCard;
        int isReviewCardComposeEnabledJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean isReviewCardComposeEnabledJavaLangObjectNull = false;
        int isReviewCardComposeEnabledJavaLangObjectNull1ViewGONEViewVISIBLE = 0;
        boolean isReviewCardComposeEnabledJavaLangObjectNullInverse = false;
        // Mask 0xf matches any change, so the url and the compose flag are recomputed on every
        // pass.
        if ((dirtyFlags & 0xfL) != 0) {
            // read uiModel != null ? uiModel.url : null
            uiModelUrl = ((uiModel) != (null)) ? (uiModel.getUrl()) : (null);
            // read isReviewCardComposeEnabled == null ? false : isReviewCardComposeEnabled
            isReviewCardComposeEnabledJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(isReviewCardComposeEnabled);
            if ((dirtyFlags & 0xaL) != 0) {
                if(isReviewCardComposeEnabledJavaLangObjectNull) {
                        // The 0x10 to 0x80 bits only record which branch was taken; this method
                        // never reads them to choose a view update.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        if((dirtyFlags & 0xaL) != 0) {

                // read !(isReviewCardComposeEnabled == null ? false : isReviewCardComposeEnabled)
                isReviewCardComposeEnabledJavaLangObjectNullInverse = (!(isReviewCardComposeEnabledJavaLangObjectNull));
            if((dirtyFlags & 0xaL) != 0) {
                if(isReviewCardComposeEnabledJavaLangObjectNullInverse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }


                // read (isReviewCardComposeEnabled == null ? false : isReviewCardComposeEnabled) ? View.VISIBLE : View.GONE
                isReviewCardComposeEnabledJavaLangObjectNullViewGONEViewVISIBLE = ((isReviewCardComposeEnabledJavaLangObjectNull) ? (0) : (8));
                // read !(isReviewCardComposeEnabled == null ? false : isReviewCardComposeEnabled) ? View.VISIBLE : View.GONE
                isReviewCardComposeEnabledJavaLangObjectNull1ViewGONEViewVISIBLE = ((isReviewCardComposeEnabledJavaLangObjectNullInverse) ? (0) : (8));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only runs when 0x8 is set, which happens after invalidateAll, so the hit area and
            // button announcement are not reapplied on ordinary updates.
            CustomBindingAdaptersKt.setExtraHitArea(this.closeImg, this.closeImg.getResources().getDimension(R.dimen.margin_10));
            CustomBindingAdaptersKt.addButtonAnnouncement(this.closeImg, true);
        }
        // Mask 0xa: a change to the compose flag, or a full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            this.reviewVideoCardComposeView.setVisibility(isReviewCardComposeEnabledJavaLangObjectNullViewGONEViewVISIBLE);
            this.viewPlay.setVisibility(isReviewCardComposeEnabledJavaLangObjectNull1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on any change, so a new review card view or url reaches the video view even
            // when the flag is unchanged.
            UMAVideoViewKt.setUMAVideoData(this.viewPlay, uiModelUrl, reviewCard, isReviewCardComposeEnabledJavaLangObjectNull);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
