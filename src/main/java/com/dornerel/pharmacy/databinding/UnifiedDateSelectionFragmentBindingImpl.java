/*
 * Implements the date-selection binding: it locates the layout's views, wires the morning and
 * afternoon buttons to click callbacks, and pushes the time-slot list and the selected position
 * into the RecyclerView through binding adapter functions. Most setters store their value, set one
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock and updates only the views whose inputs changed. The click handlers read
 * mMorningAfternoonCallback only when a click arrives, so swapping that callback needs no view
 * update.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class UnifiedDateSelectionFragmentBindingImpl extends UnifiedDateSelectionFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings builds. Slots 0 to 3 are not
        // listed here; they belong to the four views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.dateSelectionTextView, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
        sViewsWithIds.put(R.id.appointmentInstructionsTextView, 7);
        sViewsWithIds.put(R.id.calendarView, 8);
        sViewsWithIds.put(R.id.calendarSeparator, 9);
        sViewsWithIds.put(R.id.appointmentDateTextView, 10);
        sViewsWithIds.put(R.id.morningAfternoonBackground, 11);
        sViewsWithIds.put(R.id.noAppointmentsFoundCard, 12);
        sViewsWithIds.put(R.id.noAppointmentsFoundImageView, 13);
        sViewsWithIds.put(R.id.noAppointmentsFoundTextView, 14);
        sViewsWithIds.put(R.id.scrollViewShadow, 15);
        sViewsWithIds.put(R.id.continueButton, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Each listener calls back into _internalCallbackOnClick with the source id it was built with:
     * 1 for mCallback41 (morning) and 2 for mCallback42 (afternoon).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public UnifiedDateSelectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: index 0 holds the root and the highest index used is 16, the
        // continueButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private UnifiedDateSelectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches onFieldChange, which never reports a change. Each bindings index must
        // agree with sViewsWithIds or with the tagged views; for example, index 2 becomes
        // afternoonButton and index 1 becomes morningButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (com.kizitonwose.calendar.view.CalendarView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ScrollView) bindings[4]
            , (android.view.View) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tags on the four views that are not found by id, once mapping is done.
        this.afternoonButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.morningButton.setTag(null);
        this.timeSlots.setTag(null);
        // Links this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback42 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
        mCallback41 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Sets only the invalidate-all bit, which replaces the all-ones starting value, so the
        // first pass of executeBindings attaches the click listeners and runs both RecyclerView
        // updates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites any earlier bits rather than ORing with them; nothing
                // is lost, because both slot masks in executeBindings include 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, invalidate-all included, means a rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An id this layout does not declare returns false and changes
        // nothing, and a value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.selectedPosition == variableId) {
            setSelectedPosition((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dornerel.pharmacy.adapter.VaccineDateAdapter.ItemSelected) variable);
        }
        else if (BR.morningAfternoonCallback == variableId) {
            setMorningAfternoonCallback((com.dornerel.pharmacy.listener.scheduling.TimeOfDayCallbacks) variable);
        }
        else if (BR.timeSlotListener == variableId) {
            setTimeSlotListener((com.dornerel.pharmacy.listener.scheduling.TimeSlotSelected) variable);
        }
        else if (BR.timeSlots == variableId) {
            setTimeSlots((java.util.List<com.dornerel.pharmacy.model.VaccinationTimeModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedPosition(@Nullable java.lang.Integer SelectedPosition) {
        this.mSelectedPosition = SelectedPosition;
        synchronized(this) {
            // The bit is set before the rebind request, so the pass that runs afterwards sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedPosition);
        super.requestRebind();
    }
    public void setListener(@Nullable com.dornerel.pharmacy.adapter.VaccineDateAdapter.ItemSelected Listener) {
        // Only stores the value. No dirty bit is raised, no rebind is requested, and
        // executeBindings never reads mListener.
        this.mListener = Listener;
    }
    public void setMorningAfternoonCallback(@Nullable com.dornerel.pharmacy.listener.scheduling.TimeOfDayCallbacks MorningAfternoonCallback) {
        this.mMorningAfternoonCallback = MorningAfternoonCallback;
        synchronized(this) {
            // 0x4 is in neither slot mask, so the rebind this triggers changes no view; the new
            // callback takes effect on the next click, when the handler reads the field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.morningAfternoonCallback);
        super.requestRebind();
    }
    public void setTimeSlotListener(@Nullable com.dornerel.pharmacy.listener.scheduling.TimeSlotSelected TimeSlotListener) {
        this.mTimeSlotListener = TimeSlotListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timeSlotListener);
        super.requestRebind();
    }
    public void setTimeSlots(@Nullable java.util.List<com.dornerel.pharmacy.model.VaccinationTimeModel> TimeSlots) {
        this.mTimeSlots = TimeSlots;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.timeSlots);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock, so a setter running during
            // binding sets its bit for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selectedPosition = mSelectedPosition;
        com.dornerel.pharmacy.listener.scheduling.TimeOfDayCallbacks morningAfternoonCallback = mMorningAfternoonCallback;
        com.dornerel.pharmacy.listener.scheduling.TimeSlotSelected timeSlotListener = mTimeSlotListener;
        java.util.List<com.dornerel.pharmacy.model.VaccinationTimeModel> timeSlots = mTimeSlots;
        // 0x21 covers selectedPosition or invalidate-all, and 0x38 covers timeSlotListener,
        // timeSlots or invalidate-all. For example, a single setTimeSlots leaves 0x10: 0x10 & 0x21
        // is 0 and 0x10 & 0x38 is 0x10, so only setDateTimeSlots runs.
        long dirtyFlagsForSlot = dirtyFlags & 0x21L;
        long dirtyFlagsForSlot1 = dirtyFlags & 0x38L;

        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full invalidation, which the constructor guarantees for the first
            // pass; each button is passed to InstrumentationCallbacks together with its callback
            // object.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.afternoonButton, mCallback42);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.morningButton, mCallback41);
        }
        if (dirtyFlagsForSlot != 0) {
            // Receives the local copy taken above, which may be null.
            com.dornerel.pharmacy.adapter.UnifiedDateTimeSelectionBindingAdapterKt.setSelectedPosition(this.timeSlots, selectedPosition);
        }
        if (dirtyFlagsForSlot1 != 0) {
            // The list and its listener always go together, so changing either one resubmits both
            // to the RecyclerView.
            com.dornerel.pharmacy.adapter.UnifiedDateTimeSelectionBindingAdapterKt.setDateTimeSlots(this.timeSlots, timeSlots, timeSlotListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was created with; any other id falls through
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // mMorningAfternoonCallback::onMorningClicked()
                com.dornerel.pharmacy.listener.scheduling.TimeOfDayCallbacks morningAfternoonCallback = mMorningAfternoonCallback;
                // A null callback turns the tap into a no-op.
                if (morningAfternoonCallback != null) {
                    morningAfternoonCallback.onMorningClicked();
                }
                break;
            }
            case 2: {
                // mMorningAfternoonCallback::onAfternoonClicked()
                com.dornerel.pharmacy.listener.scheduling.TimeOfDayCallbacks morningAfternoonCallback = mMorningAfternoonCallback;
                if (morningAfternoonCallback != null) {
                    morningAfternoonCallback.onAfternoonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedPosition
        flag 1 (0x2L): listener
        flag 2 (0x4L): morningAfternoonCallback
        flag 3 (0x8L): timeSlotListener
        flag 4 (0x10L): timeSlots
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
