/*
 * A radio button that can tint its button with colors taken from the theme. The constructor wraps
 * the context in a theme overlay and reads the useMaterialThemeColors attribute.
 * onAttachedToWindow applies that tint only if no other button tint has been set by then.
 * setUseMaterialThemeColors sets or clears the tint, building the color list once and keeping it
 * in a public field.
 */
package c5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {
	
  // Default style resource applied when the theme does not set one.
  public static final int g = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
  // State sets matching the colors built in getMaterialThemeColorsTintList().
  public static final int[][] h = {
          new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  // Cached tint list built from the theme colors.
  public ColorStateList materialThemeColorsTintList;
  // Whether the button tint follows the theme colors.
  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attrs) {
    // The super call receives the overlay-wrapped context, so getContext() on the next line
    // returns that wrapper and the attributes below are read through the overlay's theme.
    super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, g), attrs, R.attr.radioButtonStyle);
    context = getContext();

    TypedArray attributes =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialRadioButton,
            R.attr.radioButtonStyle,
            g);
    // The attribute defaults to false, so the theme tint is off unless a style or the layout turns
    // it on.
    useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
    attributes.recycle();
  }

  /**
   * Returns the tint list which has colorControlActivated as the checked color and colorOnSurface,
   * layered over colorSurface, for the other states.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    // The list is built on the first call and then reused by this instance, so a later theme
    // change is not seen unless the field is set back to null.
    if (materialThemeColorsTintList == null) {
      int colorControlActivated =
          MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);

      int[] colors = new int[h.length];
      // The index order must match h: enabled checked uses colorControlActivated at alpha 1.0,
      // enabled unchecked uses colorOnSurface at 0.54, and both disabled states use colorOnSurface
      // at 0.38, all layered over colorSurface. As a result, a disabled button looks the same
      // whether it is checked or not.
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

      materialThemeColorsTintList = new ColorStateList(h, colors);
    }

    return materialThemeColorsTintList;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The existing-tint check keeps any button tint set before attachment, for example from XML or
    // code, instead of replacing it with the theme list.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false sets the tint to null; it does not bring back whatever tint was there before.
    CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
