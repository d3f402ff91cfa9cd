/* Stand-in for the JiaoZiVideoPlayer embedded in the Matisse fork (com.zhihu.matisse.jzvd), not served by any registry:
 * plays a file of the app's assets folder when the url names one, else the url itself. */
package com.zhihu.matisse.jzvd;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class JZMediaSystemAssertFolder extends JZMediaSystem {
    public JZMediaSystemAssertFolder(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    protected void setDataSource(MediaPlayer player, String url) throws Exception {
        AssetFileDescriptor fd;
        try {
            fd = jzvd.getContext().getAssets().openFd(url);
        } catch (Exception notAnAsset) {
            super.setDataSource(player, url);
            return;
        }
        player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
    }
}
