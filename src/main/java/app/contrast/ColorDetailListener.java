/*
 * Applies a ColorBar change to the picker's foreground color, then refreshes the hex text and the
 * preview.
 */
package app.contrast;

import com.vallevex.developertools.ColorBar;

public final class ColorDetailListener implements ColorBar.ValueChangeListener {
   public final ContrastPickerFragment fragment;

   @Override
   public final void onValueChanged(int type, int value) {
      // The type argument is ignored; the current color and the new value go to b.h.d.a_2.f, whose
      // result replaces foregroundColor.
      fragment.foregroundColor = b.h.d.a_2.f(fragment.foregroundColor, value);
      fragment.updateHexText(fragment.foregroundColor);
      fragment.updatePreview();
   }

   public ColorDetailListener(ContrastPickerFragment fragment) {
      this.fragment = fragment;
   }
}
