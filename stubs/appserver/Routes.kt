// Stand-in for the app's game server: the route table ("VERB path" -> handler) of every endpoint the
// app's Retrofit services call, answered from the request and the in-memory State.
package appserver

import com.tencent.imsdk.v2.V2TIMManager

private infix fun String.via(h: (State, Req) -> Any?) = this to h
private val OK = emptyMap<String, Any?>()
private fun code(c: Int, msg: String) = mapOf("code" to c, "msg" to msg)
private val POOR = code(50000, "余额不足")

private fun <T> page(list: List<T>, r: Req): J {
    val limit = (r.q("limit").toIntOrNull() ?: r.q("size").toIntOrNull() ?: r.bi("limit").takeIf { it > 0 } ?: 20).coerceAtLeast(1)
    val page = (r.q("page").toIntOrNull() ?: r.bi("page").takeIf { it > 0 } ?: 1).coerceAtLeast(1)
    val from = ((page - 1) * limit).coerceAtMost(list.size)
    val to = (from + limit).coerceAtMost(list.size)
    return mapOf("has_more" to (to < list.size), "list" to list.subList(from, to))
}

/** Whether version a (dotted numbers) is above b. */
private fun newer(a: String, b: String): Boolean {
    val x = a.split('.').map { it.toIntOrNull() ?: 0 }; val y = b.split('.').map { it.toIntOrNull() ?: 0 }
    return (0 until maxOf(x.size, y.size)).map { x.getOrElse(it) { 0 } - y.getOrElse(it) { 0 } }.firstOrNull { it != 0 }?.let { it > 0 } ?: false
}

private fun sms(s: State, r: Req, phone: String = r.b("mobile")) {
    if (s.smsCodes[phone] == null || s.smsCodes[phone] != r.b("code")) throw ApiError(400, 10002, "验证码错误")
    s.smsCodes.remove(phone)
}

/** Changes a room and tells its IM group; seq goes up with every change. */
private fun tell(r: Room, cmd: String, vararg fields: Pair<String, Any?>) {
    r.seq++
    val base = if (fields.any { it.first == "value" }) mapOf("questionnaire_user" to emptyList<Int>(), "questionnaire_addr" to "") else emptyMap()
    AppServer.notify(r.group, cmd, mapOf("seq" to r.seq) + base + fields)
}

private fun State.leave(r: Room, u: User, cmd: String = "ScriptRoomUserExit") {
    if (r.gameStatus == 1) endGame(r)
    val role = r.roleOfUser(u.id)
    if (cmd != "ScriptRoomReturnHall") { r.roleOf.values.remove(u.id); r.reserved.remove(u.id) } // 返回大厅 keeps the reserved role
    r.ready.remove(u.id); r.users.remove(u.id)
    r.exchange.keys.remove(u.id); r.exchange.values.remove(u.id)
    u.room = 0
    tell(r, cmd, "user_id" to u.id.toLong(), "role_id" to role)
    if (r.users.isEmpty() && r.roleOf.isEmpty()) { rooms.remove(r.id); return } // a role kept by 返回大厅 keeps the room
    if (r.ownerId == u.id && r.users.isNotEmpty()) { r.ownerId = r.users.first(); tell(r, "ScriptRoomOwner", "value" to r.ownerId.toString()) }
}

private fun State.enter(r: Room, u: User, pwd: String?): J {
    if (u.id !in r.users) {
        if (pwd != null && r.password.isNotEmpty() && pwd != r.password && r.ownerId != u.id) throw ApiError(400, 70002, "房间密码错误")
        if (u.room != 0L && u.room != r.id) rooms[u.room]?.let { leave(it, u) }
        r.users.add(u.id); u.room = r.id
        tell(r, "ScriptRoomUserJoin", "wait_user" to roomUser(u, r))
    }
    return joinModel(r, u)
}

private fun State.startIfAllReady(r: Room) {
    val roles = r.roles()
    if (r.gameStatus == 0 && roles.isNotEmpty() && roles.all { r.roleOf[it.id] != null && r.roleOf[it.id] in r.ready }) {
        r.gameStatus = 1; r.startTime = now()
        tell(r, "ScriptRoomStart", "kick_users" to emptyList<Long>(), "start_users" to roles.map { r.roleOf[it.id]!!.toLong() })
    }
}

private fun State.room(r: Req) = room(r.bl("room_id"))

/** A new room and its IM group (made through the IM's REST side, as the real server does). */
private fun State.open(r: Room) {
    rooms[r.id] = r
    V2TIMManager.restCreateGroup(r.group, null, r.name, r.ownerId.toString())
}

object Routes {
    val table: Map<String, (State, Req) -> Any?> = mapOf(
        // ---- LoginService ----
        "GET api/common/default-config" via { _, _ -> mapOf("cipher_text" to "") },
        "GET api/common/data_report_key/config" via { _, _ -> mapOf("cipher_text" to "") },
        "GET api/common/cos/config" via { s, r -> s.me(r); mapOf("bucket_name" to "local", "bucket_region" to "local", "start_time" to s.now(),
            "expired_time" to s.now() + 3600, "expire_second" to 3600, "expiration" to "", "request_id" to "", "tmp_secret_id" to "",
            "tmp_secret_key" to "", "session_token" to "", "host" to "", "path" to "common") },
        "POST api/common/send-sms" via { s, r ->
            val phone = r.b("mobile")
            if (phone.length != 11) throw ApiError(400, 10001, "手机号格式错误")
            // No text message goes out here: the code is the phone's hash reduced to four digits
            // with leading zeros (a remainder of 37 gives "0037"), so repeated sends for one phone
            // always store the same code, and sms() accepts it once and then removes it.
            s.smsCodes[phone] = "%04d".format((phone.hashCode() and 0x7fffffff) % 10000); OK },
        "POST api/login/sms-code" via { s, r ->
            sms(s, r)
            val u = s.users.values.firstOrNull { it.phone == r.b("mobile") }
                ?: User(s.nextId++, r.b("mobile"), "用户" + r.b("mobile").takeLast(4)).let { s.add(it) }
            s.login(u, r.b("device_id")) },
        "POST api/login/wechat" via { s, r -> thirdLogin(s, r, true) },
        "POST api/login/qq" via { s, r -> thirdLogin(s, r, false) },
        "POST api/login/onekey" via { _, _ -> throw ApiError(400, 10003, "一键登录不可用") },
        "POST api/login/silent" via { s, r ->
            val u = s.tokens[r.token]?.let { s.users[it] } ?: throw ApiError(401, 401, "登录信息已过期")
            if (r.b("device_id").isNotEmpty() && u.device.isNotEmpty() && r.b("device_id") != u.device) throw ApiError(401, 401, "登录信息已过期")
            s.login(u, r.b("device_id").ifEmpty { u.device }) },
        "GET api/common/refresh-token" via { s, r -> s.login(s.me(r), s.me(r).device) },
        "POST api/login/logout" via { s, r -> s.me(r); s.tokens.remove(r.token); OK },
        "POST api/user/set-user-info" via { s, r -> s.me(r).apply {
            if (r.has("nickname")) nickname = r.b("nickname"); if (r.has("gender")) gender = r.bi("gender")
            if (r.has("avatar")) avatar = r.b("avatar"); if (r.has("birthday")) birthday = r.b("birthday")
            if (r.has("sign")) sign = r.b("sign"); needUpdate = 2; s.imProfile(this) }; OK },
        "POST api/user/bind-phone" via { s, r -> sms(s, r); s.me(r).apply { phone = r.b("mobile"); bindPhone = 1; s.trigger(this, "bind_phone") }; OK },
        "POST api/user/update-phone" via { s, r -> sms(s, r); s.me(r).phone = r.b("mobile"); OK },
        "POST api/user/one-key-bind" via { _, _ -> throw ApiError(400, 10003, "一键绑定不可用") },
        "POST api/user/bind-qq" via { s, r -> s.me(r).qq = r.b("open_id").ifEmpty { r.b("openid") }; OK },
        "POST api/user/unbind-qq" via { s, r -> s.me(r).qq = ""; OK },
        "POST api/user/bind-wx" via { s, r -> s.me(r).wx = r.b("open_id").ifEmpty { r.b("openid") }; OK },
        "POST api/user/unbind-wx" via { s, r -> s.me(r).wx = ""; OK },
        "GET api/user/get-bind-account-list" via { s, r -> val u = s.me(r); mapOf("list" to listOf(
            mapOf("third_type" to "phone", "is_bind" to u.bindPhone, "openid" to "", "third_id" to u.phone),
            mapOf("third_type" to "wechat", "is_bind" to if (u.wx.isEmpty()) 0 else 1, "openid" to u.wx, "third_id" to u.wx),
            mapOf("third_type" to "qq", "is_bind" to if (u.qq.isEmpty()) 0 else 1, "openid" to u.qq, "third_id" to u.qq))) },
        "POST api/user/del-account" via { s, r -> val u = s.me(r); s.tokens.values.removeAll { it == u.id }; s.users.remove(u.id); OK },
        "GET api/common/im/sign" via { s, r -> mapOf("im_sign" to "sig-" + s.me(r).id, "expire_second" to 86400) },

        // ---- CommonService ----
        "GET api/pay/param" via { s, r -> s.me(r); mapOf("has_diamond" to 1, "pay_tips" to listOf("充值即视为同意充值协议"),
            "pay_grade" to s.grades.map { (cash, d) -> mapOf("amount" to d, "cash" to cash, "pay_gift_item" to null, "product_id" to "diamond_$d", "recharge_type" to r.ql("recharge_type")) }) },
        "POST api/pay/pre-order" via { s, r -> val no = "T" + System.nanoTime(); s.orders[no] = s.me(r).id
            // Every WeChat app-pay field here (prepay_id, package, sign, partner_id, app_id) is an
            // empty string, unlike a real WeChat Pay order, so no payment can start from them; the
            // trade_no is only recorded in orders, which is all that result-query checks before it
            // answers status 1.
            mapOf("trade_no" to no, "app_id" to "", "time_stamp" to s.now().toString(), "nonce_str" to no, "package" to "", "sign" to "",
                "sign_type" to "", "partner_id" to "", "prepay_id" to "") },
        "GET api/pay/result-query" via { s, r -> s.me(r); mapOf("status" to if (r.q("trade_no") in s.orders) 1 else 0) },
        "GET api/banner/list" via { _, r -> mapOf("list" to listOf(1, 2).map { mapOf("pic_url" to "", "id" to it, "jump_path" to "", "jump_status" to 0,
            "jump_type" to 0, "jump_words" to "活动$it", "jump_platform" to 0, "jump_params" to "", "positon_id" to r.ql("pos")) }) },
        "GET api/script-room/recent-reserve" via { s, r -> val u = s.me(r)
            val room = s.rooms.values.firstOrNull { u.id in it.reserved } ?: throw ApiError(404, 80000, "暂无预约")
            mapOf("room_id" to room.id, "reserve_time" to room.reserveTime, "script_name" to (room.script?.name ?: "")) },
        "GET api/pay/exchange-gold-param" via { s, r -> s.me(r); mapOf("exchange_gold_grade" to s.exchangeGrades.map { mapOf("diamond" to it.first, "gold" to it.second) }) },
        "POST api/pay/exchange-gold" via { s, r -> val u = s.me(r); val d = r.bi("diamond")
            val g = s.exchangeGrades.firstOrNull { it.first == d }?.second ?: (d * 10)
            if (d <= 0 || !s.pay(u, 1, d, "兑换金币")) POOR else { u.gold += g; s.bill(u, "钻石兑换", g, 2); code(0, "兑换成功") } },
        "POST api/pay/exchange-diamond" via { s, r -> val u = s.me(r); val n = r.bi("income")
            if (n <= 0 || u.income < n) POOR else { u.income -= n; u.diamond += n * 10
                u.bills.add(0, mapOf("title" to "兑换钻石", "amount" to -n, "time" to java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(java.util.Date()), "ct_type" to 99, "bus_type" to "user_exchange"))
                s.bill(u, "收益兑换", n * 10, 1); code(0, "兑换成功") } },
        "GET api/version/check" via { s, r -> s.release?.takeIf { newer(it["app_version"] as String, r.q("app_version")) }
            ?: mapOf("app_version" to r.q("app_version"), "app_download_url" to "", "status" to 2, "description" to "") },

        // ---- UserService ----
        "GET api/user/other-user-info" via { s, r -> s.otherUser(s.user(r.q("user_id").toIntOrNull() ?: 0), s.me(r)) },
        "GET api/user/info" via { s, r -> s.otherUser(s.me(r), s.me(r)) },
        "GET api/script-room/user-game-info" via { s, r -> s.otherUser(s.user(r.q("user_id").toIntOrNull() ?: 0), s.me(r)) },
        "GET api/user/idcard-recognize-info" via { s, r -> s.me(r); mapOf("realname" to "", "idcard" to "", "status" to 0) },
        "GET api/user/wallet/info" via { s, r -> val u = s.me(r); mapOf("diamond" to u.diamond, "first_charge_status" to true, "gold" to u.gold,
            "host_coin" to u.hostCoin, "income" to u.income, "host_income_sum" to u.income, "user_id" to u.id) },
        "GET api/pay/bill" via { s, r -> page(s.me(r).bills.filter { it["ct_type"] == r.q("bill_type").toIntOrNull() }, r) },
        "GET api/host/index-info" via { s, r -> val u = s.me(r); s.hostItem(u) + mapOf("appeal_num" to u.complaints.size, "decoration_list" to emptyList<J>(),
            "income" to u.income, "is_attention" to 0, "script_list" to s.scripts.map { s.hostScript(it) }, "service_days" to u.serviceDays,
            "service_hours" to u.serviceHours, "test_script_list" to emptyList<J>(), "total_host_script_num" to s.scripts.size) },
        "GET api/credit_score/host/change-list" via { s, r -> s.me(r); page(emptyList<J>(), r) },
        "GET api/credit_score/user/change-list" via { s, r -> s.me(r); page(emptyList<J>(), r) },
        "GET api/user/user-status" via { s, r -> val u = s.me(r); mapOf("room_id" to u.room, "room_type" to "1",
            "game_status" to (s.rooms[u.room]?.gameStatus ?: 0), "im_group_id" to (s.rooms[u.room]?.group ?: ""), "need_login" to 0) },
        "GET api/user/script/record" via { s, r -> val u = s.me(r); page(u.records.filter { it.script.name.contains(r.q("script_name")) }.map { s.recordItem(it) }, r) },
        "GET api/user/script/record/detail" via { s, r -> val u = s.me(r)
            s.recordDetail(u.records.firstOrNull { it.id == r.q("detail_id") } ?: throw ApiError(404, 40402, "记录不存在"), u) },
        "GET api/complaint-host/list" via { s, r -> page(s.me(r).complaints, r) },
        "GET api/user/script/can-host-list" via { s, r -> s.me(r); page(s.scripts.map { s.hostScript(it) }, r) },
        "POST api/host/time-edit" via { s, r -> s.me(r).apply { serviceDays = r.b("service_days"); serviceHours = r.b("service_hours") }; OK },

        // ---- MallService / BackUpService / DecorationService ----
        "GET api/mall/gift-list" via { s, r -> s.me(r); page(s.gifts.map { it + mapOf("end_time" to 0, "give_interval" to 0,
            "prop_animation_url" to "", "prop_desc" to it["prop_name"], "prop_pic_url" to "", "start_time" to 0) }, r) },
        "POST api/mall/give-away" via { s, r -> val u = s.me(r); s.user(r.bi("recipient_id"))
            if (s.pay(u, 1, 10, "商城赠送")) code(0, "") else POOR },
        "POST api/user/backpack/list" via { s, r -> val u = s.me(r); mapOf("list" to u.backpack.filter { it.value > 0 }.map { (id, n) ->
            val g = s.gifts.first { it["prop_id"] == id }
            mapOf("backpack_id" to id, "expired" to 0, "number" to n, "prop_animation_url" to "", "prop_cat" to 2, "prop_child_cat" to 0,
                "prop_desc" to g["prop_name"], "prop_id" to id, "prop_name" to g["prop_name"], "prop_pic_url" to "", "set_flag" to 0, "user_id" to u.id) }) },
        "POST api/user/backpack/give-gift-by-buy" via { s, r -> val u = s.me(r)
            val g = s.gifts.firstOrNull { it["prop_id"] == r.bi("give_prop_id") } ?: throw ApiError(404, 40403, "礼物不存在")
            val to = r.body.getAsJsonArray("to_user_ids")?.size() ?: 1
            if (s.pay(u, g["currency"] as Int, (g["price"] as Int) * r.bi("give_number") * to, "赠送${g["prop_name"]}")) OK else POOR },
        "POST api/user/backpack/give-gift-by-backpack" via { s, r -> val u = s.me(r); val id = r.bi("give_backpack_id"); val n = r.bi("give_number")
            if ((u.backpack[id] ?: 0) < n) throw ApiError(400, 50001, "背包数量不足"); u.backpack[id] = u.backpack[id]!! - n; OK },
        "GET api/user/backpack/give-gift-log-list" via { s, r -> s.me(r); page(emptyList<J>(), r) },
        "GET api/user/decoration/list" via { s, r -> s.me(r); mapOf("list" to emptyList<J>()) },

        // ---- MessageService ----
        "GET api/user/relation-statistics" via { s, r -> val u = s.me(r); val fans = s.users.values.filter { u.id in it.follows }
            mapOf("follow_number" to u.follows.size, "fans_number" to fans.size, "friend_number" to fans.count { it.id in u.follows }) },
        "GET api/user/friend-list" via { s, r -> val u = s.me(r); page(s.users.values.filter { u.id in it.follows && it.id in u.follows }.map { s.listUser(it, u) }, r) },
        "GET api/user/fans-list" via { s, r -> val u = s.me(r); page(s.users.values.filter { u.id in it.follows }.map { s.listUser(it, u) }, r) },
        "GET api/user/follow-list" via { s, r -> val u = s.me(r); page(u.follows.mapNotNull { s.users[it] }.map { s.listUser(it, u) }, r) },
        "GET api/user/blacklist" via { s, r -> val u = s.me(r); page(u.black.keys.mapNotNull { s.users[it] }.map { s.listUser(it, u) }, r) },
        "POST api/user/blacklist/add" via { s, r -> val u = s.me(r); val t = s.user(r.bi("user_id"))
            u.black[t.id] = s.now(); V2TIMManager.restBlackList(u.id.toString(), t.id.toString(), true); OK },
        "POST api/user/blacklist/delete" via { s, r -> val u = s.me(r); u.black.remove(r.bi("user_id"))
            V2TIMManager.restBlackList(u.id.toString(), r.bi("user_id").toString(), false); OK },
        // a new follow tells the followed user through the IM's system account (MessageSystemActivity)
        "POST api/user/follow" via { s, r -> val u = s.me(r); val t = s.user(r.bi("user_id"))
            if (t.id == u.id) throw ApiError(400, 40001, "不能关注自己")
            if (u.follows.add(t.id)) s.imNotice("system", t.id, "SystemNotifyAttention", mapOf("owner_user_id" to t.id.toString(),
                "follow_user_id" to u.id.toString(), "follow_user_nickname" to u.nickname, "follow_user_avatar" to u.avatar)); OK },
        "POST api/user/unfollow" via { s, r -> s.me(r).follows.remove(r.bi("user_id")); OK },
        "POST test" via { s, r -> s.me(r); emptyList<J>() },

        // ---- ScriptApi ----
        "GET api/script/search" via { s, r -> val u = s.me(r); page(s.scripts.filter { it.name.contains(r.q("name")) }.map { s.scriptInfo(it, u) }, r) },
        "GET api/script/list" via { s, r -> val u = s.me(r); page(s.scripts.map { s.scriptInfo(it, u) }, r) },
        "GET api/script/detail" via { s, r -> s.scriptInfo(s.script(r.q("id")), s.me(r)) },
        "POST api/user/script/collect" via { s, r -> val u = s.me(r); val id = s.script(r.b("script_id")).id
            if (r.bi("want_play") == 1) { u.wantPlay.add(id); u.collectedAt[id] = s.now() } else u.wantPlay.remove(id); OK },
        "GET api/user/script/list" via { s, r -> val u = s.me(r)
            val ids = when (r.q("type")) { "1" -> u.wantPlay.toList(); "2" -> u.played.keys.toList(); "0" -> u.owned.keys.filter { it !in u.played }; else -> u.owned.keys.toList() }
            val p = page(ids.map { s.myScript(s.script(it), u) }, r)
            mapOf("script_num" to ids.size, "over_num" to 0, "list" to p["list"]) },
        "POST api/script/pay" via { s, r -> val u = s.me(r); val sc = s.script(r.b("script_id"))
            when { sc.id in u.owned -> code(40002, "已拥有该剧本")
                !s.pay(u, sc.currency, sc.price, "购买剧本《${sc.name}》") -> POOR
                else -> { u.owned[sc.id] = r.bi("pay_type").coerceAtLeast(1); u.boughtAt[sc.id] = s.now(); code(0, "购买成功") } } },
        "POST api/script/pay-advance" via { s, r -> val u = s.me(r); val sc = s.script(r.b("script_id"))
            if (!s.pay(u, sc.currency, (sc.payAllPrice - sc.price).coerceAtLeast(0), "升级剧本《${sc.name}》")) POOR else { u.owned[sc.id] = 2; code(0, "升级成功") } },
        "POST api/user/script-give/pay" via { s, r -> val u = s.me(r); val sc = s.script(r.b("script_id"))
            if (!s.pay(u, sc.currency, sc.price, "购买赠送剧本《${sc.name}》")) POOR else { u.unsent.add(sc.id); code(0, "购买成功") } },
        "GET api/user/script-give/unclaimed/count" via { s, r -> mapOf("count" to s.me(r).unsent.count { it == r.q("script_id") }) },
        "POST api/user/script-give/send" via { s, r -> val u = s.me(r); val id = r.b("script_id")
            if (!u.unsent.remove(id)) throw ApiError(400, 40003, "没有可赠送的剧本")
            val gid = s.nextSeq++; s.gives[gid] = mutableMapOf("script_id" to id, "from" to u.id, "to" to r.bi("receive_user_id"), "received" to 0L)
            mapOf("give_id" to gid, "script_id" to id, "send_user_id" to u.id) },
        "POST api/user/script-give/receive" via { s, r -> val u = s.me(r)
            val g = s.gives[r.bi("give_id")]?.takeIf { it["received"] == 0L } ?: throw ApiError(400, 40004, "剧本已被领取")
            g["to"] = u.id; g["received"] = s.now(); u.owned.putIfAbsent(g["script_id"] as String, 1); u.boughtAt.putIfAbsent(g["script_id"] as String, s.now()); OK },
        "GET api/user/script-give/list" via { s, r -> val u = s.me(r); page(s.gives.values.filter { it["from"] == u.id }.reversed().map { g -> val sc = s.script(g["script_id"] as String)
            val got = g["received"] != 0L; mapOf("script_id" to sc.id, "script_name" to sc.name, "script_cover" to "", "receive_user_id" to g["to"],
                "receive_user_name" to if (got) s.user(g["to"] as Int).nickname else "", "receive_time" to g["received"]) }, r) },
        "POST api/script/feedback" via { s, r -> s.me(r); OK },
        "GET api/label/list" via { _, _ -> mapOf("list" to listOf("烧脑", "欢乐", "情感", "恐怖").mapIndexed { i, n -> mapOf("id" to i + 1, "name" to n) }) },
        "GET api/script/comment/my" via { s, r -> val u = s.me(r)
            s.comment(s.comments.firstOrNull { it.scriptId == r.q("script_id") && it.userId == u.id } ?: Comment("", r.q("script_id"), u.id, "", 0, 0, 0, 0, false, 0), u) },
        "GET api/script/comment/list" via { s, r -> val u = s.me(r); page(s.comments.filter { it.scriptId == r.q("script_id") }.map { s.comment(it, u) }, r) },
        "GET api/script/comment/detail" via { s, r -> val c = comment(s, r.q("comment_id"))
            mapOf("content" to c.content, "reply_list" to c.replies, "total_level" to c.total, "update_time" to c.time, "user_info" to s.userInfoModel(s.user(c.userId))) },
        "GET api/script/comment/overview" via { s, r -> val u = s.me(r); val cs = s.comments.filter { it.scriptId == r.q("script_id") }
            fun avg(f: (Comment) -> Int) = if (cs.isEmpty()) 0.0 else cs.sumOf(f) * 2.0 / cs.size
            mapOf("entertainment_score" to avg { it.fun_ }, "logic_score" to avg { it.logic }, "story_score" to avg { it.story },
                "total_score" to avg { it.total }, "total_num" to cs.size, "script_comment_list" to cs.take(3).map { s.comment(it, u) },
                "score_level_list" to (5 downTo 1).map { l -> mapOf("level" to l, "num" to cs.count { it.total == l }) }) },
        "POST api/script/comment/add" via { s, r -> val u = s.me(r); val sid = s.script(r.b("script_id")).id
            if (s.comments.any { it.scriptId == sid && it.userId == u.id }) throw ApiError(400, 40005, "已评价过该剧本")
            s.comments.add(0, Comment("c${s.nextSeq++}", sid, u.id, r.b("content"), r.bi("total_level"), r.bi("logic_level"),
                r.bi("story_level"), r.bi("entertainment_level"), r.bb("is_spoiler"), s.now())); OK },
        "POST api/script/comment/update" via { s, r -> val c = comment(s, r.b("id").ifEmpty { r.b("comment_id") }).also { mine(s, r, it) }
            if (r.has("content")) c.content = r.b("content"); if (r.has("total_level")) c.total = r.bi("total_level")
            if (r.has("logic_level")) c.logic = r.bi("logic_level"); if (r.has("story_level")) c.story = r.bi("story_level")
            if (r.has("entertainment_level")) c.fun_ = r.bi("entertainment_level"); if (r.has("is_spoiler")) c.spoiler = r.bb("is_spoiler"); OK },
        "POST api/script/comment/delete" via { s, r -> s.comments.remove(comment(s, r.b("comment_id")).also { mine(s, r, it) }); OK },
        "POST api/script/comment/like" via { s, r -> val u = s.me(r); val c = comment(s, r.b("comment_id"))
            if (r.bb("is_like")) c.likes.add(u.id) else c.likes.remove(u.id); OK },
        "POST api/script/comment/reply/add" via { s, r -> val u = s.me(r); val c = comment(s, r.b("comment_id"))
            val to = r.bi("to_user_id").takeIf { it > 0 }?.let { s.users[it] }
            c.replies.add(mapOf("content" to r.b("content"), "reply_id" to "r${s.nextSeq++}", "to_user_id" to (to?.id ?: 0),
                "to_user_name" to (to?.nickname ?: ""), "update_time" to s.now(), "user_info" to s.userInfoModel(u))); OK },
        "POST api/script/comment/reply/delete" via { s, r -> val u = s.me(r)
            comment(s, r.b("comment_id")).replies.removeAll { it["reply_id"] == r.b("reply_id") && (it["user_info"] as J)["user_id"] == u.id }; OK },
        "POST api/script/comment/report" via { s, r -> s.me(r); comment(s, r.b("comment_id")); OK },
        "POST api/script/comment/reply/report" via { s, r -> s.me(r); comment(s, r.b("comment_id")); OK },
        "GET api/user/script/collected/user-list" via { s, r -> val u = s.me(r)
            page(s.users.values.filter { r.q("script_id") in it.wantPlay }.map { s.listUser(it, u) }, r) },

        // ---- ScriptRoomApi ----
        "GET api/host/list" via { s, r -> s.me(r); page(s.users.values.filter { it.isHost }.map { s.hostItem(it) }, r) },
        "GET api/host/info" via { s, r -> val me = s.me(r); val h = s.user(r.q("user_id").toIntOrNull() ?: 0)
            s.hostItem(h) + mapOf("comment_tag" to emptyList<J>(), "is_attention" to if (h.id in me.follows) 1 else 0,
                "script_list" to s.scripts.map { s.hostScript(it) }, "service_days" to h.serviceDays, "service_hours" to h.serviceHours,
                "total_host_script_num" to s.scripts.size, "decoration_list" to emptyList<J>()) },
        "POST api/script/pay-all" via { s, r -> val u = s.me(r); val sc = s.script(r.b("script_id"))
            if (!s.pay(u, sc.currency, sc.payAllPrice, "请客《${sc.name}》")) POOR
            else { s.rooms[u.room]?.let { it.paidAll.addAll(it.users) }; code(0, "支付成功") } },
        "GET api/script-room/search" via { s, r -> s.roomListItem(s.room(r.ql("room_id")), s.me(r)) },
        "GET api/script-room/list" via { s, r -> val u = s.me(r); page(s.rooms.values.filter { it.gameStatus == 0 && when (r.q("type")) {
            "1" -> it.reserveTime == 0; "2" -> it.reserveTime > 0; else -> true } }.map { s.roomListItem(it, u) }, r) },
        "POST api/script-room/beginner-guide" via { s, r -> val u = s.me(r)
            val room = Room(s.nextRoom++, "新手引导房", "", u.id, s.scripts[0], 0, false, false, 0).also { s.open(it) }
            mapOf("room_id" to room.id) },
        "POST api/script-room/quick-join" via { s, r -> val u = s.me(r)
            val room = s.rooms.values.firstOrNull { it.gameStatus == 0 && it.password.isEmpty() && (r.b("script_id").isEmpty() || it.script?.id == r.b("script_id")) }
                ?: throw ApiError(404, 70003, "暂无可加入的房间")
            s.enter(room, u, null) },
        "POST api/script-room/join" via { s, r -> s.enter(s.room(r), s.me(r), r.b("password")) },
        "POST api/script-room/create" via { s, r -> val u = s.me(r); val sc = r.b("script_id").takeIf { it.isNotEmpty() }?.let { s.script(it) }
            val room = Room(s.nextRoom++, r.b("name").ifEmpty { sc?.name ?: "" }, r.b("password"), u.id, sc, r.bi("player_num"),
                r.bb("need_host"), r.bb("allow_reverse"), r.bi("reserve_time")).also { s.open(it) }
            mapOf("room_id" to room.id, "script_info" to sc?.let { s.scriptInfo(it, u) }) },
        "POST api/script-room/update" via { s, r -> val u = s.me(r); val room = s.room(r)
            if (room.ownerId != u.id) throw ApiError(403, 70004, "只有房主可以修改")
            if (r.has("name")) room.name = r.b("name"); if (r.has("password")) room.password = r.b("password")
            if (r.has("allow_reverse")) room.allowReverse = r.bb("allow_reverse"); if (r.has("need_host")) room.needHost = r.bb("need_host")
            if (r.has("host_coin")) { room.hostCoin = r.bl("host_coin"); tell(room, "ScriptRoomUpdateHostCoin", "host_coin" to room.hostCoin) }
            else tell(room, "ScriptRoomUpdateConfig", "value" to "")
            OK },
        "POST api/script-room/exit-game" via { s, r -> val u = s.me(r); s.rooms[r.bl("room_id")]?.let { it.ready.remove(u.id) }; OK },
        "GET api/common/agora/rtc-token" via { s, r -> s.me(r); mapOf("token" to "rtc-" + r.q("room_id")) },
        // need_flush tells a client whose seq is behind (0 on its first load) to redraw the room.
        "GET api/script-room/detail" via { s, r -> val u = s.me(r); val room = s.room(r.ql("room_id"))
            s.roomDetail(room, u) + ("need_flush" to (r.ql("seq") != room.seq)) },
        "GET api/script-room/user-room-status" via { s, r -> val u = s.me(r); val room = s.rooms[r.ql("room_id")]
            mapOf("game_addr" to "", "game_status" to (room?.gameStatus ?: 0), "is_in_room" to (room != null && u.id in room.users)) },
        "POST api/script-room/kick-user" via { s, r -> val u = s.me(r); val room = s.room(r)
            if (room.ownerId != u.id) throw ApiError(403, 70004, "只有房主可以踢人")
            val who = s.user(r.bi("user_id")); if (who.id !in room.users) throw ApiError(400, 70010, "用户不在房间")
            s.leave(room, who, "ScriptRoomKickUser"); OK },
        "POST api/script-room/choice-script" via { s, r -> val u = s.me(r); val room = s.room(r)
            if (room.ownerId != u.id) throw ApiError(403, 70004, "只有房主可以选剧本")
            room.script = s.script(r.b("script_id")); room.playerNum = r.bi("player_num"); room.needHost = r.bb("need_host")
            room.roleOf.clear(); room.ready.clear(); room.reserved.clear(); room.exchange.clear()
            tell(room, "ScriptRoomInfo", "value" to room.script!!.id); OK },
        "POST api/script-room/role/choice" via { s, r -> val u = s.me(r); val room = s.room(r); val role = r.bl("role_id")
            if (role != -1L && room.roles().none { it.id == role }) throw ApiError(400, 70005, "角色不存在")
            if (room.roleOf[role] != null && room.roleOf[role] != u.id) throw ApiError(400, 70006, "角色已被选择")
            val old = room.roleOfUser(u.id)
            if (old != role) {
                room.roleOf.remove(old); room.roleOf[role] = u.id; room.ready.remove(u.id)
                if (old != 0L) tell(room, "ScriptRoomSwitchRole", "from_role_id" to old, "to_role_id" to role, "role_user" to s.roomUser(u, room))
                else tell(room, "ScriptRoomBindRole", "role_id" to role, "role_user" to s.roomUser(u, room))
            }
            OK },
        "POST api/script-room/role/cancel-choice" via { s, r -> val u = s.me(r); val room = s.room(r)
            val who = r.bi("user_id").takeIf { it > 0 } ?: u.id
            if (who != u.id && room.ownerId != u.id) throw ApiError(403, 70004, "只有房主可以操作")
            val role = room.roleOfUser(who)
            if (role != 0L) { room.roleOf.remove(role); room.ready.remove(who); room.reserved.remove(who)
                tell(room, "ScriptRoomUnbindRole", "role_id" to role, "wait_user" to s.roomUser(s.user(who), room)) }
            OK },
        "POST api/script-room/role/ready" via { s, r -> val u = s.me(r); val room = s.room(r); val role = room.roleOfUser(u.id)
            if (role == 0L) throw ApiError(400, 70007, "请先选择角色")
            if (room.ready.add(u.id)) tell(room, "ScriptRoomRoleReady", "role_id" to role, "user_id" to u.id.toLong())
            s.startIfAllReady(room); OK },
        "POST api/script-room/role/unready" via { s, r -> val u = s.me(r); val room = s.room(r)
            if (room.ready.remove(u.id)) tell(room, "ScriptRoomCancelRoleReady", "role_id" to room.roleOfUser(u.id), "user_id" to u.id.toLong()); OK },
        "POST api/script-room/role/reserve" via { s, r -> val u = s.me(r); val room = s.room(r); val role = room.roleOfUser(u.id)
            if (role == 0L) throw ApiError(400, 70007, "请先选择角色")
            if (room.reserved.add(u.id)) tell(room, "ScriptRoomRoleReserve", "role_id" to role, "user_id" to u.id.toLong()); OK },
        "POST api/script-room/role/cancel-reserve" via { s, r -> val u = s.me(r); val room = s.room(r)
            if (room.reserved.remove(u.id)) tell(room, "ScriptRoomRoleCancelReserve", "role_id" to room.roleOfUser(u.id), "user_id" to u.id.toLong()); OK },
        "POST api/script-room/role/exchange" via { s, r -> val u = s.me(r); val room = s.room(r); val to = s.user(r.bi("to_user_id"))
            val fr = room.roleOfUser(u.id); val tr = room.roleOfUser(to.id)
            if (fr == 0L || tr == 0L) throw ApiError(400, 70008, "双方都需要先选择角色")
            room.exchange[u.id] = to.id
            val role = { id: Long -> room.roles().first { it.id == id }.let { s.roleModel(it) } }
            tell(room, "ScriptRoomChangeRoleReady", "from" to mapOf("role" to role(fr), "role_user" to s.roomUser(u, room)),
                "to" to mapOf("role" to role(tr), "role_user" to s.roomUser(to, room))); OK },
        "POST api/script-room/role/exchange-handle" via { s, r -> val u = s.me(r); val room = s.room(r); val from = s.user(r.bi("from_user_id"))
            if (room.exchange[from.id] != u.id) throw ApiError(400, 70009, "换角请求已失效")
            room.exchange.remove(from.id)
            val fr = room.roleOfUser(from.id); val tr = room.roleOfUser(u.id)
            val accept = r.bb("is_accept")
            if (accept) { room.roleOf[fr] = u.id; room.roleOf[tr] = from.id; room.ready.remove(u.id); room.ready.remove(from.id) }
            tell(room, "ScriptRoomChangeRoleProcess", "result" to if (accept) 1 else 0,
                "from" to mapOf("role_id" to room.roleOfUser(from.id), "role_user" to s.roomUser(from, room)),
                "to" to mapOf("role_id" to room.roleOfUser(u.id), "role_user" to s.roomUser(u, room))); OK },
        "POST api/script-room/role/hug" via { s, r -> val u = s.me(r); val room = s.room(r)
            if (room.ownerId != u.id) throw ApiError(403, 70004, "只有房主可以抱人")
            val who = s.user(r.bi("hugged_user_id").takeIf { it > 0 } ?: r.bi("user_id")); val role = r.bl("role_id")
            if (who.id !in room.users) throw ApiError(400, 70010, "用户不在房间")
            val old = room.roleOfUser(who.id); room.roleOf.remove(old); room.roleOf[role] = who.id
            if (old != 0L) tell(room, "ScriptRoomHugSwitchRole", "from_role_id" to old, "to_role_id" to role, "role_id" to role, "role_user" to s.roomUser(who, room))
            else tell(room, "ScriptRoomHugRole", "role_id" to role, "role_user" to s.roomUser(who, room)); OK },
        "POST api/script-room/exit" via { s, r -> val u = s.me(r); s.rooms[r.bl("room_id")]?.let { if (u.id in it.users) s.leave(it, u) }; OK },
        "POST api/script-room/return-hall" via { s, r -> val u = s.me(r); s.rooms[r.bl("room_id")]?.let { if (u.id in it.users) s.leave(it, u, "ScriptRoomReturnHall") }; OK },

        // the script's bundle (android_resource): a few bytes whose md5 is the script's resource_md5
        "GET bundle/*" via { s, r -> s.bundle(s.script(r.path.substringAfterLast('/').substringBefore('.'))) },

        // ---- TaskService ----
        "GET api/task/details" via { s, r -> val u = s.me(r)
            val t = s.tasks.firstOrNull { it.first.toString() == r.q("id") || it.third == r.q("category") || it.second == r.q("category") }
                ?: throw ApiError(404, 40406, "任务不存在")
            s.task(t, u) },
        "GET api/task/list" via { s, r -> val u = s.me(r); mapOf("list" to s.tasks.map { s.task(it, u) }) },
        "POST api/task/sign-in" via { s, r -> val u = s.me(r)
            if (u.taskStatus[1] == 2) code(40007, "今日已签到") else { u.taskStatus[1] = 2; u.signDays++; u.signDate = java.text.SimpleDateFormat("yyyyMMdd").format(java.util.Date()); u.gold += 10; code(200, "签到成功") } },
        "POST api/task/receive-reward" via { s, r -> val u = s.me(r); val id = r.bi("id")
            if (u.taskStatus[id] != 1) code(40008, "任务未完成") else { u.taskStatus[id] = 2; u.gold += 10; code(200, "领取成功") } },
        "POST api/task/task-trigger" via { s, r -> s.trigger(s.me(r), r.b("action")); OK },
    )

    private fun thirdLogin(s: State, r: Req, wx: Boolean): J {
        val open = r.b("open_id").ifEmpty { throw ApiError(400, 10004, "授权信息无效") }
        val u = s.users.values.firstOrNull { (if (wx) it.wx else it.qq) == open }
            ?: User(s.nextId++, "", r.b("nickname").ifEmpty { "用户" }, r.bi("gender").coerceIn(1, 2)).also {
                it.avatar = r.b("avatar"); it.bindPhone = 0; if (wx) it.wx = open else it.qq = open; s.add(it) }
        return s.login(u, r.b("device_id"))
    }

    private fun comment(s: State, id: String) = s.comments.firstOrNull { it.id == id } ?: throw ApiError(404, 40405, "评论不存在")
    private fun mine(s: State, r: Req, c: Comment) { if (c.userId != s.me(r).id) throw ApiError(403, 40300, "无权操作") }
}
