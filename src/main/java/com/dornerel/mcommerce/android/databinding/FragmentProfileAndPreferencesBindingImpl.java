/*
 * Fills the profile and preferences screen from one ProfileAndPreferencesViewModel, which is
 * observed in slot 0. Notifications set bits in mDirtyFlags: 0x1 for the whole view model, 0x2 and
 * 0x4 for two of its properties, and 0x8 for a full refresh. executeBindings applies only the
 * outputs those bits touch. The points-allocation switch sets the expandable list's top margin and
 * the points text visibility, the status text fills that text and its content description, and a
 * full refresh sets the title's content description.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.newmember.viewmodel.ProfileAndPreferencesViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;

public class FragmentProfileAndPreferencesBindingImpl extends FragmentProfileAndPreferencesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // This layout has no included layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These five views are looked up by id into slots 4 to 8; slots 0 to 3 are the views whose
    // tags the constructor clears.
    sViewsWithIds.put(R.id.backBtn, 4);
    sViewsWithIds.put(R.id.unexpandableRecyclerView, 5);
    sViewsWithIds.put(R.id.legalHelpRecyclerView, 6);
    sViewsWithIds.put(R.id.signOutButton, 7);
    sViewsWithIds.put(R.id.footerTextView, 8);
  }

  // views
  @NonNull
  private final AppCompatTextView mboundView1;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentProfileAndPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: root, title, points text, expandable list and the five views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentProfileAndPreferencesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used for the view model.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[4]
        , (RecyclerView) bindings[3]
        , (AppCompatTextView) bindings[8]
        , (RecyclerView) bindings[6]
        , (AppCompatTextView) bindings[2]
        , (AppCompatButton) bindings[7]
        , (RecyclerView) bindings[5]
    );
    this.expandableRecyclerView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.profilePreferencePointsText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the full-refresh bit, and every mask in executeBindings includes it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1262 is accepted; any other id returns false and changes nothing.
    if (1262 == variableId) {
      setProfileViewModel((ProfileAndPreferencesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProfileViewModel(@Nullable ProfileAndPreferencesViewModel ProfileViewModel) {
    // Slot 0 moves its observation to the new view model.
    updateRegistration(0, ProfileViewModel);
    this.mProfileViewModel = ProfileViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1262);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProfileViewModel((ProfileAndPreferencesViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProfileViewModel(ProfileAndPreferencesViewModel ProfileViewModel,
      int fieldId) {
    // Id 0 means the whole object changed, and its bit 0x1 is in both the 0xb and 0xd masks.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 541) {
      // Id 541 sets 0x2, which runs again only the margin and visibility branch (mask 0xb).
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 1194) {
      // Id 1194 sets 0x4, which runs again only the text branch (mask 0xd).
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so any change during the pass counts toward
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float expandableRecyclerViewAndroidDimenDp0ExpandableRecyclerViewAndroidDimenDp16 = 0;
    String viewmodelPointAllocationStatusText = null;
    int accountPointsConvertPointsFragmentCase8 = 0;
    ProfileAndPreferencesViewModel profileViewModel = mProfileViewModel;
    boolean accountPointConvertStatus = false;

    // 0xf covers every input bit.
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xb is view model, the 541 property or full refresh; for example, true gives a dp_16 top
        // margin in pixels and a VISIBLE points text, while false gives dp_0 and GONE.
        if ((dirtyFlags & 0xbL) != 0) {

                // Without a view model the switch stays false, so the margin is dp_0 and the text
                // is hidden.
                if (profileViewModel != null) {
                    // read profileViewModel.isEnablePointsAllocationStatus()
                    accountPointConvertStatus = profileViewModel.isEnablePointsAllocationStatus();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(accountPointConvertStatus) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // read accountPointConvertStatus ? ...
                expandableRecyclerViewAndroidDimenDp0ExpandableRecyclerViewAndroidDimenDp16 = (accountPointConvertStatus) ? this.expandableRecyclerView.getResources().getDimension(R.dimen.dp_16) : this.expandableRecyclerView.getResources().getDimension(R.dimen.dp_0);
                // read accountPointConvertStatus ? ...
                accountPointsConvertPointsFragmentCase8 = (accountPointConvertStatus) ? View.VISIBLE : View.GONE;
        }
        // 0xd is view model, the 1194 property or full refresh; without a view model the text
        // stays null.
        if ((dirtyFlags & 0xdL) != 0) {

                if (profileViewModel != null) {
                    // read profileViewModel.getPointAllocationStatusText()
                    viewmodelPointAllocationStatusText = profileViewModel.getPointAllocationStatusText();
                }
        }
    }

    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {
        // api target 1

        CustomBindingAdapters.setTopMargin(this.expandableRecyclerView, expandableRecyclerViewAndroidDimenDp0ExpandableRecyclerViewAndroidDimenDp16);
        // Visibility and text of this view are set under different masks, so a text change alone
        // leaves the visibility as it was.
        this.profilePreferencePointsText.setVisibility(accountPointsConvertPointsFragmentCase8);
    }
    // Only invalidateAll sets 0x8, so the title's description is built from the two fixed strings
    // once per full refresh.
    if ((dirtyFlags & 0x8L) != 0) {

                // The content description is set only when the build SDK is 4 or higher.
                if (getBuildSdkInt() >= 4) {
                    // api target 4

                    this.mboundView1.setContentDescription(mboundView1.getResources().getString(R.string.profile_and_preferences_title) + mboundView1.getResources().getString(R.string.content_desc_header));
                }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.profilePreferencePointsText, viewmodelPointAllocationStatusText);
            // The same string goes to the text and to the content description, so both stay in
            // step.
            if (getBuildSdkInt() >= 4) {
                // api target 4

                this.profilePreferencePointsText.setContentDescription(viewmodelPointAllocationStatusText);
            }
    }
  }
}
