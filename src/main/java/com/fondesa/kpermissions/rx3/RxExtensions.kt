package com.fondesa.kpermissions.rx3

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Observes the [PermissionRequest] and turns it into an [Observable] of list of [PermissionStatus]es.
 *
 * The listener is attached to the request when the first observer subscribes
 * and detached when the subscription terminates and no observers are left.
 *
 * @return the [Observable] of the permission request.
 */
fun PermissionRequest.observe(): Observable<List<PermissionStatus>> {
    // A PublishSubject does not replay, so results delivered before subscribing are lost to later
    // observers.
    val subject = PublishSubject.create<List<PermissionStatus>>()
    val listener = object : PermissionRequest.Listener {
        override fun onPermissionsResult(result: List<PermissionStatus>) {
            subject.onNext(result)
        }
    }
    return subject
        .doOnSubscribe {
            // hasObservers() is still false for the first subscriber here, so the listener is
            // added only once however many observers subscribe.
            if (!subject.hasObservers()) addListener(listener)
        }
        .doFinally {
            // Runs after the observer is removed, so the listener is detached only when the last
            // one terminates or is disposed.
            if (!subject.hasObservers()) removeListener(listener)
        }
}
