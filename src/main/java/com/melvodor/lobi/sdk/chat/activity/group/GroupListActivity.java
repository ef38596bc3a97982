/*
 * Home screen for groups: a two-page pager with the private group list at index 0 and the public
 * list at index 1. It sits under an action bar with notification and close buttons, a menu drawer,
 * and a popup of user accounts with an add-account footer. onCreate must build the action bar
 * before the pager and create the pager adapter before filling it, because later steps use fields
 * set by earlier ones. onAccountChange redoes most of that setup for the new session user, and
 * onResume refreshes the title, the account list, notifications and tutorial hints chosen by
 * FlagStore flags.
 */
package com.melvodor.lobi.sdk.chat.activity.group;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melvodor.lobi.libnakamap.BaseActivity;
import com.melvodor.lobi.libnakamap.cache.CacheCleaner;
import com.melvodor.lobi.libnakamap.components.ActionBar;
import com.melvodor.lobi.libnakamap.components.ActionBarButton;
import com.melvodor.lobi.libnakamap.components.ActionBarContent;
import com.melvodor.lobi.libnakamap.components.ActionBarMenuContent;
import com.melvodor.lobi.libnakamap.components.AdComponent;
import com.melvodor.lobi.libnakamap.components.CustomDialog;
import com.melvodor.lobi.libnakamap.components.FixedTab;
import com.melvodor.lobi.libnakamap.components.InterceptableViewPager;
import com.melvodor.lobi.libnakamap.components.ListRow;
import com.melvodor.lobi.libnakamap.components.LobiProgressDialog;
import com.melvodor.lobi.libnakamap.components.MenuDrawer;
import com.melvodor.lobi.libnakamap.components.NotificationActionBarButton;
import com.melvodor.lobi.libnakamap.components.PathRouterEventReceiver;
import com.melvodor.lobi.libnakamap.components.PopupMenuWindow;
import com.melvodor.lobi.libnakamap.datastore.Session;
import com.melvodor.lobi.libnakamap.utils.AssertUtil;
import com.melvodor.lobi.libnakamap.utils.BoardHintFactory;
import com.melvodor.lobi.libnakamap.utils.BroadcastHelper;
import com.melvodor.lobi.libnakamap.utils.FlagStore;
import com.melvodor.lobi.libnakamap.utils.Hint;
import com.melvodor.lobi.libnakamap.utils.Logger;
import com.melvodor.lobi.libnakamap.utils.MenuHintFactory;
import com.melvodor.lobi.libnakamap.utils.NotificationUtil;
import com.melvodor.lobi.libnakamap.utils.RecommendAdManager;
import com.melvodor.lobi.libnakamap.utils.SpinnerHintFactory;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.activity.group.sdk.UserAccountAdapter;
import com.melvodor.lobi.sdk.chat.R;
import com.melvodor.lobi.sdk.chat.activity.community.PublicGroupListFragment;
import com.melvodor.lobi.sdk.service.chat.GroupEventManager;
import com.melvodor.lobi.sdk.utils.SDKBridge;
import com.melvodor.lobi.grouplist.BaseGroupListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupListActivity extends BaseActivity {

	protected static final String TAG = "[groups]";

	public static final String PATH_GROUP_LIST = "/grouplist";

	public static final String ACTION_REFRESH = "com.melvodor.lobi.libnakamap.activity.group.REFRESH";

	public static final String EXTRA_AFTER_SIGNUP = "after_signup";
	public static final String EXTRA_AUTO_BIND_USER = "auto_bind_user";
	public static final String EXTRA_OPEN_PRIVATE_TAB = "open_private_tab";
	public static final String EXTRA_OPEN_NOTIFICATION = "open_notification";

	/**
	 * Starts true; onCreate recomputes it from the intent and the user, and onAccountChange sets
	 * it back to true. It is read through shouldLoadFromNetwork().
	 */
	private boolean mShouldLoadFromNetwork = true;

	InterceptableViewPager mViewPager;

	// page position
	public static final int PAGE_PRIVATE_GROUP = 0;
	public static final int PAGE_PUBLIC_GROUP = 1;

	private static final String[] PAGE_NAME = { "private_group", "public_group" };

	// Drawer
	DrawerLayout mDrawerLayout;

	Context mContext;

	UserValue mUser;

	ActionBar mActionBar;
	ActionBarMenuContent mActionBarContent;

	// Adapters & Views
	GroupPagerAdapter mAdapter;
	PopupMenuWindow mUserAccountPopupWindow;

	/**
	 * Guards against showing the popular-group dialog twice at once, and blocks the hint chain
	 * while it is set.
	 */
	boolean mPopularGroupDialogShowing;

	/**
	 * Set when the hint chain starts, so further calls to startIntroductionHintChain return while
	 * it stays set.
	 */
	boolean mHintChainShowing;

	int mPage;

	/**
	 * One-shot request from the launching intent to open the notifications list once they are
	 * loaded.
	 */
	private boolean mOpenNotification;
	NotificationActionBarButton mNotificationActionBarButton;

	private LobiProgressDialog mProgressDialog;

	public static final String ON_ACCEPT_TERMS_OF_USE = "onAcceptTermsOfUse";

	public static final String GROUP_LIST_REFRESHED = GroupListActivity.class
			.getCanonicalName()
			+ ".GROUP_LIST_REFRESHED";

	/**
	 * Tags of fragments registered through registerListener; refresh() looks each one up again in
	 * the fragment manager instead of holding the fragments themselves.
	 */
	private ArrayList mFragmentTagList = new ArrayList();

	private final PathRouterEventReceiver mPathRouterEventReceiver = new GroupListPathRouterReceiver(
			this, this);

	private final BroadcastReceiver mBroadcastReceiver = new GroupListBroadcastReceiver(
			this);

	/**
	 * Loads notifications into the action bar on every call, and opens the notification list only
	 * on the first call after the intent asked for it.
	 */
	private void getNotificationsFromServer() {
		NotificationUtil.loadNotifications(mContext, mActionBar);
		if (this.mOpenNotification) {
			Logger.info(TAG, "open notification");
			// Cleared before opening, so the next onResume or account change does not open the
			// list again.
			this.mOpenNotification = false;

			// Posting to the button queues the opening on the UI thread's message queue instead of
			// running it inside this call.
			this.mNotificationActionBarButton
					.post(new OpenNotificationsRunnable(this));
		}
	}

	/**
	 * Replaces both pager pages with fresh fragments. It needs mNotificationActionBarButton from
	 * setActionBarNotice and mAdapter from initViewPager, so it must run after both.
	 */
	private void initGroupPager() {
		this.mNotificationActionBarButton.reset();

		FixedTab fixedTab = (FixedTab) findViewById(R.id.lobi_sample_fixed_tab);
		fixedTab.setVisibility(View.VISIBLE);

		FrameLayout footer = (FrameLayout) findViewById(R.id.lobi_group_list_footer_container);
		// The footer is hidden only for a non-default user while the private page is selected;
		// every other case shows it.
		if (!Session.getCurrentUser().isDefault() && this.mPage == PAGE_PRIVATE_GROUP) {
			footer.setVisibility(View.GONE);
		} else {
			footer.setVisibility(View.VISIBLE);
		}

		// List order must match PAGE_PRIVATE_GROUP = 0 and PAGE_PUBLIC_GROUP = 1, since pager
		// positions index into this list.
		List fragments = new ArrayList();
		fragments.add(new GroupListFragment());
		fragments.add(new PublicGroupListFragment());

		this.mAdapter.setFragments(fragments);

	}

	/**
	 * Wires the tab strip and the pager together through position and page change listeners, and
	 * creates the adapter that initGroupPager later fills.
	 */
	private void initViewPager() {
		this.mViewPager = ((InterceptableViewPager) findViewById(R.id.lobi_sample_view_pager));

		FixedTab fixedTab = (FixedTab) findViewById(R.id.lobi_sample_fixed_tab);

		fixedTab.setPosition(PAGE_PRIVATE_GROUP);
		fixedTab.setOnPositionChangeListener(new ViewPagerPositionListener(
				this));
		fixedTab.setVisibility(View.VISIBLE);

		this.mViewPager.setOnPageChangeListener(new PageChangeListener(this,
				fixedTab));
		this.mAdapter = new GroupPagerAdapter(this.getSupportFragmentManager());
		this.mViewPager.setCurrentItem(PAGE_PUBLIC_GROUP);
		this.mViewPager.setAdapter(this.mAdapter);

	}

	/**
	 * Runs after changeGroupList, so its choice overrides that one. Example: a default user
	 * launched without the extra first gets the private page from changeGroupList, then ends on
	 * the public page here.
	 */
	private void selectInitialPage() {
		Intent intent = getIntent();
		boolean toPrivate = intent.getBooleanExtra(EXTRA_OPEN_PRIVATE_TAB,
				false);
		this.mViewPager.setCurrentItem(toPrivate ? PAGE_PRIVATE_GROUP
				: PAGE_PUBLIC_GROUP);
	}

	private void setActionBar() {
		AssertUtil.checkNotNull(mActionBar);
		// Clearing first means a repeat call rebuilds the notification and close buttons instead
		// of adding duplicates.
		this.mActionBar.clearButtons();

		setActionBarNotice();
		setActionBarMenu();
	}

	private void setActionBarMenu() {
		AssertUtil.checkNotNull(mActionBar);

		ActionBarMenuContent content = (ActionBarMenuContent) this.mActionBar.getContent();

		View button = content.findViewById(R.id.lobi_action_bar_account);
		// INVISIBLE rather than GONE, so the hidden account button still takes up its space in the
		// layout.
		button.setVisibility(View.INVISIBLE);

		content.setOnMenuButtonClickListener(new DrawerToggleClickListener(this));
		content.refresh();

	}

	private void setActionBarNotice() {
		AssertUtil.checkNotNull(mActionBar);
		this.mNotificationActionBarButton = NotificationUtil.addNotificationButton(mContext,
				this.mActionBar);

		ActionBarButton button = new ActionBarButton(mContext);
		button.setOnClickListener(new CloseClickListener(this));
		button.setIconImage(R.drawable.lobi_action_bar_close_selector);
		this.mActionBar.addButton(button);

	}

	/**
	 * Sets the footer icon and click target for the public or private case and makes the footer
	 * visible. Whether it stays visible depends on whether initGroupPager runs after this and
	 * hides it again.
	 */
	final void setGroupFooter(boolean isPublic) {

		int icon = isPublic ? R.drawable.lobi_btn_home_search
				: R.drawable.lobi_btn_home_invite;

		FrameLayout footer = (FrameLayout) findViewById(R.id.lobi_group_list_footer_container);
		footer.setVisibility(View.VISIBLE);

		ImageView imageView = (ImageView) findViewById(R.id.lobi_group_list_footer_icon);
		imageView.setImageResource(icon);

		footer.setOnClickListener(new AddFriendClickListener(this, isPublic));

	}

	/**
	 * Refreshes mUser from the session and sets the title: the user's name for a default user,
	 * otherwise the name of the user's app.
	 */
	private void setUserData() {
		mUser = Session.getCurrentUser();

		AssertUtil.checkNotNull(mActionBarContent);
		if (mUser.isDefault()) {
			mActionBarContent.setText(mUser.getName());
		} else {
			mActionBarContent.setText(mUser.getApp().getName());
		}
	}

	private void showPopularGroupJoined() {
		if (!this.mPopularGroupDialogShowing) {
			this.mPopularGroupDialogShowing = true;

			CustomDialog dialog = CustomDialog.create(this,
					getString(R.string.lobi_public_group_list_join_popular_description));
			dialog.setTitleText(getString(R.string.lobi_public_group_list_join_popular_title));
			dialog.setNegativeButton(getString(R.string.lobi_ok), new PopupCancelClickListener(
					this, dialog));
			dialog.setOnDismissListener(new PopularDialogDismissListener(this));
			dialog.show();
			// Marked as soon as the dialog is shown, so later checkShowHintAndTutorial calls move
			// on to the hint chain instead of this dialog.
			FlagStore.mark("TUTORIAL_GROUP_JOIN_SHOWN");
		}
	}

	/**
	 * A default user gets the invite footer and the private page; any other user gets the search
	 * footer and the public page.
	 */
	protected void changeGroupList() {
		if (Session.getCurrentUser().isDefault()) {
			setGroupFooter(false);
			mViewPager.setCurrentItem(PAGE_PRIVATE_GROUP);
		} else {
			setGroupFooter(true);
			mViewPager.setCurrentItem(PAGE_PUBLIC_GROUP);
		}
	}

	/**
	 * Nothing happens until the user has joined a public group. After that, each call shows at
	 * most one step: the popular-group dialog first, then the hint chain once that dialog has been
	 * marked shown.
	 */
	public void checkShowHintAndTutorial() {

		if (FlagStore.has("JOINED_PUBLIC_GROUP")) {
			if (!FlagStore.has("TUTORIAL_GROUP_JOIN_SHOWN")) {
				showPopularGroupJoined();
			} else if (!FlagStore.has("INTRO_HINT_CHAIN_SHOWN")) {
				startIntroductionHintChain();
			}
		}
	}

	/**
	 * setUserData runs first, so the title and mUser match the new session before the footer and
	 * pages are chosen. Passing null to showTutorialWindow skips its auto-bind branch.
	 */
	protected void onAccountChange() {

		setUserData();
		mShouldLoadFromNetwork = true;

		changeGroupList();
		initGroupPager();
		selectInitialPage();
		getNotificationsFromServer();

		MenuDrawer.setCurrentMenu(mDrawerLayout, R.id.lobi_popup_menu_home);

		showTutorialWindow(null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, mPathRouterEventReceiver);
		setContentView(R.layout.lobi_group_list_activity);

		mUser = Session.getCurrentUser();
		mActionBar = (ActionBar) findViewById(R.id.lobi_action_bar);
		AssertUtil.checkNotNull(mActionBar);
		mActionBarContent = (ActionBarMenuContent) this.mActionBar
				.getContent();

		// Assigned before setActionBar and the footer inflation below, both of which use mContext.
		mContext = this;

		final UserAccountAdapter adapter = new UserAccountAdapter(this);
		final UnreadNoticeListener listener = new UnreadNoticeListener(this);
		adapter.load();
		adapter.setOnHasUnreadListener(listener);

		SDKBridge.setBackButtonForSDK(this, mActionBar);

		ViewGroup content = (ViewGroup) findViewById(R.id.content_frame);
		DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerLayout = MenuDrawer.setup(this, drawerLayout, content);

		// popup menu setting

		mUserAccountPopupWindow = new PopupMenuWindow(this);
		mUserAccountPopupWindow.setContentLayout(R.layout.lobi_main_popup_menu);

		final Resources res = this.getResources();
		final View footerView = LayoutInflater.from(mContext).inflate(
				R.layout.lobi_group_user_accounts_list_footer, null, false);
		final ListRow row = (ListRow) footerView
				.findViewById(R.id.lobi_group_user_accounts_list_item_listrow);
		final ImageView imageView = (ImageView) row.getContent(0);
		final ListRow.TwoLine twoLine = (ListRow.TwoLine) row.getContent(1);
		twoLine.getTextView(0).setTextColor(
				mContext.getResources().getColor(R.color.lobi_gray));
		twoLine.getTextView(1).setTextColor(
				mContext.getResources().getColor(R.color.lobi_gray));
		twoLine.setText(0, res.getString(R.string.lobi_add_game_account_title));
		twoLine.setText(1,
				res.getString(R.string.lobi_add_game_account_description));
		imageView.setImageDrawable(getResources().getDrawable(
				R.drawable.lobi_thumb_add));
		row.setOnClickListener(new AddAccountClickListener(this));
		mUserAccountPopupWindow.addFooterView(footerView);

		FrameLayout menuContent = (FrameLayout) mUserAccountPopupWindow
				.getContentView();
		// remove unused ads view
		final int[] adViews = { R.id.lobi_ad_0, R.id.lobi_ad_1,
				R.id.lobi_ad_2, };
		for (int adViewId : adViews) {
			AdComponent component = (AdComponent) menuContent
					.findViewById(adViewId);
			menuContent.removeView(component);
		}
		mUserAccountPopupWindow.setAdapter(adapter);
		mUserAccountPopupWindow
				.setOnItemClickListener(new AccountSelectListener(this, adapter));

		// Example: a default user opened after signup loads from the network, a default user
		// without the extra does not, and a non-default user always does.
		mShouldLoadFromNetwork = getIntent().getBooleanExtra(EXTRA_AFTER_SIGNUP,
				false) || !Session.getCurrentUser().isDefault();

		Logger.debug("nakamap [load_from_network",
				"EXTRA_AFTER_SIGNUP: "
						+ getIntent().getBooleanExtra(EXTRA_AFTER_SIGNUP,
								false));
		Logger.debug("nakamap [load_from_network]", "mShouldLoadFromNetwork: "
				+ mShouldLoadFromNetwork);

		this.mOpenNotification = getIntent().getBooleanExtra(
				EXTRA_OPEN_NOTIFICATION, false);

		UserValue autoBindUser = getIntent().getParcelableExtra(
				EXTRA_AUTO_BIND_USER);

		// Order matters: setActionBar creates mNotificationActionBarButton and initViewPager
		// creates mAdapter, and initGroupPager uses both. Each page-selecting call that follows
		// overrides the one before it.
		setActionBar();

		initViewPager();
		initGroupPager();
		changeGroupList();
		selectInitialPage();

		showTutorialWindow(autoBindUser);

		// The receiver listens for account-change and refresh broadcasts and is unregistered in
		// onDestroy through BroadcastHelper.
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.melvodor.lobi.libnakamap.activity.group.ON_ACCOUNT_CHANGE");
		intentFilter.addAction(GroupListActivity.ACTION_REFRESH);
		BroadcastHelper
				.getInstance(this).registerReceiver(
						mBroadcastReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		// Open popup windows and dialogs are dismissed before the activity goes away, since
		// Android reports a leaked window for any left showing.
		if ((this.mUserAccountPopupWindow != null)
				&& (this.mUserAccountPopupWindow.isShowing())) {
			this.mUserAccountPopupWindow.dismiss();
		}
		if ((this.mProgressDialog != null)
				&& (this.mProgressDialog.isShowing())) {
			this.mProgressDialog.dismiss();
		}

		BroadcastHelper.getInstance(this).unregisterReceiver(
				mBroadcastReceiver);

		SDKBridge.onGroupListActivityDestroy();

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	@Override
	@SuppressLint("NewApi")
	protected void onResume() {

		super.onResume();

		SDKBridge.updateLastSeenAt();

		// Polling by the group event manager is stopped each time this screen resumes.
		GroupEventManager.getManager(this.getApplicationContext())
				.stopPolling();

		setUserData();

		ActionBarContent menuContent = (ActionBarContent) this.mActionBar
				.getContent();
		menuContent.refresh();

		UserAccountAdapter adapter = (UserAccountAdapter) this.mUserAccountPopupWindow
				.getAdapter();
		if (adapter != null) {
			adapter.load();
			adapter.reloadUser();
			adapter.notifyDataSetChanged();
		}

		ViewGroup content = (ViewGroup) findViewById(R.id.content_frame);
		// View.setAlpha exists only from API 11, so older devices skip resetting the content to
		// fully opaque.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			content.setAlpha(1.0f);
		}
		if (this.mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
		}

		MenuDrawer.setCurrentMenu(this.mDrawerLayout, R.id.lobi_popup_menu_home);

		getNotificationsFromServer();
		
		checkShowHintAndTutorial();
		
		RecommendAdManager.getInstance().refresh(this);
	}

	@Override
	protected void onStop() {
		// Drawers are closed on stop, so the screen comes back with the drawer shut.
		CacheCleaner.scheduleCleanup();
		this.mDrawerLayout.closeDrawers();
		super.onStop();
	}

	/**
	 * Asks every registered fragment still found in the fragment manager to update its
	 * last-refreshed state. Tags whose fragment is not found are skipped but stay in the list.
	 */
	public void refresh() {
		Iterator it = this.mFragmentTagList.iterator();
		while (true) {
			if (!it.hasNext()) {
				return;
			}
			String tag = (String) it.next();
			BaseGroupListFragment fragment = (BaseGroupListFragment) getSupportFragmentManager()
					.findFragmentByTag(tag);
			if (fragment != null) {
				fragment.updateLastRefreshed();
			}
		}
	}

	/**
	 * The fragment's tag is stored, not the fragment itself. The list allows duplicates, so a
	 * fragment registered twice is refreshed twice.
	 */
	public void registerListener(BaseGroupListFragment fragment) {
		String tag = fragment.getTag();
		this.mFragmentTagList.add(tag);
	}

	public void removeTutorialGroupListFragment(Fragment fragment) {
	}

	public boolean shouldLoadFromNetwork() {
		return this.mShouldLoadFromNetwork;
	}

	/**
	 * Acts only for a default user. With an auto-bind user and the hint not yet shown, it just
	 * marks the flag; otherwise a user who has not joined a public group is moved to the public
	 * page.
	 */
	public void showTutorialWindow(UserValue autoBindUser) {
		if (!Session.getCurrentUser().isDefault()) {
			return;
		}

		boolean accountChangeHintShown = FlagStore.has("ACCOUNT_CHANGE_HINT_SHOWN");

		if ((autoBindUser != null) && (!accountChangeHintShown)) {
			FlagStore.mark("ACCOUNT_CHANGE_HINT_SHOWN");
		} else if (!FlagStore.has("JOINED_PUBLIC_GROUP")) {
			this.mViewPager.setCurrentItem(PAGE_PUBLIC_GROUP);
		}
	}

	/**
	 * Chains the spinner, menu and board hints: each hint's dismiss listener is given the next
	 * hint, and only the first is shown here. It returns without showing anything while the
	 * popular-group dialog or another chain is up, or for a non-default user.
	 */
	public void startIntroductionHintChain() {
		if ((this.mPopularGroupDialogShowing) || (this.mHintChainShowing)) {
			return;
		}

		UserValue userValue = Session.getCurrentUser();
		if (!userValue.isDefault()) {
			return;
		}

		this.mHintChainShowing = true;
		final Hint spinnerHint = SpinnerHintFactory.create(this);
		final Hint menuHint = MenuHintFactory.create(this);
		final Hint boardHint = BoardHintFactory.create(this);

		spinnerHint.setOnDismissListener(new SpinnerDismissListener(this, menuHint));
		menuHint.setOnDismissListener(new MenuDismissListener(this, boardHint));
		boardHint.setOnDismissListener(new HintChainDismissListener(this));

		spinnerHint.show();
	}

	/**
	 * Removes one occurrence of the fragment's tag, matching one registerListener call.
	 */
	public void unregisterListener(BaseGroupListFragment fragment) {
		String tag = fragment.getTag();
		this.mFragmentTagList.remove(tag);
	}
}
