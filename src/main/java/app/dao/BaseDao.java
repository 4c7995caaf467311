package app.dao;

/**
 * Marker interface implemented by every DAO of the app database.
 */
public interface BaseDao {
}
