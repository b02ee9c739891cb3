/*
 * Immutable value of four strings, set once in the constructor and read through getters. Being
 * Serializable lets it travel in an Intent extra or a Bundle.
 */
package app.chat.core.feature.browser;

import java.io.Serializable;

/**
 * A page to share: its link, title, description and image.
 */
public class ShareBean implements Serializable {
    /**
     * No argument is checked, so any of these may be null.
     */
    private final String link, title, description, imageUrl;

    public ShareBean(String link, String title, String description, String imageUrl) {
        this.link = link;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
