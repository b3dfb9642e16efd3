package eu.lorvetro.mportal.dto

import org.threeten.bp.ZonedDateTime

/**
 * user is var so it can be replaced after creation; answer is required. Serializable, as the
 * answers screen receives it as an intent extra.
 */
data class QuestionDto(
    val postDate: ZonedDateTime?,
    val author: String?,
    var user: UserPictureDto?,
    val text: String?,
    val answer: AnswerDto
) : java.io.Serializable
