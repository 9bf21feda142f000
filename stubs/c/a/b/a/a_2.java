// Stand-in for the helper that scales an HSL channel.
package c.a.b.a;

public class a_2 {
  public static int b(float a, float b, float c) {
    return Math.round((a + b) * c);
  }
}
