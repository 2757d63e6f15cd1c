/*
 * Has a single factory method taking the whole configuration, so a helper reads the name, context
 * and callback from one object.
 */
package sqlite;

/**
 * Makes the open helper of a configured database.
 */
public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfiguration configuration);
}
