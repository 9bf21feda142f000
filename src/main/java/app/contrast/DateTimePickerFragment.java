/*
 * Lets the user set a date and time held in one Calendar, which is seeded from the "extra_millis"
 * argument and edited through a DatePicker, a TimePicker and the Today, Now and Noon buttons. Two
 * tabs switch between the date group and the time group, and their labels show the current date
 * and time. On Ok, the calendar's millis go to the DateTimeCallback taken from u. The steps depend
 * on their order: M creates the calendar and callback, d0 then finds the views that onClick and
 * the update methods use, and R clears the context.
 */
package app.contrast;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.google.android.material.tabs.TabLayout;
import com.vallevex.developertools.R;

import app.util.Utils;

import java.text.DateFormat;
import java.util.Calendar;

public class DateTimePickerFragment extends b.k.b.c_2 implements View.OnClickListener {
    public Context context;
    public Calendar calendar;
    public TabLayout tabLayout;
    public DatePicker datePicker;
    public TimePicker timePicker;
    /**
     * Set in M by casting u. It stays null if the cast fails.
     */
    public DateTimeCallback callback;

    @Override
    public void J(Context context) {
        super.J(context);
        this.context = context;
    }

    @Override
    public void M(Bundle savedInstanceState) {
        this.X = 2;
        this.Y = R.style.PickerDialogStyle;
        super.M(savedInstanceState);

        // If u does not implement DateTimeCallback, the user sees a message and s0(false, false)
        // runs. The calendar below is still set up.
        try {
            callback = (DateTimeCallback) u;
        } catch (ClassCastException e) {
            Utils.showMessage(context, "Unable to Open DateTimePicker");
            s0(false, false);
        }

        calendar = Calendar.getInstance();
        // With no arguments, the calendar keeps the current time. With arguments but no
        // "extra_millis" key, Bundle.getLong returns 0, giving the epoch.
        if (f != null) {
            calendar.setTimeInMillis(f.getLong("extra_millis"));
        }
    }

    @Override
    public void R() {
        super.R();
        // updateDateText reads this context, so the date label is built from it only between J and
        // R.
        this.context = null;
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_datetime_picker, container, false);
    }

    @Override
    public void d0(View view, Bundle savedInstanceState) {
        datePicker = view.findViewById(R.id.datePicker);
        // DatePicker and Calendar both count months from 0, so the values pass through unchanged.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePickedListener(this));

        timePicker = view.findViewById(R.id.timePicker);

        // setHour and setMinute exist only from API 23 (M), so older devices use setCurrentHour
        // and setCurrentMinute.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        } else {
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
        }


        tabLayout = view.findViewById(R.id.tabLayout);

        TabLayout.d_2 tabListener = new TabLayout.d_2() {
            @Override
            public void a(TabLayout.g tab) {

            }

            @Override
            public void b(TabLayout.g tab) {
                // Tab index 0 shows the date group and hides the time group, and index 1 does the
                // reverse. Any other index changes nothing.
                switch (tab.d) {
                    case 0:
                        view.findViewById(R.id.groupDate).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.groupTime).setVisibility(View.GONE);
                        break;
                    case 1:
                        view.findViewById(R.id.groupTime).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.groupDate).setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void c(TabLayout.g tab) {

            }
        };

        // Register the tab listener only once
        if (!tabLayout.F.contains(tabListener)) {
            tabLayout.F.add(tabListener);
        }
        timePicker.setOnTimeChangedListener(new TimePickedListener(this));

        view.findViewById(R.id.btnToday).setOnClickListener(this);
        view.findViewById(R.id.btnNow).setOnClickListener(this);
        view.findViewById(R.id.btnNoon).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.btnOk).setOnClickListener(this);

        updateDateText();
        updateTimeText();
    }

    /**
     * Writes the date into tab 0, formatted with the date, year and abbreviated month. Nothing
     * happens if g(0) returns null.
     */
    public final void updateDateText() {
        TabLayout.g dateTab = tabLayout.g(0);
        if (dateTab != null) {
            String date = DateUtils.formatDateTime(context, calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH);
            dateTab.a(date);
        }
    }

    /**
     * Writes the time into tab 1, in the default locale's short time style.
     */
    public final void updateTimeText() {
        TabLayout.g timeTab = tabLayout.g(1);
        if (timeTab != null) {
            String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar.getTime());
            timeTab.a(time);
        }
    }

    @Override
    public void onClick(View view) {
        // The SDK level is read once and used by the Now and Noon branches to choose the
        // TimePicker setters.
        int sdk = Build.VERSION.SDK_INT;

        switch (view.getId()) {
            case R.id.btnOk:
                // There is no break, so after reporting the time, Ok runs the same s0(false,
                // false) step as Cancel.
                callback.onDateTimeSelected(calendar.getTimeInMillis());
            case R.id.btnCancel:
                s0(false, false);
                break;
            case R.id.btnToday:
                Calendar today = Calendar.getInstance();
                // Only the year, month and day change; the chosen hour and minute stay.
                calendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                datePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                updateDateText();
                break;
            case R.id.btnNow:
                Calendar now = Calendar.getInstance();
                // Only the hour and minute change; the date and the seconds already held stay as
                // they are.
                calendar.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
                if (sdk < Build.VERSION_CODES.M) {
                    timePicker.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
                    timePicker.setCurrentMinute(now.get(Calendar.MINUTE));
                } else {
                    timePicker.setHour(now.get(Calendar.HOUR_OF_DAY));
                    timePicker.setMinute(now.get(Calendar.MINUTE));
                }
                updateTimeText();
                break;
            case R.id.btnNoon:
                // Sets 12:00, leaving the date and any seconds already held unchanged.
                calendar.set(Calendar.HOUR_OF_DAY, 12);
                calendar.set(Calendar.MINUTE, 0);
                if (sdk < Build.VERSION_CODES.M) {
                    timePicker.setCurrentHour(12);
                    timePicker.setCurrentMinute(0);
                } else {
                    timePicker.setHour(12);
                    timePicker.setMinute(0);
                }
                updateTimeText();
                break;
        }
    }

    /**
     * Must be implemented by the object the fragment obtains from u, which receives the chosen
     * time in epoch millis.
     */
    public interface DateTimeCallback {
        void onDateTimeSelected(long millis);
    }
}
