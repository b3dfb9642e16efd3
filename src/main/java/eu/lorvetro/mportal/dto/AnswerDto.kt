/*
 * Every field is nullable and only user is a var, so it can be replaced after construction; the
 * class is java.io.Serializable.
 */
package eu.lorvetro.mportal.dto

import org.threeten.bp.ZonedDateTime

data class AnswerDto(
    val date: ZonedDateTime?,
    val author: String?,
    var user: UserPictureDto?,
    val text: String?
) : java.io.Serializable
