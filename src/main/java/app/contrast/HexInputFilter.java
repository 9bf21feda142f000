/*
 * Input filter that keeps only hexadecimal digits and upper-cases a to f, so inserted text reaches
 * the field as 0-9 and A-F only.
 */
package app.contrast;

import android.text.InputFilter;
import android.text.Spanned;

public final class HexInputFilter implements InputFilter {
   public static final HexInputFilter INSTANCE = new HexInputFilter();

   // Keeps only hex digits, upper-casing a-f
   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
      CharSequence result;
      // Empty input returns null, which InputFilter treats as accepting the change unaltered, as
      // with a deletion.
      if (source.length() == 0) {
         result = null;
      } else {
         StringBuilder builder = new StringBuilder();

         // Every character of source is checked; for example, "1a-Fz" becomes "1AF".
         for (int index = 0; index < source.length(); ++index) {
            char character = source.charAt(index);
            if (character < '0' || character > '9') {
               if (character < 'A' || character > 'F') {
                  if (character < 'a' || character > 'f') {
                     continue;
                  }

                  character = Character.toUpperCase(character);
               }
            }

            builder.append(character);
         }
         result = builder;
      }

      return result;
   }
}
