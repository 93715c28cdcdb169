package app.subjects

import io.reactivex.subjects.PublishSubject

/**
 * A hot stream of events: subscribers get only what is sent after they subscribe.
 */
typealias EventSubject<T> = PublishSubject<T>
