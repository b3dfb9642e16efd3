package rs.digitalworx.takt.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus: what is published reaches every current listener of its type.
 */
object RxBus {

    /**
     * PublishSubject replays nothing, so a listener misses events published before it subscribes.
     */
    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
