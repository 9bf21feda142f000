// Stand-in for the core library's colour helpers under their short name.
package b.h.d;

public class a_2 {
  public static float d(float value, float min, float max) {
    return value < min ? min : Math.min(value, max);
  }

  public static int e(int value, int min, int max) {
    return value < min ? min : Math.min(value, max);
  }

  /** The colour with its alpha replaced. */
  public static int f(int color, int alpha) {
    return (color & 0x00ffffff) | (alpha << 24);
  }
}
