/*
 * Connects the all-deals layout to a CategoryDetailsViewModel. It locates the views by binding
 * index, installs two click callbacks and observes the view model plus three of its LiveData
 * values. Changes arrive through setViewmodel or onFieldChange, and each of these only sets a bit
 * in mDirtyFlags. executeBindings later takes and clears those bits under the lock and refreshes
 * only the views the bits cover. Bit 0x1 is the deals LiveData, 0x2 the title, 0x4 the count and
 * 0x8 the view model. 0x20 is the full pass set by invalidateAll and is the only bit that installs
 * the click listeners.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

/**
 * Implementing the Listener interface lets each OnClickListener(this, id) forward its click to
 * _internalCallbackOnClick with its own id.
 */
public class FragmentAllDealsForCategoriesBindingImpl extends FragmentAllDealsForCategoriesBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Only ic_back is listed, mapping its id to slot 5, which the constructor casts to icBack; the
    // other views fill slots 0 to 4.
    sViewsWithIds.put(R.id.ic_back, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback725;
  /**
   * mCallback725 carries source id 1 and mCallback726 carries id 2; both are created once in the
   * constructor and reused on every binding pass.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback726;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings collects the root and its child views into a 6-slot array, indices 0 to 5, which
   * the private constructor unpacks.
   */
  public FragmentAllDealsForCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentAllDealsForCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observable slots are requested: 0 deals, 1 title, 2 count and 3 the view model,
    // matching the cases in onFieldChange. Slot 3 is the filter icon, 4 the list, 1 the title and
    // 2 the refine text.
    super(bindingComponent, root, 4
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Clears the tags that were used to find these views, so the views no longer carry lookup
    // markers.
    this.ivCategoryDetailsFilter.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvCategoryDetails.setTag(null);
    this.tvCategoryDetailsTitle.setTag(null);
    this.tvCategoryRefine.setTag(null);
    setRootTag(root);
    // listeners
    mCallback725 = new OnClickListener(this, 1);
    // The ids here are the values switched on in _internalCallbackOnClick.
    mCallback726 = new OnClickListener(this, 2);
    // Called last so the views and both callbacks exist before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x20 is included in every mask executeBindings tests (0x2f,
        // 0x2d, 0x2a and 0x20), so the next pass refreshes everything and installs the listeners.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including one set by a LiveData emission not yet bound, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 905 and 1892 are the two variable ids this class accepts. Any other id returns false so
    // callers know the variable does not belong to this layout.
    if (905 == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (1892 == variableId) {
      setViewmodel((com.gg.uma.feature.deals.viewmodel.CategoryDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
    // Only stores the reference. executeBindings and the click callbacks never read mListener, so
    // no dirty bit or rebind is requested.
    this.mListener = Listener;
  }
  public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.CategoryDetailsViewModel Viewmodel) {
    // Re-registers slot 3 on the new object before the field changes, so later change
    // notifications from it reach onChangeViewmodel; passing null leaves the slot with nothing to
    // observe.
    updateRegistration(3, Viewmodel);
    this.mViewmodel = Viewmodel;
    synchronized(this) {
        // 0x8 falls inside masks 0x2d and 0x2a, so both the deals list and the title are re-read
        // from the new view model.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1892);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration;
    // unknown slots return false and request no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelDealsLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
      case 1 :
        return onChangeViewmodelDealsTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewmodelDealsCountLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
      case 3 :
        return onChangeViewmodel((com.gg.uma.feature.deals.viewmodel.CategoryDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodelDealsLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelDealsLiveData, int fieldId) {
    // Only whole-value notifications (fieldId 0) set the bit and return true; any other field id
    // is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelDealsTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewmodelDealsTitleLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelDealsCountLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelDealsCountLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodel(com.gg.uma.feature.deals.viewmodel.CategoryDetailsViewModel Viewmodel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a change that arrives while this method
    // runs sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewmodelDealsTitleLiveDataValue = null;
    androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelDealsCountLiveData = null;
    androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelDealsLiveData = null;
    // A local copy keeps the whole pass on one view model even if setViewmodel is called
    // meanwhile.
    com.gg.uma.feature.deals.viewmodel.CategoryDetailsViewModel viewmodel = mViewmodel;
    androidx.lifecycle.LiveData<java.lang.String> viewmodelDealsTitleLiveData = null;

    // 0x2f combines 0x20, 0x8, 0x4, 0x2 and 0x1, so this block runs whenever any data bit or the
    // full-pass bit is set.
    if ((dirtyFlags & 0x2fL) != 0) {


        // 0x2d covers the initial pass, the view model, the count and the deals bits, which are
        // the inputs of the RecyclerView adapter call.
        if ((dirtyFlags & 0x2dL) != 0) {

                // With no view model both LiveData locals stay null and are passed that way to the
                // registrations and the adapter.
                if (viewmodel != null) {
                    // read viewmodel.dealsLiveData
                    viewmodelDealsLiveData = viewmodel.getDealsLiveData();
                    // read viewmodel.dealsCountLiveData
                    viewmodelDealsCountLiveData = viewmodel.getDealsCountLiveData();
                }
                // Points slots 0 and 2 at whatever LiveData objects the current view model
                // returns, so their later emissions come back through onFieldChange with ids 0 and
                // 2.
                updateLiveDataRegistration(0, viewmodelDealsLiveData);
                updateLiveDataRegistration(2, viewmodelDealsCountLiveData);


                if ((dirtyFlags & 0x29L) != 0) {



                        if (viewmodelDealsLiveData != null) {
                            // read viewmodel.dealsLiveData.getValue()
                            com.gg.uma.base.RecyclerDataWrapper viewmodelDealsLiveDataValue = viewmodelDealsLiveData.getValue();
                        }
                }
                if ((dirtyFlags & 0x2cL) != 0) {



                        if (viewmodelDealsCountLiveData != null) {
                            // read viewmodel.dealsCountLiveData.getValue()
                            com.gg.uma.base.RecyclerDataWrapper viewmodelDealsCountLiveDataValue = viewmodelDealsCountLiveData.getValue();
                        }
                }
        }
        // 0x2a covers the initial pass, the view model and the title bit; count or list changes
        // alone do not touch the title.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.dealsTitleLiveData
                    viewmodelDealsTitleLiveData = viewmodel.getDealsTitleLiveData();
                }
                // Slot 1 follows the title LiveData so a new title value sets bit 0x2.
                updateLiveDataRegistration(1, viewmodelDealsTitleLiveData);


                // The title stays null when the view model or its LiveData is null, or when the
                // LiveData holds no value yet.
                if (viewmodelDealsTitleLiveData != null) {
                    // read viewmodel.dealsTitleLiveData.getValue()
                    viewmodelDealsTitleLiveDataValue = viewmodelDealsTitleLiveData.getValue();
                }
        }
    }
    // Runs only on the full pass from invalidateAll; setViewmodel and LiveData changes never
    // reinstall the listeners.
    if ((dirtyFlags & 0x20L) != 0) {

            // The filter icon gets callback id 2 and the refine text gets id 1; both are set
            // through InstrumentationCallbacks.setOnClickListenerCalled rather than directly on
            // the view.
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivCategoryDetailsFilter, mCallback726);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvCategoryRefine, mCallback725);
    }
    if ((dirtyFlags & 0x2dL) != 0) {

        // The adapter receives the LiveData objects themselves, not their current values, together
        // with the view model.
        com.gg.uma.databinding.DataBindingAdapter.setDealsAdapterToRecyclerView(this.rvCategoryDetails, viewmodelDealsLiveData, viewmodelDealsCountLiveData, viewmodel);
    }
    if ((dirtyFlags & 0x2aL) != 0) {

        // A null title is passed through unchanged to the text view.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryDetailsTitle, viewmodelDealsTitleLiveDataValue);
    }
  }

  // callback impls
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // sourceId is the id fixed when each OnClickListener was created: 1 for the refine text, 2 for
    // the filter icon.
    switch(sourceId) {
      case 1: {
        com.gg.uma.feature.deals.viewmodel.CategoryDetailsViewModel viewmodel = mViewmodel;
        if (viewmodel != null) {
          // Both ids make the same call with the view model, 0, an empty string and the clicked
          // view, so only the view argument tells the two sources apart; nothing happens when no
          // view model is set.
          viewmodel.onClick(viewmodel, 0, "", callbackArg_0);
        }
        break;
      }
      case 2: {
        com.gg.uma.feature.deals.viewmodel.CategoryDetailsViewModel viewmodel = mViewmodel;
        if (viewmodel != null) {
          viewmodel.onClick(viewmodel, 0, "", callbackArg_0);
        }
        break;
      }
    }
  }
}
