package app.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Rx schedulers the presenters and repositories subscribe and observe on.
 */
class SchedulersProvider {

    fun io(): Scheduler = Schedulers.io()

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    fun main(): Scheduler = mainThread()
}
