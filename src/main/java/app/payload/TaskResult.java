/*
 * Carries one task's outcome: status and code are fixed when the object is built, and message and
 * data are filled in afterwards.
 */
package app.payload;

/** A task's outcome: its status, code, message and data. */
public class TaskResult {
    public enum Status { SUCCESS, FAIL }

    private final Status status;
    private final int code;
    private String message;
    private String data;

    /**
     * Message and data start as null and stay null until setMessage or setData is called.
     */
    public TaskResult(Status status, int code) {
        this.status = status;
        this.code = code;
    }

    public Status getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
