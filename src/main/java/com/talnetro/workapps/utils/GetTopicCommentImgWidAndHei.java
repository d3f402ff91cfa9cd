/*
 * Sizes a comment image's layout params. Large images shrink into a box scaled to screen width and
 * keep their aspect ratio; small images and images of unknown size become squares.
 */
package com.talnetro.workapps.utils;

import android.content.Context;
import android.widget.RelativeLayout;

import com.talnetro.utilsmanager.DensityUtils;

public class GetTopicCommentImgWidAndHei {

    private int maxWidAndHei, minWidAndHei;

    public GetTopicCommentImgWidAndHei(Context mContext) {
        // The box is 180 px per 375 px of screen width; a 1080 px screen gives 180 * 1080 / 375 =
        // 518. The minimum is a fixed 100 px.
        maxWidAndHei = 180 * DensityUtils.getScreenW(mContext) / 375;
        minWidAndHei = 100;
    }

    public RelativeLayout.LayoutParams getImageWidAndHei(RelativeLayout.LayoutParams imageParams, int imgW, int imgH) {
        int width, height;
        if (imgW == 0 || imgH == 0) {
            width = height = maxWidAndHei;
        } else if (imgW > maxWidAndHei || imgH > maxWidAndHei) {
            if (imgH > imgW) {
                height = maxWidAndHei;
                width = imgW * height / imgH;
            } else {
                width = maxWidAndHei;
                height = imgH * width / imgW;
            }
        } else if (imgW < minWidAndHei || imgH < minWidAndHei) {
            width = height = minWidAndHei;
        } else {
            width = imgW;
            height = imgH;
        }
        imageParams.width = width;
        imageParams.height = height;
        return imageParams;
    }
}
