package app.rx

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Either a change to the stored activations ([change] is the added entity, null for a removal),
 * or a cache of one value that [fetch] fills: the value is kept for [cacheDuration] ms, until
 * [invalidate], or until [refreshEvents] emits.
 */
class RedemptionChange<T>(
    val change: T? = null,
    private val cacheDuration: Long = Long.MAX_VALUE,
    refreshEvents: Observable<*>? = null,
) {
    private var value: Any? = null
    private var storedAt = 0L
    private var hasValue = false
    private var generation = 0

    init {
        refreshEvents?.subscribe { invalidate() }
    }

    @Synchronized
    fun invalidate() {
        hasValue = false
        value = null
        generation++
    }

    /**
     * The cached value while it is fresh, else [source]'s value, which is kept unless the cache
     * was invalidated while it was loading.
     */
    @Suppress("UNCHECKED_CAST")
    fun <R : T> fetch(source: () -> Single<R>): Single<R> = Single.defer {
        synchronized(this) {
            if (hasValue && System.currentTimeMillis() - storedAt < cacheDuration) {
                return@defer Single.just(value as R)
            }
        }
        val started = synchronized(this) { generation }
        source().doOnSuccess { store(it, started) }
    }

    @Synchronized
    private fun store(fetched: Any?, started: Int) {
        if (generation == started) {
            value = fetched
            storedAt = System.currentTimeMillis()
            hasValue = true
        }
    }
}
