/*
 * Wraps the views of the activity_user_score layout so callers get typed references instead of
 * repeated lookups. A caller gets an instance in one of two ways: through an inflate method, which
 * inflates the layout and hands the root to bind, or by calling bind on a view already inflated
 * from that layout. bind resolves six child views by id in a fixed order. It builds the immutable
 * binding only when all six are found; otherwise it throws, naming the first missing id.
 */
package com.belvetra.mike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetra.mike.R;
import com.belvetra.mike.widgets.ArcSeekBar;

public final class ActivityUserScoreBinding implements ViewBinding {
    /**
     * This is the view bind received, cast to NestedScrollView, and it is exposed only through
     * getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ArcSeekBar arcSeekBar;

    @NonNull
    public final LinearLayout liPointInfo;

    @NonNull
    public final RecyclerView recyclerUserScore;

    @NonNull
    public final TextView tvSocreRuleDesc;

    @NonNull
    public final TextView tvUsersocerText;

    @NonNull
    public final TextView tvUsersocerTextDes;

    private ActivityUserScoreBinding(@NonNull NestedScrollView rootView,
            @NonNull ArcSeekBar arcSeekBar, @NonNull LinearLayout liPointInfo,
            @NonNull RecyclerView recyclerUserScore, @NonNull TextView tvSocreRuleDesc,
            @NonNull TextView tvUsersocerText, @NonNull TextView tvUsersocerTextDes) {
        this.rootView = rootView;
        this.arcSeekBar = arcSeekBar;
        this.liPointInfo = liPointInfo;
        this.recyclerUserScore = recyclerUserScore;
        this.tvSocreRuleDesc = tvSocreRuleDesc;
        this.tvUsersocerText = tvUsersocerText;
        this.tvUsersocerTextDes = tvUsersocerTextDes;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * This overload inflates with no parent, so the root is attached nowhere and its
     * parent-dependent layout attributes are not applied; the caller must add getRoot to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityUserScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params that suit it; attaching is
        // done separately below, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserScoreBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The block returns from inside when every lookup succeeds, so code after it runs only
        // after a break. For example, if recycler_user_score is absent, id still holds that id
        // when the break runs, the three text views after it are never searched, and the message
        // names recycler_user_score.
        missingId: {
            id = R.id.arc_seek_bar;
            ArcSeekBar arcSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (arcSeekBar == null) {
                break missingId;
            }

            id = R.id.li_point_info;
            LinearLayout liPointInfo = ViewBindings.findChildViewById(rootView, id);
            if (liPointInfo == null) {
                break missingId;
            }

            id = R.id.recycler_user_score;
            RecyclerView recyclerUserScore = ViewBindings.findChildViewById(rootView, id);
            if (recyclerUserScore == null) {
                break missingId;
            }

            id = R.id.tv_socre_rule_desc;
            TextView tvSocreRuleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSocreRuleDesc == null) {
                break missingId;
            }

            id = R.id.tv_usersocer_text;
            TextView tvUsersocerText = ViewBindings.findChildViewById(rootView, id);
            if (tvUsersocerText == null) {
                break missingId;
            }

            id = R.id.tv_usersocer_text_des;
            TextView tvUsersocerTextDes = ViewBindings.findChildViewById(rootView, id);
            if (tvUsersocerTextDes == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed; a root that is not a
            // NestedScrollView throws ClassCastException here, not the missing-view message.
            return new ActivityUserScoreBinding((NestedScrollView) rootView, arcSeekBar,
                    liPointInfo, recyclerUserScore, tvSocreRuleDesc, tvUsersocerText,
                    tvUsersocerTextDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
