package i6

/**
 * How a survey question is answered.
 */
enum class QuestionType {
    /**
     * The declaration order fixes ordinal(), so reordering changes those values.
     */
    SINGLE, MULTIPLE, TEXT
}
