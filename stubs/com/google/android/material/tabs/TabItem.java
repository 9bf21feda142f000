// Stand-in for Material's tab item: a TextView that TabLayout turns into a tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TabItem extends TextView {
  public TabItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
