/*
 * Gives typed access to every view in the fragment_setting layout, so callers read fields instead
 * of repeating id lookups. An instance comes from one of the two inflate overloads, which inflate
 * R.layout.fragment_setting and pass the root to bind, or from calling bind directly on a root
 * that was inflated elsewhere. bind resolves each required child by id in a fixed order and stops
 * at the first one that is absent, throwing an exception that names it. When every lookup
 * succeeds, bind passes all the references to the private constructor, which keeps them in final
 * fields. The object holds no other state, and the views themselves stay part of the hierarchy
 * under the root.
 */
package com.example.ohmywall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ohmywall.R;
import com.google.android.material.card.MaterialCardView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Every public field is final and marked non-null because bind, which calls the private
 * constructor, refuses to build an instance unless each lookup found a view. Once an instance
 * exists, none of its fields hold null.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. The public SettingMain field receives the
   * same object from bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved in bind from R.id.AfterCallSetting. Like every looked-up field, it is the first match
   * among the root's descendants. Its declared type must agree with the layout's class for that
   * id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout AfterCallSetting;

  @NonNull
  public final TextView CancelText;

  @NonNull
  public final RelativeLayout ConsentLayout;

  @NonNull
  public final TextView ConsentText;

  /**
   * Declared as a plain CardView, while the other card fields use MaterialCardView. Because
   * MaterialCardView extends CardView, either class in the layout satisfies this field. A class
   * outside that hierarchy fails in bind.
   */
  @NonNull
  public final CardView OfferBanner;

  /**
   * The only field typed with a class from io.supercharge.shimmerlayout. The layout must use that
   * ShimmerLayout, or a subclass, at R.id.OfferButton.
   */
  @NonNull
  public final ShimmerLayout OfferButton;

  @NonNull
  public final AppCompatTextView OfferSubText;

  @NonNull
  public final AppCompatButton Offerbtn;

  @NonNull
  public final RelativeLayout Payments;

  /**
   * Not resolved by id like the other fields. bind sets it to rootView cast to ConstraintLayout,
   * so it is always the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout SettingMain;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final TextView aboutText;

  /**
   * The field name differs from its resource id, which is R.id.afterCall_txt. If this view is
   * missing, the exception reports the afterCall_txt name, not afterCallTxt.
   */
  @NonNull
  public final TextView afterCallTxt;

  @NonNull
  public final ImageView back;

  /**
   * One of four Guideline fields: bottomGuideline, endGuideline, startGuideline and topGuideline.
   * bind requires them like any other view, so removing one from the layout makes binding throw.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView cache;

  /**
   * First of the MaterialCardView fields. Each is found by its own id with the same generic
   * lookup, and the layout must use MaterialCardView or a subclass for each of those ids.
   */
  @NonNull
  public final MaterialCardView cacheIcon;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final MaterialCardView cancelIcon;

  @NonNull
  public final MaterialCardView cardAbout;

  @NonNull
  public final MaterialCardView cardAfterCall;

  @NonNull
  public final MaterialCardView cardHelpApps;

  @NonNull
  public final MaterialCardView cardMoreApps;

  @NonNull
  public final MaterialCardView cardPrivcacy;

  @NonNull
  public final MaterialCardView cardShareApps;

  @NonNull
  public final TextView ccText;

  @NonNull
  public final RelativeLayout clearCache;

  @NonNull
  public final MaterialCardView consentIcon;

  /**
   * A ConstraintLayout found among the root's descendants by R.id.constraintLayout. When bind
   * succeeds, it is therefore a different view from rootView and SettingMain.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView currentLanguage;

  @NonNull
  public final RelativeLayout darkMode;

  @NonNull
  public final MaterialCardView darkModeIcon;

  @NonNull
  public final TextView darkModeText;

  /**
   * One of two SwitchCompat fields, the other being enableDarkMode. bind only stores the
   * reference, so the checked state is whatever the layout and later callers set.
   */
  @NonNull
  public final SwitchCompat enableConsent;

  @NonNull
  public final SwitchCompat enableDarkMode;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView general;

  @NonNull
  public final LinearLayout generalOptions;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final TextView helpText;

  /**
   * First of the plain ImageView fields. Any ImageView subclass in the layout, including
   * AppCompatImageView, passes the assignment in bind.
   */
  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final ImageView imgAfterCall;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgClearCache;

  @NonNull
  public final ImageView imgConsent;

  @NonNull
  public final ImageView imgHelp;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgPayment;

  @NonNull
  public final ImageView imgPrivacy;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgTheme;

  /**
   * First of five AppCompatImageView fields. These are stricter than the ImageView fields: the
   * layout must use AppCompatImageView or a subclass for these ids.
   */
  @NonNull
  public final AppCompatImageView instagram;

  @NonNull
  public final RelativeLayout languages;

  @NonNull
  public final MaterialCardView languagesIcon;

  @NonNull
  public final TextView languagesText;

  @NonNull
  public final LinearLayout moreApps;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView notiText;

  /**
   * The field and its R.id constant share this exact spelling. Renaming the id in the layout
   * changes the constant that bind references, so the lookup in bind must be renamed with it.
   */
  @NonNull
  public final RelativeLayout notificaiton;

  @NonNull
  public final MaterialCardView notificationIcon;

  @NonNull
  public final AppCompatTextView offerTittle;

  @NonNull
  public final TextView others;

  @NonNull
  public final LinearLayout othersOptions;

  @NonNull
  public final MaterialCardView paymentIcon;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final AppCompatImageView pinterest;

  @NonNull
  public final TextView pp;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout shareApp;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final LinearLayout socialOptions;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView store;

  @NonNull
  public final LinearLayout storeOptions;

  @NonNull
  public final TextView support;

  @NonNull
  public final LinearLayout supportOptions;

  @NonNull
  public final AppCompatImageView threads;

  @NonNull
  public final AppCompatImageView tiktok;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatImageView twitter;

  /**
   * Typed as plain View, so any view class in the layout satisfies the assignment in bind. Only an
   * absent id makes binding fail for these fields.
   */
  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  /**
   * Declared, and looked up in bind, between view1 and view2. The lookup order decides only which
   * id is reported when several are missing at once.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View viewCosnent;

  /**
   * Assigns each argument unchanged and checks nothing; non-nullness comes from bind, its only
   * caller. Arguments arrive by position, and many share a type, so swapping two here or in bind's
   * call still compiles and silently binds the wrong view to a field.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout AfterCallSetting, @NonNull TextView CancelText,
      @NonNull RelativeLayout ConsentLayout, @NonNull TextView ConsentText,
      @NonNull CardView OfferBanner, @NonNull ShimmerLayout OfferButton,
      @NonNull AppCompatTextView OfferSubText, @NonNull AppCompatButton Offerbtn,
      @NonNull RelativeLayout Payments, @NonNull ConstraintLayout SettingMain,
      @NonNull LinearLayout about, @NonNull TextView aboutText, @NonNull TextView afterCallTxt,
      @NonNull ImageView back, @NonNull Guideline bottomGuideline, @NonNull TextView cache,
      @NonNull MaterialCardView cacheIcon, @NonNull RelativeLayout cancel,
      @NonNull MaterialCardView cancelIcon, @NonNull MaterialCardView cardAbout,
      @NonNull MaterialCardView cardAfterCall, @NonNull MaterialCardView cardHelpApps,
      @NonNull MaterialCardView cardMoreApps, @NonNull MaterialCardView cardPrivcacy,
      @NonNull MaterialCardView cardShareApps, @NonNull TextView ccText,
      @NonNull RelativeLayout clearCache, @NonNull MaterialCardView consentIcon,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView currentLanguage,
      @NonNull RelativeLayout darkMode, @NonNull MaterialCardView darkModeIcon,
      @NonNull TextView darkModeText, @NonNull SwitchCompat enableConsent,
      @NonNull SwitchCompat enableDarkMode, @NonNull Guideline endGuideline,
      @NonNull TextView general, @NonNull LinearLayout generalOptions, @NonNull LinearLayout help,
      @NonNull TextView helpText, @NonNull ImageView imgAbout, @NonNull ImageView imgAfterCall,
      @NonNull ImageView imgCancel, @NonNull ImageView imgClearCache,
      @NonNull ImageView imgConsent, @NonNull ImageView imgHelp, @NonNull ImageView imgLanguage,
      @NonNull ImageView imgMore, @NonNull ImageView imgNotification,
      @NonNull ImageView imgPayment, @NonNull ImageView imgPrivacy, @NonNull ImageView imgShare,
      @NonNull ImageView imgTheme, @NonNull AppCompatImageView instagram,
      @NonNull RelativeLayout languages, @NonNull MaterialCardView languagesIcon,
      @NonNull TextView languagesText, @NonNull LinearLayout moreApps, @NonNull TextView moreText,
      @NonNull TextView notiText, @NonNull RelativeLayout notificaiton,
      @NonNull MaterialCardView notificationIcon, @NonNull AppCompatTextView offerTittle,
      @NonNull TextView others, @NonNull LinearLayout othersOptions,
      @NonNull MaterialCardView paymentIcon, @NonNull TextView paymentText,
      @NonNull AppCompatImageView pinterest, @NonNull TextView pp, @NonNull LinearLayout privacy,
      @NonNull LinearLayout shareApp, @NonNull TextView shareText,
      @NonNull LinearLayout socialOptions, @NonNull Guideline startGuideline,
      @NonNull TextView store, @NonNull LinearLayout storeOptions, @NonNull TextView support,
      @NonNull LinearLayout supportOptions, @NonNull AppCompatImageView threads,
      @NonNull AppCompatImageView tiktok, @NonNull TextView title,
      @NonNull Guideline topGuideline, @NonNull AppCompatImageView twitter, @NonNull View view0,
      @NonNull View view1, @NonNull View view10, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull View viewCosnent) {
    // bind passes the same object for rootView and SettingMain, so both fields refer to one view.
    this.rootView = rootView;
    this.AfterCallSetting = AfterCallSetting;
    this.CancelText = CancelText;
    this.ConsentLayout = ConsentLayout;
    this.ConsentText = ConsentText;
    this.OfferBanner = OfferBanner;
    this.OfferButton = OfferButton;
    this.OfferSubText = OfferSubText;
    this.Offerbtn = Offerbtn;
    this.Payments = Payments;
    this.SettingMain = SettingMain;
    this.about = about;
    this.aboutText = aboutText;
    this.afterCallTxt = afterCallTxt;
    this.back = back;
    this.bottomGuideline = bottomGuideline;
    this.cache = cache;
    this.cacheIcon = cacheIcon;
    this.cancel = cancel;
    this.cancelIcon = cancelIcon;
    this.cardAbout = cardAbout;
    this.cardAfterCall = cardAfterCall;
    this.cardHelpApps = cardHelpApps;
    this.cardMoreApps = cardMoreApps;
    this.cardPrivcacy = cardPrivcacy;
    this.cardShareApps = cardShareApps;
    this.ccText = ccText;
    this.clearCache = clearCache;
    this.consentIcon = consentIcon;
    this.constraintLayout = constraintLayout;
    this.currentLanguage = currentLanguage;
    this.darkMode = darkMode;
    this.darkModeIcon = darkModeIcon;
    this.darkModeText = darkModeText;
    this.enableConsent = enableConsent;
    this.enableDarkMode = enableDarkMode;
    this.endGuideline = endGuideline;
    this.general = general;
    this.generalOptions = generalOptions;
    this.help = help;
    this.helpText = helpText;
    this.imgAbout = imgAbout;
    this.imgAfterCall = imgAfterCall;
    this.imgCancel = imgCancel;
    this.imgClearCache = imgClearCache;
    this.imgConsent = imgConsent;
    this.imgHelp = imgHelp;
    this.imgLanguage = imgLanguage;
    this.imgMore = imgMore;
    this.imgNotification = imgNotification;
    this.imgPayment = imgPayment;
    this.imgPrivacy = imgPrivacy;
    this.imgShare = imgShare;
    this.imgTheme = imgTheme;
    this.instagram = instagram;
    this.languages = languages;
    this.languagesIcon = languagesIcon;
    this.languagesText = languagesText;
    this.moreApps = moreApps;
    this.moreText = moreText;
    this.notiText = notiText;
    this.notificaiton = notificaiton;
    this.notificationIcon = notificationIcon;
    this.offerTittle = offerTittle;
    this.others = others;
    this.othersOptions = othersOptions;
    this.paymentIcon = paymentIcon;
    this.paymentText = paymentText;
    this.pinterest = pinterest;
    this.pp = pp;
    this.privacy = privacy;
    this.shareApp = shareApp;
    this.shareText = shareText;
    this.socialOptions = socialOptions;
    this.startGuideline = startGuideline;
    this.store = store;
    this.storeOptions = storeOptions;
    this.support = support;
    this.supportOptions = supportOptions;
    this.threads = threads;
    this.tiktok = tiktok;
    this.title = title;
    this.topGuideline = topGuideline;
    this.twitter = twitter;
    this.view0 = view0;
    this.view1 = view1;
    this.view10 = view10;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.viewCosnent = viewCosnent;
  }

  /**
   * Returns the root stored at construction. That is the view passed to bind, or the one produced
   * by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching. The root therefore gets no layout
   * parameters from a container, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. Passing parent still
   * lets LayoutInflater build layout parameters for the root from that parent. When attachToParent
   * is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If binding then throws, the root has already been
      // added to parent.
      parent.addView(root);
    }
    // Any NullPointerException or ClassCastException from bind passes straight out of inflate. No
    // partially built binding is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // so its resource name can be reported below.
    int id;
    // A labeled block rather than a loop. Completing every lookup reaches the return inside the
    // block, while break missingId skips past it. The code after the closing brace therefore runs
    // only when a view was missing.
    missingId: {
      // Example: if the layout lacks AfterCallSetting, id equals R.id.AfterCallSetting when the
      // break runs. No further ids are tried, and the exception names AfterCallSetting.
      id = R.id.AfterCallSetting;
      // findChildViewById is generic, so the declared type of the local sets the expected class. A
      // view of an unrelated class under this id throws ClassCastException here rather than
      // yielding null.
      LinearLayout AfterCallSetting = ViewBindings.findChildViewById(rootView, id);
      if (AfterCallSetting == null) {
        break missingId;
      }

      id = R.id.CancelText;
      TextView CancelText = ViewBindings.findChildViewById(rootView, id);
      if (CancelText == null) {
        break missingId;
      }

      id = R.id.ConsentLayout;
      RelativeLayout ConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ConsentLayout == null) {
        break missingId;
      }

      id = R.id.ConsentText;
      TextView ConsentText = ViewBindings.findChildViewById(rootView, id);
      if (ConsentText == null) {
        break missingId;
      }

      id = R.id.OfferBanner;
      // The local is a CardView, so a MaterialCardView at R.id.OfferBanner also passes as a
      // subclass. Any other class fails the cast.
      CardView OfferBanner = ViewBindings.findChildViewById(rootView, id);
      if (OfferBanner == null) {
        break missingId;
      }

      id = R.id.OfferButton;
      // Requires the io.supercharge ShimmerLayout. A different layout class under R.id.OfferButton
      // throws ClassCastException at this assignment.
      ShimmerLayout OfferButton = ViewBindings.findChildViewById(rootView, id);
      if (OfferButton == null) {
        break missingId;
      }

      id = R.id.OfferSubText;
      AppCompatTextView OfferSubText = ViewBindings.findChildViewById(rootView, id);
      if (OfferSubText == null) {
        break missingId;
      }

      id = R.id.Offerbtn;
      AppCompatButton Offerbtn = ViewBindings.findChildViewById(rootView, id);
      if (Offerbtn == null) {
        break missingId;
      }

      id = R.id.Payments;
      RelativeLayout Payments = ViewBindings.findChildViewById(rootView, id);
      if (Payments == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so rootView must be a ConstraintLayout. If it is
      // not, this cast throws ClassCastException, unless one of the nine lookups before it already
      // broke out of the block.
      ConstraintLayout SettingMain = (ConstraintLayout) rootView;

      // Lookups resume after the cast. Each one that returns null ends the block with id still set
      // to that lookup's constant.
      id = R.id.about;
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutText;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      // Example: with afterCall_txt absent from the layout, id holds R.id.afterCall_txt at the
      // break. The message then carries the resource name of afterCall_txt.
      id = R.id.afterCall_txt;
      TextView afterCallTxt = ViewBindings.findChildViewById(rootView, id);
      if (afterCallTxt == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.cache;
      TextView cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.cacheIcon;
      MaterialCardView cacheIcon = ViewBindings.findChildViewById(rootView, id);
      if (cacheIcon == null) {
        break missingId;
      }

      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancelIcon;
      MaterialCardView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.cardAbout;
      MaterialCardView cardAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.cardAfterCall;
      MaterialCardView cardAfterCall = ViewBindings.findChildViewById(rootView, id);
      if (cardAfterCall == null) {
        break missingId;
      }

      id = R.id.cardHelpApps;
      MaterialCardView cardHelpApps = ViewBindings.findChildViewById(rootView, id);
      if (cardHelpApps == null) {
        break missingId;
      }

      id = R.id.cardMoreApps;
      MaterialCardView cardMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (cardMoreApps == null) {
        break missingId;
      }

      // Looked up by R.id.cardPrivcacy exactly as spelled. The field, the local and the R constant
      // must keep this spelling together.
      id = R.id.cardPrivcacy;
      MaterialCardView cardPrivcacy = ViewBindings.findChildViewById(rootView, id);
      if (cardPrivcacy == null) {
        break missingId;
      }

      id = R.id.cardShareApps;
      MaterialCardView cardShareApps = ViewBindings.findChildViewById(rootView, id);
      if (cardShareApps == null) {
        break missingId;
      }

      id = R.id.ccText;
      TextView ccText = ViewBindings.findChildViewById(rootView, id);
      if (ccText == null) {
        break missingId;
      }

      id = R.id.clearCache;
      RelativeLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.consentIcon;
      MaterialCardView consentIcon = ViewBindings.findChildViewById(rootView, id);
      if (consentIcon == null) {
        break missingId;
      }

      // The search covers only the root's descendants, never the root itself. A successful match
      // here is therefore a nested layout, never rootView.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.currentLanguage;
      TextView currentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (currentLanguage == null) {
        break missingId;
      }

      id = R.id.darkMode;
      RelativeLayout darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.darkModeIcon;
      MaterialCardView darkModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (darkModeIcon == null) {
        break missingId;
      }

      id = R.id.darkModeText;
      TextView darkModeText = ViewBindings.findChildViewById(rootView, id);
      if (darkModeText == null) {
        break missingId;
      }

      // SwitchCompat is required by type. android.widget.Switch is not a SwitchCompat, so a plain
      // Switch at this id fails the cast.
      id = R.id.enableConsent;
      SwitchCompat enableConsent = ViewBindings.findChildViewById(rootView, id);
      if (enableConsent == null) {
        break missingId;
      }

      id = R.id.enableDarkMode;
      SwitchCompat enableDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (enableDarkMode == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.general;
      TextView general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      id = R.id.generalOptions;
      LinearLayout generalOptions = ViewBindings.findChildViewById(rootView, id);
      if (generalOptions == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.imgAbout;
      ImageView imgAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgAbout == null) {
        break missingId;
      }

      id = R.id.imgAfterCall;
      ImageView imgAfterCall = ViewBindings.findChildViewById(rootView, id);
      if (imgAfterCall == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgClearCache;
      ImageView imgClearCache = ViewBindings.findChildViewById(rootView, id);
      if (imgClearCache == null) {
        break missingId;
      }

      id = R.id.imgConsent;
      ImageView imgConsent = ViewBindings.findChildViewById(rootView, id);
      if (imgConsent == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.imgLanguage;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgPayment;
      ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.imgPrivacy;
      ImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgTheme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      id = R.id.instagram;
      AppCompatImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.languages;
      RelativeLayout languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.languagesIcon;
      MaterialCardView languagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (languagesIcon == null) {
        break missingId;
      }

      id = R.id.languagesText;
      TextView languagesText = ViewBindings.findChildViewById(rootView, id);
      if (languagesText == null) {
        break missingId;
      }

      id = R.id.moreApps;
      LinearLayout moreApps = ViewBindings.findChildViewById(rootView, id);
      if (moreApps == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.notiText;
      TextView notiText = ViewBindings.findChildViewById(rootView, id);
      if (notiText == null) {
        break missingId;
      }

      id = R.id.notificaiton;
      RelativeLayout notificaiton = ViewBindings.findChildViewById(rootView, id);
      if (notificaiton == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      MaterialCardView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.offerTittle;
      AppCompatTextView offerTittle = ViewBindings.findChildViewById(rootView, id);
      if (offerTittle == null) {
        break missingId;
      }

      id = R.id.others;
      TextView others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.othersOptions;
      LinearLayout othersOptions = ViewBindings.findChildViewById(rootView, id);
      if (othersOptions == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      MaterialCardView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.paymentText;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.pinterest;
      AppCompatImageView pinterest = ViewBindings.findChildViewById(rootView, id);
      if (pinterest == null) {
        break missingId;
      }

      id = R.id.pp;
      TextView pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.shareApp;
      LinearLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.socialOptions;
      LinearLayout socialOptions = ViewBindings.findChildViewById(rootView, id);
      if (socialOptions == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.storeOptions;
      LinearLayout storeOptions = ViewBindings.findChildViewById(rootView, id);
      if (storeOptions == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.supportOptions;
      LinearLayout supportOptions = ViewBindings.findChildViewById(rootView, id);
      if (supportOptions == null) {
        break missingId;
      }

      id = R.id.threads;
      AppCompatImageView threads = ViewBindings.findChildViewById(rootView, id);
      if (threads == null) {
        break missingId;
      }

      id = R.id.tiktok;
      AppCompatImageView tiktok = ViewBindings.findChildViewById(rootView, id);
      if (tiktok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A Guideline is a View, so findChildViewById finds it like any other child, even though it
      // draws nothing.
      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.twitter;
      AppCompatImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // The generic result is taken as a plain View, so no cast can fail for the view0 through
      // view7, view10 and viewCosnent lookups. Only an absent id ends the block.
      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // view10 is checked after view1 and before view2. If both view10 and view2 are missing,
      // view10 is the one named in the exception.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // This is the final lookup. Getting past it means every required view was found and the
      // return below runs.
      id = R.id.viewCosnent;
      View viewCosnent = ViewBindings.findChildViewById(rootView, id);
      if (viewCosnent == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; SettingMain, from the earlier cast, is
      // the same object. The argument order must match the constructor's parameter list exactly.
      return new FragmentSettingBinding((ConstraintLayout) rootView, AfterCallSetting, CancelText,
          ConsentLayout, ConsentText, OfferBanner, OfferButton, OfferSubText, Offerbtn, Payments,
          SettingMain, about, aboutText, afterCallTxt, back, bottomGuideline, cache, cacheIcon,
          cancel, cancelIcon, cardAbout, cardAfterCall, cardHelpApps, cardMoreApps, cardPrivcacy,
          cardShareApps, ccText, clearCache, consentIcon, constraintLayout, currentLanguage,
          darkMode, darkModeIcon, darkModeText, enableConsent, enableDarkMode, endGuideline,
          general, generalOptions, help, helpText, imgAbout, imgAfterCall, imgCancel, imgClearCache,
          imgConsent, imgHelp, imgLanguage, imgMore, imgNotification, imgPayment, imgPrivacy,
          imgShare, imgTheme, instagram, languages, languagesIcon, languagesText, moreApps,
          moreText, notiText, notificaiton, notificationIcon, offerTittle, others, othersOptions,
          paymentIcon, paymentText, pinterest, pp, privacy, shareApp, shareText, socialOptions,
          startGuideline, store, storeOptions, support, supportOptions, threads, tiktok, title,
          topGuideline, twitter, view0, view1, view10, view2, view3, view4, view5, view6, view7,
          viewCosnent);
    }
    // Reached only through a break. getResourceName converts the numeric id into its full
    // package:type/entry name. It throws Resources.NotFoundException instead if the id has no name
    // in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout does not match this class. concat appends the resolved name to the
    // fixed prefix, so the message names the first absent view only, even when several are
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
