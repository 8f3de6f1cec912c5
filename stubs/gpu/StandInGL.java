package gpu;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GPU: one object that is both libGDX's GL20 (the game's draw calls) and
 * Android's GL10 (what AndroidGraphics asks on surface creation and change). It hands out object
 * names from a counter, reports shader compile and link status true, answers glGetString with
 * "OpenGL ES 2.0" and empty info logs, and does nothing else: nothing is drawn.
 */
public final class StandInGL implements InvocationHandler {

    private static final String VERSION = "OpenGL ES 2.0";
    private int lastName;

    private StandInGL() {
    }

    /** The result implements both GL20 and GL10. */
    public static Object create() {
        return Proxy.newProxyInstance(StandInGL.class.getClassLoader(),
                new Class<?>[] {GL20.class, GL10.class}, new StandInGL());
    }

    @Override
    public synchronized Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        switch (name) {
            case "glGenTexture": case "glGenBuffer": case "glGenFramebuffer": case "glGenRenderbuffer":
            case "glCreateShader": case "glCreateProgram":
                return ++lastName;
            case "glGenTextures": case "glGenBuffers": case "glGenFramebuffers": case "glGenRenderbuffers":
                if (args[1] instanceof IntBuffer) {
                    IntBuffer names = (IntBuffer) args[1];
                    for (int i = 0; i < (Integer) args[0]; i++) {
                        names.put(names.position() + i, ++lastName);
                    }
                }
                return null;
            // Only compile and link status read back as 1; every other query writes 0, where a
            // real driver writes the actual value.
            case "glGetShaderiv": case "glGetProgramiv":
                int pname = (Integer) args[1];
                boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                IntBuffer params = (IntBuffer) args[2];
                params.put(params.position(), ok ? 1 : 0);
                return null;
            // Every name gets the same string, including GL_EXTENSIONS and GL_RENDERER, where real
            // GL answers each differently.
            case "glGetString":
                return VERSION;
            case "toString":
                return "StandInGL";
            case "hashCode":
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == args[0];
            default:
                break;
        }
        if (type == String.class) {
            return "";
        } else if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == float.class) {
            return 0f;
        } else if (type == long.class) {
            return 0L;
        }
        return null;
    }
}
