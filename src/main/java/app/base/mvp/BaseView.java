package app.base.mvp;

/**
 * Marker for the view side of a presenter; each screen's contract declares what it offers.
 */
public interface BaseView {
}
