// Stand-in for the Unity engine's player, which is not rebuilt: it logs what it is told and draws nothing.
package com.unity3d.player;

import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class UnityPlayer implements GLSurfaceView.Renderer
{
    private final Bundle settings = new Bundle();

    /**
     * The context is ignored in this stub, unlike Unity's player, which uses it to build its view
     * and start the engine.
     */
    public UnityPlayer(ContextWrapper context) {}

    public Bundle getSettings() { return settings; }

    public void init(int glesMode, boolean trueColor) { Log.d("UnityPlayer", "init(" + glesMode + ", " + trueColor + ")"); }
    public void pause() { Log.d("UnityPlayer", "pause"); }
    public void resume() { Log.d("UnityPlayer", "resume"); }
    public void quit() { Log.d("UnityPlayer", "quit"); }
    public void configurationChanged(Configuration config) { Log.d("UnityPlayer", "configurationChanged"); }
    public void windowFocusChanged(boolean hasFocus) { Log.d("UnityPlayer", "windowFocusChanged(" + hasFocus + ")"); }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {}
    public void onSurfaceChanged(GL10 gl, int width, int height) {}
    public void onDrawFrame(GL10 gl) {}
}
