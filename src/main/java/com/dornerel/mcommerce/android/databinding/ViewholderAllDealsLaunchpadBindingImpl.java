/*
 * Binds the all-deals launchpad row: four pill sub-bindings (weekly ads, games, FreshPass or BOGO,
 * rewards), a lifetime-savings title, a learn-more link and a zones RecyclerView. Setters store
 * values and OR a bit into mDirtyFlags. The two view models, the zone LiveData and the pills
 * report changes through onFieldChange, which sets their own bits. executeBindings snapshots and
 * clears the flags under the object lock and updates only the views whose mask overlaps the
 * snapshot; bit 0x800 means a full refresh and is part of every mask it tests. Clicks on the five
 * clickable views come back through _internalCallbackOnClick and all go to the one OnClick
 * listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.deals.uimodel.AllDealsLaunchPadUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class ViewholderAllDealsLaunchpadBindingImpl extends ViewholderAllDealsLaunchpadBinding
        implements OnClickListener.Listener {

    /**
     * The int array gives slots 5 to 8 of the bindings array, which mapBindings fills with the
     * pill sub-bindings found inside the row at slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // the four launchpad pills are included layouts inside the row at index 2
        sIncludes.setIncludes(2,
                new String[]{"fragment_launchpad_deals_pill", "fragment_launchpad_deals_pill",
                        "fragment_launchpad_deals_pill", "fragment_launchpad_deals_pill"},
                new int[]{5, 6, 7, 8},
                new int[]{R.layout.fragment_launchpad_deals_pill, R.layout.fragment_launchpad_deals_pill,
                        R.layout.fragment_launchpad_deals_pill, R.layout.fragment_launchpad_deals_pill});
        // Views found by resource id rather than by tag; each id maps to a fixed slot, 9 to 11,
        // which the constructor casts to the savings layout, divider and compose view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lifetime_savings_layout, 9);
        sViewsWithIds.put(R.id.divider_line_launchpad, 10);
        sViewsWithIds.put(R.id.empty_filters_compose_view, 11);
    }

    /**
     * Each wrapper carries a source id that comes back to _internalCallbackOnClick: mCallback472
     * is id 1 (weekly ads), 473 is 2 (games), 474 is 3 (FreshPass or BOGO), 475 is 4 (rewards) and
     * 476 is 5 (learn-more link); the field suffixes are not the ids.
     */
    @Nullable
    private final View.OnClickListener mCallback475;
    @Nullable
    private final View.OnClickListener mCallback476;
    @Nullable
    private final View.OnClickListener mCallback472;
    @Nullable
    private final View.OnClickListener mCallback473;
    @Nullable
    private final View.OnClickListener mCallback474;
    /**
     * Pending-update bits: 0x1, 0x2, 0x4 and 0x20 for the games, FreshPass/BOGO, rewards and
     * weekly-ads pills, 0x8 zone LiveData, 0x10 deals view model, 0x40 main-activity view model,
     * 0x80 lifetime savings, 0x100 listener, 0x400 reward count and 0x800 full refresh. Bits from
     * 0x1000 up are set only on the local copy inside executeBindings, and the starting -1 is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ViewholderAllDealsLaunchpadBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // Twelve slots cover indices 0 to 11; mapBindings walks the view tree using the include
        // and id tables to fill them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewholderAllDealsLaunchpadBindingImpl(DataBindingComponent bindingComponent,
                                                   View root, Object[] bindings) {
        // Slot layout: 0 root LinearLayout, 1 zones RecyclerView, 2 launchpad row, 3
        // lifetime-savings title, 4 learn-more title, 5 to 8 pills, 9 to 11 id-mapped views. The 7
        // is the number of observable slots, 0 to 6, that onFieldChange handles.
        super(bindingComponent, root, 7
                , (LinearLayout) bindings[0]
                , (FragmentLaunchpadDealsPillBinding) bindings[7]
                , (FragmentLaunchpadDealsPillBinding) bindings[6]
                , (FragmentLaunchpadDealsPillBinding) bindings[8]
                , (FragmentLaunchpadDealsPillBinding) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (View) bindings[10]
                , (ComposeView) bindings[11]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        // Tags left from view lookup are cleared on the views this binding writes to; the pills
        // are registered as contained bindings instead.
        this.allDealsLaunchPadHeaderLayout.setTag(null);
        setContainedBinding(this.btnFreshPassOrBogo);
        setContainedBinding(this.btnGames);
        setContainedBinding(this.btnRewards);
        setContainedBinding(this.btnWeeklyAds);
        this.clLaunchPadRow.setTag(null);
        this.rvZones.setTag(null);
        this.tvTitleLearnMore.setTag(null);
        this.tvTitleLifetimeSavings.setTag(null);
        setRootTag(root);
        // The click wrappers must exist before invalidateAll, because the first binding pass
        // attaches them to the views.
        mCallback475 = new OnClickListener(this, 4);
        mCallback476 = new OnClickListener(this, 5);
        mCallback472 = new OnClickListener(this, 1);
        mCallback473 = new OnClickListener(this, 2);
        mCallback474 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-refresh bit remains. Every mask in
            // executeBindings includes that bit, so the next pass rebinds everything.
            mDirtyFlags = 2048;
        }
        // Each pill keeps its own dirty state, so each is invalidated too; their pending work runs
        // when executeBindings calls executeBindingsOn.
        btnWeeklyAds.invalidateAll();
        btnGames.invalidateAll();
        btnFreshPassOrBogo.invalidateAll();
        btnRewards.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any flag set or any of the four pills still has
        // work; the checks stop at the first hit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnWeeklyAds.hasPendingBindings()) {
            return true;
        }
        if (btnGames.hasPendingBindings()) {
            return true;
        }
        if (btnFreshPassOrBogo.hasPendingBindings()) {
            return true;
        }
        if (btnRewards.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a value by the same numeric id that its setter sends to notifyPropertyChanged. An
        // unknown id returns false and stores nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (895 == variableId) {
            setLifetimeSavings((String) variable);
        } else if (905 == variableId) {
            setListener((OnClick) variable);
        } else if (362 == variableId) {
            setData((AllDealsLaunchPadUiModel) variable);
        } else if (73 == variableId) {
            setAllDealsViewModel((DealsAllViewModel) variable);
        } else if (1349 == variableId) {
            setRewardCount((String) variable);
        } else if (924 == variableId) {
            setMainActivityViewModel((MainActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLifetimeSavings(@Nullable String LifetimeSavings) {
        this.mLifetimeSavings = LifetimeSavings;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(895);
        super.requestRebind();
    }

    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    public void setData(@Nullable AllDealsLaunchPadUiModel Data) {
        this.mData = Data;
    }

    /**
     * updateRegistration moves observation in slot 4 to the new view model, so its later changes
     * come back through onFieldChange case 4.
     */
    public void setAllDealsViewModel(@Nullable DealsAllViewModel AllDealsViewModel) {
        updateRegistration(4, AllDealsViewModel);
        this.mAllDealsViewModel = AllDealsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setRewardCount(@Nullable String RewardCount) {
        this.mRewardCount = RewardCount;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1349);
        super.requestRebind();
    }

    /**
     * Slot 6 is handed to the new main-activity view model in the same way, and its changes arrive
     * as onFieldChange case 6.
     */
    public void setMainActivityViewModel(@Nullable MainActivityViewModel MainActivityViewModel) {
        updateRegistration(6, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(924);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btnWeeklyAds.setLifecycleOwner(lifecycleOwner);
        btnGames.setLifecycleOwner(lifecycleOwner);
        btnFreshPassOrBogo.setLifecycleOwner(lifecycleOwner);
        btnRewards.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 3, 4 and 6 match the registration calls in executeBindings and the view-model
        // setters; slots 0, 1, 2 and 5 belong to the pills. Returning true tells the caller that a
        // rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeBtnGames((FragmentLaunchpadDealsPillBinding) object, fieldId);
            case 1:
                return onChangeBtnFreshPassOrBogo((FragmentLaunchpadDealsPillBinding) object, fieldId);
            case 2:
                return onChangeBtnRewards((FragmentLaunchpadDealsPillBinding) object, fieldId);
            case 3:
                return onChangeAllDealsViewModelZoneLiveData((LiveData<RecyclerDataWrapper>) object, fieldId);
            case 4:
                return onChangeAllDealsViewModel((DealsAllViewModel) object, fieldId);
            case 5:
                return onChangeBtnWeeklyAds((FragmentLaunchpadDealsPillBinding) object, fieldId);
            case 6:
                return onChangeMainActivityViewModel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to fieldId 0, which means the whole object changed. A change to one
     * specific property id returns false and sets no bit.
     */
    private boolean onChangeBtnGames(FragmentLaunchpadDealsPillBinding BtnGames, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBtnFreshPassOrBogo(FragmentLaunchpadDealsPillBinding BtnFreshPassOrBogo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBtnRewards(FragmentLaunchpadDealsPillBinding BtnRewards, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAllDealsViewModelZoneLiveData(LiveData<RecyclerDataWrapper> AllDealsViewModelZoneLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAllDealsViewModel(DealsAllViewModel AllDealsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBtnWeeklyAds(FragmentLaunchpadDealsPillBinding BtnWeeklyAds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainActivityViewModel(MainActivityViewModel MainActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter running during this pass sets fresh bits
        // for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String lifetimeSavings = mLifetimeSavings;
        Drawable btnFreshPassOrBogoButtonIcon = null;
        OnClick listener = mListener;
        LiveData<RecyclerDataWrapper> allDealsViewModelZoneLiveData = null;
        DealsAllViewModel allDealsViewModel = mAllDealsViewModel;
        String btnFreshPassOrBogoButtonText = null;
        String rewardCount = mRewardCount;
        boolean allDealsViewModelIsReplaceFreshPassOnLaunchPad = false;
        String lifetimeSavingsTypeLifetimeSavingsResourcesGetStringCasesItemsAndLifetimeSavingsResourcesGetStringCasesItems = null;
        MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        boolean lifetimeSavingsNull = false;
        String rewardCountText = null;
        boolean rewardCountNull = false;

        // Runs for a new lifetime-savings value or a full refresh (0x80 or 0x800); the 0x10000 and
        // 0x20000 bits only record which branch was taken.
        if ((dirtyFlags & 0x880L) != 0) {
            if (lifetimeSavings == null) {
                lifetimeSavingsNull = true;
            }
            if ((dirtyFlags & 0x880L) != 0) {
                if (lifetimeSavingsNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        // 0x858 covers a full refresh, zone LiveData, the deals view model or the main-activity
        // view model. Re-reading getZoneLiveData and re-registering slot 3 moves observation to a
        // new view model's LiveData. With a null view model, slot 3 is registered with null.
        if (((dirtyFlags & 0x858L) != 0)) {
            if (allDealsViewModel != null) {
                allDealsViewModelZoneLiveData = allDealsViewModel.getZoneLiveData();
            }
            updateLiveDataRegistration(3, allDealsViewModelZoneLiveData);

            if (((dirtyFlags & 0x818L) != 0)) {
                if (allDealsViewModelZoneLiveData != null) {
                    allDealsViewModelZoneLiveData.getValue();
                }
            }

            // Only a new deals view model or a full refresh recomputes the FreshPass/BOGO choice.
            // With a null view model the flag stays false, so the FreshPass title and icon are
            // used.
            if ((dirtyFlags & 0x810L) != 0) {
                if (allDealsViewModel != null) {
                    allDealsViewModelIsReplaceFreshPassOnLaunchPad = allDealsViewModel.isReplaceFreshPassOnLaunchPad();
                }
                if ((dirtyFlags & 0x810L) != 0) {
                    if (allDealsViewModelIsReplaceFreshPassOnLaunchPad) {
                        dirtyFlags |= 0x88000L;
                    } else {
                        dirtyFlags |= 0x44000L;
                    }
                }

                // the BOGO pill replaces the FreshPass pill when the view model asks for it
                btnFreshPassOrBogoButtonText = getRoot().getResources().getString(
                        allDealsViewModelIsReplaceFreshPassOnLaunchPad
                                ? R.string.launchpad_bogo_title
                                : R.string.launchpad_freshpass_title);
                btnFreshPassOrBogoButtonIcon = allDealsViewModelIsReplaceFreshPassOnLaunchPad
                        ? AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_bogo_deals)
                        : AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_member_fp_icon);
            }
        }

        // 0xc00 covers a new reward count or a full refresh. For example, a null rewardCount gives
        // the points string as the rewards pill text, while "120" is shown as is.
        if ((dirtyFlags & 0xc00L) != 0) {
            if (rewardCount == null) {
                rewardCountNull = true;
            }
            if ((dirtyFlags & 0xc00L) != 0) {
                if (rewardCountNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            if (rewardCountNull) {
                rewardCountText = getRoot().getResources().getString(R.string.points);
            } else {
                rewardCountText = rewardCount;
            }
        }
        // A null savings value is first replaced by the default-zero string, and either value is
        // then formatted into the lifetime-savings template.
        if ((dirtyFlags & 0x880L) != 0) {
            lifetimeSavingsTypeLifetimeSavingsResourcesGetStringCasesItemsAndLifetimeSavingsResourcesGetStringCasesItems = lifetimeSavingsNull ? tvTitleLifetimeSavings.getResources().getString(R.string.default_amount_zero) : lifetimeSavings;
            lifetimeSavingsTypeLifetimeSavingsResourcesGetStringCasesItemsAndLifetimeSavingsResourcesGetStringCasesItems = tvTitleLifetimeSavings.getResources().getString(R.string.launchpad_lifetime_savings, lifetimeSavingsTypeLifetimeSavingsResourcesGetStringCasesItemsAndLifetimeSavingsResourcesGetStringCasesItems);
        }
        // Full refresh only: the static icons, texts and click wiring are set once per
        // invalidateAll, not on ordinary changes. The rewards pill gets only its icon here,
        // because its text comes from the reward-count block. The pills attach their clicks
        // through InstrumentationCallbacks.setOnClickListenerCalled, while the learn-more link
        // goes through the debouncing click adapter.
        if ((dirtyFlags & 0x800L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnFreshPassOrBogo.getRoot(), mCallback474);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnGames.getRoot(), mCallback473);
            this.btnGames.setButtonIcon(AppCompatResources.getDrawable(
                    getRoot().getContext(),
                    R.drawable.ic_games_bp_new));
            this.btnGames.setButtonText(getRoot().getResources().getString(
                    R.string.launchpad_play_and_earn_title));
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRewards.getRoot(), mCallback475);
            this.btnRewards.setButtonIcon(AppCompatResources.getDrawable(
                    getRoot().getContext(),
                    R.drawable.rewards_simplified_points_coin));
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnWeeklyAds.getRoot(), mCallback472);
            this.btnWeeklyAds.setButtonIcon(AppCompatResources.getDrawable(
                    getRoot().getContext(),
                    R.drawable.ic_weeklyad_launchpad));
            this.btnWeeklyAds.setButtonText(getRoot().getResources().getString(
                    R.string.title_weekly_ad));

            CustomBindingAdaptersKt.setClickWithDebouncer(this.tvTitleLearnMore, mCallback476);
            if (getBuildSdkInt() >= 4) {
                this.tvTitleLearnMore.setContentDescription(tvTitleLearnMore.getResources().getString(R.string.launchpad_learn_more_link) + "link");
            }
        }
        // Uses the title and icon chosen above; both are computed only when 0x810 is set, which is
        // exactly when this block runs.
        if ((dirtyFlags & 0x810L) != 0) {
            this.btnFreshPassOrBogo.setButtonIcon(btnFreshPassOrBogoButtonIcon);
            this.btnFreshPassOrBogo.setButtonText(btnFreshPassOrBogoButtonText);
        }
        // 0x900 covers a new listener or a full refresh; every pill gets the same OnClick instance
        // this binding forwards clicks to.
        if ((dirtyFlags & 0x900L) != 0) {
            this.btnFreshPassOrBogo.setListener(listener);
            this.btnGames.setListener(listener);
            this.btnRewards.setListener(listener);
            this.btnWeeklyAds.setListener(listener);
        }
        // The rewards pill text follows the reward count even though its icon is set only on a
        // full refresh.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.btnRewards.setButtonText(rewardCountText);
        }
        // The adapter gets the current LiveData, the deals view model and the main-activity view
        // model together, and any of them may be null.
        if ((dirtyFlags & 0x858L) != 0) {
            DataBindingAdapter.setRecyclerViewPropertiesForDealsScreen(this.rvZones, allDealsViewModelZoneLiveData, allDealsViewModel, mainActivityViewModel);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleLifetimeSavings, lifetimeSavingsTypeLifetimeSavingsResourcesGetStringCasesItemsAndLifetimeSavingsResourcesGetStringCasesItems);
        }
        // Flushes each pill's pending bindings within this pass, so values set on them above are
        // applied now rather than waiting for their own rebind.
        executeBindingsOn(btnWeeklyAds);
        executeBindingsOn(btnGames);
        executeBindingsOn(btnFreshPassOrBogo);
        executeBindingsOn(btnRewards);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener is read once into a local, so a concurrent setListener cannot turn it null
        // between the check and the call.
        boolean listenerJavaLangObjectNull = false;
        OnClick listener = mListener;

        // every clickable view forwards to the same listener
        switch (sourceId) {
            // With no listener the click is dropped. The listener always receives null as its
            // second argument, so only the clicked view tells the sources apart; any id outside 1
            // to 5 does nothing.
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 3: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 4: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 5: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, null);
                }
                break;
            }
        }
    }
}
