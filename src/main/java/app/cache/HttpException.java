/*
 * An IOException for failed HTTP requests; the integer-only constructor builds its message from
 * the status code, and the other two use the given message.
 */
package app.cache;

import java.io.IOException;

public final class HttpException extends IOException {

    public HttpException(int statusCode) {
        super("Http request failed with status code: " + statusCode, null);
    }

    public HttpException(String message) {
        super(message, null);
    }

    public HttpException(String message, int statusCode) {
        super(message, null);
    }
}
