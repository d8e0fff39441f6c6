// Stand-in for the GPU and GLSurfaceView's render thread: a GL that draws nothing and a thread
// that drives libGDX's AndroidGraphics through surface creation and its frames, as the device's
// GL thread would.
package gpu;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class RenderThread extends Thread {
	private final AndroidGraphics graphics;
	private volatile boolean running = true;
	/** What ended the frames, if they ended by an error. */
	public volatile Throwable failure;

	public RenderThread(AndroidApplication application) {
		super("GLThread stand-in");
		graphics = (AndroidGraphics) application.getGraphics();
		setDaemon(true);
	}

	private static Object fakeGl() {
		AtomicInteger ids = new AtomicInteger();
		return Proxy.newProxyInstance(RenderThread.class.getClassLoader(), new Class[] { GL20.class, GL10.class },
				(proxy, method, args) -> {
					String name = method.getName();
					Class<?> type = method.getReturnType();
					if (name.equals("glGetString")) {
						return (Integer) args[0] == GL20.GL_EXTENSIONS ? "" : "OpenGL ES 2.0";
					}
					if (name.endsWith("InfoLog")) {
						return "";
					}
					if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
						int pname = (Integer) args[1];
						((IntBuffer) args[2]).put(0,
								pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
					} else if ((name.startsWith("glGen") || name.startsWith("glCreate")) && type == int.class) {
						return ids.incrementAndGet();
					} else if (name.startsWith("glGen") && args.length == 2 && args[1] instanceof IntBuffer) {
						IntBuffer buffer = (IntBuffer) args[1];
						for (int i = buffer.position(); i < buffer.limit(); i++) {
							buffer.put(i, ids.incrementAndGet());
						}
					}
					// Unlike a real GL, every other call draws nothing and answers 0, false, 0f or
					// null.
					return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f : null;
				});
	}

	@Override
	public void run() {
		try {
			GL10 gl = (GL10) fakeGl();
			graphics.setGL20((GL20) gl);
			// Unlike GLSurfaceView's GL thread, this gives a null EGLConfig and a fixed 480 by 800
			// surface rather than the view's own size.
			graphics.onSurfaceCreated(gl, null);
			graphics.onSurfaceChanged(gl, 480, 800);
			while (running) {
				graphics.onDrawFrame(gl);
				Thread.sleep(16);
			}
		} catch (Throwable t) {
			failure = t;
			t.printStackTrace();
		}
	}

	public void end() throws InterruptedException {
		running = false;
		join(5000);
	}
}
