package eu.lorvetro.mportal.dto

import org.threeten.bp.ZonedDateTime

/**
 * user is var so it can be replaced after creation; answer is required.
 */
data class QuestionDto(
    val postDate: ZonedDateTime?,
    val author: String?,
    var user: UserPictureDto?,
    val text: String?,
    val answer: AnswerDto
)
