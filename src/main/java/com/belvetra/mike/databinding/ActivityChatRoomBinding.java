/*
 * Wraps the view tree of the activity_chat_room layout in one typed object. inflate builds that
 * tree from the layout and hands its root to bind. bind looks up each required child by id and
 * either passes them all to the private constructor or throws, naming the first one it could not
 * find. Callers then reach the views through the public final fields, and getRoot returns the top
 * RelativeLayout. Fields never change after construction, so one instance always describes one
 * inflated tree.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.lib.view.NumTextView;
import com.belvetra.mike.R;
import com.belvetra.mike.widgets.BoardWidthImageView;
import com.belvetra.mike.widgets.UserAviAviatorView;

/**
 * Suppresses unused warnings for the whole class, so a field or inflate overload that no caller
 * reads raises no warning.
 */
@SuppressWarnings("unused")
public final class ActivityChatRoomBinding implements ViewBinding {
   /**
    * The tree's top view, kept private and reached only through getRoot; bind casts the root to
    * RelativeLayout, so the layout's root element must be one.
    */
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Each public field holds the child whose id is the field name in snake case with digits split
    * off, e.g. ivHostAvatar1 comes from iv_host_avatar_1 and listMsg from list_msg; none is null
    * once bind has returned.
    */
   @NonNull
   public final Flow flowFeature;

   @NonNull
   public final BoardWidthImageView ivAvatar1;

   @NonNull
   public final BoardWidthImageView ivAvatar2;

   @NonNull
   public final BoardWidthImageView ivAvatar3;

   @NonNull
   public final ImageView ivFloating;

   @NonNull
   public final UserAviAviatorView ivHostAvatar1;

   @NonNull
   public final UserAviAviatorView ivHostAvatar2;

   @NonNull
   public final ImageView ivMic;

   @NonNull
   public final ImageView ivMicDown;

   @NonNull
   public final ImageView ivMicQueue;

   @NonNull
   public final ImageView ivMoreOperate;

   @NonNull
   public final ImageView ivMute;

   @NonNull
   public final ImageView ivRank1;

   @NonNull
   public final ImageView ivRank2;

   @NonNull
   public final ImageView ivRank3;

   @NonNull
   public final ImageView ivRoomGift;

   @NonNull
   public final ImageView ivRoomMsg;

   @NonNull
   public final RecyclerView listMsg;

   @NonNull
   public final RecyclerView listPlayer;

   @NonNull
   public final LinearLayout llHost;

   @NonNull
   public final LinearLayout llLike1;

   @NonNull
   public final LinearLayout llLike2;

   @NonNull
   public final RelativeLayout rlHost1;

   @NonNull
   public final RelativeLayout rlHost2;

   @NonNull
   public final RelativeLayout rlRank1;

   @NonNull
   public final RelativeLayout rlRank2;

   @NonNull
   public final RelativeLayout rlRank3;

   @NonNull
   public final RelativeLayout rlRoom;

   @NonNull
   public final RelativeLayout rlRoomInfo;

   @NonNull
   public final RelativeLayout rlTopFeatures;

   @NonNull
   public final TextView tvAnnouncement;

   @NonNull
   public final TextView tvAttention;

   /**
    * Typed ImageView, not TextView, despite the tv prefix it shares with the text fields; the same
    * holds for tvGender2, so TextView methods cannot be called on either.
    */
   @NonNull
   public final ImageView tvGender1;

   @NonNull
   public final ImageView tvGender2;

   @NonNull
   public final TextView tvHostName1;

   @NonNull
   public final TextView tvHostName2;

   @NonNull
   public final TextView tvInteractiveChat;

   @NonNull
   public final NumTextView tvLike1;

   @NonNull
   public final NumTextView tvLike2;

   @NonNull
   public final TextView tvPopularity;

   @NonNull
   public final TextView tvRoomId;

   @NonNull
   public final TextView tvRoomTitle;

   @NonNull
   public final TextView tvSongTitle;

   @NonNull
   public final TextView tvSpeak;

   /**
    * Private, so instances come only from bind, which passes each argument after checking it is
    * non-null. Many neighbouring parameters share a type (three RelativeLayouts for rlRank1 to
    * rlRank3, for example), so two swapped arguments in bind's call would still compile but wire
    * the wrong views.
    */
   private ActivityChatRoomBinding(@NonNull RelativeLayout rootView, @NonNull Flow flowFeature,
       @NonNull BoardWidthImageView ivAvatar1, @NonNull BoardWidthImageView ivAvatar2,
       @NonNull BoardWidthImageView ivAvatar3, @NonNull ImageView ivFloating,
       @NonNull UserAviAviatorView ivHostAvatar1, @NonNull UserAviAviatorView ivHostAvatar2,
       @NonNull ImageView ivMic, @NonNull ImageView ivMicDown, @NonNull ImageView ivMicQueue,
       @NonNull ImageView ivMoreOperate, @NonNull ImageView ivMute, @NonNull ImageView ivRank1,
       @NonNull ImageView ivRank2, @NonNull ImageView ivRank3, @NonNull ImageView ivRoomGift,
       @NonNull ImageView ivRoomMsg, @NonNull RecyclerView listMsg,
       @NonNull RecyclerView listPlayer, @NonNull LinearLayout llHost,
       @NonNull LinearLayout llLike1, @NonNull LinearLayout llLike2,
       @NonNull RelativeLayout rlHost1, @NonNull RelativeLayout rlHost2,
       @NonNull RelativeLayout rlRank1, @NonNull RelativeLayout rlRank2,
       @NonNull RelativeLayout rlRank3, @NonNull RelativeLayout rlRoom,
       @NonNull RelativeLayout rlRoomInfo, @NonNull RelativeLayout rlTopFeatures,
       @NonNull TextView tvAnnouncement, @NonNull TextView tvAttention, @NonNull ImageView tvGender1,
       @NonNull ImageView tvGender2, @NonNull TextView tvHostName1, @NonNull TextView tvHostName2,
       @NonNull TextView tvInteractiveChat, @NonNull NumTextView tvLike1,
       @NonNull NumTextView tvLike2, @NonNull TextView tvPopularity, @NonNull TextView tvRoomId,
       @NonNull TextView tvRoomTitle, @NonNull TextView tvSongTitle, @NonNull TextView tvSpeak) {
     // Each field is assigned once here and never again, so a binding cannot be pointed at a
     // second tree; a new inflation needs a new call to inflate or bind.
     this.rootView = rootView;
     this.flowFeature = flowFeature;
     this.ivAvatar1 = ivAvatar1;
     this.ivAvatar2 = ivAvatar2;
     this.ivAvatar3 = ivAvatar3;
     this.ivFloating = ivFloating;
     this.ivHostAvatar1 = ivHostAvatar1;
     this.ivHostAvatar2 = ivHostAvatar2;
     this.ivMic = ivMic;
     this.ivMicDown = ivMicDown;
     this.ivMicQueue = ivMicQueue;
     this.ivMoreOperate = ivMoreOperate;
     this.ivMute = ivMute;
     this.ivRank1 = ivRank1;
     this.ivRank2 = ivRank2;
     this.ivRank3 = ivRank3;
     this.ivRoomGift = ivRoomGift;
     this.ivRoomMsg = ivRoomMsg;
     this.listMsg = listMsg;
     this.listPlayer = listPlayer;
     this.llHost = llHost;
     this.llLike1 = llLike1;
     this.llLike2 = llLike2;
     this.rlHost1 = rlHost1;
     this.rlHost2 = rlHost2;
     this.rlRank1 = rlRank1;
     this.rlRank2 = rlRank2;
     this.rlRank3 = rlRank3;
     this.rlRoom = rlRoom;
     this.rlRoomInfo = rlRoomInfo;
     this.rlTopFeatures = rlTopFeatures;
     this.tvAnnouncement = tvAnnouncement;
     this.tvAttention = tvAttention;
     this.tvGender1 = tvGender1;
     this.tvGender2 = tvGender2;
     this.tvHostName1 = tvHostName1;
     this.tvHostName2 = tvHostName2;
     this.tvInteractiveChat = tvInteractiveChat;
     this.tvLike1 = tvLike1;
     this.tvLike2 = tvLike2;
     this.tvPopularity = tvPopularity;
     this.tvRoomId = tvRoomId;
     this.tvRoomTitle = tvRoomTitle;
     this.tvSongTitle = tvSongTitle;
     this.tvSpeak = tvSpeak;
   }

   /**
    * Returns the same RelativeLayout on every call and narrows ViewBinding's View return type, so
    * callers get the root typed without a cast.
    */
   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   /**
    * Same as inflate(inflater, null, false): with no parent, the layout_ attributes on the root
    * element produce no LayoutParams, and the root stays detached until the caller adds it
    * somewhere.
    */
   @NonNull
   public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
     // than the parent. When a parent is given it only supplies LayoutParams, and attaching is
     // left to the explicit addView below.
     View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
     // parent must be non-null whenever attachToParent is true, because addView is called on it;
     // null with true throws NullPointerException here.
     if (attachToParent) {
       parent.addView(root);
     }
     // bind runs on the fresh tree in both cases, so if attachToParent was true the root is
     // already inside parent when a missing-view exception is thrown.
     return bind(root);
   }

   /**
    * Works on any view whose descendants carry all the required ids, not only on one that inflate
    * has just built. The root must be a RelativeLayout, or the final cast throws
    * ClassCastException after every lookup has succeeded.
    */
   @NonNull
   public static ActivityChatRoomBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     // Lookups run in the fixed order below and stop at the first null. If both iv_mic and
     // tv_speak are absent, only iv_mic is reported, and tv_speak shows up on the next run once
     // iv_mic exists.
     missingId: {
       id = R.id.flow_feature;
       // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
       // result is cast to the type of the variable, so a view with this id but a different class
       // throws ClassCastException here instead of returning null.
       Flow flowFeature = ViewBindings.findChildViewById(rootView, id);
       if (flowFeature == null) {
         break missingId;
       }

       id = R.id.iv_avatar_1;
       BoardWidthImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
       if (ivAvatar1 == null) {
         break missingId;
       }

       id = R.id.iv_avatar_2;
       BoardWidthImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
       if (ivAvatar2 == null) {
         break missingId;
       }

       id = R.id.iv_avatar_3;
       BoardWidthImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
       if (ivAvatar3 == null) {
         break missingId;
       }

       id = R.id.iv_floating;
       ImageView ivFloating = ViewBindings.findChildViewById(rootView, id);
       if (ivFloating == null) {
         break missingId;
       }

       // The declared variable type decides the cast, so changing the class of this view in the
       // layout means changing it here, in the field and in the constructor parameter together.
       id = R.id.iv_host_avatar_1;
       UserAviAviatorView ivHostAvatar1 = ViewBindings.findChildViewById(rootView, id);
       if (ivHostAvatar1 == null) {
         break missingId;
       }

       id = R.id.iv_host_avatar_2;
       UserAviAviatorView ivHostAvatar2 = ViewBindings.findChildViewById(rootView, id);
       if (ivHostAvatar2 == null) {
         break missingId;
       }

       id = R.id.iv_mic;
       ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
       if (ivMic == null) {
         break missingId;
       }

       id = R.id.iv_mic_down;
       ImageView ivMicDown = ViewBindings.findChildViewById(rootView, id);
       if (ivMicDown == null) {
         break missingId;
       }

       id = R.id.iv_mic_queue;
       ImageView ivMicQueue = ViewBindings.findChildViewById(rootView, id);
       if (ivMicQueue == null) {
         break missingId;
       }

       id = R.id.iv_more_operate;
       ImageView ivMoreOperate = ViewBindings.findChildViewById(rootView, id);
       if (ivMoreOperate == null) {
         break missingId;
       }

       id = R.id.iv_mute;
       ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
       if (ivMute == null) {
         break missingId;
       }

       id = R.id.iv_rank_1;
       ImageView ivRank1 = ViewBindings.findChildViewById(rootView, id);
       if (ivRank1 == null) {
         break missingId;
       }

       id = R.id.iv_rank_2;
       ImageView ivRank2 = ViewBindings.findChildViewById(rootView, id);
       if (ivRank2 == null) {
         break missingId;
       }

       id = R.id.iv_rank_3;
       ImageView ivRank3 = ViewBindings.findChildViewById(rootView, id);
       if (ivRank3 == null) {
         break missingId;
       }

       id = R.id.iv_room_gift;
       ImageView ivRoomGift = ViewBindings.findChildViewById(rootView, id);
       if (ivRoomGift == null) {
         break missingId;
       }

       id = R.id.iv_room_msg;
       ImageView ivRoomMsg = ViewBindings.findChildViewById(rootView, id);
       if (ivRoomMsg == null) {
         break missingId;
       }

       id = R.id.list_msg;
       RecyclerView listMsg = ViewBindings.findChildViewById(rootView, id);
       if (listMsg == null) {
         break missingId;
       }

       id = R.id.list_player;
       RecyclerView listPlayer = ViewBindings.findChildViewById(rootView, id);
       if (listPlayer == null) {
         break missingId;
       }

       id = R.id.ll_host;
       LinearLayout llHost = ViewBindings.findChildViewById(rootView, id);
       if (llHost == null) {
         break missingId;
       }

       id = R.id.ll_like_1;
       LinearLayout llLike1 = ViewBindings.findChildViewById(rootView, id);
       if (llLike1 == null) {
         break missingId;
       }

       id = R.id.ll_like_2;
       LinearLayout llLike2 = ViewBindings.findChildViewById(rootView, id);
       if (llLike2 == null) {
         break missingId;
       }

       id = R.id.rl_host_1;
       RelativeLayout rlHost1 = ViewBindings.findChildViewById(rootView, id);
       if (rlHost1 == null) {
         break missingId;
       }

       id = R.id.rl_host_2;
       RelativeLayout rlHost2 = ViewBindings.findChildViewById(rootView, id);
       if (rlHost2 == null) {
         break missingId;
       }

       id = R.id.rl_rank_1;
       RelativeLayout rlRank1 = ViewBindings.findChildViewById(rootView, id);
       if (rlRank1 == null) {
         break missingId;
       }

       id = R.id.rl_rank_2;
       RelativeLayout rlRank2 = ViewBindings.findChildViewById(rootView, id);
       if (rlRank2 == null) {
         break missingId;
       }

       id = R.id.rl_rank_3;
       RelativeLayout rlRank3 = ViewBindings.findChildViewById(rootView, id);
       if (rlRank3 == null) {
         break missingId;
       }

       id = R.id.rl_room;
       RelativeLayout rlRoom = ViewBindings.findChildViewById(rootView, id);
       if (rlRoom == null) {
         break missingId;
       }

       id = R.id.rl_room_info;
       RelativeLayout rlRoomInfo = ViewBindings.findChildViewById(rootView, id);
       if (rlRoomInfo == null) {
         break missingId;
       }

       id = R.id.rl_top_features;
       RelativeLayout rlTopFeatures = ViewBindings.findChildViewById(rootView, id);
       if (rlTopFeatures == null) {
         break missingId;
       }

       id = R.id.tv_announcement;
       TextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
       if (tvAnnouncement == null) {
         break missingId;
       }

       id = R.id.tv_attention;
       TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
       if (tvAttention == null) {
         break missingId;
       }

       // The layout element for tv_gender_1, and for tv_gender_2 below, must be an ImageView or a
       // subclass of it; a TextView there fails the implicit cast.
       id = R.id.tv_gender_1;
       ImageView tvGender1 = ViewBindings.findChildViewById(rootView, id);
       if (tvGender1 == null) {
         break missingId;
       }

       id = R.id.tv_gender_2;
       ImageView tvGender2 = ViewBindings.findChildViewById(rootView, id);
       if (tvGender2 == null) {
         break missingId;
       }

       id = R.id.tv_host_name_1;
       TextView tvHostName1 = ViewBindings.findChildViewById(rootView, id);
       if (tvHostName1 == null) {
         break missingId;
       }

       id = R.id.tv_host_name_2;
       TextView tvHostName2 = ViewBindings.findChildViewById(rootView, id);
       if (tvHostName2 == null) {
         break missingId;
       }

       id = R.id.tv_interactive_chat;
       TextView tvInteractiveChat = ViewBindings.findChildViewById(rootView, id);
       if (tvInteractiveChat == null) {
         break missingId;
       }

       // tv_like_1 and tv_like_2 must be NumTextView or a subclass of it in the layout; a plain
       // TextView would pass the id search but fail the cast at this assignment.
       id = R.id.tv_like_1;
       NumTextView tvLike1 = ViewBindings.findChildViewById(rootView, id);
       if (tvLike1 == null) {
         break missingId;
       }

       id = R.id.tv_like_2;
       NumTextView tvLike2 = ViewBindings.findChildViewById(rootView, id);
       if (tvLike2 == null) {
         break missingId;
       }

       id = R.id.tv_popularity;
       TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
       if (tvPopularity == null) {
         break missingId;
       }

       id = R.id.tv_room_id;
       TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
       if (tvRoomId == null) {
         break missingId;
       }

       id = R.id.tv_room_title;
       TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvRoomTitle == null) {
         break missingId;
       }

       id = R.id.tv_song_title;
       TextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
       if (tvSongTitle == null) {
         break missingId;
       }

       // The last lookup; getting past its check means no break fired, so every variable handed to
       // the constructor below is non-null.
       id = R.id.tv_speak;
       TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
       if (tvSpeak == null) {
         break missingId;
       }

       // The RelativeLayout cast is the only check on the root's type. Arguments are positional
       // and must follow the constructor's parameter order exactly.
       return new ActivityChatRoomBinding((RelativeLayout) rootView, flowFeature, ivAvatar1,
           ivAvatar2, ivAvatar3, ivFloating, ivHostAvatar1, ivHostAvatar2, ivMic, ivMicDown,
           ivMicQueue, ivMoreOperate, ivMute, ivRank1, ivRank2, ivRank3, ivRoomGift, ivRoomMsg,
           listMsg, listPlayer, llHost, llLike1, llLike2, rlHost1, rlHost2, rlRank1, rlRank2,
           rlRank3, rlRoom, rlRoomInfo, rlTopFeatures, tvAnnouncement, tvAttention, tvGender1,
           tvGender2, tvHostName1, tvHostName2, tvInteractiveChat, tvLike1, tvLike2, tvPopularity,
           tvRoomId, tvRoomTitle, tvSongTitle, tvSpeak);
     }
     // Reached only through a break. id still holds the failed lookup's id because each step sets
     // id before searching. getResourceName gives the package:type/entry form, ending in id/iv_mic
     // for the example above. The local name missingId does not clash with the block label,
     // because Java keeps labels in a separate namespace.
     String missingId = rootView.getResources().getResourceName(id);
     // Throwing instead of returning null keeps bind's @NonNull result true; the message names the
     // missing view instead of leaving a null to be dereferenced later.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
