/*
 * Contract for exposing a count as an RxJava Observable of integers.
 */
package app.selection

import io.reactivex.Observable

interface CountSource {

    fun observeCount(): Observable<Int>
}
