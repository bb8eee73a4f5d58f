package c5;

import a1.z_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import b5.h_2;

import l4.b_2;
import l4.k_2;
import l4.l_2;

/**
 * Radio button whose tint can follow the theme colors, switched by the useMaterialThemeColors
 * attribute or by setUseMaterialThemeColors.
 */
public class a extends AppCompatRadioButton {
	
  // Default style resource applied when the theme does not set one.
  public static final int g = k_2.Widget_MaterialComponents_CompoundButton_RadioButton;
  // State sets matching the colors built in getMaterialThemeColorsTintList().
  public static final int[][] h = {
          new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  // Cached tint list built from the theme colors.
  public ColorStateList e;
  // Whether the button tint follows the theme colors.
  public boolean f;

  public a(Context context, AttributeSet attrs) {
    // The super call gets the wrapped context and the default style resource g, so the theme
    // attributes resolve before the attributes below are read.
    super(h_2.b(context, attrs, b_2.radioButtonStyle, g), attrs, b_2.radioButtonStyle);
    context = getContext();

    TypedArray a =
        h_2.b(
            context,
            attrs,
            l_2.MaterialRadioButton,
            b_2.radioButtonStyle,
            g);
    // Off unless the layout or style sets the attribute to true.
    f = a.getBoolean(l_2.MaterialRadioButton_useMaterialThemeColors, false);
    a.recycle();
  }

  /**
   * Returns the tint list which has colorControlActivated as the checked color and colorOnSurface,
   * layered over colorSurface, for the other states.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once and then reused, so later theme changes do not rebuild it.
    if (e == null) {
      int colorControlActivated =
          z_2.a(this, b_2.colorControlActivated);
      int colorOnSurface = z_2.a(this, b_2.colorOnSurface);
      int colorSurface = z_2.a(this, b_2.colorSurface);

      // Each entry pairs with the row of h at the same index, so the two arrays must stay the same
      // length and order.
      int[] colors = new int[h.length];
      colors[0] = z_2.a(colorSurface, colorControlActivated, 1.0f);
      colors[1] = z_2.a(colorSurface, colorOnSurface, 0.54f);
      colors[2] = z_2.a(colorSurface, colorOnSurface, 0.38f);
      colors[3] = z_2.a(colorSurface, colorOnSurface, 0.38f);

      e = new ColorStateList(h, colors);
    }

    return e;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Applies the theme tint only when the flag is on and the lookup on this view returns null.
    if (f && b.a.b(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Passing false sets a null tint rather than restoring a previous one.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.f = useMaterialThemeColors;
    b.a.a(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
