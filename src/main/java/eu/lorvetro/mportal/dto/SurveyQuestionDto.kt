/*
 * Holds one survey question; Gson reads the JSON "_id" key into id, and text stays reassignable.
 */
package eu.lorvetro.mportal.dto

import com.google.gson.annotations.SerializedName

import i6.QuestionType

data class SurveyQuestionDto(
    @SerializedName("_id")
    val id: String?,
    val author: String?,
    var text: String?,
    val type: QuestionType?,
    val options: List<String>,
)
