/*
 * Binds the incomplete-profile screen: it locates the views, observes the view model and copies
 * its incomplete-profile description into the message text view. Changes arrive either through
 * setViewModel or as property notifications routed by onFieldChange. Each change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those flags under the
 * lock, and if any of the three bits is set it reads the description and writes it as both text
 * and content description. A null view model yields null text.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel;
import com.dornerel.mcommerce.android.R;

public class UserProfileIncompleteScreenBindingImpl extends UserProfileIncompleteScreenBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivInCompleteProfile, 2);
    sViewsWithIds.put(R.id.inCompleteProfileIndicatorComposeView, 3);
    sViewsWithIds.put(R.id.btnInCompleteProfileClose, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public UserProfileIncompleteScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root, the message view and the three views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UserProfileIncompleteScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observable slot that setViewModel uses; each
    // cast index matches the slot numbers in sViewsWithIds.
    super(bindingComponent, root, 1
        , (AppCompatButton) bindings[4]
        , (ComposeView) bindings[3]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the binding tags that mapBindings consumed to find these views.
    this.mboundView0.setTag(null);
    this.tvInCompleteProfileMessage.setTag(null);
    setRootTag(root);
    // Forces a first full bind, even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so earlier bits are replaced; bit 0x4 alone still passes
        // the 0x7 mask in executeBindings, so the message view is rewritten.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1888: binding id of viewModel
    if (1888 == variableId) {
      setViewModel((UserProfileCompleteViewModel) variable);
    }
    else {
      // Any other id is ignored and reported as not set.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable UserProfileCompleteViewModel ViewModel) {
    // Moves the property listener from the previous view model to this one in slot 0, so its later
    // notifications reach onFieldChange; a null value only drops the old listener.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its viewModel variable changed.
    notifyPropertyChanged(1888);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, so any other slot id returns false.
        return onChangeViewModel((UserProfileCompleteViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(UserProfileCompleteViewModel ViewModel, int fieldId) {
    // 0: all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // 753: binding id of inCompleteProfileDesc
    else if (fieldId == 753) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // Properties this layout does not read are ignored and cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and reset happen under the lock, so a change arriving during binding sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelInCompleteProfileDesc = null;
    UserProfileCompleteViewModel viewModel = mViewModel;
    // Any of the three bits triggers a read. After setViewModel the flags are 0x1, and 0x1 & 0x7
    // is nonzero, so the description is read again.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.inCompleteProfileDesc
        viewModelInCompleteProfileDesc = viewModel.getInCompleteProfileDesc();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The content description is set only when the build SDK is at least 4; the text is written
      // regardless.
      if (getBuildSdkInt() >= 4) {
        this.tvInCompleteProfileMessage.setContentDescription(viewModelInCompleteProfileDesc);
      }
      TextViewBindingAdapter.setText(this.tvInCompleteProfileMessage, viewModelInCompleteProfileDesc);
    }
  }
  /**
   * Starts with every bit set; the constructor then replaces this value with 0x4 through
   * invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.inCompleteProfileDesc
      flag 2 (0x4L): null
    flag mapping end*/
}
