/*
 * One report entry pairing a question identifier object with its list of answer counts.
 */
package eu.lorvetro.mportal.dto

import com.google.gson.annotations.SerializedName

data class SurveyReportResponseDto(
    @SerializedName("_id")
    val id: SurveyReportResponseIdDto,
    val answers: List<SurveyReportSingleAnswerResponseDto>,
)
