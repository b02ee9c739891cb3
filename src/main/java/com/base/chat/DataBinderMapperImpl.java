/*
 * Turns the root view of an inflated layout into its typed view binding for forty-eight layouts of
 * this module. It also hands back the mappers of other modules, which handle all other layouts. A
 * layout resource id first goes through layoutIdToCase to a small case number. The root view's tag
 * is then checked against the one string that case accepts, and only then is the binding class
 * constructed. InnerLayoutIdLookup gives the reverse path from that tag string back to the layout
 * id, and BrIdNames turns binding variable ids into names; all tables are static and filled in
 * static initializers.
 */
package com.base.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.app.R;

import app.binding.ActivityGifManagerBindingImpl;
import app.binding.ActivityLoginBindingImpl;
import app.binding.ActivityShareGroupBinding;
import app.binding.ActivityShareMsgBinding;
import app.binding.ActivityUserInfoBindingImpl;
import app.binding.ActivityViewPagerBindingImpl;
import app.binding.ChatInputBinding;
import app.binding.CenterTextBinding;
import app.binding.ContactProfileBindingImpl;
import app.binding.DeviceInfoBinding;
import app.binding.FragmentShareSessionResultBindingImpl;
import app.binding.FrameContainerBindingImpl;
import app.binding.FriendFragmentBindingImpl;
import app.binding.FriendInfoBindingImpl;
import app.binding.FriendMenuBindingImpl;
import app.binding.GroupSendListBindingImpl;
import app.binding.GroupSendAllBindingImpl;
import app.binding.GroupSendBindingImpl;
import app.binding.GroupSendCreateBindingImpl;
import app.binding.GroupSendCreateFragmentBinding;
import app.binding.GroupSendSessionActivityBinding;
import app.binding.GroupSendSessionBinding;
import app.binding.GroupSettingsBinding;
import app.binding.ItemImgVidBindingImpl;
import app.binding.LoginTipsBinding;
import app.binding.PlainBindingImpl;
import app.binding.ProfileBinding2;
import app.binding.ProfileBindingImpl;
import app.binding.RecyclerPanelBinding;
import app.binding.ReplyBarBinding;
import app.binding.SearchActivityBinding;
import app.binding.SearchFrameBindingImpl;
import app.binding.SearchListBindingImpl;
import app.binding.SearchTitleBinding;
import app.binding.ShareGroupRecentBindingImpl;
import app.binding.ShareGroupResultBindingImpl;
import app.binding.ShareMsgResultListBinding;
import app.binding.ShareSessionRecentBinding;
import app.binding.TitleBarBindingImpl;
import app.binding.TitleBarBindingImpl2;
import app.binding.TitleEditListBinding;
import app.binding.TmdAboutappActivityBinding;
import app.binding.TmdAddFriendFragmentBinding;
import app.binding.TmdRegisterActivityBinding;
import app.binding.TmdRetrievePwdActivityBinding;
import app.binding.TopTipAltBinding;
import app.binding.TopTipBinding;
import app.binding.UserInfoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep no state of their own; every method reads only the static tables, so any number
 * of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers run from 1 to 48 and none is 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats 0 as a layout not handled here; giving a layout case 0
   * would make it unreachable.
   */
  private static final int LAYOUT_ACTIVITYAT = 1;
  private static final int LAYOUT_ACTIVITYSHAREFRIEND = 2;
  private static final int LAYOUT_ACTIVITYSHAREGROUP = 3;
  private static final int LAYOUT_ACTIVITYSHAREMSG = 4;
  private static final int LAYOUT_DEVICELISTACTIVITY = 5;
  private static final int LAYOUT_FRAGMENTNONFRIENDAPPLY = 6;
  private static final int LAYOUT_FRAGMENTSHAREGROUPRECENT = 7;
  private static final int LAYOUT_FRAGMENTSHAREGROUPRESULT = 8;
  private static final int LAYOUT_FRAGMENTSHAREMSGRECENT = 9;
  private static final int LAYOUT_FRAGMENTSHAREMSGRESULT = 10;
  private static final int LAYOUT_FRAGMENTSHARESESSIONRECENT = 11;
  private static final int LAYOUT_FRAGMENTSHARESESSIONRESULT = 12;
  private static final int LAYOUT_GIFMANAGERACTIVITY = 13;
  private static final int LAYOUT_GROUPSENDACTIVITY = 14;
  private static final int LAYOUT_GROUPSENDCREATEACTIVITY = 15;
  private static final int LAYOUT_GROUPSENDCREATEFRAGMENT = 16;
  private static final int LAYOUT_GROUPSENDSESSIONACTIVITY = 17;
  private static final int LAYOUT_GROUPSENDSESSIONFRAGMENT = 18;
  private static final int LAYOUT_GROUPSENDSESSIONINPUT = 19;
  private static final int LAYOUT_GROUPSENDTITLE = 20;
  private static final int LAYOUT_GROUPTABSENDTITLE = 21;
  private static final int LAYOUT_HEADERNUMCOUNT = 22;
  private static final int LAYOUT_HEADERSHAREGROUPRECENT = 23;
  private static final int LAYOUT_HEADERSHARESESSIONRECENT = 24;
  private static final int LAYOUT_IPSYSTEMACTIVITY = 25;
  private static final int LAYOUT_ITEMIMGVID = 26;
  private static final int LAYOUT_MAINTABFRAGMENTCONTAINER = 27;
  private static final int LAYOUT_TITLEBARSESSION = 28;
  private static final int LAYOUT_TMDABOUTAPPACTIVITY = 29;
  private static final int LAYOUT_TMDADDFRIENDFRAGMENT = 30;
  private static final int LAYOUT_TMDCHATFRAGMENT = 31;
  private static final int LAYOUT_TMDCURRINFOACTIVITY = 32;
  private static final int LAYOUT_TMDFRIENDFRAGMENT = 33;
  private static final int LAYOUT_TMDFRIENDINFOFRAGMENT = 34;
  private static final int LAYOUT_TMDGROUPAPPLYLISTACTIVITY = 35;
  private static final int LAYOUT_TMDGROUPMGRACTIVITY = 36;
  private static final int LAYOUT_TMDHOMETITLEBAR = 37;
  private static final int LAYOUT_TMDLOGINACTIVITY = 38;
  private static final int LAYOUT_TMDMAINACTIVITY = 39;
  private static final int LAYOUT_TMDMYSELFINFOFRAGMENT = 40;
  private static final int LAYOUT_TMDP2PMOREINFOBOTTOMDIALOG = 41;
  private static final int LAYOUT_TMDREGISTERACTIVITY = 42;
  private static final int LAYOUT_TMDRETRIEVEPWDACTIVITY = 43;
  private static final int LAYOUT_TMDSILENTMGRACTIVITY = 44;
  private static final int LAYOUT_TMDUSERFRAGMENT = 45;
  private static final int LAYOUT_TMDUSERINFOACTIVITY = 46;
  private static final int LAYOUT_TMDWEBACTIVITY = 47;
  /**
   * Adding a layout takes four edits: a new constant here, a put in layoutIdToCase, a case in
   * getDataBinder and an entry in InnerLayoutIdLookup.sKeys. The tag string in the case and the
   * sKeys key must be the same text, or getLayoutId and getDataBinder will disagree about that
   * layout.
   */
  private static final int LAYOUT_VIEWMSGTEXTREPLYACTIVITY = 48;

  // Maps layout resource ids to the case numbers used in getDataBinder.
  public static final SparseIntArray layoutIdToCase = new SparseIntArray(48);

  static {
    // Each layout id appears once; if two puts used the same id, SparseIntArray.put would silently
    // replace the earlier case number with the later one.
    layoutIdToCase.put(R.layout.activity_at, LAYOUT_ACTIVITYAT);
    layoutIdToCase.put(R.layout.activity_share_friend, LAYOUT_ACTIVITYSHAREFRIEND);
    layoutIdToCase.put(R.layout.activity_share_group, LAYOUT_ACTIVITYSHAREGROUP);
    layoutIdToCase.put(R.layout.activity_share_msg, LAYOUT_ACTIVITYSHAREMSG);
    layoutIdToCase.put(R.layout.device_list_activity, LAYOUT_DEVICELISTACTIVITY);
    layoutIdToCase.put(R.layout.fragment_non_friend_apply, LAYOUT_FRAGMENTNONFRIENDAPPLY);
    layoutIdToCase.put(R.layout.fragment_share_group_recent, LAYOUT_FRAGMENTSHAREGROUPRECENT);
    layoutIdToCase.put(R.layout.fragment_share_group_result, LAYOUT_FRAGMENTSHAREGROUPRESULT);
    layoutIdToCase.put(R.layout.fragment_share_msg_recent, LAYOUT_FRAGMENTSHAREMSGRECENT);
    layoutIdToCase.put(R.layout.fragment_share_msg_result, LAYOUT_FRAGMENTSHAREMSGRESULT);
    layoutIdToCase.put(R.layout.fragment_share_session_recent, LAYOUT_FRAGMENTSHARESESSIONRECENT);
    layoutIdToCase.put(R.layout.fragment_share_session_result, LAYOUT_FRAGMENTSHARESESSIONRESULT);
    layoutIdToCase.put(R.layout.gif_manager_activity, LAYOUT_GIFMANAGERACTIVITY);
    layoutIdToCase.put(R.layout.group_send_activity, LAYOUT_GROUPSENDACTIVITY);
    layoutIdToCase.put(R.layout.group_send_create_activity, LAYOUT_GROUPSENDCREATEACTIVITY);
    layoutIdToCase.put(R.layout.group_send_create_fragment, LAYOUT_GROUPSENDCREATEFRAGMENT);
    layoutIdToCase.put(R.layout.group_send_session_activity, LAYOUT_GROUPSENDSESSIONACTIVITY);
    layoutIdToCase.put(R.layout.group_send_session_fragment, LAYOUT_GROUPSENDSESSIONFRAGMENT);
    layoutIdToCase.put(R.layout.group_send_session_input, LAYOUT_GROUPSENDSESSIONINPUT);
    layoutIdToCase.put(R.layout.group_send_title, LAYOUT_GROUPSENDTITLE);
    layoutIdToCase.put(R.layout.group_tab_send_title, LAYOUT_GROUPTABSENDTITLE);
    layoutIdToCase.put(R.layout.header_num_count, LAYOUT_HEADERNUMCOUNT);
    layoutIdToCase.put(R.layout.header_share_group_recent, LAYOUT_HEADERSHAREGROUPRECENT);
    layoutIdToCase.put(R.layout.header_share_session_recent, LAYOUT_HEADERSHARESESSIONRECENT);
    layoutIdToCase.put(R.layout.ip_system_activity, LAYOUT_IPSYSTEMACTIVITY);
    layoutIdToCase.put(R.layout.item_img_vid, LAYOUT_ITEMIMGVID);
    layoutIdToCase.put(R.layout.main_tab_fragment_container, LAYOUT_MAINTABFRAGMENTCONTAINER);
    layoutIdToCase.put(R.layout.titlebar_session, LAYOUT_TITLEBARSESSION);
    layoutIdToCase.put(R.layout.tmd_aboutapp_activity, LAYOUT_TMDABOUTAPPACTIVITY);
    layoutIdToCase.put(R.layout.tmd_add_friend_fragment, LAYOUT_TMDADDFRIENDFRAGMENT);
    layoutIdToCase.put(R.layout.tmd_chat_fragment, LAYOUT_TMDCHATFRAGMENT);
    layoutIdToCase.put(R.layout.tmd_curr_info_activity, LAYOUT_TMDCURRINFOACTIVITY);
    layoutIdToCase.put(R.layout.tmd_friend_fragment, LAYOUT_TMDFRIENDFRAGMENT);
    layoutIdToCase.put(R.layout.tmd_friend_info_fragment, LAYOUT_TMDFRIENDINFOFRAGMENT);
    layoutIdToCase.put(R.layout.tmd_group_apply_list_activity, LAYOUT_TMDGROUPAPPLYLISTACTIVITY);
    layoutIdToCase.put(R.layout.tmd_group_mgr_activity, LAYOUT_TMDGROUPMGRACTIVITY);
    layoutIdToCase.put(R.layout.tmd_home_title_bar, LAYOUT_TMDHOMETITLEBAR);
    layoutIdToCase.put(R.layout.tmd_login_activity, LAYOUT_TMDLOGINACTIVITY);
    layoutIdToCase.put(R.layout.tmd_main_activity, LAYOUT_TMDMAINACTIVITY);
    layoutIdToCase.put(R.layout.tmd_myself_info_fragment, LAYOUT_TMDMYSELFINFOFRAGMENT);
    layoutIdToCase.put(R.layout.tmd_p2p_moreinfo_bottom_dialog, LAYOUT_TMDP2PMOREINFOBOTTOMDIALOG);
    layoutIdToCase.put(R.layout.tmd_register_activity, LAYOUT_TMDREGISTERACTIVITY);
    layoutIdToCase.put(R.layout.tmd_retrieve_pwd_activity, LAYOUT_TMDRETRIEVEPWDACTIVITY);
    layoutIdToCase.put(R.layout.tmd_silent_mgr_activity, LAYOUT_TMDSILENTMGRACTIVITY);
    layoutIdToCase.put(R.layout.tmd_user_fragment, LAYOUT_TMDUSERFRAGMENT);
    layoutIdToCase.put(R.layout.tmd_user_info_activity, LAYOUT_TMDUSERINFOACTIVITY);
    layoutIdToCase.put(R.layout.tmd_web_activity, LAYOUT_TMDWEBACTIVITY);
    // The capacity of 48 passed to the constructor matches these 48 puts, so filling the array
    // needs no growth.
    layoutIdToCase.put(R.layout.view_msg_text_reply_activity, LAYOUT_VIEWMSGTEXTREPLYACTIVITY);
  }

  /**
   * Collects every sub-module that will be used by this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies( ) {
    // The capacity of 21 equals the number of adds below. Each call builds a fresh list holding
    // fresh mapper instances, so a caller that keeps or changes the list does not affect later
    // calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    // The androidx base adapters mapper comes first, followed by the mappers of the other modules.
    // They are returned because getDataBinder here returns null for any layout id not in
    // layoutIdToCase, so such layouts can only be resolved through these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.base.account.DataBinderMapperImpl());
    result.add(new com.base.common.DataBinderMapperImpl());
    result.add(new com.base.jpush.DataBinderMapperImpl());
    result.add(new com.base.session.DataBinderMapperImpl());
    result.add(new com.base.social.DataBinderMapperImpl());
    result.add(new com.base.verification.DataBinderMapperImpl());
    result.add(new com.base.webrtc.DataBinderMapperImpl());
    result.add(new com.base.webrtclib.DataBinderMapperImpl());
    result.add(new com.oblaria.androidutils.DataBinderMapperImpl());
    result.add(new com.oblaria.appupdate.DataBinderMapperImpl());
    result.add(new com.oblaria.audiorecord.DataBinderMapperImpl());
    result.add(new com.oblaria.base.DataBinderMapperImpl());
    result.add(new com.oblaria.common.DataBinderMapperImpl());
    result.add(new com.oblaria.db.DataBinderMapperImpl());
    result.add(new com.oblaria.httpclient.DataBinderMapperImpl());
    result.add(new com.oblaria.imclient.DataBinderMapperImpl());
    result.add(new com.oblaria.qrcode.DataBinderMapperImpl());
    result.add(new com.lib.social.DataBinderMapperImpl());
    result.add(new com.nortanex.feature0.export.DataBinderMapperImpl());
    result.add(new com.nortanex.feature0.pkg.DataBinderMapperImpl());
    return result;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the binding variable name for a local id in BrIdNames: 0 gives "_all" and 1 gives
    // "data". Any other id, such as 2 or -1, gives null, because SparseArray.get returns null for
    // a missing key.
    String tmpBrId = BrIdNames.names.get(localId);
    return tmpBrId;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id it does not hold. For example, R.layout.activity_at
    // maps to 1, while a layout id that was never put here maps to 0.
    int localizedLayoutId = layoutIdToCase.get(layoutId);
    // Only a positive case number means the layout belongs to this mapper; otherwise the tag is
    // never read and the method falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is what confirms that the view matches the layout id passed in. It is read once
      // and compared with String.equals, so a tag that is not a String can match no case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view carries no tag fails here with a RuntimeException instead
        // of reaching a case, so each of the 48 layouts needs a tagged root view.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string of the form "layout/<layout name>_0" and builds
      // one binding class. Any other tag, including the same name with another suffix, ends in
      // IllegalArgumentException rather than a null result.
      switch(localizedLayoutId) {
        // Worked example: getDataBinder(component, view, R.layout.activity_at) maps to case 1. A
        // view tagged "layout/activity_at_0" gives a new SearchListBindingImpl, while a tag of
        // "layout/activity_at_1" or "activity_at" throws, with the received tag in the message.
        case  LAYOUT_ACTIVITYAT: {
          if ("layout/activity_at_0".equals(tag)) {
            // A new binding object is built on every call and nothing is cached, so two calls with
            // the same view give two separate binding objects.
            return new SearchListBindingImpl(component, view);
          }
          // Including the received tag in the message shows the tag that was actually found, which
          // helps tell a wrong layout id apart from a wrong view.
          throw new IllegalArgumentException("The tag for activity_at is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREFRIEND: {
          if ("layout/activity_share_friend_0".equals(tag)) {
            return new SearchFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREGROUP: {
          if ("layout/activity_share_group_0".equals(tag)) {
            return new ActivityShareGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREMSG: {
          if ("layout/activity_share_msg_0".equals(tag)) {
            return new ActivityShareMsgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICELISTACTIVITY: {
          if ("layout/device_list_activity_0".equals(tag)) {
            return new DeviceInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for device_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNONFRIENDAPPLY: {
          if ("layout/fragment_non_friend_apply_0".equals(tag)) {
            return new FriendInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_non_friend_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREGROUPRECENT: {
          if ("layout/fragment_share_group_recent_0".equals(tag)) {
            return new ShareGroupRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_group_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREGROUPRESULT: {
          if ("layout/fragment_share_group_result_0".equals(tag)) {
            return new ShareGroupResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_group_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREMSGRECENT: {
          if ("layout/fragment_share_msg_recent_0".equals(tag)) {
            return new RecyclerPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_msg_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREMSGRESULT: {
          if ("layout/fragment_share_msg_result_0".equals(tag)) {
            return new ShareMsgResultListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_msg_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARESESSIONRECENT: {
          if ("layout/fragment_share_session_recent_0".equals(tag)) {
            return new ShareSessionRecentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_session_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARESESSIONRESULT: {
          if ("layout/fragment_share_session_result_0".equals(tag)) {
            return new FragmentShareSessionResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_session_result is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFMANAGERACTIVITY: {
          if ("layout/gif_manager_activity_0".equals(tag)) {
            return new ActivityGifManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gif_manager_activity is invalid. Received: " + tag);
        }
        // The binding class chosen for a case need not share the layout's name:
        // group_send_activity gets GroupSendListBindingImpl. To find which binding a layout gets,
        // follow its case, not the class name.
        case  LAYOUT_GROUPSENDACTIVITY: {
          if ("layout/group_send_activity_0".equals(tag)) {
            return new GroupSendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPSENDCREATEACTIVITY: {
          if ("layout/group_send_create_activity_0".equals(tag)) {
            return new GroupSendCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_create_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPSENDCREATEFRAGMENT: {
          if ("layout/group_send_create_fragment_0".equals(tag)) {
            return new GroupSendCreateFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_create_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPSENDSESSIONACTIVITY: {
          if ("layout/group_send_session_activity_0".equals(tag)) {
            return new GroupSendSessionActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_session_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPSENDSESSIONFRAGMENT: {
          if ("layout/group_send_session_fragment_0".equals(tag)) {
            return new GroupSendSessionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_session_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPSENDSESSIONINPUT: {
          if ("layout/group_send_session_input_0".equals(tag)) {
            return new ChatInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_session_input is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPSENDTITLE: {
          if ("layout/group_send_title_0".equals(tag)) {
            return new GroupSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_send_title is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPTABSENDTITLE: {
          if ("layout/group_tab_send_title_0".equals(tag)) {
            return new GroupSendAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_tab_send_title is invalid. Received: " + tag);
        }
        // Header layouts such as header_num_count go through the same tag check as activity and
        // fragment layouts; nothing here treats one kind of layout differently from another.
        case  LAYOUT_HEADERNUMCOUNT: {
          if ("layout/header_num_count_0".equals(tag)) {
            return new CenterTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_num_count is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSHAREGROUPRECENT: {
          if ("layout/header_share_group_recent_0".equals(tag)) {
            return new TopTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_share_group_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSHARESESSIONRECENT: {
          if ("layout/header_share_session_recent_0".equals(tag)) {
            return new TopTipAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_share_session_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_IPSYSTEMACTIVITY: {
          if ("layout/ip_system_activity_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ip_system_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMGVID: {
          if ("layout/item_img_vid_0".equals(tag)) {
            return new ItemImgVidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img_vid is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTABFRAGMENTCONTAINER: {
          if ("layout/main_tab_fragment_container_0".equals(tag)) {
            return new PlainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_tab_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARSESSION: {
          if ("layout/titlebar_session_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for titlebar_session is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDABOUTAPPACTIVITY: {
          if ("layout/tmd_aboutapp_activity_0".equals(tag)) {
            return new TmdAboutappActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_aboutapp_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDADDFRIENDFRAGMENT: {
          if ("layout/tmd_add_friend_fragment_0".equals(tag)) {
            return new TmdAddFriendFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_add_friend_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDCHATFRAGMENT: {
          if ("layout/tmd_chat_fragment_0".equals(tag)) {
            return new LoginTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDCURRINFOACTIVITY: {
          if ("layout/tmd_curr_info_activity_0".equals(tag)) {
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_curr_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDFRIENDFRAGMENT: {
          if ("layout/tmd_friend_fragment_0".equals(tag)) {
            return new FriendFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_friend_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDFRIENDINFOFRAGMENT: {
          if ("layout/tmd_friend_info_fragment_0".equals(tag)) {
            return new ContactProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_friend_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDGROUPAPPLYLISTACTIVITY: {
          if ("layout/tmd_group_apply_list_activity_0".equals(tag)) {
            return new TitleEditListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_group_apply_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDGROUPMGRACTIVITY: {
          if ("layout/tmd_group_mgr_activity_0".equals(tag)) {
            return new GroupSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_group_mgr_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDHOMETITLEBAR: {
          if ("layout/tmd_home_title_bar_0".equals(tag)) {
            return new SearchTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_home_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDLOGINACTIVITY: {
          if ("layout/tmd_login_activity_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDMAINACTIVITY: {
          if ("layout/tmd_main_activity_0".equals(tag)) {
            return new ActivityViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDMYSELFINFOFRAGMENT: {
          if ("layout/tmd_myself_info_fragment_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_myself_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDP2PMOREINFOBOTTOMDIALOG: {
          if ("layout/tmd_p2p_moreinfo_bottom_dialog_0".equals(tag)) {
            return new FriendMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_p2p_moreinfo_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDREGISTERACTIVITY: {
          if ("layout/tmd_register_activity_0".equals(tag)) {
            return new TmdRegisterActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_register_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDRETRIEVEPWDACTIVITY: {
          if ("layout/tmd_retrieve_pwd_activity_0".equals(tag)) {
            return new TmdRetrievePwdActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_retrieve_pwd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDSILENTMGRACTIVITY: {
          if ("layout/tmd_silent_mgr_activity_0".equals(tag)) {
            return new SearchActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_silent_mgr_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDUSERFRAGMENT: {
          if ("layout/tmd_user_fragment_0".equals(tag)) {
            return new ProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_user_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDUSERINFOACTIVITY: {
          if ("layout/tmd_user_info_activity_0".equals(tag)) {
            return new FrameContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_user_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TMDWEBACTIVITY: {
          if ("layout/tmd_web_activity_0".equals(tag)) {
            return new TitleBarBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for tmd_web_activity is invalid. Received: " + tag);
        }
        // This is case 48, the last one. Every case number from 1 to 48 has a case, so a positive
        // value from layoutIdToCase always either returns a binding or throws.
        case  LAYOUT_VIEWMSGTEXTREPLYACTIVITY: {
          if ("layout/view_msg_text_reply_activity_0".equals(tag)) {
            return new ReplyBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_msg_text_reply_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIdToCase, since every listed case returns or
    // throws; the null result means this mapper does not handle that layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, which is the same result as a tag that is absent from
    // sKeys.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check in getDataBinder: "layout/activity_at_0" returns
    // R.layout.activity_at, while "layout/activity_at_1" or any unlisted string is absent from
    // sKeys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null test, because unboxing the null of a missing entry
    // would throw NullPointerException; 0 stands for no layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before anything else, so views[0] below is always in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, with 0 meaning the layout is not
    // handled here.
    int localizedLayoutId = layoutIdToCase.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here, just as in the single-view
        // overload.
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so once the tag check has passed, the method returns null for
      // every layout id, whether known or not.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holds the reverse table from root-view tag strings to layout resource ids, which getLayoutId
   * reads. As a nested static class, it fills its table when it is first used, not when
   * DataBinderMapperImpl loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 48 matches the 48 puts below. The keys are the same tag strings tested in
     * getDataBinder, and the values are the matching R.layout ids.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key must be exactly the text that getDataBinder compares against for that layout. A
      // key that differed by one character would make getLayoutId return 0 for a view that
      // getDataBinder accepts.
      sKeys.put("layout/activity_at_0", R.layout.activity_at);
      sKeys.put("layout/activity_share_friend_0", R.layout.activity_share_friend);
      sKeys.put("layout/activity_share_group_0", R.layout.activity_share_group);
      sKeys.put("layout/activity_share_msg_0", R.layout.activity_share_msg);
      sKeys.put("layout/device_list_activity_0", R.layout.device_list_activity);
      sKeys.put("layout/fragment_non_friend_apply_0", R.layout.fragment_non_friend_apply);
      sKeys.put("layout/fragment_share_group_recent_0", R.layout.fragment_share_group_recent);
      sKeys.put("layout/fragment_share_group_result_0", R.layout.fragment_share_group_result);
      sKeys.put("layout/fragment_share_msg_recent_0", R.layout.fragment_share_msg_recent);
      sKeys.put("layout/fragment_share_msg_result_0", R.layout.fragment_share_msg_result);
      sKeys.put("layout/fragment_share_session_recent_0", R.layout.fragment_share_session_recent);
      sKeys.put("layout/fragment_share_session_result_0", R.layout.fragment_share_session_result);
      sKeys.put("layout/gif_manager_activity_0", R.layout.gif_manager_activity);
      sKeys.put("layout/group_send_activity_0", R.layout.group_send_activity);
      sKeys.put("layout/group_send_create_activity_0", R.layout.group_send_create_activity);
      sKeys.put("layout/group_send_create_fragment_0", R.layout.group_send_create_fragment);
      sKeys.put("layout/group_send_session_activity_0", R.layout.group_send_session_activity);
      sKeys.put("layout/group_send_session_fragment_0", R.layout.group_send_session_fragment);
      sKeys.put("layout/group_send_session_input_0", R.layout.group_send_session_input);
      sKeys.put("layout/group_send_title_0", R.layout.group_send_title);
      sKeys.put("layout/group_tab_send_title_0", R.layout.group_tab_send_title);
      sKeys.put("layout/header_num_count_0", R.layout.header_num_count);
      sKeys.put("layout/header_share_group_recent_0", R.layout.header_share_group_recent);
      sKeys.put("layout/header_share_session_recent_0", R.layout.header_share_session_recent);
      sKeys.put("layout/ip_system_activity_0", R.layout.ip_system_activity);
      sKeys.put("layout/item_img_vid_0", R.layout.item_img_vid);
      sKeys.put("layout/main_tab_fragment_container_0", R.layout.main_tab_fragment_container);
      sKeys.put("layout/titlebar_session_0", R.layout.titlebar_session);
      sKeys.put("layout/tmd_aboutapp_activity_0", R.layout.tmd_aboutapp_activity);
      sKeys.put("layout/tmd_add_friend_fragment_0", R.layout.tmd_add_friend_fragment);
      sKeys.put("layout/tmd_chat_fragment_0", R.layout.tmd_chat_fragment);
      sKeys.put("layout/tmd_curr_info_activity_0", R.layout.tmd_curr_info_activity);
      sKeys.put("layout/tmd_friend_fragment_0", R.layout.tmd_friend_fragment);
      sKeys.put("layout/tmd_friend_info_fragment_0", R.layout.tmd_friend_info_fragment);
      sKeys.put("layout/tmd_group_apply_list_activity_0", R.layout.tmd_group_apply_list_activity);
      sKeys.put("layout/tmd_group_mgr_activity_0", R.layout.tmd_group_mgr_activity);
      sKeys.put("layout/tmd_home_title_bar_0", R.layout.tmd_home_title_bar);
      sKeys.put("layout/tmd_login_activity_0", R.layout.tmd_login_activity);
      sKeys.put("layout/tmd_main_activity_0", R.layout.tmd_main_activity);
      sKeys.put("layout/tmd_myself_info_fragment_0", R.layout.tmd_myself_info_fragment);
      sKeys.put("layout/tmd_p2p_moreinfo_bottom_dialog_0", R.layout.tmd_p2p_moreinfo_bottom_dialog);
      sKeys.put("layout/tmd_register_activity_0", R.layout.tmd_register_activity);
      sKeys.put("layout/tmd_retrieve_pwd_activity_0", R.layout.tmd_retrieve_pwd_activity);
      sKeys.put("layout/tmd_silent_mgr_activity_0", R.layout.tmd_silent_mgr_activity);
      sKeys.put("layout/tmd_user_fragment_0", R.layout.tmd_user_fragment);
      sKeys.put("layout/tmd_user_info_activity_0", R.layout.tmd_user_info_activity);
      sKeys.put("layout/tmd_web_activity_0", R.layout.tmd_web_activity);
      sKeys.put("layout/view_msg_text_reply_activity_0", R.layout.view_msg_text_reply_activity);
    }
  }

  /**
   * Holds the names for binding variable ids, which convertBrIdToString reads; like
   * InnerLayoutIdLookup, it is filled the first time the class is used.
   */
  public static class BrIdNames {
    /**
     * The capacity of 2 matches the two entries. The ids are keys, not positions, so a lookup
     * finds a name by id.
     */
    public static final SparseArray<String> names = new SparseArray<String>(2);
    static {
      // Id 0 is paired with "_all" and id 1 with "data"; no other id has a name.
      names.put(0, "_all");
      names.put(1, "data");
    }
  }
}
