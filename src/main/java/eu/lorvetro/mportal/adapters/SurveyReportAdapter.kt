/*
 * Binds SurveyReportResponseDto items to row_survey_report rows. The question's text comes from
 * the report's id object, and all its answers fill a second TextView, one per line.
 */
package eu.lorvetro.mportal.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.dto.SurveyReportResponseDto

/**
 * The report of an answered survey: each question with every answer given and how many gave it.
 */
class SurveyReportAdapter(
    private val dataSet: List<SurveyReportResponseDto>
) : RecyclerView.Adapter<SurveyReportAdapter.RowViewHolder>() {

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val reportQuestion: TextView = view.findViewById(R.id.reportQuestion)
        val reportAnswers: TextView = view.findViewById(R.id.reportAnswers)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder =
        RowViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.row_survey_report, viewGroup, false))

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val report = dataSet[position]
        viewHolder.reportQuestion.text = report.id.text
        // Each answer becomes "answer: count", joined by newlines: Yes with 4 and No with 1 give
        // "Yes: 4" then "No: 1". With no answers the text is empty.
        viewHolder.reportAnswers.text = report.answers.joinToString("\n") { "${it.answer}: ${it.count}" }
    }
}
