/*
 * Loads a screening questionnaire into a RecyclerView and, when the user continues or skips,
 * copies the questions and answers into the shared customer record before moving on.
 * fetchQuestionsListData starts the load behind a progress dialog, and the observer set in
 * onViewCreated closes that dialog and asks the view model to show the questions. A navigation
 * event from the view model and the skip menu item both lead to navigateToNextScreen. It writes
 * into PharmacyDataHelper.customerData, then returns to confirmation or opens the next step,
 * depending on PharmacyFlowHelper flags.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.adapter.ItemSelected
import com.dornerel.pharmacy.databinding.MedicalQuestionnaireFragmentBinding
import com.dornerel.pharmacy.pharmacylist.StepProgressListener
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.pharmacy.util.ui.hideKeyboardOnScroll
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements ItemSelected so the bound layout can report a checked answer to onItemCheck, which
 * refreshes the list and moves accessibility focus.
 */
class MedicalQuestionnaireFragment : VaccineSchedulerBaseFragment(), ItemSelected {

    private lateinit var binding: MedicalQuestionnaireFragmentBinding
    private val viewModel: MedicalQuestionnaireViewModel by viewModel()

    companion object {
        @JvmStatic
        fun newInstance(
            stepProgressListener: StepProgressListener?,
            stepViewPosition: Int
        ): MedicalQuestionnaireFragment {
            // The listener and step position are assigned straight onto the new instance.
            val instance = MedicalQuestionnaireFragment()
            instance.stepViewPosition = stepViewPosition
            instance.stepProgressListener = stepProgressListener

            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed so the fragment receives onPrepareOptionsMenu and onOptionsItemSelected for the
        // skip item.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.medical_questionnaire_fragment,
            container,
            false
        )
        binding.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        context?.let { hideKeyboardOnScroll(it, binding.questionnaireRecyclerView) }
        // A navigation event from the view model always navigates as a normal continue, with
        // skipClicked false.
        viewModel.navigateToNextScreen.observe(viewLifecycleOwner) { navigateToNextScreen() }
        // Passes this fragment to the layout as the ItemSelected listener, which is how
        // onItemCheck gets called.
        binding.accessibilityListener = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        PharmacyDataHelper.trackState(AnalyticsScreen.MEDICAL_QUESTIONNAIRE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // The progress dialog closes for any non-null result, failures included. Only SUCCESS
            // shows questions, filtered by whether MMR was selected; a null or non-success value
            // does nothing further.
            viewModel.questionnaireLiveData.observe(viewLifecycleOwner, Observer {
                it?.let {
                    endProgressDialog()

                    when (it.status) {
                        DataWrapper.STATUS.SUCCESS -> viewModel.showQuestions(PharmacyFlowHelper.isMMRSelected)
                        else -> return@Observer
                    }
                } ?: return@Observer
            })
        }
        // Runs after the observer is registered, so the result of the load is delivered to it.
        fetchQuestionsListData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            PharmacyDataHelper.trackState(AnalyticsScreen.MEDICAL_QUESTIONNAIRE)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_skip)?.let {
            it.isVisible = true
            MenuItemCompat.setContentDescription(
                it,
                getString(R.string.medical_questionnaire_skip_cd)
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_skip) {
            PharmacyDataHelper.trackAction("skip-step-6", AnalyticsScreen.MEDICAL_QUESTIONNAIRE)
            // Skipping keeps any answers stored earlier, but the question data and the full
            // question list are still rewritten.
            navigateToNextScreen(true)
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
        startProgressDialog("Please wait...", activity)
        lifecycleScope.launch { viewModel.fetchQuestionnaireData() }
    }

    override fun onBackPressed(): Boolean {
        CoreUIUtils.hideKeyboard(requireContext(), view)
        return super.onBackPressed()
    }

    /**
     * The caller is either the view model's navigation event or the skip item, which passes true.
     * Nothing happens if the fragment is not attached to an activity.
     */
    fun navigateToNextScreen(skipClicked: Boolean = false) {
        activity?.let { currentActivity ->
            CoreUIUtils.hideKeyboard(currentActivity, view)
            PharmacyDataHelper.customerData?.let {
                // The answer and question lists are created when missing, so the clear-and-fill
                // steps below always have a list to fill.
                if (it.medicalQuestionAnswers == null) {
                    PharmacyDataHelper.customerData?.medicalQuestionAnswers = arrayListOf()
                }

                if (!skipClicked) {
                    // mapNotNull drops questions that give no screening answer. If the questions
                    // LiveData is empty, the stored answer list is cleared and left empty.
                    val answers = viewModel.questions.value?.mapNotNull { q ->
                        q.retrieveRequestScreeningQuestion()
                    }
                    PharmacyDataHelper.customerData?.medicalQuestionAnswers?.let { answerList ->
                        answerList.clear()
                        answers?.let { answerList.addAll(it) }
                    }
                }

                if (PharmacyDataHelper.customerData?.medicalQuestionData == null) {
                    PharmacyDataHelper.customerData?.medicalQuestionData = arrayListOf()
                }

                PharmacyDataHelper.customerData?.medicalQuestionData?.let { list ->
                    list.clear()
                    list.addAll(viewModel.questions.value ?: arrayListOf())
                    // The first question is left out of medicalQuestionData. For example, three
                    // shown questions are stored as two, while allMedicalQuestions still keeps all
                    // three.
                    if (list.isNotEmpty()) list.removeAt(0)
                }
                retainAllQuestions()
            }

            PharmacyDataHelper.customerData?.let {
                // Set once any stored question has a non-empty answer on a non-skip pass; this
                // code never resets it to false. The question removed above is not checked here.
                if (!it.medicalQuestionnaireFilled) {
                    it.medicalQuestionData?.forEach { q ->
                        if (!q.answer.isNullOrEmpty() && !skipClicked) {
                            PharmacyDataHelper.customerData?.medicalQuestionnaireFilled = true
                        }
                    }
                }
            }

            // A null flag counts as false. The inclusive pop also removes the ConfirmationFragment
            // entry itself.
            if (PharmacyFlowHelper.isFromConfirmation == true)
                parentFragmentManager.popBackStack(
                    "ConfirmationFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            else {
                val nextFragment = if (PharmacyFlowHelper.isUnifiedFlow == true) {
                    UnifiedConfirmationFragment.newInstance()
                } else {
                    ConfirmationFragment.newInstance(
                        stepProgressListener,
                        (stepProgressListener?.getCurrentStep() ?: 0) + 1
                    )
                }
                replaceFragment(
                    nextFragment,
                    null,
                    "MedicalQuestionnaireFragment",
                    R.id.pharmacy_fragment_container
                )
            }
        }
    }

    /**
     * Copies the shown questions into allMedicalQuestions. If none of them is MMR-only, the
     * MMR-only questions from viewModel.allQuestions are added as well. For example, four shown
     * questions with two MMR-only questions elsewhere give six.
     */
    private fun retainAllQuestions() {
        if (null == PharmacyDataHelper.customerData?.allMedicalQuestions)
            PharmacyDataHelper.customerData?.allMedicalQuestions = arrayListOf()
        PharmacyDataHelper.customerData?.allMedicalQuestions?.let { allMedicalQuestions ->
            allMedicalQuestions.clear()
            allMedicalQuestions.addAll(viewModel.questions.value ?: arrayListOf())
            if (viewModel.questions.value?.any { it.isMMRQuestionOnly } == true) return
            allMedicalQuestions.addAll(viewModel.allQuestions.filter { it.isMMRQuestionOnly })
        }
    }

    override fun onItemCheck(position: Int, selectView: View) {
        val adapter = binding.questionnaireRecyclerView.adapter ?: return

        // notifyDataSetChanged is only called when the RecyclerView is not computing layout and
        // not scrolling. Calling it during layout makes RecyclerView throw.
        if (!binding.questionnaireRecyclerView.isComputingLayout &&
            binding.questionnaireRecyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            adapter.notifyDataSetChanged()
            // The position is only used to check that its row currently has a view. Focus goes to
            // selectView.
            binding.questionnaireRecyclerView.layoutManager?.findViewByPosition(position)?.let {
                // Posting waits until after the rebind. A view that is not attached has no
                // handler, so no focus change or announcement happens.
                selectView.handler?.post {
                    selectView.requestFocus()
                    selectView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    val announceText = resources.getString(R.string.pharmacy_selected)
                    sendAccessibilityMessage(announceText)
                }
            }
        }
    }
}
