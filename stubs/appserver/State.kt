// Stand-in for the app's game server: its in-memory state (users, tokens, wallet, follows, scripts,
// comments, tasks, rooms) and the seed data (scripts, banners, gifts, pay grades, tasks), with the
// JSON shapes of the app's models (keys as their @SerializedName).
package appserver

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo

/**
 * Keeps the whole server state in memory and seeds it with two users, three scripts, gifts, pay
 * grades and tasks, then turns its objects into the JSON-shaped maps the app reads. Many fields in
 * those maps are fixed values rather than stored state, such as level 1, credit score 100 and
 * rating 8.5. The script, user, me and room lookups throw ApiError when an id or token is unknown,
 * and each login call hands out a new token. pay, bill, trigger, endGame and finishGame change a
 * user's wallet, bills, task status, records and played list in place.
 */
typealias J = Map<String, Any?>

class Script(val id: String, val name: String, val currency: Int, val price: Int, val payAllPrice: Int,
             val hostType: Int, val roles: List<Role>, val theme: Int = 1, val type: Int = 1)

class Role(val id: Long, val name: String, val gender: Int)

class User(val id: Int, var phone: String, var nickname: String, var gender: Int = 1) {
    var avatar = ""; var birthday = "2000-01-01"; var sign = ""; var needUpdate = 1; var bindPhone = 1
    var gold = 100; var diamond = 0; var hostCoin = 0; var income = 0; var device = ""
    var isHost = false; var online = 1; var status = 0
    var wx = ""; var qq = ""
    val follows = linkedSetOf<Int>()
    val black = linkedMapOf<Int, Long>()           // blocked user id -> time of the block
    val wantPlay = linkedSetOf<String>()
    val owned = linkedMapOf<String, Int>()          // script id -> pay_type it was bought with
    val boughtAt = mutableMapOf<String, Long>()     // script id -> when it was bought or received
    val collectedAt = mutableMapOf<String, Long>()  // script id -> when it was marked want-to-play
    val played = linkedMapOf<String, Long>()        // script id -> when a finished game of it ended
    val unsent = mutableListOf<String>()           // bought-to-give copies (script ids)
    val backpack = linkedMapOf<Int, Int>()         // prop id -> number
    val bills = mutableListOf<J>()
    val taskStatus = mutableMapOf<Int, Int>()      // task id -> finish_status (0 todo, 1 claimable, 2 claimed)
    var signDays = 0
    var signDate = "0"                              // last sign-in day, yyyyMMdd
    var room: Long = 0
    var serviceDays = "星期一,星期二,星期三,星期四,星期五"; var serviceHours = "19:00-23:00"
    val complaints = mutableListOf<J>()
    val records = mutableListOf<GameRecord>()        // games played to their end, newest first
    val created = System.currentTimeMillis() / 1000
}

/** A game played to its end in a room: its script, start and end (seconds) and its seats (user id -> role name; "主持人" for the DM seat). */
class GameRecord(val id: String, val roomId: Long, val script: Script, val start: Long, val end: Long, val players: List<Pair<Int, String>>)

class Comment(val id: String, val scriptId: String, val userId: Int, var content: String, var total: Int,
              var logic: Int, var story: Int, var fun_: Int, var spoiler: Boolean, val time: Long) {
    val likes = linkedSetOf<Int>()
    val replies = mutableListOf<J>()
}

class Room(val id: Long, var name: String, var password: String, var ownerId: Int, var script: Script?,
           var playerNum: Int, var needHost: Boolean, var allowReverse: Boolean, var reserveTime: Int) {
    var seq = 1L
    var hostCoin = 0L
    var gameStatus = 0
    var startTime = 0L
    val users = mutableListOf<Int>()
    val roleOf = linkedMapOf<Long, Int>()     // role id -> user id; -1 is the DM seat
    val ready = linkedSetOf<Int>()
    val reserved = linkedSetOf<Int>()
    val exchange = mutableMapOf<Int, Int>()    // asking user -> asked user
    val paidAll = linkedSetOf<Int>()
    val group get() = "script_room_$id"
    fun roleOfUser(uid: Int) = roleOf.entries.firstOrNull { it.value == uid }?.key ?: 0L
    fun roles() = script?.roles?.take(if (playerNum > 0) playerNum else script!!.roles.size) ?: emptyList()
}

class State {
    val smsCodes = mutableMapOf<String, String>()
    val tokens = mutableMapOf<String, Int>()
    val users = linkedMapOf<Int, User>()
    val rooms = linkedMapOf<Long, Room>()
    val comments = mutableListOf<Comment>()
    val orders = mutableMapOf<String, Int>()     // trade_no -> user id; never paid
    val gives = mutableMapOf<Int, MutableMap<String, Any?>>()   // give id -> {script_id, from, to, received: when, 0 until then}
    var release: J? = null                       // the published app release (app_version, app_download_url, status, description)
    var nextId = 20001
    var nextRoom = 100001L
    var nextSeq = 1

    val scripts = listOf(
        Script("s1001", "雾港疑云", 0, 0, 0, 0, listOf(Role(1, "船长", 1), Role(2, "画家", 2), Role(3, "医生", 1), Role(4, "歌女", 2))),
        Script("s1002", "长夜将明", 2, 60, 240, 1, listOf(Role(11, "书生", 1), Role(12, "侠女", 2), Role(13, "掌柜", 1), Role(14, "郡主", 2), Role(15, "捕快", 1))),
        Script("s1003", "星海来信", 1, 200, 800, 2, listOf(Role(21, "舰长", 1), Role(22, "领航员", 2), Role(23, "工程师", 1), Role(24, "医官", 2), Role(25, "通讯员", 1), Role(26, "乘客", 2))),
    )
    val gifts = listOf(
        mapOf("id" to "g1", "prop_id" to 501, "prop_name" to "玫瑰", "price" to 10, "currency" to 2),
        mapOf("id" to "g2", "prop_id" to 502, "prop_name" to "星星", "price" to 50, "currency" to 2),
        mapOf("id" to "g3", "prop_id" to 503, "prop_name" to "城堡", "price" to 100, "currency" to 1),
    )
    val grades = listOf(6 to 60, 30 to 300, 98 to 980)    // cash -> diamonds
    val exchangeGrades = listOf(10 to 100, 50 to 500, 100 to 1000)   // diamonds -> gold
    val tasks = listOf(
        Triple(1, "sign_in", "sign_in"), Triple(2, "daily", "open_app"), Triple(3, "daily", "share_room"),
        Triple(4, "growing", "bind_phone"), Triple(5, "growing", "submit_suggest"),
    )

    /** The operator's notices; each new user's official conversation gets them (OfficalMessageBean). */
    val notices = listOf(
        mapOf("title" to "欢迎来到剧本杀", "sub_title" to "", "content" to "新人可在剧本库免费体验《雾港疑云》。", "image_url" to "",
            "jump" to mapOf("jump_path" to "", "jump_status" to 0, "jump_type" to 0, "jump_words" to "", "jump_platform" to 0, "jump_params" to "")),
        mapOf("title" to "文明公约", "sub_title" to "", "content" to "请友善发言，违规内容将被处理。", "image_url" to "",
            "jump" to mapOf("jump_path" to "", "jump_status" to 0, "jump_type" to 0, "jump_words" to "", "jump_platform" to 0, "jump_params" to "")),
    )

    init {
        V2TIMManager.restSetUserInfo(V2TIMUserFullInfo().apply { userID = "system"; nickName = "系统通知" })
        V2TIMManager.restSetUserInfo(V2TIMUserFullInfo().apply { userID = "official"; nickName = "官方消息" })
        users[10001] = User(10001, "13800000001", "阿月").apply { isHost = true; needUpdate = 2; gender = 2; sign = "资深主持"; income = 50
            bills.add(mapOf("title" to "主持《雾港疑云》", "amount" to 50, "time" to "2026-01-01 20:00", "ct_type" to 99, "bus_type" to "settle_script_game"))
            complaints.add(mapOf("id" to "cp1", "room_id" to 100000, "script_id" to "s1001", "script_name" to "雾港疑云", "freeze_amount" to 10,
                "cate_id" to "1", "cate_name" to "主持迟到", "content" to "开局晚了十分钟", "status" to 5, "result" to 0, "create_time" to 1767268800, "update_time" to 1767268800)) }
        users[10002] = User(10002, "13800000002", "小北").apply { needUpdate = 2 }
        users.values.forEach { imProfile(it) }
    }

    /** Imports a user's profile into the IM, as the real server does through the IM's REST side. */
    fun imProfile(u: User) = V2TIMManager.restSetUserInfo(V2TIMUserFullInfo().apply {
        userID = u.id.toString(); nickName = u.nickname; faceUrl = u.avatar; gender = u.gender; selfSignature = u.sign })

    /** A new user, whose official conversation gets the operator's notices. */
    fun add(u: User) = u.also { users[it.id] = it; notices.forEach { n -> imNotice("official", it.id, "OfficialNotify", n) } }

    /** A custom IM message {cmd, param} from a system account, sent through the IM's REST side. */
    fun imNotice(from: String, to: Int, cmd: String, param: J) = V2TIMManager.restSendMessage(from, to.toString(), null,
        V2TIMManager.getMessageManager().createCustomMessage(com.google.gson.Gson().toJson(mapOf("cmd" to cmd, "param" to param)).toByteArray()))

    fun script(id: String) = scripts.firstOrNull { it.id == id } ?: throw ApiError(404, 40400, "剧本不存在")
    fun user(id: Int) = users[id] ?: throw ApiError(404, 40401, "用户不存在")
    fun me(r: Req) = tokens[r.token]?.let { users[it] } ?: throw ApiError(401, 401, "登录信息已过期")
    fun room(id: Long) = rooms[id] ?: throw ApiError(404, 70000, "房间已解散")
    fun bundle(s: Script) = "bundle ${s.id} ${s.name}".toByteArray()

    fun login(u: User, device: String): J {
        u.device = device
        imProfile(u)
        val token = "tk${u.id}x${nextSeq++}"
        tokens[token] = u.id
        return userInfoBean(u, token)
    }

    fun pay(u: User, currency: Int, amount: Int, title: String): Boolean {
        if (currency == 2) { if (u.gold < amount) return false; u.gold -= amount }
        else if (currency == 1) { if (u.diamond < amount) return false; u.diamond -= amount }
        if (amount > 0) bill(u, title, -amount, currency)
        return true
    }

    /** A started game ends (the first player leaves it, as the app's exitRoom does when the game screen closes): each seated player gets its record. */
    fun endGame(r: Room) {
        r.gameStatus = 2
        val rec = GameRecord("gr${nextSeq++}", r.id, r.script!!, r.startTime, now(), r.roleOf.map { (role, uid) -> uid to (r.roles().firstOrNull { it.id == role }?.name ?: "主持人") })
        rec.players.forEach { users[it.first]?.records?.add(0, rec) }
        finishGame(r)
    }

    /** A line of the user's bills (ct_type 1 diamond, 2 gold: the bill tab's bill_type), its time as the list shows it. */
    fun bill(u: User, title: String, amount: Int, currency: Int) = u.bills.add(0, mapOf("title" to title, "amount" to amount,
        "time" to java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(java.util.Date()), "ct_type" to currency, "bus_type" to if (amount < 0) "pay" else "income"))

    fun trigger(u: User, action: String) = tasks.filter { it.third == action }.forEach { if ((u.taskStatus[it.first] ?: 0) == 0) u.taskStatus[it.first] = 1 }

    // ---- model shapes ----
    fun now() = System.currentTimeMillis() / 1000

    fun userInfoBean(u: User, token: String) = mapOf(
        "user_id" to u.id.toString(), "nickname" to u.nickname, "gender" to u.gender, "birthday" to u.birthday,
        "avatar" to u.avatar, "token" to token, "bind_phone" to u.bindPhone, "need_update_info" to u.needUpdate,
        "level_id" to 1, "expire" to 7200, "refresh_expire" to 2592000, "refresh_token_time" to now() + 2592000,
        "create_time" to u.created, "gold" to u.gold, "diamond" to u.diamond, "host_coin" to u.hostCoin,
        "dress_avatar_frame" to "", "dress_chat_pop" to "", "dress_car" to "", "host_auth_status" to if (u.isHost) 3 else 0,
        "credit_score" to 100, "appeal_status" to 0, "reason" to "", "status" to u.status, "appeal_id" to "",
        "user_certification_status" to 0, "play_script_num" to 0, "task_num" to u.taskStatus.count { it.value == 1 },
        "gudie_stage" to 0, "gudie_host" to 0)

    fun otherUser(u: User, me: User?) = mapOf(
        "avatar" to u.avatar, "background_images" to "", "birthday" to u.birthday, "city" to 0, "city_name" to "",
        "constellation" to "", "dm_status" to if (u.isHost) 1 else 0, "gender" to u.gender,
        "is_attention" to if (me != null && u.id in me.follows) 1 else 0, "is_attentioned" to if (me != null && me.id in u.follows) 1 else 0,
        "level_id" to 1, "level" to 1, "nickname" to u.nickname, "online_status" to u.online, "sign" to u.sign, "status" to 0,
        "room_id" to u.room, "room_type" to if (u.room > 0) 1 else 0, "next_level_experience" to 100, "experience" to 0,
        "diamond" to u.diamond, "gold" to u.gold, "host_coin" to u.hostCoin, "script_num" to u.owned.size, "start_num" to u.records.size,
        "credit_score" to 100, "create_time" to 0, "own_script_num" to u.owned.size, "play_script_num" to u.played.size,
        "collect_script_num" to u.wantPlay.size, "decoration_list" to emptyList<J>(), "host_auth_status" to if (u.isHost) 3 else 0,
        "user_certification_status" to 0, "room_has_password" to if (rooms[u.room]?.password.isNullOrEmpty()) 0 else 1, "mvp_num" to 0, "count" to 0,
        "task_num" to u.taskStatus.count { it.value == 1 }, "wealth" to 0, "charm" to 0)

    fun listUser(u: User, me: User?) = mapOf(
        "user_id" to u.id, "avatar" to u.avatar, "status" to if (me == null || u.id !in me.follows) 0 else if (me.id in u.follows) 2 else 1, "gender" to u.gender, "age" to 20, "is_online" to u.online,
        "sign" to u.sign, "nickname" to u.nickname, "is_attention" to (me != null && u.id in me.follows), "birthday" to u.birthday,
        "game_status" to if (u.room > 0) 1 else 0, "decoration_list" to emptyList<J>(), "create_time" to (me?.black?.get(u.id) ?: 0))

    fun roomUser(u: User, r: Room?) = mapOf(
        "avatar" to u.avatar, "gender" to u.gender, "age" to 20, "id" to u.id.toLong(), "is_owner" to (r?.ownerId == u.id),
        "is_dm" to (r != null && r.roleOf[-1L] == u.id), "is_played" to false, "is_host" to (r != null && r.roleOf[-1L] == u.id),
        "level" to 1, "nickname" to u.nickname, "is_ready" to (r != null && u.id in r.ready),
        "is_exchange" to (r != null && (u.id in r.exchange.keys || u.id in r.exchange.values)), "decoration_list" to emptyList<J>(),
        "user_credit_score" to 100, "host_credit_score" to 100, "is_reserve" to (r != null && u.id in r.reserved),
        "is_in_room" to (r != null && u.id in r.users))

    fun roleModel(s: Role) = mapOf("avatar" to "", "vertical_drawing" to "", "desc" to "${s.name}的故事", "gender" to s.gender, "id" to s.id, "name" to s.name)

    fun scriptInfo(s: Script, me: User?) = mapOf(
        "is_pay_all_script" to false, "need_host" to (s.hostType == 2), "host_type" to s.hostType, "authors" to listOf("林舟"),
        "background" to "", "cover" to "", "play_type" to if (me != null && s.id in me.played) 2 else if (me != null && s.id in me.wantPlay) 1 else 0, "currency" to s.currency,
        "desc" to "${s.name}：一场${s.roles.size}人的推理之夜。", "duration" to 3, "game_addr" to "", "id" to s.id, "level" to 2,
        "name" to s.name, "need_player" to s.roles.size, "rating" to 8.5, "pay_all_price" to s.payAllPrice,
        "pay_all_underlined_price" to s.payAllPrice, "standard_price" to s.price, "standard_underlined_price" to s.price,
        "summary" to s.name, "android_resource" to "${AppServer.url}bundle/${s.id}.bundle", "resource_md5" to java.math.BigInteger(1,
        java.security.MessageDigest.getInstance("MD5").digest(bundle(s))).toString(16).padStart(32, '0'), "theme" to s.theme, "type" to s.type,
        "pay_type" to (me?.owned?.get(s.id) ?: 0), "players" to listOf(s.roles.size),
        "roles" to listOf(mapOf("player" to s.roles.size, "roles" to s.roles.map { roleModel(it) })),
        "script_room_num" to rooms.values.count { it.script == s }, "video" to "", "is_threshold" to false,
        "rating_num" to comments.count { it.scriptId == s.id }, "rating_level" to 4.0,
        "host_manual" to listOf("process", "ending", "truth").associateWith { part -> (1..2).map { "manual/${s.id}/$part/$it.png" } })

    fun myScript(s: Script, u: User) = mapOf(
        "duration" to 3, "script_id" to s.id, "name" to s.name, "rating" to 8.5, "players" to listOf(s.roles.size),
        "currency" to s.currency, "theme" to s.theme, "cover" to "", "desc" to s.name, "type" to s.type, "level" to 2,
        "buy_time" to (u.boughtAt[s.id] ?: 0), "collect_time" to (u.collectedAt[s.id] ?: 0), "rating_num" to 0, "play_time" to (u.played[s.id] ?: 0), "is_threshold" to false)

    fun hostItem(u: User) = mapOf(
        "avatar" to u.avatar, "comment_tag" to emptyList<J>(), "credit_desc" to "信用极好", "credit_score" to 100, "gender" to u.gender,
        "host_identification" to "认证主持", "host_num" to 0, "id" to u.id, "introduction" to u.sign, "online_status" to u.online,
        "user_id" to u.id, "user_name" to u.nickname, "voice_intro" to "", "voice_intro_time" to 0)

    fun hostScript(s: Script) = mapOf(
        "authors" to listOf("林舟"), "background" to "", "cover" to "", "desc" to s.name, "duration" to 180, "host_num" to 0,
        "id" to s.id, "level" to 2, "name" to s.name, "rating" to 8.5,
        "roles" to listOf(mapOf("player" to s.roles.size, "roles" to s.roles.map { roleModel(it) })),
        "summary" to s.name, "theme" to s.theme, "type" to s.type, "video" to "")

    fun recordItem(g: GameRecord) = mapOf("cover" to "", "detail_id" to g.id, "duration" to ((g.end - g.start) / 60).toInt(),
        "name" to g.script.name, "script_id" to g.script.id, "start_time" to g.start)

    fun recordDetail(g: GameRecord, me: User) = mapOf(
        "room_id" to g.roomId, "script_id" to g.script.id, "script_name" to g.script.name, "cover" to "", "host_type" to g.script.hostType,
        "theme" to g.script.theme, "type" to g.script.type, "level" to 2, "player" to listOf(g.script.roles.size), "is_threshold" to false,
        "rating" to 8.5, "authors" to listOf("林舟"), "abnormal_status" to 0, "start_time" to g.start, "duration" to ((g.end - g.start) / 60).toInt(),
        "player_records" to g.players.map { (uid, role) -> val u = user(uid)
            mapOf("user_id" to uid, "user_avatar" to u.avatar, "nickname" to u.nickname, "host_status" to if (role == "主持人") 1 else 0,
                "role_name" to role, "role_avatar" to "", "experience" to 10, "score" to 0, "title" to "", "is_played" to false, "activity" to 100,
                "attention_status" to if (uid in me.follows) 1 else 0, "evaluate" to "") })

    fun userInfoModel(u: User) = mapOf("avatar" to u.avatar, "level" to 1, "nickname" to u.nickname, "user_id" to u.id)

    fun comment(c: Comment, me: User?) = mapOf(
        "is_spoiler" to c.spoiler, "content" to c.content, "entertainment_level" to c.fun_, "id" to c.id,
        "is_like" to (me != null && me.id in c.likes), "like_num" to c.likes.size, "logic_level" to c.logic,
        "reply_num" to c.replies.size, "story_level" to c.story, "total_level" to c.total, "update_time" to c.time,
        "user_info" to userInfoModel(user(c.userId)))

    fun task(t: Triple<Int, String, String>, u: User) = mapOf(
        "category" to t.second, "finish_stage" to if (t.second == "sign_in") u.signDays else 0,
        "finish_status" to (u.taskStatus[t.first] ?: 0), "finish_type" to "once", "id" to t.first,
        "name" to when (t.third) { "sign_in" -> "每日签到"; "open_app" -> "打开应用"; "share_room" -> "分享房间"; "bind_phone" -> "绑定手机"; else -> "提交建议" },
        "rewards" to (1..if (t.second == "sign_in") 7 else 1).map { mapOf("stage" to it, "rewards" to listOf(mapOf("expired" to 0, "goods_id" to 1, "goods_name" to "金币",
            "goods_num" to 10, "goods_pic_url" to "", "goods_type" to 2, "goods_desc" to "金币"))) },
        "stage" to if (t.second == "sign_in") 7 else 1, "trigger_type" to t.third, "icon" to "", "pre_date" to u.signDate)

    fun roomListItem(r: Room, me: User?) = mapOf(
        "id" to r.id, "need_host" to r.needHost, "owner" to user(r.ownerId).nickname, "owner_avatar" to user(r.ownerId).avatar,
        "ready_player" to r.ready.size, "reserve_player" to r.reserved.size, "is_pay_all_script" to false,
        "is_encrypt" to r.password.isNotEmpty(), "reserve_time" to r.reserveTime, "user_is_reserve" to (me != null && me.id in r.reserved),
        "script_info" to r.script?.let { scriptInfo(it, me) }, "name" to r.name, "is_pay_all_coin" to false, "host_coin" to r.hostCoin,
        "allow_reverse" to r.allowReverse, "host" to r.roleOf[-1L]?.let { roomUser(user(it), r) })

    fun roleList(r: Room) = r.roles().map { role ->
        mapOf("script_role_detail" to roleModel(role), "script_room_user_info" to r.roleOf[role.id]?.let { roomUser(user(it), r) })
    }

    fun roomDetail(r: Room, me: User) = mapOf(
        "room_id" to r.id.toString(), "is_pay_all_script" to (me.id in r.paidAll), "is_pay_all_host_coin" to false,
        "is_encrypt" to r.password.isNotEmpty(), "game_addr" to "", "seq" to r.seq, "im_group_id" to r.group,
        "owner_id" to r.ownerId.toLong(), "owner_info" to roomUser(user(r.ownerId), r), "script_info" to r.script?.let { scriptInfo(it, me) },
        "host" to r.roleOf[-1L]?.let { roomUser(user(it), r) }, "role_list" to roleList(r),
        "user_list" to r.users.map { roomUser(user(it), r) }, "game_status" to r.gameStatus, "need_flush" to false,
        "is_in_room" to (me.id in r.users), "reserve_time" to r.reserveTime, "need_host" to r.needHost,
        "allow_reverse" to r.allowReverse, "host_coin" to r.hostCoin, "name" to r.name,
        "password" to if (r.ownerId == me.id) r.password else "", "play_record_detail_id" to "")

    fun joinModel(r: Room, me: User) = mapOf(
        "im_group_id" to r.group, "is_share" to false, "role_list" to roleList(r), "room_id" to r.id,
        "script_info" to r.script?.let { scriptInfo(it, me) }, "user_list" to r.users.map { roomUser(user(it), r) },
        "user_status" to rooms[me.room]?.takeIf { it.id != r.id }?.let { mapOf("room_id" to it.id, "room_type" to 1, "game_status" to it.gameStatus) })

    /** What a finished game records: its script counts as played for the players seated in it (play_type 2, 玩过). */
    fun finishGame(r: Room) = r.roleOf.values.forEach { users[it]?.played?.put(r.script!!.id, now()) }
}
