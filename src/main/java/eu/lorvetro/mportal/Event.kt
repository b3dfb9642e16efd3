package eu.lorvetro.mportal

/**
 * A value sent once through LiveData: getContentIfNotHandled hands it out a single time, so a
 * message or a navigation is not repeated when an observer is attached again; peekContent always
 * returns it.
 */
open class Event<out T>(private val content: T) {

    /**
     * Only reading contentIfNotHandled sets this; peekContent leaves it unchanged.
     */
    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
