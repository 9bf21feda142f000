/*
 * Builds a page for trying out DateUtils format flags. The view-building override inflates the
 * layout, fills the shared flags list and wires each chip so that its tag is that flag's index in
 * the list. Every chip click toggles one flag and calls updateResult, which ORs the checked values
 * and formats the held Calendar with them. A time picked elsewhere comes back through
 * onDateTimeSelected. The list order is what ties chips to flags, so anything that appends to
 * flags out of step breaks every tag after it.
 */
package app.contrast;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.vallevex.developertools.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateFlagsFragment extends BaseFragment implements View.OnClickListener, DateTimePickerFragment.DateTimeCallback {
    /**
     * Starting value for the OR in updateResult, so that with no flag checked, formatDateTime gets
     * 0.
     */
    public static final int NONE = 0;

    /**
     * Holds one entry per chip, and the position of each entry is the tag of its chip. With the
     * adds below, the indices are 0 Show Date, 1 Show Time, 2–8 the date group, 9–11 the time
     * group, 12 Abbrev All, 13 Abbrev Relative and 14–21 the deprecated group.
     */
    public final List<FormatFlag> flags = new ArrayList<>();

    public View rootView;
    /**
     * Time being formatted. It is reset to now each time the view is built and replaced by
     * onDateTimeSelected.
     */
    public Calendar calendar;

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_date_utils, container, false);

        calendar = Calendar.getInstance();

        View dateTimeText = rootView.findViewById(R.id.txtDateTime);
        // Taps on the result text go to DateTimeClickListener, with this fragment as its host.
        dateTimeText.setOnClickListener(new DateTimeClickListener(this));

        // Now add the flags
        // A rebuilt view starts again from a fresh list.
        flags.clear();
        // Date chips
        flags.add(new FormatFlag("Show Date", "FORMAT_SHOW_DATE", DateUtils.FORMAT_SHOW_DATE));
        flags.add(new FormatFlag("Show Time", "FORMAT_SHOW_TIME", DateUtils.FORMAT_SHOW_TIME));

        // Default toggled chips
        rootView.findViewById(R.id.chipShowDate).setOnClickListener(this);
        rootView.findViewById(R.id.chipShowTime).setOnClickListener(this);

        // Both start checked, so the first result shows date and time. That is flag
        // FORMAT_SHOW_DATE | FORMAT_SHOW_TIME, with the same two keys listed.
        flags.get(0).toggle();
        flags.get(1).toggle();

        List<FormatFlag> dateFlags = new ArrayList<>();
        dateFlags.add(new FormatFlag("Abbrev Month", "FORMAT_ABBREV_MONTH", DateUtils.FORMAT_ABBREV_MONTH));
        dateFlags.add(new FormatFlag("No Month Day", "FORMAT_NO_MONTH_DAY", DateUtils.FORMAT_NO_MONTH_DAY));
        dateFlags.add(new FormatFlag("Show Weekday", "FORMAT_SHOW_WEEKDAY", DateUtils.FORMAT_SHOW_WEEKDAY));
        dateFlags.add(new FormatFlag("Abbrev Weekday", "FORMAT_ABBREV_WEEKDAY", DateUtils.FORMAT_ABBREV_WEEKDAY));
        dateFlags.add(new FormatFlag("Show Year", "FORMAT_SHOW_YEAR", DateUtils.FORMAT_SHOW_YEAR));
        dateFlags.add(new FormatFlag("No Year", "FORMAT_NO_YEAR", DateUtils.FORMAT_NO_YEAR));
        dateFlags.add(new FormatFlag("Numeric Date", "FORMAT_NUMERIC_DATE", DateUtils.FORMAT_NUMERIC_DATE));
        addChips(dateFlags, rootView.findViewById(R.id.chipGroupDateFlags));

        // Time Chips
        List<FormatFlag> timeFlags = new ArrayList<>();
        timeFlags.add(new FormatFlag("Abbrev Time", "FORMAT_ABBREV_TIME", DateUtils.FORMAT_ABBREV_TIME));
        timeFlags.add(new FormatFlag("No Noon", "FORMAT_NO_NOON", DateUtils.FORMAT_NO_NOON));
        timeFlags.add(new FormatFlag("No Midnight", "FORMAT_NO_MIDNIGHT", DateUtils.FORMAT_NO_MIDNIGHT));
        addChips(timeFlags, rootView.findViewById(R.id.chipGroupTimeFlags));

        // Date or Time Chips
        Chip abbreviateAll = rootView.findViewById(R.id.chipAbbrevAll);
        // The tag is set before the add, so it equals the index the add fills next, 12 here and 13
        // for the next chip.
        abbreviateAll.setTag(flags.size());
        abbreviateAll.setOnClickListener(this);
        flags.add(new FormatFlag("Abbrev All", "FORMAT_ABBREV_ALL", DateUtils.FORMAT_ABBREV_ALL));

        Chip abbreviateRelative = rootView.findViewById(R.id.chipAbbrevRelative);
        abbreviateRelative.setTag(flags.size());
        abbreviateRelative.setOnClickListener(this);
        flags.add(new FormatFlag("Abbrev Relative", "FORMAT_ABBREV_RELATIVE", DateUtils.FORMAT_ABBREV_RELATIVE));

        // Deprecated Chips
        List<FormatFlag> deprecatedFlags = new ArrayList<>();
        deprecatedFlags.add(new FormatFlag("12 Hour", "FORMAT_12HOUR", DateUtils.FORMAT_12HOUR));
        deprecatedFlags.add(new FormatFlag("24 Hour", "FORMAT_24HOUR", DateUtils.FORMAT_24HOUR));
        deprecatedFlags.add(new FormatFlag("Cap Ampm", "FORMAT_CAP_AMPM", DateUtils.FORMAT_CAP_AMPM));
        deprecatedFlags.add(new FormatFlag("Cap Noon", "FORMAT_CAP_NOON", DateUtils.FORMAT_CAP_NOON));
        deprecatedFlags.add(new FormatFlag("Cap Midnight", "FORMAT_CAP_MIDNIGHT", DateUtils.FORMAT_CAP_MIDNIGHT));
        deprecatedFlags.add(new FormatFlag("UTC", "FORMAT_UTC", DateUtils.FORMAT_UTC));
        deprecatedFlags.add(new FormatFlag("Cap Noon Midnight", "FORMAT_CAP_NOON_MIDNIGHT", DateUtils.FORMAT_CAP_NOON_MIDNIGHT));
        deprecatedFlags.add(new FormatFlag("No Noon Midnight", "FORMAT_NO_NOON_MIDNIGHT", DateUtils.FORMAT_NO_NOON_MIDNIGHT));
        addChips(deprecatedFlags, rootView.findViewById(R.id.chipGroupDeprecatedFlags));

        rootView.findViewById(R.id.txtTitleDeprecatedFlags).setOnClickListener(this);
        rootView.findViewById(R.id.txtSubTitleDeprecatedFlags).setOnClickListener(this);
        rootView.findViewById(R.id.btnExpandDeprecatedFlags).setOnClickListener(this);

        updateResult();

        return rootView;
    }

    /**
     * Appends a group of flags and creates one chip per flag. Each chip is tagged with the flag's
     * future index, the current list size plus its position in the group. For the date group, the
     * base is 2, so "Abbrev Month" gets tag 2 and "Numeric Date" gets tag 8. The base must be read
     * before addAll, or every tag would be shifted by the group's size.
     */
    public final void addChips(List<FormatFlag> formatFlags, ChipGroup chipGroup) {
        int tagId = flags.size();

        for (int i = 0; i < formatFlags.size(); i++) {
            LayoutInflater inflater = L == null ? g0(null) : L;
            Chip chip = (Chip) inflater.inflate(R.layout.input_type_chip, chipGroup, false);
            chip.setText(formatFlags.get(i).label);
            chip.setTag(i + tagId);
            chip.setOnClickListener(this);
            chipGroup.addView(chip);
        }

        flags.addAll(formatFlags);
    }

    /**
     * Rebuilds both texts from scratch from the checked flags alone. The flag is the OR of their
     * values, and the key text is their keys joined by " | " in list order. With nothing checked,
     * the flag is 0 and the key text is empty.
     */
    public final void updateResult() {
        int flag = NONE;
        List<String> keys = new ArrayList<>();

        for (FormatFlag formatFlag : flags) {
            if (formatFlag.checked) {
                flag |= formatFlag.value;
                keys.add(formatFlag.key);
            }
        }

        MaterialTextView resultText = rootView.findViewById(R.id.txtDateTime);
        resultText.setText(DateUtils.formatDateTime(context, calendar.getTimeInMillis(), flag));

        MaterialTextView keyText = rootView.findViewById(R.id.txtCurrentFlags);
        String flagsText = TextUtils.join(" | ", keys);
        keyText.setText(flagsText);
    }

    @Override
    public void onDateTimeSelected(long millis) {
        calendar.setTimeInMillis(millis);
        updateResult();
    }

    @Override
    public void onClick(View view) {
        // The tag is parsed from its string form, so it must be an integer value that indexes
        // flags.
        if (view instanceof Chip) {
            int index = Integer.parseInt(view.getTag().toString());
            flags.get(index).toggle();
            updateResult();
        } else {
            // Any click that isn't on a chip comes from the deprecated section's title, subtitle
            // or button, and shows or hides that chip group.
            ChipGroup chipGroup = rootView.findViewById(R.id.chipGroupDeprecatedFlags);
            if (chipGroup.getVisibility() == View.VISIBLE) {
                chipGroup.setVisibility(View.GONE);
                View expandDeprecatedButton = rootView.findViewById(R.id.btnExpandDeprecatedFlags);
                // The button turns to 180 degrees when the group collapses and back to 0 when it
                // opens.
                expandDeprecatedButton.animate().rotation(180);
            } else {
                chipGroup.setVisibility(View.VISIBLE);
                View expandDeprecatedButton = rootView.findViewById(R.id.btnExpandDeprecatedFlags);
                expandDeprecatedButton.animate().rotation(0);

                ScrollView scrollView = rootView.findViewById(R.id.scrollRoot);
                // Posting defers the scroll until after this click returns, once the now-visible
                // group can be laid out.
                scrollView.post(new ScrollToBottomTask(scrollView));
            }
        }
    }

    /**
     * One format flag. The label is the chip text, the key is the name shown in the key list and
     * the value is the bit ORed in. Each flag starts unchecked.
     */
    public static class FormatFlag {
        public final String label;
        public final String key;
        public final int value;
        public boolean checked = false;

        public FormatFlag(String label, String key, int value) {
            this.label = label;
            this.key = key;
            this.value = value;
        }

        public void toggle() {
            this.checked = !this.checked;
        }
    }
}
