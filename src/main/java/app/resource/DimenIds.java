/*
 * Maps names to fixed int keys, one public static final int per name, with no methods or behaviour
 * of its own, so callers simply read a field and pass the number on. Every field except the last
 * two is a compile-time constant, so javac copies its value into each class that reads it, and
 * those classes must be recompiled whenever a number here changes. The last two fields are blank
 * finals filled in by the static block, so they are read at run time, and the first read runs this
 * class's initializer. In the listing, the numbers climb in the same order as the names sorted as
 * strings.
 */
package app.resource;

/**
 * Final, so no subclass can add or hide fields. The class declares no constructor and holds no
 * instance state, so all use goes through the static fields.
 */
public final class DimenIds
{
    /**
     * Each value is an opaque key rather than a measurement: dimen_16dp further down holds
     * 2131099833, not 16, so arithmetic on these ints yields no size. This field's 2131099652 is
     * the smallest value in the class, and each later field in the listing holds a larger number.
     * Every value is therefore unique, and a search by number finds at most one name.
     */
    public   static final int abc_action_bar_content_inset_material            = 2131099652;
    public   static final int abc_action_bar_content_inset_with_nav           = 2131099653;
    public   static final int abc_action_bar_default_height_material          = 2131099654;
    public   static final int abc_action_bar_default_padding_end_material     = 2131099655;
    public   static final int abc_action_bar_default_padding_start_material   = 2131099656;
    public   static final int abc_action_bar_elevation_material               = 2131099657;
    public   static final int abc_action_bar_icon_vertical_padding_material   = 2131099658;
    public   static final int abc_action_bar_overflow_padding_end_material    = 2131099659;
    public   static final int abc_action_bar_overflow_padding_start_material  = 2131099660;
    public   static final int abc_action_bar_stacked_max_height               = 2131099661;
    public   static final int abc_action_bar_stacked_tab_max_width            = 2131099662;
    public   static final int abc_action_bar_subtitle_bottom_margin_material  = 2131099663;
    public   static final int abc_action_bar_subtitle_top_margin_material     = 2131099664;
    public   static final int abc_action_button_min_height_material           = 2131099665;
    public   static final int abc_action_button_min_width_material            = 2131099666;
    public   static final int abc_action_button_min_width_overflow_material   = 2131099667;
    /**
     * The abc_ group is contiguous only in stretches: from abc_action_bar_content_inset_material
     * (2131099652) to abc_control_padding_material (2131099678), every number is used once, in
     * name order.
     */
    public   static final int abc_alert_dialog_button_bar_height              = 2131099668;
    public   static final int abc_alert_dialog_button_dimen                   = 2131099669;
    public   static final int abc_button_inset_horizontal_material            = 2131099670;
    public   static final int abc_button_inset_vertical_material              = 2131099671;
    public   static final int abc_button_padding_horizontal_material          = 2131099672;
    public   static final int abc_button_padding_vertical_material            = 2131099673;
    public   static final int abc_cascading_menus_min_smallest_width          = 2131099674;
    public   static final int abc_config_prefDialogWidth                      = 2131099675;
    public   static final int abc_control_corner_material                     = 2131099676;
    public   static final int abc_control_inset_material                      = 2131099677;
    public   static final int abc_control_padding_material                    = 2131099678;
    /**
     * The numbers are not contiguous. abc_control_padding_material above is 2131099678 and this
     * field is 2131099680, so adding 1 to a neighbour gives 2131099679, which no field here holds.
     * Larger gaps come later, so an id can't be derived by adding an offset to another field.
     */
    public   static final int abc_dialog_fixed_height_major                   = 2131099680;
    public   static final int abc_dialog_fixed_height_minor                   = 2131099681;
    public   static final int abc_dialog_fixed_width_major                    = 2131099682;
    public   static final int abc_dialog_fixed_width_minor                    = 2131099683;
    public   static final int abc_dialog_list_padding_bottom_no_buttons       = 2131099684;
    public   static final int abc_dialog_list_padding_top_no_title            = 2131099685;
    public   static final int abc_dialog_min_width_major                      = 2131099686;
    public   static final int abc_dialog_min_width_minor                      = 2131099687;
    public   static final int abc_dialog_padding_material                     = 2131099688;
    public   static final int abc_dialog_padding_top_material                 = 2131099689;
    public   static final int abc_dialog_title_divider_material              = 2131099690;
    /**
     * This abc_ field (2131099691) and the unprefixed disabled_alpha_material_dark below
     * (2131099872) are separate entries with separate numbers. The same holds for the abc_ and pp_
     * edit-text insets and the abc_ and compat_ button insets and paddings. Picking a look-alike
     * name quietly selects a different key.
     */
    public   static final int abc_disabled_alpha_material_dark                = 2131099691;
    public   static final int abc_disabled_alpha_material_light               = 2131099692;
    public   static final int abc_dropdownitem_icon_width                     = 2131099693;
    public   static final int abc_dropdownitem_text_padding_left              = 2131099694;
    public   static final int abc_dropdownitem_text_padding_right             = 2131099695;
    public   static final int abc_edit_text_inset_bottom_material             = 2131099696;
    public   static final int abc_edit_text_inset_horizontal_material         = 2131099697;
    public   static final int abc_edit_text_inset_top_material                = 2131099698;
    /**
     * After abc_floating_window_z (2131099699), the next field is
     * abc_list_item_padding_horizontal_material at 2131099703. None of 2131099700 to 2131099702
     * appears in this class.
     */
    public   static final int abc_floating_window_z                           = 2131099699;
    public   static final int abc_list_item_padding_horizontal_material       = 2131099703;
    public   static final int abc_panel_menu_list_width                       = 2131099704;
    public   static final int abc_progress_bar_height_material                = 2131099705;
    public   static final int abc_search_view_preferred_height                = 2131099706;
    public   static final int abc_search_view_preferred_width                 = 2131099707;
    public   static final int abc_seekbar_track_background_height_material    = 2131099708;
    public   static final int abc_seekbar_track_progress_height_material      = 2131099709;
    public   static final int abc_select_dialog_padding_start_material        = 2131099710;
    public   static final int abc_switch_padding                              = 2131099711;
    /**
     * The abc_text_size_ run covers 2131099712 to 2131099729 with no gap, eighteen fields in name
     * order. For example, abc_text_size_title_material (2131099728) comes just before
     * abc_text_size_title_material_toolbar (2131099729), because a name that is a prefix of
     * another sorts first.
     */
    public   static final int abc_text_size_body_1_material                   = 2131099712;
    public   static final int abc_text_size_body_2_material                   = 2131099713;
    public   static final int abc_text_size_button_material                   = 2131099714;
    public   static final int abc_text_size_caption_material                  = 2131099715;
    public   static final int abc_text_size_display_1_material                = 2131099716;
    public   static final int abc_text_size_display_2_material                = 2131099717;
    public   static final int abc_text_size_display_3_material                = 2131099718;
    public   static final int abc_text_size_display_4_material                = 2131099719;
    public   static final int abc_text_size_headline_material                 = 2131099720;
    public   static final int abc_text_size_large_material                    = 2131099721;
    public   static final int abc_text_size_medium_material                   = 2131099722;
    public   static final int abc_text_size_menu_header_material              = 2131099723;
    public   static final int abc_text_size_menu_material                     = 2131099724;
    public   static final int abc_text_size_small_material                    = 2131099725;
    public   static final int abc_text_size_subhead_material                  = 2131099726;
    public   static final int abc_text_size_subtitle_material_toolbar         = 2131099727;
    public   static final int abc_text_size_title_material                    = 2131099728;
    public   static final int abc_text_size_title_material_toolbar            = 2131099729;
    /**
     * Names and numbers share one order. Sorted as strings, activity_horizontal_margin comes after
     * every abc_ name, and its 2131099731 is above all their values. The comparison goes character
     * by character and digits sort before letters, which is why dimen_1dp follows dimen_18sp and
     * dimen_4dp follows dimen_45dp further down.
     */
    public   static final int activity_horizontal_margin                      = 2131099731;
    public   static final int browser_actions_context_menu_max_width          = 2131099748;
    public   static final int browser_actions_context_menu_min_padding        = 2131099749;
    public   static final int cardview_compat_inset_shadow                    = 2131099750;
    public   static final int cardview_default_elevation                      = 2131099751;
    public   static final int cardview_default_radius                         = 2131099752;
    /**
     * The cb_ group runs from 2131099753 to 2131099766 with no gap. Its members are distinct from
     * look-alikes elsewhere: cb_twelve (2131099764), dimen_12dp (2131099828) and twelve
     * (2131100078) are three different keys. Likewise, column_width (2131099767) differs from
     * cb_column_width (2131099755).
     */
    public   static final int cb_circle_indicator_outer_radius                = 2131099753;
    public   static final int cb_circle_indicator_radius                      = 2131099754;
    public   static final int cb_column_width                                 = 2131099755;
    public   static final int cb_eight                                        = 2131099756;
    public   static final int cb_eighteen                                     = 2131099757;
    public   static final int cb_four                                         = 2131099758;
    public   static final int cb_fourteenScaled                               = 2131099759;
    public   static final int cb_package_list_height                          = 2131099760;
    public   static final int cb_sixteen                                      = 2131099761;
    public   static final int cb_sixteenScaled                                = 2131099762;
    public   static final int cb_thirtysix                                    = 2131099763;
    public   static final int cb_twelve                                       = 2131099764;
    public   static final int cb_twelveScaled                                 = 2131099765;
    public   static final int cb_twentyfour                                   = 2131099766;
    public   static final int column_width                                    = 2131099767;
    public   static final int compat_button_inset_horizontal_material         = 2131099768;
    public   static final int compat_button_inset_vertical_material           = 2131099769;
    public   static final int compat_button_padding_horizontal_material       = 2131099770;
    public   static final int compat_button_padding_vertical_material         = 2131099771;
    public   static final int compat_control_corner_material                  = 2131099772;
    /**
     * cpv_default_thickness holds 2131099775 and design_appbar_elevation holds 2131099779. The two
     * values between them, 2131099776 and 2131099777, are assigned by the static block at the end
     * to default_circle_indicator_radius and default_circle_indicator_stroke_width. Those names
     * sort between cpv_ and design_, so the name-to-number order holds for them too, even though
     * they are written last. No field here holds 2131099778.
     */
    public   static final int cpv_default_thickness                           = 2131099775;
    public   static final int design_appbar_elevation                         = 2131099779;
    public   static final int design_bottom_navigation_active_item_max_width  = 2131099780;
    public   static final int design_bottom_navigation_active_text_size       = 2131099782;
    public   static final int design_bottom_navigation_elevation              = 2131099783;
    public   static final int design_bottom_navigation_height                 = 2131099784;
    public   static final int design_bottom_navigation_item_max_width         = 2131099786;
    public   static final int design_bottom_navigation_item_min_width         = 2131099787;
    public   static final int design_bottom_navigation_margin                 = 2131099788;
    public   static final int design_bottom_navigation_shadow_height          = 2131099789;
    public   static final int design_bottom_navigation_text_size              = 2131099790;
    public   static final int design_bottom_sheet_modal_elevation             = 2131099792;
    public   static final int design_bottom_sheet_peek_height_min             = 2131099793;
    public   static final int design_fab_border_width                         = 2131099794;
    public   static final int design_fab_elevation                            = 2131099795;
    public   static final int design_fab_image_size                           = 2131099796;
    public   static final int design_fab_size_mini                            = 2131099797;
    public   static final int design_fab_size_normal                          = 2131099798;
    public   static final int design_fab_translation_z_pressed                = 2131099800;
    public   static final int design_navigation_elevation                     = 2131099801;
    public   static final int design_navigation_icon_padding                  = 2131099802;
    public   static final int design_navigation_icon_size                     = 2131099803;
    /**
     * The design_ entries skip numbers inside the group, for example 2131099804 and 2131099805
     * before this field's 2131099806. Within the group, each name still has a larger value than
     * the one sorted before it.
     */
    public   static final int design_navigation_max_width                     = 2131099806;
    public   static final int design_navigation_padding_bottom                = 2131099807;
    public   static final int design_navigation_separator_vertical_padding    = 2131099808;
    public   static final int design_snackbar_action_inline_max_width         = 2131099809;
    public   static final int design_snackbar_background_corner_radius        = 2131099811;
    public   static final int design_snackbar_elevation                       = 2131099812;
    public   static final int design_snackbar_extra_spacing_horizontal        = 2131099813;
    public   static final int design_snackbar_max_width                       = 2131099814;
    public   static final int design_snackbar_min_width                       = 2131099815;
    public   static final int design_snackbar_padding_horizontal              = 2131099816;
    public   static final int design_snackbar_padding_vertical                = 2131099817;
    public   static final int design_snackbar_padding_vertical_2lines         = 2131099818;
    public   static final int design_snackbar_text_size                       = 2131099819;
    public   static final int design_tab_max_width                            = 2131099820;
    public   static final int design_tab_scrollable_min_width                 = 2131099821;
    public   static final int design_tab_text_size                            = 2131099822;
    public   static final int design_tab_text_size_2line                      = 2131099823;
    /**
     * dimen_0dp holds 2131099826, not 0. Nothing in this class turns a key into a length, so code
     * that needs a size must resolve the key elsewhere. These values are copied into callers at
     * compile time, so rebuild every user after editing any number in this run.
     */
    public   static final int dimen_0dp                                       = 2131099826;
    public   static final int dimen_10dp                                      = 2131099827;
    public   static final int dimen_12dp                                      = 2131099828;
    public   static final int dimen_12sp                                      = 2131099829;
    public   static final int dimen_14sp                                      = 2131099830;
    public   static final int dimen_15dp                                      = 2131099831;
    public   static final int dimen_15sp                                      = 2131099832;
    public   static final int dimen_16dp                                      = 2131099833;
    public   static final int dimen_16sp                                      = 2131099834;
    public   static final int dimen_17sp                                      = 2131099835;
    public   static final int dimen_18dp                                      = 2131099836;
    public   static final int dimen_18sp                                      = 2131099837;
    public   static final int dimen_1dp                                       = 2131099838;
    public   static final int dimen_20dp                                      = 2131099839;
    public   static final int dimen_20sp                                      = 2131099840;
    public   static final int dimen_22sp                                      = 2131099841;
    public   static final int dimen_24sp                                      = 2131099842;
    public   static final int dimen_25dp                                      = 2131099843;
    public   static final int dimen_25sp                                      = 2131099844;
    public   static final int dimen_26dp                                      = 2131099845;
    public   static final int dimen_28dp                                      = 2131099846;
    public   static final int dimen_28sp                                      = 2131099847;
    public   static final int dimen_2dp                                       = 2131099848;
    public   static final int dimen_30dp                                      = 2131099849;
    public   static final int dimen_30sp                                      = 2131099850;
    public   static final int dimen_35dp                                      = 2131099851;

    public   static final int dimen_40dp                                      = 2131099852;
    public   static final int dimen_45dp                       = 2131099853;
    public   static final int dimen_4dp                                       = 2131099854;
    public   static final int dimen_50dp                                      = 2131099855;
    public   static final int dimen_5dp                                       = 2131099856;
    public   static final int dimen_60dp                   = 2131099857;
    public   static final int dimen_65dp                     = 2131099858;
    public   static final int dimen_68dp                       = 2131099859;
    public   static final int dimen_70dp                                     = 2131099860;
    public   static final int dimen_7dp                                       = 2131099861;
    public   static final int dimen_80dp                         = 2131099862;
    public   static final int dimen_85dp                                     = 2131099863;
    public   static final int dimen_8dp                                       = 2131099864;
    /**
     * The dimen_ names with words instead of sizes follow the numeric ones, because letters sort
     * after digits. Their values, 2131099865 to 2131099871, continue the run without a gap.
     * dimen_review_order_title_size (2131099871) and sdk_review_order_title_size (2131100062) are
     * separate keys despite the matching suffix.
     */
    public   static final int dimen_amount_layout_amount                      = 2131099865;
    public   static final int dimen_emi_interest                              = 2131099866;
    public   static final int dimen_emi_tenure                                = 2131099867;
    public   static final int dimen_emi_tenure_margin                         = 2131099868;
    public   static final int dimen_emi_tenure_margin2                        = 2131099869;
    public   static final int dimen_emi_value                                 = 2131099870;
    public   static final int dimen_review_order_title_size                   = 2131099871;
    /**
     * These unprefixed alpha entries (2131099872 and 2131099873) are not the
     * abc_disabled_alpha_material_ pair near the top (2131099691 and 2131099692). Code switching
     * between the two pairs selects different keys.
     */
    public   static final int disabled_alpha_material_dark                    = 2131099872;
    public   static final int disabled_alpha_material_light                   = 2131099873;
    public   static final int fastscroll_default_thickness                    = 2131099876;
    public   static final int fastscroll_margin                               = 2131099877;
    public   static final int fastscroll_minimum_range                        = 2131099878;
    public   static final int highlight_alpha_material_colored                = 2131099879;
    public   static final int highlight_alpha_material_dark                   = 2131099880;
    public   static final int highlight_alpha_material_light                  = 2131099881;
    public   static final int hint_alpha_material_dark                        = 2131099882;
    public   static final int hint_alpha_material_light                       = 2131099883;
    public   static final int hint_pressed_alpha_material_dark                = 2131099884;
    public   static final int hint_pressed_alpha_material_light               = 2131099885;
    /**
     * item_touch_helper_max_drag_scroll_per_frame at 2131099887 follows
     * hint_pressed_alpha_material_light at 2131099885, so 2131099886 maps to no name in this
     * class.
     */
    public   static final int item_touch_helper_max_drag_scroll_per_frame     = 2131099887;
    public   static final int item_touch_helper_swipe_escape_max_velocity     = 2131099888;
    public   static final int item_touch_helper_swipe_escape_velocity         = 2131099889;
    /**
     * The step from item_touch_helper_swipe_escape_velocity (2131099889) to this field
     * (2131100042) is the widest in the class. Scanning every number between two fields will meet
     * many values that no name here holds.
     */
    public   static final int notification_action_icon_size                   = 2131100042;
    public   static final int notification_action_text_size                   = 2131100043;
    public   static final int notification_big_circle_margin                  = 2131100044;
    public   static final int notification_content_margin_start               = 2131100045;
    public   static final int notification_large_icon_height                  = 2131100046;
    public   static final int notification_large_icon_width                   = 2131100047;
    public   static final int notification_main_column_padding_top            = 2131100048;
    public   static final int notification_media_narrow_margin                = 2131100049;
    public   static final int notification_right_icon_size                    = 2131100050;
    public   static final int notification_right_side_padding_top             = 2131100051;
    public   static final int notification_small_icon_background_padding      = 2131100052;
    public   static final int notification_small_icon_size_as_large           = 2131100053;
    public   static final int notification_subtext_size                       = 2131100054;
    public   static final int notification_top_pad                            = 2131100055;
    public   static final int notification_top_pad_large_text                 = 2131100056;
    /**
     * The pp_ edit-text insets (2131100057 to 2131100059) repeat the suffixes of the
     * abc_edit_text_inset_ fields (2131099696 to 2131099698) but carry their own numbers, so the
     * two triples are not interchangeable.
     */
    public   static final int pp_edit_text_inset_bottom_material              = 2131100057;
    public   static final int pp_edit_text_inset_horizontal_material          = 2131100058;
    public   static final int pp_edit_text_inset_top_material                 = 2131100059;
    public   static final int recycler_view_imageview_height                  = 2131100060;
    public   static final int recycler_view_item_height                       = 2131100061;
    public   static final int sdk_review_order_title_size                     = 2131100062;
    /**
     * sdk_review_order_title_size is 2131100062 and this field is 2131100070, so the seven numbers
     * in between have no name here. The tooltip_ run then continues without a gap up to
     * 2131100077.
     */
    public   static final int tooltip_corner_radius                           = 2131100070;
    public   static final int tooltip_horizontal_padding                      = 2131100071;
    public   static final int tooltip_margin                                  = 2131100072;
    public   static final int tooltip_precise_anchor_extra_offset             = 2131100073;
    public   static final int tooltip_precise_anchor_threshold                = 2131100074;
    public   static final int tooltip_vertical_padding                        = 2131100075;
    public   static final int tooltip_y_offset_non_touch                      = 2131100076;
    public   static final int tooltip_y_offset_touch                          = 2131100077;
    /**
     * twelve, at 2131100078, is both the largest constant in the class and the last name in string
     * order. A new constant keeps the listing ordered only if its number fits its name's sorted
     * position.
     */
    public   static final int twelve                                          = 2131100078;
    /**
     * A blank final: declared without a value, so Java requires the static block to assign it
     * exactly once during class initialization. Deleting that assignment, or adding a second one,
     * fails to compile. Because it is not a constant variable, it can't serve as a switch case
     * label or an annotation element value, and each read fetches it from this class.
     */
    public   static final int default_circle_indicator_radius;
    /**
     * Follows the same rules as the field above. It gets 2131099777 in the static block, and a
     * reader in another class sees that value only after the initializer has finished.
     */
    public   static final int default_circle_indicator_stroke_width;

    // Assigned at class init, so these two are not compile-time constants
    static {
        // Editing these two numbers changes what callers read without recompiling them, unlike the
        // constant fields above, whose values are built into each caller. The first read of either
        // field from another class triggers this block, while reading a constant field above does
        // not.
        default_circle_indicator_radius       = 2131099776;
        default_circle_indicator_stroke_width = 2131099777;
    }
}
