package ch.quadevel.android.models.weather;

import java.io.Serializable;

/**
 * A weather bulletin (forecast or outlook text) with its title and author.
 */
public class BulletinItem implements Serializable {

    private String title;
    private String text;
    private String author;

    public String getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
