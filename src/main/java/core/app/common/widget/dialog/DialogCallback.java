package core.app.common.widget.dialog;

/** What a screen hands to its ActionDialog; the dialog itself calls nothing on it. */
public interface DialogCallback {
}
