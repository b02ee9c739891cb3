package app.http.response;

/** A finished HTTP call: its status code, its parsed body, its error text. */
public interface HttpResponse<T> {
    int getStatusCode();

    /**
     * The parsed body; getErrorMessage holds the text for a failed call.
     */
    T getData();

    String getErrorMessage();
}
