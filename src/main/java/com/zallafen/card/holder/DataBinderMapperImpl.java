/*
 * Maps layout resource ids to binding classes for 23 layouts. getDataBinder first narrows a layout
 * id to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the one tag string that layout accepts and builds that layout's binding. getLayoutId
 * goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR id back into its name. The local numbers, the resource table, the
 * switch cases and the tag table must all list the same layouts. collectDependencies adds the
 * base-adapter mapper so that the merged mapper also asks it.
 */
package com.zallafen.card.holder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zallafen.card.holder.databinding.ActivityCardDetailBindingImpl;
import com.zallafen.card.holder.databinding.ActivityCardListBindingImpl;
import com.zallafen.card.holder.databinding.ActivityCategoriesBindingImpl;
import com.zallafen.card.holder.databinding.ActivityEditProfileBindingImpl;
import com.zallafen.card.holder.databinding.ActivityFullCardPreviewBindingImpl;
import com.zallafen.card.holder.databinding.ActivityHomeBindingImpl;
import com.zallafen.card.holder.databinding.ActivityLoginBindingImpl;
import com.zallafen.card.holder.databinding.ActivityMobileVerificationBindingImpl;
import com.zallafen.card.holder.databinding.ActivityProfileBindingImpl;
import com.zallafen.card.holder.databinding.ActivitySplashBindingImpl;
import com.zallafen.card.holder.databinding.BottomSheetAddCardDetailBindingImpl;
import com.zallafen.card.holder.databinding.BottomSheetAddCategoryBindingImpl;
import com.zallafen.card.holder.databinding.DailogSubscriptionBindingImpl;
import com.zallafen.card.holder.databinding.DialogExceptionDialogBindingImpl;
import com.zallafen.card.holder.databinding.DialogSubscriptionNewBindingImpl;
import com.zallafen.card.holder.databinding.ErrorPopupBindingImpl;
import com.zallafen.card.holder.databinding.ItemCardBindingImpl;
import com.zallafen.card.holder.databinding.ItemCardRecentBindingImpl;
import com.zallafen.card.holder.databinding.ItemCategoriesBindingImpl;
import com.zallafen.card.holder.databinding.ItemHomeCategoryBindingImpl;
import com.zallafen.card.holder.databinding.ItemPreviewCardBindingImpl;
import com.zallafen.card.holder.databinding.TopbarBindingImpl;
import com.zallafen.card.holder.databinding.TopbarGradientBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, because every table is static, so any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder 0 means the layout is not in this table.
   */
  private static final int LAYOUT_ACTIVITYCARDDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCARDLIST = 2;

  private static final int LAYOUT_ACTIVITYCATEGORIES = 3;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 4;

  private static final int LAYOUT_ACTIVITYFULLCARDPREVIEW = 5;

  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMOBILEVERIFICATION = 8;

  private static final int LAYOUT_ACTIVITYPROFILE = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_BOTTOMSHEETADDCARDDETAIL = 11;

  private static final int LAYOUT_BOTTOMSHEETADDCATEGORY = 12;

  private static final int LAYOUT_DAILOGSUBSCRIPTION = 13;

  private static final int LAYOUT_DIALOGEXCEPTIONDIALOG = 14;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONNEW = 15;

  private static final int LAYOUT_ERRORPOPUP = 16;

  private static final int LAYOUT_ITEMCARD = 17;

  private static final int LAYOUT_ITEMCARDRECENT = 18;

  private static final int LAYOUT_ITEMCATEGORIES = 19;

  private static final int LAYOUT_ITEMHOMECATEGORY = 20;

  private static final int LAYOUT_ITEMPREVIEWCARD = 21;

  private static final int LAYOUT_TOPBAR = 22;

  private static final int LAYOUT_TOPBARGRADIENT = 23;

  /**
   * The capacity of 23 matches the 23 entries put below. It is only an initial size, since
   * SparseIntArray grows when more layouts are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Keyed by R.layout resource id; the value selects the switch case in getDataBinder. A layout
    // left out here makes getDataBinder return null for it, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.activity_card_detail, LAYOUT_ACTIVITYCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.activity_card_list, LAYOUT_ACTIVITYCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.activity_categories, LAYOUT_ACTIVITYCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.activity_full_card_preview, LAYOUT_ACTIVITYFULLCARDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.activity_mobile_verification, LAYOUT_ACTIVITYMOBILEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.bottom_sheet_add_card_detail, LAYOUT_BOTTOMSHEETADDCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.bottom_sheet_add_category, LAYOUT_BOTTOMSHEETADDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.dailog_subscription, LAYOUT_DAILOGSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.dialog_exception_dialog, LAYOUT_DIALOGEXCEPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.dialog_subscription_new, LAYOUT_DIALOGSUBSCRIPTIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.error_popup, LAYOUT_ERRORPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.item_card, LAYOUT_ITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.item_card_recent, LAYOUT_ITEMCARDRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.item_categories, LAYOUT_ITEMCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.item_home_category, LAYOUT_ITEMHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.item_preview_card, LAYOUT_ITEMPREVIEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.topbar, LAYOUT_TOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zallafen.card.holder.R.layout.topbar_gradient, LAYOUT_TOPBARGRADIENT);
  }

  /**
   * Builds the binding for a single-root layout from its inflated root view. The component is
   * passed to the binding's constructor unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a view inflated from R.layout.item_card gives 17 here. A resource id not in the
    // table gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A bound root must carry its layout tag, so a missing tag is a hard error and not a null
      // result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout name with the prefix layout/ and the suffix
      // _0. Any other tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARDDETAIL: {
          // equals is called on the literal, so a tag that is not a String compares false and
          // reaches the throw, not a ClassCastException.
          if ("layout/activity_card_detail_0".equals(tag)) {
            return new ActivityCardDetailBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag it received, so a view paired with the
          // wrong layout id can be traced.
          throw new IllegalArgumentException("The tag for activity_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDLIST: {
          if ("layout/activity_card_list_0".equals(tag)) {
            return new ActivityCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORIES: {
          if ("layout/activity_categories_0".equals(tag)) {
            return new ActivityCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLCARDPREVIEW: {
          if ("layout/activity_full_card_preview_0".equals(tag)) {
            return new ActivityFullCardPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_card_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            // Same pattern as the other cases. The tag must equal layout/activity_home_0 in full,
            // and a prefix match is not enough.
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILEVERIFICATION: {
          if ("layout/activity_mobile_verification_0".equals(tag)) {
            return new ActivityMobileVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADDCARDDETAIL: {
          if ("layout/bottom_sheet_add_card_detail_0".equals(tag)) {
            return new BottomSheetAddCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_add_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETADDCATEGORY: {
          if ("layout/bottom_sheet_add_category_0".equals(tag)) {
            return new BottomSheetAddCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_add_category is invalid. Received: " + tag);
        }
        // The tag must spell dailog_subscription exactly as the layout resource is named. This is
        // a different layout from dialog_subscription_new, which has its own case.
        case  LAYOUT_DAILOGSUBSCRIPTION: {
          if ("layout/dailog_subscription_0".equals(tag)) {
            return new DailogSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dailog_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXCEPTIONDIALOG: {
          if ("layout/dialog_exception_dialog_0".equals(tag)) {
            return new DialogExceptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exception_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIPTIONNEW: {
          if ("layout/dialog_subscription_new_0".equals(tag)) {
            return new DialogSubscriptionNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORPOPUP: {
          if ("layout/error_popup_0".equals(tag)) {
            return new ErrorPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARD: {
          // item_card and item_card_recent are separate layouts. Because equals compares whole
          // strings, layout/item_card_0 never matches the tag of the recent variant.
          if ("layout/item_card_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDRECENT: {
          if ("layout/item_card_recent_0".equals(tag)) {
            return new ItemCardRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORIES: {
          if ("layout/item_categories_0".equals(tag)) {
            return new ItemCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECATEGORY: {
          if ("layout/item_home_category_0".equals(tag)) {
            return new ItemHomeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREVIEWCARD: {
          if ("layout/item_preview_card_0".equals(tag)) {
            return new ItemPreviewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_preview_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPBAR: {
          // topbar and topbar_gradient each have their own tag and binding class, and neither case
          // accepts the other's tag.
          if ("layout/topbar_0".equals(tag)) {
            return new TopbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPBARGRADIENT: {
          if ("layout/topbar_gradient_0".equals(tag)) {
            return new TopbarGradientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topbar_gradient is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  /**
   * The variant for layouts inflated as several root views. The switch has no cases, so even a
   * known layout with a tagged first view ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null before views[0] is read, so a null or empty array never causes an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. It must still be non-null even though no case
      // follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Example: "layout/topbar_0" gives R.layout.topbar. Null or an unknown tag gives 0, the same
   * value that getDataBinder treats as not handled.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The table lives in a nested class, so under Java's class initialization rules it is built
    // only on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For example, 15 gives "viewModel". An id with no entry gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing this mapper makes the merged mapper consult it as well for layouts this class does
    // not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps index to name and mirrors BR, 0 through 17. Each BR constant needs an entry here with the
   * same number.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isBackShow");
      sKeys.put(3, "isLoading");
      sKeys.put(4, "isMenuShow");
      sKeys.put(5, "isShowAdd");
      sKeys.put(6, "isShowHome");
      sKeys.put(7, "isShowMno");
      sKeys.put(8, "isShowMore");
      sKeys.put(9, "isShowNotes");
      sKeys.put(10, "isShowProfile");
      sKeys.put(11, "isShowSearch");
      sKeys.put(12, "isTitleShow");
      sKeys.put(13, "topBarClickListener");
      sKeys.put(14, "viewClickHandler");
      // viewModel, viewmodel and viewmoedl are three separate ids, 15 to 17, because names are
      // matched case-sensitively and exactly.
      sKeys.put(15, "viewModel");
      sKeys.put(16, "viewmodel");
      sKeys.put(17, "viewmoedl");
    }
  }

  /**
   * Maps tag string to resource id, the reverse of the tag checks in getDataBinder. Each key must
   * equal the tag its case compares against, or getLayoutId returns 0 for a view that
   * getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_card_detail_0", com.zallafen.card.holder.R.layout.activity_card_detail);
      sKeys.put("layout/activity_card_list_0", com.zallafen.card.holder.R.layout.activity_card_list);
      sKeys.put("layout/activity_categories_0", com.zallafen.card.holder.R.layout.activity_categories);
      sKeys.put("layout/activity_edit_profile_0", com.zallafen.card.holder.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_full_card_preview_0", com.zallafen.card.holder.R.layout.activity_full_card_preview);
      sKeys.put("layout/activity_home_0", com.zallafen.card.holder.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.zallafen.card.holder.R.layout.activity_login);
      sKeys.put("layout/activity_mobile_verification_0", com.zallafen.card.holder.R.layout.activity_mobile_verification);
      sKeys.put("layout/activity_profile_0", com.zallafen.card.holder.R.layout.activity_profile);
      sKeys.put("layout/activity_splash_0", com.zallafen.card.holder.R.layout.activity_splash);
      sKeys.put("layout/bottom_sheet_add_card_detail_0", com.zallafen.card.holder.R.layout.bottom_sheet_add_card_detail);
      sKeys.put("layout/bottom_sheet_add_category_0", com.zallafen.card.holder.R.layout.bottom_sheet_add_category);
      sKeys.put("layout/dailog_subscription_0", com.zallafen.card.holder.R.layout.dailog_subscription);
      sKeys.put("layout/dialog_exception_dialog_0", com.zallafen.card.holder.R.layout.dialog_exception_dialog);
      sKeys.put("layout/dialog_subscription_new_0", com.zallafen.card.holder.R.layout.dialog_subscription_new);
      sKeys.put("layout/error_popup_0", com.zallafen.card.holder.R.layout.error_popup);
      sKeys.put("layout/item_card_0", com.zallafen.card.holder.R.layout.item_card);
      sKeys.put("layout/item_card_recent_0", com.zallafen.card.holder.R.layout.item_card_recent);
      sKeys.put("layout/item_categories_0", com.zallafen.card.holder.R.layout.item_categories);
      sKeys.put("layout/item_home_category_0", com.zallafen.card.holder.R.layout.item_home_category);
      sKeys.put("layout/item_preview_card_0", com.zallafen.card.holder.R.layout.item_preview_card);
      sKeys.put("layout/topbar_0", com.zallafen.card.holder.R.layout.topbar);
      sKeys.put("layout/topbar_gradient_0", com.zallafen.card.holder.R.layout.topbar_gradient);
    }
  }
}
