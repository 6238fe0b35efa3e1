/*
 * Picks one vendor push service from the device ROM, first for registration and later for
 * certificate upload. init creates all four vendor objects, then calls registe on only the first
 * match in the order vivo, Xiaomi, Huawei, Oppo. uploadPushCertificate checks the ROM in the same
 * order and calls bindTim on that vendor. On a ROM matching none of them, neither call reaches any
 * vendor.
 */
package com.belvetra.libpush

import android.content.Context
import com.blankj.utilcode.util.RomUtils
import com.belvetra.libpush.huawei.HuaWeiPush
import com.belvetra.libpush.miui.MiuiPush
import com.belvetra.libpush.oppo.OppoPush
import com.belvetra.libpush.vivo.VivoPush

object PushManager {
    val TYPE_XIAOMI = "TYPE_XIAMI"
    val TYPE_OPPO = "TYPE_OPPO"
    val TYPE_HUAWEI = "TYPE_HUAWEI"
    val TYPE_VIVO = "TYPE_VIVO"

    private lateinit var miuiPush:MiuiPush
    private lateinit var oppoPush: OppoPush
    private lateinit var huaWeiPush: HuaWeiPush
    private lateinit var vivoPush: VivoPush

    /**
     * uploadPushCertificate acts only when this is true, and init does not change it.
     */
    var initSuccess = false;
    var pushType = ""




    //初始化
    fun init(context: Context,debug:Boolean){

        miuiPush = MiuiPush()
        oppoPush = OppoPush();
        huaWeiPush = HuaWeiPush();
        vivoPush = VivoPush()


        if (RomUtils.isVivo()){
            vivoPush.registe(context,debug);
        }else if (RomUtils.isXiaomi()){
            miuiPush.registe(context,debug);
        }else if (RomUtils.isHuawei()){
            huaWeiPush.registe(context);
        }else if (RomUtils.isOppo()){
            oppoPush.registe(context,debug);
        }
    }


    fun setAlias(alias: String){
        if(!initcheck()){
            return;
        }
    }

    fun setAccount(account:String){

    }


    //上传推送信息
    fun uploadPushCertificate(context: Context){
        // The lateinit fields used below are assigned only in init, so a call with initSuccess
        // true before init throws UninitializedPropertyAccessException.
        if(!initSuccess){
            return;
        }
        if (RomUtils.isVivo()){
            vivoPush.bindTim(context);
        }else if (RomUtils.isXiaomi()){
            miuiPush.bindTim(context);
        }else if (RomUtils.isHuawei()){
            huaWeiPush.bindTim(context);
        }else if (RomUtils.isOppo()){
            oppoPush.bindTim(context);
        }
    }








    //push初始化检查
    private fun initcheck():Boolean{
        return true;
    }
}
