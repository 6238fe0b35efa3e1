package com.belvetra.mike.viewmodel.room

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.activity.busniess.room.ScriptRoomActivity
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Room settings changed by the room owner. The room comes from the screen's "param_id" extra,
 * which the default factory hands over in the SavedStateHandle.
 */
class RoomVm(private val state: SavedStateHandle) : ViewModel() {

    private val roomId: Long
        get() = state.get<Long>("param_id") ?: 0L

    fun updateRoomName(name: String) = updateRoom("name", name)

    fun setHostPrice(price: Int) = updateRoom("host_coin", price)

    private fun updateRoom(key: String, value: Any): Flow<Response<*>> = flow {
        emit(ScriptRoomActivity.roomApi.updateRoom(mapOf("room_id" to roomId, key to value)).await())
    }
}

/**
 * The ViewModel of type T for this screen, made by the screen's default factory.
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.getViewModel(): T =
    ViewModelProvider(this).get(T::class.java)

/**
 * Collects server answers: a 2xx answer calls onSuccess, an error body {err_code, err_msg} or a
 * network failure calls onError(code, message); onComplete runs last either way.
 */
suspend fun Flow<Response<*>>.collectJsonResult(
    onSuccess: () -> Unit,
    onError: (Int, String) -> Unit,
    onComplete: () -> Unit,
    showLoading: Boolean
) {
    val loading = if (showLoading) LoadingDialog(ActivityUtils.getTopActivity(), "请稍等").apply { show() } else null
    try {
        collect { resp ->
            if (resp.isSuccessful) {
                onSuccess()
            } else {
                val error = try {
                    Gson().fromJson(resp.errorBody()?.string(), HttpErrorModel::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                onError(error?.errCode ?: resp.code(), error?.errMsg ?: resp.message())
            }
        }
    } catch (e: IOException) {
        onError(-1, e.message ?: "")
    } finally {
        loading?.dismiss()
        onComplete()
    }
}
