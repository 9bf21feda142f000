/*
 * Opens a new ContrastDetailsFragment on every click. It passes the ratio the picker holds at that
 * moment under extra_contrast_ratio through n0, then calls v0 with the fragment's m() and null.
 */
package app.contrast;

import android.os.Bundle;
import android.view.View;

public final class ContrastClickListener implements View.OnClickListener {
   public final ContrastPickerFragment fragment;

   @Override
   public final void onClick(View view) {
      double ratio = this.fragment.contrastRatio;
      Bundle args = new Bundle();
      args.putDouble("extra_contrast_ratio", ratio);
      ContrastDetailsFragment dialog = new ContrastDetailsFragment();
      dialog.n0(args);
      dialog.v0(this.fragment.m(), null);
   }

   public ContrastClickListener(ContrastPickerFragment fragment) {
      this.fragment = fragment;
   }
}
