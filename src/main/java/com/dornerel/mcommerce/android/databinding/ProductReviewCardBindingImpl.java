/*
 * Binds one product review card: four variables (a listener, the review UI model, a video-view
 * flag and a reviews-page flag) drive text, colours, drawables, sizes and visibility on the card's
 * views. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, recomputes only the groups of values whose
 * inputs changed, and pushes them to the views. mDirtyFlags is read and written only inside blocks
 * synchronized on this binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.reviews.ReviewCardListener;
import com.gg.uma.feature.reviews.ReviewCardUiModel;
import com.gg.uma.feature.reviews.model.Media;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMARatingBar;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.Utils;

import java.util.List;

public class ProductReviewCardBindingImpl extends ProductReviewCardBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no bound expressions, so they are mapped to fixed slots
        // 16 to 18 of the 19-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_review, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.view3, 18);
    }

    public ProductReviewCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 19-entry array. The private constructor then
        // casts each slot to the view type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ProductReviewCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. It matches onFieldChange,
        // which never reports a change.
        super(bindingComponent, root, 0
            , (Barrier) bindings[17]
            , (Button) bindings[14]
            , (Button) bindings[10]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[0]
            , (UMARatingBar) bindings[3]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (LottieAnimationView) bindings[13]
            , (View) bindings[18]
            );
        // Clears the tags that mapBindings used to locate each bound view, so the views keep no
        // binding markers after setup.
        this.btnFlag.setTag(null);
        this.btnVote.setTag(null);
        this.cvReview.setTag(null);
        this.rbStars.setTag(null);
        this.reviewMedia.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvFlagCount.setTag(null);
        this.tvHelpfullCount.setTag(null);
        this.tvRecency.setTag(null);
        this.tvReviewBody.setTag(null);
        this.tvReviewComplement.setTag(null);
        this.tvSource.setTag(null);
        this.tvThankYou.setTag(null);
        this.tvTitle.setTag(null);
        this.tvVerifiedPurchase.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with the single invalidate bit, so
        // the first pass recomputes every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every group mask used in executeBindings (0x13, 0x12, 0x14,
                // 0x1e), so a full invalidation refreshes all views.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it at once. Several setter calls before
        // the next frame therefore share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed. There are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((ReviewCardListener) variable);
        }
        else if (1826 == variableId) {
            setUiModel((ReviewCardUiModel) variable);
        }
        else if (842 == variableId) {
            setIsVideoViewEnabled((Boolean) variable);
        }
        else if (827 == variableId) {
            setIsReviewsPage((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ReviewCardListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the change before the rebind is scheduled. The views themselves
        // only update when executeBindings runs.
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    /**
     * Bit 0x2 alone reaches masks 0x13, 0x12 and 0x1e but not 0x14. Example: a new model updates
     * texts, the flag state and media, but leaves the colours computed for the video mode as they
     * are.
     */
    public void setUiModel(@Nullable ReviewCardUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches 0x14 and 0x1e. A change here recomputes every colour and the text size, and
     * re-evaluates media visibility.
     */
    public void setIsVideoViewEnabled(@Nullable Boolean IsVideoViewEnabled) {
        this.mIsVideoViewEnabled = IsVideoViewEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(842);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only reaches mask 0x1e, so this flag affects nothing but whether the media list can
     * show.
     */
    public void setIsReviewsPage(@Nullable Boolean IsReviewsPage) {
        this.mIsReviewsPage = IsReviewsPage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(827);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A setter that runs while
        // views are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewCardListener listener = mListener;
        ReviewCardUiModel uiModel = mUiModel;
        Boolean isVideoViewEnabled = mIsVideoViewEnabled;
        Boolean isReviewsPage = mIsReviewsPage;
        boolean uiModelGetShowThankYouView = false;
        boolean notShowThankYouView = false;
        String uiModelGetReviewComplement = null;
        String uiModelGetTitle = null;
        String uiModelGetRecency = null;
        String stringValueOfUiModelGetFlaggedCount = null;
        String utilsGetFormattedNumberUiModelGetHelpfulVotes = null;
        String uiModelGetAuthor = null;
        String uiModelGetSource = null;
        boolean uiModelGetVerifiedBuyer = false;
        float uiModelGetRating = 0f;
        String ratingContentDescription = null;
        boolean hasSource = false;
        Drawable authorBackground = null;
        Drawable flagBackground = null;
        int reviewComplementVisibility = 0;
        List<Media> uiModelGetMedia = null;

        // 0x13 means the listener, the model or a full invalidate. Model-derived values are read
        // only then, and the media list also on a listener-only change, because the media adapter
        // needs both.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                int uiModelGetFlaggedCount = 0;
                int uiModelGetHelpfulVotes = 0;
                boolean uiModelGetFlagged = false;
                // With a null model every value keeps its default: empty strings become null,
                // counts 0, rating 0f and flags false.
                if (uiModel != null) {
                    uiModelGetReviewComplement = uiModel.getReviewComplement();
                    uiModelGetTitle = uiModel.getTitle();
                    uiModelGetRecency = uiModel.getRecency();
                    uiModelGetFlaggedCount = uiModel.getFlaggedCount();
                    uiModelGetHelpfulVotes = uiModel.getHelpfulVotes();
                    uiModelGetAuthor = uiModel.getAuthor();
                    uiModelGetFlagged = uiModel.getFlagged();
                    uiModelGetSource = uiModel.getSource();
                    uiModelGetVerifiedBuyer = uiModel.getVerifiedBuyer();
                    uiModelGetRating = uiModel.getRating();
                    uiModelGetShowThankYouView = uiModel.getShowThankYouView();
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    // Higher bits in the local dirtyFlags record which branch of each condition
                    // was taken. Later blocks test those bits to decide whether a dependent value
                    // must be read.
                    dirtyFlags |= uiModelGetFlagged ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= uiModelGetShowThankYouView ? 0x40000000L : 0x20000000L;
                }
                // A null complement counts as not empty, so it stays VISIBLE. Only an empty
                // string, for example "", makes hasReviewComplement false and the view GONE.
                boolean reviewComplementEmpty = uiModelGetReviewComplement != null ? uiModelGetReviewComplement.isEmpty() : false;
                stringValueOfUiModelGetFlaggedCount = String.valueOf(uiModelGetFlaggedCount);
                utilsGetFormattedNumberUiModelGetHelpfulVotes = Utils.getFormattedNumber(uiModelGetHelpfulVotes);
                if (uiModelGetFlagged) {
                    flagBackground = AppCompatResources.getDrawable(btnFlag.getContext(), R.drawable.ic_flag_filled);
                }
                else {
                    flagBackground = AppCompatResources.getDrawable(btnFlag.getContext(), R.drawable.ic_flag_empty);
                }
                String stringValueOfUiModelGetRating = String.valueOf(uiModelGetRating);
                notShowThankYouView = !uiModelGetShowThankYouView;
                if ((dirtyFlags & 0x12L) != 0) {
                    // When the thank-you view is hidden, this sets bits 0x4000000000 and
                    // 0x10000000. Both lie in mask 0x4050000000 below, so the vote-progress flag
                    // is read.
                    dirtyFlags |= notShowThankYouView ? 0x4010000000L : 0x2008000000L;
                }
                // As with the complement, a null author is treated as non-empty and gets
                // ic_user_initials. Only "" selects ic_user.
                boolean authorEmpty = uiModelGetAuthor != null ? uiModelGetAuthor.isEmpty() : false;
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= authorEmpty ? 0x400000000000L : 0x200000000000L;
                }
                boolean sourceEmpty = uiModelGetSource != null ? uiModelGetSource.isEmpty() : false;
                boolean hasReviewComplement = !reviewComplementEmpty;
                // The rating goes through String.valueOf before being placed into the resource
                // format. Example: 4.5f is inserted as "4.5".
                ratingContentDescription = String.format(rbStars.getResources().getString(R.string.rating_bar_content_description), stringValueOfUiModelGetRating);
                authorBackground = AppCompatResources.getDrawable(tvAuthor.getContext(), authorEmpty ? R.drawable.ic_user : R.drawable.ic_user_initials);
                // A null source also counts as present, so tvSource is made visible with null
                // text.
                hasSource = !sourceEmpty;
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= hasReviewComplement ? 0x40000L : 0x20000L;
                }
                reviewComplementVisibility = hasReviewComplement ? View.VISIBLE : View.GONE;
            }
            if (uiModel != null) {
                // Sits outside the 0x12 block so that a listener-only change still passes the
                // current media list to the adapter call at the end.
                uiModelGetMedia = uiModel.getMedia();
            }
        }

        int btnFlagTint = 0;
        int btnVoteTint = 0;
        int tvAuthorTextColor = 0;
        int tvFlagCountTextColor = 0;
        int tvHelpfullCountTextColor = 0;
        int tvRecencyTextColor = 0;
        int tvReviewBodyTextColor = 0;
        float tvReviewBodyTextSize = 0f;
        int tvReviewComplementTextColor = 0;
        int tvSourceTextColor = 0;
        int tvTitleTextColor = 0;
        int tvVerifiedPurchaseTextColor = 0;
        boolean notVideoViewEnabled = false;
        if ((dirtyFlags & 0x1eL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag gives the non-video
            // colours.
            boolean videoViewEnabled = ViewDataBinding.safeUnbox(isVideoViewEnabled);
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= videoViewEnabled ? 23111240074560L : 11555620037280L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                // In video mode most texts switch to white. The author is the exception and uses
                // colorPrimary instead.
                tvReviewBodyTextColor = videoViewEnabled ? getColorFromResource(tvReviewBody, R.color.white) : getColorFromResource(tvReviewBody, R.color.fp_agree_terms_color);
                tvSourceTextColor = getColorFromResource(tvSource, videoViewEnabled ? R.color.white : R.color.colorSecondaryVariant);
                tvVerifiedPurchaseTextColor = getColorFromResource(tvVerifiedPurchase, videoViewEnabled ? R.color.white : R.color.bonus_gold);
                // getDimension returns pixels, and the text-size adapter applies the value as a
                // pixel size.
                tvReviewBodyTextSize = tvReviewBody.getResources().getDimension(videoViewEnabled ? R.dimen.text_size_14 : R.dimen.text_size_16);
                btnFlagTint = getColorFromResource(btnFlag, videoViewEnabled ? R.color.white : R.color.colorPrimary);
                tvRecencyTextColor = getColorFromResource(tvRecency, videoViewEnabled ? R.color.white : R.color.colorSecondaryVariant);
                tvFlagCountTextColor = getColorFromResource(tvFlagCount, videoViewEnabled ? R.color.white : R.color.colorSecondaryVariant);
                tvTitleTextColor = getColorFromResource(tvTitle, videoViewEnabled ? R.color.white : R.color.colorPrimaryVariant);
                btnVoteTint = getColorFromResource(btnVote, videoViewEnabled ? R.color.white : R.color.colorPrimary);
                tvHelpfullCountTextColor = getColorFromResource(tvHelpfullCount, videoViewEnabled ? R.color.white : R.color.colorSecondaryVariant);
                tvAuthorTextColor = getColorFromResource(tvAuthor, videoViewEnabled ? R.color.colorPrimary : R.color.colorSecondary);
                tvReviewComplementTextColor = getColorFromResource(tvReviewComplement, videoViewEnabled ? R.color.white : R.color.colorSecondaryVariant);
            }
            // The video flag is negated here so the reviews-page check can require the non-video
            // case.
            notVideoViewEnabled = !videoViewEnabled;
            if ((dirtyFlags & 0x1eL) != 0) {
                if (notVideoViewEnabled) {
                        // Bit 0x4000000 is set only outside video mode. It gates the reading of
                        // isReviewsPage just below.
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }

        boolean uiModelShowVoteProgressDialog = false;
        boolean notShowVoteProgressDialog = false;
        // The mask joins the two branch bits that need the vote-progress flag: thank-you hidden
        // (0x4000000000 / 0x10000000) and thank-you shown (0x40000000).
        if ((dirtyFlags & 0x4050000000L) != 0) {
            if (uiModel != null) {
                uiModelShowVoteProgressDialog = uiModel.getShowVoteProgressDialog();
            }
            if ((dirtyFlags & 0x50000000L) != 0) {
                notShowVoteProgressDialog = !uiModelShowVoteProgressDialog;
            }
        }

        boolean reviewsPageWithoutVideo = false;
        if ((dirtyFlags & 0x4000000L) != 0) {
            // Inside video mode this read is skipped, and the next block forces the result to
            // false in any case.
            reviewsPageWithoutVideo = ViewDataBinding.safeUnbox(isReviewsPage);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            if (!notVideoViewEnabled) {
                reviewsPageWithoutVideo = false;
            }
            if (reviewsPageWithoutVideo) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        else {
            // With no bit in 0x1e set, media visibility is not reapplied, so the value is reset to
            // its default.
            reviewsPageWithoutVideo = false;
        }

        boolean showVoteButton = false;
        boolean showProgressDialog = false;
        boolean showThankYou = false;
        if ((dirtyFlags & 0x12L) != 0) {
            // Worked outcomes: with thank-you false and progress false only the vote button shows.
            // With progress true only the progress dialog shows. With thank-you true and progress
            // false only the thank-you text shows. With both true all three are hidden.
            showVoteButton = notShowThankYouView ? notShowVoteProgressDialog : false;
            showProgressDialog = notShowThankYouView ? uiModelShowVoteProgressDialog : false;
            showThankYou = uiModelGetShowThankYouView ? notShowVoteProgressDialog : false;
        }

        boolean hasMedia = false;
        // Bit 0x1000 means reviews page without video. Only then does a non-null media list count.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (uiModel != null) {
                uiModelGetMedia = uiModel.getMedia();
            }
            hasMedia = uiModelGetMedia != null;
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // hasMedia is forced false unless the card is on the reviews page outside video mode.
            // This matches the 0x100000 bit that gates the size check.
            if (!reviewsPageWithoutVideo) {
                hasMedia = false;
            }
            if (hasMedia) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        else {
            hasMedia = false;
        }

        boolean mediaNotEmpty = false;
        if ((dirtyFlags & 0x100000L) != 0) {
            if (uiModel != null) {
                uiModelGetMedia = uiModel.getMedia();
            }
            // A non-null but empty list still hides the media view. Example: size 0 gives false.
            mediaNotEmpty = uiModelGetMedia != null && uiModelGetMedia.size() > 0;
        }
        boolean videoOrPageChanged = (dirtyFlags & 0x1eL) != 0;
        // The media list is shown only on the reviews page, outside the video view, when it has items
        boolean reviewMediaVisible = videoOrPageChanged && hasMedia ? mediaNotEmpty : false;

        if ((dirtyFlags & 0x14L) != 0) {
            // Background tint lists exist only from API 21. On older devices the flag and vote
            // buttons keep their default tint.
            if (getBuildSdkInt() >= 21) {
                btnFlag.setBackgroundTintList(Converters.convertColorToColorStateList(btnFlagTint));
                btnVote.setBackgroundTintList(Converters.convertColorToColorStateList(btnVoteTint));
            }
            tvAuthor.setTextColor(tvAuthorTextColor);
            tvFlagCount.setTextColor(tvFlagCountTextColor);
            tvHelpfullCount.setTextColor(tvHelpfullCountTextColor);
            tvRecency.setTextColor(tvRecencyTextColor);
            tvReviewBody.setTextColor(tvReviewBodyTextColor);
            TextViewBindingAdapter.setTextSize(tvReviewBody, tvReviewBodyTextSize);
            tvReviewComplement.setTextColor(tvReviewComplementTextColor);
            tvSource.setTextColor(tvSourceTextColor);
            tvTitle.setTextColor(tvTitleTextColor);
            tvVerifiedPurchase.setTextColor(tvVerifiedPurchaseTextColor);
        }
        // All model texts, drawables and visibilities are applied together whenever the model
        // changes or on full invalidation.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewBindingAdapter.setBackground(btnFlag, flagBackground);
            CustomBindingAdaptersKt.setVisibility(btnVote, showVoteButton);
            RatingBarBindingAdapter.setRating(rbStars, uiModelGetRating);
            ViewBindingAdapter.setBackground(tvAuthor, authorBackground);
            TextViewBindingAdapter.setText(tvFlagCount, stringValueOfUiModelGetFlaggedCount);
            TextViewBindingAdapter.setText(tvHelpfullCount, utilsGetFormattedNumberUiModelGetHelpfulVotes);
            CustomBindingAdaptersKt.setVisibility(tvHelpfullCount, showVoteButton);
            TextViewBindingAdapter.setText(tvRecency, uiModelGetRecency);
            TextViewBindingAdapter.setText(tvReviewComplement, uiModelGetReviewComplement);
            tvReviewComplement.setVisibility(reviewComplementVisibility);
            TextViewBindingAdapter.setText(tvSource, uiModelGetSource);
            CustomBindingAdaptersKt.setVisibility(tvSource, hasSource);
            CustomBindingAdaptersKt.setVisibility(tvThankYou, showThankYou);
            TextViewBindingAdapter.setText(tvTitle, uiModelGetTitle);
            // tvVerifiedPurchase goes through setInvisible rather than setVisibility, unlike the
            // other views here.
            CustomBindingAdaptersKt.setInvisible(tvVerifiedPurchase, uiModelGetVerifiedBuyer);
            CustomBindingAdaptersKt.setVisibility(umaProgressDialog, showProgressDialog);
            // This API check is always true on current devices. The content descriptions let
            // accessibility services read the rating and the author.
            if (getBuildSdkInt() >= 4) {
                rbStars.setContentDescription(ratingContentDescription);
                tvAuthor.setContentDescription(uiModelGetAuthor);
            }
        }
        // Media visibility is reapplied whenever the model, either flag or a full invalidation
        // changed, since any of these can change the result.
        if (videoOrPageChanged) {
            CustomBindingAdaptersKt.setVisibility(reviewMedia, reviewMediaVisible);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Runs on a listener or model change, handing the list, model and listener to the
            // shared adapter. The list can be null when the model is null.
            DataBindingAdapter.setReviewMediaListItemRecyclerViewProperties(reviewMedia, uiModelGetMedia, uiModel, listener, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): isVideoViewEnabled
        flag 3 (0x8L): isReviewsPage
        flag 4 (0x10L): null
    flag mapping end*/
}
