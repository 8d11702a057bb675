/*
 * Binds a prizes carousel row made of a header title, a list of prizes and an included see-all
 * layout. Setters for the model, listener and view model store the value, set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose bits are set. The view model's prizes LiveData is observed through slot 0, so a new
 * value sets bit 0x1 and refreshes the list. The included see-all binding gets the model, the
 * listener and fixed styling, and it is executed last.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.feature.episodicgames.model.PrizesUiModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderPrizesGamesCarouselBindingImpl extends ViewholderPrizesGamesCarouselBinding {

    /**
     * Describes the one included layout: the see-all layout sits inside view index 1, and its
     * binding is stored at slot 4 of the 5-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[]{"layout_see_all"},
                new int[]{4},
                new int[]{R.layout.layout_see_all});
        // Null because no view here is mapped by id alone.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits of pending work: 0x1 is the prizes LiveData value, 0x2 the see-all binding, 0x4 the
     * view model, 0x8 the model, 0x20 the listener and 0x40 a full refresh. It starts at -1, so
     * every bit is pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewholderPrizesGamesCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated view tree into 5 slots, which the private constructor casts into the
        // typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewholderPrizesGamesCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[4]
        );
        // Clearing the tags removes the markers that data binding uses to find views during
        // mapping.
        this.headerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvPrizesCatalog.setTag(null);
        this.tvPrizeCatalogHeader.setTag(null);
        // Registers the included see-all binding as a child, so it is tied to this binding's
        // rebind cycle.
        setContainedBinding(this.viewAllPrizesCatalog);
        setRootTag(root);
        // Marks everything dirty at construction, so the first executeBindings applies the static
        // styling and all the variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value instead of ORing it in. 0x40 is part of every mask tested in
            // executeBindings (0x45, 0x60 and 0x48), so this bit alone makes every branch run.
            mDirtyFlags = 0x40L;
        }
        // The child keeps its own dirty state, so it has to be invalidated separately.
        viewAllPrizesCatalog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included see-all binding also counts, because that binding is
        // executed from this binding's pass.
        if (viewAllPrizesCatalog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the variable id. An unknown id returns false and stores nothing, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (975 == variableId) {
            setModel((PrizesUiModel) variable);
        } else if (1201 == variableId) {
            setPosition((Integer) variable);
        } else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        } else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable PrizesUiModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel ViewModel) {
        // Moves observation slot 2 from any earlier view model to this one, so this view model's
        // changes reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the child, so the child's LiveData observation follows the same
        // lifecycle.
        viewAllPrizesCatalog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observation slot: 0 is the prizes LiveData, 1 the see-all binding and
        // 2 the view model. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPrizesRecyclerLiveData((MutableLiveData < RecyclerDataWrapper >) object, fieldId);
            case 1:
                return onChangeViewAllPrizesCatalog((com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) object, fieldId);
            case 2:
                return onChangeViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPrizesRecyclerLiveData(MutableLiveData<RecyclerDataWrapper> ViewModelPrizesRecyclerLiveData, int fieldId) {
        // Only field id 0, a whole-object change, sets the bit. Any other field id returns false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewAllPrizesCatalog(com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding ViewAllPrizesCatalog, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A whole-object change on the view model shares bit 0x4 with setViewModel, so in
                // both cases the prizes LiveData is read again.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits under the lock, so changes that arrive during this
        // pass set fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrizesUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<RecyclerDataWrapper> viewModelPrizesRecyclerLiveData = null;
        RecyclerDataWrapper viewModelPrizesRecyclerLiveDataRecyclerDataWrapperGetValue = null;

        // 0x45 covers the LiveData value, the view model and a full refresh. For example, after
        // setListener alone only 0x20 is set; 0x20 & 0x45 is 0, so the list is left alone.
        if ((dirtyFlags & 0x45L) != 0) {

            if (viewModel != null) {
                // read viewModel.prizesRecyclerLiveData
                viewModelPrizesRecyclerLiveData = viewModel.getPrizesRecyclerLiveData();
            }
            // Runs even when the view model is null, so slot 0 then drops any LiveData it observed
            // before.
            updateLiveDataRegistration(0, viewModelPrizesRecyclerLiveData);


            if (viewModelPrizesRecyclerLiveData != null) {
                // read viewModel.prizesRecyclerLiveData.getValue()
                viewModelPrizesRecyclerLiveDataRecyclerDataWrapperGetValue = viewModelPrizesRecyclerLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Passes the LiveData itself, not the unwrapped value, together with the view model.
            com.gg.uma.databinding.DataBindingAdapter.setPrizeCatalogGameAdapterToRecyclerView(this.rvPrizesCatalog, viewModelPrizesRecyclerLiveData, viewModel);
        }
        // The header and see-all styling depend on no variable, so they are applied only on a full
        // refresh (0x40).
        if ((dirtyFlags & 0x40L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvPrizeCatalogHeader, true);
                this.viewAllPrizesCatalog.setTextColor(getColorFromResource(getRoot(), R.color.uma_primary_1));
                this.viewAllPrizesCatalog.setUnderline(true);
                this.viewAllPrizesCatalog.setIsFromGames(true);
                this.viewAllPrizesCatalog.setCtaText(getRoot().getResources().getString(R.string.view_all));
                this.viewAllPrizesCatalog.setTitle(getRoot().getResources().getString(R.string.games_prizes_carousel_title));

        }
        // 0x60 is the listener bit plus the full-refresh bit.
        if ((dirtyFlags & 0x60L) != 0) {

                this.viewAllPrizesCatalog.setListener(listener);
        }
        // 0x48 is the model bit plus the full-refresh bit.
        if ((dirtyFlags & 0x48L) != 0) {

                this.viewAllPrizesCatalog.setModel(model);
        }
        // Runs last so that the child applies the listener and model set on it earlier in this
        // same pass.
        executeBindingsOn(viewAllPrizesCatalog);
    }
}
