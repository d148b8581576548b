package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

/** Plays the app's raw sounds, one at a time: a new sound stops the one playing. */
public class SoundPlayer {
    private static SoundPlayer instance;
    private final Context context;
    private MediaPlayer player;
    /** The raw id last started, 0 before any. */
    public int lastRawId;

    private SoundPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context);
        }
        return instance;
    }

    public void play(int rawId) {
        stop();
        lastRawId = rawId;
        try {
            player = MediaPlayer.create(context, rawId);
        } catch (RuntimeException e) {
            player = null;
        }
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (player == mp) {
                        release();
                    }
                }
            });
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            release();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
