/*
 * Copies the picked date into the shared calendar, keeping its time fields, then refreshes the
 * date text; the zero-based month goes through unchanged.
 */
package app.contrast;

import android.widget.DatePicker;

public final class DatePickedListener implements DatePicker.OnDateChangedListener {
   public final DateTimePickerFragment fragment;

   @Override
   public final void onDateChanged(DatePicker picker, int year, int month, int dayOfMonth) {
      this.fragment.calendar.set(year, month, dayOfMonth);
      this.fragment.updateDateText();
   }

   public DatePickedListener(DateTimePickerFragment fragment) {
      this.fragment = fragment;
   }
}
