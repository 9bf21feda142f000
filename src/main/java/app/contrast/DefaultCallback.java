/*
 * Supplies one shared instance of an implementation that declares no members.
 */
package app.contrast;

public final class DefaultCallback implements c.a.a.a.g {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

}
