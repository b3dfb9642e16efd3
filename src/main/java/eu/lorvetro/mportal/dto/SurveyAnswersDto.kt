/*
 * Carries the full set of single answers as one list payload.
 */
package eu.lorvetro.mportal.dto

data class SurveyAnswersDto(
    val answers: List<SingleAnswerDto>,
)
