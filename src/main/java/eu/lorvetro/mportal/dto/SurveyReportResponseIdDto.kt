/*
 * Identifies a reported entry by its JSON "_id" key plus optional text.
 */
package eu.lorvetro.mportal.dto

import com.google.gson.annotations.SerializedName

data class SurveyReportResponseIdDto(
    @SerializedName("_id")
    val id: String,
    val text: String?,
)
