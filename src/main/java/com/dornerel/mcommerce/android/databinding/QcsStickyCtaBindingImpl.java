/*
 * Implements the sticky CTA binding, where each setter stores its value, sets a dirty bit and
 * requests a rebind: 0x2 for fromProductList, 0x4 for showCtaProgress, 0x8 for totalCount and 0x10
 * for showCtaLayoutBackground, while invalidateAll sets 0x20. executeBindings snapshots the mask
 * and derives the display state from it. That state covers progress-versus-text visibility, the
 * submit button's enabled state, colour and background, the root's background and top padding, and
 * a pluralised label that uses list or cart wording. Bits above 0x20 are set only inside
 * executeBindings, to record which derived strings this pass needs. setQuickBasketViewModel only
 * stores its argument.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel;
import com.dornerel.mcommerce.android.R;

public class QcsStickyCtaBindingImpl extends QcsStickyCtaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts and no id-only views, so all four views are reached through binding
    // slots.
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final LottieAnimationView ctaProgressView;

  public QcsStickyCtaBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The four slots hold the root (0), submitCta (1), qcsCtaText (2) and the progress animation
    // (3).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private QcsStickyCtaBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ctaProgressView = (com.airbnb.lottie.LottieAnimationView) bindings[3];
    this.ctaProgressView.setTag(null);
    this.qcsCtaText.setTag(null);
    this.submitCta.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask tested in executeBindings (0x24, 0x2a, 0x30, 0x28), so a full
        // invalidation recomputes and rewrites every view.
        mDirtyFlags = 0x20L;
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
    // Each variable id maps to one setter; an unknown id returns false and changes nothing.
    if (1296 == variableId) {
      setQuickBasketViewModel((QuickBasketViewModel) variable);
    }
    else if (685 == variableId) {
      setFromProductList((Boolean) variable);
    }
    else if (1514 == variableId) {
      setShowCtaProgress((Boolean) variable);
    }
    else if (1808 == variableId) {
      setTotalCount((Integer) variable);
    }
    else if (1513 == variableId) {
      setShowCtaLayoutBackground((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuickBasketViewModel(
      @Nullable QuickBasketViewModel QuickBasketViewModel) {
    // Unlike the other setters, this one sets no dirty bit, sends no notification and requests no
    // rebind.
    this.mQuickBasketViewModel = QuickBasketViewModel;
  }

  @Override
  public void setFromProductList(@Nullable Boolean FromProductList) {
    this.mFromProductList = FromProductList;
    synchronized(this) {
        // Bit 0x2 feeds the masks 0x2a (label text) and, through the text-selection bits, the
        // choice between list and cart wording.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(685);
    super.requestRebind();
  }

  @Override
  public void setShowCtaProgress(@Nullable Boolean ShowCtaProgress) {
    this.mShowCtaProgress = ShowCtaProgress;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1514);
    super.requestRebind();
  }

  @Override
  public void setTotalCount(@Nullable Integer TotalCount) {
    this.mTotalCount = TotalCount;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1808);
    super.requestRebind();
  }

  @Override
  public void setShowCtaLayoutBackground(@Nullable Boolean ShowCtaLayoutBackground) {
    this.mShowCtaLayoutBackground = ShowCtaLayoutBackground;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1513);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeQuickBasketViewModel((QuickBasketViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeQuickBasketViewModel(QuickBasketViewModel QuickBasketViewModel,
      int fieldId) {
    // Field id 0 means the whole object changed; other field ids return false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so setters that run during binding mark a new
    // pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean fromProductList = mFromProductList;
    java.lang.Boolean showCtaProgress = mShowCtaProgress;
    java.lang.Integer totalCount = mTotalCount;
    java.lang.Boolean showCtaLayoutBackground = mShowCtaLayoutBackground;
    boolean showCtaProgressUnboxed = false;
    boolean showCtaText = false;
    boolean hasItems = false;
    boolean submitCtaEnabled = false;
    int ctaTextColor = 0;
    Drawable submitCtaBackground = null;
    Drawable rootBackground = null;
    float rootPaddingTop = 0f;
    boolean fromProductListUnboxed = false;
    String ctaListText = null;
    String submitCtaListText = null;
    String submitCtaCartText = null;
    String ctaCartText = null;
    String ctaItemsText = null;
    String submitCtaItemsText = null;
    String ctaText = null;
    String ctaContentDescription = null;

    if ((dirtyFlags & 0x24L) != 0) {
      // A null showCtaProgress unboxes to false, so the label is shown and the progress animation
      // is hidden.
      showCtaProgressUnboxed = ViewDataBinding.safeUnbox(showCtaProgress);
      showCtaText = !showCtaProgressUnboxed;
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      // A null totalCount unboxes to 0, which counts as no items.
      int totalCountUnboxed = ViewDataBinding.safeUnbox(totalCount);
      hasItems = totalCountUnboxed != 0;
      // mark which item-count texts have to be resolved below
      if (hasItems) {
        // These local bits record which item-count strings this pass must build: 0x200000 for the
        // submit button's description and 0x800 for the visible label.
        dirtyFlags |= 0x200800L;
      } else {
        dirtyFlags |= 0x100400L;
      }
      if ((dirtyFlags & 0x28L) != 0) {
        // Enabled only for a positive count; a negative count still counts as having items but
        // leaves the button disabled with grey text and the no-items background.
        submitCtaEnabled = totalCountUnboxed > 0;
        dirtyFlags |= submitCtaEnabled ? 0x20080L : 0x10040L;
        ctaTextColor = submitCtaEnabled ? getColorFromResource(qcsCtaText, R.color.white) : getColorFromResource(qcsCtaText, R.color.common_neutral_n600_coffedark);
        submitCtaBackground = submitCtaEnabled ? AppCompatResources.getDrawable(submitCta.getContext(), R.drawable.bg_button_fill) : AppCompatResources.getDrawable(submitCta.getContext(), R.drawable.bg_button_no_items);
      }
    }
    if ((dirtyFlags & 0x30L) != 0) {
      boolean showLayoutBackground = ViewDataBinding.safeUnbox(showCtaLayoutBackground);
      // The shadow background goes with 40-margin top padding; without it, the background is null
      // and the padding is margin_0.
      dirtyFlags |= showLayoutBackground ? 0x2200L : 0x1100L;
      rootBackground = showLayoutBackground ? AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.pdp_bottom_cta_shadow) : null;
      rootPaddingTop = showLayoutBackground ? rootLayout.getResources().getDimension(R.dimen.margin_40) : rootLayout.getResources().getDimension(R.dimen.margin_0);
    }
    if ((dirtyFlags & 0x200800L) != 0) {
      // A null fromProductList unboxes to false, which selects the cart wording.
      fromProductListUnboxed = ViewDataBinding.safeUnbox(fromProductList);
      if ((dirtyFlags & 0x200000L) != 0) {
        dirtyFlags |= fromProductListUnboxed ? 0x8000L : 0x4000L;
      }
      if ((dirtyFlags & 0x800L) != 0) {
        dirtyFlags |= fromProductListUnboxed ? 0x80000L : 0x40000L;
      }
    }
    if ((dirtyFlags & 0xcc000L) != 0) {
      if ((dirtyFlags & 0x80000L) != 0) {
        // Reached only when hasItems was true, so totalCount is non-null here. Example: totalCount
        // 3 gives getQuantityString(add_items_to_list, 3, 3), with the count used both to pick the
        // plural form and as its format argument.
        ctaListText = qcsCtaText.getResources().getQuantityString(R.plurals.add_items_to_list, totalCount.intValue(), totalCount);
      }
      if ((dirtyFlags & 0x8000L) != 0) {
        submitCtaListText = submitCta.getResources().getQuantityString(R.plurals.add_items_to_list, totalCount.intValue(), totalCount);
      }
      if ((dirtyFlags & 0x4000L) != 0) {
        submitCtaCartText = submitCta.getResources().getQuantityString(R.plurals.add_items_to_cart, totalCount.intValue(), totalCount);
      }
      if ((dirtyFlags & 0x40000L) != 0) {
        ctaCartText = qcsCtaText.getResources().getQuantityString(R.plurals.add_items_to_cart, totalCount.intValue(), totalCount);
      }
    }
    if ((dirtyFlags & 0x200000L) != 0) {
      // Picks the list or the cart phrase for the button's content description.
      submitCtaItemsText = fromProductListUnboxed ? submitCtaListText : submitCtaCartText;
    }
    if ((dirtyFlags & 0x800L) != 0) {
      ctaItemsText = fromProductListUnboxed ? ctaListText : ctaCartText;
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      // Example: totalCount 0 makes hasItems false, so the label shows no_items_selected and the
      // description becomes that same string followed by " Button".
      ctaText = hasItems ? ctaItemsText : qcsCtaText.getResources().getString(R.string.no_items_selected);
      ctaContentDescription = (hasItems ? submitCtaItemsText : submitCta.getResources().getString(R.string.no_items_selected)) + " Button";
    }
    if ((dirtyFlags & 0x30L) != 0) {
        ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
        ViewBindingAdapter.setPaddingTop(this.rootLayout, rootPaddingTop);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        DataBindingAdapter.isVisible(this.ctaProgressView, showCtaProgressUnboxed);
        DataBindingAdapter.isVisible(this.qcsCtaText, showCtaText);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        TextViewBindingAdapter.setText(this.qcsCtaText, ctaText);
        // Version guard around setContentDescription.
        if(getBuildSdkInt() >= 4) {
            this.submitCta.setContentDescription(ctaContentDescription);
        }
    }
    // Runs only when totalCount changed or on a full invalidation, because colour, enabled state
    // and background depend only on the count.
    if ((dirtyFlags & 0x28L) != 0) {
        this.qcsCtaText.setTextColor(ctaTextColor);
        this.submitCta.setEnabled(submitCtaEnabled);
        ViewBindingAdapter.setBackground(this.submitCta, submitCtaBackground);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
