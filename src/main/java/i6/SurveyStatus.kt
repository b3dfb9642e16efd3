package i6

/**
 * Whether the user has yet to answer a survey or has answered it.
 */
enum class SurveyStatus {
    /**
     * The declaration order fixes ordinal(), so reordering changes those values.
     */
    ACTIVE, ANSWERED
}
