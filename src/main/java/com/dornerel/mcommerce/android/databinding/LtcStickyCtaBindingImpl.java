/*
 * Implements the sticky call-to-action binding by turning three nullable inputs into view state.
 * The item count drives the button's text, text colour, enabled state, background and content
 * description. The progress flag splits visibility between the text and a Lottie animation, and
 * the background flag sets the container's drawable and top padding. Each setter stores its value,
 * ORs one bit into mDirtyFlags under the object lock, notifies listeners with that property's id
 * and requests a rebind. executeBindings then takes and clears the bits in one locked step and
 * recomputes and applies only the groups whose bits are set, while bit 0x8 from invalidateAll
 * marks every group dirty at once.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;

public class LtcStickyCtaBindingImpl extends LtcStickyCtaBinding {

  /**
   * With no included layouts and no id-only views, mapBindings returns only the tagged views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final LottieAnimationView mboundView3;

  public LtcStickyCtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects four views into an array: index 0 is the root container, 1 the submit button, 2 the
    // text and 3 the animation.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LtcStickyCtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (ConstraintLayout) bindings[1]
        );
    // Each view's tag is cleared once the view has been mapped, and the invalidateAll call at the
    // end makes the first rebind apply every group.
    this.ltcCtaText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (LottieAnimationView) bindings[3];
    this.mboundView3.setTag(null);
    this.submitCta.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    if (1514 == variableId) {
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
  public void setShowCtaProgress(@Nullable Boolean ShowCtaProgress) {
    this.mShowCtaProgress = ShowCtaProgress;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1514);
    super.requestRebind();
  }
  @Override
  public void setTotalCount(@Nullable Integer TotalCount) {
    this.mTotalCount = TotalCount;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1808);
    super.requestRebind();
  }
  @Override
  public void setShowCtaLayoutBackground(@Nullable Boolean ShowCtaLayoutBackground) {
    this.mShowCtaLayoutBackground = ShowCtaLayoutBackground;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1513);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags atomically. A setter that runs during this pass leaves its bit
    // for the next pass instead of losing it.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean showCtaProgress = mShowCtaProgress;
    String submitCtaQuantityString = null;
    String ltcCtaTextQuantityString = null;
    String totalCountStringAndTotalCountInt0 = null;
    String stringMNoItemsSelectedButton = null;
    String ltcCtaTextString = null;
    int ltcCtaTextAndroidColorWhiteCommonNeutralN600Coffedark = 0;
    Integer totalCount = mTotalCount;
    int totalCountInt = 0;
    boolean isTotalCountEnabled = false;
    boolean doesTotalCountHaveValue = false;
    float mboundView0PaddingTop = 0.0F;
    boolean showCtaLayoutBackgroundValue = false;
    Boolean showCtaLayoutBackground = mShowCtaLayoutBackground;
    boolean ltcCtaTextVisibilityVmShowCtaProgressInverse = false;
    boolean ltcCtaTextVisibilityVmShowCtaProgress = false;
    Drawable submitCtaAndroidDrawableBgButtonFillSubmitCtaAndroidDrawableBgButtonNoItems = null;
    Drawable mboundView0Background = null;

    // Progress group, mask 0x9 (setter bit 0x1 or full refresh 0x8). A null progress value unboxes
    // to false, so the text receives true and the animation receives false.
    if ((dirtyFlags & 0x9L) != 0) {
      // read !(showCtaProgress)
      ltcCtaTextVisibilityVmShowCtaProgress = ViewDataBinding.safeUnbox(showCtaProgress);
      ltcCtaTextVisibilityVmShowCtaProgressInverse = !ltcCtaTextVisibilityVmShowCtaProgress;
    }
    // Count group, mask 0xa. A null count unboxes to 0. With a count of 3, the button is enabled
    // with white text and bg_button_fill, and bits 0x2000 and 0x8000 are added so that the two
    // plural lookups below run. With 0 or null, those bits stay clear, no_items_selected is used,
    // and totalCount.intValue() is never reached on a null.
    if ((dirtyFlags & 0xaL) != 0) {
      // read totalCount > 0
      totalCountInt = ViewDataBinding.safeUnbox(totalCount);
      isTotalCountEnabled = totalCountInt > 0;
      // read totalCount != 0
      doesTotalCountHaveValue = totalCountInt != 0;
      if((dirtyFlags & 0xaL) != 0) {
        if(doesTotalCountHaveValue) {
            dirtyFlags |= 0xa000L;
        }
        else {
            dirtyFlags |= 0x5000L;
        }
      }
      if((dirtyFlags & 0xaL) != 0) {
        if(isTotalCountEnabled) {
            dirtyFlags |= 0xa00L;
        }
        else {
            dirtyFlags |= 0x500L;
        }
      }

          // read totalCount > 0 ? @color/white : @color/common_neutral_n600_coffedark
          ltcCtaTextAndroidColorWhiteCommonNeutralN600Coffedark = getColorFromResource(ltcCtaText, (isTotalCountEnabled) ? (R.color.white) : (R.color.common_neutral_n600_coffedark));
          // read totalCount > 0 ? @drawable/bg_button_fill : @drawable/bg_button_no_items
          submitCtaAndroidDrawableBgButtonFillSubmitCtaAndroidDrawableBgButtonNoItems = ((isTotalCountEnabled) ? (AppCompatResources.getDrawable(submitCta.getContext(), R.drawable.bg_button_fill)) : (AppCompatResources.getDrawable(submitCta.getContext(), R.drawable.bg_button_no_items)));

    }
    // Background group, mask 0xc. True gives the pdp_bottom_cta_shadow drawable and margin_40 top
    // padding; false or null gives no drawable and margin_0 padding.
    if ((dirtyFlags & 0xcL) != 0) {
      // read showCtaLayoutBackground
      showCtaLayoutBackgroundValue = ViewDataBinding.safeUnbox(showCtaLayoutBackground);
      if((dirtyFlags & 0xcL) != 0) {
        if(showCtaLayoutBackgroundValue) {
            dirtyFlags |= 0xa0L;
        }
        else {
            dirtyFlags |= 0x50L;
        }
      }

          // read showCtaLayoutBackground ? @drawable/pdp_bottom_cta_shadow : null
          mboundView0Background = ((showCtaLayoutBackgroundValue) ? (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.pdp_bottom_cta_shadow)) : null);
          // read showCtaLayoutBackground ? @dimen/margin_40 : @dimen/margin_0
          mboundView0PaddingTop = ((showCtaLayoutBackgroundValue) ? (mboundView0.getResources().getDimension(R.dimen.margin_40)) : (mboundView0.getResources().getDimension(R.dimen.margin_0)));

    }
    // Runs only when the count is non-zero, so the unboxing here cannot hit a null. The count
    // serves as both the plural quantity and the format argument.
    if ((dirtyFlags & 0x2000L) != 0) {
      // read @plurals/send_items_to_cart(totalCount, totalCount)
      submitCtaQuantityString = submitCta.getResources().getQuantityString(R.plurals.send_items_to_cart, totalCount.intValue(), totalCount);
    }
    // Performs the same plural lookup through the text view's resources to get the label text
    // itself.
    if ((dirtyFlags & 0x8000L) != 0) {
      // read @plurals/send_items_to_cart(totalCount, totalCount)
      ltcCtaTextQuantityString = ltcCtaText.getResources().getQuantityString(R.plurals.send_items_to_cart, totalCount.intValue(), totalCount);
    }
    // For a count of 3, the content description is the plural string for 3 followed by " Button";
    // for 0 or null, it is no_items_selected followed by " Button".
    if ((dirtyFlags & 0xaL) != 0) {
          // read totalCount != 0 ? @plurals/send_items_to_cart : @string/no_items_selected
          totalCountStringAndTotalCountInt0 = ((doesTotalCountHaveValue) ? (submitCtaQuantityString) : (submitCta.getResources().getString(R.string.no_items_selected)));
          // read (totalCount != 0 ? @plurals/send_items_to_cart : @string/no_items_selected) + " Button"
          stringMNoItemsSelectedButton = (totalCountStringAndTotalCountInt0) + (" Button");
          // read totalCount != 0 ? @plurals/send_items_to_cart : @string/no_items_selected
          ltcCtaTextString = ((doesTotalCountHaveValue) ? (ltcCtaTextQuantityString) : (ltcCtaText.getResources().getString(R.string.no_items_selected)));
    }
    // Views are written only after all values have been computed, each under the same mask that
    // computed it, so groups that did not change keep their current state.
    if ((dirtyFlags & 0x9L) != 0) {
      DataBindingAdapter.isVisible(this.ltcCtaText, ltcCtaTextVisibilityVmShowCtaProgressInverse);
      DataBindingAdapter.isVisible(this.mboundView3, ltcCtaTextVisibilityVmShowCtaProgress);
    }
    // A negative count passes the != 0 test but not > 0, which gives plural text on a disabled
    // button with the grey colour and the no-items background.
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.ltcCtaText, ltcCtaTextString);
      this.ltcCtaText.setTextColor(ltcCtaTextAndroidColorWhiteCommonNeutralN600Coffedark);
      this.submitCta.setEnabled(isTotalCountEnabled);
      ViewBindingAdapter.setBackground(this.submitCta, submitCtaAndroidDrawableBgButtonFillSubmitCtaAndroidDrawableBgButtonNoItems);
      if (android.os.Build.VERSION.SDK_INT >= 4) {
        this.submitCta.setContentDescription(stringMNoItemsSelectedButton);
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
      ViewBindingAdapter.setPaddingTop(this.mboundView0, mboundView0PaddingTop);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
