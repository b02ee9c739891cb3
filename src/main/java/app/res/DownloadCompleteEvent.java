package app.res;

/**
 * A file of a message finished downloading: the chat's list shows the files' state again.
 */
public class DownloadCompleteEvent {
}
