/*
 * Binds an AEMZoneUiModel and an OnClick listener onto a firework carousel row: a title text, a
 * RelativeLayout header holding an included "see all" layout, a Compose section header and the
 * carousel container. Each setter stores its value, sets a dirty bit under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits, derives visibility, colors
 * and text from the model, and pushes values into the included LayoutSeeAllBinding before running
 * its bindings in the same pass. The section-header feature flag decides which header shows and
 * how the carousel is spaced and constrained.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Data binding implementation for ViewholderAemZoneFireworkCarouselBinding.
 */
public class ViewholderAemZoneFireworkCarouselBindingImpl extends ViewholderAemZoneFireworkCarouselBinding {

    /**
     * Tells mapBindings which slot of the bindings array holds an included layout binding instead
     * of a plain view; the static block fills it once.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings resolves no extra views by id beyond the bound slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Child binding for the included "see all" row; it is invalidated, lifecycle-wired and
     * executed along with this binding and receives CTA text, title, model, color and listener
     * from it.
     */
    @NonNull
    private final LayoutSeeAllBinding mboundView2;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 4, the
     * full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: 0 root FrameLayout, 1 ConstraintLayout, 2 header RelativeLayout, 3 title
        // text, 4 Compose header, 5 carousel FrameLayout, 6 included binding; the include is
        // declared inside the view at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        int[] includeIndexes = new int[]{6};
        String[] includeLayoutNames = new String[]{"layout_see_all"};
        int[] includeLayoutIds = new int[]{R.layout.layout_see_all};
        sIncludes.setIncludes(2, includeLayoutNames, includeIndexes, includeLayoutIds);
        sViewsWithIds = null;
    }

    public ViewholderAemZoneFireworkCarouselBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 7-element array using sIncludes;
        // the private constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewholderAemZoneFireworkCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count means no observable fields are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (FrameLayout) bindings[5], (RelativeLayout) bindings[2], (ComposeView) bindings[4], (AppCompatTextView) bindings[3]);

        // Clearing the tags removes the layout's binding markers from these views.
        this.fireworkCarousel.setTag(null);
        this.headerView.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (LayoutSeeAllBinding) bindings[6];
        this.setContainedBinding(this.mboundView2);

        this.sectionHeaderComposeView.setTag(null);
        this.tvFireworkCarouselTitle.setTag(null);

        this.setRootTag(root);
        // Schedules the first bind with the full-invalidation bit set, so the flag-driven layout
        // is applied even before any model arrives.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping pending model or listener bits; nothing is lost
            // because bit 4 alone enters every branch of executeBindings (4 & 5 and 4 & 6 are both
            // nonzero).
            this.mDirtyFlags = 4L;
        }

        // The included layout is invalidated as well, so its own bindings rerun on the next pass.
        this.mboundView2.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included layout also counts as pending for this binding.
        return this.mboundView2.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids match the ones setModel and setListener announce through notifyPropertyChanged; an
        // unknown id returns false and changes nothing, while a known id given a value of another
        // type throws ClassCastException at the cast.
        if (975 == variableId) {
            this.setModel((AEMZoneUiModel)variable);
        } else if (905 == variableId) {
            this.setListener((OnClick)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AEMZoneUiModel model) {
        // The field is written before the dirty bit, and executeBindings reads mModel only after
        // taking the bits, so that pass sees the new model.
        this.mModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(975);
        // Bit 1 selects every model-derived update in executeBindings, but not the flag-driven
        // layout, which needs bit 4.
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnClick listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 2 reaches only the listener branch (mask 6); model-derived views are not
            // touched.
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(905);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes the same lifecycle.
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding was built with zero observed local fields.
        return false;
    }

    /**
     * Binds the model's title, colors and CTA to the header and the included "see all" layout,
     * and applies the section header feature flag to the carousel layout.
     * Dirty flag bits: 1 = model, 2 = listener, 4 = full invalidation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass marks a
            // fresh rebind instead of being absorbed.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AEMZoneUiModel model = this.mModel;
        String ctaText = null;
        boolean isHeaderViewVisible = false;
        Integer backgroundColor = null;
        boolean showTitle = false;
        String sectionTitle = null;
        Integer color = null;
        boolean isCtaVisible = false;
        CharSequence htmlTitle = null;
        boolean showHeaderView = false;
        boolean useBackgroundColorDefault = false;
        boolean useFontColorDefault = false;

        // Mask 5 is the model bit or the full-invalidation bit; for example, after only
        // setListener the flags are 2, and 2 & 5 = 0, so all model-derived work is skipped.
        long dirtyAndModelFlags = dirtyFlags & 5L;

        if (dirtyAndModelFlags != 0L) {
            // With a null model every value keeps its default: header, CTA and title hidden, texts
            // null, and both colors falling back to resources below.
            if (model != null) {
                isCtaVisible = model.showCtaText();
                htmlTitle = model.getTitleFromHTML();
                showHeaderView = model.showFireworkCarouselHeader();
                showTitle = model.showTitle();
                backgroundColor = model.getBackgroundColor();
                sectionTitle = model.getTitle();
                color = model.getFontColor();
                ctaText = model.getCtaText();
            }

            if (dirtyAndModelFlags != 0L) {
                dirtyFlags |= ((showHeaderView) ? (16L) : (8L));
            }

            // The RelativeLayout header shows only when the model asks for it and the
            // section-header flag is off; with the flag on, the Compose header takes its place.
            isHeaderViewVisible = showHeaderView && !UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled();
            useBackgroundColorDefault = backgroundColor == null;
            useFontColorDefault = color == null;

            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= ((useBackgroundColorDefault) ? (64L) : (32L));
            }

            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= ((useFontColorDefault) ? (1024L) : (512L));
            }
        }

        // Bit 4 is set only by invalidateAll, so the flag's effect on margin, constraints and
        // Compose header is applied at construction and on full invalidations, not on each model
        // change.
        boolean dirtyAndHeaderFlag = (dirtyFlags & 4L) != 0L;

        if (dirtyAndHeaderFlag) {
            if ((dirtyFlags & 4L) != 0L) {
                dirtyFlags |= ((UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled()) ? (256L) : (128L));
            }
        }

        int backgroundColorInt = 0;
        int fontColorInt = 0;

        long dirtyAndModelFlags2 = dirtyFlags & 5L;

        if (dirtyAndModelFlags2 != 0L) {
            if (!useBackgroundColorDefault) {
                backgroundColorInt = backgroundColor.intValue();
            } else {
                // A null background color falls back to uma_primary_1, resolved against
                // mboundView1's context.
                backgroundColorInt = this.getColorFromResource(this.mboundView1, R.color.uma_primary_1);
            }

            if (!useFontColorDefault) {
                fontColorInt = color.intValue();
            } else {
                // A null font color falls back to uma_primary_2, resolved against the title view's
                // context.
                fontColorInt = this.getColorFromResource(this.tvFireworkCarouselTitle, R.color.uma_primary_2);
            }
        }

        if (dirtyAndHeaderFlag) {
            FrameLayout carouselView = this.fireworkCarousel;
            boolean isDsSectionHeadersPart3Enabled = UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled();
            // Top margin is margin_8 with the flag on and margin_9 with it off; the flag is read
            // again for each adapter call rather than once.
            CustomBindingAdapters.setTopMargin(carouselView, this.fireworkCarousel.getResources().getDimension(isDsSectionHeadersPart3Enabled ? R.dimen.margin_8 : R.dimen.margin_9));
            FrameLayout constrainedView = this.fireworkCarousel;
            boolean sectionHeadersEnabled = UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled();
            DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(constrainedView, sectionHeadersEnabled, false, false);
            ComposeView headerComposeView = this.sectionHeaderComposeView;
            boolean visible = UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled();
            // The Compose header is visible exactly when the flag is on, the opposite of the flag
            // condition in isHeaderViewVisible.
            CustomBindingAdaptersKt.setVisibility(headerComposeView, visible);
        }

        if (dirtyAndModelFlags2 != 0L) {
            DataBindingAdapter.isVisible(this.headerView, isHeaderViewVisible);
            // The resolved int, never null here, becomes a ColorDrawable background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(backgroundColorInt));
            DataBindingAdapter.isVisible(this.mboundView2.getRoot(), isCtaVisible);
            this.mboundView2.setCtaText(ctaText);
            this.mboundView2.setTitle(sectionTitle);
            this.mboundView2.setModel(model);
            // The included layout receives the raw, possibly null, font color rather than the
            // resolved fallback.
            this.mboundView2.setTextColor(color);
            DataBindingAdapter.isVisible(this.tvFireworkCarouselTitle, showTitle);
            TextViewBindingAdapter.setText(this.tvFireworkCarouselTitle, htmlTitle);
            this.tvFireworkCarouselTitle.setTextColor(fontColorInt);
        }

        // Mask 6 is the listener bit or full invalidation, so a new model alone (flags 1, 1 & 6 =
        // 0) does not forward the listener again.
        if ((dirtyFlags & 6L) != 0L) {
            this.mboundView2.setListener(this.mListener);
        }

        // Runs the included binding's pending work now, so the values just set take effect in the
        // same pass as this layout's.
        this.executeBindingsOn(this.mboundView2);
    }
}
