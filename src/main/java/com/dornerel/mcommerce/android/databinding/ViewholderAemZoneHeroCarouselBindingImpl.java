/*
 * Implements the hero carousel binding. Four setters store the model, the listener and two
 * booleans, each marking its own dirty bit before requesting a rebind. executeBindings later
 * applies only the view updates whose inputs changed. The bits are 0x1 model, 0x2 listener, 0x4
 * isHeroUnitUpdateEnabled, 0x8 isFromIsm and 0x10 full rebind, and each group of view updates is
 * guarded by a mask of the bits it depends on.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel;
import com.dornerel.mcommerce.android.R;

public class ViewholderAemZoneHeroCarouselBindingImpl extends ViewholderAemZoneHeroCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These six views carry no binding expression, so mapBindings finds them by id and stores
        // them at array indices 5 to 10. Indices 0 to 4 are the tagged views that executeBindings
        // updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerControlUnit, 5);
        sViewsWithIds.put(R.id.ic_play_pause_control, 6);
        sViewsWithIds.put(R.id.slide_indicator, 7);
        sViewsWithIds.put(R.id.ic_next_control, 8);
        sViewsWithIds.put(R.id.heroCollectionIndicator, 9);
        sViewsWithIds.put(R.id.pauseButton, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set so a binding is pending. The constructor's invalidateAll then
     * narrows it to 0x10, which every mask in executeBindings includes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderAemZoneHeroCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneHeroCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.heroCarouselIndicator.setTag(null);
        this.heroCarouselViewPager.setTag(null);
        this.heroCollectionProgressBar.setTag(null);
        this.indicatorViewPager.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of ORing skips no update, because 0x10 alone satisfies
                // every mask.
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
        // Routes each known id to its setter and returns false for any other id. For ids 803 and
        // 800 the cast unboxes the value, so it must be a non-null Boolean.
        boolean variableSet = true;
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (803 == variableId) {
            setIsHeroUnitUpdateEnabled((boolean) variable);
        }
        else if (800 == variableId) {
            setIsFromIsm((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable HeroCarouselUiModel Model) {
        // Each setter below follows the same order: store the field, set its own dirty bit under
        // the lock, notify property listeners with the id used in setVariable, then request a
        // deferred rebind.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(905);
        super.requestRebind();
    }
    @Override
    public void setIsHeroUnitUpdateEnabled(boolean IsHeroUnitUpdateEnabled) {
        this.mIsHeroUnitUpdateEnabled = IsHeroUnitUpdateEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(803);
        super.requestRebind();
    }
    @Override
    public void setIsFromIsm(boolean IsFromIsm) {
        this.mIsFromIsm = IsFromIsm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(800);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so this never requests
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits atomically means setter calls made during this pass set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeroCarouselUiModel model = mModel;
        OnClick listener = mListener;
        boolean isHeroUnitUpdateEnabled = mIsHeroUnitUpdateEnabled;
        boolean isFromIsm = mIsFromIsm;
        boolean modelShowIndicator = false;
        boolean modelShowCollectionIndicator = false;
        boolean modelShowCarousel = false;
        boolean modelCanAutoScroll = false;
        int rootLayoutBackgroundColor = 0;
        int heroCarouselIndicatorBackgroundColor = 0;
        boolean heroCarouselIndicatorVisible = false;

        // 0x15 covers model, isHeroUnitUpdateEnabled and full passes, each of which can change the
        // indicator's visibility.
        if ((dirtyFlags & 0x15L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (model != null) {
                    // read model.showCollectionIndicator
                    modelShowCollectionIndicator = model.showCollectionIndicator();
                    // read model.showCarousel
                    modelShowCarousel = model.showCarousel();
                    // read model.canAutoScroll
                    modelCanAutoScroll = model.canAutoScroll();
                }
            }
            // showIndicator is read outside the 0x11 check because a change to
            // isHeroUnitUpdateEnabled alone (bit 0x4) also needs it to recompute the indicator's
            // visibility.
            if (model != null) {
                // read model.showIndicator
                modelShowIndicator = model.showIndicator();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (modelShowIndicator) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // For example, setIsFromIsm(true) sets only 0x8, so only this block and the background
        // updates run. The root then gets browse_explore_item_solid_color and the indicator gets
        // transparent_white. With false they get transparent_white and white.
        if ((dirtyFlags & 0x18L) != 0) {
            if (isFromIsm) {
                dirtyFlags |= 0x440L;
            }
            else {
                dirtyFlags |= 0x220L;
            }
            // read isFromIsm ? browse_explore_item_solid_color : transparent_white
            rootLayoutBackgroundColor = isFromIsm ? getColorFromResource(rootLayout, R.color.browse_explore_item_solid_color) : getColorFromResource(rootLayout, R.color.transparent_white);
            // read isFromIsm ? transparent_white : white
            heroCarouselIndicatorBackgroundColor = isFromIsm ? getColorFromResource(heroCarouselIndicator, R.color.transparent_white) : getColorFromResource(heroCarouselIndicator, R.color.white);
        }
        // For example, showIndicator true with isHeroUnitUpdateEnabled true hides the indicator.
        // showIndicator false hides it whatever the flag is.
        if ((dirtyFlags & 0x15L) != 0) {
            // read model.showIndicator ? !isHeroUnitUpdateEnabled : false
            heroCarouselIndicatorVisible = modelShowIndicator && !isHeroUnitUpdateEnabled;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapter.setBackground(this.heroCarouselIndicator, Converters.convertColorToDrawable(heroCarouselIndicatorBackgroundColor));
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutBackgroundColor));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            DataBindingAdapter.isVisible(this.heroCarouselIndicator, heroCarouselIndicatorVisible);
        }
        // Only model changes or full passes touch these views. Pager and progress visibility come
        // straight from the model, and the indicator pager is enabled only when canAutoScroll
        // returns true.
        if ((dirtyFlags & 0x11L) != 0) {
            DataBindingAdapter.isVisible(this.heroCarouselViewPager, modelShowCarousel);
            DataBindingAdapter.isVisible(this.heroCollectionProgressBar, modelShowCollectionIndicator);
            this.indicatorViewPager.setEnabled(modelCanAutoScroll);
        }
        // Runs on listener changes or full passes and passes the listener to both adapters
        // unchanged, including when it is null.
        if ((dirtyFlags & 0x12L) != 0) {
            DataBindingAdapter.setHeight(this.heroCarouselViewPager, listener);
            DataBindingAdapter.setMarginVertical(this.heroCollectionProgressBar, listener);
        }
    }
}
