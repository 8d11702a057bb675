/*
 * Connects a screen's view tree to a GamesCenterViewModel. The constructor sorts the inflated
 * views into typed fields and two included sub-bindings, a toolbar and an empty-result panel.
 * Setters and LiveData observers only record changes as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads the viewmodel's LiveData values, sets the visibility of the lists,
 * spinners and empty panel, and attaches list adapters. After construction, mDirtyFlags is read
 * and written only under the object's lock, since change callbacks and executeBindings share it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Extends FragmentPlayAndEarnBinding, which holds the view fields passed to its constructor; this
 * subclass adds change tracking and the code that pushes viewmodel state into those views.
 */
public class FragmentPlayAndEarnBindingImpl extends FragmentPlayAndEarnBinding {

    /**
     * Describes which slots of the bindings array hold included layouts rather than plain views,
     * so mapBindings can create sub-bindings for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions; mapBindings still places them in the
     * bindings array so the superclass fields can point at them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 13 matches the bindings array size used in the constructor, slots 0
        // through 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Both included layouts sit inside the view at slot 1 (childContent); the toolbar lands in
        // slot 8 and the empty-result layout in slot 9, and those are the slots cast to
        // ToolBarBinding and LayoutBonusPathEmptyResultBinding below.
        sIncludes.setIncludes(1, 
            new String[] {"tool_bar", "layout_bonus_path_empty_result"},
            new int[] {8, 9},
            new int[] {R.layout.tool_bar,
                R.layout.layout_bonus_path_empty_result});
        // Slots 10 to 12 take the scroll view, the subtitle and the games container, which the
        // constructor passes to the superclass without further setup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.bonus_path_subtitle, 11);
        sViewsWithIds.put(R.id.constraint_central_games, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point: mapBindings walks the root view once and fills a 13-slot array. The
     * private constructor then takes its views from that array by slot number.
     */
    public FragmentPlayAndEarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts must match the superclass constructor's parameters. Slot 0 is the
     * root ConstraintLayout, kept only in mboundView0.
     */
    private FragmentPlayAndEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 11 matches the local field ids 0 through 10 that onFieldChange handles, so the
        // base class reserves that many observer slots.
        super(bindingComponent, root, 11
            , (com.dornerel.mcommerce.android.databinding.LayoutBonusPathEmptyResultBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.ToolBarBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[7]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // Registers each included binding as a child so its change notifications reach
        // onFieldChange (ids 4 and 8) and its lifecycle follows this binding.
        setContainedBinding(this.bonusPathGamesEmptyResult);
        // Clearing the tags that mapBindings used for lookup leaves the views' tag slots free for
        // other code.
        this.bonusPathTabRv.setTag(null);
        this.bonusPathTitleHeader.setTag(null);
        setContainedBinding(this.bonusPathToolbar);
        this.childContent.setTag(null);
        this.gamesListRecyclerView.setTag(null);
        // The root is not exposed through the superclass; it is kept here only so its tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressSpinner.setTag(null);
        this.progressSpinnerGames.setTag(null);
        this.swipeRefreshBonusPath.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Starts with every binding expression pending; without this call nothing is drawn until a
        // viewmodel is set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4000, not an OR. Every mask tested in executeBindings includes
     * 0x4000, so a full invalidation recomputes every view. It also runs the one-time toolbar and
     * header setup, which is tied to that bit alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The included bindings keep their own dirty state, so they must be invalidated
        // separately.
        bonusPathToolbar.invalidateAll();
        bonusPathGamesEmptyResult.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding or either included binding still has unapplied
     * changes. The framework uses it to decide whether executePendingBindings has anything to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bonusPathToolbar.hasPendingBindings()) {
            return true;
        }
        if (bonusPathGamesEmptyResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare. The cast throws ClassCastException if a matching id comes with an object of the
     * wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (677 == variableId) {
            setFragment((com.gg.uma.feature.loyaltyhub.deals.ui.PlayAndEarnFragment) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.deals.viewmodel.GamesCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, because
     * executeBindings does not read mFragment.
     */
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.loyaltyhub.deals.ui.PlayAndEarnFragment Fragment) {
        this.mFragment = Fragment;
    }
    /**
     * Like setFragment, this only stores the value; no binding expression here reads mListener.
     */
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    /**
     * The only setter that triggers a redraw. It observes the new viewmodel as local field 10,
     * marks bit 0x400 (part of every recompute mask) and requests a rebind.
     */
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.GamesCenterViewModel Viewmodel) {
        // Moves observation from any previous viewmodel to this one, so onChangeViewmodel fires
        // for the object now bound.
        updateRegistration(10, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Uses the same id that setVariable routes to this setter, so anything observing this
        // binding sees the viewmodel change.
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    /**
     * Passing the owner to the included bindings lets their own LiveData expressions start
     * observing; a binding without an owner does not receive LiveData updates.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bonusPathToolbar.setLifecycleOwner(lifecycleOwner);
        bonusPathGamesEmptyResult.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Converts a change on observed object n (0 to 10) into dirty bit 1<<n; for example,
     * errorApiGames at id 9 sets 0x200. Returning true tells the framework to schedule
     * executeBindings. Unknown ids return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDealsLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 1 :
                return onChangeViewmodelErrorApiBonusPath((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelEmptyBonusPathState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBonusPathGamesEmptyResult((com.dornerel.mcommerce.android.databinding.LayoutBonusPathEmptyResultBinding) object, fieldId);
            case 5 :
                return onChangeViewmodelEmptyGamesCenterState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelGamesLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 7 :
                return onChangeViewmodelEmptyDealsState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeBonusPathToolbar((com.dornerel.mcommerce.android.databinding.ToolBarBinding) object, fieldId);
            case 9 :
                return onChangeViewmodelErrorApiGames((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewmodel((com.gg.uma.feature.deals.viewmodel.GamesCenterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The same pattern repeats below: fieldId 0 means the whole observed object changed. Any other
     * field id is ignored, except in onChangeViewmodel.
     */
    private boolean onChangeViewmodelDealsLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelDealsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelErrorApiBonusPath(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelErrorApiBonusPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmptyBonusPathState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEmptyBonusPathState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsAPILoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBonusPathGamesEmptyResult(com.dornerel.mcommerce.android.databinding.LayoutBonusPathEmptyResultBinding BonusPathGamesEmptyResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmptyGamesCenterState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEmptyGamesCenterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGamesLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelGamesLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmptyDealsState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEmptyDealsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBonusPathToolbar(com.dornerel.mcommerce.android.databinding.ToolBarBinding BonusPathToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelErrorApiGames(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelErrorApiGames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides a whole-object change (0x400), field id 76 sets bit 0x2000. That bit appears only in
     * the 0x6408 masks, so it recomputes just allGamesLoadingState and the games spinner.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.deals.viewmodel.GamesCenterViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread when a rebind happens. It reads inputs under the dirty bits, works out
     * visibility values, and then writes to views only where the relevant bits are set.
     */
    @Override
    protected void executeBindings() {
        // Bits above 0x4000 are added only to this local copy, to record which side of a condition
        // was taken. They are never stored back into mDirtyFlags.
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while bindings
        // execute sets fresh bits and leads to another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsAPILoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelErrorApiBonusPath = null;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelDealsLiveData = null;
        java.lang.Boolean viewmodelErrorApiGamesGetValue = null;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelGamesLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelErrorApiGames = null;
        com.gg.uma.feature.deals.viewmodel.GamesCenterViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEmptyBonusPathState = null;
        java.lang.Boolean viewmodelEmptyBonusPathStateGetValue = null;
        java.lang.Boolean viewmodelErrorApiBonusPathGetValue = null;
        boolean allGamesLoadingState = false;
        java.lang.Boolean viewmodelIsAPILoadingGetValue = null;
        boolean viewmodelIsAPILoadingUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEmptyDealsState = null;
        java.lang.Boolean viewmodelEmptyGamesCenterStateGetValue = null;
        java.lang.Boolean viewmodelEmptyDealsStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEmptyGamesCenterState = null;
        boolean viewmodelShowEmptyState = false;
        boolean gamesLoadingOrApiLoading = false;
        int emptyResultVisibility = 0;
        int gamesListVisibility = 0;
        int progressSpinnerVisibility = 0;
        int swipeRefreshVisibility = 0;
        int progressSpinnerGamesVisibility = 0;
        int bonusPathTabRvVisibility = 0;

        // 0x66ef combines every input bit except the two included-binding bits 0x10 and 0x100. A
        // change inside the toolbar or empty-result binding alone skips all viewmodel reads.
        if ((dirtyFlags & 0x66efL) != 0) {


            // Runs on full invalidation, a new viewmodel, or a deals LiveData change.
            if ((dirtyFlags & 0x4401L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.dealsLiveData
                        viewmodelDealsLiveData = viewmodel.getDealsLiveData();
                    }
                    // Points observer slot 0 at whatever LiveData the current viewmodel returns,
                    // so swapping the viewmodel also swaps the deals source.
                    updateLiveDataRegistration(0, viewmodelDealsLiveData);


                    if (viewmodelDealsLiveData != null) {
                        // read viewmodel.dealsLiveData.getValue()
                        com.gg.uma.base.RecyclerDataWrapper viewmodelDealsLiveDataGetValue = viewmodelDealsLiveData.getValue();
                    }
            }
            // Groups the four inputs of showEmptyState. A change in any one of them (0x2, 0x4,
            // 0x20, 0x200) re-reads all four so the combined result stays consistent.
            if ((dirtyFlags & 0x4626L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.errorApiBonusPath
                        viewmodelErrorApiBonusPath = viewmodel.getErrorApiBonusPath();
                        // read viewmodel.emptyBonusPathState
                        viewmodelEmptyBonusPathState = viewmodel.getEmptyBonusPathState();
                        // read viewmodel.emptyGamesCenterState
                        viewmodelEmptyGamesCenterState = viewmodel.getEmptyGamesCenterState();
                        // read viewmodel.errorApiGames
                        viewmodelErrorApiGames = viewmodel.getErrorApiGames();
                    }
                    updateLiveDataRegistration(1, viewmodelErrorApiBonusPath);
                    updateLiveDataRegistration(2, viewmodelEmptyBonusPathState);
                    updateLiveDataRegistration(5, viewmodelEmptyGamesCenterState);
                    updateLiveDataRegistration(9, viewmodelErrorApiGames);


                    if (viewmodelErrorApiBonusPath != null) {
                        // read viewmodel.errorApiBonusPath.getValue()
                        viewmodelErrorApiBonusPathGetValue = viewmodelErrorApiBonusPath.getValue();
                    }
                    if (viewmodelEmptyBonusPathState != null) {
                        // read viewmodel.emptyBonusPathState.getValue()
                        viewmodelEmptyBonusPathStateGetValue = viewmodelEmptyBonusPathState.getValue();
                    }
                    if (viewmodelEmptyGamesCenterState != null) {
                        // read viewmodel.emptyGamesCenterState.getValue()
                        viewmodelEmptyGamesCenterStateGetValue = viewmodelEmptyGamesCenterState.getValue();
                    }
                    if (viewmodelErrorApiGames != null) {
                        // read viewmodel.errorApiGames.getValue()
                        viewmodelErrorApiGamesGetValue = viewmodelErrorApiGames.getValue();
                    }


                    // safeUnbox turns a null Boolean into false. With no viewmodel, or with an
                    // unset LiveData, each flag counts as false; the games list is then VISIBLE
                    // and showEmptyState is not called.
                    boolean viewmodelErrorApiBonusPathUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelErrorApiBonusPathGetValue);
                    boolean viewmodelEmptyBonusPathStateUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEmptyBonusPathStateGetValue);
                    boolean viewmodelEmptyGamesCenterStateUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEmptyGamesCenterStateGetValue);
                    boolean viewmodelErrorApiGamesUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelErrorApiGamesGetValue);
                if((dirtyFlags & 0x4420L) != 0) {
                    if(viewmodelEmptyGamesCenterStateUnbox) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Example: emptyGamesCenterState holding true gives GONE for the games list, and
                // null or false gives VISIBLE.
                if((dirtyFlags & 0x4420L) != 0) {
                    // read viewmodel.emptyGamesCenterState.getValue() ? View.GONE : View.VISIBLE
                    gamesListVisibility = ((viewmodelEmptyGamesCenterStateUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // The empty-result panel's visibility is decided by the viewmodel from all four
                // unboxed flags. Without a viewmodel the result stays false and the panel is GONE.
                if (viewmodel != null) {
                    // read viewmodel.showEmptyState(...)
                    viewmodelShowEmptyState = viewmodel.showEmptyState(viewmodelEmptyBonusPathStateUnbox, viewmodelEmptyGamesCenterStateUnbox, viewmodelErrorApiGamesUnbox, viewmodelErrorApiBonusPathUnbox);
                }
                if((dirtyFlags & 0x4626L) != 0) {
                    if(viewmodelShowEmptyState) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewmodel.showEmptyState(...) ? View.VISIBLE : View.GONE
                    emptyResultVisibility = ((viewmodelShowEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Reads the API-loading flag when it, the viewmodel, or everything changed. The
            // spinner and the swipe-refresh container always get opposite visibilities.
            if ((dirtyFlags & 0x4408L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isAPILoading
                        viewmodelIsAPILoading = viewmodel.isAPILoading();
                    }
                    updateLiveDataRegistration(3, viewmodelIsAPILoading);


                    if (viewmodelIsAPILoading != null) {
                        // read viewmodel.isAPILoading.getValue()
                        viewmodelIsAPILoadingGetValue = viewmodelIsAPILoading.getValue();
                    }


                    // Kept outside the inner block because the games-spinner step below also uses
                    // this value.
                    viewmodelIsAPILoadingUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsAPILoadingGetValue);
                if((dirtyFlags & 0x4408L) != 0) {
                    if(viewmodelIsAPILoadingUnbox) {
                            dirtyFlags |= 0x11000000L;
                    }
                    else {
                            dirtyFlags |= 0x8800000L;
                    }
                }
                    // read viewmodel.isAPILoading.getValue() ? View.VISIBLE : View.GONE
                    progressSpinnerVisibility = ((viewmodelIsAPILoadingUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewmodel.isAPILoading.getValue() ? View.GONE : View.VISIBLE
                    swipeRefreshVisibility = ((viewmodelIsAPILoadingUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Also runs on bit 0x2000 alone. In that case the block above has not read
            // isAPILoading, so viewmodelIsAPILoadingUnbox is still false here.
            if ((dirtyFlags & 0x6408L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getAllGamesLoadingState()
                        allGamesLoadingState = viewmodel.getAllGamesLoadingState();
                    }
                // Only the false branch (0x2000000) is tested again. It makes the loading flag get
                // read afterward when the games-loading state cannot decide the spinner by itself.
                if((dirtyFlags & 0x6408L) != 0) {
                    if(allGamesLoadingState) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // Only registers and reads the games LiveData; the LiveData itself goes to the adapter
            // binding near the end.
            if ((dirtyFlags & 0x4440L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.gamesLiveData
                        viewmodelGamesLiveData = viewmodel.getGamesLiveData();
                    }
                    updateLiveDataRegistration(6, viewmodelGamesLiveData);


                    if (viewmodelGamesLiveData != null) {
                        // read viewmodel.gamesLiveData.getValue()
                        com.gg.uma.base.RecyclerDataWrapper viewmodelGamesLiveDataGetValue = viewmodelGamesLiveData.getValue();
                    }
            }
            // A true emptyDealsState hides the deals list; a null or false value shows it.
            if ((dirtyFlags & 0x4480L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.emptyDealsState
                        viewmodelEmptyDealsState = viewmodel.getEmptyDealsState();
                    }
                    updateLiveDataRegistration(7, viewmodelEmptyDealsState);


                    if (viewmodelEmptyDealsState != null) {
                        // read viewmodel.emptyDealsState.getValue()
                        viewmodelEmptyDealsStateGetValue = viewmodelEmptyDealsState.getValue();
                    }


                    boolean viewmodelEmptyDealsStateUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEmptyDealsStateGetValue);
                if((dirtyFlags & 0x4480L) != 0) {
                    if(viewmodelEmptyDealsStateUnbox) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewmodel.emptyDealsState.getValue() ? View.GONE : View.VISIBLE
                    bonusPathTabRvVisibility = ((viewmodelEmptyDealsStateUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // the loading flag is only read here when the games are not already loading
        if ((dirtyFlags & 0x2000000L) != 0) {

                // Repeats the isAPILoading read for the case where only bit 0x2000 triggered this
                // pass. The registration keeps the observer on the same slot 3 as the earlier
                // read.
                if (viewmodel != null) {
                    // read viewmodel.isAPILoading
                    viewmodelIsAPILoading = viewmodel.isAPILoading();
                }
                updateLiveDataRegistration(3, viewmodelIsAPILoading);


                if (viewmodelIsAPILoading != null) {
                    // read viewmodel.isAPILoading.getValue()
                    viewmodelIsAPILoadingGetValue = viewmodelIsAPILoading.getValue();
                }


                viewmodelIsAPILoadingUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsAPILoadingGetValue);
            if((dirtyFlags & 0x4408L) != 0) {
                if(viewmodelIsAPILoadingUnbox) {
                        dirtyFlags |= 0x11000000L;
                }
                else {
                        dirtyFlags |= 0x8800000L;
                }
            }
        }
        // Example: allGamesLoadingState true shows the games spinner whatever the API flag holds;
        // false with isAPILoading true also shows it; false with false hides it.
        if ((dirtyFlags & 0x6408L) != 0) {

                // read viewmodel.getAllGamesLoadingState() ? true : viewmodel.isAPILoading.getValue()
                gamesLoadingOrApiLoading = ((allGamesLoadingState) ? (true) : (viewmodelIsAPILoadingUnbox));
            if((dirtyFlags & 0x6408L) != 0) {
                if(gamesLoadingOrApiLoading) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                progressSpinnerGamesVisibility = ((gamesLoadingOrApiLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Written even when the included binding is otherwise idle, because the panel's visibility
        // depends on viewmodel state rather than on the panel's own variables.
        if ((dirtyFlags & 0x4626L) != 0) {

            this.bonusPathGamesEmptyResult.getRoot().setVisibility(emptyResultVisibility);
        }
        // Runs only on a full invalidation, because these values are constants or come from
        // resources. A viewmodel swap does not repeat them.
        if ((0x4000L & dirtyFlags) != 0) {

            this.bonusPathGamesEmptyResult.setIsEmptyFromLoyaltyHub(true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bonusPathTitleHeader, true);
            // Resources are read from the root view's context, so a configuration change followed
            // by invalidateAll picks up new text, size and color.
            this.bonusPathToolbar.setSetToolBarText(getRoot().getResources().getString(R.string.launchpad_play_and_earn_title));
            this.bonusPathToolbar.setBackArrow(true);
            this.bonusPathToolbar.setDivisorLine(true);
            this.bonusPathToolbar.setFontSize(getRoot().getResources().getDimension(R.dimen.text_size_16));
            this.bonusPathToolbar.setFontColor(getColorFromResource(getRoot(), R.color.neutral_brown_text_color));
        }
        if ((dirtyFlags & 0x4402L) != 0) {

            // Passes the boxed value unchanged, so the included binding can receive null when the
            // LiveData is unset or there is no viewmodel.
            this.bonusPathGamesEmptyResult.setErrorBonusApi(viewmodelErrorApiBonusPathGetValue);
        }
        if ((dirtyFlags & 0x4600L) != 0) {

            this.bonusPathGamesEmptyResult.setErrorGamesApi(viewmodelErrorApiGamesGetValue);
        }
        // Also set on a full invalidation, so the empty-result binding gets the same viewmodel as
        // this one, including null.
        if ((dirtyFlags & 0x4400L) != 0) {

            this.bonusPathGamesEmptyResult.setViewmodel(viewmodel);
        }
        if ((dirtyFlags & 0x4480L) != 0) {

            this.bonusPathTabRv.setVisibility(bonusPathTabRvVisibility);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            // The adapter helper receives the LiveData and the viewmodel, not a snapshot of their
            // values. It runs again only when the deals source, the viewmodel or everything
            // changes.
            com.gg.uma.databinding.DataBindingAdapter.setBonusPathGamesDealsAdapterToRecyclerView(this.bonusPathTabRv, viewmodelDealsLiveData, viewmodel);
        }
        if ((dirtyFlags & 0x4420L) != 0) {

            this.gamesListRecyclerView.setVisibility(gamesListVisibility);
        }
        if ((dirtyFlags & 0x4440L) != 0) {

            // Same approach for the games list, driven by bit 0x40 instead of 0x1.
            com.gg.uma.databinding.DataBindingAdapter.setGamesCentreAdapterToRecyclerView(this.gamesListRecyclerView, viewmodelGamesLiveData, viewmodel);
        }
        // Both views come from the same flag, so exactly one of the spinner and the swipe-refresh
        // container is visible after this pass.
        if ((dirtyFlags & 0x4408L) != 0) {

            this.progressSpinner.setVisibility(progressSpinnerVisibility);
            this.swipeRefreshBonusPath.setVisibility(swipeRefreshVisibility);
        }
        // Mask 0x6408 lets a field-76 change on the viewmodel update this spinner without touching
        // the other views.
        if ((dirtyFlags & 0x6408L) != 0) {

            this.progressSpinnerGames.setVisibility(progressSpinnerGamesVisibility);
        }
        // The included bindings run last, after this method has handed them their variables, so
        // they display this pass's values in the same frame.
        executeBindingsOn(bonusPathToolbar);
        executeBindingsOn(bonusPathGamesEmptyResult);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
