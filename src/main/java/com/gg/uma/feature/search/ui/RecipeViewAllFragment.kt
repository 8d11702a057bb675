/*
 * Fragment that shows a titled list of recipes passed in through its arguments. Arguments are read
 * in onCreate, the binding is inflated in onCreateView, and onViewCreated binds the title and back
 * button before initView fills the adapter, so initView relies on both earlier steps. Taps on
 * recipes do nothing, and the bottom navigation is not shown.
 */
package com.gg.uma.feature.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel
import com.gg.uma.feature.search.adapter.RecipesSearchAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentRecipeViewAllBinding

class RecipeViewAllFragment :
    BaseFragment(
        layout = R.layout.fragment_recipe_view_all
    ),
    DeeplinkProtocol,
    OnClick<BaseUiModel> {

    private var viewAllTitle: String? = null
    private lateinit var mBinding: FragmentRecipeViewAllBinding
    private var mealsRecipeUiModelList: List<MealsRecipeUiModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title becomes an empty string rather than null.
        viewAllTitle = arguments?.getString("viewAllTitle") ?: ""
        // Recipes arrive as a Parcelable array under recipeUiModel and are kept as a list.
        mealsRecipeUiModelList = arguments?.getParcelableArray("recipeUiModel")?.toList() as List<MealsRecipeUiModel>
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentRecipeViewAllBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            title = viewAllTitle
            viewAllBack.setOnClickListener {
                // The back arrow runs the activity's normal back handling.
                requireActivity().onBackPressed()
            }
        }
        initView()
    }

    override fun shouldShowBottomNavigation(): Boolean = false

    private fun initView() {
        mBinding.apply {
            //SetUp Recipe List adapter
            viewAllRecipesSearchList.adapter = RecipesSearchAdapter(
                    emptyList(),
                    this@RecipeViewAllFragment
            )
            // The adapter is created empty, then filled with a copy of the recipes; a missing list
            // gives no rows.
            viewAllRecipesSearchList.adapter?.let { adapter ->
                (adapter as RecipesSearchAdapter).setRecipesSearchList(mealsRecipeUiModelList?.toList() ?: emptyList())
            }
        }
    }

    override fun onClick(
        dataModel: BaseUiModel,
        pos: Int,
        tag: String,
        view: View?
    ) {
        /**No-op**/
    }

    override fun getPushSection(): String = "magicalPush"

    companion object {
        /**
         * Tag string matching the class name.
         */
        val TAG: String = "RecipeViewAllFragment"
    }
}
