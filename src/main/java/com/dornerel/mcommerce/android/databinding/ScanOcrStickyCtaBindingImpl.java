/*
 * Pulls four views out of the inflated tree, records pending work in a bit mask, and applies that
 * work in executeBindings. Bit 0x2 marks a changed progress flag and bit 0x4 marks a full refresh.
 * Setters and invalidateAll set bits under the object lock and request a rebind, and
 * executeBindings takes and clears the mask in one locked step before touching views. The progress
 * value drives two views in opposite directions: the animation view shows while it is true and the
 * text shows otherwise.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;

public class ScanOcrStickyCtaBindingImpl extends ScanOcrStickyCtaBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout mboundView0;

  private final LottieAnimationView mboundView3;

  /**
   * Starts with all bits set; the constructor's invalidateAll call then replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ScanOcrStickyCtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the four bound views into an array indexed 0 to 3, which the private constructor
    // unpacks by position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ScanOcrStickyCtaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Clearing the tags removes the markers that mapBindings used to locate these views.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (LottieAnimationView) bindings[3];
    this.mboundView3.setTag(null);
    this.saveCta.setTag(null);
    this.saveCtaText.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the visibility bindings and the one-time announcement both run
    // once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 alone passes both the visibility test (0x4 & 0x6 = 0x4) and
        // the announcement test.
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
    // An unknown id sets nothing and returns false, so the caller can tell that the variable does
    // not belong to this layout.
    if (1513 == variableId) {
      setShowCtaLayoutBackground((Boolean) variable);
    }
    else if (1514 == variableId) {
      setShowCtaProgress((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShowCtaLayoutBackground(@Nullable Boolean ShowCtaLayoutBackground) {
    this.mShowCtaLayoutBackground = ShowCtaLayoutBackground;
  }

  public void setShowCtaProgress(@Nullable Boolean ShowCtaProgress) {
    this.mShowCtaProgress = ShowCtaProgress;
    synchronized(this) {
        // Sets only bit 0x2, so the next pass updates visibility but skips the announcement (0x2 &
        // 0x4 is zero).
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1514);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and resetting under the lock means a setter that runs during this pass re-marks the
    // mask for the following pass, and its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean showCtaProgress = mShowCtaProgress;
    boolean showCtaProgressSafeUnboxShowCtaProgress = false;
    boolean showCtaProgressSafeUnboxShowCtaProgressNot = false;

    // safeUnbox maps null to false. A null progress value therefore hides the animation and shows
    // the text, and true gives the reverse.
    if ((dirtyFlags & 0x6L) != 0) {
      // read ShowCtaProgress.safeUnbox()
      showCtaProgressSafeUnboxShowCtaProgress = ViewDataBinding.safeUnbox(showCtaProgress);
      // read !ShowCtaProgress.safeUnbox()
      showCtaProgressSafeUnboxShowCtaProgressNot = ViewDataBinding.safeUnbox(!showCtaProgressSafeUnboxShowCtaProgress);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      DataBindingAdapter.isVisible(this.mboundView3, showCtaProgressSafeUnboxShowCtaProgress);
      DataBindingAdapter.isVisible(this.saveCtaText, showCtaProgressSafeUnboxShowCtaProgressNot);
    }
    // Runs only when the full-refresh bit is set, so the announcement is applied after
    // invalidateAll and not on every progress change.
    if ((dirtyFlags & 0x4L) != 0) {
      CustomBindingAdaptersKt.addButtonAnnouncement(this.saveCta, true);
    }
  }
}
