/*
 * Robolectric tests open the contrast page through the main screen's third tab. They check that
 * hex typing, the page's own tabs, the alpha bar, each colour model and the material palette
 * update the foreground and background colours, the preview and the ratio tint. The @Before method
 * builds a fresh activity for each test. idle advances the main looper so that posted work and
 * fragment transactions finish before any assertion. Other tests cover the hex input filter,
 * copying to the clipboard with its toasts, and the details dialog's tier text and label colours
 * at the WCAG thresholds.
 */
package app.contrast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.vallevex.developertools.ColorBar;
import com.vallevex.developertools.MainActivity;
import com.vallevex.developertools.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The contrast page as the main screen's third tab shows it. */
@RunWith(RobolectricTestRunner.class)
public class ContrastTest {
  private Activity activity;
  private ContrastPickerFragment page;

  @Before
  public void openContrastTab() {
    // setup takes the activity through create, start and resume, so the tabs exist before the
    // click.
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ((TabLayout) activity.findViewById(R.id.tabs)).g(2).view.performClick();
    // Selecting a tab commits a fragment transaction, so the looper has to run before the page can
    // be looked up in the container.
    idle();
    page = (ContrastPickerFragment) activity.getFragmentManager().findFragmentById(R.id.main_content);
  }

  private static void idle() {
    // idleFor moves the paused looper's clock forward one second and runs every task that falls
    // due, delayed posts included.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /** Types into the hex field as a person does: focus, then text. */
  private void typeHex(String text) {
    // Focusing before the edit and clearing focus afterwards follows a real user's edit, so any
    // handler tied to focus sees the same sequence.
    page.hexEditText.requestFocus();
    page.hexEditText.setText(text);
    page.hexEditText.clearFocus();
  }

  private int ratioTint() {
    // The tier is read as the default colour of the ratio label's background tint.
    return page.contrastRatioText.getBackgroundTintList().getDefaultColor();
  }

  private int color(int id) {
    return activity.getColor(id);
  }

  private void pickModel(int position) {
    ((Spinner) activity.findViewById(R.id.spinColorGroup)).setSelection(position);
    idle();
  }

  @Test
  public void hexTabsAlphaPreviewAndRatio() {
    // Opaque black on the default white background gives the largest WCAG ratio, (1 + 0.05) / (0 +
    // 0.05) = 21. It is shown as 21.0 and tinted as perfect.
    typeHex("FF000000");
    assertEquals(Color.BLACK, page.foregroundColor);
    assertEquals(Color.BLACK, page.previewText.getCurrentTextColor());
    assertEquals("21.0", page.contrastRatioText.getText().toString());
    assertEquals(color(R.color.colorContrastPerfect), ratioTint());

    ((TabLayout) page.getView().findViewById(R.id.tabs)).g(1).view.performClick();
    // Tab 1 edits the background, which starts white and is shown as six digits with no alpha.
    assertEquals("FFFFFF", page.hexEditText.getText().toString());
    // The background takes no alpha, so 77777777 is shown as 777777 and stored opaque, while the
    // foreground stays black.
    typeHex("77777777");
    assertEquals("777777", page.hexEditText.getText().toString());
    assertEquals(0xFF777777, page.backgroundColor);
    assertEquals(0xFF777777, ((ColorDrawable) page.previewBackground.getBackground()).getColor());
    assertEquals(Color.BLACK, page.foregroundColor);

    ((TabLayout) page.getView().findViewById(R.id.tabs)).g(0).view.performClick();
    // An alpha of 128 is 0x80, so the foreground becomes 80000000 and the hex field follows it,
    // while the background stays the same.
    page.alphaBar.valueField.requestFocus();
    page.alphaBar.valueField.setText("128");
    assertEquals(0x80000000, page.foregroundColor);
    assertEquals("80000000", page.hexEditText.getText().toString());
    assertEquals(0xFF777777, page.backgroundColor);
  }

  @Test
  public void ratioTierColoursAtTheBoundaries() {
    // These colours sit around the tier thresholds against white. FF3D8700 gives 4.50, which is
    // pass, so pass starts at 4.5 inclusive, while the lighter FF3F8700 stays partial. The sixth
    // entry repeats the first to check that the tint falls back again.
    String[] hexes = {"FF47AA00", "FF43AA00", "FF3F8700", "FF3D8700", "FF3A6400", "FF47AA00", "FF715500"};
    int[] tiers = {R.color.colorContrastFail, R.color.colorContrastPartial, R.color.colorContrastPartial,
        R.color.colorContrastPass, R.color.colorContrastPass, R.color.colorContrastFail,
        R.color.colorContrastPass};
    for (int i = 0; i < hexes.length; i++) {
      typeHex(hexes[i]);
      assertEquals(hexes[i], color(tiers[i]), ratioTint());
    }
  }

  @Test
  public void hexFilterKeepsOnlyUpperCaseHexDigits() {
    // The filter drops '#', '-' and 'g' and upper-cases what is left, so "#1a-g" becomes "1A".
    page.hexEditText.setText("#1a-g");
    assertEquals("1A", page.hexEditText.getText().toString());
    // The text is cut to eight digits, the length of an ARGB value.
    page.hexEditText.setText("123456789");
    assertEquals("12345678", page.hexEditText.getText().toString());
  }

  @Test
  public void everyColourModelEditsTheColourBothWays() {
    // Models 0 to 3 are RGB, the picker field, HSL and HSV, as the expected rows below show. Model
    // 1 has no bars, so its row is empty.
    for (int model = 0; model < 4; model++) {
      pickModel(model);
      BaseFragment picker = page.foregroundFragment;
      assertTrue(picker.isAdded());
      String hexBefore = page.hexEditText.getText().toString();
      if (picker instanceof ColorPickerFragment) {
        View field = ((ColorPickerFragment) picker).field;
        assertTrue(field.getWidth() > 0);
        // A touch at half the width and on the top edge picks hue 180 at full saturation.
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
            field.getWidth() / 2f, 0, 0));
      } else {
        // Bar 1 is green in RGB and saturation in HSL and HSV.
        ColorBar bar = ((ColorBarFragment) picker).colorBars[1];
        bar.valueField.requestFocus();
        bar.valueField.setText("40");
        bar.valueField.clearFocus();
      }
      assertNotEquals(hexBefore, page.hexEditText.getText().toString());
      // The hex field always mirrors the foreground as eight upper-case hex digits.
      assertEquals(page.hexEditText.getText().toString(), String.format("%08X", page.foregroundColor));

      typeHex("FF00FF00");
      if (picker instanceof ColorPickerFragment) {
        ColorPickerFragment colorPicker = (ColorPickerFragment) picker;
        // Pure green has hue 120, a third of 360, so the mark's centre must sit at a third of the
        // width, within one pixel.
        assertEquals(colorPicker.field.getWidth() / 3f,
            colorPicker.mark.getTranslationX() + colorPicker.mark.getWidth() / 2f, 1f);
      } else {
        ColorBar[] bars = ((ColorBarFragment) picker).colorBars;
        int[][] expected = {{0, 255, 0}, {}, {120, 100, 50}, {120, 100, 100}};
        for (int i = 0; i < 3; i++) {
          assertEquals(expected[model][i], bars[i].seekBar.getProgress());
          assertEquals(String.valueOf(expected[model][i]), bars[i].valueField.getText().toString());
        }
      }
    }
  }

  @Test
  public void materialPaletteSwatchSetsTheColour() {
    // Position 4 of the model spinner is the material palette page.
    pickModel(4);
    MaterialFragment material = (MaterialFragment) page.foregroundFragment;
    ((Spinner) material.getView().findViewById(R.id.spinMaterial)).setSelection(1);
    idle();
    ViewGroup grid = material.getView().findViewById(R.id.rvColors);
    // The chosen palette shows 14 swatches, and child 5 is its 500 shade.
    assertEquals(14, grid.getChildCount());
    assertEquals("500", ((TextView) grid.getChildAt(5)).getText().toString());
    grid.getChildAt(5).performClick();
    assertEquals(0xFFE91E63, page.foregroundColor);
    assertEquals("FFE91E63", page.hexEditText.getText().toString());

    // a picked colour keeps the foreground's alpha, in the hex field too
    page.alphaBar.valueField.requestFocus();
    page.alphaBar.valueField.setText("128");
    // After alpha is set to 128, the same swatch keeps 0x80 in the top byte, giving 80E91E63.
    grid.getChildAt(5).performClick();
    assertEquals(0x80E91E63, page.foregroundColor);
    assertEquals("80E91E63", page.hexEditText.getText().toString());
  }

  @Test
  public void copyHexToTheClipboard() {
    activity.findViewById(R.id.btnCopyHex).performClick();
    ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
    // The clip holds the hex text with a leading '#'.
    assertEquals("#" + page.hexEditText.getText(),
        clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(activity.getString(R.string.hex_copied), ShadowToast.getTextOfLatestToast());

    // An empty field gives a different toast and no copy.
    page.hexEditText.setText("");
    activity.findViewById(R.id.btnCopyHex).performClick();
    assertEquals(activity.getString(R.string.nothing_to_copy), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void detailsDialogShowsTierAndDismisses() {
    // 4.50 then 4.55: the same shown "4.5", yet the dialog gets the latest exact ratio
    typeHex("FF3D8700");
    typeHex("FF3D8600");
    // Clicking the ratio opens the details dialog as a child fragment. It is found by type, since
    // the page may have other children.
    page.contrastRatioText.performClick();
    idle();
    ContrastDetailsFragment details = (ContrastDetailsFragment) page.getChildFragmentManager()
        .getFragments().stream().filter(f -> f instanceof ContrastDetailsFragment).findFirst().get();
    assertTrue(details.d0.isShowing());
    assertTrue(((TextView) details.d0.findViewById(R.id.txtContrastRatio)).getText().toString()
        .startsWith("4.55"));
    assertEquals(activity.getString(R.string.contrast_details_pass),
        ((TextView) details.d0.findViewById(R.id.txtContrastDetails)).getText().toString());
    int[] labels = {R.id.lblNormalAA, R.id.lblNormalAAA, R.id.lblLargeAA, R.id.lblLargeAAA};
    // At 4.55, normal AA, large AA and large AAA pass, and only normal AAA, which needs 7, fails.
    int[] text = {R.color.wcagPassTextColor, R.color.wcagFailTextColor, R.color.wcagPassTextColor,
        R.color.wcagPassTextColor};
    for (int i = 0; i < 4; i++) {
      assertEquals(color(text[i]),
          ((TextView) details.d0.findViewById(labels[i])).getCurrentTextColor());
    }
    // Dismissing has to both hide the dialog and remove its fragment.
    details.d0.findViewById(R.id.btnDismiss).performClick();
    idle();
    assertTrue(!details.d0.isShowing());
    assertTrue(!details.isAdded());
  }

  @Test
  public void detailsTierBoundaries() {
    double[] ratios = {2.99, 3.0, 4.49, 4.5, 6.99, 7.0};
    int[] texts = {R.string.contrast_details_fail, R.string.contrast_details_partial,
        R.string.contrast_details_partial, R.string.contrast_details_pass,
        R.string.contrast_details_pass, R.string.contrast_details_perfect};
    // large text AA passes from 3.0, normal text AA from 4.5, normal text AAA from 7.0
    int[] passing = {0, 1, 1, 3, 3, 4};
    // The labels are ordered by threshold, so exactly the first passing[i] of them pass. For
    // example, at 4.5 three of the four pass.
    int[] labels = {R.id.lblLargeAA, R.id.lblNormalAA, R.id.lblLargeAAA, R.id.lblNormalAAA};
    for (int i = 0; i < ratios.length; i++) {
      Bundle args = new Bundle();
      // The ratio is passed as an argument under the key that the fragment reads.
      args.putDouble("extra_contrast_ratio", ratios[i]);
      ContrastDetailsFragment details = new ContrastDetailsFragment();
      details.n0(args);
      details.v0(page.m(), null);
      idle();
      assertEquals(activity.getString(texts[i]),
          ((TextView) details.d0.findViewById(R.id.txtContrastDetails)).getText().toString());
      for (int k = 0; k < 4; k++) {
        int expected = color(k < passing[i] ? R.color.wcagPassTextColor : R.color.wcagFailTextColor);
        assertEquals(ratios[i] + " " + k, expected,
            ((TextView) details.d0.findViewById(labels[k])).getCurrentTextColor());
      }
      details.s0(false, false);
      idle();
    }
  }
}
