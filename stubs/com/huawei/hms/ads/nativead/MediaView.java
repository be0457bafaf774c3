// Stand-in for Huawei's native ad media view: it shows its media as a solid placeholder.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent content) {
        setBackgroundColor(content != null ? Color.rgb(0x2E, 0x8B, 0x57) : Color.TRANSPARENT);
    }
}
