/*
 * Builds a screen from the main screen configuration that ConfigurationManager holds. It shows
 * either the one widget named by a "WIDGET_ID" argument or every widget group. onCreateView keeps
 * one root view for the life of the fragment, and onViewCreated uses hasPrevView to tell a reused
 * view, which only gets its title refreshed, from a new one, which gets filled.
 * showDisplayWidgetsForMainScreen walks the groups and hands each widget to showWidget. showWidget
 * either inflates a clickable list row, whose navigation bundle carries the widget id under the
 * same "WIDGET_ID" key, or asks WidgetProvider for a view and initialises it from the widget's
 * configuration.
 */
package com.obrelia.sdk.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.obrelia.sdk.R
import com.obrelia.sdk.di.koin
import com.obrelia.sdk.model.DisplayType
import com.obrelia.sdk.model.DisplayWidget
import com.obrelia.sdk.model.DisplayWidgetGroup
import com.obrelia.sdk.model.MainScreenConfiguration
import com.obrelia.sdk.setHtmlText
import com.obrelia.sdk.setupPrivacyPolicy
import com.obrelia.sdk.singleton.ConfigurationManager
import com.obrelia.sdk.singleton.WidgetProvider

class WidgetFragment : Fragment() {

    /**
     * Resolved from koin on first access, which is the first read in onViewCreated.
     */
    val configurationManager: ConfigurationManager by lazy {
        koin.get()
    }

    /**
     * First used only in showWidget, for Expanded and FullScreen widgets.
     */
    val widgetProvider: WidgetProvider by lazy {
        koin.get()
    }

    /**
     * Holds the root across onCreateView calls, so a recreated fragment view returns the same
     * layout with its widgets already added instead of inflating an empty one.
     */
    var myView: View? = null
    /**
     * Reset on every onCreateView; it stays true only when myView was reused.
     */
    var hasPrevView = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //check for existing root view, else create a new one
        hasPrevView = true
        if (myView == null) {
            hasPrevView = false
            myView = inflater.inflate(R.layout.fragment_base, container, false)
        }
        return myView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainScreen = configurationManager.mainScreenConfiguration

        // The early return keeps widgets from being added a second time to a container that still
        // holds them.
        if (hasPrevView) {
            //hasPrevView means, this is a re-initialisation of screen, so a running operation
            //or object exist so do the following updates
            //Collect label
            //If label is not present, keep the text of the title view
            val title = mainScreen?.label ?: (myView as View).findViewById<AppTextView>(R.id.title)?.text.toString()
            (activity as SDKActivity).setTitle(title)
            return
        }

        (activity as SDKActivity).setTitle(mainScreen?.label)

        // Declared outside the let so the check below can see whether an id was read from the
        // arguments.
        var widgetId: String? = null
        val mainScreenConfiguration = configurationManager.mainScreenConfiguration
        // With no configuration, only the title is set and the container stays empty.
        if (mainScreenConfiguration != null) {
            val bundle = arguments
            bundle?.let {
                widgetId = it.getString("WIDGET_ID")
                if (widgetId != null) {
                    val widgetContainer = requireView().findViewById<LinearLayout>(R.id.widgetContainer)
                    showWidget(
                        viewGroup = widgetContainer,
                        mainScreenConfiguration = mainScreenConfiguration,
                        displayWidget = DisplayWidget(id = widgetId!!),
                        displayType = DisplayType.FullScreen
                    )
                }
            }
            // With no arguments, or a bundle without "WIDGET_ID", the full main screen is built
            // instead.
            val isFromWidget = widgetId != null
            if (!isFromWidget) {
                showDisplayWidgetsForMainScreen(mainScreenConfiguration)
            }
        }
    }

    /**
     * Exactly one group takes the direct path. Zero groups fall to run, where forEach adds
     * nothing. A single group whose widgets list is null also makes the let yield null, so run
     * still builds one labelled field group with no widgets.
     */
    private fun showDisplayWidgetsForMainScreen(mainScreenConfiguration: MainScreenConfiguration) {
        // A single group shows its widgets directly, otherwise each group gets its own field group view
        mainScreenConfiguration.displayWidgetGroups.takeIf { it.size == 1 }?.get(0)?.let { singleWidgetGroup ->
            singleWidgetGroup.widgets?.forEach {
                // Same object as singleWidgetGroup; it is passed so that list label keys include
                // the group id.
                val group = mainScreenConfiguration.displayWidgetGroups[0]
                val widgetContainer = requireView().findViewById<LinearLayout>(R.id.widgetContainer)
                showWidget(group, widgetContainer, mainScreenConfiguration, it, it.displayType ?: DisplayType.FullScreen)
            }
        } ?: run {
            mainScreenConfiguration.displayWidgetGroups.forEach {
                // Inflated without attaching, so its children are filled first and it is added to
                // the container only at the end of the loop.
                val fieldGroup = layoutInflater.inflate(R.layout.layout_field_group, requireView().findViewById(R.id.widgetContainer), false)
                // An empty label is treated like a missing one and hides the label view.
                val groupLabel = it.label?.let { label -> if (label.isNotEmpty()) label else null }
                if (groupLabel != null) {
                    fieldGroup.findViewById<AppTextView>(R.id.labelTextView).setHtmlText(groupLabel)
                    fieldGroup.findViewById<AppTextView>(R.id.labelTextView).visibility = View.VISIBLE
                } else {
                    fieldGroup.findViewById<AppTextView>(R.id.labelTextView).visibility = View.GONE
                }
                val fieldGroupContainer = fieldGroup.findViewById<LinearLayout>(R.id.fieldGroupContainer)
                it.widgets?.forEach { displayWidget ->
                    showWidget(
                        displayWidgetGroups = it,
                        viewGroup = fieldGroupContainer,
                        mainScreenConfiguration = mainScreenConfiguration,
                        displayWidget = displayWidget,
                        displayType = displayWidget.displayType ?: DisplayType.FullScreen
                    )
                }
                val widgetContainer = requireView().findViewById<LinearLayout>(R.id.widgetContainer)
                widgetContainer.addView(fieldGroup)
            }

        }
    }

    private fun showWidget(
        displayWidgetGroups: DisplayWidgetGroup? = null, viewGroup: ViewGroup, mainScreenConfiguration: MainScreenConfiguration,
        displayWidget: DisplayWidget, displayType: DisplayType
    ) {
        when (displayType) {
            DisplayType.List -> {
                val listLayout = layoutInflater.inflate(R.layout.layout_widget_list_stub, viewGroup, false)
                // Example: group "g1" and widget "w2" give "g1.w2.label". On the WIDGET_ID path no
                // group is passed, so the key starts with "null.".
                val key = "${displayWidgetGroups?.id}.${displayWidget.id}.label"
                // Only the first localized resource set is read. A missing or empty string falls
                // back to displayWidget.label, and a null label becomes the text "null".
                val labelLocalizedText = mainScreenConfiguration.localizedResources?.firstOrNull()?.strings?.get(key).orEmpty().takeIf { it.isNotEmpty() }
                    ?: displayWidget.label.toString()
                listLayout.findViewById<AppTextView>(R.id.listItemLabel).setHtmlText(labelLocalizedText)
                val keySubLabel = "${displayWidgetGroups?.id}.${displayWidget.id}.subLabel"
                // The sub label has no fallback. Empty text leaves the row's sub label blank and
                // is left out of the content description.
                val subLabelLocalizedText = mainScreenConfiguration.localizedResources?.firstOrNull()?.strings?.get(keySubLabel).orEmpty()
                listLayout.findViewById<AppTextView>(R.id.listItemSubLabel).setHtmlText(subLabelLocalizedText)
                listLayout.findViewById<LinearLayout>(R.id.listItemClickableLayout).tag = displayWidget.id
                // Uses the raw displayWidget.label, not the localized text shown in the row.
                val description = (getString(R.string.content_des_select) + " " + displayWidget.label).let {
                    if (subLabelLocalizedText.isNotEmpty()) it + "\n" + subLabelLocalizedText else it
                }
                listLayout.findViewById<LinearLayout>(R.id.listItemClickableLayout).contentDescription = description
                val clickLyt: LinearLayout = listLayout.findViewById(R.id.listItemClickableLayout)
                clickLyt.setOnClickListener(
                    Navigation.createNavigateOnClickListener(
                        R.id.singleWidgetFragment,
                        Bundle().apply {
                            putString(
                                "WIDGET_ID",
                                displayWidget.id
                            )
                        })
                )
                viewGroup.addView(listLayout)
                // The button is looked up from the fragment root rather than from listLayout, so
                // findViewById returns the first matching button in the whole hierarchy.
                mainScreenConfiguration.widgets[displayWidget.id]?.let {
                    val privacyPolicyButton = requireView().findViewById<AppButton>(R.id.privacyPolicyButtonInList)
                    privacyPolicyButton.setupPrivacyPolicy(activity!!, it)
                }
            }
            DisplayType.Expanded, DisplayType.FullScreen -> {
                // Nothing is added when the widget id has no configuration entry or the activity
                // is not an SDKActivity.
                mainScreenConfiguration.widgets[displayWidget.id]?.let {
                    (activity as? SDKActivity)?.let { activity ->
                        (widgetProvider.getWidget(it.type, activity)).let { v: View? ->
                            if (displayType == DisplayType.FullScreen) {
                                // The weight of 1 lets a FullScreen widget take the remaining
                                // height of the LinearLayout. Expanded widgets get default layout
                                // params.
                                viewGroup.addView(v, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f))
                            } else {
                                viewGroup.addView(v)
                            }
                            (v as? BaseWidgetView)?.initializeFromConfiguration(it)
                        }
                    }
                }
                // The privacy views are hidden for every Expanded or FullScreen call, even when no
                // widget view was added.
                val privacyPolicyParentView = requireView().findViewById<LinearLayout>(R.id.privacyPolicyParentView)
                privacyPolicyParentView.visibility = View.GONE
                val privacyPolicyButton = requireView().findViewById<AppButton>(R.id.privacyPolicyButtonInList)
                privacyPolicyButton.visibility = View.GONE
            }
        }
    }
}
