/*
 * Inflates the fragment_user layout and resolves its views by ID into one holder whose public
 * final fields give typed access to each of them. Either inflate overload builds the view tree
 * through LayoutInflater and hands the root to bind, which looks up every required child in a
 * fixed order and fails on the first one it cannot find. bind can also be called directly on a
 * tree inflated elsewhere. The root must be a ScrollView, and it is exposed both through getRoot
 * and through the userScrollView field. Nothing is shared between instances, and each call returns
 * a new holder.
 */
package com.belrotec.cloudgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belrotec.cloudgame.R;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; userScrollView refers to this same object
   * because bind passes the cast root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View aboutDecoration;

  @NonNull
  public final TextView aboutSubtitle;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final ViewPager2 bottomImageSlider;

  @NonNull
  public final LinearLayout bottomIndicatorContainer;

  @NonNull
  public final View helpDecoration;

  @NonNull
  public final TextView helpSubtitle;

  @NonNull
  public final TextView helpTitle;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final CardView menuAboutCard;

  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final CardView menuHelpCard;

  @NonNull
  public final CardView menuSettingsCard;

  @NonNull
  public final CardView menuUpdateCard;

  @NonNull
  public final TextView rechargeOption100;

  @NonNull
  public final TextView rechargeOption30;

  @NonNull
  public final TextView rechargeOption50;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final View settingsDecoration;

  @NonNull
  public final TextView settingsSubtitle;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final View updateDecoration;

  @NonNull
  public final TextView updateSubtitle;

  @NonNull
  public final TextView updateTitle;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userIdLabel;

  @NonNull
  public final TextView userIdValue;

  @NonNull
  public final CardView userInfoCard;

  /**
   * Not found by a child lookup: bind fills it with the root itself, so it is the same ScrollView
   * that getRoot() returns.
   */
  @NonNull
  public final ScrollView userScrollView;

  @NonNull
  public final TextView usernameValue;

  @NonNull
  public final CardView vipCard;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before this runs; the constructor only stores the references and does no checks of its own.
   */
  private FragmentUserBinding(@NonNull ScrollView rootView, @NonNull View aboutDecoration,
      @NonNull TextView aboutSubtitle, @NonNull TextView aboutTitle, @NonNull TextView balanceLabel,
      @NonNull TextView balanceValue, @NonNull CardView bannerCard,
      @NonNull ViewPager2 bottomImageSlider, @NonNull LinearLayout bottomIndicatorContainer,
      @NonNull View helpDecoration, @NonNull TextView helpSubtitle, @NonNull TextView helpTitle,
      @NonNull Button logoutButton, @NonNull CardView menuAboutCard,
      @NonNull ConstraintLayout menuContainer, @NonNull CardView menuHelpCard,
      @NonNull CardView menuSettingsCard, @NonNull CardView menuUpdateCard,
      @NonNull TextView rechargeOption100, @NonNull TextView rechargeOption30,
      @NonNull TextView rechargeOption50, @NonNull TextView rechargeText,
      @NonNull View settingsDecoration, @NonNull TextView settingsSubtitle,
      @NonNull TextView settingsTitle, @NonNull View updateDecoration,
      @NonNull TextView updateSubtitle, @NonNull TextView updateTitle,
      @NonNull ImageView userAvatar, @NonNull TextView userIdLabel, @NonNull TextView userIdValue,
      @NonNull CardView userInfoCard, @NonNull ScrollView userScrollView,
      @NonNull TextView usernameValue, @NonNull CardView vipCard) {
    this.rootView = rootView;
    this.aboutDecoration = aboutDecoration;
    this.aboutSubtitle = aboutSubtitle;
    this.aboutTitle = aboutTitle;
    this.balanceLabel = balanceLabel;
    this.balanceValue = balanceValue;
    this.bannerCard = bannerCard;
    this.bottomImageSlider = bottomImageSlider;
    this.bottomIndicatorContainer = bottomIndicatorContainer;
    this.helpDecoration = helpDecoration;
    this.helpSubtitle = helpSubtitle;
    this.helpTitle = helpTitle;
    this.logoutButton = logoutButton;
    this.menuAboutCard = menuAboutCard;
    this.menuContainer = menuContainer;
    this.menuHelpCard = menuHelpCard;
    this.menuSettingsCard = menuSettingsCard;
    this.menuUpdateCard = menuUpdateCard;
    this.rechargeOption100 = rechargeOption100;
    this.rechargeOption30 = rechargeOption30;
    this.rechargeOption50 = rechargeOption50;
    this.rechargeText = rechargeText;
    this.settingsDecoration = settingsDecoration;
    this.settingsSubtitle = settingsSubtitle;
    this.settingsTitle = settingsTitle;
    this.updateDecoration = updateDecoration;
    this.updateSubtitle = updateSubtitle;
    this.updateTitle = updateTitle;
    this.userAvatar = userAvatar;
    this.userIdLabel = userIdLabel;
    this.userIdValue = userIdValue;
    this.userInfoCard = userInfoCard;
    this.userScrollView = userScrollView;
    this.usernameValue = usernameValue;
    this.vipCard = vipCard;
  }

  /**
   * Satisfies ViewBinding by returning the root as the narrower ScrollView type, so callers can
   * use ScrollView methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form for a view that has no container yet: with a null parent the root's layout_ attributes
   * get no container to be resolved against, and the caller must add the result to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the view is added with
   * parent.addView and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the call returns the
    // layout's own root rather than parent; parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // Attaching happens after inflation but before bind, so if a view turns out to be missing, the
    // exception comes after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all required views under rootView and throws if any is absent, so a returned binding
   * never holds a null field. The cast of rootView comes after the user_info_card lookup, so a
   * root of another type fails there with a ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; each step assigns it before the lookup, so when a lookup fails
    // it still names the view that was missing.
    int id;
    // Labeled block used as a single exit for every failed lookup: a break jumps past the return
    // to the shared error path below, while success leaves through the return inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing ID is
      // reported per call; for example, if about_decoration is found but about_subtitle is not, id
      // holds R.id.about_subtitle when the break lands.
      id = R.id.about_decoration;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when nothing there has this ID.
      View aboutDecoration = ViewBindings.findChildViewById(rootView, id);
      if (aboutDecoration == null) {
        break missingId;
      }

      id = R.id.about_subtitle;
      // The generic lookup is cast to TextView at this assignment, so a view of another class
      // under this ID throws ClassCastException instead of taking the missing-ID path.
      TextView aboutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutSubtitle == null) {
        break missingId;
      }

      id = R.id.about_title;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.balance_label;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balance_value;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.banner_card;
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.bottom_image_slider;
      ViewPager2 bottomImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageSlider == null) {
        break missingId;
      }

      id = R.id.bottom_indicator_container;
      LinearLayout bottomIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.help_decoration;
      View helpDecoration = ViewBindings.findChildViewById(rootView, id);
      if (helpDecoration == null) {
        break missingId;
      }

      id = R.id.help_subtitle;
      TextView helpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (helpSubtitle == null) {
        break missingId;
      }

      id = R.id.help_title;
      TextView helpTitle = ViewBindings.findChildViewById(rootView, id);
      if (helpTitle == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.menu_about_card;
      CardView menuAboutCard = ViewBindings.findChildViewById(rootView, id);
      if (menuAboutCard == null) {
        break missingId;
      }

      id = R.id.menu_container;
      ConstraintLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.menu_help_card;
      CardView menuHelpCard = ViewBindings.findChildViewById(rootView, id);
      if (menuHelpCard == null) {
        break missingId;
      }

      id = R.id.menu_settings_card;
      CardView menuSettingsCard = ViewBindings.findChildViewById(rootView, id);
      if (menuSettingsCard == null) {
        break missingId;
      }

      id = R.id.menu_update_card;
      CardView menuUpdateCard = ViewBindings.findChildViewById(rootView, id);
      if (menuUpdateCard == null) {
        break missingId;
      }

      id = R.id.recharge_option_100;
      TextView rechargeOption100 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeOption100 == null) {
        break missingId;
      }

      id = R.id.recharge_option_30;
      TextView rechargeOption30 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeOption30 == null) {
        break missingId;
      }

      id = R.id.recharge_option_50;
      TextView rechargeOption50 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeOption50 == null) {
        break missingId;
      }

      id = R.id.recharge_text;
      TextView rechargeText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeText == null) {
        break missingId;
      }

      id = R.id.settings_decoration;
      View settingsDecoration = ViewBindings.findChildViewById(rootView, id);
      if (settingsDecoration == null) {
        break missingId;
      }

      id = R.id.settings_subtitle;
      TextView settingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubtitle == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.update_decoration;
      View updateDecoration = ViewBindings.findChildViewById(rootView, id);
      if (updateDecoration == null) {
        break missingId;
      }

      id = R.id.update_subtitle;
      TextView updateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (updateSubtitle == null) {
        break missingId;
      }

      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_id_label;
      TextView userIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (userIdLabel == null) {
        break missingId;
      }

      id = R.id.user_id_value;
      TextView userIdValue = ViewBindings.findChildViewById(rootView, id);
      if (userIdValue == null) {
        break missingId;
      }

      id = R.id.user_info_card;
      CardView userInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCard == null) {
        break missingId;
      }

      // The scroll view field is the root itself, which the child lookup never matches, so it is
      // taken by casting rootView; this is where a root that is not a ScrollView throws.
      ScrollView userScrollView = (ScrollView) rootView;

      id = R.id.username_value;
      TextView usernameValue = ViewBindings.findChildViewById(rootView, id);
      if (usernameValue == null) {
        break missingId;
      }

      id = R.id.vip_card;
      CardView vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the same root object is passed as both rootView
      // and userScrollView.
      return new FragmentUserBinding((ScrollView) rootView, aboutDecoration, aboutSubtitle,
          aboutTitle, balanceLabel, balanceValue, bannerCard, bottomImageSlider,
          bottomIndicatorContainer, helpDecoration, helpSubtitle, helpTitle, logoutButton,
          menuAboutCard, menuContainer, menuHelpCard, menuSettingsCard, menuUpdateCard,
          rechargeOption100, rechargeOption30, rechargeOption50, rechargeText, settingsDecoration,
          settingsSubtitle, settingsTitle, updateDecoration, updateSubtitle, updateTitle, userAvatar,
          userIdLabel, userIdValue, userInfoCard, userScrollView, usernameValue, vipCard);
    }
    // Only reached through a break, with id still set to the failed lookup; getResourceName turns
    // it into the full package:type/entry name and throws Resources.NotFoundException if the ID
    // has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended, so the
    // message points at the layout ID rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
