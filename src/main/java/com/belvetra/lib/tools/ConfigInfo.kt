/*
 * Holds app-wide configuration as mutable singleton fields that other code reads directly.
 * initAccountConfig picks an environment by comparing ip exactly against the IPENUM base URLs. It
 * then overwrites ip, the four per-vendor push ids, the IM id and sharePath with that
 * environment's values. Set ip before calling initAccountConfig, and read the fields only after it
 * runs.
 */
package com.belvetra.lib.tools

object ConfigInfo {
    var ip = ""
    var agoraAppId=""
    var imXiaoMI: Long = 0
    var imVivo: Long  = 0
    var imHuaWei: Long=0
    var imOPPO: Long= 0
    val mapKey=""
    var timAppId=0


    val umAppId =""
    val wechatAppId =""
    val wechatScreat =""
    val qqAppId =""
    val qqScreat =""
    var syAppId=""
    // 用户群分享path
    var sharePath = ""

    var imOptionSenderNameWhitType = "c2c_administrator"//im本地插入管理员
    var imOfficialSenderNameWhitType = "c2c_official"   //im本地插入官方
    var imSystemSenderNameWhitType = "c2c_system"       //im本地插入系统
    var imHorseSenderNameWhitType = "c2c_horse"         //im本地插入跑马灯

    var imOptionSenderName = "administrator"//im本地插入管理员
    var imOfficialSenderName = "official"   //im本地插入官方
    var imSystemSenderName = "system"       //im本地插入系统
    var imHorseSenderName = "horse"         //im本地插入跑马灯

    /**
     * Each value is a full base URL with a trailing slash; matching is plain string equality, so a
     * value without the slash falls to the dev branch.
     */
    enum class IPENUM(val value: String) {
        IP_DEV("http://203.0.113.10:50055/"),
        IP_STAG("https://apistaging.app.example/"),
        IP_DIS("https://api.app.example/");

    }

    fun initAccountConfig() {
        // Example: ip set to the staging URL picks setStaging; an empty string or a custom host
        // picks setDev.
        if (ip==IPENUM.IP_STAG.value) {
            setStaging()
        } else if (ip==IPENUM.IP_DIS.value) {
            setDis()
        } else {
            setDev()
        }


    }

    private fun setDev() {
        // Only the dev branch keeps a non-empty ip, so a custom host given before init survives;
        // the other branches always write their enum value back.
        if (ip.isEmpty()) ip = IPENUM.IP_DEV.value
        agoraAppId =""
        timAppId=0
        imXiaoMI =21458.toLong()
        imVivo =21459.toLong()
        imHuaWei =21460.toLong()
        imOPPO =21461.toLong()
        sharePath = "http://wwwtesting.app.example"

    }

    private fun setStaging() {
        ip = IPENUM.IP_STAG.value
        agoraAppId =""
        timAppId=0
        imXiaoMI =20002.toLong()
        imVivo = 20003.toLong()
        imHuaWei = 20004.toLong()
        imOPPO = 20613.toLong()
        sharePath = "https://wwwstaging.app.example"
    }

    private fun setDis() {
        ip = IPENUM.IP_DIS.value
        agoraAppId =""
        timAppId=0
        imXiaoMI =21474.toLong()
        imVivo =21475.toLong()
        imHuaWei =21476.toLong()
        imOPPO =21477.toLong()
        sharePath = "https://www.app.example"
    }
}
