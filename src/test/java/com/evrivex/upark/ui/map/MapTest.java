/*
 * Tests the map home screen under Robolectric. It covers park markers, the panel of a tapped
 * marker, zoom and recentring, the retry view when `server` is down, the user centre entries, the
 * parking and booking shortcuts, place search with its history, and the nearby popup and list. The
 * helpers read markers straight from `mBaiduMap`'s overlays and match each to its park through the
 * ParkInfo in the marker's extra info. Started screens are only recorded, so the results of search
 * and nearby are passed back to the map with `receiveResult`.
 */
package com.evrivex.upark.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.evrivex.upark.AppTestBase;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.model.entity.ParkInfo;
import com.evrivex.upark.ui.AboutUsActivity;
import com.evrivex.upark.ui.SettingActivity;
import com.evrivex.upark.ui.book.BookDetailActivity;
import com.evrivex.upark.ui.car.CarManagerActivity;
import com.evrivex.upark.ui.coupon.CouponActivity;
import com.evrivex.upark.ui.login.SignInActivity;
import com.evrivex.upark.ui.map.search.SearchActivity;
import com.evrivex.upark.ui.park.ParkDetailActivity;
import com.evrivex.upark.ui.record.RecordActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The map home screen against the server replacement: the parks of the city, the tapped park's
 * details, the user centre, the booking and parking entries, search and nearby.
 */
@RunWith(RobolectricTestRunner.class)
public class MapTest extends AppTestBase {

    static ArrayList<Marker> markers(MapActivity map) {
        ArrayList<Marker> list = new ArrayList<>();
        // Keeps only the Marker overlays; overlays of other types are skipped.
        for (Overlay o : map.mBaiduMap.getOverlays()) if (o instanceof Marker) list.add((Marker) o);
        return list;
    }

    static Marker markerOf(MapActivity map, String name) {
        for (Marker m : markers(map)) {
            // Each marker's extra bundle holds its park under EXTRA_PARK_INFO; the first name
            // match is returned, and no match fails the test.
            ParkInfo info = m.getExtraInfo().getParcelable(Constant.KEY.EXTRA_PARK_INFO);
            if (info.getName().equals(name)) return m;
        }
        throw new AssertionError("no marker " + name);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void parksOfTheCityShowAndATappedParkShowsItsDetails() throws Exception {
        MapActivity map = openMap();
        // Three parks are expected, one marker each.
        assertEquals(3, markers(map).size());
        // The panel with 预定 shows only once a park is tapped.
        assertEquals(View.GONE, map.findViewById(R.id.map_marker_panel).getVisibility());
        map.mBaiduMap.performMarkerClick(markerOf(map, "解放碑地下停车场"));
        assertEquals(View.VISIBLE, map.findViewById(R.id.map_marker_panel).getVisibility());
        // The distance fills in after the rest of the panel, so the test waits for its 米 suffix.
        waitUntil(() -> text(map, R.id.map_marker_tv_distance).endsWith("米"));
        assertEquals("解放碑地下停车场", text(map, R.id.map_marker_tv_address));
        // The first park shows its free spaces, while the second shows 不可预定 and hides the book
        // icon.
        assertEquals("空闲车位:3", text(map, R.id.map_marker_tv_remain));
        assertTrue(text(map, R.id.map_marker_tv_charge).contains("首小时5元"));
        map.mBaiduMap.performMarkerClick(markerOf(map, "朝天门广场停车场"));
        assertEquals("不可预定", text(map, R.id.map_marker_tv_remain));
        assertEquals(View.GONE, map.findViewById(R.id.map_marker_book_img).getVisibility());
    }

    @Test
    public void zoomButtonsAndMyLocationMoveTheMap() throws Exception {
        MapActivity map = openMap();
        // Zoom-in adds 1 to the level and zoom-out subtracts 1, so +1 −1 −1 ends at zoom − 1.
        float zoom = map.mBaiduMap.getMapStatus().zoom;
        click(map, R.id.map_ibtn_zoomin);
        assertEquals(zoom + 1, map.mBaiduMap.getMapStatus().zoom, 0.01);
        click(map, R.id.map_ibtn_zoomout);
        click(map, R.id.map_ibtn_zoomout);
        assertEquals(zoom - 1, map.mBaiduMap.getMapStatus().zoom, 0.01);
        // My location recentres the map on the located latitude.
        click(map, R.id.map_my_location);
        LatLng target = map.mBaiduMap.getMapStatus().target;
        assertEquals(map.getMyLocation().latitude, target.latitude, 1e-9);
    }

    @Test
    public void noNetworkShowsRetryThatLoadsTheParks() throws Exception {
        // `server` is stopped before the map launches and started again only once the retry view
        // shows, so the tap on that view is what loads the three parks.
        server.stop();
        locateAt(29.5560, 106.5690);
        MapActivity map = launch(MapActivity.class);
        waitUntil(() -> map.findViewById(R.id.map_no_internet).getVisibility() == View.VISIBLE);
        server.start();
        click(map, R.id.map_no_internet);
        waitUntil(() -> markers(map).size() == 3);
        assertEquals(View.GONE, map.findViewById(R.id.map_no_internet).getVisibility());
    }

    @Test
    public void userCentreSignsInAndOpensItsEntries() throws Exception {
        MapActivity map = openMap();
        // Signed out, the user centre shows the login entry, and it opens SignInActivity.
        assertEquals(View.VISIBLE, map.findViewById(R.id.login).getVisibility());
        click(map, R.id.login);
        next(map, SignInActivity.class);
        signedIn("13900000001");
        // A new map is opened after signing in, so that map starts in the signed-in state.
        MapActivity signedMap = openMap();
        assertEquals(View.GONE, signedMap.findViewById(R.id.login).getVisibility());
        assertEquals("13900000001", text(signedMap, R.id.mobile));
        // Each centre entry starts its own screen, and `next` checks the class of each started
        // activity in turn.
        click(signedMap, R.id.center_car);
        next(signedMap, CarManagerActivity.class);
        click(signedMap, R.id.center_record);
        next(signedMap, RecordActivity.class);
        click(signedMap, R.id.center_about);
        next(signedMap, AboutUsActivity.class);
        click(signedMap, R.id.center_coupon);
        next(signedMap, CouponActivity.class);
        click(signedMap, R.id.center_setting);
        next(signedMap, SettingActivity.class);
    }

    @Test
    public void parkingAndBookingEntriesOpenTheirDetails() throws Exception {
        // The car is parked at park 1, so the parking entry opens that park's details, and with no
        // booking the booking entry only shows a toast.
        signedIn("13900000002");
        server.addCar("13900000002", "渝A12345");
        server.carEnters(1, "渝A12345");
        MapActivity map = openMap();
        click(map, R.id.map_has_stop);
        waitUntil(() -> Shadows.shadowOf(map).peekNextStartedActivity() != null);
        ParkDetailActivity park = next(map, ParkDetailActivity.class);
        assertNotNull(park);
        click(map, R.id.map_has_book);
        waitUntil(() -> "暂无预定信息".equals(lastToast()));
        // Once the car leaves and a booking exists, the booking entry opens BookDetailActivity
        // instead.
        server.carLeaves("渝A12345");
        server.addBooking("13900000002", "渝A12345", 1);
        click(map, R.id.map_has_book);
        waitUntil(() -> Shadows.shadowOf(map).peekNextStartedActivity() != null);
        next(map, BookDetailActivity.class);
    }

    @Test
    public void searchKeepsHistoryAndMovesTheMapToThePlace() throws Exception {
        MapActivity map = openMap();
        // Search is opened from the options menu through a RoboMenuItem.
        map.onOptionsItemSelected(new RoboMenuItem(R.id.map_menu_search));
        SearchActivity search = next(map, SearchActivity.class);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.search_rec);
        searchFor(search, "观音桥");
        searchFor(search, "无此地名");
        // Nothing found: only the 没有搜索记录 line shows, and tapping it keeps the history.
        assertEquals(1, results.getAdapter().getItemCount());
        item(results, 0).findViewById(R.id.search_his_name).performClick();
        // A known place gives a result row, and tapping it finishes the search screen with that
        // place.
        searchFor(search, "观音桥");
        item(results, 0).findViewById(R.id.search_content).performClick();
        assertTrue(search.isFinishing());
        // The result goes back to the map as RESULT_SEARCH, and the map centres on the place's
        // latitude.
        Shadows.shadowOf(map).receiveResult(search.getIntent(), Constant.RESULT.RESULT_SEARCH, Shadows.shadowOf(search).getResultIntent());
        assertEquals(29.5809, map.mBaiduMap.getMapStatus().target.latitude, 1e-4);
        // A new search screen lists at least the two earlier searches, so the history outlives the
        // screen.
        SearchActivity again = launch(SearchActivity.class);
        RecyclerView history = (RecyclerView) again.findViewById(R.id.search_rec_his);
        assertTrue(history.getAdapter().getItemCount() >= 2);
    }

    static void searchFor(SearchActivity search, String text) throws Exception {
        EditText input = (EditText) search.findViewById(R.id.search_et);
        input.setText(text);
        // Submits as the keyboard's search key would, then waits for the wait dialog to close.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> !search.isWaitDialogShowing());
    }

    @Test
    public void nearbyListsParksWithinTwoKilometresAndSelectsOnTheMap() throws Exception {
        // The address the location client's Geocoder is made to return; the nearby screen shows it
        // after 我的位置:.
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "重庆市渝中区民族路");
        MapActivity map = openMap();
        // The client's `geocoder` field is read by reflection so its Robolectric shadow can answer
        // with the address above.
        Field geocoder = LocationClient.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        Shadows.shadowOf((Geocoder) geocoder.get(map.mLocClient)).setFromLocation(Collections.singletonList(address));
        // Idling 1600 ms lets the next location report be handled, and the park count for it
        // appears in a popup.
        idle(1600);
        waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With two parks in range, the popup's visible texts read 周围2公里内有2个停车场 when joined.
        assertEquals("周围2公里内有2个停车场", String.join("", visibleTexts(popup.getContentView())));
        map.onOptionsItemSelected(new RoboMenuItem(R.id.map_menu_nearby));
        NearbyActivity nearby = next(map, NearbyActivity.class);
        assertEquals("我的位置:重庆市渝中区民族路", text(nearby, R.id.neay_location));
        // The nearby screen gets the parks in its EXTRA_BOUND extra, and their count matches the
        // popup's 2.
        BoundBaseResult bound = nearby.getIntent().getParcelableExtra(Constant.KEY.EXTRA_BOUND);
        assertEquals(2, bound.getNum());
        item((RecyclerView) nearby.findViewById(R.id.nearby_recycler), 0).findViewById(R.id.nearby_item_content).performClick();
        // Tapping the first row returns RESULT_NEARBY_CLICK, and the map then selects that same
        // park and fills the panel.
        Shadows.shadowOf(map).receiveResult(nearby.getIntent(), Constant.RESULT.RESULT_NEARBY_CLICK, Shadows.shadowOf(nearby).getResultIntent());
        waitUntil(() -> map.getParkInfo() != null);
        assertEquals(bound.getParkInfos().get(0).getName(), map.getParkInfo().getName());
        assertFalse(text(map, R.id.map_marker_tv_address).isEmpty());
        // After a place with none around, the same popup counts the parks again in full words.
        BoundResult none = new BoundResult();
        BoundResult two = new BoundResult();
        two.setNum(2);
        // A BoundResult with no count set gives 周围没有停车场, and setting 2 brings back the counted
        // text in the same popup.
        map.boundPosition(none);
        assertEquals("周围没有停车场", String.join("", visibleTexts(popup.getContentView())));
        map.boundPosition(two);
        assertEquals("周围2公里内有2个停车场", String.join("", visibleTexts(popup.getContentView())));
    }
}
