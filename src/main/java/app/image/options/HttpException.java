package app.image.options;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An {@link IOException} for a failed HTTP request that carries its status code.
 */
public final class HttpException extends IOException {
    private static final long serialVersionUID = 1L;

    public final int statusCode;

    public HttpException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, /*cause=*/ null);
    }

    public HttpException(String message, int statusCode, @Nullable Throwable cause) {
        // The code is appended to the message, e.g. "Http request failed, status code: 404". It is
        // also kept in statusCode for callers that branch on it.
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
