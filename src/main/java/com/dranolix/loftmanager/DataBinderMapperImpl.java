/*
 * Resolves this app's Android layout resource ids and root-view tags into data binding objects,
 * acting as the app-level DataBinderMapper. A layout id is first reduced to a dense local id
 * through a SparseIntArray filled once in a static block. getDataBinder then switches on that
 * local id, checks that the root view's tag names the same layout, and constructs the matching
 * binding, throwing if the tag is missing or different. getLayoutId goes the other way, from tag
 * string to layout id, through a HashMap built lazily in a nested holder class. The layout-id
 * table, the switch and the tag map must list the same layouts with the same tag strings, or one
 * direction of lookup fails while the other succeeds.
 */
package com.dranolix.loftmanager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityMainBinding;
import app.databinding.AddPairBinding;
import app.databinding.IxteNoBinding;
import app.databinding.ApprovalItemBinding;
import app.databinding.BirdEditBinding;
import app.databinding.BirdInfoBinding;
import app.databinding.BirdSearchBinding;
import app.databinding.ClubBinding;
import app.databinding.ClubInfoBindingImpl;
import app.databinding.ClubListBinding;
import app.databinding.ClubListBinding2;
import app.databinding.CreateRaceBindingImpl;
import app.databinding.DashValueBinding;
import app.databinding.DashboardBinding;
import app.databinding.DateTimeBinding;
import app.databinding.DelayPickerBindingImpl;
import app.databinding.DiseaseItemBinding;
import app.databinding.EditClubBindingImpl;
import app.databinding.FinalImageBinding;
import app.databinding.FollowUpBinding;
import app.databinding.FullscreenActivityBinding;
import app.databinding.ImageOnlyBinding;
import app.databinding.ItemNotesBinding;
import app.databinding.ItemPairBinding;
import app.databinding.ListBinding;
import app.databinding.LoftImageBinding;
import app.databinding.LoftInfoBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MapLocationBinding;
import app.databinding.NameSelectBinding;
import app.databinding.NavHostBinding;
import app.databinding.NewMessageBinding;
import app.databinding.NotesBinding;
import app.databinding.ParticipantListBinding;
import app.databinding.PairItemBinding;
import app.databinding.PicDialogBinding;
import app.databinding.PigeonDetailBinding;
import app.databinding.PigeonItemBinding;
import app.databinding.PigeonItemBindingImpl;
import app.databinding.PigeonListBinding;
import app.databinding.PreferenceItemBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.ProfileInfoBindingImpl;
import app.databinding.ProfileRequestBinding;
import app.databinding.RaceApprovalBinding;
import app.databinding.RaceCardBindingImpl;
import app.databinding.RaceFragmentBinding;
import app.databinding.TormeNixBindingImpl;
import app.databinding.TormeNixItemBinding;
import app.databinding.TormeNixMainBinding;
import app.databinding.RaceInfoBindingImpl;
import app.databinding.RaceNavBinding;
import app.databinding.RaceResultRowBinding;
import app.databinding.RaceTimerBindingImpl;
import app.databinding.RankingItemBinding;
import app.databinding.RecycleListBinding;
import app.databinding.RecycleListBindingImpl;
import app.databinding.RemindersBinding;
import app.databinding.ReportFormBinding;
import app.databinding.SelectBirdsBinding;
import app.databinding.SequenceListBinding;
import app.databinding.StatusFilterBinding;
import app.databinding.StopFormBinding;
import app.databinding.TagDialogBinding;
import app.databinding.TagItemBinding;
import app.databinding.TimeEditBinding;
import app.databinding.ToolbarRaceBinding;
import app.databinding.TreatmentEditBinding;
import app.databinding.TreatmentMainBinding;
import app.databinding.UserItemBinding;
import app.databinding.UserListItemBinding;
import app.databinding.UsersListBindingImpl;
import app.databinding.VelocityCalcBinding;
import app.ui.helpers.UiHelper;

/**
 * Holds no instance fields; every table is static and filled during class initialization, so any
 * number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 74 with no gaps or repeats, and none is 0. SparseIntArray.get returns
   * 0 for a key it does not hold, so getDataBinder treats 0 as "not one of these layouts". A new
   * layout needs all of the following: the next unused number here, a put in the static block, a
   * case in the switch, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYRACE = 3;

  private static final int LAYOUT_ACTIVITYRACEREGISTER = 4;

  private static final int LAYOUT_APPBARMAIN = 5;

  private static final int LAYOUT_APPBARRACE = 6;

  private static final int LAYOUT_CLUBACTIVITY = 7;

  private static final int LAYOUT_CONTENTMAIN = 8;

  private static final int LAYOUT_CONTENTRACE = 9;

  private static final int LAYOUT_DIALOGFLYINGTIMELAYOUT = 10;

  private static final int LAYOUT_DIALOGNUMBERPICKER = 11;

  private static final int LAYOUT_DIALOGSELECTBIRDDETAILS = 12;

  private static final int LAYOUT_EXTRAITEMDASHBOARDCARD = 13;

  private static final int LAYOUT_EXTRAITEMPREFLAYOUT = 14;

  private static final int LAYOUT_FRAGMENTABOUTUS = 15;

  private static final int LAYOUT_FRAGMENTACCOUNTINFO = 16;

  private static final int LAYOUT_FRAGMENTADDDISEASE = 17;

  private static final int LAYOUT_FRAGMENTADDPAIR = 18;

  private static final int LAYOUT_FRAGMENTADDPIGEON = 19;

  private static final int LAYOUT_FRAGMENTALLCLUBS = 20;

  private static final int LAYOUT_FRAGMENTBASKETING = 21;

  private static final int LAYOUT_FRAGMENTBIRDSADDNEW = 22;

  private static final int LAYOUT_FRAGMENTCLUBAPPROVAL = 23;

  private static final int LAYOUT_FRAGMENTCLUBINFO = 24;

  private static final int LAYOUT_FRAGMENTCLUBRACELIST = 25;

  private static final int LAYOUT_FRAGMENTCLUBS = 26;

  private static final int LAYOUT_FRAGMENTCREATERACE = 27;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 28;

  private static final int LAYOUT_FRAGMENTFOLLOWUP = 29;

  private static final int LAYOUT_FRAGMENTITEMTAGGALLERYDIALOGLISTDIALOG = 30;

  private static final int LAYOUT_FRAGMENTLIBERATION = 31;

  private static final int LAYOUT_FRAGMENTLOFTIMAGE = 32;

  private static final int LAYOUT_FRAGMENTMYPIGEON = 33;

  private static final int LAYOUT_FRAGMENTMYREQUEST = 34;

  private static final int LAYOUT_FRAGMENTNOTES = 35;

  private static final int LAYOUT_FRAGMENTPARENTSELECTION = 36;

  private static final int LAYOUT_FRAGMENTPEDIGREENOTES = 37;

  private static final int LAYOUT_FRAGMENTRACEHISTORY = 38;

  private static final int LAYOUT_FRAGMENTRACEHISTORYMAIN = 39;

  private static final int LAYOUT_FRAGMENTRACEINFO = 40;

  private static final int LAYOUT_FRAGMENTRACERESULT = 41;

  private static final int LAYOUT_FRAGMENTRACESTOPTIME = 42;

  private static final int LAYOUT_FRAGMENTRACESLIST = 43;

  private static final int LAYOUT_FRAGMENTRESULTDETAILS = 44;

  private static final int LAYOUT_FRAGMENTRESULTREPORT = 45;

  private static final int LAYOUT_FRAGMENTSELECTBIRDFORRACE = 46;

  private static final int LAYOUT_FRAGMENTSELECTPARTIFORRACE = 47;

  private static final int LAYOUT_FRAGMENTSETTINGS = 48;

  private static final int LAYOUT_FRAGMENTTAGAPPROVAL = 49;

  private static final int LAYOUT_FRAGMENTTRAPBIRD = 50;

  private static final int LAYOUT_FRAGMENTTREATMENTMAIN = 51;

  private static final int LAYOUT_FRAGMENTTREE = 52;

  private static final int LAYOUT_FRAGMENTUSERSLIST = 53;

  private static final int LAYOUT_FRAGMENTVELOCITYCALCULATOR = 54;

  /**
   * Ids 55 to 74 cover the item and header layouts. Numbering follows alphabetical layout-name
   * order throughout, while the switch in getDataBinder handles these ids in a different order.
   * That is harmless, because a switch matches by value, not position.
   */
  private static final int LAYOUT_ITEMCLUBLIST = 55;

  private static final int LAYOUT_ITEMDIALOGPICSHOWFORREJECT = 56;

  private static final int LAYOUT_ITEMDISEASEDETAILSMAIN = 57;

  private static final int LAYOUT_ITEMLOFTPENDINGREQUEST = 58;

  private static final int LAYOUT_ITEMNOTES = 59;

  private static final int LAYOUT_ITEMPAIRLIST = 60;

  private static final int LAYOUT_ITEMPIGEONFEMALELAYOUT = 61;

  private static final int LAYOUT_ITEMPIGEONLIST = 62;

  private static final int LAYOUT_ITEMPIGEONMALELAYOUT = 63;

  private static final int LAYOUT_ITEMRACEHISTORY = 64;

  private static final int LAYOUT_ITEMRACEHISTORYMAIN = 65;

  private static final int LAYOUT_ITEMRACEINFOSMALL = 66;

  private static final int LAYOUT_ITEMRESULT = 67;

  private static final int LAYOUT_ITEMTABLENOTESROW = 68;

  private static final int LAYOUT_ITEMTIMEENTER = 69;

  private static final int LAYOUT_ITEMTRAPPENDINGREQUEST = 70;

  private static final int LAYOUT_ITEMUSERLIST = 71;

  private static final int LAYOUT_ITEMUSERREQUESTS = 72;

  private static final int LAYOUT_ITEMUSERTAKENPHOTO = 73;

  /**
   * 74 is the highest local id, and the lookup table below is created with exactly this capacity,
   * so all entries fit without the array growing.
   */
  private static final int LAYOUT_NAVHEADERMAIN = 74;

  // Maps layout resource ids to the local ids used in the switches below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(74);

  static {
    // Every R.layout id appears once as a key. A second put with the same key would replace the
    // earlier local id, because SparseIntArray.put overwrites. The keys are kept sorted and found
    // by binary search, so 74 entries need at most 7 comparisons per lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_in, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_race, LAYOUT_ACTIVITYRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_race_register, LAYOUT_ACTIVITYRACEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_race, LAYOUT_APPBARRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.club_activity, LAYOUT_CLUBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_race, LAYOUT_CONTENTRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_flying_time_layout, LAYOUT_DIALOGFLYINGTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_number_picker, LAYOUT_DIALOGNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_bird_details, LAYOUT_DIALOGSELECTBIRDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extra_item_dashboard_card, LAYOUT_EXTRAITEMDASHBOARDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.extra_item_pref_layout, LAYOUT_EXTRAITEMPREFLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_info, LAYOUT_FRAGMENTACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_disease, LAYOUT_FRAGMENTADDDISEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_pair, LAYOUT_FRAGMENTADDPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_pigeon, LAYOUT_FRAGMENTADDPIGEON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_clubs, LAYOUT_FRAGMENTALLCLUBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basketing, LAYOUT_FRAGMENTBASKETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birds_add_new, LAYOUT_FRAGMENTBIRDSADDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_club_approval, LAYOUT_FRAGMENTCLUBAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_club_info, LAYOUT_FRAGMENTCLUBINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_club_race_list, LAYOUT_FRAGMENTCLUBRACELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clubs, LAYOUT_FRAGMENTCLUBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_race, LAYOUT_FRAGMENTCREATERACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_up, LAYOUT_FRAGMENTFOLLOWUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_tag_gallery_dialog_list_dialog, LAYOUT_FRAGMENTITEMTAGGALLERYDIALOGLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_liberation, LAYOUT_FRAGMENTLIBERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loft_image, LAYOUT_FRAGMENTLOFTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_pigeon, LAYOUT_FRAGMENTMYPIGEON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_request, LAYOUT_FRAGMENTMYREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notes, LAYOUT_FRAGMENTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parent_selection, LAYOUT_FRAGMENTPARENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pedigree_notes, LAYOUT_FRAGMENTPEDIGREENOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_race_history, LAYOUT_FRAGMENTRACEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_race_history_main, LAYOUT_FRAGMENTRACEHISTORYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_race_info, LAYOUT_FRAGMENTRACEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_race_result, LAYOUT_FRAGMENTRACERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_race_stop_time, LAYOUT_FRAGMENTRACESTOPTIME);
    // fragment_race_stop_time (42) sorts before fragment_races_list (43) because the underscore
    // after "race" compares lower than the letter s.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_races_list, LAYOUT_FRAGMENTRACESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_details, LAYOUT_FRAGMENTRESULTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_report, LAYOUT_FRAGMENTRESULTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_bird_for_race, LAYOUT_FRAGMENTSELECTBIRDFORRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_parti_for_race, LAYOUT_FRAGMENTSELECTPARTIFORRACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_approval, LAYOUT_FRAGMENTTAGAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trap_bird, LAYOUT_FRAGMENTTRAPBIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treatment_main, LAYOUT_FRAGMENTTREATMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tree, LAYOUT_FRAGMENTTREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_users_list, LAYOUT_FRAGMENTUSERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_velocity_calculator, LAYOUT_FRAGMENTVELOCITYCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_club_list, LAYOUT_ITEMCLUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_pic_show_for_reject, LAYOUT_ITEMDIALOGPICSHOWFORREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disease_details_main, LAYOUT_ITEMDISEASEDETAILSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loft_pending_request, LAYOUT_ITEMLOFTPENDINGREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notes, LAYOUT_ITEMNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pair_list, LAYOUT_ITEMPAIRLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pigeon_female_layout, LAYOUT_ITEMPIGEONFEMALELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pigeon_list, LAYOUT_ITEMPIGEONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pigeon_male_layout, LAYOUT_ITEMPIGEONMALELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_race_history, LAYOUT_ITEMRACEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_race_history_main, LAYOUT_ITEMRACEHISTORYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_race_info_small, LAYOUT_ITEMRACEINFOSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_result, LAYOUT_ITEMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_notes_row, LAYOUT_ITEMTABLENOTESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_enter, LAYOUT_ITEMTIMEENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trap_pending_request, LAYOUT_ITEMTRAPPENDINGREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_list, LAYOUT_ITEMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_requests, LAYOUT_ITEMUSERREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_taken_photo, LAYOUT_ITEMUSERTAKENPHOTO);
    // Last entry. After this block the table is only read by the methods here, never written.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
  }

  /**
   * Returns a new one-element list on every call, holding the androidx base-adapters mapper, so
   * the data binding runtime can also consult that library's mapper alongside this one. The list
   * is sized for exactly that one element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created per call, and this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns an inflated single-root layout into its binding. The layoutId becomes a local id through
   * INTERNAL_LAYOUT_ID_LOOKUP, and an unknown id (local 0) returns null without reading the view.
   * A known id requires a non-null tag on view; its case then compares the tag with that layout's
   * expected string and either constructs the binding or throws IllegalArgumentException. Example:
   * R.layout.item_notes gives 59, and a tag of "layout/item_notes_0" yields an ItemNotesBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId was never put, and that is how a layout not listed
    // in the static block is recognized.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 74 pass. Each of them has a case below, and each case ends in a return or a
    // throw, so control never falls out of the switch into the final return.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by whichever case runs. It is an Object, so a non-String
      // tag gets past this point but fails the equals test in its case.
      final Object tag = view.getTag();
      // A missing tag fails before any case runs, with a plain RuntimeException. A wrong tag gets
      // an IllegalArgumentException instead, so callers see two distinct exception types for the
      // two problems.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are not in numeric order: 1 to 50 come first, then 63 to 73, then 51 to 62, and
      // finally 74. Order has no effect on matching, so find a layout's case by its constant name
      // rather than by position.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Putting the literal first means equals simply returns false for any tag that is not
          // this exact String, whether it is another layout's tag or an object of another type.
          // Such tags drop through to the throw below.
          if ("layout/activity_log_in_0".equals(tag)) {
            // Classes ending in Impl and those without it are built the same way here, from the
            // component and the root view, so the suffix makes no difference to this mapper.
            return new LoginBindingImpl(component, view);
          }
          // The received tag is handed to UiHelper.concatObject together with a fixed prefix to
          // form the exception message, which names the layout whose check failed.
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for activity_log_in is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRACE: {
          if ("layout/activity_race_0".equals(tag)) {
            // activity_race is bound by RaceNavBinding. Binding class names in this switch do not
            // follow the layout names, so each case is the only place that records which class a
            // layout gets.
            return new RaceNavBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for activity_race is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYRACEREGISTER: {
          if ("layout/activity_race_register_0".equals(tag)) {
            // activity_race_register gets FullscreenActivityBinding. Renaming that class means
            // editing this case, since nothing else here refers to it.
            return new FullscreenActivityBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for activity_race_register is invalid. Received: ", tag));
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            // app_bar_main, not activity_main, is the layout that gets ActivityMainBinding;
            // activity_main gets MainActivityBindingImpl in the case above. Changing either class
            // requires editing the matching case, not the one its name suggests.
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for app_bar_main is invalid. Received: ", tag));
        }
        case  LAYOUT_APPBARRACE: {
          if ("layout/app_bar_race_0".equals(tag)) {
            return new ToolbarRaceBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for app_bar_race is invalid. Received: ", tag));
        }
        case  LAYOUT_CLUBACTIVITY: {
          if ("layout/club_activity_0".equals(tag)) {
            return new NavHostBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for club_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new NewMessageBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for content_main is invalid. Received: ", tag));
        }
        case  LAYOUT_CONTENTRACE: {
          if ("layout/content_race_0".equals(tag)) {
            return new RaceFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for content_race is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGFLYINGTIMELAYOUT: {
          if ("layout/dialog_flying_time_layout_0".equals(tag)) {
            return new DateTimeBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for dialog_flying_time_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGNUMBERPICKER: {
          if ("layout/dialog_number_picker_0".equals(tag)) {
            // dialog_number_picker is bound by DelayPickerBindingImpl, found only by reading this
            // case.
            return new DelayPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for dialog_number_picker is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGSELECTBIRDDETAILS: {
          if ("layout/dialog_select_bird_details_0".equals(tag)) {
            return new TagDialogBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for dialog_select_bird_details is invalid. Received: ", tag));
        }
        case  LAYOUT_EXTRAITEMDASHBOARDCARD: {
          if ("layout/extra_item_dashboard_card_0".equals(tag)) {
            return new DashValueBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for extra_item_dashboard_card is invalid. Received: ", tag));
        }
        case  LAYOUT_EXTRAITEMPREFLAYOUT: {
          if ("layout/extra_item_pref_layout_0".equals(tag)) {
            return new PreferenceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for extra_item_pref_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            // fragment_about_us (15) gets ProfileInfoBindingImpl, while fragment_account_info (16)
            // just below gets ProfileBinding. These are separate classes with separate cases.
            return new ProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_about_us is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTACCOUNTINFO: {
          if ("layout/fragment_account_info_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_account_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTADDDISEASE: {
          if ("layout/fragment_add_disease_0".equals(tag)) {
            // fragment_add_disease (17) uses TreatmentEditBinding. The related
            // fragment_treatment_main (51) uses TreatmentMainBinding, in a case much further down
            // because of the switch's ordering.
            return new TreatmentEditBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_add_disease is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTADDPAIR: {
          if ("layout/fragment_add_pair_0".equals(tag)) {
            return new AddPairBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_add_pair is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTADDPIGEON: {
          if ("layout/fragment_add_pigeon_0".equals(tag)) {
            return new IxteNoBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_add_pigeon is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTALLCLUBS: {
          if ("layout/fragment_all_clubs_0".equals(tag)) {
            // fragment_all_clubs (20) gets ClubListBinding and fragment_clubs (26) gets
            // ClubListBinding2. Both are built with the same arguments here, so swapping them
            // would still compile; only these cases tie each class to its layout.
            return new ClubListBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_all_clubs is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBASKETING: {
          if ("layout/fragment_basketing_0".equals(tag)) {
            return new BirdSearchBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_basketing is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBIRDSADDNEW: {
          if ("layout/fragment_birds_add_new_0".equals(tag)) {
            return new BirdEditBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_birds_add_new is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCLUBAPPROVAL: {
          if ("layout/fragment_club_approval_0".equals(tag)) {
            return new ListBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_club_approval is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCLUBINFO: {
          if ("layout/fragment_club_info_0".equals(tag)) {
            return new ClubInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_club_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCLUBRACELIST: {
          if ("layout/fragment_club_race_list_0".equals(tag)) {
            // fragment_club_race_list (25) is bound by RecycleListBindingImpl, while
            // fragment_race_result (41) is bound by RecycleListBinding. They are two distinct
            // classes despite the shared stem.
            return new RecycleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_club_race_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCLUBS: {
          if ("layout/fragment_clubs_0".equals(tag)) {
            return new ClubListBinding2(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_clubs is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCREATERACE: {
          if ("layout/fragment_create_race_0".equals(tag)) {
            return new CreateRaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_create_race is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new DashboardBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_dashboard is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFOLLOWUP: {
          if ("layout/fragment_follow_up_0".equals(tag)) {
            return new FollowUpBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_follow_up is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTITEMTAGGALLERYDIALOGLISTDIALOG: {
          if ("layout/fragment_item_tag_gallery_dialog_list_dialog_0".equals(tag)) {
            return new SequenceListBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_item_tag_gallery_dialog_list_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLIBERATION: {
          if ("layout/fragment_liberation_0".equals(tag)) {
            return new LoftInfoBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_liberation is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLOFTIMAGE: {
          if ("layout/fragment_loft_image_0".equals(tag)) {
            // fragment_loft_image (32) gets MapLocationBinding, and the class named
            // LoftImageBinding belongs to fragment_my_request (34) in the next case.
            return new MapLocationBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_loft_image is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMYPIGEON: {
          if ("layout/fragment_my_pigeon_0".equals(tag)) {
            return new PigeonListBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_my_pigeon is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMYREQUEST: {
          if ("layout/fragment_my_request_0".equals(tag)) {
            return new LoftImageBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_my_request is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNOTES: {
          if ("layout/fragment_notes_0".equals(tag)) {
            // fragment_notes (35) uses NotesBinding. item_notes (59) uses ItemNotesBinding, and
            // item_table_notes_row (68) uses RaceResultRowBinding, both further down.
            return new NotesBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_notes is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPARENTSELECTION: {
          if ("layout/fragment_parent_selection_0".equals(tag)) {
            return new NameSelectBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_parent_selection is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPEDIGREENOTES: {
          if ("layout/fragment_pedigree_notes_0".equals(tag)) {
            // fragment_pedigree_notes is bound by EditClubBindingImpl, so a change to that class
            // affects this layout.
            return new EditClubBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_pedigree_notes is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACEHISTORY: {
          if ("layout/fragment_race_history_0".equals(tag)) {
            // Three race-history layouts use the TormeNix classes: fragment_race_history (38) uses
            // TormeNixBindingImpl, fragment_race_history_main (39) uses TormeNixMainBinding, and
            // item_race_history (64) uses TormeNixItemBinding further down. item_race_history_main
            // (65), by contrast, uses ItemPairBinding.
            return new TormeNixBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_race_history is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACEHISTORYMAIN: {
          if ("layout/fragment_race_history_main_0".equals(tag)) {
            return new TormeNixMainBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_race_history_main is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACEINFO: {
          if ("layout/fragment_race_info_0".equals(tag)) {
            return new RaceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_race_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACERESULT: {
          if ("layout/fragment_race_result_0".equals(tag)) {
            return new RecycleListBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_race_result is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACESTOPTIME: {
          if ("layout/fragment_race_stop_time_0".equals(tag)) {
            return new StopFormBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_race_stop_time is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACESLIST: {
          if ("layout/fragment_races_list_0".equals(tag)) {
            return new StatusFilterBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_races_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRESULTDETAILS: {
          if ("layout/fragment_result_details_0".equals(tag)) {
            return new BirdInfoBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_result_details is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRESULTREPORT: {
          if ("layout/fragment_result_report_0".equals(tag)) {
            return new ReportFormBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_result_report is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSELECTBIRDFORRACE: {
          if ("layout/fragment_select_bird_for_race_0".equals(tag)) {
            return new SelectBirdsBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_select_bird_for_race is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSELECTPARTIFORRACE: {
          if ("layout/fragment_select_parti_for_race_0".equals(tag)) {
            return new ParticipantListBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_select_parti_for_race is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new RemindersBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTAGAPPROVAL: {
          if ("layout/fragment_tag_approval_0".equals(tag)) {
            return new RaceApprovalBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_tag_approval is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRAPBIRD: {
          if ("layout/fragment_trap_bird_0".equals(tag)) {
            return new RaceTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_trap_bird is invalid. Received: ", tag));
        }
        // The switch jumps here from local id 50 to 63; cases 51 to 62 follow after 73.
        // item_pigeon_male_layout (63) uses PigeonItemBindingImpl, while item_pigeon_female_layout
        // (61) below uses PigeonItemBinding.
        case  LAYOUT_ITEMPIGEONMALELAYOUT: {
          if ("layout/item_pigeon_male_layout_0".equals(tag)) {
            return new PigeonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_pigeon_male_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRACEHISTORY: {
          if ("layout/item_race_history_0".equals(tag)) {
            return new TormeNixItemBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_race_history is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRACEHISTORYMAIN: {
          if ("layout/item_race_history_main_0".equals(tag)) {
            return new ItemPairBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_race_history_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRACEINFOSMALL: {
          if ("layout/item_race_info_small_0".equals(tag)) {
            return new RaceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_race_info_small is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRESULT: {
          if ("layout/item_result_0".equals(tag)) {
            return new RankingItemBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_result is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTABLENOTESROW: {
          if ("layout/item_table_notes_row_0".equals(tag)) {
            return new RaceResultRowBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_table_notes_row is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTIMEENTER: {
          if ("layout/item_time_enter_0".equals(tag)) {
            return new TimeEditBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_time_enter is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTRAPPENDINGREQUEST: {
          if ("layout/item_trap_pending_request_0".equals(tag)) {
            return new ApprovalItemBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_trap_pending_request is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMUSERLIST: {
          if ("layout/item_user_list_0".equals(tag)) {
            return new UserListItemBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_user_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMUSERREQUESTS: {
          if ("layout/item_user_requests_0".equals(tag)) {
            return new FinalImageBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_user_requests is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMUSERTAKENPHOTO: {
          if ("layout/item_user_taken_photo_0".equals(tag)) {
            return new ImageOnlyBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_user_taken_photo is invalid. Received: ", tag));
        }
        // Back to local id 51 after 73. From here the cases run through 62 and then end with 74.
        case  LAYOUT_FRAGMENTTREATMENTMAIN: {
          if ("layout/fragment_treatment_main_0".equals(tag)) {
            return new TreatmentMainBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_treatment_main is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTREE: {
          if ("layout/fragment_tree_0".equals(tag)) {
            return new PigeonDetailBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_tree is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTUSERSLIST: {
          if ("layout/fragment_users_list_0".equals(tag)) {
            return new UsersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_users_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTVELOCITYCALCULATOR: {
          if ("layout/fragment_velocity_calculator_0".equals(tag)) {
            return new VelocityCalcBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for fragment_velocity_calculator is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCLUBLIST: {
          if ("layout/item_club_list_0".equals(tag)) {
            return new ClubBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_club_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDIALOGPICSHOWFORREJECT: {
          if ("layout/item_dialog_pic_show_for_reject_0".equals(tag)) {
            return new PicDialogBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_dialog_pic_show_for_reject is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDISEASEDETAILSMAIN: {
          if ("layout/item_disease_details_main_0".equals(tag)) {
            return new DiseaseItemBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_disease_details_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMLOFTPENDINGREQUEST: {
          if ("layout/item_loft_pending_request_0".equals(tag)) {
            return new ProfileRequestBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_loft_pending_request is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMNOTES: {
          if ("layout/item_notes_0".equals(tag)) {
            return new ItemNotesBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_notes is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPAIRLIST: {
          if ("layout/item_pair_list_0".equals(tag)) {
            return new PairItemBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_pair_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPIGEONFEMALELAYOUT: {
          if ("layout/item_pigeon_female_layout_0".equals(tag)) {
            return new PigeonItemBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_pigeon_female_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPIGEONLIST: {
          if ("layout/item_pigeon_list_0".equals(tag)) {
            return new TagItemBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for item_pigeon_list is invalid. Received: ", tag));
        }
        // Local id 74 is the highest, and its case closes the switch. With it, every id from 1 to
        // 74 has exactly one case.
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new UserItemBinding(component, view);
          }
          throw new IllegalArgumentException(UiHelper.concatObject("The tag for nav_header_main is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known id either
    // returns a binding or throws. Null signals that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Returns null on every path: for a null or empty array, for an unknown layout, and for a known
   * layout whose first view has a tag. The only other outcome is an exception, raised when a known
   * layout's first view has no tag. So this overload can fail, but it never produces a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layouts exist; only the tag of the first view is validated.
    if(views == null || views.length == 0) {
      // Guards views[0] below; without it an empty array would throw
      // ArrayIndexOutOfBoundsException.
      return null;
    }
    // Same table as the single-view overload, and again 0 means the layout is not among the 74
    // listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Same exception type and message as the single-view overload, so an untagged root fails the
      // same way whichever overload is called.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A known layout with a tagged first view also ends here, because no case builds a multi-root
    // binding.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, through InnerLayoutIdLookup. The
   * first access to that holder runs its static block, so the 74-entry map is built on the first
   * call with a non-null tag. Returns 0 for null or for any string not in the map. For example,
   * "layout/item_notes_0" yields R.layout.item_notes, while "layout/item_notes_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so such calls never cause the
    // map to be built.
    if (tag == null) {
      return 0;
    }
    // The stored value is the R.layout id itself, not a local id, so a result can be passed back
    // as the layoutId argument of getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only when a value was found; testing for null first keeps an unknown tag from
    // causing a NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup.sKeys, which is created empty and gets no entries in this
   * class. SparseArray.get returns null for a missing key, so as shown every id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose table is created when it is first used, which is the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 0 matches a table that holds no entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(0);
  }

  /**
   * Holder class so the tag map is built lazily, on first access from getLayoutId, rather than
   * when the outer mapper is loaded. The JVM runs its static block once under class-initialization
   * locking, so concurrent first callers all see a fully filled map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds capacity 89 up to a 128-slot table. With the default 0.75 load factor the
     * resize threshold is 96, so the 74 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Keys are the same tag strings that getDataBinder compares against, one per layout in
      // INTERNAL_LAYOUT_ID_LOOKUP. A layout added there without a line here makes getLayoutId
      // return 0 for its tag.
      sKeys.put("layout/activity_log_in_0", com.dranolix.loftmanager.R.layout.activity_log_in);
      sKeys.put("layout/activity_main_0", com.dranolix.loftmanager.R.layout.activity_main);
      sKeys.put("layout/activity_race_0", com.dranolix.loftmanager.R.layout.activity_race);
      sKeys.put("layout/activity_race_register_0", com.dranolix.loftmanager.R.layout.activity_race_register);
      sKeys.put("layout/app_bar_main_0", com.dranolix.loftmanager.R.layout.app_bar_main);
      sKeys.put("layout/app_bar_race_0", com.dranolix.loftmanager.R.layout.app_bar_race);
      sKeys.put("layout/club_activity_0", com.dranolix.loftmanager.R.layout.club_activity);
      sKeys.put("layout/content_main_0", com.dranolix.loftmanager.R.layout.content_main);
      sKeys.put("layout/content_race_0", com.dranolix.loftmanager.R.layout.content_race);
      sKeys.put("layout/dialog_flying_time_layout_0", com.dranolix.loftmanager.R.layout.dialog_flying_time_layout);
      sKeys.put("layout/dialog_number_picker_0", com.dranolix.loftmanager.R.layout.dialog_number_picker);
      sKeys.put("layout/dialog_select_bird_details_0", com.dranolix.loftmanager.R.layout.dialog_select_bird_details);
      sKeys.put("layout/extra_item_dashboard_card_0", com.dranolix.loftmanager.R.layout.extra_item_dashboard_card);
      sKeys.put("layout/extra_item_pref_layout_0", com.dranolix.loftmanager.R.layout.extra_item_pref_layout);
      sKeys.put("layout/fragment_about_us_0", com.dranolix.loftmanager.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_account_info_0", com.dranolix.loftmanager.R.layout.fragment_account_info);
      sKeys.put("layout/fragment_add_disease_0", com.dranolix.loftmanager.R.layout.fragment_add_disease);
      sKeys.put("layout/fragment_add_pair_0", com.dranolix.loftmanager.R.layout.fragment_add_pair);
      sKeys.put("layout/fragment_add_pigeon_0", com.dranolix.loftmanager.R.layout.fragment_add_pigeon);
      sKeys.put("layout/fragment_all_clubs_0", com.dranolix.loftmanager.R.layout.fragment_all_clubs);
      sKeys.put("layout/fragment_basketing_0", com.dranolix.loftmanager.R.layout.fragment_basketing);
      sKeys.put("layout/fragment_birds_add_new_0", com.dranolix.loftmanager.R.layout.fragment_birds_add_new);
      sKeys.put("layout/fragment_club_approval_0", com.dranolix.loftmanager.R.layout.fragment_club_approval);
      sKeys.put("layout/fragment_club_info_0", com.dranolix.loftmanager.R.layout.fragment_club_info);
      sKeys.put("layout/fragment_club_race_list_0", com.dranolix.loftmanager.R.layout.fragment_club_race_list);
      sKeys.put("layout/fragment_clubs_0", com.dranolix.loftmanager.R.layout.fragment_clubs);
      sKeys.put("layout/fragment_create_race_0", com.dranolix.loftmanager.R.layout.fragment_create_race);
      sKeys.put("layout/fragment_dashboard_0", com.dranolix.loftmanager.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_follow_up_0", com.dranolix.loftmanager.R.layout.fragment_follow_up);
      // The longest key. Its layout is local id 30, which getDataBinder binds with
      // SequenceListBinding.
      sKeys.put("layout/fragment_item_tag_gallery_dialog_list_dialog_0", com.dranolix.loftmanager.R.layout.fragment_item_tag_gallery_dialog_list_dialog);
      sKeys.put("layout/fragment_liberation_0", com.dranolix.loftmanager.R.layout.fragment_liberation);
      sKeys.put("layout/fragment_loft_image_0", com.dranolix.loftmanager.R.layout.fragment_loft_image);
      sKeys.put("layout/fragment_my_pigeon_0", com.dranolix.loftmanager.R.layout.fragment_my_pigeon);
      sKeys.put("layout/fragment_my_request_0", com.dranolix.loftmanager.R.layout.fragment_my_request);
      sKeys.put("layout/fragment_notes_0", com.dranolix.loftmanager.R.layout.fragment_notes);
      sKeys.put("layout/fragment_parent_selection_0", com.dranolix.loftmanager.R.layout.fragment_parent_selection);
      sKeys.put("layout/fragment_pedigree_notes_0", com.dranolix.loftmanager.R.layout.fragment_pedigree_notes);
      sKeys.put("layout/fragment_race_history_0", com.dranolix.loftmanager.R.layout.fragment_race_history);
      sKeys.put("layout/fragment_race_history_main_0", com.dranolix.loftmanager.R.layout.fragment_race_history_main);
      sKeys.put("layout/fragment_race_info_0", com.dranolix.loftmanager.R.layout.fragment_race_info);
      sKeys.put("layout/fragment_race_result_0", com.dranolix.loftmanager.R.layout.fragment_race_result);
      sKeys.put("layout/fragment_race_stop_time_0", com.dranolix.loftmanager.R.layout.fragment_race_stop_time);
      sKeys.put("layout/fragment_races_list_0", com.dranolix.loftmanager.R.layout.fragment_races_list);
      sKeys.put("layout/fragment_result_details_0", com.dranolix.loftmanager.R.layout.fragment_result_details);
      sKeys.put("layout/fragment_result_report_0", com.dranolix.loftmanager.R.layout.fragment_result_report);
      sKeys.put("layout/fragment_select_bird_for_race_0", com.dranolix.loftmanager.R.layout.fragment_select_bird_for_race);
      sKeys.put("layout/fragment_select_parti_for_race_0", com.dranolix.loftmanager.R.layout.fragment_select_parti_for_race);
      sKeys.put("layout/fragment_settings_0", com.dranolix.loftmanager.R.layout.fragment_settings);
      sKeys.put("layout/fragment_tag_approval_0", com.dranolix.loftmanager.R.layout.fragment_tag_approval);
      sKeys.put("layout/fragment_trap_bird_0", com.dranolix.loftmanager.R.layout.fragment_trap_bird);
      sKeys.put("layout/fragment_treatment_main_0", com.dranolix.loftmanager.R.layout.fragment_treatment_main);
      sKeys.put("layout/fragment_tree_0", com.dranolix.loftmanager.R.layout.fragment_tree);
      sKeys.put("layout/fragment_users_list_0", com.dranolix.loftmanager.R.layout.fragment_users_list);
      sKeys.put("layout/fragment_velocity_calculator_0", com.dranolix.loftmanager.R.layout.fragment_velocity_calculator);
      sKeys.put("layout/item_club_list_0", com.dranolix.loftmanager.R.layout.item_club_list);
      sKeys.put("layout/item_dialog_pic_show_for_reject_0", com.dranolix.loftmanager.R.layout.item_dialog_pic_show_for_reject);
      sKeys.put("layout/item_disease_details_main_0", com.dranolix.loftmanager.R.layout.item_disease_details_main);
      sKeys.put("layout/item_loft_pending_request_0", com.dranolix.loftmanager.R.layout.item_loft_pending_request);
      sKeys.put("layout/item_notes_0", com.dranolix.loftmanager.R.layout.item_notes);
      sKeys.put("layout/item_pair_list_0", com.dranolix.loftmanager.R.layout.item_pair_list);
      sKeys.put("layout/item_pigeon_female_layout_0", com.dranolix.loftmanager.R.layout.item_pigeon_female_layout);
      sKeys.put("layout/item_pigeon_list_0", com.dranolix.loftmanager.R.layout.item_pigeon_list);
      sKeys.put("layout/item_pigeon_male_layout_0", com.dranolix.loftmanager.R.layout.item_pigeon_male_layout);
      sKeys.put("layout/item_race_history_0", com.dranolix.loftmanager.R.layout.item_race_history);
      sKeys.put("layout/item_race_history_main_0", com.dranolix.loftmanager.R.layout.item_race_history_main);
      sKeys.put("layout/item_race_info_small_0", com.dranolix.loftmanager.R.layout.item_race_info_small);
      sKeys.put("layout/item_result_0", com.dranolix.loftmanager.R.layout.item_result);
      sKeys.put("layout/item_table_notes_row_0", com.dranolix.loftmanager.R.layout.item_table_notes_row);
      sKeys.put("layout/item_time_enter_0", com.dranolix.loftmanager.R.layout.item_time_enter);
      sKeys.put("layout/item_trap_pending_request_0", com.dranolix.loftmanager.R.layout.item_trap_pending_request);
      sKeys.put("layout/item_user_list_0", com.dranolix.loftmanager.R.layout.item_user_list);
      sKeys.put("layout/item_user_requests_0", com.dranolix.loftmanager.R.layout.item_user_requests);
      sKeys.put("layout/item_user_taken_photo_0", com.dranolix.loftmanager.R.layout.item_user_taken_photo);
      // Final entry, 74 in all, matching the number of local ids. Entries follow the same
      // alphabetical order as the static block of the outer class, so the two lists can be
      // compared side by side.
      sKeys.put("layout/nav_header_main_0", com.dranolix.loftmanager.R.layout.nav_header_main);
    }
  }
}
