package app.contrast;

/**
 * Attribute array holding a single theme attribute id.
 */
public final class ThemeAttrs
{
    /**
     * One entry only; index 0 is the sole valid index.
     */
    public static final int[] attrs = new int[]{
            2130969262
    };
}
