/*
 * Lists integer constants named after view ids and view tags; most are compile-time constants,
 * while the accessibility_action_clickable_span and tag_ fields are assigned in the static block
 * and so are read at run time rather than copied into calling code.
 */
package app.resources;

public final class ViewIds {
   public static final int accessibility_action_clickable_span;
   /**
    * The custom action values follow the names in text order rather than by numeric suffix: _0 is
    * 2131296268, _1 is 2131296269, then _10 through _19 take 2131296270 to 2131296279, and _2
    * comes after them at 2131296280.
    */
   public static final int accessibility_custom_action_0 = 2131296268;
   public static final int accessibility_custom_action_1 = 2131296269;
   public static final int accessibility_custom_action_10 = 2131296270;
   public static final int accessibility_custom_action_11 = 2131296271;
   public static final int accessibility_custom_action_12 = 2131296272;
   public static final int accessibility_custom_action_13 = 2131296273;
   public static final int accessibility_custom_action_14 = 2131296274;
   public static final int accessibility_custom_action_15 = 2131296275;
   public static final int accessibility_custom_action_16 = 2131296276;
   public static final int accessibility_custom_action_17 = 2131296277;
   public static final int accessibility_custom_action_18 = 2131296278;
   public static final int accessibility_custom_action_19 = 2131296279;
   /**
    * Because of that ordering, the value for action n cannot be computed as _0 plus n; for n = 2
    * that sum gives 2131296270, which is the value of _10.
    */
   public static final int accessibility_custom_action_2 = 2131296280;
   public static final int accessibility_custom_action_20 = 2131296281;
   public static final int accessibility_custom_action_21 = 2131296282;
   public static final int accessibility_custom_action_22 = 2131296283;
   public static final int accessibility_custom_action_23 = 2131296284;
   public static final int accessibility_custom_action_24 = 2131296285;
   public static final int accessibility_custom_action_25 = 2131296286;
   public static final int accessibility_custom_action_26 = 2131296287;
   public static final int accessibility_custom_action_27 = 2131296288;
   public static final int accessibility_custom_action_28 = 2131296289;
   public static final int accessibility_custom_action_29 = 2131296290;
   public static final int accessibility_custom_action_3 = 2131296291;
   public static final int accessibility_custom_action_30 = 2131296292;
   public static final int accessibility_custom_action_31 = 2131296293;
   public static final int accessibility_custom_action_4 = 2131296294;
   public static final int accessibility_custom_action_5 = 2131296295;
   public static final int accessibility_custom_action_6 = 2131296296;
   public static final int accessibility_custom_action_7 = 2131296297;
   public static final int accessibility_custom_action_8 = 2131296298;
   public static final int accessibility_custom_action_9 = 2131296299;
   /**
    * The values here are not contiguous: action_container is 2131296308 but action_divider is
    * 2131296310, so no field can be found by stepping from a neighbour.
    */
   public static final int action_container = 2131296308;
   public static final int action_divider = 2131296310;
   public static final int action_image = 2131296311;
   public static final int action_text = 2131296317;
   public static final int actions = 2131296318;
   public static final int async = 2131296343;
   public static final int blocking = 2131296351;
   public static final int chronometer = 2131296378;
   public static final int dialog_button = 2131296402;
   public static final int forever = 2131296426;
   public static final int icon = 2131296442;
   public static final int icon_group = 2131296443;
   public static final int info = 2131296447;
   public static final int italic = 2131296449;
   /**
    * line1 and line3 hold adjacent values, 2131296465 and 2131296466, with no line2 field between
    * them.
    */
   public static final int line1 = 2131296465;
   public static final int line3 = 2131296466;
   public static final int normal = 2131296546;
   public static final int notification_background = 2131296547;
   public static final int notification_main_column = 2131296548;
   public static final int notification_main_column_container = 2131296549;
   public static final int right_icon = 2131296571;
   public static final int right_side = 2131296572;
   public static final int tag_accessibility_actions;
   public static final int tag_accessibility_clickable_spans;
   public static final int tag_accessibility_heading;
   public static final int tag_accessibility_pane_title;
   public static final int tag_screen_reader_focusable;
   public static final int tag_transition_group;
   public static final int tag_unhandled_key_event_manager;
   public static final int tag_unhandled_key_listeners;
   /**
    * text and text2 sit at 2131296642 and 2131296643, just after the tag_ run that ends at
    * 2131296639.
    */
   public static final int text = 2131296642;
   public static final int text2 = 2131296643;
   public static final int time = 2131296655;
   public static final int title = 2131296656;

   static {
      // This value, 2131296267, sits one below accessibility_custom_action_0, so it continues the
      // same run of numbers even though it is set here.
      accessibility_action_clickable_span = 2131296267;
      // The eight tag_ fields take the consecutive values 2131296632 to 2131296639, in the same
      // text order as their names.
      tag_accessibility_actions = 2131296632;
      tag_accessibility_clickable_spans = 2131296633;
      tag_accessibility_heading = 2131296634;
      tag_accessibility_pane_title = 2131296635;
      tag_screen_reader_focusable = 2131296636;
      tag_transition_group = 2131296637;
      tag_unhandled_key_event_manager = 2131296638;
      tag_unhandled_key_listeners = 2131296639;
   }
}
