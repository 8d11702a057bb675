/*
 * Binds the launchpad deals row: four included pill bindings (weekly ad, games, fresh pass or
 * BOGO, rewards), a learn-more link and a lifetime-savings caption. Each setter stores a variable,
 * sets a dirty bit and requests a rebind. executeBindings later takes a snapshot of the bits,
 * pushes only the affected values into the pills and text views, and then runs each pill's own
 * pending bindings. The five click callbacks all lead into _internalCallbackOnClick, which hands
 * the clicked view to the current OnClick listener. Bit 0x100 means a full rebind; 0x10 is the
 * view model, 0x20 the reward count, 0x40 the lifetime savings, 0x80 the listener, and 0x1 to 0x8
 * the pills.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class FragmentLaunchpadDealsBindingImpl extends FragmentLaunchpadDealsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each callback carries a source id from 1 to 5, and the digits in the field names play no
     * part: 655 is id 1 on the weekly ad pill, 656 is id 2 on games, 657 is id 3 on fresh pass or
     * BOGO, 658 is id 4 on rewards, and 659 is id 5 on the learn-more link, as wired in
     * executeBindings.
     */
    private final View.OnClickListener mCallback655;
    private final View.OnClickListener mCallback657;
    private final View.OnClickListener mCallback659;
    private final View.OnClickListener mCallback656;
    private final View.OnClickListener mCallback658;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are ten binding slots: 0 is the root, 1 the pill row, 2 the lifetime savings text,
        // 3 the learn-more text, 4 to 7 the four pill includes, and 8 and 9 views found only by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The four pill layouts are included inside the view at slot 1 and fill slots 4, 5, 6 and
        // 7 of the bindings array.
        sIncludes.setIncludes(1, new String[]{"fragment_launchpad_deals_pill", "fragment_launchpad_deals_pill", "fragment_launchpad_deals_pill", "fragment_launchpad_deals_pill"}, new int[]{4, 5, 6, 7}, new int[]{R.layout.fragment_launchpad_deals_pill, R.layout.fragment_launchpad_deals_pill, R.layout.fragment_launchpad_deals_pill, R.layout.fragment_launchpad_deals_pill});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lifetime_savings_layout, 8);
        sViewsWithIds.put(R.id.divider_line_launchpad, 9);
    }

    public FragmentLaunchpadDealsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the view or child binding for each
        // of the 10 slots, and the private constructor casts them by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentLaunchpadDealsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches the registration ids handled in onFieldChange: 0 to 3
        // for the pill bindings and 4 for the view model.
        super(bindingComponent, root, 5, (FragmentLaunchpadDealsPillBinding) bindings[6], (FragmentLaunchpadDealsPillBinding) bindings[5], (FragmentLaunchpadDealsPillBinding) bindings[7], (FragmentLaunchpadDealsPillBinding) bindings[4], (ConstraintLayout) bindings[1], (View) bindings[9], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        // Registering each included binding as contained lets its pending changes be reported and
        // executed through this parent.
        setContainedBinding(btnFreshPassOrBogo);
        setContainedBinding(btnGames);
        setContainedBinding(btnRewards);
        setContainedBinding(btnWeeklyAds);
        // Clearing the tags removes the markers mapBindings used to find these views.
        clLaunchPadRow.setTag(null);
        mainConstraintLaunchPad.setTag(null);
        tvTitleLearnMore.setTag(null);
        tvTitleLifetimeSavings.setTag(null);
        setRootTag(root);
        // The callbacks are built before invalidateAll so the full-rebind branch never attaches a
        // null listener.
        mCallback655 = new OnClickListener(this, 1);
        mCallback657 = new OnClickListener(this, 3);
        mCallback659 = new OnClickListener(this, 5);
        mCallback656 = new OnClickListener(this, 2);
        mCallback658 = new OnClickListener(this, 4);
        invalidateAll();
    }

    /**
     * Setting only 0x100 is enough for a full refresh because every branch mask in executeBindings
     * includes that bit; the children are invalidated as well so their own views redraw.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256;
        }
        btnWeeklyAds.invalidateAll();
        btnGames.invalidateAll();
        btnFreshPassOrBogo.invalidateAll();
        btnRewards.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any pill binding has a dirty bit; the pills are
     * checked only after the lock is released.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        if (btnWeeklyAds.hasPendingBindings()) return true;
        if (btnGames.hasPendingBindings()) return true;
        if (btnFreshPassOrBogo.hasPendingBindings()) return true;
        return btnRewards.hasPendingBindings();
    }

    /**
     * Returns false for an unknown id so the caller can tell the variable does not belong to this
     * layout; a value of the wrong type for a known id throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (1343 == variableId) setRewardCount((String) variable);
        else if (890 == variableId) setLifetimeSavings((String) variable);
        else if (900 == variableId) setListener((OnClick) variable);
        else if (1874 == variableId) setViewModel((DealsAllViewModel) variable);
        else return false;
        return true;
    }

    /**
     * Called when a registered observable reports a change; returning true tells the caller that a
     * rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBtnGames((FragmentLaunchpadDealsPillBinding) object, fieldId);
            case 1:
                return onChangeBtnFreshPassOrBogo((FragmentLaunchpadDealsPillBinding) object, fieldId);
            case 2:
                return onChangeBtnRewards((FragmentLaunchpadDealsPillBinding) object, fieldId);
            case 3:
                return onChangeBtnWeeklyAds((FragmentLaunchpadDealsPillBinding) object, fieldId);
            case 4:
                return onChangeViewModel((DealsAllViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the pill dirty, and the bit only makes hasPendingBindings return true;
     * executeBindings has no branch for it, and the pill's views are refreshed by
     * executeBindingsOn at the end of that method.
     */
    private boolean onChangeBtnGames(FragmentLaunchpadDealsPillBinding BtnGames, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBtnFreshPassOrBogo(FragmentLaunchpadDealsPillBinding BtnFreshPassOrBogo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBtnRewards(FragmentLaunchpadDealsPillBinding BtnRewards, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBtnWeeklyAds(FragmentLaunchpadDealsPillBinding BtnWeeklyAds, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the same 0x10 bit as setViewModel, so a change notification from the view model
     * re-reads isReplaceFreshPassOnLaunchPad on the next pass.
     */
    private boolean onChangeViewModel(DealsAllViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Setters for plain variables only store the value, set a bit and request a rebind; the views
     * change later in executeBindings, not here.
     */
    public void setRewardCount(@Nullable String RewardCount) {
        this.mRewardCount = RewardCount;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(1343);
        super.requestRebind();
    }

    public void setLifetimeSavings(@Nullable String LifetimeSavings) {
        this.mLifetimeSavings = LifetimeSavings;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(890);
        super.requestRebind();
    }

    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(900);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DealsAllViewModel ViewModel) {
        // Registration slot 4 routes the new view model's change notifications to
        // onChangeViewModel and stops observing the previous one; passing null just removes the
        // registration.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(1874);
        super.requestRebind();
    }

    /**
     * Passed on to the pills so any lifecycle-aware data they bind follows the same owner as this
     * layout.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btnWeeklyAds.setLifecycleOwner(lifecycleOwner);
        btnGames.setLifecycleOwner(lifecycleOwner);
        btnFreshPassOrBogo.setLifecycleOwner(lifecycleOwner);
        btnRewards.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String RewardCount = this.mRewardCount;
        String LifetimeSavings = this.mLifetimeSavings;
        OnClick Listener = this.mListener;
        DealsAllViewModel ViewModel = this.mViewModel;
        boolean RewardCountNull = false;
        String LifetimeSavingsViewsLifetimeSavings = null;
        boolean LifetimeSavingsNull = false;
        String freshPassOrBogoViewModelGetFreshpassCaptionDisplayContext = null;
        boolean viewModelReplaceFreshPassOnLaunchPad = false;
        boolean viewModelReplaceFreshPassOnLaunchPadViewsFreshPassOrBogoIcAndroidRDrawableIcMemberFpIconViewsFreshPassOrBogoIcBogoDealsOthers = false;
        Drawable viewModelReplaceFreshPassOnLaunchPadViewsFreshPassOrBogo = null;

        // Mask 0x120 is the reward count bit 0x20 plus the full-rebind bit 0x100; for example,
        // setRewardCount(null) leaves 0x20 set, so this branch runs and records the null.
        if ((dirtyFlags & 0x120) != 0) {

            RewardCountNull = (RewardCount) == (null);
            if ((dirtyFlags & 0x120) != 0) {
                if (RewardCountNull) {
                    dirtyFlags |= 0x1000;
                } else {
                    dirtyFlags |= 0x800;
                }
            }
        }
        if ((dirtyFlags & 0x140) != 0) {

            LifetimeSavingsNull = (LifetimeSavings) == (null);
            if ((dirtyFlags & 0x140) != 0) {
                if (LifetimeSavingsNull) {
                    dirtyFlags |= 0x4000;
                } else {
                    dirtyFlags |= 0x2000;
                }
            }
        }
        // With no view model the flag stays false, which gives the fresh pass title and icon; a
        // view model whose isReplaceFreshPassOnLaunchPad is true switches both to the BOGO title
        // and ic_bogo_deals.
        if ((dirtyFlags & 0x110) != 0) {

            if (ViewModel != null) {
                // read viewModel.replaceFreshPassOnLaunchPad
                viewModelReplaceFreshPassOnLaunchPad = ViewModel.isReplaceFreshPassOnLaunchPad();
                viewModelReplaceFreshPassOnLaunchPadViewsFreshPassOrBogoIcAndroidRDrawableIcMemberFpIconViewsFreshPassOrBogoIcBogoDealsOthers = viewModelReplaceFreshPassOnLaunchPad;
            }
            if ((dirtyFlags & 0x110) != 0) {
                if (viewModelReplaceFreshPassOnLaunchPadViewsFreshPassOrBogoIcAndroidRDrawableIcMemberFpIconViewsFreshPassOrBogoIcBogoDealsOthers) {
                    dirtyFlags |= 0x10400;
                } else {
                    dirtyFlags |= 0x8200;
                }
            }

            // Resolved again on every view model change or full rebind, because a new view model
            // can flip the choice.
            freshPassOrBogoViewModelGetFreshpassCaptionDisplayContext = getRoot().getResources().getString(viewModelReplaceFreshPassOnLaunchPadViewsFreshPassOrBogoIcAndroidRDrawableIcMemberFpIconViewsFreshPassOrBogoIcBogoDealsOthers ? R.string.launchpad_bogo_title : R.string.launchpad_freshpass_title);
            viewModelReplaceFreshPassOnLaunchPadViewsFreshPassOrBogo = AppCompatResources.getDrawable(getRoot().getContext(), (viewModelReplaceFreshPassOnLaunchPadViewsFreshPassOrBogoIcAndroidRDrawableIcMemberFpIconViewsFreshPassOrBogoIcBogoDealsOthers ? R.drawable.ic_bogo_deals : R.drawable.ic_member_fp_icon));
        }
        if ((dirtyFlags & 0x120) != 0) {

            // For example, a null reward count shows the points string on the rewards pill instead
            // of an empty label.
            if (RewardCountNull) {
                // fall back to the "points" label when no reward count is set
                RewardCount = getRoot().getResources().getString(R.string.points);
            }
        }
        if ((dirtyFlags & 0x140) != 0) {

            // A null amount is replaced by the default zero-amount string before formatting, so
            // the caption always shows a figure; a value such as "12.50" is passed as the argument
            // of the launchpad_lifetime_savings format string.
            if (LifetimeSavingsNull) {
                LifetimeSavings = tvTitleLifetimeSavings.getResources().getString(R.string.default_amount_zero);
            }
            LifetimeSavingsViewsLifetimeSavings = tvTitleLifetimeSavings.getResources().getString(R.string.launchpad_lifetime_savings, LifetimeSavings);
        }
        // Only a full rebind attaches the click handlers and the fixed icons and labels, because
        // none of them depend on a variable; the rewards and fresh pass texts are set in other
        // branches from their own variables.
        if ((dirtyFlags & 0x100) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnFreshPassOrBogo.getRoot(), mCallback657);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnGames.getRoot(), mCallback656);
            btnGames.setButtonIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_games_bp_new));
            btnGames.setButtonText(getRoot().getResources().getString(R.string.launchpad_play_and_earn_title));
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRewards.getRoot(), mCallback658);
            btnRewards.setButtonIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.rewards_simplified_points_coin));
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnWeeklyAds.getRoot(), mCallback655);
            btnWeeklyAds.setButtonIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_weeklyad_launchpad));
            btnWeeklyAds.setButtonText(getRoot().getResources().getString(R.string.title_weekly_ad));
            // The learn-more link gets its click handler through
            // CustomBindingAdaptersKt.setClickWithDebouncer rather than the
            // InstrumentationCallbacks call used for the pills.
            CustomBindingAdaptersKt.setClickWithDebouncer(this.tvTitleLearnMore, mCallback659);
            if (getBuildSdkInt() >= 4) {
                tvTitleLearnMore.setContentDescription(tvTitleLearnMore.getResources().getString(R.string.launchpad_learn_more_link) + "link");
            }
        }
        if ((dirtyFlags & 0x110) != 0) {
            btnFreshPassOrBogo.setButtonIcon(viewModelReplaceFreshPassOnLaunchPadViewsFreshPassOrBogo);
            btnFreshPassOrBogo.setButtonText(freshPassOrBogoViewModelGetFreshpassCaptionDisplayContext);
        }
        // Mask 0x180 covers the listener bit 0x80 and the full rebind; the same listener goes to
        // every pill and is also the target of this binding's own click callbacks.
        if ((dirtyFlags & 0x180) != 0) {
            // read btnFreshPassOrBogo.Listener(Listener)
            this.btnFreshPassOrBogo.setListener(Listener);
            // read btnGames.Listener(Listener)
            this.btnGames.setListener(Listener);
            // read btnRewards.Listener(Listener)
            this.btnRewards.setListener(Listener);
            // read btnWeeklyAds.Listener(Listener)
            this.btnWeeklyAds.setListener(Listener);
        }
        if ((dirtyFlags & 0x120) != 0) {
            // read btnRewards.ButtonText(rewardCount)
            this.btnRewards.setButtonText(RewardCount);
        }
        if ((dirtyFlags & 0x140) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleLifetimeSavings, LifetimeSavingsViewsLifetimeSavings);
        }
        // The child bindings run after this one has pushed values into them, so their views show
        // the values set above within the same pass.
        executeBindingsOn(btnWeeklyAds);
        executeBindingsOn(btnGames);
        executeBindingsOn(btnFreshPassOrBogo);
        executeBindingsOn(btnRewards);
    }

    /**
     * Each source id belongs to one clicked view, as listed at the callback fields. Every case
     * reads the listener at click time, does nothing if it is null, and passes the clicked view
     * with a null second argument, so the handler has to tell the sources apart by the view.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                OnClick mListener = this.mListener;

                if ((mListener) != null) {
                    mListener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 2: {
                OnClick mListener = this.mListener;

                if ((mListener) != null) {
                    mListener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 3: {
                OnClick mListener = this.mListener;

                if ((mListener) != null) {
                    mListener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 4: {
                OnClick mListener = this.mListener;

                if ((mListener) != null) {
                    mListener.onClick(callbackArg_0, null);
                }
                break;
            }
            case 5:
                OnClick mListener = this.mListener;

                if ((mListener) != null) {
                    mListener.onClick(callbackArg_0, null);
                }
                break;
        }
    }
}
