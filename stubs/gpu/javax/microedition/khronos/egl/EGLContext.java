// Stand-in for the device's EGL (a GPU is not there under Robolectric): the same shape as the
// platform's EGLContext, whose EGL10 reports one ES 2.0 config and answers every other call with
// nothing. It comes before the platform's class on the test class path.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class[] { EGL10.class }, (proxy, method, args) -> {
				// Unlike the platform's EGL, only eglChooseConfig succeeds; every other call
				// returns false or null.
				if (method.getName().equals("eglChooseConfig")) {
					((int[]) args[4])[0] = 1;
					return true;
				}
				return method.getReturnType() == boolean.class ? false : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
