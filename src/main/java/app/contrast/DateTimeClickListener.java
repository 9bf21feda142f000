/*
 * Each click opens a fresh DateTimePickerFragment seeded with the calendar's current time in
 * milliseconds under extra_millis, passed through n0. v0 then gets the fragment's m() and null.
 */
package app.contrast;

import android.os.Bundle;
import android.view.View;

public final class DateTimeClickListener implements View.OnClickListener {
   public final DateFlagsFragment fragment;

   @Override
   public final void onClick(View view) {
      long millis = this.fragment.calendar.getTimeInMillis();
      Bundle args = new Bundle();
      args.putLong("extra_millis", millis);
      DateTimePickerFragment picker = new DateTimePickerFragment();
      picker.n0(args);
      picker.v0(this.fragment.m(), null);
   }

   public DateTimeClickListener(DateFlagsFragment fragment) {
      this.fragment = fragment;
   }
}
