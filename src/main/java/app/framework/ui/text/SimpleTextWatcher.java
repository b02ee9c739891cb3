package app.framework.ui.text;

/** A text watcher whose callbacks do nothing unless overridden. */
public class SimpleTextWatcher extends app.frame.listener.SimpleTextWatcher {
}
