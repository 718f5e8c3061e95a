package app.database;

/**
 * Declares no methods; it is only a shared type.
 */
public interface Dao {
}
