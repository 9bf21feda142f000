// Stand-in for the app-compat alert dialog: its builder hands on to the framework's AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class g {
  /** The builder. */
  public static class a_2 {
    public final b a = new b();

    public a_2(Context context) {
      a.a = context;
    }

    /** Builds a dialog with the title, message and positive button given. */
    public AlertDialog a() {
      return new AlertDialog.Builder(a.a).setTitle(a.d).setMessage(a.f)
          .setPositiveButton(a.g, a.h).create();
    }
  }

  /** The builder's parameters. */
  public static class b {
    public Context a;
    public CharSequence d;
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
  }
}
