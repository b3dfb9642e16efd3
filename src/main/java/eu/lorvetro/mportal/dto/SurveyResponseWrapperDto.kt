/*
 * Bundles an optional survey with an optional list of report entries.
 */
package eu.lorvetro.mportal.dto

data class SurveyResponseWrapperDto(
    val survey: SurveyResponseDto?,
    val report: List<SurveyReportResponseDto>?,
)
