package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Stand-in for the framework's EGL, whose natives do not exist under Robolectric (the GPU is a
 * device that is not here). Initialise and terminate succeed, eglChooseConfig reports one config,
 * the other calls answer success or null. libGDX's AndroidGraphics asks it whether GLES 2.0 is
 * there (checkGL20) when it is built.
 */
public class EGLImpl implements EGL10 {

    private static final EGLConfig CONFIG = new EGLConfig() { };
    private static final EGLDisplay DISPLAY = new EGLDisplay() { };

    public static int getInitCount(EGLDisplay display) {
        return 1;
    }

    /**
     * Reports EGL 1.4 for whatever display is passed, where the real call reports the device's own
     * version.
     */
    public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        if (majorMinor != null && majorMinor.length >= 2) {
            majorMinor[0] = 1;
            majorMinor[1] = 4;
        }
        return true;
    }

    /**
     * Ignores attribs and fills only the first slot, reporting one config whatever is asked, where
     * the real call returns only the configs that match the attributes.
     */
    public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
        if (configs != null && size > 0) {
            configs[0] = CONFIG;
        }
        if (count != null && count.length > 0) {
            count[0] = 1;
        }
        return true;
    }

    public boolean eglTerminate(EGLDisplay display) {
        return true;
    }

    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return DISPLAY;
    }

    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) {
        return new EGLContextImpl(1);
    }

    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        return true;
    }

    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        return true;
    }

    public boolean eglReleaseThread() {
        return true;
    }

    /**
     * Leaves value unwritten, so a caller reads back whatever its array already held, where the
     * real call stores the attribute there.
     */
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        return true;
    }

    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
        return eglChooseConfig(display, null, configs, size, count);
    }

    public int eglGetError() {
        return EGL_SUCCESS;
    }

    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return true;
    }

    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        return true;
    }

    public String eglQueryString(EGLDisplay display, int name) {
        return null;
    }

    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) {
        return true;
    }

    public boolean eglWaitGL() {
        return true;
    }

    public boolean eglWaitNative(int engine, Object bindTarget) {
        return true;
    }

    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) {
        return null;
    }

    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object nativePixmap, int[] attribs) {
        return null;
    }

    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribs) {
        return null;
    }

    public EGLContext eglGetCurrentContext() {
        return null;
    }

    public EGLDisplay eglGetCurrentDisplay() {
        return null;
    }

    public EGLSurface eglGetCurrentSurface(int readdraw) {
        return null;
    }
}
