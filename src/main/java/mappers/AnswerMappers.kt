package mappers

import eu.lorvetro.mportal.dto.AnswerDto
import eu.lorvetro.mportal.dto.QuestionDto

/** A question's answers, as the answers screen lists them. */
fun toAnswerList(question: QuestionDto): List<AnswerDto> = listOf(question.answer)
