// Stand-in for the core library's ColorUtils: the framework's Color does the work.
package androidx.core.graphics;

import android.graphics.Color;

public class ColorUtils {
  public static int setAlphaComponent(int color, int alpha) {
    return b.h.d.a_2.f(color, alpha);
  }

  /** The WCAG relative luminance: 0 for black, 1 for white. */
  public static double calculateLuminance(int color) {
    return Color.luminance(color);
  }

  /** The foreground drawn over the background. */
  public static int compositeColors(int foreground, int background) {
    float fa = Color.alpha(foreground) / 255f;
    float ba = Color.alpha(background) / 255f;
    float a = fa + ba * (1 - fa);
    if (a == 0) {
      return 0;
    }
    int[] fg = {Color.red(foreground), Color.green(foreground), Color.blue(foreground)};
    int[] bg = {Color.red(background), Color.green(background), Color.blue(background)};
    int[] out = new int[3];
    for (int i = 0; i < 3; i++) {
      out[i] = Math.round((fg[i] * fa + bg[i] * ba * (1 - fa)) / a);
    }
    return Color.argb(Math.round(a * 255), out[0], out[1], out[2]);
  }
}
