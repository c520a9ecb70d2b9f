// Stand-in for ButterKnife's Unbinder: what bind() returns; unbind() releases the binding.
package butterknife;

/**
 * There is no EMPTY constant here, unlike the library's Unbinder.
 */
public interface Unbinder {
    void unbind();
}
