/*
 * Forwards each color picked in a MaterialColorAdapter to the owning fragment's listener, which is
 * read at call time rather than stored.
 */
package app.contrast;

public final class MaterialAdapterBridge implements MaterialColorAdapter.ColorSelectionListener {
   public final MaterialFragment fragment;

   public MaterialAdapterBridge(MaterialFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onColorSelected(final int color) {
      fragment.listener.onMaterialSelected(color);
   }
}
