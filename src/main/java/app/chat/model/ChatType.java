/*
 * Two chat kinds; ScreenshotPresenter maps GROUP to the group id and P2P to the uid.
 */
package app.chat.model;

public enum ChatType {
    GROUP, P2P;
}
