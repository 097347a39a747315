/*
 * Wraps the login screen's inflated layout in typed fields. inflate builds R.layout.activity_login
 * and passes the root to bind. bind finds nineteen required children in declaration order and
 * throws with the first missing id's name. The constructor stores each view under its id-derived
 * name and again under a second name, eleven of which reuse views already found; thirdTextView
 * instead comes from its own lookup of login_hint. Since the paired names share one object, state
 * set through one name shows through the other.
 */
package com.ixvavel.movie.mi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavel.movie.mi.R;
import com.ixvavel.movie.mi.weiget.TelephoneKeyboardView;
import com.ixvavel.movie.mi.weiget.VerificationInputView;
import com.ixvavel.weiget.shadow.ShadowLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView foldingId;

  @NonNull
  public final ShadowLayout layoutAddress;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final ShadowLayout scanWechat;

  @NonNull
  public final LinearLayout sendWechat;

  @NonNull
  public final TextView shareAlbums;

  @NonNull
  public final ImageView shareChat;

  @NonNull
  public final FrameLayout shareFriends;

  @NonNull
  public final TextView shareMicroBlog;

  @NonNull
  public final ShadowLayout shareWechatFriends;

  @NonNull
  public final TextView shareWechatMoments;

  @NonNull
  public final ShadowLayout shareWeibo;

  @NonNull
  public final RelativeLayout smsLogin;

  @NonNull
  public final TextView telNum;

  @NonNull
  public final TelephoneKeyboardView telephoneKeyBoard;

  @NonNull
  public final VerificationInputView verificationCode;

  @NonNull
  public final TextView wechatTitle;

  // The names LoginActivity reads, on the views above: the keypad and code cells, the send-code
  // button and its text, the change-number (cancel) button, the agreement and privacy links, the
  // phone label, the QR frame with its image and expiry cover, and the hint line (login_hint).
  @NonNull
  public final TelephoneKeyboardView telephoneKeyboard;

  /**
   * Same object as verificationCode, the verification_code view.
   */
  @NonNull
  public final VerificationInputView verificationInput;

  /**
   * Same view as scanWechat, from id scan_wechat.
   */
  @NonNull
  public final ShadowLayout secondShadowLayout;

  /**
   * Same TextView as next.
   */
  @NonNull
  public final TextView secondTextView;

  /**
   * Same view as shareWechatFriends.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Same view as shareWeibo.
   */
  @NonNull
  public final ShadowLayout fourthShadowLayout;

  /**
   * Same view as layoutAddress, from id layout_address.
   */
  @NonNull
  public final ShadowLayout thirdShadowLayout;

  /**
   * Same TextView as telNum, from id tel_num.
   */
  @NonNull
  public final TextView sixthTextView;

  /**
   * Same FrameLayout as shareFriends.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Same ImageView as shareChat.
   */
  @NonNull
  public final ImageView thirdImageView;

  /**
   * Same TextView as scanTv, from id scan_tv.
   */
  @NonNull
  public final TextView expireTv;

  /**
   * Comes from a lookup of login_hint in the constructor, not from one of bind's checked ids.
   */
  @NonNull
  public final TextView thirdTextView;

  /**
   * The argument order must match the call in bind: the twenty arguments are positional, and types
   * repeat, so swapping two TextView or ShadowLayout arguments would still compile but store the
   * wrong views.
   */
  public ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView foldingId,
      @NonNull ShadowLayout layoutAddress, @NonNull ImageView logo, @NonNull TextView next,
      @NonNull TextView scanTv, @NonNull ShadowLayout scanWechat, @NonNull LinearLayout sendWechat,
      @NonNull TextView shareAlbums, @NonNull ImageView shareChat,
      @NonNull FrameLayout shareFriends, @NonNull TextView shareMicroBlog,
      @NonNull ShadowLayout shareWechatFriends, @NonNull TextView shareWechatMoments,
      @NonNull ShadowLayout shareWeibo, @NonNull RelativeLayout smsLogin,
      @NonNull TextView telNum, @NonNull TelephoneKeyboardView telephoneKeyBoard,
      @NonNull VerificationInputView verificationCode, @NonNull TextView wechatTitle) {
    this.rootView = rootView;
    this.foldingId = foldingId;
    this.layoutAddress = layoutAddress;
    this.logo = logo;
    this.next = next;
    this.scanTv = scanTv;
    this.scanWechat = scanWechat;
    this.sendWechat = sendWechat;
    this.shareAlbums = shareAlbums;
    this.shareChat = shareChat;
    this.shareFriends = shareFriends;
    this.shareMicroBlog = shareMicroBlog;
    this.shareWechatFriends = shareWechatFriends;
    this.shareWechatMoments = shareWechatMoments;
    this.shareWeibo = shareWeibo;
    this.smsLogin = smsLogin;
    this.telNum = telNum;
    this.telephoneKeyBoard = telephoneKeyBoard;
    this.verificationCode = verificationCode;
    this.wechatTitle = wechatTitle;
    // telephoneKeyboard, with a lower-case b, and telephoneKeyBoard end up holding one keypad
    // view; the two names differ only in that letter.
    this.telephoneKeyboard = telephoneKeyBoard;
    this.verificationInput = verificationCode;
    this.secondShadowLayout = scanWechat;
    this.secondTextView = next;
    this.shadowLayout = shareWechatFriends;
    this.fourthShadowLayout = shareWeibo;
    this.thirdShadowLayout = layoutAddress;
    this.sixthTextView = telNum;
    this.frameLayout = shareFriends;
    this.thirdImageView = shareChat;
    this.expireTv = scanTv;
    // The one lookup outside bind: it searches rootView's whole subtree for login_hint, so this
    // field reflects whether the inflated layout has that id.
    this.thirdTextView = rootView.findViewById(R.id.login_hint);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-generated layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and addView below does the attaching; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this fixed order and the first miss ends the search; with both sms_login
    // and tel_num absent, the message names only sms_login, since tel_num is never reached.
    missingId: {
      id = R.id.foldingId;
      ImageView foldingId = ViewBindings.findChildViewById(rootView, id);
      if (foldingId == null) {
        break missingId;
      }

      id = R.id.layout_address;
      ShadowLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.scan_tv;
      TextView scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.scan_wechat;
      ShadowLayout scanWechat = ViewBindings.findChildViewById(rootView, id);
      if (scanWechat == null) {
        break missingId;
      }

      id = R.id.send_wechat;
      LinearLayout sendWechat = ViewBindings.findChildViewById(rootView, id);
      if (sendWechat == null) {
        break missingId;
      }

      id = R.id.share_albums;
      TextView shareAlbums = ViewBindings.findChildViewById(rootView, id);
      if (shareAlbums == null) {
        break missingId;
      }

      id = R.id.share_chat;
      ImageView shareChat = ViewBindings.findChildViewById(rootView, id);
      if (shareChat == null) {
        break missingId;
      }

      id = R.id.share_friends;
      FrameLayout shareFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareFriends == null) {
        break missingId;
      }

      id = R.id.share_micro_blog;
      TextView shareMicroBlog = ViewBindings.findChildViewById(rootView, id);
      if (shareMicroBlog == null) {
        break missingId;
      }

      id = R.id.share_wechat_friends;
      ShadowLayout shareWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatFriends == null) {
        break missingId;
      }

      id = R.id.share_wechat_moments;
      TextView shareWechatMoments = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatMoments == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      ShadowLayout shareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (shareWeibo == null) {
        break missingId;
      }

      id = R.id.sms_login;
      RelativeLayout smsLogin = ViewBindings.findChildViewById(rootView, id);
      if (smsLogin == null) {
        break missingId;
      }

      id = R.id.tel_num;
      TextView telNum = ViewBindings.findChildViewById(rootView, id);
      if (telNum == null) {
        break missingId;
      }

      id = R.id.telephone_key_board;
      TelephoneKeyboardView telephoneKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (telephoneKeyBoard == null) {
        break missingId;
      }

      id = R.id.verification_code;
      VerificationInputView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.wechat_title;
      TextView wechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, foldingId, layoutAddress, logo,
          next, scanTv, scanWechat, sendWechat, shareAlbums, shareChat, shareFriends, shareMicroBlog,
          shareWechatFriends, shareWechatMoments, shareWeibo, smsLogin, telNum, telephoneKeyBoard,
          verificationCode, wechatTitle);
    }
    // getResourceName gives package:type/name, so the message names the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
