// Stand-in for ButterKnife's internal Utils: required view lookups used by the _ViewBinding classes.
package butterknife.internal;

import android.view.View;

public final class Utils {
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            // The message stops at "was not found." and leaves out the library's hint about
            // @Nullable or @Optional.
            throw new IllegalStateException("Required view '" + resourceName(source, id) + "' with ID " + id
                    + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        View view = findRequiredView(source, id, who);
        if (!type.isInstance(view)) {
            throw new IllegalStateException("View '" + resourceName(source, id) + "' with ID " + id + " for " + who
                    + " was of the wrong type " + view.getClass().getName() + ", expected " + type.getName() + ".");
        }
        return type.cast(view);
    }

    private static String resourceName(View source, int id) {
        try {
            return source.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
