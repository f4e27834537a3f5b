/*
 * Holds display text for a notice; the four-argument constructor turns its long date argument into
 * a string with the shared dateFormat before storing it.
 */
package app.model;

public class Notice {
    public String title;
    public String subtitle;
    public String body;
    public String date;

    public Notice() {
    }

    public Notice(String title, String subtitle, String body, long date) {
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.date = app.util.DateFormats.dateFormat.format(date);
    }
}
