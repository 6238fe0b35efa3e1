// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the kit's avatar view (the kit draws up to nine
// faces in a grid; this one shows the first URL, round).
package com.tencent.qcloud.tim.uikit.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class UserIconView extends AppCompatImageView {
    public UserIconView(Context context) { super(context); }

    public UserIconView(Context context, AttributeSet attrs) { super(context, attrs); }

    public UserIconView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setIconUrls(List<Object> iconUrls) {
        if (iconUrls == null || iconUrls.isEmpty() || iconUrls.get(0) == null) { setImageDrawable(null); return; }
        Glide.with(getContext()).load(iconUrls.get(0)).circleCrop().into(this);
    }
}
