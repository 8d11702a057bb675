/*
 * Binds the member tab header to a MemberViewModel: its isMemberTab and isFPTab LiveData booleans
 * drive the header container's background and the tab layout. Setters and change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and reruns both binding adapters when any relevant bit is set. The view model is
 * observed in slot 3 and its two LiveData in slots 1 and 2, so a new value in either LiveData
 * triggers another pass. Of the five variables, only the view model feeds any view.
 */
package com.dornerel.mcommerce.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dornerel.mcommerce.android.R;

/**
 * Implementation class for data binding
 */
public class ViewholderMemberTabBindingImpl extends ViewholderMemberTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The compose view has no binding tag, so it is mapped by id to index 2 of the bindings array.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.header_part_compose_view, 2);
  }

  /**
   * Starts with every bit set so the binding counts as pending, until the constructor's
   * invalidateAll replaces it with 0x80.
   */
  private long mDirtyFlags = -1L;

  public ViewholderMemberTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
          @Nullable android.view.View root) {
      // mapBindings fills an array of three views: index 0 is the root, 1 is the tab layout and 2
      // is the compose view.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
              sIncludes, sViewsWithIds));
  }
  private ViewholderMemberTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
          android.view.View root, Object[] bindings) {
      // 4 is the number of observed-field slots, matching local field ids 0 to 3 in onFieldChange.
      super(bindingComponent, root, 4
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
          , (androidx.compose.ui.platform.ComposeView) bindings[2]
          , (com.google.android.material.tabs.TabLayout) bindings[1]
          );
    // Clears the binding tags on the two tagged views; the compose view was found by id and keeps
    // its tag.
    this.headerAndTabs.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is the full-refresh bit. It lies inside the 0x8e mask in executeBindings, so the
        // next pass rereads the view model.
        mDirtyFlags = 128L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
    return mDirtyFlags != 0;
  }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Sends each variable id to its typed setter and returns false for any id this layout does not
    // declare; a value of the wrong type fails the cast.
    if (926 == variableId) {
      setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
    }
    else if (947 == variableId) {
      setMaxDisplayCartCount((java.lang.Integer) variable);
    }
    else if (851 == variableId) {
      setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (1892 == variableId) {
      setViewmodel((com.gg.uma.feature.member.viewmodel.MemberViewModel) variable);
    }
    else if (328 == variableId) {
      setCounterContentDescription((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
    // Only stores the value; executeBindings reads nothing from this field, so no dirty bit or
    // rebind follows.
    this.mMainViewModel = MainViewModel;
  }

  @Override
  public void setMaxDisplayCartCount(@Nullable java.lang.Integer MaxDisplayCartCount) {
    this.mMaxDisplayCartCount = MaxDisplayCartCount;
  }

  @Override
  public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
  }

  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.member.viewmodel.MemberViewModel Viewmodel) {
    // Moves the observation in slot 3 to the new view model, so changes from the previous one no
    // longer mark this binding.
    updateRegistration(3, Viewmodel);
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Bit 0x8 tells executeBindings to reread both LiveData from the view model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1892);
    super.requestRebind();
  }

  @Override
  public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
    this.mCounterContentDescription = CounterContentDescription;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each observed slot to its handler; a true result tells the base class that a rebind is
    // needed.
    switch (localFieldId) {
      case 0 :
        return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
      case 1 :
        return onChangeViewmodelIsMemberTab((LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewmodelIsFPTab((LiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewmodel((com.gg.uma.feature.member.viewmodel.MemberViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
    // Only fieldId 0 sets bit 0x1. Any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelIsMemberTab(LiveData<java.lang.Boolean> ViewmodelIsMemberTab, int fieldId) {
    // A new value in isMemberTab sets bit 0x2, which lies inside the 0x8e mask.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodelIsFPTab(LiveData<java.lang.Boolean> ViewmodelIsFPTab, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewmodel(com.gg.uma.feature.member.viewmodel.MemberViewModel Viewmodel, int fieldId) {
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
    long dirtyFlags = 0;
    Boolean viewmodelIsMemberTabGetValue = false;
    com.gg.uma.feature.member.viewmodel.MemberViewModel viewmodel = mViewmodel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsMemberTab = null;
    java.lang.Boolean viewmodelIsFPTabGetValue = null;
    boolean viewmodelIsMemberTabGetValueViewGood = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsFPTab = null;
    boolean viewmodelIsFPTabGetValueViewGood = false;

    // Copying and clearing under the lock means a change that arrives during this pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // 0x8e covers the full refresh (0x80), the view model (0x8) and both LiveData (0x4 and 0x2);
    // bit 0x1 alone runs nothing. For example, after setViewmodel, 0x8 & 0x8e = 0x8, so both
    // values are reread.
    if ((dirtyFlags & 0x8eL) != 0) {

            if (viewmodel != null) {
              // read viewmodel.isMemberTab
              viewmodelIsMemberTab = viewmodel.isMemberTab();
              // read viewmodel.isFPTab
              viewmodelIsFPTab = viewmodel.isFPTab();
            }
            // Registering even a null LiveData drops the observer on whatever the slot held
            // before.
            updateLiveDataRegistration(1, viewmodelIsMemberTab);
            updateLiveDataRegistration(2, viewmodelIsFPTab);

            if (viewmodelIsMemberTab != null) {
              // read viewmodel.isMemberTab.getValue()
              viewmodelIsMemberTabGetValue = viewmodelIsMemberTab.getValue();
            }
            if (viewmodelIsFPTab != null) {
              // read viewmodel.isFPTab.getValue()
              viewmodelIsFPTabGetValue = viewmodelIsFPTab.getValue();
            }

        // safeUnbox turns a null Boolean into false, so a missing view model or an unset LiveData
        // binds as false.
        viewmodelIsMemberTabGetValueViewGood = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsMemberTabGetValue);
        viewmodelIsFPTabGetValueViewGood = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsFPTabGetValue);
    }
    if ((dirtyFlags & 0x8eL) != 0) {
        // Both adapters receive the same pair of flags, with the FP tab flag first and the member
        // tab flag second.
        com.gg.uma.databinding.FPBindingAdapterKt.fPBgColor(this.headerAndTabs, viewmodelIsFPTabGetValueViewGood, viewmodelIsMemberTabGetValueViewGood);
        com.gg.uma.databinding.FPBindingAdapterKt.fPTabLayout(this.tabLayout, viewmodelIsFPTabGetValueViewGood, viewmodelIsMemberTabGetValueViewGood);
    }
  }
}
