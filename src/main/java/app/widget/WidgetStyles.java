/*
 * Builds a static table from TextView widget classes to platform style attributes, adding
 * AppCompat counterparts only when the AppCompat text view class can be loaded, and provides a
 * Builder that gathers a font path, widget exclusions and per-class style overrides before
 * creating an instance.
 */
package app.widget;

import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WidgetStyles {
   /**
    * Shared by every instance and filled once by the static block; each key is a widget class and
    * each value an android.R.attr style attribute.
    */
   public static final Map<Class<? extends TextView>, Integer> widgetStyles = new HashMap<>();
   public static Boolean appCompatPresent;

   static {
      widgetStyles.put(TextView.class, android.R.attr.textViewStyle);
      widgetStyles.put(Button.class, android.R.attr.buttonStyle);
      widgetStyles.put(EditText.class, android.R.attr.editTextStyle);
      widgetStyles.put(AutoCompleteTextView.class, android.R.attr.autoCompleteTextViewStyle);
      widgetStyles.put(MultiAutoCompleteTextView.class, android.R.attr.autoCompleteTextViewStyle);
      widgetStyles.put(CheckBox.class, android.R.attr.checkboxStyle);
      widgetStyles.put(RadioButton.class, android.R.attr.radioButtonStyle);
      // The map keys are exact classes, so ToggleButton, though a Button subclass, gets its own
      // buttonStyleToggle entry.
      widgetStyles.put(ToggleButton.class, android.R.attr.buttonStyleToggle);
      // Check once whether the AppCompat widget classes are present
      if (appCompatPresent == null) {
         try {
            // Class.forName throws ClassNotFoundException when the class is absent, and that
            // exception is the only signal used to decide whether the AppCompat entries are added.
            Class.forName("androidx.appcompat.widget.AppCompatTextView");
            appCompatPresent = Boolean.TRUE;
         } catch (ClassNotFoundException e) {
            appCompatPresent = Boolean.FALSE;
         }
      }
      // The block above leaves appCompatPresent non-null, so unboxing it here cannot throw.
      if (appCompatPresent) {
         widgetStyles.put(AppCompatTextView.class, android.R.attr.textViewStyle);
         widgetStyles.put(AppCompatButton.class, android.R.attr.buttonStyle);
         widgetStyles.put(AppCompatEditText.class, android.R.attr.editTextStyle);
         widgetStyles.put(AppCompatAutoCompleteTextView.class, android.R.attr.autoCompleteTextViewStyle);
         widgetStyles.put(AppCompatMultiAutoCompleteTextView.class, android.R.attr.autoCompleteTextViewStyle);
         widgetStyles.put(AppCompatCheckBox.class, android.R.attr.checkboxStyle);
         widgetStyles.put(AppCompatRadioButton.class, android.R.attr.radioButtonStyle);
         // A checked text view entry exists only in this AppCompat branch; the platform list above
         // has none.
         widgetStyles.put(AppCompatCheckedTextView.class, android.R.attr.checkedTextViewStyle);
      }

   }

   public WidgetStyles(WidgetStyles.Builder builder) {
      // The constructor starts from a copy of the defaults, so overrides never change the shared
      // static map; putAll then lets an override win for the same class, e.g. mapping Button.class
      // to another attribute replaces buttonStyle in the copy only.
      HashMap<Class<? extends TextView>, Integer> styles = new HashMap<>(widgetStyles);
      styles.putAll(builder.widgetStyleOverrides);
      Collections.unmodifiableMap(styles);
      Collections.unmodifiableSet(builder.excludedWidgets);
   }

   public static class Builder {
      public boolean applyToWidgets = true;
      public Set<Class<?>> excludedWidgets = new HashSet<>();
      public String fontPath = null;
      public int fontAttr = R.attr.fontPath;
      public boolean hasFontPath = false;
      public boolean overrideStyles = true;
      public boolean strictMatching = false;
      public Map<Class<? extends TextView>, Integer> widgetStyleOverrides = new HashMap<>();

      public WidgetStyles.Builder setFontPath(String fontPath) {
         // hasFontPath is true only for a non-null, non-empty path, so passing null or an empty
         // string clears it while still storing the value.
         this.hasFontPath = !TextUtils.isEmpty(fontPath);
         this.fontPath = fontPath;
         return this;
      }

      public WidgetStyles build() {
         // hasFontPath is recomputed here because fontPath is a public field that can be set
         // without going through setFontPath.
         this.hasFontPath = !TextUtils.isEmpty(this.fontPath);
         return new WidgetStyles(this);
      }
   }
}
