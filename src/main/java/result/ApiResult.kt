package result

/**
 * The states RemoteData emits for one request: Loading first, then one Success or Error.
 * For an Error, [message] is the text to show, or the server code ("5000".."5004") that the play
 * screens turn into a pay type; [data] may still hold the server's response.
 */
sealed class ApiResult<out T>(open val data: T? = null, val message: String? = null) {

    class Loading<T> : ApiResult<T>()

    /**
     * Overrides data so a Success gives T rather than T?.
     */
    class Success<T>(override val data: T) : ApiResult<T>(data)

    class Error<T>(message: String?, data: T? = null) : ApiResult<T>(data, message)

    /** The data, under the name some callers use. */
    val value: T? get() = data

    /**
     * data(), dataOrNull() and value all return the same field.
     */
    fun data(): T? = data

    fun dataOrNull(): T? = data

    /** The error's message, which is the server code for the codes RemoteData passes on. */
    fun code(): String? = message

    /**
     * Runs [onStart] for Loading, [onSuccess] with the data for Success and [onError] with the
     * message for Error.
     */
    fun work(onStart: (() -> Unit)? = null, onSuccess: (T?) -> Unit, onError: ((String?) -> Unit)? = null) {
        // Exhaustive over the sealed states; leaving out onStart or onError ignores that state.
        when (this) {
            is Loading -> onStart?.invoke()
            is Success -> onSuccess(data)
            is Error -> onError?.invoke(message)
        }
    }
}

