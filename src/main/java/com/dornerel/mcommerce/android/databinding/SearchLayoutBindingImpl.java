/*
 * Maps view ids to fixed array slots and passes the views in those slots to the base constructor.
 * It also keeps a two-bit dirty mask: bit 0x2 is a full refresh set by invalidateAll, and bit 0x1
 * is set when the view model reports field 0 changed. onFieldChange routes local field 0 to
 * onChangeViewModel. executeBindings acts only on bit 0x2, when it applies the button announcement
 * to the cancel text.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.SearchViewModel;

public class SearchLayoutBindingImpl extends SearchLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the bindings array. Slot 0 is the root and slot 1, the cancel
    // text, has no entry here, so mapBindings finds it through its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llSearchLayout, 2);
    sViewsWithIds.put(R.id.ll_search_buttons, 3);
    sViewsWithIds.put(R.id.imageBack, 4);
    sViewsWithIds.put(R.id.editSearch, 5);
    sViewsWithIds.put(R.id.imageCancel, 6);
    sViewsWithIds.put(R.id.imageScanBtn, 7);
    sViewsWithIds.put(R.id.ll_search_actions, 8);
    sViewsWithIds.put(R.id.constraintBadge, 9);
    sViewsWithIds.put(R.id.iv_cart, 10);
    sViewsWithIds.put(R.id.tvTotalItemCount, 11);
    sViewsWithIds.put(R.id.termsLayout, 12);
    sViewsWithIds.put(R.id.ll_recent_list, 13);
    sViewsWithIds.put(R.id.recent_text, 14);
    sViewsWithIds.put(R.id.rv_recent_list, 15);
  }
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SearchLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: the root, the tagged cancel text, and the fourteen ids listed above (slots 2
    // to 15).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private SearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count. Each cast must match its slot's view type; for example, slot
    // 9 is the FrameLayout passed as constraintBadge.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[9]
        , (EditText) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (AppCompatImageView) bindings[10]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[14]
        , (RecyclerView) bindings[15]
        , (ScrollView) bindings[12]
        , (TextView) bindings[1]
        , (AppCompatTextView) bindings[11]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and the cancel text carry binding tags, so only those two are cleared.
    this.tvCancelSearch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings reads, so this ensures the announcement is applied
        // on the next pass.
        mDirtyFlags = 0x2L;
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
    // Any other id returns false, telling the caller that the variable is not part of this layout.
    if (1888 == variableId) {
      setViewModel((SearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0 is handled; any other id returns false, and no rebind follows.
        return onChangeViewModel((SearchViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole object changed: it sets bit 0x1, and returning true lets the
      // base class schedule a rebind. Other field ids are ignored.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so marks made while bindings run are kept for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 alone, from a view model change, passes through here without touching any view.
    if ((dirtyFlags & 0x2L) != 0) {
      CustomBindingAdaptersKt.addButtonAnnouncement(this.tvCancelSearch, true);
    }
  }
}
