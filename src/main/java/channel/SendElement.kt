/*
 * Base for queued sends. tryResume always reports OFFER_SUCCESS, and by default there is no
 * undelivered-element callback.
 */
package channel

import kotlinx.coroutines.internal.a0_2
import kotlinx.coroutines.internal.o_2

internal abstract class SendElement<in E> : o_2(), SendToken<E> {
    override fun tryResume(): a0_2 = OFFER_SUCCESS
    open fun onUndeliveredElement(element: E): ((cause: Throwable) -> Unit)? = null
    abstract fun completeResumeSend(closed: Closed<*>)
}
