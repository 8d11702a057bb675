/*
 * Binds one games-centre card item. A GameCenterUIModel fills the header and logo images, title,
 * description, expiry date, a tag badge, a two-cell scoreboard and a call-to-action button. A tap
 * on that button reports the model, the position and a fixed string to an OnClick listener.
 * Setters and the observed view model record bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views that depend on
 * them. The scoreboard switches between two layouts on programPointsBoard, and the branch bits set
 * for that choice decide which model values are read.
 */
package com.dornerel.mcommerce.android.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.deals.viewmodel.GamesCenterViewModel;
import com.gg.uma.feature.episodicgames.model.GameCenterUIModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.UMATagBadgeView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderGamesCardItemBindingImpl extends ViewholderGamesCardItemBinding implements OnClickListener.Listener {

    /**
     * No layouts are included in this item, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views registered here at indexes 13 and 14 have ids but no bound expressions;
        // mapBindings still places them at those slots so the constructor can hand them to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_centre_header_image_rl, 13);
        sViewsWithIds.put(R.id.games_centre_viewholder_scoreboard, 14);
    }
    /**
     * The call-to-action button has no public field in the superclass, so it is kept here from
     * bindings[12]; it is the only view that gets the click callback.
     */
    @NonNull
    private final AppCompatButton mboundView12;
    /**
     * Single click callback with source id 1; it forwards taps to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Pending-change bits: 0x1 view model field, 0x2 listener, 0x4 position, 0x8 game model, 0x10
     * full invalidation; 0x20 to 0x400 are added only to the local copy inside executeBindings.
     * The all-ones start is replaced with 0x10 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderGamesCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the number of views mapBindings collects, indexes 0 to 14, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ViewholderGamesCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass there is one observable local field, which onFieldChange
        // handles as local id 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (CardView) bindings[3]
            , (RelativeLayout) bindings[13]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (CardView) bindings[0]
            , (LinearLayout) bindings[14]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (UMATagBadgeView) bindings[2]
            );
        // Each view's tag is reset to null once the view has been located, so the tag is free for
        // other use.
        this.gameCardHeaderImage.setTag(null);
        this.gameCardHeaderOverlayImage.setTag(null);
        this.gameCardviewOverlayImage.setTag(null);
        this.gameCentreScoreBoardPoint.setTag(null);
        this.gameCentreScoreBoardRedemptions.setTag(null);
        this.gamesCardview.setTag(null);
        this.gamesViewholderEndDate.setTag(null);
        this.gamesViewholderSubtitle.setTag(null);
        this.gamesViewholderTitle.setTag(null);
        this.mboundView12 = (AppCompatButton) bindings[12];
        this.mboundView12.setTag(null);
        this.scoreBoardPointSubtitle.setTag(null);
        this.scoreBoardRedemptionsSubtitle.setTag(null);
        this.umaTagGames1.setTag(null);
        // Links the root view back to this binding so a later bind on the same root can find it.
        setRootTag(root);
        // Created before invalidateAll so the first binding pass, which sees bit 0x10, can attach
        // it to the button.
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 0x10 alone is enough, because the 0x18 blocks
                // fire on it and add the branch bits themselves.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the listener and position bits that change no
            // view.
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
                setListener((OnClick) variable);
            }
            else if (1201 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (695 == variableId) {
                setGamemodel((GameCenterUIModel) variable);
            }
            else if (1892 == variableId) {
                setViewmodel((GamesCenterViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        // Bit 0x2 drives no view update; the click callback reads mListener at tap time, so a new
        // listener takes effect without rebinding.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x4 likewise feeds no view; only the click callback reads mPosition.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setGamemodel(@Nullable GameCenterUIModel Gamemodel) {
        // Bit 0x8 falls in the 0x18 mask, so the next pass rereads every model value and rebinds
        // all model-driven views.
        this.mGamemodel = Gamemodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(695);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable GamesCenterViewModel Viewmodel) {
        // Only stores the reference: it marks no dirty bit and requests no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((GamesCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(GamesCenterViewModel Viewmodel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters called while binding runs set fresh bits
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClick listener = mListener;
        java.lang.Integer position = mPosition;
        GameCenterUIModel gamemodel = mGamemodel;
        int tagTextColor = 0;
        int tagColor = 0;
        java.lang.String headerImageUrl = null;
        java.lang.String logoContentDescription = null;
        java.lang.String name = null;
        java.lang.String tagText = null;
        boolean programPointsBoard = false;
        java.lang.String description = null;
        java.lang.String formattedExpiryDate = null;
        java.lang.String ctaText = null;
        java.lang.String logoImageUrl = null;
        java.lang.Integer totalGamePoints = null;
        java.lang.String redemptionsSubtitle = null;
        java.lang.String totalGamePointsText = null;
        java.lang.Integer totalPrizesWon = null;
        java.lang.String pointsNameByProgram = null;
        java.lang.Integer sweepstakesEntries = null;
        java.lang.String redemptionsText = null;
        java.lang.String pointSubtitle = null;

        // Runs for a new game model or a full invalidation. With a null model every value keeps
        // its default: strings null, colours 0, programPointsBoard false.
        if ((dirtyFlags & 0x18L) != 0) {
            if (gamemodel != null) {
                tagTextColor = gamemodel.getTagTextColor();
                headerImageUrl = gamemodel.gameHeaderImageUrl(true);
                tagColor = gamemodel.getTagColor();
                logoContentDescription = gamemodel.logoContentDescription();
                name = gamemodel.getName();
                tagText = gamemodel.getTagText();
                programPointsBoard = gamemodel.programPointsBoardName();
                description = gamemodel.getDescription();
                formattedExpiryDate = gamemodel.formattedExpiryDate();
                ctaText = gamemodel.getCtaText();
                logoImageUrl = gamemodel.gameLogoImageUrl(true);
                totalGamePoints = gamemodel.getTotalGamePoints();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // Chooses the scoreboard branch by adding derived bits: 0x540 (0x40, 0x100, 0x400)
                // for a points board, 0x2a0 (0x20, 0x80, 0x200) otherwise. The blocks below then
                // fetch only the values that branch needs.
                if (programPointsBoard) {
                        dirtyFlags |= 0x540L;
                }
                else {
                        dirtyFlags |= 0x2a0L;
                }
            }
            // The string comes from the view's own resources, so it follows the view's current
            // configuration.
            redemptionsSubtitle = this.scoreBoardRedemptionsSubtitle.getResources().getString(programPointsBoard ? R.string.games_deatils_sweepstakes : R.string.games_deatils_redemptions);
            // safeUnbox turns a null total into 0, so the cell reads "0" rather than "null".
            totalGamePointsText = java.lang.String.valueOf(ViewDataBinding.safeUnbox(totalGamePoints));
        }
        // The prizes-won count is fetched only on the non-points-board branch.
        if ((dirtyFlags & 0x200L) != 0) {
            if (gamemodel != null) {
                totalPrizesWon = gamemodel.getTotalPrizesWon();
            }
        }
        // The points name is read only on the non-points-board branch, where it becomes the points
        // subtitle.
        if ((dirtyFlags & 0x20L) != 0) {
            if (gamemodel != null) {
                pointsNameByProgram = gamemodel.getPointsNameByProgram();
            }
        }
        // Sweepstakes entries are read only on the points-board branch.
        if ((dirtyFlags & 0x400L) != 0) {
            if (gamemodel != null) {
                sweepstakesEntries = gamemodel.getSweepstakesEntries();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Example: with programPointsBoard true, the subtitle is the
            // games_deatils_game_available string and the redemptions cell shows
            // sweepstakesEntries, so 3 gives "3". With it false, the subtitle is
            // pointsNameByProgram and the cell shows totalPrizesWon, where a null count gives "0".
            pointSubtitle = programPointsBoard ? this.scoreBoardPointSubtitle.getResources().getString(R.string.games_deatils_game_available) : pointsNameByProgram;
            redemptionsText = java.lang.String.valueOf(ViewDataBinding.safeUnbox(programPointsBoard ? sweepstakesEntries : totalPrizesWon));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            DataBindingAdapter.bindImageFromUrl(this.gameCardHeaderImage, headerImageUrl);
            DataBindingAdapter.bindImageFromUrl(this.gameCardHeaderOverlayImage, logoImageUrl);
            TextViewBindingAdapter.setText(this.gameCentreScoreBoardPoint, totalGamePointsText);
            TextViewBindingAdapter.setText(this.gameCentreScoreBoardRedemptions, redemptionsText);
            TextViewBindingAdapter.setText(this.gamesViewholderEndDate, formattedExpiryDate);
            TextViewBindingAdapter.setText(this.gamesViewholderSubtitle, description);
            TextViewBindingAdapter.setText(this.gamesViewholderTitle, name);
            TextViewBindingAdapter.setText(this.mboundView12, ctaText);
            TextViewBindingAdapter.setText(this.scoreBoardPointSubtitle, pointSubtitle);
            TextViewBindingAdapter.setText(this.scoreBoardRedemptionsSubtitle, redemptionsSubtitle);
            // The badge colour, text and text colour are applied on every model pass; with a null
            // model they are 0, null and 0.
            this.umaTagGames1.setTagColor(tagColor);
            this.umaTagGames1.setTagText(tagText);
            this.umaTagGames1.setTagTextColor(tagTextColor);
            // Content descriptions are applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {

                this.gameCardviewOverlayImage.setContentDescription(logoContentDescription);
                this.umaTagGames1.setContentDescription(tagText);
            }
        }
        // Done only on full invalidation, since none of it depends on changing data: header
        // announcement on the title, the click callback attached through InstrumentationCallbacks,
        // and button announcement on the CTA.
        if ((dirtyFlags & 0x10L) != 0) {
                CustomBindingAdaptersKt.addHeaderAnnounce(this.gamesViewholderTitle, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView12, mCallback2);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView12, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        GameCenterUIModel gamemodel = mGamemodel;
        java.lang.Integer position = mPosition;
        boolean listenerJavaLangObjectNull = false;
        OnClick listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(gamemodel, position.intValue(), "GAMES_CARD_DETAILS", callbackArg_0);
        }
    }
}
