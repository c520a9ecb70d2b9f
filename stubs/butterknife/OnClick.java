// Stand-in for ButterKnife's @OnClick: marks a click handler wired by the hand-written _ViewBinding class.
package butterknife;

public @interface OnClick {
    /**
     * The view ids.
     */
    int[] value();
}
