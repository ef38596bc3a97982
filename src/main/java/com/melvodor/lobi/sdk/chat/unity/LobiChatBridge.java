package com.melvodor.lobi.sdk.chat.unity;

import com.melvodor.lobi.sdk.chat.LobiChat;
import com.melvodor.lobi.sdk.chat.LobiChatAPI;
import com.melvodor.lobi.sdk.utils.UnityUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Static entry points for the Unity side. Each method checks setup, then starts a chat call whose
 * callback reports back through UnitySendMessage to gameObjectName and methodName. Replies are
 * tagged with requestId so the caller can match them to requests.
 */
public class LobiChatBridge {

	/**
	 * 外部IDを利用して友達追加
	 * Adds the friend by external id.
	 * @param methodName SendMessage Method Name
	 * @param userExternalIds External id list ("id1,id2,...idN")
	 */
	public static void addFriendsWithExternalIds(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String userExternalIds) {

		// Setup is checked before any argument is parsed or any call is made.
		UnityUtils.checkSetup();

		// The ids arrive as one comma-joined string. split drops trailing empty parts and does not
		// trim, so "a, b," becomes ["a", " b"]. An empty string gives [""], and null throws.
		LobiChatAPI.addFriendsWithExternalIds(Arrays.asList(userExternalIds.split(",")), 
				new AddFriendsCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * グループ参加メンバー追加
	 * @param groupExternalId
	 * @param userExternalIds
	 * @param methodName SendMessage Method Name
	 */
	public static void addGroupMembersWithExternalIds(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String groupExternalId,
			final String userExternalIds) {

		UnityUtils.checkSetup();

		// Splitting follows the same rules as addFriendsWithExternalIds: "u1,u2" becomes ["u1",
		// "u2"], spaces are kept, and an empty string yields one empty id.
		LobiChatAPI.addGroupMembersWithExternalIds(groupExternalId, 
				Arrays.asList(userExternalIds.split(",")), 
				new AddGroupMembersCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * ユーザにスタンプアンロックの許可を聞く
	 * @param stampId
	 * @param methodName SendMessage Method Name
	 */
	public static void askUnlockStamp(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String stampId) {

		UnityUtils.checkSetup();

		LobiChatAPI.askUnlockStamp(stampId, new AskUnlockStampCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * 外部IDによるグループのリーダー交代
	 * @param groupExternalId
	 * @param userExternalId
	 * @param methodName SendMessage Method Name
	 */
	public static void changeLeaderWithExternalId(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String groupExternalId,
			final String userExternalId) {

		UnityUtils.checkSetup();

		LobiChatAPI.changeLeaderWithExternalId(groupExternalId, 
				userExternalId, 
				new ChangeLeaderCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * 外部IDによる1on1グループの作成
	 * @param userExternalId
	 * @param methodName SendMessage Method Name
	 */
	public static void create1on1GroupWithUserExternalId(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String userExternalId) {

		UnityUtils.checkSetup();

		LobiChat.create1on1GroupWithUserExternalId(userExternalId, 
				new Create1on1GroupCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * 外部IDの指定によるグループの作成、更新
	 * @param groupExId
	 * @param name 
	 * @param methodName SendMessage Method Name
	 */
	public static void createGroupWithExternalId(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String groupExId,
			final String name,
			final int type,
			final int primary,
			final int secondary) {

		UnityUtils.checkSetup();

		// Delegates to the five-argument overload, which checks setup again and posts the join
		// with only the external id and name.
		createGroupWithExternalId(gameObjectName, methodName, requestId, groupExId, name);
	}

	/**
	 * 外部IDの指定によるグループの作成、更新
	 * @param groupExId
	 * @param name 
	 * @param methodName SendMessage Method Name
	 */
	public static void createGroupWithExternalId(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String groupExId,
			final String name) {

		UnityUtils.checkSetup();

		LobiChatAPI.postGroupJoinWithExId(groupExId,
				name,
				new GroupJoinCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * 外部IDの指定によるUI経由でのグループの作成、更新
	 * @param groupExId
	 * @param name 
	 */
	public static void createGroupWithGroupExId(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String groupExId,
			final String name) {

		UnityUtils.checkSetup();

		// Opens the chat UI directly. No callback is created, so nothing is sent back through
		// UnitySendMessage for this request.
		LobiChat.openChatWithGroupExternalId(groupExId, name);
	}

	/**
	 * 外部IDによるグループの削除
	 * @param groupExternalId
	 * @param methodName SendMessage Method Name
	 */
	public static void deleteGroupWithExternalId(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String groupExternalId) {

		UnityUtils.checkSetup();

		LobiChatAPI.deleteGroupWithExternalId(groupExternalId, new DeleteGroupCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * 外部IDによるグループの取得
	 * @param groupExternalId
	 * @param requestId
	 * @param methodName SendMessage Method Name
	 */
	public static void fetchGroupWithExternalId(final String gameObjectName,
			final String methodName,
			final String groupExternalId,
			final String requestId) {

		// Unlike the other methods, the group id comes before requestId here, so callers must pass
		// the arguments in this order.
		UnityUtils.checkSetup();

		LobiChatAPI.fetchGroupWithExternalId(groupExternalId, new FetchGroupCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * 未読グループチャットの取得
	 * @param methodName SendMessage Method Name
	 */
	public static void getUnreadGroupCount(final String gameObjectName,
			final String methodName,
			final String requestId) {

		UnityUtils.checkSetup();

		LobiChatAPI.getUnreadGroupCount(new UnreadGroupCountCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * Per-group overload. It reports through UnreadGroupCountWithIdCallback, which forwards the
	 * result object on success.
	 */
	public static void getUnreadGroupCount(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String groupId) {

		UnityUtils.checkSetup();

		LobiChatAPI.getUnreadGroupCount(groupId, new UnreadGroupCountWithIdCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * 外部IDによるグループの参加
	 * @param groupExternalId
	 * @param userExternalId
	 * @param methodName SendMessage Method Name
	 */
	public static void joinGroupWithExternalId(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String groupExternalId,
			final String userExternalId) {

		UnityUtils.checkSetup();

		// The user's external id is no group name: the group keeps its own name.
		LobiChatAPI.joinGroupWithExternalId(groupExternalId, null, new JoinGroupCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * 外部IDによるユーザのキック
	 * @param groupExternalId
	 * @param userExternalId
	 * @param methodName SendMessage Method Name
	 */
	public static void kickUserWithExternalId(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String groupExternalId,
			final String userExternalId) {

		UnityUtils.checkSetup();

		LobiChatAPI.kickUserWithExternalId(groupExternalId, userExternalId, new KickUserCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * 外部IDによるグループを退出
	 * @param groupExternalId
	 * @param methodName SendMessage Method Name
	 */
	public static void partGroupWithExternalId(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String groupExternalId) {

		UnityUtils.checkSetup();

		LobiChatAPI.partGroupWithExternalId(groupExternalId, new PartGroupCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * 外部IDで指定したグループにチャットポスト
	 * @param groupExternalId
	 * @param message
	 * @param imagePath
	 * @param methodName SendMessage Method Name
	 */
	public static void postChatWithGroupExternalId(final String gameObjectName, 
			final String methodName, 
			final String requestId,
			final String groupExternalId, 
			final String message, 
			final String imagePath) {

		UnityUtils.checkSetup();
		
		// A null imagePath posts the message alone.
		LobiChatAPI.postChatWithGroupExternalId(groupExternalId, message, imagePath == null ? null : new File(imagePath), new PostChatCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * グループ一覧を表示
	 */
	public static void presentGroupList() {
		UnityUtils.checkSetup();
		LobiChat.presentGroupList();
	}

	public static void presentGroupListWithGroupListType(final int type) {
		UnityUtils.checkSetup();
		// Only 0 selects Public; every other value, including negatives, selects Private.
		LobiChat.presentGroupListWithGroupListType(type == 0 ? LobiChat.GroupListType.Public : LobiChat.GroupListType.Private);
	}

	/**
	 * 友達から退会
	 * @param userExternalId
	 */
	public static void removeFriendWithExternalId(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String userExternalId) {

		UnityUtils.checkSetup();

		LobiChatAPI.removeFriendWithExternalId(userExternalId, new RemoveFriendCallback(requestId, gameObjectName, methodName));
	}

	public static void setAppLinkListener(final String gameObjectName,
			final String methodName,
			final String requestId) {

		UnityUtils.checkSetup();

		// AppLinkListener forwards each received link string unchanged, so messages on this path
		// carry no requestId or status.
		LobiChat.setAppLinkListener(new AppLinkListener(gameObjectName, methodName));
	}

	public static void setBackGroundCustomColor(final float r, final float g, final float b) {
		// Do nothing on Android SDK
	}

	/**
	 * スタンプアンロックの実行
	 * @param stampId
	 * @param methodName SendMessage Method Name
	 */
	public static void unlockStamp(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String stampId) {

		UnityUtils.checkSetup();

		// On success unlockStamp sends only the default message, while askUnlockStamp forwards the
		// result object.
		LobiChatAPI.unlockStamp(stampId, new UnlockStampCallback(requestId, gameObjectName, methodName));
	}

	/**
	 * 外部IDの指定によるグループの更新
	 * @param groupExId
	 * @param name 
	 * @param description
	 * @param methodName SendMessage Method Name
	 */
	public static void updateGroupWithExternalId(final String gameObjectName,
			final String methodName,
			final String requestId,
			final String groupExId,
			final String name,
			final String description) {

		UnityUtils.checkSetup();

		LobiChatAPI.updateGroupWithExternalId(groupExId,
				name,
				description,
				new UpdateGroupCallback(requestId, gameObjectName, methodName));
	}
}
