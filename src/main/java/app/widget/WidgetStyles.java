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
    * A HashMap matches exact Class keys only, so each subclass needs its own entry even when it
    * shares a parent's value.
    */
   public static final Map<Class<? extends TextView>, Integer> widgetStyles = new HashMap<>();
   public static Boolean appCompatPresent;

   static {
      widgetStyles.put(TextView.class, 16842884);
      widgetStyles.put(Button.class, 16842824);
      widgetStyles.put(EditText.class, 16842862);
      widgetStyles.put(AutoCompleteTextView.class, 16842859);
      // The multi-line variant shares the value of AutoCompleteTextView.
      widgetStyles.put(MultiAutoCompleteTextView.class, 16842859);
      widgetStyles.put(CheckBox.class, 16842860);
      widgetStyles.put(RadioButton.class, 16842878);
      widgetStyles.put(ToggleButton.class, 16842827);
      // Check once whether the AppCompat widget classes are present
      if (appCompatPresent == null) {
         try {
            Class.forName("androidx.appcompat.widget.AppCompatTextView");
            appCompatPresent = Boolean.TRUE;
         } catch (ClassNotFoundException e) {
            appCompatPresent = Boolean.FALSE;
         }
      }
      // The block above leaves appCompatPresent non-null, so unboxing it here cannot throw.
      if (appCompatPresent) {
         widgetStyles.put(AppCompatTextView.class, 16842884);
         widgetStyles.put(AppCompatButton.class, 16842824);
         widgetStyles.put(AppCompatEditText.class, 16842862);
         widgetStyles.put(AppCompatAutoCompleteTextView.class, 16842859);
         widgetStyles.put(AppCompatMultiAutoCompleteTextView.class, 16842859);
         widgetStyles.put(AppCompatCheckBox.class, 16842860);
         widgetStyles.put(AppCompatRadioButton.class, 16842878);
         widgetStyles.put(AppCompatCheckedTextView.class, 16843720);
      }

   }

   public WidgetStyles(WidgetStyles.Builder builder) {
      boolean hasFontPath = builder.hasFontPath;
      // Work on a copy so the shared static defaults stay untouched. Overrides added with putAll
      // replace a default for the same class.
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
         boolean hasPath;
         // Both null and "" give false.
         if (!TextUtils.isEmpty(fontPath)) {
            hasPath = true;
         } else {
            hasPath = false;
         }

         this.hasFontPath = hasPath;
         this.fontPath = fontPath;
         return this;
      }

      public WidgetStyles build() {
         // This is recomputed here so that a fontPath assigned straight to the public field,
         // without setFontPath, is still reflected.
         this.hasFontPath = !TextUtils.isEmpty(this.fontPath);
         return new WidgetStyles(this);
      }
   }
}
