/*
 * Robolectric tests open a fresh main screen on a chosen tab and work the date-flags and
 * input-type pages by clicking views and reading their text, visibility and rotation. The date
 * page's calendar is compared with what DateUtils formats for the same millis and flags. The
 * date-time picker is opened as a child fragment and checked for both OK and cancel. The
 * input-type chips are checked against the field's input-type bits and the text that names them.
 */
package app.contrast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.vallevex.developertools.MainActivity;
import com.vallevex.developertools.R;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The date flags, date-time picker and input type pages, as the main screen shows them. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

  private static Activity mainScreen(int tab) {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Tab 0 is shown at start, so only the other tabs need a click.
    if (tab != 0) {
      ((TabLayout) activity.findViewById(R.id.tabs)).g(tab).view.performClick();
    }
    idle();
    return activity;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private static DateFlagsFragment datePage(Activity activity) {
    // The page is read from the main content container, so this works only while the date tab is
    // selected.
    return (DateFlagsFragment) activity.getFragmentManager().findFragmentById(R.id.main_content);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void dateChipsToggleTheirFlags() {
    Activity activity = mainScreen(0);
    long millis = datePage(activity).calendar.getTimeInMillis();
    // Date and time are both set by default. Clicking the time chip unchecks it, which removes
    // FORMAT_SHOW_TIME from both the label and the formatted output.
    assertEquals("FORMAT_SHOW_DATE | FORMAT_SHOW_TIME", text(activity, R.id.txtCurrentFlags));
    activity.findViewById(R.id.chipShowTime).performClick();
    assertEquals("FORMAT_SHOW_DATE", text(activity, R.id.txtCurrentFlags));
    assertEquals(DateUtils.formatDateTime(activity, millis, DateUtils.FORMAT_SHOW_DATE),
        text(activity, R.id.txtDateTime));

    // a rebuilt view starts again from the chips' defaults, each flag once
    DateFlagsFragment page = datePage(activity);
    // Detaching and attaching with commitNow destroys and rebuilds the view synchronously, so the
    // next assertions see the rebuilt chips.
    activity.getFragmentManager().beginTransaction().detach(page).commitNow();
    activity.getFragmentManager().beginTransaction().attach(page).commitNow();
    assertEquals("FORMAT_SHOW_DATE | FORMAT_SHOW_TIME", text(activity, R.id.txtCurrentFlags));
    assertTrue(((Chip) activity.findViewById(R.id.chipShowTime)).isChecked());
    activity.findViewById(R.id.chipShowTime).performClick();
    // One click after the rebuild must leave only the date flag, the same result as before the
    // rebuild.
    assertEquals("FORMAT_SHOW_DATE", text(activity, R.id.txtCurrentFlags));
  }

  @Test
  public void deprecatedGroupFoldsAndUnfolds() {
    Activity activity = mainScreen(0);
    View group = activity.findViewById(R.id.chipGroupDeprecatedFlags);
    View arrow = activity.findViewById(R.id.btnExpandDeprecatedFlags);
    // The deprecated group starts folded. Both the title and the arrow toggle it, and the arrow
    // reads 0 degrees when open and 180 when folded.
    assertEquals(View.GONE, group.getVisibility());
    activity.findViewById(R.id.txtTitleDeprecatedFlags).performClick();
    idle();
    assertEquals(View.VISIBLE, group.getVisibility());
    assertEquals(0f, arrow.getRotation(), 0f);
    arrow.performClick();
    idle();
    assertEquals(View.GONE, group.getVisibility());
    assertEquals(180f, arrow.getRotation(), 0f);
  }

  private static DateTimePickerFragment openPicker(Activity activity) {
    activity.findViewById(R.id.txtDateTime).performClick();
    idle();
    // The picker is taken to be the page's only child fragment, so it is read at index 0.
    return (DateTimePickerFragment) datePage(activity).getChildFragmentManager().getFragments()
        .get(0);
  }

  @Test
  public void pickerNoonThenOkSetsThePage() {
    Activity activity = mainScreen(0);
    DateFlagsFragment page = datePage(activity);
    DateTimePickerFragment picker = openPicker(activity);
    assertTrue(picker.d0.isShowing());
    // Noon sets 12:00. OK then copies it into the page's calendar and refreshes the text with the
    // date and time flags.
    picker.d0.findViewById(R.id.btnNoon).performClick();
    picker.d0.findViewById(R.id.btnOk).performClick();
    idle();
    assertEquals(12, page.calendar.get(Calendar.HOUR_OF_DAY));
    assertEquals(0, page.calendar.get(Calendar.MINUTE));
    assertEquals(DateUtils.formatDateTime(activity, page.calendar.getTimeInMillis(),
        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME), text(activity, R.id.txtDateTime));
    assertTrue(!picker.d0.isShowing());
    // OK also removes the picker fragment from the page.
    assertTrue(page.getChildFragmentManager().getFragments().isEmpty());
  }

  @Test
  public void pickerTabsAndCancel() {
    Activity activity = mainScreen(0);
    DateFlagsFragment page = datePage(activity);
    long before = page.calendar.getTimeInMillis();
    String shown = text(activity, R.id.txtDateTime);
    DateTimePickerFragment picker = openPicker(activity);
    // The date tab is labelled with the date, year and abbreviated month of the page's current
    // time.
    assertEquals(DateUtils.formatDateTime(activity, before, DateUtils.FORMAT_SHOW_DATE
            | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH),
        picker.tabLayout.g(0).view.getText().toString());
    picker.tabLayout.g(1).view.performClick();
    assertEquals(View.VISIBLE, picker.d0.findViewById(R.id.groupTime).getVisibility());
    assertEquals(View.GONE, picker.d0.findViewById(R.id.groupDate).getVisibility());
    picker.d0.findViewById(R.id.btnNoon).performClick();
    // Cancel after Noon must leave both the calendar millis and the shown text unchanged.
    picker.d0.findViewById(R.id.btnCancel).performClick();
    idle();
    assertEquals(before, page.calendar.getTimeInMillis());
    assertEquals(shown, text(activity, R.id.txtDateTime));
    assertTrue(!picker.d0.isShowing());
  }

  @Test
  public void inputTypeChipsOrTheirFlags() {
    Activity activity = mainScreen(1);
    InputTypeFragment page =
        (InputTypeFragment) activity.getFragmentManager().findFragmentById(R.id.main_content);
    // 0x1 is TYPE_CLASS_TEXT. The second text-flag chip adds 0x2000, TYPE_TEXT_FLAG_CAP_WORDS,
    // which gives 0x2001.
    assertEquals(0x1, page.inputField.getInputType());
    ((ChipGroup) activity.findViewById(R.id.chipGroupTextFlags)).getChildAt(1).performClick();
    assertEquals(0x2001, page.inputField.getInputType());
    assertEquals("text | textCapWords", text(activity, R.id.txtFlags));
  }

  @Test
  public void inputTypeWithNothingCheckedIsNull() {
    Activity activity = mainScreen(1);
    InputTypeFragment page =
        (InputTypeFragment) activity.getFragmentManager().findFragmentById(R.id.main_content);
    ((ChipGroup) activity.findViewById(R.id.chipGroupClasses)).getChildAt(1).performClick();
    // After the second class chip is clicked, the type is 0, TYPE_NULL, and the flags text is
    // empty.
    assertEquals(0, page.inputField.getInputType());
    assertEquals("", text(activity, R.id.txtFlags));
  }

  @Test
  public void inputTypeGroupsFoldAndUnfold() {
    Activity activity = mainScreen(1);
    // Each row holds the view to click, the group and its arrow. In the number-flags row the arrow
    // itself is clicked.
    int[][] sections = {
        {R.id.txtTitleTextFlags, R.id.chipGroupTextFlags, R.id.btnExpandTextFlags},
        {R.id.txtSubTitleTextVariations, R.id.chipGroupTextVariations, R.id.btnExpandTextVariations},
        {R.id.btnExpandNumberFlags, R.id.chipGroupNumberFlags, R.id.btnExpandNumberFlags}};
    for (int[] section : sections) {
      View group = activity.findViewById(section[1]);
      activity.findViewById(section[0]).performClick();
      idle();
      // These groups start unfolded, so the first click folds the group to GONE and turns its
      // arrow to 180 degrees.
      assertEquals(View.GONE, group.getVisibility());
      assertEquals(180f, activity.findViewById(section[2]).getRotation(), 0f);
      activity.findViewById(section[0]).performClick();
      idle();
      assertEquals(View.VISIBLE, group.getVisibility());
    }
  }
}
