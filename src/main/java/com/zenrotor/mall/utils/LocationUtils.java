/*
 * Wraps the system LocationManager in static fields, so there is one registration for the whole
 * process. register clears the old one, checks permission and picks a provider (network before
 * GPS). It then hands any cached fix to the caller synchronously and only afterwards subscribes
 * for updates. Callbacks may call unregister during that synchronous delivery, and register sees
 * this through the nulled manager field.
 */
package com.zenrotor.mall.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Locale;

/**
 * 系统LocationManager定位：同一时间只有一个监听，register会替换上一个。
 */
public class LocationUtils {

    /**
     * Both fields are set together and cleared together in unregister. mLocationManager is
     * assigned before the cached fix is delivered, so its later null value shows that unregister
     * ran inside a callback.
     */
    private static LocationManager mLocationManager;
    private static LocationListener mListener;

    public interface OnLocationChangeListener {
        /**
         * 注册时已有的最后一次定位
         */
        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }

    /**
     * 定位服务（GPS或网络定位）是否打开
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Passes if either provider is on. The passive provider is not checked.
        return lm != null && (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    /**
     * 打开系统定位设置
     */
    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 注册定位监听
     *
     * @param minTime     位置更新的最小间隔（毫秒）
     * @param minDistance 位置更新的最小距离（米）
     */
    public static void register(Context context, long minTime, long minDistance, final OnLocationChangeListener listener) {
        // Clearing first means a second register replaces the earlier listener instead of leaving
        // both subscribed.
        unregister(context);
        // Continues if either fine or coarse permission is granted. On failure it only logs, and
        // the listener never gets a callback.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.d("定位失败：没有定位权限");
            return;
        }
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        // When both providers are enabled the network provider wins, and GPS is used only when
        // network location is off.
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            Logger.d("定位失败：定位服务未打开");
            return;
        }
        Location last = mLocationManager.getLastKnownLocation(provider);
        if (last != null) {
            listener.getLastKnownLocation(last);
            // The cached fix goes to both callbacks, so a listener that handles only
            // onLocationChanged still receives it.
            listener.onLocationChanged(last);
            // 回调中已解除注册（拿到了地址）时，不再监听
            if (mLocationManager == null) {
                return;
            }
        } else {
            Logger.d("暂无定位信息，等待" + provider + "定位");
        }
        // onProviderEnabled and onProviderDisabled are empty. They are still overridden because
        // older LocationListener versions declare them with no default.
        mListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Updates are delivered on the calling thread's Looper, so register must run on a thread
        // that has one, such as the main thread. minDistance is widened from long to float.
        mLocationManager.requestLocationUpdates(provider, minTime, minDistance, mListener);
    }

    public static void unregister(Context context) {
        // With nothing registered this only clears the fields. The context parameter isn't used.
        if (mLocationManager != null && mListener != null) {
            mLocationManager.removeUpdates(mListener);
        }
        mLocationManager = null;
        mListener = null;
    }

    /**
     * 经纬度反查地址，查不到时返回null
     */
    public static Address getAddress(Context context, double latitude, double longitude) {
        try {
            // Asks for at most one result. The Geocoder call blocks while it does I/O, so it
            // belongs off the main thread.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0);
            }
        } catch (Exception e) {
            // Any failure, such as the geocoding service being unreachable, is logged and the
            // method returns null.
            e.printStackTrace();
        }
        return null;
    }
}
