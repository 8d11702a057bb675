/*
 * Keeps the related-offers screen in step with a RelatedOffersViewModel. setViewModel stores the
 * model and marks it dirty. Change callbacks from the model and its three LiveData fields set bits
 * in mDirtyFlags. executeBindings takes a copy of those bits, clears them, rereads only the values
 * they cover and pushes them into the search field, its end icon, the list and the no-results
 * text. Typing in the search field runs the inverse listener, which writes the text back into the
 * model's search query.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gg.uma.base.RecyclerDataWrapper;
import com.gg.uma.feature.mylist.viewmodel.RelatedOffersViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.dornerel.mcommerce.android.R;

public class FragmentRelatedOffersBindingImpl extends FragmentRelatedOffersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Only the toolbar is listed, so mapBindings places it in bindings[5] by its id; the other slots
   * are not found through this table.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  /**
   * Root layout from slot 0, kept here because the base class does not expose it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Wrapper around the search field, from slot 1; it is the view that receives the clear icon.
   */
  @NonNull
  private final TextInputLayout mboundView1;

  /**
   * Registered by setTextWatcher on the first full pass. On each text change it reads the field's
   * current text and passes it to setRelatedOffersSearchQuery, and it does nothing while no view
   * model is set.
   */
  private InverseBindingListener etItemSearchandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModelRelatedOffersSearchQuery
      //         is viewModel.setRelatedOffersSearchQuery(((java.lang.String) callbackArg_0))
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etItemSearch);
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      RelatedOffersViewModel viewModel = mViewModel;
      // viewModel.setRelatedOffersSearchQuery(((java.lang.String) callbackArg_0))
      boolean viewModelJavaLangObjectNullviewModelSetRelatedOffersSearchQueryCallbackArg_0 = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelJavaLangObjectNullviewModelSetRelatedOffersSearchQueryCallbackArg_0 = true;
      }
      if (viewModelJavaLangObjectNullviewModelSetRelatedOffersSearchQueryCallbackArg_0) {

        viewModel.setRelatedOffersSearchQuery(((java.lang.String) callbackArg_0));
      }
    }
  };
  /**
   * -1 marks everything dirty until the constructor's invalidateAll sets it to 0x20. Bits: 0x1
   * empty-results LiveData, 0x2 offers LiveData, 0x4 offers-count LiveData, 0x8 view model
   * replaced, 0x10 model property 1325, 0x20 full rebind.
   */
  private long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public FragmentRelatedOffersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, matching indices 0 through 5 used by the private constructor's casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentRelatedOffersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 4 covers observed slots 0 to 3, which are used by
    // updateLiveDataRegistration and updateRegistration.
    super(bindingComponent, root, 4
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.Toolbar) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Bound views have their tags cleared once they are mapped, so the tags are free for other
    // uses.
    this.etItemSearch.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rvRelatedOffers.setTag(null);
    this.tvNoResultsFound.setTag(null);
    setRootTag(root);
    // Queues the first full pass, so every view gets its initial values and the text watcher is
    // installed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x20 alone already passes every mask in
        // executeBindings.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including ones set by field changes, means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1888 is accepted; any other id returns false so the caller knows this layout has no
    // such variable.
    if (1888 == variableId) {
      setViewModel((com.gg.uma.feature.mylist.viewmodel.RelatedOffersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.RelatedOffersViewModel ViewModel) {
    // Slot 3 observes the model itself, so onFieldChange case 3 runs when the model notifies;
    // registering a new object drops the previous one's listener.
    updateRegistration(3, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding, then schedules executeBindings to apply the new model.
    notifyPropertyChanged(1888);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the registration calls. Returning true makes the base class schedule a
    // rebind; false leaves the views untouched.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmptySearchResultsLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelRelatedOffersLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
      case 2 :
        return onChangeViewModelRelatedOffersCountLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
      case 3 :
        return onChangeViewModel((com.gg.uma.feature.mylist.viewmodel.RelatedOffersViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmptySearchResultsLiveData(LiveData<Boolean> ViewModelEmptySearchResultsLiveData, int fieldId) {
    // Only field id 0 marks this slot dirty; any other id returns false and triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRelatedOffersLiveData(LiveData<RecyclerDataWrapper> ViewModelRelatedOffersLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRelatedOffersCountLiveData(LiveData<RecyclerDataWrapper> ViewModelRelatedOffersCountLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(com.gg.uma.feature.mylist.viewmodel.RelatedOffersViewModel ViewModel, int fieldId) {
    // A whole-model change sets 0x8, which reruns every group. Property 1325 sets only 0x10, which
    // passes just the search-query mask 0x38.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 1325) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a change that arrives during this pass
    // sets fresh bits for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.mylist.viewmodel.RelatedOffersViewModel viewModel = mViewModel;
    boolean viewModelEmptySearchResultsLiveDataGetValue3 = false;
    boolean notViewModelEmptySearchResultsLiveDataGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptySearchResultsLiveData = null;
    androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelRelatedOffersLiveData = null;
    java.lang.String viewModelRelatedOffersSearchQuery = null;
    com.gg.uma.base.RecyclerDataWrapper viewModelRelatedOffersCountLiveDataGetValue = null;
    androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelRelatedOffersCountLiveData = null;
    boolean hasSearchQuery = false;
    java.lang.Boolean viewModelEmptySearchResultsLiveDataGetValue = null;
    com.gg.uma.base.RecyclerDataWrapper viewModelRelatedOffersLiveDataGetValue = null;
    android.graphics.drawable.Drawable endIconDrawable = null;

    // 0x3f covers all six tracked bits; each group below acts only on what its own mask includes.
    if ((dirtyFlags & 0x3fL) != 0) {



        // 0x29 means full rebind, model replaced, or empty-results LiveData changed. Example: if
        // only that LiveData posts, dirtyFlags is 0x1, so this group runs while 0x2e and 0x38 give
        // zero, leaving the adapter and search text as they were.
        if ((dirtyFlags & 0x29L) != 0) {

              if (viewModel != null) {
                // read viewModel.getEmptySearchResultsLiveData()
                viewModelEmptySearchResultsLiveData = viewModel.getEmptySearchResultsLiveData();
              }

              // Registering again on each pass moves the observer to whatever LiveData the current
              // model returns; with no model, null is registered.
              updateLiveDataRegistration(0, viewModelEmptySearchResultsLiveData);


              if (viewModelEmptySearchResultsLiveData != null) {
                // read viewModel.getEmptySearchResultsLiveData().getValue()
                viewModelEmptySearchResultsLiveDataGetValue = viewModelEmptySearchResultsLiveData.getValue();
              }
              // read safeUnbox(viewModel.getEmptySearchResultsLiveData().getValue())
              viewModelEmptySearchResultsLiveDataGetValue3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptySearchResultsLiveDataGetValue);
          if((dirtyFlags & 0x29L) != 0) {
            if(viewModelEmptySearchResultsLiveDataGetValue3) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
          }


              // read !safeUnbox(viewModel.getEmptySearchResultsLiveData().getValue())
              notViewModelEmptySearchResultsLiveDataGetValue = !viewModelEmptySearchResultsLiveDataGetValue3;
        }
          // 0x2e means full rebind, model replaced, or either list LiveData changed; both LiveData
          // are registered again even if only one of them changed.
          if ((dirtyFlags & 0x2eL) != 0) {

              if (viewModel != null) {
                // read viewModel.getRelatedOffersLiveData()
                viewModelRelatedOffersLiveData = viewModel.getRelatedOffersLiveData();
              }

              updateLiveDataRegistration(1, viewModelRelatedOffersLiveData);


              if ((dirtyFlags & 0x2aL) != 0 && viewModelRelatedOffersLiveData != null) {
                // read viewModel.getRelatedOffersLiveData().getValue()
                viewModelRelatedOffersLiveDataGetValue = viewModelRelatedOffersLiveData.getValue();
              }

              if (viewModel != null) {
                // read viewModel.getRelatedOffersCountLiveData()
                viewModelRelatedOffersCountLiveData = viewModel.getRelatedOffersCountLiveData();
              }

              updateLiveDataRegistration(2, viewModelRelatedOffersCountLiveData);


              if ((dirtyFlags & 0x2cL) != 0 && viewModelRelatedOffersCountLiveData != null) {
                // read viewModel.getRelatedOffersCountLiveData().getValue()
                viewModelRelatedOffersCountLiveDataGetValue = viewModelRelatedOffersCountLiveData.getValue();
              }
          }
          // 0x38 means full rebind, model replaced, or model property 1325 changed.
          if ((dirtyFlags & 0x38L) != 0) {

              if (viewModel != null) {
                // read viewModel.getRelatedOffersSearchQuery()
                viewModelRelatedOffersSearchQuery = viewModel.getRelatedOffersSearchQuery();
              }


              // the search field has text
              hasSearchQuery = viewModelRelatedOffersSearchQuery != null && viewModelRelatedOffersSearchQuery.length() > 0;
          if((dirtyFlags & 0x38L) != 0) {
            if(hasSearchQuery) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
          }


          // clear icon only while a search query is entered
          endIconDrawable = hasSearchQuery ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_clear_search) : null;
      }
      }


      // Text and icon are updated together, because both come from the query read in the 0x38
      // group.
      if ((dirtyFlags & 0x38L) != 0) {

          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etItemSearch, viewModelRelatedOffersSearchQuery);
          // The icon is null when the query is null or empty and ic_clear_search otherwise; for
          // example, the query "milk" has length 4, so the clear icon is shown.
          this.mboundView1.setEndIconDrawable(endIconDrawable);
      }
      if ((dirtyFlags & 0x20L) != 0) {

          // Installed only on the full-rebind bit 0x20, which links typing back to the model
          // through etItemSearchandroidTextAttrChanged.
          androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etItemSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etItemSearchandroidTextAttrChanged);
      }
      // The list and the no-results text get opposite visibility from one value. A null LiveData
      // value unboxes to false, so the list shows and the message is hidden.
      if ((dirtyFlags & 0x29L) != 0) {

          com.gg.uma.databinding.DataBindingAdapter.isVisible(this.rvRelatedOffers, notViewModelEmptySearchResultsLiveDataGetValue);
          com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvNoResultsFound, viewModelEmptySearchResultsLiveDataGetValue3);
      }
      if ((dirtyFlags & 0x2eL) != 0) {

          // Passes the LiveData objects and the model rather than their current values, so the
          // adapter helper reads the data itself.
          com.gg.uma.databinding.DataBindingAdapter.setDealsAdapterToRecyclerView(this.rvRelatedOffers, viewModelRelatedOffersLiveData, viewModelRelatedOffersCountLiveData, viewModel);
      }
  }
}
