/*
 * Concrete binding for the calendar grid cell, copying a SchedulingDayWrapper's enabled state and
 * its vaccine's selection into the date TextView. setModel and invalidateAll set bits in a shared
 * dirty-flag word while holding this object's lock, then request a rebind. executeBindings takes
 * and clears those bits and, when the model bit or the full-invalidation bit is set, pushes
 * enabled state, text color and background to the view. A null model or null vaccine leaves the
 * cell disabled, unselected and in the unified_common_400 color.
 */
package com.dornerel.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.model.VaccinationDateModel;
import com.dornerel.pharmacy.model.scheduling.SchedulingDayWrapper;
import com.dornerel.pharmacy.util.CustomBindingAdaptersKt;

public class GridItemCalendarBindingImpl extends GridItemCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout includes no other layouts and has no views mapped by ID alone; its only view is
    // the root date TextView.
    sIncludes = null;
    sViewsWithIds = null;
  }

  public GridItemCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One binding slot is enough because the single view, the root TextView, sits at index 0;
    // mapBindings fills the array before the private constructor runs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private GridItemCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    // Clears the layout-processing tag on the TextView, after which setRootTag tags the root with
    // this binding.
    this.date.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with flag 1 (0x2), which executeBindings treats like a model
        // change, so every view property is rebound.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including the all-ones starting value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the model variable is accepted; any other ID returns false to tell the caller nothing
    // was set.
    if (BR.model == variableId) {
      setModel((com.dornerel.pharmacy.model.scheduling.SchedulingDayWrapper) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable com.dornerel.pharmacy.model.scheduling.SchedulingDayWrapper Model) {
    this.mModel = Model;
    synchronized(this) {
      // ORing in flag 0 keeps other pending bits, such as 0x2 from an earlier invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setModel that lands during binding
    // marks a fresh pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SchedulingDayWrapper model = mModel;
    boolean modelShouldBeEnabled = false;
    VaccinationDateModel modelVaccine = null;
    boolean modelVaccineIsSelected = false;
    int modelVaccineIsSelectedTextColor = 0;

    // The 0x3 mask matches either a model change or a full invalidation. For example, after
    // setModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all values are recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
            // read model.shouldBeEnabled
            modelShouldBeEnabled = model.getShouldBeEnabled();
            // read model.vaccine
            modelVaccine = model.getVaccine();
        }

        // Checked separately because the model can be present while its vaccine is null; selection
        // then stays false.
        if (modelVaccine != null) {
            // read model.vaccine.isSelected
            modelVaccineIsSelected = modelVaccine.isSelected();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(modelVaccineIsSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // read model.vaccine.isSelected ? white : unified_common_400
        modelVaccineIsSelectedTextColor = ((modelVaccineIsSelected) ? getColorFromResource(date, R.color.white) : getColorFromResource(date, R.color.unified_common_400));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.date.setEnabled(modelShouldBeEnabled);
        this.date.setTextColor(modelVaccineIsSelectedTextColor);
        // The project's adapter receives both the selection and the enabled state when it sets the
        // cell background.
        CustomBindingAdaptersKt.setSelectedBackground(this.date, modelVaccineIsSelected, modelShouldBeEnabled);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
      flag 2 (0x4L): model.vaccine.isSelected ? white : unified_common_400 (not selected)
      flag 3 (0x8L): model.vaccine.isSelected ? white : unified_common_400 (selected)
    flag mapping end*/
}
