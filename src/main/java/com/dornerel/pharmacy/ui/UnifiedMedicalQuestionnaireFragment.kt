/*
 * Shows the medical questionnaire as a data-bound list and writes the user's answers into the
 * shared PharmacyDataHelper.customerData before moving on to a confirmation screen. onViewCreated
 * registers the questionnaire observer and then starts a progress dialog and a coroutine fetch.
 * The observer closes the dialog and, on success, asks the view model to show questions according
 * to PharmacyFlowHelper.isMMRSelected. Either the view model's navigation event or the skip menu
 * item calls navigateToNextScreen. That method fills the customerData lists, sets its flags, and
 * then picks a destination from the PharmacyFlowHelper flags.
 */
package com.dornerel.pharmacy.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.ItemSelected
import com.dornerel.pharmacy.databinding.UnifiedMedicalQuestionnaireFragmentBinding
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel

import kotlinx.coroutines.launch

import org.koin.android.viewmodel.ext.android.getViewModel

class UnifiedMedicalQuestionnaireFragment : VaccineSchedulerBaseFragment(), ItemSelected {

    companion object {
        @JvmStatic
        fun newInstance(): UnifiedMedicalQuestionnaireFragment {
            return UnifiedMedicalQuestionnaireFragment()
        }
    }

    /**
     * Resolved through Koin on first use, which is in onCreateView, so every later use sees the
     * same instance.
     */
    private val viewModel: MedicalQuestionnaireViewModel by lazy {
        getViewModel()
    }

    /**
     * Assigned in onCreateView, so onItemCheck must not run before the view exists.
     */
    private lateinit var binding: UnifiedMedicalQuestionnaireFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.unified_medical_questionnaire_fragment, container, false
        )

        binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES

        hideKeyboardOnScroll(context, binding.questionnaireRecyclerView)

        // A navigation event from the view model always proceeds with skipClicked false, so
        // answers are collected.
        viewModel.navigateToNextScreen.observe(viewLifecycleOwner) {
            navigateToNextScreen()
        }

        // The layout gets this fragment, as an ItemSelected, for its item callbacks.
        binding.accessibilityListener = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        PharmacyDataHelper.trackState(AnalyticsScreen.MEDICAL_QUESTIONNAIRE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null emissions are ignored. Any non-null result ends the dialog opened by
        // fetchQuestionsListData, but only SUCCESS fills the question list. This observer is
        // registered before the fetch starts.
        viewModel.questionnaireLiveData.observe(viewLifecycleOwner) {
            it?.let {
                endProgressDialog()
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    viewModel.showQuestions(PharmacyFlowHelper.isMMRSelected)
                }
            }
        }

        fetchQuestionsListData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Screen state is tracked again each time the fragment is unhidden, because onCreateView
        // tracks it only once.
        if (!hidden) {
            PharmacyDataHelper.trackState(AnalyticsScreen.MEDICAL_QUESTIONNAIRE)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // If the menu has no skip item, findItem returns null and nothing changes.
        menu.findItem(R.id.menu_skip)?.apply {
            isVisible = true
            MenuItemCompat.setContentDescription(this, getString(R.string.medical_questionnaire_skip_cd))
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_skip) {
            PharmacyDataHelper.trackAction("skip-Medical-Questionnaire",AnalyticsScreen.MEDICAL_QUESTIONNAIRE)
            // Skipping bypasses answer collection, and it cannot set medicalQuestionnaireFilled to
            // true.
            navigateToNextScreen(skipClicked = true)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onFragmentShown() {
        viewModel.onViewShown()
        viewModel.resetUnsureSelectionOnShown()
    }


    private fun fetchQuestionsListData() {
        // The dialog is closed by the questionnaireLiveData observer, not here.
        startProgressDialog("Please wait...", activity)
        lifecycleScope.launch {
            viewModel.fetchQuestionnaireData()
        }
    }

    override fun onBackPressed(): Boolean {
        val context = requireContext()
        CoreUIUtils.hideKeyboard(context, view)
        popFragment(UnifiedMedicalQuestionnaireFragment::class.java.simpleName, parentFragmentManager)
        return super.onBackPressed()
    }

    fun navigateToNextScreen(skipClicked: Boolean = false) {
        // This flag is written even when the fragment is detached and the rest of the method does
        // not run.
        PharmacyDataHelper.customerData?.questionnaireSkipped = skipClicked

        activity?.let { activity ->
            CoreUIUtils.hideKeyboard(activity, view)

            if (PharmacyDataHelper.customerData?.medicalQuestionAnswers == null) {
                PharmacyDataHelper.customerData?.medicalQuestionAnswers = ArrayList()
            }

            if (!skipClicked) {
                // A null question list still clears the stored answers and leaves them empty.
                // Questions whose retrieveRequestScreeningQuestion returns null are dropped.
                val listData = viewModel.questions.value
                PharmacyDataHelper.customerData?.medicalQuestionAnswers?.let { answerList ->

                    val questionData = listData?.mapNotNull {
                        it.retrieveRequestScreeningQuestion()
                    }

                    // The answers are replaced rather than appended, so navigating twice does not
                    // duplicate them.
                    answerList.clear()
                    questionData?.let {
                        answerList.addAll(it)
                    }

                }
            }

            if (PharmacyDataHelper.customerData?.medicalQuestionData == null) {
                PharmacyDataHelper.customerData?.medicalQuestionData = ArrayList()
            }

            PharmacyDataHelper.customerData?.medicalQuestionData?.let { medicalQuestionData ->
                medicalQuestionData.clear()
                // For example, questions [q0, q1, q2] are stored as [q1, q2].
                medicalQuestionData.addAll(viewModel.questions.value.orEmpty())
                // The first question is left out of the stored question data
                if (medicalQuestionData.isNotEmpty()) medicalQuestionData.removeAt(0)
            }

            retainAllQuestions()


            // The flag only moves from false to true here. It turns true when any stored question
            // after the first has a non-empty answer and skip was not pressed. A null flag or null
            // customerData leaves it as it is.
            if (PharmacyDataHelper.customerData?.medicalQuestionnaireFilled == false) {
                PharmacyDataHelper.customerData?.medicalQuestionData?.let { list ->
                    for (question in list) {
                        if (!question.answer.isNullOrEmpty() && !skipClicked) {
                            PharmacyDataHelper.customerData?.medicalQuestionnaireFilled =
                                true
                        }
                    }
                }
            }

            val fragment: VaccineSchedulerBaseFragment
            val tag: String
            // When the user came from confirmation, the back stack is popped through the
            // "ConfirmationFragment" entry and no new fragment is added.
            if (PharmacyFlowHelper.isFromConfirmation) {
                parentFragmentManager.popBackStack("ConfirmationFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                return
            } else if (PharmacyFlowHelper.isUnifiedFlow == true) {
                fragment = UnifiedConfirmationFragment.newInstance()
                tag = "UnifiedConfirmationFragment"
            } else {
                // The next step is the current step plus one, or 1 when there is no listener.
                fragment = ConfirmationFragment.newInstance(
                    stepProgressListener,
                    (stepProgressListener?.getCurrentStep() ?: 0) + 1
                )
                tag = "ConfirmationFragment"
            }
            // The back stack entry is named "MedicalQuestionnaireFragment", so going back returns
            // to this screen.
            replaceFragment(
                fragment = fragment,
                tag = tag,
                backStackName = "MedicalQuestionnaireFragment",
                containerId = R.id.pharmacy_fragment_container,
                fragmentManager = parentFragmentManager
            )
        }
    }

    /**
     * Stores the current questions as all medical questions and, when none of them is an
     * MMR-only question, also adds the MMR-only questions from the full question list.
     */
    private fun retainAllQuestions() {
        if (PharmacyDataHelper.customerData?.allMedicalQuestions == null) {
            PharmacyDataHelper.customerData?.allMedicalQuestions = ArrayList()
        }

        PharmacyDataHelper.customerData?.allMedicalQuestions?.let { medicalQuestionData ->
            medicalQuestionData.clear()
            medicalQuestionData.addAll(viewModel.questions.value.orEmpty())

            // The return exits retainAllQuestions, because let is inline. For example, current [a,
            // b] with allQuestions [a, b, m1], where only m1 is MMR-only, is stored as [a, b, m1].
            if (viewModel.questions.value?.any { it.isMMRQuestionOnly } == true) {
                return
            }

            val listOfPreSelectedFilterQuestion = viewModel.allQuestions.filter {
                it.isMMRQuestionOnly
            }
            medicalQuestionData.addAll(listOfPreSelectedFilterQuestion)
        }
    }

    /**
     * This refreshes the whole list after a selection and then moves accessibility focus back to
     * the selected view.
     */
    override fun onItemCheck(position: Int, selectView: View) {
        val adapter = binding.questionnaireRecyclerView.adapter ?: return
        // RecyclerView rejects adapter notifications during a layout pass, so the call is ignored
        // then. It is also ignored while the list is scrolling.
        if (binding.questionnaireRecyclerView.isComputingLayout) return
        if (binding.questionnaireRecyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.notifyDataSetChanged()
            val layoutManager = binding.questionnaireRecyclerView.layoutManager
            // Focus is moved only if the row at position is currently laid out.
            if (layoutManager?.findViewByPosition(position) != null) {
                // Posting runs the focus change after the refresh. A view with no handler, because
                // it is detached, gets no focus and no announcement.
                selectView.handler?.post {
                    selectView.run {
                        requestFocus()
                        performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                        sendAccessibilityMessage(requireContext().resources.getString(R.string.pharmacy_selected))
                    }
                }
            }
        }
    }
}
