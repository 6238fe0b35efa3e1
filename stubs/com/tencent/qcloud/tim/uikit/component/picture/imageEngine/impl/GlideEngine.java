// Stand-in for the Tencent chat UI kit (TUIKit, not published in any artifact): the kit's Glide image helper (loadCornerImage:
// centre-cropped with round corners of radius dp; 0 = square).
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideEngine {
    public static void loadCornerImage(ImageView imageView, String url, RequestListener<Drawable> listener, float radius) {
        int px = (int) (radius * imageView.getResources().getDisplayMetrics().density);
        RequestOptions options = px > 0 ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px))
                : new RequestOptions().centerCrop();
        Glide.with(imageView.getContext()).load(url).apply(options).listener(listener).into(imageView);
    }
}
