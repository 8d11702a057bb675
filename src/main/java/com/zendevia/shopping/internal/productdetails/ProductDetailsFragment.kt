package com.zendevia.shopping.internal.productdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.zendevia.di.android.EmptyScope
import com.zendevia.di.android.ScopeAwareFragment
import com.zendevia.di.scope.DiScope
import com.zendevia.di.scope.provideOrNull
import com.zendevia.shopping.internal.ProductAttribute
import com.zendevia.shopping.internal.shared.SharedState
import com.zendevia.shopping.internal.shared.SharedViewModel
import com.zendevia.utility.setOnSingleClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The product opened in the shopping sheet: name, price of the chosen unit, description, and one
 * row per option (colour, size...) showing the chosen value; a tap on a row lists its values.
 */
internal class ProductDetailsFragment : ScopeAwareFragment(), ProductDetailsMarker {
    override val scope: DiScope = EmptyScope()

    private var content: LinearLayout? = null

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            content = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedViewModel = scope.provideOrNull<SharedViewModel>() ?: return
        coroutineScope.launch {
            sharedViewModel.state.collect { state -> show(state, sharedViewModel) }
        }
    }

    override fun onDestroyView() {
        content = null
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    private fun show(state: SharedState?, sharedViewModel: SharedViewModel) {
        val content = content ?: return
        content.removeAllViews()
        val product = state?.selectedProduct ?: return
        val context = content.context
        content.addView(TextView(context).apply { text = product.name })
        val unit = state.selectedUnit ?: product.units.firstOrNull()
        if (unit != null && !product.hidePrice) {
            content.addView(TextView(context).apply { text = "${unit.price.amount} ${unit.price.currencyCode}" })
        }
        product.description?.let { description ->
            content.addView(TextView(context).apply {
                text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
            })
        }
        product.attributeNames.forEach { name ->
            val values = product.units.flatMap { it.options }.filter { it.name == name }.map { it.value }.distinct()
            val selectedValue = state.selectedOptions[name]
            content.addView(TextView(context).apply {
                text = if (selectedValue != null) "$name: $selectedValue" else name
                setOnSingleClick {
                    sharedViewModel.mutableState.update { current ->
                        current?.copy(selectedAttribute = ProductAttribute(name, values, selectedValue))
                    }
                }
            })
        }
    }

    private companion object {
        const val PADDING_DP = 16
    }
}
