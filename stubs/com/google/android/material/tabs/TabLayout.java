// Stand-in for Material's TabLayout: a horizontal LinearLayout whose TabItem children are the
// tabs; a tap selects a tab and tells the listeners in F.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
  /** The selected tab's background. */
  private static final int SELECTED = 0x33000000;

  public final ArrayList<d_2> F = new ArrayList<>();
  private final ArrayList<g> tabs = new ArrayList<>();
  private g selected;

  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) instanceof TabItem) {
        g tab = new g(tabs.size(), (TextView) getChildAt(i));
        tab.view.setOnClickListener(v -> select(tab));
        tabs.add(tab);
      }
    }
    if (!tabs.isEmpty()) {
      selected = tabs.get(0);
      selected.view.setBackgroundColor(SELECTED);
    }
  }

  /** The tab at the index, or null. */
  public g g(int index) {
    return index < 0 || index >= tabs.size() ? null : tabs.get(index);
  }

  public void select(g tab) {
    g old = selected;
    if (old == tab) {
      for (d_2 listener : new ArrayList<>(F)) {
        listener.c(tab);
      }
      return;
    }
    selected = tab;
    if (old != null) {
      old.view.setBackgroundColor(0);
      for (d_2 listener : new ArrayList<>(F)) {
        listener.a(old);
      }
    }
    tab.view.setBackgroundColor(SELECTED);
    for (d_2 listener : new ArrayList<>(F)) {
      listener.b(tab);
    }
  }

  /** A tab. */
  public static class g {
    /** The position. */
    public final int d;
    public final TextView view;

    public g(int position, TextView view) {
      d = position;
      this.view = view;
    }

    /** Sets the text. */
    public g a(CharSequence text) {
      view.setText(text);
      return this;
    }
  }

  /** Tab selection listener. */
  public interface d_2 {
    /** The tab was unselected. */
    void a(g tab);

    /** The tab was selected. */
    void b(g tab);

    /** The selected tab was tapped again. */
    void c(g tab);
  }
}
