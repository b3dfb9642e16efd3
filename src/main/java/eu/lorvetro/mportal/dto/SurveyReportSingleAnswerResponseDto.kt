/*
 * Pairs one answer string with an integer count for report output.
 */
package eu.lorvetro.mportal.dto

data class SurveyReportSingleAnswerResponseDto(
    val answer: String,
    val count: Int,
)
