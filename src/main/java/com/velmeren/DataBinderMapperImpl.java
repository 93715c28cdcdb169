/*
 * Maps Android layout resource ids to data binding objects for this module's layouts, and answers
 * the reverse lookups that the data binding runtime asks a mapper for. A static table turns each
 * R.layout id into a dense local number from 1 to 71. getDataBinder uses that number to pick one
 * of two binder methods, checks the root view's tag against the expected "layout/<name>_0" string,
 * and constructs the binding class listed for that layout. getLayoutId goes the other way, from
 * such a tag string to the R.layout id, and convertBrIdToString turns a BR id into its property
 * name; both read tables in nested holder classes that are built the first time they are touched.
 * collectDependencies returns two library mappers that the runtime consults alongside this one.
 */
package com.velmeren;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so every instance answers from the same static tables, which
 * are written only while the class and its holder classes are initialized. Its public methods are
 * the hooks that the library's DataBinderMapper base declares, and a null result from them means
 * this mapper has nothing for the id or tag given.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as "layout not handled here". A constant of 0 would make its layout
   * look unknown.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_APPBAR = 2;

  private static final int LAYOUT_APPBARCLOSEACTION = 3;

  private static final int LAYOUT_APPBARVISIT = 4;

  private static final int LAYOUT_BOTTOMSHEETHOMEFILTER = 5;

  private static final int LAYOUT_DIALOGEXISTINGBOOKING = 6;

  private static final int LAYOUT_DIALOGHISTORY = 7;

  private static final int LAYOUT_DIALOGPROMOCODE = 8;

  private static final int LAYOUT_ERROREDITTEXT = 9;

  private static final int LAYOUT_ERRORRETRYLAYOUT = 10;

  private static final int LAYOUT_FRAGMENTADDKREDITS = 11;

  private static final int LAYOUT_FRAGMENTBOOKVENUE = 12;

  private static final int LAYOUT_FRAGMENTBOOKINGCONFIRMATION = 13;

  private static final int LAYOUT_FRAGMENTBUYKREDITS = 14;

  private static final int LAYOUT_FRAGMENTCARDPAYMENT = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTLANDING = 17;

  private static final int LAYOUT_FRAGMENTLOGIN = 18;

  private static final int LAYOUT_FRAGMENTONBOARDING = 19;

  private static final int LAYOUT_FRAGMENTORDERCONFIRMATION = 20;

  private static final int LAYOUT_FRAGMENTPAYMENTSUCCESS = 21;

  private static final int LAYOUT_FRAGMENTPLACEDETAIL = 22;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 23;

  private static final int LAYOUT_FRAGMENTPURCHASECREDIT = 24;

  private static final int LAYOUT_FRAGMENTRECYCLER = 25;

  private static final int LAYOUT_FRAGMENTREDEMPTION = 26;

  private static final int LAYOUT_FRAGMENTREDEMPTIONACTIVATION = 27;

  private static final int LAYOUT_FRAGMENTREDEMPTIONLIST = 28;

  private static final int LAYOUT_FRAGMENTREGISTER = 29;

  private static final int LAYOUT_FRAGMENTSPLASH = 30;

  private static final int LAYOUT_FRAGMENTVISITATTRACTION = 31;

  private static final int LAYOUT_FRAGMENTVISITS = 32;

  private static final int LAYOUT_ITEMATTRACTION = 33;

  private static final int LAYOUT_ITEMATTRACTIONSHEADER = 34;

  private static final int LAYOUT_ITEMBOOKINGDATE = 35;

  private static final int LAYOUT_ITEMBOOKINGTIMESLOT = 36;

  private static final int LAYOUT_ITEMBUYCREDIT = 37;

  private static final int LAYOUT_ITEMCART = 38;

  private static final int LAYOUT_ITEMCREDIT = 39;

  private static final int LAYOUT_ITEMCREDITCAROUSEL = 40;

  private static final int LAYOUT_ITEMCREDITHINT = 41;

  private static final int LAYOUT_ITEMFILTER = 42;

  private static final int LAYOUT_ITEMHOMEEMPTY = 43;

  private static final int LAYOUT_ITEMPLACESDETAILANNOUNCEMENT = 44;

  private static final int LAYOUT_ITEMPLACESDETAILCONTACT = 45;

  private static final int LAYOUT_ITEMPLACESDETAILDESCRIPTION = 46;

  private static final int LAYOUT_ITEMPLACESDETAILINFO = 47;

  private static final int LAYOUT_ITEMPLACESDETAILMAP = 48;

  private static final int LAYOUT_ITEMPLACESDETAILMISCITEMS = 49;

  /**
   * Last number of the first group: (50 - 1) / 50 = 0, so getDataBinder routes this layout to
   * bindFirstGroup, whose final case it is.
   */
  private static final int LAYOUT_ITEMPLACESDETAILNEARBYATTRACTION = 50;

  /**
   * First number of the second group: (51 - 1) / 50 = 1 routes it to bindSecondGroup. If the
   * constants are renumbered so that a layout crosses this boundary, its case must move to the
   * other binder method or it will never be reached.
   */
  private static final int LAYOUT_ITEMPLACESDETAILOPENING = 51;

  private static final int LAYOUT_ITEMPLACESDETAILOPENINGITEM = 52;

  private static final int LAYOUT_ITEMPLACESDETAILOPENINGITEMNOTE = 53;

  private static final int LAYOUT_ITEMPLACESDETAILSTARTER = 54;

  private static final int LAYOUT_ITEMPROFILEACTION = 55;

  private static final int LAYOUT_ITEMPROFILEGUEST = 56;

  private static final int LAYOUT_ITEMPROFILENOTIFICATION = 57;

  private static final int LAYOUT_ITEMPROFILEPASSESLIST = 58;

  private static final int LAYOUT_ITEMPROFILEWALLET = 59;

  private static final int LAYOUT_ITEMPROMOCODE = 60;

  private static final int LAYOUT_ITEMRECLAIMDIVIDER = 61;

  private static final int LAYOUT_ITEMREDEMPTIONHEADER = 62;

  private static final int LAYOUT_ITEMREDEMPTIONPASS = 63;

  private static final int LAYOUT_ITEMREDEMPTIONPASSLIST = 64;

  private static final int LAYOUT_ITEMTAG = 65;

  private static final int LAYOUT_ITEMUSEDVISIT = 66;

  private static final int LAYOUT_ITEMVISIT = 67;

  private static final int LAYOUT_PARTPROMOCODEINPUT = 68;

  private static final int LAYOUT_PARTTEXTINPUT = 69;

  private static final int LAYOUT_VIEWONBOARDING = 70;

  /**
   * Highest local number. It equals the count of layouts, the capacity of layoutIds and the
   * capacity of the tag map in InnerLayoutIdLookup, so a new layout gets 72 and all three places
   * need updating.
   */
  private static final int LAYOUT_WIDGETTICKETHOLDERSUMMARY = 71;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 71 matches the entries put in the static block below, so the array does not have to grow while
   * it is being filled.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(71);

  static {
    // Filled once during class initialization, before any method can read it. The R.layout id and
    // the constant on each line must name the same layout, because the value stored here selects
    // the case in the binder methods. A layout with no line here gets 0 from the lookup, and
    // getDataBinder returns null for it.
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.app_bar, LAYOUT_APPBAR);
    layoutIds.put(R.layout.app_bar_close_action, LAYOUT_APPBARCLOSEACTION);
    layoutIds.put(R.layout.app_bar_visit, LAYOUT_APPBARVISIT);
    layoutIds.put(R.layout.bottom_sheet_home_filter, LAYOUT_BOTTOMSHEETHOMEFILTER);
    layoutIds.put(R.layout.dialog_existing_booking, LAYOUT_DIALOGEXISTINGBOOKING);
    layoutIds.put(R.layout.dialog_history, LAYOUT_DIALOGHISTORY);
    layoutIds.put(R.layout.dialog_promo_code, LAYOUT_DIALOGPROMOCODE);
    layoutIds.put(R.layout.error_edittext, LAYOUT_ERROREDITTEXT);
    layoutIds.put(R.layout.error_retry_layout, LAYOUT_ERRORRETRYLAYOUT);
    layoutIds.put(R.layout.fragment_add_kredits, LAYOUT_FRAGMENTADDKREDITS);
    layoutIds.put(R.layout.fragment_book_venue, LAYOUT_FRAGMENTBOOKVENUE);
    layoutIds.put(R.layout.fragment_booking_confirmation, LAYOUT_FRAGMENTBOOKINGCONFIRMATION);
    layoutIds.put(R.layout.fragment_buy_kredits, LAYOUT_FRAGMENTBUYKREDITS);
    layoutIds.put(R.layout.fragment_card_payment, LAYOUT_FRAGMENTCARDPAYMENT);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_landing, LAYOUT_FRAGMENTLANDING);
    layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIds.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    layoutIds.put(R.layout.fragment_order_confirmation, LAYOUT_FRAGMENTORDERCONFIRMATION);
    layoutIds.put(R.layout.fragment_payment_success, LAYOUT_FRAGMENTPAYMENTSUCCESS);
    layoutIds.put(R.layout.fragment_place_detail, LAYOUT_FRAGMENTPLACEDETAIL);
    layoutIds.put(R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
    layoutIds.put(R.layout.fragment_purchase_credit, LAYOUT_FRAGMENTPURCHASECREDIT);
    layoutIds.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    layoutIds.put(R.layout.fragment_redemption, LAYOUT_FRAGMENTREDEMPTION);
    layoutIds.put(R.layout.fragment_redemption_activation, LAYOUT_FRAGMENTREDEMPTIONACTIVATION);
    layoutIds.put(R.layout.fragment_redemption_list, LAYOUT_FRAGMENTREDEMPTIONLIST);
    layoutIds.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    layoutIds.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutIds.put(R.layout.fragment_visit_attraction, LAYOUT_FRAGMENTVISITATTRACTION);
    layoutIds.put(R.layout.fragment_visits, LAYOUT_FRAGMENTVISITS);
    layoutIds.put(R.layout.item_attraction, LAYOUT_ITEMATTRACTION);
    layoutIds.put(R.layout.item_attractions_header, LAYOUT_ITEMATTRACTIONSHEADER);
    layoutIds.put(R.layout.item_booking_date, LAYOUT_ITEMBOOKINGDATE);
    layoutIds.put(R.layout.item_booking_time_slot, LAYOUT_ITEMBOOKINGTIMESLOT);
    layoutIds.put(R.layout.item_buy_credit, LAYOUT_ITEMBUYCREDIT);
    layoutIds.put(R.layout.item_cart, LAYOUT_ITEMCART);
    layoutIds.put(R.layout.item_credit, LAYOUT_ITEMCREDIT);
    layoutIds.put(R.layout.item_credit_carousel, LAYOUT_ITEMCREDITCAROUSEL);
    layoutIds.put(R.layout.item_credit_hint, LAYOUT_ITEMCREDITHINT);
    layoutIds.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    layoutIds.put(R.layout.item_home_empty, LAYOUT_ITEMHOMEEMPTY);
    layoutIds.put(R.layout.item_places_detail_announcement, LAYOUT_ITEMPLACESDETAILANNOUNCEMENT);
    layoutIds.put(R.layout.item_places_detail_contact, LAYOUT_ITEMPLACESDETAILCONTACT);
    layoutIds.put(R.layout.item_places_detail_description, LAYOUT_ITEMPLACESDETAILDESCRIPTION);
    layoutIds.put(R.layout.item_places_detail_info, LAYOUT_ITEMPLACESDETAILINFO);
    layoutIds.put(R.layout.item_places_detail_map, LAYOUT_ITEMPLACESDETAILMAP);
    layoutIds.put(R.layout.item_places_detail_misc_items, LAYOUT_ITEMPLACESDETAILMISCITEMS);
    layoutIds.put(R.layout.item_places_detail_nearby_attraction, LAYOUT_ITEMPLACESDETAILNEARBYATTRACTION);
    layoutIds.put(R.layout.item_places_detail_opening, LAYOUT_ITEMPLACESDETAILOPENING);
    layoutIds.put(R.layout.item_places_detail_opening_item, LAYOUT_ITEMPLACESDETAILOPENINGITEM);
    layoutIds.put(R.layout.item_places_detail_opening_item_note, LAYOUT_ITEMPLACESDETAILOPENINGITEMNOTE);
    layoutIds.put(R.layout.item_places_detail_starter, LAYOUT_ITEMPLACESDETAILSTARTER);
    layoutIds.put(R.layout.item_profile_action, LAYOUT_ITEMPROFILEACTION);
    layoutIds.put(R.layout.item_profile_guest, LAYOUT_ITEMPROFILEGUEST);
    layoutIds.put(R.layout.item_profile_notification, LAYOUT_ITEMPROFILENOTIFICATION);
    layoutIds.put(R.layout.item_profile_passes_list, LAYOUT_ITEMPROFILEPASSESLIST);
    layoutIds.put(R.layout.item_profile_wallet, LAYOUT_ITEMPROFILEWALLET);
    layoutIds.put(R.layout.item_promo_code, LAYOUT_ITEMPROMOCODE);
    layoutIds.put(R.layout.item_reclaim_divider, LAYOUT_ITEMRECLAIMDIVIDER);
    layoutIds.put(R.layout.item_redemption_header, LAYOUT_ITEMREDEMPTIONHEADER);
    layoutIds.put(R.layout.item_redemption_pass, LAYOUT_ITEMREDEMPTIONPASS);
    layoutIds.put(R.layout.item_redemption_pass_list, LAYOUT_ITEMREDEMPTIONPASSLIST);
    layoutIds.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    layoutIds.put(R.layout.item_used_visit, LAYOUT_ITEMUSEDVISIT);
    layoutIds.put(R.layout.item_visit, LAYOUT_ITEMVISIT);
    layoutIds.put(R.layout.part_promo_code_input, LAYOUT_PARTPROMOCODEINPUT);
    layoutIds.put(R.layout.part_text_input, LAYOUT_PARTTEXTINPUT);
    layoutIds.put(R.layout.view_onboarding, LAYOUT_VIEWONBOARDING);
    // Final entry. Each put needs a matching case in one of the binder methods and a tag string in
    // InnerLayoutIdLookup, or the layout is only partly supported.
    layoutIds.put(R.layout.widget_ticket_holder_summary, LAYOUT_WIDGETTICKETHOLDERSUMMARY);
  }

  /**
   * Builds a new list on every call holding two mappers from libraries. The data binding runtime
   * adds a mapper's dependencies alongside the mapper itself, so bindings for layouts those
   * libraries define can be resolved even though this class has no entries for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a single inflated root view. The layoutId argument is an R.layout id,
   * which layoutIds turns into a local number that picks the binder method and then its case.
   * Example: R.layout.item_places_detail_opening maps to 51, (51 - 1) / 50 = 1, so bindSecondGroup
   * checks the tag and builds the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into layoutIds comes back as 0 and skips the block below, ending at
    // the null result.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before dispatch, so whichever binder method runs compares against
      // the same object.
      final Object tag = view.getTag();
      // Without a tag no variant can be matched. This throws instead of returning null, because
      // null would tell the caller that the layout is unknown when it is in fact registered.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are bound in groups of 50 per method.
      switch((localizedLayoutId - 1) / 50) {
        // Local numbers 1 through 50: both (1 - 1) / 50 and (50 - 1) / 50 evaluate to 0 under
        // integer division.
        case 0:  {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Local numbers 51 through 71: (51 - 1) / 50 = 1 and (71 - 1) / 50 = 1. A number from 101
        // upward would give 2, match no case and fall through to the null below.
        case 1:  {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views. It looks up the layout the
   * same way but reads the tag of views[0] only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here for null or empty input keeps views[0] from throwing, and it happens before
    // any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a registered layout has its first view's tag checked. An unregistered one goes straight
    // to the null result, as in the single-view method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string such as "layout/item_tag_0" back to its R.layout id. Both a null tag and
   * an unrecognized string produce 0, so callers must treat 0 as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before InnerLayoutIdLookup is touched, so its table is not built just to
    // answer this case.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that holder class's static initializer, so
    // the map is built lazily on the first non-null lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. Unboxing a missing entry directly would
    // throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case accepts one tag string and constructs
   * the binding class listed for that layout from the component and the root view. Any other tag
   * throws IllegalArgumentException naming the layout and the tag received.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // Case labels are LAYOUT_ constants, so a case belongs in the method whose group its
    // constant's value falls in. A case for a number from the other group would sit here but never
    // be reached through getDataBinder.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // Calling equals on the literal means a tag of any type can be compared: a non-String tag
        // simply fails the match. This string is also the key that InnerLayoutIdLookup maps to
        // R.layout.activity_main, so getLayoutId and this check agree on the tag format.
        if ("layout/activity_main_0".equals(tag)) {
          return new app.databinding.MainActivityBinding2(component, view);
        }
        // Reached when a tag is present but is not this layout's expected string. The message
        // appends the tag's toString so the mismatched value shows in the stack trace.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBAR: {
        if ("layout/app_bar_0".equals(tag)) {
          return new app.databinding.ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARCLOSEACTION: {
        if ("layout/app_bar_close_action_0".equals(tag)) {
          return new app.databinding.ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_close_action is invalid. Received: " + tag);
      }
      case  LAYOUT_APPBARVISIT: {
        if ("layout/app_bar_visit_0".equals(tag)) {
          return new app.databinding.ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETHOMEFILTER: {
        if ("layout/bottom_sheet_home_filter_0".equals(tag)) {
          return new app.analytics2.BottomSheetFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_home_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXISTINGBOOKING: {
        if ("layout/dialog_existing_booking_0".equals(tag)) {
          return new app.databinding.ContinueDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_existing_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHISTORY: {
        if ("layout/dialog_history_0".equals(tag)) {
          return new app.databinding.MessageDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_history is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROMOCODE: {
        if ("layout/dialog_promo_code_0".equals(tag)) {
          return new app.databinding.PromoCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_promo_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ERROREDITTEXT: {
        if ("layout/error_edittext_0".equals(tag)) {
          return new app.databinding.TextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_ERRORRETRYLAYOUT: {
        if ("layout/error_retry_layout_0".equals(tag)) {
          return new app.databinding.ButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for error_retry_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDKREDITS: {
        if ("layout/fragment_add_kredits_0".equals(tag)) {
          return new app.analytics2.PriceSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_kredits is invalid. Received: " + tag);
      }
      // Same pattern as the cases above: the string literal and the layout named in the exception
      // message must both follow the layout registered under this constant.
      case  LAYOUT_FRAGMENTBOOKVENUE: {
        if ("layout/fragment_book_venue_0".equals(tag)) {
          return new app.analytics2.VenueBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_venue is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGCONFIRMATION: {
        if ("layout/fragment_booking_confirmation_0".equals(tag)) {
          return new app.analytics2.ConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYKREDITS: {
        if ("layout/fragment_buy_kredits_0".equals(tag)) {
          return new app.analytics2.CheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_kredits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDPAYMENT: {
        if ("layout/fragment_card_payment_0".equals(tag)) {
          return new app.databinding.CheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new app.databinding.HomeTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANDING: {
        if ("layout/fragment_landing_0".equals(tag)) {
          return new app.databinding.HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new app.databinding.LoginFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDING: {
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new app.databinding.OnboardingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERCONFIRMATION: {
        if ("layout/fragment_order_confirmation_0".equals(tag)) {
          return new app.analytics2.OrderConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTSUCCESS: {
        if ("layout/fragment_payment_success_0".equals(tag)) {
          return new app.databinding.DialogActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLACEDETAIL: {
        if ("layout/fragment_place_detail_0".equals(tag)) {
          return new app.databinding.VisitDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_place_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEDETAIL: {
        if ("layout/fragment_profile_detail_0".equals(tag)) {
          return new app.databinding.ToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPURCHASECREDIT: {
        if ("layout/fragment_purchase_credit_0".equals(tag)) {
          return new app.databinding.SummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchase_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLER: {
        if ("layout/fragment_recycler_0".equals(tag)) {
          return new app.databinding.ProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDEMPTION: {
        if ("layout/fragment_redemption_0".equals(tag)) {
          return new app.analytics2.TicketsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redemption is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDEMPTIONACTIVATION: {
        if ("layout/fragment_redemption_activation_0".equals(tag)) {
          return new app.databinding.TicketDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redemption_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDEMPTIONLIST: {
        if ("layout/fragment_redemption_list_0".equals(tag)) {
          return new app.databinding.ProgressButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redemption_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new app.databinding.TermsAndConditionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new app.databinding.EmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISITATTRACTION: {
        if ("layout/fragment_visit_attraction_0".equals(tag)) {
          return new app.analytics2.BookingSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visit_attraction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISITS: {
        if ("layout/fragment_visits_0".equals(tag)) {
          return new app.databinding.AppBarContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visits is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTRACTION: {
        if ("layout/item_attraction_0".equals(tag)) {
          return new app.databinding.TagsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attraction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTRACTIONSHEADER: {
        if ("layout/item_attractions_header_0".equals(tag)) {
          return new app.databinding.ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attractions_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGDATE: {
        if ("layout/item_booking_date_0".equals(tag)) {
          return new app.analytics2.BookingDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_date is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGTIMESLOT: {
        if ("layout/item_booking_time_slot_0".equals(tag)) {
          return new app.analytics2.TimeSlotCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_booking_time_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBUYCREDIT: {
        if ("layout/item_buy_credit_0".equals(tag)) {
          return new app.databinding.CardButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCART: {
        if ("layout/item_cart_0".equals(tag)) {
          return new app.databinding.FormItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDIT: {
        if ("layout/item_credit_0".equals(tag)) {
          return new app.databinding.CreditItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITCAROUSEL: {
        if ("layout/item_credit_carousel_0".equals(tag)) {
          return new app.databinding.CarouselTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITHINT: {
        if ("layout/item_credit_hint_0".equals(tag)) {
          return new app.databinding.TextOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new app.analytics2.FilterChipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEEMPTY: {
        if ("layout/item_home_empty_0".equals(tag)) {
          return new app.databinding.ResetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLACESDETAILANNOUNCEMENT: {
        if ("layout/item_places_detail_announcement_0".equals(tag)) {
          return new app.analytics2.CategoryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_places_detail_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLACESDETAILCONTACT: {
        if ("layout/item_places_detail_contact_0".equals(tag)) {
          return new app.databinding.ContactButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_places_detail_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLACESDETAILDESCRIPTION: {
        if ("layout/item_places_detail_description_0".equals(tag)) {
          return new app.analytics2.DescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_places_detail_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLACESDETAILINFO: {
        if ("layout/item_places_detail_info_0".equals(tag)) {
          return new app.analytics2.VisitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_places_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLACESDETAILMAP: {
        if ("layout/item_places_detail_map_0".equals(tag)) {
          return new app.databinding.MapSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_places_detail_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLACESDETAILMISCITEMS: {
        if ("layout/item_places_detail_misc_items_0".equals(tag)) {
          return new app.databinding.ListItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_places_detail_misc_items is invalid. Received: " + tag);
      }
      // Local number 50, the last case in this method. getDataBinder sends no higher number here.
      case  LAYOUT_ITEMPLACESDETAILNEARBYATTRACTION: {
        if ("layout/item_places_detail_nearby_attraction_0".equals(tag)) {
          return new app.databinding.TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_places_detail_nearby_attraction is invalid. Received: " + tag);
      }
    }
    // getDataBinder routes only 1 through 50 here, and each of those numbers has a case. This
    // fallback is reached only if the grouping arithmetic and the cases fall out of step, and the
    // null then passes out as getDataBinder's own result.
    return null;
  }

  /**
   * Counterpart of bindFirstGroup for local numbers 51 to 71, with the same single-string tag
   * check and the same exception on a mismatch.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local number 51, the lowest one that (n - 1) / 50 sends to this method.
      case  LAYOUT_ITEMPLACESDETAILOPENING: {
        if ("layout/item_places_detail_opening_0".equals(tag)) {
          return new app.databinding.ContactTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_places_detail_opening is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLACESDETAILOPENINGITEM: {
        if ("layout/item_places_detail_opening_item_0".equals(tag)) {
          return new app.databinding.OpeningTimesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_places_detail_opening_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLACESDETAILOPENINGITEMNOTE: {
        if ("layout/item_places_detail_opening_item_note_0".equals(tag)) {
          return new app.databinding.TitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_places_detail_opening_item_note is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLACESDETAILSTARTER: {
        if ("layout/item_places_detail_starter_0".equals(tag)) {
          return new app.databinding.DishItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_places_detail_starter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEACTION: {
        if ("layout/item_profile_action_0".equals(tag)) {
          return new app.databinding.IconLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEGUEST: {
        if ("layout/item_profile_guest_0".equals(tag)) {
          return new app.analytics2.AuthButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_guest is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILENOTIFICATION: {
        if ("layout/item_profile_notification_0".equals(tag)) {
          return new app.databinding.SwitchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEPASSESLIST: {
        if ("layout/item_profile_passes_list_0".equals(tag)) {
          return new app.databinding.ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_passes_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEWALLET: {
        if ("layout/item_profile_wallet_0".equals(tag)) {
          return new app.analytics2.TicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_wallet is invalid. Received: " + tag);
      }
      // As elsewhere, an exact tag match is required. A tag that differs only in its trailing
      // variant suffix still throws rather than falling back to this binding.
      case  LAYOUT_ITEMPROMOCODE: {
        if ("layout/item_promo_code_0".equals(tag)) {
          return new app.databinding.ButtonRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promo_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECLAIMDIVIDER: {
        if ("layout/item_reclaim_divider_0".equals(tag)) {
          return new app.databinding.TintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reclaim_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDEMPTIONHEADER: {
        if ("layout/item_redemption_header_0".equals(tag)) {
          return new app.databinding.LabelValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_redemption_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDEMPTIONPASS: {
        if ("layout/item_redemption_pass_0".equals(tag)) {
          return new app.databinding.CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_redemption_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDEMPTIONPASSLIST: {
        if ("layout/item_redemption_pass_list_0".equals(tag)) {
          return new app.databinding.CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_redemption_pass_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAG: {
        if ("layout/item_tag_0".equals(tag)) {
          return new app.databinding.CardLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSEDVISIT: {
        if ("layout/item_used_visit_0".equals(tag)) {
          return new app.databinding.BookingSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_used_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISIT: {
        if ("layout/item_visit_0".equals(tag)) {
          return new app.databinding.SpacerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTPROMOCODEINPUT: {
        if ("layout/part_promo_code_input_0".equals(tag)) {
          return new app.databinding.EditTextFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_promo_code_input is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTTEXTINPUT: {
        if ("layout/part_text_input_0".equals(tag)) {
          return new app.databinding.PasswordInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for part_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWONBOARDING: {
        if ("layout/view_onboarding_0".equals(tag)) {
          return new app.databinding.LottieItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_onboarding is invalid. Received: " + tag);
      }
      // Local number 71, the highest. A new layout numbered 72 would also come here, since (72 -
      // 1) / 50 = 1, and would need its case added to this switch.
      case  LAYOUT_WIDGETTICKETHOLDERSUMMARY: {
        if ("layout/widget_ticket_holder_summary_0".equals(tag)) {
          return new app.databinding.IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_ticket_holder_summary is invalid. Received: " + tag);
      }
    }
    // Reached only for a local number that has no case in this switch. getDataBinder then returns
    // this null as its own result.
    return null;
  }

  /**
   * The first call runs InnerBrLookup's static initializer. An id missing from the table gives
   * null, because SparseArray.get with one argument returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Names of the BR ids, for the binding's error messages and the inspector.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holder class: its table is built on the first access to sKeys, not when the outer mapper class
   * is loaded, so apps that never ask for BR names do not build it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 22 matches the puts below. Keys are BR int ids, and each value is the same
     * text as the BR field's name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // The order of the puts does not matter, because SparseArray keeps its keys sorted and finds
      // them by binary search. If two BR fields shared a value, the later put would replace the
      // earlier name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.activationDate, "activationDate");
      sKeys.put(BR.backgroundDrawable, "backgroundDrawable");
      sKeys.put(BR.barcodeDrawable, "barcodeDrawable");
      sKeys.put(BR.barcodeWidth, "barcodeWidth");
      sKeys.put(BR.buttonTitle, "buttonTitle");
      sKeys.put(BR.displayCode, "displayCode");
      sKeys.put(BR.email, "email");
      sKeys.put(BR.emailError, "emailError");
      sKeys.put(BR.hasRedeemable, "hasRedeemable");
      sKeys.put(BR.barcodeType, "barcodeType");
      sKeys.put(BR.listener, "listener");
      sKeys.put(BR.loading, "loading");
      sKeys.put(BR.outlineDrawable, "outlineDrawable");
      sKeys.put(BR.password, "password");
      sKeys.put(BR.passwordError, "passwordError");
      sKeys.put(BR.status, "status");
      sKeys.put(BR.statusHint, "statusHint");
      sKeys.put(BR.statusLabel, "statusLabel");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.valid, "valid");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Like InnerBrLookup, it is initialized on
   * first access and never changed afterwards.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 71, HashMap sizes its table to 128 buckets. At the default 0.75
     * load factor the resize threshold is 96, so the 71 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Keys must match, character for character, the strings that bindFirstGroup and
      // bindSecondGroup compare against. A tag string changed in one place has to be changed in
      // the other, or getLayoutId and getDataBinder will disagree about the same view.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/app_bar_0", R.layout.app_bar);
      sKeys.put("layout/app_bar_close_action_0", R.layout.app_bar_close_action);
      sKeys.put("layout/app_bar_visit_0", R.layout.app_bar_visit);
      sKeys.put("layout/bottom_sheet_home_filter_0", R.layout.bottom_sheet_home_filter);
      sKeys.put("layout/dialog_existing_booking_0", R.layout.dialog_existing_booking);
      sKeys.put("layout/dialog_history_0", R.layout.dialog_history);
      sKeys.put("layout/dialog_promo_code_0", R.layout.dialog_promo_code);
      sKeys.put("layout/error_edittext_0", R.layout.error_edittext);
      sKeys.put("layout/error_retry_layout_0", R.layout.error_retry_layout);
      sKeys.put("layout/fragment_add_kredits_0", R.layout.fragment_add_kredits);
      sKeys.put("layout/fragment_book_venue_0", R.layout.fragment_book_venue);
      sKeys.put("layout/fragment_booking_confirmation_0", R.layout.fragment_booking_confirmation);
      sKeys.put("layout/fragment_buy_kredits_0", R.layout.fragment_buy_kredits);
      sKeys.put("layout/fragment_card_payment_0", R.layout.fragment_card_payment);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_landing_0", R.layout.fragment_landing);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_order_confirmation_0", R.layout.fragment_order_confirmation);
      sKeys.put("layout/fragment_payment_success_0", R.layout.fragment_payment_success);
      sKeys.put("layout/fragment_place_detail_0", R.layout.fragment_place_detail);
      sKeys.put("layout/fragment_profile_detail_0", R.layout.fragment_profile_detail);
      sKeys.put("layout/fragment_purchase_credit_0", R.layout.fragment_purchase_credit);
      sKeys.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      sKeys.put("layout/fragment_redemption_0", R.layout.fragment_redemption);
      sKeys.put("layout/fragment_redemption_activation_0", R.layout.fragment_redemption_activation);
      sKeys.put("layout/fragment_redemption_list_0", R.layout.fragment_redemption_list);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_visit_attraction_0", R.layout.fragment_visit_attraction);
      sKeys.put("layout/fragment_visits_0", R.layout.fragment_visits);
      sKeys.put("layout/item_attraction_0", R.layout.item_attraction);
      sKeys.put("layout/item_attractions_header_0", R.layout.item_attractions_header);
      sKeys.put("layout/item_booking_date_0", R.layout.item_booking_date);
      sKeys.put("layout/item_booking_time_slot_0", R.layout.item_booking_time_slot);
      sKeys.put("layout/item_buy_credit_0", R.layout.item_buy_credit);
      sKeys.put("layout/item_cart_0", R.layout.item_cart);
      sKeys.put("layout/item_credit_0", R.layout.item_credit);
      sKeys.put("layout/item_credit_carousel_0", R.layout.item_credit_carousel);
      sKeys.put("layout/item_credit_hint_0", R.layout.item_credit_hint);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_home_empty_0", R.layout.item_home_empty);
      sKeys.put("layout/item_places_detail_announcement_0", R.layout.item_places_detail_announcement);
      sKeys.put("layout/item_places_detail_contact_0", R.layout.item_places_detail_contact);
      sKeys.put("layout/item_places_detail_description_0", R.layout.item_places_detail_description);
      sKeys.put("layout/item_places_detail_info_0", R.layout.item_places_detail_info);
      sKeys.put("layout/item_places_detail_map_0", R.layout.item_places_detail_map);
      sKeys.put("layout/item_places_detail_misc_items_0", R.layout.item_places_detail_misc_items);
      // Last key for the first group, local number 50. The order of the puts has no effect on
      // lookups, because the map hashes its keys.
      sKeys.put("layout/item_places_detail_nearby_attraction_0", R.layout.item_places_detail_nearby_attraction);
      sKeys.put("layout/item_places_detail_opening_0", R.layout.item_places_detail_opening);
      sKeys.put("layout/item_places_detail_opening_item_0", R.layout.item_places_detail_opening_item);
      sKeys.put("layout/item_places_detail_opening_item_note_0", R.layout.item_places_detail_opening_item_note);
      sKeys.put("layout/item_places_detail_starter_0", R.layout.item_places_detail_starter);
      sKeys.put("layout/item_profile_action_0", R.layout.item_profile_action);
      sKeys.put("layout/item_profile_guest_0", R.layout.item_profile_guest);
      sKeys.put("layout/item_profile_notification_0", R.layout.item_profile_notification);
      sKeys.put("layout/item_profile_passes_list_0", R.layout.item_profile_passes_list);
      sKeys.put("layout/item_profile_wallet_0", R.layout.item_profile_wallet);
      sKeys.put("layout/item_promo_code_0", R.layout.item_promo_code);
      sKeys.put("layout/item_reclaim_divider_0", R.layout.item_reclaim_divider);
      sKeys.put("layout/item_redemption_header_0", R.layout.item_redemption_header);
      sKeys.put("layout/item_redemption_pass_0", R.layout.item_redemption_pass);
      sKeys.put("layout/item_redemption_pass_list_0", R.layout.item_redemption_pass_list);
      sKeys.put("layout/item_tag_0", R.layout.item_tag);
      sKeys.put("layout/item_used_visit_0", R.layout.item_used_visit);
      sKeys.put("layout/item_visit_0", R.layout.item_visit);
      sKeys.put("layout/part_promo_code_input_0", R.layout.part_promo_code_input);
      sKeys.put("layout/part_text_input_0", R.layout.part_text_input);
      sKeys.put("layout/view_onboarding_0", R.layout.view_onboarding);
      // Last of 71 entries, one per LAYOUT_ constant. getDataBinder does not read this map, so a
      // layout added to layoutIds without a line here still binds, but getLayoutId returns 0 for
      // its tag.
      sKeys.put("layout/widget_ticket_holder_summary_0", R.layout.widget_ticket_holder_summary);
    }
  }
}
