// Stand-in for ButterKnife's @BindView: marks a field bound by the hand-written _ViewBinding class.
package butterknife;

public @interface BindView {
    /**
     * The view id.
     */
    int value();
}
