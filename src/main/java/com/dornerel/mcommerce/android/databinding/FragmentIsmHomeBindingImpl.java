/*
 * Concrete binding for fragment_ism_home that turns the three display flags into view visibility.
 * The constructor maps the inflated hierarchy into a twelve-slot array and hands the slots to the
 * base class. It then calls invalidateAll so the first pass applies every flag. Each setter stores
 * its flag, ORs its own bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then snapshots and clears the bits and updates only the views whose flag bit, or
 * the invalidate-all bit, is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;

public class FragmentIsmHomeBindingImpl extends FragmentIsmHomeBinding {

    /**
     * No included layouts. sViewsWithIds assigns array slots 6 to 11 to views looked up by
     * resource id; slots 0 to 5 are the views whose tags the constructor later clears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_content, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.body_layout, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.main_content, 10);
        sViewsWithIds.put(R.id.bottom_content, 11);
    }
    /**
     * The root ConstraintLayout at slot 0 is kept here because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentIsmHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the mapped array and must exceed the highest slot used below, which is
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentIsmHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange observing nothing. Each slot is cast
        // to the base-class parameter type in that position, so slot numbers must agree with
        // sViewsWithIds and the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.coreui.util.LockableScrollView) bindings[7]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[5]
            , (com.dornerel.coreui.customviews.shimmerview.ShimmerContainer) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            );
        // Clears the tags on the views in slots 0 to 5. The views mapped by id are not touched.
        this.ismHomeFragmentParentLayout.setTag(null);
        this.boundRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        this.rvIsmHome.setTag(null);
        this.shimmerContainerFullScreen.setTag(null);
        this.shimmerView.setTag(null);
        this.welcomeUi.setTag(null);
        // Registers this binding on the root view, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock covers only the flag write, so requestRebind runs outside it.
        synchronized(this) {
                // 0x8 is the invalidate-all bit, included in every binding mask
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1642 == variableId) {
            setShowWelcomeUI((boolean) variable);
        }
        else if (1552 == variableId) {
            setShowFullScreenShimmer((boolean) variable);
        }
        else if (1622 == variableId) {
            setShowShimmer((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Uses bit 0x1, while the other setters use 0x2 and 0x4. The id passed to
     * notifyPropertyChanged is the one setVariable matches, so both paths update the same flag.
     */
    public void setShowWelcomeUI(boolean ShowWelcomeUI) {
        this.mShowWelcomeUI = ShowWelcomeUI;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1642);
        super.requestRebind();
    }
    public void setShowFullScreenShimmer(boolean ShowFullScreenShimmer) {
        this.mShowFullScreenShimmer = ShowFullScreenShimmer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1552);
        super.requestRebind();
    }
    public void setShowShimmer(boolean ShowShimmer) {
        this.mShowShimmer = ShowShimmer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1622);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits in one locked step. A setter that runs during this pass
        // then marks its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ShowWelcomeUI = mShowWelcomeUI;
        boolean ShowFullScreenShimmer = mShowFullScreenShimmer;
        // Visibility locals default to 0, which is View.VISIBLE; 8 equals View.GONE.
        int shimmerContainerFullScreenAndroidVisibilityShimmerViewAndroidVisibilityRvIsmHome = 0;
        boolean ShowShimmer = mShowShimmer;
        int ismHomeFragmentParentLayoutVisibles = 0;
        int shimmerContainerFullScreenAndroidVisibilityShimmerViewAndroidVisibleGone = 0;
        int fullScreenShimmeShimmerContainerrShimmerView = 0;

        // Runs when the full-screen bit 0x2 or invalidate-all is dirty. Example:
        // setShowFullScreenShimmer(true) leaves 0x2, and 0x2 & 0xa is nonzero, so
        // ismHomeFragmentParentLayout gets GONE and shimmerContainerFullScreen gets VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
                    if (ShowFullScreenShimmer) {
                        dirtyFlags |= 0xa0L;
                    }
                    else {
                        dirtyFlags |= 0x50L;
                    }


                        // read ShowFullScreenShimmer ? 8 : 0
                        shimmerContainerFullScreenAndroidVisibilityShimmerViewAndroidVisibilityRvIsmHome = ((ShowFullScreenShimmer) ? (8) : (0));
            // read ShowFullScreenShimmer ? 0 : 8
            shimmerContainerFullScreenAndroidVisibilityShimmerViewAndroidVisibleGone = ((ShowFullScreenShimmer) ? (0) : (8));
        }
        // Handles the shimmer bit 0x4. True makes rvIsmHome GONE and shimmerView VISIBLE, and
        // false does the reverse. If only 0x4 is dirty, 0x4 & 0xa is zero, so the full-screen pair
        // keeps its visibility.
        if ((dirtyFlags & 0xcL) != 0) {
                    if (ShowShimmer) {
                        dirtyFlags |= 0xa00L;
                    }
                    else {
                        dirtyFlags |= 0x500L;
                    }


                        // read ShowShimmer ? 0 : 8
                        ismHomeFragmentParentLayoutVisibles = ((ShowShimmer) ? (0) : (8));
            	// read ShowShimmer ? View.GONE : View.VISIBLE
            fullScreenShimmeShimmerContainerrShimmerView = ((ShowShimmer) ? (View.GONE) : (View.VISIBLE));
        }

        // Each pair takes opposite values, so after a pass that touches a pair, one of its two
        // views is visible and the other is gone.
        if ((dirtyFlags & 0xaL) != 0) {
            this.ismHomeFragmentParentLayout.setVisibility(shimmerContainerFullScreenAndroidVisibilityShimmerViewAndroidVisibilityRvIsmHome);
            this.shimmerContainerFullScreen.setVisibility(shimmerContainerFullScreenAndroidVisibilityShimmerViewAndroidVisibleGone);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rvIsmHome.setVisibility(fullScreenShimmeShimmerContainerrShimmerView);
            this.shimmerView.setVisibility(ismHomeFragmentParentLayoutVisibles);
        }
        // On bit 0x1 or invalidate-all, the welcome flag is handed to DataBindingAdapter.isVisible
        // rather than turned into a visibility value here.
        if ((dirtyFlags & 0x9L) != 0) {
            DataBindingAdapter.isVisible(this.welcomeUi, ShowWelcomeUI);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
