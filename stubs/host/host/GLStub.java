// Stands in for the device's GPU: a GL10 that accepts every call, answers defaults and hands out texture ids.
package host;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import javax.microedition.khronos.opengles.GL10;

public final class GLStub {
    private GLStub() {
    }

    /** A GL10 answering 0/false/null; glGenTextures fills in ids 1, 2, 3, ... */
    public static GL10 create() {
        int[] next = {1};
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        case "toString": return "GLStub";
                        case "glGenTextures":
                            int n = (Integer) args[0];
                            for (int i = 0; i < n; i++) {
                                if (args[1] instanceof int[]) ((int[]) args[1])[(Integer) args[2] + i] = next[0]++;
                                else ((IntBuffer) args[1]).put(next[0]++);
                            }
                            return null;
                        default:
                            // Queries such as glGetError give 0 here and write nothing into passed
                            // arrays, unlike a real GL10, which reports state.
                            Class<?> type = method.getReturnType();
                            return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
                    }
                });
    }
}
