/*
 * Renders each survey question with the answer widget its QuestionType asks for and records
 * answers as they are edited. onBindViewHolder takes the question's list from answerMap, rebuilds
 * the options and attaches listeners that write into that list; answers() later turns the map into
 * SingleAnswerDto values in question order.
 */
package eu.lorvetro.mportal.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.dto.SingleAnswerDto
import eu.lorvetro.mportal.dto.SurveyQuestionDto
import i6.QuestionType

/**
 * The survey's questions, each answered as its type asks: one option, several options or a text.
 * The answers are kept here by question id, so recycled rows show them again.
 */
class SurveyQuestionsAdapter(
    questions: List<SurveyQuestionDto>?
) : RecyclerView.Adapter<SurveyQuestionsAdapter.RowViewHolder>() {

    private val dataSet = questions.orEmpty()
    /**
     * Maps a question id to the chosen options or typed text. Listeners hold the list itself, so
     * edits land here even after the row scrolls away.
     */
    private val answerMap = HashMap<String, MutableList<String>>()

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val questionText: TextView = view.findViewById(R.id.questionText)
        val singleOptions: RadioGroup = view.findViewById(R.id.singleOptions)
        val multipleOptions: LinearLayout = view.findViewById(R.id.multipleOptions)
        val textAnswer: EditText = view.findViewById(R.id.textAnswer)
        // Kept so the next bind can detach it; otherwise a recycled EditText would still write
        // into an earlier question's list.
        var textWatcher: TextWatcher? = null
    }

    /** One answer per question, in the questions' order; an unanswered question has none. */
    fun answers(): List<SingleAnswerDto> =
        dataSet.mapNotNull { question -> question.id?.let { SingleAnswerDto(it, answerMap[it].orEmpty().toList()) } }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder =
        RowViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.row_survey_question, viewGroup, false))

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val question = dataSet[position]
        // Questions without an id share one fallback key and so share one list.
        val answer = answerMap.getOrPut(question.id.orEmpty()) { mutableListOf() }
        viewHolder.questionText.text = question.text
        viewHolder.singleOptions.visibility = if (question.type == QuestionType.SINGLE) View.VISIBLE else View.GONE
        viewHolder.multipleOptions.visibility = if (question.type == QuestionType.MULTIPLE) View.VISIBLE else View.GONE
        viewHolder.textAnswer.visibility = if (question.type == QuestionType.TEXT) View.VISIBLE else View.GONE

        // A recycled row still holds the previous question's buttons and boxes.
        viewHolder.singleOptions.removeAllViews()
        viewHolder.multipleOptions.removeAllViews()
        // Detached before setText below, so restoring the text cannot fire the old watcher.
        viewHolder.textWatcher?.let { viewHolder.textAnswer.removeTextChangedListener(it) }
        when (question.type) {
            QuestionType.SINGLE -> question.options.forEach { option ->
                val button = RadioButton(viewHolder.itemView.context)
                button.id = View.generateViewId()
                button.text = option
                viewHolder.singleOptions.addView(button)
                // Restored before the listener is attached, so restoring does not rewrite the
                // answer.
                button.isChecked = option in answer
                // Choosing B after A unchecks A, which is ignored, and replaces the answer: [A]
                // becomes [B].
                button.setOnCheckedChangeListener { _, checked ->
                    if (checked) {
                        answer.clear()
                        answer += option
                    }
                }
            }
            QuestionType.MULTIPLE -> question.options.forEach { option ->
                val box = CheckBox(viewHolder.itemView.context)
                box.text = option
                box.isChecked = option in answer
                // The list follows ticking order: starting from [A], ticking C gives [A, C], then
                // unticking A gives [C].
                box.setOnCheckedChangeListener { _, checked -> if (checked) answer += option else answer -= option }
                viewHolder.multipleOptions.addView(box)
            }
            QuestionType.TEXT -> {
                viewHolder.textAnswer.setText(answer.firstOrNull())
                viewHolder.textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(editable: Editable) {
                        answer.clear()
                        // Stored trimmed, and blank text clears the answer: "  yes " gives [yes],
                        // "   " gives [].
                        if (editable.isNotBlank()) answer += editable.toString().trim()
                    }
                }.also { viewHolder.textAnswer.addTextChangedListener(it) }
            }
            // With no type all three widgets stay hidden and the answer stays empty.
            null -> {}
        }
    }
}
