/*
 * Wraps one AMap location client behind a singleton that is created lazily. initMap sets the API
 * key, builds the client and sets it up for a single high-accuracy, uncached fix for sign-in;
 * getLocation then asks for that fix. initMap must run first, because reading the lateinit client
 * before that throws.
 */
package com.belvetra.lib.tools

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * 高德定位工具类
 */
class LocationUtil {

    private lateinit var mLocationClient: AMapLocationClient

    companion object {
        private var instance: LocationUtil? = null
            /**
             * The backing getter creates the instance on first read; JvmName avoids a JVM
             * signature clash with getInstance below.
             */
            @JvmName("createdInstance") get() {
                if (field == null) {
                    field = LocationUtil()
                }
                return field
            }

        @Synchronized
        fun getInstance(): LocationUtil {
            // Never null, because the getter creates it; @Synchronized keeps concurrent first
            // calls from creating two instances.
            return instance!!
        }
    }

    fun initMap(context: Context, apiKey: String) {
        AMapLocationClient.setApiKey(apiKey)
        mLocationClient = AMapLocationClient(context)
        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        /**
         * 签到场景
         */
        mLocationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        /**
         *  设置定位模式为AMapLocationMode.High_Accuracy，高精度模式。
         */
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy

        /**
         *  设置是否只定位一次
         */
        mLocationOption.isOnceLocation = true

        /**
         * 设置是否开启定位缓存机制
         */
        mLocationOption.isLocationCacheEnable = false

        mLocationClient.setLocationOption(mLocationOption)
    }

    fun getLocation(listener: AMapLocationListener) {
        // The client is stopped as soon as the first result arrives, before that result is passed
        // on, so one call delivers at most one update.
        mLocationClient.setLocationListener {
            mLocationClient.stopLocation()
            listener.onLocationChanged(it)
        }
        mLocationClient.startLocation()
    }
}
