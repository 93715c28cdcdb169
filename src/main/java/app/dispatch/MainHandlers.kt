package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

internal object MainHandlers {
    /**
     * Creates an asynchronous [Handler] for [looper]: through [Handler.createAsync] on API 28+,
     * or the hidden (Looper, Callback, Boolean) constructor via reflection on API 16+.
     * Falls back to a plain [Handler] when async is not requested, not supported,
     * or the constructor is missing.
     */
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async || Build.VERSION.SDK_INT < 16) return Handler(looper)

        // API >= 28, createAsync(looper)
        if (Build.VERSION.SDK_INT >= 28) {
            val createAsyncMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            // createAsync is static, so the receiver passed to invoke is null.
            return createAsyncMethod.invoke(null, looper) as Handler
        }

        // API >= 16, Handler(looper, null, true)
        val constructor: Constructor<Handler> =
                try {
                    Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
        // true marks the Handler's messages asynchronous, so synchronization barriers in the
        // looper do not hold them back.
        return constructor.newInstance(looper, null, true)
    }

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Any failure while building the main-looper dispatcher becomes null instead of an
        // exception thrown from this object's initializer.
        val mainHandler: HandlerDispatcher? = runCatching {
            HandlerContext(createHandler(Looper.getMainLooper(), true))
        }.getOrNull()
    }
}
