// Stand-in for the device's GL binding, whose natives are not there under Robolectric: EGL10's
// constants build one, and nothing draws through it.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Unlike Android's GLImpl, this implements no GL10 call at all.
 */
public class GLImpl implements GL {
}
