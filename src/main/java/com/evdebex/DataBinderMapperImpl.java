/*
 * Turns Android data binding requests into concrete binding objects for this module's layouts, and
 * answers the reverse questions the data binding library asks. getDataBinder takes a layout
 * resource id and maps it through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number from 1 to
 * 43. It then checks that the root view's tag is exactly "layout/<name>_0" before constructing the
 * matching binding. getLayoutId runs the other way, from tag string to resource id, using
 * InnerLayoutIdLookup, and convertBrIdToString maps numeric binding-variable ids to names through
 * InnerBrLookup. All tables are static, filled once when their class initializes, and only read
 * afterwards.
 */
package com.evdebex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdebex.databinding.ActAddVisitorBindingImpl;
import com.evdebex.databinding.ActAddVisitorNewBindingImpl;
import com.evdebex.databinding.ActBarcodeScannerBindingImpl;
import com.evdebex.databinding.ActCodeScanBindingImpl;
import com.evdebex.databinding.ActDeviceRegBindingImpl;
import com.evdebex.databinding.ActEnterPasscodeBindingImpl;
import com.evdebex.databinding.ActExitDetailVisitorBindingImpl;
import com.evdebex.databinding.ActExitVisitorBindingImpl;
import com.evdebex.databinding.ActFamilyListBindingImpl;
import com.evdebex.databinding.ActSplashBindingImpl;
import com.evdebex.databinding.ActSteperListviewBindingImpl;
import com.evdebex.databinding.ActStepperVeiwBindingImpl;
import com.evdebex.databinding.ActViewExitVisitorBindingImpl;
import com.evdebex.databinding.ActVisitorListBindingImpl;
import com.evdebex.databinding.ActivityAddAlertBindingImpl;
import com.evdebex.databinding.ActivityAddGatePassBindingImpl;
import com.evdebex.databinding.ActivityAddNewFamilyBindingImpl;
import com.evdebex.databinding.ActivityAddNewStaffBindingImpl;
import com.evdebex.databinding.ActivityAddNewVisitorBindingImpl;
import com.evdebex.databinding.ActivityEmergencyListBindingImpl;
import com.evdebex.databinding.ActivityHomePageSelectionBindingImpl;
import com.evdebex.databinding.ActivityMapsBindingImpl;
import com.evdebex.databinding.ActivityVehicleListBindingImpl;
import com.evdebex.databinding.ActivityWhatsNewBaseBindingImpl;
import com.evdebex.databinding.CommonToolbarBindingImpl;
import com.evdebex.databinding.DialogDateFilterBindingImpl;
import com.evdebex.databinding.DialogImageZoomBindingImpl;
import com.evdebex.databinding.DialogLanguageChangeBindingImpl;
import com.evdebex.databinding.DialogSocietyDetailBindingImpl;
import com.evdebex.databinding.RowCircleNameBindingImpl;
import com.evdebex.databinding.RowEmergencyListBindingImpl;
import com.evdebex.databinding.RowEmptyLayoutBindingImpl;
import com.evdebex.databinding.RowFamilyListBindingImpl;
import com.evdebex.databinding.RowFloorCircleNameBindingImpl;
import com.evdebex.databinding.RowFooterBindingImpl;
import com.evdebex.databinding.RowLoadingLayoutBindingImpl;
import com.evdebex.databinding.RowSelectedUnitNameBindingImpl;
import com.evdebex.databinding.RowUnitListBindingImpl;
import com.evdebex.databinding.RowUnitNameBindingImpl;
import com.evdebex.databinding.RowVehicleListBindingImpl;
import com.evdebex.databinding.RowVehicleNameBindingImpl;
import com.evdebex.databinding.RowVisitedUsersListBindingImpl;
import com.evdebex.databinding.RowVisitorListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered with the data binding library as this module's mapper. When getDataBinder returns
 * null, the caller can consult the mappers listed by collectDependencies instead. Adding a
 * bindable layout means keeping five places in step: an import, a LAYOUT_ constant, a put in the
 * static block below, a switch case, and an InnerLayoutIdLookup key.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run densely from 1 to 43 with no zero. SparseIntArray.get returns 0
   * for a missing key, so 0 must stay free to mean "not a layout of this module". Each value here
   * is used exactly once as a put target and once as a case label.
   */
  private static final int LAYOUT_ACTADDVISITOR = 1;

  private static final int LAYOUT_ACTADDVISITORNEW = 2;

  private static final int LAYOUT_ACTBARCODESCANNER = 3;

  private static final int LAYOUT_ACTCODESCAN = 4;

  private static final int LAYOUT_ACTDEVICEREG = 5;

  private static final int LAYOUT_ACTENTERPASSCODE = 6;

  private static final int LAYOUT_ACTEXITDETAILVISITOR = 7;

  private static final int LAYOUT_ACTEXITVISITOR = 8;

  private static final int LAYOUT_ACTFAMILYLIST = 9;

  private static final int LAYOUT_ACTSPLASH = 10;

  private static final int LAYOUT_ACTSTEPERLISTVIEW = 11;

  private static final int LAYOUT_ACTSTEPPERVEIW = 12;

  private static final int LAYOUT_ACTVIEWEXITVISITOR = 13;

  private static final int LAYOUT_ACTVISITORLIST = 14;

  private static final int LAYOUT_ACTIVITYADDALERT = 15;

  private static final int LAYOUT_ACTIVITYADDGATEPASS = 16;

  private static final int LAYOUT_ACTIVITYADDNEWFAMILY = 17;

  private static final int LAYOUT_ACTIVITYADDNEWSTAFF = 18;

  private static final int LAYOUT_ACTIVITYADDNEWVISITOR = 19;

  private static final int LAYOUT_ACTIVITYEMERGENCYLIST = 20;

  private static final int LAYOUT_ACTIVITYHOMEPAGESELECTION = 21;

  private static final int LAYOUT_ACTIVITYMAPS = 22;

  private static final int LAYOUT_ACTIVITYVEHICLELIST = 23;

  private static final int LAYOUT_ACTIVITYWHATSNEWBASE = 24;

  private static final int LAYOUT_COMMONTOOLBAR = 25;

  private static final int LAYOUT_DIALOGDATEFILTER = 26;

  private static final int LAYOUT_DIALOGIMAGEZOOM = 27;

  private static final int LAYOUT_DIALOGLANGUAGECHANGE = 28;

  private static final int LAYOUT_DIALOGSOCIETYDETAIL = 29;

  private static final int LAYOUT_ROWCIRCLENAME = 30;

  private static final int LAYOUT_ROWEMERGENCYLIST = 31;

  private static final int LAYOUT_ROWEMPTYLAYOUT = 32;

  private static final int LAYOUT_ROWFAMILYLIST = 33;

  private static final int LAYOUT_ROWFLOORCIRCLENAME = 34;

  private static final int LAYOUT_ROWFOOTER = 35;

  private static final int LAYOUT_ROWLOADINGLAYOUT = 36;

  private static final int LAYOUT_ROWSELECTEDUNITNAME = 37;

  private static final int LAYOUT_ROWUNITLIST = 38;

  private static final int LAYOUT_ROWUNITNAME = 39;

  private static final int LAYOUT_ROWVEHICLELIST = 40;

  private static final int LAYOUT_ROWVEHICLENAME = 41;

  private static final int LAYOUT_ROWVISITEDUSERSLIST = 42;

  private static final int LAYOUT_ROWVISITORLIST = 43;

  /**
   * Keyed by R.layout resource ids, which are large and sparse, and valued with the small LAYOUT_
   * numbers so the switch can branch on a compact range. The initial capacity of 43 equals the
   * number of entries put below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Every LAYOUT_ constant appears once as a value, so lookups can only yield 1 to 43 or the
    // missing-key 0. A layout left out here would make getDataBinder return null for it even
    // though a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_add_visitor, LAYOUT_ACTADDVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_add_visitor_new, LAYOUT_ACTADDVISITORNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_barcode_scanner, LAYOUT_ACTBARCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_code_scan, LAYOUT_ACTCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_device_reg, LAYOUT_ACTDEVICEREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_enter_passcode, LAYOUT_ACTENTERPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_exit_detail_visitor, LAYOUT_ACTEXITDETAILVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_exit_visitor, LAYOUT_ACTEXITVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_family_list, LAYOUT_ACTFAMILYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_steper_listview, LAYOUT_ACTSTEPERLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_stepper_veiw, LAYOUT_ACTSTEPPERVEIW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_view_exit_visitor, LAYOUT_ACTVIEWEXITVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.act_visitor_list, LAYOUT_ACTVISITORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.activity_add_alert, LAYOUT_ACTIVITYADDALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.activity_add_gate_pass, LAYOUT_ACTIVITYADDGATEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.activity_add_new_family, LAYOUT_ACTIVITYADDNEWFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.activity_add_new_staff, LAYOUT_ACTIVITYADDNEWSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.activity_add_new_visitor, LAYOUT_ACTIVITYADDNEWVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.activity_emergency_list, LAYOUT_ACTIVITYEMERGENCYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.activity_home_page_selection, LAYOUT_ACTIVITYHOMEPAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.activity_vehicle_list, LAYOUT_ACTIVITYVEHICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.activity_whats_new_base, LAYOUT_ACTIVITYWHATSNEWBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.dialog_date_filter, LAYOUT_DIALOGDATEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.dialog_image_zoom, LAYOUT_DIALOGIMAGEZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.dialog_language_change, LAYOUT_DIALOGLANGUAGECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.dialog_society_detail, LAYOUT_DIALOGSOCIETYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_circle_name, LAYOUT_ROWCIRCLENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_emergency_list, LAYOUT_ROWEMERGENCYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_empty_layout, LAYOUT_ROWEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_family_list, LAYOUT_ROWFAMILYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_floor_circle_name, LAYOUT_ROWFLOORCIRCLENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_footer, LAYOUT_ROWFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_loading_layout, LAYOUT_ROWLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_selected_unit_name, LAYOUT_ROWSELECTEDUNITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_unit_list, LAYOUT_ROWUNITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_unit_name, LAYOUT_ROWUNITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_vehicle_list, LAYOUT_ROWVEHICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_vehicle_name, LAYOUT_ROWVEHICLENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_visited_users_list, LAYOUT_ROWVISITEDUSERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evdebex.R.layout.row_visitor_list, LAYOUT_ROWVISITORLIST);
  }

  /**
   * Single-root overload. Unknown layout ids return null rather than throwing, which lets other
   * mappers handle them. For a known id, a null tag throws RuntimeException and a wrong tag throws
   * IllegalArgumentException. For example, R.layout.act_splash maps to 10, case 10 requires the
   * tag "layout/act_splash_0", and yields an ActSplashBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero here covers both resource ids from other modules and any id never put in the table, so
    // both reach the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only once a layout is known to belong here, so views from other modules
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // Checked before the switch so every known layout fails the same way on a missing tag,
      // instead of reaching a case that would only report a mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through to the next. Control leaves the
      // switch only for a value outside 1 to 43, which the lookup table cannot produce.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTADDVISITOR: {
          // Calling equals on the literal keeps this safe for any tag type: a non-String tag
          // simply compares unequal and leads to the exception below. The literal matches the key
          // for this layout in InnerLayoutIdLookup.
          if ("layout/act_add_visitor_0".equals(tag)) {
            return new ActAddVisitorBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag via string
          // concatenation, which makes it clear which layout the view was inflated from.
          throw new IllegalArgumentException("The tag for act_add_visitor is invalid. Received: " + tag);
        }
        // The comparison is exact, so a view tagged "layout/act_add_visitor_0" is rejected here
        // even though that name is a prefix of this one. The two layouts get distinct binding
        // classes.
        case  LAYOUT_ACTADDVISITORNEW: {
          if ("layout/act_add_visitor_new_0".equals(tag)) {
            return new ActAddVisitorNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_add_visitor_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTBARCODESCANNER: {
          if ("layout/act_barcode_scanner_0".equals(tag)) {
            return new ActBarcodeScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_barcode_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTCODESCAN: {
          if ("layout/act_code_scan_0".equals(tag)) {
            return new ActCodeScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_code_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDEVICEREG: {
          if ("layout/act_device_reg_0".equals(tag)) {
            return new ActDeviceRegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_device_reg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTENTERPASSCODE: {
          if ("layout/act_enter_passcode_0".equals(tag)) {
            return new ActEnterPasscodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_enter_passcode is invalid. Received: " + tag);
        }
        // The names act_exit_detail_visitor, act_exit_visitor and act_view_exit_visitor are close,
        // but each has its own internal number, tag and binding class. Copying a case between them
        // needs all three changed together.
        case  LAYOUT_ACTEXITDETAILVISITOR: {
          if ("layout/act_exit_detail_visitor_0".equals(tag)) {
            return new ActExitDetailVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_exit_detail_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTEXITVISITOR: {
          if ("layout/act_exit_visitor_0".equals(tag)) {
            return new ActExitVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_exit_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFAMILYLIST: {
          if ("layout/act_family_list_0".equals(tag)) {
            return new ActFamilyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_family_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLASH: {
          if ("layout/act_splash_0".equals(tag)) {
            return new ActSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        // act_steper_listview and act_stepper_veiw are two separate layouts. Their spellings must
        // be kept exactly as written, because the tag strings and the R.layout names both depend
        // on them.
        case  LAYOUT_ACTSTEPERLISTVIEW: {
          if ("layout/act_steper_listview_0".equals(tag)) {
            return new ActSteperListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_steper_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSTEPPERVEIW: {
          if ("layout/act_stepper_veiw_0".equals(tag)) {
            return new ActStepperVeiwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_stepper_veiw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIEWEXITVISITOR: {
          if ("layout/act_view_exit_visitor_0".equals(tag)) {
            return new ActViewExitVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_view_exit_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVISITORLIST: {
          if ("layout/act_visitor_list_0".equals(tag)) {
            return new ActVisitorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_visitor_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDALERT: {
          if ("layout/activity_add_alert_0".equals(tag)) {
            return new ActivityAddAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDGATEPASS: {
          if ("layout/activity_add_gate_pass_0".equals(tag)) {
            return new ActivityAddGatePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_gate_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNEWFAMILY: {
          if ("layout/activity_add_new_family_0".equals(tag)) {
            return new ActivityAddNewFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_new_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNEWSTAFF: {
          if ("layout/activity_add_new_staff_0".equals(tag)) {
            return new ActivityAddNewStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_new_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDNEWVISITOR: {
          if ("layout/activity_add_new_visitor_0".equals(tag)) {
            return new ActivityAddNewVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_new_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMERGENCYLIST: {
          if ("layout/activity_emergency_list_0".equals(tag)) {
            return new ActivityEmergencyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emergency_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPAGESELECTION: {
          if ("layout/activity_home_page_selection_0".equals(tag)) {
            return new ActivityHomePageSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_page_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPS: {
          if ("layout/activity_maps_0".equals(tag)) {
            return new ActivityMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLELIST: {
          if ("layout/activity_vehicle_list_0".equals(tag)) {
            return new ActivityVehicleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHATSNEWBASE: {
          if ("layout/activity_whats_new_base_0".equals(tag)) {
            return new ActivityWhatsNewBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whats_new_base is invalid. Received: " + tag);
        }
        // Matched like any other layout by its own tag. Views included from other layouts still
        // need the tag "layout/common_toolbar_0" on their root to bind here.
        case  LAYOUT_COMMONTOOLBAR: {
          if ("layout/common_toolbar_0".equals(tag)) {
            return new CommonToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDATEFILTER: {
          if ("layout/dialog_date_filter_0".equals(tag)) {
            return new DialogDateFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_date_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMAGEZOOM: {
          if ("layout/dialog_image_zoom_0".equals(tag)) {
            return new DialogImageZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLANGUAGECHANGE: {
          if ("layout/dialog_language_change_0".equals(tag)) {
            return new DialogLanguageChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_language_change is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSOCIETYDETAIL: {
          if ("layout/dialog_society_detail_0".equals(tag)) {
            return new DialogSocietyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_society_detail is invalid. Received: " + tag);
        }
        // row_circle_name and row_floor_circle_name (case 34) differ only by a prefix, and the
        // exact equals keeps them apart.
        case  LAYOUT_ROWCIRCLENAME: {
          if ("layout/row_circle_name_0".equals(tag)) {
            return new RowCircleNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_circle_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEMERGENCYLIST: {
          if ("layout/row_emergency_list_0".equals(tag)) {
            return new RowEmergencyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_emergency_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEMPTYLAYOUT: {
          if ("layout/row_empty_layout_0".equals(tag)) {
            return new RowEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAMILYLIST: {
          if ("layout/row_family_list_0".equals(tag)) {
            return new RowFamilyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_family_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFLOORCIRCLENAME: {
          if ("layout/row_floor_circle_name_0".equals(tag)) {
            return new RowFloorCircleNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_floor_circle_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFOOTER: {
          if ("layout/row_footer_0".equals(tag)) {
            return new RowFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLOADINGLAYOUT: {
          if ("layout/row_loading_layout_0".equals(tag)) {
            return new RowLoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_loading_layout is invalid. Received: " + tag);
        }
        // row_selected_unit_name, row_unit_list and row_unit_name are three distinct layouts with
        // internal numbers 37, 38 and 39. A tag for one always throws in the others' cases.
        case  LAYOUT_ROWSELECTEDUNITNAME: {
          if ("layout/row_selected_unit_name_0".equals(tag)) {
            return new RowSelectedUnitNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_selected_unit_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUNITLIST: {
          if ("layout/row_unit_list_0".equals(tag)) {
            return new RowUnitListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_unit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWUNITNAME: {
          if ("layout/row_unit_name_0".equals(tag)) {
            return new RowUnitNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_unit_name is invalid. Received: " + tag);
        }
        // row_vehicle_list and row_vehicle_name (case 41) each bind only with their own tag.
        case  LAYOUT_ROWVEHICLELIST: {
          if ("layout/row_vehicle_list_0".equals(tag)) {
            return new RowVehicleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_vehicle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVEHICLENAME: {
          if ("layout/row_vehicle_name_0".equals(tag)) {
            return new RowVehicleNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_vehicle_name is invalid. Received: " + tag);
        }
        // row_visited_users_list and row_visitor_list (case 43) are distinct layouts despite their
        // similar names.
        case  LAYOUT_ROWVISITEDUSERSLIST: {
          if ("layout/row_visited_users_list_0".equals(tag)) {
            return new RowVisitedUsersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_visited_users_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVISITORLIST: {
          if ("layout/row_visitor_list_0".equals(tag)) {
            return new RowVisitorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_visitor_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known layout has
    // already returned or thrown above.
    return null;
  }

  /**
   * Multi-root overload. A null or empty array returns null before any lookup. For a known layout
   * it only requires the first view's tag to be non-null, throwing RuntimeException otherwise, and
   * then returns null as well. No layout here yields a binding from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-internal-number lookup as the single-view overload. A zero result
    // skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is inspected. Tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switch in getDataBinder, from a root view tag string back to its R.layout id.
   * Both a null tag and an unknown tag return 0. For example, "layout/row_footer_0" returns
   * R.layout.row_footer.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this guard a null tag would be looked up normally.
    // Returning 0 up front keeps null and unknown tags on the same result.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what first initializes that nested class and fills its
    // map. Java initializes a nested class on first use, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, so the ternary avoids unboxing null into an int, which
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its property name. For example, 17 gives "visitorModel" and 0
   * gives "_all". Any id outside 0 to 20 gives null, because SparseArray.get returns null for
   * absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper instance is created on each call. It comes from the data binding
    // library, so this list lets that library's own bindings be found alongside this module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Initial capacity 21 equals the number of ids put below, from 0 to 20 inclusive.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 is "_all", which would sort after the capital-letter names by ASCII. It is placed
      // first here rather than by order.
      sKeys.put(0, "_all");
      sKeys.put(1, "IdentityId");
      sKeys.put(2, "carPhoto");
      sKeys.put(3, "cardNumber");
      sKeys.put(4, "deviceRegister");
      sKeys.put(5, "emergencyModel");
      sKeys.put(6, "familyModel");
      sKeys.put(7, "memberModel");
      sKeys.put(8, "memberName");
      sKeys.put(9, "noofPerson");
      sKeys.put(10, "referenceNumber");
      sKeys.put(11, "towermodel");
      sKeys.put(12, "unitId");
      sKeys.put(13, "unitModel");
      sKeys.put(14, "userPhoto");
      sKeys.put(15, "vehicalNumber");
      sKeys.put(16, "vehicleModel");
      sKeys.put(17, "visitorModel");
      sKeys.put(18, "visitorName");
      sKeys.put(19, "visitorNumber");
      sKeys.put(20, "visitorPurpose");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder, mapping each expected root tag to its R.layout id,
   * with one entry per LAYOUT_ constant for 43 in all. With HashMap's default load factor of 0.75,
   * a requested capacity of 43 becomes a 64-bucket table with a resize threshold of 48. That gives
   * room for all 43 entries without rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key must match the corresponding literal in the getDataBinder switch character for
      // character. Otherwise getLayoutId would return an id whose binding then rejects the same
      // tag, or would return 0 for a tag the switch accepts.
      sKeys.put("layout/act_add_visitor_0", com.evdebex.R.layout.act_add_visitor);
      sKeys.put("layout/act_add_visitor_new_0", com.evdebex.R.layout.act_add_visitor_new);
      sKeys.put("layout/act_barcode_scanner_0", com.evdebex.R.layout.act_barcode_scanner);
      sKeys.put("layout/act_code_scan_0", com.evdebex.R.layout.act_code_scan);
      sKeys.put("layout/act_device_reg_0", com.evdebex.R.layout.act_device_reg);
      sKeys.put("layout/act_enter_passcode_0", com.evdebex.R.layout.act_enter_passcode);
      sKeys.put("layout/act_exit_detail_visitor_0", com.evdebex.R.layout.act_exit_detail_visitor);
      sKeys.put("layout/act_exit_visitor_0", com.evdebex.R.layout.act_exit_visitor);
      sKeys.put("layout/act_family_list_0", com.evdebex.R.layout.act_family_list);
      sKeys.put("layout/act_splash_0", com.evdebex.R.layout.act_splash);
      sKeys.put("layout/act_steper_listview_0", com.evdebex.R.layout.act_steper_listview);
      sKeys.put("layout/act_stepper_veiw_0", com.evdebex.R.layout.act_stepper_veiw);
      sKeys.put("layout/act_view_exit_visitor_0", com.evdebex.R.layout.act_view_exit_visitor);
      sKeys.put("layout/act_visitor_list_0", com.evdebex.R.layout.act_visitor_list);
      sKeys.put("layout/activity_add_alert_0", com.evdebex.R.layout.activity_add_alert);
      sKeys.put("layout/activity_add_gate_pass_0", com.evdebex.R.layout.activity_add_gate_pass);
      sKeys.put("layout/activity_add_new_family_0", com.evdebex.R.layout.activity_add_new_family);
      sKeys.put("layout/activity_add_new_staff_0", com.evdebex.R.layout.activity_add_new_staff);
      sKeys.put("layout/activity_add_new_visitor_0", com.evdebex.R.layout.activity_add_new_visitor);
      sKeys.put("layout/activity_emergency_list_0", com.evdebex.R.layout.activity_emergency_list);
      sKeys.put("layout/activity_home_page_selection_0", com.evdebex.R.layout.activity_home_page_selection);
      sKeys.put("layout/activity_maps_0", com.evdebex.R.layout.activity_maps);
      sKeys.put("layout/activity_vehicle_list_0", com.evdebex.R.layout.activity_vehicle_list);
      sKeys.put("layout/activity_whats_new_base_0", com.evdebex.R.layout.activity_whats_new_base);
      sKeys.put("layout/common_toolbar_0", com.evdebex.R.layout.common_toolbar);
      sKeys.put("layout/dialog_date_filter_0", com.evdebex.R.layout.dialog_date_filter);
      sKeys.put("layout/dialog_image_zoom_0", com.evdebex.R.layout.dialog_image_zoom);
      sKeys.put("layout/dialog_language_change_0", com.evdebex.R.layout.dialog_language_change);
      sKeys.put("layout/dialog_society_detail_0", com.evdebex.R.layout.dialog_society_detail);
      sKeys.put("layout/row_circle_name_0", com.evdebex.R.layout.row_circle_name);
      sKeys.put("layout/row_emergency_list_0", com.evdebex.R.layout.row_emergency_list);
      sKeys.put("layout/row_empty_layout_0", com.evdebex.R.layout.row_empty_layout);
      sKeys.put("layout/row_family_list_0", com.evdebex.R.layout.row_family_list);
      sKeys.put("layout/row_floor_circle_name_0", com.evdebex.R.layout.row_floor_circle_name);
      sKeys.put("layout/row_footer_0", com.evdebex.R.layout.row_footer);
      sKeys.put("layout/row_loading_layout_0", com.evdebex.R.layout.row_loading_layout);
      sKeys.put("layout/row_selected_unit_name_0", com.evdebex.R.layout.row_selected_unit_name);
      sKeys.put("layout/row_unit_list_0", com.evdebex.R.layout.row_unit_list);
      sKeys.put("layout/row_unit_name_0", com.evdebex.R.layout.row_unit_name);
      sKeys.put("layout/row_vehicle_list_0", com.evdebex.R.layout.row_vehicle_list);
      sKeys.put("layout/row_vehicle_name_0", com.evdebex.R.layout.row_vehicle_name);
      sKeys.put("layout/row_visited_users_list_0", com.evdebex.R.layout.row_visited_users_list);
      sKeys.put("layout/row_visitor_list_0", com.evdebex.R.layout.row_visitor_list);
    }
  }
}
