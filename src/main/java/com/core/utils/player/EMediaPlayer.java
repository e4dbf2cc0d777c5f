/*
 * Process-wide player for Android resource audio that keeps at most one MediaPlayer alive at a
 * time. Each play call releases the current player through stop before creating a new one from the
 * stored context.
 */
package com.core.utils.player;

import android.content.Context;
import android.media.MediaPlayer;

public class EMediaPlayer {

    private static final String TAG = "EMediaPlayer";

    private Context context;
    private MediaPlayer mediaPlayer;

    private EMediaPlayer(Context context) {
        this.context = context;
    }

    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed
     * object; only the context from the first call is kept and later ones are ignored.
     */
    private static volatile EMediaPlayer instance;

    public static EMediaPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (EMediaPlayer.class) {
                if (instance == null) {
                    instance = new EMediaPlayer(context);
                }
            }
        }
        return instance;
    }

    public void playLoop(int resID) {
        play(resID, true);
    }

    /**
     * 播放
     *
     * @param resID
     * @param isLooping 是否循环
     */
    public void play(int resID, boolean isLooping) {
        // Releases any previous player first; otherwise it would keep playing with no reference
        // left to stop it.
        stop();
        mediaPlayer = MediaPlayer.create(context, resID);       //重新创建播放器
        // create returns null when the resource cannot be opened or prepared.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setLooping(isLooping);
        mediaPlayer.start();
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // 如果音频正在播放
                mediaPlayer.pause(); // 暂停播放
                mediaPlayer.stop();
            }
            // 已播放完的播放器也要释放
            mediaPlayer.release();
            // Cleared so a second stop is a no-op and play never reuses a released player.
            mediaPlayer = null;
        }
    }

}
