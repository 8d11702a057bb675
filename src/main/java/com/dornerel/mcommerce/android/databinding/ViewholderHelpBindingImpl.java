/*
 * Implements the viewholder_help binding. A static table maps the title and the two card rows to
 * slots 1 to 3, and the root takes slot 0. setVariable sends each known id to a setter, and each
 * setter only stores its value in the inherited field. executeBindings writes nothing to any view
 * and only resets the dirty flags.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.help.uimodel.HelpCardType;
import com.gg.uma.feature.dashboard.help.uimodel.HelpService;
import com.dornerel.mcommerce.android.R;

public class ViewholderHelpBindingImpl extends ViewholderHelpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only views listed here, plus the root, are placed in the bindings array; the slot numbers
    // must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_dashboard_help_title, 1);
    sViewsWithIds.put(R.id.ll_split_help_cards, 2);
    sViewsWithIds.put(R.id.ll_img_help_cards, 3);
  }

  public ViewholderHelpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 4 covers slots 0 to 3, the root and the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewholderHelpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        );
    // Only the root's tag is cleared; the other three views are found by id, not by binding tags.
    this.rootDashboardHelp.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x10 stands for the initial binding and is the only bit this class ever
        // sets.
        mDirtyFlags = 0x10L;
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
    // 258: clickListener, 1201: position, 1825: type, 733: helpUiData
    if (258 == variableId) {
      setClickListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else if (1201 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (1825 == variableId) {
      setType((com.gg.uma.feature.dashboard.help.uimodel.HelpCardType) variable);
    }
    else if (733 == variableId) {
      setHelpUiData((com.gg.uma.feature.dashboard.help.uimodel.HelpService) variable);
    }
    else {
      // Unknown ids return false, so a value meant for another layout is reported as not set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable OnClick ClickListener) {
    // No dirty bit is set and no change is notified, so hasPendingBindings stays false after any
    // of these setters once the initial pass has run.
    this.mClickListener = ClickListener;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
  }

  @Override
  public void setType(@Nullable HelpCardType Type) {
    this.mType = Type;
  }

  @Override
  public void setHelpUiData(@Nullable HelpService HelpUiData) {
    this.mHelpUiData = HelpUiData;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared so that hasPendingBindings returns false after the first pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
