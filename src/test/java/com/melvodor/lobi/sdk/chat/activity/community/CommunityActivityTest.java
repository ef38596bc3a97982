/*
 * Drives CommunityActivity, SearchCommunityActivity and AdBaseActivity under Robolectric against
 * the LobiServer held by a StandIn, which also signs alice in and opens the group list. Tests
 * write categories, groups and topics straight into the server's maps. They open the community
 * from the group list's public tab or through a PathRouter bundle, then tap rows and press back
 * while waitFor runs the main looper until the fragment's category and adapter settle. A group
 * being opened is checked through the next started intent carrying the chat path, and tearDown
 * destroys every controller in opened before the StandIn stops.
 */
package com.melvodor.lobi.sdk.chat.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvodor.lobi.libnakamap.components.PathRouter;
import com.melvodor.lobi.sdk.R;
import com.melvodor.lobi.libnakamap.value.UserValue;
import com.melvodor.lobi.sdk.activity.ad.AdBaseActivity;
import com.melvodor.lobi.sdk.chat.activity.group.GroupListActivity;
import com.melvodor.lobi.sdk.chat.activity.group.StandIn;
import com.melvodor.lobi.stub.LobiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The community, its search and the prize groups against the server stand-in,
 * opened as the group list's public tab opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController> opened = new ArrayList<ActivityController>();
    private StandIn standIn;
    private LobiServer server;
    private UserValue alice;

    @Before
    public void setUp() throws Exception {
        // The server comes from the StandIn, and the three paths are registered so that startPath
        // and the screens' own navigation resolve to these activities.
        standIn = new StandIn();
        server = standIn.server;
        PathRouter.registerPath("/community", CommunityActivity.class);
        PathRouter.registerPath("/community/search", SearchCommunityActivity.class);
        PathRouter.registerPath("/ad_prize_groups", AdBaseActivity.class);
        // alice is signed in and is made leader and sole member of every group these tests make.
        alice = standIn.signIn("alice");
    }

    @After
    public void tearDown() {
        for (ActivityController controller : opened) {
            controller.pause().stop().destroy();
        }
        standIn.stop();
    }

    private LobiServer.Category category(String name, LobiServer.Category parent) {
        // A null parent makes a top-level category; otherwise parent holds the parent's id, so
        // Games with Puzzle beneath it is a two-level tree.
        LobiServer.Category c = new LobiServer.Category();
        c.id = server.nextId("cat");
        c.name = name;
        c.parent = parent == null ? null : parent.id;
        server.categories.put(c.id, c);
        return c;
    }

    private LobiServer.Group group(String name, LobiServer.Category category) {
        // Every group here is public and filed under the given category.
        LobiServer.Group g = new LobiServer.Group();
        g.uid = server.nextId("g");
        g.name = name;
        g.kind = "public";
        g.category = category.id;
        g.leader = alice.getUid();
        g.members.add(alice.getUid());
        server.groups.put(g.uid, g);
        return g;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 2000 rounds of running the main looper and sleeping 10 ms, about 20 seconds, so
        // background loads can post their results.
        for (int i = 0; i < 2000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Takes the next intent started through the application, checks it targets type, and builds
     * and records that activity.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** As the group list's footer button opens the community on the public tab. */
    private CommunityActivity openCommunity() throws Exception {
        // The pager is moved to the public page and the looper run before the footer is tapped, so
        // the footer opens the community.
        GroupListActivity list = standIn.openList();
        ((ViewPager) list.findViewById(R.id.lobi_sample_view_pager)).setCurrentItem(GroupListActivity.PAGE_PUBLIC_GROUP);
        ShadowLooper.idleMainLooper();
        list.findViewById(R.id.lobi_group_list_footer_container).performClick();
        return shown(startNext(CommunityActivity.class));
    }

    /** As a path with a category opens the community there. */
    private CommunityActivity openCommunity(String categoryId) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("path", "/community");
        // The category id extra opens the community inside that category instead of at the root.
        extras.putString(CommunityActivity.EXTRA_CATEGORY_ID, categoryId);
        PathRouter.startPath(extras);
        return shown(startNext(CommunityActivity.class));
    }

    private CommunityActivity shown(final CommunityActivity activity) throws Exception {
        // Ready once a current category is set and the fragment has rows, so a category with
        // nothing to list times out here.
        waitFor(() -> activity.mCurrentCategory != null && fragment(activity).mAdapter.getCount() > 0);
        return activity;
    }

    private static CategoryFragment fragment(CommunityActivity activity) {
        // Found by tag each time rather than held, because navigation can put a different fragment
        // under that tag.
        return (CategoryFragment) activity.getSupportFragmentManager().findFragmentByTag(CommunityActivity.FRAGMENT_TAG);
    }

    private static ListView list(CommunityActivity activity) {
        // The fragment's root view is the ListView itself.
        return (ListView) fragment(activity).getView();
    }

    /** Taps the row of the adapter's item at index, below the list's headers. */
    private static void tap(ListView list, int index) {
        // Headers come first in the ListView, so with one header adapter index 0 is clicked at
        // position 1; the row view is built from the adapter since the list has not been laid out.
        int position = list.getHeaderViewsCount() + index;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.lobi_action_bar_title)).getText().toString();
    }

    private void enter(final CommunityActivity activity, int index, final String categoryId) throws Exception {
        tap(list(activity), index);
        // Done only when the current category has changed to categoryId and the fragment's view
        // and rows exist.
        waitFor(() -> categoryId.equals(activity.mCurrentCategory.getId()) && fragment(activity).getView() != null
                && fragment(activity).mAdapter.getCount() > 0);
    }

    private Intent openedChat() throws Exception {
        final Intent[] next = new Intent[1];
        // Loops until some start is recorded; the chat is opened through PathRouter, so its intent
        // carries the chat path in "path".
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals("/grouplist/chat", next[0].getStringExtra("path"));
        return next[0];
    }

    @Test
    public void browsesATwoLevelTreeWithItsTopicsAndOpensAGroup() throws Exception {
        LobiServer.Category games = category("Games", null);
        LobiServer.Category puzzle = category("Puzzle", games);
        category("Racing", games);
        LobiServer.Group cube = group("Cube fans", puzzle);
        group("Block party", puzzle);
        // A topic of type group pointing at cube shows as a header on the root list.
        LobiServer.Topic topic = new LobiServer.Topic();
        topic.type = "group";
        topic.title = "Pick of the week";
        topic.groups.add(cube.uid);
        server.topics.add(topic);

        final CommunityActivity activity = openCommunity();
        assertEquals("root", activity.mCurrentCategory.getType());
        final ListView root = list(activity);
        waitFor(() -> root.findViewById(R.id.lobi_community_topic_title) != null);
        assertEquals("Pick of the week",
                ((TextView) root.findViewById(R.id.lobi_community_topic_title)).getText().toString());
        // The root's adapter holds only Games; the topic is a header, not an item.
        assertEquals(1, fragment(activity).mAdapter.getCount());
        ((View) root.findViewById(R.id.lobi_community_topic_title).getParent()).performClick();
        assertEquals("Pick of the week", title(activity));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();

        // Games lists its two subcategories and Puzzle its two groups.
        enter(activity, 0, games.id);
        assertEquals("Games", title(activity));
        assertEquals(2, fragment(activity).mAdapter.getCount());
        enter(activity, 0, puzzle.id);
        assertEquals("Puzzle", title(activity));
        assertEquals(2, fragment(activity).mAdapter.getCount());

        tap(list(activity), 0);
        Intent chat = openedChat();
        // The opened chat gets the group uid, the type "Public" and the category the group was
        // found in.
        assertEquals(cube.uid, chat.getStringExtra("gid"));
        assertEquals("Public", chat.getStringExtra("type"));
        assertEquals(puzzle.id, chat.getStringExtra(CommunityActivity.EXTRA_CATEGORY_ID));

        // Back climbs one level at a time, Puzzle to Games to root, and back at the root finishes
        // the activity.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("Games", title(activity));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("root", activity.mCurrentCategory.getId());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backToAParentThatFailsToLoadClosesTheCommunity() throws Exception {
        LobiServer.Category games = category("Games", null);
        LobiServer.Category puzzle = category("Puzzle", games);
        group("Cube fans", puzzle);
        Bundle extras = new Bundle();
        extras.putString("path", "/community");
        extras.putString(CommunityActivity.EXTRA_CATEGORY_ID, puzzle.id);
        // Opened straight into Puzzle with EXTRAS_LOAD_PARENT_VALUE set, so going back has to
        // fetch Games from the server.
        extras.putBoolean(CommunityActivity.EXTRAS_LOAD_PARENT_VALUE, true);
        PathRouter.startPath(extras);
        final CommunityActivity activity = shown(startNext(CommunityActivity.class));

        // The parent is gone by the time the user goes back to it.
        server.categories.remove(games.id);
        activity.onBackPressed();
        // With Games removed that fetch fails, and the activity finishes instead of showing a
        // level.
        waitFor(activity::isFinishing);
    }

    @Test
    public void aCategoryThatFailsToLoadGoesBackToTheOneBefore() throws Exception {
        final LobiServer.Category games = category("Games", null);
        LobiServer.Category puzzle = category("Puzzle", games);
        group("Cube fans", puzzle);
        final CommunityActivity activity = openCommunity();
        enter(activity, 0, games.id);

        // Puzzle is removed just before it is tapped; the fragment has to end on Games again with
        // no dialog left showing.
        server.categories.remove(puzzle.id);
        tap(list(activity), 0);
        waitFor(() -> fragment(activity).getView() != null && fragment(activity).mCategory != null
                && games.id.equals(fragment(activity).mCategory.getId()) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCategoryTappedTwiceShowsItsHeaderOnce() throws Exception {
        LobiServer.Category events = category("Events", null);
        // An authorized category is listed with a header, and two quick taps must still leave
        // exactly one.
        events.authorized = true;
        group("Finals", category("Cup", events));
        final CommunityActivity activity = openCommunity();

        tap(list(activity), 0);
        tap(list(activity), 0);
        // After the dialogs close, a further 100 ms and one more looper run let a late second load
        // land before the header count is read.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertEquals(events.id, fragment(activity).mCategory.getId());
        assertEquals(1, list(activity).getHeaderViewsCount());
    }

    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        LobiServer.Category many = category("Many", null);
        // 25 groups, of which the first load shows 20.
        for (int i = 0; i < 25; i++) {
            group("Group " + i, many);
        }
        final CommunityActivity activity = openCommunity(many.id);
        assertEquals(20, fragment(activity).mAdapter.getCount());

        ListView groups = list(activity);
        // The list's scroll listener is called directly: a touch scroll, then a scroll whose last
        // visible item reaches the total, asks for the next page with the other 5.
        AbsListView.OnScrollListener scroll = shadowOf(groups).getOnScrollListener();
        scroll.onScrollStateChanged(groups, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        scroll.onScroll(groups, 0, 21, 21);
        waitFor(() -> fragment(activity).mAdapter.getCount() == 25);
        // The footer is hidden once the last page is in.
        assertEquals(View.GONE, fragment(activity).getFooterView().getVisibility());

        // Scrolling to the end again leaves the footer hidden, and mScrolled is still set.
        scroll.onScrollStateChanged(groups, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        scroll.onScroll(groups, 0, 26, 26);
        assertEquals(View.GONE, fragment(activity).getFooterView().getVisibility());
        assertTrue(fragment(activity).mScrolled);
    }

    @Test
    public void searchTypedInFindsOnlyTheMatchingGroups() throws Exception {
        // Two names contain "cube", but only "Cube masters" contains "cube m".
        LobiServer.Category games = category("Games", null);
        group("Cube fans", games);
        LobiServer.Group masters = group("Cube masters", games);
        group("Block party", games);
        CommunityActivity community = openCommunity();
        community.findViewById(R.id.lobi_search_box_text_edit).performClick();
        final SearchCommunityActivity search = startNext(SearchCommunityActivity.class);
        // One bar: their own, no window title above it.
        assertTrue(community.getWindow().hasFeature(Window.FEATURE_NO_TITLE) && search.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        TextView box = (TextView) search.findViewById(R.id.lobi_search_box_text_edit);

        // Two quick edits and a check before the looper moves show that nothing is searched at
        // once; 200 ms later only the latest text is searched, giving one match.
        box.setText("cube");
        box.setText("cube m");
        assertEquals(0, search.mAdapter.getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> search.mAdapter.getCount() > 0);
        assertEquals(1, search.mAdapter.getCount());
        assertEquals("Cube masters", search.mAdapter.getItemAt(0).getName());

        // A text that matches nothing empties the list.
        box.setText("zzz");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> search.mAdapter.getCount() == 0);

        box.setText("cube");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> search.mAdapter.getCount() == 2);
        ((ListView) search.findViewById(R.id.lobi_search_friend_list)).performItemClick(null, 1, 1);
        Intent chat = openedChat();
        assertEquals(masters.uid, chat.getStringExtra("gid"));
        assertNull(chat.getStringExtra(CommunityActivity.EXTRA_CATEGORY_ID));
    }

    @Test
    public void anEmptySearchBoxSendsNoSearch() throws Exception {
        LobiServer.Category games = category("Games", null);
        group("Cube fans", games);
        group("Block party", games);
        Bundle extras = new Bundle();
        extras.putString("path", "/community/search");
        PathRouter.startPath(extras);
        final SearchCommunityActivity search = startNext(SearchCommunityActivity.class);
        TextView box = (TextView) search.findViewById(R.id.lobi_search_box_text_edit);
        box.setText("block");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> search.mAdapter.getCount() == 1);

        // After clearing, 300 ms of looper time and 200 ms of real time pass, yet the previous
        // result stays, so an empty box sends no search and keeps the list.
        box.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals(1, search.mAdapter.getCount());

        // The action bar's back button finishes the search screen.
        search.findViewById(R.id.lobi_action_bar_back_button).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void theAuthorizedHeaderOpensThePrizeGroups() throws Exception {
        // Events is authorized and its child Cup is a prize category, so only Finals, not Warm-up
        // in Training, should be among the prize groups.
        LobiServer.Category events = category("Events", null);
        events.authorized = true;
        LobiServer.Category cup = category("Cup", events);
        cup.prize = true;
        LobiServer.Group finals = group("Finals", cup);
        group("Warm-up", category("Training", events));

        final CommunityActivity activity = openCommunity();
        enter(activity, 0, events.id);
        // The prize button is in the header of Events' list.
        list(activity).findViewById(R.id.lobi_authorized_root_header_btn).performClick();
        final AdBaseActivity prizes = startNext(AdBaseActivity.class);
        assertTrue(prizes.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        final ListView listed = (ListView) prizes.findViewById(R.id.lobi_ad);
        // The prize list fills from the server with one group, and its item's toString is the
        // group's name.
        waitFor(() -> listed.getAdapter().getCount() == 1);
        assertEquals("Finals", listed.getAdapter().getItem(0).toString());
        listed.performItemClick(null, 0, 0);
        assertEquals(finals.uid, openedChat().getStringExtra("gid"));

        // Entering Cup from Events, its list still carries exactly one header.
        enter(activity, 0, cup.id);
        assertEquals(1, list(activity).getHeaderViewsCount());
    }
}
