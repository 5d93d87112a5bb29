// Stand-in for the Tencent location SDK (not served / can't run here): the one place this device is at, set by system properties
// stub.location.lat/lng/province/city/district/adcode/name/address; stub.location.error (non-zero) makes a fix fail.
package com.tencent.map.geolocation;

public final class FixedPlace {
    private FixedPlace() { }

    private static String get(String key, String def) { return System.getProperty("stub.location." + key, def); }

    public static double lat() { return Double.parseDouble(get("lat", "23.129163")); }
    public static double lng() { return Double.parseDouble(get("lng", "113.264435")); }
    public static String province() { return get("province", "广东省"); }
    public static String city() { return get("city", "广州市"); }
    public static String district() { return get("district", "越秀区"); }
    public static String adcode() { return get("adcode", "440104"); }
    public static String name() { return get("name", "人民公园"); }
    public static String address() { return get("address", "广东省广州市越秀区中山六路"); }
    public static int error() { return Integer.parseInt(get("error", "0")); }
}
