// Stand-in for Material's chip: the framework's CheckBox, checkable and toggled by a tap.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
  public Chip(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
