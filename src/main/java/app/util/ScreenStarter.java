package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * Opens a screen through its own static start method, found by class name, so the screen that
 * links to it compiles and runs while the screen it opens is not in the build yet: the link works
 * as soon as that screen is. Until then a tap only writes a log line.
 */
public class ScreenStarter {

    /** Calls className.start(args). */
    public static boolean start(String className, Object... args) {
        return call(className, "start", args);
    }

    /**
     * Calls the first public static method of that name whose parameters take the arguments.
     * Returns false, after logging why, when the class or method is not there.
     */
    public static boolean call(String className, String methodName, Object... args) {
        try {
            Class<?> cls = Class.forName(className);
            for (Method method : cls.getMethods()) {
                if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())
                        && accepts(method.getParameterTypes(), args)) {
                    method.invoke(null, args);
                    return true;
                }
            }
            AppLog.error("ScreenStarter: no " + className + "." + methodName + Arrays.toString(args));
        } catch (ClassNotFoundException e) {
            AppLog.error("ScreenStarter: " + className + " is not built yet, " + methodName + Arrays.toString(args) + " skipped");
        } catch (InvocationTargetException e) {
            // The screen's own start failed: that is its error, not a missing link.
            throw new IllegalStateException(className + "." + methodName, e.getCause());
        } catch (IllegalAccessException e) {
            AppLog.error("ScreenStarter: " + e);
        }
        return false;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? boxed(types[i]) : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> primitive) {
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == double.class) return Double.class;
        if (primitive == float.class) return Float.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        return Character.class;
    }
}
