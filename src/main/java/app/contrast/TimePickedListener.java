package app.contrast;

import android.widget.TimePicker;

public final class TimePickedListener implements TimePicker.OnTimeChangedListener {
   public final DateTimePickerFragment fragment;

   @Override
   public final void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
      // 11 = Calendar.HOUR_OF_DAY, 12 = Calendar.MINUTE
      this.fragment.calendar.set(11, hourOfDay);
      // Seconds, milliseconds and the date part keep their previous values.
      this.fragment.calendar.set(12, minute);
      this.fragment.updateTimeText();
   }

   public TimePickedListener(DateTimePickerFragment fragment) {
      this.fragment = fragment;
   }
}
