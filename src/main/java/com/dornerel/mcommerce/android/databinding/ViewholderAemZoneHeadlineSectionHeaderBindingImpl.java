/*
 * Binds an AEMZoneUiModel onto a headline section header made of a container, eyebrow, title and
 * subtitle text views, and a ComposeView. setModel and invalidateAll only record dirty bits and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * reads the model once, and pushes texts, colors, gravity, visibility and content descriptions to
 * the views. The compose-migration flag from UtilFeatureFlagRetriever hides the three text views
 * when it is on and decides whether the ComposeView is shown.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class ViewholderAemZoneHeadlineSectionHeaderBindingImpl extends ViewholderAemZoneHeadlineSectionHeaderBinding  {

    /**
     * Both are null because this layout has no included layouts and no views looked up by id
     * alone, so mapBindings finds all five handled views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set so a binding is pending from construction, and the constructor's
     * invalidateAll then narrows it to 0x2. Bit 0x1 means the model changed and 0x2 means
     * everything must be rebound, so executeBindings tests 0x3 for either.
     */
    private long mDirtyFlags = -1;

    public ViewholderAemZoneHeadlineSectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five bound views into an array, which the private constructor
        // casts by index into the super constructor's view parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderAemZoneHeadlineSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, then tags the root so this
        // binding can be retrieved from it, and invalidateAll schedules the first pass.
        this.container.setTag(null);
        this.headlineSectionHeaderComposeView.setTag(null);
        this.tvEyebrow.setTag(null);
        this.tvHeadlineSubtitle.setTag(null);
        this.tvHeadlineTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending 0x1 is folded into the full 0x2 pass, which
        // rewrites everything 0x1 would.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, between a setter or invalidateAll and the next
        // executeBindings.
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
        // 975 is the only variable id this binding accepts, and any other id returns false. The
        // cast throws ClassCastException if a non-AEMZoneUiModel object is passed for 975.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        // The field is written before the dirty bit is set, so the pass that sees bit 0x1 also
        // sees the new model. The views are not touched here, because requestRebind defers the
        // work to executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to the super
        // constructor is 0, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a setModel call made during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AEMZoneUiModel model = mModel;
        java.lang.CharSequence modelTitleFromHTML = null;
        java.lang.Integer modelBackgroundColor = null;
        java.lang.CharSequence modelSubTextFromHTML = null;
        java.lang.Integer modelFontColor = null;
        java.lang.String modelTitleFromHTMLJavaLangStringHeading = null;
        boolean modelBackgroundColorIsNotNull = false;
        boolean modelFontColorIsNotNull = false;
        int tvHeadlineSubtitleVisibility = 0;
        int tvHeadlineTitleVisibility = 0;
        int tvEyebrowVisibility = 0;
        int modelTitlesAlignmentType = 0;
        java.lang.CharSequence modelEyebrowFromHTML = null;
        int tvHeadlineSubtitleTextColor = 0;
        int tvHeadlineTitleTextColor = 0;
        java.lang.Integer containerBackgroundColor = null;

        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String modelSubTitle = null;
                java.lang.String modelTitle = null;
                java.lang.String modelEyebrow = null;

                // With a null model every read stays null or 0. All three text views then end up
                // GONE with null text, gravity is 0, and the colors come from the resource
                // fallbacks below.
                if (model != null) {
                    // read model.titleFromHTML
                    modelTitleFromHTML = model.getTitleFromHTML();
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                    // read model.backgroundColor
                    modelBackgroundColor = model.getBackgroundColor();
                    // read model.subTextFromHTML
                    modelSubTextFromHTML = model.getSubTextFromHTML();
                    // read model.titlesAlignmentType
                    modelTitlesAlignmentType = model.getTitlesAlignmentType();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.fontColor
                    modelFontColor = model.getFontColor();
                    // read model.eyebrowFromHTML
                    modelEyebrowFromHTML = model.getEyebrowFromHTML();
                    // read model.eyebrow
                    modelEyebrow = model.getEyebrow();
                }

                // read model.titleFromHTML + " heading"
                modelTitleFromHTMLJavaLangStringHeading = (new StringBuilder()).append(modelTitleFromHTML).append(" heading").toString();

                modelBackgroundColorIsNotNull = (modelBackgroundColor) != (null);
                modelFontColorIsNotNull = (modelFontColor) != (null);

                if (modelSubTitle != null) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                if (modelBackgroundColorIsNotNull) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
                if (modelTitle != null) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
                if (modelFontColorIsNotNull) {
                    dirtyFlags |= 0x2200L;
                }
                else {
                    dirtyFlags |= 0x1100L;
                }
                if (modelEyebrow != null) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }

                // the texts are shown only while the Compose migration is off
                boolean showSubtitle = modelSubTitle != null && !UtilFeatureFlagRetriever.isZoneComponentComposeMigrationEnabled();
                boolean showTitle = modelTitle != null && !UtilFeatureFlagRetriever.isZoneComponentComposeMigrationEnabled();
                boolean showEyebrow = modelEyebrow != null && !UtilFeatureFlagRetriever.isZoneComponentComposeMigrationEnabled();

                if (showSubtitle) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
                if (showTitle) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
                if (showEyebrow) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }

                // Visibility follows the raw getTitle, getSubTitle and getEyebrow values, while
                // the shown text comes from the FromHTML getters. For example, title "Deals" with
                // the flag off gives VISIBLE, and with the flag on gives GONE even though the
                // title is set.
                tvHeadlineSubtitleVisibility = showSubtitle ? View.VISIBLE : View.GONE;
                tvHeadlineTitleVisibility = showTitle ? View.VISIBLE : View.GONE;
                tvEyebrowVisibility = showEyebrow ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            if (UtilFeatureFlagRetriever.isZoneComponentComposeMigrationEnabled()) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        // A non-null fontColor is used for title, subtitle and eyebrow. Otherwise title and
        // subtitle each read neutral_brown_text_color from their own view's resources, the eyebrow
        // reuses the title's color, and the container falls back to bg_transparent_color.
        if ((dirtyFlags & 0x3L) != 0) {
                // read model.fontColor != null ? model.fontColor : neutral_brown_text_color
                java.lang.Integer subtitleColor = modelFontColorIsNotNull
                    ? modelFontColor.intValue()
                    : getColorFromResource(tvHeadlineSubtitle, R.color.neutral_brown_text_color);
                java.lang.Integer titleColor = modelFontColorIsNotNull
                    ? modelFontColor.intValue()
                    : getColorFromResource(tvHeadlineTitle, R.color.neutral_brown_text_color);
                // read model.backgroundColor != null ? model.backgroundColor : bg_transparent_color
                containerBackgroundColor = modelBackgroundColorIsNotNull
                    ? modelBackgroundColor.intValue()
                    : getColorFromResource(container, R.color.bg_transparent_color);
                // safeUnbox turns the Integer colors into ints for setTextColor. Each branch above
                // yields a value, so neither is null here.
                tvHeadlineSubtitleTextColor = ViewDataBinding.safeUnbox(subtitleColor);
                tvHeadlineTitleTextColor = ViewDataBinding.safeUnbox(titleColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every property below is rewritten on any model change or full pass, not only the
            // ones that changed. titlesAlignmentType is passed straight to setGravity for all
            // three text views.
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(containerBackgroundColor));
            TextViewBindingAdapter.setText(this.tvEyebrow, modelEyebrowFromHTML);
            this.tvEyebrow.setTextColor(tvHeadlineTitleTextColor);
            this.tvEyebrow.setVisibility(tvEyebrowVisibility);
            this.tvEyebrow.setGravity(modelTitlesAlignmentType);
            this.tvHeadlineSubtitle.setVisibility(tvHeadlineSubtitleVisibility);
            this.tvHeadlineSubtitle.setGravity(modelTitlesAlignmentType);
            TextViewBindingAdapter.setText(this.tvHeadlineSubtitle, modelSubTextFromHTML);
            this.tvHeadlineSubtitle.setTextColor(tvHeadlineSubtitleTextColor);
            this.tvHeadlineTitle.setVisibility(tvHeadlineTitleVisibility);
            this.tvHeadlineTitle.setGravity(modelTitlesAlignmentType);
            TextViewBindingAdapter.setText(this.tvHeadlineTitle, modelTitleFromHTML);
            this.tvHeadlineTitle.setTextColor(tvHeadlineTitleTextColor);
            // Content descriptions are set only when the build SDK is at least 4. The title's
            // description is its text followed by " heading", while the eyebrow and subtitle reuse
            // their displayed text.
            if (getBuildSdkInt() >= 4) {
                this.tvEyebrow.setContentDescription(modelEyebrowFromHTML);
                this.tvHeadlineSubtitle.setContentDescription(modelSubTextFromHTML);
                this.tvHeadlineTitle.setContentDescription(modelTitleFromHTMLJavaLangStringHeading);
            }
        }
        // The ComposeView's visibility depends only on the flag and is updated only on a full pass
        // (bit 0x2), so setModel alone does not change it, while the text views' visibility is
        // recomputed on each model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.headlineSectionHeaderComposeView.setVisibility(UtilFeatureFlagRetriever.isZoneComponentComposeMigrationEnabled()
                ? View.VISIBLE : View.GONE);
        }
    }
}
