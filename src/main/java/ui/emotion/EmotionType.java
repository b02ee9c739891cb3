/*
 * Picks the pager's pages: emoji only, or emoji plus GIF.
 */
package ui.emotion;

public enum EmotionType {
    EMOJI,
    GIF
}
