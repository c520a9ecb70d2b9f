// Stand-in for ButterKnife's Unbinder: what bind() returns; unbind() releases the binding.
package butterknife;

public interface Unbinder {
    /** Bindings that keep nothing need not override this. */
    default void unbind() {
    }
}
