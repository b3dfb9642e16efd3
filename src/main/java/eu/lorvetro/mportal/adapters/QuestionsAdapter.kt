/*
 * Shows questions in a RecyclerView, where each row has an author, a formatted date, HTML-rendered
 * text and a round avatar, plus an optional answer block with the same four parts.
 * onCreateViewHolder inflates row_questions, and RowViewHolder looks up its views once. After
 * that, onBindViewHolder only copies data from dataSet[position] into those views. The list is
 * only read here, and getItemCount is simply its size.
 */
package eu.lorvetro.mportal.adapters

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import eu.lorvetro.mportal.R
import eu.lorvetro.mportal.dto.QuestionDto
import eu.lorvetro.mportal.util.DateUtil
import eu.lorvetro.mportal.util.ScreenUtil
import jp.wasabeef.picasso.transformations.CropCircleTransformation

class QuestionsAdapter(
    val context: Context,
    private val dataSet: List<QuestionDto>
) : RecyclerView.Adapter<QuestionsAdapter.RowViewHolder>() {

    /**
     * Finds every view a row needs once, when the holder is created, so binding while scrolling
     * does no further lookups.
     */
    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.name)
        val questionDate: TextView = view.findViewById(R.id.date)
        val photo: ImageView = view.findViewById(R.id.photo)
        val question: TextView = view.findViewById(R.id.question)
        val answerContainer: ConstraintLayout = view.findViewById(R.id.answerContainer)
        val answerName: TextView = view.findViewById(R.id.answerName)
        val answerQuestionDate: TextView = view.findViewById(R.id.answerDate)
        val answerPhoto: ImageView = view.findViewById(R.id.answerPhoto)
        val answerQuestion: TextView = view.findViewById(R.id.answerQuestion)
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RowViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.row_questions, viewGroup, false)
        return RowViewHolder(view)
    }


    /**
     * Every view is set on every bind, including the answer block's visibility, because
     * RecyclerView reuses holders: a field left unset would keep whatever an earlier question put
     * there.
     */
    override fun onBindViewHolder(viewHolder: RowViewHolder, position: Int) {
        val question: QuestionDto = dataSet[position]

        viewHolder.name.text = question.author
        viewHolder.questionDate.text = DateUtil.formatDateTime(question.postDate)

        // Android N (API 24) added the Html.fromHtml overload that takes a flag; older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.question.text = Html.fromHtml(question.text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            viewHolder.question.text = Html.fromHtml(question.text)
        }

        // Loads the author's avatar resized to 45 converted by ScreenUtil.convertToPx on each
        // side, then circle-cropped and center-cropped, with the placeholder drawable set. A
        // question without a user gives a null URL.
        Picasso.get()
            .load(question.user?.pictureUrl)
            .resize(ScreenUtil.convertToPx(context.resources, 45), ScreenUtil.convertToPx(context.resources, 45))
            .transform(CropCircleTransformation())
            .centerCrop()
            .placeholder(R.drawable.avatar_placeholder)
            .into(viewHolder.photo)


        // Both branches set visibility, so a recycled row that showed an answer hides it again
        // when the new question has none.
        if (question.answer == null) {
            viewHolder.answerContainer.visibility = View.GONE

        } else {
            viewHolder.answerContainer.visibility = View.VISIBLE
            // The null check above is what keeps each !! in this branch from throwing.
            viewHolder.answerName.text = question.answer!!.author
            viewHolder.answerQuestionDate.text = DateUtil.formatDateTime(question.answer!!.date)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                viewHolder.answerQuestion.text = Html.fromHtml(question.answer!!.text, Html.FROM_HTML_MODE_COMPACT)
            } else {
                viewHolder.answerQuestion.text = Html.fromHtml(question.answer!!.text)
            }

            Picasso.get()
                .load(question.answer!!.user?.pictureUrl)
                .resize(ScreenUtil.convertToPx(context.resources, 45), ScreenUtil.convertToPx(context.resources, 45))
                .transform(CropCircleTransformation())
                .centerCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .into(viewHolder.answerPhoto)
        }
    }

    override fun getItemCount() = dataSet.size

}
