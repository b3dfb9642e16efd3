/*
 * Top-level survey read from JSON "_id"; questions may be null and can be replaced later.
 */
package eu.lorvetro.mportal.dto

import com.google.gson.annotations.SerializedName

import i6.SurveyStatus

data class SurveyResponseDto(
    @SerializedName("_id")
    val id: String,
    val name: String?,
    val status: SurveyStatus?,
    var questions: List<SurveyQuestionDto>?,
)
