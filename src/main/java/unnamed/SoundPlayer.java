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

    /** Called when a sound played through play(rawId, callback) has ended, with its raw id. */
    public interface SoundEndCallback {
        void onComplete(int rawId);
    }

    /** The id of the raw sound of that name, or 0 when there is none. */
    public int getSoundId(String name) {
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    public void play(int rawId) {
        play(rawId, null);
    }

    /** Plays rawId; callback, when given, hears when it has ended, or at once when it cannot play. */
    public void play(final int rawId, final SoundEndCallback callback) {
        stop();
        lastRawId = rawId;
        try {
            player = rawId == 0 ? null : MediaPlayer.create(context, rawId);
        } catch (RuntimeException e) {
            player = null;
        }
        if (player == null) {
            if (callback != null) {
                callback.onComplete(rawId);
            }
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (player == mp) {
                    release();
                }
                if (callback != null) {
                    callback.onComplete(rawId);
                }
            }
        });
        player.start();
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
