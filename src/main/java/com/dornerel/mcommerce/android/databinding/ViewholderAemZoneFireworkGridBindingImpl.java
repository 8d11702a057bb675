/*
 * Binds an AEMZoneUiModel and an OnClick listener onto a firework grid row: a title text, a header
 * view holding an included "see all" layout, a Compose section header and the video feed view.
 * Setters record a dirty bit and request a rebind. executeBindings clears the bits, reads title,
 * CTA, font color and visibility from the model, forwards them to the included LayoutSeeAllBinding
 * and runs its bindings in the same pass. The section-header feature flag chooses between the
 * header view and the Compose header and sets the grid's constraints on full invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.zendevia.videofeed.FwVideoFeedView;
import com.gg.uma.base.listener.OnClick;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ViewholderAemZoneFireworkGridBindingImpl extends ViewholderAemZoneFireworkGridBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Included "see all" layout in slot 5; it receives CTA text, model, color and listener, but no
     * title.
     */
    @NonNull
    private final LayoutSeeAllBinding mboundView1;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 4.
     */
    private long mDirtyFlags = -1L;

    public ViewholderAemZoneFireworkGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root ConstraintLayout, 1 header RelativeLayout, 2 title text, 3 Compose
        // header, 4 video feed, 5 included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewholderAemZoneFireworkGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FwVideoFeedView)bindings[4], (RelativeLayout)bindings[1], (ComposeView)bindings[3], (AppCompatTextView)bindings[2]);
        this.fireworkGrid.setTag(null);
        this.headerView.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LayoutSeeAllBinding)bindings[5];
        this.setContainedBinding(this.mboundView1);
        this.sectionHeaderComposeView.setTag(null);
        this.tvFireworkCarouselTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone enters every branch of executeBindings, since 4 & 5 and 4 & 6 are
            // nonzero, so overwriting earlier bits loses nothing.
            this.mDirtyFlags = 4L;
        }

        this.mboundView1.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The included layout's pending work also counts as pending here.
        return this.mboundView1.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a known id given a value of another type throws
        // ClassCastException.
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
        this.mModel = model;
        synchronized(this) {
            // Bit 1 drives the model branch: flags 1 give 1 & 5 = 1, so views are rebound, and 1 &
            // 6 = 0, so the listener is not forwarded again.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnClick listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 2 reaches only the listener branch: 2 & 5 = 0 and 2 & 6 = 2.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(905);
        super.requestRebind();
    }

    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields (count 0), so no change can arrive here.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing under the lock means a setter running during this pass schedules
            // another rebind instead of being absorbed.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AEMZoneUiModel model = this.mModel;
        // The model and listener are read once; later steps use these locals, not the fields.
        OnClick listener = this.mListener;
        long dirtyAndModelFlags = dirtyFlags & 5L;
        String ctaText = null;
        boolean isHeaderViewVisible = false;
        boolean showTitle = false;
        CharSequence htmlTitle = null;

        boolean isCtaVisible = false;
        Integer titleColor = null;

        boolean showHeaderView = false;

        if (dirtyAndModelFlags != 0L) {
            // A null model leaves header, CTA and title hidden, the text null, and the font color
            // falling back to uma_primary_2.
            if (model != null) {
                isCtaVisible = model.showCtaText();
                titleColor = model.getFontColor();
                ctaText = model.getCtaText();
                htmlTitle = model.getTitleFromHTML();
                showHeaderView = model.showFireworkCarouselHeader();
                showTitle = model.showTitle();
            }

            if (dirtyAndModelFlags != 0L) {
                dirtyFlags |= ((showHeaderView) ? (16L) : (8L));
            }

            // The header view shows only when the model requests it and the section-header flag is
            // off; the Compose header shows when the flag is on.
            isHeaderViewVisible = showHeaderView && !UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled();

            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= ((titleColor == null) ? (64L) : (32L));
            }
        }

        long dirtyAndListenerFlags = dirtyFlags & 6L;
        long dirtyAndFontFlags = dirtyFlags & 5L;

        int fontColorInt = 0;
        if (dirtyAndFontFlags != 0L) {
            if (titleColor == null) {
                // The fallback color is resolved against the title view's context.
                fontColorInt = this.getColorFromResource(this.tvFireworkCarouselTitle, R.color.uma_primary_2);
            } else {
                fontColorInt = titleColor.intValue();
            }
        }

        // Only full invalidation applies the flag-driven constraints and the Compose header's
        // visibility again; a model change alone leaves them as they are.
        if ((dirtyFlags & 4L) != 0L) {
            DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.fireworkGrid, UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled(), false, false);
            CustomBindingAdaptersKt.setVisibility(this.sectionHeaderComposeView, UtilFeatureFlagRetriever.isDsSectionHeadersPart3Enabled());
        }

        if (dirtyAndFontFlags != 0L) {
            DataBindingAdapter.isVisible(this.headerView, isHeaderViewVisible);

            DataBindingAdapter.isVisible(this.mboundView1.getRoot(), isCtaVisible);
            this.mboundView1.setCtaText(ctaText);
            this.mboundView1.setModel(model);
            // The included layout gets the nullable color as is, not the resolved fallback.
            this.mboundView1.setTextColor(titleColor);

            DataBindingAdapter.isVisible(this.tvFireworkCarouselTitle, showTitle);
            TextViewBindingAdapter.setText(this.tvFireworkCarouselTitle, htmlTitle);
            this.tvFireworkCarouselTitle.setTextColor(fontColorInt);
        }

        if (dirtyAndListenerFlags != 0L) {
            this.mboundView1.setListener(listener);
        }

        // Runs the included binding's pending work now, so the see-all row updates in the same
        // pass as this layout.
        this.executeBindingsOn(this.mboundView1);
    }

    static {
        // The include sits inside the view at index 1, the header, and fills slot 5 of 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        int[] includeIndexes = new int[]{5};
        String[] includeLayoutNames = new String[]{"layout_see_all"};
        int[] includeLayoutIds = new int[]{R.layout.layout_see_all};
        sIncludes.setIncludes(1, includeLayoutNames, includeIndexes, includeLayoutIds);
        sViewsWithIds = null;
    }
}
