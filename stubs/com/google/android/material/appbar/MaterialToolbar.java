// Stand-in for Material's toolbar: the menu named by the layout's app:menu is inflated into it.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class MaterialToolbar extends Toolbar {
  public MaterialToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    int menu = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
    if (menu != 0) {
      inflateMenu(menu);
    }
  }
}
