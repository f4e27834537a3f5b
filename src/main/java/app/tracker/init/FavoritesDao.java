package app.tracker.init;

/** The tracker's settings, handed to the InitializerBuilder. */
public interface FavoritesDao {
}
