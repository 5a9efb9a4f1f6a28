package app.data.repository

import app.di.scope.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

abstract class BaseRepository {
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Result<T> {
        // Runs every call on Dispatchers.IO, so callers may invoke it from the main thread.
        return withContext(Dispatchers.IO) {
            try {
                Result.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                // HTTP errors carry the status code and error body; any other failure carries neither.
                // A cancellation is no failure: it goes on to the cancelled caller.
                when (throwable) {
                    is CancellationException -> throw throwable
                    is HttpException -> {
                        val errorBody = throwable.response()?.errorBody()
                        Result.Failure(
                            false,
                            throwable.code(),
                            errorBody
                        )
                    }

                    else -> {
                        // The first flag is true only here, for non-HTTP failures, which carry no
                        // status code or error body.
                        Result.Failure(true, null, null)
                    }
                }
            }
        }
    }
}
