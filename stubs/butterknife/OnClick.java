// Stand-in for ButterKnife's @OnClick: marks a click handler wired by the hand-written _ViewBinding class.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface OnClick {
    /** The clicked view ids; the app leaves them out where its _ViewBinding names them. */
    int[] value() default {};
}
