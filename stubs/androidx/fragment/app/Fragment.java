// Stand-in for the support library's Fragment: the framework's Fragment runs the lifecycle and
// hands each step on to the hooks under their short names.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.k.b.q;

public class Fragment extends android.app.Fragment {
  /** Set when a hook ran its super call. */
  public boolean C;
  /** The arguments. */
  public Bundle f;
  /** The parent fragment, or null. */
  public Fragment u;
  /** The layout inflater of the current view, or null. */
  public LayoutInflater L;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    u = (Fragment) getParentFragment();
    f = getArguments();
    J(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    M(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    L = inflater;
    return P(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    d0(view, savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    b0();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    R();
  }

  /** Attach. */
  public void J(Context context) {
    C = true;
  }

  /** Create. */
  public void M(Bundle savedInstanceState) {
    C = true;
  }

  /** Create view. */
  public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  /** View created. */
  public void d0(View view, Bundle savedInstanceState) {
  }

  /** Start. */
  public void b0() {
    C = true;
  }

  /** Detach. */
  public void R() {
    C = true;
  }

  /** Sets the arguments. */
  public void n0(Bundle args) {
    f = args;
    setArguments(args);
  }

  /** The child fragment manager. */
  public q m() {
    return new q(getChildFragmentManager());
  }

  public String B(int id) {
    return getString(id);
  }

  public LayoutInflater g0(Bundle savedInstanceState) {
    return onGetLayoutInflater(savedInstanceState);
  }

  public Resources w() {
    return getResources();
  }
}
