/*
 * Declares the abstract binding for the layout R.layout.fragment_play_and_earn. It holds final
 * references to that layout's views, including two nested bindings for an empty-result block and a
 * toolbar, and it holds three bindable variables: a click listener, a view model and a fragment.
 * Subclasses implement the setters for those variables, and the getters read the protected fields
 * directly. Static inflate and bind factories build an instance through ViewDataBinding. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.viewmodel.GamesCenterViewModel;
import com.gg.uma.feature.loyaltyhub.deals.ui.PlayAndEarnFragment;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentPlayAndEarnBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout, not a plain view, so its own views are reached
     * through it. The same holds for bonusPathToolbar.
     */
    public final LayoutBonusPathEmptyResultBinding bonusPathGamesEmptyResult;

    public final AppCompatTextView bonusPathSubtitle;

    public final RecyclerView bonusPathTabRv;

    public final AppCompatTextView bonusPathTitleHeader;

    public final ToolBarBinding bonusPathToolbar;

    public final ConstraintLayout childContent;

    public final ConstraintLayout constraintCentralGames;

    public final RecyclerView gamesListRecyclerView;

    public final UMAProgressDialog progressSpinner;

    public final UMAProgressDialog progressSpinnerGames;

    public final NestedScrollView scrollView;

    public final SwipeRefreshLayout swipeRefreshBonusPath;

    /**
     * These fields back the bindable variables and are written by the subclass's setter
     * implementations. They stay null until a setter runs.
     */
    @Bindable
    protected OnClick mListener;

    @Bindable
    protected GamesCenterViewModel mViewmodel;

    @Bindable
    protected PlayAndEarnFragment mFragment;

    protected FragmentPlayAndEarnBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LayoutBonusPathEmptyResultBinding bonusPathGamesEmptyResult,
        AppCompatTextView bonusPathSubtitle, RecyclerView bonusPathTabRv,
        AppCompatTextView bonusPathTitleHeader, ToolBarBinding bonusPathToolbar,
        ConstraintLayout childContent, ConstraintLayout constraintCentralGames,
        RecyclerView gamesListRecyclerView, UMAProgressDialog progressSpinner,
        UMAProgressDialog progressSpinnerGames, NestedScrollView scrollView,
        SwipeRefreshLayout swipeRefreshBonusPath) {
        // _localFieldCount tells ViewDataBinding how many observable fields the concrete subclass
        // tracks. The view arguments are stored unchanged and are final after this point.
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusPathGamesEmptyResult = bonusPathGamesEmptyResult;
        this.bonusPathSubtitle = bonusPathSubtitle;
        this.bonusPathTabRv = bonusPathTabRv;
        this.bonusPathTitleHeader = bonusPathTitleHeader;
        this.bonusPathToolbar = bonusPathToolbar;
        this.childContent = childContent;
        this.constraintCentralGames = constraintCentralGames;
        this.gamesListRecyclerView = gamesListRecyclerView;
        this.progressSpinner = progressSpinner;
        this.progressSpinnerGames = progressSpinnerGames;
        this.scrollView = scrollView;
        this.swipeRefreshBonusPath = swipeRefreshBonusPath;
    }

    /**
     * The concrete subclass decides how a new listener is stored and applied to the views.
     * getListener only returns whatever mListener currently holds.
     */
    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    public abstract void setViewmodel(@Nullable GamesCenterViewModel viewmodel);

    @Nullable
    public GamesCenterViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setFragment(@Nullable PlayAndEarnFragment fragment);

    @Nullable
    public PlayAndEarnFragment getFragment() {
        return mFragment;
    }

    /**
     * When attachToRoot is true the inflated view is added to root. root may be null, in which
     * case nothing is attached.
     */
    @NonNull
    public static FragmentPlayAndEarnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayAndEarnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout with the given parent and component and returns the
        // binding made for it, typed as this class.
        return ViewDataBinding.<FragmentPlayAndEarnBinding>inflateInternal(inflater, R.layout.fragment_play_and_earn, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlayAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPlayAndEarnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Because the parent is null and attachToRoot is false, the view is inflated detached, and
        // no parent supplies its layout params.
        return ViewDataBinding.<FragmentPlayAndEarnBinding>inflateInternal(inflater, R.layout.fragment_play_and_earn, null, false, component);
    }

    /**
     * This overload is for a view already inflated from this layout. It uses DataBindingUtil's
     * default component.
     */
    public static FragmentPlayAndEarnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlayAndEarnBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind call takes the layout id so the view is paired with this layout's
        // binding. Its result is cast to this type.
        return (FragmentPlayAndEarnBinding)bind(component, view, R.layout.fragment_play_and_earn);
    }
}
