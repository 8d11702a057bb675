/*
 * Declares the views and bindable variables of the review video player layout: a close icon, a
 * Compose view for the review card, a toolbar and a video view. Static inflate and bind methods
 * create or attach an instance for that layout. The setters are abstract, so the subclass decides
 * how each value reaches the views, and the getters return whatever was last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentReviewsVideoPlayerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor from views already found in the
     * inflated layout.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImg;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView reviewVideoCardComposeView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbarReviewVideoFragment;
    @NonNull
    public final com.dornerel.coreui.customviews.videoplayer.UMAVideoView viewPlay;
    /**
     * Holds the media whose url the subclass feeds to the video view.
     */
    @Bindable
    protected com.gg.uma.feature.reviews.model.Media mUiModel;
    /**
     * A null value counts as false when the subclass binds it.
     */
    @Bindable
    protected Boolean mIsReviewCardComposeEnabled;
    @Bindable
    protected android.view.View mReviewCard;

    protected FragmentReviewsVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView closeImg, androidx.compose.ui.platform.ComposeView reviewVideoCardComposeView,
        androidx.appcompat.widget.Toolbar toolbarReviewVideoFragment,
        com.dornerel.coreui.customviews.videoplayer.UMAVideoView viewPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImg = closeImg;
        this.reviewVideoCardComposeView = reviewVideoCardComposeView;
        this.toolbarReviewVideoFragment = toolbarReviewVideoFragment;
        this.viewPlay = viewPlay;
    }

    /**
     * Uses the default binding component; the deprecated overloads below accept an explicit one.
     */
    public static FragmentReviewsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReviewsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentReviewsVideoPlayerBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.fragment_reviews_video_player, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentReviewsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReviewsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentReviewsVideoPlayerBinding>inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.fragment_reviews_video_player, null, false, component);
    }
    public static FragmentReviewsVideoPlayerBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    } 
    @Deprecated
    public static FragmentReviewsVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentReviewsVideoPlayerBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.fragment_reviews_video_player);
    }
    /**
     * Implementations are expected to request a rebind so the views pick up the new value.
     */
    public abstract void setUiModel(@Nullable com.gg.uma.feature.reviews.model.Media UiModel);
    public abstract void setIsReviewCardComposeEnabled(@Nullable Boolean IsReviewCardComposeEnabled);
    public abstract void setReviewCard(@Nullable android.view.View ReviewCard);
    @Nullable
    public com.gg.uma.feature.reviews.model.Media getUiModel() {
        return mUiModel;
    }
    @Nullable
    public Boolean getIsReviewCardComposeEnabled() {
        return mIsReviewCardComposeEnabled;
    }
    @Nullable
    public android.view.View getReviewCard() {
        return mReviewCard;
    }
}
