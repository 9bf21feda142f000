/*
 * Writes the picked hour and minute into the shared calendar, leaving the date and seconds
 * unchanged, then refreshes the time text. HOUR_OF_DAY takes the 24-hour value, so 13 is stored as
 * 13.
 */
package app.contrast;

import android.widget.TimePicker;

import java.util.Calendar;

public final class TimePickedListener implements TimePicker.OnTimeChangedListener {
   public final DateTimePickerFragment fragment;

   @Override
   public final void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
      this.fragment.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
      this.fragment.calendar.set(Calendar.MINUTE, minute);
      this.fragment.updateTimeText();
   }

   public TimePickedListener(DateTimePickerFragment fragment) {
      this.fragment = fragment;
   }
}
