/*
 * Binds the views of the comment sheet layout to typed final fields, so callers can reach them
 * without calling findViewById themselves. Both inflate overloads inflate the layout and pass the
 * new root to bind. bind looks up fifteen child views by id in a fixed order and passes them,
 * along with the root, to the private constructor. The first lookup that returns null stops the
 * sequence and becomes a NullPointerException naming that id, so an instance exists only when
 * every view was found. The fields are final, so they keep the same views for the life of the
 * binding.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.StretchRatingView;

/**
 * A view binding class for the layout file dialog_comment_sheet.xml.
 */
public final class DialogCommentSheetBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. The public root field holds the same object, because
     * bind passes the cast rootView for both.
     */
    private final RelativeLayout rootView;

    public final EditText editContent;

    public final StretchRatingView entertainmentRt;

    public final TextView entertainmentText;

    public final ImageView ivChoose;

    public final ImageView layoutClose;

    public final StretchRatingView logicRt;

    public final TextView logicText;

    public final StretchRatingView ratingView;

    /**
     * Not looked up by id: this is the layout root itself, cast in bind, so it is always the same
     * instance that getRoot returns.
     */
    public final RelativeLayout root;

    public final LinearLayout starChild;

    public final StretchRatingView storyRt;

    public final TextView storyText;

    public final TextView tvCommentSubmit;

    public final TextView tvNumComment;

    public final TextView tvSpoiler;

    public final TextView tvSpoilerTips;

    /**
     * Private, so instances come only from bind, which supplies a non-null view for every
     * parameter.
     */
    private DialogCommentSheetBinding(RelativeLayout rootView, EditText editContent,
            StretchRatingView entertainmentRt, TextView entertainmentText, ImageView ivChoose,
            ImageView layoutClose, StretchRatingView logicRt, TextView logicText,
            StretchRatingView ratingView, RelativeLayout root, LinearLayout starChild,
            StretchRatingView storyRt, TextView storyText, TextView tvCommentSubmit,
            TextView tvNumComment, TextView tvSpoiler, TextView tvSpoilerTips) {
        this.rootView = rootView;
        this.editContent = editContent;
        this.entertainmentRt = entertainmentRt;
        this.entertainmentText = entertainmentText;
        this.ivChoose = ivChoose;
        this.layoutClose = layoutClose;
        this.logicRt = logicRt;
        this.logicText = logicText;
        this.ratingView = ratingView;
        this.root = root;
        this.starChild = starChild;
        this.storyRt = storyRt;
        this.storyText = storyText;
        this.tvCommentSubmit = tvCommentSubmit;
        this.tvNumComment = tvNumComment;
        this.tvSpoiler = tvSpoiler;
        this.tvSpoilerTips = tvSpoilerTips;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommentSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // attached nowhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommentSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot keeps the inflated root as the return value, since
        // LayoutInflater returns the parent when it attaches. A non-null parent still supplies
        // layout parameters, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_comment_sheet, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommentSheetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.edit_content;
            // Views are checked one at a time and the first null ends the search, so when several
            // views are missing only the earliest one in this order is reported.
            EditText editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.entertainment_rt;
            StretchRatingView entertainmentRt = ViewBindings.findChildViewById(rootView, id);
            if (entertainmentRt == null) {
                break missingId;
            }

            id = R.id.entertainment_text;
            TextView entertainmentText = ViewBindings.findChildViewById(rootView, id);
            if (entertainmentText == null) {
                break missingId;
            }

            id = R.id.iv_choose;
            ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
            if (ivChoose == null) {
                break missingId;
            }

            id = R.id.layout_close;
            ImageView layoutClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutClose == null) {
                break missingId;
            }

            id = R.id.logic_rt;
            StretchRatingView logicRt = ViewBindings.findChildViewById(rootView, id);
            if (logicRt == null) {
                break missingId;
            }

            id = R.id.logic_text;
            TextView logicText = ViewBindings.findChildViewById(rootView, id);
            if (logicText == null) {
                break missingId;
            }

            id = R.id.rating_view;
            StretchRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
            if (ratingView == null) {
                break missingId;
            }

            // The root is cast here, between the rating_view and star_child lookups. A root that
            // is not a RelativeLayout therefore throws ClassCastException at this point, even if
            // later views are missing, instead of the missing-view exception.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.star_child;
            // Each result is assigned to a typed local, so a view that exists under this id but
            // has another class fails with ClassCastException rather than coming back null.
            LinearLayout starChild = ViewBindings.findChildViewById(rootView, id);
            if (starChild == null) {
                break missingId;
            }

            id = R.id.story_rt;
            StretchRatingView storyRt = ViewBindings.findChildViewById(rootView, id);
            if (storyRt == null) {
                break missingId;
            }

            id = R.id.story_text;
            TextView storyText = ViewBindings.findChildViewById(rootView, id);
            if (storyText == null) {
                break missingId;
            }

            id = R.id.tv_comment_submit;
            TextView tvCommentSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentSubmit == null) {
                break missingId;
            }

            id = R.id.tv_num_comment;
            TextView tvNumComment = ViewBindings.findChildViewById(rootView, id);
            if (tvNumComment == null) {
                break missingId;
            }

            id = R.id.tv_spoiler;
            TextView tvSpoiler = ViewBindings.findChildViewById(rootView, id);
            if (tvSpoiler == null) {
                break missingId;
            }

            id = R.id.tv_spoiler_tips;
            TextView tvSpoilerTips = ViewBindings.findChildViewById(rootView, id);
            if (tvSpoilerTips == null) {
                break missingId;
            }

            return new DialogCommentSheetBinding((RelativeLayout) rootView, editContent,
                    entertainmentRt, entertainmentText, ivChoose, layoutClose, logicRt, logicText,
                    ratingView, root, starChild, storyRt, storyText, tvCommentSubmit, tvNumComment,
                    tvSpoiler, tvSpoilerTips);
        }
        // Example: if every view up to story_rt is found but story_text is not, id still holds
        // R.id.story_text when the block is left. getResourceName then gives its full
        // package:type/entry name, which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
