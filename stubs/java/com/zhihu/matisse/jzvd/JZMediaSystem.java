/* Stand-in for the JiaoZiVideoPlayer embedded in the Matisse fork (com.zhihu.matisse.jzvd), not served by any registry:
 * plays through android.media.MediaPlayer. */
package com.zhihu.matisse.jzvd;

import android.media.MediaPlayer;
import android.view.Surface;

/**
 * Passes only playing, completion and error to the view, where the library's player also reports
 * buffering, seek, info and video-size events and offers seeking and position.
 */
public class JZMediaSystem extends JZMediaInterface {
    protected MediaPlayer mediaPlayer;

    public JZMediaSystem(Jzvd jzvd) {
        super(jzvd);
    }

    /** Points the player at the video of {@code url}. */
    protected void setDataSource(MediaPlayer player, String url) throws Exception {
        player.setDataSource(url);
    }

    @Override
    public void prepare() {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            jzvd.onStatePlaying();
        });
        mediaPlayer.setOnCompletionListener(mp -> jzvd.onStateAutoComplete());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            jzvd.onStateError();
            return true;
        });
        try {
            setDataSource(mediaPlayer, jzvd.url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            jzvd.onStateError();
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }
}
