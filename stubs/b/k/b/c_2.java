// Stand-in for the support library's DialogFragment: the fragment's view is shown in a framework
// Dialog.
package b.k.b;

import android.app.Dialog;
import android.view.Window;

import androidx.fragment.app.Fragment;

public class c_2 extends Fragment {
  /** The style: 1 and 2 show no title. */
  public int X;
  /** The dialog's theme, or 0 for the default. */
  public int Y;
  public Dialog d0;

  /** Shows the dialog as a fragment of the given manager. */
  public void v0(q manager, String tag) {
    manager.a.beginTransaction().add(this, tag).commit();
  }

  /** Dismisses the dialog and removes the fragment. */
  public void s0(boolean allowStateLoss, boolean fromOnDismiss) {
    if (d0 != null) {
      d0.dismiss();
    }
    getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
  }

  @Override
  public void b0() {
    super.b0();
    if (d0 == null && getView() != null) {
      d0 = new Dialog(getActivity(), Y);
      if (X == 1 || X == 2) {
        d0.requestWindowFeature(Window.FEATURE_NO_TITLE);
      }
      d0.setContentView(getView());
      d0.setOnCancelListener(dialog -> s0(true, true));
    }
    if (d0 != null) {
      d0.show();
    }
  }
}
