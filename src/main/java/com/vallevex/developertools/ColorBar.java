package com.vallevex.developertools;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.contrast.ColorBarFocusListener;

/**
 * A labelled seek bar with a number field for one colour channel. Types 0 to 2 are red, green and
 * blue and 11 is alpha (0 to 255), 7 is hue (0 to 360), 8, 9 and 10 are saturation, lightness and
 * value (0 to 100). Only a change made by the user is reported.
 */
public class ColorBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
  public final TextView label;
  public final SeekBar seekBar;
  public final EditText valueField;
  public int colorType;
  public ValueChangeListener callbacks;

  /** Applies a typed number, clamped to the range, to the bar and reports it. */
  public final TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      int value;
      try {
        value = Math.min(Integer.parseInt(s.toString()), seekBar.getMax());
      } catch (NumberFormatException e) {
        // empty while the user is typing
        return;
      }
      if (!s.toString().equals(String.valueOf(value))) {
        s.replace(0, s.length(), String.valueOf(value));
        return;
      }
      seekBar.setProgress(value);
      report(value);
    }
  };

  public ColorBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_color_bar, this);
    label = findViewById(R.id.colorBarLabel);
    seekBar = findViewById(R.id.colorBarSeek);
    valueField = findViewById(R.id.colorBarValue);
    seekBar.setOnSeekBarChangeListener(this);
    valueField.setOnFocusChangeListener(new ColorBarFocusListener(this));
  }

  public void setColorType(int type) {
    colorType = type;
    switch (type) {
      case 0:
        label.setText("R");
        break;
      case 1:
        label.setText("G");
        break;
      case 2:
        label.setText("B");
        break;
      case 7:
        label.setText("H");
        break;
      case 8:
        label.setText("S");
        break;
      case 9:
        label.setText("L");
        break;
      case 10:
        label.setText("V");
        break;
      case 11:
        label.setText("A");
        break;
    }
    seekBar.setMax(type == 7 ? 360 : type >= 8 && type <= 10 ? 100 : 255);
  }

  /** Moves the bar and the field without reporting. */
  public void setValue(int value) {
    seekBar.setProgress(value);
    valueField.setText(String.valueOf(value));
  }

  public void setCallbacks(ValueChangeListener callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    if (fromUser) {
      valueField.setText(String.valueOf(progress));
      report(progress);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar bar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar bar) {
  }

  private void report(int value) {
    if (callbacks != null) {
      callbacks.onValueChanged(colorType, value);
    }
  }

  public interface ValueChangeListener {
    void onValueChanged(int type, int value);
  }
}
