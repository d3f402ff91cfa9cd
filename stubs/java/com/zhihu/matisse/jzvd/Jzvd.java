/* Stand-in for the JiaoZiVideoPlayer embedded in the Matisse fork (com.zhihu.matisse.jzvd), not served by any registry:
 * a video view (a TextureView and a start button) that plays one url at a time through a JZMediaInterface. */
package com.zhihu.matisse.jzvd;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Draws only the video and a start or pause symbol: the title is kept but never shown, there is no
 * seek bar, progress, full-screen or tiny-window mode as in the library's player views, and a
 * finished or failed video just shows the start symbol again.
 */
public class Jzvd extends FrameLayout {
    public static final int STATE_IDLE = -1, STATE_NORMAL = 0, STATE_PREPARING = 1, STATE_PLAYING = 4,
            STATE_PAUSE = 5, STATE_AUTO_COMPLETE = 6, STATE_ERROR = 7;
    public static final int SCREEN_NORMAL = 0;
    public static Jzvd CURRENT_JZVD;

    public int state = STATE_IDLE, screen = SCREEN_NORMAL;
    public String url, title;
    public Class<? extends JZMediaInterface> mediaInterfaceClass = JZMediaSystem.class;
    public JZMediaInterface mediaInterface;
    public TextureView textureView;
    public TextView startButton;
    private Surface mSurface;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int w, int h) {
                mSurface = new Surface(st);
                if (mediaInterface != null) mediaInterface.setSurface(mSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int w, int h) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
            }
        });
        addView(textureView, new LayoutParams(-1, -1, Gravity.CENTER));
        startButton = new TextView(context);
        startButton.setText("▶");
        startButton.setTextSize(36);
        startButton.setOnClickListener(v -> {
            if (state == STATE_PLAYING) {
                mediaInterface.pause();
                onStatePause();
            } else if (state == STATE_PAUSE) {
                mediaInterface.start();
                onStatePlaying();
            } else {
                startVideo();
            }
        });
        addView(startButton, new LayoutParams(-2, -2, Gravity.CENTER));
    }

    public void setUp(String url, String title) {
        setUp(url, title, SCREEN_NORMAL);
    }

    public void setUp(String url, String title, int screen) {
        setUp(url, title, screen, JZMediaSystem.class);
    }

    public void setUp(String url, String title, int screen, Class<? extends JZMediaInterface> mediaInterfaceClass) {
        if (this == CURRENT_JZVD) releaseAllVideos();
        this.url = url;
        this.title = title;
        this.screen = screen;
        this.mediaInterfaceClass = mediaInterfaceClass;
        onStateNormal();
    }

    public void startVideo() {
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) releaseAllVideos();
        CURRENT_JZVD = this;
        try {
            mediaInterface = mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        onStatePreparing();
        mediaInterface.prepare();
        if (mSurface != null) mediaInterface.setSurface(mSurface);
    }

    public void reset() {
        if (mediaInterface != null) mediaInterface.release();
        onStateNormal();
    }

    public void onStateNormal() {
        state = STATE_NORMAL;
        startButton.setText("▶");
    }

    public void onStatePreparing() {
        state = STATE_PREPARING;
    }

    public void onStatePlaying() {
        state = STATE_PLAYING;
        startButton.setText("❚❚");
    }

    public void onStatePause() {
        state = STATE_PAUSE;
        startButton.setText("▶");
    }

    public void onStateError() {
        state = STATE_ERROR;
        startButton.setText("▶");
    }

    public void onStateAutoComplete() {
        state = STATE_AUTO_COMPLETE;
        startButton.setText("▶");
    }

    /** No full-screen mode here, so there is nothing for the back key to leave. */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            Jzvd current = CURRENT_JZVD;
            CURRENT_JZVD = null;
            current.reset();
        }
    }
}
