/* Stand-in for the JiaoZiVideoPlayer embedded in the Matisse fork (com.zhihu.matisse.jzvd), not served by any registry. */
package com.zhihu.matisse.jzvd;

import android.view.Surface;

public abstract class JZMediaInterface {
    public final Jzvd jzvd;

    public JZMediaInterface(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void release();

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setSurface(Surface surface);
}
