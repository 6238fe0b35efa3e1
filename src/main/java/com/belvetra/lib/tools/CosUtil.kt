/*
 * Uploads local files to Tencent COS one at a time with temporary session credentials and hands
 * back the public URLs. initCos must run first: it stores credentials and bucket data in companion
 * fields and builds the lazily-initialised service. upload checks whether those credentials have
 * outlived expire_second, and if so lets the registered checkToken callback refresh them before
 * continuing. parse uploads the file at the shared upLoadIndex. Each success appends a URL to the
 * shared results list and re-enters upload for the next file until every file is done. A failure
 * returns the URLs gathered so far and resets the shared state.
 */
package com.belvetra.lib.tools

import android.content.Context
import android.util.Log
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import com.belvetra.lib.model.AppCosConfigModel
import com.belvetra.lib.view.LoadingDialog

/**
 * Instances are normally obtained through getInstance; upload progress and credentials live in the
 * companion, so every instance shares them.
 */
class CosUtil {
    private var context: Context? = null
    /**
     * Receives a continuation that resumes the upload; the upload only proceeds if the refresher
     * invokes it.
     */
    private var checkToken: ((() -> Unit) -> Unit)? = null
    private var loadingDialog: LoadingDialog? = null

    companion object {

        var expiredTime: Long = 0
        private var startTime: Long = 0
        private var region: String = ""
        private var bucketName: String = ""
        private var host: String = ""
        private var tmpSecretId: String = ""
        private var tmpSecretKey: String = ""
        private var sessionToken: String = ""
        private var path: String = ""
        /**
         * Accessing this before initCos has run throws UninitializedPropertyAccessException, so
         * upload depends on initCos being called first.
         */
        private lateinit var cosXmlService: CosXmlService

        /**
         * Collects the URLs of the current sequence in file order; its size is how parse detects
         * that the last file is done.
         */
        private val results = arrayListOf<String>()

        @Synchronized
        fun getInstance(): CosUtil {
            if (instance == null) {
                instance = CosUtil()
            }
            return instance!!
        }

        private var upLoadIndex = 0

        private var instance: CosUtil? = null

        var setTime = 0
        var expire_second = 0
        var costask: COSXMLUploadTask? = null


    }

    /**
     * token检测
     */
    fun initChackToken(checkToken: (success: () -> Unit) -> Unit) {
        this.checkToken = checkToken
    }

    /**
     * cos初始化
     */
    fun initCos(context: Context, model: AppCosConfigModel) {
        this.context = context
        tmpSecretId = model.tmp_secret_id
        tmpSecretKey = model.tmp_secret_key
        sessionToken = model.session_token
        expiredTime = model.expired_time
        expire_second = model.expire_second
        // Epoch seconds at init; with expire_second it forms the refresh deadline, e.g. setTime
        // 1000 and expire_second 1800 means uploads after second 2800 trigger checkToken.
        setTime =  (System.currentTimeMillis() / 1000).toInt()
        startTime = model.start_time
        region = model.bucket_region
        bucketName = model.bucket_name
        host = model.host
        path = model.path


        // The provider reads the companion fields when it fetches credentials, so it sees the
        // values assigned just above.
        val cosProvider: CosProvider = CosProvider()
        //serviceConfig 对象，请参见 CosXmlServiceConfig 详细描述
        val serviceConfig: CosXmlServiceConfig = CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 https 请求, 默认为 http 请求
                .builder()
        cosXmlService = CosXmlService(context, serviceConfig, cosProvider) // 注意这里使用的 CosProvider
    }

    /**
     * Each value is a folder prefix placed between path and the user id in getCosPath.
     */
    enum class FileType(val value: String) {
        USER_INFO("avatar/"),
        USER_DEFAULT_INFO("avatar_default/"),
        SHARE("share/"),
        MSG_GROUP("group/"),
        HOST_VOICE("host_voice/");//声音的
    }

    /**
     * 上传
     */
    fun upload(context: Context, filepaths: List<String>, userId: String, fileType: FileType, uploadListener: ((urls: ArrayList<String>) -> Unit)) {

        // Runs before every file, not only the first, because onSuccess re-enters through upload.
        if (checkToken != null && setTime + expire_second < (System.currentTimeMillis() / 1000)) {
            checkToken!!.invoke {
                parse(context, filepaths, userId, fileType, uploadListener)
            }
        } else {
            parse(context, filepaths, userId, fileType, uploadListener)
        }
    }

    //逐个上传文件
    private fun parse(context: Context, filepaths: List<String>, userId: String, fileType: FileType, uploadListener: ((urls: ArrayList<String>) -> Unit)) {

        // Passes the shared list itself rather than a copy.
        if (filepaths.isEmpty()) {
            uploadListener.invoke(results)
            return
        }

        //transferConfig 对象，请参见 TransferConfig 详细描述
        val transferConfig = TransferConfig.Builder().build()
        //初始化 TransferManager
        val transferManager = TransferManager(cosXmlService, transferConfig)
        // upLoadIndex selects both the local file and the index embedded in the remote name.
        costask = transferManager.upload(bucketName, getCosPath(upLoadIndex, filepaths[upLoadIndex], fileType.value, userId), filepaths[upLoadIndex], null)

        costask?.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {

                results.add(parseUrl(result.accessUrl))

                // Completion relies on the same filepaths list being passed on every re-entry,
                // since results.size is compared against it.
                if (results.size == filepaths.size) {
                    // Copied because results is cleared right after the listener returns.
                    var list_paths = ArrayList<String>()
                    list_paths.addAll(results)

                    upLoadIndex = 0
                    uploadListener.invoke(list_paths)
                    results.clear()

                } else {
                    upLoadIndex++
                    upload(context, filepaths, userId, fileType, uploadListener)
                }

            }

            // The listener gets only the URLs uploaded before the failure, so a caller can spot a
            // failure by the list being shorter than filepaths.
            override fun onFail(request: CosXmlRequest, clientException: CosXmlClientException, serviceException: CosXmlServiceException) {
                ToastUtils.show("")
                // Start the next upload from the first file with no stale URLs.
                val list_paths = ArrayList<String>(results)
                upLoadIndex = 0
                results.clear()
                uploadListener.invoke(list_paths)
            }
        })

        costask?.setCosXmlProgressListener(object : CosXmlProgressListener {
                    override fun onProgress(complete: Long, target: Long) {
                        Log.d("progressImgUpload","$complete/$target")

                    }
                }
        )
    }

    /**
     * Example: path "img/", uploadPath "avatar/", userId "42", index 0, filePath "a.png", now 1000
     * gives "img/avatar/420_1000.png".
     */
    private fun getCosPath(index: Int, filePath: String, uploadPath: String, userId: String): String {
        // 文件存在 COS 上的完整路径，无扩展名时默认 .jpg
        val last = filePath.lastIndexOf(".")

        // Keeps everything from the last dot onward, including the dot.
        val dotLast = if (last == -1) ".jpg" else filePath.subSequence(last, filePath.length)

        return "$path$uploadPath$userId$index" + "_${TimeUtils.getNowSecond()}" + dotLast
    }

    private fun parseUrl(url: String): String {
        // Swaps the default bucket domain for the configured host; a URL in any other form comes
        // back unchanged.
        return url.replace("https://${bucketName}.cos.${region}.myqcloud.com", host)
    }


    private class CosProvider : BasicLifecycleCredentialProvider() {


        /**
         * Built from the companion fields current at fetch time, with startTime and expiredTime as
         * the validity window.
         */
        override fun fetchNewCredentials(): QCloudLifecycleCredentials {
            // 返回一个 SessionQCloudCredentials 对象
            return SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime)
        }
    }
}
