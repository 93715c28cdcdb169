package app.data

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * A store's answer as the screens read it: loading, the data, or an error (an exception or the
 * server's message). Not sealed, so a screen's `when` handles only the cases it shows.
 */
abstract class Resource<out T> private constructor() {

    object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    abstract class Error private constructor() : Resource<Nothing>() {
        data class Exception(val throwable: Throwable) : Error()

        data class Message(val message: String) : Error()
    }
}

/**
 * A Store4 stream as Resources; NoNewData (a fetch that brought nothing new) is left out.
 */
fun <T> Flow<StoreResponse<T>>.asResource(): Flow<Resource<T>> = mapNotNull { response ->
    when (response) {
        is StoreResponse.Loading -> Resource.Loading
        is StoreResponse.Data -> Resource.Success(response.value)
        is StoreResponse.Error.Exception -> Resource.Error.Exception(response.error)
        is StoreResponse.Error.Message -> Resource.Error.Message(response.message)
        is StoreResponse.NoNewData -> null
    }
}
