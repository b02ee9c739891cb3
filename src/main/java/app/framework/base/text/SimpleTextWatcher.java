package app.framework.base.text;

/** A text watcher whose callbacks do nothing unless overridden. */
public class SimpleTextWatcher extends app.frame.listener.SimpleTextWatcher {
}
