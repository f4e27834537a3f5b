/*
 * Hands out the Session through which the library is used.
 */
package api;

public interface SessionFactory {
    Session createSession();
}
