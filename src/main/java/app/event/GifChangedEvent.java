package app.event;

/**
 * The user's GIF collection changed.
 */
public class GifChangedEvent {
}
