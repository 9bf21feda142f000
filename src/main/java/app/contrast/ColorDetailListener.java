package app.contrast;

import com.vallevex.developertools.ColorBar;

public final class ColorDetailListener implements ColorBar.ValueChangeListener {
   public final ContrastPickerFragment fragment;

   @Override
   public final void onValueChanged(int type, int value) {
      ContrastPickerFragment target = this.fragment;
      target.foregroundColor = b.h.d.a_2.f(target.foregroundColor, value);
      target.updateHexText(target.foregroundColor);
      target.updatePreview();
   }

   public ColorDetailListener(ContrastPickerFragment fragment) {
      this.fragment = fragment;
   }
}
