// Stand-in for the Tencent LBS search SDK (not served / can't run here): answers from the configured FixedPlace, later on the main
// looper: reverse geocoding gives its region and (first page only) it as the one nearby place; a suggestion
// gives the typed text at that place; a route plan is one straight line with an estimated duration.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.param.WalkingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.lbssearch.object.result.WalkingResultObject;
import com.tencent.map.geolocation.FixedPlace;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Every answer is built locally from FixedPlace and passed to onSuccess on the main looper, with
 * no network request, so onFailure is never called in this stub; the real SDK asks Tencent's map
 * web service and can fail.
 */
public class TencentSearch {
    public TencentSearch(Context context) { }

    private static <T> void answer(final HttpResponseListener<T> listener, final T result) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(0, result));
    }

    private static LatLng place() { return new LatLng(FixedPlace.lat(), FixedPlace.lng()); }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        Geo2AddressResultObject obj = new Geo2AddressResultObject();
        obj.result = new Geo2AddressResultObject.ReverseAddressResult();
        obj.result.ad_info = new Geo2AddressResultObject.AdInfo();
        obj.result.ad_info.province = FixedPlace.province();
        obj.result.ad_info.city = FixedPlace.city();
        obj.result.ad_info.district = FixedPlace.district();
        obj.result.ad_info.adcode = FixedPlace.adcode();
        obj.result.pois = new ArrayList<>();
        if (param.poi && param.poiOptions.pageIndex <= 1) {
            Poi poi = new Poi();
            poi.title = FixedPlace.name();
            poi.address = FixedPlace.address();
            poi.latLng = place();
            obj.result.pois.add(poi);
        }
        answer(listener, obj);
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<BaseObject> listener) {
        SuggestionResultObject obj = new SuggestionResultObject();
        obj.data = new ArrayList<>();
        if (param.keyword != null && !param.keyword.isEmpty()) {
            SuggestionResultObject.SuggestionData d = new SuggestionResultObject.SuggestionData();
            d.title = param.keyword;
            d.address = FixedPlace.address();
            d.latLng = place();
            d.province = FixedPlace.province();
            d.city = FixedPlace.city();
            d.district = FixedPlace.district();
            d.adcode = FixedPlace.adcode();
            obj.data.add(d);
        }
        answer(listener, obj);
    }

    public void getRoutePlan(DrivingParam param, HttpResponseListener<DrivingResultObject> listener) {
        DrivingResultObject obj = new DrivingResultObject();
        obj.result = new DrivingResultObject.DrivingResult();
        obj.result.routes = new ArrayList<>();
        if (param.from != null && param.to != null) {
            DrivingResultObject.Route route = new DrivingResultObject.Route();
            // A route here is a straight two-point line between start and end, unlike the real
            // service, which returns a path along roads.
            route.polyline = line(param.from, param.to);
            route.distance = (float) distance(param.from, param.to);
            route.duration = route.distance / 500f; // about 30 km/h, in minutes
            obj.result.routes.add(route);
        }
        answer(listener, obj);
    }

    public void getRoutePlan(WalkingParam param, HttpResponseListener<WalkingResultObject> listener) {
        WalkingResultObject obj = new WalkingResultObject();
        obj.result = new WalkingResultObject.WalkingResult();
        obj.result.routes = new ArrayList<>();
        if (param.from != null && param.to != null) {
            WalkingResultObject.Route route = new WalkingResultObject.Route();
            route.polyline = line(param.from, param.to);
            route.distance = (float) distance(param.from, param.to);
            route.duration = route.distance / 80f; // about 5 km/h, in minutes
            obj.result.routes.add(route);
        }
        answer(listener, obj);
    }

    private static List<LatLng> line(LatLng from, LatLng to) {
        List<LatLng> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        return points;
    }

    private static double distance(LatLng a, LatLng b) {
        return TencentLocationUtils.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
