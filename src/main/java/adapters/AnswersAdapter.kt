/*
 * Feeds a fixed list of answers to a RecyclerView, one row_answer row per answer; the item count
 * is the list size, so an empty list shows no rows.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.dto.AnswerDto
import eu.lorvetro.mportal.util.DateUtil

/**
 * Lists a question's answers: who answered, when, and the text.
 */
class AnswersAdapter(
    val context: Context,
    private val answers: List<AnswerDto>
) : RecyclerView.Adapter<AnswersAdapter.RowViewHolder>() {

    /**
     * Looks up the three text views once, when a row is created, so rebinding a recycled row only
     * sets text.
     */
    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val answerName: TextView = view.findViewById(R.id.answerName)
        val answerDate: TextView = view.findViewById(R.id.answerDate)
        val answerText: TextView = view.findViewById(R.id.answerText)
    }

    /**
     * Inflates with the constructor's context rather than the parent's, so row styling follows
     * that context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowViewHolder(LayoutInflater.from(context).inflate(R.layout.row_answer, parent, false))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val answer = answers[position]
        holder.answerName.text = answer.author
        holder.answerDate.text = DateUtil.formatDateTime(answer.date)
        holder.answerText.text = answer.text
    }

    override fun getItemCount() = answers.size
}
