// The video of the ad SDK stand-ins: loaded a moment after load(); play() uses it and loads the next.
package standin;

import android.os.Handler;
import android.os.Looper;

public class StandInVideo
{
    private boolean loaded;

    public void load()
    {
        loaded = false;
        new Handler(Looper.getMainLooper()).postDelayed(() -> loaded = true, 500);
    }

    public boolean isLoaded() { return loaded; }

    public boolean play()
    {
        boolean played = loaded;
        if(played)
            load();
        return played;
    }
}
