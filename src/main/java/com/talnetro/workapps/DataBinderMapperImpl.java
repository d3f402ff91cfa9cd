/*
 * Maps Android layout resources to their data-binding classes and back. getDataBinder turns a
 * layout resource id into an internal id from 1 to 103 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * uses (id - 1) / 50 to pick one of three internalGetViewDataBinding methods, whose switch checks
 * the view's tag against the layout's expected tag string before constructing the binding.
 * getLayoutId goes the other way, from tag string to layout resource id, and convertBrIdToString
 * turns a binding-variable id into its name. The internal ids, the switch cases and the tag table
 * must agree for every layout.
 */
package com.talnetro.workapps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnetro.workapps.databinding.ActivityAboutBindingImpl;
import com.talnetro.workapps.databinding.ActivityAdsBkManagerBindingImpl;
import com.talnetro.workapps.databinding.ActivityAlbumApplicationInfoBindingImpl;
import com.talnetro.workapps.databinding.ActivityAlbumBindingImpl;
import com.talnetro.workapps.databinding.ActivityAlbumListBindingImpl;
import com.talnetro.workapps.databinding.ActivityAllOrganizationBindingImpl;
import com.talnetro.workapps.databinding.ActivityApplicationDetailBindingImpl;
import com.talnetro.workapps.databinding.ActivityBankAuthenticationBindingImpl;
import com.talnetro.workapps.databinding.ActivityBindPhoneBindingImpl;
import com.talnetro.workapps.databinding.ActivityCardChooseBindingImpl;
import com.talnetro.workapps.databinding.ActivityChangePwdBindingImpl;
import com.talnetro.workapps.databinding.ActivityChannelCounselorSettingBindingImpl;
import com.talnetro.workapps.databinding.ActivityChooseAlbumListBindingImpl;
import com.talnetro.workapps.databinding.ActivityChooseChannelChatListBindingImpl;
import com.talnetro.workapps.databinding.ActivityChooseChatListBindingImpl;
import com.talnetro.workapps.databinding.ActivityChooseCoverBindingImpl;
import com.talnetro.workapps.databinding.ActivityChooseJoinBindingImpl;
import com.talnetro.workapps.databinding.ActivityChooseOrganizationTypeBindingImpl;
import com.talnetro.workapps.databinding.ActivityCompleteIdentityJoinBindingImpl;
import com.talnetro.workapps.databinding.ActivityComponentSettingBindingImpl;
import com.talnetro.workapps.databinding.ActivityCreateAlbumBindingImpl;
import com.talnetro.workapps.databinding.ActivityCreateFileDirBindingImpl;
import com.talnetro.workapps.databinding.ActivityCreateNewDiscussBindingImpl;
import com.talnetro.workapps.databinding.ActivityCreateOrganizationBindingImpl;
import com.talnetro.workapps.databinding.ActivityCreateTeamBindingImpl;
import com.talnetro.workapps.databinding.ActivityCreateTeanGroupBindingImpl;
import com.talnetro.workapps.databinding.ActivityDepartmentInfoBindingImpl;
import com.talnetro.workapps.databinding.ActivityEditTopicCommentWithPicBindingImpl;
import com.talnetro.workapps.databinding.ActivityExitOrganizationBindingImpl;
import com.talnetro.workapps.databinding.ActivityFileListBindingImpl;
import com.talnetro.workapps.databinding.ActivityGroupChatManagerBindingImpl;
import com.talnetro.workapps.databinding.ActivityGroupChatMemberBindingImpl;
import com.talnetro.workapps.databinding.ActivityGroupChatSettingBindingImpl;
import com.talnetro.workapps.databinding.ActivityGroupManagerPersonBindingImpl;
import com.talnetro.workapps.databinding.ActivityGroupNameBindingImpl;
import com.talnetro.workapps.databinding.ActivityGroupNoticeBindingImpl;
import com.talnetro.workapps.databinding.ActivityIdentityConfirmBindingImpl;
import com.talnetro.workapps.databinding.ActivityJoinStatusBindingImpl;
import com.talnetro.workapps.databinding.ActivityLoginTypeBindingImpl;
import com.talnetro.workapps.databinding.ActivityMemberInfoBindingImpl;
import com.talnetro.workapps.databinding.ActivityMemberSettingBindingImpl;
import com.talnetro.workapps.databinding.ActivityMoreMemberInfoBindingImpl;
import com.talnetro.workapps.databinding.ActivityMoveToFolderBindingImpl;
import com.talnetro.workapps.databinding.ActivityNewDeviceBindingImpl;
import com.talnetro.workapps.databinding.ActivityNewMsgNotificationBindingImpl;
import com.talnetro.workapps.databinding.ActivityNoDisturbModeBindingImpl;
import com.talnetro.workapps.databinding.ActivityNormalReviewFileBindingImpl;
import com.talnetro.workapps.databinding.ActivityOperateHistoryBindingImpl;
import com.talnetro.workapps.databinding.ActivityOrganizationDetailBindingImpl;
import com.talnetro.workapps.databinding.ActivityOrganizationPersonInfoBindingImpl;
import com.talnetro.workapps.databinding.ActivityOtherTeamBindingImpl;
import com.talnetro.workapps.databinding.ActivityPersonCenterBindingImpl;
import com.talnetro.workapps.databinding.ActivityPrivateChatSettingBindingImpl;
import com.talnetro.workapps.databinding.ActivityPrivateProtectBindingImpl;
import com.talnetro.workapps.databinding.ActivityQueryChatBindingImpl;
import com.talnetro.workapps.databinding.ActivityQueryChatRecordBindingImpl;
import com.talnetro.workapps.databinding.ActivityQueryDateBindingImpl;
import com.talnetro.workapps.databinding.ActivityQueryMoreMemberBindingImpl;
import com.talnetro.workapps.databinding.ActivityRemoveMemberBindingImpl;
import com.talnetro.workapps.databinding.ActivityResetPswBindingImpl;
import com.talnetro.workapps.databinding.ActivityReviewFileBindingImpl;
import com.talnetro.workapps.databinding.ActivitySearchMemberChatBindingImpl;
import com.talnetro.workapps.databinding.ActivitySearchOrganizationBindingImpl;
import com.talnetro.workapps.databinding.ActivitySetEmojiStatusBindingImpl;
import com.talnetro.workapps.databinding.ActivitySetNoSpeakBindingImpl;
import com.talnetro.workapps.databinding.ActivityScanJoinDetailBindingImpl;
import com.talnetro.workapps.databinding.ActivitySetPwdBindingImpl;
import com.talnetro.workapps.databinding.ActivitySetSeeHistoryBindingImpl;
import com.talnetro.workapps.databinding.ActivitySettingBindingImpl;
import com.talnetro.workapps.databinding.ActivitySwitchOrganizationBindingImpl;
import com.talnetro.workapps.databinding.ActivityTeamComponentManagerBindingImpl;
import com.talnetro.workapps.databinding.ActivityTeamMainBindingImpl;
import com.talnetro.workapps.databinding.ActivityTeamManagerBindingImpl;
import com.talnetro.workapps.databinding.ActivityTeamSettingBindingImpl;
import com.talnetro.workapps.databinding.ActivityTransferRecordBindingImpl;
import com.talnetro.workapps.databinding.ActivityUpdateFileNameBindingImpl;
import com.talnetro.workapps.databinding.ActivityUpdatePersonInfoBindingImpl;
import com.talnetro.workapps.databinding.ActivityUpdatePhotoInfoBindingImpl;
import com.talnetro.workapps.databinding.ActivityVisibleScopeBindingImpl;
import com.talnetro.workapps.databinding.AdapterGroupListBindingImpl;
import com.talnetro.workapps.databinding.AdapterMemberGroupsBindingImpl;
import com.talnetro.workapps.databinding.AdapterMemberListBindingImpl;
import com.talnetro.workapps.databinding.AdapterOtherTeamItemBindingImpl;
import com.talnetro.workapps.databinding.AdapterTeamMainItemBindingImpl;
import com.talnetro.workapps.databinding.DefaultQueryLayoutVmBindingImpl;
import com.talnetro.workapps.databinding.FragmentChatListBindingImpl;
import com.talnetro.workapps.databinding.FragmentDepartmentListBindingImpl;
import com.talnetro.workapps.databinding.FragmentFileListBindingImpl;
import com.talnetro.workapps.databinding.FragmentOrganizationHomeBindingImpl;
import com.talnetro.workapps.databinding.FragmentTeamMainBindingImpl;
import com.talnetro.workapps.databinding.ItemChatMemberBindingImpl;
import com.talnetro.workapps.databinding.ItemOrganizationAllBindingImpl;
import com.talnetro.workapps.databinding.ItemOrganizationHomeBindingImpl;
import com.talnetro.workapps.databinding.ItemOrganizationPersonCenterBindingImpl;
import com.talnetro.workapps.databinding.ItemOrganizationSearchBindingImpl;
import com.talnetro.workapps.databinding.ItemOrganizationSwitchBindingImpl;
import com.talnetro.workapps.databinding.ItemOrganizationTypeBindingImpl;
import com.talnetro.workapps.databinding.ItemSpeakMemberBindingImpl;
import com.talnetro.workapps.databinding.LayoutToolbarVmBindingImpl;
import com.talnetro.workapps.databinding.ListExitCompanyBindingImpl;
import com.talnetro.workapps.databinding.ListNotJoinCompanyBindingImpl;
import com.talnetro.workapps.databinding.ListSelectCompanyBindingImpl;
import com.talnetro.workapps.databinding.PopSetStatusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every table is static, so any number of instances share the same
 * lookups and creating a mapper builds nothing. The three private switch methods are reached only
 * through the single-view getDataBinder; the other overrides read the static tables directly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for internal ids 1 to 50. By the time this runs, the caller has already
   * turned the layout resource id into internalId and checked that the view carries a non-null
   * tag. This method picks the case by internalId and checks the tag against the one string that
   * layout is expected to carry. It then either returns a new binding wrapping the view or throws.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Each case ends in either a return or a throw, so no case falls through into the next. A new
    // case must keep that shape, or a mismatched tag would go on to be compared with the following
    // layout's string and fail with that layout's message.
    switch(internalId) {
      // Case numbers are the internal ids stored in INTERNAL_LAYOUT_ID_LOOKUP, not R.layout
      // resource ids; activity_about is stored there as 1, which is why its binding is built by
      // this case.
      case  1:
        // The literal sits on the left of equals, so a tag that is not a String, or is any other
        // string, simply compares false. With internal id 1, a view tagged
        // "layout/activity_about_0" yields an ActivityAboutBindingImpl; a view tagged
        // "layout/activity_album_0" reaches the throw below instead of getting the wrong binding.
        if ("layout/activity_about_0".equals(tag)) {
          // A new binding object is created on every call and nothing in this mapper keeps it, so
          // calling getDataBinder twice for the same view produces two separate bindings.
          return new ActivityAboutBindingImpl(bindingComponent, view);
        }
        // Throwing here, rather than returning null, stops a view whose tag names some other
        // layout from being wrapped by an activity_about binding. The message includes the
        // received tag, so the mismatch shows up directly in the exception text.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      case  2:
        if ("layout/activity_ads_bk_manager_0".equals(tag)) {
          return new ActivityAdsBkManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ads_bk_manager is invalid. Received: " + tag);
      case  3:
        if ("layout/activity_album_0".equals(tag)) {
          return new ActivityAlbumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
      case  4:
        if ("layout/activity_album_application_info_0".equals(tag)) {
          return new ActivityAlbumApplicationInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_application_info is invalid. Received: " + tag);
      case  5:
        if ("layout/activity_album_list_0".equals(tag)) {
          return new ActivityAlbumListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_list is invalid. Received: " + tag);
      case  6:
        if ("layout/activity_all_organization_0".equals(tag)) {
          return new ActivityAllOrganizationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_organization is invalid. Received: " + tag);
      case  7:
        if ("layout/activity_application_detail_0".equals(tag)) {
          return new ActivityApplicationDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_application_detail is invalid. Received: " + tag);
      case  8:
        if ("layout/activity_bank_authentication_0".equals(tag)) {
          return new ActivityBankAuthenticationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_authentication is invalid. Received: " + tag);
      case  9:
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new ActivityBindPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      case  10:
        if ("layout/activity_card_choose_0".equals(tag)) {
          return new ActivityCardChooseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_choose is invalid. Received: " + tag);
      case  11:
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new ActivityChangePwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      case  12:
        if ("layout/activity_channel_counselor_setting_0".equals(tag)) {
          return new ActivityChannelCounselorSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_channel_counselor_setting is invalid. Received: " + tag);
      case  13:
        if ("layout/activity_choose_album_list_0".equals(tag)) {
          return new ActivityChooseAlbumListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_album_list is invalid. Received: " + tag);
      case  14:
        if ("layout/activity_choose_channel_chat_list_0".equals(tag)) {
          return new ActivityChooseChannelChatListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_channel_chat_list is invalid. Received: " + tag);
      case  15:
        if ("layout/activity_choose_chat_list_0".equals(tag)) {
          return new ActivityChooseChatListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_chat_list is invalid. Received: " + tag);
      case  16:
        if ("layout/activity_choose_cover_0".equals(tag)) {
          return new ActivityChooseCoverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_cover is invalid. Received: " + tag);
      case  17:
        if ("layout/activity_choose_join_0".equals(tag)) {
          return new ActivityChooseJoinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_join is invalid. Received: " + tag);
      case  18:
        if ("layout/activity_choose_organization_type_0".equals(tag)) {
          return new ActivityChooseOrganizationTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_organization_type is invalid. Received: " + tag);
      case  19:
        if ("layout/activity_complete_identity_join_0".equals(tag)) {
          return new ActivityCompleteIdentityJoinBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_identity_join is invalid. Received: " + tag);
      case  20:
        if ("layout/activity_component_setting_0".equals(tag)) {
          return new ActivityComponentSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_component_setting is invalid. Received: " + tag);
      case  21:
        if ("layout/activity_create_album_0".equals(tag)) {
          return new ActivityCreateAlbumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_album is invalid. Received: " + tag);
      case  22:
        if ("layout/activity_create_file_dir_0".equals(tag)) {
          return new ActivityCreateFileDirBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_file_dir is invalid. Received: " + tag);
      case  23:
        if ("layout/activity_create_new_discuss_0".equals(tag)) {
          return new ActivityCreateNewDiscussBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_new_discuss is invalid. Received: " + tag);
      case  24:
        if ("layout/activity_create_organization_0".equals(tag)) {
          return new ActivityCreateOrganizationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_organization is invalid. Received: " + tag);
      case  25:
        if ("layout/activity_create_team_0".equals(tag)) {
          return new ActivityCreateTeamBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_team is invalid. Received: " + tag);
      case  26:
        if ("layout/activity_create_tean_group_0".equals(tag)) {
          return new ActivityCreateTeanGroupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_tean_group is invalid. Received: " + tag);
      case  27:
        if ("layout/activity_department_info_0".equals(tag)) {
          return new ActivityDepartmentInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_department_info is invalid. Received: " + tag);
      case  28:
        if ("layout/activity_edit_topic_comment_with_pic_0".equals(tag)) {
          return new ActivityEditTopicCommentWithPicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_topic_comment_with_pic is invalid. Received: " + tag);
      case  29:
        if ("layout/activity_exit_organization_0".equals(tag)) {
          return new ActivityExitOrganizationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exit_organization is invalid. Received: " + tag);
      case  30:
        if ("layout/activity_file_list_0".equals(tag)) {
          return new ActivityFileListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
      case  31:
        if ("layout/activity_group_chat_manager_0".equals(tag)) {
          return new ActivityGroupChatManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_chat_manager is invalid. Received: " + tag);
      case  32:
        if ("layout/activity_group_chat_member_0".equals(tag)) {
          return new ActivityGroupChatMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_chat_member is invalid. Received: " + tag);
      case  33:
        if ("layout/activity_group_chat_setting_0".equals(tag)) {
          return new ActivityGroupChatSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_chat_setting is invalid. Received: " + tag);
      case  34:
        if ("layout/activity_group_manager_person_0".equals(tag)) {
          return new ActivityGroupManagerPersonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_manager_person is invalid. Received: " + tag);
      case  35:
        if ("layout/activity_group_name_0".equals(tag)) {
          return new ActivityGroupNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_name is invalid. Received: " + tag);
      case  36:
        if ("layout/activity_group_notice_0".equals(tag)) {
          return new ActivityGroupNoticeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_notice is invalid. Received: " + tag);
      case  37:
        if ("layout/activity_identity_confirm_0".equals(tag)) {
          return new ActivityIdentityConfirmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_identity_confirm is invalid. Received: " + tag);
      case  38:
        if ("layout/activity_join_status_0".equals(tag)) {
          return new ActivityJoinStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_status is invalid. Received: " + tag);
      case  39:
        if ("layout/activity_login_type_0".equals(tag)) {
          return new ActivityLoginTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_type is invalid. Received: " + tag);
      case  40:
        if ("layout/activity_member_info_0".equals(tag)) {
          return new ActivityMemberInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_info is invalid. Received: " + tag);
      case  41:
        if ("layout/activity_member_setting_0".equals(tag)) {
          return new ActivityMemberSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_setting is invalid. Received: " + tag);
      case  42:
        if ("layout/activity_more_member_info_0".equals(tag)) {
          return new ActivityMoreMemberInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_member_info is invalid. Received: " + tag);
      case  43:
        if ("layout/activity_move_to_folder_0".equals(tag)) {
          return new ActivityMoveToFolderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_move_to_folder is invalid. Received: " + tag);
      case  44:
        if ("layout/activity_new_device_0".equals(tag)) {
          return new ActivityNewDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_device is invalid. Received: " + tag);
      case  45:
        if ("layout/activity_new_msg_notification_0".equals(tag)) {
          return new ActivityNewMsgNotificationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_msg_notification is invalid. Received: " + tag);
      case  46:
        if ("layout/activity_no_disturb_mode_0".equals(tag)) {
          return new ActivityNoDisturbModeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_disturb_mode is invalid. Received: " + tag);
      case  47:
        if ("layout/activity_normal_review_file_0".equals(tag)) {
          return new ActivityNormalReviewFileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_normal_review_file is invalid. Received: " + tag);
      case  48:
        if ("layout/activity_operate_history_0".equals(tag)) {
          return new ActivityOperateHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_operate_history is invalid. Received: " + tag);
      case  49:
        if ("layout/activity_organization_detail_0".equals(tag)) {
          return new ActivityOrganizationDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_organization_detail is invalid. Received: " + tag);
      // Internal id 50 is the last one this method handles: (50 - 1) / 50 is 0 in integer
      // division, while 51 gives 1 and is routed to internalGetViewDataBinding1.
      case  50:
        if ("layout/activity_organization_person_info_0".equals(tag)) {
          return new ActivityOrganizationPersonInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_organization_person_info is invalid. Received: " + tag);
    }
    // Reached only when internalId has no case in this switch. getDataBinder sends only ids 1 to
    // 50 here, and each of those has a case, so from that caller this line is not reached. Java
    // still needs a result after a switch that does not cover every int.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, the second block of 50, with the same tag check
   * and throw as the first block. The ids here must match the numbers stored for the same layouts
   * in INTERNAL_LAYOUT_ID_LOOKUP. Otherwise getDataBinder would route a layout to this method and
   * find either no case or another layout's case.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Same one-case-per-layout shape as internalGetViewDataBinding0: every case returns or throws,
    // so none falls through to its neighbour.
    switch(internalId) {
      // Case 51 opens this block because (51 - 1) / 50 is 1 in getDataBinder. Moving a layout
      // between blocks means changing its number in INTERNAL_LAYOUT_ID_LOOKUP and moving its case
      // into the method that the new number selects.
      case  51:
        if ("layout/activity_other_team_0".equals(tag)) {
          return new ActivityOtherTeamBindingImpl(bindingComponent, view);
        }
        // As in the first block, a view tagged for a different layout is rejected here rather than
        // given an ActivityOtherTeamBindingImpl.
        throw new IllegalArgumentException("The tag for activity_other_team is invalid. Received: " + tag);
      case  52:
        if ("layout/activity_person_center_0".equals(tag)) {
          return new ActivityPersonCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_center is invalid. Received: " + tag);
      case  53:
        if ("layout/activity_private_chat_setting_0".equals(tag)) {
          return new ActivityPrivateChatSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_chat_setting is invalid. Received: " + tag);
      case  54:
        if ("layout/activity_private_protect_0".equals(tag)) {
          return new ActivityPrivateProtectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_protect is invalid. Received: " + tag);
      case  55:
        if ("layout/activity_query_chat_0".equals(tag)) {
          return new ActivityQueryChatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_chat is invalid. Received: " + tag);
      case  56:
        if ("layout/activity_query_chat_record_0".equals(tag)) {
          return new ActivityQueryChatRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_chat_record is invalid. Received: " + tag);
      case  57:
        if ("layout/activity_query_date_0".equals(tag)) {
          return new ActivityQueryDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_date is invalid. Received: " + tag);
      case  58:
        if ("layout/activity_query_more_member_0".equals(tag)) {
          return new ActivityQueryMoreMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_query_more_member is invalid. Received: " + tag);
      case  59:
        if ("layout/activity_remove_member_0".equals(tag)) {
          return new ActivityRemoveMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_remove_member is invalid. Received: " + tag);
      case  60:
        if ("layout/activity_reset_psw_0".equals(tag)) {
          return new ActivityResetPswBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_psw is invalid. Received: " + tag);
      case  61:
        if ("layout/activity_review_file_0".equals(tag)) {
          return new ActivityReviewFileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_review_file is invalid. Received: " + tag);
      case  62:
        if ("layout/activity_search_member_chat_0".equals(tag)) {
          return new ActivitySearchMemberChatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_member_chat is invalid. Received: " + tag);
      case  63:
        if ("layout/activity_search_organization_0".equals(tag)) {
          return new ActivitySearchOrganizationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_organization is invalid. Received: " + tag);
      case  64:
        if ("layout/activity_set_emoji_status_0".equals(tag)) {
          return new ActivitySetEmojiStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_emoji_status is invalid. Received: " + tag);
      case  65:
        if ("layout/activity_set_no_speak_0".equals(tag)) {
          return new ActivitySetNoSpeakBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_no_speak is invalid. Received: " + tag);
      case  66:
        if ("layout/activity_set_pwd_0".equals(tag)) {
          return new ActivitySetPwdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_pwd is invalid. Received: " + tag);
      case  67:
        if ("layout/activity_set_see_history_0".equals(tag)) {
          return new ActivitySetSeeHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_see_history is invalid. Received: " + tag);
      case  68:
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      case  69:
        if ("layout/activity_switch_organization_0".equals(tag)) {
          return new ActivitySwitchOrganizationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_organization is invalid. Received: " + tag);
      case  70:
        if ("layout/activity_team_component_manager_0".equals(tag)) {
          return new ActivityTeamComponentManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_component_manager is invalid. Received: " + tag);
      case  71:
        if ("layout/activity_team_main_0".equals(tag)) {
          return new ActivityTeamMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_main is invalid. Received: " + tag);
      case  72:
        if ("layout/activity_team_manager_0".equals(tag)) {
          return new ActivityTeamManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_manager is invalid. Received: " + tag);
      case  73:
        if ("layout/activity_team_setting_0".equals(tag)) {
          return new ActivityTeamSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_setting is invalid. Received: " + tag);
      case  74:
        if ("layout/activity_transfer_record_0".equals(tag)) {
          return new ActivityTransferRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_transfer_record is invalid. Received: " + tag);
      case  75:
        if ("layout/activity_update_file_name_0".equals(tag)) {
          return new ActivityUpdateFileNameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_file_name is invalid. Received: " + tag);
      case  76:
        if ("layout/activity_update_person_info_0".equals(tag)) {
          return new ActivityUpdatePersonInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_person_info is invalid. Received: " + tag);
      case  77:
        if ("layout/activity_update_photo_info_0".equals(tag)) {
          return new ActivityUpdatePhotoInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_photo_info is invalid. Received: " + tag);
      case  78:
        if ("layout/activity_visible_scope_0".equals(tag)) {
          return new ActivityVisibleScopeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_visible_scope is invalid. Received: " + tag);
      case  79:
        if ("layout/adapter_group_list_0".equals(tag)) {
          return new AdapterGroupListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_group_list is invalid. Received: " + tag);
      case  80:
        if ("layout/adapter_member_groups_0".equals(tag)) {
          return new AdapterMemberGroupsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_member_groups is invalid. Received: " + tag);
      case  81:
        if ("layout/adapter_member_list_0".equals(tag)) {
          return new AdapterMemberListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_member_list is invalid. Received: " + tag);
      case  82:
        if ("layout/adapter_other_team_item_0".equals(tag)) {
          return new AdapterOtherTeamItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_other_team_item is invalid. Received: " + tag);
      case  83:
        if ("layout/adapter_team_main_item_0".equals(tag)) {
          return new AdapterTeamMainItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_team_main_item is invalid. Received: " + tag);
      case  84:
        if ("layout/default_query_layout_vm_0".equals(tag)) {
          return new DefaultQueryLayoutVmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for default_query_layout_vm is invalid. Received: " + tag);
      case  85:
        if ("layout/fragment_chat_list_0".equals(tag)) {
          return new FragmentChatListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
      case  86:
        if ("layout/fragment_department_list_0".equals(tag)) {
          return new FragmentDepartmentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_department_list is invalid. Received: " + tag);
      case  87:
        if ("layout/fragment_file_list_0".equals(tag)) {
          return new FragmentFileListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_list is invalid. Received: " + tag);
      case  88:
        if ("layout/fragment_organization_home_0".equals(tag)) {
          return new FragmentOrganizationHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_organization_home is invalid. Received: " + tag);
      case  89:
        if ("layout/fragment_team_main_0".equals(tag)) {
          return new FragmentTeamMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_main is invalid. Received: " + tag);
      case  90:
        if ("layout/item_chat_member_0".equals(tag)) {
          return new ItemChatMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_member is invalid. Received: " + tag);
      case  91:
        if ("layout/item_organization_all_0".equals(tag)) {
          return new ItemOrganizationAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_organization_all is invalid. Received: " + tag);
      case  92:
        if ("layout/item_organization_home_0".equals(tag)) {
          return new ItemOrganizationHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_organization_home is invalid. Received: " + tag);
      case  93:
        if ("layout/item_organization_person_center_0".equals(tag)) {
          return new ItemOrganizationPersonCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_organization_person_center is invalid. Received: " + tag);
      case  94:
        if ("layout/item_organization_search_0".equals(tag)) {
          return new ItemOrganizationSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_organization_search is invalid. Received: " + tag);
      case  95:
        if ("layout/item_organization_switch_0".equals(tag)) {
          return new ItemOrganizationSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_organization_switch is invalid. Received: " + tag);
      case  96:
        if ("layout/item_organization_type_0".equals(tag)) {
          return new ItemOrganizationTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_organization_type is invalid. Received: " + tag);
      case  97:
        if ("layout/item_speak_member_0".equals(tag)) {
          return new ItemSpeakMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_speak_member is invalid. Received: " + tag);
      case  98:
        if ("layout/layout_toolbar_vm_0".equals(tag)) {
          return new LayoutToolbarVmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_vm is invalid. Received: " + tag);
      case  99:
        if ("layout/list_exit_company_0".equals(tag)) {
          return new ListExitCompanyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_exit_company is invalid. Received: " + tag);
      // Internal id 100 closes this block: (100 - 1) / 50 is 1, while 101 gives 2 and goes to
      // internalGetViewDataBinding2.
      case  100:
        if ("layout/list_not_join_company_0".equals(tag)) {
          return new ListNotJoinCompanyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_not_join_company is invalid. Received: " + tag);
    }
    // As in the first block, only an id from 51 to 100 without a case would get here, and each id
    // in that range has one, so getDataBinder never receives this null.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 and above. Only 101 to 103 are assigned, so this
   * switch has three cases, although getDataBinder's (id - 1) / 50 would route any id up to 150
   * here.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  101:
        // List layouts follow the same rule as activity layouts: the tag must be exactly
        // "layout/list_select_company_0" for ListSelectCompanyBindingImpl to be built.
        if ("layout/list_select_company_0".equals(tag)) {
          return new ListSelectCompanyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_select_company is invalid. Received: " + tag);
      case  102:
        if ("layout/pop_set_status_0".equals(tag)) {
          return new PopSetStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pop_set_status is invalid. Received: " + tag);
      // Id 103 belongs to activity_scan_join_detail, which is out of name order with the other
      // layouts but matches its entry in INTERNAL_LAYOUT_ID_LOOKUP. The number, not the position
      // in any list, ties the case to that table. The next layout added would take 104, which (104
      // - 1) / 50 also sends to this method.
      case  103:
        if ("layout/activity_scan_join_detail_0".equals(tag)) {
          return new ActivityScanJoinDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_join_detail is invalid. Received: " + tag);
    }
    // With ids 104 to 150 unassigned in INTERNAL_LAYOUT_ID_LOOKUP, no id passed by getDataBinder
    // reaches this return; it only covers an internalId without a case.
    return null;
  }

  /**
   * Maps each layout resource id (the int from R.layout) to a dense internal id from 1 to 103.
   * SparseIntArray.get returns 0 for a missing key, so the internal ids start at 1 and leave 0
   * free as the not-found value. The constructor argument only sets a starting capacity, and the
   * array grows as entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(102);

  static {
    // Filled once, when the outer class is initialized, so it is complete before any getDataBinder
    // call reads it. Each layout must appear here with the same number as its case in the
    // internalGetViewDataBinding methods. Putting the same resource id twice would replace the
    // earlier number rather than add a second entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads_bk_manager, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_application_info, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_list, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_organization, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_application_detail, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_authentication, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_choose, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_counselor_setting, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_album_list, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_channel_chat_list, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_chat_list, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_cover, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_join, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_organization_type, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_identity_join, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_component_setting, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_album, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_file_dir, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new_discuss, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_organization, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_team, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_tean_group, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_department_info, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_topic_comment_with_pic, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exit_organization, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_list, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat_manager, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat_member, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_chat_setting, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_manager_person, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_name, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_notice, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_confirm, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_status, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_type, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_info, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_setting, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_member_info, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_move_to_folder, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_device, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_msg_notification, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_disturb_mode, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_review_file, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operate_history, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organization_detail, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organization_person_info, 50);
    // From here the numbers fall in the second block of 50, so these layouts are built by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_team, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_center, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_chat_setting, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_protect, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_chat, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_chat_record, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_date, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_query_more_member, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_member, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_psw, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_file, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_member_chat, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_organization, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_emoji_status, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_no_speak, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pwd, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_see_history, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_organization, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_component_manager, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_main, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_manager, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_setting, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_record, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_file_name, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_person_info, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_photo_info, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visible_scope, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_group_list, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_member_groups, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_member_list, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_other_team_item, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_team_main_item, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_query_layout_vm, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_list, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_list, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_home, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_main, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_member, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organization_all, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organization_home, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organization_person_center, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organization_search, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organization_switch, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organization_type, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speak_member, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_vm, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_exit_company, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_not_join_company, 100);
    // Numbers from 101 upward fall into the third block, handled by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_select_company, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_set_status, 102);
    // activity_scan_join_detail takes the last number, 103, after pop_set_status. A further layout
    // added here needs three matching entries: a case with the same number in the method its block
    // selects, and its tag string in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_join_detail, 103);
  }

  /**
   * Creates the binding for a single inflated view. It finds the internal id for the layout,
   * requires the root view to have a tag, chooses the block method from the internal id, and
   * returns what that method builds. A layout missing from INTERNAL_LAYOUT_ID_LOOKUP gives null. A
   * listed layout whose view has no tag, or a tag naming another layout, throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, so any layout this mapper does not
    // list yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive internal ids are handled; 0, the not-found value, skips straight to the final
    // return null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed, so views of unlisted layouts
      // are never required to carry one.
      final Object tag = view.getTag();
      // A null tag is rejected here with a RuntimeException before dispatch, so the block methods
      // never receive a null tag; the check is the same for every listed layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in blocks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // For example, fragment_chat_list has internal id 85, and (85 - 1) / 50 is 1, so it goes
        // to internalGetViewDataBinding1, where case 85 checks for the tag
        // "layout/fragment_chat_list_0". Subtracting 1 first keeps 50 in block 0 and 100 in block
        // 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 starts at internal id 51, the first id for which (id - 1) / 50 equals 1, and
        // ends at 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 holds ids 101 to 103. There is no case 3, so an internal id above 150 would
        // leave this switch and reach the return null below even though its layout is listed.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, or when the block number has no
    // case. A layout with an id from 1 to 103 either returns a binding or throws from inside the
    // switch.
    return null;
  }

  /**
   * Handles the variant that receives several root views for one layout. It returns null when the
   * array is null or empty, and looks up the layout the same way as the single-view overload. For
   * a listed layout it requires the first view to carry a tag. No branch builds a binding, so
   * every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes first so views.length is never read on a null array, and the length test
    // keeps views[0] below from throwing ArrayIndexOutOfBoundsException on an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same not-found convention as the single-view overload: an unlisted layoutId gives 0, and the
    // tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; later views in the array are not read at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for an unlisted layout and also for a listed one whose first view has a tag.
    return null;
  }

  /**
   * Turns a layout tag string back into its layout resource id using InnerLayoutIdLookup. For
   * "layout/activity_about_0" it returns R.layout.activity_about. For null, or a string not in the
   * table, it returns 0, the same not-found value the single-view getDataBinder tests for.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that nested class and its
    // table are not initialized by a call that could not match anything.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the tag table
    // is filled on the first non-null call and reused on every later one.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. Unboxing that null into the int result would
    // throw NullPointerException, so the null case is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding-variable id in InnerBrLookup, such as "viewModel"
   * for 7. SparseArray.get returns null for a key that was never put, so any id outside 0 to 11
   * gives null, and callers must be ready for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This first access is what builds the InnerBrLookup table, just as getLayoutId does for
    // InnerLayoutIdLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on: the androidx base adapters mapper and the mapper
   * from the me.goldze.mvvmhabit package. Each call builds a new list holding new instances, so a
   * caller can keep or change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 2 matches the two mappers added below; adding another would simply grow the
    // list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names for convertBrIdToString. As a private static nested class it
   * is initialized only when sKeys is first read, so the table is not built until a name is
   * requested.
   */
  private static class InnerBrLookup {
    /**
     * Keys are int binding-variable ids and values are their names. The constructor argument is
     * only a starting capacity, and entries are added in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 is stored as "_all" alongside the named variables, so convertBrIdToString(0) returns
      // that string rather than null.
      sKeys.put(0, "_all");
      // Names are looked up only by number, so the number-to-name pairing in this block is the
      // whole mapping; two puts with one number would keep only the later name.
      sKeys.put(1, "toolbarViewModel");
      sKeys.put(2, "adapter");
      sKeys.put(3, "adapter2");
      sKeys.put(4, "chatAdapter");
      sKeys.put(5, "topicAdapter");
      sKeys.put(6, "groupAdapter");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "fileUploadAdapter");
      sKeys.put(9, "deleteAdapter");
      sKeys.put(10, "memberAdapter");
      sKeys.put(11, "fileDownAdapter");
    }
  }

  /**
   * Holds the tag-string to layout-id table for getLayoutId, the reverse of the check the
   * internalGetViewDataBinding cases make. Like InnerBrLookup, it is filled on the first access to
   * sKeys. Its strings must match the tags in those cases exactly; a tag accepted there but
   * missing here would get 0 from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings of the form "layout/<name>_0" and values are R.layout ids. The string
     * keys need a HashMap, since SparseArray and SparseIntArray take only int keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(102);

    static {
      // Round trip for one layout: R.layout.activity_about maps to internal id 1 in
      // INTERNAL_LAYOUT_ID_LOOKUP, case 1 accepts the tag "layout/activity_about_0", and this
      // entry maps that same tag back to R.layout.activity_about.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_ads_bk_manager_0", R.layout.activity_ads_bk_manager);
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_album_application_info_0", R.layout.activity_album_application_info);
      sKeys.put("layout/activity_album_list_0", R.layout.activity_album_list);
      sKeys.put("layout/activity_all_organization_0", R.layout.activity_all_organization);
      sKeys.put("layout/activity_application_detail_0", R.layout.activity_application_detail);
      sKeys.put("layout/activity_bank_authentication_0", R.layout.activity_bank_authentication);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_card_choose_0", R.layout.activity_card_choose);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_channel_counselor_setting_0", R.layout.activity_channel_counselor_setting);
      sKeys.put("layout/activity_choose_album_list_0", R.layout.activity_choose_album_list);
      sKeys.put("layout/activity_choose_channel_chat_list_0", R.layout.activity_choose_channel_chat_list);
      sKeys.put("layout/activity_choose_chat_list_0", R.layout.activity_choose_chat_list);
      sKeys.put("layout/activity_choose_cover_0", R.layout.activity_choose_cover);
      sKeys.put("layout/activity_choose_join_0", R.layout.activity_choose_join);
      sKeys.put("layout/activity_choose_organization_type_0", R.layout.activity_choose_organization_type);
      sKeys.put("layout/activity_complete_identity_join_0", R.layout.activity_complete_identity_join);
      sKeys.put("layout/activity_component_setting_0", R.layout.activity_component_setting);
      sKeys.put("layout/activity_create_album_0", R.layout.activity_create_album);
      sKeys.put("layout/activity_create_file_dir_0", R.layout.activity_create_file_dir);
      sKeys.put("layout/activity_create_new_discuss_0", R.layout.activity_create_new_discuss);
      sKeys.put("layout/activity_create_organization_0", R.layout.activity_create_organization);
      sKeys.put("layout/activity_create_team_0", R.layout.activity_create_team);
      sKeys.put("layout/activity_create_tean_group_0", R.layout.activity_create_tean_group);
      sKeys.put("layout/activity_department_info_0", R.layout.activity_department_info);
      sKeys.put("layout/activity_edit_topic_comment_with_pic_0", R.layout.activity_edit_topic_comment_with_pic);
      sKeys.put("layout/activity_exit_organization_0", R.layout.activity_exit_organization);
      sKeys.put("layout/activity_file_list_0", R.layout.activity_file_list);
      sKeys.put("layout/activity_group_chat_manager_0", R.layout.activity_group_chat_manager);
      sKeys.put("layout/activity_group_chat_member_0", R.layout.activity_group_chat_member);
      sKeys.put("layout/activity_group_chat_setting_0", R.layout.activity_group_chat_setting);
      sKeys.put("layout/activity_group_manager_person_0", R.layout.activity_group_manager_person);
      sKeys.put("layout/activity_group_name_0", R.layout.activity_group_name);
      sKeys.put("layout/activity_group_notice_0", R.layout.activity_group_notice);
      sKeys.put("layout/activity_identity_confirm_0", R.layout.activity_identity_confirm);
      sKeys.put("layout/activity_join_status_0", R.layout.activity_join_status);
      sKeys.put("layout/activity_login_type_0", R.layout.activity_login_type);
      sKeys.put("layout/activity_member_info_0", R.layout.activity_member_info);
      sKeys.put("layout/activity_member_setting_0", R.layout.activity_member_setting);
      sKeys.put("layout/activity_more_member_info_0", R.layout.activity_more_member_info);
      sKeys.put("layout/activity_move_to_folder_0", R.layout.activity_move_to_folder);
      sKeys.put("layout/activity_new_device_0", R.layout.activity_new_device);
      sKeys.put("layout/activity_new_msg_notification_0", R.layout.activity_new_msg_notification);
      sKeys.put("layout/activity_no_disturb_mode_0", R.layout.activity_no_disturb_mode);
      sKeys.put("layout/activity_normal_review_file_0", R.layout.activity_normal_review_file);
      sKeys.put("layout/activity_operate_history_0", R.layout.activity_operate_history);
      sKeys.put("layout/activity_organization_detail_0", R.layout.activity_organization_detail);
      sKeys.put("layout/activity_organization_person_info_0", R.layout.activity_organization_person_info);
      sKeys.put("layout/activity_other_team_0", R.layout.activity_other_team);
      sKeys.put("layout/activity_person_center_0", R.layout.activity_person_center);
      sKeys.put("layout/activity_private_chat_setting_0", R.layout.activity_private_chat_setting);
      sKeys.put("layout/activity_private_protect_0", R.layout.activity_private_protect);
      sKeys.put("layout/activity_query_chat_0", R.layout.activity_query_chat);
      sKeys.put("layout/activity_query_chat_record_0", R.layout.activity_query_chat_record);
      sKeys.put("layout/activity_query_date_0", R.layout.activity_query_date);
      sKeys.put("layout/activity_query_more_member_0", R.layout.activity_query_more_member);
      sKeys.put("layout/activity_remove_member_0", R.layout.activity_remove_member);
      sKeys.put("layout/activity_reset_psw_0", R.layout.activity_reset_psw);
      sKeys.put("layout/activity_review_file_0", R.layout.activity_review_file);
      sKeys.put("layout/activity_search_member_chat_0", R.layout.activity_search_member_chat);
      sKeys.put("layout/activity_search_organization_0", R.layout.activity_search_organization);
      sKeys.put("layout/activity_set_emoji_status_0", R.layout.activity_set_emoji_status);
      sKeys.put("layout/activity_set_no_speak_0", R.layout.activity_set_no_speak);
      // activity_scan_join_detail sits here in name order, while its internal id is 103. Its
      // position in this map has no effect, since HashMap lookups depend only on the key string.
      sKeys.put("layout/activity_scan_join_detail_0", R.layout.activity_scan_join_detail);
      sKeys.put("layout/activity_set_pwd_0", R.layout.activity_set_pwd);
      sKeys.put("layout/activity_set_see_history_0", R.layout.activity_set_see_history);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_switch_organization_0", R.layout.activity_switch_organization);
      sKeys.put("layout/activity_team_component_manager_0", R.layout.activity_team_component_manager);
      sKeys.put("layout/activity_team_main_0", R.layout.activity_team_main);
      sKeys.put("layout/activity_team_manager_0", R.layout.activity_team_manager);
      sKeys.put("layout/activity_team_setting_0", R.layout.activity_team_setting);
      sKeys.put("layout/activity_transfer_record_0", R.layout.activity_transfer_record);
      sKeys.put("layout/activity_update_file_name_0", R.layout.activity_update_file_name);
      sKeys.put("layout/activity_update_person_info_0", R.layout.activity_update_person_info);
      sKeys.put("layout/activity_update_photo_info_0", R.layout.activity_update_photo_info);
      sKeys.put("layout/activity_visible_scope_0", R.layout.activity_visible_scope);
      sKeys.put("layout/adapter_group_list_0", R.layout.adapter_group_list);
      sKeys.put("layout/adapter_member_groups_0", R.layout.adapter_member_groups);
      sKeys.put("layout/adapter_member_list_0", R.layout.adapter_member_list);
      sKeys.put("layout/adapter_other_team_item_0", R.layout.adapter_other_team_item);
      sKeys.put("layout/adapter_team_main_item_0", R.layout.adapter_team_main_item);
      sKeys.put("layout/default_query_layout_vm_0", R.layout.default_query_layout_vm);
      sKeys.put("layout/fragment_chat_list_0", R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_department_list_0", R.layout.fragment_department_list);
      sKeys.put("layout/fragment_file_list_0", R.layout.fragment_file_list);
      sKeys.put("layout/fragment_organization_home_0", R.layout.fragment_organization_home);
      sKeys.put("layout/fragment_team_main_0", R.layout.fragment_team_main);
      sKeys.put("layout/item_chat_member_0", R.layout.item_chat_member);
      sKeys.put("layout/item_organization_all_0", R.layout.item_organization_all);
      sKeys.put("layout/item_organization_home_0", R.layout.item_organization_home);
      sKeys.put("layout/item_organization_person_center_0", R.layout.item_organization_person_center);
      sKeys.put("layout/item_organization_search_0", R.layout.item_organization_search);
      sKeys.put("layout/item_organization_switch_0", R.layout.item_organization_switch);
      sKeys.put("layout/item_organization_type_0", R.layout.item_organization_type);
      sKeys.put("layout/item_speak_member_0", R.layout.item_speak_member);
      sKeys.put("layout/layout_toolbar_vm_0", R.layout.layout_toolbar_vm);
      sKeys.put("layout/list_exit_company_0", R.layout.list_exit_company);
      sKeys.put("layout/list_not_join_company_0", R.layout.list_not_join_company);
      sKeys.put("layout/list_select_company_0", R.layout.list_select_company);
      // This table holds a tag for each of the 103 layouts numbered in INTERNAL_LAYOUT_ID_LOOKUP.
      // A layout added to one table needs an entry in the other, so that getLayoutId and
      // getDataBinder agree on which layouts this mapper knows.
      sKeys.put("layout/pop_set_status_0", R.layout.pop_set_status);
    }
  }
}
