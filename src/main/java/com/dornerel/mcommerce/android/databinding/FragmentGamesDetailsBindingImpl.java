/*
 * Binds the games details screen by pushing a game UI model, a view model, a prize transaction, a
 * listener, a position and a prize UI model into the screen's views and its three included
 * layouts. Each setter stores its value, ORs a bit into mDirtyFlags and asks for a rebind. Changes
 * observed on the view model and on the includes arrive through onFieldChange and mark bits the
 * same way. executeBindings then takes and clears those bits under the lock, computes only the
 * values whose bits are set, applies them, forwards shared variables to the includes and runs
 * their bindings. Four click callbacks built in the constructor route back through
 * _internalCallbackOnClick to the view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.episodicgames.model.GameCenterUIModel;
import com.gg.uma.feature.episodicgames.model.PrizeTransaction;
import com.gg.uma.feature.episodicgames.model.PrizesUiModel;
import com.gg.uma.feature.episodicgames.model.UiAttributes;
import com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback listener interface so that each click object built in the constructor
 * can call back into this binding with its own small source id.
 */
public class FragmentGamesDetailsBindingImpl extends FragmentGamesDetailsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 31 slots are the bindings array size passed to mapBindings. The includes below sit
        // inside the view at slot 1: the carousel at slot 21 and the same empty layout twice, at
        // slots 22 and 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"viewholder_prizes_games_carousel", "games_redemption_empty_layout", "games_redemption_empty_layout"},
            new int[] {21, 22, 23},
            new int[] {R.layout.viewholder_prizes_games_carousel, R.layout.games_redemption_empty_layout, R.layout.games_redemption_empty_layout});
        // Maps view ids to slots 24 to 30 so mapBindings also captures these views, which the
        // constructor hands to the superclass but no expression here updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_details_cl, 24);
        sViewsWithIds.put(R.id.games_details_header, 25);
        sViewsWithIds.put(R.id.games_details_links, 26);
        sViewsWithIds.put(R.id.dash_seperator_1, 27);
        sViewsWithIds.put(R.id.dash_seperator_2, 28);
        sViewsWithIds.put(R.id.games_details_scoreboard, 29);
        sViewsWithIds.put(R.id.score_board_game_used_subtitle, 30);
    }
    /**
     * Each bit records one input changed since the last pass: 0x1 to 0x4 the includes, 0x8 the
     * view model, 0x10 prizeTransaction, 0x20 listener, 0x40 gameUiModel, 0x100 position, 0x200
     * prizeUiModel, 0x400/0x800/0x1000 view model fields, 0x2000 everything. The starting -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView16;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback564;
    /**
     * Source ids are 1 for mCallback563 (how it works), 2 for mCallback564 (official rules), 3 for
     * mCallback565 (FAQs) and 4 for mCallback566 (start playing), matching the cases in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback565;
    private final android.view.View.OnClickListener mCallback566;
    private final android.view.View.OnClickListener mCallback563;

    /**
     * mapBindings walks the inflated view tree once and fills a 31-slot array using the include
     * and id tables above, then the private constructor picks views out of it.
     */
    public FragmentGamesDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentGamesDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed slots, 0 to 3, that onFieldChange switches on. Each cast
        // fixes which view sits at a slot, so these indices must stay in step with sIncludes and
        // sViewsWithIds.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (GamesRedemptionEmptyLayoutBinding) bindings[23]
            , (GamesRedemptionEmptyLayoutBinding) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (ViewholderPrizesGamesCarouselBinding) bindings[21]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Clears the layout tags that were used to locate the bound views now that they are held
        // in fields.
        this.btnStartPlay.setTag(null);
        this.gameCardviewOverlayImage.setTag(null);
        this.gamesDeatailsBackBtn.setTag(null);
        this.gamesDetailsBackgroundImg.setTag(null);
        // Links each included binding to this one as its container, so the includes are treated as
        // part of this binding rather than as independent roots.
        setContainedBinding(this.gamesDetailsEmptyActivityLayout);
        setContainedBinding(this.gamesDetailsEmptyRedemptionLayout);
        this.gamesDetailsEndDate.setTag(null);
        this.gamesDetailsFaqsLink.setTag(null);
        this.gamesDetailsHowItWorksLink.setTag(null);
        this.gamesDetailsOfficialRules.setTag(null);
        this.gamesDetailsSubtitle.setTag(null);
        this.gamesDetailsTitle.setTag(null);
        setContainedBinding(this.gamesPrizesCatalogLayout);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressSpinnerGamesDetails.setTag(null);
        this.scoreBoardGameUsed.setTag(null);
        this.scoreBoardPoint.setTag(null);
        this.scoreBoardPointSubtitle.setTag(null);
        this.scoreBoardRedemptions.setTag(null);
        this.scoreBoardRedemptionsSubtitle.setTag(null);
        // Marks the root view as owned by this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback564 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback565 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback566 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback563 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings pass to set every view, listener and include variable,
        // because no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x2000 is part of every mask tested in
                // executeBindings, so this single bit already makes every value recompute. The
                // lazily read bits from 0x4000 up are only ever added to the local copy during a
                // pass.
                mDirtyFlags = 0x2000L;
        }
        gamesPrizesCatalogLayout.invalidateAll();
        gamesDetailsEmptyRedemptionLayout.invalidateAll();
        gamesDetailsEmptyActivityLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit, or if any of the three
            // includes still has bindings to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gamesPrizesCatalogLayout.hasPendingBindings()) {
            return true;
        }
        if (gamesDetailsEmptyRedemptionLayout.hasPendingBindings()) {
            return true;
        }
        if (gamesDetailsEmptyActivityLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The numeric ids match the ones each setter passes to notifyPropertyChanged. An id not
        // listed here returns false so the caller knows this binding has no such variable, and the
        // value is dropped.
        boolean variableSet = true;
        if (1225 == variableId) {
            setPrizeTransaction((com.gg.uma.feature.episodicgames.model.PrizeTransaction) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (694 == variableId) {
            setGameUiModel((com.gg.uma.feature.episodicgames.model.GameCenterUIModel) variable);
        }
        else if (1061 == variableId) {
            setOnClick((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1227 == variableId) {
            setPrizeUiModel((com.gg.uma.feature.episodicgames.model.PrizesUiModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrizeTransaction(@Nullable com.gg.uma.feature.episodicgames.model.PrizeTransaction PrizeTransaction) {
        // Each setter stores the value first and only then sets its dirty bit inside the lock, so
        // a pass that sees the bit also sees the new value. It then notifies observers of this
        // binding and schedules a rebind.
        this.mPrizeTransaction = PrizeTransaction;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1225);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setGameUiModel(@Nullable com.gg.uma.feature.episodicgames.model.GameCenterUIModel GameUiModel) {
        this.mGameUiModel = GameUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(694);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.gg.uma.base.listener.OnClick OnClick) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mOnClick = OnClick;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setPrizeUiModel(@Nullable com.gg.uma.feature.episodicgames.model.PrizesUiModel PrizeUiModel) {
        this.mPrizeUiModel = PrizeUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1227);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel ViewModel) {
        // Moves the observation in slot 3 to the new view model, dropping the old one, so that
        // property changes on it come back through onFieldChange case 3. A null argument just
        // removes the observation.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the three includes follow the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.gamesPrizesCatalogLayout.setLifecycleOwner(lifecycleOwner);
        this.gamesDetailsEmptyRedemptionLayout.setLifecycleOwner(lifecycleOwner);
        this.gamesDetailsEmptyActivityLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the caller that a rebind is needed; the slot numbers follow the
        // order given in the constructor call to super.
        switch (localFieldId) {
            case 0 :
                return onChangeGamesPrizesCatalogLayout((ViewholderPrizesGamesCarouselBinding) object, fieldId);
            case 1 :
                return onChangeGamesDetailsEmptyActivityLayout((GamesRedemptionEmptyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeGamesDetailsEmptyRedemptionLayout((GamesRedemptionEmptyLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGamesPrizesCatalogLayout(ViewholderPrizesGamesCarouselBinding GamesPrizesCatalogLayout, int fieldId) {
        // Field id 0 means the whole include changed. The bit set here is not tested by any mask
        // in executeBindings; the include's own pending bindings run through executeBindingsOn at
        // the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGamesDetailsEmptyActivityLayout(GamesRedemptionEmptyLayoutBinding GamesDetailsEmptyActivityLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGamesDetailsEmptyRedemptionLayout(GamesRedemptionEmptyLayoutBinding GamesDetailsEmptyRedemptionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel ViewModel, int fieldId) {
        // Field 0 marks the whole view model. Each of the other ids refreshes one part: 342
        // (0x400) recomputes the opt-in and start-play text, 907 (0x800) the progress spinner, and
        // 528 (0x1000) the prize catalog visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 342) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 907) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 528) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags together under the lock means a setter called during this
        // pass marks bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once so that every view in this pass is built from the same
        // snapshot, even if a setter runs meanwhile.
        PrizeTransaction prizeTransaction = mPrizeTransaction;
        OnClick listener = mListener;
        GameCenterUIModel gameUiModel = mGameUiModel;
        Integer position = mPosition;
        PrizesUiModel prizeUiModel = mPrizeUiModel;
        GamesDetailsViewModel viewModel = mViewModel;
        // These defaults remain whenever a model is null or its bit is not set; results are only
        // applied to views under the same mask that computed them.
        boolean programPointsShowControl = false;
        boolean optInStatus = false;
        boolean ctaVisibility = false;
        String scoreBoardTitleRedemption = null;
        String totalGamePoints = null;
        String gameplaysUsedText = null;
        String logoContentDescription = null;
        String gameLogoUrl = null;
        String gameHeaderImageUrl = null;
        String formattedExpiryDate = null;
        String gameName = null;
        String gameDescription = null;
        int endDateVisibility = 0;
        int sweepstakesVisibility = 0;
        int progressSpinnerVisibility = 0;
        int prizesCatalogVisibility = 0;

        // 0x2448 covers a full rebind, a new game UI model, a new view model, or view model field
        // 342; all of these can change the opt-in state read below.
        if ((dirtyFlags & 0x2448L) != 0) {
            // The game fields below are read only when the game UI model itself changed or
            // everything is dirty; a view model change alone does not re-read them.
            if ((dirtyFlags & 0x2040L) != 0) {
                Integer totalPoints = null;
                Integer gameplaysUsed = null;
                if (gameUiModel != null) {
                    logoContentDescription = gameUiModel.logoContentDescription();
                    gameLogoUrl = gameUiModel.gameLogoImageUrl(false);
                    totalPoints = gameUiModel.getTotalGamePoints();
                    programPointsShowControl = gameUiModel.programPointsBoardName();
                    gameHeaderImageUrl = gameUiModel.gameHeaderImageUrl(false);
                    ctaVisibility = gameUiModel.gameDetailsCTAVisibility();
                    formattedExpiryDate = gameUiModel.formattedExpiryDate();
                    gameName = gameUiModel.getName();
                    gameplaysUsed = gameUiModel.getGameplaysUsed();
                    gameDescription = gameUiModel.getDescription();
                }
                // mark which of the lazily read values below are needed
                if (programPointsShowControl) {
                    // The true branch sets 0x80000000 so sweepstakesEntries is read below; the
                    // false branch sets 0x40000000 and 0x10000 so totalPrizesWon and pointsName
                    // are read instead.
                    dirtyFlags |= 0xaa020000L;
                }
                else {
                    dirtyFlags |= 0x55010000L;
                }
                // With the flag true, the FAQ link and views 16 and 17 show and the end date
                // hides; with false, the reverse, and the subtitle uses the redemptions string.
                sweepstakesVisibility = programPointsShowControl ? View.VISIBLE : View.GONE;
                endDateVisibility = programPointsShowControl ? View.GONE : View.VISIBLE;
                scoreBoardTitleRedemption = programPointsShowControl
                        ? scoreBoardRedemptionsSubtitle.getResources().getString(R.string.games_deatils_sweepstakes)
                        : scoreBoardRedemptionsSubtitle.getResources().getString(R.string.games_deatils_redemptions);
                // safeUnbox turns a null Integer into 0, so a missing total or missing count shows
                // as "0" rather than "null".
                totalGamePoints = String.valueOf(ViewDataBinding.safeUnbox(totalPoints));
                gameplaysUsedText = String.valueOf(ViewDataBinding.safeUnbox(gameplaysUsed));
            }
            // A null game UI model or a null opt-in value both count as not opted in. 0x40000 then
            // asks for the view model to be consulted below.
            optInStatus = ViewDataBinding.safeUnbox(gameUiModel != null ? gameUiModel.getOptInStatus() : null);
            if (optInStatus) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }

        // 0x3808 covers a full rebind, a new view model, or fields 907 and 528; the two inner
        // masks split these so each visibility is recomputed only for its own field.
        if ((dirtyFlags & 0x3808L) != 0) {
            if ((dirtyFlags & 0x2808L) != 0) {
                boolean loadPrizesGamesDetail = false;
                if (viewModel != null) {
                    loadPrizesGamesDetail = viewModel.getLoadPrizesGamesDetail();
                }
                if (loadPrizesGamesDetail) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
                // While the view model reports that prizes are loading, the spinner shows; with a
                // null view model it stays GONE.
                progressSpinnerVisibility = loadPrizesGamesDetail ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                boolean emptyPrizesList = false;
                if (viewModel != null) {
                    emptyPrizesList = viewModel.getEmptyPrizesList();
                }
                if (emptyPrizesList) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
                // An empty prize list hides the whole carousel include; a null view model counts
                // as not empty, so the carousel stays visible.
                prizesCatalogVisibility = emptyPrizesList ? View.GONE : View.VISIBLE;
            }
        }

        // Each of these reads happens only when the branch above chose it, so the model is never
        // asked for a value the scoreboard will not display.
        String pointsName = null;
        if ((dirtyFlags & 0x10000L) != 0 && gameUiModel != null) {
            pointsName = gameUiModel.getPointsNameByProgram();
        }
        Integer sweepstakesEntries = null;
        if ((dirtyFlags & 0x80000000L) != 0 && gameUiModel != null) {
            sweepstakesEntries = gameUiModel.getSweepstakesEntries();
        }
        Integer totalPrizesWon = null;
        if ((dirtyFlags & 0x40000000L) != 0 && gameUiModel != null) {
            totalPrizesWon = gameUiModel.getTotalPrizesWon();
        }
        boolean currentGameOptedIn = false;
        // The view model is asked only when the game UI model did not already report opted in.
        if ((dirtyFlags & 0x40000L) != 0 && viewModel != null) {
            currentGameOptedIn = viewModel.isCurrentGameOptedIn();
        }

        String scoreBoardPointSubtitleText = null;
        String scoreBoardRedemptionsText = null;
        if ((dirtyFlags & 0x2040L) != 0) {
            scoreBoardPointSubtitleText = programPointsShowControl
                    ? scoreBoardPointSubtitle.getResources().getString(R.string.games_deatils_game_available)
                    : pointsName;
            // Example: with the flag false, totalPrizesWon 3 and points name P, the subtitle is P
            // and the count is "3". With the flag true and sweepstakesEntries null, the count is
            // "0" and the subtitle comes from the game-available string.
            scoreBoardRedemptionsText = String.valueOf(ViewDataBinding.safeUnbox(programPointsShowControl ? sweepstakesEntries : totalPrizesWon));
        }

        String startPlayText = null;
        if ((dirtyFlags & 0x2448L) != 0) {
            // an opted-in game counts as opted in without asking the view model
            if (optInStatus) {
                currentGameOptedIn = true;
            }
            // Example: opt-in false on the model but isCurrentGameOptedIn true on the view model
            // gives the shop-to-earn text; with a null view model it stays false and gives the
            // start-playing text.
            if (currentGameOptedIn) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
            startPlayText = btnStartPlay.getResources().getString(currentGameOptedIn
                    ? R.string.games_details_shop_to_earn
                    : R.string.games_details_start_playing);
        }

        // Only a full rebind reaches this block, so click callbacks, accessibility announcements
        // and each empty layout's redemption flag are set once rather than on every data change.
        // Activity is false and redemption true, though both use the same layout.
        if ((dirtyFlags & 0x2000L) != 0) {
            CustomBindingAdaptersKt.addButtonAnnouncement(this.btnStartPlay, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnStartPlay, mCallback566);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.gamesDeatailsBackBtn, true);
            this.gamesDetailsEmptyActivityLayout.setIsRedemption(false);
            this.gamesDetailsEmptyRedemptionLayout.setIsRedemption(true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.gamesDetailsFaqsLink, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.gamesDetailsFaqsLink, mCallback565);
            InstrumentationCallbacks.setOnClickListenerCalled(this.gamesDetailsHowItWorksLink, mCallback563);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.gamesDetailsHowItWorksLink, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.gamesDetailsOfficialRules, mCallback564);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.gamesDetailsOfficialRules, true);
            CustomBindingAdaptersKt.addHeaderAnnounce(this.gamesDetailsTitle, true);
        }
        if ((dirtyFlags & 0x2448L) != 0) {
            TextViewBindingAdapter.setText(this.btnStartPlay, startPlayText);
        }
        // The game UI model's values, including the visibilities chosen from the program points
        // flag, are applied only when that model changed or everything is dirty.
        if ((dirtyFlags & 0x2040L) != 0) {
            DataBindingAdapter.isVisible(this.btnStartPlay, ctaVisibility);
            DataBindingAdapter.bindImageFromUrl(this.gamesDetailsBackgroundImg, gameHeaderImageUrl);
            TextViewBindingAdapter.setText(this.gamesDetailsEndDate, formattedExpiryDate);
            this.gamesDetailsEndDate.setVisibility(endDateVisibility);
            this.gamesDetailsFaqsLink.setVisibility(sweepstakesVisibility);
            TextViewBindingAdapter.setText(this.gamesDetailsSubtitle, gameDescription);
            TextViewBindingAdapter.setText(this.gamesDetailsTitle, gameName);
            this.mboundView16.setVisibility(sweepstakesVisibility);
            this.mboundView17.setVisibility(sweepstakesVisibility);
            DataBindingAdapter.bindImageFromUrl(this.mboundView5, gameLogoUrl);
            TextViewBindingAdapter.setText(this.scoreBoardGameUsed, gameplaysUsedText);
            TextViewBindingAdapter.setText(this.scoreBoardPoint, totalGamePoints);
            TextViewBindingAdapter.setText(this.scoreBoardPointSubtitle, scoreBoardPointSubtitleText);
            TextViewBindingAdapter.setText(this.scoreBoardRedemptions, scoreBoardRedemptionsText);
            TextViewBindingAdapter.setText(this.scoreBoardRedemptionsSubtitle, scoreBoardTitleRedemption);
            if (getBuildSdkInt() >= 4) {
                // api target 4
                this.gameCardviewOverlayImage.setContentDescription(logoContentDescription);
            }
        }
        // The same transaction goes to both empty layouts; their own redemption flag, set above,
        // distinguishes them.
        if ((dirtyFlags & 0x2010L) != 0) {
            this.gamesDetailsEmptyActivityLayout.setPrizeTransaction(prizeTransaction);
            this.gamesDetailsEmptyRedemptionLayout.setPrizeTransaction(prizeTransaction);
        }
        // The view model and listener are shared with the includes so that clicks and state inside
        // them reach the same handlers as this screen.
        if ((dirtyFlags & 0x2008L) != 0) {
            this.gamesDetailsEmptyActivityLayout.setViewModel(viewModel);
            this.gamesDetailsEmptyRedemptionLayout.setViewModel(viewModel);
            this.gamesPrizesCatalogLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            this.gamesDetailsEmptyActivityLayout.setListener(listener);
            this.gamesDetailsEmptyRedemptionLayout.setListener(listener);
            this.gamesPrizesCatalogLayout.setListener(listener);
        }
        // Uses the carousel's root view because the include is held as a binding, not as a view.
        if ((dirtyFlags & 0x3008L) != 0) {
            this.gamesPrizesCatalogLayout.getRoot().setVisibility(prizesCatalogVisibility);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            this.gamesPrizesCatalogLayout.setPosition(position);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            this.gamesPrizesCatalogLayout.setModel(prizeUiModel);
        }
        // Applied only under the same mask that computed the spinner visibility, so GONE from the
        // defaults is never written by mistake.
        if ((dirtyFlags & 0x2808L) != 0) {
            this.progressSpinnerGamesDetails.setVisibility(progressSpinnerVisibility);
        }
        // Runs after the include variables above are set, so each include binds the new values in
        // this same pass instead of waiting for its own frame.
        executeBindingsOn(gamesPrizesCatalogLayout);
        executeBindingsOn(gamesDetailsEmptyRedemptionLayout);
        executeBindingsOn(gamesDetailsEmptyActivityLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current fields at click time rather than the last bound snapshot. A null view
        // model turns each click into a no-op.
        switch(sourceId) {
            case 3: {
                GamesDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(0, "GAMES_FAQ");
                }
                break;
            }
            case 2: {
                GameCenterUIModel gameUiModel = mGameUiModel;
                GamesDetailsViewModel viewModel = mViewModel;
                // The rules link needs both models and the game's UI attributes; if any of them is
                // null the click does nothing, while a null rules URL is still passed on.
                if (viewModel != null && gameUiModel != null) {
                    UiAttributes gameUiModelUiAttributes = gameUiModel.getUiAttributes();
                    if (gameUiModelUiAttributes != null) {
                        viewModel.handleDynamicURLOnClick("GAMES_OFFICIAL_RULES", gameUiModelUiAttributes.getRulesURL());
                    }
                }
                break;
            }
            case 1: {
                GamesDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(0, "GAMES_HOW_IT_WORKS");
                }
                break;
            }
            case 4: {
                GamesDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(0, "GAMES_START_PLAYING");
                }
                break;
            }
        }
    }
}
