/*
 * Applies the chatbot contact-us values to their views. Each of the three setters sets one dirty
 * bit and requests a rebind. executeBindings then updates only the views whose inputs changed:
 * subtitle text, the root's click listener and the root's visibility. A full invalidation also
 * adds the button announcement to the subtitle once.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class LayoutChatbotContactUsBindingImpl extends LayoutChatbotContactUsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_chat_title, 2);
    // Title and divider have no bound values and are found by id into slots 2 and 3. The root and
    // the subtitle come from binding tags in slots 0 and 1.
    sViewsWithIds.put(R.id.divider_line, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutChatbotContactUsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutChatbotContactUsBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
    );
    this.chatSubtitle.setTag(null);
    // The root layout is kept in its own field because executeBindings sets its click listener and
    // visibility.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bits: 0x1 isVisible, 0x2 chatText, 0x4 onClick, and 0x8 for everything.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown variable id returns false and leaves all state unchanged.
    if (843 == variableId) {
      setIsVisible((Boolean) variable);
    } else if (238 == variableId) {
      setChatText((String) variable);
    } else if (1061 == variableId) {
      setOnClick((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsVisible(@Nullable Boolean IsVisible) {
    this.mIsVisible = IsVisible;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(843);
    super.requestRebind();
  }

  @Override
  public void setChatText(@Nullable String ChatText) {
    this.mChatText = ChatText;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(238);
    super.requestRebind();
  }

  @Override
  public void setOnClick(@Nullable View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1061);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so only setter calls lead to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and reset under the lock, so setters that run mid-pass queue their
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isVisible = mIsVisible;

    java.lang.String chatText = mChatText;
    android.view.View.OnClickListener onClick = mOnClick;
    boolean isVisibleNull = false;
    boolean safeUnboxIsVisible = false;

    // Mask 0x9 covers isVisible or a full rebind. Bits 0x20 and 0x10 only mark whether isVisible
    // was null.
    if ((dirtyFlags & 0x9L) != 0) {


      isVisibleNull = (isVisible) == (null);
      if ((dirtyFlags & 0x9L) != 0) {
        if (isVisibleNull) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    }

    if ((dirtyFlags & 0x9L) != 0) {
      // read isVisible == null ? true : isVisible
      safeUnboxIsVisible = isVisibleNull ? true : isVisible.booleanValue();
    }

    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.chatSubtitle, chatText);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Bit 0x8 is set only by invalidateAll, so the announcement is added once per full rebind.
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.chatSubtitle, true);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Mask 0xc means a null onClick is also applied, which replaces any earlier listener on the
      // root.
      InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, onClick);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView0, safeUnboxIsVisible);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
