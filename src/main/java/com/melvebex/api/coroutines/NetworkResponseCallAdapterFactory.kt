/*
 * Retrofit asks get for an adapter for each service method; for a Call of NetworkResponse<S, E>,
 * get pairs S with a converter for E, and Adapter wraps each Call in a ResponseCall. ResponseCall
 * hands the work to the real call and folds every outcome into one NetworkResponse, delivered as a
 * successful Response. Register the factory through create(); only enqueue works.
 */
package com.melvebex.api.coroutines

import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a suspend service method return NetworkResponse<S, E> directly: HTTP errors become
 * Failed with the error body converted to E, I/O failures NetworkError, anything else UnknownError.
 */
class NetworkResponseCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Retrofit looks up adapters for Call<R> when R is a suspend method's return type; any
        // other shape returns null so the next factory is asked.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        // A bare NetworkResponse without type arguments is declined too.
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // A null skipPast searches the registered converters from the first one that accepts
        // errorType.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return Adapter<Any, Any>(successType, errorConverter)
    }

    private class Adapter<S : Any, E : Any>(
        private val successType: Type,
        private val errorConverter: Converter<ResponseBody, E>
    ) : CallAdapter<S, Call<NetworkResponse<S, E>>> {
        /**
         * Tells Retrofit to convert successful bodies to S, not to NetworkResponse.
         */
        override fun responseType(): Type = successType
        override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> = ResponseCall(call, errorConverter)
    }

    private class ResponseCall<S : Any, E : Any>(
        private val delegate: Call<S>,
        private val errorConverter: Converter<ResponseBody, E>
    ) : Call<NetworkResponse<S, E>> {

        override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
            delegate.enqueue(object : Callback<S> {
                override fun onResponse(call: Call<S>, response: Response<S>) {
                    val body = response.body()
                    // Example: 200 with a body gives Success; 204 with no body gives
                    // UnknownError(null); 404 gives Failed(404, body), with a null body when it
                    // does not convert.
                    val result: NetworkResponse<S, E> = if (response.isSuccessful && body != null) {
                        NetworkResponse.Success(body)
                    } else if (response.isSuccessful) {
                        NetworkResponse.UnknownError(null)
                    } else {
                        NetworkResponse.Failed(response.code(), convertError(errorConverter, response.errorBody()))
                    }
                    // The Response is always successful, so the suspend caller resumes with the
                    // result instead of an exception.
                    callback.onResponse(this@ResponseCall, Response.success(result))
                }

                override fun onFailure(call: Call<S>, t: Throwable) {
                    val result = if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)
                    callback.onResponse(this@ResponseCall, Response.success(result))
                }
            })
        }

        override fun clone(): Call<NetworkResponse<S, E>> = ResponseCall(delegate.clone(), errorConverter)
        override fun execute(): Response<NetworkResponse<S, E>> =
            throw UnsupportedOperationException("NetworkResponse calls are suspend-only")
        override fun isExecuted() = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled() = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build the factory.
         */
        fun create() = NetworkResponseCallAdapterFactory()
    }
}
