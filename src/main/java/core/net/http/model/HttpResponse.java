package core.net.http.model;

/** A plain HTTP reply: its body text, or the error that stopped it. */
public class HttpResponse<T> {
    private final T body;
    private final Throwable error;

    /**
     * Nothing is checked here: body and error may each be null.
     */
    public HttpResponse(T body, Throwable error) {
        this.body = body;
        this.error = error;
    }

    public T getBody() {
        return body;
    }

    public Throwable getError() {
        return error;
    }
}
