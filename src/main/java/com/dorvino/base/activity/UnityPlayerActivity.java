/*
 * Hosts an optional Unity player that draws into a transparent GL surface placed above the
 * window's other content, all gated by the static SHOW_UNITY_BUTTON_ANIMATION flag. onCreate
 * builds the player and its view only when the flag is set, so the flag must be set before
 * onCreate runs for anything to exist. setAnimationView attaches that view to a caller-supplied
 * container, and each lifecycle override forwards pause, resume, configuration, focus and teardown
 * to the player under the same flag.
 */
package com.dorvino.base.activity;

import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.dorvino.base.utils.Utils;
import com.unity3d.player.UnityPlayer;

import javax.microedition.khronos.opengles.GL10;

public class UnityPlayerActivity extends AppCompatActivity
{
    /**
     * Static, so shared by every instance; while false, mUnityPlayer and mUnityView stay null and
     * back press falls through to the platform behaviour.
     */
    protected static boolean SHOW_UNITY_BUTTON_ANIMATION = false;
    protected UnityPlayer mUnityPlayer;
    protected GLSurfaceView mUnityView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Utils.elog("SHOW_UNITY_BUTTON_ANIMATION == " + SHOW_UNITY_BUTTON_ANIMATION);

        // Create the UnityPlayer
        if(SHOW_UNITY_BUTTON_ANIMATION)
        {
            mUnityPlayer = new CustomUnityPlayer(this);

            // Falls back to mode 1 when the settings hold no "gles_mode" entry; init must run
            // before the player is handed to the view as its renderer.
            int glesMode = mUnityPlayer.getSettings ().getInt ("gles_mode", 1);
            mUnityPlayer.init(glesMode, false);

            mUnityView = new GLSurfaceView(getApplication ());
            // Requests a GLES 2 context, an 8-bit RGBA config with 16-bit depth and no stencil,
            // and a transparent surface format, so Unity's output overlays whatever lies beneath.
            mUnityView.setEGLContextClientVersion(2);
            mUnityView.setZOrderOnTop(true);
            mUnityView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            mUnityView.getHolder().setFormat (PixelFormat.TRANSPARENT);
            mUnityView.setRenderer(mUnityPlayer);
        }
    }

    /**
     * Adds GLSurfaceView.Renderer to the player so the GL view can drive it; onDrawFrame only
     * forwards each frame to UnityPlayer.
     */
    class CustomUnityPlayer extends UnityPlayer implements GLSurfaceView.Renderer
    {

        public CustomUnityPlayer(ContextWrapper context)
        {
            super(context);
        }

        @Override
        public void onDrawFrame(GL10 gl)
        {
            super.onDrawFrame(gl);
        }
    }

    /**
     * The container must be non-null when the flag is set, and Android rejects adding a view that
     * already has a parent, so call this once.
     */
    protected void setAnimationView(ViewGroup container)
    {
        if(SHOW_UNITY_BUTTON_ANIMATION)
            container.addView(mUnityView);
    }

    @Override
    protected void onDestroy()
    {
        if(SHOW_UNITY_BUTTON_ANIMATION)
        {
            Utils.elog("UnityPlayerActivity - onDestroy()");
            quit();
        }

        super.onDestroy();
    }

    // Pause Unity
    @Override
    protected void onPause()
    {
        super.onPause();

        if(SHOW_UNITY_BUTTON_ANIMATION)
            mUnityPlayer.pause();
    }

    private void quit()
    {
        if(SHOW_UNITY_BUTTON_ANIMATION)
        {
            Utils.elog("quit() called!");
            mUnityPlayer.quit();
        }
    }

    // Resume Unity
    @Override
    protected void onResume()
    {
        super.onResume();

        if(SHOW_UNITY_BUTTON_ANIMATION)
            mUnityPlayer.resume();
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        if(SHOW_UNITY_BUTTON_ANIMATION)
            mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        if(SHOW_UNITY_BUTTON_ANIMATION)
            mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public void onBackPressed()
    {
        if(SHOW_UNITY_BUTTON_ANIMATION)
        {
            mUnityPlayer.pause();
            // Pauses now and quits the player from a DelayedTask created with 1000;
            // super.onBackPressed is not called on this path.
            new Utils.DelayedTask(1000)
            {
                @Override
                public void task()
                {
                    UnityPlayerActivity.this.quit();
                }
            };
        }
        else
        {
            super.onBackPressed();
        }
    }
}
