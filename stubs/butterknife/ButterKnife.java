// Stand-in for ButterKnife: bind() runs <Class>_ViewBinding(target, View) of the target's nearest class having one.
package butterknife;

import android.app.Activity;
import android.view.View;

public final class ButterKnife {
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        // The binding constructor is looked up anew on every call, unlike the library, which
        // caches it per class.
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            try {
                return (Unbinder) Class.forName(c.getName() + "_ViewBinding", true, c.getClassLoader())
                        .getConstructor(c, View.class).newInstance(target, source);
            } catch (ClassNotFoundException e) {
                // try the superclass
            } catch (ReflectiveOperationException e) {
                if (e.getCause() instanceof RuntimeException) { // the binding's own failure, e.g. a missing view
                    throw (RuntimeException) e.getCause();
                }
                throw new RuntimeException("Unable to create binding for " + c.getName(), e);
            }
        }
        return new Unbinder() {
            @Override
            public void unbind() {
            }
        };
    }
}
