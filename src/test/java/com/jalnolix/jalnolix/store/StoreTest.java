/*
 * Checks the store list, one store's detail and its map. The phone's position is faked through
 * Robolectric's LocationManager shadow, and the stores come from the stub server. The list is
 * built directly by storeList(); each later screen is taken from the intent the current one
 * started after a click.
 */
package com.jalnolix.jalnolix.store;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.jalnolix.jalnolix.AppTestCase;
import com.jalnolix.jalnolix.R;
import com.jalnolix.jalnolix.activities.store.StoreIntroduceActivity;
import com.jalnolix.jalnolix.activities.store.StoreListActivity;
import com.jalnolix.jalnolix.activities.store.StoreMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stores near the phone, one store's detail, its map and phone. */
public class StoreTest extends AppTestCase {

    /** The store list as IntentManage.toStoreListActivity opens it (nothing in the app calls it). */
    private static StoreListActivity storeList() {
        // An explicit intent with no extras, set up to the visible state, so the list starts with
        // nothing but what it asks for itself.
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(StoreListActivity.class, new Intent(app, StoreListActivity.class)).setup().get();
    }

    /** A view of the screen, found without the activity's findViewById (which takes its clicks over). */
    private static View view(Activity a, int id) {
        return a.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Grants location, fakes a GPS position, then follows the nearest listing into its detail, its
     * dial intent and its map.
     */
    @Test
    public void nearbyStoresDetailAndMap() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions plus an enabled GPS provider are what lets the list read a
        // position; withoutLocationPermission covers the case with neither permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.21);
        here.setLongitude(120.21);
        // The fix is stamped with the current time, so it reads as a recent last-known position
        // rather than a stale one.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        StoreListActivity list = storeList();
        // The 9.9km text appears only once distances are computed, so waiting for it waits for the
        // whole list with distances; shorter ones show in metres, as 294m below.
        waitFor("stores", () -> visibleTexts(list).contains("9.9km"));
        List<String> texts = visibleTexts(list);
        assertTrue(texts.contains("杭州市 重新定位"));
        // The order of the two stores is checked by where their names fall among the visible
        // texts, read top to bottom.
        assertTrue(texts.indexOf("守卫兽黄金（滨江店）") < texts.indexOf("守卫兽黄金（西湖店）"));
        assertTrue(texts.containsAll(List.of("294m", "杭州市-滨江区-江南大道200号", "Am 10:00 - Pm 20:00")));

        // findViewById returns the first store row in the view tree, whose detail is checked next.
        view(list, R.id.item_store_ll).performClick();
        StoreIntroduceActivity detail = startNext(list);
        waitFor("detail", () -> visibleTexts(detail).contains("凭提金码到店提取实物"));
        assertTrue(visibleTexts(detail).containsAll(List.of("门店介绍", "守卫兽黄金（滨江店）", "杭州市-滨江区-江南大道200号",
                "Am 10:00 - Pm 20:00", "到店提金")));

        view(detail, R.id.activity_store_introduce_phone_iv).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880002", dial.getDataString());

        view(detail, R.id.activity_store_introduce_location_tv).performClick();
        StoreMapActivity map = startNext(detail);
        BaiduMap baidu = ((MapView) view(map, R.id.map_view)).getMap();
        // The map centres on the store at 30.208, 120.212, not on the fake phone position of
        // 30.21, 120.21, and carries exactly one marker.
        assertEquals(30.208, baidu.getMapStatus().target.latitude, 1e-9);
        assertEquals(120.212, baidu.getMapStatus().target.longitude, 1e-9);
        assertEquals(1, baidu.getMarkers().size());
        assertTrue(visibleTexts(map).contains("门店地图"));
    }

    /** Without location permission: the user is told, the list still loads, no city is claimed. */
    @Test
    public void withoutLocationPermission() {
        StoreListActivity list = storeList();
        // With no granted permission the toast is already shown once setup returns, before any
        // store data arrives.
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());
        waitFor("stores", () -> visibleTexts(list).contains("守卫兽黄金（西湖店）"));
        // The list still loads, and the location line says the position is unknown instead of
        // naming a city.
        assertTrue(visibleTexts(list).contains("无法获取您的位置"));
        assertFalse(visibleTexts(list).contains("杭州市 重新定位"));
    }
}
