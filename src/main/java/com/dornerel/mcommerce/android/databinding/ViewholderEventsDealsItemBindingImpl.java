/*
 * Fills the events deals item from an event carousel model, a click listener and an observed view
 * model, across seven mapped views that include the binding of an included see-all layout. Setters
 * record the value, set a bit in mDirtyFlags and request a rebind. executeBindings then copies and
 * clears those bits and refreshes only the views whose inputs changed. The view model is
 * registered in observable slot 0, so a whole-object change notification from it also marks it
 * dirty. The included binding is invalidated with this one, given the same lifecycle owner, and
 * flushed at the end of each pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel;
import com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderEventsDealsItemBindingImpl extends ViewholderEventsDealsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots are mapped. The view at index 1 includes layout_see_all, and that
        // include's binding is stored at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {6},
            new int[] {R.layout.layout_see_all});
        // No views are looked up by id; every slot comes from a layout tag or from the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding mboundView1;

    public ViewholderEventsDealsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order: 0 root, 1 header layout, 2 heading container, 3 title, 4 saving count, 5
        // RecyclerView, 6 included see-all binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderEventsDealsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the view model.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.headerLayout.setTag(null);
        this.headingConstraints.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[6];
        // Marks this binding as the container of the include, so the include is driven from this
        // binding's passes.
        setContainedBinding(this.mboundView1);
        this.rvEventDealsChild.setTag(null);
        this.tvEventsTitle.setTag(null);
        this.tvSavingCount.setTag(null);
        setRootTag(root);
        // Sets only the initial-bind bit 0x10, which on its own enables every branch of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The include is reset too, so its own first pass runs when this binding flushes it.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts, because executeBindings flushes it at the end.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 975, 1201, 905 and 1888 select model, position, listener and viewModel; any other id
        // returns false.
        boolean variableSet = true;
        // 975: model, 1201: position, 905: listener, 1888: viewModel
        if (975 == variableId) {
            setModel((com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable EventCarouselUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Position is only stored. It sets no flag, sends no notification and requests no rebind,
        // and executeBindings never reads it.
        this.mPosition = Position;
    }
    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x8 marks the listener, which only the see-all include receives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable EventsViewModel ViewModel) {
        // Moves the observer in slot 0 from the previous view model to this one; passing null just
        // removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the include uses the same lifecycle as this binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable: the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EventsViewModel ViewModel, int fieldId) {
        // 0: any property of the view model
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs mid-pass leaves a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.loyaltyhub.deals.model.EventCarouselUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel viewModel = mViewModel;
        java.util.List<com.gg.uma.feature.deals.uimodel.DealUiModel> modelDataEvent = null;
        java.lang.String eventCountToStringModelDataHeaderConcat = null;
        java.lang.Integer eventCount = null;
        boolean eventCountSafeUnboxEventCountInt0 = false;
        int eventCountSafeUnboxEventCountInt0ViewVISIBLEViewGONE = 0;
        java.lang.String tvSavingCountAndroidStringEventDealsCounterTextEventCount = null;
        java.lang.String eventCountToString = null;
        java.lang.String modelDataHeader = null;
        java.lang.String modelDataHeaderConcatEventCountToString = null;

        // Mask 0x13 combines view model, model and initial bind. Model fields are read only under
        // 0x12, while the event list is re-read even when only the view model changed.
        if ((dirtyFlags & 0x13L) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {

                // A null model leaves eventCount and dataHeader null.
                if (model != null) {
                    // read model.eventCount
                    eventCount = model.getEventCount();
                    // read model.dataHeader
                    modelDataHeader = model.getDataHeader();
                }


                // read safeUnbox(eventCount) != 0
                eventCountSafeUnboxEventCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(eventCount) != 0;
                // read tvSavingCount.getResources().getString(com.dornerel.mcommerce.android.R.string.event_deals_counter_text, eventCount)
                tvSavingCountAndroidStringEventDealsCounterTextEventCount = tvSavingCount.getResources().getString(R.string.event_deals_counter_text, eventCount);
                if (eventCount != null) {
                    // read eventCount.toString()
                    eventCountToString = eventCount.toString();
                }

                // safeUnbox maps a null count to 0, so a null or zero eventCount hides the whole
                // item and any other count shows it.
                if(eventCountSafeUnboxEventCountInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // For example, dataHeader "Deals" and eventCount 3 give the content description
                // "Deals3heading".
                if (modelDataHeader != null) {
                    // read model.dataHeader.concat(eventCount.toString())
                    modelDataHeaderConcatEventCountToString = modelDataHeader.concat(eventCountToString);
                }

                // read safeUnbox(eventCount) != 0 ? View.VISIBLE : View.GONE
                eventCountSafeUnboxEventCountInt0ViewVISIBLEViewGONE = ((eventCountSafeUnboxEventCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read model.dataHeader.concat(eventCount.toString()) + "heading"
                eventCountToStringModelDataHeaderConcat = (modelDataHeaderConcatEventCountToString) + "heading";
            }
            // The deal list comes from the model; a null model passes null to the adapter setter.
            if (model != null) {
                // read model.dataEvent
                modelDataEvent = model.getDataEvent();
            }
        }
        // Model-driven views refresh on a model change or on the initial bind.
        if ((dirtyFlags & 0x12L) != 0) {

            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.headingConstraints.setContentDescription(eventCountToStringModelDataHeaderConcat);
            }
            // The root ConstraintLayout takes VISIBLE or GONE from the count test above.
            this.mboundView0.setVisibility(eventCountSafeUnboxEventCountInt0ViewVISIBLEViewGONE);
            this.mboundView1.setModel(model);
            this.mboundView1.setTitle(modelDataHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventsTitle, modelDataHeader);
            // The saving count text is the event_deals_counter_text format string with eventCount
            // as its argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSavingCount, tvSavingCountAndroidStringEventDealsCounterTextEventCount);
        }
        // Mask 0x18 means a listener change or the initial bind; either one pushes the listener
        // into the see-all include.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setListener(listener);
        }
        // Bit 0x10 comes only from invalidateAll or the all-ones starting value. These constant
        // styling values are therefore written on a full rebind, not on ordinary updates.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setTextColor(getColorFromResource(getRoot(), R.color.uma_primary_1));
            this.mboundView1.setUnderline(true);
            this.mboundView1.setIsFromGames(true);
            this.mboundView1.setCtaText(getRoot().getResources().getString(R.string.view_all));
        }
        // The RecyclerView adapter setter receives the deal list and the view model twice. It runs
        // on a model, view model or initial-bind change.
        if ((dirtyFlags & 0x13L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setEventDealCarouselAdapterToRecyclerView(this.rvEventDealsChild, modelDataEvent, viewModel, viewModel);
        }
        // Flushes the include's pending bindings within this pass, so the model, title, listener
        // and styling set above take effect together.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(eventCount) != 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(eventCount) != 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
